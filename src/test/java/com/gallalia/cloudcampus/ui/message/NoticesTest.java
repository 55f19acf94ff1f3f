/*
 * Robolectric tests of the notices list on tab 2 of the main screen. Each test logs in (or not),
 * starts MainActivity and takes fragment index 2, then polls with waitUntil until the adapter or
 * RecyclerView reaches the expected state. Server data changes either by editing the test server's
 * tables directly or, in asOtherUser, by real HTTP calls with a second user's token. The app sees
 * those changes only when it reloads. tap sends a raw down/up touch pair instead of calling
 * performClick.
 */
package com.gallalia.cloudcampus.ui.message;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.SecondCommentActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticesTest extends AppTest {

    /** M1: 赵六's praise shows on tab 2 with the badge; a tap opens the topic and marks it read; the menu deletes. */
    @Test
    public void noticesToMe() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        // Fragment index 2 is the same tab as bottom-bar child 2 clicked below; the cast fails if
        // the fragment order changes.
        CareAboutPersonFragment care = (CareAboutPersonFragment) main.getSupportFragmentManager().getFragments().get(2);
        // The start-up load must finish first, so the later count of 3 can only come from a reload
        // after the praise.
        waitUntil("notices at start-up", () -> care.adapter.getItemCount() == 2);
        // The praise goes through the HTTP API as another user, so the app gets no signal; the tab
        // click below is what reloads the list.
        asOtherUser("13800000004", "api/bbs/theme_praise?theme_id=2");

        ViewGroup bar = main.findViewById(R.id.bottombar);
        bar.getChildAt(2).performClick();
        RecyclerView list = care.mRecyclerView;
        // The 2 notices from start-up plus the new praise give 3 rows.
        waitUntil("the new notice", () -> list.getChildCount() == 3);
        // The new praise must be row 0, above the older notices; the full text is the failure
        // message.
        assertTrue(texts(list), texts(list).startsWith("赵六 赞了你的话题\n"));
        // getTabAt and badgeCount are reached by reflection; the badge counts the 2 unread notices
        // at this point.
        Object tab2 = ReflectionHelpers.callInstanceMethod(bar, "getTabAt", ReflectionHelpers.ClassParameter.from(int.class, 2));
        assertEquals(2, (int) ReflectionHelpers.getField(tab2, "badgeCount"));

        tap(list.getChildAt(0).findViewById(R.id.slidingmenu));
        CircleInfoActivity topic = next(main, CircleInfoActivity.class);
        assertEquals("2", topic.getIntent().getStringExtra("CircleEnterTopicId"));
        String id = care.adapter.getItem(0).id;
        // Adapter item 0's id is looked up in user_msgs. Both the server flag and the badge,
        // dropping from 2 to 1, must show the read mark.
        waitUntil("marked read", () -> "1".equals(server.find("user_msgs", id).get("is_read").getAsString())
                && (int) ReflectionHelpers.getField(tab2, "badgeCount") == 1);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_is_read).getVisibility());

        // Row 1's menu deletes notice "2"; the wait needs both the server mark and the count back
        // from 3 to 2.
        list.getChildAt(1).findViewById(R.id.menuText).performClick();
        waitUntil("deleted", () -> server.find("user_msgs", "2").has("_deleted") && care.adapter.getItemCount() == 2);
        assertFalse(texts(list).contains("李老师 赞了你的评论"));
    }

    /** Does what another user does in their own app: logs in and calls the path with their token. */
    private static void asOtherUser(String phone, String path) throws Exception {
        // Token path in the login reply: data.list[0].token. It is appended with "&t=", so path
        // must already contain a "?".
        OkHttpClient http = new OkHttpClient();
        String login = http.newCall(new Request.Builder().url(server.baseUrl() + "api/public/login?username=" + phone
                + "&password=123456&terminal=android").build()).execute().body().string();
        String token = new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("token").getAsString();
        http.newCall(new Request.Builder().url(server.baseUrl() + path + "&t=" + token).build()).execute().close();
    }

    /** Loaded at start-up, reloaded from page 1 each time the tab is chosen; pull-up loads the next 15. */
    @Test
    public void reloadedOnEachChoiceAndPaged() {
        // Sixteen notices for user 1, ids 100 to 115, all already read, on top of the 2 seeded
        // ones.
        for (int i = 100; i < 116; i++) {
            server.table("user_msgs").add(new JsonParser().parse("{id:'" + i + "',uid:'1',from_uid:'3',type:'3',ops:'赞了你的话题',"
                    + "content:'话题" + i + "',theme_id:'2',reply_id:'',is_er:'0',is_read:'1',create_date:'2025-12-01 10:00:00'}"));
        }
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        CareAboutPersonFragment care = (CareAboutPersonFragment) main.getSupportFragmentManager().getFragments().get(2);
        // Page size is 15, so only 15 of the 18 notices arrive, led by the highest id.
        waitUntil("page 1 at start-up", () -> care.adapter.getItemCount() == 15);
        assertEquals("话题115", care.adapter.getItem(0).content);

        // Deleted only on the server; the list shows it gone only after a reload from page 1.
        server.find("user_msgs", "115").addProperty("_deleted", true);
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        waitUntil("page 1 again", () -> "话题114".equals(care.adapter.getItem(0).content));

        assertTrue(care.mRefreshLayout.autoLoadMore());
        // Page 1 now holds 114 down to 100 (15 rows); page 2 adds the 2 seeded notices, so 15 + 2
        // = 17, with the oldest seeded one last.
        waitUntil("page 2", () -> care.adapter.getItemCount() == 17);
        assertEquals("构图很棒!", care.adapter.getItem(16).content);
    }

    /** A reply to a comment (is_er "1") opens the comment, not the topic. */
    @Test
    public void replyToACommentOpensTheComment() {
        // This user's only notice is a reply to a comment.
        logIn("13800000003", "abcdef");
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2).performClick();
        CareAboutPersonFragment care = (CareAboutPersonFragment) main.getSupportFragmentManager().getFragments().get(2);
        waitUntil("notice", () -> care.mRecyclerView.getChildCount() == 1);
        tap(care.mRecyclerView.getChildAt(0).findViewById(R.id.slidingmenu));
        // The intent carries TopicMsgReplyId rather than CircleEnterTopicId.
        assertEquals("2", next(main, SecondCommentActivity.class).getIntent().getStringExtra("TopicMsgReplyId"));
    }

    /** Logged out, the tab loads at start-up without a token: nothing listed, no login screen. */
    @Test
    public void loggedOutStartAsksNoLogin() {
        // No logIn here, so requests go out without a token.
        MainActivity main = start(MainActivity.class);
        CareAboutPersonFragment care = (CareAboutPersonFragment) main.getSupportFragmentManager().getFragments().get(2);
        View loading = care.getView().findViewById(R.id.layout_loding);
        // Leaving VISIBLE means the request got its answer, whatever it was.
        waitUntil("the answer", () -> loading.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, care.getView().findViewById(R.id.layout_error).getVisibility());
        assertEquals(0, care.adapter.getItemCount());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Passes if nothing was started or the started screen is not LoginActivity; the message
        // prints the intent.
        assertTrue(String.valueOf(started), started == null || !LoginActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both events share down time t, with the up 50 ms later; (5,5) is in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
