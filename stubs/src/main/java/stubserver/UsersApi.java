// Stand-in for the app's own backend (test replacement server): accounts, login, follows, user config, points/balance,
// cash-out, pay orders, system config, help, feedback, and the outside-service stand-ins (Baidu censor, WeChat sign-in).
package stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.on;

final class UsersApi {
    static final String U = "Ajax/UsersHandler.ashx", A = "Ajax/AttentionHandler.ashx", SY = "Ajax/SystemHandler.ashx", CFG = "Ajax/UsersConfigHandler.ashx";

    static void reg() {
        on(U, "Register", q -> {
            String name = q.s("username").trim();
            if (name.isEmpty() || q.s("password").length() < 6) throw new Fail("账号或密码格式不正确");
            if (byName(q.s, name) != null) throw new Fail("该手机号已注册");
            Row u = welcome(q.s, q.s.newUser(Row.of("UserName", name, "_pwd", q.s("password"), "_channel", q.s("channel"), "_device", q.s("andoidId"))));
            return Ret.one(q.s.userInfo(u)).msg("注册成功").with("code", 1);
        });
        on(U, "CheckUser", q -> {
            if (q.s("username").trim().isEmpty()) throw new Fail("请输入手机号");
            if (byName(q.s, q.s("username").trim()) != null) throw new Fail("该手机号已注册，请直接登录");
            return Ret.ok("该手机号可以注册");
        });
        on(U, "Login", q -> {
            Row u = byName(q.s, q.s("username").trim());
            if (u == null) {
                for (Row x : q.s.t("users")) if (x.s("UserName").equals(q.s("username")) && x.s("AuthChannel").equals(q.s("authChannel"))) u = x;
                if (u == null || !q.s("password").isEmpty()) throw new Fail("该账号未注册");
            } else if (!u.s("_pwd").equals(q.s("password"))) throw new Fail("账号或密码错误");
            return login(q, u);
        });
        on(U, "LoginWithQQ", q -> {
            String id = q.s("username"), ch = q.s("authChannel");
            if (id.length() < 5) throw new Fail("第三方登录信息无效");
            Row u = null;
            for (Row x : q.s.t("users")) if (x.s("UserName").equals(id) && x.s("AuthChannel").equals(ch)) u = x;
            if (u == null) {
                u = q.s.newUser(Row.of("UserName", id, "AuthChannel", ch, "NikeName", q.s("nickname"), "Avator", q.s("avator"), "Province", q.s("province"),
                        "Grade", q.s("grade"), "Male", q.s("gender").matches("女|2|f|F") ? 2 : 1, "_channel", q.s("channel"), "_device", q.s("imei")));
                welcome(q.s, u);
            }
            return login(q, u);
        });
        on(U, "GetPoint", q -> {
            Row u = q.me();
            return Ret.ok().obj(u.pick("Overage", "IntegralCount"));
        });
        on(U, "ClearUser", q -> {
            Row u = q.me();
            int uid = u.i("Uid");
            q.s.t("users").remove(u);
            q.s.sessions.values().removeIf(v -> v == uid);
            q.s.t("follows").removeIf(f -> f.i("From") == uid || f.i("To") == uid);
            return Ret.ok("账号已注销");
        });
        on(U, "BindTel", q -> {
            Row u = q.me();
            String tel = q.any("safetel", "username").trim();
            if (!tel.matches("1\\d{10}")) throw new Fail("手机号格式错误");
            u.put("SafeTel", tel);
            return Ret.ok(tel);
        });
        on(U, "EditUserInfo", q -> {
            Row u = q.me();
            String nick = q.s("nikename").trim();
            if (q.b("isChangeNick") && !nick.isEmpty()) {
                for (Row x : q.s.t("users")) if (x != u && x.s("NikeName").equals(nick)) throw new Fail("该昵称已被使用");
            }
            if (!nick.isEmpty()) u.put("NikeName", nick);
            for (String k : new String[]{"Year", "Province", "Wenli", "Grade"}) if (q.has(k)) u.put(k, q.s(k));
            if (q.i("male") > 0) u.put("Male", q.i("male"));
            if (q.has("score")) u.put("Score", q.i("score"));
            return Ret.one(q.s.userInfo(u)).msg("修改成功");
        });
        on(U, "UpdateAvator", q -> avatar(q, "Avator"));
        on("Api/Users/UpdateThumbnailAvator", "", q -> avatar(q, "AvatorMin"));
        on(U, "ForgetPwd", q -> {
            Row u = byName(q.s, q.s("username").trim());
            if (u == null) throw new Fail("该手机号未注册");
            if (q.s("newpassword").length() < 6) throw new Fail("密码长度至少6位");
            u.put("_pwd", q.s("newpassword"));
            return Ret.ok("修改密码成功");
        });
        on(U, "UpdatePwd", q -> {
            Row u = byName(q.s, q.s("username").trim());
            if (u == null || !u.s("_pwd").equals(q.s("oldpassword"))) throw new Fail("原密码错误");
            if (q.s("newpassword").length() < 6) throw new Fail("密码长度至少6位");
            u.put("_pwd", q.s("newpassword"));
            return Ret.ok("修改密码成功");
        });
        on(U, "EditUserAddress", q -> {
            Row u = q.me();
            if (q.s("consignee").trim().isEmpty() || q.s("tel").trim().isEmpty() || q.s("address").trim().isEmpty()) throw new Fail("请填写完整的收货信息");
            u.with("Consignee", q.s("consignee"), "Tel", q.s("tel"), "Address", q.s("address"));
            List<String> ids = new ArrayList<String>();
            if (q.i("id") > 0) ids.add(q.s("id"));
            for (String id : q.s("idArray").split("[,&;|\\[\\] ]+")) if (!id.isEmpty()) ids.add(id);
            for (Row p : q.s.t("purchases"))
                if (p.i("Uid") == u.i("Uid") && ids.contains(p.s("ID"))) p.with("Consignee", q.s("consignee"), "Tel", q.s("tel"), "Address", q.s("address"), "Msg", q.s("msg"));
            return Ret.ok("收货信息已保存");
        });
        on(U, "UserShare", q -> {
            Row u = q.me();
            once(q.s, u, "share", q.s.cfg("version").i("SharePoint"), "每日分享");
            return Ret.ok("分享成功").count(u.i("IntegralCount"));
        });
        on(CFG, "GetUserCfg", q -> {
            Row c = q.s.find("cfgs", "Uid", q.me().i("Uid"));
            return c == null ? Ret.ok("暂无配置") : Ret.one(c);
        });
        on(CFG, "SaveUserCfg", q -> {
            int uid = q.me().i("Uid");
            Row c = q.s.find("cfgs", "Uid", uid);
            if (c == null) c = q.s.ins("cfgs", "id", Row.of("Uid", uid, "Cfg", ""));
            c.put("Cfg", q.s("cfg"));
            return Ret.one(c).msg("保存成功");
        });
        on(CFG, "GetHelp", q -> help(q.s, String.valueOf(q.i("Type"))));
        on("Help/GetUseHelpList", "", q -> help(q.s, "use"));
        on("Help/GetAimsBanner", "", q -> help(q.s, "aims"));
        on("ajax/StatisticsHandler.ashx", "UserShare", q -> {
            q.s.ins("shareLog", "id", Row.of("Uid", q.uid(), "Category", q.s("category"), "Type", q.s("type")));
            return Ret.ok("已记录");
        });

        // ---- follows ----
        on(A, "AttentionUser", q -> {
            Row me = q.me();
            int to = Row.num(q.any("fuid", "fid", "touid")).intValue();
            if (q.s.user(to) == null) throw new Fail("用户不存在");
            if (to == me.i("Uid")) throw new Fail("不能关注自己");
            Row f = null;
            for (Row x : q.s.t("follows")) if (x.i("From") == me.i("Uid") && x.i("To") == to) f = x;
            if (f != null) {
                q.s.t("follows").remove(f);
                return Ret.ok("已取消关注").code(2);
            }
            q.s.ins("follows", "id", Row.of("From", me.i("Uid"), "To", to));
            q.s.notice(to, me.i("Uid"), "follow", 5, me.i("Uid"), me.s("NikeName") + " 关注了你");
            return Ret.ok("关注成功");
        });
        on(A, "MyAttention", q -> follows(q, true));
        on(A, "MyFans", q -> follows(q, false));
        on(A, "FriendInfo", q -> {
            int fid = q.i("fuid"), me = q.uid();
            Row f = q.s.user(fid);
            if (f == null) throw new Fail("用户不存在");
            Row info = q.s.userInfo(f);
            Row head = info.pick("NikeName", "Avator", "Male", "Province", "Grade", "Year", "Type", "Fans", "Attentions", "AimsSchool").with("FUid", fid);
            boolean following = !q.s.sel("follows", x -> x.i("From") == me && x.i("To") == fid).isEmpty();
            List<Row> goals = GoalApi.myGoals(q.s, fid);
            List<Object> data = new ArrayList<Object>();
            data.add(head);
            data.add(following);
            data.add(q.page(goals));
            return Ret.ok().data(data).count(goals.size());
        });

        // ---- points, balance, cash-out, pay orders ----
        on(U, "GetRewardIntegralRecord", q -> {
            Row u = q.me();
            List<Row> l = new ArrayList<Row>();
            for (Row r : Store.newest(q.s.sel("pointLog", x -> x.i("Uid") == u.i("Uid")))) l.add(q.s.au(r));
            return Ret.page(l, q);
        });
        on(U, "GetBalanceDetail", q -> {
            Row u = q.me();
            return Ret.page(Store.newest(q.s.sel("moneyLog", x -> x.i("Uid") == u.i("Uid"))), q);
        });
        on("Ajax/CashHandler.ashx", "CashDetail", q -> {
            Row u = q.me();
            return Ret.page(Store.newest(q.s.sel("cashouts", x -> x.i("Uid") == u.i("Uid"))), q);
        });
        on("Ajax/CashHandler.ashx", "CommitCash", q -> {
            Row u = q.me();
            String key = md5up("倒计时" + q.s("timestamp"));
            String sign = md5up(md5up(q.s("uid") + "_" + q.s("cashbalance") + "_" + q.s("cashmethod") + "_" + q.s("appsource") + "_" + q.s("timestamp") + "_" + key)
                    + "JXU1OTI3JXU1NEU1JXU0RjYwJXU3NzFGJXU3MzFCJXVGRjAx");
            if (!sign.equalsIgnoreCase(q.s("sign"))) throw new Fail("签名校验失败");
            double amount = q.d("cashbalance");
            Row rules = q.s.cfg("rules");
            if (amount < rules.d("cashMin") || amount > rules.d("cashMax")) throw new Fail("提现金额需在" + rules.s("cashMin") + "到" + rules.s("cashMax") + "元之间");
            Row bind = null;
            for (Row b : q.s.t("binds")) if (b.i("Uid") == u.i("Uid") && b.i("Type") == q.i("cashmethod")) bind = b;
            if (bind == null) throw new Fail("请先绑定提现账户");
            if (u.d("Overage") < amount) throw new Fail("余额不足");
            q.s.money(u, -amount, "提现");
            q.s.ins("cashouts", "id", Row.of("Uid", u.i("Uid"), "UserName", u.s("UserName"), "CashBalance", amount, "HanFee", Store.money(amount * rules.d("cashFee")), "CashMethod", q.i("cashmethod"),
                    "CashName", bind.s("Name"), "CashAccount", bind.s("CashAccount"), "CashState", 0, "CashRemark", "审核中", "OEid", 0, "TEid", 0, "ExamState", 0,
                    "ExamRemark", "", "AppSource", q.s("appsource"), "CompleteTime", "", "IsWarning", false));
            return Ret.ok("提现申请已提交").ticket(u.d("Overage"));
        });
        on(U, "CashBindInfo", q -> {
            Row u = q.me();
            if (q.s("cashAccount").trim().isEmpty() || q.s("name").trim().isEmpty()) throw new Fail("请填写完整的账户信息");
            int type = q.has("type") ? q.i("type") : 1;
            Row b = null;
            for (Row x : q.s.t("binds")) if (x.i("Uid") == u.i("Uid") && x.i("Type") == type) b = x;
            if (b == null) b = q.s.ins("binds", "id", Row.of("Uid", u.i("Uid"), "Type", type));
            b.with("Name", q.s("name"), "CashAccount", q.s("cashAccount"));
            return Ret.ok("绑定成功");
        });
        on(U, "GetUserCashBindInfo", q -> {
            Row u = q.me();
            return Ret.list(q.s.sel("binds", x -> x.i("Uid") == u.i("Uid")));
        });
        on("Ajax/CurstormHandler.ashx", "Create", q -> {
            Row u = q.me();
            if (q.d("price") <= 0) throw new Fail("金额不正确");
            Row o = q.s.ins("orders", "id", Row.of("Uid", u.i("Uid"), "Type", q.i("type"), "PayType", q.i("paytype"), "Price", q.d("price"), "State", 0, "Signature", 0));
            String oid = Store.fmt("yyyyMMddHHmmss", o.l("_t")) + o.i("id");
            o.put("Oid", oid);
            return Ret.ok(oid).ticket(oid);
        });
        // The payment provider's notification (no app caller): a test or the pay stand-in marks an order paid here.
        on("Ajax/CurstormHandler.ashx", "Notify", q -> {
            Row o = q.s.need("orders", "Oid", q.s("oid"), "订单不存在");
            if (o.i("State") != 2) paid(q.s, o);
            return Ret.ok("支付成功").obj(o.pick("Oid", "State"));
        });
        on("Ajax/CurstormHandler.ashx", "GetGoodsList", q -> Ret.list(q.s.t("vipPackages")));
        on("Ajax/GoodsHandler.ashx", "GetSend", q -> {
            Row u = q.me();
            Row o = q.s.need("orders", "Oid", q.s("oid"), "订单不存在");
            if (o.i("Uid") != u.i("Uid")) throw new Fail("订单不存在");
            return Ret.ok(o.i("State") == 2 ? "已支付" : "未支付").obj(Row.of("signature", o.i("Signature"), "state", o.i("State")));
        });

        // ---- system ----
        on(SY, "GetClientVersion", q -> {
            Row v = q.s.cfg("version");
            return Ret.ok(v.s("VersionCode")).count(v.i("SharePoint")).obj(v.pick("ShowShareBt", "ShowClearBt", "ShowZy", "PointPer", "CheckPic"));
        });
        on(SY, "SystemConfig", q -> Ret.ok().obj(q.s.cfg("systemConfig")));
        on(SY, "GoodAppTalk", q -> {
            Row u = q.me();
            if (!u.b("_rated")) q.s.points(u, q.s.cfg("systemConfig").i("goodAppGain"), "五星好评");
            u.put("_rated", true);
            return Ret.ok("感谢好评").count(u.i("IntegralCount"));
        });
        on(SY, "GetPrice", q -> {
            Row prices = q.s.cfg("prices");
            if (!prices.containsKey(q.s("type"))) throw new Fail("价格不存在");
            return Ret.ok(prices.s(q.s("type")));
        });
        on("Ajax/FeedbackHandler.ashx", "Add", q -> {
            if (q.s("content").trim().isEmpty()) throw new Fail("反馈内容不能为空");
            q.s.ins("feedback", "Fid", Row.of("Uid", q.uid("id"), "Content", q.s("content"), "Tel", q.s("tel"), "fbaItemList", new ArrayList<Row>()));
            return Ret.ok("感谢您的反馈");
        });
        on("Ajax/FeedbackHandler.ashx", "GetMyFeedback", q -> {
            int uid = q.uid("id");
            if (uid <= 0) throw new Fail("请先登录");
            return Ret.list(Store.newest(q.s.sel("feedback", x -> x.i("Uid") == uid)));
        });

        // ---- outside services (only if the app is pointed here) ----
        on("oauth/2.0/token", "", q -> Row.of("access_token", "stub-" + Long.toHexString(System.nanoTime()), "expires_in", 2592000));
        // Text review here is only a substring match against the seed's bannedWords list, one data
        // entry per hit, so with no bannedWords every text passes; Baidu's service reviews the
        // text with its own models besides user-defined rules.
        on("rest/2.0/solution/v1/text_censor/v2/user_defined", "", q -> {
            String text = q.any("text", "content");
            List<Row> hits = new ArrayList<Row>();
            for (Object w : (List<?>) q.s.seed.getOrDefault("bannedWords", new ArrayList<Object>()))
                if (text.contains(String.valueOf(w))) hits.add(Row.of("msg", "存在不合规内容：" + w, "conclusionType", 2, "type", 12));
            return Row.of("log_id", System.nanoTime(), "conclusion", hits.isEmpty() ? "合规" : "不合规", "conclusionType", hits.isEmpty() ? 1 : 2, "data", hits);
        });
        // Every image is reported compliant (conclusionType 1, empty data) without the upload
        // being looked at, unlike Baidu's image review, which judges the picture.
        on("rest/2.0/solution/v1/img_censor/v2/user_defined", "", q -> Row.of("log_id", System.nanoTime(), "conclusion", "合规", "conclusionType", 1, "data", new ArrayList<Row>()));
        // Every code is refused with errcode 40029, so WeChat sign-in always fails here, whereas
        // WeChat answers a valid code with an access token and openid.
        on("sns/oauth2/access_token", "", q -> Row.of("errcode", 40029, "errmsg", "invalid code: WeChat sign-in is not available offline"));
        // Likewise every user-info request gets errcode 40001, where WeChat returns the profile
        // for a valid token.
        on("sns/userinfo", "", q -> Row.of("errcode", 40001, "errmsg", "invalid credential: WeChat sign-in is not available offline"));
    }

    /** A new account's gift points and welcome notice. */
    private static Row welcome(Store s, Row u) {
        s.points(u, s.cfg("rules").i("registerGain"), "注册奖励");
        s.notice(u.i("Uid"), 0, "notice", 1, 0, s.cfg("rules").s("welcome"));
        return u;
    }

    static Row byName(Store s, String name) {
        for (Row u : s.t("users")) if (u.s("UserName").equals(name) && !u.s("_pwd").isEmpty()) return u;
        return null;
    }

    private static Ret login(Req q, Row u) {
        String t = q.s.login(u.i("Uid"));
        return Ret.one(q.s.userInfo(u)).msg("登录成功").ticket(t);
    }

    private static Ret avatar(Req q, String key) {
        Row u = q.me();
        String src = upload(q, "avator");
        u.put(key, src);
        if ("Avator".equals(key) && u.s("AvatorMin").isEmpty()) u.put("AvatorMin", src);
        return Ret.one(Row.of("src", src)).msg("上传成功").with("data", Row.of("src", src));
    }

    /** Stores the first uploaded file; answers its path (served by GET). */
    static String upload(Req q, String dir) {
        if (q.files.isEmpty()) throw new Fail("没有收到文件");
        Object[] f = q.files.get(0);
        String name = String.valueOf(f[1]).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + dir + "/" + q.s.next("files") + "_" + (name.isEmpty() ? "file.jpg" : name);
        q.s.files.put(path, (byte[]) f[2]);
        return path;
    }

    /** Grants a reward once per day per kind. */
    static boolean once(Store s, Row u, String kind, int points, String source) {
        String k = "_" + kind + "Day";
        if (Store.today().equals(u.s(k))) return false;
        u.put(k, Store.today());
        s.points(u, points, source);
        return true;
    }

    private static Ret follows(Req q, boolean mine) {
        int uid = q.uid();
        List<Row> l = new ArrayList<Row>();
        for (Row f : Store.newest(q.s.sel("follows", x -> (mine ? x.i("From") : x.i("To")) == uid))) l.add(q.s.pub(mine ? f.i("To") : f.i("From")));
        return Ret.page(l, q);
    }

    private static Object help(Store s, String kind) {
        List<Row> l = new ArrayList<Row>();
        for (Row h : s.t("help")) if (h.s("Kind").equals(kind)) l.add(h.pick("Title", "Url").with("title", h.s("Title"), "url", h.s("Url")));
        return l;
    }

    /** Applies a paid order: a VIP package (Type = its GoodType) or a balance top-up. */
    static void paid(Store s, Row o) {
        Row u = s.user(o.i("Uid"));
        o.put("State", 2);
        if (u == null) return;
        Row pack = s.find("vipPackages", "GoodType", o.i("Type"));
        if (pack == null) {
            s.money(u, o.d("Price"), "充值");
            return;
        }
        long base = Math.max(System.currentTimeMillis(), u.l("_vipEnd"));
        u.with("Type", s.cfg("rules").i("vipType"), "_vipEnd", base + pack.i("Month") * 31L * 86400000L);
        s.ins("moneyLog", "id", Row.of("Uid", u.i("Uid"), "OverageCount", 0.0, "Source", "开通会员：" + pack.s("Tip")));
        if (pack.i("GiftClassId") > 0) {
            Row p = ShopApi.purchase(s, u, pack.i("GiftClassId"), 0, 1, 0, 0);
            o.put("Signature", p.i("ID"));
        }
    }

    static String md5up(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
