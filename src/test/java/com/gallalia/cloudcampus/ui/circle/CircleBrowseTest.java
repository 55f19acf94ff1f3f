/*
 * Exercises the circle tab as logged-in user 1 (张三): featured topics, joined, recommended and
 * created circles, search with its history, the add-circle screen, a circle's own page and the
 * big-picture viewer. Each action is checked both on screen and in the server's tables. circleTab
 * logs in and opens the tab, storing main and tab. circlesPage also moves to the 圈子 page and waits
 * for its three lists. listed and row force a RecyclerView through layout so its rows exist as
 * views. forgetStarted empties the queue of starts, so a later null proves a tap started nothing.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.AppConstants.PathConstants;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.my.OtherUserInfoActivity;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab: featured topics, my circles, search, add a circle, inside a circle, big pictures. */
public class CircleBrowseTest extends AppTest {

    /**
     * Set by circleTab; tests that call next(main, …) must call circleTab first.
     */
    private MainActivity main;
    /**
     * Kept so a test can reopen search from the same tab after finishing a search screen.
     */
    private CircleFragment tab;

    /** Logs in as 张三, starts the main window and taps the circle tab. */
    private CircleFragment circleTab() {
        logIn("13800000001", "123456");
        main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        // Looks the fragment up by type rather than by position; the first CircleFragment wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                return tab = (CircleFragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** The circle tab's page 圈子 with its three lists loaded. */
    private ContentCircleTypeFragment circlesPage() {
        CircleFragment tab = circleTab();
        ((ViewGroup) tab.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the tab strip is the second tab, which moves the pager to page 1.
        assertEquals(1, tab.mCollectionVpPages.getCurrentItem());
        ContentCircleTypeFragment page = tab.contentCircleTypeFragment;
        // Each seeded list holds two circles. count gives -1 while there is no adapter, so the
        // wait cannot pass before the lists are attached.
        waitUntil("circle lists", () -> count(page.focusFragment.mRecyclerView) == 2
                && count(page.recommendFragment.mRecyclerView) == 2 && count(page.administrationFragment.mRecyclerView) == 2);
        return page;
    }

    /** Forgets the activities started so far, so that a tap starting none can be seen. */
    private static void forgetStarted(Activity any) {
        // Each call removes one queued start; the loop ends when the queue is empty.
        while (shadowOf(any).getNextStartedActivity() != null) {
            continue;
        }
    }

    private static int count(RecyclerView list) {
        // -1 tells "no adapter yet" apart from an empty list (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would and gives its texts. */
    private static String listed(RecyclerView list) {
        // Idling first applies pending adapter updates before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Measured 480 wide and 6000 tall, so every seeded row fits and gets a laid-out child
        // view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return texts(list);
    }

    /** The row of the list whose texts hold the text. */
    private static View row(RecyclerView list, String text) {
        listed(list);
        // Only laid-out children are searched, and the first whose texts contain the text wins, so
        // a short term can match a longer title.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Types the term and presses Enter, as on the soft keyboard. */
    private static void search(SearchActivity screen, String term) {
        EditText box = screen.findViewById(R.id.et_serach_content);
        box.setText(term);
        // Sends both down and up, so a listener reacting to either sees Enter.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static SearchActivity openSearch(CircleFragment tab, Activity main) {
        Toolbar toolbar = tab.getToolbar();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        // Clicks every ImageButton in the toolbar; the search icon is among them, since
        // SearchActivity is what starts.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return next(main, SearchActivity.class);
    }

    @Test
    public void featuredTopicsShowAndMyTopicCanBeDeleted() {
        CircleFragment tab = circleTab();
        RecyclerView list = tab.goodSelectedFragment.mRecyclerView;
        // Three of the seeded topics are featured; "有一起去图书馆自习的吗" is not.
        waitUntil("featured topics", () -> count(list) == 3);
        String shown = listed(list);
        assertTrue(shown, shown.contains("考研数学复习经验") && shown.contains("秋日银杏") && shown.contains("出一辆自行车"));
        assertFalse(shown, shown.contains("有一起去图书馆自习的吗"));

        // 秋日银杏 is the user's own topic, so its delete button works.
        row(list, "秋日银杏").findViewById(R.id.tvDel).performClick();
        waitUntil("topic deleted", () -> count(list) == 2);
        // The server marks the row _deleted instead of removing it.
        assertTrue(server.find("themes", "3").has("_deleted"));
        // On another user's topic the delete button is hidden.
        assertEquals(View.GONE, row(list, "出一辆自行车").findViewById(R.id.tvDel).getVisibility());
    }

    @Test
    public void myCreatedCircleApplicationCanBeCancelledAndSentAgain() {
        ContentCircleTypeFragment page = circlesPage();
        RecyclerView mine = page.administrationFragment.mRecyclerView;
        page.mTvAdministration.performClick();
        // The approved circle offers the change button; the pending one shows "审核中".
        assertEquals(View.VISIBLE, row(mine, "摄影爱好者").findViewById(R.id.examineChange).getVisibility());
        assertTrue(texts(row(mine, "读书会")).contains("审核中"));

        row(mine, "读书会").findViewById(R.id.examineOp).performClick();
        waitUntil("cancelled", () -> texts(row(mine, "读书会")).contains("已取消"));
        // Cancelling sets is_audit to "2" and shows "已取消"; applying again sets it back to "0".
        assertEquals("2", server.find("circles", "5").get("is_audit").getAsString());
        row(mine, "读书会").findViewById(R.id.examineOp).performClick();
        waitUntil("applied", () -> texts(row(mine, "读书会")).contains("审核中"));
        assertEquals("0", server.find("circles", "5").get("is_audit").getAsString());

        row(mine, "摄影爱好者").findViewById(R.id.circel_edit).performClick();
        // Read directly instead of with next(), since only the intent is checked.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateUpdateCircleActivity.class.getName(), edit.getComponent().getClassName());
        // The extra defaults to true here, so a missing extra would fail as well as an explicit
        // true.
        assertFalse(edit.getBooleanExtra("IsCreateCircle", true));
        row(mine, "摄影爱好者").findViewById(R.id.circel_settint).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(AdminCircleSettingActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void searchFindsTopicsAndKeepsTheTerm() {
        CircleFragment tab = circleTab();
        SearchActivity screen = openSearch(tab, main);
        search(screen, "考研");
        SearchInfoActivity results = next(screen, SearchInfoActivity.class);
        RecyclerView list = results.findViewById(R.id.tv_searchInfo);
        waitUntil("topics found", () -> count(list) == 1);
        assertTrue(listed(list).contains("考研数学复习经验"));
        // The term is kept in the history list, and the box is emptied.
        assertTrue(listed(screen.mRvHistoryList).contains("考研"));
        assertEquals("", ((EditText) screen.findViewById(R.id.et_serach_content)).getText().toString());
    }

    @Test
    public void addCircleListsClassesAndFollows() {
        CircleFragment tab = circleTab();
        tab.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_add_circle_item, 0);
        AddCircleActivity screen = next(main, AddCircleActivity.class);
        // Four classes load. Before any class is tapped, the content list shows the first class's
        // circles.
        waitUntil("classes", () -> count(screen.mRvTitle) == 4);
        assertTrue(listed(screen.mRvContent).contains("考研交流"));

        // Tapping a class switches the content list to that class's circles.
        row(screen.mRvTitle, "体育运动").performClick();
        assertTrue(listed(screen.mRvContent).contains("篮球社"));
        row(screen.mRvContent, "篮球社").findViewById(R.id.iv_addOrCancle).performClick();
        waitUntil("followed", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user's id "1" now appears in circle 3's _members.
        assertTrue(server.find("circles", "3").getAsJsonArray("_members").toString().contains("\"1\""));
    }

    @Test
    public void insideACircleShowsHeaderAndTopicsAndDeletesMine() {
        ContentCircleTypeFragment page = circlesPage();
        row(page.focusFragment.mRecyclerView, "考研交流").performClick();
        ConentCircleTypeActivity circle = next(main, ConentCircleTypeActivity.class);
        // Three rows: the circle's header (members 3, topics 2) and its two topics.
        waitUntil("topics", () -> count(circle.mRecyclerView) == 3);
        String shown = listed(circle.mRecyclerView);
        assertTrue(shown, shown.contains("圈子成员:3") && shown.contains("话题数量:2") && shown.contains("有一起去图书馆自习的吗"));

        row(circle.mRecyclerView, "有一起去图书馆自习的吗").findViewById(R.id.tvDel).performClick();
        waitUntil("deleted", () -> count(circle.mRecyclerView) == 2);
        // The topic is marked _deleted, and the list drops to two rows.
        assertTrue(server.find("themes", "2").has("_deleted"));

        circle.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_into_send_item, 0);
        Intent send = shadowOf(circle).getNextStartedActivity();
        assertEquals(SendCircleAndReplyActivity.class.getName(), send.getComponent().getClassName());
        // The send action carries the open circle's id.
        assertEquals("1", send.getStringExtra("CircleId"));
    }

    @Test
    public void bigPicturesSwipeSaveAndClose() {
        CircleFragment tab = circleTab();
        RecyclerView list = tab.goodSelectedFragment.mRecyclerView;
        waitUntil("featured topics", () -> count(list) == 3);
        ViewGroup images = row(list, "秋日银杏").findViewById(R.id.mIvImages);
        // The first picture opens the viewer at page 1 of 2.
        images.getChildAt(0).performClick();
        OpenBigPicActivity pictures = next(main, OpenBigPicActivity.class);
        TextView indicator = pictures.findViewById(R.id.page_indicator);
        assertEquals("1/2", indicator.getText().toString());

        ((android.support.v4.view.ViewPager) pictures.findViewById(R.id.pages)).setCurrentItem(1);
        assertEquals("2/2", indicator.getText().toString());
        // Granted before the save action is triggered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((Toolbar) pictures.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_down_img_item, 0);
        // The second picture is the one saved, because the pager was moved to it.
        File saved = new File(PathConstants.BASE_PATH + "/downImage", "photo-2.png");
        waitUntil("saved", () -> saved.length() > 0);
        // The toast names the folder the picture went into.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("downImage"));
    }

    /* ---------- the rules the jobs rest on ---------- */

    @Test
    public void featuredRowAndAvatarTapsOpenTheTopicAndOtherUsersOnly() {
        CircleFragment tab = circleTab();
        RecyclerView list = tab.goodSelectedFragment.mRecyclerView;
        waitUntil("featured topics", () -> count(list) == 3);
        row(list, "秋日银杏").performClick();
        // The row tap passes the topic's id, and next consumes that start.
        assertEquals("3", next(main, CircleInfoActivity.class).getIntent().getStringExtra("CircleEnterTopicId"));

        forgetStarted(main);
        row(list, "秋日银杏").findViewById(R.id.ivHeadPic).performClick();
        // Tapping the user's own avatar starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        row(list, "考研数学复习经验").findViewById(R.id.ivHeadPic).performClick();
        Intent user = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherUserInfoActivity.class.getName(), user.getComponent().getClassName());
        // Another user's avatar opens that user's page with their id.
        assertEquals("2", user.getSerializableExtra("UserEntityId"));
    }

    @Test
    public void featuredTopicsLoadPageByPageUntilNoMore() {
        // Adds 20 copies of topic 6 (ids 100–119), for 23 featured topics in all: a first page of
        // 15, then 8 more.
        for (int i = 0; i < 20; i++) {
            JsonObject t = server.find("themes", "6").deepCopy();
            t.addProperty("id", String.valueOf(100 + i));
            t.addProperty("title", "精选" + i);
            server.table("themes").add(t);
        }
        CircleFragment tab = circleTab();
        RecyclerView list = tab.goodSelectedFragment.mRecyclerView;
        SmartRefreshLayout refresh = tab.goodSelectedFragment.mRefreshLayout;
        waitUntil("first page", () -> count(list) == 15);
        assertTrue(refresh.autoLoadMore());
        waitUntil("second page", () -> count(list) == 23);
        assertTrue(refresh.autoLoadMore());
        // Once the third load adds nothing, autoLoadMore returns false; autoRefresh then reloads
        // from the first page.
        waitUntil("third page answered, no more to load", () -> !refresh.autoLoadMore() && refresh.autoRefresh());
        assertEquals(23, count(list));
        // After the refresh the list is back to one page of 15.
        waitUntil("first page again", () -> count(list) == 15);
    }

    @Test
    public void joiningThenLeavingACircleRestoresBothLists() {
        ContentCircleTypeFragment page = circlesPage();
        RecyclerView joined = page.focusFragment.mRecyclerView, recommended = page.recommendFragment.mRecyclerView;
        page.mTvRecommend.performClick();
        assertEquals(1, page.mVpPage.getCurrentItem());
        row(recommended, "篮球社").findViewById(R.id.iv_addOrCancle).performClick();
        // Joining moves 篮球社 from recommended (2→1) to joined (2→3).
        waitUntil("joined", () -> count(recommended) == 1 && count(joined) == 3);
        assertTrue(listed(joined).contains("篮球社"));
        assertTrue(server.find("circles", "3").getAsJsonArray("_members").toString().contains("\"1\""));

        row(joined, "篮球社").findViewById(R.id.iv_addOrCancle).performClick();
        waitUntil("left", () -> count(joined) == 2);
        // Leaving does not put the circle back in the recommended list; only a refresh does.
        page.recommendFragment.mRefreshLayout.autoRefresh();
        waitUntil("recommended again", () -> count(recommended) == 2);
        assertTrue(listed(recommended).contains("篮球社"));
        assertFalse(listed(joined).contains("篮球社"));
        assertFalse(server.find("circles", "3").getAsJsonArray("_members").toString().contains("\"1\""));
    }

    @Test
    public void theOwnerCannotLeaveTheirCircle() {
        ContentCircleTypeFragment page = circlesPage();
        row(page.focusFragment.mRecyclerView, "摄影爱好者").findViewById(R.id.iv_addOrCancle).performClick();
        // User 1 owns circle 2, so leaving is refused and its owner is unchanged.
        waitUntil("refused", () -> "圈主不能退出自己的圈子".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.find("circles", "2").get("uid").getAsString());
    }

    @Test
    public void onlyApprovedCreatedCirclesOpenAndARejectedOneOffersNothing() {
        // Marked rejected before the page loads, so the row is built rejected.
        server.find("circles", "5").addProperty("is_audit", "-1");
        ContentCircleTypeFragment page = circlesPage();
        RecyclerView mine = page.administrationFragment.mRecyclerView;
        View rejected = row(mine, "读书会");
        assertTrue(texts(rejected).contains("审核不通过"));
        assertEquals(View.GONE, rejected.findViewById(R.id.examineOp).getVisibility());
        forgetStarted(main);
        rejected.performClick();
        // A rejected circle starts nothing when tapped, while the approved one opens by its id.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        row(mine, "摄影爱好者").performClick();
        assertEquals("2", next(main, ConentCircleTypeActivity.class).getIntent().getSerializableExtra("ContentCircleEntityId"));
    }

    @Test
    public void anEmptySearchTermIsRefused() {
        SearchActivity screen = openSearch(circleTab(), main);
        forgetStarted(screen);
        search(screen, "");
        // An empty term only shows the toast; no results screen starts.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void searchForCirclesAndUsersOpensThem() {
        SearchActivity screen = openSearch(circleTab(), main);
        // Switches the search to circles; mLlSearchUser below switches it to users, on the same
        // search screen.
        screen.mLlSearchCircle.performClick();
        search(screen, "摄影");
        SearchInfoActivity circles = next(screen, SearchInfoActivity.class);
        RecyclerView found = circles.findViewById(R.id.tv_searchInfo);
        waitUntil("circles", () -> count(found) == 1);
        row(found, "摄影爱好者").performClick();
        assertEquals("2", next(circles, ConentCircleTypeActivity.class).getIntent().getSerializableExtra("ContentCircleEntityId"));

        screen.mLlSearchUser.performClick();
        search(screen, "王");
        SearchInfoActivity users = next(screen, SearchInfoActivity.class);
        RecyclerView people = users.findViewById(R.id.tv_searchInfo);
        waitUntil("users", () -> count(people) == 1);
        row(people, "王五").performClick();
        assertEquals("3", next(users, OtherUserInfoActivity.class).getIntent().getSerializableExtra("UserEntityId"));
    }

    @Test
    public void searchHistoryKeepsEachTermOnceAndClears() {
        SearchActivity screen = openSearch(circleTab(), main);
        search(screen, "考研数学");
        search(screen, "考研");
        search(screen, "考研");
        // Newest first, and each term once: the repeated "考研" stays a single entry at the top.
        assertEquals("考研\n考研数学\n", listed(screen.mRvHistoryList));
        screen.finish();
        SearchActivity again = openSearch(tab, main);
        // The history outlives the screen: a new search screen shows the same list.
        assertEquals("考研\n考研数学\n", listed(again.mRvHistoryList));
        row(again.mRvHistoryList, "考研数学").performClick();
        assertEquals("考研数学", next(again, SearchInfoActivity.class).getIntent().getStringExtra("SearchContent"));

        again.mTvCleanHistory.performClick();
        assertEquals("", listed(again.mRvHistoryList));
        // Clearing empties the list and shows the empty view instead.
        assertEquals(View.VISIBLE, again.mLlEmptyView.getVisibility());
        again.mTvCancle.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void addCircleUnfollowsOpensACircleAndCreatesOne() {
        circleTab().getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_add_circle_item, 0);
        AddCircleActivity screen = next(main, AddCircleActivity.class);
        waitUntil("classes", () -> count(screen.mRvTitle) == 4);
        row(screen.mRvContent, "考研交流").findViewById(R.id.iv_addOrCancle).performClick();
        waitUntil("unfollowed", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The user already follows 考研交流, so this button unfollows it.
        assertFalse(server.find("circles", "1").getAsJsonArray("_members").toString().contains("\"1\""));

        row(screen.mRvContent, "考研交流").performClick();
        assertEquals("1", next(screen, ConentCircleTypeActivity.class).getIntent().getSerializableExtra("ContentCircleEntityId"));
        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_create_circle_item, 0);
        // The create action starts the create-or-update screen.
        assertEquals(CreateUpdateCircleActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void circleTabsShowAllEssenceAndNewestTopics() {
        // Started directly with the circle id, without going through circleTab.
        ConentCircleTypeActivity circle = start(ConentCircleTypeActivity.class,
                new Intent().putExtra("ContentCircleEntityId", "1"));
        waitUntil("all", () -> count(circle.mRecyclerView) == 3);
        // (?s) lets "." cross newlines, so the pattern checks the order of the two topics across
        // rows.
        assertTrue(listed(circle.mRecyclerView).matches("(?s).*考研数学复习经验.*有一起去图书馆自习的吗.*"));

        row(circle.mRecyclerView, "精华").findViewById(R.id.tv_jing).performClick();
        // The 精华 tab narrows the list; the essence topic is 考研数学复习经验.
        waitUntil("essence", () -> count(circle.mRecyclerView) == 2);
        assertTrue(listed(circle.mRecyclerView).contains("考研数学复习经验"));

        row(circle.mRecyclerView, "最新").findViewById(R.id.tv_new).performClick();
        waitUntil("newest", () -> count(circle.mRecyclerView) == 3);
        // 最新 puts the newer topic first, the reverse of the default order.
        assertTrue(listed(circle.mRecyclerView).matches("(?s).*有一起去图书馆自习的吗.*考研数学复习经验.*"));
    }

    @Test
    public void followingInsideACircleUpdatesMyCircles() {
        ContentCircleTypeFragment page = circlesPage();
        row(page.focusFragment.mRecyclerView, "考研交流").performClick();
        ConentCircleTypeActivity circle = next(main, ConentCircleTypeActivity.class);
        waitUntil("topics", () -> count(circle.mRecyclerView) == 3);
        row(circle.mRecyclerView, "圈子成员").findViewById(R.id.iv_addOrCancle).performClick();
        // Leaving inside the circle also shrinks the joined list of the already-open main window,
        // from 2 to 1.
        waitUntil("left", () -> count(page.focusFragment.mRecyclerView) == 1);
        assertEquals("0", circle.circleEntity.is_focus);
        assertFalse(server.find("circles", "1").getAsJsonArray("_members").toString().contains("\"1\""));
    }

    @Test
    public void aPictureCircleOpensItsTopicsAsBigPicturesThatCloseOnATap() {
        ConentCircleTypeActivity circle = start(ConentCircleTypeActivity.class,
                new Intent().putExtra("ContentCircleEntityId", "2"));
        waitUntil("pictures", () -> count(circle.mRecyclerView) == 3);
        // A picture circle lays its topics out in a staggered grid.
        assertTrue(circle.mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);
        row(circle.mRecyclerView, "秋日银杏").performClick();
        // In a picture circle, a topic tap opens the big pictures directly, not the topic page.
        OpenBigPicActivity pictures = next(circle, OpenBigPicActivity.class);
        assertEquals("1/2", ((TextView) pictures.findViewById(R.id.page_indicator)).getText().toString());

        pictures.findViewById(R.id.describe).performClick();
        // The description opens the topic itself.
        assertEquals("3", next(pictures, CircleInfoActivity.class).getIntent().getStringExtra("CircleEnterTopicId"));
        PhotoView photo = ((ViewGroup) pictures.findViewById(R.id.pages)).findViewById(R.id.item_bigImage_sd_images);
        // A tap on the photo closes the viewer.
        photo.getOnPhotoTapListener().onPhotoTap(photo, 0.5f, 0.5f);
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void aJoinedCircleNoLongerApprovedShowsAsWithdrawnAndCanBeLeft() {
        // The user's joined circle 1 is withdrawn before the page loads.
        server.find("circles", "1").addProperty("is_audit", "-1");
        RecyclerView joined = circlesPage().focusFragment.mRecyclerView;
        assertFalse(listed(joined).contains("考研交流"));
        View withdrawn = joined.getChildAt(0);
        // The withdrawn circle still takes a row, but that row shows no text.
        assertEquals("", texts(withdrawn));
        withdrawn.performClick();
        assertEquals("该圈子已下架，或被删除，如有疑问请联系管理员！", ShadowToast.getTextOfLatestToast());

        withdrawn.findViewById(R.id.iv_addOrCancle).performClick();
        // Leaving works even from the withdrawn row, and the joined list drops to one.
        waitUntil("left", () -> count(joined) == 1);
        assertFalse(server.find("circles", "1").getAsJsonArray("_members").toString().contains("\"1\""));
    }
}
