// Stand-in for the app's REST backend (the real one cannot be had), for tests and local runs.
// A JDK HttpServer on 127.0.0.1 serving every endpoint the app calls, with in-memory state
// seeded from seed.json beside this class.
package com.draroria.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson MAPS = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final JsonObject SEED = loadSeed();
    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10, CAPTCHA_AFTER = 3, LOCK_AFTER = 6;
    private static final long SMS_TTL_MS = 5 * 60_000L;
    private static final String PASSWORD_RULE = "[A-Za-z0-9_]{8,14}";
    private static final Map<String, String> STATUS_NAMES = Map.of("00", "暂存", "01", "办理中", "02", "已完成", "03", "已废弃");
    private static final Map<String, String> TASK_NAMES = Map.of("audit", "审批", "deal", "处置", "confirm", "确认");
    private static final String[] TEXT_FIELDS = {"name", "projectName", "regionCode", "regionName", "lbs", "blockCode",
            "blockSubCode", "blockCodeName", "blockAffectRange", "blockReason", "deadline", "type", "tenantId"};
    private static final String[][] REQUIRED = {{"blockCodeName", "事项类型未填"}, {"name", "事项名称未填"},
            {"lbs", "事项位置未填"}, {"blockAffectRange", "影响范围未填"}, {"deadline", "办理时限未填"}, {"blockReason", "问题描述未填"}};
    /** 3x5 bitmaps of the digits 0-9 drawn into the captcha, so no font is needed. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<Long, JsonObject> orgs = new HashMap<>();
    private final Map<Long, JsonObject> staff = new HashMap<>();
    private final Map<Long, Long> orgOfUser = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final Map<Long, JsonObject> files = new HashMap<>();
    private final Map<Long, byte[]> fileBytes = new HashMap<>();
    private final TreeMap<Long, JsonObject> reports = new TreeMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private long seq;

    private BackendServer(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        registerRoutes();
        reset();
        server.start();
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running there (port 0 picks a free port). */
    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null) return running;
        BackendServer started = new BackendServer(port);
        RUNNING.put(started.port(), started);
        return started;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9201);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
        new CountDownLatch(1).await();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        synchronized (BackendServer.class) {
            RUNNING.remove(port());
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** Drops all state (tokens, codes, files, reports, tasks, feedback) and reloads the seed. */
    public synchronized void reset() {
        accounts.clear();
        orgs.clear();
        staff.clear();
        orgOfUser.clear();
        accessTokens.clear();
        refreshTokens.clear();
        captchas.clear();
        smsCodes.clear();
        files.clear();
        fileBytes.clear();
        reports.clear();
        tasks.clear();
        feedbacks.clear();
        seq = 5000;
        for (JsonElement a : SEED.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject().deepCopy();
            account.addProperty("failures", 0);
            accounts.add(account);
        }
        for (JsonElement o : SEED.getAsJsonArray("organizations")) {
            JsonObject org = o.getAsJsonObject();
            long orgId = org.get("id").getAsLong();
            orgs.put(orgId, org);
            for (JsonElement u : org.getAsJsonArray("users")) {
                long userId = u.getAsJsonObject().get("id").getAsLong();
                staff.put(userId, u.getAsJsonObject());
                orgOfUser.put(userId, orgId);
            }
        }
    }

    /** The last SMS code sent to the phone (a real SMS goes to a device), or null. */
    public synchronized String lastSmsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code;
    }

    /** The text drawn in the captcha image with this code id, or null once used or unknown. */
    public synchronized String captchaAnswer(String codeId) {
        return captchas.get(codeId);
    }

    public synchronized List<Map<String, Object>> reports() {
        return maps(reports.values());
    }

    /** Open to-do tasks: taskId, reportId, userId, taskDefinitionKey, taskName, startTime, dealCount, pending. */
    public synchronized List<Map<String, Object>> tasks() {
        return maps(tasks.values());
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return maps(feedbacks);
    }

    /** {code, name} of the seed region containing the point, or null; shared with the geocoder stand-in. */
    public static String[] regionAt(double lat, double lng) {
        for (JsonElement e : SEED.getAsJsonArray("regions")) {
            JsonObject g = e.getAsJsonObject();
            if (lat >= g.get("south").getAsDouble() && lat < g.get("north").getAsDouble()
                    && lng >= g.get("west").getAsDouble() && lng < g.get("east").getAsDouble()) {
                return new String[]{str(g, "code"), str(g, "name")};
            }
        }
        return null;
    }

    private static JsonObject loadSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/com/draroria/stub/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the classpath");
            return JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<Map<String, Object>> maps(Collection<JsonObject> objects) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : objects) out.add(MAPS.fromJson(o, new TypeToken<Map<String, Object>>() { }.getType()));
        return out;
    }

    // ---------------------------------------------------------------- routing

    private void registerRoutes() {
        route("POST", "/uaa/oauth/token", false, this::token);
        route("GET", "/uaa/user/code-image", false, this::codeImage);
        route("GET", "/uaa/user/sms-code", false, this::sendSms);
        route("GET", "/uaa/user/published/retrieve-psd/sms-code", false, this::sendSms);
        route("PUT", "/uaa/user/published/retrieve-psd/finish", false, this::retrievePassword);
        route("GET", "/uaa/user/login-repeat", true, this::loginRepeat);
        route("POST", "/uaa/user/account/reset-password", true, this::resetAccount);
        route("GET", "/base/facade/app/package/select", false, this::latestApp);
        route("POST", "/base/facade/file/file", true, this::upload);
        route("GET", "/wb/api/projectconfig/user/userInfo", true, this::userInfo);
        // the home screen lists projects before anyone logs in: a visitor has none
        route("GET", "/wb/api/projectconfig/project/list/by_name", false, this::projects);
        route("GET", "/wb/api/block/region/authority", true, this::regionAuthority);
        route("GET", "/wb/api/block/selector/org", true, this::receivingOrgs);
        route("GET", "/wb/api/block/selector/handler", true, this::orgStaff);
        route("GET", "/wb/api/block/org/leader/list", true, this::leaders);
        route("GET", "/wb/api/block/reporter/by_process_id", true, this::reporterOfProcess);
        route("GET", "/wb/api/block/assignee/by_process_id", true, this::assigneeOfProcess);
        route("GET", "/wb/api/block/designator/org_user/list", true, this::designators);
        route("GET", "/wb/api/block/selector/blockitem", true, r -> ok(SEED.get("blockTypes")));
        route("POST", "/wb/api/block/save", true, this::save);
        route("GET", "/wb/api/block/delete", true, this::delete);
        route("GET", "/wb/api/block/detail/view", true, r -> ok(view(report(r.q("id")), null)));
        route("GET", "/wb/api/block/list/report", true, this::listReports);
        route("GET", "/wb/api/block/list/deal", true, this::listDeal);
        route("GET", "/wb/api/block/detail/deal", true, this::dealDetail);
        route("POST", "/wb/api/block/circulation", true, this::circulation);
        route("GET", "/wb/api/block/shelve", true, this::shelve);
        route("POST", "/wb/feedback/save", true, this::feedback);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        routes.put(method + " " + path, new Route(auth, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Req(ex));
        } catch (ApiError e) {
            reply = json(200, envelope(false, "100000", e.getMessage(), null));
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            reply = json(400, envelope(false, "400", "请求参数错误", null));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, envelope(false, "500", "服务器异常", null));
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Reply dispatch(Req r) throws IOException {
        boolean get = "GET".equals(r.method);
        synchronized (this) {
            if (get && r.path.startsWith("/files/")) return storedFile(r);
            if (get && r.path.startsWith("/static/")) return staticFile(r);
            Route route = routes.get(r.method + " " + r.path);
            if (route == null) return json(404, envelope(false, "404", "接口不存在：" + r.path, null));
            String header = r.ex.getRequestHeaders().getFirst("Authorization");
            r.uid = header == null ? null : accessTokens.get(header.replaceFirst("(?i)^bearer\\s+", ""));
            // a stale token is refused; a visitor (no token) gets a business error, not a logout
            if (route.auth && r.uid == null && header != null) return json(401, oauth("unauthorized", "Full authentication is required to access this resource"));
            if (route.auth && r.uid == null) return json(200, envelope(false, "401", "请先登录", null));
            return route.handler.handle(r);
        }
    }

    // ---------------------------------------------------------------- login, tokens, codes

    private Reply token(Req r) {
        Map<String, String> p = r.form();
        switch (p.getOrDefault("grant_type", "")) {
            case "password":
                return passwordGrant(p);
            case "sms_code":
                return smsGrant(p);
            case "refresh_token":
                String access = refreshTokens.remove(p.getOrDefault("refresh_token", ""));
                if (access == null) return json(400, oauth("invalid_grant", "Invalid refresh token"));
                return ok(issueTokens(account("id", String.valueOf(accessTokens.remove(access)))));
            default:
                return json(400, oauth("unsupported_grant_type", "Unsupported grant type"));
        }
    }

    private Reply passwordGrant(Map<String, String> p) {
        JsonObject acc = account("loginName", p.getOrDefault("username", ""));
        if (acc == null) return json(400, oauth("invalid_grant", "2000"));
        int failures = acc.get("failures").getAsInt();
        if (failures >= LOCK_AFTER) return json(400, oauth("invalid_grant", "6000"));
        if (failures >= CAPTCHA_AFTER) {
            String imageCode = p.getOrDefault("imageCode", "");
            String answer = captchas.remove(p.getOrDefault("codeId", ""));
            if (answer == null || !answer.equalsIgnoreCase(imageCode)) {
                return json(200, envelope(false, "080001", imageCode.isEmpty() ? "请输入图形验证码" : "图形验证码错误", null));
            }
        }
        if (!str(acc, "password").equals(p.getOrDefault("password", ""))) {
            acc.addProperty("failures", ++failures);
            return json(400, oauth("invalid_grant", failures >= LOCK_AFTER ? "6000" : "3000"));
        }
        if (!acc.get("activated").getAsBoolean()) return json(400, oauth("invalid_grant", "4000"));
        acc.addProperty("failures", 0);
        return ok(issueTokens(acc));
    }

    private Reply smsGrant(Map<String, String> p) {
        String phone = p.getOrDefault("cell_phone", "");
        if (account("phone", phone) == null) return json(400, oauth("invalid_grant", "2000"));
        Sms sms = smsCodes.get(phone);
        if (sms == null || sms.used || sms.expires < System.currentTimeMillis()) return json(400, oauth("invalid_grant", "5001"));
        if (!sms.code.equals(p.getOrDefault("sms_code", ""))) return json(400, oauth("invalid_grant", "5000"));
        smsCodes.put(phone, new Sms(sms.code, sms.expires, true));
        return ok(issueTokens(account("phone", phone)));
    }

    private JsonObject issueTokens(JsonObject acc) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, acc.get("id").getAsLong());
        refreshTokens.put(refresh, access);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", access);
        result.addProperty("refresh_token", refresh);
        result.addProperty("token_type", "bearer");
        result.addProperty("userId", str(acc, "id"));
        result.addProperty("activated", acc.get("activated").getAsBoolean());
        result.addProperty("imgCode", false);
        return result;
    }

    private Reply codeImage(Req r) throws IOException {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 4; i++) answer.append(random.nextInt(10));
        String codeId = UUID.randomUUID().toString().replace("-", "");
        captchas.put(codeId, answer.toString());
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF0F4FF));
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.LIGHT_GRAY);
        for (int i = 0; i < 6; i++) g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        g.setColor(new Color(0x2F54EB));
        for (int i = 0; i < answer.length(); i++) {
            String bits = DIGITS[answer.charAt(i) - '0'];
            int x = 10 + i * 22, y = 5 + random.nextInt(6);
            for (int c = 0; c < 15; c++) if (bits.charAt(c) == '1') g.fillRect(x + c % 3 * 5, y + c / 3 * 5, 5, 5);
        }
        g.dispose();
        // The app reads the code id as header.substring(7, header.indexOf(";")): "CODEID=" is 7 characters.
        return new Reply(200, "image/png", png(img), Map.of("Set-Cookie", "CODEID=" + codeId + "; Path=/"));
    }

    private Reply sendSms(Req r) {
        String phone = r.q("cellPhone");
        if (account("phone", phone) == null) throw new ApiError("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Sms(code, System.currentTimeMillis() + SMS_TTL_MS, false));
        System.out.println("[backend stand-in] SMS to " + phone + ": " + code);
        return ok("短信验证码已发送");
    }

    private void useSmsCode(String phone, String code) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || sms.used || sms.expires < System.currentTimeMillis()) throw new ApiError("未发送短信或短信已过期");
        if (!sms.code.equals(code)) throw new ApiError("短信验证码不正确，请重新获取验证码");
        smsCodes.put(phone, new Sms(sms.code, sms.expires, true));
    }

    private Reply retrievePassword(Req r) {
        JsonObject p = r.json();
        JsonObject acc = account("phone", str(p, "cellPhone"));
        if (acc == null) throw new ApiError("该手机号未注册");
        if (!str(p, "newPassword").matches(PASSWORD_RULE)) throw new ApiError("新密码格式不正确");
        useSmsCode(str(p, "cellPhone"), str(p, "smsCode"));
        acc.addProperty("password", str(p, "newPassword"));
        acc.addProperty("failures", 0);
        return ok("密码重置成功");
    }

    private Reply loginRepeat(Req r) {
        JsonObject repeat = new JsonObject();
        repeat.addProperty("repeat", loginNameTaken(r.q("loginName"), r.uid));
        return ok(repeat);
    }

    private boolean loginNameTaken(String loginName, long uid) {
        JsonObject owner = account("loginName", loginName);
        return owner != null && owner.get("id").getAsLong() != uid;
    }

    private Reply resetAccount(Req r) {
        JsonObject p = r.json();
        String loginName = str(p, "loginName"), password = str(p, "newPassword");
        if (loginName.length() < 5 || loginName.length() > 20) throw new ApiError("账号长度不正确，需要是：5-20位字符");
        if (loginNameTaken(loginName, r.uid)) throw new ApiError("当前登录名已经存在");
        if (!password.matches(PASSWORD_RULE)) throw new ApiError("新密码格式不正确");
        JsonObject acc = account("id", String.valueOf(r.uid));
        acc.addProperty("loginName", loginName);
        acc.addProperty("password", password);
        acc.addProperty("activated", true);
        acc.addProperty("failures", 0);
        return ok(true);
    }

    private JsonObject account(String field, String value) {
        for (JsonObject a : accounts) if (str(a, field).equals(value)) return a;
        return null;
    }

    // ---------------------------------------------------------------- files, update info, user, selectors

    private Reply upload(Req r) {
        if (!"upload".equals(r.q("action"))) throw new ApiError("不支持的操作");
        Part part = multipart(r.contentType(), r.body).get("file");
        if (part == null) throw new ApiError("未收到文件");
        long id = ++seq;
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename;
        int dot = name.lastIndexOf('.');
        String suffix = dot < 0 ? "" : name.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String type = part.contentType != null ? part.contentType : URLConnection.guessContentTypeFromName(name);
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("name", name);
        f.addProperty("fileName", name);
        f.addProperty("contentType", type == null ? "application/octet-stream" : type);
        f.addProperty("size", part.data.length);
        f.addProperty("suffix", suffix);
        f.addProperty("bucket", "block");
        f.addProperty("url", "/files/" + id + suffix);
        files.put(id, f);
        fileBytes.put(id, part.data);
        return ok(f);
    }

    private Reply storedFile(Req r) {
        Matcher m = Pattern.compile("^/files/(\\d+)").matcher(r.path);
        JsonObject f = m.find() ? files.get(Long.parseLong(m.group(1))) : null;
        if (f == null) return json(404, envelope(false, "404", "文件不存在", null));
        return new Reply(200, str(f, "contentType"), fileBytes.get(f.get("id").getAsLong()), Map.of());
    }

    /** Generated avatars (/static/avatar/*.png) and the update package (/static/app/*). */
    private Reply staticFile(Req r) throws IOException {
        if (r.path.startsWith("/static/avatar/") && r.path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((r.path.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            return new Reply(200, "image/png", png(img), Map.of());
        }
        JsonObject app = SEED.getAsJsonObject("app");
        if (r.path.equals("/static/app/" + str(app, "fileName"))) {
            byte[] body = ("stand-in package " + str(app, "appName") + " " + str(app, "version")).getBytes(UTF_8);
            return new Reply(200, "application/vnd.android.package-archive", body, Map.of());
        }
        return json(404, envelope(false, "404", "文件不存在", null));
    }

    private Reply latestApp(Req r) {
        JsonObject app = SEED.getAsJsonObject("app").deepCopy();
        if (!str(app, "appCode").equals(r.q("app")) || !str(app, "osVersion").equals(r.q("os"))) throw new ApiError("未找到安装包");
        app.addProperty("env", r.q("env"));
        app.addProperty("packageUrl", r.base() + "/static/app/" + app.remove("fileName").getAsString());
        return ok(app);
    }

    private Reply userInfo(Req r) {
        JsonObject acc = account("id", String.valueOf(r.uid));
        JsonObject u = new JsonObject();
        u.addProperty("id", r.uid);
        u.addProperty("name", str(acc, "name"));
        u.addProperty("phone", str(acc, "phone"));
        u.addProperty("loginName", str(acc, "loginName"));
        u.addProperty("organizationId", orgOfUser.get(r.uid));
        u.addProperty("organizationName", str(orgs.get(orgOfUser.get(r.uid)), "name"));
        u.addProperty("imgUrl", r.base() + str(acc, "imgUrl"));
        return ok(u);
    }

    private Reply projects(Req r) {
        JsonArray out = new JsonArray();
        if (r.uid == null) return ok(out);
        for (JsonElement id : orgs.get(orgOfUser.get(r.uid)).getAsJsonArray("projects")) {
            JsonObject project = project(id.getAsString());
            if (!str(project, "name").contains(r.q("name"))) continue;
            JsonObject p = new JsonObject();
            p.add("id", project.get("id"));
            p.add("name", project.get("name"));
            out.add(p);
        }
        return ok(out);
    }

    private Reply regionAuthority(Req r) {
        JsonObject project = project(r.q("projectId"));
        return ok(project != null && contains(project.getAsJsonArray("regions"), r.q("regionCode")));
    }

    private Reply receivingOrgs(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : SEED.getAsJsonArray("organizations")) {
            JsonObject org = e.getAsJsonObject();
            if (contains(org.getAsJsonArray("projects"), r.q("projectId")) && contains(org.getAsJsonArray("regions"), r.q("regionCode"))
                    && contains(org.getAsJsonArray("actions"), r.q("action"))) {
                JsonObject o = new JsonObject();
                o.add("id", org.get("id"));
                o.add("name", org.get("name"));
                o.add("phone", org.get("phone"));
                out.add(o);
            }
        }
        return ok(out);
    }

    /** Staff of an organization, without the asking reporter. */
    private Reply orgStaff(Req r) {
        JsonArray out = new JsonArray();
        JsonObject org = r.q("orgId").matches("\\d+") ? orgs.get(Long.parseLong(r.q("orgId"))) : null;
        if (org != null) {
            for (JsonElement u : org.getAsJsonArray("users")) if (!str(u.getAsJsonObject(), "id").equals(r.q("reporter"))) out.add(u);
        }
        return ok(out);
    }

    private Reply leaders(Req r) {
        JsonObject project = project(r.q("projectId"));
        if (project == null) throw new ApiError("项目不存在");
        JsonArray out = new JsonArray();
        for (JsonElement id : project.getAsJsonArray("leaders")) {
            JsonObject u = staff.get(id.getAsLong()), l = new JsonObject();
            l.add("userId", u.get("id"));
            l.add("name", u.get("name"));
            l.add("phone", u.get("phone"));
            out.add(l);
        }
        return ok(out);
    }

    private Reply reporterOfProcess(Req r) {
        JsonObject rep = byProcess(r.q("procInstanceId"));
        JsonArray out = new JsonArray();
        out.add(group(rep.get("reportOrgId").getAsLong(), List.of(rep.get("reporter").getAsLong())));
        return ok(out);
    }

    /** The unit now (or last) handling the report. */
    private Reply assigneeOfProcess(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement a : byProcess(r.q("procInstanceId")).getAsJsonArray("assignInfo")) out.add(a.getAsJsonObject().get("group"));
        return ok(out);
    }

    /** Who a task can be returned to: the reporter and earlier handlers (not approvers, not the asking user), by organization. */
    private Reply designators(Req r) {
        Map<Long, Set<Long>> byOrg = new LinkedHashMap<>();
        for (JsonElement s : byProcess(r.q("procInstanceId")).getAsJsonArray("processingProgress")) {
            long actor = firstUser(s.getAsJsonObject().getAsJsonArray("assignInfo"));
            if (actor != r.uid && !str(s.getAsJsonObject(), "taskName").equals(TASK_NAMES.get("audit"))) byOrg.computeIfAbsent(orgOfUser.get(actor), k -> new LinkedHashSet<>()).add(actor);
        }
        JsonArray out = new JsonArray();
        byOrg.forEach((org, users) -> out.add(group(org, users)));
        return ok(out);
    }

    private static JsonObject project(String id) {
        for (JsonElement p : SEED.getAsJsonArray("projects")) if (str(p.getAsJsonObject(), "id").equals(id)) return p.getAsJsonObject();
        return null;
    }

    private JsonObject byProcess(String procInstanceId) {
        for (JsonObject rep : reports.values()) {
            if (!procInstanceId.isEmpty() && str(rep, "procInstanceId").equals(procInstanceId)) return rep;
        }
        throw new ApiError("流程不存在");
    }

    private JsonObject group(long orgId, Collection<Long> userIds) {
        JsonArray users = new JsonArray();
        for (long id : userIds) users.add(staff.get(id).deepCopy());
        JsonObject g = new JsonObject();
        g.addProperty("groupId", orgId);
        g.addProperty("groupType", "ORG");
        g.addProperty("name", str(orgs.get(orgId), "name"));
        g.add("users", users);
        return g;
    }

    /** assignInfo of one user: the group under both names the beans use ("group", "groupBO"), users in it and beside it. */
    private JsonArray assignOf(long userId) {
        JsonObject g = group(orgOfUser.get(userId), List.of(userId)), a = new JsonObject();
        a.add("group", g);
        a.add("groupBO", g);
        a.add("users", g.get("users"));
        JsonArray out = new JsonArray();
        out.add(a);
        return out;
    }

    /** Reads the chosen user of an app assignInfo/auditorInfo list (in group.users or users); the group is the user's own. */
    private JsonArray assignee(JsonElement list) {
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return new JsonArray();
        JsonObject a = list.getAsJsonArray().get(0).getAsJsonObject();
        JsonArray users = a.get("group") instanceof JsonObject g ? arr(g, "users") : new JsonArray();
        if (users.isEmpty()) users = arr(a, "users");
        if (users.isEmpty()) return new JsonArray();
        long id = Long.parseLong(str(users.get(0).getAsJsonObject(), "id"));
        if (!staff.containsKey(id)) throw new ApiError("办理人不存在");
        return assignOf(id);
    }

    private static long firstUser(JsonArray assignInfo) {
        return assignInfo.get(0).getAsJsonObject().getAsJsonObject("group").getAsJsonArray("users")
                .get(0).getAsJsonObject().get("id").getAsLong();
    }

    // ---------------------------------------------------------------- reports and their workflow

    private Reply save(Req r) {
        JsonObject p = r.json();
        String status = str(p, "status");
        if (!status.equals("00") && !status.equals("01")) throw new ApiError("状态不正确");
        JsonObject rep;
        if (str(p, "id").isEmpty()) {
            rep = newReport(r.uid);
        } else {
            rep = report(str(p, "id")).deepCopy();
            if (rep.get("reporter").getAsLong() != r.uid || !"00".equals(str(rep, "status"))) throw new ApiError("事项已提交，不能修改");
        }
        for (String f : TEXT_FIELDS) rep.addProperty(f, str(p, f));
        rep.addProperty("projectId", str(p, "projectId").matches("\\d+") ? Long.parseLong(str(p, "projectId")) : 0);
        rep.add("fileIds", fileIds(p.get("fileIds")));
        rep.add("assignInfo", assignee(p.get("assignInfo")));
        rep.add("auditorInfo", assignee(p.get("auditorInfo")));
        rep.addProperty("dealDays", dealDays(str(p, "deadline"), str(p, "dealDays")));
        rep.addProperty("reportTime", now());
        if (status.equals("01")) submit(rep);
        reports.put(rep.get("id").getAsLong(), rep);
        return ok(rep.get("id"));
    }

    private JsonObject newReport(long uid) {
        JsonObject rep = new JsonObject();
        rep.addProperty("id", ++seq);
        rep.addProperty("status", "00");
        rep.addProperty("reporter", uid);
        rep.addProperty("reporterName", str(staff.get(uid), "name"));
        rep.addProperty("reportOrgId", orgOfUser.get(uid));
        rep.addProperty("orgName", str(orgs.get(orgOfUser.get(uid)), "name"));
        rep.addProperty("procInstanceId", "");
        rep.add("processingProgress", new JsonArray());
        rep.addProperty("dealCount", 0);
        rep.addProperty("completeTime", "");
        return rep;
    }

    private void submit(JsonObject rep) {
        for (String[] field : REQUIRED) if (str(rep, field[0]).isEmpty()) throw new ApiError(field[1]);
        if (rep.getAsJsonArray("assignInfo").isEmpty()) throw new ApiError("受理单位未填");
        JsonObject type = child(SEED.getAsJsonArray("blockTypes"), str(rep, "blockCode"));
        if (type == null) throw new ApiError("事项类型不存在");
        if (!str(rep, "blockSubCode").isEmpty() && child(type.getAsJsonArray("children"), str(rep, "blockSubCode")) == null) {
            throw new ApiError("事项类型不存在");
        }
        JsonObject project = project(str(rep, "projectId"));
        if (project == null) throw new ApiError("项目不存在");
        if (!contains(project.getAsJsonArray("regions"), str(rep, "regionCode"))) throw new ApiError("超出上报范围");
        rep.addProperty("projectName", str(project, "name"));
        rep.addProperty("status", "01");
        if (str(rep, "procInstanceId").isEmpty()) rep.addProperty("procInstanceId", "P" + (++seq));
        long reporter = rep.get("reporter").getAsLong();
        addStep(rep, "卡控点上报", "submit", "上报", reporter, "", rep.getAsJsonArray("fileIds"));
        route(rep, reporter, null, "submit", rep.getAsJsonArray("assignInfo"), rep.getAsJsonArray("auditorInfo"));
    }

    /** With an auditor the action waits in an approval task; without one it takes effect at once. */
    private void route(JsonObject rep, long actor, String fromKey, String action, JsonArray target, JsonArray auditor) {
        if (auditor.isEmpty()) {
            apply(rep, action, target);
            return;
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("action", action);
        pending.add("target", target);
        pending.addProperty("from", actor);
        if (fromKey != null) pending.addProperty("fromKey", fromKey);
        newTask(rep, "audit", firstUser(auditor)).add("pending", pending);
    }

    /** "resolve" asks the target to confirm; every other action hands the report to the target for handling. */
    private void apply(JsonObject rep, String action, JsonArray target) {
        if (action.equals("resolve")) {
            newTask(rep, "confirm", firstUser(target));
            return;
        }
        rep.add("assignInfo", target);
        rep.addProperty("dealCount", rep.get("dealCount").getAsInt() + 1);
        newTask(rep, "deal", firstUser(target));
    }

    private JsonObject newTask(JsonObject rep, String key, long userId) {
        JsonObject t = new JsonObject();
        String id = "T" + (++seq);
        t.addProperty("taskId", id);
        t.add("reportId", rep.get("id"));
        t.add("procInstanceId", rep.get("procInstanceId"));
        t.addProperty("userId", userId);
        t.addProperty("taskDefinitionKey", key);
        t.addProperty("taskName", TASK_NAMES.get(key));
        t.addProperty("startTime", now());
        t.add("dealCount", rep.get("dealCount"));
        tasks.put(id, t);
        return t;
    }

    private void addStep(JsonObject rep, String taskName, String action, String actionName, long actor, String comment, JsonArray fileIds) {
        JsonObject s = new JsonObject();
        s.addProperty("taskName", taskName);
        s.addProperty("action", action);
        s.addProperty("actionName", actionName);
        s.add("assignInfo", assignOf(actor));
        s.addProperty("comment", comment);
        s.add("fileIds", fileIds);
        s.add("files", filesOf(fileIds));
        s.addProperty("handleTime", now());
        rep.getAsJsonArray("processingProgress").add(s);
    }

    private Reply circulation(Req r) {
        JsonObject p = r.json();
        JsonObject t = tasks.get(str(p, "taskId"));
        if (t == null || t.get("userId").getAsLong() != r.uid) throw new ApiError("待办不存在或已处理");
        JsonObject rep = reports.get(t.get("reportId").getAsLong());
        String action = str(p, "action"), step = str(t, "taskDefinitionKey") + "/" + action;
        JsonArray target = assignee(p.get("assignInfo")), auditor = assignee(p.get("auditorInfo"));
        switch (step) {
            case "deal/delegate", "deal/report", "deal/return", "confirm/NOK" -> {
                if (target.isEmpty()) throw new ApiError("请选择办理人");
            }
            case "deal/resolve" -> {
                if (target.isEmpty()) target = assignOf(rep.get("reporter").getAsLong());
            }
            case "audit/OK", "audit/NOK", "confirm/OK" -> { }
            default -> throw new ApiError("当前环节不支持该操作：" + action);
        }
        if ((step.equals("audit/NOK") || step.equals("deal/return")) && str(p, "comment").isEmpty()) throw new ApiError("意见未填");
        JsonArray fileIds = fileIds(p.get("fileIds"));
        tasks.remove(str(t, "taskId"));
        String actionName = str(p, "actionName");
        addStep(rep, str(t, "taskName"), action, actionName.isEmpty() ? action : actionName, r.uid, str(p, "comment"), fileIds);
        JsonObject pending = t.getAsJsonObject("pending");
        switch (step) {
            case "confirm/OK" -> {
                rep.addProperty("status", "02");
                rep.addProperty("completeTime", str(p, "completeTime").isEmpty() ? now() : str(p, "completeTime"));
            }
            case "confirm/NOK" -> route(rep, r.uid, "confirm", "reopen", target, auditor);
            case "audit/OK" -> apply(rep, str(pending, "action"), pending.getAsJsonArray("target"));
            case "audit/NOK" -> {
                // A rejected report goes back to the reporter's drafts; a rejected action back to whoever asked for it.
                if (pending.has("fromKey")) newTask(rep, str(pending, "fromKey"), pending.get("from").getAsLong());
                else rep.addProperty("status", "00");
            }
            default -> route(rep, r.uid, "deal", action, target, auditor);
        }
        return ok(true);
    }

    private Reply shelve(Req r) {
        JsonObject rep = report(r.q("id"));
        long id = rep.get("id").getAsLong();
        JsonObject own = null;
        for (JsonObject t : tasks.values()) if (t.get("reportId").getAsLong() == id && t.get("userId").getAsLong() == r.uid) own = t;
        if (!"01".equals(str(rep, "status")) || (own == null && rep.get("reporter").getAsLong() != r.uid)) throw new ApiError("无权废弃该事项");
        tasks.values().removeIf(t -> t.get("reportId").getAsLong() == id);
        rep.addProperty("status", "03");
        addStep(rep, own == null ? "卡控点上报" : str(own, "taskName"), "shelve", "废弃", r.uid, "", new JsonArray());
        return ok(true);
    }

    private Reply delete(Req r) {
        JsonObject rep = report(r.q("id"));
        if (rep.get("reporter").getAsLong() != r.uid || !"00".equals(str(rep, "status"))) throw new ApiError("只能删除自己的暂存事项");
        reports.remove(rep.get("id").getAsLong());
        return ok(true);
    }

    private Reply listReports(Req r) {
        String reporter = r.q("reporter").isEmpty() ? String.valueOf(r.uid) : r.q("reporter");
        Set<String> statuses = r.q("status").equals("02") ? Set.of("02", "03") : Set.of(r.q("status"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rep : reports.descendingMap().values()) {
            if (str(rep, "reporter").equals(reporter) && statuses.contains(str(rep, "status"))) all.add(view(rep, null));
        }
        JsonObject data = new JsonObject();
        data.add("list", page(all, r.q("page")));
        data.addProperty("total", all.size());
        return ok(data);
    }

    /** The user's drafts ("00") or open to-do tasks ("01"), newest first. */
    private Reply listDeal(Req r) {
        List<JsonObject> all = new ArrayList<>();
        if (r.q("status").equals("00")) {
            for (JsonObject rep : reports.descendingMap().values()) {
                if (rep.get("reporter").getAsLong() == r.uid && "00".equals(str(rep, "status"))) all.add(dealItem(rep, null));
            }
        } else if (r.q("status").equals("01")) {
            List<JsonObject> open = new ArrayList<>(tasks.values());
            Collections.reverse(open);
            for (JsonObject t : open) if (t.get("userId").getAsLong() == r.uid) all.add(dealItem(reports.get(t.get("reportId").getAsLong()), t));
        } else {
            throw new ApiError("状态不正确");
        }
        JsonObject data = new JsonObject();
        data.add("content", page(all, r.q("page")));
        data.addProperty("total", all.size());
        return ok(data);
    }

    private JsonObject dealItem(JsonObject rep, JsonObject t) {
        JsonObject c = new JsonObject();
        c.addProperty("businessKey", str(rep, "id"));
        c.add("form", view(rep, null));
        c.addProperty("processInstanceId", str(rep, "procInstanceId"));
        c.addProperty("startTime", t == null ? str(rep, "reportTime") : str(t, "startTime"));
        c.addProperty("taskDefinitionKey", t == null ? "" : str(t, "taskDefinitionKey"));
        c.addProperty("taskId", t == null ? "" : str(t, "taskId"));
        c.addProperty("dealCount", t == null ? 0 : t.get("dealCount").getAsInt());
        return c;
    }

    private Reply dealDetail(Req r) {
        JsonObject rep = report(r.q("id"));
        for (JsonObject t : tasks.values()) {
            if (t.get("reportId").equals(rep.get("id")) && t.get("userId").getAsLong() == r.uid
                    && (r.q("taskDefinitionKey").isEmpty() || r.q("taskDefinitionKey").equals(str(t, "taskDefinitionKey")))) {
                return ok(view(rep, t));
            }
        }
        throw new ApiError("待办不存在或已处理");
    }

    /**
     * A report as every screen reads it: the stored fields (ReportParam) plus statusName, reporterTime, date,
     * resolutionTimeLimit, fileDTOList and buttonMap (NodeDetailsBean, ReportBean, DealBean.Form).
     */
    private JsonObject view(JsonObject rep, JsonObject task) {
        JsonObject v = rep.deepCopy();
        v.addProperty("statusName", STATUS_NAMES.get(str(rep, "status")));
        v.addProperty("reporterTime", str(rep, "reportTime"));
        v.addProperty("date", str(rep, "reportTime"));
        v.addProperty("resolutionTimeLimit", str(rep, "deadline"));
        v.add("fileDTOList", filesOf(rep.getAsJsonArray("fileIds")));
        if (!str(rep, "blockCode").matches("\\d+")) v.remove("blockCode");
        JsonObject buttons = new JsonObject();
        if (task != null) {
            switch (str(task, "taskDefinitionKey")) {
                case "audit" -> {
                    buttons.addProperty("审批", true);
                    buttons.addProperty("废弃", !task.getAsJsonObject("pending").has("fromKey"));
                }
                case "deal" -> {
                    for (String b : List.of("处理完成", "委托", "上报", "退回")) buttons.addProperty(b, true);
                }
                default -> buttons.addProperty("去确认", true);
            }
        }
        v.add("buttonMap", buttons);
        return v;
    }

    private JsonObject report(String id) {
        JsonObject rep = id.matches("\\d+") ? reports.get(Long.parseLong(id)) : null;
        if (rep == null) throw new ApiError("事项不存在");
        return rep;
    }

    private static JsonObject child(JsonArray nodes, String code) {
        for (JsonElement n : nodes) if (str(n.getAsJsonObject(), "code").equals(code)) return n.getAsJsonObject();
        return null;
    }

    /** Days from today to the deadline (its first 10 characters, yyyy-MM-dd), else the days the app sent. */
    private static int dealDays(String deadline, String sent) {
        try {
            return (int) Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(deadline.substring(0, 10))));
        } catch (RuntimeException e) {
            return sent.matches("\\d+") ? Integer.parseInt(sent) : 0;
        }
    }

    /** File ids from a JSON list or a comma separated string; each must be an uploaded file. */
    private JsonArray fileIds(JsonElement ids) {
        List<String> raw = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) raw.add(e.getAsString());
        else if (ids != null && ids.isJsonPrimitive()) raw.addAll(List.of(ids.getAsString().split(",")));
        JsonArray out = new JsonArray();
        for (String id : raw) {
            if (id.isBlank()) continue;
            if (!id.trim().matches("\\d+") || !files.containsKey(Long.parseLong(id.trim()))) throw new ApiError("附件不存在：" + id);
            out.add(Long.parseLong(id.trim()));
        }
        return out;
    }

    private JsonArray filesOf(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(files.get(id.getAsLong()).deepCopy());
        return out;
    }

    private Reply feedback(Req r) {
        JsonObject p = r.json();
        String content = str(p, "content");
        if (content.length() < 10 || content.length() > 300) throw new ApiError("反馈内容需要10-300个字");
        if (!Set.of("01", "02", "03").contains(str(p, "type"))) throw new ApiError("反馈类型不正确");
        JsonObject f = new JsonObject();
        f.addProperty("id", ++seq);
        f.addProperty("userId", r.uid);
        f.addProperty("type", str(p, "type"));
        f.addProperty("content", content);
        f.add("fileIds", fileIds(p.get("fileIds")));
        f.addProperty("env", str(p, "env"));
        f.addProperty("time", now());
        feedbacks.add(f);
        return ok(f.get("id"));
    }

    // ---------------------------------------------------------------- helpers

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.get(key) instanceof JsonArray a ? a : new JsonArray();
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement e : values) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonArray page(List<JsonObject> all, String page) {
        int p = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonObject envelope(boolean success, String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("apiCode", code);
        o.addProperty("apiMessage", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject oauth(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    private static Reply ok(Object data) {
        return json(200, envelope(true, "200", "成功", data instanceof JsonElement e ? e : GSON.toJsonTree(data)));
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(UTF_8), Map.of());
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            out.putIfAbsent(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return out;
    }

    /** Parts of a multipart/form-data body by field name. */
    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!contentType.startsWith("multipart/") || !b.find()) return parts;
        byte[] delimiter = ("--" + b.group(1)).getBytes(ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            if (start > body.length || body[start - 2] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, UTF_8);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
            parts.put(headerParam(head, "name"), new Part(headerParam(head, "filename"), type.find() ? type.group(1).trim() : null,
                    Arrays.copyOfRange(body, headEnd + 4, next - 2)));
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String head, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private interface Handler {
        Reply handle(Req r) throws IOException;
    }

    private record Route(boolean auth, Handler handler) { }

    private record Reply(int status, String contentType, byte[] body, Map<String, String> headers) { }

    private record Part(String filename, String contentType, byte[] data) { }

    private record Sms(String code, long expires, boolean used) { }

    /** A failed request answered HTTP 200 with success false and this message. */
    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String message) {
            super(message);
        }
    }

    private static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        Long uid;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parseForm(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        String q(String key) {
            return query.getOrDefault(key, "");
        }

        String contentType() {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            return type == null ? "" : type;
        }

        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, UTF_8));
            if (!e.isJsonObject()) throw new JsonParseException("a JSON object is expected");
            return e.getAsJsonObject();
        }

        /** Query, urlencoded and multipart text fields together. */
        Map<String, String> form() {
            Map<String, String> out = new LinkedHashMap<>(query);
            if (contentType().startsWith("application/x-www-form-urlencoded")) out.putAll(parseForm(new String(body, UTF_8)));
            multipart(contentType(), body).forEach((k, v) -> out.put(k, new String(v.data, UTF_8)));
            return out;
        }
    }
}
