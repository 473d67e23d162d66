/*
 * Stand-in for the game's order server (a game's server, not rebuilt here), on this machine. It
 * takes the form OrderCreateThread posts, refuses an order without a goodName or with an amount
 * not above 0 (a non-zero code), and otherwise answers {"code":0,"data":"<a new order id>"}.
 */
package com.norrorel.tv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * url() starts one server on a free loopback port on its first call and returns its address. A
 * goodName of "null" counts as missing and a missing or unparsable amount as 0; order ids join
 * gameId with a six-digit counter, such as g000001.
 */
public final class OrderServer {
    private static OrderServer running;

    private final HttpServer server;
    private int orders;

    private OrderServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/order", this::handle);
        server.start();
    }

    /** The server's address, started on first use. */
    public static synchronized String url() throws IOException {
        if (running == null) {
            running = new OrderServer();
        }
        return "http://localhost:" + running.server.getAddress().getPort() + "/order";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        JSONObject answer = new JSONObject();
        try {
            String goodName = form.get("goodName");
            double amount = parse(form.get("amount"));
            if (goodName == null || goodName.isEmpty() || goodName.equals("null")) {
                answer.put("code", 1).put("msg", "goodName missing");
            } else if (!(amount > 0)) {
                answer.put("code", 2).put("msg", "amount must be above 0");
            } else {
                answer.put("code", 0).put("data", newOrderId(form.get("gameId")));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String newOrderId(String gameId) {
        return String.format("%s%06d", gameId, ++orders);
    }

    private static double parse(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
