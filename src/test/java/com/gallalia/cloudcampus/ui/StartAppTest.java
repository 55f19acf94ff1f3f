/*
 * Runs from the splash to the main window with native graphics, so bitmaps hold real pixels. That
 * lets the splash's shown ad be compared with colours ImageIO reads from the server's files. The
 * test checks that the splash leaves after 3000 ms of looper time and not at 2900 ms, that skip
 * leaves at once, and that the home feed and the update dialog then appear. show prints each
 * screen's visible texts for the start command.
 */
package com.gallalia.cloudcampus.ui;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.gallalia.cloudcampus.AppTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * S1 from the app's start; also README's start command (mvn -B -q test -Dtest=StartAppTest):
 * prints what each screen shows, the texts of its visible views, from the splash to the main
 * window with its home feed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void splashShowsTheFirstAdThenTheMainWindowWithTheHomeFeed() throws Exception {
        StartActivity splash = start(StartActivity.class);
        waitUntil("the ad", () -> splash.mIvAdInfo.getDrawable() instanceof BitmapDrawable);
        // The mask drops alpha and keeps RGB, matching what centre returns.
        int shown = ((BitmapDrawable) splash.mIvAdInfo.getDrawable()).getBitmap().getPixel(160, 235) & 0xFFFFFF;
        assertEquals(centre("ad-1.png"), shown);
        // Differing from the second ad shows that the first ad, specifically, is displayed.
        assertNotEquals(centre("ad-2.png"), shown);
        show("splash (StartActivity)", splash.getWindow().getDecorView());

        // idleFor advances the main looper's clock; the splash's timer counts from about here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        // At 3000 ms in total the splash finishes and asks for the main window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        MainActivity main = next(splash, MainActivity.class);
        waitUntil("the home feed", () -> texts(main.homeFragment.getView()).contains("校园卡系统升级公告"));
        // The update check fires on the main window's start, as MainActivityTest shows.
        waitUntil("the update check", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        show("main window (MainActivity), home tab", main.homeFragment.getView());
        show("bottom bar", main.mBottomBar);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        show("update dialog", update.getWindow().getDecorView());
    }

    @Test
    public void tappingSkipOpensTheMainWindowAtOnce() {
        StartActivity splash = start(StartActivity.class);
        // The skip finishes at once, with no looper time passing.
        splash.mTvJump.performClick();
        assertTrue(splash.isFinishing());
        next(splash, MainActivity.class);
    }

    /** The colour in the middle of a picture the server serves. */
    private static int centre(String file) throws Exception {
        // The same mask as for the shown pixel, so equal colours compare equal.
        return ImageIO.read(new URL(server.baseUrl() + "files/" + file)).getRGB(160, 100) & 0xFFFFFF;
    }

    private static void show(String screen, View root) {
        // Prints to standard output, where the start command shows it.
        System.out.println("=== " + screen + " ===\n" + texts(root));
    }
}
