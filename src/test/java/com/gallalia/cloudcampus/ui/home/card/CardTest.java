/*
 * Drives the campus-card screens end to end against the test server and checks both the widgets
 * and the server's stored rows. `openCard` and `cardHome` open the card flow, and every test
 * except the web-login one starts from a loaded card home. The shared `server` tables hold the
 * card balance, captcha, bank cards, orders and trades: tests read them to check results and
 * change them to set up cases. `tap` moves the shared `clock` so throttled buttons accept each
 * click. `started` and `next` both take from the same queue of started activities, so the order of
 * these calls matters.
 */
package com.gallalia.cloudcampus.ui.home.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.gallalia.cloudcampus.ClockedAppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The campus card: login, card home, recharge, bank cards, orders, transaction search. */
public class CardTest extends ClockedAppTest {

    /** Opens the card tile's route (11) from the main window, as the home tab's tile does. */
    private static SchoolCardLoginActivity openCard() {
        // The main window is started first so the router has a context to launch from; `next` then
        // takes the card login that the route started.
        MainActivity main = start(MainActivity.class);
        Router.build("11").go(main);
        return next(main, SchoolCardLoginActivity.class);
    }

    /** 张三 (card bound) logs in and opens the card: the card home, loaded. */
    private static CardHomeActivity cardHome() {
        // This account has a card already bound, so the card login finishes on its own and never
        // shows the web form.
        logIn("13800000001", "123456");
        SchoolCardLoginActivity login = openCard();
        // The login screen finishing is the signal that it has handed over to the card home.
        waitUntil("card login", login::isFinishing);
        CardHomeActivity home = next(login, CardHomeActivity.class);
        RecyclerView recent = home.findViewById(R.id.rvNearTransaction);
        // Waiting for both the balance label and a non-empty recent list means callers start from
        // a screen whose two loads have both arrived.
        waitUntil("card home", () -> withText(screen(home), "主账户余额") != null && recent.getAdapter().getItemCount() > 0);
        return home;
    }

    private static View screen(Activity activity) {
        // The decor view is the window's root, so `withText` searches the whole screen, including
        // toolbars and lists.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        // This cast assumes the id names a `TextView`; any other view type throws
        // `ClassCastException`.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is the `RecyclerView`, so the result is the row itself, whose
        // click listener the adapter set. The view must sit inside a `RecyclerView`; otherwise the
        // climb reaches a parent that is not a `View` and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String balance() {
        // Reads card 1's main balance straight from the server table, so assertions see the stored
        // value and not the screen.
        return server.find("cards", "1").get("main_fare").getAsString();
    }

    private static String captcha() {
        // The captcha the server issued for card 1. The pay screen only displays it as an image,
        // so the test reads it here.
        return server.find("cards", "1").get("_captcha").getAsString();
    }

    private static String day(int daysAgo) {
        // Uses local time and subtracts whole days, so `day(0)` is today and `day(7)` is the same
        // date a week back, both as yyyy-MM-dd.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Whether any activity started so far (and not yet taken by next) is of the class. */
    private static boolean started(Activity from, Class<?> cls) {
        boolean found = false;
        // Drains every queued start intent, not just the first. A later `next` on the same
        // activity therefore cannot see anything consumed here.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            found |= cls.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** Taps a throttled view, letting the throttle's two seconds pass first. */
    private void tap(View view) {
        // Three seconds is more than the two-second throttle window, so the click is never
        // swallowed as a repeat of the previous one.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        view.performClick();
    }

    private static void pickDate(int year, int month, int day) {
        // Assumes the date picker is the most recently shown dialog, so callers must tap the start
        // or end field just before this.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based as in `Calendar`, so callers pass `Calendar.MONTH` unchanged.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the pending main-looper work, so the picked date is stored before the next tap
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardLoginWithoutBoundCardGoesThroughTheWebLogin() throws Exception {
        // Account 3 has no bound card, so the login screen falls back to the web login page.
        logIn("13800000003", "abcdef");
        SchoolCardLoginActivity login = openCard();
        WebView web = login.findViewById(R.id.schoolCardLogin);
        // The page URL is set asynchronously, so the test waits until the web view has actually
        // been asked to load something.
        waitUntil("web login", () -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl()) && page.contains("/api/v2/ecard/login?t="));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The loading layer covers the web view until the client's `onPageFinished` fires, which
        // the test calls by hand next.
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_loding).getVisibility());
        client.onPageFinished(web, page);
        assertEquals(View.GONE, login.findViewById(R.id.layout_loding).getVisibility());

        // The user fills the page's form with card number and query password and submits it.
        OkHttpClient http = new OkHttpClient.Builder().followRedirects(false).build();
        String html;
        // Redirects are turned off so the form submission's 3xx response keeps its Location header
        // for the test to read.
        try (Response r = http.newCall(new Request.Builder().url(page).build()).execute()) {
            html = r.body().string();
        }
        // Scrapes the form's action and its hidden `t` token from the HTML, then submits the card
        // number and password as a GET with that token.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        Matcher token = Pattern.compile("name=\"t\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, action.find() && token.find());
        String redirect;
        try (Response r = http.newCall(new Request.Builder().url(action.group(1) + "?t=" + token.group(1)
                + "&number=2021002&password=666666").build()).execute()) {
            redirect = r.header("Location");
        }
        // A true result means the app handled the redirect link itself, and the next assertion
        // shows it loaded that link into the same web view.
        assertTrue("the page's link is loaded by the app", client.shouldOverrideUrlLoading(web, redirect));
        assertEquals(redirect, shadowOf(web).getLastLoadedUrl());
        next(login, CardHomeActivity.class);
        assertTrue(login.isFinishing());
        // Binding succeeded when card 2's `_uid` on the server names account 3.
        assertEquals("3", server.find("cards", "2").get("_uid").getAsString());
    }

    @Test
    public void cardHomeShowsTheCardUserBalanceAndTransactionsRefreshesAndLogsOut() {
        logIn("13800000001", "123456");
        // Changes the name on the server after login, so the card home is expected to show the
        // server's current name rather than the one known at login.
        server.find("users", "1").addProperty("name", "张三丰");
        SchoolCardLoginActivity login = openCard();
        waitUntil("card login", login::isFinishing);
        CardHomeActivity home = next(login, CardHomeActivity.class);
        waitUntil("card user", () -> "张三丰".equals(text(home, R.id.tvUserName)));
        // The label shows the main balance with the subsidy part in brackets: 56.30 in total, of
        // which 20.00 is subsidy.
        waitUntil("balance", () -> text(home, R.id.schoolCard_tv_canUserMoney).equals("主账户余额56.30(含补助20.00)"));
        waitUntil("transactions", () -> withText(screen(home), "第一食堂消费") != null);
        assertNotNull(withText(screen(home), "-12.50"));
        assertNotNull(withText(screen(home), "+50.00"));

        // Raising the stored balance before the pull-to-refresh shows the refresh refetches it;
        // the screen must then read 60.00.
        server.find("cards", "1").addProperty("main_fare", "60.00");
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("refreshed", () -> text(home, R.id.schoolCard_tv_canUserMoney).startsWith("主账户余额60.00"));

        // The exit control is throttled like the other buttons, hence `tap`.
        tap(home.findViewById(R.id.tvExit));
        waitUntil("log out", home::isFinishing);
        // Logging out clears the card's binding on the server, leaving `_uid` empty.
        assertEquals("", server.find("cards", "1").get("_uid").getAsString());
    }

    @Test
    public void rechargeMovesTheAmountFromTheBankCardAndTheCardHomeShowsIt() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_recharge));
        RechargeActivity recharge = next(home, RechargeActivity.class);
        waitUntil("recharge log", () -> withText(screen(recharge), "圈存充值(中国工商银行)") != null);
        // A consumption row must not appear in the recharge log, only the transfer rows.
        assertNull("the log holds recharges only", withText(screen(recharge), "第一食堂消费"));
        // Clicks the whole row, because the list's item listener sits on the row and not on its
        // text.
        row(withText(screen(recharge), "充值50元")).performClick();

        SelPayTypeActivity payType = next(recharge, SelPayTypeActivity.class);
        assertEquals("充值50元", text(payType, R.id.recharge_tv_payAmt));
        tap(payType.findViewById(R.id.pay));

        QuanCunPayActivity pay = next(payType, QuanCunPayActivity.class);
        // The captcha image and the bound bank's name load separately, so the test waits for both
        // before filling in the form.
        waitUntil("captcha and bank card", () -> pay.findViewById(R.id.cardLost_iv_captcha).getVisibility() == View.VISIBLE
                && withText(screen(pay), "中国工商银行") != null);
        assertNotNull(withText(screen(pay), "中国工商银行"));
        ((EditText) pay.findViewById(R.id.et_card_pwd)).setText("888888");
        ((EditText) pay.findViewById(R.id.et_code)).setText(captcha());
        tap(pay.findViewById(R.id.commit));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定圈存50元吗?", shadowOf(confirm).getMessage().toString());
        // The transfer only starts once the confirm dialog's positive button is clicked.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // 56.30 plus the 50 recharged gives 106.30.
        waitUntil("transfer", () -> "106.30".equals(balance()));
        // The first bound bank card must read 950.00 after the 50 has been moved off it.
        assertEquals("950.00", server.find("cards", "1").getAsJsonArray("_banks").get(0).getAsJsonObject()
                .get("_balance").getAsString());
        // Pre-seeded orders, such as the 50.00 one shown on the orders screen, carry `_ago_hours`.
        // Counting only rows without it picks out the order this recharge created.
        assertEquals(1, server.rows("card_orders", o -> "50.00".equals(o.get("price").getAsString())
                && !o.has("_ago_hours")).size());
        // A successful payment opens a new card home; the original one is then expected to show
        // the new balance too.
        next(pay, CardHomeActivity.class);
        waitUntil("card home updated", () -> text(home, R.id.schoolCard_tv_canUserMoney).startsWith("主账户余额106.30"));
    }

    @Test
    public void rechargeRefusesMissingInputsAWrongCaptchaAndAWrongCardPassword() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_recharge));
        RechargeActivity recharge = next(home, RechargeActivity.class);
        waitUntil("amounts", () -> withText(screen(recharge), "充值20元") != null);
        row(withText(screen(recharge), "充值20元")).performClick();
        SelPayTypeActivity payType = next(recharge, SelPayTypeActivity.class);
        tap(payType.findViewById(R.id.pay));
        QuanCunPayActivity pay = next(payType, QuanCunPayActivity.class);
        waitUntil("captcha and bank card", () -> pay.findViewById(R.id.cardLost_iv_captcha).getVisibility() == View.VISIBLE
                && withText(screen(pay), "中国工商银行") != null);
        EditText password = pay.findViewById(R.id.et_card_pwd);
        EditText code = pay.findViewById(R.id.et_code);

        // Checks run in order: an empty password is reported before an empty captcha.
        tap(pay.findViewById(R.id.commit));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        password.setText("888888");
        tap(pay.findViewById(R.id.commit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        String right = captcha();
        // Picks a code that surely differs from the issued one, whatever that is.
        code.setText(right.equals("0000") ? "1111" : "0000");
        tap(pay.findViewById(R.id.commit));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong captcha is reported by toast only; the full-screen error layer stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.layout_error).getVisibility());
        assertEquals("56.30", balance());

        code.setText(right);
        password.setText("123456");
        tap(pay.findViewById(R.id.commit));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A submit with the right captcha uses it up on the server even though the password is
        // wrong.
        waitUntil("captcha used", () -> !server.find("cards", "1").has("_captcha"));
        waitUntil("refused", () -> "校园卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("56.30", balance());
        // No card home was started, so the failed payment stayed on the pay screen.
        assertFalse(started(pay, CardHomeActivity.class));

        // With no bank card bound any more, the screen still asks for a captcha and refuses to pay.
        server.find("cards", "1").add("_banks", new JsonArray());
        // The pay-type screen is still alive, so tapping its button again opens a fresh pay screen
        // that loads the empty bank list.
        tap(payType.findViewById(R.id.pay));
        QuanCunPayActivity bankless = next(payType, QuanCunPayActivity.class);
        // With no bank name to wait for, the loaded captcha drawable is the sign that loading is
        // done.
        waitUntil("captcha", () -> ((ImageView) bankless.findViewById(R.id.cardLost_iv_captcha)).getDrawable() != null);
        tap(bankless.findViewById(R.id.commit));
        assertEquals("未获取到银行卡信息,亲稍后重试...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCardsListTheBoundBankCards() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_bandCard));
        BankCardActivity banks = next(home, BankCardActivity.class);
        waitUntil("bank cards", () -> withText(screen(banks), "中国建设银行") != null);
        assertNotNull(withText(screen(banks), "中国工商银行"));
        // Bank card numbers are shown masked, keeping only the first and last four digits.
        assertNotNull(withText(screen(banks), "6222 **** **** 5678"));
        tap(banks.findViewById(R.id.tv_add_card));
        assertEquals("暂未开放敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersAreGroupedByMonthAndOpenTheirDetails() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_orderList));
        MyOrderActivity orders = next(home, MyOrderActivity.class);
        ExpandableListView list = orders.findViewById(R.id.cardOrder_elv_all);
        // The two groups are months, one per month that has orders.
        waitUntil("orders", () -> list.getExpandableListAdapter().getGroupCount() == 2);
        // An order placed 52 hours ago decides one month label. The format uses an unpadded month,
        // so month 3 shows as 3, not 03.
        Date at = new Date(System.currentTimeMillis() - 52 * 3600000L);
        String month = new SimpleDateFormat("yyyy年M月").format(at);
        waitUntil("months", () -> withText(list, month) != null);

        list.expandGroup(0);
        waitUntil("month's orders", () -> withText(list, "订单ID:202510010930000001") != null);
        View order = withText(list, "订单ID:202510010930000001");
        // `ExpandableListView` is itself a `ListView`, so the climb skips it and stops at the
        // inner per-month list that holds the order row.
        while (!(order.getParent() instanceof ListView) || order.getParent() instanceof ExpandableListView) {
            order = (View) order.getParent();
        }
        ListView monthOrders = (ListView) order.getParent();
        // Clicking through the inner list runs its item listener with the row's own position.
        monthOrders.performItemClick(order, monthOrders.getPositionForView(order), 0);

        OrderInfoDetailsActivity details = next(orders, OrderInfoDetailsActivity.class);
        assertEquals("充值50.00元", text(details, R.id.orderInfoDetails_tv_money));
        assertEquals("202510010930000001", text(details, R.id.orderInfoDetails_tv_orderNo));
        assertEquals("圈存", text(details, R.id.orderInfoDetails_tv_channel));
        assertEquals("充值完成", text(details, R.id.orderInfoDetails_tv_paySta));
    }

    @Test
    public void transactionSearchShowsTheLastWeek() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_details));
        SearchRechargeLogActivity search = next(home, SearchRechargeLogActivity.class);
        tap(search.findViewById(R.id.week));
        SearchRechargeInfoActivity found = next(search, SearchRechargeInfoActivity.class);
        // The week search's title runs from seven days ago to today, joined by 至.
        assertEquals(day(7) + "至" + day(0), found.getTitleView().getText().toString());
        RecyclerView rows = found.findViewById(R.id.recyclerView);
        // Four trades fall within the week.
        waitUntil("rows", () -> rows.getAdapter().getItemCount() == 4);
        waitUntil("shown", () -> withText(rows, "第二食堂消费") != null);
        // The entry from ten days ago falls outside the seven-day range.
        assertNull("ten days ago is out", withText(rows, "补助发放"));
    }

    @Test
    public void transactionSearchChecksThePickedDates() {
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_details));
        SearchRechargeLogActivity search = next(home, SearchRechargeLogActivity.class);
        tap(search.findViewById(R.id.search));
        // Validation runs in order: missing start, then missing end, then start after end. Each
        // failure shows a toast and opens nothing.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Calendar today = Calendar.getInstance();
        tap(search.findViewById(R.id.startTime));
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        tap(search.findViewById(R.id.search));
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -3);
        tap(search.findViewById(R.id.endTime));
        pickDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        tap(search.findViewById(R.id.search));
        assertEquals("起始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
        // Confirms the reversed range never reached the results screen.
        assertFalse(started(search, SearchRechargeInfoActivity.class));

        // Start and end swapped: three days ago until today holds the two latest days' rows and more.
        tap(search.findViewById(R.id.startTime));
        pickDate(before.get(Calendar.YEAR), before.get(Calendar.MONTH), before.get(Calendar.DAY_OF_MONTH));
        tap(search.findViewById(R.id.endTime));
        pickDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        tap(search.findViewById(R.id.search));
        SearchRechargeInfoActivity found = next(search, SearchRechargeInfoActivity.class);
        // The title's start date uses unpadded numbers and a one-based month, so `Calendar` month
        // index 2 prints as 3.
        String start = before.get(Calendar.YEAR) + "-" + (before.get(Calendar.MONTH) + 1) + "-" + before.get(Calendar.DAY_OF_MONTH);
        assertTrue(found.getTitleView().getText().toString().startsWith(start + "至"));
        RecyclerView rows = found.findViewById(R.id.recyclerView);
        waitUntil("rows", () -> rows.getAdapter().getItemCount() > 0);
        // A trade 100 hours old is older than the three-day range, so it is left out.
        assertNull("100 hours ago is out", withText(rows, "第二食堂消费"));
    }

    @Test
    public void transactionSearchPagesFifteenRowsAtATime() {
        long now = System.currentTimeMillis();
        // Adds 20 trades a minute apart, all inside the last week, so the search has more rows
        // than one page holds.
        for (int i = 1; i <= 20; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(100 + i));
            t.addProperty("card_id", "1");
            t.addProperty("amount", "1.00");
            t.addProperty("description", "自动售货机" + i);
            t.addProperty("time", String.valueOf(now - i * 60000L));
            t.addProperty("flag", "1");
            t.addProperty("type", "1");
            server.table("card_trades").add(t);
        }
        CardHomeActivity home = cardHome();
        tap(home.findViewById(R.id.cardHomeFrg_ll_details));
        SearchRechargeLogActivity search = next(home, SearchRechargeLogActivity.class);
        tap(search.findViewById(R.id.week));
        SearchRechargeInfoActivity found = next(search, SearchRechargeInfoActivity.class);
        RecyclerView rows = found.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = found.findViewById(R.id.refreshLayout);
        // The first page holds 15 rows.
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 15);
        assertTrue(refresh.autoLoadMore());
        // The second page brings the rest: the 20 added trades plus the 4 already in the week make
        // 24, so 9 more.
        waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 24);
        int[] answers = {0};
        // Registered only after page 2 so that it counts just the third load. That load adds
        // nothing but still notifies the adapter once.
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        assertTrue(refresh.autoLoadMore());
        waitUntil("page 3", () -> answers[0] == 1);
        assertEquals(24, rows.getAdapter().getItemCount());
        // After an empty page the layout reports no more data and refuses another load-more.
        assertFalse("no more pages", refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        // A refresh starts again from page 1 and replaces the 24 rows with 15.
        waitUntil("page 1 again", () -> rows.getAdapter().getItemCount() == 15);
    }
}
