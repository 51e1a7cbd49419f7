/*
 * Retrofit service interfaces; getAboutUs sends GET getAboutUsList, relative to the base URL, with
 * platformId as a query parameter.
 */
package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's clientAPI calls, one service each.
 */
public class CallUtils {

    public interface getAboutUs {
        @GET("getAboutUsList")
        Call<ResponseBody> getCall(@Query("platformId") String platformId);
    }
}
