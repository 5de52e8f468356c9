// Stands in for the app's backend server (ApiConfig.BASE_URL): a local HTTP server answering from State.
package net.xk.douya.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in: a JDK HttpServer on 127.0.0.1 (one per JVM). It routes by path for any
 * method and answers HTTP 200 {"status":1,"msg":"","data":...}; a failed call carries another
 * status and the message the app shows. The routes live in one file per area (XxxRoutes.register).
 */
public final class Backend {

    public static final int PAGE_SIZE = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;
    private static State state;

    private Backend() {
    }

    /** A route: returns the reply's data (any object Gson writes, or a Raw), or throws a Fail. */
    public interface Route {
        Object answer(Req req) throws Exception;
    }

    /** A reply sent as it is, without the envelope (web pages, the update check, stored files). */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        public static Raw html(String title, String body) {
            return new Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A failed call: answered as {"status":status,"msg":message}. */
    public static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static Fail fail(int status, String msg) {
        return new Fail(status, msg);
    }

    /** Starts the server once and returns its base URL ("http://127.0.0.1:PORT/"). */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        route("dictionary/all", Backend::dictionary);
        AccountRoutes.register();
        PeopleRoutes.register();
        FeedRoutes.register();
        WorkRoutes.register();
        PublishRoutes.register();
        WalletRoutes.register();
        WikiRoutes.register();
        SearchRoutes.register();
        MsgRoutes.register();
        MiscRoutes.register();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            s.createContext("/", Backend::handle);
            // the dispatcher thread inherits the daemon flag of the thread that starts it
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
        reset();
        return baseUrl;
    }

    /** Puts the seed state back (uploads and everything stored since are dropped). */
    public static synchronized void reset() {
        state = State.load(baseUrl);
    }

    public static synchronized State state() {
        return state;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** path without a leading "/"; "oss/*" takes every path under oss/. */
    public static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        int code = 200;
        int status = 1;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req req = new Req(ex, path);
            Route route = ROUTES.get(path);
            if (route == null && path.indexOf('/') > 0) {
                route = ROUTES.get(path.substring(0, path.indexOf('/') + 1) + "*");
            }
            if (route == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                out = ("no route " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                Object data;
                synchronized (Backend.class) {
                    data = route.answer(req);
                }
                if (data instanceof Raw) {
                    type = ((Raw) data).type;
                    out = ((Raw) data).bytes;
                } else {
                    out = envelope(1, "", data);
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = envelope(f.status, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " /" + path + " -> " + (code == 200 ? status : "HTTP " + code));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static byte[] envelope(int status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg == null ? "" : msg);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** dictionary/all: the flash screen (a FlashBean as JSON text), the gift catalogue, the hot search word. */
    private static Object dictionary(Req req) {
        State s = state;
        JsonObject flash = s.banner(s.flash);
        JsonArray gifts = new JsonArray();
        s.gifts.forEach(g -> gifts.add(s.gift(g)));
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("key", "flash.screen", "values", flash == null ? null : GSON.toJson(flash)));
        list.add(obj("key", "gift.items", "values", gifts));
        list.add(obj("key", "hot.search", "values", s.hotSearch));
        return list;
    }

    // ---- helpers for the routes

    /** A JSON object from name/value pairs (null values are left out of the reply). */
    public static JsonObject obj(Object... nameValues) {
        return put(new JsonObject(), nameValues);
    }

    public static JsonObject put(JsonObject o, Object... nameValues) {
        for (int i = 0; i < nameValues.length; i += 2) {
            o.add((String) nameValues[i], GSON.toJsonTree(nameValues[i + 1]));
        }
        return o;
    }

    /** Page pageNo (from 1) of size items; past the end it is empty, which ends the app's paging. */
    public static <T> List<T> page(List<T> all, int pageNo, int size) {
        int from = (Math.max(1, pageNo) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One request: query, form fields, body, and who asks (the token header, else the userId query). */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        public final byte[] body;
        public final String token;

        Req(HttpExchange ex, String path) throws IOException {
            this.method = ex.getRequestMethod();
            this.path = path;
            parse(ex.getRequestURI().getRawQuery(), query);
            body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), form);
            }
            token = ex.getRequestHeaders().getFirst("token");
        }

        private static void parse(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        /** A form field, else a query parameter; null when absent. */
        public String str(String name) {
            String v = form.get(name);
            return v != null ? v : query.get(name);
        }

        public int num(String name) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? 0 : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw fail(400, "参数错误：" + name);
            }
        }

        public boolean bool(String name) {
            return Boolean.parseBoolean(str(name));
        }

        public int pageNo() {
            return Math.max(1, num("pageNo"));
        }

        /** The JSON body read as type. */
        public <T> T body(Class<T> type) {
            T t = GSON.fromJson(new String(body, StandardCharsets.UTF_8), type);
            if (t == null) {
                throw fail(400, "缺少请求内容");
            }
            return t;
        }

        /** Who asks: the user of the token header, else of the userId query; null when anonymous (-1). */
        public State.User viewer() {
            State.User u = token == null || token.isEmpty() ? null : state.userByToken(token);
            return u != null ? u : state.user(num("userId"));
        }

        public int uid() {
            State.User u = viewer();
            return u == null ? -1 : u.id;
        }

        /** The user asking; a call that needs a login fails without one. */
        public State.User me() {
            State.User u = viewer();
            if (u == null) {
                throw fail(401, "请先登录");
            }
            return u;
        }
    }
}
