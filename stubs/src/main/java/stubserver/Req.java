// Stand-in for the app's own backend (test replacement server): one parsed request (query + form + multipart + JSON body).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final Store s;
    final String method, path, action, ticket;
    /** Query, form, multipart text and JSON body members, keys lower-cased (the app mixes "ClassId"/"classid"). */
    final Map<String, String> p = new HashMap<String, String>();
    /** Multipart file parts: name, file name, bytes. */
    final List<Object[]> files = new ArrayList<Object[]>();
    String body = "";

    Req(Store s, String method, String rawPath, String query, String contentType, byte[] in, String auth) {
        this.s = s;
        this.method = method;
        parseForm(query);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) parseMultipart(in, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim());
        else if (in.length > 0) {
            body = new String(in, StandardCharsets.UTF_8);
            String t = body.trim();
            if (t.startsWith("{")) {
                try {
                    JsonObject o = new JsonParser().parse(t).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet())
                        if (!e.getValue().isJsonNull()) p.put(e.getKey().toLowerCase(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } catch (Exception ignored) { }
            } else parseForm(body);
        }
        String path = ("/" + rawPath).replaceAll("/+", "/").toLowerCase();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        this.path = path;
        this.action = (p.containsKey("cmd") ? s("cmd") : s("target")).toLowerCase();
        String a = auth == null ? "" : auth.trim();
        this.ticket = a.contains(" ") ? a.substring(a.lastIndexOf(' ') + 1) : a;
    }

    private void parseForm(String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e <= 0) continue;
            p.put(dec(kv.substring(0, e)).toLowerCase(), dec(kv.substring(e + 1)));
        }
    }

    private static String dec(String v) {
        try {
            return URLDecoder.decode(v, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return v;
        }
    }

    private void parseMultipart(byte[] in, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(in, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < in.length && in[start] == '-' && in[start + 1] == '-') break;
            int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(in, sep, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // strip CRLF before the boundary
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(in, headEnd + 4, Math.max(0, dataEnd - headEnd - 4));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) files.add(new Object[]{name, file, data.toByteArray()});
            else if (name != null) p.put(name.toLowerCase(), new String(data.toByteArray(), StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- field access (missing = default) ----
    boolean has(String k) { return p.containsKey(k.toLowerCase()) && !p.get(k.toLowerCase()).isEmpty(); }

    String s(String k) {
        String v = p.get(k.toLowerCase());
        return v == null ? "" : v;
    }

    /** First non-empty of several candidate names. */
    String any(String... ks) {
        for (String k : ks) if (has(k)) return s(k);
        return "";
    }

    int i(String k) { return Row.num(s(k)).intValue(); }

    double d(String k) { return Row.num(s(k)).doubleValue(); }

    boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }

    /** Caller's uid: the first of the named fields that is > 0, else the login ticket's user. */
    int uid(String... keys) {
        for (String k : keys.length == 0 ? new String[]{"uid"} : keys) if (i(k) > 0) return i(k);
        Integer u = s.sessions.get(ticket);
        if (u == null && has("token")) u = s.sessions.get(s("token"));
        return u == null ? 0 : u;
    }

    /** The calling user, or a "please log in" failure. */
    Row me(String... keys) {
        Row u = s.user(uid(keys));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    /** One page of a list: page from 1, limit <= 0 means all. */
    <T> List<T> page(List<T> all) {
        int limit = i("limit"), page = Math.max(1, i("page"));
        if (limit <= 0) return new ArrayList<T>(all);
        int from = Math.min(all.size(), (page - 1) * limit);
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + limit)));
    }
}
