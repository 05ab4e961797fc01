/*
 * Serves the app's REST calls over the JDK's com.sun.net.httpserver. handle first reads each
 * exchange into a Req: the query, the form, JSON or multipart body, and the token from the header
 * or a parameter. It then resolves the token to a user id and routes the request under the
 * instance lock, so all handlers change the one in-memory JSON db and the maps beside it one
 * request at a time. route sends /files/ and /h5/ paths to byte and HTML replies, and sends every
 * other path through the api switch, where an unknown path gives a 404 with code 100404. Replies
 * wrap the result as code, message and result: 000000 on success, 100001 when no session matches,
 * and 100002 for most refusals.
 */
package apiserver;

// A stand-in for the app's own server (http://api.service.example:8084), which cannot be had here.
// It answers every call of com.zallerex.utils.ApiUrls from a small invented catalogue
// (stubs/server/data.json, or the path in system property apiserver.data) and keeps accounts,
// tokens, uploads and per-user state in memory for the life of the JVM. It serves the files that the
// catalogue names (images drawn for their names, the update APK, the course video course.mp4 beside it)
// and the uploads. Every course and order starts unpaid: the app pays only through the Alipay SDK, and
// only a test marks one paid, with markPaid, which no HTTP route reaches.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApiServer {
    static final String BASE = "http://api.service.example:8084";
    static final int PORT = 8084;
    static final String[] STEPS = {"支付", "资料上传", "资料签字", "材料撰写", "验收签字", "提交申报"};
    static final String[] STEP_STATES = {"待支付", "资料上传中", "待资料签字", "材料撰写中", "待验收签字", "申报提交中"};
    static final String[] MATERIALS = {"工商注册信息", "企业经营情况", "科技人员情况", "研发项目情况", "科技成果转化", "研发费用情况", "其他材料"};

    private static boolean started;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String[]> codes = sharedCodes();
    private final Map<String, Set<Integer>> reads = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> catalogue = new HashSet<>();
    private byte[] video;
    private final Map<String, JsonObject> applications = new HashMap<>();
    private int seq;

    ApiServer(JsonObject db) {
        this.db = db;
        Matcher m = Pattern.compile(Pattern.quote(BASE + "/files/") + "([^\"]+)").matcher(db.toString());
        while (m.find()) {
            catalogue.add(m.group(1));
        }
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = create();
        server.start();
        System.out.println("apiserver listening on port " + PORT);
        new CountDownLatch(1).await();
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        IOException[] failure = new IOException[1];
        Thread t = new Thread(() -> {
            try {
                create().start();
                System.out.println("apiserver listening on port " + PORT);
            } catch (BindException e) {
                System.out.println("apiserver: port " + PORT + " already bound, using that one");
            } catch (IOException e) {
                failure[0] = e;
            }
        });
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("apiserver did not start", failure[0]);
        }
    }

    static HttpServer create() throws IOException {
        String path = System.getProperty("apiserver.data", "stubs/server/data.json");
        JsonObject db;
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        ApiServer api = new ApiServer(db);
        api.video = Files.readAllBytes(Paths.get(path).resolveSibling("course.mp4"));
        // It listens where the hosts file points the app's server name (a loopback address), else on 127.0.0.1.
        InetAddress host;
        try {
            host = InetAddress.getByName("api.service.example");
        } catch (UnknownHostException e) {
            host = InetAddress.getLoopbackAddress();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(host, PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", api::handle);
        // Kept in the system properties so that a test in any class loader of this JVM reaches this server.
        System.getProperties().put("apiserver.markPaid", (BiConsumer<String, String>) api::paid);
        return server;
    }

    /**
     * For tests only: marks an order (a declareNo) or a course (an id) paid by that user, as a payment that
     * went through would. No HTTP route reaches it, so the app's one way to pay stays the Alipay SDK.
     */
    @SuppressWarnings("unchecked")
    public static void markPaid(String userId, String orderOrCourse) {
        ((BiConsumer<String, String>) System.getProperties().get("apiserver.markPaid")).accept(userId, orderOrCourse);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static class Req {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> partNames = new HashMap<>();
        String body = "";
        String token;
        String uid;
    }

    static class Reply {
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] bytes;
    }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            System.out.println(r.method + " " + r.path);
            synchronized (this) {
                r.uid = r.token == null ? null : sessions.get(r.token);
                reply = route(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(fail("999999", "服务器错误"));
            reply.status = 500;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        if (ex.getRequestURI().getRawQuery() != null) {
            form(ex.getRequestURI().getRawQuery(), r.params);
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
        } else if (type != null && type.contains("json")) {
            r.body = new String(body, StandardCharsets.UTF_8);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) {
            r.token = r.params.get("token");
        }
        return r;
    }

    static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (file.find()) {
                    r.parts.put(name.group(1), content);
                    r.partNames.put(name.group(1), file.group(1));
                } else {
                    r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    Reply json(JsonObject o) {
        Reply reply = new Reply();
        reply.bytes = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    static JsonObject answer(String code, String message, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("result", result == null ? JsonNull.INSTANCE : result);
        return o;
    }

    static JsonObject ok(JsonElement result) {
        return answer("000000", "成功", result);
    }

    static JsonObject ok(String message, JsonElement result) {
        return answer("000000", message, result);
    }

    static JsonObject fail(String code, String message) {
        return answer(code, message, null);
    }

    static JsonObject fail(String message) {
        return fail("100002", message);
    }

    static JsonObject needLogin() {
        return fail("100001", "登录已失效,请重新登录");
    }

    // ---------------------------------------------------------------- routing

    Reply route(Req r) throws IOException {
        String path = r.path;
        if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        if (path.startsWith("/h5/")) {
            return html(path.substring("/h5/".length()), r);
        }
        JsonObject o = api(path, r);
        if (o == null) {
            Reply reply = json(fail("100404", "接口不存在"));
            reply.status = 404;
            return reply;
        }
        return json(o);
    }

    JsonObject api(String path, Req r) {
        switch (path) {
            case "/user/getVerifyCode": return verifyCode(r);
            case "/user/register": return register(r);
            case "/user/login": return login(r);
            case "/user/loginOut": sessions.remove(r.token); return ok("退出成功", null);
            case "/user/restPassword": return resetPassword(r);
            case "/user/userInfo": return userInfo(r);
            case "/user/isPerfectInfo": return r.uid == null ? needLogin() : ok(new JsonPrimitive(perfect(user(r)) ? 1 : 0));
            case "/user/perfectCompanyInfo": return perfectInfo(r);
            case "/upload/upload": return upload(r);
            case "/stub/sms/check": return smsCheck(r);
            case "/qrcode/confirm": return r.uid == null ? needLogin() : ok("扫码登录成功", null);
            case "/appVersion/getCurrentVersion": return ok(db.get("version"));
            case "/index/menu/list": return ok(db.get("menu"));
            case "/mediaCenter/bannerList": return ok(db.get("banners"));
            case "/mediaCenter/newsList": return news(r);
            case "/combox/findProvince": return provinces();
            case "/combox/findCity": return cities(r);
            case "/mediaCenter/sysMessage/getListByType": return messages(r, r.params.getOrDefault("messageType", ""));
            case "/mediaCenter/sysMessage/setRead": return setRead(r);
            case "/mediaCenter/sysMessage/batchSetRead": return batchRead(r);
            case "/mediaCenter/sysMessage/unReadCount": return unread(r);
            case "/declare/list": return declareList(r);
            case "/declare/declareInfo": return declareInfo(r);
            case "/declare/credateDeclare": return createDeclare(r);
            case "/declare/cancelDeclare": return cancelDeclare(r);
            case "/declare/signature": return signature(r);
            case "/declare/agentManageList": return agentManageList(r);
            case "/assess/list": return ok(db.get("assessment"));
            case "/assess/getItemScore": return itemScore(r);
            case "/assess/getAssessScore": return assessScore(r);
            case "/assess/doAssess": return doAssess(r);
            case "/index/product/search": return search(r);
            case "/agent/product/list": return agentProducts(r);
            case "/product/ortherList": return otherProducts(r);
            case "/product/productInfo": return productInfo(r);
            case "/product/productType": return ok(db.get("productTypes"));
            case "/product/manageList": return manageList(r);
            case "/product/productdetail": return productDetail(r);
            case "/product/cancleProduct": return cancelProduct(r);
            case "/product/saveProduct": return saveProduct(r);
            case "/agent/companyInfo": return agentInfo(r);
            case "/agent/companyDetail": return agentDetail(r);
            case "/agent/agentStatus": return agentStatus(r);
            case "/agent/applyJoin": return applyJoin(r);
            case "/course/index": return ok(array(courses(null, null)));
            case "/course/newCourseList": return data(courses(null, Comparator.comparing((JsonObject c) -> string(c, "createdTime")).reversed()));
            case "/course/hotCourseList": return data(courses(null, Comparator.comparing((JsonObject c) -> integer(c, "playTimes")).reversed()));
            case "/course/selectTypeList": return data(courses(c -> c.has("featured") && c.get("featured").getAsBoolean(), null));
            case "/course/sameTypeList": return data(courses(c -> string(c, "courseType").equals(r.params.get("courseType")), null));
            case "/course/courseType": return ok(db.get("courseTypes"));
            case "/course/courseInfo": return courseInfo(r);
            case "/course/collectionCourse": return collect(r, true);
            case "/course/cancleCollection": return collect(r, false);
            case "/course/collectionList": return collectionList(r);
            case "/payment/coursePay": return coursePay(r);
            case "/payment/appPay": return appPay(r);
            case "/payment/bill/list": return bills(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- data helpers

    static String string(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static int num(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : all(key)) {
            if (string(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.add(k, src != null && src.has(k) ? src.get(k) : new JsonPrimitive(""));
        }
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject data(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("data", array(list));
        return ok(o);
    }

    static JsonObject page(List<JsonObject> list, Req r) {
        int start = Math.max(0, num(r.params.getOrDefault("start", "0")));
        int length = num(r.params.getOrDefault("length", "10"));
        if (length <= 0) {
            length = 10;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", list.size());
        o.add("data", array(list.subList(Math.min(start, list.size()), Math.min(start + length, list.size()))));
        return ok(o);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    JsonObject user(Req r) {
        return r.uid == null ? null : find("users", "userId", r.uid);
    }

    static boolean perfect(JsonObject u) {
        return !string(u, "companyName").isEmpty() && !string(u, "businessLicense").isEmpty();
    }

    static JsonArray list(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) {
            if (e.getAsInt() == v) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- accounts

    // Kept in the system properties so that every class loader of this JVM (Robolectric has its own) sees the codes.
    @SuppressWarnings("unchecked")
    static Map<String, String[]> sharedCodes() {
        return (Map<String, String[]>) System.getProperties().computeIfAbsent("apiserver.codes", k -> new ConcurrentHashMap<String, String[]>());
    }

    /** The current verify code of a phone, as the text message printed on stdout carried it. */
    public static String currentCode(String phone) {
        String[] c = sharedCodes().get(phone);
        return c == null ? null : c[0];
    }

    JsonObject verifyCode(Req r) {
        String phone = r.params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String msgId = hex(8);
        codes.put(phone, new String[]{code, msgId});
        System.out.println("SMS to " + phone + ": 您的验证码是" + code + "。(msgId " + msgId + ")");
        return ok("验证码已发送", new JsonPrimitive(msgId));
    }

    boolean codeMatches(Req r, String phone) {
        String[] c = codes.get(phone);
        return c != null && c[0].equals(r.params.get("verifyCode")) && c[1].equals(r.params.get("msgId"));
    }

    JsonObject smsCheck(Req r) {
        String[] c = codes.get(r.params.getOrDefault("phone", ""));
        return c != null && c[0].equals(r.params.get("code")) ? answer("000000", "验证成功", null) : fail("验证码错误");
    }

    JsonObject register(Req r) {
        String phone = r.params.getOrDefault("phone", "");
        String password = r.params.getOrDefault("password", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (find("users", "phone", phone) != null) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(r, phone)) {
            return fail("验证码错误");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        codes.remove(phone);
        int max = 10000;
        for (JsonObject u : all("users")) {
            max = Math.max(max, num(string(u, "userId")));
        }
        JsonObject u = new JsonObject();
        u.addProperty("userId", String.valueOf(max + 1));
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("agentId", 0);
        db.getAsJsonArray("users").add(u);
        return ok("注册成功", null);
    }

    JsonObject login(Req r) {
        JsonObject u = find("users", "phone", r.params.getOrDefault("phone", ""));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (string(u, "password").isEmpty() || !string(u, "password").equals(r.params.get("password"))) {
            return fail("密码错误");
        }
        String token = hex(16);
        sessions.put(token, string(u, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", string(u, "userId"));
        o.addProperty("token", token);
        return ok("登录成功", o);
    }

    JsonObject resetPassword(Req r) {
        String phone = r.params.getOrDefault("phone", "");
        JsonObject u = find("users", "phone", phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(r, phone)) {
            return fail("验证码错误");
        }
        if (r.params.getOrDefault("password", "").isEmpty()) {
            return fail("请输入密码");
        }
        codes.remove(phone);
        u.addProperty("password", r.params.get("password"));
        return ok("修改成功", null);
    }

    JsonObject userInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = pick(u, "userId", "companyName", "companyAddress", "head", "creditCode", "email",
                "technicalField", "mainBusiness", "businessLicense", "areaCode", "provinceCode", "cityCode");
        o.addProperty("phone", string(u, "telephone").isEmpty() ? string(u, "phone") : string(u, "telephone"));
        o.addProperty("role", integer(u, "agentId") > 0 ? "1" : "0");
        return ok(o);
    }

    JsonObject perfectInfo(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        if (r.params.getOrDefault("companyName", "").isEmpty() || r.params.getOrDefault("businessLicense", "").isEmpty()) {
            return fail("请填写企业名称并上传营业执照");
        }
        for (String k : new String[]{"email", "telephone", "head", "creditCode", "companyName", "technicalField",
                "companyAddress", "areaCode", "businessLicense", "provinceCode", "cityCode", "mainBusiness"}) {
            if (r.params.containsKey(k)) {
                u.addProperty(k, r.params.get(k));
            }
        }
        return ok("提交成功", null);
    }

    // ---------------------------------------------------------------- files and pages

    JsonObject upload(Req r) {
        if (r.uid == null) {
            return needLogin();
        }
        byte[] bytes = r.parts.get("fileName");
        if (bytes == null || bytes.length == 0) {
            return fail("文件不能为空");
        }
        String original = r.partNames.get("fileName");
        int dot = original.lastIndexOf('.');
        String ext = dot < 0 ? ".png" : original.substring(dot).toLowerCase();
        String name = "upload/" + r.params.getOrDefault("type", "file") + "-" + (++seq) + "-" + hex(4) + ext;
        files.put(name, bytes);
        return ok("上传成功", new JsonPrimitive(BASE + "/files/" + name));
    }

    // The uploads, and the files that the catalogue names, made on the first ask; no other name.
    Reply file(String name) throws IOException {
        Reply reply = new Reply();
        byte[] bytes = files.get(name);
        if (bytes == null && catalogue.contains(name)) {
            bytes = name.endsWith(".apk") ? apk(string(db.getAsJsonObject("version"), "versionName"))
                    : name.endsWith(".mp4") ? video : image(name);
            files.put(name, bytes);
        }
        if (bytes == null) {
            reply.status = 404;
            reply.type = "text/plain";
            reply.bytes = "not found".getBytes(StandardCharsets.UTF_8);
            return reply;
        }
        reply.type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        reply.bytes = bytes;
        return reply;
    }

    static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 240, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, name.endsWith(".jpg") ? "jpg" : "png", out);
        return out.toByteArray();
    }

    static byte[] apk(String versionName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The package holds only assets/version.txt, with no manifest, code or signature. A real
        // installable Android package carries all of these, so an installer cannot install this
        // one.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("stand-in update package " + versionName + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    Reply html(String name, Req r) {
        String title;
        String body;
        if (name.equals("message.html")) {
            JsonObject m = find("messages", "id", r.params.getOrDefault("id", ""));
            title = m == null ? "消息不存在" : string(m, "title");
            body = m == null ? "" : "<p>" + string(m, "publishDate") + " " + string(m, "resouce") + "</p><p>" + string(m, "content") + "</p>";
        } else if (db.getAsJsonObject("pages").has(name)) {
            title = "模板";
            body = string(db.getAsJsonObject("pages"), name);
        } else {
            title = "页面不存在";
            body = "";
        }
        Reply reply = new Reply();
        reply.type = "text/html;charset=UTF-8";
        reply.bytes = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    // ---------------------------------------------------------------- home: news, areas, messages

    JsonObject news(Req r) {
        String area = r.params.getOrDefault("areaCode", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : all("news")) {
            if (area.isEmpty() || string(n, "areaCode").equals(area)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((JsonObject n) -> string(n, "newsDate")).reversed());
        return page(list, r);
    }

    JsonObject provinces() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("provinces")) {
            list.add(pick(p, "code", "name"));
        }
        return ok(array(list));
    }

    JsonObject cities(Req r) {
        JsonObject p = find("provinces", "code", r.params.getOrDefault("parentCode", ""));
        return ok(p == null ? new JsonArray() : p.getAsJsonArray("cities"));
    }

    Set<Integer> readSet(Req r) {
        return reads.computeIfAbsent(r.uid == null ? "" : r.uid, k -> new HashSet<>());
    }

    JsonObject messageRow(JsonObject m, Set<Integer> read) {
        JsonObject o = m.deepCopy();
        o.addProperty("isRead", read.contains(integer(m, "id")) ? 1 : 0);
        o.addProperty("openUrl", BASE + "/h5/message.html?id=" + integer(m, "id"));
        if (!o.has("imageUrl")) {
            o.addProperty("imageUrl", "");
        }
        return o;
    }

    List<JsonObject> messagesOf(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : all("messages")) {
            if (string(m, "messageType").equals(type)) {
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> string(m, "publishDate")).reversed());
        return list;
    }

    JsonObject messages(Req r, String type) {
        Set<Integer> read = readSet(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messagesOf(type)) {
            rows.add(messageRow(m, read));
        }
        return ok(array(rows));
    }

    JsonObject setRead(Req r) {
        JsonObject m = find("messages", "id", r.params.getOrDefault("id", ""));
        if (m == null) {
            return fail("消息不存在");
        }
        readSet(r).add(integer(m, "id"));
        return ok(null);
    }

    JsonObject batchRead(Req r) {
        Set<Integer> read = readSet(r);
        for (JsonObject m : messagesOf(r.params.getOrDefault("messageType", ""))) {
            read.add(integer(m, "id"));
        }
        return ok("已全部标记为已读", null);
    }

    JsonObject unread(Req r) {
        Set<Integer> read = readSet(r);
        int n = 0;
        for (JsonObject m : messagesOf("系统消息")) {
            if (!read.contains(integer(m, "id"))) {
                n++;
            }
        }
        return ok(new JsonPrimitive(n));
    }

    // ---------------------------------------------------------------- declarations

    static int[] progress(JsonObject d) {
        int[] p = new int[STEPS.length];
        JsonArray a = d.getAsJsonArray("progress");
        for (int k = 0; k < p.length; k++) {
            p[k] = a.get(k).getAsInt();
        }
        return p;
    }

    static String state(JsonObject d) {
        if (!string(d, "status").isEmpty()) {
            return string(d, "status");
        }
        int[] p = progress(d);
        for (int k = 0; k < p.length; k++) {
            if (p[k] == 0) {
                return STEP_STATES[k];
            }
        }
        return "结束";
    }

    static JsonObject declareRow(JsonObject d) {
        JsonObject o = pick(d, "declareNo", "declareType", "declareDate", "orderStatus");
        o.addProperty("declareProgress", state(d));
        o.addProperty("isPay", "支付成功".equals(string(d, "orderStatus")) ? 1 : 0);
        JsonArray steps = new JsonArray();
        int[] p = progress(d);
        for (int k = 0; k < p.length; k++) {
            JsonObject step = new JsonObject();
            step.addProperty("progressName", STEPS[k]);
            step.addProperty("isDoing", p[k]);
            steps.add(step);
        }
        o.add("progress", steps);
        return o;
    }

    JsonObject ownDeclaration(Req r) {
        JsonObject d = find("declarations", "declareNo", r.params.getOrDefault("declareNo", ""));
        return d != null && string(d, "userId").equals(r.uid) ? d : null;
    }

    JsonObject declareList(Req r) {
        if (r.uid == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : all("declarations")) {
            if (string(d, "userId").equals(r.uid)) {
                rows.add(declareRow(d));
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> string(d, "declareDate")).reversed());
        return ok(array(rows));
    }

    JsonObject declareInfo(Req r) {
        if (r.uid == null) {
            return needLogin();
        }
        JsonObject d = ownDeclaration(r);
        if (d == null) {
            return fail("申报不存在");
        }
        JsonObject o = pick(d, "declareNo", "declareDate");
        JsonArray signs = new JsonArray();
        for (int k = 0; k < 2; k++) {
            String url = d.getAsJsonArray("signs").get(k).getAsString();
            JsonObject sign = new JsonObject();
            sign.addProperty("id", k + 1);
            sign.addProperty("signatureType", k == 0 ? "资料签字" : "验收签字");
            sign.addProperty("signatureUrl", url);
            sign.addProperty("isCheck", url.isEmpty() ? 0 : 1);
            sign.addProperty("declareNo", string(d, "declareNo"));
            signs.add(sign);
        }
        JsonArray materials = new JsonArray();
        for (int k = 0; k < MATERIALS.length; k++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", k + 1);
            m.addProperty("materialName", MATERIALS[k]);
            m.addProperty("isCheck", progress(d)[1]);
            m.addProperty("declareNo", string(d, "declareNo"));
            materials.add(m);
        }
        o.add("signatureList", signs);
        o.add("materialList", materials);
        return ok(o);
    }

    JsonObject createDeclare(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        if (!perfect(u)) {
            return fail("企业信息尚未完善,请完善后再购买");
        }
        JsonObject product = find("products", "productId", r.params.getOrDefault("productId", ""));
        if (product == null || integer(product, "isCheck") == 3) {
            return fail("产品不存在或已下架");
        }
        String type = r.params.getOrDefault("declareType", "");
        JsonObject d = new JsonObject();
        String day = now("yyyyMMdd");
        int n = 1;
        for (JsonObject x : all("declarations")) {
            if (string(x, "declareNo").startsWith("SB" + day)) {
                n++;
            }
        }
        d.addProperty("declareNo", "SB" + day + String.format("%03d", n));
        d.addProperty("userId", r.uid);
        d.addProperty("agentId", integer(product, "agentId"));
        d.addProperty("productId", integer(product, "productId"));
        d.addProperty("declareType", type.isEmpty() ? string(product, "productType") : type);
        d.addProperty("declareDate", now("yyyy-MM-dd HH:mm:ss"));
        d.addProperty("orderStatus", "未支付");
        d.addProperty("money", num(string(product, "price")));
        d.addProperty("payDate", "");
        d.addProperty("status", "");
        d.add("progress", gson.toJsonTree(new int[STEPS.length]));
        d.add("signs", gson.toJsonTree(new String[]{"", ""}));
        db.getAsJsonArray("declarations").add(d);
        return ok("购买成功", new JsonPrimitive(string(d, "declareNo")));
    }

    JsonObject cancelDeclare(Req r) {
        if (r.uid == null) {
            return needLogin();
        }
        JsonObject d = ownDeclaration(r);
        if (d == null) {
            return fail("申报不存在");
        }
        if ("已取消".equals(string(d, "status"))) {
            return fail("该申报已取消");
        }
        if ("支付成功".equals(string(d, "orderStatus"))) {
            return fail("已支付的申报不能取消");
        }
        d.addProperty("status", "已取消");
        return ok("申报取消成功", null);
    }

    JsonObject signature(Req r) {
        if (r.uid == null) {
            return needLogin();
        }
        JsonObject d = ownDeclaration(r);
        if (d == null) {
            return fail("申报不存在");
        }
        if (!string(d, "status").isEmpty()) {
            return fail("该申报已" + string(d, "status").replace("已", "") + ",不能签字");
        }
        if (progress(d)[1] != 1) {
            return fail("资料未上传完成,不能签字");
        }
        String url = r.params.getOrDefault("signatureUrl", "");
        if (url.isEmpty()) {
            return fail("签名文件不能为空");
        }
        int k = "验收签字".equals(r.params.get("signatureType")) ? 1 : 0;
        d.getAsJsonArray("signs").set(k, new JsonPrimitive(url));
        d.getAsJsonArray("progress").set(k == 0 ? 2 : 4, new JsonPrimitive(1));
        return ok("签字已上传", null);
    }

    JsonObject agentManageList(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : all("declarations")) {
            if (integer(u, "agentId") > 0 && integer(d, "agentId") == integer(u, "agentId")) {
                JsonObject customer = find("users", "userId", string(d, "userId"));
                JsonObject o = declareRow(d);
                o.add("companyName", pick(customer, "companyName").get("companyName"));
                o.add("head", pick(customer, "head").get("head"));
                o.addProperty("phone", string(customer, "telephone").isEmpty() ? string(customer, "phone") : string(customer, "telephone"));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject d) -> string(d, "declareDate")).reversed());
        return ok(array(rows));
    }

    // ---------------------------------------------------------------- assessment

    JsonObject scores(JsonObject answers) {
        JsonObject o = new JsonObject();
        int total = 0;
        for (JsonObject section : all("assessment")) {
            int sum = 0;
            for (JsonElement e : section.getAsJsonArray("list")) {
                JsonObject q = e.getAsJsonObject();
                String v = string(answers, string(q, "id"));
                if (v.isEmpty()) {
                    continue;
                }
                if ("input".equals(string(q, "type"))) {
                    sum += Math.min(Math.max(num(v), 0) * num(string(q, "level")), integer(q, "max"));
                } else {
                    for (JsonElement opt : q.getAsJsonArray("options")) {
                        if (string(opt.getAsJsonObject(), "id").equals(v)) {
                            sum += integer(opt.getAsJsonObject(), "score");
                        }
                    }
                }
            }
            sum = Math.min(sum, integer(section, "max"));
            o.addProperty(string(section, "key"), sum);
            total += sum;
        }
        o.addProperty("score", total);
        return o;
    }

    JsonObject question(String id) {
        for (JsonObject section : all("assessment")) {
            for (JsonElement e : section.getAsJsonArray("list")) {
                if (string(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject itemScore(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonArray rows = new JsonArray();
        if (u.has("assess")) {
            JsonObject answers = u.getAsJsonObject("assess").getAsJsonObject("answers");
            JsonObject sc = scores(answers);
            for (String k : sc.keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("assessId", 0);
                o.addProperty("assessName", k);
                o.addProperty("value", string(sc, k));
                rows.add(o);
            }
            for (String id : answers.keySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("assessId", num(id));
                o.addProperty("assessName", string(question(id), "assessName"));
                o.addProperty("value", string(answers, id));
                rows.add(o);
            }
        }
        return ok(rows);
    }

    JsonObject assessScore(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        if (!u.has("assess")) {
            return ok("暂无评测", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("score", integer(scores(u.getAsJsonObject("assess").getAsJsonObject("answers")), "score"));
        o.addProperty("assessDate", string(u.getAsJsonObject("assess"), "assessDate"));
        return ok(o);
    }

    JsonObject doAssess(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject answers = new JsonObject();
        try {
            for (JsonElement e : JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("assessList")) {
                JsonObject a = e.getAsJsonObject();
                answers.addProperty(string(a, "id"), string(a, "value"));
            }
        } catch (RuntimeException e) {
            return fail("评测数据格式错误");
        }
        JsonObject assess = new JsonObject();
        assess.addProperty("assessDate", now("yyyy-MM-dd"));
        assess.add("answers", answers);
        u.add("assess", assess);
        return ok("评测提交成功", scores(answers));
    }

    // ---------------------------------------------------------------- products and agents

    static final String[] AGENT_FIELDS = {"agentId", "companyName", "companyAddress", "head", "officeYears", "mainBusiness",
            "logo", "starLevel", "feeScale"};

    int declareCount(int productId) {
        int n = 0;
        for (JsonObject d : all("declarations")) {
            if (integer(d, "productId") == productId) {
                n++;
            }
        }
        return n;
    }

    JsonObject productRow(JsonObject p) {
        return pick(p, "productId", "productType", "productName", "productImage", "productInfo", "price", "isCheck");
    }

    JsonObject joined(JsonObject p) {
        JsonObject o = pick(find("agents", "agentId", string(p, "agentId")), AGENT_FIELDS);
        for (Map.Entry<String, JsonElement> e : productRow(p).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("declareCount", declareCount(integer(p, "productId")));
        return o;
    }

    List<JsonObject> onSale() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (integer(p, "isCheck") != 3) {
                list.add(p);
            }
        }
        return list;
    }

    JsonObject search(Req r) {
        String key = r.params.getOrDefault("productName", "").trim();
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if (string(p, "productName").contains(key)) {
                products.add(joined(p));
            }
        }
        products.sort(Comparator.comparing((JsonObject p) -> integer(p, "declareCount")).reversed());
        List<JsonObject> agents = new ArrayList<>();
        for (JsonObject a : all("agents")) {
            if (string(a, "companyName").contains(key) || string(a, "mainBusiness").contains(key)) {
                agents.add(pick(a, AGENT_FIELDS));
            }
        }
        agents.sort(Comparator.comparing((JsonObject a) -> integer(a, "starLevel")).reversed());
        JsonObject o = new JsonObject();
        o.add("productList", data(products).get("result"));
        o.add("agentList", data(agents).get("result"));
        return ok(o);
    }

    JsonObject agentProducts(Req r) {
        String type = r.params.getOrDefault("productType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if (type.isEmpty() || string(p, "productType").equals(type)) {
                rows.add(joined(p));
            }
        }
        return page(rows, r);
    }

    JsonObject otherProducts(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : onSale()) {
            if (string(p, "agentId").equals(r.params.get("agentId")) && !string(p, "productId").equals(r.params.get("productId"))) {
                rows.add(productRow(p));
            }
        }
        return ok(array(rows));
    }

    JsonObject productInfo(Req r) {
        JsonObject p = find("products", "productId", r.params.getOrDefault("productId", ""));
        if (p == null) {
            return fail("产品不存在");
        }
        JsonObject o = joined(p);
        o.add("telephone", find("agents", "agentId", string(p, "agentId")).get("telephone"));
        return ok(o);
    }

    JsonObject agentInfo(Req r) {
        JsonObject a = find("agents", "agentId", r.params.getOrDefault("agentId", ""));
        return a == null ? fail("代理商不存在") : ok(pick(a, AGENT_FIELDS));
    }

    JsonObject agentDetail(Req r) {
        JsonObject a = find("agents", "agentId", r.params.getOrDefault("agentId", ""));
        return a == null ? fail("代理商不存在") : ok(pick(a, "head", "businessLicense", "registerAddress", "qualifiedInfo",
                "companyInfo", "mainBusiness", "contactAddress", "telephone", "starLevel"));
    }

    JsonObject myAgent(JsonObject u) {
        return integer(u, "agentId") > 0 ? find("agents", "agentId", string(u, "agentId")) : null;
    }

    JsonObject agentStatus(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        if (myAgent(u) != null) {
            return answer("000000", "已入驻", null);
        }
        if (applications.containsKey(r.uid)) {
            return fail("100003", "入驻申请审核中");
        }
        return fail("100004", "尚未申请入驻");
    }

    JsonObject applyJoin(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        if (myAgent(u) != null) {
            return fail("您已是入驻代理商");
        }
        if (applications.containsKey(r.uid)) {
            return fail("申请已提交,请等待审核");
        }
        JsonObject a = new JsonObject();
        for (String k : new String[]{"registerSite", "contactAddress", "businessContent", "officeYears", "qualifiedInfo",
                "companyIntro", "goodness", "logo"}) {
            a.addProperty(k, r.params.getOrDefault(k, ""));
        }
        a.addProperty("applyDate", now("yyyy-MM-dd HH:mm:ss"));
        applications.put(r.uid, a);
        return ok("申请已提交,请等待审核", null);
    }

    JsonObject ownProduct(Req r, JsonObject agent) {
        JsonObject p = find("products", "productId", r.params.getOrDefault("productId", ""));
        return p != null && agent != null && integer(p, "agentId") == integer(agent, "agentId") ? p : null;
    }

    JsonObject manageList(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject agent = myAgent(u);
        if (agent == null) {
            return fail("您还不是入驻代理商");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : all("products")) {
            if (integer(p, "agentId") == integer(agent, "agentId")) {
                rows.add(productRow(p));
            }
        }
        return data(rows);
    }

    JsonObject productDetail(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject p = ownProduct(r, myAgent(u));
        return p == null ? fail("产品不存在") : ok(productRow(p));
    }

    JsonObject cancelProduct(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject p = ownProduct(r, myAgent(u));
        if (p == null) {
            return fail("产品不存在");
        }
        if (integer(p, "isCheck") == 3) {
            return fail("产品已下架");
        }
        p.addProperty("isCheck", 3);
        return ok("下架成功", null);
    }

    JsonObject saveProduct(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject agent = myAgent(u);
        if (agent == null) {
            return fail("您还不是入驻代理商");
        }
        String id = r.params.getOrDefault("id", "");
        JsonObject p;
        if (id.isEmpty()) {
            int max = 0;
            for (JsonObject x : all("products")) {
                max = Math.max(max, integer(x, "productId"));
            }
            p = new JsonObject();
            p.addProperty("productId", max + 1);
            p.addProperty("agentId", integer(agent, "agentId"));
            p.addProperty("price", "面议");
            p.addProperty("isCheck", 1);
            db.getAsJsonArray("products").add(p);
        } else {
            r.params.put("productId", id);
            p = ownProduct(r, agent);
            if (p == null) {
                return fail("产品不存在");
            }
        }
        for (String k : new String[]{"productType", "productName", "productImage", "productInfo", "price"}) {
            if (r.params.containsKey(k)) {
                p.addProperty(k, r.params.get(k));
            }
        }
        return ok("保存成功", new JsonPrimitive(integer(p, "productId")));
    }

    // ---------------------------------------------------------------- courses

    List<JsonObject> courses(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        Set<String> shown = new HashSet<>();
        for (JsonObject t : all("courseTypes")) {
            if (integer(t, "isShow") == 1) {
                shown.add(string(t, "courseType"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : all("courses")) {
            if (shown.contains(string(c, "courseType")) && (filter == null || filter.test(c))) {
                list.add(c);
            }
        }
        if (order != null) {
            list.sort(order);
        }
        return list;
    }

    JsonObject courseInfo(Req r) {
        JsonObject c = find("courses", "id", r.params.getOrDefault("courseId", ""));
        if (c == null) {
            return fail("课程不存在");
        }
        c.addProperty("playTimes", integer(c, "playTimes") + 1);
        JsonObject u = user(r);
        JsonObject o = c.deepCopy();
        o.addProperty("isPay", u != null && contains(list(u, "paidCourses"), integer(c, "id")) ? 1 : 0);
        o.addProperty("isCollection", u != null && contains(list(u, "collections"), integer(c, "id")) ? 1 : 0);
        return ok(o);
    }

    JsonObject collect(Req r, boolean add) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject c = find("courses", "id", r.params.getOrDefault("courseId", ""));
        if (c == null) {
            return fail("课程不存在");
        }
        JsonArray mine = list(u, "collections");
        int id = integer(c, "id");
        if (add == contains(mine, id)) {
            return fail(add ? "已收藏" : "未收藏");
        }
        if (add) {
            mine.add(id);
        } else {
            for (int k = 0; k < mine.size(); k++) {
                if (mine.get(k).getAsInt() == id) {
                    mine.remove(k);
                    break;
                }
            }
        }
        c.addProperty("collectionCount", Math.max(0, integer(c, "collectionCount") + (add ? 1 : -1)));
        return ok(add ? "收藏成功" : "取消收藏成功", null);
    }

    JsonObject collectionList(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonArray mine = list(u, "collections");
        return data(courses(c -> contains(mine, integer(c, "id")), null));
    }

    // ---------------------------------------------------------------- payments

    String order(String tradeNo, double amount, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", String.format("%.2f", amount));
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=2021000000000000&biz_content=" + gson.toJson(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now("yyyy-MM-dd HH:mm:ss")
                + "&version=1.0";
        StringBuilder sb = new StringBuilder();
        for (String pair : content.split("&")) {
            int k = pair.indexOf('=');
            sb.append(sb.length() == 0 ? "" : "&").append(pair, 0, k + 1)
                    .append(URLEncoder.encode(pair.substring(k + 1), StandardCharsets.UTF_8));
        }
        // The sign here is an unkeyed SHA-256 digest of the unencoded content, Base64 encoded, and
        // app_id is a fixed value. Alipay's RSA2 sign_type stands instead for a SHA256withRSA
        // signature made with the merchant's private key and checked against the app's registered
        // public key, so this sign does not verify as an Alipay one.
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
            sb.append("&sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(digest), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    // The declarant and the agent of the declaration can pay it.
    static boolean payer(JsonObject u, JsonObject d) {
        return string(d, "userId").equals(string(u, "userId")) || (integer(u, "agentId") > 0 && integer(u, "agentId") == integer(d, "agentId"));
    }

    // What markPaid does in the running server, under the lock that the requests take.
    synchronized void paid(String userId, String orderOrCourse) {
        JsonObject u = find("users", "userId", userId);
        JsonObject d = find("declarations", "declareNo", orderOrCourse);
        JsonObject c = find("courses", "id", orderOrCourse);
        if (u == null || (d == null ? c == null : !payer(u, d))) {
            throw new IllegalArgumentException("user " + userId + " has no order or course " + orderOrCourse);
        }
        if (d != null && !"支付成功".equals(string(d, "orderStatus"))) {
            d.addProperty("orderStatus", "支付成功");
            d.addProperty("payDate", now("yyyy-MM-dd HH:mm:ss"));
            d.getAsJsonArray("progress").set(0, new JsonPrimitive(1));
        } else if (d == null && !contains(list(u, "paidCourses"), integer(c, "id"))) {
            list(u, "paidCourses").add(integer(c, "id"));
        }
    }

    JsonObject coursePay(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject c = find("courses", "id", r.params.getOrDefault("courseId", ""));
        if (c == null) {
            return fail("课程不存在");
        }
        if (contains(list(u, "paidCourses"), integer(c, "id"))) {
            return fail("您已购买该课程");
        }
        double price = c.get("coursePrice").getAsDouble();
        if (price <= 0) {
            return fail("免费课程无需购买");
        }
        return ok(new JsonPrimitive(order("KC" + now("yyyyMMddHHmmss") + (++seq), price, string(c, "courseName"))));
    }

    JsonObject appPay(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject d = find("declarations", "declareNo", r.params.getOrDefault("declareNo", ""));
        if (d == null || !payer(u, d)) {
            return fail("申报不存在");
        }
        if ("支付成功".equals(string(d, "orderStatus"))) {
            return fail("该申报已支付");
        }
        if (!string(d, "status").isEmpty()) {
            return fail("该申报" + string(d, "status") + ",不能支付");
        }
        d.addProperty("orderStatus", "支付中");
        return ok(new JsonPrimitive(order(string(d, "declareNo"), d.get("money").getAsDouble(), string(d, "declareType") + "服务费")));
    }

    JsonObject bills(Req r) {
        JsonObject u = user(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : all("declarations")) {
            if (payer(u, d) && "支付成功".equals(string(d, "orderStatus"))) {
                JsonObject o = pick(d, "declareNo", "payDate");
                o.addProperty("billName", string(d, "declareType") + "服务费");
                o.addProperty("money", d.get("money").getAsDouble());
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject b) -> string(b, "payDate")).reversed());
        return ok(array(rows));
    }
}
