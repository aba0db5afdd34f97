// Stand-in for the app's own backend (test replacement server): the in-memory state and the seed catalogue.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Store {
    /** Seed objects (config, prices, ...); seed lists become tables. */
    final Row seed;
    final Map<String, List<Row>> tables = new HashMap<String, List<Row>>();
    private final Map<String, Integer> ids = new HashMap<String, Integer>();
    /** Login ticket / token -> uid. */
    final Map<String, Integer> sessions = new ConcurrentHashMap<String, Integer>();
    /** Uploaded files by path (no leading '/'). */
    final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    /** The server's own root URL, for the few fields that must be absolute. */
    String base = "";

    @SuppressWarnings("unchecked")
    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the classpath (stubs/src/main/resources must be a resource root)");
            seed = (Row) norm(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubserver/seed.json unreadable", e);
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object> e : seed.entrySet())
            if (e.getValue() instanceof List) for (Object o : (List<Object>) e.getValue())
                if (o instanceof Row) {
                    Row r = (Row) o;
                    if (!r.containsKey("_t")) r.put("_t", now - t(e.getKey()).size() * 3600000L);
                    if (!r.containsKey("CreateTime")) r.put("CreateTime", iso(r.l("_t")));
                    t(e.getKey()).add(r);
                }
        // seed users get passwords and the seed mottos become theirs, spread over past days
        for (Row u : t("users")) newUser(u);
        List<Row> mottos = t("mottos");
        for (int k = 0; k < mottos.size(); k++) {
            Row m = mottos.get(k);
            long at = now - (k + 1) * 86400000L;
            m.with("Mid", next("mottos"), "_t", at, "CreateTime", iso(at), "LikeCount", 0, "IsTop", false, "IsEnabled", true, "IsShare", false, "Type", 1, "Src", "", "_likes", new ArrayList<Integer>());
        }
    }

    /** Gson numbers become Integer where whole; maps become Rows. */
    @SuppressWarnings("unchecked")
    private static Object norm(Object o) {
        if (o instanceof Map) {
            Row r = new Row();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) r.put(e.getKey(), norm(e.getValue()));
            return r;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<Object>();
            for (Object x : (List<Object>) o) l.add(norm(x));
            return l;
        }
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && Math.abs((Double) o) < Integer.MAX_VALUE) return ((Double) o).intValue();
        return o;
    }

    // ---- tables ----
    List<Row> t(String name) {
        List<Row> l = tables.get(name);
        if (l == null) tables.put(name, l = new ArrayList<Row>());
        return l;
    }

    /** Next id of a table; server-made ids start above 1000 (seed rows use small ids). */
    int next(String table) {
        int n = ids.getOrDefault(table, 1000) + 1;
        ids.put(table, n);
        return n;
    }

    /** Adds r to table with a new id under idKey (and "id"-like aliases given), stamped with CreateTime. */
    Row ins(String table, String idKey, Row r) {
        r.put(idKey, next(table));
        if (!r.containsKey("_t")) r.put("_t", System.currentTimeMillis());
        if (!r.containsKey("CreateTime")) r.put("CreateTime", iso(r.l("_t")));
        t(table).add(r);
        return r;
    }

    Row find(String table, String key, Object val) {
        for (Row r : t(table)) if (String.valueOf(val).equals(r.s(key))) return r;
        return null;
    }

    Row need(String table, String key, Object val, String msg) {
        Row r = find(table, key, val);
        if (r == null) throw new Fail(msg);
        return r;
    }

    List<Row> sel(String table, Predicate<Row> p) {
        List<Row> l = new ArrayList<Row>();
        for (Row r : t(table)) if (p.test(r)) l.add(r);
        return l;
    }

    /** Newest first by internal time stamp. */
    static List<Row> newest(List<Row> l) {
        l.sort((a, b) -> Long.compare(b.l("_t"), a.l("_t")));
        return l;
    }

    Row cfg(String key) {
        Object o = seed.get(key);
        return o instanceof Row ? (Row) o : new Row();
    }

    // ---- users ----
    Row user(int uid) { return uid <= 0 ? null : find("users", "Uid", uid); }

    Row newUser(Row u) {
        if (!u.containsKey("Uid")) u.put("Uid", next("users"));
        Object[] def = {"UserName", "", "NikeName", "", "Avator", "", "AvatorMin", "", "Grade", "", "Province", "", "Wenli", "", "Year", "",
                "AimsSchool", "", "Type", 0, "Male", 1, "Score", 0, "IntegralCount", 0, "Overage", 0.0, "Consignee", "", "Address", "", "Tel", "",
                "SafeTel", "", "AuthChannel", "", "Token", "", "_pwd", "", "_t", System.currentTimeMillis()};
        for (int i = 0; i < def.length; i += 2) if (!u.containsKey(def[i])) u.put((String) def[i], def[i + 1]);
        u.put("Overage", money(u.d("Overage")));
        if (u.s("NikeName").isEmpty()) u.put("NikeName", "学友" + u.i("Uid"));
        if (!t("users").contains(u)) t("users").add(u);
        return u;
    }

    /** The full userInfo the login answers carry. */
    Row userInfo(Row u) {
        int uid = u.i("Uid");
        Row r = u.copy();
        r.put("Fans", sel("follows", f -> f.i("To") == uid).size());
        r.put("Attentions", sel("follows", f -> f.i("From") == uid).size());
        Row ideal = find("ideals", "Uid", uid);
        if (ideal != null) r.put("AimsSchool", ideal.s("SchoolName"));
        return r;
    }

    /** UserSimpleInfo plus the author fields lists show. */
    Row pub(int uid) {
        Row u = user(uid);
        if (u == null) u = Row.of("Uid", uid, "NikeName", "已注销用户");
        Row r = u.pick("Uid", "Avator", "NikeName", "Grade", "Male", "Type", "Province", "Year", "AvatorMin");
        r.put("UserType", u.i("Type"));
        r.put("UType", u.i("Type"));
        return r;
    }

    /** Copy of a record with its author's public fields (by key Uid) filled in where the record has none of its own. */
    Row au(Row rec) {
        Row r = rec.copy();
        Row p = pub(rec.i("Uid"));
        for (Map.Entry<String, Object> e : p.entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
        return r;
    }

    String login(int uid) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, uid);
        user(uid).put("Token", t);
        return t;
    }

    // ---- ledgers and notices ----
    /** Changes points; refuses when the balance would go below zero. */
    void points(Row u, int delta, String source) {
        if (delta == 0) return;
        if (u.i("IntegralCount") + delta < 0) throw new Fail("升学豆不足");
        u.add("IntegralCount", delta);
        ins("pointLog", "id", Row.of("Uid", u.i("Uid"), "IntegralCount", delta, "Source", source));
        notice(u.i("Uid"), 0, "point", 8, 0, (delta > 0 ? "获得" : "消耗") + Math.abs(delta) + "个升学豆：" + source);
    }

    /** Changes the balance (yuan); refuses when short. */
    void money(Row u, double delta, String source) {
        if (delta == 0) return;
        if (u.d("Overage") + delta < -0.001) throw new Fail("余额不足");
        u.put("Overage", money(u.d("Overage") + delta));
        ins("moneyLog", "id", Row.of("Uid", u.i("Uid"), "OverageCount", money(delta), "Source", source));
        notice(u.i("Uid"), 0, "cash", 4, 0, "余额" + (delta > 0 ? "增加" : "减少") + String.format("%.2f", Math.abs(delta)) + "元：" + source);
    }

    /** A notice for toUid; cat = like/notice/cash/point/reply/follow/goal, msgType = target kind (2 goal, 3 question, 4 balance, 8 points, 9 post). */
    Row notice(int toUid, int fromUid, String cat, int msgType, int targetId, String content, Object... extra) {
        Row from = pub(fromUid);
        Row m = Row.of("Cat", cat, "MsgType", msgType, "Type", fromUid <= 0 ? 6 : 1, "FromUid", fromUid, "ToUid", toUid, "TargetId", targetId,
                "Content", content, "IsRead", false, "MsgAction", msgType, "Uid", fromUid, "NikeName", fromUid <= 0 ? "" : from.s("NikeName"),
                "Avator", fromUid <= 0 ? "" : from.s("Avator"), "UType", from.i("Type"), "Grade", from.s("Grade"), "Male", from.i("Male"), "Year", from.s("Year"));
        m.with(extra);
        if (fromUid <= 0) m.putIfAbsent("Title", "系统通知");
        return ins("msgs", "MsgId", m);
    }

    // ---- time ----
    static String fmt(String pattern, long t) { return new SimpleDateFormat(pattern).format(new Date(t)); }

    static String iso(long t) { return fmt("yyyy-MM-dd'T'HH:mm:ss.SSS", t); }

    static String sp(long t) { return fmt("yyyy-MM-dd HH:mm:ss", t); }

    static String day(long t) { return fmt("yyyy-MM-dd", t); }

    static String today() { return day(System.currentTimeMillis()); }

    /** Parses yyyy-MM-dd[ T]HH:mm[:ss[.SSS]] or yyyy-M-d; -1 when unreadable. */
    static long parse(String s) {
        if (s == null) return -1;
        s = s.trim().replace('T', ' ').replace('/', '-');
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyyMMdd", "yyyyMM"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                java.text.ParsePosition pos = new java.text.ParsePosition(0);
                Date d = f.parse(s, pos);
                if (d != null && pos.getIndex() == s.length()) return d.getTime();
            } catch (Exception ignored) { }
        }
        try {
            String[] a = s.split("[- ]");
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(Integer.parseInt(a[0]), Integer.parseInt(a[1]) - 1, a.length > 2 ? Integer.parseInt(a[2]) : 1);
            return c.getTimeInMillis();
        } catch (Exception e) {
            return -1;
        }
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }
}
