/*
 * Builds Retrofit services on one shared OkHttpClient and runs their calls asynchronously. Each
 * outcome becomes exactly one Message to the caller's Handler. Get a service from createApi, then
 * pass its Call to Request with a type tag that the handler uses to tell replies apart.
 */
package org.selrivo.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitUtils {

    /**
     * Shared by every service, so both the connect and the read step time out after
     * NetConfiguration.TIMEOUT milliseconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(NetConfiguration.TIMEOUT, TimeUnit.MILLISECONDS)
            .build();

    public static <T> T createApi(Context context, Class<T> service) {
        // A new Retrofit is built on each call, but every one uses the shared client.
        return new Retrofit.Builder().baseUrl(NetConfiguration.server_api_url).client(client).build().create(service);
    }

    /**
     * Runs the call off the main thread and hands the handler a Message whose data holds "type",
     * "state" (NET_RESULT_OK, or NET_RESULT_ERROR_SERVER when the call fails) and "content".
     */
    public static void Request(Context context, final int type, Call<ResponseBody> call, final Handler handler) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 2xx responses count as success. Any 2xx body, HTML included, is passed
                    // on as text for the handler to parse.
                    if (response.isSuccessful()) {
                        sendResult(handler, type, NetConfiguration.NET_RESULT_OK, response.body().string());
                        // Returning here stops a success from also sending the error message
                        // below.
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Reached on a non-2xx status or when reading the body throws IOException; content
                // is then empty.
                sendResult(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                sendResult(handler, type, NetConfiguration.NET_RESULT_ERROR_SERVER, "");
            }
        });
    }

    private static void sendResult(Handler handler, int type, int state, String content) {
        // obtainMessage takes a pooled message aimed at this handler; the results travel in the
        // data Bundle, not in what or arg1.
        Message msg = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("state", state);
        data.putString("content", content);
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
