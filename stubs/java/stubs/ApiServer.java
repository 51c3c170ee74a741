/*
 * Runs a small HTTP server on the loopback address for the app under test, serving PNGs from an
 * images folder beside the data file or answering 404. Form POSTs under /mobile/ are decoded, and
 * their argus values are URL-decoded into a flat map. handle answers them by action under a lock,
 * after the action is appended to log; tests may also call it in-process. Each answer is a JSON
 * object with result and msg, and list actions page their arrays, adding total only when needtotal
 * is y. A request carrying a token must match the one SignIn stored for that mobile, and sign-up
 * or reset edit state in place for the server's lifetime.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * STAND-IN for the app's API server, which can't be had here. It answers the app's POSTs (form
 * fields action, argus, platform, ver) from an in-memory state loaded from a JSON data file, and
 * serves the placeholder PNGs under /images/. Two outside services are plain stand-ins inside it:
 * the SMS gateway (codes are printed and kept in {@link #codes}) and the payment/escrow service
 * (its *Info actions only answer the address of a payment page; nothing is ever paid).
 */
public class ApiServer {
    /** Last SMS code sent to each mobile. */
    public final Map<String, String> codes = new HashMap<>();
    /** Every action received, in order. */
    public final List<String> log = new ArrayList<>();
    public final String baseUrl;
    public final JsonObject state;
    final Map<String, String> tokens = new HashMap<>();
    final HttpServer http;
    final Path dir;
    final Random random = new Random();

    /** Starts on 127.0.0.1; port 0 takes an ephemeral one. */
    public ApiServer(Path dataFile, int port) throws IOException {
        dir = dataFile.toAbsolutePath().getParent();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        String data = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        state = JsonParser.parseString(data.replace("{host}", baseUrl)).getAsJsonObject();
        http.createContext("/mobile/", this::api);
        http.createContext("/images/", this::image);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    void image(HttpExchange ex) throws IOException {
        Path file = dir.resolve("images").resolve(Path.of(ex.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            reply(ex, "image/png", Files.readAllBytes(file));
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    void api(HttpExchange ex) throws IOException {
        Map<String, String> form = decodeForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject args = JsonParser.parseString(form.getOrDefault("argus", "{}")).getAsJsonObject();
        Map<String, String> a = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : args.entrySet()) {
            a.put(e.getKey(), URLDecoder.decode(e.getValue().getAsString(), StandardCharsets.UTF_8));
        }
        JsonObject out;
        synchronized (this) {
            log.add(form.getOrDefault("action", ""));
            out = handle(form.getOrDefault("action", ""), a);
        }
        reply(ex, "application/json; charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> decodeForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void reply(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public JsonObject handle(String action, Map<String, String> a) {
        JsonObject user = null;
        if (a.containsKey("token")) {
            user = findUser(a.get("mobile"));
            if (user == null || !a.get("token").equals(tokens.get(a.get("mobile")))) {
                return fail("登录已失效，请重新登录");
            }
        }
        switch (action) {
            case "Home": {
                JsonObject r = ok();
                r.add("sliders", state.get("sliders"));
                r.add("products", state.get("products"));
                return r;
            }
            case "GetActivityList":
                return page(state.getAsJsonArray("activities"), 0, Integer.MAX_VALUE, "y");
            case "NewsNotice":
                return page(without(state.getAsJsonArray("notices"), "content"), num(a.get("page")), 10, a.get("needtotal"));
            case "NewsNoticeDetail": {
                JsonObject notice = find(state.getAsJsonArray("notices"), "id", a.get("id"));
                return notice == null ? fail("公告不存在") : merge(ok(), notice);
            }
            case "LoanList":
                return page(without(state.getAsJsonArray("loans"), "filelist", "invests"), num(a.get("page")), 10, a.get("needtotal"));
            case "LoanDetail": {
                JsonObject loan = find(state.getAsJsonArray("loans"), "id", a.get("id"));
                if (loan == null) return fail("项目不存在");
                JsonObject r = ok();
                r.add("detail", without(loan, "filelist", "invests"));
                r.add("filelist", loan.get("filelist"));
                return r;
            }
            case "LoanInvestList": {
                JsonObject loan = find(state.getAsJsonArray("loans"), "id", a.get("loanid"));
                return loan == null ? fail("项目不存在") : page(loan.getAsJsonArray("invests"), 0, Integer.MAX_VALUE, "y");
            }
            case "SignUpCode":
                return findUser(a.get("mobile")) != null ? fail("该手机号已注册") : sendCode(a.get("mobile"));
            case "ResetCode":
                return findUser(a.get("mobile")) == null ? fail("该手机号未注册") : sendCode(a.get("mobile"));
            case "SignUp": {
                if (!checkCode(a.get("mobile"), a.get("checkcode"))) return fail("验证码错误");
                if (findUser(a.get("mobile")) != null) return fail("该手机号已注册");
                // a new user: no card, escrow not opened, zero balances
                JsonObject u = JsonParser.parseString("{\"avatar\":\"\",\"name\":\"\",\"idno\":\"\",\"investnum\":0,\"isSync\":0,\"synced\":0,"
                        + "\"bindcard\":false,\"usableSum\":0,\"freezeSum\":0,\"virtualSum\":0,\"rcvInterest\":0}").getAsJsonObject();
                u.addProperty("mobile", a.get("mobile"));
                u.addProperty("pw", a.get("pw"));
                u.addProperty("referrer", a.getOrDefault("referrer", ""));
                u.addProperty("uid", String.valueOf(state.getAsJsonArray("users").size() + 1));
                u.addProperty("nickname", a.get("mobile"));
                u.addProperty("regTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                state.getAsJsonArray("users").add(u);
                return ok();
            }
            case "SignIn": {
                JsonObject u = findUser(a.get("mobile"));
                if (u == null || !str(u, "pw").equals(a.get("pw"))) return fail("手机号码或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(a.get("mobile"), token);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.addProperty("uid", str(u, "uid"));
                data.addProperty("mobile", str(u, "mobile"));
                data.addProperty("avatar", str(u, "avatar"));
                JsonObject r = ok();
                r.add("data", data);
                return r;
            }
            case "Reset": {
                JsonObject u = findUser(a.get("mobile"));
                if (u == null || !checkCode(a.get("mobile"), a.get("checkcode"))) return fail("验证码错误");
                u.addProperty("pw", a.get("pw"));
                return ok();
            }
            case "UserBasic": {
                JsonObject r = merge(ok(), pick(user, "mobile", "nickname", "isSync", "usableSum", "freezeSum", "virtualSum",
                        "rcvInterest", "bindcard"));
                r.addProperty("avatar4show", str(user, "avatar"));
                return r;
            }
            case "YeepayAuth":
                return merge(ok(), pick(user, "mobile", "name", "idno", "synced"));
            case "YeepayAuthSave":
                if (num(str(user, "synced")) == 1) return fail("已认证，不能修改个人信息");
                user.addProperty("name", a.get("name"));
                user.addProperty("idno", a.get("idno"));
                return ok();
            case "UserInvite": {
                JsonArray invitees = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("users")) {
                    if (a.get("mobile").equals(str(e.getAsJsonObject(), "referrer"))) {
                        invitees.add(pick(e.getAsJsonObject(), "mobile", "regTime", "investnum", "isSync"));
                    }
                }
                JsonObject r = page(invitees, 0, Integer.MAX_VALUE, "y");
                r.addProperty("invetelink", str(state, "invitelink") + a.get("mobile"));
                r.addProperty("tip1", str(state, "invitetip"));
                return r;
            }
            case "FundRecord":
                return page(list(user, "fund"), num(a.get("page")), 15, a.get("needtotal"));
            case "RechargeWithdrawRecord":
                return page(list(user, "1".equals(a.get("mode")) ? "recharges" : "withdraws"), num(a.get("page")), 15, a.get("needtotal"));
            case "UserInvestRecord": {
                JsonArray chosen = new JsonArray();
                for (JsonElement e : list(user, "invests")) {
                    if (str(e.getAsJsonObject(), "mode").equals(a.get("mode"))) chosen.add(without(e.getAsJsonObject(), "plan", "mode"));
                }
                return page(chosen, num(a.get("page")), 15, a.get("needtotal"));
            }
            case "RepayPlan": {
                JsonObject invest = find(list(user, "invests"), "investid", a.get("investid"));
                return invest == null ? fail("投资记录不存在") : page(list(invest, "plan"), 0, Integer.MAX_VALUE, "y");
            }
            case "RechargeInfo":
                if (num(a.get("amt")) <= 0) return fail("充值金额错误");
                return payPage("/Yeepay/Operation/Recharge", a);
            case "WithdrawInfo":
                if (num(a.get("amt")) <= 0 || num(a.get("amt")) > dbl(user, "usableSum")) return fail("可用余额不足");
                return payPage("/Yeepay/Operation/Withdraw", a);
            case "InvestInfo": {
                JsonObject loan = find(state.getAsJsonArray("loans"), "id", a.get("loanid"));
                double amt = num(a.get("amt"));
                if (loan == null || num(str(loan, "status")) != 2) return fail("该项目不可投资");
                if (amt < dbl(loan, "mintender") || amt > dbl(loan, "maxtender")) return fail("投资金额不在限额内");
                if (amt > dbl(loan, "borrowamount") - dbl(loan, "hasinvestamount")) return fail("投资金额大于可投金额");
                if (amt > dbl(user, "usableSum")) return fail("可用余额不足");
                return payPage("/Yeepay/Operation/Tender", a);
            }
            case "BindCardInfo":
                return user.get("bindcard").getAsBoolean() ? fail("已绑定银行卡") : payPage("/Yeepay/Operation/BindCard", a);
            case "YeepayAuthInfo":
                return num(str(user, "isSync")) == 1 ? fail("已开通托管账户") : payPage("/Yeepay/Operation/Register", a);
            default:
                return fail("未知请求");
        }
    }

    /** The SMS gateway's stand-in: the code is printed instead of texted. */
    JsonObject sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[sms stand-in] code for " + mobile + ": " + code);
        return ok();
    }

    boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    /** The payment service's stand-in: answers the URL-encoded address of its page, pays nothing. */
    JsonObject payPage(String path, Map<String, String> a) {
        String url = baseUrl + path + "?mobile=" + a.get("mobile") + (a.containsKey("amt") ? "&amt=" + a.get("amt") : "");
        JsonObject r = ok();
        r.addProperty("data", URLEncoder.encode(url, StandardCharsets.UTF_8));
        return r;
    }

    JsonObject page(JsonArray all, int page, int size, String needTotal) {
        JsonArray rows = new JsonArray();
        long from = (long) page * size;
        for (long i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
            rows.add(all.get((int) i));
        }
        JsonObject r = ok();
        r.add("list", rows);
        if ("y".equals(needTotal)) r.addProperty("total", all.size());
        return r;
    }

    JsonObject findUser(String mobile) {
        return find(state.getAsJsonArray("users"), "mobile", mobile);
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().has(key) && str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonArray without(JsonArray items, String... keys) {
        JsonArray copy = new JsonArray();
        for (JsonElement e : items) copy.add(without(e.getAsJsonObject(), keys));
        return copy;
    }

    static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) copy.remove(k);
        return copy;
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static double dbl(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("result", true);
        r.addProperty("msg", "");
        return r;
    }

    static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("result", false);
        r.addProperty("msg", msg);
        return r;
    }
}
