/*
 * Starts StubServer on a free port and routes the app's HTTPS through one CONNECT tunnel by
 * setting https.proxyPort. The tunnel is made once, and only its target port changes from one
 * server to the next. await pumps the main looper so that posted callbacks run while a test waits.
 */
package com.elvorio.wsy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Starts the stand-in server of stubs/ in-process and points the https proxy at its tunnel to it. */
final class StandIn {

    private static ServerSocket tunnel;
    /**
     * volatile because the tunnel threads read it while tests change it.
     */
    private static volatile int target;

    static HttpsServer serve(Path data) throws IOException {
        HttpsServer server = StubServer.start(0, data);
        proxyTo(server.getAddress().getPort());
        return server;
    }

    /** Points the tunnel at a port where nothing listens. */
    static void serveNothing() throws IOException {
        // The socket closes on leaving the block, so nothing listens on that port afterwards and
        // connections to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyTo(socket.getLocalPort());
        }
    }

    private static void proxyTo(int port) throws IOException {
        if (tunnel == null) tunnel = StubServer.tunnel(0, () -> target);
        target = port;
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // idle runs what is posted to the main looper; the sleep gives the network threads
            // time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
