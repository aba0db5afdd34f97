// Stand-in for the app's own backend (test replacement server): mottos (GeYan), their likes and the daily pick, wallpapers
// and share backgrounds/videos.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.on;

final class MottoApi {
    static final String MH = "Ajax/MottoHandler.ashx";

    static void reg() {
        on(MH, "GetTodayMotto", q -> {
            String day = q.s("datetime").isEmpty() ? Store.today() : Store.day(Store.parse(q.s("datetime")));
            int viewer = q.uid("id");
            List<Row> all = ofDay(q.s, day);
            all.sort((a, b) -> a.b("IsTop") != b.b("IsTop") ? (a.b("IsTop") ? -1 : 1) : b.i("LikeCount") != a.i("LikeCount") ? b.i("LikeCount") - a.i("LikeCount") : Long.compare(b.l("_t"), a.l("_t")));
            List<Row> mine = new ArrayList<Row>(), page = new ArrayList<Row>();
            for (Row m : all) if (m.i("Uid") == viewer) mine.add(item(q.s, m, viewer));
            for (Row m : q.page(all)) page.add(item(q.s, m, viewer));
            Row rec = pick(q.s, day);
            Row day0 = Row.of("recommend", rec == null ? Row.of("Mid", 0, "Content", "", "CreateTime", "", "NikeName", "", "Avator", "") : item(q.s, rec, viewer), "MyMotto", mine, "AllMotto", page);
            return Ret.one(day0).count(all.size());
        });
        on(MH, "PutMotto", q -> {
            Row u = q.me("id");
            String c = q.s("content").trim();
            if (c.isEmpty()) throw new Fail("格言内容不能为空！");
            if (c.length() > q.s.cfg("rules").i("mottoMaxLen")) throw new Fail("字数超出限制（最多" + q.s.cfg("rules").i("mottoMaxLen") + "字）");
            AskApi.censor(q.s, c);
            boolean first = q.s.sel("mottos", m -> m.i("Uid") == u.i("Uid") && Store.day(m.l("_t")).equals(Store.today())).isEmpty();
            q.s.ins("mottos", "Mid", Row.of("Uid", u.i("Uid"), "Content", c, "LikeCount", 0, "IsTop", false, "IsEnabled", true, "IsShare", false, "Type", 1, "Src", "", "_likes", new ArrayList<Integer>()));
            if (first) q.s.points(u, q.s.cfg("systemConfig").i("mottoGain"), "投稿格言");
            return Ret.ok(first ? "投稿成功，获得" + q.s.cfg("systemConfig").i("mottoGain") + "个升学豆" : "投稿成功").ticket(u.i("IntegralCount"));
        });
        on(MH, "MottoLike", q -> {
            Row u = q.me("id");
            Row m = q.s.need("mottos", "Mid", q.i("mid"), "格言不存在");
            List<Integer> likes = likes(m);
            if (likes.contains(u.i("Uid"))) throw new Fail("已经点过赞了");
            likes.add(u.i("Uid"));
            m.add("LikeCount", 1);
            Row author = q.s.user(m.i("Uid"));
            if (author != null && author != u) {
                q.s.notice(author.i("Uid"), u.i("Uid"), "like", 1, m.i("Mid"), u.s("NikeName") + " 赞了你的格言：" + m.s("Content"));
                Object reward = q.s.cfg("mottoLikeRewards").get(String.valueOf(m.i("LikeCount")));
                if (reward != null) q.s.points(author, Row.num(reward).intValue(), "格言获得" + m.i("LikeCount") + "个赞");
            }
            return Ret.ok("点赞成功").count(m.i("LikeCount"));
        });
        on(MH, "GetRecommendMotto", q -> {
            Row rec = pick(q.s, Store.today());
            if (rec == null) throw new Fail("暂无格言");
            Row r = q.s.au(rec);
            if (q.p.containsKey("target"))
                return Ret.ok().obj(Row.of("Mid", r.i("Mid"), "Content", r.s("Content"), "CreateTime", r.s("CreateTime"), "NickName", r.s("NikeName"), "RecMottoImg", dayImage(q.s, Store.today())));
            return Ret.one(r.pick("Mid", "NikeName", "CreateTime", "Content"));
        });
        on(MH, "GetPastMotto", q -> {
            Map<String, List<Row>> days = new LinkedHashMap<String, List<Row>>();
            for (Row m : Store.newest(new ArrayList<Row>(q.s.t("mottos")))) {
                String d = Store.day(m.l("_t"));
                if (m.b("IsEnabled") && d.compareTo(Store.today()) < 0) days.computeIfAbsent(d, k -> new ArrayList<Row>()).add(m);
            }
            List<Row> l = new ArrayList<Row>();
            for (Map.Entry<String, List<Row>> e : days.entrySet()) {
                Row top = q.s.au(pick(q.s, e.getKey()));
                l.add(top.pick("Mid", "Content", "CreateTime", "NikeName").with("Src", dayImage(q.s, e.getKey()),
                        "Today", Row.of("Avator", top.s("Avator"), "NikeName", top.s("NikeName"), "Count", e.getValue().size())));
            }
            return Ret.page(l, q);
        });
        on(MH, "GetMyMotto", q -> {
            Row u = q.me();
            return Ret.page(Store.newest(q.s.sel("mottos", m -> m.i("Uid") == u.i("Uid"))), q);
        });
        on(MH, "UpdateMotto", q -> {
            Row u = q.me();
            Row m = q.s.need("mottos", "Mid", q.i("mid"), "格言不存在");
            if (m.i("Uid") != u.i("Uid")) throw new Fail("只能修改自己的格言");
            String c = q.s("content").trim();
            if (c.isEmpty() || c.length() > q.s.cfg("rules").i("mottoMaxLen")) throw new Fail("字数不符合要求！");
            AskApi.censor(q.s, c);
            m.put("Content", c);
            return Ret.ok("修改成功！");
        });
        on(MH, "GetMottoImg", q -> {
            String day = q.has("date") ? Store.day(Store.parse(q.s("date"))) : Store.today();
            List<Row> l = q.s.sel("mottoImgs", r -> r.s("Time").startsWith(day));
            if (l.isEmpty() && !q.s.t("mottoImgs").isEmpty()) l.add(rotate(q.s.t("mottoImgs"), day).copy().with("Time", day));
            return Ret.list(l);
        });

        // ---- wallpapers and share backgrounds ----
        on(MH, "GetWallpaper", q -> {
            List<Row> l = q.s.sel("wallpapers", w -> w.s("Kind").equals("wall"));
            if (l.isEmpty()) throw new Fail("暂无壁纸");
            return Ret.one(Row.of("Src", rotate(l, Store.today()).s("Src")));
        });
        on(MH, "GetWallpaperList", q -> Ret.list(q.s.sel("wallpapers", w -> w.s("Kind").equals("wall"))));
        on(MH, "GetWidgetWallpaperList", q -> Ret.list(q.s.sel("wallpapers", w -> w.s("Kind").equals("widget"))));
        on(MH, "GetMottoShareImgList", q -> Ret.list(q.s.sel("wallpapers", w -> w.s("Kind").equals("share"))));
        on(UsersApi.U, "GetShareBg", q -> {
            int type = q.has("type") ? q.i("type") : 1, app = q.i("appType");
            return Ret.page(q.s.sel("videos", v -> v.i("Type") == type && (app <= 0 || v.i("AppType") == 0 || v.i("AppType") == app)), q);
        });
    }

    @SuppressWarnings("unchecked")
    static List<Integer> likes(Row r) {
        Object l = r.get("_likes");
        if (!(l instanceof List)) r.put("_likes", l = new ArrayList<Integer>());
        return (List<Integer>) l;
    }

    private static List<Row> ofDay(Store s, String day) {
        return s.sel("mottos", m -> m.b("IsEnabled") && Store.day(m.l("_t")).equals(day));
    }

    /** The day's recommended motto: its most liked one, else an earlier motto in rotation. */
    static Row pick(Store s, String day) {
        Row best = null;
        for (Row m : ofDay(s, day)) if (best == null || m.i("LikeCount") > best.i("LikeCount")) best = m;
        if (best != null) return best;
        List<Row> earlier = s.sel("mottos", m -> m.b("IsEnabled") && Store.day(m.l("_t")).compareTo(day) < 0);
        return earlier.isEmpty() ? null : rotate(earlier, day);
    }

    /** Item of a day list as the viewer sees it. */
    private static Row item(Store s, Row m, int viewer) {
        return s.au(m).pick("Mid", "Uid", "Content", "CreateTime", "NikeName", "Avator", "IsTop", "LikeCount", "Src", "Type").with("IsLike", likes(m).contains(viewer));
    }

    /** Deterministic pick of the day from a list. */
    static Row rotate(List<Row> l, String day) {
        long n = Store.parse(day) / 86400000L;
        return l.get((int) (Math.abs(n) % l.size()));
    }

    private static String dayImage(Store s, String day) {
        List<Row> l = s.sel("wallpapers", w -> w.s("Kind").equals("share"));
        return l.isEmpty() ? "" : rotate(l, day).s("Src");
    }
}
