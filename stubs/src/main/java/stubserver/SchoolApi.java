// Stand-in for the app's own backend (test replacement server): universities (ideal schools, search, details, majors,
// score lines, admission probability) and the user's exam scores.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.on;

final class SchoolApi {
    static final String I = "Ajax/IdealSchoolHandler.ashx", SC = "Ajax/UserScoreHandler.ashx";

    static void reg() {
        on(I, "GetMySchool", q -> {
            int uid = q.me().i("Uid");
            List<Row> mine = new ArrayList<Row>(), other = new ArrayList<Row>();
            List<Integer> ids = new ArrayList<Integer>();
            for (Row i : q.s.sel("ideals", i -> i.i("Uid") == uid)) {
                ids.add(i.i("School_ID"));
                mine.add(school(q.s, i.i("School_ID"), uid).with("ID", i.i("ID"), "Uid", uid, "School_ID", i.i("School_ID"), "CreateTime", i.s("CreateTime")));
            }
            String prov = q.s.user(uid).s("Province");
            List<Row> rest = q.s.sel("schools", s -> !ids.contains(s.i("id")));
            rest.sort(Comparator.comparing((Row s) -> !prov.isEmpty() && s.s("Province").equals(prov) ? 0 : 1));
            for (Row s : rest.subList(0, Math.min(rest.size(), q.s.cfg("rules").i("suggestSchools")))) other.add(school(q.s, s.i("id"), uid).with("ID", 0, "Uid", uid, "School_ID", s.i("id")));
            return Ret.ok().data(Arrays.asList(mine, other)).count(mine.size());
        });
        on(I, "SetIdealSchool", q -> {
            int uid = q.me().i("Uid");
            Row s = q.s.need("schools", "id", q.i("shid"), "学校不存在");
            if (q.s.t("ideals").removeIf(i -> i.i("Uid") == uid && i.i("School_ID") == s.i("id"))) return Ret.ok("已取消理想大学").code(2);
            if (q.s.sel("ideals", i -> i.i("Uid") == uid).size() >= q.s.cfg("rules").i("maxIdealSchools"))
                throw new Fail("最多设置" + q.s.cfg("rules").i("maxIdealSchools") + "所理想大学");
            q.s.ins("ideals", "ID", Row.of("Uid", uid, "School_ID", s.i("id"), "SchoolName", s.s("SchoolName")));
            return Ret.ok("已设为理想大学");
        });
        on(I, "GetDetailSchool", q -> {
            List<String> degrees = q.has("degree") ? Arrays.asList(q.s("degree").split(";")) : null;
            return search(q, s -> (!q.has("province") || s.s("Province").contains(q.s("province"))) && (!q.has("type") || s.s("Type").equals(q.s("type")))
                    && (!q.has("level") || Arrays.asList(s.s("Levels").split("[;,、 ]")).contains(q.s("level")))
                    && (degrees == null || degrees.contains(s.s("Degree"))));
        });
        on(I, "GetVagueSchool", q -> search(q, s -> s.s("SchoolName").contains(q.s("schoolname").trim())));
        on(I, "IdealSchoolAims", q -> {
            int viewer = q.uid("__viewer");
            List<Integer> users = fans(q.s, q.i("shid"));
            List<Row> gs = Store.newest(q.s.sel("goals", g -> users.contains(g.i("Uid"))));
            List<Row> out = new ArrayList<Row>();
            for (Row g : q.page(gs)) out.add(GoalApi.mainItem(q.s, g, viewer));
            return Ret.ok().data(out).count(gs.size());
        });
        on(I, "IdealSchoolHotQA", q -> AskApi.list(q, r -> r.b("IsSchool"), Comparator.comparing((Row r) -> -(r.i("Likes") + 2 * r.i("QANum")))));
        on(I, "IdealSchoolUser", q -> {
            List<Row> l = new ArrayList<Row>();
            for (int u : fans(q.s, q.i("shid"))) l.add(q.s.pub(u));
            return Ret.page(l, q);
        });
        on("api/SchoolInfoHandler.ashx", "", q -> {
            Row s = q.s.need("schools", "SchoolCode", q.any("SchoolCode", "schcode", "code"), "学校不存在");
            if (q.i("type") == 3) return Ret.list(q.s.sel("majors", m -> m.s("SchoolCode").equals(s.s("SchoolCode"))));
            if (q.i("type") == 4) return Ret.list(lines(q.s, s, q.s("Province"), q.s("wenli")));
            return Ret.one(s);
        });
        on("api/MajorInfoHandler.ashx", "", q -> Ret.one(q.s.need("majors", "major_id", q.i("major_id"), "专业不存在")));
        on("api/VolunteerHandler.ashx", "", q -> {
            Row s = q.s.need("schools", "SchoolCode", q.s("SchoolCode"), "学校不存在");
            List<Row> ls = lines(q.s, s, q.s("Province"), q.s("wenli"));
            if (ls.isEmpty()) throw new Fail("暂无该校在" + q.s("Province") + "的录取数据");
            Row l = ls.get(0);
            int score = q.i("Score"), min = l.i("min"), avg = Math.max(l.i("avg"), min + 1);
            int p = score >= avg ? Math.min(99, 60 + (score - avg) * 2) : score >= min ? 20 + 40 * (score - min) / (avg - min) : Math.max(1, 20 - (min - score));
            return Ret.one(Row.of("SchoolName", s.s("SchoolName"), "batch_line", l.s("batch") + " " + l.s("Year") + "年最低分" + min, "Probability", p));
        });
        on("Ajax/TestHandler.ashx", "LessTestPerIntegral", q -> {
            Row u = q.me();
            double price = Row.num(q.s.cfg("prices").get("ProbabilityPrice")).doubleValue();
            if (u.i("Type") != q.s.cfg("rules").i("vipType")) {
                if ("1".equals(q.s("type"))) q.s.points(u, -(int) Math.round(price * ShopApi.pointPer(q.s)), "录取概率测试");
                else q.s.money(u, -price, "录取概率测试");
            }
            String t = u.i("Uid") == Row.num(q.s.sessions.get(q.ticket)).intValue() ? q.ticket : q.s.login(u.i("Uid"));
            return Ret.one(q.s.userInfo(u)).msg("扣费成功").ticket(t);
        });

        // ---- scores ----
        on(SC, "AddExamDate", q -> saveExam(q, null));
        on(SC, "UpdateExamDate", q -> saveExam(q, exam(q)));
        on(SC, "DelExamDate", q -> {
            Row e = exam(q);
            q.s.t("exams").remove(e);
            q.s.t("subScores").removeIf(x -> x.i("Eid") == e.i("Eid"));
            return Ret.ok("删除成功");
        });
        on(SC, "GetOldExamScore", q -> {
            int uid = q.me().i("Uid");
            List<Row> l = new ArrayList<Row>();
            for (Row e : exams(q.s, uid, 2)) {
                List<Row> subs = subs(q.s, e);
                int sum = 0;
                for (Row x : subs) sum += x.i("Score");
                l.add(e.pick("Eid", "Uid", "Type", "ExamName", "Grade", "ExamDate", "ExamRank").with("sum", sum, "sub_score", subs));
            }
            return Ret.list(l);
        });
        on(SC, "GetNewExamScore", q -> {
            int uid = q.me().i("Uid");
            List<Row> ideal = exams(q.s, uid, 1), done = exams(q.s, uid, 2);
            List<Row> l = new ArrayList<Row>();
            if (ideal.isEmpty()) return Ret.list(l);
            l.add(Row.of("new_exam", ideal.get(0), "score", subs(q.s, ideal.get(0))));
            if (!done.isEmpty()) l.add(Row.of("past_exam", done.get(0), "score", subs(q.s, done.get(0))));
            return Ret.list(l);
        });
    }

    private static Row school(Store s, int id, int uid) {
        Row r = s.need("schools", "id", id, "学校不存在").pick("id", "SchoolCode", "SchoolName", "SchoolBadge", "Type", "Degree", "Levels", "Dependency");
        return r.with("IsIdeal", !s.sel("ideals", i -> i.i("Uid") == uid && i.i("School_ID") == id).isEmpty());
    }

    private static Ret search(Req q, Predicate<Row> p) {
        int uid = q.uid();
        List<Row> l = new ArrayList<Row>();
        for (Row s : q.s.sel("schools", p)) l.add(school(q.s, s.i("id"), uid));
        return Ret.page(l, q);
    }

    private static List<Integer> fans(Store s, int shid) {
        List<Integer> l = new ArrayList<Integer>();
        for (Row i : s.t("ideals")) if (i.i("School_ID") == shid) l.add(i.i("Uid"));
        return l;
    }

    /** Score lines of a school, newest year first; province/wenli filter when given. */
    private static List<Row> lines(Store s, Row school, String prov, String wenli) {
        List<Row> l = s.sel("scoreLines", x -> x.s("SchoolCode").equals(school.s("SchoolCode")) && (prov.isEmpty() || prov.contains(x.s("Province")) || x.s("Province").contains(prov))
                && (wenli.isEmpty() || x.s("wenli").equals(wenli)));
        l.sort((a, b) -> b.s("Year").compareTo(a.s("Year")));
        return l;
    }

    private static Row exam(Req q) {
        Row e = q.s.need("exams", "Eid", q.i("eid"), "成绩不存在");
        if (e.i("Uid") != q.me().i("Uid")) throw new Fail("成绩不存在");
        return e;
    }

    private static List<Row> exams(Store s, int uid, int type) {
        List<Row> l = s.sel("exams", e -> e.i("Uid") == uid && e.i("Type") == type);
        l.sort((a, b) -> b.s("ExamDate").compareTo(a.s("ExamDate")) != 0 ? b.s("ExamDate").compareTo(a.s("ExamDate")) : b.i("Eid") - a.i("Eid"));
        return l;
    }

    private static List<Row> subs(Store s, Row e) { return s.sel("subScores", x -> x.i("Eid") == e.i("Eid")); }

    private static Ret saveExam(Req q, Row e) {
        Row u = q.me();
        int type = q.i("type") == 1 ? 1 : 2;
        List<Row> subs = new ArrayList<Row>();
        try {
            for (JsonElement x : new JsonParser().parse(q.s("subscore")).getAsJsonArray())
                subs.add(Row.of("SubName", x.getAsJsonObject().get("SubName").getAsString(), "Score", x.getAsJsonObject().get("Score").getAsString()));
        } catch (Exception ex) {
            throw new Fail("科目成绩格式不正确");
        }
        if (subs.isEmpty()) throw new Fail("至少有1门科目！");
        if (type == 2 && q.s("examname").trim().isEmpty()) throw new Fail("请输入考试名称！");
        long date = Store.parse(q.s("examdate"));
        if (type == 2 && date < 0) throw new Fail("请输入正确的考试时间！");
        if (e == null && type == 1 && !exams(q.s, u.i("Uid"), 1).isEmpty()) e = exams(q.s, u.i("Uid"), 1).get(0);
        if (e == null) e = q.s.ins("exams", "Eid", Row.of("Uid", u.i("Uid"), "IsEnabled", true));
        e.with("Type", type, "ExamName", type == 1 && q.s("examname").trim().isEmpty() ? "理想成绩" : q.s("examname").trim(), "Grade", q.s("grade"),
                "ExamDate", Store.fmt("yyyy-MM-dd'T'00:00:00", date < 0 ? System.currentTimeMillis() : date), "ExamRank", q.s("rank"));
        int eid = e.i("Eid");
        q.s.t("subScores").removeIf(x -> x.i("Eid") == eid);
        for (Row x : subs) q.s.ins("subScores", "Sid", x.with("Eid", eid));
        return Ret.ok("保存成功");
    }
}
