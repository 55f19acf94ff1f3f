// Stand-in for the campus server: news columns and articles, comments, freshman welcome, admission lookup, campus activities.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campus.server.CampusServer.esc;
import static campus.server.CampusServer.flag;
import static campus.server.CampusServer.has;
import static campus.server.CampusServer.html;
import static campus.server.CampusServer.ids;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;
import static campus.server.HomeApi.newestFirst;
import static campus.server.HomeApi.pubAll;

class NewsApi {

    static void install(CampusServer s) {
        s.route("/api/article/get_column", r -> list(pubAll(s.rows("columns", x -> true))));
        s.route("/api/szyx/get_column", r -> list(pubAll(s.rows("szyx_columns", x -> true))));
        s.route("/api/article/index", r -> articles(s, r, "articles"));
        s.route("/api/szyx/index", r -> articles(s, r, "szyx_articles"));
        s.route("/api/article/info", r -> {
            JsonObject a = s.need("articles", r.need("id", "参数错误"), "文章");
            a.addProperty("view", String.valueOf(CampusServer.n(a, "view") + 1));
            return list(one(article(s, a, r.uid())));
        });
        s.route("/api/article/collection", r -> {
            JsonObject u = r.login();
            JsonObject a = s.need("articles", r.need("article_id", "参数错误"), "文章");
            return list(one(obj("is_collection", flag(CampusServer.toggle(a, "_collect", s(u, "id"))))));
        });
        s.route("/api/article/comment", r -> {
            JsonObject u = r.login();
            JsonObject a = s.need("articles", r.need("article_id", "参数错误"), "文章");
            String content = r.need("content", "请输入评论内容"), pid = r.get("pid");
            if (!pid.isEmpty() && !"0".equals(pid)) s.need("article_comments", pid, "评论");
            JsonObject c = s.insert("article_comments", obj("article_id", s(a, "id"), "uid", s(u, "id"),
                    "pid", pid, "content", content, "create_time", CampusServer.now()));
            return list(one(s(c, "id")));
        });
        s.route("/api/article/praise", r -> {
            JsonObject u = r.login();
            JsonObject c = s.need("article_comments", r.need("comment_id", "参数错误"), "评论");
            return list(one(obj("is_praise", flag(CampusServer.toggle(c, "_praise", s(u, "id"))))));
        });
        s.route("/page/article", r -> {
            JsonObject a = s.need(r.get("table").isEmpty() ? "articles" : r.get("table"), r.get("id"), "文章");
            return html(s(a, "title"), "<p>" + esc(s(a, "create_date")) + " 浏览 " + esc(s(a, "view")) + "</p><p>"
                    + esc(s(a, "content")) + "</p>" + ("articles".equals(r.get("table")) || r.get("table").isEmpty()
                    ? "<p><a href=\"http://comment/?id=" + s(a, "id") + "\">查看评论(" + comments(s, s(a, "id")).size()
                    + ")</a></p>" : ""));
        });
        s.route("/page/article/comments", r -> {
            JsonObject a = s.need("articles", r.get("id"), "文章");
            StringBuilder b = new StringBuilder("<p><a href=\"http://add_comment/?pid=\">发表评论</a></p><ul>");
            for (JsonObject c : comments(s, s(a, "id"))) {
                JsonObject u = s.find("users", s(c, "uid"));
                b.append("<li>").append(esc(s(u, "name"))).append(s(c, "pid").isEmpty() || "0".equals(s(c, "pid")) ? "" : " 回复 #"
                        + esc(s(c, "pid"))).append(": ").append(esc(s(c, "content"))).append(" <small>")
                        .append(esc(s(c, "create_time"))).append("</small> <a href=\"http://praise/?comment_id=")
                        .append(s(c, "id")).append("\">赞(").append(ids(c, "_praise").size())
                        .append(")</a> <a href=\"http://add_comment/?pid=").append(s(c, "id")).append("\">回复</a></li>");
            }
            return html(s(a, "title") + " - 评论", b.append("</ul>").toString());
        });
        s.route("/api/admission/query", r -> {
            String name = r.get("name"), no = r.get("no");
            for (JsonObject x : s.rows("admissions", x -> s(x, "name").equals(name) && (s(x, "ksh").equals(no) || s(x, "sfzh").equals(no)))) {
                return html("录取查询结果", "<p>" + esc(name) + " 同学,你已被 " + esc(s(x, "yxmc")) + " " + esc(s(x, "zymc"))
                        + " 专业录取。</p>");
            }
            return html("录取查询结果", "<p>未查询到录取信息,请核对姓名和考生号。</p>");
        });

        s.route("/api/activity/index", r -> {
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : newestFirst(s.rows("activities", x -> true))) out.add(activity(s, a, uid));
            return list(page(out, r));
        });
        s.route("/api/activity/pic", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : newestFirst(s.rows("activities", x -> "1".equals(s(x, "is_hot"))))) out.add(activity(s, a, r.uid()));
            return list(out);
        });
        s.route("/api/activity/info", r -> list(one(activity(s, s.need("activities",
                r.need("activity_id", "参数错误"), "活动"), r.uid()))));
        s.route("/api/activity/get_signup_user", r -> {
            JsonObject a = s.need("activities", r.need("activity_id", "参数错误"), "活动");
            String uid = r.uid();
            List<JsonObject> out = new ArrayList<>();
            for (com.google.gson.JsonElement id : ids(a, "_signup")) {
                JsonObject u = s.find("users", id.getAsString());
                if (u != null) out.add(MyApi.user(s, u, uid));
            }
            return list(page(out, r));
        });
        s.route("/api/activity/signup", r -> {
            JsonObject u = r.login();
            JsonObject a = s.need("activities", r.need("activity_id", "参数错误"), "活动");
            String uid = s(u, "id");
            if (!has(a, "_signup", uid)) {
                if (!"0".equals(s(a, "is_end"))) throw new Req.Fail("1004", "活动不在报名时间内");
                if (ids(a, "_signup").size() >= CampusServer.n(a, "total_num")) throw new Req.Fail("1004", "报名人数已满");
                CampusServer.put(a, "_signup", uid, true);
            }
            return list(one(obj("is_signup", "1")));
        });
        s.route("/api/activity/comment", r -> {
            JsonObject u = r.login();
            JsonObject a = s.need("activities", r.need("activity_id", "参数错误"), "活动");
            if (!"1".equals(s(a, "is_comment"))) throw new Req.Fail("1004", "该活动不允许评论");
            String content = r.need("content", "请输入评价内容");
            s.insert("activity_comments", obj("activity_id", s(a, "id"), "uid", s(u, "id"), "level", r.get("level"),
                    "pid", r.get("pid"), "content", content, "create_time", CampusServer.now()));
            return CampusServer.done("评价成功");
        });
        s.route("/page/activity", r -> {
            JsonObject a = s.need("activities", r.get("id"), "活动");
            return html(s(a, "title"), "<p>主办方: " + esc(s(a, "organizer")) + "</p><p>地点: " + esc(s(a, "address"))
                    + "</p><p>时间: " + esc(s(a, "start_time")) + " 至 " + esc(s(a, "end_time")) + "</p><p>"
                    + esc(s(a, "content")) + "</p>");
        });
        s.route("/page/activity/comments", r -> {
            JsonObject a = s.need("activities", r.get("id"), "活动");
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonObject c : s.rows("activity_comments", c -> s(c, "activity_id").equals(s(a, "id")))) {
                b.append("<li>").append(esc(s(s.find("users", s(c, "uid")), "name"))).append(" (").append(esc(s(c, "level")))
                        .append("星): ").append(esc(s(c, "content"))).append("</li>");
            }
            return html(s(a, "title") + " - 评价", b.append("</ul>").toString());
        });
    }

    static JsonArray one(Object x) {
        JsonArray a = new JsonArray();
        a.add(CampusServer.json(x));
        return a;
    }

    static JsonObject articles(CampusServer s, Req r, String table) {
        String column = r.get("column_id"), keyword = r.get("keyword"), uid = r.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(s.rows(table, a -> !"1".equals(s(a, "is_ban"))
                && (column.isEmpty() || column.equals(s(a, "column_id"))) && s(a, "title").contains(keyword)))) {
            JsonObject v = "articles".equals(table) ? article(s, a, uid) : pub(a);
            if (!"articles".equals(table)) v.addProperty("url", "{base}page/article?table=" + table + "&id=" + s(a, "id"));
            out.add(v);
        }
        return list(page(out, r));
    }

    static List<JsonObject> comments(CampusServer s, String articleId) {
        return s.rows("article_comments", c -> s(c, "article_id").equals(articleId));
    }

    /** An article as ArticleEntity, for the viewer. */
    static JsonObject article(CampusServer s, JsonObject a, String uid) {
        JsonObject v = pub(a);
        v.remove("content");
        v.addProperty("url", "{base}page/article?id=" + s(a, "id"));
        v.addProperty("comment_url", "{base}page/article/comments?id=" + s(a, "id"));
        v.addProperty("comment_count", String.valueOf(comments(s, s(a, "id")).size()));
        v.addProperty("is_collection", flag(has(a, "_collect", uid)));
        return v;
    }

    /** An activity as SchoolActivityEntity, for the viewer. */
    static JsonObject activity(CampusServer s, JsonObject a, String uid) {
        JsonObject v = pub(a);
        v.remove("content");
        v.addProperty("url", "{base}page/activity?id=" + s(a, "id"));
        v.addProperty("comment_url", "{base}page/activity/comments?id=" + s(a, "id"));
        v.addProperty("signup_num", String.valueOf(ids(a, "_signup").size()));
        // the viewer's department (yxmc): its sign-ups, out of the row's quota (else the whole)
        String yx = s(s.find("users", uid), "yxmc");
        int yxSigned = 0;
        for (com.google.gson.JsonElement id : ids(a, "_signup")) {
            if (!yx.isEmpty() && yx.equals(s(s.find("users", id.getAsString()), "yxmc"))) yxSigned++;
        }
        v.addProperty("yx_signup_num", String.valueOf(yxSigned));
        if (!a.has("yx_total_num")) v.addProperty("yx_total_num", s(a, "total_num"));
        v.addProperty("is_signup", flag(has(a, "_signup", uid)));
        v.addProperty("comment_num", String.valueOf(s.rows("activity_comments", c -> s(c, "activity_id").equals(s(a, "id"))).size()));
        return v;
    }
}
