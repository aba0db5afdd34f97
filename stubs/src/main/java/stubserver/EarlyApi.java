// Stand-in for the app's own backend (test replacement server): early-rise check-ins (DaKa), day records (plan, diary,
// mood), the check-in ranking, and study plans.
package stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.on;

final class EarlyApi {
    static final String E = "Ajax/EarlySignHandler.ashx", P = "Ajax/PlanAimsHandler.ashx";

    static void reg() {
        on(E, "GetSignNotes", q -> {
            Row u = q.me("id");
            List<Row> punches = Store.newest(q.s.sel("days", d -> d.i("Uid") == u.i("Uid") && d.l("_t") > 0));
            List<Row> list = new ArrayList<Row>();
            for (Row d : q.page(punches)) list.add(Row.of("CreateTime", Store.sp(d.l("_t")), "Rank", d.i("Rank")));
            Row today = day(q.s, u.i("Uid"), Store.today(), false);
            boolean done = today != null && today.l("_t") > 0;
            Row info = Row.of("NikeName", u.s("NikeName"), "Avator", u.s("Avator"), "time", done ? Store.sp(today.l("_t")) : "", "rank", done ? today.s("Rank") : "未打卡");
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String week = Store.day(c.getTimeInMillis()), month = Store.today().substring(0, 7);
            int streak = 0;
            for (long t = System.currentTimeMillis() - (done ? 0 : 86400000L); ; t -= 86400000L) {
                Row d = day(q.s, u.i("Uid"), Store.day(t), false);
                if (d == null || d.l("_t") <= 0) break;
                streak++;
            }
            int bz = 0, by = 0;
            for (Row d : punches) {
                if (d.s("TodayTime").compareTo(week) >= 0) bz++;
                if (d.s("TodayTime").startsWith(month)) by++;
            }
            Row punch = Row.of("bzdaka", bz, "lxdaka", streak, "bydaka", by, "ljdaka", punches.size());
            return Ret.one(Row.of("List", list, "Info", info, "Punch", punch)).count(punches.size());
        });
        on(E, "PutPunch", q -> {
            Row u = q.me("id");
            long t = Store.parse(q.s("today"));
            String date = t < 0 ? Store.today() : Store.day(t);
            Row d = day(q.s, u.i("Uid"), date, true);
            if (d.l("_t") > 0) throw new Fail("今天已经打过卡了");
            int rank = q.s.sel("days", x -> x.s("TodayTime").equals(date) && x.l("_t") > 0).size() + 1;
            long now = System.currentTimeMillis();
            d.with("_t", now, "CreateTime", Store.sp(now), "Rank", rank);
            int gain = q.s.cfg("systemConfig").i("earlyGain");
            q.s.points(u, gain, "早起打卡");
            return Ret.ok("打卡成功，今天第" + rank + "名，获得" + gain + "个升学豆").ticket(u.i("IntegralCount")).count(rank);
        });
        on(E, "GetSignStatu", q -> {
            Row u = q.me("id");
            long t = Store.parse(q.s("yearMonth"));
            String month = Store.day(t < 0 ? System.currentTimeMillis() : t).substring(0, 7);
            List<Row> l = new ArrayList<Row>();
            for (Row d : q.s.sel("days", x -> x.i("Uid") == u.i("Uid") && x.s("TodayTime").startsWith(month))) l.add(item(q.s, d));
            l.sort((a, b) -> a.s("TodayTime").compareTo(b.s("TodayTime")));
            return Ret.list(l);
        });
        on(E, "GetSignPlan", q -> {
            Row u = q.me("id");
            long t = Store.parse(q.s("date"));
            String date = Store.day(t < 0 ? System.currentTimeMillis() : t);
            Row d = day(q.s, u.i("Uid"), date, false);
            return Ret.one(item(q.s, d != null ? d : blank(u.i("Uid"), date)));
        });
        on(E, "UpdateSign", q -> {
            Row u = q.me("id");
            long t = Store.parse(q.s("today"));
            String date = t < 0 ? Store.today() : Store.day(t);
            Row d = day(q.s, u.i("Uid"), date, true);
            if (q.p.containsKey("plantoday")) d.put("PlanToday", q.s("PlanToday"));
            if (q.p.containsKey("diary")) d.put("Diary", q.s("Diary"));
            if (q.i("mood") > 0) d.put("Mood", q.i("mood"));
            if (q.i("State") > 0) d.put("State", q.i("State"));
            return Ret.one(item(q.s, d)).msg("保存成功");
        });
        on(E, "GetRank", q -> {
            int viewer = q.uid("id");
            List<Row> l = new ArrayList<Row>(); // type 1 today, 2 this week, 3 this month
            if (q.i("type") == 2 || q.i("type") == 3) {
                Calendar c = Calendar.getInstance();
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                String week = q.i("type") == 3 ? Store.today().substring(0, 8) + "01" : Store.day(c.getTimeInMillis());
                Map<Integer, List<Row>> by = new LinkedHashMap<Integer, List<Row>>();
                for (Row d : q.s.sel("days", x -> x.l("_t") > 0 && x.s("TodayTime").compareTo(week) >= 0)) by.computeIfAbsent(d.i("Uid"), k -> new ArrayList<Row>()).add(d);
                List<List<Row>> users = new ArrayList<List<Row>>(by.values());
                users.sort((a, b) -> b.size() != a.size() ? b.size() - a.size() : Double.compare(avgClock(a), avgClock(b)));
                for (List<Row> ds : users) l.add(Store.newest(ds).get(0).copy().with("Rank", l.size() + 1, "_week", ds.size()));
            } else {
                for (Row d : q.s.sel("days", x -> x.l("_t") > 0 && x.s("TodayTime").equals(Store.today()))) l.add(d);
                l.sort((a, b) -> a.i("Rank") - b.i("Rank"));
            }
            List<Row> out = new ArrayList<Row>();
            for (Row d : q.page(l))
                out.add(q.s.au(d).pick("Rank", "Eid", "Uid", "LikeNum", "NikeName", "Avator", "Type").with("CreateTime", Store.sp(d.l("_t")), "IsLike", MottoApi.likes(d).contains(viewer)));
            return Ret.ok().data(out).count(l.size());
        });
        on(E, "GetMyRank", q -> {
            Row u = q.me("id");
            Row d = day(q.s, u.i("Uid"), Store.today(), false);
            boolean done = d != null && d.l("_t") > 0;
            return Ret.one(Row.of("Rank", done ? d.s("Rank") : "未打卡", "CreateTime", done ? Store.sp(d.l("_t")) : ""));
        });
        on(E, "RankLike", q -> {
            Row u = q.me("Uid");
            Row d = q.s.need("days", "Eid", q.i("Eid"), "打卡记录不存在");
            List<Integer> likes = MottoApi.likes(d);
            if (likes.contains(u.i("Uid"))) throw new Fail("已经赞过了");
            likes.add(u.i("Uid"));
            d.add("LikeNum", 1);
            if (d.i("Uid") != u.i("Uid")) q.s.notice(d.i("Uid"), u.i("Uid"), "like", 1, d.i("Eid"), u.s("NikeName") + " 赞了你的早起打卡");
            return Ret.ok("点赞成功").count(d.i("LikeNum"));
        });

        // ---- plans ----
        on(P, "GetPlanAims", q -> {
            int owner = q.uid();
            long t = Store.parse(q.s("nowdate"));
            String date = Store.day(t < 0 ? System.currentTimeMillis() : t);
            return Ret.page(q.s.sel("plans", p -> p.i("Uid") == owner && !p.b("IsEnd")
                    && (p.b("IsRepeat") ? p.s("PlanDate").substring(0, 10).compareTo(date) <= 0 : p.s("PlanDate").startsWith(date))), q);
        });
        on(P, "GetHistoryPlanAims", q -> {
            int owner = q.uid();
            return Ret.page(Store.newest(q.s.sel("plans", p -> p.i("Uid") == owner)), q);
        });
        on(P, "GetPlanAimsWithId", q -> Ret.one(plan(q, false)));
        on(P, "AddPlanAims", q -> {
            Row u = q.me();
            if (q.s("aimsname").trim().isEmpty()) throw new Fail("请输入计划名称");
            addPlan(q.s, u.i("Uid"), q.i("classid"), q.s("aimsname").trim(), q.s("plandate"), q.s("plancontent"), q.b("isrepeat"), q.b("ispublic"), q.i("aimsid"), null);
            return Ret.ok("添加成功");
        });
        on(P, "UpdatePlanAims", q -> {
            Row p = plan(q, true);
            if (q.b("isnew")) {
                p.put("IsEnd", true);
                p = addPlan(q.s, p.i("Uid"), p.i("ClassId"), p.s("AimsName"), p.s("PlanDate"), p.s("PlanContent"), p.b("IsRepeat"), p.b("IsPublic"), 0, p);
            }
            if (q.has("title")) p.put("AimsName", q.s("title").trim());
            if (q.has("plandate")) p.put("PlanDate", planDate(q.s("plandate")));
            if (q.p.containsKey("plancontent")) p.put("PlanContent", q.s("plancontent"));
            if (q.has("isrepeat")) p.put("IsRepeat", q.b("isrepeat"));
            if (q.has("ispublic")) p.put("IsPublic", q.b("ispublic"));
            return Ret.ok("修改成功").ticket(p.i("Pid"));
        });
        on(P, "EndPlanAims", q -> {
            plan(q, true).put("IsEnd", true);
            return Ret.ok("计划已结束");
        });
        on(P, "ImplementPlan", q -> {
            Row p = plan(q, true);
            if (p.i("AimsId") > 0 && GoalApi.running(q.s, p.i("AimsId"))) throw new Fail("该计划已有进行中的目标");
            Row g = GoalApi.create(q, q.b("isGold") ? 2 : 1, q.has("title") ? q.s("title") : p.s("AimsName"));
            g.with("Pid", p.i("Pid"), "ClassId", p.i("ClassId"));
            p.put("AimsId", g.i("Aid"));
            return GoalApi.created(q, g);
        });
        on(P, "ImplementClassPlan", q -> {
            Row g = GoalApi.create(q, 1, q.s("title"));
            g.put("ClassId", q.i("classid"));
            for (Row p : q.s.t("plans")) if (p.i("Uid") == g.i("Uid") && p.i("ClassId") == q.i("classid") && !p.b("IsEnd")) p.put("AimsId", g.i("Aid"));
            return GoalApi.created(q, g);
        });
        on(P, "UpdateStudySummary", q -> {
            Row u = q.me();
            List<Row> l = q.s.sel("plans", p -> p.i("Uid") == u.i("Uid") && p.i("ClassId") == q.i("classid") && (!q.has("stagename") || q.s("stagename").equals(p.s("StageName"))));
            if (l.isEmpty()) throw new Fail("请先购买该学习计划");
            for (Row p : l) p.put("StudySummary", q.s("studysummary"));
            return Ret.ok("保存成功");
        });
    }

    /** The user's record of a date, created blank when asked to. */
    static Row day(Store s, int uid, String date, boolean create) {
        for (Row d : s.t("days")) if (d.i("Uid") == uid && d.s("TodayTime").equals(date)) return d;
        return create ? s.ins("days", "Eid", blank(uid, date)) : null;
    }

    private static Row blank(int uid, String date) {
        return Row.of("Uid", uid, "TodayTime", date, "_t", 0L, "CreateTime", "", "Rank", 0, "PlanToday", "", "Diary", "", "Mood", 0, "State", 0, "LikeNum", 0);
    }

    /** A day record with the day's content (pictures, texts, song) of the seed. */
    private static Row item(Store s, Row d) {
        Row r = d.copy();
        List<Row> content = s.t("dailyContent");
        if (!content.isEmpty()) {
            Row c = MottoApi.rotate(content, d.s("TodayTime"));
            for (String k : new String[]{"Src", "Source", "Src1", "Src2", "Src3", "Src4", "Text1", "Text2", "Text3", "SongName"}) r.put(k, c.s(k));
            r.put("SongSrc", c.s("SongSrc").startsWith("http") ? c.s("SongSrc") : s.base + c.s("SongSrc"));
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Math.max(0, Store.parse(d.s("TodayTime"))));
        r.put("day", cal.get(Calendar.DAY_OF_MONTH));
        return r;
    }

    private static double avgClock(List<Row> ds) {
        double sum = 0;
        for (Row d : ds) sum += (d.l("_t") - Store.parse(d.s("TodayTime")));
        return sum / ds.size();
    }

    private static Row plan(Req q, boolean own) {
        Row p = q.s.need("plans", "Pid", q.i("pid"), "计划不存在");
        if (own && p.i("Uid") != q.me().i("Uid")) throw new Fail("只能修改自己的计划");
        return p;
    }

    private static String planDate(String s) {
        long t = Store.parse(s);
        return Store.iso(t < 0 ? System.currentTimeMillis() : t);
    }

    static Row addPlan(Store s, int uid, int classId, String name, String date, String content, boolean repeat, boolean pub, int aimsId, Row from) {
        Row p = from == null ? new Row() : from.copy();
        p.remove("_t");
        p.remove("CreateTime");
        p.with("Uid", uid, "ClassId", classId, "AimsName", name, "PlanDate", planDate(date), "PlanContent", content, "IsRepeat", repeat, "IsPublic", pub,
                "AimsId", aimsId, "IsEnd", false, "IsEnabled", true);
        for (String k : new String[]{"StageName", "PlanImportant", "StudyDemand", "StudyWay", "StudyMaterial", "ExpectedResult", "StageOne", "StageTwo", "StudySummary"})
            if (p.get(k) == null) p.put(k, "");
        return s.ins("plans", "Pid", p);
    }
}
