// Stand-in for the app's own backend (test replacement server): one stored record, JSON keys as the app's beans name them.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** A record; keys starting with "_" are server-internal and never sent. */
final class Row extends LinkedHashMap<String, Object> {
    static Row of(Object... kv) {
        Row r = new Row();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    Row with(Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
        return this;
    }

    Row copy() {
        Row r = new Row();
        r.putAll(this);
        return r;
    }

    /** Copy holding only the given keys. */
    Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) r.put(k, get(k));
        return r;
    }

    int i(String k) { return num(get(k)).intValue(); }

    double d(String k) { return num(get(k)).doubleValue(); }

    long l(String k) { return num(get(k)).longValue(); }

    boolean b(String k) {
        Object v = get(k);
        return v instanceof Boolean ? (Boolean) v : v instanceof Number ? ((Number) v).intValue() != 0 : "true".equalsIgnoreCase(String.valueOf(v));
    }

    String s(String k) {
        Object v = get(k);
        return v == null ? "" : String.valueOf(v);
    }

    Row add(String k, Number n) {
        Object v = get(k);
        if (n instanceof Double || v instanceof Double) put(k, Store.money(d(k) + n.doubleValue()));
        else put(k, i(k) + n.intValue());
        return this;
    }

    static Number num(Object v) {
        if (v instanceof Number) return (Number) v;
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        try {
            return Double.valueOf(String.valueOf(v).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static Row from(Map<String, Object> m) {
        Row r = new Row();
        r.putAll(m);
        return r;
    }
}
