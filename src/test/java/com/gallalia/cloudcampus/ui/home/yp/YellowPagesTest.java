/*
 * Exercises two directory screens, the campus yellow pages (route "7") and nearby merchants (route
 * "6"), both opened by routing from the main window. The tests filter by group or type, search by
 * keyword and toggle favourites, and check the call flow when the CALL_PHONE permission is granted
 * and when it is refused. The class extends ClockedAppTest, whose clock lets type skip the keyword
 * debounce without real waiting. row climbs from a text to its list item so the item's buttons can
 * be clicked. collected reads an entry's "_collect" array on the server to see whether user "1"
 * marked it.
 */
package com.gallalia.cloudcampus.ui.home.yp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chenenyu.router.Router;
import com.gallalia.cloudcampus.ClockedAppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campus yellow pages (route 7) and nearby merchants (route 6). */
public class YellowPagesTest extends ClockedAppTest {

    /** Opens a tile's route from the main window, as the home tab's tile does. */
    private static <T extends Activity> T open(String route, Class<T> screen) {
        MainActivity main = start(MainActivity.class);
        Router.build(route).go(main);
        return next(main, screen);
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView. The walk stops at the RecyclerView's direct
        // child, which is the row item.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types a keyword and lets the half-second debounce pass. */
    private void type(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.keyword)).setText(keyword);
        // Advancing 600 ms passes the half-second debounce, so the search runs once without the
        // test sleeping.
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS);
    }

    private static boolean collected(String table, String id) {
        // User "1" is the one every test here logs in as. An entry with no "_collect" key has no
        // favourites at all.
        return server.find(table, id).has("_collect")
                && server.find(table, id).getAsJsonArray("_collect").contains(new JsonPrimitive("1"));
    }

    private static SchoolYpActivity campusYellowPages() {
        logIn("13800000001", "123456");
        SchoolYpActivity yp = open("7", SchoolYpActivity.class);
        RecyclerView list = yp.findViewById(R.id.recyclerView);
        // Seven entries and a known first row must be bound before any test filters or taps.
        waitUntil("entries", () -> list.getAdapter().getItemCount() == 7 && withText(list, "校长办公室") != null);
        return yp;
    }

    @Test
    public void campusYellowPagesFilterByGroupToggleAFavouriteAndCall() {
        SchoolYpActivity yp = campusYellowPages();
        RecyclerView list = yp.findViewById(R.id.recyclerView);

        yp.findViewById(R.id.yp_search).performClick();
        // The group picker is a PopupWindow, found through the application's shadow. The test
        // waits until the group names loaded from the server are inside it.
        waitUntil("groups", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "教学单位") != null);
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String names = texts(groups.getContentView());
        // The picker starts with the "全部" choice, followed by the groups.
        assertTrue(names, names.startsWith("全部\n行政部门\n"));
        row(withText(groups.getContentView(), "教学单位")).performClick();
        // Picking a group closes the popup, and the list reloads with that group's two entries.
        assertFalse(groups.isShowing());
        waitUntil("group's entries", () -> list.getAdapter().getItemCount() == 2 && withText(list, "外国语学院") != null);
        // The chosen group's name replaces the picker button's label.
        assertEquals("教学单位", ((android.widget.TextView) yp.findViewById(R.id.yp_search)).getText().toString());

        View entry = row(withText(list, "信息工程学院"));
        entry.findViewById(R.id.iv_flag).performClick();
        waitUntil("favourite", () -> collected("yp", "4"));
        waitUntil("toast", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // With the permission already granted, the call button goes straight to a confirmation
        // dialog that names the number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row(withText(list, "信息工程学院")).findViewById(R.id.iv_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定拨打0371-60000004电话吗?", shadowOf(confirm).getMessage().toString());
        // Confirming starts an ACTION_CALL intent whose data is a tel: URI of that entry's number.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(yp).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0371-60000004", call.getDataString());
    }

    @Test
    public void aKeywordNarrowsTheCampusYellowPages() {
        SchoolYpActivity yp = campusYellowPages();
        RecyclerView list = yp.findViewById(R.id.recyclerView);
        // The keyword matches two entries and drops the rest.
        type(yp, "学院");
        waitUntil("narrowed", () -> list.getAdapter().getItemCount() == 2);
        waitUntil("shown", () -> withText(list, "外国语学院") != null);
        assertNull(withText(list, "校长办公室"));
    }

    @Test
    public void theFavouritesSwitchShowsOnlyFavourites() {
        SchoolYpActivity yp = campusYellowPages();
        RecyclerView list = yp.findViewById(R.id.recyclerView);
        // The switch toggles between favourites only, here one seeded entry, and all seven
        // entries.
        yp.findViewById(R.id.selCollection).performClick();
        waitUntil("favourites", () -> list.getAdapter().getItemCount() == 1 && withText(list, "教务处") != null);
        yp.findViewById(R.id.selCollection).performClick();
        waitUntil("all again", () -> list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aRefusedCallPermissionShowsTheToastAndDialsNothing() {
        SchoolYpActivity yp = campusYellowPages();
        RecyclerView list = yp.findViewById(R.id.recyclerView);
        // Without a grant, tapping call asks for CALL_PHONE first.
        row(withText(list, "校长办公室")).findViewById(R.id.iv_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(yp).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // The denial is fed straight into the activity's result callback, using the request code
        // of the request just made.
        yp.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请打开所需要的权限", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // After the denial, either no dialog was shown or the latest one is not a call
        // confirmation.
        assertTrue("no call to confirm", dialog == null || !shadowOf(dialog).getMessage().toString().contains("拨打"));
        // Drains every intent the screen started and asserts that none of them is a call.
        for (Intent i; (i = shadowOf(yp).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CALL.equals(i.getAction()));
        }
    }

    @Test
    public void nearbyMerchantsFilterByTypeAndToggleAFavourite() {
        logIn("13800000001", "123456");
        NearYpActivity near = open("6", NearYpActivity.class);
        RecyclerView list = near.findViewById(R.id.tv_nearyp_info);
        View types = near.findViewById(R.id.mv_nearyp_type);
        waitUntil("merchants", () -> list.getAdapter().getItemCount() == 5 && withText(list, "老王面馆") != null);
        waitUntil("types", () -> withText(types, "生活服务") != null);
        String typeNames = texts(types);
        // Exactly three types, in this order, each followed by a newline.
        assertTrue(typeNames, typeNames.equals("餐饮美食\n生活服务\n休闲娱乐\n"));

        tap(types, "生活服务");
        // Choosing a type reloads the list with that type's two merchants. Each row shows the
        // merchant's phone as a labelled line.
        waitUntil("type's merchants", () -> list.getAdapter().getItemCount() == 2 && withText(list, "快印打印店") != null);
        assertNotNull(withText(list, "校园快递站"));
        assertNotNull(withText(list, "电话:0371-61111113"));

        row(withText(list, "校园快递站")).findViewById(R.id.flag).performClick();
        waitUntil("favourite", () -> collected("merchants", "4"));
        // The favourites switch combines with the chosen type, leaving only the merchant just
        // favourited.
        near.findViewById(R.id.selCollection).performClick();
        waitUntil("favourites of the type", () -> list.getAdapter().getItemCount() == 1 && withText(list, "校园快递站") != null);
    }
}
