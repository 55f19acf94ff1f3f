/*
 * Sends real requests through the app's ApiService to a local JDK HttpServer, which answers every
 * path with the JSON envelope held in body. The tests then check what SchedulerUtils' transformers
 * and ProgressSubscriber deliver to a recording MvpView. Each view callback and each onNext
 * override appends a tagged string to calls, so a test asserts the exact order of loading, hide,
 * next, error and toast events. setUp points the app at the server through the cloudcampus.baseUrl
 * property and stores a token. awaitResult pumps the main looper until a final event appears. The
 * last test stops the server and removes the network to get the offline error.
 */
package com.gallalia.cloudcampus.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.base.ProgressSubscriber;
import com.gallalia.cloudcampus.entity.AdInfoEntity;
import com.gallalia.cloudcampus.entity.ScheduleWeeksEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.utils.api.RequestParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Envelopes served over HTTP to the app's own ApiService, unwrapped by SchedulerUtils and
 * delivered by ProgressSubscriber to a view.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerUtilsTest {

    /**
     * Bound to port 0 in every test, so the system picks a free port; setUp publishes that port
     * through the system property.
     */
    private HttpServer server;
    /**
     * The envelope the next response returns. It is volatile because the test thread writes it and
     * the server's handler thread reads it.
     */
    private volatile String body;
    /**
     * The raw query string of the latest request, kept so a test can see which parameters the app
     * added to the URL.
     */
    private volatile String lastQuery;
    /**
     * Synchronized because callbacks may append from other threads while awaitResult walks the
     * list under the list's own lock.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The thread onNext ran on, compared with the main looper's thread in the first test.
     */
    private Thread nextThread;

    /**
     * Records each callback as a prefixed string instead of showing anything. The prefixes
     * "loading:", "hide", "error:" and "toast:" are what awaitResult and the assertions match on.
     */
    private final MvpView view = new MvpView() {
        @Override
        public void showToast(String msg) {
            calls.add("toast:" + msg);
        }

        @Override
        public void showError(String message) {
            calls.add("error:" + message);
        }

        @Override
        public void showEmpty() {
            calls.add("empty");
        }

        @Override
        public void showLoading(String message) {
            calls.add("loading:" + message);
        }

        @Override
        public void hideAll() {
            calls.add("hide");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" answers every path, so whichever ApiService endpoint is called gets
        // the same body.
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            byte[] bytes = body.getBytes(Charset.forName("UTF-8"));
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the UTF-8 byte count, not the character count. The Chinese
            // messages take three bytes per character, so using the character count would cut the
            // body short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        System.setProperty("cloudcampus.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Stored before any request so RequestParams puts this token in parameter t, which the
        // first test finds in the query.
        SpUtils.getInstance().put("token", "tok-7");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so that nothing after this test resolves against the stopped server's port.
        System.clearProperty("cloudcampus.baseUrl");
    }

    private ApiService api() {
        return BaseApplication.getAppComponent().apiService();
    }

    /**
     * Waits up to 10 seconds. Each pass runs the queued main-looper tasks, then looks for a final
     * entry: next, error or toast. "loading" and "hide" come before the result, so they do not end
     * the wait. On timeout it simply returns, and the following assertEquals fails, showing what
     * calls held.
     */
    private void awaitResult() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Iterating a synchronizedList by hand must hold the list's lock; otherwise a
            // concurrent add could throw ConcurrentModificationException.
            synchronized (calls) {
                for (String call : calls) {
                    if (call.startsWith("next") || call.startsWith("error") || call.startsWith("toast")) {
                        return;
                    }
                }
            }
            // A short sleep gives the HTTP and background threads time to post their results
            // before the looper is idled again.
            Thread.sleep(10);
        }
    }

    @Test
    public void goodListEnvelopeGivesItsListToOnNextOnTheMainThread() throws Exception {
        // A list envelope: code "200", with data.list holding two ad rows.
        body = "{\"code\":\"200\",\"msg\":\"ok\",\"status\":\"1\",\"time\":\"1\",\"data\":{\"list\":"
                + "[{\"id\":\"3\",\"src\":\"http://img/a.png\"},{\"id\":\"4\",\"src\":\"http://img/b.png\"}]}}";
        api().getAds(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<List<AdInfoEntity>>handleListResult())
                .subscribeWith(new ProgressSubscriber<List<AdInfoEntity>>(view, "正在加载") {
                    @Override
                    public void onNext(List<AdInfoEntity> result) {
                        super.onNext(result);
                        nextThread = Thread.currentThread();
                        calls.add("next:" + result.get(0).src + "," + result.get(1).src);
                    }
                });
        awaitResult();
        // The progress message is shown on subscribe and hidden before the result, then onNext
        // receives both rows in their JSON order. The second assertion shows delivery happened on
        // the main looper's thread.
        assertEquals(Arrays.asList("loading:正在加载", "hide", "next:http://img/a.png,http://img/b.png"), calls);
        assertEquals(Looper.getMainLooper().getThread(), nextThread);
        // The query must carry the stored token as t and a sign, showing that buildDefaultParams'
        // values reached the URL.
        assertTrue(lastQuery.contains("t=tok-7"));
        assertTrue(lastQuery.contains("sign="));
    }

    @Test
    public void errorEnvelopeReachesShowErrorWithItsCode() throws Exception {
        body = "{\"code\":\"1005\",\"msg\":\"参数错误\",\"status\":\"0\",\"time\":\"1\",\"data\":null}";
        subscribeToAds();
        awaitResult();
        // There is no loading entry because this subscriber was built without a message. The error
        // envelope reaches showError as its code "1005", not as its msg text.
        assertEquals(Arrays.asList("hide", "error:1005"), calls);
    }

    @Test
    public void entityEnvelopeGivesItsDataToOnNext() throws Exception {
        // Entity envelope: data is the object itself (times and list), not wrapped in data.list as
        // the list envelopes are.
        body = "{\"code\":\"200\",\"msg\":\"ok\",\"status\":\"1\",\"time\":\"1\",\"data\":"
                + "{\"times\":[\"08:00\"],\"list\":[{\"week_string\":\"第3周\",\"is_current_week\":true}]}}";
        api().getScheduleWeeks(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<ScheduleWeeksEntity>handleEntityResult())
                .subscribeWith(new ProgressSubscriber<ScheduleWeeksEntity>(view) {
                    @Override
                    public void onNext(ScheduleWeeksEntity weeks) {
                        super.onNext(weeks);
                        calls.add("next:" + weeks.times.get(0) + "," + weeks.list.get(0).week_string);
                    }
                });
        awaitResult();
        assertEquals(Arrays.asList("hide", "next:08:00,第3周"), calls);
    }

    @Test
    public void noDataEnvelopeStillReportsSuccess() throws Exception {
        body = "{\"code\":\"200\",\"msg\":\"认证成功\",\"status\":\"1\",\"time\":\"1\",\"data\":null}";
        // Here handleNoDataResult is composed before applySchedulers, the reverse of the first
        // test's order. onNext must still fire even though data is null.
        api().authPersonal(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<Object>handleNoDataResult())
                .compose(SchedulerUtils.applySchedulers())
                .subscribeWith(new ProgressSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        calls.add("next");
                    }
                });
        awaitResult();
        assertEquals(Arrays.asList("hide", "next"), calls);
    }

    @Test
    public void loginAcceptsItsOwnSuccessCode() throws Exception {
        // The code is "1300", not "200". handleResultWithCode("1300") is told to treat exactly
        // this code as success, so the user list still reaches onNext.
        body = "{\"code\":\"1300\",\"msg\":\"登录成功\",\"status\":\"1\",\"time\":\"1\",\"data\":{\"list\":"
                + "[{\"id\":\"u1\",\"name\":\"张三\",\"token\":\"tok-new\"}]}}";
        subscribeToLogin();
        awaitResult();
        assertEquals(Arrays.asList("hide", "next:u1,tok-new"), calls);
    }

    @Test
    public void dialogShowsWhileTheRequestRunsAndARefusalOnlyToasts() throws Exception {
        body = "{\"code\":\"1005\",\"msg\":\"参数错误\",\"status\":\"0\",\"time\":\"1\",\"data\":null}";
        // The subscriber needs a real activity to show its ProgressDialog, so a minimal one is
        // built and brought through its lifecycle.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        api().getAds(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<AdInfoEntity>>handleListResult())
                .compose(SchedulerUtils.<List<AdInfoEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<AdInfoEntity>>(view, activity, "请稍等..."));
        // Read right after subscribing, before the looper is pumped, so the dialog is shown while
        // the request is still in flight.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        awaitResult();
        assertFalse(dialog.isShowing());
        // With an activity, the refusal goes to showToast with the envelope's message instead of
        // showError with its code, and the dialog is closed.
        assertEquals(Arrays.asList("hide", "toast:参数错误"), calls);
    }

    @Test
    public void failureWithoutNetworkReportsTheNetworkCode() throws Exception {
        // Stopping the server and clearing the active network make the request fail with no
        // network available. The expected result is the code "EAPP_100" rather than the envelope
        // path.
        server.stop(0);
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        subscribeToAds();
        awaitResult();
        assertEquals(Arrays.asList("hide", "error:EAPP_100"), calls);
    }

    private void subscribeToAds() {
        api().getAds(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.<List<AdInfoEntity>>handleListResult())
                .compose(SchedulerUtils.<List<AdInfoEntity>>applySchedulers())
                .subscribeWith(new ProgressSubscriber<List<AdInfoEntity>>(view) {
                    @Override
                    public void onNext(List<AdInfoEntity> result) {
                        super.onNext(result);
                        // Records only the list size, because the tests using this helper expect
                        // error or toast entries and no next at all.
                        calls.add("next:" + result.size());
                    }
                });
    }

    private void subscribeToLogin() {
        api().login(RequestParams.buildDefaultParams())
                .compose(SchedulerUtils.applySchedulers())
                .compose(SchedulerUtils.<List<UserEntity>>handleResultWithCode("1300"))
                .subscribeWith(new ProgressSubscriber<List<UserEntity>>(view) {
                    @Override
                    public void onNext(List<UserEntity> users) {
                        super.onNext(users);
                        calls.add("next:" + users.get(0).id + "," + users.get(0).token);
                    }
                });
    }
}
