// Stand-in for the campus server (ApiService's host): a small in-memory HTTP server seeded from stubs/campus-seed.json.
package campus.server;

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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The campus server stand-in. Every ApiService path is a small handler in a path -> handler map
 * (see the *Api classes); state lives in {@link #db()} (tables of JSON objects, seeded from the
 * data file), and every answer is computed from that state and the request.
 * <pre>
 *   CampusServer server = new CampusServer().start(0);      // 0: any free port
 *   System.setProperty("cloudcampus.baseUrl", server.baseUrl());
 *   ...  server.find("themes", "1"), server.lastSmsCode("13800000001") ...
 *   server.stop();
 * </pre>
 */
public class CampusServer {
    /** One endpoint: answers a request from the state. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is not a JSON envelope (pages, images, files). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        public Raw(int status, String type, byte[] body, String location) {
            this.status = status;
            this.type = type;
            this.body = body;
            this.location = location;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RANDOM = new SecureRandom();

    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> issued = new HashSet<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> uris = new HashMap<>();
    final String seedPath;
    JsonObject db;
    HttpServer http;
    ExecutorService executor;
    String baseUrl;
    boolean verbose;

    /** A server over the default data file (system property campus.seed, else stubs/campus-seed.json). */
    public CampusServer() {
        this(findSeed());
    }

    public CampusServer(String seedPath) {
        this.seedPath = seedPath;
        AccountApi.install(this);
        HomeApi.install(this);
        NewsApi.install(this);
        CircleApi.install(this);
        MyApi.install(this);
        CardApi.install(this);
        QueryApi.install(this);
        reset();
    }

    private static String findSeed() {
        String p = System.getProperty("campus.seed");
        if (p != null) return p;
        List<File> starts = new ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(CampusServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
        }
        for (File start : starts) {
            for (File dir = start; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/campus-seed.json");
                if (f.exists()) return f.getPath();
            }
        }
        return "stubs/campus-seed.json";
    }

    /** Reloads the state from the data file and forgets tokens, SMS codes, uploads and the requests seen. */
    public synchronized CampusServer reset() {
        try {
            String text = new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8);
            db = new JsonParser().parse(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("campus server: cannot read " + seedPath, e);
        }
        db.remove("_comment");
        tokens.clear();
        issued.clear();
        sms.clear();
        lastSms.clear();
        files.clear();
        uris.clear();
        CardApi.seedTimes(this);
        return this;
    }

    /** Adds or replaces the handler of a path (exact match, e.g. "/api/v2/home"). */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts listening on the port (0: any free port) of this machine's loopback address. */
    public synchronized CampusServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        png(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));  // ImageIO's slow first start, before any client waits on it
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    /** "http://127.0.0.1:PORT/", the value for the app's setting cloudcampus.baseUrl. */
    public String baseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        CampusServer server = new CampusServer();
        server.verbose = true;
        server.start(port);
        System.out.println("Campus server stand-in at " + server.baseUrl() + " (data " + server.seedPath
                + "); run the app with -Dcloudcampus.baseUrl=" + server.baseUrl() + "  Ctrl-C stops.");
    }

    /* ===================== state, for handlers and tests ===================== */

    /** All tables: table name -> JSON array of rows (live; a test may read and change them). */
    public JsonObject db() {
        return db;
    }

    /** A table's rows (live), created empty when absent. */
    public synchronized JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** Rows of a table that pass the test, as objects. */
    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The row whose "id" is the id, or null. */
    public synchronized JsonObject find(String table, String id) {
        for (JsonElement e : table(table)) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The row whose "id" is the id; answers code 1003 when there is none. */
    JsonObject need(String table, String id, String what) {
        JsonObject o = find(table, id);
        if (o == null) throw new Req.Fail("1003", what + "不存在");
        return o;
    }

    /** Appends the row with the next free id and returns it. */
    synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** The last SMS code sent to the phone (any act), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The path and query of the last request to the path (e.g. "/api/public/login"), or null. */
    public synchronized String lastUri(String path) {
        return uris.get(path);
    }

    /** A live token of the user (the last issued), or null. */
    public synchronized String tokenOf(String uid) {
        String found = null;
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(uid)) found = e.getKey();
        return found;
    }

    /** Stops accepting the token: later requests with it are answered code 1320. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    synchronized String issueToken(String uid) {
        String t;
        do {
            t = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        } while (issued.contains(t));
        issued.add(t);
        tokens.put(t, uid);
        return t;
    }

    /** Revokes every token of the user except the one kept (may be null). */
    synchronized void revokeTokens(String uid, String keep) {
        tokens.entrySet().removeIf(e -> e.getValue().equals(uid) && !e.getKey().equals(keep));
    }

    /** The SMS gateway: a fresh code for phone and act, kept and printed to the log. */
    synchronized String sendSms(String phone, String act) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.put(phone + "#" + act, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[campus sms] to " + phone + " (act " + act + "): 验证码 " + code + ", 10分钟内有效");
        return code;
    }

    /** Checks and uses up the code last sent to phone for act (10 minutes); else code 1005. */
    synchronized void useSms(String phone, String act, String code) {
        String[] sent = sms.get(phone + "#" + act);
        if (sent == null || !sent[0].equals(code)) throw new Req.Fail("1005", "验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60 * 1000L) {
            throw new Req.Fail("1006", "验证码已过期,请重新获取");
        }
        sms.remove(phone + "#" + act);
    }

    /** Keeps an uploaded file and returns its URL (as stored: "{base}files/up/N-name"). */
    synchronized String store(Req.Upload up) {
        String key = "up/" + (files.size() + 1) + "-" + up.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, up.data);
        return "{base}files/" + key;
    }

    /** The uploaded bytes behind a URL this server gave out, or null. */
    public synchronized byte[] uploaded(String url) {
        int i = url == null ? -1 : url.indexOf("files/");
        return i < 0 ? null : files.get(url.substring(i + 6));
    }

    /* ===================== JSON helpers ===================== */

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /** A copy for answers: the private keys (starting with "_") left out. */
    static JsonObject pub(JsonObject row) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        }
        return o;
    }

    /** The id set kept under key (a JSON array of strings), created when absent. */
    static JsonArray ids(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonObject o, String key, String id) {
        return !id.isEmpty() && ids(o, key).contains(new JsonPrimitive(id));
    }

    /** Adds or removes id in the set; returns whether it is now in. */
    static boolean toggle(JsonObject o, String key, String id) {
        JsonPrimitive p = new JsonPrimitive(id);
        if (ids(o, key).remove(p)) return false;
        ids(o, key).add(p);
        return true;
    }

    static void put(JsonObject o, String key, String id, boolean in) {
        JsonPrimitive p = new JsonPrimitive(id);
        ids(o, key).remove(p);
        if (in) ids(o, key).add(p);
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** One page of the rows ("p", "r"). */
    static JsonArray page(List<JsonObject> all, Req r) {
        JsonArray a = new JsonArray();
        int from = (r.page() - 1) * r.rows();
        for (int i = from; i < all.size() && i < from + r.rows(); i++) a.add(all.get(i));
        return a;
    }

    /* ===================== envelopes ===================== */

    static JsonObject envelope(String code, String msg, JsonElement data) {
        return obj("code", code, "msg", msg, "status", "200".equals(code) ? "1" : "0",
                "time", String.valueOf(System.currentTimeMillis() / 1000), "data", data);
    }

    /** BaseDataListEntity: code 200, data.list = value. */
    static JsonObject list(Object value) {
        return envelope("200", "success", obj("list", json(value)));
    }

    /** BaseEntity: code 200, data = value. */
    static JsonObject data(Object value) {
        return envelope("200", "success", json(value));
    }

    /** A success with a message, data.list = [] (for writes). */
    static JsonObject done(String msg) {
        return envelope("200", msg, obj("list", new JsonArray()));
    }

    /* ===================== pages and pictures ===================== */

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h3>" + esc(title)
                + "</h3>" + body + "</body></html>";
        return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Raw redirect(String location) {
        return new Raw(302, "text/plain", new byte[0], location);
    }

    static Raw png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray(), null);
    }

    /** A picture for a seeded image name: a colour from the name, with a band. */
    static Raw picture(String name) throws IOException {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(h & 0xFFFFFF));
        g.fillRect(0, 0, 320, 200);
        g.setColor(new Color(~h & 0xFFFFFF));
        g.fillRect(0, 140, 320, 30);
        g.dispose();
        return png(img);
    }

    /** Digits drawn as seven-segment figures (no fonts needed), for the captcha. */
    static Raw digits(String code) throws IOException {
        int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), 44);
        g.setColor(new Color(30, 60, 160));
        for (int i = 0; i < code.length(); i++) {
            int m = seg[code.charAt(i) - '0'], x = 6 + 24 * i, y = 4;
            if ((m & 1) != 0) g.fillRect(x + 2, y, 14, 3);
            if ((m & 2) != 0) g.fillRect(x + 16, y + 2, 3, 16);
            if ((m & 4) != 0) g.fillRect(x + 16, y + 19, 3, 16);
            if ((m & 8) != 0) g.fillRect(x + 2, y + 33, 14, 3);
            if ((m & 16) != 0) g.fillRect(x, y + 19, 3, 16);
            if ((m & 32) != 0) g.fillRect(x, y + 2, 3, 16);
            if ((m & 64) != 0) g.fillRect(x + 2, y + 17, 14, 3);
        }
        g.dispose();
        return png(img);
    }

    /** A square pattern of dark cells from the text (the user's QR card picture). */
    static Raw pattern(String text) throws IOException {
        BufferedImage img = new BufferedImage(210, 210, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 210, 210);
        g.setColor(Color.BLACK);
        Random bits = new Random(text.hashCode());
        for (int y = 0; y < 21; y++) for (int x = 0; x < 21; x++) if (bits.nextBoolean()) g.fillRect(x * 10, y * 10, 10, 10);
        g.dispose();
        return png(img);
    }

    /** The installation package download: a zip naming the version, with a body to count progress on. */
    static byte[] apk(JsonObject version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"com.gallalia.cloudcampus\" android:versionCode=\"" + s(version, "code")
                    + "\" android:versionName=\"" + s(version, "version") + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            byte[] filler = new byte[256 * 1024];
            new Random(7).nextBytes(filler);
            zip.setLevel(0);
            zip.write(filler);
        }
        return out.toByteArray();
    }

    /* ===================== HTTP ===================== */

    private void exchange(HttpExchange ex) {
        try {
            Req r = new Req(this, ex);
            Object reply;
            Handler h = routes.get(r.path);
            try {
                if (h != null) {
                    synchronized (this) {
                        uris.put(r.path, ex.getRequestURI().toString());
                        reply = h.handle(r);
                    }
                } else if (r.path.startsWith("/files/")) {
                    byte[] up = uploaded(r.path);
                    reply = up != null ? new Raw(200, "application/octet-stream", up, null) : picture(r.path);
                } else if ((reply = HomeApi.sitePage(this, r.path)) == null) {
                    reply = r.path.startsWith("/api/") ? envelope("404", "接口不存在: " + r.path, JsonNull.INSTANCE)
                            : html("校园云", "<p>" + esc(r.path) + "</p>");
                }
            } catch (Req.Fail f) {
                reply = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            }
            if (verbose) {
                String code = reply instanceof JsonObject ? s((JsonObject) reply, "code") : "raw";
                System.out.println("[campus] " + r.method + " " + r.path + " " + r.params + " -> " + code);
            }
            Raw raw = reply instanceof Raw ? (Raw) reply : new Raw(200, "application/json; charset=utf-8",
                    GSON.toJson(reply).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8), null);
            ex.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location.replace("{base}", baseUrl));
            byte[] body = raw.type.startsWith("text/html")
                    ? new String(raw.body, StandardCharsets.UTF_8).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8)
                    : raw.body;
            ex.sendResponseHeaders(raw.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            try {
                byte[] body = GSON.toJson(envelope("500", String.valueOf(e), JsonNull.INSTANCE)).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, body.length);
                ex.getResponseBody().write(body);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }
}
