// Stand-in for the campus server: circles (join, create, audit, members, admins, bans, blacklist, log), topics, replies, praise, collect, report, @users.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import static campus.server.CampusServer.flag;
import static campus.server.CampusServer.has;
import static campus.server.CampusServer.ids;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.n;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;
import static campus.server.NewsApi.one;

class CircleApi {

    static void install(CampusServer s) {
        /* ---------- circles ---------- */
        s.route("/api/v3/circle/class", r -> list(HomeApi.pubAll(s.rows("circle_classes", x -> true))));
        s.route("/api/bbs/get_class", r -> {
            String uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonObject k : s.rows("circle_classes", x -> true)) {
                JsonObject v = pub(k);
                v.add("bbs_circle_list", circles(s, uid, c -> "1".equals(s(c, "is_audit")) && s(c, "class_id").equals(s(k, "id"))));
                out.add(v);
            }
            return list(out);
        });
        s.route("/api/bbs/get_circle", r -> {
            String keyword = r.get("keyword"), cls = r.get("class_id");
            return list(page(toList(circles(s, r.uid(), c -> "1".equals(s(c, "is_audit")) && s(c, "title").contains(keyword)
                    && (cls.isEmpty() || cls.equals(s(c, "class_id"))))), r));
        });
        s.route("/api/bbs/get_circle_info", r -> list(one(circle(s, s.need("circles", r.need("circle_id", "参数错误"), "圈子"), r.uid()))));
        CampusServer.Handler mine = r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            String uid = s(u, "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.rows("circles", c -> member(c, uid) && ("1".equals(s(c, "is_audit")) || !owner(c, uid)))) {
                // a joined circle no longer approved: the withdrawn row (id "0", the circle in circle_id, nothing else)
                out.add("1".equals(s(c, "is_audit")) ? circle(s, c, uid) : obj("id", "0", "circle_id", s(c, "id"), "is_focus", "1"));
            }
            return list(page(out, r));
        };
        s.route("/api/bbs/my_circle", mine);
        s.route("/api/v3/circle/my/add", mine);
        CampusServer.Handler recommend = r -> {
            String uid = r.uid();
            return list(page(toList(circles(s, uid, c -> !member(c, uid) && "1".equals(s(c, "is_audit")))), r));
        };
        s.route("/api/bbs/recommend", recommend);
        s.route("/api/v3/circle/recommend", recommend);
        s.route("/api/v3/circle/my/create", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            return list(page(toList(circles(s, s(u, "id"), c -> owner(c, s(u, "id")))), r));
        });
        s.route("/api/bbs/add_circle", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("circles", r.need("circle_id", "参数错误"), "圈子");
            String uid = s(u, "id");
            if (owner(c, uid)) throw new Req.Fail("1004", "圈主不能退出自己的圈子");
            boolean in = CampusServer.toggle(c, "_members", uid);
            if (!in) CampusServer.put(c, "_admins", uid, false);
            return list(one(obj("is_focus", flag(in))));
        });
        s.route("/api/v3/circle/user/add", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
            CampusServer.put(c, "_members", s(u, "id"), true);
            return CampusServer.done("加入成功");
        });
        s.route("/api/v3/circle/user/delete", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
            if (owner(c, s(u, "id"))) throw new Req.Fail("1004", "圈主不能退出自己的圈子");
            CampusServer.put(c, "_members", s(u, "id"), false);
            CampusServer.put(c, "_admins", s(u, "id"), false);
            return CampusServer.done("已退出");
        });
        s.route("/api/v3/circle/add", r -> {
            JsonObject u = r.login();
            JsonObject c = obj("uid", s(u, "id"), "is_audit", "0", "create_time", CampusServer.now(), "update_time", CampusServer.now(),
                    "icon", "{base}files/circle-default.png", "pic", "{base}files/circle-bg-default.png");
            saveCircle(s, r, c);
            s.insert("circles", c);
            CampusServer.put(c, "_members", s(u, "id"), true);
            return list(one(s(c, "id")));
        });
        s.route("/api/v3/circle/update", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
            if (!owner(c, s(u, "id"))) throw new Req.Fail("1004", "只有圈主可以修改圈子");
            saveCircle(s, r, c);
            c.addProperty("update_time", CampusServer.now());
            return list(one(s(c, "id")));
        });
        s.route("/api/v3/circle/audit", r -> audit(s, r, "0", "2", "-1"));
        s.route("/api/v3/circle/unaudit", r -> audit(s, r, "2", "0"));
        s.route("/api/v3/circle/user", r -> {
            JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
            List<JsonObject> out = new ArrayList<>();
            List<String> uids = new ArrayList<>();
            uids.add(s(c, "uid"));
            for (JsonElement e : ids(c, "_admins")) if (!uids.contains(e.getAsString())) uids.add(e.getAsString());
            for (JsonElement e : ids(c, "_members")) if (!uids.contains(e.getAsString())) uids.add(e.getAsString());
            for (String id : uids) {
                JsonObject u = s.find("users", id);
                if (u == null) continue;
                JsonObject ban = ban(c, id);
                out.add(obj("circle_id", s(c, "id"), "create_time", s(c, "create_time"), "id", id, "uid", id,
                        "user_name", s(u, "name"), "user_icon", s(u, "icon"), "thumbnail_user_icon", s(u, "icon"),
                        "user_level", s(u, "user_level"), "position", owner(c, id) ? "2" : has(c, "_admins", id) ? "1" : "0",
                        "is_banned", flag(ban != null), "is_backlist", flag(has(c, "_blacklist", id)),
                        "theme_count", String.valueOf(s.rows("themes", t -> live(t) && s(t, "uid").equals(id)
                                && s(t, "circle_id").equals(s(c, "id"))).size()),
                        "banned", ban == null ? null : pub(ban)));
            }
            return list(page(out, r));
        });
        s.route("/api/v3/circle/admin/add", r -> manage(s, r, true, (c, id) -> {
            if (!has(c, "_members", id)) throw new Req.Fail("1004", "该用户不是圈子成员");
            CampusServer.put(c, "_admins", id, true);
            return "设为管理员";
        }));
        s.route("/api/v3/circle/admin/delete", r -> manage(s, r, true, (c, id) -> {
            CampusServer.put(c, "_admins", id, false);
            return "取消了管理员";
        }));
        s.route("/api/v3/circle/banned/add", r -> manage(s, r, false, (c, id) -> {
            ids(c, "_banned").remove(ban(c, id));
            long now = System.currentTimeMillis();
            ids(c, "_banned").add(obj("uid", id, "create_time", String.valueOf(now / 1000),
                    "time", String.valueOf((now + duration(r.get("time"))) / 1000), "describe", r.get("describe")));
            return "禁言";
        }));
        s.route("/api/v3/circle/banned/delete", r -> manage(s, r, false, (c, id) -> {
            ids(c, "_banned").remove(ban(c, id));
            return "解除了禁言";
        }));
        s.route("/api/v3/circle/blacklist/add", r -> manage(s, r, false, (c, id) -> {
            CampusServer.put(c, "_blacklist", id, true);
            return "拉黑";
        }));
        s.route("/api/v3/circle/blacklist/delete", r -> manage(s, r, false, (c, id) -> {
            CampusServer.put(c, "_blacklist", id, false);
            return "移出了黑名单";
        }));
        s.route("/api/v3/circle/dynamic", r -> {
            String id = r.need("id", "参数错误");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : HomeApi.newestFirst(s.rows("circle_dynamics", d -> s(d, "circle_id").equals(id)))) out.add(pub(d));
            return list(page(out, r));
        });

        /* ---------- topics ---------- */
        s.route("/api/bbs/get_theme", r -> {
            String circle = r.get("circle_id"), jing = r.get("is_jing"), keyword = r.get("keyword"), author = r.get("uid");
            List<JsonObject> rows = s.rows("themes", t -> live(t) && (circle.isEmpty() || circle.equals(s(t, "circle_id")))
                    && (!"1".equals(jing) || "1".equals(s(t, "is_jing"))) && (author.isEmpty() || author.equals(s(t, "uid")))
                    && (s(t, "title").contains(keyword) || s(t, "content").contains(keyword)));
            Comparator<JsonObject> newest = (a, b) -> n(b, "id") - n(a, "id");
            rows.sort("2".equals(jing) ? newest : Comparator.<JsonObject>comparingInt(t -> -n(t, "is_top")).thenComparing(newest));
            return list(page(topics(s, rows, r.uid()), r));
        });
        s.route("/api/bbs/get_theme_info", r -> {
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            t.addProperty("view", String.valueOf(n(t, "view") + 1));
            return list(one(topic(s, t, r.uid())));
        });
        s.route("/api/bbs/add_theme", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("circles", r.need("circle_id", "参数错误"), "圈子");
            mayPost(c, s(u, "id"));
            String title = r.need("title", "请输入标题"), content = r.get("content");
            if (title.length() > 30) throw new Req.Fail("1002", "标题不能超过30个字");
            if (content.length() > 200) throw new Req.Fail("1002", "内容不能超过200个字");
            JsonObject t = s.insert("themes", obj("circle_id", s(c, "id"), "uid", s(u, "id"), "title", title, "content", content,
                    "create_time", CampusServer.now(), "is_jing", "0", "is_top", "0", "view", "0", "is_hidden", "0",
                    "imgs", images(s, r, 9)));
            for (String at : r.get("user_id").split(",")) {
                notify(s, at.trim(), s(u, "id"), "1", "在话题中@了你", title, s(t, "id"), "", "0");
            }
            return list(one(s(t, "id")));
        });
        s.route("/api/bbs/del_theme", r -> {
            JsonObject u = r.login();
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            JsonObject c = s.find("circles", s(t, "circle_id"));
            String uid = s(u, "id");
            if (!uid.equals(s(t, "uid")) && !(c != null && admin(c, uid))) throw new Req.Fail("1004", "没有删除权限");
            t.addProperty("_deleted", true);
            if (!uid.equals(s(t, "uid"))) log(s, c, u, "删除了话题《" + s(t, "title") + "》");
            return CampusServer.done("删除成功");
        });
        s.route("/api/bbs/theme_praise", r -> {
            JsonObject u = r.login();
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            boolean on = CampusServer.toggle(t, "_praise", s(u, "id"));
            if (on) notify(s, s(t, "uid"), s(u, "id"), "3", "赞了你的话题", s(t, "title"), s(t, "id"), "", "0");
            return list(one(obj("is_praise", flag(on))));
        });
        s.route("/api/bbs/theme_collection", r -> {
            JsonObject u = r.login();
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            return list(one(obj("is_collection", flag(CampusServer.toggle(t, "_collect", s(u, "id"))))));
        });
        s.route("/api/bbs/theme_report", r -> {
            JsonObject u = r.login();
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            String reason = r.need("content", "请选择举报原因");
            if (has(t, "_report", s(u, "id"))) throw new Req.Fail("1004", "您已举报过该话题");
            CampusServer.put(t, "_report", s(u, "id"), true);
            s.insert("reports", obj("theme_id", s(t, "id"), "uid", s(u, "id"), "content", reason, "create_time", CampusServer.now()));
            return CampusServer.done("举报成功");
        });

        /* ---------- replies ---------- */
        s.route("/api/bbs/add_reply", r -> {
            JsonObject u = r.login();
            JsonObject t = theme(s, r.need("theme_id", "参数错误"));
            JsonObject c = s.find("circles", s(t, "circle_id"));
            if (c != null) mayPost(c, s(u, "id"));
            String content = r.need("content", "请输入回复内容"), to = r.get("reply_id");
            JsonObject parent = to.isEmpty() || "0".equals(to) ? null : s.need("replies", to, "评论");
            JsonObject first = parent == null ? null : parent.has("reply_id") && !s(parent, "reply_id").isEmpty()
                    ? s.need("replies", s(parent, "reply_id"), "评论") : parent;
            JsonObject rep = s.insert("replies", obj("theme_id", s(t, "id"), "uid", s(u, "id"), "content", content,
                    "reply_id", first == null ? "" : s(first, "id"), "to_uid", parent == null ? "" : s(parent, "uid"),
                    "create_time", CampusServer.now(), "img_src", images(s, r, 9)));
            if (first == null) {
                notify(s, s(t, "uid"), s(u, "id"), "2", "回复了你的话题", content, s(t, "id"), s(rep, "id"), "0");
            } else {
                notify(s, s(parent, "uid"), s(u, "id"), "2", "回复了你的评论", content, s(t, "id"), s(first, "id"), "1");
            }
            for (String at : r.get("user_id").split(",")) {
                notify(s, at.trim(), s(u, "id"), "5", "在评论中@了你", content, s(t, "id"),
                        first == null ? s(rep, "id") : s(first, "id"), first == null ? "0" : "1");
            }
            return list(one(s(rep, "id")));
        });
        s.route("/api/bbs/reply_praise", r -> {
            JsonObject u = r.login();
            JsonObject rep = s.need("replies", r.need("reply_id", "参数错误"), "评论");
            boolean on = CampusServer.toggle(rep, "_praise", s(u, "id"));
            boolean second = !s(rep, "reply_id").isEmpty();
            if (on) notify(s, s(rep, "uid"), s(u, "id"), "4", "赞了你的评论", s(rep, "content"), s(rep, "theme_id"),
                    second ? s(rep, "reply_id") : s(rep, "id"), flag(second));
            return list(one(obj("is_praise", flag(on))));
        });
        s.route("/api/msg/get_reply", r -> {
            String themeId = r.need("theme_id", "参数错误"), uid = r.uid();
            List<JsonObject> rows = s.rows("replies", x -> s(x, "theme_id").equals(themeId) && s(x, "reply_id").isEmpty());
            sortReplies(rows, r.get("type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows) out.add(first(s, x, uid));
            return list(page(out, r));
        });
        s.route("/api/msg/get_msg_reply", r -> list(one(first(s, firstOf(s, r.need("reply_id", "参数错误")), r.uid()))));
        s.route("/api/msg/get_reply_info", r -> list(one(first(s, firstOf(s, r.need("reply_id", "参数错误")), r.uid()))));
        s.route("/api/msg/get_reply_list", r -> {
            JsonObject f = firstOf(s, r.need("reply_id", "参数错误"));
            List<JsonObject> rows = s.rows("replies", x -> s(x, "reply_id").equals(s(f, "id")));
            sortReplies(rows, r.get("type"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : rows) out.add(second(s, x, r.uid()));
            return list(page(out, r));
        });
        s.route("/api/msg/get_msg_reply_list", r -> {
            JsonObject f = firstOf(s, r.need("reply_id", "参数错误"));
            JsonArray all = new JsonArray();
            for (JsonObject x : s.rows("replies", x -> s(x, "reply_id").equals(s(f, "id")))) all.add(second(s, x, r.uid()));
            return CampusServer.data(obj("info", first(s, f, r.uid()), "list", all));
        });
        s.route("/api/user/get_at_user_list", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            if (u == null) return list(out);
            String uid = s(u, "id");
            for (JsonObject x : s.rows("users", x -> !s(x, "id").equals(uid) && (has(u, "_follows", s(x, "id")) || has(x, "_follows", uid)))) {
                out.add(MyApi.user(s, x, uid));
            }
            return list(out);
        });
    }

    interface Action {
        String apply(JsonObject circle, String uid);
    }

    interface Test {
        boolean test(JsonObject circle);
    }

    /* ---------- circles ---------- */

    static boolean owner(JsonObject c, String uid) {
        return !uid.isEmpty() && uid.equals(s(c, "uid"));
    }

    static boolean admin(JsonObject c, String uid) {
        return owner(c, uid) || has(c, "_admins", uid);
    }

    static boolean member(JsonObject c, String uid) {
        return owner(c, uid) || has(c, "_members", uid);
    }

    /** The user's ban in the circle while it lasts, else null. */
    static JsonObject ban(JsonObject c, String uid) {
        for (JsonElement e : ids(c, "_banned")) {
            JsonObject b = e.getAsJsonObject();
            if (s(b, "uid").equals(uid) && Long.parseLong(s(b, "time")) * 1000 > System.currentTimeMillis()) return b;
        }
        return null;
    }

    static void mayPost(JsonObject c, String uid) {
        if (has(c, "_blacklist", uid)) throw new Req.Fail("1004", "您已被圈子拉黑,不能发言");
        if (ban(c, uid) != null) throw new Req.Fail("1004", "您已被禁言");
    }

    /** "100y", "7d", "12h", "30m" (a plain number counts days) in milliseconds. */
    static long duration(String text) {
        if (!text.matches("\\d+[ydhm]?")) return 86400000L;
        char unit = text.charAt(text.length() - 1);
        long v = Long.parseLong(Character.isDigit(unit) ? text : text.substring(0, text.length() - 1));
        return v * (unit == 'y' ? 365L * 86400000 : unit == 'h' ? 3600000L : unit == 'm' ? 60000L : 86400000L);
    }

    static JsonArray circles(CampusServer s, String uid, Test test) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.rows("circles", test::test)) out.add(circle(s, c, uid));
        return out;
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** A circle as ContentCircleEntity, for the viewer. */
    static JsonObject circle(CampusServer s, JsonObject c, String uid) {
        JsonObject v = pub(c);
        String id = s(c, "id");
        List<JsonObject> themes = s.rows("themes", t -> live(t) && s(t, "circle_id").equals(id));
        boolean member = member(c, uid), admin = admin(c, uid), canPost = member && !has(c, "_blacklist", uid) && ban(c, uid) == null;
        v.addProperty("circle_id", id);
        v.addProperty("user_count", String.valueOf(ids(c, "_members").size()));
        v.addProperty("focus_count", String.valueOf(ids(c, "_members").size()));
        v.addProperty("theme_count", String.valueOf(themes.size()));
        v.addProperty("last_post_time", themes.isEmpty() ? s(c, "create_time") : s(themes.get(themes.size() - 1), "create_time"));
        v.addProperty("is_focus", owner(c, uid) ? "2" : flag(member));
        v.addProperty("is_add", flag(member));
        v.addProperty("class_name", s(s.find("circle_classes", s(c, "class_id")), "name"));
        v.addProperty("thumbnail_icon", s(c, "icon"));
        v.addProperty("thumbnail_pic", s(c, "pic"));
        JsonObject ban = ban(c, uid);
        v.addProperty("is_banned", ban == null ? 0 : 1);
        v.addProperty("is_blacklist", has(c, "_blacklist", uid) ? 1 : 0);
        JsonArray banned = new JsonArray();
        if (ban != null) banned.add(pub(ban));
        v.add("banned", banned);
        v.add("action", obj("circle", owner(c, uid), "theme", canPost, "reply", canPost, "admin", owner(c, uid),
                "banned", admin, "blackList", admin, "add_circle", !member, "user", admin));
        return v;
    }

    static void saveCircle(CampusServer s, Req r, JsonObject c) {
        String title = r.need("title", "请输入圈子名称"), cls = r.need("class_id", "请选择圈子类别");
        s.need("circle_classes", cls, "圈子类别");
        for (JsonObject other : s.rows("circles", x -> s(x, "title").equals(title))) {
            if (other != c) throw new Req.Fail("1007", "圈子名称已存在");
        }
        c.addProperty("title", title);
        c.addProperty("class_id", cls);
        c.addProperty("describe", r.get("describe"));
        c.addProperty("is_bao", "1".equals(r.get("is_bao")) ? "1" : "0");
        for (Req.Upload up : r.uploads) {
            if ("icon".equals(up.name) || "pic".equals(up.name)) c.addProperty(up.name, s.store(up));
        }
    }

    /** Moves the creator's circle from one of the states to the new audit state. */
    static JsonObject audit(CampusServer s, Req r, String to, String... from) {
        JsonObject u = r.login();
        JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
        if (!owner(c, s(u, "id"))) throw new Req.Fail("1004", "只有圈主可以操作");
        boolean ok = false;
        for (String f : from) ok |= f.equals(s(c, "is_audit"));
        if (!ok) throw new Req.Fail("1004", "当前审核状态不能进行该操作");
        c.addProperty("is_audit", to);
        c.addProperty("audit_time", CampusServer.now());
        return CampusServer.done("操作成功");
    }

    /** An admin action (id: circle, uid: member) by the owner (ownerOnly) or an admin, logged. */
    static JsonObject manage(CampusServer s, Req r, boolean ownerOnly, Action action) {
        JsonObject u = r.login();
        JsonObject c = s.need("circles", r.need("id", "参数错误"), "圈子");
        String me = s(u, "id"), target = r.need("uid", "参数错误");
        JsonObject t = s.need("users", target, "用户");
        if (ownerOnly ? !owner(c, me) : !admin(c, me)) throw new Req.Fail("1004", "没有管理权限");
        if (owner(c, target) || target.equals(me) || (!owner(c, me) && has(c, "_admins", target))) {
            throw new Req.Fail("1004", "不能对该成员进行此操作");
        }
        log(s, c, u, action.apply(c, target) + " " + s(t, "name"));
        return CampusServer.done("操作成功");
    }

    static void log(CampusServer s, JsonObject c, JsonObject by, String what) {
        s.insert("circle_dynamics", obj("circle_id", s(c, "id"), "content", s(by, "name") + " " + what,
                "create_time", CampusServer.now()));
    }

    /* ---------- topics and replies ---------- */

    static boolean live(JsonObject t) {
        return !t.has("_deleted");
    }

    static JsonObject theme(CampusServer s, String id) {
        JsonObject t = s.find("themes", id);
        if (t == null || !live(t)) throw new Req.Fail("1003", "话题不存在或已删除");
        return t;
    }

    static List<JsonObject> topics(CampusServer s, List<JsonObject> rows, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) out.add(topic(s, t, uid));
        return out;
    }

    /** A topic as TopicEntity, for the viewer. */
    static JsonObject topic(CampusServer s, JsonObject t, String uid) {
        JsonObject v = pub(t);
        JsonObject u = s.find("users", s(t, "uid")), c = s.find("circles", s(t, "circle_id"));
        List<JsonObject> replies = s.rows("replies", x -> s(x, "theme_id").equals(s(t, "id")));
        v.addProperty("create_date", s(t, "create_time").length() >= 10 ? s(t, "create_time").substring(0, 10) : "");
        v.addProperty("user_name", s(u, "name"));
        v.addProperty("user_icon", s(u, "icon"));
        v.addProperty("thumbnail_user_icon", s(u, "icon"));
        v.addProperty("user_level", s(u, "user_level"));
        v.addProperty("is_praise", flag(has(t, "_praise", uid)));
        v.addProperty("is_collection", flag(has(t, "_collect", uid)));
        v.addProperty("is_report", flag(has(t, "_report", uid)));
        v.addProperty("praise_count", String.valueOf(ids(t, "_praise").size()));
        v.addProperty("reply_count", String.valueOf(replies.size()));
        v.addProperty("last_reply_time", replies.isEmpty() ? s(t, "create_time") : s(replies.get(replies.size() - 1), "create_time"));
        v.addProperty("is_banned", flag(c != null && (ban(c, uid) != null || has(c, "_blacklist", uid))));
        v.addProperty("is_del", flag(uid.equals(s(t, "uid")) || c != null && admin(c, uid)));
        v.addProperty("circle_name", s(c, "title"));
        v.addProperty("circle_title", s(c, "title"));
        v.addProperty("circle_icon", s(c, "icon"));
        v.addProperty("thumbnail_circle_icon", s(c, "icon"));
        v.addProperty("share_url", "{base}page/article?table=themes&id=" + s(t, "id"));
        JsonArray imgs = t.has("imgs") ? t.getAsJsonArray("imgs") : new JsonArray();
        v.add("imgs", imgs.deepCopy());
        if (imgs.size() > 0) v.add("img", imgs.get(0).deepCopy());
        return v;
    }

    /** Stores up to max uploaded images ("imgs[i]") and describes them as TopicEntity.Imgs. */
    static JsonArray images(CampusServer s, Req r, int max) {
        JsonArray out = new JsonArray();
        for (Req.Upload up : r.uploads) {
            if (out.size() == max) throw new Req.Fail("1002", "最多上传" + max + "张图片");
            String url = s.store(up), w = "0", h = "0";
            try {
                BufferedImage img = ImageIO.read(new ByteArrayInputStream(up.data));
                if (img != null) {
                    w = String.valueOf(img.getWidth());
                    h = String.valueOf(img.getHeight());
                }
            } catch (Exception ignored) {
            }
            out.add(obj("src", url, "thumbnail_src", url, "width", w, "height", h, "thumbnail_width", w, "thumbnail_height", h));
        }
        return out;
    }

    static void sortReplies(List<JsonObject> rows, String type) {
        Comparator<JsonObject> newest = (a, b) -> n(b, "id") - n(a, "id");
        rows.sort("1".equals(type) ? Comparator.<JsonObject>comparingInt(x -> -ids(x, "_praise").size()).thenComparing(newest) : newest);
    }

    /** The first-level reply of a reply id (itself, or the one a second-level reply belongs to). */
    static JsonObject firstOf(CampusServer s, String id) {
        JsonObject x = s.need("replies", id, "评论");
        return s(x, "reply_id").isEmpty() ? x : s.need("replies", s(x, "reply_id"), "评论");
    }

    static JsonObject replyView(CampusServer s, JsonObject x, String uid) {
        JsonObject v = pub(x);
        JsonObject u = s.find("users", s(x, "uid"));
        v.addProperty("user_name", s(u, "name"));
        v.addProperty("user_level", s(u, "user_level"));
        v.addProperty("user_icon", s(u, "icon"));
        v.addProperty("thumbnail_user_icon", s(u, "icon"));
        v.addProperty("praise_count", String.valueOf(ids(x, "_praise").size()));
        v.addProperty("is_praise", flag(has(x, "_praise", uid)));
        if (!v.has("img_src")) v.add("img_src", new JsonArray());
        return v;
    }

    /** A first-level reply as TopicFirstCommonEntity. */
    static JsonObject first(CampusServer s, JsonObject x, String uid) {
        JsonObject v = replyView(s, x, uid);
        List<JsonObject> subs = s.rows("replies", y -> s(y, "reply_id").equals(s(x, "id")));
        v.addProperty("reply_count", String.valueOf(subs.size()));
        v.addProperty("last_user", subs.isEmpty() ? "" : s(s.find("users", s(subs.get(subs.size() - 1), "uid")), "name"));
        return v;
    }

    /** A second-level reply as TopicSecondCommonEntity. */
    static JsonObject second(CampusServer s, JsonObject x, String uid) {
        JsonObject v = replyView(s, x, uid);
        JsonObject t = s.find("themes", s(x, "theme_id"));
        JsonObject c = t == null ? null : s.find("circles", s(t, "circle_id"));
        v.addProperty("reply_user_name", s(s.find("users", s(x, "to_uid")), "name"));
        v.addProperty("reply_content", s(s.find("replies", s(x, "reply_id")), "content"));
        v.addProperty("is_del", flag(uid.equals(s(x, "uid")) || c != null && admin(c, uid)));
        v.addProperty("is_report", "0");
        return v;
    }

    /** A notice to a user (the messages tab): 1 @ in a topic, 2 reply, 3 topic praised, 4 reply praised, 5 @ in a reply. */
    static void notify(CampusServer s, String to, String from, String type, String ops, String content, String themeId,
                       String replyId, String isEr) {
        if (to.isEmpty() || to.equals(from) || s.find("users", to) == null) return;
        s.insert("user_msgs", obj("uid", to, "from_uid", from, "type", type, "ops", ops, "content", content,
                "theme_id", themeId, "reply_id", replyId, "is_er", isEr, "is_read", "0", "create_date", CampusServer.now()));
    }
}
