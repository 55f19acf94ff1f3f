// Stand-in for the campus server: the campus card (web login and redirect, balance, transactions, bank cards, captcha, recharge transfer, orders).
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static campus.server.CampusServer.RANDOM;
import static campus.server.CampusServer.esc;
import static campus.server.CampusServer.html;
import static campus.server.CampusServer.ids;
import static campus.server.CampusServer.list;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.page;
import static campus.server.CampusServer.pub;
import static campus.server.CampusServer.s;
import static campus.server.NewsApi.one;

class CardApi {
    static final String[] FARES = {"main_fare", "subsidy_fare", "electron_fare", "fund_fare"};

    static void install(CampusServer s) {
        s.route("/api/v2/ecard/login", r -> {
            JsonObject u = r.user();
            JsonObject card = u == null ? null : bound(s, u);
            if (card != null) return CampusServer.data(obj("bind_ecard", "1", "ecard_uid", s(card, "number")));
            return loginPage(r.get("t"), u == null ? "请先登录校园云账号" : "");
        });
        s.route("/api/v2/ecard/login/submit", r -> {
            JsonObject u = r.user();
            if (u == null) return loginPage("", "请先登录校园云账号");
            String number = r.get("number"), pwd = r.get("password");
            JsonObject card = null;
            for (JsonObject c : s.rows("cards", c -> s(c, "number").equals(number))) card = c;
            if (card == null || !s(card, "_password").equals(pwd)) return loginPage(r.get("t"), "卡号或查询密码错误");
            if (!s(card, "_uid").isEmpty() && !s(card, "_uid").equals(s(u, "id"))) return loginPage(r.get("t"), "该校园卡已被其他账号绑定");
            for (JsonObject c : s.rows("cards", c -> s(c, "_uid").equals(s(u, "id")))) c.addProperty("_uid", "");
            card.addProperty("_uid", s(u, "id"));
            return CampusServer.redirect("{base}api/v2/ecard/redirect_uri?state=" + Long.toHexString(RANDOM.nextLong()));
        });
        s.route("/api/v2/ecard/redirect_uri", r -> html("校园卡认证成功", "<p>已绑定校园卡,正在进入校园卡首页...</p>"));
        s.route("/api/v2/ecard/logout", r -> {
            card(s, r).addProperty("_uid", "");
            return CampusServer.done("已退出校园卡");
        });
        s.route("/api/v2/user/base", r -> {
            JsonObject u = r.login(), card = bound(s, u), school = s.table("school").get(0).getAsJsonObject();
            return list(one(obj("nickname", s(u, "name"), "sex", s(u, "sex"), "headimg", s(u, "icon"),
                    "ecard_uid", card == null ? "" : s(card, "number"), "bind_ecard", card == null ? "0" : "1",
                    "city_id", s(school, "city_id"), "school_id", s(school, "school_id"),
                    "school_name", s(school, "school_name"), "openid", "u" + s(u, "id"))));
        });
        s.route("/api/v2/ecard/surplus", r -> {
            JsonObject card = card(s, r), v = new JsonObject();
            for (String k : FARES) v.addProperty(k, money(card, k).setScale(2).toPlainString());
            return list(one(v));
        });
        s.route("/api/v2/ecard/detail", r -> {
            JsonObject card = card(s, r);
            String type = r.get("type");
            long from = day(r.get("begin_date"), 0), to = day(r.get("end_date"), 86400000L);
            if (from > to) throw new Req.Fail("1002", "开始时间不能晚于结束时间");
            List<JsonObject> rows = s.rows("card_trades", t -> s(t, "card_id").equals(s(card, "id"))
                    && (type.isEmpty() || type.equals(s(t, "type"))) && Long.parseLong(s(t, "time")) >= from
                    && Long.parseLong(s(t, "time")) < to);
            rows.sort((a, b) -> Long.compare(Long.parseLong(s(b, "time")), Long.parseLong(s(a, "time"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : rows) out.add(pub(t));
            return CampusServer.data(obj("list", obj("size", String.valueOf(rows.size()), "data", page(out, r))));
        });
        s.route("/api/v2/ecard/get_bank", r -> {
            JsonObject card = card(s, r);
            String token = Long.toHexString(RANDOM.nextLong());
            card.addProperty("_qc_token", token);
            JsonArray banks = new JsonArray();
            for (JsonElement e : ids(card, "_banks")) {
                JsonObject b = pub(e.getAsJsonObject());
                String no = s(b, "number");
                b.addProperty("number", no.substring(0, 4) + " **** **** " + no.substring(no.length() - 4));
                banks.add(b);
            }
            return list(one(obj("count", banks.size(), "qc_token", token, "bank_list", banks)));
        });
        s.route("/api/v2/ecard/captcha", r -> {
            JsonObject card = card(s, r);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            card.addProperty("_captcha", code);
            return CampusServer.digits(code);
        });
        s.route("/api/v2/ecard/qc", r -> {
            JsonObject u = r.login(), card = card(s, r);
            String captcha = r.need("captcha", "请输入验证码"), pwd = r.need("password", "请输入校园卡密码");
            if (!r.get("qc_token").equals(s(card, "_qc_token"))) throw new Req.Fail("1010", "银行卡信息已过期,请重新进入");
            if (!captcha.equals(s(card, "_captcha"))) throw new Req.Fail("1011", "验证码错误");
            card.remove("_captcha");
            if (!pwd.equals(s(card, "_password"))) throw new Req.Fail("1012", "校园卡密码错误");
            JsonObject bank = null;
            for (JsonElement e : ids(card, "_banks")) if (s(e.getAsJsonObject(), "bank_id").equals(r.get("bank_id"))) bank = e.getAsJsonObject();
            if (bank == null) throw new Req.Fail("1003", "银行卡不存在");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.need("money", "请输入充值金额")).setScale(2, BigDecimal.ROUND_HALF_UP);
            } catch (NumberFormatException e) {
                throw new Req.Fail("1002", "充值金额不正确");
            }
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal("1000")) > 0) throw new Req.Fail("1002", "充值金额须在0.01-1000元之间");
            if (money(bank, "_balance").compareTo(amount) < 0) throw new Req.Fail("1013", "银行卡余额不足");
            bank.addProperty("_balance", money(bank, "_balance").subtract(amount).toPlainString());
            card.addProperty("main_fare", money(card, "main_fare").add(amount).toPlainString());
            long now = System.currentTimeMillis();
            s.insert("card_trades", obj("card_id", s(card, "id"), "amount", amount.toPlainString(), "description",
                    "圈存充值(" + s(bank, "bank_name") + ")", "time", String.valueOf(now), "term_name", "掌上圈存", "flag", "0", "type", "0"));
            String orderNum = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", RANDOM.nextInt(10000));
            s.insert("card_orders", obj("uid", s(u, "id"), "order_num", orderNum, "create_time", CampusServer.now(),
                    "order_type", "1", "pay_num", s(card, "number"), "price", amount.toPlainString(), "pay_type", "3",
                    "status", "3", "remark", "校园卡圈存充值", "pay_time", String.valueOf(now / 1000)));
            return CampusServer.data(obj("order_num", orderNum, "main_fare", money(card, "main_fare").toPlainString()));
        });
        s.route("/api/v2/order/get_ecard_all", r -> {
            JsonObject u = r.login();
            Map<String, JsonObject> months = new LinkedHashMap<>();
            List<JsonObject> orders = s.rows("card_orders", o -> s(o, "uid").equals(s(u, "id")));
            orders.sort((a, b) -> s(b, "create_time").compareTo(s(a, "create_time")));
            for (JsonObject o : orders) {
                String month = s(o, "create_time").substring(0, 7);
                if (!months.containsKey(month)) {
                    months.put(month, obj("month", month, "month_name", month.substring(0, 4) + "年" + Integer.parseInt(month.substring(5)) + "月",
                            "order_list", new JsonArray()));
                }
                months.get(month).getAsJsonArray("order_list").add(pub(o));
            }
            return list(new ArrayList<>(months.values()));
        });
    }

    /** Turns the seeded "_ago_hours" of transactions and orders into times around now. */
    static void seedTimes(CampusServer s) {
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject t : s.rows("card_trades", t -> t.has("_ago_hours"))) {
            t.addProperty("time", String.valueOf(now - (long) (t.get("_ago_hours").getAsDouble() * 3600000L)));
        }
        for (JsonObject o : s.rows("card_orders", o -> o.has("_ago_hours"))) {
            long at = now - (long) (o.get("_ago_hours").getAsDouble() * 3600000L);
            o.addProperty("create_time", f.format(new Date(at)));
            o.addProperty("pay_time", String.valueOf(at / 1000));
        }
    }

    /** The card bound to the user, or null. */
    static JsonObject bound(CampusServer s, JsonObject u) {
        for (JsonObject c : s.rows("cards", c -> s(c, "_uid").equals(s(u, "id")))) return c;
        return null;
    }

    /** The caller's bound card; answers code 1009 when there is none. */
    static JsonObject card(CampusServer s, Req r) {
        JsonObject c = bound(s, r.login());
        if (c == null) throw new Req.Fail("1009", "尚未绑定校园卡");
        return c;
    }

    static BigDecimal money(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** Milliseconds of a "yyyy-M-d" day (plus the offset); the open end when empty. */
    static long day(String text, long plus) {
        if (text.isEmpty()) return plus == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        try {
            return new SimpleDateFormat("yyyy-M-d").parse(text).getTime() + plus;
        } catch (ParseException e) {
            throw new Req.Fail("1002", "日期格式不正确");
        }
    }

    static CampusServer.Raw loginPage(String token, String error) {
        return html("校园卡认证", (error.isEmpty() ? "" : "<p style=\"color:red\">" + esc(error) + "</p>")
                + "<form method=\"get\" action=\"{base}api/v2/ecard/login/submit\"><input type=\"hidden\" name=\"t\" value=\""
                + esc(token) + "\"><p>卡号 <input name=\"number\"></p><p>查询密码 <input name=\"password\" type=\"password\"></p>"
                + "<p><button type=\"submit\">登录</button></p></form>");
    }
}
