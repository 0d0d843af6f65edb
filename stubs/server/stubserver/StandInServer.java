package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 with an
 * in-memory store seeded from stubs/server/seed.jsonl. One dispatcher maps each path to a handler;
 * the areas' handlers register themselves in {@link #StandInServer()}. Every answer is the
 * envelope {code, message, result}; code 700 means the call needs a login and the token is unknown.
 * The app is pointed at it by the system property "tileshome.api" (its base URL).
 */
public class StandInServer {

    /** A handler answers one path with the envelope's result, or throws {@link Fail}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A non-200 answer: the app shows its message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A whole envelope, for calls whose success code is not 200. */
    public static class Envelope {
        final int code;
        final String message;
        final Object result;

        public Envelope(int code, String message, Object result) {
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }

    private static StandInServer instance;

    public final Store store;
    public final String baseUrl;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** Starts the server once per class loader on a free port and points the app at it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("tileshome.api", instance.baseUrl);
        return instance;
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(new File("stubs/server/seed.jsonl"), baseUrl);
        Account.register(this);
        Business.register(this);
        Learning.register(this);
        Home.register(this);
        Catalogue.register(this);
        Mine.register(this);
        Reviews.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[stand-in server] " + baseUrl);
    }

    /** Registers a handler for a path without the leading slash, e.g. "member/login". */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Keeps an uploaded or made file and gives the URL it is served under. */
    public String keepFile(String name, byte[] data) {
        synchronized (files) {
            files.put(name, data);
        }
        return baseUrl + "files/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("files/") || path.startsWith("img/")) {
                serveFile(ex, path);
                return;
            }
            if (path.startsWith("page/")) {
                send(ex, 200, "text/html; charset=utf-8", store.page(path.substring(5)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = routes.get(path.startsWith("mobile/") && !routes.containsKey(path) ? path.substring(7) : path);
            Object answer;
            if (handler == null) {
                answer = new Envelope(404, "接口不存在: " + path, null);
            } else {
                Req req = new Req(this, ex, body);
                try {
                    synchronized (store) {
                        answer = handler.handle(req);
                    }
                } catch (Fail f) {
                    answer = new Envelope(f.code, f.getMessage(), null);
                }
            }
            Envelope env = answer instanceof Envelope ? (Envelope) answer : new Envelope(200, "成功", answer);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("code", env.code);
            json.put("message", env.message);
            json.put("result", env.result);
            String text = JSON.toJSONString(json, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
            System.out.println("[stand-in server] " + ex.getRequestMethod() + " /" + path + " -> " + abbreviate(text));
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        if (path.startsWith("files/")) {
            synchronized (files) {
                data = files.get(path.substring(6));
            }
        } else {
            // 目录里的图片都用同一张占位图
            data = Files.readAllBytes(new File("stubs/server/placeholder.png").toPath());
        }
        if (data == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", data);
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request: its parameters (query, form or multipart), files and caller. */
    public static class Req {
        private final StandInServer server;
        private final Map<String, List<String>> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;

        Req(StandInServer server, HttpExchange ex, byte[] body) {
            this.server = server;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth == null ? "" : auth;
            parseQuery(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=", ""));
            }
        }

        private void parseQuery(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Takes every file part, also inside a nested multipart. */
        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher nested = java.util.regex.Pattern.compile("(?i)content-type: *multipart/[^;]*; *boundary=(\\S+)").matcher(head);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (nested.find()) {
                    parseMultipart(content.getBytes(StandardCharsets.ISO_8859_1), nested.group(1));
                } else if (name.find()) {
                    if (head.contains("filename=")) {
                        files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                    } else {
                        params.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                                .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    }
                }
            }
        }

        /** A parameter, or null when absent or blank. */
        public String str(String name) {
            List<String> values = params.get(name);
            String v = values == null ? null : values.get(0);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** A numeric parameter, or 0 when absent. */
        public long num(String name) {
            String v = str(name);
            return v == null ? 0 : (long) Double.parseDouble(v);
        }

        /** A repeated parameter. */
        public List<String> list(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        /** The caller, or null when the token is unknown. */
        public JSONObject userOrNull() {
            return server.store.userByToken(token);
        }

        /** The caller; an unknown token answers code 700. */
        public JSONObject user() {
            JSONObject user = userOrNull();
            if (user == null) {
                throw new Fail(700, "登录已失效，请重新登录");
            }
            return user;
        }

        public StandInServer server() {
            return server;
        }
    }
}
