// Stand-in for the app's backend (the real server cannot be had): a small HTTP server on 127.0.0.1 answering every
// cc.orange.http.ApiService call (routes in routes() below), with users, tokens, chats, tree-hole messages, notes,
// customer-service messages, blocks, complaints, remarks and uploads kept in memory, and the caller's city looked up
// in the IP-range table ip-ranges.txt; WeChatSignIn answers under /sns/. A missing or unknown token gets {"code":401}. Not part of the app.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    /** Starts the stand-in alone: port as the only argument (default 8085, 0 = any free port). */
    public static void main(String[] args) throws IOException {
        BackendStandIn backend = new BackendStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    private interface Handler {
        Object handle(Req r);
    }

    private record Route(boolean token, Handler handler) {
    }

    /** One request: the caller (routes that need a token), the JSON body, the query, the reply status. */
    private static final class Req {
        JsonObject user;
        JsonObject body = new JsonObject();
        byte[] raw;
        Map<String, String> query = new HashMap<>();
        HttpExchange ex;
        int status = 200;

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A user id from the body or the query; -1 when absent. */
        int id(String key) {
            try {
                return Integer.parseInt(String.valueOf(s(key) != null ? s(key) : query.get(key)).trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    /** One message of a one-to-one chat; type "0" chats, "1" tree-hole chats; informationType "0" text, "1" image. */
    private static final class Msg {
        int id, sendUserId, womanId;
        String type, chat, informationType, createTime;
        transient boolean read;
        transient Set<Integer> removedBy = new HashSet<>();
    }

    private static final Set<String> PROFILE_KEYS = Set.of("address", "age", "autograph", "headPhoto", "isTeenagers",
            "name", "newsRemind", "passWord", "sex", "spareStatus", "userName");
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private int lastId;
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Msg> chats = new ArrayList<>();
    private final List<JsonObject> holes = new ArrayList<>(), notes = new ArrayList<>(), complaints = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> kefu = new HashMap<>();
    private final Map<Integer, Set<Integer>> blocks = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String[]> ipRanges = new ArrayList<>();

    public BackendStandIn(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("ip-ranges.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) ipRanges.add(line.trim().split("\\s+"));
            }
        }
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/sns/", new WeChatSignIn());
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void routes() {
        route("GET /app/ip/detail", false, this::ipDetail);
        route("POST /app/user/login", false, this::login);
        route("POST /app/user/userLogin", false, this::userLogin);
        route("POST /app/user/update", true, this::updateUser);
        route("GET /app/user/info", true, r -> ok(withoutPassword(r.user)));
        route("POST /app/user/updatePass", true, r -> set(r.user, "passWord", r.s("updatePass")));
        route("POST /app/user/delete", true, this::deleteUser);
        route("POST /app/user/spareStatus", true, r -> set(r.user, "spareStatus", r.s("spareStatus")));
        route("GET /app/user/detail", true, this::userDetail);
        route("GET /app/chat/list", true, this::chatList);
        route("POST /app/chat/find", true, this::findChat);
        route("POST /app/chat/save", true, this::saveChat);
        route("POST /app/chat/remove", true, this::chatRemove);
        route("POST /common/upload", true, this::upload);
        route("POST /app/hole/add", true, this::holeAdd);
        route("POST /app/hole/collect", true, this::collect);
        route("POST /app/note/add", true, this::noteAdd);
        route("POST /app/note/extract", true, this::noteExtract);
        route("POST /app/note/reply", true, this::noteReply);
        route("GET /app/kefu/list", true, r -> ok(kefu.getOrDefault(id(r.user), List.of())));
        route("POST /app/kefu/send", true, this::kefuSend);
        route("POST /app/block/add", true, this::blockAdd);
        route("GET /app/block/list", true, this::blockList);
        route("POST /app/block/remove", true, this::blockRemove);
        route("POST /app/complaint/add", true, this::complaintAdd);
        route("POST /app/remarks/addAndEdit", true, this::remark);
    }

    private void route(String methodAndPath, boolean token, Handler handler) {
        routes.put(methodAndPath, new Route(token, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/" + (path.endsWith(".png") ? "png" : "jpeg"));
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                sendJson(ex, 404, reply(404, "没有这个接口", null));
                return;
            }
            Req r = new Req();
            r.ex = ex;
            r.raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && r.raw.length > 0) {
                r.body = gson.fromJson(new String(r.raw, StandardCharsets.UTF_8), JsonObject.class);
            }
            String q = ex.getRequestURI().getRawQuery();
            for (String pair : q == null ? new String[0] : q.split("&")) {
                String[] kv = pair.split("=", 2);
                r.query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            Object out;
            synchronized (this) {
                Integer uid = tokens.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")));
                r.user = uid == null ? null : users.get(uid);
                out = route.token() && r.user == null ? reply(401, "登录已失效，请重新登录", null) : route.handler().handle(r);
            }
            sendJson(ex, r.status, out);
        } catch (RuntimeException e) {
            sendJson(ex, 500, reply(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int status, Object out) throws IOException {
        send(ex, status, gson.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", gson.toJsonTree(data));
        return o;
    }

    private JsonObject ok(Object data) {
        return reply(0, "操作成功", data);
    }

    private JsonObject fail(String msg) {
        return reply(1, msg, null);
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- users ----

    private Object ipDetail(Req r) {
        long ip = ipValue(r.ex.getRemoteAddress().getAddress().getHostAddress());
        for (String[] row : ipRanges) {
            if (ipValue(row[0]) <= ip && ip <= ipValue(row[1])) {
                return ok(Map.of("ip", r.ex.getRemoteAddress().getAddress().getHostAddress(), "province", row[2], "city", row[3]));
            }
        }
        r.status = 404;
        return reply(404, "未找到IP所在地", null);
    }

    private static long ipValue(String ip) {
        if (ip.contains(":")) return -1;
        long v = 0;
        for (String part : ip.split("\\.")) v = v * 256 + Long.parseLong(part);
        return v;
    }

    private JsonObject newUser() {
        JsonObject u = new JsonObject();
        u.addProperty("id", ++lastId);
        for (String flag : new String[]{"isTeenagers", "newsRemind", "spareStatus"}) u.addProperty(flag, "0");
        u.addProperty("createTime", now());
        users.put(lastId, u);
        return u;
    }

    private JsonObject token(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(user));
        return ok(token);
    }

    private Object login(Req r) {
        String openId = r.s("openId");
        if (openId == null || openId.isEmpty()) return fail("openId不能为空");
        for (JsonObject u : users.values()) {
            if (u.has("openId") && openId.equals(u.get("openId").getAsString())) return token(u);
        }
        JsonObject u = newUser();
        u.addProperty("openId", openId);
        r.body.remove("openId");
        copyProfile(r.body, u);
        return token(u);
    }

    private Object userLogin(Req r) {
        String name = r.s("userName"), password = r.s("passWord");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) return fail("账号或密码不能为空");
        JsonObject u = byUserName(name);
        if (u == null) {
            u = newUser();
            copyProfile(r.body, u);
        } else if (!password.equals(u.get("passWord").getAsString())) {
            return fail("此账号已经被注册");
        }
        return token(u);
    }

    private JsonObject byUserName(String name) {
        for (JsonObject u : users.values()) {
            if (u.has("userName") && name.equals(u.get("userName").getAsString())) return u;
        }
        return null;
    }

    private Object updateUser(Req r) {
        String name = r.s("userName");
        JsonObject owner = name == null ? null : byUserName(name);
        if (owner != null && owner != r.user) return fail("此账号已经被注册");
        copyProfile(r.body, r.user);
        return ok(null);
    }

    /** Copies the profile keys the body carries; sex is kept as a number. */
    private static void copyProfile(JsonObject body, JsonObject user) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!PROFILE_KEYS.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
            if (e.getKey().equals("sex")) user.addProperty("sex", Integer.parseInt(e.getValue().getAsString()));
            else user.addProperty(e.getKey(), e.getValue().getAsString());
        }
    }

    private Object set(JsonObject user, String key, String value) {
        if (value == null || value.isEmpty()) return fail(key + "不能为空");
        user.addProperty(key, value);
        return ok(null);
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("passWord");
        return copy;
    }

    private Object deleteUser(Req r) {
        int me = id(r.user);
        users.remove(me);
        tokens.values().removeIf(uid -> uid == me);
        return ok(null);
    }

    /** Another user as the caller sees them: with the caller's remark for them, under the id key the caller reads. */
    private JsonObject profile(int me, int other, String... idKeys) {
        JsonObject u = users.get(other), p = new JsonObject();
        for (String key : idKeys) p.addProperty(key, other);
        for (String key : new String[]{"name", "spareStatus", "sex", "headPhoto"}) {
            if (u.has(key)) p.add(key, u.get(key));
        }
        p.addProperty("remarkName", remarks.getOrDefault(me, Map.of()).get(other));
        return p;
    }

    private Object userDetail(Req r) {
        int other = r.id("id");
        return users.containsKey(other) ? ok(profile(id(r.user), other, "id", "userId")) : fail("用户不存在");
    }

    // ---- chats ----

    private boolean blocked(int me, int other) {
        return blocks.getOrDefault(me, Set.of()).contains(other) || blocks.getOrDefault(other, Set.of()).contains(me);
    }

    private Msg addChat(int from, int to, String type, String chat, String informationType) {
        Msg m = new Msg();
        m.id = ++lastId;
        m.sendUserId = from;
        m.womanId = to;
        m.type = type;
        m.chat = chat;
        m.informationType = informationType == null ? "0" : informationType;
        m.createTime = now();
        chats.add(m);
        return m;
    }

    private Object chatList(Req r) {
        int me = id(r.user), total = 0;
        String type = r.query.getOrDefault("type", "0");
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (int i = chats.size() - 1; i >= 0; i--) {
            Msg m = chats.get(i);
            int other = m.sendUserId == me ? m.womanId : m.sendUserId;
            if (!m.type.equals(type) || (m.womanId != me && m.sendUserId != me) || m.removedBy.contains(me)
                    || !users.containsKey(other) || blocked(me, other)) continue;
            JsonObject row = rows.computeIfAbsent(other, o -> {
                JsonObject p = profile(me, o, "womanId");
                p.addProperty("chat", m.chat);
                p.addProperty("informationType", m.informationType);
                p.addProperty("createTime", m.createTime);
                p.addProperty("unreadNum", 0);
                return p;
            });
            if (m.womanId == me && !m.read) {
                row.addProperty("unreadNum", row.get("unreadNum").getAsInt() + 1);
                total++;
            }
        }
        return ok(Map.of("dataList", rows.values(), "totalNum", total));
    }

    private Object findChat(Req r) {
        int me = id(r.user), other = r.id("womanId");
        if (!users.containsKey(other)) return fail("用户不存在");
        List<Msg> list = new ArrayList<>();
        for (Msg m : chats) {
            if (!m.type.equals(r.s("type")) || m.removedBy.contains(me)) continue;
            if (m.sendUserId == me && m.womanId == other) list.add(0, m);
            if (m.sendUserId == other && m.womanId == me) {
                m.read = true;
                list.add(0, m);
            }
        }
        JsonObject data = new JsonObject(), user = users.get(other);
        data.add("list", gson.toJsonTree(list));
        data.add("name", user.get("name"));
        data.add("photo", user.get("headPhoto"));
        return ok(data);
    }

    private Object saveChat(Req r) {
        int other = r.id("womanId");
        if (!users.containsKey(other)) return fail("用户不存在");
        if (blocked(id(r.user), other)) return fail("对方已不在你的聊天列表中");
        String chat = r.s("chat");
        if (chat == null || chat.isEmpty()) return fail("消息不能为空");
        addChat(id(r.user), other, r.s("type") == null ? "0" : r.s("type"), chat, r.s("informationType"));
        return ok(null);
    }

    private Object chatRemove(Req r) {
        int me = id(r.user), other = r.id("sendUserId");
        for (Msg m : chats) {
            if ((m.sendUserId == me && m.womanId == other) || (m.sendUserId == other && m.womanId == me)) m.removedBy.add(me);
        }
        return ok(null);
    }

    private Object upload(Req r) {
        String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        String text = new String(r.raw, StandardCharsets.ISO_8859_1);
        String boundary = b < 0 ? null : "--" + type.substring(b + 9);
        int head = boundary == null ? -1 : text.indexOf(boundary);
        int start = head < 0 ? -1 : text.indexOf("\r\n\r\n", head);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start + 4);
        if (end < 0) return fail("没有上传文件");
        Matcher m = Pattern.compile("filename=\"[^\"]*(\\.\\w+)\"").matcher(text.substring(head, start));
        String name = UUID.randomUUID() + (m.find() ? m.group(1) : "");
        files.put(name, Arrays.copyOfRange(r.raw, start + 4, end));
        return ok(baseUrl() + "files/" + name);
    }

    // ---- tree hole and notes ----

    private Object holeAdd(Req r) {
        String content = r.s("sendContent");
        if (content == null || content.isBlank()) return fail("内容不能为空");
        JsonObject hole = new JsonObject();
        hole.addProperty("userId", id(r.user));
        hole.addProperty("content", content);
        holes.add(hole);
        return ok(null);
    }

    /** Picks up the oldest message another user threw in and opens a tree-hole chat with its writer. */
    private Object collect(Req r) {
        int me = id(r.user);
        for (Iterator<JsonObject> it = holes.iterator(); it.hasNext(); ) {
            JsonObject hole = it.next();
            int writer = hole.get("userId").getAsInt();
            if (writer == me || !users.containsKey(writer) || blocked(me, writer)) continue;
            it.remove();
            addChat(writer, me, "1", hole.get("content").getAsString(), "0");
            return ok(null);
        }
        return fail("暂时没有可以捡的消息");
    }

    private Object noteAdd(Req r) {
        String content = r.s("content");
        if (content == null || content.isBlank()) return fail("内容不能为空");
        JsonObject note = r.body.deepCopy();
        note.addProperty("noteId", String.valueOf(++lastId));
        note.addProperty("userId", id(r.user));
        notes.add(note);
        return ok(null);
    }

    /** Draws a note that another user of the sex asked for wrote. */
    private Object noteExtract(Req r) {
        int me = id(r.user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject note : notes) {
            int writer = note.get("userId").getAsInt();
            if (writer != me && users.containsKey(writer) && !blocked(me, writer) && Objects.equals(r.s("sex"),
                    note.has("sex") ? note.get("sex").getAsString() : null)) found.add(note);
        }
        if (found.isEmpty()) return fail("暂时没有纸条");
        JsonObject note = found.get(new Random().nextInt(found.size()));
        JsonObject data = profile(me, note.get("userId").getAsInt(), "id", "userId");
        data.add("noteId", note.get("noteId"));
        data.add("noteContent", note.get("content"));
        return ok(data);
    }

    /** Opens a chat with a note's writer, the note being its first message. */
    private Object noteReply(Req r) {
        for (JsonObject note : notes) {
            if (note.get("noteId").getAsString().equals(r.s("id"))) {
                addChat(note.get("userId").getAsInt(), id(r.user), "0", note.get("content").getAsString(), "0");
                return ok(null);
            }
        }
        return fail("纸条不存在");
    }

    // ---- customer service, blocks, complaints, remarks ----

    private Object kefuSend(Req r) {
        String text = r.s("text");
        if (text == null || text.isBlank()) return fail("消息不能为空");
        JsonObject m = new JsonObject();
        m.addProperty("text", text);
        m.addProperty("classify", 0);
        m.addProperty("createTime", now());
        kefu.computeIfAbsent(id(r.user), k -> new ArrayList<>()).add(m);
        return ok(null);
    }

    private Object blockAdd(Req r) {
        int other = r.id("blockUserId");
        if (!users.containsKey(other)) return fail("用户不存在");
        blocks.computeIfAbsent(id(r.user), k -> new LinkedHashSet<>()).add(other);
        return ok(null);
    }

    private Object blockList(Req r) {
        int me = id(r.user);
        List<JsonObject> list = new ArrayList<>();
        for (int other : blocks.getOrDefault(me, Set.of())) {
            if (users.containsKey(other)) list.add(profile(me, other, "blockUserId"));
        }
        return ok(list);
    }

    private Object blockRemove(Req r) {
        blocks.getOrDefault(id(r.user), new HashSet<>()).remove(r.id("blockUserId"));
        return ok(null);
    }

    private Object complaintAdd(Req r) {
        if (!users.containsKey(r.id("complaintUserId"))) return fail("用户不存在");
        JsonObject complaint = r.body.deepCopy();
        complaint.addProperty("userId", id(r.user));
        complaints.add(complaint);
        return ok(null);
    }

    private Object remark(Req r) {
        int other = r.id("remarksUser");
        if (!users.containsKey(other)) return fail("用户不存在");
        remarks.computeIfAbsent(id(r.user), k -> new HashMap<>()).put(other, r.s("remarksContent"));
        return ok(null);
    }
}
