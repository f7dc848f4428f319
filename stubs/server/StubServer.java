// Stand-in for the app's own backend, which can't be had here: a plain HTTP server on a free loopback port that answers
// each request with the JSON file found for its path in a folder (DIR/<path>.json, e.g. DIR/Home/GetModules.mvc.json; news.php
// takes its action from the query: news.php?c=news&a=getNewsDetail reads DIR/news.php/news/getNewsDetail.json; a file named
// as the path itself, such as a picture, is sent as it is), 404 otherwise,
// and records the requests it got. It answers requests side by side, as a web server does. It computes nothing of the app's own.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {
    /** One request as the server got it: method, path with query, and body. */
    public static class Request {
        public final String method, uri, body;

        Request(String method, String uri, String body) {
            this.method = method;
            this.uri = uri;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + uri + (body.isEmpty() ? "" : " " + body);
        }
    }

    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> given = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StubServer(final File answers) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            requests.add(new Request(exchange.getRequestMethod(), uri, read(exchange.getRequestBody())));
            // the path as sent: "//a/b" is a path (as web servers take it), not an authority
            String[] parts = uri.split("\\?", 2);
            String path = parts[0].endsWith("news.php") && parts.length > 1 ? parts[0] + action(parts[1]) : parts[0], answer = given.get(path);
            File file = new File(answers, path + ".json");
            if (!file.isFile()) file = new File(answers, path); // a picture (DIR/img/a.png) is served as it is
            boolean found = answer != null || file.isFile();
            byte[] body = answer != null ? answer.getBytes(StandardCharsets.UTF_8) : found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The base URL, for the app's "server" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** From now on answers this path (no query; news.php with its action, e.g. "/news.php/news/getNewsDetail") with this JSON instead of the folder's file. */
    public void answer(String path, String json) {
        given.put(path, json);
    }

    /** Drops the answers given by {@link #answer} and the recorded requests. */
    public void reset() {
        given.clear();
        requests.clear();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The action that news.php's query names, as more of its path: "s=news/getComments" gives "/news/getComments",
     * "c=news&a=getNewsDetail" gives "/news/getNewsDetail", "a=getMediaTj" gives "/getMediaTj"; "" when it names none.
     */
    private static String action(String query) throws IOException {
        String s = null, c = null, a = null;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("s")) s = value;
            else if (kv[0].equals("c")) c = value;
            else if (kv[0].equals("a")) a = value;
        }
        if (s != null) return "/" + s;
        return (c != null ? "/" + c : "") + (a != null ? "/" + a : "");
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** Runs the server on its own: java server.StubServer DIR. */
    public static void main(String[] args) throws Exception {
        System.out.println(new StubServer(new File(args[0])).url());
    }
}
