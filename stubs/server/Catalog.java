// Stand-in for the store server's data and answers: reads catalog.json (apps, menus, pages, categories,
// ranks, recommendations, search keys, controller and white/black lists, credit mall, community videos)
// and computes each endpoint's data from the request's param fields.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Catalog {
    static final class Reply {
        final int code;
        final String message;
        final JsonElement data;
        final Integer total;
        /** data is the whole answer, sent without the envelope. */
        final boolean bare;

        Reply(int code, String message, JsonElement data) {
            this(code, message, data, null, false);
        }

        Reply(int code, String message, JsonElement data, Integer total, boolean bare) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
            this.total = total;
            this.bare = bare;
        }
    }

    /** APK bytes by file name ("pkg-versionCode.apk"), shared by every server in the JVM. */
    private static final Map<String, byte[]> APKS = new ConcurrentHashMap<>();

    private final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> apps = new LinkedHashMap<>();
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The credit balance after this server's exchanges; -1 until first read from the catalog. */
    private int credits = -1;
    /** Records and credit detail lines of this server's exchanges, the newest first. */
    private final List<JsonObject> exchanged = new ArrayList<>();
    private final List<JsonObject> details = new ArrayList<>();
    /** Draws made on this server. */
    private int draws;

    Catalog(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        for (JsonElement e : data.getAsJsonArray("apps")) {
            JsonObject a = app(e.getAsJsonObject());
            apps.put(a.get("apkpkgname").getAsString(), a);
        }
    }

    static byte[] apk(String name) {
        return APKS.get(name);
    }

    /** One app in every shape the models read (App, CategoryModel, PlateData, RankAppModel, TopicModel…). */
    private JsonObject app(JsonObject a) {
        JsonObject o = a.deepCopy();
        String pkg = a.get("apkpkgname").getAsString();
        int ver = a.get("apkvercode").getAsInt();
        String name = pkg + "-" + ver + ".apk";
        byte[] apk = APKS.computeIfAbsent(name, n -> Server.zip(pkg, ver));
        String title = a.get("title").getAsString();
        for (String k : new String[]{"appname", "appName", "assetName", "name"}) o.addProperty(k, title);
        for (String k : new String[]{"pkage", "packageName", "appkey", "appPkgName"}) o.addProperty(k, pkg);
        for (String k : new String[]{"icon", "appIcon", "banner", "poster", "apppic", "cover", "bgpic"}) {
            o.addProperty(k, base + "img/" + k + "-" + pkg + ".png");
        }
        String url = base + "apk/" + name;
        String md5 = md5(apk);
        o.addProperty("fileurl", url);
        o.addProperty("apkUrl", url);
        o.addProperty("md5", md5);
        o.addProperty("sourcemd5", md5);
        o.addProperty("size", apk.length);
        o.addProperty("appsize", apk.length);
        o.addProperty("action", "APPDETAIL?apkpkgname=" + pkg);
        o.addProperty("appSimpleIntroduce", a.get("description").getAsString());
        o.addProperty("developername", "Example Studio");
        o.addProperty("onlinetime", "2026-01-01");
        o.addProperty("versionlog", "Version " + a.get("apkvername").getAsString() + ": fixes and improvements.");
        int paid = a.has("paid") ? a.get("paid").getAsInt() : 0;
        o.addProperty("paid", paid);
        o.addProperty("isPaid", paid);
        // A paid app is in the paid classification; the store's install prompt for such apps is on.
        o.addProperty("appClassification", paid);
        o.addProperty("installPromptEnabled", 1);
        return o;
    }

    private static String md5(byte[] b) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Reply answer(String path, JsonObject body, JsonObject p) {
        String a = path.replaceFirst("^api/(appstore/)?v\\d+/", "");
        String id = a.substring(a.lastIndexOf('/') + 1);
        boolean in = Server.user() != null;
        if (a.startsWith("appcategorys/")) return paged(byCategory(id), p);
        if (a.startsWith("special/appcategorys/")) {
            JsonObject sp = data.getAsJsonObject("specials").getAsJsonObject(id);
            return paged(sp != null ? refs(sp.getAsJsonArray("apps")) : byCategory(id), p);
        }
        if (a.startsWith("special/")) {
            JsonObject sp = data.getAsJsonObject("specials").getAsJsonObject(id);
            if (sp == null) return ok(JsonNull.INSTANCE);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("title", sp.get("title"));
            if (sp.has("type")) o.add("type", sp.get("type"));
            JsonArray list = new JsonArray();
            for (JsonObject x : refs(sp.getAsJsonArray("apps"))) list.add(x);
            o.add("app", list);
            return ok(o);
        }
        if (a.startsWith("categorys/")) return ok(data.get("categoryMenus"));
        if (a.equals("cloud/layout")) return ok(page("CLOUD"));
        if (a.equals("cloud/appdetail")) return ok(new JsonPrimitive(0));
        if (a.equals("plugin/upgrade")) return plugins(body);
        if (a.equals("whitelist")) return ok(pkgList("whitelist"));
        if (a.equals("blacklist")) return ok(pkgList("blacklist"));
        if (a.equals("queryAppInnerIcon")) return ok(installed(p, false));
        if (a.equals("upgrade")) return ok(installed(p, true));
        if (a.equals("param")) {
            JsonObject c = data.getAsJsonObject("controller").deepCopy();
            c.addProperty("url", base);
            return ok(c);
        }
        if (a.equals("menus")) return ok(data.get("menus"));
        if (a.startsWith("page/")) return ok(page(id));
        if (a.equals("appdetail") || a.equals("asset")) return detail(p);
        if (a.startsWith("iot/appdetail/")) return iot(id);
        if (a.startsWith("recommend/")) return ok(recommend(id));
        if (a.startsWith("retention/")) return ok(recommend("retention"));
        if (a.equals("search") || a.equals("search/guess")) {
            String kw = str(p, "keyword");
            return paged(where(x -> kw != null && matches(x.get("title").getAsString(), kw)), p);
        }
        if (a.equals("search/guesskeys")) return guessKeys(p);
        if (a.equals("search/hotkeys")) return ok(hotKeys());
        if (a.equals("search/shortvideo")) return videoSearch(p, false);
        if (a.equals("search/longvideo")) return videoSearch(p, true);
        if (a.startsWith("search/longvideo/")) return videoDetail(id);
        if (a.startsWith("rank/")) return ranks(id.equals("0") ? null : id, p);
        if (a.startsWith("sale/detail/")) return sale(id);
        if (a.startsWith("community/")) return community(id);
        if (a.startsWith("credit/goods/")) return goods(id);
        if (a.equals("credit/goods")) return paged(objects("creditGoods"), p);
        if (a.equals("credit/total")) return in ? ok(total()) : signedOut();
        if (a.equals("credit/records")) return in ? paged(dated(exchanged, objects("creditRecords")), p) : signedOut();
        if (a.startsWith("credit/active/")) return ok(active());
        if (a.startsWith("credit/draw/")) return in ? draw() : signedOut();
        if (a.equals("credit/actives")) return paged(objects("creditActives"), p);
        if (a.equals("credit/apps")) return paged(objects("creditApps"), p);
        if (a.equals("credit/properties")) return in ? paged(objects("creditProperties"), p) : signedOut();
        if (a.equals("credit/details")) return in ? paged(dated(details, objects("creditDetails")), p) : signedOut();
        if (a.equals("credit/coupons")) return in ? paged(dated(new ArrayList<>(), objects("creditCoupons")), p) : signedOut();
        if (a.startsWith("credit/exchange/")) return in ? exchange(id) : signedOut();
        if (a.equals("credit/certificates")) return in ? paged(objects("creditCertificates"), p) : signedOut();
        if (a.equals("credit/orders")) return in ? paged(orders(), p) : signedOut();
        if (a.startsWith("credit/receive/")) return in ? new Reply(0, "received", new JsonPrimitive(id)) : signedOut();
        if (a.equals("wechat/login")) return ok(qrcode("wechat/poll"));
        if (a.equals("user/phone")) {
            JsonObject q = qrcode("user/poll");
            q.addProperty("isBound", false);
            return ok(q);
        }
        if (a.equals("user/poll") && in && Server.phone() != null) {
            // The bind-phone code scanned: the signed-in user with that phone.
            JsonObject u = Server.user().deepCopy();
            u.addProperty("phone", Server.phone());
            return ok(u);
        }
        if (a.equals("wechat/poll") || a.equals("user/poll")) return in ? ok(Server.user()) : new Reply(1, "waiting for the QR code to be scanned", null);
        if (a.equals("user/check/account") || a.equals("user/account") || a.equals("user/timeout")) {
            return in ? ok(new JsonPrimitive("valid")) : new Reply(5, "not signed in", null);
        }
        if (a.equals("user/push") || a.equals("user/auth") || a.equals("user/oauth2code")) {
            return in ? ok(new JsonPrimitive(Long.toHexString(System.nanoTime()))) : signedOut();
        }
        if (a.equals("user/agreement")) return ok(new JsonArray());
        // No other app has signed in with a store account here, so no app is authorized.
        if (a.equals("user/authlist")) return in ? paged(new java.util.ArrayList<>(), p) : signedOut();
        if (a.equals("user/unauth")) return in ? ok(new JsonPrimitive("ok")) : signedOut();
        if (a.equals("user/logoff")) {
            JsonObject o = new JsonObject();
            o.addProperty("pig", base + "img/logoff-qr.png");
            o.addProperty("url", base + "doc/logoff.txt");
            return ok(o);
        }
        if (a.startsWith("user/report/") || a.startsWith("pay/report/") || a.startsWith("device/")) return ok(new JsonPrimitive("ok"));
        if (a.equals("subscribe/check")) return ok(new JsonPrimitive(false));
        if (a.equals("apkurl")) return ok(p.get("url"));
        if (a.equals("permission")) return ok(permissions());
        if (a.equals("pay/agreement")) return ok(new JsonPrimitive("Payments are handled by the payment service; this store keeps no card data."));
        if (a.startsWith("pay/")) return pay(a, body);
        return new Reply(404, "no such endpoint: " + path, null);
    }

    /** The last order a pay screen created, and the orders reported paid (only while a test sets paid). */
    private volatile JsonObject lastOrder = new JsonObject();
    private final List<JsonObject> paidOrders = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Integer> queries = new ConcurrentHashMap<>();

    /**
     * The payment service answers in its own shapes, not the envelope. Orders are created and
     * shown with a QR code; each order's result is final and unpaid after six queries, and the
     * order list stays empty, unless a test has set Server.setPaid(true).
     */
    private Reply pay(String a, JsonObject body) {
        JsonObject o = new JsonObject();
        String order = "ORD" + Long.toHexString(System.nanoTime());
        String qr = java.net.URLEncoder.encode(base + "img/pay-qr-" + order + ".png", java.nio.charset.StandardCharsets.UTF_8);
        if (a.startsWith("pay/orders/")) {
            o.addProperty("code", "SUCCESS");
            JsonArray list = new JsonArray();
            paidOrders.forEach(list::add);
            o.add("jsondata", list);
        } else if (a.equals("pay/initdata") || a.equals("pay/orderdata")) {
            if (a.equals("pay/orderdata")) lastOrder = body;
            o.addProperty("respResult", "success");
            o.addProperty("orderNo", order);
            o.addProperty("payUserInfo", qr);
            JsonArray channels = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("paymentMethod", "SCANNING_CODE");
            c.addProperty("paymentType", "QRCODE");
            c.addProperty("channelName", "QR code");
            c.addProperty("paymentDesc", "Scan to pay");
            c.addProperty("icon", base + "img/pay-icon.png");
            c.addProperty("pic", base + "img/pay-qr-" + order + ".png");
            channels.add(c);
            o.add("storePayChannels", channels);
        } else if (a.equals("pay/init") || a.equals("pay/order")) {
            if (a.equals("pay/order")) lastOrder = body;
            o.addProperty("code", 0);
            o.addProperty("payOrderNo", order);
            o.addProperty("payUserInfo", qr);
            o.addProperty("orderAmount", price(body));
        } else if (a.equals("pay/userstatus")) {
            o.addProperty("authStatus", "NO_AUTH");
        } else if (a.startsWith("pay/qrcode/")) {
            o.addProperty("code", 0);
            o.addProperty("qrcodeUrl", base + "img/pay-auth-" + order + ".png");
        } else if (a.startsWith("pay/ali/")) {
            o.addProperty("respResult", Server.paid() ? "success" : "fail");
            o.addProperty("message", Server.paid() ? "paid" : "not paid");
        } else if (a.startsWith("pay/result/")) {
            String no = a.substring(a.lastIndexOf('/') + 1);
            // The first six queries of an order (about half a minute of the pay screen's polling)
            // find it still open, as while the payer scans the code; later ones give the final answer.
            if (queries.merge(no, 1, Integer::sum) <= 6) {
                o.addProperty("code", -1);
                o.addProperty("errorInfo", "paying");
                return new Reply(0, null, o, null, true);
            }
            o.addProperty("code", Server.paid() ? 1 : 0);
            o.addProperty("errorInfo", Server.paid() ? "paid" : "not paid");
            if (Server.paid()) {
                JsonObject paidOrder = new JsonObject();
                paidOrder.addProperty("orderNo", no);
                paidOrder.addProperty("payOrderNo", no);
                paidOrder.add("productName", lastOrder.get("productName"));
                paidOrder.addProperty("paySource", "扫码支付");
                paidOrder.addProperty("payPrice", price(lastOrder));
                paidOrder.addProperty("updateDate", java.time.LocalDate.now().toString());
                paidOrder.addProperty("shopComplaintUrl", base + "complaint/" + no);
                paidOrders.add(paidOrder);
            }
        } else {
            return new Reply(404, "no such endpoint: " + a, null);
        }
        return new Reply(0, null, o, null, true);
    }

    /** An order's price in yuan from its productPrice in fen. */
    private static String price(JsonObject order) {
        String fen = str(order, "productPrice");
        return fen == null ? "" : new java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString() + "元";
    }

    private JsonObject permissions() {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        JsonObject net = new JsonObject();
        net.addProperty("title", "Network");
        net.addProperty("desc", "Loads content from the internet.");
        list.add(net);
        o.add("permissionList", list);
        o.add("sensitivePermissionList", new JsonArray());
        return o;
    }

    /** The cast-screen detail (IOTAppDetailModel) of an app by appid or package. */
    private Reply iot(String id) {
        JsonObject a = find(id, id);
        if (a == null) return new Reply(404, "no such app", null);
        JsonObject o = new JsonObject();
        for (String[] k : new String[][]{{"apkIcon", "icon"}, {"apkKey", "appkey"}, {"apkUrl", "fileurl"}, {"label", "title"},
                {"packageName", "apkpkgname"}, {"versionCode", "apkvercode"}, {"versionName", "apkvername"}, {"md5", "md5"},
                {"apkSize", "size"}, {"banner", "banner"}, {"uploadDate", "onlinetime"}, {"userName", "developername"}}) {
            o.add(k[0], a.get(k[1]));
        }
        o.addProperty("minSdkVersion", "21");
        o.addProperty("targetSdkVersion", "30");
        return ok(o);
    }

    private Reply sale(String id) {
        JsonObject s = data.getAsJsonObject("sales").getAsJsonObject(id);
        if (s == null) return new Reply(404, "no such commodity", null);
        s = s.deepCopy();
        JsonArray pics = new JsonArray();
        pics.add(base + "img/sale-" + id + ".png");
        pics.add(base + "img/sale-" + id + "-2.png");
        s.add("mainGraphList", pics);
        s.add("detailImageList", pics);
        s.addProperty("videoUrl", base + "video/sale-" + id + ".mp4");
        s.addProperty("videoCover", base + "img/sale-cover-" + id + ".png");
        try {
            // The mini-program code travels as a Base64 image.
            s.addProperty("appletQRCode", java.util.Base64.getEncoder().encodeToString(Server.png("sale-qr-" + id)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return ok(s);
    }

    private static Reply signedOut() {
        return new Reply(401, "not signed in", null);
    }

    private List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(pictured(e.getAsJsonObject().deepCopy()));
        return out;
    }

    /** Credit goods and records get their pictures from this server. */
    private JsonObject pictured(JsonObject o) {
        String id = str(o, "id", "goodsId");
        for (String k : new String[]{"mainImg", "picture", "activeDetailPicture", "customerQrcode"}) {
            o.addProperty(k, base + "img/" + k + "-" + id + ".png");
        }
        return o;
    }

    /** An app by package name (the param, or an id that is one), else by appid, else by the id of a community video bound to it. */
    private JsonObject find(String pkg, String id) {
        JsonObject a = pkg == null ? null : apps.get(pkg);
        if (a == null && id != null) a = apps.get(id);
        for (JsonObject x : apps.values()) if (a == null && x.get("appid").getAsString().equals(id)) a = x;
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("communities").entrySet()) {
            for (JsonElement v : c.getValue().getAsJsonObject().getAsJsonArray("assets")) {
                if (a == null && v.getAsJsonObject().get("id").getAsString().equals(id)) a = apps.get(str(v.getAsJsonObject(), "bindAppPkg"));
            }
        }
        return a;
    }

    /** App detail (DetailModel) by param apkpkgname or query id, with same-category apps as remdapps. */
    private Reply detail(JsonObject p) {
        JsonObject a = find(str(p, "apkpkgname"), str(p, "id"));
        if (a == null) return new Reply(404, "no such app", null);
        JsonObject d = a.deepCopy();
        String cat = a.get("category").getAsString(), own = a.get("apkpkgname").getAsString();
        JsonArray remd = new JsonArray();
        for (JsonObject x : where(x -> cat.equals(x.get("category").getAsString()) && !own.equals(x.get("apkpkgname").getAsString()))) remd.add(x);
        d.add("remdapps", remd);
        d.add("relationapp", new JsonArray());
        d.add("assets", videos(own));
        d.addProperty("isShowDescription", 1);
        // Screenshots: the detail splits apppic at ';' after dropping its last character.
        d.addProperty("apppic", base + "img/shot1-" + own + ".png;" + base + "img/shot2-" + own + ".png;");
        d.addProperty("minSdkVersion", 21);
        d.addProperty("targetSdkVersion", 30);
        JsonObject open = new JsonObject();
        open.addProperty("packageName", own);
        open.addProperty("openType", "0");
        d.add("openParam", open);
        return ok(d);
    }

    private Reply guessKeys(JsonObject p) {
        String kw = str(p, "keyword", "key", "kw");
        JsonArray keys = data.getAsJsonArray("guessKeys");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : keys) {
            if (kw == null || matches(e.getAsString(), kw)) {
                JsonObject o = new JsonObject();
                o.add("k", e);
                hits.add(o);
            }
        }
        Reply r = paged(hits, p);
        JsonArray labels = new JsonArray();
        for (JsonElement e : r.data.getAsJsonArray()) labels.add(e.getAsJsonObject().get("k"));
        JsonObject d = new JsonObject();
        d.add("labels", labels);
        return new Reply(0, "success", d, r.total, false);
    }

    private JsonArray hotKeys() {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : data.getAsJsonArray("hotKeys")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("sort", i++);
            o.add("key", e);
            o.add("title", e);
            out.add(o);
        }
        return out;
    }

    /** RankModel list: the rank asked for (all when none), its apps paged and numbered. */
    private Reply ranks(String id, JsonObject p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ranks")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            if (id != null && !id.equals(r.get("rankid").getAsString())) continue;
            JsonArray list = paged(refs(r.getAsJsonArray("apps")), p).data.getAsJsonArray();
            JsonArray app = new JsonArray();
            int pos = Math.max(0, num(p, 0, "start", "offset"));
            for (JsonElement x : list) {
                JsonObject o = x.getAsJsonObject().deepCopy();
                o.addProperty("position", ++pos);
                app.add(o);
            }
            r.remove("apps");
            r.add("app", app);
            r.addProperty("icon", base + "img/rank-" + r.get("rankid").getAsString() + ".png");
            out.add(r);
        }
        return ok(out);
    }

    private JsonObject recommend(String id) {
        JsonObject all = data.getAsJsonObject("recommends");
        JsonObject r = (id != null && all.has(id) ? all.getAsJsonObject(id) : all.getAsJsonObject("default")).deepCopy();
        JsonArray app = new JsonArray();
        for (JsonObject a : refs(r.getAsJsonArray("apps"))) app.add(a);
        r.remove("apps");
        r.add("app", app);
        r.addProperty("bgpic", base + "img/recommend.png");
        return r;
    }

    /** The signed-in user's balance: the catalog's credits less what this server's exchanges spent. */
    private synchronized JsonObject total() {
        if (credits < 0) credits = data.getAsJsonObject("credits").get("credits").getAsInt();
        JsonObject t = data.getAsJsonObject("credits").deepCopy();
        t.addProperty("credits", credits);
        return t;
    }

    /**
     * Exchanges one goods for its virtualCoin credits: refused when the balance is short, else the
     * balance drops and the exchange becomes the newest record and credit detail line.
     */
    private synchronized Reply exchange(String id) {
        JsonObject g = null;
        for (JsonObject x : objects("creditGoods")) if (x.get("id").getAsString().equals(id)) g = x;
        if (g == null) return new Reply(404, "商品不存在", null);
        int cost = g.get("virtualCoin").getAsInt();
        int balance = total().get("credits").getAsInt();
        if (balance < cost) return new Reply(1, "积分不足，还差" + (cost - balance) + "积分", null);
        credits = balance - cost;
        long now = System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("goodsId", id);
        r.add("goodsName", g.get("title"));
        r.add("goodsType", g.get("goodsType"));
        r.add("type", g.get("goodsType"));
        r.addProperty("cardNum", "CARD-" + (1000 + exchanged.size() + 1));
        r.addProperty("exchangeNum", 1);
        r.addProperty("openType", "0");
        r.addProperty("open", "");
        r.addProperty("packageName", "");
        r.addProperty("createTime", now);
        r.addProperty("endInDays", 30);
        exchanged.add(0, pictured(r));
        JsonObject d = new JsonObject();
        d.addProperty("title", "兑换 " + g.get("title").getAsString());
        d.addProperty("credit", -cost);
        d.addProperty("createTime", now);
        details.add(0, d);
        return new Reply(0, "兑换成功", new JsonPrimitive(id));
    }

    /**
     * first then rest, with the times the catalog gives relative to now made absolute: createdDaysAgo
     * to createTime, endInDays to endTime, primeInDays to primeTime (a negative count lies in the past).
     */
    private static List<JsonObject> dated(List<JsonObject> first, List<JsonObject> rest) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : first) out.add(o.deepCopy());
        out.addAll(rest);
        for (JsonObject o : out) {
            if (o.has("createdDaysAgo")) o.addProperty("createTime", now - o.get("createdDaysAgo").getAsLong() * DAY);
            if (o.has("endInDays")) o.addProperty("endTime", now + o.get("endInDays").getAsLong() * DAY);
            if (o.has("primeInDays")) o.addProperty("primeTime", now + o.get("primeInDays").getAsLong() * DAY);
        }
        return out;
    }

    /** The credit activity page, its draw cards pictured by this server. */
    private JsonObject active() {
        JsonObject o = data.getAsJsonObject("creditActive").deepCopy();
        int i = 0;
        for (JsonElement e : o.getAsJsonArray("draws")) {
            e.getAsJsonObject().addProperty("closeImg", base + "img/draw-close-" + i + ".png");
            e.getAsJsonObject().addProperty("openImg", base + "img/draw-open-" + i++ + ".png");
        }
        return o;
    }

    /**
     * One draw: while this server's draws of the activity's drawCount remain, code 1 with the
     * catalog's prize (a credits prize, type 4, adds to the balance); then code 23, no draws left.
     */
    private synchronized Reply draw() {
        JsonObject a = data.getAsJsonObject("creditActive");
        if (draws >= a.get("drawCount").getAsInt()) return new Reply(23, "抽奖次数已用完", null);
        draws++;
        JsonObject prize = a.getAsJsonObject("prize").deepCopy();
        if (prize.get("prizeType").getAsInt() == 4) {
            credits = total().get("credits").getAsInt() + prize.get("credits").getAsInt();
            JsonObject d = new JsonObject();
            d.addProperty("title", "抽奖 " + prize.get("prizeName").getAsString());
            d.add("credit", prize.get("credits"));
            d.addProperty("createTime", System.currentTimeMillis());
            details.add(0, d);
        }
        prize.addProperty("cardPic", base + "img/prize-" + draws + ".png");
        JsonObject o = new JsonObject();
        o.add("prizeInfo", prize);
        return new Reply(1, "中奖", o);
    }

    /** The catalog's orders, each with its detail as a Base64 QR image. */
    private List<JsonObject> orders() {
        List<JsonObject> out = dated(new ArrayList<>(), objects("creditOrders"));
        for (JsonObject o : out) {
            try {
                o.addProperty("qrCode", java.util.Base64.getEncoder().encodeToString(Server.png("order-" + o.get("id").getAsString())));
                o.addProperty("productPic", base + "img/order-" + o.get("id").getAsString() + ".png");
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private Reply goods(String id) {
        for (JsonObject g : objects("creditGoods")) if (g.get("id").getAsString().equals(id)) return ok(g);
        return new Reply(404, "no such goods", null);
    }

    /** A community's videos (CommunityAssetModel) with their bound apps' download data. */
    private Reply community(String id) {
        JsonObject c = data.getAsJsonObject("communities").getAsJsonObject(id == null ? "1" : id);
        if (c == null) return new Reply(404, "no such community", null);
        c = c.deepCopy();
        for (JsonElement e : c.getAsJsonArray("assets")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("cover", base + "img/cover-video-" + v.get("id") + ".png");
            v.addProperty("bgPic", base + "img/bg-video-" + v.get("id") + ".png");
            JsonObject a = apps.get(str(v, "bindAppPkg"));
            if (a == null) continue;
            for (String[] k : new String[][]{{"appname", "title"}, {"appicon", "icon"}, {"appcategory", "category"},
                    {"appdesc", "description"}, {"appSimpleIntroduce", "appSimpleIntroduce"}, {"versionCode", "apkvercode"},
                    {"versionName", "apkvername"}, {"appurl", "fileurl"}, {"appmd5", "md5"}, {"size", "size"},
                    {"downloadcnt", "downloadcnt"}, {"paid", "paid"}}) {
                v.add(k[0], a.get(k[1]));
            }
        }
        return ok(c);
    }

    /** The communities' videos whose name matches the keyword, as short-video or long-video results. */
    private Reply videoSearch(JsonObject p, boolean longVideo) {
        String kw = str(p, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : videos()) {
            String name = v.get("assetName").getAsString();
            if (kw == null || !matches(name, kw)) continue;
            JsonObject r = new JsonObject();
            String cover = base + "img/cover-video-" + v.get("id") + ".png";
            if (longVideo) {
                r.add("id", v.get("id"));
                r.addProperty("assetName", name);
                r.add("updateInfo", v.get("subtitle"));
                r.addProperty("coverV", cover);
            } else {
                r.addProperty("title", name);
                r.add("description", v.get("subtitle"));
                r.add("packageName", v.get("bindAppPkg"));
                r.addProperty("coverH", cover);
            }
            out.add(r);
        }
        return paged(out, p);
    }

    private Reply videoDetail(String id) {
        for (JsonObject v : videos()) {
            if (v.get("id").getAsString().equals(id)) {
                JsonObject r = new JsonObject();
                r.add("id", v.get("id"));
                r.add("assetName", v.get("assetName"));
                r.add("description", v.get("subtitle"));
                r.addProperty("coverV", base + "img/cover-video-" + v.get("id") + ".png");
                return ok(r);
            }
        }
        return new Reply(404, "no such video", null);
    }

    private List<JsonObject> videos() {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("communities").entrySet()) {
            for (JsonElement e : c.getValue().getAsJsonObject().getAsJsonArray("assets")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private Reply ok(JsonElement d) {
        return new Reply(0, "success", d);
    }

    private Reply user() {
        JsonObject u = Server.user();
        return u != null ? ok(u) : new Reply(1, "waiting for the QR code to be scanned", null);
    }

    /** Slice of a list from param start/offset (item index) or page/pageNo (1-based), rows/limit/pageSize long. */
    private static Reply paged(List<JsonObject> all, JsonObject p) {
        int rows = num(p, 20, "rows", "limit", "pageSize", "size");
        int start = num(p, -1, "start", "offset");
        if (start < 0) start = (Math.max(1, num(p, 1, "page", "pageNo", "pageNum")) - 1) * rows;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < all.size() && i < start + rows; i++) out.add(all.get(i));
        return new Reply(0, "success", out, all.size(), false);
    }

    static int num(JsonObject p, int def, String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive()) {
                try {
                    return e.getAsInt();
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return def;
    }

    static String str(JsonObject p, String... keys) {
        for (String k : keys) {
            JsonElement e = p.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return null;
    }

    private List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : apps.values()) if (test.test(a)) out.add(a);
        return out;
    }

    private List<JsonObject> byCategory(String code) {
        return where(a -> code.equals(a.get("category").getAsString()));
    }

    private List<JsonObject> refs(JsonArray pkgs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : pkgs) {
            JsonObject a = apps.get(e.getAsString());
            if (a != null) out.add(a);
        }
        return out;
    }

    /** Name contains the keyword, or the keyword is the name's word initials (case ignored). */
    static boolean matches(String name, String keyword) {
        String n = name.toLowerCase(Locale.ROOT), k = keyword.toLowerCase(Locale.ROOT).trim();
        StringBuilder initials = new StringBuilder();
        for (String w : n.split("\\s+")) if (!w.isEmpty()) initials.append(w.charAt(0));
        return n.contains(k) || initials.toString().startsWith(k);
    }

    private JsonArray pkgList(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = new JsonObject();
            o.add("apkpkgname", e);
            o.add("packageName", e);
            out.add(o);
        }
        return out;
    }

    /**
     * The catalog apps among param.installAppModels: all of them (banners), or only those whose
     * catalog version is newer than the installed one (upgrades).
     */
    private JsonArray installed(JsonObject p, boolean newerOnly) {
        JsonArray out = new JsonArray();
        JsonElement list = p.get("installAppModels");
        if (list == null || !list.isJsonArray()) return out;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            JsonObject a = apps.get(str(m, "apkpkgname", "packageName"));
            // The banner query's entries carry the app's banner image as innerIcon, the key AppBannerModel reads.
            if (a != null && !newerOnly) {
                a = a.deepCopy();
                a.add("innerIcon", a.get("banner"));
            }
            if (a != null && (!newerOnly || a.get("apkvercode").getAsInt() > num(m, 0, "apkvercode", "versionCode"))) out.add(a);
        }
        return out;
    }

    /** A PageModel: each catalog plate either as fixed-layout plate details or as card data. */
    private JsonObject page(String code) {
        JsonArray plates = new JsonArray();
        JsonArray src = data.getAsJsonObject("pages").getAsJsonArray(code);
        if (src == null) src = new JsonArray();
        for (JsonElement e : src) {
            JsonObject plate = e.getAsJsonObject().deepCopy();
            List<JsonObject> list = refs(plate.getAsJsonArray("apps"));
            plate.remove("apps");
            JsonArray items = new JsonArray();
            int i = 0;
            for (JsonObject a : list) {
                if (plate.has("fixedPlateType")) {
                    JsonObject cfg = a.deepCopy();
                    cfg.addProperty("contentType", 1);
                    cfg.addProperty("showTitle", 1);
                    JsonObject d = new JsonObject();
                    d.addProperty("bannerPosition", -1);
                    d.addProperty("col", i);
                    d.addProperty("row", 0);
                    d.addProperty("sizeX", 1);
                    d.addProperty("sizeY", 1);
                    d.add("config", cfg);
                    items.add(d);
                } else {
                    items.add(a);
                }
                i++;
            }
            plate.add(plate.has("fixedPlateType") ? "plateDetails" : "data", items);
            plates.add(plate);
        }
        JsonObject arrange = new JsonObject();
        arrange.addProperty("type", code);
        arrange.add("plates", plates);
        JsonObject page = new JsonObject();
        page.add("homeArrange", arrange);
        return page;
    }

    /** A QR sign-in offer whose polling address answers with the test's user, if any. */
    private JsonObject qrcode(String poll) {
        JsonObject q = new JsonObject();
        String code = Long.toHexString(System.nanoTime());
        q.addProperty("interval", 5);
        q.addProperty("pollingMilli", 5000);
        q.addProperty("qrcodeImage", base + "img/qr-" + code + ".png");
        q.addProperty("pollingAddress", base + "api/appstore/v1/" + poll);
        q.addProperty("imageId", code);
        q.addProperty("qrTitle", "Scan to sign in");
        q.addProperty("qrLoginCode", code);
        return q;
    }

    /** The community videos bound to an app, as the detail's assets (AssetModel) with their play address. */
    private JsonArray videos(String pkg) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("communities").entrySet()) {
            for (JsonElement e : c.getValue().getAsJsonObject().getAsJsonArray("assets")) {
                JsonObject v = e.getAsJsonObject();
                if (!pkg.equals(str(v, "bindAppPkg"))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("id", v.get("id").getAsString());
                m.add("assetName", v.get("assetName"));
                m.addProperty("cover", base + "img/cover-video-" + v.get("id") + ".png");
                m.add("duration", v.get("duration"));
                m.addProperty("playUrl", base + "video/" + v.get("id") + ".mp4");
                out.add(m);
            }
        }
        return out;
    }

    /** Plugin part bytes by code, shared by every server in the JVM. */
    private static final Map<String, byte[]> PLUGINS = new ConcurrentHashMap<>();

    static byte[] plugin(String code) {
        return PLUGINS.get(code);
    }

    /**
     * The plugin upgrade check (UpgradeResponse): the plugins the request's param.pluginKeys names
     * (comma separated), with the parts every plugin needs ("required" in the catalog); all of them
     * without keys. Each part is a small file served under plugin/<code>.
     */
    private Reply plugins(JsonObject body) {
        JsonObject param = body.has("param") && body.get("param").isJsonObject() ? body.getAsJsonObject("param") : new JsonObject();
        String keys = str(param, "pluginKeys");
        List<String> wanted = keys == null || keys.isEmpty() ? null : List.of(keys.split(","));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plugins")) {
            JsonObject x = e.getAsJsonObject();
            String code = x.get("pluginCode").getAsString();
            boolean required = x.has("required") && x.get("required").getAsBoolean();
            if (wanted != null && !required && !wanted.contains(code)) continue;
            byte[] bytes = PLUGINS.computeIfAbsent(code, k -> ("plugin part " + k + " " + x.get("verName").getAsString() + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            JsonObject o = new JsonObject();
            o.addProperty("uuid", "plugin-" + code);
            o.addProperty("pluginCode", code);
            o.add("verName", x.get("verName"));
            o.add("verNum", x.get("verNum"));
            o.addProperty("md5", md5(bytes));
            o.addProperty("url", base + "plugin/" + code);
            out.add(o);
        }
        return ok(out);
    }
}
