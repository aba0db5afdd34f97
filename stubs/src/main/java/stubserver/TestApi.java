// Stand-in for the app's own backend (test replacement server): self-evaluation packs and question banks, the test
// catalogue, test purchases, orders, results and the "liked" tests.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.on;

final class TestApi {
    static final String TH = "Ajax/TestHandler.ashx", U = UsersApi.U;
    static final String[] KINDS = {"HLD", "MTBI", "PressureNum"};

    static void reg() {
        on(TH, "GetUserTestCount", q -> Ret.one(counts(q.s, q.me())));
        on(TH, "RechargeTestCount", q -> {
            Row u = q.me();
            Row rules = q.s.cfg("rules");
            double price = rules.d("evalPackPrice");
            int points = (int) Math.ceil(price * ShopApi.pointPer(q.s));
            if (q.i("type") == 1 ? u.i("IntegralCount") < points : u.d("Overage") < price)
                return Ret.fail(q.i("type") == 1 ? "升学豆不足" : "余额不足，请先充值").code(255);
            if (q.i("type") == 1) q.s.points(u, -points, "购买测评包");
            else q.s.money(u, -price, "购买测评包");
            Row c = counts(q.s, u);
            for (String k : KINDS) c.add(k, rules.i("evalPackCount"));
            return Ret.one(c).msg("购买成功");
        });
        on(TH, "GetHLDQuestion", q -> questions(q, "HLD"));
        on(TH, "GetMTBIQuestion", q -> questions(q, "MTBI"));
        on(TH, "GetPQuestion", q -> questions(q, "PressureNum"));
        on(TH, "LessTestCount", q -> {
            Row c = counts(q.s, q.me());
            String k = KINDS[Math.max(0, Math.min(2, q.i("type") - 1))];
            if (c.i(k) <= 0) throw new Fail("测评次数不足");
            c.add(k, -1);
            return Ret.one(c);
        });
        on(TH, "GetCategory", q -> {
            Set<String> cats = new LinkedHashSet<String>();
            for (Row t : q.s.t("tests")) cats.add(t.s("Category"));
            return Ret.list(new ArrayList<String>(cats));
        });
        on(TH, "GetList", q -> Ret.page(q.s.sel("tests", t -> (!q.has("category") || t.s("Category").equals(q.s("category"))) && (q.i("pro") != 1 || t.b("Pro"))), q));
        on(TH, "GetRecommendList", q -> Ret.page(q.s.sel("tests", t -> t.i("TestTitleId") != q.i("tid") && t.i("Tid") != q.i("tid")
                && (!q.has("category") || t.s("Category").equals(q.s("category")))), q));
        on(TH, "GetTestInfo", q -> {
            Row t = test(q.s, q.i("testId"));
            int uid = q.uid();
            Row order = null;
            for (Row o : Store.newest(q.s.sel("testOrders", o -> o.i("Uid") == uid && o.i("TestId") == t.i("TestTitleId")))) { order = o; break; }
            Row res = order == null ? null : q.s.find("testResults", "OrderId", order.i("Id"));
            Row detail = t.pick("Tid", "TestTitleId", "Category", "CreateTime", "PriceOld", "PriceNow", "Free", "PriceDec", "Pro", "TestNum", "Icon", "AllSameAnswer", "TestType", "IconBig", "Enabled");
            Row title = t.pick("TestTitleId", "Title", "Introduction", "Tips", "DescOneLine", "IntroductionEx");
            return Ret.ok().obj(Row.of("testDetail", detail, "title", title, "bBuy", bought(q.s, uid, t), "orderId", order == null ? 0 : order.i("Id"), "resultId", res == null ? 0 : res.i("Id")));
        });
        on(TH, "Buy", q -> {
            Row u = q.me();
            Row t = test(q.s, q.i("testId"));
            if (!t.b("Free") && !bought(q.s, u.i("Uid"), t)) {
                if (u.i("Type") != q.s.cfg("rules").i("vipType")) throw new Fail("请先购买该测评");
                q.s.ins("testBuys", "id", Row.of("Uid", u.i("Uid"), "TestId", t.i("TestTitleId"), "Title", t.s("Title"), "Points", 0, "Money", 0.0));
            }
            Row o = q.s.ins("testOrders", "Id", Row.of("Name", t.s("Title"), "Uid", u.i("Uid"), "Source", q.s.cfg("rules").s("testSource"), "PriceDec", t.d("PriceDec"),
                    "PriceBuy", t.b("Free") ? 0.0 : t.d("PriceNow"), "TestId", t.i("TestTitleId")));
            t.add("TestNum", 1);
            return Ret.ok("下单成功").obj(o);
        });
        on(U, "BuyTest", q -> {
            Row u = q.me();
            Row t = test(q.s, q.i("testId"));
            if (bought(q.s, u.i("Uid"), t)) throw new Fail("您已购买过该测评");
            int points = q.i("points") > 0 ? (int) Math.round(t.d("PriceNow") * ShopApi.pointPer(q.s)) : 0;
            double money = points > 0 ? 0 : t.d("PriceNow");
            if (u.i("IntegralCount") < points) throw new Fail("升学豆不足");
            q.s.points(u, -points, "购买测评：" + t.s("Title"));
            q.s.money(u, -money, "购买测评：" + t.s("Title"));
            q.s.ins("testBuys", "id", Row.of("Uid", u.i("Uid"), "TestId", t.i("TestTitleId"), "Title", t.s("Title"), "Points", points, "Money", money));
            return Ret.ok("购买成功").obj(u.d("Overage")).count(u.i("IntegralCount"));
        });
        on(U, "GetUserTestBuyList", q -> {
            Row u = q.me();
            List<Row> l = new ArrayList<Row>();
            for (Row b : Store.newest(q.s.sel("testBuys", b -> b.i("Uid") == u.i("Uid")))) l.add(testItem(q.s, b.i("TestId")).with("TestId", b.i("TestId")));
            return Ret.page(l, q);
        });
        on(U, "LikeTest", q -> {
            Row u = q.me();
            Row t = test(q.s, q.i("testId"));
            boolean had = q.s.t("testLikes").removeIf(l -> l.i("Uid") == u.i("Uid") && l.i("TargetId") == t.i("TestTitleId"));
            if (had || q.i("isDel") == 1) return Ret.ok("取消成功").count(999);
            q.s.ins("testLikes", "Id", Row.of("TargetType", 1, "TargetId", t.i("TestTitleId"), "Uid", u.i("Uid"), "SrcUid", 0, "Title", q.has("testName") ? q.s("testName") : t.s("Title")));
            return Ret.ok("收藏成功");
        });
        on(U, "GetLikeTest", q -> {
            Row u = q.me();
            List<Row> l = new ArrayList<Row>();
            for (Row x : Store.newest(q.s.sel("testLikes", x -> x.i("Uid") == u.i("Uid")))) l.add(testItem(q.s, x.i("TargetId")));
            return Ret.page(l, q);
        });
        on(U, "CheckTestLiked", q -> {
            Row u = q.me();
            Row t = test(q.s, q.i("testId"));
            for (Row x : q.s.t("testLikes")) if (x.i("Uid") == u.i("Uid") && x.i("TargetId") == t.i("TestTitleId")) return Ret.ok("已收藏").obj(x);
            return Ret.ok("未收藏");
        });
        on(TH, "GetMyTestResult", q -> {
            Row r = q.s.find("testResults", "OrderId", q.i("orderId"));
            if (r == null) throw new Fail("暂无测评结果");
            return Ret.ok().obj(r);
        });
        // The outside test site's page (WebActivity posts the order to it): one button writes a result back and calls the app.
        on("Evaluation/Test", "", q -> {
            Row o = q.s.need("testOrders", "Id", q.i("orderId"), "订单不存在");
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + o.s("Name") + "</h3><button onclick=\"fetch('/Ajax/TestHandler.ashx?cmd=PutTestResult&orderId="
                    + o.i("Id") + "&Point=60&Result=' + encodeURIComponent('已完成：" + o.s("Name") + "'), {method: 'POST'}).then(function () { justTest.onEnd(); })\">提交</button></body></html>";
        });
        // Write-back of the outside test site (no app caller): stores the result of an order.
        on(TH, "PutTestResult", q -> {
            Row o = q.s.need("testOrders", "Id", q.i("orderId"), "订单不存在");
            q.s.t("testResults").removeIf(r -> r.i("OrderId") == o.i("Id"));
            Row r = q.s.ins("testResults", "Id", Row.of("OrderId", o.i("Id"), "Uid", o.i("Uid"), "Source", o.s("Source"), "Point", q.i("Point"), "Result", q.s("Result"),
                    "Suggestion", q.s("Suggestion"), "PointJson", q.s("PointJson")));
            return Ret.ok("保存成功").obj(r.i("Id"));
        });
    }

    private static Row test(Store s, int id) {
        Row t = s.find("tests", "TestTitleId", id);
        if (t == null) t = s.find("tests", "Tid", id);
        if (t == null) throw new Fail("测评不存在");
        return t;
    }

    private static Row testItem(Store s, int id) {
        return test(s, id).pick("Tid", "TestTitleId", "Title", "Category", "Tips", "PriceOld", "PriceNow", "Free", "PriceDec", "Pro", "TestNum", "Icon");
    }

    private static boolean bought(Store s, int uid, Row t) {
        return uid > 0 && !s.sel("testBuys", b -> b.i("Uid") == uid && b.i("TestId") == t.i("TestTitleId")).isEmpty();
    }

    /** The user's evaluation uses left, starting at the seed's free count. */
    private static Row counts(Store s, Row u) {
        Row c = s.find("evalCounts", "Uid", u.i("Uid"));
        if (c == null) {
            int free = s.cfg("rules").i("evalFree");
            c = s.ins("evalCounts", "id", Row.of("Uid", u.i("Uid"), "HLD", free, "MTBI", free, "PressureNum", free));
        }
        return c;
    }

    /** A question bank; taking the test uses one of the user's uses. */
    private static Ret questions(Req q, String kind) {
        Row c = counts(q.s, q.me());
        if (c.i(kind) <= 0) throw new Fail("测评次数不足，请先购买测评包");
        c.add(kind, -1);
        List<Row> l = new ArrayList<Row>();
        for (Row x : q.s.sel("evalQuestions", x -> x.s("Kind").equals(kind))) l.add(x.pick("Question", "Answer", "Answer2", "Answer3", "Answer4", "Answer5", "Type"));
        return Ret.list(l);
    }
}
