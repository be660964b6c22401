/*
 * Answers each request in one synchronized handle: query, form and multipart parameters fill the
 * shared params field, /Uploads paths return stored bytes or else Wire.png's bytes, and every
 * other path goes to call, which reads and changes the in-memory tables in db. Those tables are
 * seeded from catalogue.json's top-level arrays and are gone when the server stops. A Fail thrown
 * below call becomes code 0 with its message; any other RuntimeException is logged and becomes
 * code 0 with a generic message, and every answer is sent with status 200.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;

/**
 * Stands in for the app's server (Constants.SERVERURL, and the image hosts that the setting
 * homefast.server points here too): the paths of ApiService and HomePageFragment's is_recommend,
 * answered as {code, msg, data} over in-memory state seeded from catalogue.json; /Uploads images
 * (uploads, else a placeholder PNG) and the web pages the app opens.
 * Order states: 1 unpaid, 2 paid, 3 shipped, 4 completed, 5 refunding, 6 refunded, 0 cancelled.
 */
public class StubServer implements HttpHandler {

    private static final Gson GSON = new Gson();
    /** The get_count counters of order states 1 to 5 (refund counts 6 too). */
    private static final String[] COUNTS = {"notpaid", "alreadypaid", "alreadyshipped", "completed", "refund"};

    private final HttpServer http;
    private final String base;
    private final JsonObject catalogue;
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    /** The parameters of the request being answered. */
    private Map<String, String> params;
    /**
     * Every generated id comes from this counter, so ids are unique only within one run; the first
     * id() returns 1001.
     */
    private int ids = 1000;

    /** A refused request: answered with code 0 and this message. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static void refuse(boolean refused, String msg) {
        if (refused) {
            throw new Fail(msg);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        base = "http://127.0.0.1:" + port();
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/catalogue.json"), UTF_8)) {
            catalogue = new JsonParser().parse(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : catalogue.entrySet()) {
            // Only top-level arrays become tables, and only their object elements; object entries
            // such as ad, store and prices stay in catalogue and are read from there.
            for (JsonElement x : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray()) {
                if (x.isJsonObject()) {
                    table(e.getKey()).add(x.getAsJsonObject());
                }
            }
        }
        for (JsonObject u : table("users")) {
            user(u);
            // user(u) must run first so that u has a mid; each offer id listed under coupons is
            // then granted as a fresh ucoupons row, and the list is removed from the user.
            for (JsonElement c : u.has("coupons") ? u.remove("coupons").getAsJsonArray() : new JsonArray()) {
                grant(u, one("coupons", "couid", c.getAsString()));
            }
        }
        for (JsonObject g : table("goods")) {
            String sid = string(g, "sid"), pic = "/goods/" + sid;
            // def fills only missing keys, so seckill_price defaults to the normal price, and a
            // goods without its own seckill price keeps that price in a slot.
            def(g, "shoppic", pic + ".png", "shopactive", "", "couponid", "", "hot_shop", "0", "seckill_hours", "",
                    "seckill_price", string(g, "shopprice"), "shopplace", "本地");
            g.add("pic", GSON.toJsonTree(new JsonObject[]{obj("picid", "1", "picname", pic + "_1.png", "sid", sid),
                    obj("picid", "2", "picname", pic + "_2.png", "sid", sid)}));
            g.add("picDeltail", GSON.toJsonTree(new JsonObject[]{obj("picid", "3", "picname", pic + "_detail.png", "sid", sid)}));
        }
        catalogue.getAsJsonObject("ad").addProperty("ad_website", base + "/");
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0: any free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to the phone. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** For tests: ships an order (state 3), which no call of the app does. */
    public synchronized void ship(String ordernum) {
        one("orders", "ordernum", ordernum).addProperty("orderstatus", "3");
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on " + server.base);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> files = new LinkedHashMap<>();
        params = new HashMap<>();
        Wire.form(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/")) {
            Wire.multipart(body, type, params, files);
        } else {
            Wire.form(new String(body, UTF_8), params);
        }
        byte[] out;
        if (path.startsWith("/Uploads/")) {
            out = uploads.containsKey(path) ? uploads.get(path) : Wire.png(path);
            type = URLConnection.guessContentTypeFromName(path);
            type = type == null ? "image/png" : type;
        } else {
            Object r;
            try {
                r = call(path, files);
            } catch (Fail f) {
                r = reply(0, f.getMessage(), null);
            } catch (RuntimeException e) {
                System.err.println(path + ": " + e);
                r = reply(0, "参数有误", null);
            }
            out = (r instanceof String ? (String) r : GSON.toJson((JsonElement) r)).getBytes(UTF_8);
            type = r instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The answer to a path: an envelope, or the HTML of a web page. */
    private Object call(String path, Map<String, byte[]> files) {
        if (path.startsWith("/Turntable/index/")) {
            String[] parts = path.split("/");
            // Pairs follow the third segment: /Turntable/index/mid/7/token/ab splits into empty,
            // Turntable, index, mid, 7, token, ab, so k=3 sets mid to 7 and k=5 sets token to ab;
            // an odd leftover segment is ignored.
            for (int k = 3; k + 1 < parts.length; k += 2) {
                params.put(parts[k], parts[k + 1]);
            }
            JsonObject u = who();
            return html("幸运大转盘", u == null ? "<p>请先登录！</p>" : "<p>" + string(u, "username") + "，您有 " + string(u, "points")
                    + " 积分</p><ol><li>一等奖：满60减10元券</li><li>二等奖：50积分</li><li>谢谢参与</li></ol>");
        }
        JsonObject u;
        switch (path) {
            case "/":
                return html("一点到家", "<p>线上下单，门店送货到家。</p>");
            case "/Consumer/provision":
                if ("3".equals(param("type"))) {
                    return ok("获取成功", obj("base_id", "3", "base_title", "积分说明", "base_content", "/provision/points.png", "base_type", "3"));
                }
                return "1".equals(param("type")) ? html("关于帮助", "<p>一点到家：线上选购，门店送货到家。</p><p>下单后可在“我的订单”查看进度。</p>")
                        : html("用户协议", "<p>注册即表示您同意本协议，请妥善保管账号与密码。</p><p>订单、积分与优惠券以平台记录为准。</p>");

            // account
            case "/Consumer/send_yzm": {
                // digits is 4, 5 or 6, and low is 10 to the power digits-1; low + nextInt(9 * low)
                // lies from low up to 10 * low - 1, so 4 digits give 1000 to 9999 and no code
                // starts with 0. The code is only stored and printed; tests read it with lastCode.
                int digits = 4 + random.nextInt(3), low = (int) Math.pow(10, digits - 1);
                codes.put(param("telphone"), String.valueOf(low + random.nextInt(9 * low)));
                System.out.println("验证码 " + param("telphone") + ": " + codes.get(param("telphone")));
                return ok("验证码已发送", null);
            }
            case "/Consumer/register": {
                // A QQ or WeChat token that already belongs to a user logs that user in; with a
                // token, refuse short-circuits before verified(), so a social sign-up needs no
                // code.
                String key = !param("qq_token").isEmpty() ? "qq_token" : !param("weixin_token").isEmpty() ? "weixin_token" : null;
                if (key != null && one("users", key, param(key)) != null) {
                    return login(one("users", key, param(key)), "登录成功");
                }
                refuse(key == null && one("users", "telphone", verified()) != null, "该手机号已注册");
                u = obj();
                set(u, "username", "password", "telphone", "header_img", "role", "qq_token", "weixin_token");
                table("users").add(user(u));
                return login(u, "注册成功");
            }
            case "/Consumer/login":
                u = one("users", "telphone", param("telphone"));
                refuse(u == null || !string(u, "password").equals(param("password")), "手机号或密码错误");
                return login(u, "登录成功");
            case "/Consumer/findPsw":
                u = one("users", "telphone", verified());
                refuse(u == null, "该手机号未注册");
                set(u, "password");
                return ok("密码已重置", null);
            case "/Consumer/editPsw":
                u = me();
                refuse(!string(u, "password").equals(param("oldpsw")) || param("newpsw").isEmpty(), "原密码错误");
                u.addProperty("password", param("newpsw"));
                return ok("密码已修改", null);
            case "/Consumer/number_bing":
                u = me();
                set(u, "qq_token", "weixin_token");
                return ok("绑定成功", self(u));
            case "/Business/business_edit":
                set(me(), "username", "contact", "header_img");
                return ok("保存成功", null);
            case "/Business/upload": {
                me();
                String first = null;
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String name = f.getKey(), at = "/Uploads/up/" + id() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png");
                    uploads.put(at, f.getValue());
                    first = first == null ? base + at : first;
                }
                refuse(first == null, "请选择图片");
                return ok("上传成功", first);
            }
            case "/Consumer/get_count": {
                u = me();
                String mid = string(u, "mid");
                List<JsonObject> orders = mine("orders");
                JsonObject c = obj("order_count", orders.stream().filter(o -> !"0".equals(string(o, "orderstatus"))).count(),
                        "cou_count", usable().size(), "coll_count", mine("favs").size(), "points", integer(u, "points"),
                        "income", string(u, "income"), "withdrawal_amount", string(u, "withdrawal_amount"),
                        "fan_count", rows("fans", "concerned", mid).size(), "recommended_count", rows("users", "recommender", mid).size(),
                        "extension_count", integer(u, "extension_count"));
                for (int k = 0; k < COUNTS.length; k++) {
                    String st = String.valueOf(k + 1);
                    c.addProperty(COUNTS[k] + "_count", orders.stream()
                            .filter(o -> string(o, "orderstatus").equals(st) || "5".equals(st) && "6".equals(string(o, "orderstatus"))).count());
                }
                return ok("获取成功", c);
            }

            // home and goods
            case "/Consumer/advertisement":
                return ok("获取成功", catalogue.get("ad"));
            case "/Consumer/index_img":
                return ok("获取成功", table("banners"));
            case "/Consumer/index_icon":
                return ok("获取成功", table("icons"));
            case "/Consumer/index_shop":
                return ok("获取成功", obj("seckill", seckill(hour(1)).stream().limit(3).collect(toList()),
                        "hot_shop", table("goods").stream().filter(g -> "1".equals(string(g, "hot_shop")))
                                .sorted(Comparator.comparingInt(g -> -integer(g, "shopsales"))).collect(toList())));
            case "/Consumer/brand_sales":
                return ok("获取成功", table("brands").stream().filter(b -> b.has("sales_title")).limit(3).map(StubServer::sale).collect(toList()));
            case "/Consumer/sales_shop": {
                JsonObject b = one("brands", "bid", param("sales_id"));
                refuse(b == null, "品牌不存在");
                JsonArray tabs = new JsonArray(), shop = new JsonArray();
                for (JsonObject c : rows("cats", "treapid", "0")) {
                    List<JsonObject> in = table("goods").stream().filter(g -> string(g, "shopbrand").equals(string(b, "bid")) && inCat(g, string(c, "treaid"))).collect(toList());
                    if (!in.isEmpty()) {
                        tabs.add(obj("treaid", string(c, "treaid"), "treaname", string(c, "treaname")));
                        shop.add(GSON.toJsonTree(in));
                    }
                }
                return ok("获取成功", obj("sales_data", sale(b), "treatise", tabs, "shop", shop));
            }
            case "/Consumer/seckill_shop":
                return ok("获取成功", page(seckill(param("time"))));
            case "/Shop/treatise":
                return ok("获取成功", tree("0", 1));
            case "/Shop/shopList":
            case "/Consumer/special":
            case "/Consumer/specialty_list": {
                // home tile 1 lists today's specials (activity 3), tile 2 the specialties (activity 2)
                String act = path.endsWith("/special") ? "3" : path.endsWith("specialty_list") ? "2" : "";
                Comparator<JsonObject> by = param("shopprice").isEmpty() ? Comparator.comparingInt(g -> -integer(g, "shopsales"))
                        : Comparator.comparingDouble(g -> number(g, "shopprice"));
                return ok("获取成功", page(table("goods").stream()
                        .filter(g -> string(g, "shopactive").contains(act) && inCat(g, param("treaid"))
                                && (param("shopbrand").isEmpty() || param("shopbrand").equals(string(g, "shopbrand")))
                                && (!"1".equals(param("shopnum")) || integer(g, "shopnum") > 0) && inRange(number(g, "shopprice")))
                        .sorted("2".equals(param("shopprice")) ? by.reversed() : by).collect(toList())));
            }
            case "/Shop/filterCondition": {
                Set<String> in = table("goods").stream().filter(g -> inCat(g, param("treaid"))).map(g -> string(g, "shopbrand")).collect(toSet());
                return ok("获取成功", obj("brand", table("brands").stream().filter(b -> in.contains(string(b, "bid"))).collect(toList()), "price", catalogue.get("prices")));
            }
            case "/Shop/shopDetails": {
                JsonObject g = goods(param("sid")).deepCopy();
                g.addProperty("collection", fav(param("mid"), "1", param("sid")) == null ? 0 : 1);
                return ok("获取成功", g);
            }
            case "/Consumer/search_shop":
                return ok("获取成功", table("goods").stream().filter(g -> string(g, "shopname").contains(param("keywords").trim())).collect(toList()));
            case "/Shop/collection_add":
            case "/Shop/collection_del": {
                u = me();
                JsonObject f = fav(string(u, "mid"), param("colltype"), param("sid"));
                if (path.endsWith("del")) {
                    table("favs").remove(f);
                    return ok("已取消收藏", null);
                }
                refuse(("2".equals(param("colltype")) ? one("finds", "fid", param("sid")) : one("goods", "sid", param("sid"))) == null, "收藏的内容不存在");
                if (f == null) {
                    table("favs").add(obj("mid", string(u, "mid"), "colltype", param("colltype"), "sid", param("sid")));
                }
                return ok("收藏成功", null);
            }
            case "/Consumer/my_collection": {
                me();
                JsonObject d = obj("shop", new JsonArray(), "find_shop", new JsonArray());
                for (JsonObject f : newest(mine("favs"))) {
                    boolean find = "2".equals(string(f, "colltype"));
                    d.getAsJsonArray(find ? "find_shop" : "shop").add(find ? one("finds", "fid", string(f, "sid")) : goods(string(f, "sid")));
                }
                return ok("获取成功", d);
            }

            // cart and orders
            case "/Shop/cartAdd": {
                u = me();
                JsonObject g = goods(param("sid")), line = mine("cart").stream().filter(c -> string(c, "sid").equals(param("sid"))).findFirst().orElse(null);
                // amount gives NaN for text, and (int) NaN is 0, so a bad num is refused like
                // zero; total includes what the line already holds, so the stock check covers the
                // sum.
                int n = (int) amount(param("num")), total = n + (line == null ? 0 : integer(line, "num"));
                refuse(n <= 0, "请选择商品数量");
                refuse(total > integer(g, "shopnum"), "库存不足");
                if (line == null) {
                    table("cart").add(line = obj("orderid", id(), "mid", string(u, "mid"), "sid", param("sid")));
                }
                line.addProperty("num", String.valueOf(total));
                return ok("已加入购物车", null);
            }
            case "/Shop/cart":
                me();
                return ok("获取成功", mine("cart").stream().map(this::line).collect(toList()));
            case "/Shop/cartDel":
                me();
                table("cart").remove(own("cart", "orderid"));
                return ok("已删除", null);
            case "/Shop/cartEdit": {
                me();
                JsonObject line = own("cart", "orderid");
                int n = (int) amount(param("num"));
                refuse(n < 0, "数量有误");
                refuse(n > integer(goods(string(line, "sid")), "shopnum"), "库存不足");
                line.addProperty("num", String.valueOf(n));
                return ok("已修改", null);
            }
            case "/Shop/orderNum":
                return createOrder(me());
            case "/Consumer/my_order": {
                me();
                String type = param("ordertype").isEmpty() ? "0" : param("ordertype");
                return ok("获取成功", newest(mine("orders")).stream()
                        // "5", the refund entry, lists the refunded too, as get_count counts them
                        .filter(o -> "0".equals(type) ? !"0".equals(string(o, "orderstatus"))
                                : type.equals(string(o, "orderstatus")) || "5".equals(type) && "6".equals(string(o, "orderstatus")))
                        .map(StubServer::order).collect(toList()));
            }
            case "/Shop/order_cancel": {
                JsonObject o = move(param("ordernum"), string(me(), "mid"), "1", "0", "该订单不能取消");
                stock(o, -1);
                JsonObject c = one("ucoupons", "couid", string(o, "couid"));
                if (c != null) {
                    c.addProperty("coustatus", 0);
                }
                return ok("订单已取消", null);
            }
            case "/Shop/refund":
                move(param("ordernum"), string(me(), "mid"), "2", "5", "该订单不能退款");
                return ok("退款申请已提交", null);
            case "/Consumer/confirm_order": {
                u = me();
                JsonObject o = move(param("ordernum"), string(u, "mid"), "3", "4", "该订单不能确认收货");
                u.addProperty("points", integer(u, "points") + integer(o, "total"));
                return ok("已确认收货", null);
            }
            case "/Pay/alipay_callback":
                move(param("out_trade_no"), null, "1", "2", "订单不存在或已支付");
                return ok("支付成功", null);
            case "/Shop/code_ordernum": {
                u = me();
                JsonObject b = one("users", "mid", param("code_payee"));
                double money = amount(param("code_amount"));
                refuse(b == null || !"2".equals(string(b, "role")), "收款人无效");
                refuse(!(money > 0), "请输入有效金额");
                JsonObject o = obj("ordernum", ordernum(), "mid", string(u, "mid"), "payee", string(b, "mid"), "amount", money(money), "paid", "0");
                table("qrorders").add(o);
                return ok("下单成功", string(o, "ordernum"));
            }
            case "/Pay/code_alipay_callback": {
                JsonObject o = one("qrorders", "ordernum", param("out_trade_no"));
                refuse(o == null || !"0".equals(string(o, "paid")), "订单不存在或已支付");
                o.addProperty("paid", "1");
                JsonObject payer = one("users", "mid", string(o, "mid")), payee = one("users", "mid", string(o, "payee"));
                credit(payee, number(o, "amount"));
                table("incomes").add(obj("income_id", id(), "income_mid", string(payer, "mid"), "income_busid", string(payee, "mid"),
                        "income_amount", string(o, "amount"), "income_time", now(), "username", string(payer, "username")));
                return ok("支付成功", null);
            }
            case "/WxapiAction/getWxPrepayid": {
                JsonObject q = one("qrorders", "ordernum", param("orderNmuber"));
                refuse(one("orders", "ordernum", param("orderNmuber")) == null && q == null, "订单不存在");
                if (q != null) {
                    // WeChat charges the price asked here, in fen: the payee gets what the payer paid
                    q.addProperty("amount", money(amount(param("price")) / 100));
                }
                // WeChat's notice goes to the same paths as Alipay's, the url given with the prepay
                return ok("获取成功", obj("prepayid", "wx" + param("orderNmuber"), "ordernum", param("orderNmuber"), "price", param("price"), "notify_url",
                        base + (one("orders", "ordernum", param("orderNmuber")) != null ? "/Pay/alipay_callback" : "/Pay/code_alipay_callback")));
            }

            // addresses and coupons
            case "/Consumer/getAddress":
                me();
                return ok("获取成功", mine("addresses"));
            case "/Consumer/addressAdd":
            case "/Consumer/addressEdit": {
                u = me();
                JsonObject a = path.endsWith("Add") ? obj("aid", id(), "mid", string(u, "mid")) : own("addresses", "aid");
                for (String k : new String[]{"address", "adetail", "alongitude", "alatitude", "atelphone", "areceiver"}) {
                    a.addProperty(k, param(k));
                }
                a.addProperty("astatus", "1".equals(param("astatus")) ? 1 : 0);
                if (path.endsWith("Add")) {
                    table("addresses").add(a);
                }
                for (JsonObject x : mine("addresses")) {
                    if (x != a && "1".equals(param("astatus"))) {
                        x.addProperty("astatus", 0);
                    }
                }
                return ok("保存成功", null);
            }
            case "/Consumer/addressDel":
                me();
                table("addresses").remove(own("addresses", "aid"));
                return ok("已删除", null);
            case "/Consumer/default_address": {
                me();
                JsonObject a = mine("addresses").stream().filter(x -> integer(x, "astatus") == 1).findFirst().orElse(obj()).deepCopy();
                for (Map.Entry<String, JsonElement> e : catalogue.getAsJsonObject("store").entrySet()) {
                    a.add(e.getKey(), e.getValue());
                }
                return ok("获取成功", a);
            }
            case "/Consumer/coupon_list":
                me();
                return ok("获取成功", usable());

            // score mall and wallet
            case "/Consumer/integral_coupon_list":
                return ok("获取成功", table("coupons"));
            case "/Consumer/integral_shop_list":
                return ok("获取成功", table("scoregoods"));
            case "/Consumer/exchange_coupon": {
                u = me();
                JsonObject c = one("coupons", "couid", param("couid"));
                refuse(c == null, "优惠券不存在");
                spend(u, integer(c, "points"));
                grant(u, c);
                table("exchanges").add(record(u, c, "coupon"));
                return ok("兑换成功", null);
            }
            case "/Consumer/exchange_shop": {
                u = me();
                JsonObject g = one("scoregoods", "sid", param("sid"));
                refuse(g == null || integer(g, "shopnum") <= 0, "商品已兑完");
                refuse(param("address").isEmpty(), "请选择收货地址");
                spend(u, integer(g, "shopprice"));
                g.addProperty("shopnum", integer(g, "shopnum") - 1);
                JsonObject x = record(u, g, "shop");
                set(x, "receiver", "telphone", "address");
                x.addProperty("num", "1");
                x.add("points", g.get("shopprice"));
                table("exchanges").add(x);
                return ok("兑换成功", null);
            }
            case "/Consumer/exchange_record": {
                me();
                JsonObject d = obj("shop", new JsonArray(), "coupon", new JsonArray());
                for (JsonObject x : newest(mine("exchanges"))) {
                    d.getAsJsonArray(string(x, "kind")).add(x);
                }
                return ok("获取成功", d);
            }
            case "/Business/withdrawal": {
                u = me();
                double money = amount(param("amount"));
                // Written as !(money > 0) so that NaN from unparseable text is refused, as well as
                // zero and negatives.
                refuse(!(money > 0), "请输入有效金额");
                refuse(money > number(u, "withdrawal_amount"), "可提现余额不足");
                credit(u, -money);
                table("withdrawals").add(obj("withdrawal_id", id(), "mid", string(u, "mid"), "withdrawal_amount", money(money), "pay_card", param("pay_card"),
                        "pay_username", param("pay_username"), "withdrawal_adtime", now(), "withdrawal_status", "审核中"));
                return ok("提现申请已提交", null);
            }
            case "/Business/withdrawal_record":
                me();
                return ok("获取成功", page(newest(mine("withdrawals"))));
            case "/Business/income_detail":
                return ok("获取成功", page(newest(rows("incomes", "income_busid", string(me(), "mid")))));

            // fans, recommenders, promotions, messages
            case "/Business/fan_list": {
                List<JsonObject> fans = new ArrayList<>();
                for (JsonObject f : page(newest(rows("fans", "concerned", string(me(), "mid"))))) {
                    JsonObject x = f.deepCopy();
                    x.add("fan", profile(one("users", "mid", string(f, "mid"))));
                    fans.add(x);
                }
                return ok("获取成功", fans);
            }
            case "/Consumer/recommended_list":
                return ok("获取成功", page(rows("users", "recommender", string(me(), "mid"))).stream().map(StubServer::profile).collect(toList()));
            case "/Consumer/is_recommend": {
                u = me();
                JsonObject f = one("users", "mid", param("fanid"));
                if (f == null) {
                    return reply(0, "未识别的二维码", obj()); // the app reads data before the code
                }
                // Code 2 is given only when the caller has no recommender yet and scanned someone
                // else; the app can then call add_recommend, which checks the same conditions.
                boolean ask = string(u, "recommender").isEmpty() && f != u;
                return reply(ask ? 2 : 1, ask ? "可设为推荐人" : "获取成功", profile(f));
            }
            case "/Consumer/add_recommend": {
                u = me();
                JsonObject f = one("users", "mid", param("fanid"));
                refuse(f == null || f == u || !string(u, "recommender").isEmpty(), "不能设置该推荐人");
                u.addProperty("recommender", string(f, "mid"));
                return ok("推荐人设置成功", null);
            }
            case "/Consumer/find_img":
                return ok("获取成功", table("findimgs"));
            case "/Consumer/find_list": {
                // with mid (SpreadActivity) the business's own posts
                String mid = param("mid").isEmpty() ? null : string(me(), "mid");
                return ok("获取成功", page(newest(table("finds").stream()
                        .filter(f -> string(f, "find_type").equals(param("type")) && (mid == null || mid.equals(string(f, "mid")))).collect(toList()))));
            }
            case "/Consumer/find_info": {
                JsonObject f = one("finds", "fid", param("fid"));
                refuse(f == null, "内容不存在");
                return ok("获取成功", f);
            }
            case "/Consumer/fan_add":
            case "/Consumer/fan_del": {
                // concerned is a post id (FindInfoActivity): follow its author; else a user id
                u = me();
                JsonObject f = one("finds", "fid", param("concerned"));
                String biz = f != null ? string(f, "mid") : param("concerned"), mid = string(u, "mid");
                JsonObject fan = rows("fans", "concerned", biz).stream().filter(x -> string(x, "mid").equals(mid)).findFirst().orElse(null);
                if (path.endsWith("del")) {
                    table("fans").remove(fan);
                    return ok("已取消关注", null);
                }
                refuse(one("users", "mid", biz) == null, "商家不存在");
                if (fan == null) {
                    table("fans").add(obj("fanid", id(), "mid", mid, "concerned", biz, "fan_time", now()));
                }
                return ok("关注成功", null);
            }
            case "/Business/find_add": {
                u = me();
                String img = param("img");
                // 8 is the length of /Uploads: a url ending /Uploads/up/1005.png stores
                // /up/1005.png; any other text is stored as sent.
                img = img.contains("/Uploads") ? img.substring(img.indexOf("/Uploads") + 8) : img;
                table("finds").add(obj("fid", id(), "mid", string(u, "mid"), "find_type", 2, "find_title", param("find_title"), "message", param("message"),
                        "img", img, "findtime", now()));
                return ok("发布成功", null);
            }
            case "/Business/extension": {
                u = me();
                JsonObject f = one("finds", "fid", param("fid"));
                refuse(f == null, "内容不存在");
                List<JsonObject> fans = rows("fans", "concerned", string(u, "mid"));
                for (JsonObject fan : fans) {
                    table("messages").add(obj("exten_id", id(), "mid", string(fan, "mid"), "business_id", string(u, "mid"), "fid", string(f, "fid"),
                            "find_id", string(f, "fid"), "exten_time", now(), "is_read", "0"));
                }
                u.addProperty("extension_count", integer(u, "extension_count") + 1);
                return ok("已推送给" + fans.size() + "位粉丝", null);
            }
            case "/Consumer/message_list": {
                me();
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : page(newest(mine("messages")))) {
                    JsonObject x = m.deepCopy(), f = one("finds", "fid", string(m, "fid"));
                    for (String k : new String[]{"message", "img", "findtime", "find_type", "find_title"}) {
                        x.add(k, f.get(k));
                    }
                    list.add(x);
                }
                return ok("获取成功", list);
            }
            case "/Consumer/is_read":
                me();
                own("messages", "exten_id").addProperty("is_read", "1");
                return ok("已读", null);
            default:
                throw new Fail("接口不存在");
        }
    }

    /** Turns the cart lines named in cid into an unpaid order; the total is worked out here. */
    private JsonObject createOrder(JsonObject u) {
        JsonArray items = new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        double sum = 0, plain = 0;
        for (JsonElement e : new JsonParser().parse(param("cid")).getAsJsonArray()) {
            params.put("orderid", string(e.getAsJsonObject(), "orderid"));
            JsonObject line = own("cart", "orderid"), x = line(line);
            refuse(integer(x, "num") <= 0 || integer(x, "num") > integer(x, "shopnum"), string(x, "shopname") + "库存不足");
            double m = number(x, "shopprice") * integer(x, "num");
            sum += m;
            // plain skips lines whose shopactive contains 1, so such goods never count toward a
            // coupon's threshold, though the coupon still comes off the whole total.
            plain += string(x, "shopactive").contains("1") ? 0 : m;
            lines.add(line);
            items.add(x);
        }
        refuse(lines.isEmpty() || param("address").isEmpty(), lines.isEmpty() ? "请选择商品" : "请选择收货地址");
        JsonObject store = catalogue.getAsJsonObject("store"), coupon = null;
        // Freight is waived once the goods sum reaches deliver_amount: with deliver_amount 39, a
        // sum of 40 pays none and a sum of 30 pays freight_amount.
        double freight = sum >= number(store, "deliver_amount") ? 0 : number(store, "freight_amount");
        if (!param("couid").isEmpty()) {
            coupon = usable().stream().filter(c -> string(c, "couid").equals(param("couid"))).findFirst().orElseThrow(() -> new Fail("优惠券不可用"));
            // The counted sum must be strictly above consumption; the coupon is marked used here,
            // while the order is still being built.
            refuse(plain <= number(coupon, "consumption"), "未达到优惠券使用条件");
            coupon.addProperty("coustatus", 1);
        }
        double off = coupon == null ? 0 : number(coupon, "couvalue");
        // total is sum + freight - coupon, floored at 0: a sum of 50, freight of 5 and a coupon of
        // 10 give 45.00.
        JsonObject o = obj("orderid", id(), "ordernum", ordernum(), "mid", string(u, "mid"), "ordertime", now(), "cart_time", seconds(param("appointment")),
                "total", money(Math.max(0, sum + freight - off)), "couid", param("couid"), "couvalue", coupon == null ? "" : money(off),
                "deliverpay", money(freight), "pay_type", param("pay_type"), "receiver", param("receiver"), "address", param("address"),
                "telphone", param("telphone"), "orderstatus", "1", "cid", items);
        stock(o, 1);
        table("cart").removeAll(lines);
        table("orders").add(o);
        return ok("下单成功", string(o, "ordernum"));
    }

    /** Moves one of the orders of mid (any one if null) from a state to another. */
    private JsonObject move(String ordernum, String mid, String from, String to, String fail) {
        JsonObject o = one("orders", "ordernum", ordernum);
        // A null mid skips the owner check, which the payment callbacks rely on, as they carry no
        // caller.
        refuse(o == null || mid != null && !mid.equals(string(o, "mid")) || !from.equals(string(o, "orderstatus")), fail);
        o.addProperty("orderstatus", to);
        return o;
    }

    /** Takes the order's goods from stock (sign 1) or puts them back (-1). */
    private void stock(JsonObject order, int sign) {
        for (JsonElement e : order.getAsJsonArray("cid")) {
            JsonObject g = goods(string(e.getAsJsonObject(), "sid"));
            // Sign 1 lowers shopnum and raises shopsales by each item's num; cancel passes -1, so
            // both move back by the same amounts.
            int n = sign * integer(e.getAsJsonObject(), "num");
            g.addProperty("shopnum", integer(g, "shopnum") - n);
            g.addProperty("shopsales", integer(g, "shopsales") + n);
        }
    }

    /** An order as listed: each item carries the order's state as an int. */
    private static JsonObject order(JsonObject o) {
        JsonObject x = o.deepCopy();
        for (JsonElement e : x.getAsJsonArray("cid")) {
            e.getAsJsonObject().addProperty("orderstatus", integer(o, "orderstatus"));
        }
        return x;
    }

    /** A cart line as listed: its goods with the line's id and quantity, at the seckill price while its slot runs. */
    private JsonObject line(JsonObject c) {
        JsonObject x = goods(string(c, "sid")).deepCopy();
        if (seckill(hour(0)).contains(goods(string(c, "sid")))) {
            x.add("shopprice", x.get("seckill_price"));
        }
        x.add("orderid", c.get("orderid"));
        x.add("num", c.get("num"));
        return x;
    }

    /** The hour of day, ahead hours from now: the running seckill slot (0) or the next one (1). */
    private static String hour(int ahead) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, ahead);
        return String.valueOf(c.get(Calendar.HOUR_OF_DAY));
    }

    private List<JsonObject> seckill(String hour) {
        return table("goods").stream().filter(g -> ("," + string(g, "seckill_hours") + ",").contains("," + hour + ",")).collect(toList());
    }

    /** Whether the goods lie in category id or below it; true when id names no category (a home tile). */
    private boolean inCat(JsonObject g, String id) {
        if (one("cats", "treaid", id) == null) {
            return true;
        }
        // Walks from the goods' category up through treapid; looking up a missing parent gives
        // null, which string turns into empty, and that ends the loop at the root.
        for (String c = string(g, "treaid"); !c.isEmpty(); c = string(one("cats", "treaid", c), "treapid")) {
            if (c.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the price lies in the range of the price parameter ("10-30", "60-"). */
    private boolean inRange(double price) {
        String[] r = param("price").split("-", -1);
        // split with -1 keeps a trailing empty part: 10-30 gives 10 and 30, so 10 <= price < 30;
        // 60- gives 60 and empty, so price >= 60.
        return param("price").isEmpty() || price >= Double.parseDouble(r[0]) && (r.length < 2 || r[1].isEmpty() || price < Double.parseDouble(r[1]));
    }

    private JsonArray tree(String pid, int level) {
        JsonArray a = new JsonArray();
        for (JsonObject c : rows("cats", "treapid", pid)) {
            JsonObject x = c.deepCopy();
            if (level < 3) {
                x.add(level == 1 ? "two" : "three", tree(string(c, "treaid"), level + 1));
            }
            a.add(x);
        }
        return a;
    }

    private static JsonObject sale(JsonObject brand) {
        JsonObject x = brand.deepCopy();
        x.add("sales_id", brand.get("bid"));
        x.add("sales_name", brand.get("brandname"));
        return x;
    }

    private JsonObject fav(String mid, String type, String sid) {
        return table("favs").stream().filter(f -> string(f, "mid").equals(mid) && string(f, "colltype").equals(type) && string(f, "sid").equals(sid)).findFirst().orElse(null);
    }

    /** The caller's coupons that are neither used nor expired. */
    private List<JsonObject> usable() {
        return mine("ucoupons").stream().filter(c -> integer(c, "coustatus") == 0 && number(c, "usableendtime") > System.currentTimeMillis() / 1000).collect(toList());
    }

    /** Gives the user a coupon of the offer, valid for its youxiao_date days. */
    private void grant(JsonObject u, JsonObject offer) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = offer.deepCopy();
        c.add("id", offer.get("couid"));
        c.addProperty("couid", id());
        c.add("mid", u.get("mid"));
        c.addProperty("coustatus", 0);
        c.addProperty("usablebegintime", now);
        // A day is 86400 seconds, so youxiao_date 7 adds 604800.
        c.addProperty("usableendtime", now + 86400L * integer(offer, "youxiao_date"));
        table("ucoupons").add(c);
    }

    private static JsonObject record(JsonObject u, JsonObject thing, String kind) {
        JsonObject x = thing.deepCopy();
        x.add("mid", u.get("mid"));
        x.addProperty("kind", kind);
        x.addProperty("time", now());
        return x;
    }

    private static void spend(JsonObject u, int points) {
        refuse(integer(u, "points") < points, "积分不足");
        u.addProperty("points", integer(u, "points") - points);
    }

    /** Adds money to a business's income and to what it may withdraw. */
    private static void credit(JsonObject u, double money) {
        for (String k : new String[]{"income", "withdrawal_amount"}) {
            u.addProperty(k, money(number(u, k) + money));
        }
    }

    /** Fills what a new (or seeded) user lacks. */
    private JsonObject user(JsonObject u) {
        def(u, "mid", id());
        def(u, "role", "1", "username", "", "telphone", "", "points", "0", "income", "0.00", "withdrawal_amount", "0.00",
                "extension_count", "0", "registertime", now(), "header_img", base + "/Uploads/head/" + string(u, "mid") + ".png",
                "qq_token", "", "weixin_token", "", "recommender", "", "token", "");
        return u;
    }

    private static JsonObject login(JsonObject u, String msg) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return ok(msg, self(u));
    }

    /** The user as its owner gets it (with the token, without the password). */
    private static JsonObject self(JsonObject u) {
        JsonObject x = u.deepCopy();
        x.remove("password");
        return x;
    }

    /** What others see of a user. */
    private static JsonObject profile(JsonObject u) {
        return obj("mid", string(u, "mid"), "username", string(u, "username"), "header_img", string(u, "header_img"), "role", string(u, "role"),
                "registertime", string(u, "registertime"));
    }

    /** The caller when mid and token match, else null. */
    private JsonObject who() {
        JsonObject u = one("users", "mid", param("mid"));
        // An empty token never matches, so a user whose stored token is still empty must log in
        // before any call that needs me().
        return u != null && !param("token").isEmpty() && param("token").equals(string(u, "token")) ? u : null;
    }

    /** The caller; refused with the message on which the app asks for a new login. */
    private JsonObject me() {
        JsonObject u = who();
        refuse(u == null, "请先登录！");
        return u;
    }

    /** The phone whose verification code was sent right. */
    private String verified() {
        refuse(param("verify").isEmpty() || !param("verify").equals(codes.get(param("telphone"))), "验证码错误");
        return param("telphone");
    }

    private List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private List<JsonObject> rows(String table, String key, String value) {
        return table(table).stream().filter(x -> string(x, key).equals(value)).collect(toList());
    }

    private JsonObject one(String table, String key, String value) {
        return table(table).stream().filter(x -> string(x, key).equals(value)).findFirst().orElse(null);
    }

    private List<JsonObject> mine(String table) {
        return rows(table, "mid", param("mid"));
    }

    /** The caller's row whose key equals the parameter of that name. */
    private JsonObject own(String table, String key) {
        return mine(table).stream().filter(x -> string(x, key).equals(param(key))).findFirst().orElseThrow(() -> new Fail("记录不存在"));
    }

    private JsonObject goods(String sid) {
        JsonObject g = one("goods", "sid", sid);
        refuse(g == null, "商品不存在");
        return g;
    }

    /** Rows 10 (or pagecount) at a time; page counts from 0. */
    private <T> List<T> page(List<T> list) {
        int size = param("pagecount").isEmpty() ? 10 : Integer.parseInt(param("pagecount"));
        // Page 2 with size 10 starts at 20; a page past the end gives an empty list instead of
        // failing.
        int from = Math.min(list.size(), (param("page").isEmpty() ? 0 : Integer.parseInt(param("page"))) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static <T> List<T> newest(List<T> list) {
        List<T> r = new ArrayList<>(list);
        Collections.reverse(r);
        return r;
    }

    /** A parameter; missing and "null" read as "". */
    private String param(String key) {
        String x = params.get(key);
        return x == null || "null".equals(x) ? "" : x;
    }

    /** Copies the named parameters that are not empty into o. */
    private void set(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!param(k).isEmpty()) {
                o.addProperty(k, param(k));
            }
        }
    }

    private static void def(JsonObject o, String... pairs) {
        for (int k = 0; k < pairs.length; k += 2) {
            if (!o.has(pairs[k])) {
                o.addProperty(pairs[k], pairs[k + 1]);
            }
        }
    }

    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            o.add((String) pairs[k], GSON.toJsonTree(pairs[k + 1]));
        }
        return o;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int integer(JsonObject o, String key) {
        return (int) number(o, key);
    }

    private static double number(JsonObject o, String key) {
        return string(o, key).isEmpty() ? 0 : Double.parseDouble(string(o, key));
    }

    /** A typed amount, NaN when it is no number. */
    private static double amount(String x) {
        try {
            return Double.parseDouble(x.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String money(double x) {
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Unix seconds of a "yyyy-MM-dd HH:mm" time, now if it is none. */
    private static String seconds(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return now();
        }
    }

    private String id() {
        return String.valueOf(++ids);
    }

    private String ordernum() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id();
    }

    private static JsonObject reply(int code, String msg, Object data) {
        JsonObject r = obj("code", code, "msg", msg);
        if (data != null) {
            r.add("data", GSON.toJsonTree(data));
        }
        return r;
    }

    private static JsonObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
