// Stand-in for the app's own backend (test replacement server): HTTP front, router, file serving and outside-service stand-ins.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory replacement of the app's server on 127.0.0.1. Routes are "path|action" (lower case), action = query/form
 * field cmd or target; "path|" catches paths without one. Handlers answer a {@link Ret} envelope or a raw JSON value.
 */
public final class StubServer {
    private static final Map<String, Function<Req, Object>> ROUTES = new HashMap<String, Function<Req, Object>>();
    private static final Map<String, String> SMS = new ConcurrentHashMap<String, String>();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static {
        UsersApi.reg();
        MottoApi.reg();
        CountDownApi.reg();
        EarlyApi.reg();
        GoalApi.reg();
        AskApi.reg();
        ShopApi.reg();
        SchoolApi.reg();
        TestApi.reg();
        MsgApi.reg();
    }

    /** Registers a handler for a path and one or more actions ("A,B"; "" = none). */
    static void on(String path, String actions, Function<Req, Object> h) {
        String p = ("/" + path).replaceAll("/+", "/").toLowerCase();
        for (String a : actions.split(",", -1)) ROUTES.put(p + "|" + a.trim().toLowerCase(), h);
    }

    private final HttpServer http;
    final Store store = new Store();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        store.base = baseUrl();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code the app asked the SMS service to send to this phone (null if none), as the user reads it. */
    public static String lastSmsCode(String phone) { return SMS.get(phone); }

    /** An operator's change of a catalogue object, e.g. seed("version", "VersionCode", "37") publishes a new app version. */
    public void seed(String obj, String field, Object value) {
        synchronized (store) { store.cfg(obj).put(field, value); }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server on " + s.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        String type = "application/json; charset=utf-8";
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            Req q;
            synchronized (store) {
                String raw = ex.getRequestURI().toString(); // not getRawPath: "//Help/.." must not become an authority
                if (raw.matches("(?i)https?://.*")) raw = raw.substring(Math.max(raw.indexOf('/', raw.indexOf("://") + 3), 0));
                int qm = raw.indexOf('?');
                q = new Req(store, ex.getRequestMethod(), qm < 0 ? raw : raw.substring(0, qm), qm < 0 ? null : raw.substring(qm + 1),
                        ex.getRequestHeaders().getFirst("Content-Type"), buf.toByteArray(), ex.getRequestHeaders().getFirst("Authorization"));
                out = handle(q);
            }
            if (out instanceof byte[]) type = q.path.matches(".*\\.(mp4|mov)$") ? "video/mp4" : "image/png";
            else if (out instanceof String) type = "text/html; charset=utf-8";
            else if (out == null) {
                status = 404;
                out = Ret.fail("未知接口：" + q.path + " " + q.action);
            }
        } catch (Exception e) {
            status = 500;
            out = Ret.fail(String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : GSON.toJson(clean(out))).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object handle(Req q) {
        if ("sendsms".equalsIgnoreCase(q.s("Action"))) return sms(q);
        Function<Req, Object> h = ROUTES.get(q.path + "|" + q.action);
        if (h == null) h = ROUTES.get(q.path + "|");
        if (h != null) {
            try {
                return h.apply(q);
            } catch (Fail f) {
                return Ret.fail(f.getMessage()).code(f.code);
            }
        }
        String file = q.path.substring(1);
        for (Map.Entry<String, byte[]> e : store.files.entrySet()) if (e.getKey().equalsIgnoreCase(file)) return e.getValue();
        if (q.path.matches(".*\\.(jpg|jpeg|png|gif|webp|mp4)$")) return PNG; // seed pictures and videos are placeholders
        return page(q);
    }

    /** Web pages the app opens in a WebView: news details and seed pages (help, settings, privacy). */
    private Object page(Req q) {
        if (q.path.equals("/system/news/detail")) {
            Row n = store.find("news", "Nid", q.i("id"));
            return n == null ? null : html(n.s("Title"), n.s("html").isEmpty() ? n.s("Intro") : n.s("html"));
        }
        for (Row p : store.t("pages")) {
            String[] u = p.s("Url").split("\\?", 2);
            boolean same = q.path.equalsIgnoreCase(("/" + u[0]).replaceAll("/+", "/").replaceAll("(.)/$", "$1"));
            if (u.length > 1) for (String kv : u[1].split("&")) same &= kv.split("=", 2)[1].equals(q.s(kv.split("=", 2)[0]));
            if (same) return html(p.s("Title"), p.s("Html"));
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** The SMS service stand-in: records the code of TemplateParam {"code":"NNNNNN"} for the phone(s). */
    private static Object sms(Req q) {
        Matcher m = Pattern.compile("\"code\"\\s*:\\s*\"([^\"]*)\"").matcher(q.s("TemplateParam"));
        if (!m.find() || q.s("PhoneNumbers").isEmpty()) return Row.of("Code", "isv.INVALID_PARAMETERS", "Message", "参数错误", "RequestId", "", "BizId", "");
        // Unlike a real SMS service, nothing is sent to any phone here: the code is only kept in
        // memory, one per phone number, so that lastSmsCode can hand it back.
        for (String phone : q.s("PhoneNumbers").split(",")) SMS.put(phone.trim(), m.group(1));
        return Row.of("Code", "OK", "Message", "OK", "RequestId", Long.toHexString(System.nanoTime()), "BizId", Long.toString(System.currentTimeMillis()));
    }

    /** Drops server-internal keys (those starting with '_') from everything sent. */
    @SuppressWarnings("unchecked")
    static Object clean(Object o) {
        if (o instanceof Map) {
            Map<String, Object> r = new java.util.LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet())
                if (!e.getKey().startsWith("_")) r.put(e.getKey(), clean(e.getValue()));
            return r;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<Object>();
            for (Object x : (List<Object>) o) l.add(clean(x));
            return l;
        }
        return o;
    }
}
