// Stand-in for the campus server: semesters and grades, campus yellow pages, nearby merchants, the timetable.
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static campus.server.CampusServer.flag;
import static campus.server.CampusServer.has;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.n;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;

class QueryApi {
    static final String[] DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五"};

    static void install(CampusServer s) {
        s.route("/api/query/semester", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            String xh = student(u, r);
            r.need("user_xh", "请提供学号");
            Map<String, JsonObject> terms = new LinkedHashMap<>();
            List<JsonObject> rows = s.rows("results", x -> s(x, "user_xh").equals(xh));
            rows.sort((a, b) -> (s(b, "xdxn") + s(b, "xdxq")).compareTo(s(a, "xdxn") + s(a, "xdxq")));
            for (JsonObject x : rows) {
                terms.put(s(x, "xdxn") + s(x, "xdxq"), obj("school_year", s(x, "xdxn"), "term", s(x, "xdxq"),
                        "display_info", s(x, "xdxn") + "学年 " + ("01".equals(s(x, "xdxq")) ? "第一学期" : "第二学期")));
            }
            return list(new ArrayList<>(terms.values()));
        });
        s.route("/api/query/results", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : grades(s, r)) out.add(pub(x));
            return list(out);
        });
        s.route("/api/query/results_summary", r -> {
            Map<String, BigDecimal> credits = new LinkedHashMap<>();
            for (JsonObject x : grades(s, r)) {
                BigDecimal c = credits.containsKey(s(x, "kclb")) ? credits.get(s(x, "kclb")) : BigDecimal.ZERO;
                credits.put(s(x, "kclb"), passed(s(x, "kscj")) ? c.add(new BigDecimal(s(x, "xf"))) : c);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, BigDecimal> e : credits.entrySet()) {
                out.add(obj("course_type", e.getKey(), "obtained_credit", e.getValue().toPlainString()));
            }
            return list(out);
        });

        s.route("/api/addressBook/group", r -> list(HomeApi.pubAll(s.rows("yp_groups", x -> true))));
        s.route("/api/addressBook/index", r -> {
            String uid = r.uid(), keyword = r.get("keyword"), group = r.get("group_id");
            boolean onlyMine = "1".equals(r.get("is_collection"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.rows("yp", x -> (group.isEmpty() || "0".equals(group) || group.equals(s(x, "group_id")))
                    && (!onlyMine || has(x, "_collect", uid)) && (s(x, "name") + s(x, "position") + s(x, "tel") + s(x, "phone")
                    + s(x, "office_address")).contains(keyword))) {
                JsonObject v = pub(x);
                v.addProperty("group_name", s(s.find("yp_groups", s(x, "group_id")), "name"));
                v.addProperty("thumbnail_icon", s(x, "icon"));
                v.addProperty("is_collection", flag(has(x, "_collect", uid)));
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/api/addressBook/collection", r -> collect(s, r, "yp", "address_book_id"));
        s.route("/api/merchants/type", r -> list(HomeApi.pubAll(s.rows("merchant_types", x -> true))));
        s.route("/api/merchants/index", r -> {
            String uid = r.uid(), keyword = r.get("keyword"), type = r.get("type");
            boolean onlyMine = "1".equals(r.get("is_collection"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : s.rows("merchants", x -> (type.isEmpty() || "0".equals(type) || type.equals(s(x, "type")))
                    && (!onlyMine || has(x, "_collect", uid)) && (s(x, "name") + s(x, "address") + s(x, "info")).contains(keyword))) {
                JsonObject v = pub(x);
                v.addProperty("type_name", s(s.find("merchant_types", s(x, "type")), "name"));
                v.addProperty("thumbnail_pic", s(x, "pic"));
                v.addProperty("thumbnail_icon", s(x, "icon"));
                v.addProperty("is_collection", flag(has(x, "_collect", uid)));
                out.add(v);
            }
            return list(page(out, r));
        });
        s.route("/api/merchants/collection", r -> collect(s, r, "merchants", "merchants_id"));

        s.route("/api/query/weeks", r -> {
            JsonObject term = s.table("term").get(0).getAsJsonObject();
            int current = currentWeek(term);
            JsonArray weeks = new JsonArray();
            for (int i = 1; i <= n(term, "weeks"); i++) {
                weeks.add(obj("week_string", "第" + i + "周", "week_value", String.valueOf(i), "is_current_week", i == current));
            }
            return CampusServer.data(obj("times", term.get("times"), "list", weeks));
        });
        s.route("/api/query/schedule", r -> {
            JsonObject u = r.user();
            if (u == null) return list(new JsonArray());
            JsonObject term = s.table("term").get(0).getAsJsonObject();
            int week;
            try {
                week = Integer.parseInt(r.need("zhoushu", "请选择周数"));
            } catch (NumberFormatException e) {
                throw new Req.Fail("1002", "周数不正确");
            }
            Calendar day = monday();
            day.add(Calendar.DAY_OF_MONTH, 7 * (week - currentWeek(term)));
            String today = CampusServer.today();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            JsonArray out = new JsonArray();
            for (int d = 1; d <= 5; d++) {
                final int dd = d;
                List<JsonObject> courses = s.rows("courses", c -> n(c, "day") == dd && inWeek(s(c, "zhoushu"), week)
                        && ("1".equals(s(u, "role")) ? s(c, "_bjmc").equals(s(u, "bjmc")) : s(c, "_gh").equals(s(u, "gh"))));
                courses.sort((a, b) -> firstPeriod(a) - firstPeriod(b));
                JsonArray cs = new JsonArray();
                for (JsonObject c : courses) cs.add(pub(c));
                String date = f.format(day.getTime());
                out.add(obj("cur_date", date, "day_string", DAYS[d - 1], "day", d, "today", date.equals(today), "courses", cs));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return list(out);
        });
    }

    /** The student number asked for: the user's own ("user_xh" may only name it). */
    static String student(JsonObject u, Req r) {
        String xh = s(u, "xh");
        if (xh.isEmpty()) throw new Req.Fail("1004", "仅学生可以查询成绩");
        if (!r.get("user_xh").isEmpty() && !r.get("user_xh").equals(xh)) throw new Req.Fail("1004", "只能查询本人成绩");
        return xh;
    }

    static List<JsonObject> grades(CampusServer s, Req r) {
        JsonObject u = r.user();
        if (u == null) return new ArrayList<>();
        String xh = student(u, r), year = r.need("xuenian", "请选择学年"), term = r.need("xueqi", "请选择学期");
        return s.rows("results", x -> s(x, "user_xh").equals(xh) && s(x, "xdxn").equals(year) && s(x, "xdxq").equals(term));
    }

    static boolean passed(String score) {
        try {
            return Double.parseDouble(score) >= 60;
        } catch (NumberFormatException e) {
            return Arrays.asList("优秀", "良好", "中等", "及格", "合格").contains(score);
        }
    }

    static JsonObject collect(CampusServer s, Req r, String table, String key) {
        JsonObject u = r.login();
        JsonObject x = s.need(table, r.need(key, "参数错误"), "条目");
        return list(obj("is_collection", flag(CampusServer.toggle(x, "_collect", s(u, "id")))));
    }

    static Calendar monday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c;
    }

    /** This week's number in the term (the term began "start_weeks_ago" weeks before this one). */
    static int currentWeek(JsonObject term) {
        return Math.min(n(term, "weeks"), n(term, "start_weeks_ago") + 1);
    }

    /** Whether "1-16", "1-8,10-16" or "2,4,6" holds the week. */
    static boolean inWeek(String weeks, int week) {
        for (String part : weeks.split(",")) {
            String[] ab = part.trim().split("-");
            try {
                int a = Integer.parseInt(ab[0]), b = ab.length > 1 ? Integer.parseInt(ab[1]) : a;
                if (week >= a && week <= b) return true;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    static int firstPeriod(JsonObject c) {
        try {
            return Integer.parseInt(s(c, "jieshu").split("-")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
