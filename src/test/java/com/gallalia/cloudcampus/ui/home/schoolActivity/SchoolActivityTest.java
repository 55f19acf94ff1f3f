/*
 * Drives the campus-activities screens against the test server: the activity list and its paging,
 * one activity's detail with sign-up and evaluation, and its participant list. The helpers chain
 * the screens the way a user reaches them. openList taps the home tile, openActivity scrolls to a
 * row and taps it, and openParticipants follows "more participants" from the detail. Each helper
 * waits until its screen's data has arrived before returning it. Assertions read both what the
 * window shows, through shown, and what the server stored, through signups and server.rows. Most
 * tests log in as user "1" first, because signing up, evaluating and the own-row check all depend
 * on that id.
 */
package com.gallalia.cloudcampus.ui.home.schoolActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N6-N8: campus activities, an activity's detail (sign up, evaluate), its participants. */
public class SchoolActivityTest extends AppTest {

    /**
     * Gathers every text in the window into one string. The expectations join adjacent views with
     * "\n", so a single contains check can span a row's title, count and deadline.
     */
    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Scrolls the list until the row showing the text is on screen, as a user does. */
    static void scrollTo(RecyclerView list, String text) {
        // The loop stops as soon as a row with the text is bound. Because i only grows, a title
        // that is absent fails the assert once every position has been tried, instead of looping
        // forever.
        for (int i = 0; withText(list, text) == null; i++) {
            assertTrue("no row \"" + text + "\"", i < list.getAdapter().getItemCount());
            list.scrollToPosition(i);
            // Idling the main looper lets the RecyclerView lay out the new position before
            // withText looks again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sign-ups are stored on the activity row as an "_signup" array of user ids. An activity
     * nobody joined has no such key, so an empty array is returned and callers can compare size or
     * contents without a null check.
     */
    static JsonArray signups(String activityId) {
        JsonObject a = server.find("activities", activityId);
        return a.has("_signup") ? a.getAsJsonArray("_signup") : new JsonArray();
    }

    static SchoolActivityActivity openList() {
        SchoolActivityActivity list = next(tapTile("校园活动"), SchoolActivityActivity.class);
        // Waiting for a first child means the first page was fetched and bound before any test
        // reads the list or its adapter.
        waitUntil("activities", () -> list.mRvList.getChildCount() > 0);
        return list;
    }

    /** Activities tile, the activity tapped: its detail once it arrived. */
    static ActivityInfoActivity openActivity(String title) {
        SchoolActivityActivity list = openList();
        scrollTo(list.mRvList, title);
        tap(list.mRvList, title);
        ActivityInfoActivity info = next(list, ActivityInfoActivity.class);
        // The wait needs both the detail entity and a visible participants strip, so tests can
        // read text from either without racing a response.
        waitUntil("detail and participants", () -> info.activityEntity != null && info.mLlSignUpUser.getVisibility() == View.VISIBLE);
        return info;
    }

    @Test
    public void activitiesTileListsActivitiesAndATapOpensOne() {
        SchoolActivityActivity list = openList();
        String shown = shown(list);
        // The four seeded activities all fit on the first page. Checking rows 0 and 3 pins the
        // order in which the list shows them.
        assertEquals(4, list.adapter.getItemCount());
        assertTrue(shown, shown.contains("编程马拉松\n报名人数:1\n截止至:2025-12-28"));
        assertEquals("编程马拉松", list.adapter.getItem(0).title);
        assertEquals("校园歌手大赛", list.adapter.getItem(3).title);

        scrollTo(list.mRvList, "秋季越野跑");
        tap(list.mRvList, "秋季越野跑");
        // The tap only starts an intent, so the test checks what the row passes on: extra
        // "SchoolActivityInfoId" set to "2" for this title.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getExtras().getString("SchoolActivityInfoId"));
    }

    @Test
    public void activityListPagesOnLoadMoreAndRefreshStartsAgain() {
        // Twenty added rows plus the four seeded ones make 24. The first page shows 15, and
        // load-more appends the remaining 9 (15 + 9 = 24).
        for (int i = 0; i < 20; i++) {
            server.table("activities").add(new JsonParser().parse("{\"id\":\"" + (100 + i) + "\",\"title\":\"活动"
                    + i + "\",\"total_num\":\"10\",\"is_end\":\"0\",\"end_time\":\"2026-01-01\"}"));
        }
        SchoolActivityActivity list = openList();
        assertEquals(15, list.adapter.getItemCount());

        list.mRefreshLayout.autoLoadMore();
        waitUntil("page 2", () -> list.adapter.getItemCount() == 24);
        assertEquals(2, list.pageIndex);

        // A refresh goes back to page 1 and replaces the list rather than appending to it, so the
        // count drops from 24 to 15 and pageIndex returns to 1.
        list.mRefreshLayout.autoRefresh();
        waitUntil("refreshed", () -> list.adapter.getItemCount() == 15);
        assertEquals(1, list.pageIndex);
    }

    @Test
    public void signingUpRecordsTheUserAndReloadsTheParticipants() {
        logIn("13800000001", "123456");
        ActivityInfoActivity info = openActivity("校园歌手大赛");
        waitUntil("participants", () -> info.mLlSignUpUser.getVisibility() == View.VISIBLE);

        String shown = shown(info);
        assertEquals("校园歌手大赛", info.getTitleView().getText().toString());
        assertTrue(shown, shown.contains("进行中"));
        // Activity 1 is seeded with one sign-up, from user "3", against a limit of 100. The count
        // appears both school-wide and for the department.
        assertTrue(shown, shown.contains("学校已报名:1/100"));
        assertTrue(shown, shown.contains("院系已报名:1/100"));
        // The activity's body is a web page addressed by the activity id under the server's base
        // URL.
        assertEquals(server.baseUrl() + "page/activity?id=1", shadowOf(info.mWvActivityInfo).getLastLoadedUrl());
        assertEquals(1, info.mLlSignUpUser.getChildCount());
        assertTrue(shown, shown.contains("王五"));
        // A running activity offers sign-up and hides the evaluate button. The ended activity in a
        // later test shows the reverse.
        assertEquals(View.VISIBLE, info.mTvSignUp.getVisibility());
        assertEquals(View.GONE, info.mTvCommon.getVisibility());

        info.mTvSignUp.performClick();
        // The stored list must gain the logged-in user's id "1". Only then is the participants
        // strip expected to grow from one child to two.
        waitUntil("signed up", () -> signups("1").toString().contains("\"1\""));
        waitUntil("participants reloaded", () -> info.mLlSignUpUser.getChildCount() == 2);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(info), shown(info).contains("张三"));
    }

    @Test
    public void signingUpTwiceKeepsOneSignUp() {
        logIn("13800000001", "123456");
        ActivityInfoActivity info = openActivity("校园歌手大赛");
        info.mTvSignUp.performClick();
        waitUntil("signed up", () -> signups("1").size() == 2);

        // A fresh detail screen fetches its counts from the server again, so it shows 2/100 after
        // the first sign-up.
        ActivityInfoActivity again = openActivity("校园歌手大赛");
        waitUntil("counts", () -> shown(again).contains("学校已报名:2/100"));
        // Clearing the toasts means the wait below can only match the answer to this second tap,
        // not the first one.
        ShadowToast.reset();
        again.mTvSignUp.performClick();
        waitUntil("answered", () -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        // The repeated sign-up is still reported as a success, but the stored ids stay exactly
        // user 3 then user 1, with no duplicate.
        assertEquals("[\"3\",\"1\"]", signups("1").toString());
    }

    @Test
    public void aGuestsSignUpIsRefused() {
        // No logIn here, so the sign-up is made as a guest.
        ActivityInfoActivity info = openActivity("校园歌手大赛");
        info.mTvSignUp.performClick();
        waitUntil("refused", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is only a toast. The error layout stays hidden and the detail remains
        // usable, while the stored sign-ups keep only the seeded id.
        assertEquals(View.GONE, info.findViewById(R.id.layout_error).getVisibility());
        assertEquals("[\"3\"]", signups("1").toString());
    }

    @Test
    public void anEndedActivityTakesAnEvaluationAndLinksToCommentsAndParticipants() {
        logIn("13800000001", "123456");
        ActivityInfoActivity info = openActivity("秋季越野跑");
        // The ended activity has three participants, all shown on the detail.
        waitUntil("participants", () -> info.mLlSignUpUser.getChildCount() == 3);
        assertTrue(shown(info), shown(info).contains("已结束"));
        assertEquals(View.GONE, info.mTvSignUp.getVisibility());
        assertEquals(View.VISIBLE, info.mTvCommon.getVisibility());

        info.mTvCommon.performClick();
        // The evaluate button opens a dialog. The test fills the first RatingBar and the first
        // EditText that find locates in it, then sends.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        ((RatingBar) find(root, RatingBar.class)).setRating(4);
        ((EditText) find(root, EditText.class)).setText("路线很好");
        tap(root, "发送");
        // The comment row is matched by its content, since the table may hold other comments.
        waitUntil("evaluation stored", () -> server.rows("activity_comments",
                c -> c.get("content").getAsString().equals("路线很好")).size() == 1);
        JsonObject c = server.rows("activity_comments", x -> x.get("content").getAsString().equals("路线很好")).get(0);
        assertEquals("2", c.get("activity_id").getAsString());
        assertEquals("1", c.get("uid").getAsString());
        // The stored row ties the evaluation to activity 2 and user 1, and its level is the rating
        // of 4 set above.
        assertEquals("4", c.get("level").getAsString());
        waitUntil("toast", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));

        info.mTvMoreCommon.performClick();
        WebPageActivity comments = next(info, WebPageActivity.class);
        assertEquals(server.baseUrl() + "page/activity/comments?id=2", comments.getIntent().getStringExtra("WebPageUrl"));

        info.mTvMoreSignup.performClick();
        SignUserActivity users = next(info, SignUserActivity.class);
        // The participants screen receives the whole activity entity as extra
        // "SchoolActivityInfo", not only its id.
        assertEquals("2", ((SchoolActivityEntity) users.getIntent().getExtras().get("SchoolActivityInfo")).id);
    }

    /** The participants of an activity, reached through "more participants" on its detail. */
    static SignUserActivity openParticipants(String title) {
        ActivityInfoActivity info = openActivity(title);
        info.mTvMoreSignup.performClick();
        SignUserActivity users = next(info, SignUserActivity.class);
        // Returns once at least one participant row is bound.
        waitUntil("participants", () -> users.mRecyclerView.getChildCount() > 0);
        return users;
    }

    @Test
    public void participantsListOpensAnotherUserButNotYourself() {
        logIn("13800000001", "123456");
        SignUserActivity users = openParticipants("秋季越野跑");
        String shown = shown(users);
        // The participants appear in this order, one per line.
        assertTrue(shown, shown.contains("张三\n王五\n赵六"));

        // Drains the intents queued while reaching this screen, so the null check below means the
        // tap on the user's own row started nothing.
        while (shadowOf(users).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        // The row of the logged-in user, id 1, opens nothing.
        tap(users.mRecyclerView, "张三");
        assertNull(shadowOf(users).getNextStartedActivity());

        tap(users.mRecyclerView, "王五");
        OtherUserInfoActivity other = next(users, OtherUserInfoActivity.class);
        // Another participant's row opens that user's profile, passing their id "3" as
        // "UserEntityId".
        assertEquals("3", other.getIntent().getExtras().getString("UserEntityId"));
    }

    @Test
    public void participantsPageOnLoadMore() {
        // Activity 3's "_signup" array gains eighteen new users. The counts below show it ends up
        // with 18 participants: 15 on the first page and 3 more after load-more.
        JsonArray signed = server.find("activities", "3").getAsJsonArray("_signup");
        for (int i = 0; i < 18; i++) {
            server.table("users").add(new JsonParser().parse("{\"id\":\"" + (100 + i) + "\",\"name\":\"同学" + i + "\"}"));
            signed.add(String.valueOf(100 + i));
        }
        SignUserActivity users = openParticipants("读书分享会");
        assertEquals(15, users.adapter.getItemCount());
        users.mRefreshLayout.autoLoadMore();
        waitUntil("page 2", () -> users.adapter.getItemCount() == 18);
        assertFalse(shown(users).isEmpty());
    }
}
