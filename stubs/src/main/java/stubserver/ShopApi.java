// Stand-in for the app's own backend (test replacement server): study-center classes, shop goods, purchases paid with
// points or balance, delivery details, evaluations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.on;

final class ShopApi {
    static final String S = "Ajax/GoodsHandler.ashx";

    static void reg() {
        on(S, "GetStudyCentertTop", q -> Ret.list(q.s.sel("classes", c -> c.b("Top") && c.b("IsEnabled"))));
        on(S, "GetStudyCentert", q -> Ret.page(q.s.sel("classes", c -> !c.b("Box") && c.b("IsEnabled") && (!q.has("category") || q.s("category").equals(c.s("Category")))), q));
        on(S, "GetGoodsBoxList", q -> Ret.page(q.s.sel("classes", c -> c.b("Box") && c.b("IsEnabled") && (!q.has("category") || q.s("category").equals(c.s("Category")))), q));
        on(S, "GetShopPlanInfo", q -> {
            Row c = cls(q.s, q.i("ClassId"));
            int uid = q.uid();
            return Ret.one(c.copy().with("IsPay", bought(q.s, uid, c.i("ClassId")), "list", q.s.sel("goodsTypes", g -> g.i("ClassId") == c.i("ClassId") && g.b("IsEnabled"))));
        });
        on(S, "GetShopPlanBuyer", q -> {
            List<Row> l = new ArrayList<Row>();
            for (Row p : Store.newest(q.s.sel("purchases", p -> p.i("ClassId") == q.i("classid")))) l.add(q.s.au(p).pick("NikeName", "Avator", "CreateTime"));
            return Ret.page(l, q);
        });
        on(S, "GetShopPlanEvaluate", q -> {
            List<Row> l = new ArrayList<Row>();
            for (Row e : Store.newest(q.s.sel("evaluations", e -> e.i("ClassId") == q.i("classid")))) l.add(q.s.au(e).pick("Uid", "Content", "CreateTime", "NikeName", "Avator", "AvatorMin"));
            return Ret.page(l, q);
        });
        on(S, "CommentClassPlan", q -> {
            Row u = q.me();
            Row c = cls(q.s, q.i("ClassId"));
            if (!bought(q.s, u.i("Uid"), c.i("ClassId"))) throw new Fail("购买后才能评价");
            if (q.s("content").trim().isEmpty()) throw new Fail("评价内容不能为空");
            AskApi.censor(q.s, q.s("content"));
            q.s.ins("evaluations", "id", Row.of("ClassId", c.i("ClassId"), "Uid", u.i("Uid"), "Content", q.s("content").trim()));
            return Ret.ok("评价成功");
        });
        on(S, "PayShopClass", q -> {
            Row u = q.me();
            Row c = cls(q.s, q.i("ClassId"));
            if (c.i("Type") != 3 && bought(q.s, u.i("Uid"), c.i("ClassId"))) throw new Fail("您已购买过该课程");
            boolean vip = u.i("Type") == q.s.cfg("rules").i("vipType");
            int cost = vip ? 0 : (int) Math.ceil(c.d("Price") * pointPer(q.s));
            q.s.points(u, -cost, "购买：" + c.s("ShopName"));
            purchase(q.s, u, c.i("ClassId"), 0, 1, 0, cost);
            return Ret.ok(vip ? "会员免费领取成功" : "购买成功").count(u.i("IntegralCount"));
        });
        on(S, "PayShopClassToBalance", q -> {
            Row u = q.me();
            Row c = cls(q.s, q.i("ClassId"));
            if (c.i("Type") != 3 && bought(q.s, u.i("Uid"), c.i("ClassId"))) throw new Fail("您已购买过该课程");
            JsonObject item = new JsonObject();
            item.addProperty("classId", c.i("ClassId"));
            item.addProperty("typeId", q.i("typeid"));
            item.addProperty("goodsNum", Math.max(1, q.i("paynum")));
            item.addProperty("usePoint", q.b("userpoint"));
            JsonArray a = new JsonArray();
            a.add(item);
            List<Row> ps = pay(q.s, u, a);
            return Ret.ok("购买成功").ticket(ps.get(0).i("ID"));
        });
        on(S, "BuyGoods", q -> {
            Row u = q.me();
            JsonArray a;
            try {
                a = new JsonParser().parse(q.s("info")).getAsJsonArray();
            } catch (Exception e) {
                throw new Fail("商品信息不正确");
            }
            if (a.size() == 0) throw new Fail("购物车是空的");
            if (q.b("userPoint")) for (JsonElement e : a) e.getAsJsonObject().addProperty("usePoint", true);
            StringBuilder ids = new StringBuilder();
            for (Row p : pay(q.s, u, a)) ids.append(ids.length() == 0 ? "" : ",").append(p.i("ID"));
            return Ret.ok("购买成功").ticket(ids);
        });
        on(S, "GetShopDetail", q -> {
            Row u = q.me();
            Row p = null;
            for (Row x : Store.newest(q.s.sel("purchases", x -> x.i("Uid") == u.i("Uid"))))
                if (q.i("id") > 0 ? x.i("ID") == q.i("id") : x.i("ClassId") == q.i("ClassId")) { p = x; break; }
            if (p == null) throw new Fail("订单不存在");
            // One endpoint, three answers by kind: a video course its lessons, a plan course the buyer's plan, else the order.
            Row c = q.s.find("classes", "ClassId", p.i("ClassId")), order = p;
            if (c != null && c.i("Type") == 2 && c.get("Lessons") instanceof List) return Ret.list((List<?>) c.get("Lessons"));
            if (c != null && c.i("Type") == 1)
                for (Row plan : Store.newest(q.s.sel("plans", x -> x.i("Uid") == u.i("Uid") && x.i("ClassId") == order.i("ClassId")))) {
                    Row r = order.copy();
                    r.putAll(plan);
                    return Ret.one(r);
                }
            return Ret.one(p);
        });
        on(S, "GetMyGoods", q -> {
            Row u = q.me();
            return Ret.page(Store.newest(q.s.sel("purchases", p -> p.i("Uid") == u.i("Uid") && (!q.b("justBox") || p.i("Type") == 3))), q);
        });
    }

    static double pointPer(Store s) { return Math.max(1, s.cfg("version").d("PointPer")); }

    private static Row cls(Store s, int id) {
        Row c = s.need("classes", "ClassId", id, "商品不存在");
        if (!c.b("IsEnabled")) throw new Fail("商品已下架");
        return c;
    }

    private static boolean bought(Store s, int uid, int classId) {
        return uid > 0 && !s.sel("purchases", p -> p.i("Uid") == uid && p.i("ClassId") == classId).isEmpty();
    }

    /** Pays a cart [{classId, typeId, goodsNum, usePoint}] from the balance, points covering up to each type's MaxPointNum. */
    private static List<Row> pay(Store s, Row u, JsonArray cart) {
        double money = 0;
        int points = 0;
        List<Object[]> lines = new ArrayList<Object[]>();
        for (JsonElement e : cart) {
            JsonObject o = e.getAsJsonObject();
            Row c = cls(s, o.get("classId").getAsInt());
            int typeId = o.has("typeId") ? o.get("typeId").getAsInt() : 0, num = o.has("goodsNum") ? Math.max(1, o.get("goodsNum").getAsInt()) : 1;
            Row t = typeId > 0 ? s.need("goodsTypes", "Id", typeId, "商品规格不存在") : null;
            if (t != null && t.i("Num") - t.i("SellNum") < num) throw new Fail("「" + t.s("Title") + "」库存不足");
            double price = (t != null ? t.d("PriceNow") : c.d("Price")) * num;
            int use = 0;
            // As the app shows it: a line's MaxPointNum points, once whatever the quantity, at 100 points a yuan (short points are refused below).
            if (o.has("usePoint") && o.get("usePoint").getAsBoolean()) use = (int) Math.min(t != null ? t.i("MaxPointNum") : 0, Math.floor(price * 100));
            double cash = Store.money(price - use / 100.0);
            money += cash;
            points += use;
            lines.add(new Object[]{c, t, num, cash, use});
        }
        if (u.d("Overage") < money - 0.001) throw new Fail("余额不足");
        s.points(u, -points, "购物抵扣");
        s.money(u, -Store.money(money), "购物消费");
        List<Row> out = new ArrayList<Row>();
        for (Object[] l : lines) {
            Row c = (Row) l[0], t = (Row) l[1];
            out.add(purchase(s, u, c.i("ClassId"), t == null ? 0 : t.i("Id"), (Integer) l[2], (Double) l[3], (Integer) l[4]));
        }
        return out;
    }

    /** Records a paid purchase (and the study plan a plan class brings). */
    static Row purchase(Store s, Row u, int classId, int typeId, int num, double cash, int points) {
        Row c = s.need("classes", "ClassId", classId, "商品不存在");
        Row t = typeId > 0 ? s.find("goodsTypes", "Id", typeId) : null;
        if (t != null) t.add("SellNum", num);
        c.add("PayCount", num);
        Row p = s.ins("purchases", "ID", Row.of("Uid", u.i("Uid"), "ClassId", classId, "ShopName", c.s("ShopName"), "StageName", c.s("StageName"), "Type", c.i("Type"),
                "Src", t != null ? t.s("Src") : c.s("Src"), "SrcThumb", t != null ? t.s("SrcMini") : c.s("SrcThumb"), "goodType", t, "TypeId", typeId, "PayNum", num,
                "PayCash", cash, "PayPoint", points, "Price", t != null ? t.d("PriceNow") : c.d("Price"), "ShipNum", "", "Msg", "", "Tel", u.s("Tel"),
                "Consignee", u.s("Consignee"), "Address", u.s("Address"), "IsPay", true));
        if (c.i("Type") == 1)
            EarlyApi.addPlan(s, u.i("Uid"), classId, c.s("ShopName"), Store.today(), c.s("PlanContent"), true, false, 0, c.pick("StageName", "PlanImportant", "StudyDemand",
                    "StudyWay", "StudyMaterial", "ExpectedResult", "StageOne", "StageTwo"));
        return p;
    }
}
