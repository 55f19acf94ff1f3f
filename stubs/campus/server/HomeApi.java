// Stand-in for the campus server: splash ads, version and download, the home feed, app menus, notices, system messages, scenery, finance, web pages.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campus.server.CampusServer.esc;
import static campus.server.CampusServer.flag;
import static campus.server.CampusServer.has;
import static campus.server.CampusServer.html;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.n;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;

class HomeApi {

    static void install(CampusServer s) {
        s.route("/api/home/getad", r -> list(pubAll(s.rows("ads", a -> true))));
        s.route("/api/version/android", r -> list(pub(s.table("version").get(0).getAsJsonObject())));
        s.route("/api/version/down", r -> new CampusServer.Raw(200, "application/vnd.android.package-archive",
                CampusServer.apk(s.table("version").get(0).getAsJsonObject()), null));
        s.route("/api/v2/home", r -> CampusServer.data(home(s, r.user())));
        s.route("/api/home/get_role_app", r -> {
            JsonObject u = r.user();
            JsonArray mine = apps(s, u);
            String role = u == null ? "" : s(u, "role");
            JsonArray out = new JsonArray();
            for (JsonObject a : s.rows("apps", a -> offered(a, role))) {
                JsonObject v = pub(a);
                boolean chosen = mine.contains(a.get("id"));
                v.addProperty("is_home", flag(chosen));
                v.addProperty("myapp", flag(chosen));
                out.add(v);
            }
            return list(out);
        });
        s.route("/api/home/setapp", r -> {
            JsonObject u = r.login();
            JsonArray chosen = new JsonArray();
            for (int i = 0; r.params.containsKey("app_id[" + i + "]"); i++) {
                String id = r.get("app_id[" + i + "]");
                s.need("apps", id, "应用");
                if (!chosen.contains(CampusServer.json(id))) chosen.add(id);
            }
            if (chosen.size() == 0) throw new Req.Fail("1002", "请至少选择一个应用");
            u.add("_apps", chosen);
            return CampusServer.done("保存成功");
        });
        s.route("/api/notice/index", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : newestFirst(s.rows("notices", x -> true))) {
                JsonObject v = pub(x);
                v.addProperty("url", "{base}page/notice?id=" + s(x, "id"));
                v.addProperty("is_read", flag(has(x, "_read", uid)));
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/page/notice", r -> {
            JsonObject x = s.need("notices", r.get("id"), "通知");
            if (!r.get("t").isEmpty()) CampusServer.put(x, "_read", r.uid(), true);
            return html(s(x, "title"), "<p>" + esc(s(x, "dept_name")) + " " + esc(s(x, "create_date")) + "</p><p>"
                    + esc(s(x, "content")) + "</p>");
        });
        s.route("/api/msg/index", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : newestFirst(s.rows("messages", x -> s(x, "_uid").isEmpty() || s(x, "_uid").equals(uid)))) {
                JsonObject v = pub(x);
                v.addProperty("url", "{base}page/message?id=" + s(x, "id") + "&uid=" + uid);
                v.addProperty("is_read", flag(has(x, "_read", uid)));
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/page/message", r -> {
            JsonObject x = s.need("messages", r.get("id"), "消息");
            if (!r.get("uid").isEmpty()) CampusServer.put(x, "_read", r.get("uid"), true);
            return html(s(x, "title"), "<p>" + esc(s(x, "create_date")) + "</p><p>" + esc(s(x, "content")) + "</p>");
        });
        s.route("/wap/personal/auth", r -> {
            JsonObject u = r.login();
            boolean student = "1".equals(s(u, "role"));
            return html("实名认证", "<p>姓名: " + esc(s(u, "_real_name")) + "</p><p>" + (student ? "学号: " : "工号: ")
                    + esc(s(u, student ? "xh" : "gh")) + "</p><p>" + ("1".equals(s(u, "is_auth")) ? "已完成实名认证" : "未实名认证") + "</p>");
        });
        s.route("/api/album/index", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : s.rows("albums", a -> true)) {
                JsonObject v = pub(a);
                JsonArray imgs = CampusServer.ids(a, "_images");
                v.addProperty("count", String.valueOf(imgs.size()));
                if (imgs.size() > 0) {
                    JsonObject first = imgs.get(0).getAsJsonObject();
                    for (String k : new String[]{"width", "height"}) v.addProperty(k, s(first, k));
                    v.addProperty("img", s(first, "src"));
                    v.addProperty("thumbnail_img", s(first, "src"));
                }
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/api/album/img", r -> list(CampusServer.ids(s.need("albums", r.get("album_id"), "相册"), "_images")));
        s.route("/api/v3/financial/get_service_pic", r -> list(pubAll(s.rows("finance_pics", x -> true))));
        s.route("/api/v3/financial/get_service_module", r -> list(pubAll(s.rows("finance_modules", x -> true))));
    }

    /** The seeded web page ("pages") of the path, or null. */
    static CampusServer.Raw sitePage(CampusServer s, String path) {
        for (JsonObject p : s.rows("pages", p -> s(p, "path").equals(path))) {
            return html(s(p, "title"), p.has("html") ? s(p, "html") : "<p>" + esc(s(p, "content")) + "</p>");
        }
        return null;
    }

    /** Whether the app is offered to the role (any app when the role is ""). */
    static boolean offered(JsonObject a, String role) {
        return role.isEmpty() || !a.has("_roles") || has(a, "_roles", role);
    }

    /** The apps a guest or a new user gets on the home grid, of those offered to the role. */
    static JsonArray defaultApps(CampusServer s, String role) {
        JsonArray ids = new JsonArray();
        for (JsonObject a : s.rows("apps", a -> "1".equals(s(a, "_default")) && offered(a, role))) ids.add(a.get("id"));
        return ids;
    }

    /** The app ids on the user's home grid (the defaults for a guest or a user who never chose). */
    static JsonArray apps(CampusServer s, JsonObject u) {
        return u == null || !u.has("_apps") ? defaultApps(s, s(u, "role")) : u.getAsJsonArray("_apps");
    }

    static JsonArray pubAll(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject x : rows) a.add(pub(x));
        return a;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> n(b, "id") - n(a, "id"));
        return rows;
    }

    static JsonObject home(CampusServer s, JsonObject u) {
        String uid = u == null ? "" : s(u, "id");
        JsonObject h = new JsonObject();
        h.add("pic", pubAll(s.rows("banners", x -> true)));
        JsonArray msg = new JsonArray();
        for (JsonObject x : newestFirst(s.rows("notices", x -> true))) {
            if (msg.size() < 2) msg.add(obj("title", s(x, "title"), "url", "{base}page/notice?id=" + s(x, "id"),
                    "res_id", s(x, "id"), "type", "1"));
        }
        h.add("msg", msg);
        List<JsonObject> articles = s.rows("articles", x -> !"1".equals(s(x, "is_ban")));
        articles.sort((a, b) -> n(b, "view") - n(a, "view"));
        JsonArray tui = new JsonArray();
        for (JsonObject a : articles) {
            if (tui.size() == 2) break;
            JsonObject v = NewsApi.article(s, a, uid);
            tui.add(obj("id", s(a, "id"), "type", "3", "link", "3", "title", s(a, "title"), "url", s(v, "url"),
                    "pic", s(a, "icon"), "icon", s(a, "icon"), "create_date", s(a, "create_date"),
                    "n_title", s(a, "title"), "n_url", s(v, "url"), "n_view", s(a, "view"), "n_is_ban", s(a, "is_ban"),
                    "n_comment_url", s(v, "comment_url"), "n_comment_count", s(v, "comment_count")));
        }
        h.add("tui", tui);
        List<JsonObject> circles = s.rows("circles", c -> "1".equals(s(c, "is_audit")));
        circles.sort((a, b) -> CampusServer.ids(b, "_members").size() - CampusServer.ids(a, "_members").size());
        JsonArray circle = new JsonArray();
        for (JsonObject c : circles) {
            if (circle.size() == 6) break;
            JsonObject v = CircleApi.circle(s, c, uid);
            circle.add(obj("id", s(c, "id"), "type", "0", "link", "4", "title", s(c, "title"), "icon", s(c, "icon"),
                    "pic", s(c, "icon"), "url", "", "create_date", s(c, "create_time"), "c_title", s(c, "title"),
                    "c_theme_count", s(v, "theme_count"), "c_describe", s(c, "describe"), "c_is_bao", s(c, "is_bao")));
        }
        h.add("circle", circle);
        JsonArray activity = new JsonArray();
        for (JsonObject a : newestFirst(s.rows("activities", a -> "1".equals(s(a, "is_hot"))))) {
            if (activity.size() == 4) break;
            JsonObject v = NewsApi.activity(s, a, uid);
            activity.add(obj("id", s(a, "id"), "type", "activity", "title", s(a, "title"), "url", s(v, "url"),
                    "icon", s(a, "pic"), "pic", s(a, "pic"), "create_date", s(a, "create_date"),
                    "a_title", s(a, "title"), "a_url", s(v, "url"), "a_signup_num", s(v, "signup_num"),
                    "a_total_num", s(a, "total_num"), "a_start_time", s(a, "start_time"), "a_is_end", s(a, "is_end"),
                    "a_comment_url", s(v, "comment_url")));
        }
        h.add("activity", activity);
        JsonArray chosen = apps(s, u);
        JsonArray app = new JsonArray();
        for (JsonElement id : chosen) {
            JsonObject a = s.find("apps", id.getAsString());
            if (a != null) app.add(pub(a));
        }
        h.add("app", app);
        h.add("img", pub(s.table("home_img").get(0).getAsJsonObject()));
        return h;
    }
}
