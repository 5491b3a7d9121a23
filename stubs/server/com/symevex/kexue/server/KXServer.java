package com.symevex.kexue.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's server, which can't be had here: answers every call of KXHttpUtils on this
 * machine's loopback, at the address of the string resource server_url, from state kept in memory
 * and seeded from stubs/server/kexue-data.json. Its console stands in for the SMS gateway, and its
 * pay orders for WeChat's: no money moves.
 */
public class KXServer {
    public static final int PORT = 8719;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final Data data;
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, Integer> wrongTries = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /**
     * The splash ad; null answers that there is none.
     */
    public Map<String, Object> splash;

    static class Data {
        List<Account> accounts;
        Map<String, Object> splash;
        List<Map<String, Object>> banners;
        List<Course> courses;
    }

    static class Account {
        String id, phone, password, name, icon, token, unionid;
        List<Integer> subscriptions = new ArrayList<>();
    }

    static class Course {
        int CourseId, CategoryId, CelebrityId, Subscribe, LastTime, Lessons;
        String CourseName, Summary, CelebrityName, Icon, CelebrityIcon, CourseUrl;
        double CourseFee;
        boolean top;
    }

    static class Order {
        Account account;
        String type, contentId;
    }

    private KXServer() throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("stubs/server/kexue-data.json")),
                StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        for (Account account : data.accounts) {
            account.id = UUID.randomUUID().toString();
        }
        for (Course course : data.courses) {
            course.Icon = BASE + "img/course" + course.CourseId + ".png";
            course.CelebrityIcon = BASE + "img/teacher" + course.CelebrityId + ".png";
            course.CourseUrl = BASE + "course/" + course.CourseId;
        }
        splash = linked(data.splash);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::handle);
    }

    public static KXServer start() throws IOException {
        KXServer server = new KXServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        try {
            if (path.startsWith("course/")) {
                body = coursePage(course(Integer.parseInt(path.substring(7))));
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            } else if (path.startsWith("img/")) {
                body = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                Object answer = answer(path, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            }
            exchange.sendResponseHeaders(200, body.length);
        } catch (RuntimeException e) {
            body = new byte[0];
            exchange.sendResponseHeaders(404, -1);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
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

    private synchronized Object answer(String path, Map<String, String> form) {
        switch (path) {
            case "StartPage":
                return result(100, "成功", splash);
            case "Home":
                return result(100, "成功", home());
            case "MoreCourseList":
                return page(form, courses(Integer.parseInt(form.get("categoryId")), null));
            case "SearchCourseList":
                return page(form, courses(0, form.get("courseName")));
            case "UserLogin":
                return login(form);
            case "WXLogin":
                return wxLogin(form.get("unionid"));
            case "SendSms":
                return sendSms(form.get("phone"));
            case "CheckSms":
                return checkSms(form.get("phone"), form.get("code"));
            case "Register":
                return register(form.get("ticket"), form.get("password"));
            case "SetPass":
                return setPass(form.get("ticket"), form.get("password"));
            default:
                return userAnswer(path, form);
        }
    }

    private Object userAnswer(String path, Map<String, String> form) {
        if (!Arrays.asList("UserInfo", "EditName", "MySubscribe", "Order", "PaySuccess").contains(path)) {
            throw new IllegalArgumentException(path);
        }
        Account account = null;
        for (Account a : data.accounts) {
            if (a.id.equals(form.get("userid")) && a.token != null && a.token.equals(form.get("uidtoken"))) {
                account = a;
            }
        }
        if (account == null) {
            return result(102, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "UserInfo":
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("NAME", account.name);
                user.put("ICON", account.icon);
                user.put("MOBILE", account.phone);
                return result(100, "成功", list(user));
            case "EditName":
                account.name = form.get("name");
                return result(100, "修改成功", null);
            case "MySubscribe":
                List<Map<String, Object>> rows = new ArrayList<>();
                for (int id : account.subscriptions) {
                    Course course = course(id);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("COURSEID", course.CourseId);
                    row.put("COURSENAME", course.CourseName);
                    row.put("COVERIMG", course.Icon);
                    row.put("COURSEURL", course.CourseUrl);
                    row.put("COUNT", course.Lessons);
                    rows.add(row);
                }
                Map<String, Object> page = slice(form, rows);
                page.put("count", rows.size());
                return result(100, "成功", page);
            case "Order":
                return order(account, form);
            case "PaySuccess":
                Order order = orders.get(form.get("tradeNo"));
                if (order == null || order.account != account) {
                    return result(101, "订单不存在", null);
                }
                if ("15".equals(order.type) && !account.subscriptions.contains(Integer.valueOf(order.contentId))) {
                    account.subscriptions.add(Integer.valueOf(order.contentId));
                }
                return result(100, "支付成功", null);
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private Object login(Map<String, String> form) {
        String phone = form.get("phone");
        Account account = account(phone);
        if (account == null) {
            return result(106, "该手机号未注册", null);
        }
        int tries = wrongTries.getOrDefault(phone, 0);
        String tpyzm = form.get("tpyzm");
        if (tries >= 3 && (tpyzm == null || tpyzm.isEmpty())) {
            return result(1001, "请输入图片验证码", null);
        }
        if (!account.password.equals(form.get("pwd"))) {
            wrongTries.put(phone, ++tries);
            return tries >= 3 ? result(1001, "密码错误，请输入图片验证码", null) : result(101, "密码错误", null);
        }
        wrongTries.remove(phone);
        return loggedIn(account, "登录成功");
    }

    private Object loggedIn(Account account, String msg) {
        account.token = UUID.randomUUID().toString();
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("USERID", account.id);
        ids.put("UIDTOKEN", account.token);
        return result(100, msg, list(ids));
    }

    private Object wxLogin(String unionid) {
        if (unionid == null || unionid.isEmpty()) {
            return result(101, "微信登录失败", null);
        }
        for (Account account : data.accounts) {
            if (unionid.equals(account.unionid)) {
                return loggedIn(account, "登录成功");
            }
        }
        Account account = newAccount(null, null);
        account.unionid = unionid;
        account.name = "微信用户";
        return loggedIn(account, "登录成功");
    }

    private Object sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + " 验证码 " + code);
        return result(100, "验证码已发送", null);
    }

    private Object checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return result(101, "验证码错误", null);
        }
        smsCodes.remove(phone);
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, phone);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("TICKET", ticket);
        return result(100, "验证成功", list(list));
    }

    private Object register(String ticket, String password) {
        String phone = tickets.remove(ticket);
        if (phone == null) {
            return result(101, "请先验证手机号", null);
        }
        if (account(phone) != null) {
            return result(101, "该手机号已注册", null);
        }
        Account account = newAccount(phone, password);
        account.name = "";
        return loggedIn(account, "注册成功");
    }

    private Object setPass(String ticket, String password) {
        Account account = account(tickets.remove(ticket));
        if (account == null) {
            return result(106, "该手机号未注册", null);
        }
        account.password = password;
        wrongTries.remove(account.phone);
        return result(100, "密码修改成功", null);
    }

    private Object order(Account account, Map<String, String> form) {
        Order order = new Order();
        order.account = account;
        order.type = form.get("type");
        order.contentId = form.get("CONTENTID");
        String tradeNo = "KX" + System.currentTimeMillis() + random.nextInt(1000);
        orders.put(tradeNo, order);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("TRADENO", tradeNo);
        pay.put("PREPAYID", "prepay" + UUID.randomUUID().toString().replace("-", ""));
        pay.put("NONCESTR", UUID.randomUUID().toString().replace("-", ""));
        pay.put("TIMESTAMP", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("SIGN", md5(pay.toString()));
        return result(100, "下单成功", list(pay));
    }

    private Account newAccount(String phone, String password) {
        Account account = new Account();
        account.id = UUID.randomUUID().toString();
        account.phone = phone;
        account.password = password;
        account.icon = "";
        data.accounts.add(account);
        return account;
    }

    private Account account(String phone) {
        for (Account account : data.accounts) {
            if (phone != null && phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    private Course course(int id) {
        for (Course course : data.courses) {
            if (course.CourseId == id) {
                return course;
            }
        }
        throw new IllegalArgumentException("no course " + id);
    }

    /**
     * The courses of a category (0: all) whose name holds the text (null: any).
     */
    private List<Course> courses(int category, String text) {
        List<Course> found = new ArrayList<>();
        for (Course course : data.courses) {
            if ((category == 0 || course.CategoryId == category) && (text == null || course.CourseName.contains(text))) {
                found.add(course);
            }
        }
        return found;
    }

    private Map<String, Object> home() {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> banner : data.banners) {
            banners.add(linked(banner));
        }
        List<Course> top = new ArrayList<>();
        for (Course course : data.courses) {
            if (course.top) {
                top.add(course);
            }
        }
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("bannerList", banners);
        home.put("topCourse", top);
        home.put("seniorCourse", courses(1, null));
        home.put("openCourse", courses(2, null));
        return home;
    }

    /**
     * A banner or the splash ad, pointing at its course.
     */
    private Map<String, Object> linked(Map<String, Object> ad) {
        Course course = course(((Number) ad.get("CourseId")).intValue());
        Map<String, Object> linked = new LinkedHashMap<>(ad);
        linked.put("CourseId", course.CourseId);
        linked.put("Url", course.CourseUrl);
        linked.put("Thumb", course.Icon);
        return linked;
    }

    private Object page(Map<String, String> form, List<?> rows) {
        return result(100, "成功", slice(form, rows));
    }

    private static Map<String, Object> slice(Map<String, String> form, List<?> rows) {
        int size = Integer.parseInt(form.get("pageSize"));
        int from = Math.min(rows.size(), (Integer.parseInt(form.get("pageIndex")) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        return page;
    }

    private static Map<String, Object> list(Object item) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", item);
        return data;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("data", data);
        return answer;
    }

    /**
     * The course page: its name, and links that call the app's page bridge.
     */
    private byte[] coursePage(Course course) {
        String ids = "\"CELEID\":" + course.CelebrityId + ",\"MODULEID\":1,\"CONTENTID\":" + course.CourseId;
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("fn", "share");
        share.put("HREF", course.CourseUrl);
        share.put("TITLE", course.CourseName);
        share.put("ICON", course.Icon);
        share.put("CONTENT", course.Summary);
        share.put("NAME", course.CelebrityName);
        String html = "<html><head><meta charset=\"utf-8\"><title>" + course.CourseName + "</title></head><body>"
                + "<h1>" + course.CourseName + "</h1><p>" + course.Summary + "</p>"
                + bridgeLink("打赏", "{\"fn\":\"dashang\"," + ids + "}")
                + (course.CourseFee > 0 ? bridgeLink("付费订阅", "{\"fn\":\"pay\"," + ids + ",\"PAYMONEY\":\"" + course.CourseFee + "\"}") : "")
                + bridgeLink("分享", gson.toJson(share))
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static String bridgeLink(String text, String json) {
        return "<p><a href=\"javascript:kexue.postMessage('" + json.replace("\"", "&quot;") + "')\">" + text + "</a></p>";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
