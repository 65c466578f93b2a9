// Stand-in for the FCM send endpoint (the push service's server, which is not rebuilt): a small HTTP server
// on 127.0.0.1. It accepts POST /fcm/send with an "Authorization: key=..." header and a JSON body
// {to, data}, answers as the legacy endpoint does, and keeps each accepted message's body in `received`.
// Point the system property fcm.url at url() to have CloudMessagesManager send here.
package com.google.firebase.messaging;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class FcmSendEndpoint implements AutoCloseable {
    public final BlockingQueue<JSONObject> received = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public FcmSendEndpoint() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fcm/send", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/fcm/send";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        String reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = "POST only";
        } else if (auth == null || !auth.startsWith("key=") || auth.length() == 4) {
            status = 401;
            reply = "Unauthorized";
        } else {
            try {
                JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (body.optString("to").isEmpty()) {
                    reply = "{\"success\":0,\"failure\":1,\"results\":[{\"error\":\"MissingRegistration\"}]}";
                } else {
                    received.add(body);
                    reply = "{\"success\":1,\"failure\":0,\"results\":[{\"message_id\":\"" + System.nanoTime() + "\"}]}";
                }
            } catch (JSONException e) {
                status = 400;
                reply = "JSON_PARSING_ERROR: " + e.getMessage();
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
