// Stand-in for the campus server: the my tab (profile, counters, apps, uploads, my topics, collections, album, follows, feedback, sign-in) and the notices to a user.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static campus.server.CampusServer.flag;
import static campus.server.CampusServer.has;
import static campus.server.CampusServer.ids;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.n;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;
import static campus.server.HomeApi.newestFirst;
import static campus.server.NewsApi.one;

class MyApi {
    static final int SIGNIN_POINTS = 5;

    static void install(CampusServer s) {
        s.route("/api/personal/index", r -> {
            JsonObject u = r.user();
            return list(u == null ? new JsonArray() : one(user(s, u, s(u, "id"))));
        });
        s.route("/api/personal/get_app", r -> list(HomeApi.pubAll(s.rows("personal_apps", x -> true))));
        s.route("/api/personal/update_icon", r -> upload(s, r, "icon", "thumbnail_icon"));
        s.route("/api/personal/update_bj", r -> upload(s, r, "bj_img", "thumbnail_bj_img"));
        s.route("/api/personal/update", r -> {
            JsonObject u = r.login();
            if (r.params.containsKey("name")) {
                String name = r.need("name", "昵称不能为空");
                if (name.equals(s(u, "name"))) throw new Req.Fail("1002", "新昵称与原昵称相同");
                if (name.length() > 16) throw new Req.Fail("1002", "昵称不能超过16个字");
                if (!s.rows("users", x -> x != u && name.equals(s(x, "name"))).isEmpty()) throw new Req.Fail("1007", "该昵称已被使用");
                u.addProperty("name", name);
            }
            if (r.params.containsKey("sex")) {
                if (!r.get("sex").matches("[012]")) throw new Req.Fail("1002", "性别参数错误");
                u.addProperty("sex", r.get("sex"));
            }
            if (r.params.containsKey("signature")) {
                if (r.get("signature").length() > 30) throw new Req.Fail("1002", "个性签名不能超过30个字");
                u.addProperty("signature", r.get("signature"));
            }
            return list(one(user(s, u, s(u, "id"))));
        });
        s.route("/api/personal/qrcode", r -> CampusServer.pattern("cloudcampus:user:" + s(r.login(), "id")));
        s.route("/api/personal/theme", r -> mine(s, r, (t, uid) -> s(t, "uid").equals(uid)));
        s.route("/api/personal/album", r -> mine(s, r, (t, uid) -> s(t, "uid").equals(uid) && t.has("imgs") && t.getAsJsonArray("imgs").size() > 0));
        s.route("/api/personal/theme_collection", r -> mine(s, r, (t, uid) -> has(t, "_collect", uid)));
        s.route("/api/personal/article_collection", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newestFirst(s.rows("articles", a -> has(a, "_collect", uid)))) out.add(NewsApi.article(s, a, uid));
            return list(page(out, r));
        });
        s.route("/api/personal/focus", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            String uid = s(u, "id"), type = r.get("focus_type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.rows("users", x -> "2".equals(type) ? has(x, "_follows", uid) : has(u, "_follows", s(x, "id")))) {
                out.add(user(s, x, uid));
            }
            return list(page(out, r));
        });
        s.route("/api/user/get_user_info", r -> list(one(user(s, s.need("users", r.need("uid", "参数错误"), "用户"), r.uid()))));
        s.route("/api/user/get_user", r -> {
            String keyword = r.need("keyword", "请输入搜索内容"), uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.rows("users", x -> s(x, "name").contains(keyword))) out.add(user(s, x, uid));
            return list(page(out, r));
        });
        s.route("/api/user/get_hx_user_list", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            if (u != null) for (JsonObject x : s.rows("users", x -> has(u, "_follows", s(x, "id")))) out.add(user(s, x, s(u, "id")));
            return list(page(out, r));
        });
        s.route("/api/user/focus", r -> {
            JsonObject u = r.login();
            JsonObject other = s.need("users", r.need("uid", "参数错误"), "用户");
            if (other == u) throw new Req.Fail("1004", "不能关注自己");
            return list(obj("is_focus", flag(CampusServer.toggle(u, "_follows", s(other, "id")))));
        });
        s.route("/api/personal/feedback", r -> {
            JsonObject u = r.login();
            String content = r.need("content", "请输入您的意见或建议");
            if (content.length() > 2000) throw new Req.Fail("1002", "内容不能超过2000字");
            s.insert("feedback", obj("uid", s(u, "id"), "content", content, "create_time", CampusServer.now()));
            return CampusServer.done("提交成功,感谢您的反馈");
        });

        /* ---------- notices to the user (messages tab) ---------- */
        s.route("/api/msg/notice", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : newestFirst(s.rows("user_msgs", m -> s(m, "uid").equals(s(u, "id")) && !m.has("_deleted")))) {
                JsonObject v = pub(m);
                JsonObject from = s.find("users", s(m, "from_uid"));
                v.addProperty("from", s(from, "name"));
                v.addProperty("dept_name", s(from, "yxmc"));
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/api/msg/isread", r -> {
            myMsg(s, r).addProperty("is_read", "1");
            return CampusServer.done("已读");
        });
        s.route("/api/msg/isdel", r -> {
            myMsg(s, r).addProperty("_deleted", true);
            return CampusServer.done("删除成功");
        });

        /* ---------- daily sign-in ---------- */
        s.route("/api/public/get_signin_integral", r -> {
            JsonObject u = r.login();
            int points = n(u, "integral");
            return list(obj("monthSingCount", String.valueOf(streak(u)), "userLevel", level(s, points)[0],
                    "userAllIntegal", level(s, points)[1], "integral", String.valueOf(SIGNIN_POINTS), "username", s(u, "name")));
        });
        s.route("/api/personal/signin", r -> {
            JsonObject u = r.login();
            String today = CampusServer.today();
            if (has(u, "_signins", today)) throw new Req.Fail("1008", "今天已经签到过了");
            CampusServer.put(u, "_signins", today, true);
            int points = n(u, "integral") + SIGNIN_POINTS;
            u.addProperty("integral", String.valueOf(points));
            u.addProperty("user_level", level(s, points)[0]);
            s.insert("signin_log", obj("uid", s(u, "id"), "integral", String.valueOf(SIGNIN_POINTS), "balance",
                    String.valueOf(points), "remark", "每日签到", "create_time", CampusServer.now()));
            return list(one(user(s, u, s(u, "id"))));
        });
        s.route("/api/personal/signin_log", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : newestFirst(s.rows("signin_log", x -> s(x, "uid").equals(s(u, "id"))))) out.add(pub(x));
            return list(page(out, r));
        });
    }

    interface ThemeTest {
        boolean test(JsonObject theme, String uid);
    }

    static JsonObject mine(CampusServer s, Req r, ThemeTest test) {
        JsonObject u = r.user();
        if (u == null) return list(new JsonArray());
        String uid = s(u, "id");
        return list(page(CircleApi.topics(s, newestFirst(s.rows("themes", t -> CircleApi.live(t) && test.test(t, uid))), uid), r));
    }

    static JsonObject upload(CampusServer s, Req r, String key, String thumbKey) {
        JsonObject u = r.login();
        if (r.uploads.isEmpty()) throw new Req.Fail("1002", "请选择图片");
        String url = s.store(r.uploads.get(0));
        u.addProperty(key, url);
        u.addProperty(thumbKey, url);
        return list(one(user(s, u, s(u, "id"))));
    }

    static JsonObject myMsg(CampusServer s, Req r) {
        JsonObject u = r.login();
        JsonObject m = s.need("user_msgs", r.need("id", "参数错误"), "消息");
        if (!s(m, "uid").equals(s(u, "id"))) throw new Req.Fail("1004", "没有权限");
        return m;
    }

    /** Days signed in a row, ending today (or yesterday when today is not signed yet). */
    static int streak(JsonObject u) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long day = System.currentTimeMillis();
        if (!has(u, "_signins", f.format(new Date(day)))) day -= 86400000L;
        int n = 0;
        while (has(u, "_signins", f.format(new Date(day - n * 86400000L)))) n++;
        return n;
    }

    /** The level name for the points and the points still needed for the next level. */
    static String[] level(CampusServer s, int points) {
        String name = "v1", next = "0";
        for (JsonElement e : s.table("levels")) {
            JsonObject l = e.getAsJsonObject();
            if (points >= n(l, "min")) name = s(l, "name");
            else {
                next = String.valueOf(n(l, "min") - points);
                break;
            }
        }
        return new String[]{name, next};
    }

    /** A user as UserEntity, with counters and the viewer's relation (viewer id may be ""). */
    static JsonObject user(CampusServer s, JsonObject u, String viewer) {
        JsonObject v = pub(u);
        String id = s(u, "id");
        List<JsonObject> themes = s.rows("themes", t -> CircleApi.live(t) && s(t, "uid").equals(id));
        int praised = 0;
        for (JsonObject t : themes) praised += ids(t, "_praise").size();
        for (JsonObject x : s.rows("replies", x -> s(x, "uid").equals(id))) praised += ids(x, "_praise").size();
        v.addProperty("theme_count", String.valueOf(themes.size()));
        v.addProperty("reply_count", String.valueOf(s.rows("replies", x -> s(x, "uid").equals(id)).size()));
        v.addProperty("comment_count", String.valueOf(s.rows("article_comments", x -> s(x, "uid").equals(id)).size()
                + s.rows("activity_comments", x -> s(x, "uid").equals(id)).size()));
        v.addProperty("collection_count", String.valueOf(s.rows("articles", a -> has(a, "_collect", id)).size()
                + s.rows("themes", t -> CircleApi.live(t) && has(t, "_collect", id)).size()));
        v.addProperty("praise_count", String.valueOf(praised));
        v.addProperty("focus_type", s(u, "role"));
        JsonObject me = s.find("users", viewer);
        boolean follows = me != null && has(me, "_follows", id);
        v.addProperty("is_focus", flag(follows));
        v.addProperty("is_unfocus", flag(!follows));
        v.addProperty("is_signin", flag(has(u, "_signins", CampusServer.today())));
        v.addProperty("signin_count", String.valueOf(s.rows("signin_log", x -> s(x, "uid").equals(id)
                && s(x, "create_time").startsWith(CampusServer.today().substring(0, 7))).size()));
        if (!viewer.equals(id)) {
            for (String k : new String[]{"phone", "sfzh"}) v.remove(k);
        }
        return v;
    }
}
