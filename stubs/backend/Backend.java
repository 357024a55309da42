// Stand-in for the app's server: a small in-memory JSON API on 127.0.0.1, data from /backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class Backend {
    private static final Gson GSON = new Gson();
    private static boolean started;
    private static JsonObject data;
    // handlers all run on the one dispatcher thread
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<Integer, Set<String>> collects = new HashMap<>(), follows = new HashMap<>();
    private static final Map<Integer, List<JsonObject>> barrages = new HashMap<>();

    public static synchronized void start(int port) {
        if (started) {
            return;
        }
        try {
            String json = new String(Backend.class.getResourceAsStream("/backend/data.json").readAllBytes(), StandardCharsets.UTF_8);
            data = GSON.fromJson(json.replace("{base}", "http://127.0.0.1:" + port + "/"), JsonObject.class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", Backend::handle);
            // The dispatcher thread inherits the daemon flag of the thread that starts it, so the JVM can still exit.
            Thread t = new Thread(server::start);
            t.setDaemon(true);
            t.start();
            t.join();
            started = true;
        } catch (BindException e) {
            // another sandbox already serves this port
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] a) throws Exception {
        start(Integer.parseInt(a[0]));
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/pic/")) {
            int[] px = new int[120 * 160];
            Arrays.fill(px, Color.HSBtoRGB(path.hashCode() * 0.13f, 0.5f, 0.8f));
            BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, 120, 160, px, 0, 120);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
            return;
        }
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        JsonObject r = route(path, p, tokens.get(ex.getRequestHeaders().getFirst("token")));
        send(ex, r == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(r == null ? reply(404, "not found", null) : r).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject route(String path, Map<String, String> p, JsonObject user) {
        if (user == null && path.matches("/api/(collect/.*|video/follow|barrage/send)")) {
            return reply(401, "请先登录", null);
        }
        int uid = user == null ? 0 : user.get("user_id").getAsInt();
        String id = p.get("id");
        switch (path) {
            case "/api/config":
                return reply(200, "ok", data.get("config"));
            case "/api/video/detail":
                for (JsonElement e : data.getAsJsonArray("movies")) {
                    if (e.getAsJsonObject().get("vod_id").getAsString().equals(id)) {
                        JsonObject m = e.getAsJsonObject().deepCopy();
                        m.addProperty("collect", ids(collects, uid).contains(id));
                        m.addProperty("follow", ids(follows, uid).contains(id));
                        return reply(200, "ok", m);
                    }
                }
                return reply(404, "影片不存在", null);
            case "/api/video/list":
                String cls = p.getOrDefault("class", "");
                List<JsonElement> all = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("movies")) {
                    if (cls.isEmpty() || Arrays.asList(e.getAsJsonObject().get("vod_class").getAsString().split(",")).contains(cls)) {
                        all.add(e);
                    }
                }
                int page = Integer.parseInt(p.getOrDefault("page", "1")), limit = Integer.parseInt(p.getOrDefault("limit", "10"));
                JsonArray list = new JsonArray();
                for (int i = Math.max(0, (page - 1) * limit); i < all.size() && i < page * limit; i++) {
                    list.add(all.get(i));
                }
                JsonObject d = new JsonObject();
                d.add("list", list);
                d.addProperty("total", all.size());
                return reply(200, "ok", d);
            case "/api/user/login":
                for (JsonElement e : data.getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("account").getAsString().equals(p.get("account")) && u.get("password").getAsString().equals(p.get("password"))) {
                        JsonObject info = new JsonObject();
                        for (String k : new String[]{"user_id", "nickname", "vip"}) {
                            info.add(k, u.get(k));
                        }
                        String token = UUID.randomUUID().toString().replace("-", "");
                        info.addProperty("token", token);
                        tokens.put(token, info);
                        return reply(200, "登录成功", info);
                    }
                }
                return reply(400, "账号或密码错误", null);
            case "/api/collect/add":
                ids(collects, uid).add(id);
                return reply(200, "收藏成功", new JsonObject());
            case "/api/collect/delete":
                ids(collects, uid).remove(id);
                return reply(200, "取消收藏成功", new JsonObject());
            case "/api/video/follow":
                boolean on = ids(follows, uid).add(id);
                if (!on) {
                    ids(follows, uid).remove(id);
                }
                return reply(200, on ? "追更成功" : "取消追更成功", new JsonArray());
            case "/api/barrage/send":
                String content = p.getOrDefault("content", "").trim();
                if (content.isEmpty()) {
                    return reply(400, "弹幕内容不能为空", null);
                }
                barrages.computeIfAbsent(uid, k -> new ArrayList<>()).add(GSON.toJsonTree(p).getAsJsonObject());
                return reply(200, "发送成功", null);
            default:
                return null;
        }
    }

    private static Set<String> ids(Map<Integer, Set<String>> map, int uid) {
        return map.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private static JsonObject reply(int code, String msg, JsonElement d) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", d);
        return r;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
