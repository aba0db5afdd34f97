// Stand-in for the app's own backend (test replacement server): the answer envelope every bean reads.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** {ret_code, ret_msg, ret_success, ret_count, ret_ticket, ret_data, ret_object}: all seven always sent. */
final class Ret extends LinkedHashMap<String, Object> {
    private Ret(boolean ok, String msg) {
        put("ret_code", ok ? 1 : 0);
        put("ret_msg", msg);
        put("ret_success", ok);
        put("ret_count", 0);
        put("ret_ticket", null);
        put("ret_data", new ArrayList<Object>());
        put("ret_object", null);
    }

    static Ret ok(String msg) { return new Ret(true, msg); }

    static Ret ok() { return new Ret(true, "成功"); }

    static Ret fail(String msg) { return new Ret(false, msg); }

    /** ret_data = the list; ret_count = its size unless set later. */
    static Ret list(List<?> l) { return ok().data(l).count(l.size()); }

    /** One page of all (page from 1, limit <= 0 = everything); ret_count = total rows. */
    static Ret page(List<?> all, Req q) { return ok().data(q.page(all)).count(all.size()); }

    static Ret one(Object item) {
        List<Object> l = new ArrayList<Object>();
        l.add(item);
        return ok().data(l).count(1);
    }

    Ret data(Object d) { put("ret_data", d); return this; }

    Ret count(int n) { put("ret_count", n); return this; }

    Ret ticket(Object t) { put("ret_ticket", t == null ? null : String.valueOf(t)); return this; }

    Ret obj(Object o) { put("ret_object", o); return this; }

    Ret code(int c) { put("ret_code", c); return this; }

    Ret msg(String m) { put("ret_msg", m); return this; }

    Ret with(String k, Object v) { put(k, v); return this; }
}

/** Thrown by a handler to answer ret_success false with a plain message. */
final class Fail extends RuntimeException {
    final int code;

    Fail(String msg) { this(msg, 0); }

    Fail(String msg, int code) {
        super(msg, null, false, false);
        this.code = code;
    }
}
