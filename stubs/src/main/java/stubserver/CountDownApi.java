// Stand-in for the app's own backend (test replacement server): countdowns and countdown categories.
package stubserver;

import java.util.Arrays;
import java.util.List;

import static stubserver.StubServer.on;

final class CountDownApi {
    static final String C = "Ajax/CountDownHandler.ashx";
    static final List<String> BUILT_IN = Arrays.asList("全部", "纪念日", "考试", "放假", "生日");

    static void reg() {
        on(C, "GetMyCdCategory", q -> {
            int uid = q.me().i("Uid");
            return Ret.list(q.s.sel("cdCategories", c -> c.i("Uid") == uid));
        });
        on(C, "GetMyCountDown", q -> {
            int uid = q.me().i("Uid");
            String cat = q.s("category");
            List<Row> l = q.s.sel("countdowns", c -> c.i("Uid") == uid && (cat.isEmpty() || "全部".equals(cat) || cat.equals(c.s("Category"))));
            l.sort((a, b) -> a.b("IsTop") != b.b("IsTop") ? (a.b("IsTop") ? -1 : 1) : a.i("ID") - b.i("ID"));
            return Ret.page(l, q);
        });
        on(C, "CreateCountDown", q -> {
            Row u = q.me();
            Row c = q.s.ins("countdowns", "ID", Row.of("Uid", u.i("Uid"), "IsTop", false, "Version", q.has("version") ? q.i("version") : 1));
            fill(q, c);
            return Ret.ok("创建成功").obj(c.i("ID"));
        });
        on(C, "UpdateCountDown", q -> {
            Row c = mine(q);
            fill(q, c);
            return Ret.ok("修改成功");
        });
        on(C, "DelCountDown", q -> {
            q.s.t("countdowns").remove(mine(q));
            return Ret.ok("删除成功");
        });
        on(C, "AddCountDownCategory", q -> {
            Row u = q.me();
            String name = q.s("category").trim();
            if (name.isEmpty()) throw new Fail("分类名称不能为空");
            if (BUILT_IN.contains(name) || cat(q.s, u.i("Uid"), name) != null) throw new Fail("已存在该分类");
            q.s.ins("cdCategories", "Id", Row.of("Uid", u.i("Uid"), "Category", name));
            return Ret.ok("添加成功");
        });
        on(C, "ModifyCountDownCategory", q -> {
            Row u = q.me();
            Row cat = q.s.find("cdCategories", "Id", q.i("id"));
            if (cat == null || cat.i("Uid") != u.i("Uid")) throw new Fail(q.i("id") == 0 ? "默认分类不能修改" : "分类不存在");
            String old = cat.s("Category");
            if (q.i("del") == 1) {
                q.s.t("cdCategories").remove(cat);
                for (Row c : q.s.t("countdowns")) if (c.i("Uid") == u.i("Uid") && old.equals(c.s("Category"))) c.put("Category", "");
                return Ret.ok("删除成功");
            }
            String name = q.s("category").trim();
            if (name.isEmpty()) throw new Fail("分类名称不能为空");
            Row same = cat(q.s, u.i("Uid"), name);
            if (BUILT_IN.contains(name) || (same != null && same != cat)) throw new Fail("已存在该分类");
            cat.put("Category", name);
            for (Row c : q.s.t("countdowns")) if (c.i("Uid") == u.i("Uid") && old.equals(c.s("Category"))) c.put("Category", name);
            return Ret.ok("修改成功");
        });
    }

    private static Row cat(Store s, int uid, String name) {
        for (Row c : s.t("cdCategories")) if (c.i("Uid") == uid && c.s("Category").equals(name)) return c;
        return null;
    }

    private static Row mine(Req q) {
        Row u = q.me();
        Row c = q.s.find("countdowns", "ID", q.i("id"));
        if (c == null || c.i("Uid") != u.i("Uid")) throw new Fail("倒计时不存在");
        return c;
    }

    /** Copies the request's countdown fields; the last one set on top becomes the only top one. */
    private static void fill(Req q, Row c) {
        String title = q.has("title") ? q.s("title").trim() : c.s("Title");
        if (title.isEmpty()) throw new Fail("请输入倒计时标题！");
        long t = q.has("targettime") ? Store.parse(q.s("targettime")) : Store.parse(c.s("TargetTime"));
        if (t < 0) throw new Fail("目标时间格式不正确");
        c.with("Title", title, "TargetTime", Store.fmt("yyyy-MM-dd'T'HH:mm:ss", t), "Category", q.has("category") ? q.s("category") : c.s("Category"),
                "IsLunar", q.b("isLunar"), "RepeatType", q.i("repeatType"), "EachDays", q.i("eachDays"), "EachType", q.has("eachType") ? q.i("eachType") : 1,
                "IsLeapMonth", q.b("isLeapMonth"));
        if (q.b("istop")) {
            for (Row o : q.s.t("countdowns")) if (o.i("Uid") == c.i("Uid")) o.put("IsTop", false);
            long top = q.has("topTime") ? Store.parse(q.s("topTime")) : -1;
            c.with("IsTop", true, "TopTime", Store.iso(top < 0 ? System.currentTimeMillis() : top));
        } else if (q.has("istop")) c.with("IsTop", false);
        if (!c.containsKey("TopTime")) c.put("TopTime", "");
    }
}
