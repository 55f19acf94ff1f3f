/*
 * Gives Robolectric job tests one CampusServer per test class and helpers that act on the app's
 * screens the way a user would. The server starts once in startServer, and its base URL is
 * published under NetworkModule.BASE_URL_PROPERTY. Before each test, reset reseeds the server so
 * tests never see each other's changes. waitUntil pumps the main looper and polls until a
 * condition holds, and start and next build activities. logIn goes through the real login screen.
 * The view-tree walks (find, texts, withText, tap) read and click only what the view hierarchy
 * holds.
 */
package com.gallalia.cloudcampus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.utils.SpUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import campus.server.CampusServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one campus server stand-in per test class, reseeded before each test,
 * with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static CampusServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CampusServer().start(0);
        // The property is set only after the server runs, so it holds the live URL before any test
        // builds an activity.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later test class in the same JVM does not pick up this class's stopped
        // server.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY);
    }

    @Before
    public void reseed() {
        // Restores the seeded tables, so a row one test deleted or changed is back for the next.
        server.reset();
    }


    /** Runs the main looper (where replies from the io thread arrive) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Thirty seconds of wall-clock time; the deadline is only checked after a failed
        // condition, so a condition that holds on the last pass still returns.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Runs every task already queued on the main looper, so results posted from other
            // threads are delivered before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // one millisecond on the main looper's clock lets a waiting frame (layout, draw) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1));
            try {
                // A real sleep, because the io threads run on real time and need it to make
                // progress between polls.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Mutates the caller's intent so that Robolectric builds this class with the intent's
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // setup() takes the activity through create, start, resume and visible before returning
        // it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that {@code from} asked for last, as the system would, once it has asked. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Peeking leaves the intent queued, so each poll sees it again. If the next queued start
        // is some other class, it is never consumed and the wait times out.
        waitUntil(expected.getSimpleName() + " started from " + from, () -> {
            Intent asked = shadowOf(from).peekNextStartedActivity();
            return asked != null && expected.getName().equals(asked.getComponent().getClassName());
        });
        // Consumes the intent, so a later next() on the same activity sees the start that follows
        // it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in as a user does: the login screen, name and password, the login button. */
    protected static void logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.userpwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Ends only once a non-empty "token" is stored; if one is already stored before the click,
        // it returns at once.
        waitUntil("login", () -> !SpUtils.getInstance().getString("token", "").isEmpty());
    }

    /** A small picture file, as the camera or the album would leave it. */
    protected static File picture(String name, int color) throws Exception {
        // A 40×40 bitmap filled with one colour is written as a PNG into the app's cache
        // directory; a file of the same name is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first view of the type in the tree. */
    protected static View find(View v, Class<?> type) {
        // Depth-first in child order, with the root itself checked first. Unlike withText,
        // visibility is ignored. Returns null when nothing matches.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Every text the visible views of the tree show, in order. */
    protected static String texts(View view) {
        // Each non-empty text is followed by a newline; two visible views showing "A" and "B" give
        // "A\nB\n".
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The first visible text view of the tree whose text holds the given text, or null. */
    protected static TextView withText(View view, String text) {
        // A hidden group hides its whole subtree, so text under it is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A partial match counts: "考研" finds a view showing "考研数学复习经验".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the click goes to the nearest view (itself or above) that takes clicks. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        assertTrue("no \"" + text + "\" shown", view != null);
        // Some ancestor must have a click listener, because the walk upward does not stop at the
        // root.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Opens the main window and taps the home tab's app tile with the name (once the feed shows it). */
    protected static MainActivity tapTile(String name) {
        MainActivity main = start(MainActivity.class);
        // Waits for the tile's text first, because the home feed arrives from the server after the
        // window starts.
        waitUntil("tile " + name, () -> withText(main.getWindow().getDecorView(), name) != null);
        tap(main.getWindow().getDecorView(), name);
        return main;
    }

    private static void collect(View view, StringBuilder out) {
        // Skips hidden views and everything under them, matching withText.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
