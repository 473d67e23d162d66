/*
 * Stand-in for the game data service that com.renmelin.service.DataHandle calls (a game's server,
 * not rebuilt here), over HTTPS on this machine's port 443: a run's hosts file sends DataHandle's
 * fixed host name here, and the server's certificate for that name is in the keystore that the
 * build writes and names as the run's trust store. It keeps what it is sent and answers from it,
 * as JSON {"Result": n, "Description": s}: 0 with a Description ending in "Success" for a stored
 * record, 1 (PARAMERROR) for a missing field, 2 (AUTHENTICATIONFAILED) without a user token, 4
 * (EMPTYDATA) where nothing was saved, 5 (SERVERERROR) for an unknown call.
 */
package com.norrorel.tv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * start() builds one server on its first call and empties its stores on every call, under the
 * instance lock that each answer is also computed under. A request's URL-encoded form is decoded,
 * then checked for appId, account and fid, then for userToken, before the path after PATH picks
 * the call, and answers go out with status 200. Saved data and scores are keyed by appId, type and
 * account, and a score sent with append true is added to the stored one. Ranking sorts high to low
 * and keeps first-saved order on ties: a=5, b=9, c=5 ranks b 1, a 2, c 3, and GetScoreList with
 * num 2 lists b then a.
 */
public final class DataServer {
    private static final String PATH = "/HttpDataService/HttpService/";
    private static DataServer running;

    private final List<String> starts = new ArrayList<>();
    private final List<String> payments = new ArrayList<>();
    private final Map<String, String> appData = new HashMap<>();
    /** Scores by app and type, then by account, in the order first saved. */
    private final Map<String, Map<String, Integer>> scores = new HashMap<>();

    private DataServer() throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext(PATH, this::handle);
        server.start();
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Starts the server on first use, and empties it, as a new data service would be. */
    public static synchronized void start() throws IOException {
        if (running == null) {
            running = new DataServer();
        }
        synchronized (running) {
            running.starts.clear();
            running.payments.clear();
            running.appData.clear();
            running.scores.clear();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject answer;
        try {
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), form);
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

    private JSONObject answer(String call, Map<String, String> form) throws JSONException {
        String missing = missing(form, "appId", "account", "fid");
        if (missing != null) {
            return result(1, missing + " missing");
        }
        if (empty(form.get("userToken"))) {
            return result(2, "no user token");
        }
        String account = form.get("account");
        String app = form.get("appId") + "/" + form.get("type");
        switch (call) {
            case "RecordStartInfo":
                starts.add(form.get("appId") + "/" + account);
                return result(0, call + " Success");
            case "RecordPayInfo":
                if (missing(form, "fee") != null) {
                    return result(1, "fee missing");
                }
                payments.add(form.get("appId") + "/" + account + "/" + form.get("fee"));
                return result(0, call + " Success");
            case "SaveAppData":
                if (missing(form, "type", "data") != null) {
                    return result(1, missing(form, "type", "data") + " missing");
                }
                appData.put(app + "/" + account, form.get("data"));
                return result(0, call + " Success");
            case "LoadAppData":
                String data = appData.get(app + "/" + account);
                return data == null ? result(4, "no data saved") : result(0, data);
            case "SaveScore":
                if (missing(form, "type", "score") != null) {
                    return result(1, missing(form, "type", "score") + " missing");
                }
                Map<String, Integer> board = scores.computeIfAbsent(app, key -> new LinkedHashMap<>());
                int score = Integer.parseInt(form.get("score"));
                board.put(account, Boolean.parseBoolean(form.get("append")) ? board.getOrDefault(account, 0) + score : score);
                return result(0, call + " Success");
            case "GetScoreList":
                if (missing(form, "type", "num") != null) {
                    return result(1, missing(form, "type", "num") + " missing");
                }
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Integer> entry : ranked(app)) {
                    if (list.length() < Integer.parseInt(form.get("num"))) {
                        list.put(new JSONObject().put("NickName", entry.getKey()).put("Score", entry.getValue()));
                    }
                }
                return result(0, list.toString());
            case "GetRankAndScore":
                List<Map.Entry<String, Integer>> ranked = ranked(app);
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i).getKey().equals(account)) {
                        return result(0, new JSONObject().put("Rank", i + 1).put("Score", ranked.get(i).getValue()).toString());
                    }
                }
                return result(4, "no score saved");
            default:
                return result(5, "unknown call " + call);
        }
    }

    private List<Map.Entry<String, Integer>> ranked(String app) {
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(scores.getOrDefault(app, new LinkedHashMap<>()).entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        return ranked;
    }

    private static String missing(Map<String, String> form, String... fields) {
        for (String field : fields) {
            if (empty(form.get(field))) {
                return field;
            }
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static JSONObject result(int code, String description) throws JSONException {
        return new JSONObject().put("Result", code).put("Description", description);
    }
}
