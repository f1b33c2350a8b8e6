// Stand-in for the game maker's SDK backend: an in-memory HTTP server on 127.0.0.1 answering the
// shell's GET calls (init, log, login, role, orders, real-name, phone code/password and the YSDK
// balance query/pay) with {"code":200,"msg":...,"data":{...}} JSON, plus accessors for tests.
package com.fensatia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkServer {
    /** Game coins per yuan, matching the manifest's WG_RATIO. */
    public static final int RATIO = 10;
    private static final List<String> PATHS = Arrays.asList("init", "log", "login", "role", "order/create",
            "order/check", "realname", "realname/query", "code", "password", "ysdk/query", "ysdk/pay");
    private static final List<String> SIGNED_KEYS = Arrays.asList("order_id", "sub_gid", "opr_cid", "userID",
            "account_type", "partner_uid", "token", "pf", "pfkey", "zoneid", "pay_token", "accesstoken");
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd")
            .withResolverStyle(ResolverStyle.STRICT);

    private final int port;
    private final String h5Url;
    private final String switchPay;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    private final List<String> logs = new ArrayList<String>();
    private final Map<String, String> accountUids = new HashMap<String, String>();
    private final Map<String, Map<String, String>> roles = new HashMap<String, Map<String, String>>();
    private final Map<String, Map<String, String>> orders = new HashMap<String, Map<String, String>>();
    private final Map<String, Boolean> paid = new HashMap<String, Boolean>();
    private final Map<String, Integer> ages = new HashMap<String, Integer>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final Map<String, Integer> balances = new HashMap<String, Integer>();
    private int nextUid = 10001;
    private int nextOrder = 1;

    public SdkServer(int port, String h5Url, String switchPay) {
        this.port = port;
        this.h5Url = h5Url == null ? "" : h5Url;
        this.switchPay = switchPay == null ? "1" : switchPay;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: SdkServer <port> <h5_url> [switch_pay]");
            System.exit(2);
        }
        final SdkServer s = new SdkServer(Integer.parseInt(args[0]), args[1], args.length > 2 ? args[2] : "1");
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                s.stop();
            }
        }));
        System.out.println("SdkServer listening on http://127.0.0.1:" + args[0] + "/");
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (!"GET".equals(exchange.getRequestMethod())) {
                status = 405;
                body = answer(405, "GET only", null);
            } else {
                body = dispatch(path, parseQuery(exchange.getRequestURI().getRawQuery()));
                if (body == null) {
                    status = 404;
                    body = answer(404, "unknown path: /" + path, null);
                }
            }
        } catch (Exception e) {
            status = 500;
            body = answer(500, "server error: " + e, null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    /** Answers one request; null for an unknown path. */
    synchronized String dispatch(String path, Map<String, String> p) {
        if (!PATHS.contains(path)) {
            return null;
        }
        if (!path.startsWith("ysdk/") && (!p.containsKey("sub_gid") || !p.containsKey("opr_cid"))) {
            return answer(400, "missing sub_gid or opr_cid", null); // the ysdk calls check them in the sign
        }
        String uid = get(p, "uid");
        String phone = get(p, "phone");
        String orderId = get(p, "order_id");
        switch (path) {
            case "init":
                return ok(json("h5_url", h5Url, "switch_pay", switchPay, "apple_id", "", "pay_notify_url", "",
                        "quick_login", "1", "bind_phone", "0", "bind_idcard", "0", "apple_check", "0",
                        "is_vertical", "1", "layout", "0", "show_init", "0", "lang", "zh", "pay_rule", "",
                        "h5_apple", "0", "remark", ""));
            case "log":
                String line = get(p, "type") + ": " + get(p, "content");
                logs.add(line);
                System.out.println("[client log] " + line);
                return ok(json());
            case "login":
                return login(p);
            case "role":
                if (uid.isEmpty()) {
                    return answer(400, "missing uid", null);
                }
                roles.put(uid, new LinkedHashMap<String, String>(p));
                return ok(json());
            case "order/create":
                return createOrder(p);
            case "order/check":
                if (!orders.containsKey(orderId)) {
                    return answer(404, "order not found", null);
                }
                return paid.get(orderId) ? ok(json("order_id", orderId, "status", 1)) : answer(201, "unpaid", null);
            case "realname":
                return realName(p);
            case "realname/query":
                Integer age = ages.get(uid);
                return ok(json("is_real", age == null ? 0 : 1, "age", age == null ? 0 : age));
            case "code":
                if (phone.isEmpty()) {
                    return answer(400, "missing phone", null);
                }
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return answer(200, "ok", json());
            case "password":
                if (phone.isEmpty() || codes.get(phone) == null || !codes.get(phone).equals(get(p, "code"))) {
                    return answer(400, "验证码错误", null);
                }
                if (get(p, "password").isEmpty()) {
                    return answer(400, "missing password", null);
                }
                passwords.put(phone, p.get("password"));
                return ok(json());
            case "ysdk/query":
                return signOk(p) ? ok(json("balance", balance(get(p, "partner_uid")))) : answer(401, "sign error", null);
            default: // ysdk/pay
                return json("state", ysdkPay(p) ? 1 : 0).toString();
        }
    }

    private String login(Map<String, String> p) {
        JSONObject ext;
        try {
            ext = new JSONObject(get(p, "ext"));
        } catch (JSONException e) {
            return answer(400, "missing or invalid ext", null);
        }
        String type = ext.optString("account_type", "");
        String partnerUid = ext.optString("partner_uid", "");
        if (type.isEmpty() || partnerUid.isEmpty()) {
            return answer(400, "ext needs account_type and partner_uid", null);
        }
        String key = type + "|" + partnerUid;
        boolean isNew = !accountUids.containsKey(key);
        if (isNew) {
            accountUids.put(key, String.valueOf(nextUid++));
        }
        String uid = accountUids.get(key);
        return ok(json("uid", uid, "uname", "u" + uid, "access_token", UUID.randomUUID().toString().replace("-", ""),
                "is_new", isNew ? 1 : 0));
    }

    private String createOrder(Map<String, String> p) {
        if (get(p, "uid").isEmpty()) {
            return answer(400, "missing uid", null);
        }
        try {
            if (Float.parseFloat(get(p, "price")) < 0) {
                return answer(400, "invalid price", null);
            }
        } catch (NumberFormatException e) {
            return answer(400, "invalid price", null);
        }
        String orderId = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", nextOrder++);
        orders.put(orderId, new LinkedHashMap<String, String>(p));
        paid.put(orderId, false);
        JSONArray channels = new JSONArray().put(json("paytype", "alipay", "name", "支付宝"))
                .put(json("paytype", "wxpay", "name", "微信支付"));
        return ok(json("order_id", orderId, "pay_channel", channels));
    }

    private String realName(Map<String, String> p) {
        String id = get(p, "idcard");
        if (get(p, "uid").isEmpty() || get(p, "name").trim().isEmpty()) {
            return answer(400, "uid and name are required", null);
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return answer(400, "idcard must be 17 digits then a digit or X", null);
        }
        LocalDate birth = null;
        LocalDate today = LocalDate.now();
        try {
            birth = LocalDate.parse(id.substring(6, 14), BIRTH);
        } catch (DateTimeParseException e) {
            // birth stays null
        }
        if (birth == null || birth.isAfter(today)) {
            return answer(400, "idcard birth date invalid", null);
        }
        int age = Period.between(birth, today).getYears();
        ages.put(p.get("uid"), age);
        return ok(json("is_real", 1, "age", age));
    }

    private boolean ysdkPay(Map<String, String> p) {
        String orderId = get(p, "order_id");
        Map<String, String> order = orders.get(orderId);
        if (!signOk(p) || order == null) {
            return false;
        }
        if (paid.get(orderId)) {
            return true; // already settled: answer again without charging twice
        }
        int cost;
        try {
            cost = (int) (Float.parseFloat(order.get("price")) * RATIO);
        } catch (RuntimeException e) {
            return false;
        }
        String partnerUid = get(p, "partner_uid");
        int balance = balance(partnerUid);
        if (balance < cost) {
            return false;
        }
        balances.put(partnerUid, balance - cost);
        paid.put(orderId, true);
        return true;
    }

    /** md5 (lowercase hex) of key=value of every param but sign, keys sorted, a missing value as empty. */
    private static boolean signOk(Map<String, String> p) {
        TreeSet<String> keys = new TreeSet<String>(SIGNED_KEYS);
        keys.addAll(p.keySet());
        keys.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append('=').append(get(p, key));
        }
        return md5(sb.toString()).equals(get(p, "sign"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static JSONObject json(Object... keyValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                o.put((String) keyValues[i], keyValues[i + 1]);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String ok(JSONObject data) {
        return answer(200, "ok", data);
    }

    private static String answer(int code, String msg, JSONObject data) {
        return json("code", code, "msg", msg, "data", data == null ? json() : data).toString();
    }

    // ---- test accessors ----

    public synchronized List<String> logs() {
        return new ArrayList<String>(logs);
    }

    public synchronized Map<String, String> role(String uid) {
        return roles.containsKey(uid) ? new LinkedHashMap<String, String>(roles.get(uid)) : null;
    }

    public synchronized Map<String, String> order(String orderId) {
        return orders.containsKey(orderId) ? new LinkedHashMap<String, String>(orders.get(orderId)) : null;
    }

    public synchronized void markPaid(String orderId) {
        if (!orders.containsKey(orderId)) {
            throw new IllegalArgumentException("unknown order " + orderId);
        }
        paid.put(orderId, true);
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public synchronized String password(String phone) {
        return passwords.get(phone);
    }

    public synchronized void setBalance(String partnerUid, int balance) {
        balances.put(partnerUid, balance);
    }

    public synchronized int balance(String partnerUid) {
        Integer b = balances.get(partnerUid);
        return b == null ? 0 : b;
    }
}
