// Stand-in for the app's own backend (test replacement server): goals (Aims) with stakes, daily signs, comments, likes,
// onlookers, reports, settlement of stakes when a goal succeeds or fails.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.StubServer.on;

final class GoalApi {
    static final String AH = "Ajax/Aims/AimsHandler.ashx";

    static void reg() {
        on(AH, "Create", q -> created(q, create(q, q.i("integral") > 0 ? 1 : 0, q.s("title"))));
        on(AH, "Target", q -> created(q, create(q, 1, q.s("title"))));
        on(AH, "TargetToBalance", q -> created(q, create(q, 2, q.s("title"))));
        on(AH, "MyTarget", q -> {
            int uid = q.me().i("Uid");
            List<Row> l = myGoals(q.s, uid);
            int done = q.s.sel("goals", g -> g.i("State") == 2).size();
            return Ret.page(l, q).ticket(done);
        });
        on(AH, "AimsSign", q -> {
            Row u = q.me();
            Row g = goal(q, q.i("aid"));
            if (g.i("Uid") != u.i("Uid")) throw new Fail("只能为自己的目标签到");
            update(q.s, g);
            if (g.i("State") != 0) throw new Fail("该目标已结束");
            String today = Store.today();
            if (today.compareTo(g.s("_start")) < 0) throw new Fail("目标从" + g.s("_start") + "开始，请到时再签到");
            if (signOf(q.s, g, today) != null) throw new Fail("今天已经签到过了");
            int type = q.i("type") == 2 ? 2 : 1;
            if (type == 1 && q.s("context").trim().isEmpty() && q.s("src").isEmpty()) throw new Fail("请填写签到内容");
            if (type == 2 && rest(q.s, g) + 1 > g.i("sumVacaDay")) throw new Fail("休假天数已用完");
            AskApi.censor(q.s, q.s("context"));
            q.s.ins("signs", "Sid", Row.of("Aid", g.i("Aid"), "Uid", u.i("Uid"), "Type", type, "Content", q.s("context"), "Src", q.s("src"), "SrcMin", q.s("srcmin"),
                    "Motto", q.s("Motto"), "Feel", q.i("Feel"), "IsEnd", q.b("IsEnd"), "_day", today, "Today", dayNo(g, today), "Likes", 0, "_likes", new ArrayList<Integer>()));
            update(q.s, g);
            int signed = signed(q.s, g);
            return Ret.one(Row.of("Onlooks", onlookers(q.s, g).size(), "SignDay", signed, "Title", g.s("Title"))).count(g.i("State") == 2 ? 1 : 0)
                    .msg(g.i("State") == 2 ? "恭喜你完成了目标挑战！" : type == 2 ? "今天休息一下" : "签到成功");
        });
        on(AH, "AimsSignShare", q -> Ret.list(q.s.t("signShareTips")));
        on(AH, "AimsSignShareList", q -> Ret.list(q.s.t("signMottos")));
        on(AH, "RandomAims", q -> {
            List<Row> l = new ArrayList<Row>(q.s.t("hotGoals"));
            Collections.shuffle(l);
            return Ret.list(l.subList(0, Math.min(l.size(), q.s.cfg("rules").i("randomGoals"))));
        });
        on(AH, "AimsOnlook", q -> {
            Row u = q.me();
            Row g = goal(q, q.i("aid"));
            if (g.i("Uid") == u.i("Uid")) throw new Fail("不能围观自己的目标");
            if (onlookers(q.s, g).contains(u.i("Uid"))) throw new Fail("已经在围观了");
            q.s.ins("onlooks", "id", Row.of("Aid", g.i("Aid"), "Uid", u.i("Uid"), "Sid", q.i("sid")));
            q.s.notice(g.i("Uid"), u.i("Uid"), "goal", 2, g.i("Aid"), u.s("NikeName") + " 围观了你的目标「" + g.s("Title") + "」",
                    "_kind", "onlook", "Aid", g.i("Aid"), "Sid", q.i("sid"), "Title", g.s("Title"), "Today", dayNo(g, Store.today()));
            return Ret.ok("围观成功");
        });
        on(AH, "CancelAimsOnlook", q -> {
            int uid = q.me().i("Uid");
            if (!q.s.t("onlooks").removeIf(o -> o.i("Aid") == q.i("aid") && o.i("Uid") == uid)) throw new Fail("你没有围观该目标");
            return Ret.ok("已取消围观");
        });
        on(AH, "DelAims", q -> {
            Row u = q.me();
            Row g = goal(q, q.i("aid"));
            if (g.i("Uid") != u.i("Uid")) throw new Fail("只能删除自己的目标");
            update(q.s, g);
            if (g.i("State") == 0) throw new Fail("挑战中的目标不能删除");
            q.s.t("goals").remove(g);
            for (String t : new String[]{"signs", "comments", "onlooks"}) q.s.t(t).removeIf(x -> x.i("Aid") == g.i("Aid"));
            return Ret.ok("删除成功");
        });
        on(AH, "AimsSignDetail", q -> {
            Row sign = q.s.need("signs", "Sid", q.i("sid"), "签到不存在");
            Row g = goal(q, sign.i("Aid"));
            int viewer = q.uid();
            List<Row> cs = q.s.sel("comments", c -> c.i("Sid") == sign.i("Sid"));
            List<Row> out = new ArrayList<Row>();
            for (Row c : q.page(cs)) out.add(comment(q.s, c, viewer));
            return Ret.one(signInfo(q.s, g, sign, viewer).with("Commemt", out)).count(cs.size());
        });
        on(AH, "AimsComment", q -> {
            Row u = q.me();
            Row sign = q.s.need("signs", "Sid", q.i("sid"), "签到不存在");
            Row g = goal(q, sign.i("Aid"));
            String text = q.s("context").trim();
            if (text.isEmpty()) throw new Fail("评论内容不能为空");
            AskApi.censor(q.s, text);
            Row to = q.s.find("comments", "Cid", q.i("rcid"));
            Row c = q.s.ins("comments", "Cid", Row.of("Aid", g.i("Aid"), "Sid", sign.i("Sid"), "Uid", u.i("Uid"), "Content", text, "Type", q.i("type"),
                    "RCid", to == null ? 0 : to.i("Cid"), "CUid", to == null ? sign.i("Uid") : to.i("Uid"), "ReplyLikes", 0, "_likes", new ArrayList<Integer>()));
            if (c.i("CUid") != u.i("Uid"))
                q.s.notice(c.i("CUid"), u.i("Uid"), "goal", 2, g.i("Aid"), text, "_kind", "comment", "Aid", g.i("Aid"), "Sid", sign.i("Sid"), "Cid", c.i("Cid"),
                        "Title", g.s("Title"), "Today", sign.i("Today"));
            return Ret.ok("评论成功");
        });
        on(AH, "AimsCommentLike", q -> {
            Row u = q.me();
            boolean onComment = q.i("type") == 1;
            Row r = onComment ? q.s.need("comments", "Cid", q.i("sid"), "评论不存在") : q.s.need("signs", "Sid", q.i("sid"), "签到不存在");
            List<Integer> likes = MottoApi.likes(r);
            if (likes.contains(u.i("Uid"))) throw new Fail("已经赞过了");
            likes.add(u.i("Uid"));
            r.add(onComment ? "ReplyLikes" : "Likes", 1);
            if (r.i("Uid") != u.i("Uid"))
                q.s.notice(r.i("Uid"), u.i("Uid"), "like", 2, r.i("Aid"), u.s("NikeName") + (onComment ? " 赞了你的评论" : " 赞了你的目标签到"), "Aid", r.i("Aid"), "Sid", r.i("Sid"));
            return Ret.ok("点赞成功");
        });
        on(AH, "AimsReport", q -> {
            Row u = q.me();
            if (q.s("reason").trim().isEmpty()) throw new Fail("请填写举报原因");
            q.s.ins("reports", "id", Row.of("Uid", u.i("Uid"), "Kind", q.i("type") == 2 ? "aimsComment" : "aimsSign", "TargetId", q.i("oid"), "Reason", q.s("reason")));
            return Ret.ok("举报成功，我们会尽快处理");
        });
        on(AH, "GetAimsList", q -> {
            int viewer = q.uid(), type = q.i("type");
            List<Row> gs = new ArrayList<Row>();
            for (Row g : q.s.t("goals")) {
                update(q.s, g);
                if (type == 3) {
                    if (onlookers(q.s, g).contains(viewer) && (q.i("isHistory") == 1) == (g.i("State") != 0)) gs.add(g);
                } else if (type != 2 || g.i("State") == 0) gs.add(g);
            }
            if (type == 2) gs.sort((a, b) -> hot(q.s, b) - hot(q.s, a));
            else gs.sort((a, b) -> Long.compare(active(q.s, b), active(q.s, a)));
            List<Row> out = new ArrayList<Row>();
            for (Row g : q.page(gs)) out.add(mainItem(q.s, g, viewer));
            return Ret.ok().data(out).count(gs.size());
        });
        on(AH, "AimsDetail", q -> {
            Row g = goal(q, q.i("aid"));
            update(q.s, g);
            int viewer = q.uid();
            List<Row> signs = new ArrayList<Row>();
            for (Row s : Store.newest(q.s.sel("signs", x -> x.i("Aid") == g.i("Aid"))))
                signs.add(s.pick("Aid", "Sid", "Src", "SrcMin", "Content", "Feel", "Motto", "Today", "Likes").with("SignTime", s.s("CreateTime"), "SignType", s.i("Type"),
                        "isLike", MottoApi.likes(s).contains(viewer), "Comment", comments(q.s, s), "ReplyNum", comments(q.s, s), "State", g.i("State")));
            Row d = q.s.au(g).pick("Uid", "Aid", "challenDay", "Title", "NikeName", "Male", "Grade", "Avator", "Type", "Intro", "Year", "Province", "Proportion", "Integral",
                    "StartTime", "EndTime").with("adhereDay", signed(q.s, g), "isOnLook", onlookers(q.s, g).contains(viewer), "onlookNum", onlookers(q.s, g).size(),
                    "completion", g.i("State") == 2 ? 1 : g.i("State") == -1 ? -1 : 0, "Overage", g.d("Balance"), "signInfo", signs);
            return Ret.one(d);
        });
        on(AH, "GetAimsOnLookUsers", q -> {
            List<Row> l = new ArrayList<Row>();
            for (Row o : Store.newest(q.s.sel("onlooks", x -> x.i("Aid") == q.i("uid")))) l.add(q.s.pub(o.i("Uid")));
            return Ret.page(l, q);
        });
        on(AH, "AimsIntro", q -> {
            Row g = goal(q, q.i("aid"));
            if (g.i("Uid") != q.me().i("Uid")) throw new Fail("只能修改自己的目标");
            AskApi.censor(q.s, q.s("intro"));
            g.put("Intro", q.s("intro"));
            return Ret.ok("保存成功");
        });
        on(AH, "UploadsAimsSrc", q -> {
            q.me();
            String src = UsersApi.upload(q, "aims");
            return Ret.one(Row.of("src", src)).msg("上传成功").with("data", Row.of("src", src));
        });
        on(AH, "AimsIsEnd", q -> {
            Row g = q.s.find("goals", "Aid", q.i("aid"));
            if (g != null) update(q.s, g);
            return g != null && g.i("State") == 0 ? Ret.fail("目标进行中") : Ret.ok("目标已结束");
        });
        on(AH, "AimsOnLookMsg", q -> MsgApi.feed(q, m -> "onlook".equals(m.s("_kind"))));
        on(AH, "AimsCommentMsg", q -> MsgApi.feed(q, m -> "comment".equals(m.s("_kind"))));
        on(UsersApi.U, "GetAimsRewardDetail", q -> MsgApi.feed(q, m -> "reward".equals(m.s("_kind"))));
    }

    private static Row goal(Req q, int aid) { return q.s.need("goals", "Aid", aid, "目标不存在"); }

    /** Creates a goal of the caller; stake 0 none, 1 points ("integral"), 2 money ("balance"). */
    static Row create(Req q, int stake, String title) {
        Row u = q.me();
        title = title.trim();
        int days = q.i("challenDay"), rest = q.i("sumVacaDay"), prop = q.i("proportion");
        if (title.isEmpty()) throw new Fail("请输入目标名称");
        if (days < 1 || rest < 0 || rest >= days) throw new Fail("挑战天数或休假天数不正确");
        if (prop < 0 || prop > 100) throw new Fail("分配比例不正确");
        AskApi.censor(q.s, title + q.s("intro"));
        int points = stake == 1 ? q.i("integral") : 0;
        double money = stake == 2 ? Store.money(q.has("balance") ? q.d("balance") : q.d("integral")) : 0;
        if (points < 0 || money < 0 || (stake == 2 && money <= 0)) throw new Fail("挑战金不正确");
        if (u.i("IntegralCount") < points) throw new Fail("升学豆不足");
        if (u.d("Overage") < money) throw new Fail("余额不足");
        q.s.points(u, -points, "目标挑战金：" + title);
        q.s.money(u, -money, "目标挑战金：" + title);
        long start = System.currentTimeMillis() + (q.has("isSignToday") && q.i("isSignToday") == 0 ? 86400000L : 0);
        return q.s.ins("goals", "Aid", Row.of("Uid", u.i("Uid"), "Title", title, "Intro", q.s("intro"), "challenDay", days, "sumVacaDay", rest, "Integral", points,
                "Balance", money, "Proportion", prop, "_start", Store.day(start), "StartTime", Store.day(start) + "T00:00:00.000",
                "EndTime", Store.day(start + (days - 1) * 86400000L) + "T23:59:59.000", "State", 0, "IsEnd", false, "Pid", 0, "ClassId", 0));
    }

    /** Answer of the create calls: ret_data [GoalSignInfo], ret_ticket points, ret_object balance. */
    static Ret created(Req q, Row g) {
        Row u = q.s.user(g.i("Uid"));
        return Ret.one(signInfo(q.s, g, null, u.i("Uid")).with("Commemt", new ArrayList<Row>())).msg("目标创建成功").ticket(u.i("IntegralCount")).obj(u.d("Overage"));
    }

    static boolean running(Store s, int aid) {
        Row g = s.find("goals", "Aid", aid);
        if (g != null) update(s, g);
        return g != null && g.i("State") == 0;
    }

    static List<Row> myGoals(Store s, int uid) {
        List<Row> l = new ArrayList<Row>();
        List<Row> gs = Store.newest(s.sel("goals", g -> g.i("Uid") == uid));
        for (Row g : gs) update(s, g);
        gs.sort((a, b) -> (a.i("State") == 0 ? 0 : 1) - (b.i("State") == 0 ? 0 : 1));
        String today = Store.today();
        for (Row g : gs) {
            Row sign = signOf(s, g, today);
            int likes = 0;
            for (Row x : s.sel("signs", x -> x.i("Aid") == g.i("Aid"))) likes += x.i("Likes");
            l.add(g.pick("Aid", "Title", "Pid", "ClassId", "challenDay", "Proportion", "Integral", "Balance").with("state", g.i("State") != 0 ? g.i("State") : sign != null ? 1 : 0,
                    "remaning", signed(s, g), "remaDay", Math.max(0, g.i("challenDay") - g.i("sumVacaDay") - signed(s, g)), "likeNum", likes,
                    "likeNumToday", sign == null ? 0 : sign.i("Likes"), "onlookNum", onlookers(s, g).size(),
                    "onlookNumToday", s.sel("onlooks", o -> o.i("Aid") == g.i("Aid") && Store.day(o.l("_t")).equals(today)).size()));
        }
        return l;
    }

    /** GoalMainItem: the goal with its latest sign, as the viewer sees it. */
    static Row mainItem(Store s, Row g, int viewer) {
        List<Row> signs = Store.newest(s.sel("signs", x -> x.i("Aid") == g.i("Aid")));
        Row last = signs.isEmpty() ? Row.of("Sid", 0, "Content", g.s("Intro"), "Src", "", "SrcMin", "", "Likes", 0, "CreateTime", g.s("CreateTime")) : signs.get(0);
        return s.au(g).pick("Aid", "Uid", "Title", "Avator", "Type", "Grade", "Male", "NikeName", "Year", "Province").with("Sid", last.i("Sid"), "Today", dayNo(g, Store.today()),
                "Src", last.s("Src"), "SrcMin", last.s("SrcMin"), "Content", last.s("Content"), "State", g.i("State"), "Comment", s.sel("comments", c -> c.i("Aid") == g.i("Aid")).size(),
                "Onlook", onlookers(s, g).size(), "Likes", last.i("Likes"), "SignTime", last.s("CreateTime"), "isLike", MottoApi.likes(last).contains(viewer),
                "isOnLook", onlookers(s, g).contains(viewer), "IsEnd", g.i("State") != 0);
    }

    private static Row signInfo(Store s, Row g, Row sign, int viewer) {
        Row r = s.au(g).pick("Aid", "Uid", "Avator", "Grade", "Male", "NikeName", "Title", "Type", "Year", "Province", "Integral", "Proportion");
        r.with("SignNum", signed(s, g), "ChallenDay", g.i("challenDay"), "Overage", (int) g.d("Balance"), "IsEnd", g.i("State") != 0, "isOnLook", onlookers(s, g).contains(viewer),
                "Sid", 0, "Content", g.s("Intro"), "Motto", "", "Likes", 0, "SignTime", "", "Src", "", "SrcMin", "", "Today", dayNo(g, Store.today()), "IsLike", false, "Feel", 0,
                "CommentNum", 0);
        if (sign != null)
            r.with("Sid", sign.i("Sid"), "Content", sign.s("Content"), "Motto", sign.s("Motto"), "Likes", sign.i("Likes"), "SignTime", sign.s("CreateTime"), "Src", sign.s("Src"),
                    "SrcMin", sign.s("SrcMin"), "Today", sign.i("Today"), "IsLike", MottoApi.likes(sign).contains(viewer), "Feel", sign.i("Feel"), "CommentNum", comments(s, sign));
        return r;
    }

    private static Row comment(Store s, Row c, int viewer) {
        Row by = s.pub(c.i("Uid"));
        Row to = s.find("comments", "Cid", c.i("RCid"));
        Row r = c.pick("Uid", "Cid", "CUid", "Content", "CreateTime", "Type", "ReplyLikes").with("RNikeName", by.s("NikeName"), "RAvator", by.s("Avator"),
                "RUType", by.i("Type"), "RLike", MottoApi.likes(c).contains(viewer));
        r.put("Comment", to == null ? null : Row.of("NickName", s.pub(to.i("Uid")).s("NikeName"), "Content", to.s("Content")));
        return r;
    }

    private static int comments(Store s, Row sign) { return s.sel("comments", c -> c.i("Sid") == sign.i("Sid")).size(); }

    static List<Integer> onlookers(Store s, Row g) {
        List<Integer> l = new ArrayList<Integer>();
        for (Row o : s.t("onlooks")) if (o.i("Aid") == g.i("Aid")) l.add(o.i("Uid"));
        return l;
    }

    private static Row signOf(Store s, Row g, String day) {
        for (Row x : s.t("signs")) if (x.i("Aid") == g.i("Aid") && x.s("_day").equals(day)) return x;
        return null;
    }

    private static int signed(Store s, Row g) { return s.sel("signs", x -> x.i("Aid") == g.i("Aid") && x.i("Type") == 1).size(); }

    static int dayNo(Row g, String day) { return (int) ((Store.parse(day) - Store.parse(g.s("_start"))) / 86400000L) + 1; }

    /** Rest days used: days before today without a sign, plus a rest sign today. */
    private static int rest(Store s, Row g) {
        String today = Store.today();
        int before = Math.max(0, Math.min(dayNo(g, today) - 1, g.i("challenDay")));
        int signedBefore = s.sel("signs", x -> x.i("Aid") == g.i("Aid") && x.i("Type") == 1 && x.s("_day").compareTo(today) < 0).size();
        Row t = signOf(s, g, today);
        return before - signedBefore + (t != null && t.i("Type") == 2 ? 1 : 0);
    }

    private static int hot(Store s, Row g) {
        int n = onlookers(s, g).size() * 2;
        for (Row x : s.sel("signs", x -> x.i("Aid") == g.i("Aid"))) n += x.i("Likes");
        return n;
    }

    private static long active(Store s, Row g) {
        long t = g.l("_t");
        for (Row x : s.sel("signs", x -> x.i("Aid") == g.i("Aid"))) t = Math.max(t, x.l("_t"));
        return t;
    }

    /** Ends a running goal that has succeeded or failed, and settles its stake once. */
    static void update(Store s, Row g) {
        if (g.i("State") != 0) return;
        boolean won = signed(s, g) >= g.i("challenDay") - g.i("sumVacaDay");
        if (!won && rest(s, g) <= g.i("sumVacaDay")) return;
        g.with("State", won ? 2 : -1, "IsEnd", true);
        Row owner = s.user(g.i("Uid"));
        List<Integer> watchers = onlookers(s, g);
        // success: (100 - Proportion)% back to the owner, Proportion% shared by the onlookers; failure: 60% to the onlookers, the rest kept
        double share = watchers.isEmpty() ? 0 : won ? g.i("Proportion") / 100.0 : 0.6;
        int points = g.i("Integral");
        double money = g.d("Balance");
        int pointsEach = watchers.isEmpty() ? 0 : (int) Math.floor(points * share / watchers.size());
        double moneyEach = watchers.isEmpty() ? 0 : Math.floor(money * share * 100 / watchers.size()) / 100;
        if (owner != null) {
            if (won) {
                s.points(owner, points - pointsEach * watchers.size(), "目标挑战成功：" + g.s("Title"));
                s.money(owner, Store.money(money - moneyEach * watchers.size()), "目标挑战成功：" + g.s("Title"));
            }
            s.notice(owner.i("Uid"), 0, "goal", 2, g.i("Aid"), won ? "恭喜你完成了目标「" + g.s("Title") + "」" : "很遗憾，目标「" + g.s("Title") + "」挑战失败", "Aid", g.i("Aid"), "Title", g.s("Title"));
        }
        for (int w : watchers) {
            Row u = s.user(w);
            if (u == null) continue;
            s.points(u, pointsEach, "围观奖励：" + g.s("Title"));
            s.money(u, moneyEach, "围观奖励：" + g.s("Title"));
            if (pointsEach > 0 || moneyEach > 0)
                s.notice(w, g.i("Uid"), "goal", 2, g.i("Aid"), "围观目标「" + g.s("Title") + "」获得奖励", "_kind", "reward", "Aid", g.i("Aid"), "Title", g.s("Title"), "Balance", moneyEach);
        }
    }
}
