// Stand-in for the app's server (the YAChatManage back end), which can't be had here. It answers
// what the app calls over HTTPS: clientAPI/getAboutUsList from <data>/aboutus/<platformId>.json, the
// files under <data>/resources/, and clientAPI/checkQRCodeUrl with a PNG QR code of the request's
// values. Its key pair is the one the build writes to target/stub.p12 (keytool). The app reaches it
// through Java's https proxy properties and the CONNECT tunnel below, so it routes on the path alone.
package stub;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    private static final String BASE = "/YAChatManage/";

    public static HttpsServer start(int port, Path data) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(BASE + "clientAPI/getAboutUsList", ex -> aboutUs(ex, data));
        server.createContext(BASE + "clientAPI/checkQRCodeUrl", StubServer::qrCode);
        server.createContext(BASE + "resources/", ex -> resource(ex, data));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpsServer server = start(0, Paths.get(args.length > 1 ? args[1] : "stubs/data"));
        tunnel(port, () -> server.getAddress().getPort());
        System.out.println("stand-in server behind the proxy on 127.0.0.1:" + port);
    }

    /** An HTTP proxy on port that takes CONNECT alone and tunnels to 127.0.0.1 on target's port. */
    public static ServerSocket tunnel(int port, IntSupplier target) throws IOException {
        ServerSocket front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket client = front.accept();
                    new Thread(() -> connect(client, target.getAsInt())).start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return front;
    }

    private static void connect(Socket client, int port) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = client.getInputStream();
            // Unlike a standard HTTP proxy, which opens a connection to the host and port named in
            // the CONNECT line, this one never parses the request: the loop only consumes bytes up
            // to the blank line that ends the headers, skipping '\r' so that CRLF and bare LF
            // endings both count. Any request then gets the 200 reply, and every tunnel goes to
            // the loopback port opened above.
            for (int c, last = 0; (c = in.read()) >= 0 && !(c == '\n' && last == '\n'); ) {
                if (c != '\r') last = c;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> {
                try {
                    in.transferTo(server.getOutputStream());
                    server.shutdownOutput();
                } catch (IOException e) {
                    // the tunnel is closed
                }
            }).start();
            server.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException e) {
            // the client sees the tunnel close
        }
    }

    private static SSLContext tls() throws IOException {
        char[] password = "stand-in".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get("target/stub.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void aboutUs(HttpExchange ex, Path data) throws IOException {
        Path list = data.resolve("aboutus").resolve(query(ex).get("platformId") + ".json");
        String reply = Files.isRegularFile(list)
                ? "{\"result\":\"1\",\"aboutUsList\":" + Files.readString(list) + "}"
                : "{\"result\":\"-103\",\"msg\":\"该平台暂无关于我们的内容\"}";
        send(ex, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void qrCode(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String text = "platformId=" + q.get("platformId") + "&kind=" + q.get("kind") + "&idx=" + q.get("idx");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240), "png", png);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void resource(HttpExchange ex, Path data) throws IOException {
        Path file = data.resolve(ex.getRequestURI().getPath().substring(BASE.length()));
        if (Files.isRegularFile(file)) {
            send(ex, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        return params;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
