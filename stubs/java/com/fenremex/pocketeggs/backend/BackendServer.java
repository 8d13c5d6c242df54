/*
 * Stand-in for the game's backend server (a plain stand-in, not a rebuild of it): one small HTTP
 * server on 127.0.0.1 serving every endpoint of api/Api.java. Request bodies are decrypted with the
 * app's key (DaoUtil.AES_KEY, api/AesUtils), the user is known by the sessionToken inside them, and
 * all state is kept in memory, seeded from seed.json beside this class. Payments are never credited.
 */
package com.fenremex.pocketeggs.backend;

import com.fenremex.pocketeggs.api.AesUtils;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {

    /** The system property HttpConfig.BASE_URL is read from. */
    public static final String BASE_URL_PROPERTY = "pocketeggs.base_url";

    private static HttpServer server;
    private static String baseUrl;
    private static State state;
    private static final Set<String> failing = new HashSet<>();

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    /**
     * Starts the server once on a free loopback port, points the app at it (the system property)
     * and returns its base url, e.g. "http://127.0.0.1:40123/". Later calls return the same url.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(BASE_URL_PROPERTY, baseUrl);
            reset();
        }
        return baseUrl;
    }

    /** Forgets every user, address, draw and order: the state is the seed again. */
    public static synchronized void reset() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            state = new State(JsonParser.parseString(text).getAsJsonObject());
        }
        failing.clear();
    }

    /**
     * Makes an endpoint, e.g. "api/home/channel", drop its requests unanswered as a lost network
     * would (on), or answer again (off). reset() answers them all again.
     */
    public static synchronized void fail(String endpoint, boolean on) {
        if (on) {
            failing.add(endpoint);
        } else {
            failing.remove(endpoint);
        }
    }

    /**
     * The operator's step that the real service's staff take on one order: status 1 (待发货), or 2
     * (已发货) with the delivery company, the tracking number and now as the delivery time.
     */
    public static synchronized void moveOrder(int orderId, int status, String company, String trackingNumber) {
        Map<String, Object> order = state.byOpenId.values().stream().map(u -> State.find(u.orders, orderId))
                .filter(o -> o != null).findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + orderId));
        order.put("status", status);
        if (status == 2) {
            order.put("deliveryCompany", company);
            order.put("deliverySn", trackingNumber);
            order.put("deliveryTime", System.currentTimeMillis());
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pic/")) {
            send(exchange, "image/png", picture(path));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer;
        synchronized (BackendServer.class) {
            if (failing.contains(path.substring(1))) {
                exchange.close();
                return;
            }
            String json = decrypt(body);
            if (json == null) {
                answer = fail("400", "请求无法解密");
            } else {
                try {
                    answer = state.answer(path.substring(1), JsonParser.parseString(json).getAsJsonObject());
                } catch (RuntimeException e) {
                    answer = fail("500", String.valueOf(e.getMessage()));
                }
            }
        }
        send(exchange, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String decrypt(String body) {
        try {
            return body.isEmpty() ? null : AesUtils.Decrypt(body, DaoUtil.AES_KEY);
        } catch (Exception e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A plain solid square whose colour follows the picture's name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static Map<String, Object> ok(String message, Object data) {
        return map("code", "200", "message", message, "data", data);
    }

    static Map<String, Object> fail(String code, String message) {
        return map("code", code, "message", message, "data", null);
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static int num(JsonObject req, String key, int fallback) {
        try {
            return Integer.parseInt(str(req, key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static <T> List<T> page(List<T> list, JsonObject req) {
        int size = Math.max(1, num(req, "pageSize", 10));
        int from = (Math.max(1, num(req, "pageIndex", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    static class User {
        String id, userName, ico, mobile = "", inviteCode;
        int amount, money;
        long createTime = System.currentTimeMillis();
        User invitedBy;
        List<User> invitees = new ArrayList<>();
        List<Map<String, Object>> addresses = new ArrayList<>(), drawer = new ArrayList<>(),
                wins = new ArrayList<>(), orders = new ArrayList<>(), records = new ArrayList<>();
        Set<Integer> readNotices = new LinkedHashSet<>();

        Map<String, Object> profile() {
            return map("id", id, "userName", userName, "ico", ico, "mobile", mobile,
                    "inviteCode", inviteCode, "amount", amount, "money", money);
        }

        void record(String title, int state, int value) {
            records.add(0, map("title", title, "state", state, "amount", value,
                    "createTime", System.currentTimeMillis()));
        }
    }

    /** The in-memory state and the endpoints that read and change it. */
    static class State {
        final JsonObject seed;
        final Map<Integer, JsonObject> games = new LinkedHashMap<>();
        final Map<String, User> byOpenId = new HashMap<>(), byToken = new HashMap<>();
        final Map<Integer, List<Map<String, Object>>> gameHistory = new HashMap<>();
        int nextId = 1;

        State(JsonObject seed) {
            this.seed = seed;
            for (JsonElement g : seed.getAsJsonArray("games")) {
                games.put(g.getAsJsonObject().get("id").getAsInt(), g.getAsJsonObject());
            }
        }

        Map<String, Object> answer(String endpoint, JsonObject req) {
            switch (endpoint) {
                case "api/user/register": return register(req);
                case "api/update/ver": return checkVersion(req);
                case "api/home/machine": return ok("成功", map("machineInfo", seed.get("machineTags")));
                case "api/home/channel": return ok("成功", map("channelList", seed.get("channels")));
                case "api/home/banner": return ok("成功", map("bannerInfo", seed.get("banners")));
                case "api/home/games": return homeGames(req);
                case "api/home/type": return ok("成功", map("gameInfo", page(games.values().stream()
                        .filter(g -> str(g, "channelId").equals(str(req, "id")))
                        .map(State::brief).collect(Collectors.toList()), req)));
                case "api/game/detail": {
                    JsonObject game = games.get(num(req, "id", -1));
                    return game == null ? fail("404", "游戏不存在") : ok("成功", map("gameInfo", map("id",
                            game.get("id"), "name", str(game, "name"), "pic", str(game, "pic"),
                            "price", game.get("price"), "detailH5Url", str(game, "detailH5Url"))));
                }
                case "api/game/history":
                    return ok("成功", map("wriggleList", history(num(req, "id", -1))));
                case "api/game/userlist": {
                    Map<String, Object> players = new LinkedHashMap<>();
                    history(num(req, "id", -1)).forEach(h -> players.putIfAbsent((String) h.get("userName"), h));
                    return ok("成功", new ArrayList<>(players.values()));
                }
                default:
            }
            User user = byToken.get(str(req, "sessionToken"));
            if (user == null) {
                return fail("401", "请先登录");
            }
            switch (endpoint) {
                case "api/user/detail": return ok("成功", map("userInfo", user.profile()));
                case "api/user/investhistory": return ok("成功", map("userInvestsInfo", user.records));
                case "api/user/wriggle": return ok("成功", map("wrigglesInfo", user.wins));
                case "api/user/setInviteCode": return setInviteCode(user, str(req, "inviteCode"));
                case "api/user/getInviteUserList": return ok("成功", map("userInfoList", user.invitees.stream()
                        .map(u -> map("userName", u.userName, "ico", u.ico, "createTime", u.createTime))
                        .collect(Collectors.toList())));
                case "api/user/binding": {
                    if (str(req, "mobile").isEmpty()) {
                        return fail("400", "手机号不能为空");
                    }
                    user.mobile = str(req, "mobile");
                    return ok("绑定成功", null);
                }
                case "api/user/loginout":
                    byToken.values().remove(user);
                    return ok("已退出登录", null);
                case "api/notice/list": return ok("成功", map("noticaInfo", notices(user)));
                case "api/notice/read": {
                    int id = num(req, "id", -1);
                    if (notices(user).stream().noneMatch(n -> n.get("id").equals(id))) {
                        return fail("404", "消息不存在");
                    }
                    user.readNotices.add(id);
                    return ok("已读", null);
                }
                case "api/game/open": return openGame(user, games.get(num(req, "id", -1)));
                case "api/shopcar/list": return ok("成功", map("userShopCarInfo", user.drawer));
                case "api/shopcar/trans": return trans(user, req);
                case "api/order/list": return ok("成功", map("userOrdersInfo", user.orders.stream()
                        .filter(o -> o.get("status").equals(num(req, "type", 0))).collect(Collectors.toList())));
                case "api/order/detail": {
                    Map<String, Object> order = find(user.orders, num(req, "id", -1));
                    return order == null ? fail("404", "订单不存在") : ok("成功", order);
                }
                case "api/address/list": return ok("成功", map("addressList", user.addresses));
                case "api/address/default": return ok("成功", map("addressInfo", user.addresses.stream()
                        .filter(a -> a.get("isDefault").equals(1)).findFirst().orElse(null)));
                case "api/address/add": return saveAddress(user, new LinkedHashMap<>(), req);
                case "api/address/modify": {
                    Map<String, Object> address = find(user.addresses, num(req, "id", -1));
                    return address == null ? fail("404", "地址不存在") : saveAddress(user, address, req);
                }
                case "api/address/remove": {
                    Map<String, Object> address = find(user.addresses, num(req, "id", -1));
                    if (address == null) {
                        return fail("404", "地址不存在");
                    }
                    user.addresses.remove(address);
                    return ok("删除成功", null);
                }
                case "api/pay/unifiedOrder": return payOrder(req, true);
                case "api/alipay/unifiedOrder": return payOrder(req, false);
                default: return fail("404", "没有这个接口");
            }
        }

        Map<String, Object> register(JsonObject req) {
            String openId = str(req, "openId");
            if (openId.isEmpty()) {
                return fail("400", "缺少openId");
            }
            User user = byOpenId.get(openId);
            if (user == null) {
                user = new User();
                user.id = String.valueOf(nextId++);
                user.inviteCode = String.valueOf(100000 + Integer.parseInt(user.id));
                user.amount = seed.get("newUserBalance").getAsInt();
                user.record("新用户奖励", 1, user.amount);
                byOpenId.put(openId, user);
            }
            user.userName = str(req, "userName");
            user.ico = str(req, "icon");
            byToken.values().remove(user);
            String token = UUID.randomUUID().toString().replace("-", "");
            byToken.put(token, user);
            return ok("登录成功", map("token", token, "userInfo", user.profile()));
        }

        Map<String, Object> checkVersion(JsonObject req) {
            JsonObject latest = seed.getAsJsonObject("version");
            boolean update = compareVersions(str(latest, "version"), str(req, "appVer")) > 0;
            return ok("成功", map("update", update, "version", str(latest, "version"),
                    "content", str(latest, "content"), "downUrl", str(latest, "downUrl")));
        }

        static int compareVersions(String a, String b) {
            String[] x = a.split("\\."), y = b.split("\\.");
            for (int i = 0; i < Math.max(x.length, y.length); i++) {
                int d = Integer.compare(part(x, i), part(y, i));
                if (d != 0) {
                    return d;
                }
            }
            return 0;
        }

        static int part(String[] parts, int i) {
            try {
                return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * "9999" is the recommend page (its seeded sections); any other id is a hot section of that
         * machine's games, a page at a time.
         */
        Map<String, Object> homeGames(JsonObject req) {
            List<Object> sections = new ArrayList<>();
            String type = str(req, "machineTypeId");
            if (type.equals("9999")) {
                if (num(req, "pageIndex", 1) == 1) {
                    for (JsonElement e : seed.getAsJsonArray("homeSections")) {
                        JsonObject s = e.getAsJsonObject();
                        List<Object> brief = new ArrayList<>();
                        s.getAsJsonArray("games").forEach(id -> brief.add(brief(games.get(id.getAsInt()))));
                        sections.add(map("id", str(s, "id"), "title", str(s, "title"),
                                "channelType", s.get("channelType"), "gameInfo", brief));
                    }
                }
            } else {
                List<Object> list = page(games.values().stream().filter(g -> str(g, "machineTypeId").equals(type))
                        .map(State::brief).collect(Collectors.toList()), req);
                if (!list.isEmpty()) {
                    sections.add(map("id", type, "title", "", "channelType", 4, "gameInfo", list));
                }
            }
            return ok("成功", sections);
        }

        static Object brief(JsonObject game) {
            return map("id", game.get("id"), "name", str(game, "name"), "pic", str(game, "pic"),
                    "price", game.get("price"));
        }

        List<Map<String, Object>> history(int gameId) {
            return gameHistory.computeIfAbsent(gameId, k -> new ArrayList<>());
        }

        List<Map<String, Object>> notices(User user) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("notices")) {
                JsonObject n = e.getAsJsonObject();
                int id = n.get("id").getAsInt();
                list.add(map("id", id, "type", n.get("type"), "title", str(n, "title"),
                        "context", str(n, "context"), "url", str(n, "url"),
                        "isRead", user.readNotices.contains(id) ? 1 : 0, "createTime", user.createTime));
            }
            return list;
        }

        static Map<String, Object> find(List<Map<String, Object>> list, int id) {
            return list.stream().filter(m -> m.get("id").equals(id)).findFirst().orElse(null);
        }

        Map<String, Object> setInviteCode(User user, String code) {
            if (user.invitedBy != null) {
                return fail("-201", "已填写过邀请码");
            }
            User owner = byOpenId.values().stream().filter(u -> u.inviteCode.equals(code)).findFirst().orElse(null);
            if (owner == null || owner == user) {
                return fail("-200", "邀请码填写错误");
            }
            user.invitedBy = owner;
            owner.invitees.add(user);
            return ok("邀请码填写成功", null);
        }

        /** One draw: charges the game's price (106 when short) and wins one of its products. */
        Map<String, Object> openGame(User user, JsonObject game) {
            if (game == null) {
                return fail("404", "游戏不存在");
            }
            int price = game.get("price").getAsInt();
            if (user.amount < price) {
                return fail("106", "余额不足，请充值");
            }
            user.amount -= price;
            user.record("扭蛋-" + str(game, "name"), 0, price);
            JsonArray products = game.getAsJsonArray("products");
            JsonObject product = products.get(RANDOM.nextInt(products.size())).getAsJsonObject();
            long now = System.currentTimeMillis();
            user.drawer.add(0, map("id", nextId++, "productName", str(product, "name"), "ico", str(product, "pic"),
                    "num", 1, "price", product.get("price").getAsInt(), "createTime", now, "is_check", false,
                    "detailH5Url", str(game, "detailH5Url")));
            user.wins.add(0, map("productName", str(product, "name"), "ico", str(product, "pic"),
                    "detailH5Url", str(game, "detailH5Url"), "createTime", now));
            history(game.get("id").getAsInt()).add(0, map("userName", user.userName, "ico", user.ico,
                    "productName", str(product, "name"), "createTime", now));
            return ok("恭喜获得" + str(product, "name"), map("product", map("id", product.get("id"),
                    "name", str(product, "name"), "pic", str(product, "pic"), "price", product.get("price")),
                    "userInfo", user.profile()));
        }

        /**
         * Ships the chosen drawer items (ids: array or "1,2") to addressId (else the default
         * address). Goods under freeFrom coins cost the freight fee; a balance short of it gives 106.
         */
        Map<String, Object> trans(User user, JsonObject req) {
            List<Map<String, Object>> items = new ArrayList<>();
            JsonElement ids = req.get("ids");
            List<String> idList = new ArrayList<>();
            if (ids != null && ids.isJsonArray()) {
                ids.getAsJsonArray().forEach(e -> idList.add(e.getAsString()));
            } else {
                for (String id : str(req, "ids").split(",")) {
                    idList.add(id.trim());
                }
            }
            for (String id : idList) {
                Map<String, Object> item = id.matches("\\d+") ? find(user.drawer, Integer.parseInt(id)) : null;
                if (item == null) {
                    return fail("400", "请选择商品");
                }
                items.add(item);
            }
            Map<String, Object> address = req.has("addressId") ? find(user.addresses, num(req, "addressId", -1))
                    : user.addresses.stream().filter(a -> a.get("isDefault").equals(1)).findFirst().orElse(null);
            if (address == null) {
                return fail("404", "请先添加收货地址");
            }
            JsonObject freight = seed.getAsJsonObject("freight");
            int value = items.stream().mapToInt(i -> (int) i.get("price") * (int) i.get("num")).sum();
            int fee = value < freight.get("freeFrom").getAsInt() ? freight.get("fee").getAsInt() : 0;
            if (user.amount < fee) {
                Map<String, Object> answer = fail("106", "余额不足以支付运费");
                answer.put("data", map("expressMoney", fee));
                return answer;
            }
            if (fee > 0) {
                user.amount -= fee;
                user.record("运费", 0, fee);
            }
            user.drawer.removeAll(items);
            int orderId = nextId++;
            user.orders.add(0, map("id", orderId, "status", 0, "createTime", System.currentTimeMillis(),
                    "deliveryTime", 0, "deliverySn", "", "deliveryCompany", null,
                    "receiverDetailAddress", address.get("area") + " " + address.get("location") + " "
                            + address.get("addrPerson") + " " + address.get("addrPersonPhone"),
                    "omsOrderItemList", items.stream().map(i -> map("product_name", i.get("productName"),
                            "product_pic", i.get("ico"), "product_quantity", i.get("num"),
                            "detailH5Url", i.get("detailH5Url"))).collect(Collectors.toList())));
            return ok("发货申请已提交", map("orderId", orderId, "expressMoney", fee));
        }

        /** Adds or changes an address; the phone must be 11 digits (6001), isDefault 1 makes it the default. */
        Map<String, Object> saveAddress(User user, Map<String, Object> address, JsonObject req) {
            Map<String, Object> values = new LinkedHashMap<>(address);
            for (String key : new String[]{"addrPerson", "addrPersonPhone", "area", "location"}) {
                if (req.has(key)) {
                    values.put(key, str(req, key));
                } else if (!values.containsKey(key)) {
                    return fail("400", "地址信息不完整");
                }
            }
            if (!((String) values.get("addrPersonPhone")).matches("\\d{11}")) {
                return fail("6001", "手机号码格式错误");
            }
            address.putAll(values);
            boolean added = !address.containsKey("id");
            int isDefault = added && user.addresses.isEmpty() ? 1
                    : num(req, "isDefault", added ? 0 : (int) address.get("isDefault"));
            if (isDefault == 1) {
                user.addresses.forEach(a -> a.put("isDefault", 0));
            }
            address.put("isDefault", isDefault == 1 ? 1 : 0);
            if (added) {
                address.put("id", nextId++);
                user.addresses.add(address);
            }
            return ok(added ? "添加成功" : "修改成功", map("id", address.get("id")));
        }

        /** Parameters for the pay SDK of an order of amount yuan; nothing is credited here. */
        Map<String, Object> payOrder(JsonObject req, boolean wechat) {
            BigDecimal amount;
            try {
                amount = new BigDecimal(str(req, "amount"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0) {
                return fail("400", "金额错误");
            }
            String orderNo = "P" + System.currentTimeMillis() + (nextId++);
            long timestamp = System.currentTimeMillis() / 1000;
            if (!wechat) {
                // Alipay's app payment order string also carries sign, sign_type, charset and
                // version fields, and the real order string comes from the merchant's signing
                // step; this one holds only the listed fields, unsigned, with an order number made
                // up here.
                return ok("成功", map("aliparam", "app_id=stand-in&method=alipay.trade.app.pay&timestamp=" + timestamp
                        + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount.toPlainString()
                        + "\",\"subject\":\"" + str(req, "body") + "\"}"));
            }
            String appid = str(seed, "wxAppId"), nonce = UUID.randomUUID().toString().replace("-", "");
            // No request reaches WeChat Pay: the prepay id is made up from the local order number,
            // so it names no order that WeChat Pay knows.
            String prepayId = "wx" + orderNo;
            // WeChat Pay's app-pay signature also covers partnerid and appends the merchant key
            // before hashing; this MD5 covers only the fields listed here, and total_fee is among
            // them.
            String sign = md5("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&prepayid=" + prepayId
                    + "&timestamp=" + timestamp + "&total_fee=" + amount.toPlainString());
            return ok("成功", map("appid", appid, "prepay_id", prepayId, "nonce_str", nonce,
                    "timestamp", timestamp, "sign", sign));
        }

        static String md5(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02X", b));
                }
                return hex.toString();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
