// Stand-in for the campus server: accounts (login, SMS codes, register, reset and change password, bind phone, certify).
package campus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static campus.server.CampusServer.list;
import static campus.server.CampusServer.obj;
import static campus.server.CampusServer.s;

class AccountApi {

    static void install(CampusServer s) {
        s.route("/api/public/login", r -> {
            String name = r.need("username", "请输入用户名"), pwd = r.need("password", "请输入密码");
            JsonObject u = byLogin(s, name);
            if (u == null || !s(u, "_password").equals(pwd)) throw new Req.Fail("1301", "用户名或密码错误");
            JsonObject view = MyApi.user(s, u, s(u, "id"));
            view.addProperty("token", s.issueToken(s(u, "id")));
            JsonArray a = new JsonArray();
            a.add(view);
            return list(a);
        });
        s.route("/api/public/verify", r -> {
            String phone = phone(r), act = r.need("act", "参数错误");
            boolean known = byPhone(s, phone) != null;
            if ("1".equals(act) && known) throw new Req.Fail("1007", "该手机号已注册");
            if ("2".equals(act) && !known) throw new Req.Fail("1003", "该手机号未注册");
            s.sendSms(phone, act);
            return list(obj("verify", known ? "1" : "0"));
        });
        s.route("/api/public/registered", r -> {
            String phone = phone(r), pwd = password(r, "password"), code = r.need("verify", "请输入验证码");
            if (byPhone(s, phone) != null) throw new Req.Fail("1007", "该手机号已注册");
            s.useSms(phone, "1", code);
            s.insert("users", obj("name", "用户" + phone.substring(7), "phone", phone, "sex", "0",
                    "icon", "{base}files/avatar-default.png", "thumbnail_icon", "{base}files/avatar-default.png",
                    "bj_img", "{base}files/bg-default.png", "thumbnail_bj_img", "{base}files/bg-default.png",
                    "role", "1", "xh", "", "gh", "", "integral", "0", "signature", "", "yxmc", "", "zymc", "",
                    "bjmc", "", "ssbm_mc", "", "sfzh", "", "rxnf", "", "is_auth", "0", "user_level", "v1",
                    "create_time", CampusServer.now(), "_password", pwd));
            return CampusServer.done("注册成功");
        });
        s.route("/api/public/forget_pwd", r -> {
            String phone = phone(r), pwd = password(r, "password"), code = r.need("verify", "请输入验证码");
            JsonObject u = byPhone(s, phone);
            if (u == null) throw new Req.Fail("1003", "该手机号未注册");
            s.useSms(phone, "2", code);
            u.addProperty("_password", pwd);
            s.revokeTokens(s(u, "id"), null);
            return CampusServer.done("密码已重置");
        });
        s.route("/api/public/binding", r -> {
            JsonObject u = r.login();
            String phone = phone(r), code = r.need("verify", "请输入验证码");
            JsonObject other = byPhone(s, phone);
            if (other != null && other != u) throw new Req.Fail("1007", "该手机号已被绑定");
            s.useSms(phone, "1", code);
            u.addProperty("phone", phone);
            return CampusServer.data(obj("phone", phone));
        });
        s.route("/api/v2/personal/auth", r -> {
            JsonObject u = r.login();
            String name = r.need("name", "请输入姓名"), idNo = r.need("id_no", "请输入身份证号"), xgh = r.need("xgh", "请输入学号/工号");
            if (!idNo.matches("\\d{17}[0-9Xx]")) throw new Req.Fail("1002", "身份证号格式不正确");
            JsonObject owner = null;
            for (JsonObject x : s.rows("users", x -> xgh.equals(s(x, "xh")) || xgh.equals(s(x, "gh")))) owner = x;
            if (owner != null && owner != u) throw new Req.Fail("1007", "该学号/工号已被认证");
            String known = s(u, "xh").isEmpty() ? s(u, "gh") : s(u, "xh");
            if (!known.isEmpty() && !known.equals(xgh)) throw new Req.Fail("1002", "学号/工号与账号不符");
            if (!s(u, "_real_name").isEmpty() && !s(u, "_real_name").equals(name)) throw new Req.Fail("1002", "姓名与学籍信息不符");
            u.addProperty("_real_name", name);
            u.addProperty("sfzh", idNo);
            if (known.isEmpty()) u.addProperty("1".equals(s(u, "role")) ? "xh" : "gh", xgh);
            u.addProperty("is_auth", "1");
            return CampusServer.data(obj("is_auth", "1"));
        });
        s.route("/api/personal/update_pwd", r -> {
            JsonObject u = r.login();
            String old = r.need("old_pwd", "请输入原密码"), pwd = password(r, "new_pwd");
            if (!s(u, "_password").equals(old)) throw new Req.Fail("1301", "原密码错误");
            u.addProperty("_password", pwd);
            s.revokeTokens(s(u, "id"), r.get("t"));
            return CampusServer.done("密码修改成功");
        });
    }

    static String phone(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Req.Fail("1002", "请输入正确的手机号码");
        return phone;
    }

    static String password(Req r, String key) {
        String pwd = r.need(key, "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 16) throw new Req.Fail("1002", "密码长度为6-16位");
        return pwd;
    }

    static JsonObject byPhone(CampusServer s, String phone) {
        for (JsonObject u : s.rows("users", u -> phone.equals(s(u, "phone")))) return u;
        return null;
    }

    /** A user by phone, student number, staff number or name. */
    static JsonObject byLogin(CampusServer s, String name) {
        for (JsonObject u : s.rows("users", u -> name.equals(s(u, "phone")) || name.equals(s(u, "xh"))
                || name.equals(s(u, "gh")) || name.equals(s(u, "name")))) return u;
        return null;
    }
}
