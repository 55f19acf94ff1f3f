/*
 * Robolectric tests run the account flows against the test server: login, registration, password
 * reset and change, phone binding, certification, logout and expired sessions. ClockedAppTest
 * supplies a clock that the tests advance so throttled taps go through. The a2 to a7 tests reach
 * each screen as a user would. They then check the stored preferences through SpUtils, the
 * server's user rows, and the next screen started. The remaining tests use refused() to check each
 * form's local input checks, and the server's refusals. Across all of them the password must never
 * be stored in preferences or appear in a request URI.
 */
package com.gallalia.cloudcampus.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallalia.cloudcampus.ClockedAppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.my.ChangePwdActivity;
import com.gallalia.cloudcampus.ui.my.EditUserInfoActivity;
import com.gallalia.cloudcampus.ui.my.SettingActivity;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: log in, register, reset and change the password, bind a phone, certify, log out. */
public class AccountTest extends ClockedAppTest {

    /** Taps a view whose clicks are throttled, letting the throttle's two seconds pass first. */
    private void click(Activity screen, int id) {
        // Three seconds clears the throttle window with room to spare. Without it, a second tap on
        // a throttled view in the same test would be dropped.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String sp(String key) {
        // Missing keys read as an empty string, so an assertion on "" covers both a cleared value
        // and one never set.
        return SpUtils.getInstance().getString(key, "");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    private static void tapTab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(position).performClick();
    }

    /** The main window, logged in, on tab 3 with the user's data loaded. */
    private MainActivity myTab() {
        // Callers log in first if they need to. The wait lasts until the settings entry is shown
        // and the main looper is idle, so the tab's loads have finished before anything is tapped.
        MainActivity main = start(MainActivity.class);
        tapTab(main, 3);
        waitUntil("my tab", () -> withText(main.getWindow().getDecorView(), "设置") != null
                && shadowOf(Looper.getMainLooper()).isIdle());
        return main;
    }

    /** Edit profile, opened from the my tab's edit icon. */
    private EditUserInfoActivity editProfile() {
        MainActivity main = myTab();
        // Waits until the stored username is on screen, which shows the user data has been bound.
        waitUntil("user loaded", () -> withText(main.getWindow().getDecorView(), sp("username")) != null);
        click(main, R.id.iv_editUserInfo);
        return next(main, EditUserInfoActivity.class);
    }

    /** Settings, opened from the my tab's menu. */
    private ActivityController<SettingActivity> settings() {
        MainActivity main = myTab();
        // The settings entry is throttled like the other taps, so the clock is advanced before
        // tapping it.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        tap(main.getWindow().getDecorView(), "设置");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        // Returning the controller lets a caller pause, stop and restart the settings screen.
        return Robolectric.buildActivity(SettingActivity.class, intent).setup();
    }

    private RegisterActivity registerScreen() {
        // Logged out, tab 2 sends the user to the login screen, and the register item is in that
        // screen's toolbar menu.
        MainActivity main = start(MainActivity.class);
        tapTab(main, 2);
        LoginActivity login = next(main, LoginActivity.class);
        login.getToolbar().getMenu().performIdentifierAction(R.id.menu_register_item, 0);
        return next(login, RegisterActivity.class);
    }

    private RegisterActivity startRegister() {
        // The same register screen, reached from a login screen started directly.
        LoginActivity login = start(LoginActivity.class);
        login.getToolbar().getMenu().performIdentifierAction(R.id.menu_register_item, 0);
        return next(login, RegisterActivity.class);
    }

    private ForgetPwdActivity forgetScreen() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forgetPwd).performClick();
        return next(login, ForgetPwdActivity.class);
    }

    /* ===================== the jobs ===================== */

    @Test
    public void a2_registerFromTheLoginMenuCreatesTheAccountAndLogsIn() {
        RegisterActivity register = registerScreen();
        type(register, R.id.username, "13900000009");
        click(register, R.id.getCode);
        waitUntil("countdown", () -> text(register, R.id.getCode).startsWith("已发送"));
        // The countdown may already have ticked once before this check, so either 60 or 59 is
        // accepted.
        assertTrue(text(register, R.id.getCode).matches("已发送\\((60|59)\\)"));
        assertFalse(register.findViewById(R.id.getCode).isEnabled());
        // The server records the last code sent to each phone; the test types that code back in.
        String code = server.lastSmsCode("13900000009");
        type(register, R.id.code, code);
        type(register, R.id.pwd, "secret9");
        click(register, R.id.commit);
        waitUntil("registered", () -> !sp("token").isEmpty());

        // The new account is found by its phone number, and the stored user id must match that
        // row.
        JsonObject user = server.rows("users", u -> "13900000009".equals(u.get("phone").getAsString())).get(0);
        assertEquals(user.get("id").getAsString(), sp("userId"));
        assertEquals(server.tokenOf(sp("userId")), sp("token"));
        assertEquals("", sp("userPwd"));
        assertFalse(server.lastUri("/api/public/registered").contains("secret9"));
        next(register, MainActivity.class);
        // Sixty seconds of looper time runs the countdown out, so the button is re-enabled with
        // its retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(register, R.id.getCode));
        assertTrue(register.findViewById(R.id.getCode).isEnabled());
    }

    @Test
    public void a3_forgottenPasswordSetsTheNewOneAndTheOldFails() {
        ForgetPwdActivity forget = forgetScreen();
        type(forget, R.id.username, "13800000003");
        click(forget, R.id.getCode);
        waitUntil("countdown", () -> text(forget, R.id.getCode).startsWith("已发送"));
        type(forget, R.id.code, server.lastSmsCode("13800000003"));
        type(forget, R.id.pwd, "newpass3");
        click(forget, R.id.commit);
        waitToast("重置成功,请重新登录");
        assertFalse(server.lastUri("/api/public/forget_pwd").contains("newpass3"));
        LoginActivity login = next(forget, LoginActivity.class);

        type(login, R.id.username, "13800000003");
        // User 3's old password is refused once the reset has gone through, and no token is
        // stored.
        type(login, R.id.userpwd, "abcdef");
        login.findViewById(R.id.login).performClick();
        waitToast("用户名或密码错误");
        assertEquals("", sp("token"));
        type(login, R.id.userpwd, "newpass3");
        login.findViewById(R.id.login).performClick();
        waitUntil("logged in", login::isFinishing);
        assertEquals("3", sp("userId"));
    }

    @Test
    public void a4_bindPhoneFromEditProfileShowsTheNewNumber() {
        logIn("13800000004", "123456");
        EditUserInfoActivity edit = editProfile();
        click(edit, R.id.llChangePhone);
        // The request intent is peeked before next() consumes it, so the result can later be
        // delivered against it.
        Intent asked = shadowOf(edit).peekNextStartedActivityForResult().intent;
        BindPhoneActivity bind = next(edit, BindPhoneActivity.class);
        type(bind, R.id.username, "13900000044");
        click(bind, R.id.getCode);
        waitUntil("countdown", () -> text(bind, R.id.getCode).startsWith("已发送"));
        type(bind, R.id.code, server.lastSmsCode("13900000044"));
        click(bind, R.id.commit);
        waitUntil("bound", bind::isFinishing);

        // The bind screen finishes with result code 200 and the new number as an extra.
        assertEquals(200, shadowOf(bind).getResultCode());
        Intent result = shadowOf(bind).getResultIntent();
        assertEquals("13900000044", result.getStringExtra("BindPhoneNun"));
        assertEquals("13900000044", server.find("users", "4").get("phone").getAsString());
        // Delivering the result by hand makes the edit screen show the new number.
        shadowOf(edit).receiveResult(asked, 200, result);
        assertEquals("13900000044", text(edit, R.id.tvPhone));
    }

    @Test
    public void a5_certifyFromSettingsThenTheRowOpensTheCertificationPage() {
        logIn("13800000003", "abcdef");
        // The default is true, so a false read shows the key is stored as false for this
        // uncertified user.
        assertFalse(SpUtils.getInstance().getBoolean("UserAuthOk", true));
        ActivityController<SettingActivity> shown = settings();
        SettingActivity settings = shown.get();
        assertEquals("身份认证", text(settings, R.id.pvIdentityInfo));
        click(settings, R.id.pvIdentityInfo);
        // Pauses and stops settings as if the auth screen covered it; the later restart().resume()
        // makes it refresh the row's label.
        shown.pause().stop();
        UserAuthActivity auth = next(settings, UserAuthActivity.class);
        type(auth, R.id.et_name, "王五");
        type(auth, R.id.et_idcard, "41010120030101567X");
        type(auth, R.id.et_stu_no, "2021002");
        click(auth, R.id.pv_commit);
        waitUntil("certified", auth::isFinishing);

        assertEquals("认证成功", toast());
        assertTrue(SpUtils.getInstance().getBoolean("UserAuthOk", false));
        assertEquals("1", server.find("users", "3").get("is_auth").getAsString());
        // After certification the row's label changes, and the row then opens the certification
        // page instead.
        shown.restart().resume();
        assertEquals("身份信息", text(settings, R.id.pvIdentityInfo));
        click(settings, R.id.pvIdentityInfo);
        WebPageActivity page = next(settings, WebPageActivity.class);
        // The page URL carries the user's current token and id.
        assertEquals(server.baseUrl() + "wap/personal/auth?t=" + server.tokenOf("3") + "&user_id=3",
                page.getIntent().getStringExtra("WebPageUrl"));
    }

    @Test
    public void a6_changePasswordFromEditProfile() {
        logIn("13800000001", "123456");
        EditUserInfoActivity edit = editProfile();
        click(edit, R.id.llChangePwd);
        ChangePwdActivity change = next(edit, ChangePwdActivity.class);
        type(change, R.id.etOldPwd, "123456");
        type(change, R.id.etNewPwd, "654321");
        type(change, R.id.etNewPwdAgaen, "654321");
        click(change, R.id.commit);
        waitUntil("changed", change::isFinishing);

        assertEquals("密码修改成功", toast());
        assertEquals("", sp("userPwd"));
        assertFalse(server.lastUri("/api/personal/update_pwd").contains("654321"));
        // The server now holds the new password.
        assertEquals("654321", server.find("users", "1").get("_password").getAsString());
        // the session that changed it goes on
        assertEquals(server.tokenOf("1"), sp("token"));
    }

    @Test
    public void a7_logOutFromSettings() {
        logIn("13800000001", "123456");
        SettingActivity settings = settings().get();
        click(settings, R.id.pvExitLogin);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Masks the flags so both NEW_TASK and CLEAR_TASK must be set, whatever other flags there
        // are.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertEquals("", sp("userId"));
        assertEquals("", sp("token"));
        // After logout, the my tab sends a new main window to login.
        MainActivity main = start(MainActivity.class);
        tapTab(main, 3);
        next(main, LoginActivity.class);
    }

    @Test
    public void a7_expiredTokenOnATabSendsTheUserToLogin() {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        // Waiting for an idle looper lets the first loads finish while the token is still valid.
        waitUntil("main loaded", () -> shadowOf(Looper.getMainLooper()).isIdle());
        server.expireToken(sp("token"));
        // The my tab's request meets the expired token, which clears the stored login and opens
        // login with CLEAR_TASK.
        tapTab(main, 3);
        waitUntil("login cleared", () -> sp("token").isEmpty());
        assertEquals("", sp("userId"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /* ===================== the rules they rest on ===================== */

    /** Checks a screen's input checks: each tap of the button shows the toast and sends nothing. */
    private void refused(Activity screen, int button, String toast) {
        // Clearing toasts first makes the assertion see only the toast from this tap.
        ShadowToast.reset();
        click(screen, button);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, toast());
    }

    @Test
    public void loginChecksInputAndAWrongPasswordShowsTheErrorAndStoresNothing() {
        LoginActivity login = start(LoginActivity.class);
        refused(login, R.id.login, "用户名不能为空");
        // A username of blanks counts as empty.
        type(login, R.id.username, "   ");
        type(login, R.id.userpwd, "123456");
        refused(login, R.id.login, "用户名不能为空");
        type(login, R.id.username, "13800000001");
        type(login, R.id.userpwd, "  ");
        refused(login, R.id.login, "密码不能为空");

        type(login, R.id.userpwd, "654321");
        login.findViewById(R.id.login).performClick();
        waitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", sp("userId"));
        assertEquals("", sp("token"));
        assertEquals("", sp("userPwd"));
        // The server issued no session for user 1.
        assertNull(server.tokenOf("1"));
    }

    @Test
    public void registerChecksInputBeforeSending() {
        RegisterActivity register = startRegister();
        int users = server.table("users").size();
        // A number starting with 12 fails the phone check, so no code is sent and the button keeps
        // its first label without counting down.
        type(register, R.id.username, "12345678901");
        refused(register, R.id.getCode, "请输入正确的手机号码");
        assertNull(server.lastSmsCode("12345678901"));
        assertEquals("获取验证码", text(register, R.id.getCode));

        type(register, R.id.username, "");
        refused(register, R.id.commit, "手机号码不能为空");
        // Ten digits fail the phone check on commit.
        type(register, R.id.username, "1390000000");
        refused(register, R.id.commit, "请输入正确的手机号码");
        type(register, R.id.username, "13900000009");
        refused(register, R.id.commit, "验证码不能为空");
        type(register, R.id.code, "123456");
        refused(register, R.id.commit, "密码不能为空");
        // None of the refused commits created a user.
        assertEquals(users, server.table("users").size());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongCode() {
        RegisterActivity register = startRegister();
        int users = server.table("users").size();
        type(register, R.id.username, "13800000002");
        click(register, R.id.getCode);
        // A registered phone is refused before any code is sent, and the countdown does not start.
        waitToast("该手机号已注册");
        assertNull(server.lastSmsCode("13800000002"));
        assertEquals("获取验证码", text(register, R.id.getCode));

        type(register, R.id.username, "13900000009");
        click(register, R.id.getCode);
        waitUntil("code sent", () -> server.lastSmsCode("13900000009") != null);
        String code = server.lastSmsCode("13900000009");
        // Picks whichever of 000000 and 111111 differs from the real code, so the code is wrong
        // for sure.
        type(register, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.pwd, "secret9");
        click(register, R.id.commit);
        waitToast("验证码错误");
        assertEquals(users, server.table("users").size());
        assertEquals("", sp("token"));
        assertNull(shadowOf(register).getNextStartedActivity());
        // the refusal leaves the form in place to correct the code
        assertEquals(View.GONE, register.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void forgottenPasswordChecksInputAndRefusesAnUnknownPhoneAndAWrongCode() {
        ForgetPwdActivity forget = forgetScreen();
        // A leading blank makes the number fail the phone check on this screen.
        type(forget, R.id.username, " 13800000003");
        refused(forget, R.id.getCode, "请输入正确的手机号码");
        type(forget, R.id.username, "13900000009");
        click(forget, R.id.getCode);
        // An unknown phone is refused, and no code is sent.
        waitToast("该手机号未注册");
        assertNull(server.lastSmsCode("13900000009"));

        type(forget, R.id.username, "");
        refused(forget, R.id.commit, "手机号码不能为空");
        type(forget, R.id.username, "13800000003");
        refused(forget, R.id.commit, "验证码不能为空");
        type(forget, R.id.code, "123456");
        refused(forget, R.id.commit, "密码不能为空");

        // The same screen then sends a real code to user 3's phone.
        click(forget, R.id.getCode);
        waitUntil("code sent", () -> server.lastSmsCode("13800000003") != null);
        String code = server.lastSmsCode("13800000003");
        type(forget, R.id.code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.pwd, "newpass3");
        click(forget, R.id.commit);
        waitToast("验证码错误");
        // User 3's password is unchanged after the refused reset.
        assertEquals("abcdef", server.find("users", "3").get("_password").getAsString());
        assertNull(shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void bindPhoneChecksInputAndRefusesAWrongCode() {
        logIn("13800000004", "123456");
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        // With an empty phone, both buttons give the same toast.
        refused(bind, R.id.getCode, "请输入手机号码");
        refused(bind, R.id.commit, "请输入手机号码");
        type(bind, R.id.username, "13900000044");
        refused(bind, R.id.commit, "请输入验证码");

        click(bind, R.id.getCode);
        waitUntil("code sent", () -> server.lastSmsCode("13900000044") != null);
        String code = server.lastSmsCode("13900000044");
        type(bind, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.commit);
        waitToast("验证码错误");
        assertFalse(bind.isFinishing());
        // The user's phone is unchanged after the wrong code.
        assertEquals("13800000004", server.find("users", "4").get("phone").getAsString());
    }

    @Test
    public void certificationChecksInputAndRefusesABadIdNumber() {
        logIn("13800000003", "abcdef");
        UserAuthActivity auth = start(UserAuthActivity.class);
        refused(auth, R.id.pv_commit, "姓名不能为空");
        type(auth, R.id.et_name, "王五");
        refused(auth, R.id.pv_commit, "身份证号码不能为空");
        // A ten-character id gets past the empty check, so the next missing field is reported.
        type(auth, R.id.et_idcard, "4101012003");
        refused(auth, R.id.pv_commit, "学工号不能为空");

        type(auth, R.id.et_stu_no, "2021002");
        click(auth, R.id.pv_commit);
        // The id format refusal is awaited rather than read right after the tap; certification
        // stays false locally and on the server.
        waitToast("身份证号格式不正确");
        assertFalse(auth.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("UserAuthOk", false));
        assertEquals("0", server.find("users", "3").get("is_auth").getAsString());
    }

    @Test
    public void changePasswordChecksInputAndTheOldPassword() {
        logIn("13800000001", "123456");
        ChangePwdActivity change = start(ChangePwdActivity.class);
        refused(change, R.id.commit, "旧密码不为空");
        type(change, R.id.etOldPwd, "123456");
        refused(change, R.id.commit, "新密码不为空");
        type(change, R.id.etNewPwd, "654321");
        refused(change, R.id.commit, "再次输入新密码不为空");
        type(change, R.id.etNewPwdAgaen, "654320");
        refused(change, R.id.commit, "两次密码不一致");
        type(change, R.id.etNewPwd, "65432");
        type(change, R.id.etNewPwdAgaen, "65432");
        // Five characters are refused by the length rule, and so, below, are seventeen; six
        // ("654321") is accepted later.
        refused(change, R.id.commit, "密码长度必须大于6位小于16位");
        type(change, R.id.etNewPwd, "12345678901234567");
        type(change, R.id.etNewPwdAgaen, "12345678901234567");
        refused(change, R.id.commit, "密码长度必须大于6位小于16位");

        // The form passes every local check, but the old password is wrong, so the server refuses
        // it and the stored password stays 123456.
        type(change, R.id.etOldPwd, "1234567");
        type(change, R.id.etNewPwd, "654321");
        type(change, R.id.etNewPwdAgaen, "654321");
        click(change, R.id.commit);
        waitToast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals("123456", server.find("users", "1").get("_password").getAsString());
        assertEquals("", sp("userPwd"));
    }

    @Test
    public void anExpiredTokenOnAScreenClearsTheLoginAndOpensLogin() {
        logIn("13800000001", "123456");
        ChangePwdActivity change = start(ChangePwdActivity.class);
        // The token expires after the screen has started, so the failure comes from the commit
        // request itself.
        server.expireToken(sp("token"));
        type(change, R.id.etOldPwd, "123456");
        type(change, R.id.etNewPwd, "654321");
        type(change, R.id.etNewPwdAgaen, "654321");
        click(change, R.id.commit);
        waitUntil("login cleared", () -> sp("token").isEmpty());
        assertEquals("", sp("userId"));
        Intent intent = shadowOf(change).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The refused change left the password as it was.
        assertEquals("123456", server.find("users", "1").get("_password").getAsString());
    }
}
