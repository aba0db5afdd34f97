// Stand-in for the app's own backend (test replacement server): questions / study-friend posts, replies, likes, reports,
// tags, picture uploads, and news (articles, banners) with likes and comments.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StubServer.on;

final class AskApi {
    static final String QH = "Ajax/QuestionHandler.ashx", N = "Ajax/NewsHandler.ashx";

    static void reg() {
        on(QH, "GetQuestion", q -> list(q, filter(q), Comparator.comparing((Row r) -> !r.b("isTop")).thenComparing(r -> -r.l("_t"))));
        on(QH, "GetList", q -> list(q, filter(q), q.b("orderByLike") ? Comparator.comparing((Row r) -> -r.i("Likes")).thenComparing(r -> -r.l("_t"))
                : Comparator.comparing((Row r) -> !r.b("isTop")).thenComparing(r -> -r.l("_t"))));
        on(QH, "GetHotList", q -> list(q, filter(q), Comparator.comparing((Row r) -> -(r.i("Likes") + 2 * r.i("QANum"))).thenComparing(r -> -r.l("_t"))));
        on(QH, "GetFollowQuestion", q -> {
            int me = q.uid();
            List<Integer> follow = new ArrayList<Integer>();
            for (Row f : q.s.t("follows")) if (f.i("From") == me) follow.add(f.i("To"));
            return list(q, filter(q).and(r -> follow.contains(r.i("Uid"))), Comparator.comparing((Row r) -> -r.l("_t")));
        });
        on(QH, "MyQuestion", q -> list(q, r -> r.i("Uid") == q.uid(), Comparator.comparing((Row r) -> -r.l("_t"))));
        on(QH, "MyQuestionReply", q -> {
            int uid = q.uid();
            return list(q, r -> !q.s.sel("replies", x -> x.i("qid") == r.i("qid") && x.i("Uid") == uid).isEmpty(), Comparator.comparing((Row r) -> -r.l("_t")));
        });
        on(QH, "GetQuestionTag", q -> {
            List<Row> l = new ArrayList<Row>();
            for (Row t : q.s.t("questionTags"))
                l.add(t.copy().with("Hot", t.i("Hot") + q.s.sel("questions", r -> Arrays.asList(r.s("Tid").split(",")).contains(t.s("Tid"))).size()));
            return Ret.list(l);
        });
        on(QH, "GetQuestionReply", q -> {
            Row qu = question(q);
            int viewer = q.uid();
            List<Row> top = q.s.sel("replies", r -> r.i("qid") == qu.i("qid") && r.i("Rqrid") == 0);
            List<Row> out = new ArrayList<Row>();
            for (Row r : q.page(top)) {
                List<Row> subs = new ArrayList<Row>();
                for (Row x : q.s.sel("replies", x -> x.i("qid") == qu.i("qid") && x.i("Rqrid") != 0 && root(q.s, x) == r.i("qrid"))) subs.add(reply(q.s, x, viewer));
                out.add(Row.of("reply", reply(q.s, r, viewer), "list", subs));
            }
            Row d = item(q.s, qu, viewer);
            d.put("Reply", out);
            qu.add("WatchNum", 1);
            return Ret.one(d).count(top.size());
        });
        on(QH, "AskQuestion", q -> {
            Row u = q.me();
            String text = q.s("question").trim();
            if (text.isEmpty()) throw new Fail("内容不能为空");
            censor(q.s, q.s("title") + text);
            int integral = Math.max(0, q.i("integral"));
            q.s.points(u, -integral, "提问悬赏");
            Row r = q.s.ins("questions", "qid", Row.of("Uid", u.i("Uid"), "Title", q.s("title"), "Question", text, "Topic", q.s("topic"), "Tid", q.s("topicIds"),
                    "Type", q.has("type") ? q.i("type") : 1, "Integral", integral, "IsPublic", q.has("isPublic") ? q.i("isPublic") : 1, "Location", q.s("location"),
                    "Src", q.s("src"), "SrcMin", q.s("srcmin"), "shid", q.i("shid"), "schcode", q.s("schcode"), "IsSchool", q.b("isSchool") || q.i("shid") > 0,
                    "isTop", false, "Likes", 0, "QANum", 0, "WatchNum", 0, "Html", text, "Balance", 0.0, "PayReplyCount", 0, "_likes", new ArrayList<Integer>()));
            r.put("Qid", r.i("qid"));
            String share = q.s.cfg("rules").s("shareTopic");
            if (share.equals(r.s("Topic"))) UsersApi.once(q.s, u, "post", q.s.cfg("systemConfig").i("studyFriendShareGain"), "发布学伴分享");
            return Ret.ok("发布成功").count(u.i("IntegralCount")).obj(r.i("qid"));
        });
        on(QH, "ReplyQuestion", q -> reply(q, 0));
        on(QH, "ReplyUser", q -> reply(q, q.i("qrid")));
        on(QH, "QuestionLike", q -> {
            Row u = q.me();
            Row qu = question(q);
            like(qu, u, "Likes");
            if (qu.i("Uid") != u.i("Uid")) q.s.notice(qu.i("Uid"), u.i("Uid"), "like", kind(q.s, qu), qu.i("qid"), u.s("NikeName") + " 赞了你的" + noun(q.s, qu), "Qid", qu.i("qid"), "Question", qu.s("Question"));
            if (q.s.cfg("rules").s("shareTopic").equals(qu.s("Topic")))
                q.s.ins("postLikes", "id", Row.of("TargetId", qu.i("qid"), "Uid", u.i("Uid"), "SrcUid", qu.i("Uid"), "Title", qu.s("Title").isEmpty() ? qu.s("Question") : qu.s("Title"),
                        "FromUser", u.s("NikeName"), "ToUser", q.s.pub(qu.i("Uid")).s("NikeName")));
            return Ret.ok("点赞成功").count(qu.i("Likes"));
        });
        on(QH, "ReplyLike", q -> {
            Row u = q.me();
            Row r = q.s.need("replies", "qrid", q.i("qrid"), "回答不存在");
            like(r, u, "Likes");
            if (r.i("Uid") != u.i("Uid")) q.s.notice(r.i("Uid"), u.i("Uid"), "like", 3, r.i("qid"), u.s("NikeName") + " 赞了你的回答", "Qid", r.i("qid"), "Qrid", r.i("qrid"));
            return Ret.ok("点赞成功").count(r.i("Likes"));
        });
        on(QH, "DelQuestion", q -> {
            Row u = q.me();
            Row qu = question(q);
            if (qu.i("Uid") != u.i("Uid") && u.i("Type") <= 2) throw new Fail("只能删除自己发布的内容");
            q.s.t("questions").remove(qu);
            q.s.t("replies").removeIf(r -> r.i("qid") == qu.i("qid"));
            return Ret.ok("删除成功");
        });
        on(QH, "DelQuestionReply", q -> {
            Row u = q.me();
            Row r = q.s.need("replies", "qrid", q.i("qrid"), "回答不存在");
            if (r.i("Uid") != u.i("Uid") && u.i("Type") <= 2) throw new Fail("只能删除自己的回答");
            q.s.t("replies").removeIf(x -> x == r || root(q.s, x) == r.i("qrid"));
            Row qu = q.s.find("questions", "qid", r.i("qid"));
            if (qu != null) qu.put("QANum", q.s.sel("replies", x -> x.i("qid") == qu.i("qid")).size());
            return Ret.ok("删除成功");
        });
        on(QH, "QuestionReport", q -> report(q, "question", question(q).i("qid")));
        on(QH, "QuestionReplyReport", q -> report(q, "reply", q.s.need("replies", "qrid", q.i("qrid"), "回答不存在").i("qrid")));
        on(QH, "QuestionReplyMsg", q -> MsgApi.feed(q, m -> "reply".equals(m.s("Cat")) && m.i("Qid") > 0));
        on("ajax/FileUploadHandler.ashx", "", q -> {
            q.me();
            String src = UsersApi.upload(q, "ask");
            return Ret.one(Row.of("src", src)).msg("上传成功").with("data", Row.of("src", src));
        });

        // ---- news ----
        on(N, "GetNews", q -> Ret.page(news(q, n -> (!q.has("pro") || q.i("pro") == 0 || n.i("pro") == q.i("pro")), Comparator.comparing((Row r) -> -r.l("_t"))), q));
        on(N, "GetHot", q -> Ret.page(news(q, n -> true, Comparator.comparing((Row r) -> -(r.i("WatchNum") + 5 * r.i("Likes")))), q));
        on(N, "GetStudyFriendLikeList", q -> Ret.page(Store.newest(new ArrayList<Row>(q.s.t("postLikes"))), q));
        on(N, "Like", q -> {
            Row u = q.me();
            Row n = q.s.need("news", "Nid", q.i("nid"), "文章不存在");
            like(n, u, "Likes");
            return Ret.ok("点赞成功").count(n.i("Likes"));
        });
        on(N, "Reply", q -> {
            Row u = q.me();
            Row n = q.s.need("news", "Nid", q.i("nid"), "文章不存在");
            if (q.s("content").trim().isEmpty()) throw new Fail("留言内容不能为空！");
            censor(q.s, q.s("content"));
            q.s.ins("newsReplies", "id", Row.of("Nid", n.i("Nid"), "Uid", u.i("Uid"), "Content", q.s("content").trim(), "State", 0));
            return Ret.ok("评论正在审核中。");
        });
    }

    /** Refuses text holding a word of the seed's banned list. */
    static void censor(Store s, String text) {
        for (Object w : (List<?>) s.seed.getOrDefault("bannedWords", new ArrayList<Object>()))
            if (text != null && text.contains(String.valueOf(w))) throw new Fail("内容包含违规信息，请修改后再发布");
    }

    private static void like(Row r, Row u, String key) {
        List<Integer> likes = MottoApi.likes(r);
        if (likes.contains(u.i("Uid"))) throw new Fail("已经赞过了");
        likes.add(u.i("Uid"));
        r.add(key, 1);
    }

    /** The question of field qid (owners, and staff with user Type above 2, may delete). */
    private static Row question(Req q) { return q.s.need("questions", "qid", q.i("qid"), "内容不存在或已删除"); }

    /** Message kind of a question: 9 study-friend/campus post, 3 question. */
    private static int kind(Store s, Row qu) { return s.cfg("rules").s("shareTopic").equals(qu.s("Topic")) || "校园生活".equals(qu.s("Topic")) ? 9 : 3; }

    private static String noun(Store s, Row qu) { return kind(s, qu) == 9 ? "动态" : "提问"; }

    /** Filter of the list fields: topic (or a topic group), question text, tid, pro, school questions. */
    private static Predicate<Row> filter(Req q) {
        String topic = q.s("topic"), text = q.s("question"), tid = q.s("tid");
        List<?> group = q.s.cfg("topicGroups").containsKey(topic) ? (List<?>) q.s.cfg("topicGroups").get(topic) : null;
        boolean school = q.b("isSchool");
        return r -> (topic.isEmpty() || topic.equals(r.s("Topic")) || (group != null && group.contains(r.s("Topic"))))
                && (text.isEmpty() || r.s("Title").contains(text) || r.s("Question").contains(text))
                && (tid.isEmpty() || "0".equals(tid) || Arrays.asList(r.s("Tid").split(",")).contains(tid))
                && (q.i("pro") != 1 || r.b("isTop"))
                && (!school || r.b("IsSchool") && (q.i("shid") <= 0 || r.i("shid") == q.i("shid")));
    }

    static Ret list(Req q, Predicate<Row> p, Comparator<Row> order) {
        List<Row> l = q.s.sel("questions", p);
        l.sort(order);
        int viewer = q.uid("__viewer");
        List<Row> out = new ArrayList<Row>();
        for (Row r : q.page(l)) out.add(item(q.s, r, viewer));
        return Ret.ok().data(out).count(l.size());
    }

    /** AskItem as the viewer sees it, with its first replies. */
    static Row item(Store s, Row r, int viewer) {
        Row o = s.au(r).with("uid", r.i("Uid"), "Qid", r.i("qid"), "State", MottoApi.likes(r).contains(viewer) ? 1 : 0);
        List<Row> rs = new ArrayList<Row>();
        for (Row x : s.sel("replies", x -> x.i("qid") == r.i("qid"))) if (rs.size() < 3) rs.add(reply(s, x, viewer));
        o.with("Reply", rs, "QAReply", rs, "QANum", s.sel("replies", x -> x.i("qid") == r.i("qid")).size());
        return o;
    }

    private static Row reply(Store s, Row x, int viewer) {
        Row o = s.au(x).with("State", MottoApi.likes(x).contains(viewer) ? 1 : 0, "LikeId", MottoApi.likes(x).contains(viewer) ? 1 : 0);
        Row to = s.find("replies", "qrid", x.i("Rqrid"));
        o.put("Comment", to == null ? null : Row.of("NickName", s.pub(to.i("Uid")).s("NikeName"), "Content", to.s("Content")));
        return o;
    }

    private static int root(Store s, Row x) {
        Row r = x;
        for (int n = 0; r != null && r.i("Rqrid") != 0 && n < 100; n++) {
            Row up = s.find("replies", "qrid", r.i("Rqrid"));
            if (up == null) break;
            r = up;
        }
        return r.i("qrid");
    }

    private static Ret reply(Req q, int toReply) {
        Row u = q.me();
        Row qu = question(q);
        String text = q.s("content").trim();
        if (text.isEmpty()) throw new Fail("回答内容不能为空");
        censor(q.s, text);
        Row to = toReply > 0 ? q.s.need("replies", "qrid", toReply, "回答不存在") : null;
        Row r = q.s.ins("replies", "qrid", Row.of("qid", qu.i("qid"), "Rqrid", toReply, "Uid", u.i("Uid"), "Content", text, "Likes", 0, "Type", 1, "topic", qu.s("Topic"),
                "Src", q.s("src"), "SrcMin", q.s("srcmin"), "Integral", 0, "_likes", new ArrayList<Integer>()));
        qu.put("QANum", q.s.sel("replies", x -> x.i("qid") == qu.i("qid")).size());
        int target = to != null ? to.i("Uid") : qu.i("Uid");
        if (target != u.i("Uid"))
            q.s.notice(target, u.i("Uid"), "reply", kind(q.s, qu), qu.i("qid"), text, "Qid", qu.i("qid"), "Question", qu.s("Question"), "Qrid", r.i("qrid"));
        return Ret.ok("回复成功");
    }

    private static Ret report(Req q, String kind, int id) {
        Row u = q.me();
        q.s.ins("reports", "id", Row.of("Uid", u.i("Uid"), "Kind", kind, "TargetId", id, "Reason", q.s("content")));
        return Ret.ok("举报成功，我们会尽快处理");
    }

    private static List<Row> news(Req q, Predicate<Row> p, Comparator<Row> order) {
        String cat = q.s("category");
        int app = q.i("appVersion");
        List<Row> l = q.s.sel("news", n -> (cat.isEmpty() || cat.equals(n.s("Category"))) && (app == 0 || n.i("AppVersion") == 0 || n.i("AppVersion") == app) && p.test(n));
        l.sort(order);
        return l;
    }
}
