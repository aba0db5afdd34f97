// Stand-in for the app's own backend (test replacement server): notices (likes, replies, follows, goals, points, balance),
// private chat and the black list.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StubServer.on;

final class MsgApi {
    static final String M = "Ajax/MsgHandler.ashx";
    static final String[] CATS = {"like", "notice", "cash", "point", "reply", "follow", "goal"};

    static void reg() {
        on(UsersApi.SY, "SystemMsg", q -> feed(q, m -> m.i("FromUid") == 0));
        on(M, "GetMainMsg", q -> {
            int uid = q.me().i("Uid");
            List<Row> out = new ArrayList<Row>();
            for (String cat : CATS) {
                List<Row> l = Store.newest(q.s.sel("msgs", m -> m.i("ToUid") == uid && cat.equals(m.s("Cat"))));
                int unread = 0;
                for (Row m : l) if (!m.b("IsRead")) unread++;
                Row data = l.isEmpty() ? Row.of("MsgType", 0, "Type", 0, "CreateTime", "", "FromUid", 0, "NikeName", "", "Avator", "", "TargetId", 0, "Content", "", "IsRead", true, "MsgAction", 0)
                        : l.get(0);
                out.add(Row.of("MsgType", cat, "count", unread, "data", data));
            }
            return Ret.ok().obj(out);
        });
        on(M, "GetMsgList", q -> {
            int uid = q.me().i("Uid");
            List<Row> l = Store.newest(q.s.sel("msgs", m -> m.i("ToUid") == uid && (!q.has("type") || q.s("type").equals(m.s("Cat")))));
            List<Row> page = q.page(l), out = new ArrayList<Row>();
            for (Row m : page) {
                out.add(m.copy());
                m.put("IsRead", true);
            }
            return Ret.ok().data(out).count(l.size());
        });
        on(M, "GetChatList", q -> {
            int me = q.me().i("Uid");
            Map<Integer, List<Row>> by = new LinkedHashMap<Integer, List<Row>>();
            for (Row c : Store.newest(q.s.sel("chats", c -> (c.i("FromUid") == me || c.i("ToUid") == me) && !blocked(q.s, me, c.i("FromUid") == me ? c.i("ToUid") : c.i("FromUid")))))
                by.computeIfAbsent(c.i("FromUid") == me ? c.i("ToUid") : c.i("FromUid"), k -> new ArrayList<Row>()).add(c);
            List<Row> l = new ArrayList<Row>();
            int unreadChats = 0;
            for (Map.Entry<Integer, List<Row>> e : by.entrySet()) {
                int n = 0;
                for (Row c : e.getValue()) if (c.i("ToUid") == me && !c.b("IsRead")) n++;
                unreadChats += n;
                Row p = q.s.pub(e.getKey()), last = e.getValue().get(0);
                l.add(Row.of("FromUid", e.getKey(), "Num", n, "LastTime", last.s("CreateTime"), "Content", last.s("Content"), "NickName", p.s("NikeName"), "Type", p.i("Type"),
                        "Avator", p.s("Avator"), "Male", p.i("Male"), "Province", p.s("Province"), "Grade", p.s("Grade")));
            }
            int unreadReplies = q.s.sel("msgs", m -> m.i("ToUid") == me && "reply".equals(m.s("Cat")) && !m.b("IsRead")).size();
            return Ret.page(l, q).ticket(unreadReplies + unreadChats).obj(unreadChats);
        });
        on(M, "ChatToSb", q -> {
            int me = q.me("toUid").i("Uid"), other = q.i("fromUid");
            Row p = q.s.pub(other);
            List<Row> l = Store.newest(q.s.sel("chats", c -> (c.i("FromUid") == me && c.i("ToUid") == other) || (c.i("FromUid") == other && c.i("ToUid") == me)));
            List<Row> out = new ArrayList<Row>();
            for (Row c : q.page(l)) {
                out.add(c.copy().with("otherPic", p.s("Avator"), "otherNick", p.s("NikeName")));
                if (c.i("ToUid") == me) c.put("IsRead", true);
            }
            return Ret.ok().data(out).count(l.size());
        });
        on(M, "Chat", q -> {
            Row u = q.me("fromUid");
            int to = q.i("toUid");
            if (q.s.user(to) == null) throw new Fail("用户不存在");
            if (to == u.i("Uid")) throw new Fail("不能给自己发消息");
            String text = q.s("content").trim();
            if (text.isEmpty()) throw new Fail("消息不能为空");
            if (blocked(q.s, to, u.i("Uid"))) throw new Fail("对方已将你加入黑名单");
            if (blocked(q.s, u.i("Uid"), to)) throw new Fail("你已将对方加入黑名单");
            AskApi.censor(q.s, text);
            q.s.ins("chats", "Id", Row.of("FromUid", u.i("Uid"), "ToUid", to, "Content", text, "IsEnable", true, "IsRead", false, "Type", 1, "Action", 0, "TargetId", 0));
            return Ret.ok("发送成功");
        });
        on(M, "BlackList", q -> {
            Row u = q.me("fromUid");
            int to = q.i("toUid");
            if (q.s.user(to) == null) throw new Fail("用户不存在");
            q.s.t("blacks").removeIf(b -> b.i("From") == u.i("Uid") && b.i("To") == to);
            if (!q.b("isDel")) return Ret.ok("已移出黑名单");
            q.s.ins("blacks", "id", Row.of("From", u.i("Uid"), "To", to));
            return Ret.ok("已加入黑名单");
        });
        on(M, "IsBlack", q -> {
            boolean b = blocked(q.s, q.uid("fromUid"), q.i("toUid"));
            return Ret.ok(b ? "已拉黑" : "未拉黑").count(b ? 1 : 0);
        });
        on(M, "GetBlackList", q -> {
            int uid = q.me().i("Uid");
            List<Row> l = new ArrayList<Row>();
            for (Row b : Store.newest(q.s.sel("blacks", b -> b.i("From") == uid))) l.add(q.s.pub(b.i("To")));
            return Ret.page(l, q);
        });
    }

    static boolean blocked(Store s, int from, int to) {
        return !s.sel("blacks", b -> b.i("From") == from && b.i("To") == to).isEmpty();
    }

    /** The caller's notices of one feed, newest first; ret_count = those newer than "pretime". */
    static Ret feed(Req q, Predicate<Row> p) {
        int uid = q.me().i("Uid");
        long since = q.has("pretime") ? Store.parse(q.s("pretime")) : 0;
        List<Row> l = Store.newest(q.s.sel("msgs", m -> m.i("ToUid") == uid && p.test(m)));
        int fresh = 0;
        for (Row m : l) if (m.l("_t") > since) fresh++;
        List<Row> out = new ArrayList<Row>();
        for (Row m : q.page(l)) out.add(m.copy().with("isNew", m.l("_t") > since));
        return Ret.ok().data(out).count(fresh);
    }
}
