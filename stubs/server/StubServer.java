/*
 * Stand-in for the app's server (http://www.service.example/api/...), JDK only: hands out uids and
 * keeps their collects and feedback in memory. A tester puts collects in with POST
 * /api/Collects/add (uid, question). Start: java stubs/server/StubServer.java PORT
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class StubServer {

    private static final Map<String, List<String[]>> lists = new HashMap<>();
    private static int nextId = 1;

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", StubServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
            String[] kv = URLDecoder.decode(pair.replace("=", "&"), StandardCharsets.UTF_8).split("&", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String answer = answer(exchange.getRequestURI().getPath(), params);
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static synchronized String answer(String path, Map<String, String> params) {
        String uid = params.getOrDefault("uid", ""), id = String.valueOf(nextId++);
        List<String[]> collects = lists.computeIfAbsent("collects" + uid, k -> new ArrayList<>());
        List<String[]> talk = lists.computeIfAbsent("talk" + uid, k -> new ArrayList<>());
        switch (path) {
            case "/api/User/register":
                return "{\"success\":true,\"uid\":\"" + id + "\"}";
            case "/api/Collects/add":
                collects.add(new String[]{id, params.get("question")});
                return "{\"success\":true}";
            case "/api/Collects/list":
                return "{\"success\":true,\"topics\":" + array(collects, "id", "question") + "}";
            case "/api/Collects/remove":
                return "{\"success\":" + collects.removeIf(c -> c[0].equals(params.get("id"))) + "}";
            case "/api/Feedback/add":
                talk.add(new String[]{id, "1", params.get("content"), new Date().toString()});
                return "{\"success\":true}";
            case "/api/Feedback/talk":
                return array(talk, "id", "type", "content", "time");
            default:
                return null;
        }
    }

    private static String array(List<String[]> items, String... keys) {
        StringJoiner array = new StringJoiner(",", "[", "]");
        for (String[] item : items) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            for (int i = 0; i < keys.length; i++) {
                object.add("\"" + keys[i] + "\":\"" + item[i].replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n") + "\"");
            }
            array.add(object.toString());
        }
        return array.toString();
    }
}
