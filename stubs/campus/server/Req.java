// Stand-in for the campus server: one parsed request (query, url-encoded form and multipart parts) and its login.
package campus.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request as the handlers see it: every text field by name, the uploaded files, the caller. */
public class Req {
    /** One uploaded file part. */
    public static class Upload {
        public final String name, filename;
        public final byte[] data;

        Upload(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> uploads = new ArrayList<>();
    final CampusServer server;

    Req(CampusServer server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        // "//api/..." (a doubled slash after the host) reads as an authority: take the whole part before "?"
        path = ex.getRequestURI().getRawSchemeSpecificPart().split("\\?")[0].replaceAll("/+", "/");
        parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1));
        }
    }

    private void parseQuery(String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher n = NAME.matcher(head), f = FILENAME.matcher(head);
            if (n.find()) {
                if (f.find()) uploads.add(new Upload(n.group(1), f.group(1), content));
                else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The field's value, "" when absent. */
    public String get(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The field's value; a missing or empty one answers code 1002 with the message. */
    public String need(String key, String message) {
        String v = get(key);
        if (v.isEmpty()) throw new Fail("1002", message);
        return v;
    }

    /** Page number ("p", or "page" for the card), from 1. */
    public int page() {
        String p = get("p").isEmpty() ? get("page") : get("p");
        try {
            return Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Rows per page ("r", default 15). */
    public int rows() {
        try {
            return Math.max(1, Integer.parseInt(get("r")));
        } catch (NumberFormatException e) {
            return 15;
        }
    }

    /**
     * The logged-in user, or null when the request carries no token. A token that the server
     * does not accept (expired, revoked, never issued) answers code 1320.
     */
    public JsonObject user() {
        String t = get("t");
        if (t.isEmpty()) return null;
        String uid = server.tokens.get(t);
        JsonObject u = uid == null ? null : server.find("users", uid);
        if (u == null) throw new Fail("1320", "登录已失效,请重新登录");
        return u;
    }

    /** The logged-in user; without a token answers code 1001. */
    public JsonObject login() {
        JsonObject u = user();
        if (u == null) throw new Fail("1001", "请先登录");
        return u;
    }

    /** The caller's user id, "" when logged out. */
    public String uid() {
        JsonObject u = user();
        return u == null ? "" : CampusServer.s(u, "id");
    }

    /** A refused request: answered with this code and message in the envelope. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
