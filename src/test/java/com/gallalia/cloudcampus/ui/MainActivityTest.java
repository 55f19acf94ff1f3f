/*
 * Robolectric tests drive MainActivity against the shared test server and its JSON tables
 * inherited from AppTest. They cover tab switching when logged out and when logged in, the unread
 * badge drawn on the bottom bar, exiting on a second back press, and the version check that either
 * offers an update dialog or stays silent. Each test starts the activity and acts through views or
 * key events. It then polls with waitUntil, or steps the main looper itself, until the
 * asynchronous answer shows. CheckedMainActivity records the version answer, so the equal-version
 * case has something to wait on when no dialog appears.
 */
package com.gallalia.cloudcampus.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.entity.ApkInfoEntity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCanvas.TextHistoryEvent;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2 the main window (tabs, events, back twice) and S3 the update check and download. */
public class MainActivityTest extends AppTest {

    // S2 logged out, A1 login
    @Test
    public void loggedOutTheLoginTabsOpenLoginAndLoggingInReloadsTheTabs() {
        MainActivity main = start(MainActivity.class);
        // While logged out, tapping tab 1 leaves the pager on item 0 and starts the login screen
        // instead of switching.
        main.mBottomBar.getChildAt(1).performClick();
        assertEquals(0, main.mVpPage.getCurrentItem());
        next(main, LoginActivity.class);

        // Before login the my tab must not show the user's name; the same text is awaited at the
        // end of the test once the login event has reloaded the tab.
        assertFalse(texts(main.myInfoFragment.getView()).contains("张三"));
        logIn("13800000001", "123456");
        SpUtils sp = SpUtils.getInstance();
        assertEquals("1", sp.getString("userId", ""));
        assertEquals(server.tokenOf("1"), sp.getString("token", ""));
        assertEquals("张三", sp.getString("username", ""));
        assertEquals("2021001", sp.getString("UserXh", ""));
        // the password is kept neither on the device nor in the request's address
        assertEquals("", sp.getString("userPwd", ""));
        assertFalse(server.lastUri("/api/public/login").contains("123456"));
        // Level, head picture and background image are stored from the login answer; only their
        // presence is checked, not their values.
        assertFalse(sp.getString("UserInfoLevel", "").isEmpty());
        assertFalse(sp.getString("UserInfoHeadPic", "").isEmpty());
        assertFalse(sp.getString("UserInfoBjImage", "").isEmpty());
        assertTrue(sp.getBoolean("UserAuthOk", false));
        // "LoginOkRefreshPage" reloads the tabs of the main window already open.
        waitUntil("the my tab reloaded", () -> texts(main.myInfoFragment.getView()).contains("张三"));
    }

    // S2 logged in
    @Test
    public void loggedInTheTabsSwitchAndTheMessageTabShowsTheUnreadBadge() {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        // Drops whatever start() launched, so the assertNull below checks only what the tab clicks
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.mBottomBar.getChildAt(1).performClick();
        assertEquals(1, main.mVpPage.getCurrentItem());
        main.mBottomBar.getChildAt(3).performClick();
        assertEquals(3, main.mVpPage.getCurrentItem());
        // Logged in, tabs 1 and 3 just switch pages and start no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.mBottomBar.getChildAt(2).performClick();
        // The badge can only be drawn once the messages have loaded, so this waits for an unread
        // count above zero.
        waitUntil("the messages", () -> main.careAboutFragment.countUnread() > 0);
        // An offscreen bitmap canvas lets ShadowCanvas record each drawText call the bar makes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(main.mBottomBar.getWidth(), main.mBottomBar.getHeight(), Bitmap.Config.ARGB_8888));
        main.mBottomBar.draw(canvas);
        // the tabs' own labels first, then the badge
        ShadowCanvas drawn = shadowOf(canvas);
        // Four tab labels plus the badge make 5 text draws, so the badge is event index 4.
        assertEquals(5, drawn.getTextHistoryCount());
        TextHistoryEvent badge = drawn.getDrawnTextEvent(4);
        assertEquals(String.valueOf(main.careAboutFragment.countUnread()), badge.text);
        View tab2 = main.mBottomBar.getChildAt(2);
        // The badge's x position must fall inside tab 2's left and right edges, which places it on
        // the message tab.
        assertTrue(badge.x > tab2.getLeft() && badge.x < tab2.getRight());
    }

    // S2 back
    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // The first press shows the hint toast and opens the two-second window.
        back(main);
        assertEquals("再按一次退出工商微校", ShadowToast.getTextOfLatestToast());
        // Real time passes beyond the window, so the next press counts as a first press again.
        Thread.sleep(2100);
        back(main);
        assertFalse(main.isFinishing());
        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    // S3
    @Test
    public void aHigherVersionOffersTheUpdateWhoseDownloadFailsTheInstallCheck() throws Exception {
        // Granting storage access and package installs lets the download run without any
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity main = start(MainActivity.class);
        // With the version table as seeded, the startup check offers an update.
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:1.1.0", shadowOf(dialog).getTitle().toString());
        assertEquals("更新内容:\n1. 新增校园卡圈存充值\n2. 优化兴趣圈浏览体验\n3. 修复已知问题", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Accepting starts the download, which reports progress in notification 102.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> progress = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time, reading notification 102 after each task so
        // that no intermediate progress text is missed. When the looper is idle it sleeps 10 ms,
        // letting background work post more tasks. The ten-second deadline ends a hung download.
        while (!"下载新版本失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                Thread.sleep(10);
                continue;
            }
            looper.runOneTask();
            Notification shown = shadowOf(notifications).getNotification(102);
            if (shown != null) {
                progress.add(shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            }
        }
        // The last progress text is the 100% one, so the file was fully downloaded before the
        // failure toast.
        assertEquals("已完成100%", progress.get(progress.size() - 1));
        // The progress notification is removed once the download ends.
        assertNull(shadowOf(notifications).getNotification(102));
        File apk = new File(AppConstants.PathConstants.APK_DIR, "cloudCampus.apk");
        // The saved file must be byte-for-byte as long as the server's download, fetched again
        // directly.
        assertEquals(download().length, apk.length());
        // The install check fails, so no installer screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // S3
    @Test
    public void anEqualVersionOffersNoUpdate() {
        // Setting the version row's code to 1 makes the offered version equal to the app's.
        server.table("version").get(0).getAsJsonObject().addProperty("code", 1);
        CheckedMainActivity main = start(CheckedMainActivity.class);
        // No dialog is expected, so the test waits for the recorded answer instead.
        waitUntil("the version answer", () -> main.checked != null);
        assertEquals(1, main.checked.code);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The main window, noting the version answer that reached it. */
    public static class CheckedMainActivity extends MainActivity {
        ApkInfoEntity checked;

        /**
         * Records the answer, then delegates so the real handling still runs.
         */
        @Override
        public void onVersionChecked(ApkInfoEntity apkInfoEntity) {
            checked = apkInfoEntity;
            super.onVersionChecked(apkInfoEntity);
        }
    }

    /**
     * Downloads the same endpoint outside the app to get the expected length.
     */
    private static byte[] download() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "api/version/down").openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Only an ACTION_DOWN event is sent; it is enough to trigger the back handling the tests rely
     * on.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
