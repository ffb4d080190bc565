// Part of the stand-in for the app's backend (stubs/server, started by BackendStandIn); not the backend itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Credits (daily sign-in, tasks, credit history), the credits mall (goods, exchange, orders, delivery, receipt),
 * delivery addresses, coupons, redeem codes, study packages (union) and payment orders (data/mall.json).
 *
 * Money never moves here: an order paid by WeChat or Alipay is created unpaid and its payment parameters are handed
 * back; only a test's own /stub-admin/pay marks it paid (Api). Credits pay for what the seed data prices in credits.
 */
final class Mall {
    private final Api api;
    private final Data data;
    private final Store store;
    private final Practice practice;

    private Mall(Api api, Practice practice) {
        this.api = api;
        this.data = api.data;
        this.store = api.store;
        this.practice = practice;
    }

    static void register(Api api, Practice practice) {
        new Mall(api, practice).routes();
    }

    /** The user's coupons: the seed coupons for every user, minus those used. */
    static List<JsonObject> coupons(Data data, Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : Json.objects(data.arr("mall", "coupons"))) {
            if (!user.unlocked.contains("coupon-used:" + Json.str(coupon, "id"))) {
                list.add(coupon);
            }
        }
        return list;
    }

    private JsonObject goods(String id) {
        return Json.find(data.arr("mall", "goods"), "id", id);
    }

    private JsonObject goodsView(Store.User user, JsonObject goods) {
        // pro_price: the credits it costs; "1" the user has them, "2" credits to earn first
        goods.addProperty("enough_point", user != null && user.credits >= Json.num(goods, "pro_price") ? "1" : "2");
        return goods;
    }

    private JsonObject union(String id) {
        return Json.find(data.arr("mall", "unions"), "id", id);
    }

    private JsonObject address(Store.User user, String id) {
        return Json.find(user.addresses, "id", id);
    }

    private static String completeAddress(JsonObject a) {
        return Json.str(a, "prov") + Json.str(a, "city") + Json.str(a, "area") + Json.str(a, "addr");
    }

    private JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("complete_addr", completeAddress(a));
        return v;
    }

    private JsonObject defaultAddress(Store.User user) {
        for (JsonObject a : user.addresses) {
            if ("1".equals(Json.str(a, "is_def"))) {
                return a;
            }
        }
        return user.addresses.isEmpty() ? null : user.addresses.get(0);
    }

    /** The title, cash price and credits price of what an order of this type buys, or null when it cannot be bought. */
    private JsonObject priced(String type, String goodsId) {
        switch (type) {
            case "mall_goods": {
                JsonObject g = goods(goodsId);
                return g == null ? null : Json.of("title", Json.str(g, "pro_name"), "price", Json.str(g, "pro_money"),
                        "points", Json.str(g, "pro_price"), "unlock", "");
            }
            case "union": {
                JsonObject u = union(goodsId);
                return u == null ? null : Json.of("title", Json.str(u, "name"), "price", Json.str(u, "price"),
                        "points", "", "unlock", "union:" + goodsId);
            }
            default: {
                JsonObject item = Content.priced(data, type, goodsId);
                JsonObject roll = practice.roll(goodsId);
                if (item == null && roll != null && !"knowledge".equals(Json.str(roll, "type"))) {
                    // a chapter or paper of the bank, whatever catalogue type the app names it by
                    item = Json.of("title", Json.str(roll, "name"), "price", Json.str(roll, "price"),
                            "points", Json.str(roll, "points_price"), "unlock", "roll:" + goodsId);
                }
                return item;
            }
        }
    }

    /** What the order lists show as the tag of an order of this type (data/mall.json order_tags). */
    private String tagOf(String type) {
        return Json.str(data.obj("mall", "order_tags"), type);
    }

    /** The price less the discount of the user's coupon the checkout used; null when the user may not use it here. */
    private String payMoney(Call c, String price) {
        if (c.p("user_coupon_id").isEmpty()) {
            return price;
        }
        JsonObject coupon = Json.find(coupons(data, c.user), "id", c.p("user_coupon_id"));
        if (coupon == null
                || !Json.str(coupon, "union_id").isEmpty() && !Json.str(coupon, "union_id").equals(c.p("goods_id"))
                || !Json.str(coupon, "for_func").isEmpty() && !Json.str(coupon, "for_func").equals(c.p("type"))) {
            return null;
        }
        return new java.math.BigDecimal(price).subtract(new java.math.BigDecimal(Json.str(coupon, "discount")))
                .max(java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private JsonObject payOrder(Call c, JsonObject priced, String payMoney) {
        // unlock: what a payment of the order opens (Api.adminPay)
        JsonObject order = Json.of("id", store.newId(), "nid", "N" + Store.millis() + store.code(4),
                "title", Json.str(priced, "title"), "tag", tagOf(c.p("type")), "type", c.p("type"),
                "goods_id", c.p("goods_id"),
                "goods_num", c.p("goods_num", "1"), "order_money", Json.str(priced, "price"),
                "pay_money", payMoney, "pay_for", c.p("type"), "pay_way", c.p("pay_type"),
                "status", "0", "created", Store.now(), "order_time", Store.now(), "bind_goods_name", "",
                "goods_name", Json.str(priced, "title"), "is_books", "0", "is_codebuy", "0",
                "unlock", Json.str(priced, "unlock"));
        JsonObject ext = new JsonObject();
        JsonObject roll = Json.str(priced, "unlock").startsWith("roll:") ? practice.roll(c.p("goods_id")) : null;
        if (roll != null) {
            // a paper or chapter: the order opens it for answering (roll_exam_type, quest_type)
            ext.add("roll_info", Json.of("id", c.p("goods_id"), "name", Json.str(priced, "title"), "tag", "",
                    "price", Json.str(priced, "price"), "pay_status", "0", "is_refund", "0",
                    "quest_type", Json.str(roll, "quest_type"), "roll_exam_type", Json.str(roll, "type")));
        }
        order.add("extends", ext);
        c.user.payOrders.add(0, order);
        return order;
    }

    private List<JsonObject> payOrderViews(Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : user.payOrders) {
            list.add(payOrderView(user, o));
        }
        return list;
    }

    /** A money order as the order list shows it: once paid, its after-sales state (-1 none filed, else the refund's). */
    private JsonObject payOrderView(Store.User user, JsonObject order) {
        JsonObject v = order.deepCopy();
        if ("1".equals(Json.str(order, "status"))) {
            JsonObject refund = Json.find(user.refunds, "nid", Json.str(order, "nid"));
            String status = refund == null ? "-1" : Json.str(Json.obj(refund, "sub_info"), "refund_status");
            String[] desc = {"退款审核中", "退款成功", "退款被拒绝"};
            Json.obj(v, "extends").add("aftersale", Json.of("status", status,
                    "desc", status.equals("-1") ? "" : desc[Integer.parseInt(status)]));
        }
        return v;
    }

    private JsonObject mallOrder(Store.User user, JsonObject goods, JsonObject address, int num) {
        JsonObject order = Json.of("id", store.newId(), "nid", "M" + Store.millis() + store.code(4),
                "goods_id", Json.str(goods, "id"), "goods_name", Json.str(goods, "pro_name"),
                "goods_image", Json.arr(goods, "pro_icon").size() == 0 ? "" : Json.arr(goods, "pro_icon").get(0).getAsString(),
                "goods_num", num,
                "pay_money", String.valueOf(Json.num(goods, "pro_price") * num), "ex_pay_money", "0", "pay_way", "acc_points",
                "status", "0", "express", Json.str(goods, "express"), "place", Json.str(goods, "place"),
                "ore_consignee", Json.str(address, "name"), "ore_phone", Json.str(address, "phone"),
                "ore_address", completeAddress(address), "is_def", Json.str(address, "is_def"),
                "created", Store.now(), "created_ms", Store.millis() / 1000, "order_time", Store.now(),
                "ship_time", "", "receipt_time", "", "track_numb", "",
                "type", "mall_goods", "title", Json.str(goods, "pro_name"), "is_books", Json.str(goods, "is_books"),
                "order_money", "0", "pay_for", "mall_goods", "tag", tagOf("mall_goods"), "user_id", user.id,
                "incl_goods", "", "source_union", "", "goods_union_icon", "", "is_codebuy", "0");
        user.mallOrders.add(0, order);
        return order;
    }

    /** Ships mall orders older than the seed's ship_after_seconds: a tracking number and the trace. */
    private void ship(Store.User user) {
        int after = Json.num(data.obj("mall", "settings"), "ship_after_seconds");
        for (JsonObject o : user.mallOrders) {
            if ("0".equals(Json.str(o, "status")) && Store.millis() - Json.num(o, "created_ms") * 1000L
                    >= after * 1000L) {
                o.addProperty("status", "1");
                o.addProperty("ship_time", Store.now());
                o.addProperty("track_numb", "ZT" + Json.str(o, "nid").substring(1));
            }
        }
    }

    private JsonObject exchange(Call c, JsonObject goods, String addressId, int num) {
        JsonObject address = address(c.user, addressId);
        if (address == null) {
            return Reply.fail("005003", "请选择收货地址");
        }
        int cost = Json.num(goods, "pro_price") * Math.max(1, num);
        if (cost <= 0 || !Json.str(goods, "pro_money").matches("0*(\\.0*)?")) {
            // no credits price, or a cash part that only a payment (which never completes here) pays
            return Reply.fail("005004", "该商品不能用积分兑换");
        }
        if (Json.num(goods, "stock") <= soldOf(Json.str(goods, "id"))) {
            return Reply.fail("005005", "商品已兑完");
        }
        if (c.user.credits < cost) {
            return Reply.fail("005001", "积分不足");
        }
        store.credit(c.user, -cost, "兑换" + Json.str(goods, "pro_name"), true);
        JsonObject order = mallOrder(c.user, goods, address, Math.max(1, num));
        JsonObject reply = Reply.done("兑换成功");
        reply.add("info", Json.of("order_id", Json.str(order, "id"), "nid", Json.str(order, "nid")));
        return reply;
    }

    private int soldOf(String goodsId) {
        int n = 0;
        for (Store.User u : store.usersByPhone.values()) {
            for (JsonObject o : u.mallOrders) {
                if (goodsId.equals(Json.str(o, "goods_id"))) {
                    n += Json.num(o, "goods_num");
                }
            }
        }
        return n;
    }

    private JsonObject signInfo(Store.User user) {
        JsonArray points = data.arr("mall", "sign_points");
        int streak = streak(user);
        boolean today = user.signDays.contains(Store.today());
        int done = today ? streak : streak % points.size();
        JsonArray all = new JsonArray();
        long day = 86400000L;
        long first = Store.millis() - (long) (today ? streak - 1 : streak) % points.size() * day;
        JsonObject todayBean = null;
        for (int i = 0; i < points.size(); i++) {
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(first + i * day));
            JsonObject bean = Json.of("point", points.get(i).getAsString(), "show_point", "+" + points.get(i).getAsString(),
                    "date", date, "show_date", date.substring(5).replace('-', '.'),
                    "signin", user.signDays.contains(date) ? "1" : "0");
            if (date.equals(Store.today())) {
                bean.addProperty("show_date", "今天");
                todayBean = bean;
            }
            all.add(bean);
        }
        return Json.of("total_day", Math.min(done, points.size()), "today_signin",
                todayBean == null ? all.get(0) : todayBean, "all_signin", all);
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    private static int streak(Store.User user) {
        int n = 0;
        long day = 86400000L;
        long t = Store.millis();
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
        if (!user.signDays.contains(f.format(new java.util.Date(t)))) {
            t -= day;
        }
        while (user.signDays.contains(f.format(new java.util.Date(t)))) {
            n++;
            t -= day;
        }
        return n;
    }

    private void routes() {
        // ---- sign-in and tasks ----
        api.user("v2/integral/sign-info", c -> Reply.ok(signInfo(c.user)));
        api.user("v2/integral/sign-in", c -> {
            if (c.user.signDays.contains(Store.today())) {
                return Reply.fail("005006", "今天已签到");
            }
            JsonArray points = data.arr("mall", "sign_points");
            int point = points.get(streak(c.user) % points.size()).getAsInt();
            c.user.signDays.add(Store.today());
            store.credit(c.user, point, "每日签到", true);
            return Reply.ok(Json.of("point", point, "total_day", streak(c.user)));
        });
        api.user("v2/integral/tasklist", c -> {
            JsonArray tasks = data.arr("mall", "tasks");
            for (JsonObject task : Json.objects(tasks)) {
                boolean done = taskDone(c.user, Json.str(task, "tag"));
                task.addProperty("status", done ? "1" : "0");
                if (done) {
                    task.addProperty("button_text", "已完成");
                }
            }
            return Reply.ok(tasks);
        });
        api.user("v2/integral/sharefriends", c -> shareReward(c, "sh_friend"));
        api.user("v2/integral/sharegroup", c -> shareReward(c, "sh_flock"));
        api.user("v2/integral/exerciseplus", c -> shareReward(c, "exercise_share"));
        api.user("v2/integral/detailed", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : c.user.creditLog) {
                rows.add(Json.of("created", Json.str(e, "created"), "remark", Json.str(e, "title"),
                        "tp_point", Json.str(e, "point"), "color", Json.num(e, "integral") >= 0 ? "#FF6B3D" : "#333333"));
            }
            return Reply.ok(Store.page(rows, c));
        });

        // ---- the credits mall ----
        api.user("v2/store/home-android", c -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : Json.objects(data.arr("mall", "goods"))) {
                goods.add(goodsView(c.user, g));
            }
            return Reply.ok(Json.of("user_info", Accounts.userInfo(data, c.user),
                    "menu_info", data.get("mall", "menu"), "goods_list", Store.page(goods, c)));
        });
        // the user's credits (CreditsInfoResult: info.user_info.mpoints), refreshed as the mall page comes back
        api.user("v2/store/home", c -> Reply.ok(Json.of("user_info", Accounts.userInfo(data, c.user))));
        api.user("v2/user/home-android", c -> Reply.ok(Json.of("user_info", Accounts.userInfo(data, c.user),
                "count_info", Practice.countInfo(c.user), "kf", Json.str(data.obj("accounts", "service"), "kf"))));
        api.user("v2/store/goodsdetail", c -> {
            JsonObject g = goods(c.p("id"));
            return g == null ? Reply.fail("005007", "商品不存在") : Reply.ok(goodsView(c.user, g));
        });
        api.user("v4/union/order-detail", c -> {
            JsonObject g = goods(c.p("id"));
            return g == null ? Reply.fail("005007", "商品不存在") : Reply.ok(goodsView(c.user, g));
        });
        api.user("v2/store/goodsorder", c -> {
            JsonObject g = goods(c.p("goods_id"));
            JsonObject reply = g == null ? Reply.fail("005007", "商品不存在") : exchange(c, g, c.p("address_id"), c.i("goods_num", 1));
            if (Reply.OK.equals(Json.str(reply, "code"))) {
                // BaseResultInfoString: info is the new order's id
                reply.addProperty("info", Json.str(Json.obj(reply, "info"), "order_id"));
            }
            return reply;
        });
        api.user("v2/common/ntlist", c -> Reply.ok(data.get("mall", "notices")));
        api.user("v2/store/orderdetail", c -> {
            ship(c.user);
            JsonObject o = Json.find(c.user.mallOrders, "id", c.p("id"));
            return o == null ? Reply.fail("005008", "订单不存在") : Reply.ok(o);
        });
        api.user("v2/store/orderlist", c -> {
            ship(c.user);
            return Reply.ok(Store.page(c.user.mallOrders, c));
        });
        api.user("v2/store/comfirmget", c -> {
            ship(c.user);
            JsonObject o = Json.find(c.user.mallOrders, "id", c.p("id"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            if (!"1".equals(Json.str(o, "status")) && !"2".equals(Json.str(o, "status"))) {
                return Reply.fail("005009", "订单尚未发货");
            }
            o.addProperty("status", "3");
            o.addProperty("receipt_time", Store.now());
            return Reply.done("已确认收货");
        });
        api.user("v2/store/expressinfo", c -> {
            ship(c.user);
            JsonObject o = Json.find(c.user.mallOrders, "id", c.p("id"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            JsonArray trace = new JsonArray();
            if (!Json.str(o, "track_numb").isEmpty()) {
                trace = data.arr("mall", "express_trace");
            }
            return Reply.ok(Json.of("logisticsCompanyName", Json.str(o, "express"), "mailNo", Json.str(o, "track_numb"),
                    "logisticsTraceDetailList", trace));
        });

        // ---- addresses ----
        api.user("v2/store/addresslist", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.user.addresses) {
                list.add(addressView(a));
            }
            return Reply.ok(Store.page(list, c));
        });
        api.user("v2/store/addressdetail", c -> {
            JsonObject a = address(c.user, c.p("id"));
            return a == null ? Reply.fail("005010", "地址不存在") : Reply.ok(addressView(a));
        });
        api.user("v2/store/defaultaddress", c -> {
            JsonObject a = defaultAddress(c.user);
            // "999999": the user has no address yet (the pages go on without one)
            return a == null ? Reply.fail("999999", "暂无收货地址") : Reply.ok(addressView(a));
        });
        api.user("v2/store/saveaddress", c -> {
            for (String key : new String[]{"name", "phone", "prov", "city", "area", "addr"}) {
                if (c.p(key).trim().isEmpty()) {
                    return Reply.fail("005012", "请完善收货信息");
                }
            }
            if (!c.p("phone").trim().matches("1\\d{10}")) {
                return Reply.fail("005013", "请输入正确的手机号");
            }
            JsonObject a = c.p("id").isEmpty() ? null : address(c.user, c.p("id"));
            if (!c.p("id").isEmpty() && a == null) {
                return Reply.fail("005010", "地址不存在");
            }
            if (a == null) {
                a = Json.of("id", store.newId());
                c.user.addresses.add(a);
            }
            for (String key : new String[]{"name", "phone", "prov", "city", "area", "addr"}) {
                a.addProperty(key, c.p(key).trim());
            }
            boolean def = "1".equals(c.p("is_def")) || c.user.addresses.size() == 1;
            if (def) {
                for (JsonObject other : c.user.addresses) {
                    other.addProperty("is_def", "0");
                }
            }
            a.addProperty("is_def", def ? "1" : "0");
            return Reply.done("保存成功");
        });
        api.user("v2/store/deladdress", c -> {
            JsonObject a = address(c.user, c.p("id"));
            if (a == null) {
                return Reply.fail("005010", "地址不存在");
            }
            c.user.addresses.remove(a);
            if ("1".equals(Json.str(a, "is_def")) && !c.user.addresses.isEmpty()) {
                c.user.addresses.get(0).addProperty("is_def", "1");
            }
            return Reply.done("删除成功");
        });
        api.open("v2/common/area-all", c -> Reply.ok(data.get("mall", "areas")));

        // ---- payment ----
        api.user("v2/payment/paytype", c -> {
            JsonObject item = Content.lockable(data, c.p("type"), c.p("goods_id"));
            if (item == null) {
                item = practice.roll(c.p("goods_id"));
            }
            String type = item == null ? "" : Json.str(item, "unlock_type");
            JsonArray types = new JsonArray();
            types.add(type.isEmpty() ? "pay" : type);
            return Reply.ok(types);
        });
        api.user("v2/payment/isunion", c -> {
            JsonObject u = unionContaining(c.p("type"), c.p("goods_id"));
            JsonObject p = priced(c.p("type"), c.p("goods_id"));
            return Reply.ok(Json.of("price", p == null ? "" : Json.str(p, "price"), "is_union", u == null ? "0" : "1",
                    "union_id", u == null ? "" : Json.str(u, "id"), "show_alert", u == null ? "0" : "1",
                    "show_detail", u == null ? "0" : "1"));
        });
        api.user("v2/union/alertdetail", c -> {
            JsonObject u = union(c.p("union_id"));
            JsonObject p = priced(c.p("type"), c.p("goods_id"));
            if (u == null || p == null) {
                return Reply.fail("005014", "商品不存在");
            }
            return Reply.ok(Json.of("union_info", Json.of("id", Json.str(u, "id"), "name", Json.str(u, "name"),
                    "price", Json.str(u, "price"), "ori_price", Json.str(u, "ori_price"), "detail", Json.str(u, "include")),
                    "single_info", Json.of("id", c.p("goods_id"), "name", "单独购买", "price", Json.str(p, "price"),
                            "ori_price", Json.str(p, "price"), "detail", "单独购买" + Json.str(p, "title"))));
        });
        api.user("v4/common/gunion", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : Json.objects(data.arr("mall", "unions"))) {
                if (contains(u, c.p("type"), c.p("goods_id"))) {
                    list.add(Json.of("id", Json.str(u, "id"), "name", Json.str(u, "name"), "price", Json.str(u, "price"),
                            "ori_price", Json.str(u, "ori_price"), "include", Json.str(u, "include"), "show_detail", "1"));
                }
            }
            return Reply.ok(list);
        });
        api.user("v3/payment/config", c -> Reply.ok(Json.of("android", data.get("mall", "pay_config"))));
        api.user("v3/payment/order", c -> {
            JsonObject p = priced(c.p("type"), c.p("goods_id"));
            if (p == null) {
                return Reply.fail("005014", "商品不存在");
            }
            if ("acc_points".equals(c.p("pay_type"))) {
                if ("mall_goods".equals(c.p("type"))) {
                    return exchange(c, goods(c.p("goods_id")), c.p("address_id"), c.i("goods_num", 1));
                }
                int cost = Json.num(p, "points");
                if (cost <= 0) {
                    return Reply.fail("005004", "该内容不能用积分解锁");
                }
                if (c.user.unlocked.contains(Json.str(p, "unlock"))) {
                    return Reply.done("已解锁");
                }
                if (c.user.credits < cost) {
                    return Reply.fail("005001", "积分不足");
                }
                store.credit(c.user, -cost, "解锁" + Json.str(p, "title"), true);
                c.user.unlocked.add(Json.str(p, "unlock"));
                return Reply.done("解锁成功");
            }
            // WeChat, Alipay and any other money payment: an unpaid order with the parameters a payment app would
            // take; no payment app is reachable here, only a test's own /stub-admin/pay marks the order paid
            String payMoney = payMoney(c, Json.str(p, "price"));
            if (payMoney == null) {
                return Reply.fail("005021", "优惠券不可用");
            }
            JsonObject order = payOrder(c, p, payMoney);
            String nid = Json.str(order, "nid");
            if (c.p("pay_type").contains("ali")) {
                // AliPayInfo: pay_info is the order string the Alipay SDK takes (unsigned: nothing can pay it)
                return Reply.ok(Json.of("nid", nid, "order_id", Json.str(order, "id"), "pay_info",
                        "app_id=&method=alipay.trade.app.pay&out_trade_no=" + nid + "&total_amount="
                                + payMoney + "&sign="));
            }
            return Reply.ok(Json.of("nid", nid, "order_id", Json.str(order, "id"), "mweb_url", "",
                    "pay_info", Json.of("appId", "", "partnerid", "", "prepay_id", "", "package", "Sign=WXPay",
                            "nonceStr", store.code(16), "timeStamp", Store.millis() / 1000, "paySign", "")));
        });
        api.user("v2/payment/paystatus", c -> {
            JsonObject o = Json.find(c.user.payOrders, "nid", c.p("nid"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            // paid only when a test's own /stub-admin/pay marked it so: no payment app reaches this stand-in
            JsonObject reply = "1".equals(Json.str(o, "status")) ? Reply.done("支付成功") : Reply.fail("005015", "订单未支付");
            reply.add("info", Json.of("order_id", Json.str(o, "id")));
            return reply;
        });
        api.user("v3/groupbuy/check-group-order", c -> {
            JsonObject o = Json.find(c.user.payOrders, "nid", c.p("nid"));
            return o == null ? Reply.fail("005008", "订单不存在") : Reply.ok(Json.of("status", Json.str(o, "status")));
        });
        // after a payment: a paid study package moves the user to the role it is for
        api.user("v2/payment/reviserole", c -> {
            JsonObject o = Json.find(c.user.payOrders, "id", c.p("id"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            JsonObject u = "1".equals(Json.str(o, "status")) && "union".equals(Json.str(o, "type"))
                    ? union(Json.str(o, "goods_id")) : null;
            if (u != null && Json.find(data.arr("accounts", "roles"), "key", Json.str(u, "role")) != null) {
                c.user.role = Json.str(u, "role");
            }
            return Reply.ok();
        });
        api.user("v2/payment/orderlist", c -> {
            ship(c.user);
            // "integral": the credits-mall orders (OrderCreditsFragment, OrderInfoListPage)
            return Reply.ok(Store.page("integral".equals(c.p("type")) ? c.user.mallOrders : payOrderViews(c.user), c));
        });
        api.user("v3/order/list", c -> Reply.ok(Store.page(payOrderViews(c.user), c)));
        api.user("v3/coupon/list", c -> Reply.ok(Store.page(coupons(data, c.user), c)));
        api.user("v3/coupon/best-coupon", c -> {
            JsonObject best = null;
            for (JsonObject coupon : coupons(data, c.user)) {
                String union = Json.str(coupon, "union_id");
                if ((union.isEmpty() || union.equals(c.p("union_id")))
                        && (best == null || Json.num(coupon, "discount") > Json.num(best, "discount"))) {
                    best = coupon;
                }
            }
            return best == null ? Reply.fail("005016", "暂无可用优惠券") : Reply.ok(best);
        });

        // ---- redeem codes: a code from the seed data unlocks its content once ----
        api.user("v4/autopatch/exchange", c -> {
            JsonObject code = Json.find(data.arr("mall", "redeem_codes"), "code", c.p("code").trim());
            if (code == null) {
                return Reply.ok(Json.of("status", "0", "msg", "兑换码无效", "order_type", "", "goods_id", "",
                        "goods_name", "", "expire", ""));
            }
            for (Store.User u : store.usersByPhone.values()) {
                if (u.unlocked.contains("code:" + Json.str(code, "code"))) {
                    return Reply.ok(Json.of("status", "0", "msg", "兑换码已被使用", "order_type", "", "goods_id", "",
                            "goods_name", "", "expire", ""));
                }
            }
            c.user.unlocked.add("code:" + Json.str(code, "code"));
            c.user.unlocked.add(Json.str(code, "order_type") + ":" + Json.str(code, "goods_id"));
            return Reply.ok(Json.of("status", "1", "msg", "兑换成功", "order_type", Json.str(code, "order_type"),
                    "goods_id", Json.str(code, "goods_id"), "goods_name", Json.str(code, "goods_name"),
                    "expire", Json.str(code, "expire")));
        });

        // ---- after-sales ----
        api.user("v3/aftersale/info", c -> {
            JsonObject o = Json.find(c.user.payOrders, "nid", c.p("nid"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            // the service and refund texts, and under refund the request filed (sub_info; none before one is filed)
            JsonObject info = data.obj("mall", "after_sale_service");
            JsonObject refund = Json.find(c.user.refunds, "nid", c.p("nid"));
            if (refund != null) {
                Json.obj(info, "refund").add("sub_info", Json.obj(refund, "sub_info"));
            }
            info.addProperty("nidLocal", c.p("nid"));
            return Reply.ok(info);
        });
        api.user("v3/aftersale/refund", c -> {
            JsonObject o = Json.find(c.user.payOrders, "nid", c.p("nid"));
            if (o == null) {
                return Reply.fail("005008", "订单不存在");
            }
            if (!"1".equals(Json.str(o, "status"))) {
                return Reply.fail("005017", "订单未支付,无需退款");
            }
            if (c.p("text").trim().isEmpty()) {
                return Reply.fail("005018", "请填写退款原因");
            }
            if (Json.find(c.user.refunds, "nid", c.p("nid")) != null) {
                return Reply.fail("005020", "已提交过退款申请");
            }
            JsonArray images = new JsonArray();
            for (String url : c.p("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    images.add(url.trim());
                }
            }
            // refund_status "0": waiting for the service staff (1 agreed, 2 refused with manager_text)
            c.user.refunds.add(Json.of("nid", c.p("nid"), "created", Store.now(), "sub_info", Json.of(
                    "refund_status", "0", "manager_text", "", "user_text", c.p("text").trim(),
                    "user_contact", c.p("contact").trim(), "user_images", images)));
            return Reply.done("提交成功");
        });

        // ---- study packages (union) ----
        api.user("v4/union/sift", c -> Reply.ok(unionGroups(c.user, "")));
        api.user("v4/union/role-sift", c -> Reply.ok(unionGroups(c.user, c.p("role"))));
        api.user("v4/union/sift-detail", c -> {
            JsonObject u = union(c.p("id"));
            if (u == null) {
                return Reply.fail("005014", "商品不存在");
            }
            u.addProperty("unlocked", c.user.unlocked.contains("union:" + c.p("id")) ? "1" : "0");
            return Reply.ok(u);
        });
        api.user("v2/union/detailpage", c -> {
            JsonObject u = union(c.p("union_id"));
            if (u == null) {
                return Reply.fail("005014", "商品不存在");
            }
            u.addProperty("unlocked", c.user.unlocked.contains("union:" + c.p("union_id")) ? "1" : "0");
            return Reply.ok(u);
        });
        api.user("v4/union/sift-detail-page", c -> {
            JsonObject u = union(c.p("id"));
            if (u == null) {
                return Reply.fail("005014", "商品不存在");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject tab : Json.objects(Json.arr(u, "content_tab"))) {
                if (c.p("type").isEmpty() || c.p("type").equals(Json.str(tab, "type"))) {
                    for (JsonObject item : Json.objects(Json.arr(tab, "items"))) {
                        if (c.p("menu_id").isEmpty() || c.p("menu_id").equals(Json.str(item, "menu_id"))) {
                            items.add(item);
                        }
                    }
                }
            }
            return Reply.ok(Store.page(items, c));
        });
        api.user("v2/knowledge/paydetail", c -> Reply.ok(Content.knowledgeOrder(data, c.user, c.p("id"))));
    }

    /** The packages in groups (by the group each names), for one role or for all. */
    private JsonArray unionGroups(Store.User user, String role) {
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject u : Json.objects(data.arr("mall", "unions"))) {
            if (!role.isEmpty() && !Json.str(u, "role").isEmpty() && !role.equals(Json.str(u, "role"))) {
                continue;
            }
            u.remove("content_tab");
            u.addProperty("unlocked", user.unlocked.contains("union:" + Json.str(u, "id")) ? "1" : "0");
            u.addProperty("total", Json.str(u, "content_number"));
            JsonObject group = groups.computeIfAbsent(Json.str(u, "groupName"), name -> Json.of("name", name,
                    "role", Json.str(u, "role"), "list", new JsonArray()));
            Json.arr(group, "list").add(u);
            group.addProperty("total", Json.arr(group, "list").size());
        }
        return Json.array(groups.values());
    }

    /** Whether the package lists this item (its content_tab's items name their own type: roll, course_video ...). */
    private static boolean contains(JsonObject union, String type, String goodsId) {
        for (JsonObject tab : Json.objects(Json.arr(union, "content_tab"))) {
            for (JsonObject item : Json.objects(Json.arr(tab, "items"))) {
                if (type.equals(Json.str(item, "type")) && goodsId.equals(Json.str(item, "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the user holds (bought or redeemed) a study package that lists this item. */
    static boolean held(Data data, Store.User user, String type, String goodsId) {
        for (JsonObject u : Json.objects(data.arr("mall", "unions"))) {
            if (user.unlocked.contains("union:" + Json.str(u, "id")) && contains(u, type, goodsId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject unionContaining(String type, String goodsId) {
        for (JsonObject u : Json.objects(data.arr("mall", "unions"))) {
            if (contains(u, type, goodsId)) {
                return u;
            }
        }
        return null;
    }

    private boolean taskDone(Store.User user, String tag) {
        switch (tag) {
            case "fs_exercise": {
                Store.Session s = Daily.today(practice, user, false);
                return s != null && s.done();
            }
            case "done_user_info":
                return !Json.str(user.profile, "education_id").isEmpty() && !Json.str(user.profile, "hospital_id").isEmpty();
            default:
                return user.doneTasks.contains(tag + ":" + Store.today());
        }
    }

    /** A share reward, once a day per kind, with the credits the seed task gives. */
    private JsonObject shareReward(Call c, String tag) {
        if (c.user.doneTasks.contains(tag + ":" + Store.today())) {
            return Reply.fail("005019", "今日已领取");
        }
        JsonObject task = Json.find(data.arr("mall", "tasks"), "tag", tag);
        int point = task == null ? Json.num(data.obj("daily", "settings"), "share_credits") : Json.num(task, "point");
        c.user.doneTasks.add(tag + ":" + Store.today());
        if (point > 0) {
            store.credit(c.user, point, task == null ? "分享练习" : Json.str(task, "name"), true);
        }
        return Reply.ok(Json.of("point", point));
    }
}
