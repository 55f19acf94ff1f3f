/*
 * Exercises the circle tab end to end under Robolectric, from creating and running a circle to
 * posting, reading and answering topics. Each test logs in, starts or reaches a screen, taps
 * views, and answers any screen started for a result by hand. It then waits until the server's
 * tables and the visible lists show the expected outcome. The helpers build on each other:
 * circleTab stores the main window in a field that later helpers launch from, and row lays a list
 * out so its children exist before they are searched. The tests assume fixed starting data on the
 * server, and ids and totals such as six topics and four replies are asserted directly.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.google.gson.JsonObject;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab: create and run a circle, post, read and answer topics. */
public class CirclePostTest extends AppTest {

    /**
     * Set only by circleTab; joinedCircle, featuredTopic and several tests pass it to next(), so
     * they need circleTab to have run first in the same test.
     */
    private MainActivity main;

    /** Logs in, starts the main window and taps the circle tab. */
    private CircleFragment circleTab(String user, String password) {
        // Logging in happens before the main window starts, so that window is created with the
        // account already in place.
        logIn(user, password);
        main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(1).performClick();
        // The tab's fragment is found by type among all attached fragments and the first match
        // wins. Finding none means the tap on bottombar child 1 did not bring up the circle tab.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                return (CircleFragment) f;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /**
     * Returns -1 while no adapter is set. A wait such as count(list) == 0 therefore passes only
     * once a loaded, empty list is attached, not before loading.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays the list out and gives the row whose texts hold the text. */
    private static View row(RecyclerView list, String text) {
        // RecyclerView creates child views only for rows that fit its bounds, so the list is
        // measured and laid out at 480 by 8000 px to bind every row of these short lists before
        // searching them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        // Only laid-out children are searched, so a row lying beyond the 8000 px height would not
        // be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message carries every text in the list, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static String listed(RecyclerView list) {
        // Every text contains the empty string, so this call only forces the layout and returns
        // the first child. It throws if the list has no rows at all, which makes listed fail on an
        // empty list.
        row(list, "");
        return texts(list);
    }

    /** Answers the picker the screen opened last as the picker does: 1004 with the chosen items. */
    private static void pick(Activity screen, File... files) {
        // Takes the most recent start-for-result request off the queue and fails at once if it was
        // not for the picker screen.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), asked.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File f : files) {
            items.add(new ImageItem(f.getPath()));
        }
        // The reply carries only file paths wrapped in ImageItem. The screen under test reads them
        // back from "extra_result_items" just as it would from the real picker.
        shadowOf(screen).receiveResult(asked, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /** Taps the image, grants the permissions and chooses 相册 in the dialog, then picks the file. */
    private static void pickImage(Activity screen, View image, File file) {
        // Camera and storage permissions are granted before the tap, because the code right after
        // it expects a dialog and not some other result.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Clearing earlier dialogs stops getLatestDialog from returning a dialog left over from
        // the previous call. Without it, the second pickImage in a test would stop waiting at
        // once.
        ShadowDialog.reset();
        image.performClick();
        waitUntil("picker dialog", () -> ShadowDialog.getLatestDialog() != null);
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Position 1 selects the second entry of the dialog's list; the same value is passed as
        // the item id.
        options.performItemClick(options.getChildAt(1), 1, 1);
        // The gallery entry is expected to have started the picker for a result, which pick now
        // answers.
        pick(screen, file);
    }

    /** K7: create a picture circle from the circle tab's menu; it is stored and listed under 管理. */
    @Test
    public void createCircle() throws Exception {
        CircleFragment tab = circleTab("13800000001", "123456");
        // The menu item ids are used as declared, spelling included.
        tab.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_add_circle_item, 0);
        AddCircleActivity add = next(main, AddCircleActivity.class);
        add.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_create_circle_item, 0);
        CreateUpdateCircleActivity create = next(add, CreateUpdateCircleActivity.class);

        ((EditText) create.findViewById(R.id.et_create_name)).setText("夜跑团");
        ((EditText) create.findViewById(R.id.et_create_dis)).setText("每晚八点操场");
        create.findViewById(R.id.create_pic).performClick();
        create.findViewById(R.id.ll_create_type).performClick();
        CircleTypeActivity types = next(create, CircleTypeActivity.class);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        // Waits until all four categories are loaded before tapping one, since row only sees rows
        // already bound.
        waitUntil("circle types", () -> count(typeList) == 4);
        row(typeList, "体育运动").performClick();
        // The category screen sets result code 203 itself when a row is tapped. Robolectric does
        // not pass that result back to the caller, so the next line forwards it with
        // receiveResult.
        assertEquals(203, shadowOf(types).getResultCode());
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent,
                203, shadowOf(types).getResultIntent());
        assertEquals("体育运动", ((android.widget.TextView) create.findViewById(R.id.tv_circle_type)).getText().toString());

        // Two differently coloured images give different bytes, so the two upload checks below
        // cannot pass with the icon and background swapped.
        File icon = picture("icon.png", Color.RED), background = picture("bg.png", Color.BLUE);
        pickImage(create, create.findViewById(R.id.iv_headPic), icon);
        pickImage(create, create.findViewById(R.id.iv_background), background);
        create.findViewById(R.id.pv_commit).performClick();

        // The rows are queried twice, once in the wait and once here, because the lambda cannot
        // hand its row out. The wait requires exactly one circle with the new title.
        waitUntil("circle stored", () -> server.rows("circles", c -> "夜跑团".equals(c.get("title").getAsString())).size() == 1);
        JsonObject circle = server.rows("circles", c -> "夜跑团".equals(c.get("title").getAsString())).get(0);
        // The category 体育运动 chosen above is stored as class_id "3"; is_bao is expected as "1".
        assertEquals("3", circle.get("class_id").getAsString());
        assertEquals("1", circle.get("is_bao").getAsString());
        assertEquals("每晚八点操场", circle.get("describe").getAsString());
        // The bytes stored under the name in icon (and pic below) must equal the local file's
        // bytes, so the image went through without change.
        assertArrayEquals(Files.readAllBytes(icon.toPath()), server.uploaded(circle.get("icon").getAsString()));
        assertArrayEquals(Files.readAllBytes(background.toPath()), server.uploaded(circle.get("pic").getAsString()));

        // peekNextStartedActivity is used in the wait so the intent stays queued.
        // getNextStartedActivity then takes it off for the checks.
        waitUntil("main window asked for", () -> shadowOf(create).peekNextStartedActivity() != null
                && MainActivity.class.getName().equals(shadowOf(create).peekNextStartedActivity().getComponent().getClassName()));
        Intent back = shadowOf(create).getNextStartedActivity();
        // The manifest must declare MainActivity as singleTask, so going back reuses the existing
        // main window. The same tab object is then inspected.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK,
                main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        RecyclerView mine = tab.contentCircleTypeFragment.administrationFragment.mRecyclerView;
        // 3 is the two circles this account already runs (see myCircles) plus the one just
        // created.
        waitUntil("管理 lists the new circle", () -> count(mine) == 3);
        // After creation the tab's pager must show page 1, the page holding the 管理 list.
        assertEquals(1, tab.mCollectionVpPages.getCurrentItem());
        assertTrue(listed(mine), listed(mine).contains("夜跑团"));
    }

    /** The 管理 list of the circle tab (page 圈子, tab 管理) once loaded. */
    private RecyclerView myCircles(CircleFragment tab) {
        ((ViewGroup) tab.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The earlier tap on the second tab of the tab strip shows this page; its 管理 button then
        // shows the administration list.
        ContentCircleTypeFragment page = tab.contentCircleTypeFragment;
        page.getView().findViewById(R.id.cct_administration).performClick();
        RecyclerView list = page.administrationFragment.mRecyclerView;
        // The account starts with two managed circles; later tests locate rows by name inside
        // them.
        waitUntil("my circles", () -> count(list) == 2);
        return list;
    }

    /** K7: edit a circle from 管理 (no new images); the notice menu opens the server's page. */
    @Test
    public void editCircle() {
        CircleFragment tab = circleTab("13800000001", "123456");
        RecyclerView mine = myCircles(tab);
        // Each managed row has its own edit button, with the id spelled circel_edit.
        row(mine, "摄影爱好者").findViewById(R.id.circel_edit).performClick();
        CreateUpdateCircleActivity edit = next(main, CreateUpdateCircleActivity.class);
        EditText name = edit.findViewById(R.id.et_create_name);
        // The edit form must be prefilled with the circle's current name and category.
        assertEquals("摄影爱好者", name.getText().toString());
        assertEquals("兴趣爱好", ((android.widget.TextView) edit.findViewById(R.id.tv_circle_type)).getText().toString());
        name.setText("摄影社");
        edit.findViewById(R.id.pv_commit).performClick();

        // Circle id "2" is the circle being edited. The wait ends when the server's stored title
        // changes to the new name.
        waitUntil("circle renamed", () -> "摄影社".equals(server.find("circles", "2").get("title").getAsString()));
        JsonObject circle = server.find("circles", "2");
        assertEquals("2", circle.get("class_id").getAsString());
        assertEquals("1", circle.get("is_bao").getAsString());
        // No new image was picked, so the icon must keep its existing stored file name.
        assertTrue(circle.get("icon").getAsString().endsWith("circle-2.png"));
        waitUntil("管理 shows the new name", () -> listed(mine).contains("摄影社"));

        // A fresh create screen is started directly only to check its notice menu item,
        // independent of the edit above.
        CreateUpdateCircleActivity create = start(CreateUpdateCircleActivity.class);
        create.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_create_circle_know_item, 0);
        com.gallalia.cloudcampus.ui.common.WebPageActivity page = next(create, com.gallalia.cloudcampus.ui.common.WebPageActivity.class);
        // The notice page's URL is the server base URL plus a fixed path, so it follows whatever
        // server the test runs against.
        assertEquals(server.baseUrl() + "api/v3/circle/know", shadowOf((android.webkit.WebView) page.findViewById(R.id.webPage)).getLastLoadedUrl());
    }

    /** The member row's action dialog: taps the action whose text is shown. */
    private static void memberAction(RecyclerView members, String member, int action) {
        // Clearing dialogs first makes getLatestDialog return this row's dialog. action is the
        // view id inside that dialog, and tapping the same action again undoes it, as runCircle
        // shows.
        ShadowDialog.reset();
        row(members, member).findViewById(R.id.ivSetting).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
    }

    /** K4: run a circle: members (admin, ban, blacklist and back), its posts, the log of the actions. */
    @Test
    public void runCircle() {
        CircleFragment tab = circleTab("13800000001", "123456");
        RecyclerView mine = myCircles(tab);
        row(mine, "摄影爱好者").findViewById(R.id.circel_settint).performClick();
        AdminCircleSettingActivity admin = next(main, AdminCircleSettingActivity.class);
        // The settings screen's fragment list is in the order members, posts, log; the casts fail
        // if that order changes.
        AdminFriendFragment friends = (AdminFriendFragment) admin.fragments.get(0);
        AdminPostFragment posts = (AdminPostFragment) admin.fragments.get(1);
        AdminTrajectoryFragment log = (AdminTrajectoryFragment) admin.fragments.get(2);
        // The log is expected loaded and empty (0, not the -1 of "no adapter") before any action
        // is taken.
        waitUntil("members, posts, log", () -> count(friends.mRecyclerView) == 2 && count(posts.mRecyclerView) == 2
                && count(log.mRecyclerView) == 0);
        assertTrue(texts(row(friends.mRecyclerView, "张三")).contains("群主"));
        assertTrue(texts(row(friends.mRecyclerView, "赵六")).contains("成员"));
        // The owner's row hides its settings button, so no action dialog can be opened for the
        // owner.
        assertEquals(View.GONE, row(friends.mRecyclerView, "张三").findViewById(R.id.ivSetting).getVisibility());
        String shown = listed(posts.mRecyclerView);
        assertTrue(shown, shown.contains("秋日银杏") && shown.contains("夜景练习"));

        // The object is fetched once and read after each action. The test therefore relies on the
        // server updating this same stored object in place.
        JsonObject circle = server.find("circles", "2");
        memberAction(friends.mRecyclerView, "赵六", R.id.tvSetDelAdmin);
        waitUntil("made admin", () -> texts(row(friends.mRecyclerView, "赵六")).contains("管理员"));
        // Making the member an admin must add their uid "4" to the circle's _admins array.
        assertTrue(circle.getAsJsonArray("_admins").toString().contains("\"4\""));
        memberAction(friends.mRecyclerView, "赵六", R.id.tvNoSpeek);
        waitUntil("banned", () -> row(friends.mRecyclerView, "赵六").findViewById(R.id.ivNoSpeek).getVisibility() == View.VISIBLE);
        memberAction(friends.mRecyclerView, "赵六", R.id.tvPullBlack);
        waitUntil("blacklisted", () -> row(friends.mRecyclerView, "赵六").findViewById(R.id.ivPullBlack).getVisibility() == View.VISIBLE);
        // Exactly one ban entry must exist after banning the one member.
        assertEquals(1, circle.getAsJsonArray("_banned").size());
        assertTrue(circle.getAsJsonArray("_blacklist").toString().contains("\"4\""));

        // The same three actions run again in reverse order, each turning its earlier effect off.
        memberAction(friends.mRecyclerView, "赵六", R.id.tvPullBlack);
        waitUntil("off the blacklist", () -> row(friends.mRecyclerView, "赵六").findViewById(R.id.ivPullBlack).getVisibility() == View.GONE);
        memberAction(friends.mRecyclerView, "赵六", R.id.tvNoSpeek);
        waitUntil("unbanned", () -> row(friends.mRecyclerView, "赵六").findViewById(R.id.ivNoSpeek).getVisibility() == View.GONE);
        memberAction(friends.mRecyclerView, "赵六", R.id.tvSetDelAdmin);
        waitUntil("admin no more", () -> texts(row(friends.mRecyclerView, "赵六")).contains("成员"));
        // Undoing leaves the arrays present but empty, so "[]" is compared rather than a missing
        // field.
        assertEquals("[]", circle.getAsJsonArray("_admins").toString());
        assertEquals("[]", circle.getAsJsonArray("_blacklist").toString());

        // The log list does not update on its own after the actions, so a refresh is triggered.
        log.mRefreshLayout.autoRefresh();
        // Six entries: three actions, each done and then undone.
        waitUntil("log", () -> count(log.mRecyclerView) == 6);
        String logged = listed(log.mRecyclerView);
        // The removal of admin, done last, appears above the making of admin, done first, so the
        // log lists its newest entry first.
        assertTrue(logged, logged.indexOf("张三 取消了管理员 赵六") < logged.indexOf("张三 设为管理员 赵六")
                && logged.contains("张三 禁言 赵六") && logged.contains("张三 拉黑 赵六"));
    }

    /** A joined circle opened from the circle tab (page 圈子, tab 关注). */
    private ConentCircleTypeActivity joinedCircle(CircleFragment tab, String name) {
        ((ViewGroup) tab.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The 关注 page's list holds the circles the account has joined, and one is opened by name.
        RecyclerView joined = tab.contentCircleTypeFragment.focusFragment.mRecyclerView;
        waitUntil("joined circles", () -> count(joined) > 0);
        row(joined, name).performClick();
        ConentCircleTypeActivity circle = next(main, ConentCircleTypeActivity.class);
        // More than one item is required before the circle's screen is handed back, so a lone
        // first item is not enough.
        waitUntil("topics of the circle", () -> count(circle.mRecyclerView) > 1);
        return circle;
    }

    /** A topic opened from the featured list (the circle tab's first page). */
    private CircleInfoActivity featuredTopic(CircleFragment tab, String title) {
        // The featured list is a field of the tab's first page, read here without switching pages.
        RecyclerView featured = tab.goodSelectedFragment.mRecyclerView;
        waitUntil("featured topics", () -> count(featured) > 0);
        row(featured, title).performClick();
        CircleInfoActivity topic = next(main, CircleInfoActivity.class);
        // The topic screen lists the topic first and then its comments, so more than one item
        // means comments have arrived.
        waitUntil("topic and comments", () -> count(topic.mRecyclerView) > 1);
        return topic;
    }

    /** Types one character at the end, as the keyboard does. */
    private static void type(EditText box, String c) {
        // append inserts one character at the end the way a keystroke does, so text watchers see a
        // single insertion. postTopic relies on this for the @ that opens the user chooser.
        box.append(c);
    }

    /** Taps the add tile of the picture grid and answers the picker with the files. */
    private static void addImages(SendCircleAndReplyActivity send, File... files) {
        // The same permissions as in pickImage are granted before tapping the add tile.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView grid = send.findViewById(R.id.rv_image_list);
        // The grid is laid out so its last child, the add tile, exists as a view to tap.
        row(grid, "");
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        pick(send, files);
    }

    /** K9: post a topic with two pictures and an @user from inside a circle; the circle lists it. */
    @Test
    public void postTopic() throws Exception {
        CircleFragment tab = circleTab("13800000001", "123456");
        ConentCircleTypeActivity circle = joinedCircle(tab, "考研交流");
        // The circle's send menu item opens the post screen already tied to this circle.
        circle.getToolbar().getMenu().performIdentifierAction(R.id.menu_cirlce_into_send_item, 0);
        SendCircleAndReplyActivity send = next(circle, SendCircleAndReplyActivity.class);

        ((EditText) send.findViewById(R.id.et_title)).setText("周末图书馆");
        EditText content = send.findViewById(R.id.et_content);
        content.setText("一起复习吗");
        // Typing @ on its own is what must start the user chooser; setText above does not.
        type(content, "@");
        RemindUserSelActivity users = next(send, RemindUserSelActivity.class);
        RecyclerView userList = users.findViewById(R.id.rv_remind_user_list);
        // Three users can be reminded; the wait ends only when all three are bound.
        waitUntil("users to remind", () -> count(userList) == 3);
        row(userList, "李老师").performClick();
        // The chooser returns code 202, forwarded by hand as with the category screen.
        assertEquals(202, shadowOf(users).getResultCode());
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 202, shadowOf(users).getResultIntent());
        // The chosen name and one trailing space follow the typed @ with no second @. For example,
        // "一起复习吗@" becomes "一起复习吗@李老师 ".
        assertEquals("一起复习吗@李老师 ", content.getText().toString());

        addImages(send, picture("a.png", Color.RED), picture("b.png", Color.GREEN));
        // Three grid items are the two pictures plus the add tile.
        assertEquals(3, count(send.findViewById(R.id.rv_image_list)));
        send.getToolbar().getMenu().performIdentifierAction(R.id.menu_idea_send_item, 0);

        waitUntil("topic stored", () -> server.rows("themes", t -> "周末图书馆".equals(t.get("title").getAsString())).size() == 1);
        JsonObject topic = server.rows("themes", t -> "周末图书馆".equals(t.get("title").getAsString())).get(0);
        assertEquals("1", topic.get("circle_id").getAsString());
        // The stored content ends at the name; the trailing space shown in the box is not stored.
        assertEquals("一起复习吗@李老师", topic.get("content").getAsString());
        assertEquals(2, topic.getAsJsonArray("imgs").size());
        // Exactly one message of type "1" for user "2" must point at this topic's id, one per
        // reminded user.
        assertEquals(1, server.rows("user_msgs", m -> "2".equals(m.get("uid").getAsString())
                && "1".equals(m.get("type").getAsString()) && topic.get("id").getAsString().equals(m.get("theme_id").getAsString())).size());
        // The send screen finishes itself after a successful post, and only then is the circle's
        // list checked.
        waitUntil("send screen closed", send::isFinishing);
        waitUntil("circle lists the topic", () -> listed(circle.mRecyclerView).contains("周末图书馆"));
    }

    /** K9: answer a topic from its 评论 button, with a picture; the topic's comments show it. */
    @Test
    public void replyToTopic() throws Exception {
        CircleFragment tab = circleTab("13800000001", "123456");
        CircleInfoActivity topic = featuredTopic(tab, "考研数学复习经验");
        // The 评论 button opens the send screen in reply mode for this topic.
        topic.findViewById(R.id.ll_common).performClick();
        SendCircleAndReplyActivity send = next(topic, SendCircleAndReplyActivity.class);
        // Reply mode hides the title field, so only content and pictures are sent.
        assertEquals(View.GONE, send.findViewById(R.id.et_title).getVisibility());
        ((EditText) send.findViewById(R.id.et_content)).setText("同问线代");
        addImages(send, picture("c.png", Color.YELLOW));
        send.getToolbar().getMenu().performIdentifierAction(R.id.menu_idea_send_item, 0);

        waitUntil("reply stored", () -> server.rows("replies", x -> "同问线代".equals(x.get("content").getAsString())).size() == 1);
        JsonObject reply = server.rows("replies", x -> "同问线代".equals(x.get("content").getAsString())).get(0);
        assertEquals("1", reply.get("theme_id").getAsString());
        // An empty reply_id marks a reply to the topic itself, not to a comment.
        assertEquals("", reply.get("reply_id").getAsString());
        assertEquals(1, reply.getAsJsonArray("img_src").size());
        // Replying must create one message of type "2" for user "2".
        assertEquals(1, server.rows("user_msgs", m -> "2".equals(m.get("uid").getAsString()) && "2".equals(m.get("type").getAsString())).size());
        waitUntil("comment listed", () -> listed(topic.mRecyclerView).contains("同问线代"));
        // The topic's header row shows the comment total, which is four after this reply.
        assertTrue(texts(row(topic.mRecyclerView, "考研数学复习经验")).contains("评论4"));
    }

    /** K10: a topic: comments by time and by heat, like, favourite, report, like a comment, share, open a comment. */
    @Test
    public void readTopic() throws Exception {
        CircleFragment tab = circleTab("13800000001", "123456");
        CircleInfoActivity topic = featuredTopic(tab, "考研数学复习经验");
        RecyclerView list = topic.mRecyclerView;
        String shown = listed(list);
        // In the default time order, the comment 请问线代用什么书? is listed above 谢谢老师分享!; the heat sort
        // below reverses them.
        assertTrue(shown, shown.contains("分享一下我当年的复习计划") && shown.indexOf("请问线代用什么书?") < shown.indexOf("谢谢老师分享!"));
        // The account has already liked this topic, so the button starts as 取消赞 and the tap below
        // unlikes it.
        assertEquals("取消赞", ((android.widget.TextView) topic.findViewById(R.id.tv_zan)).getText().toString());

        row(list, "考研数学复习经验").findViewById(R.id.tv_common_orderby).performClick();
        // The sort choices appear in a popup window, fetched from the application's shadow rather
        // than from a dialog.
        android.widget.PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.tv_hot).performClick();
        waitUntil("hot first", () -> listed(list).indexOf("谢谢老师分享!") < listed(list).indexOf("请问线代用什么书?"));
        assertTrue(texts(row(list, "考研数学复习经验")).contains("按热度"));

        // Because the topic was liked, the tap must remove uid "1" from _praise and turn the label
        // back to 赞. The header then shows 赞1.
        topic.findViewById(R.id.ll_zan).performClick();
        waitUntil("topic unliked", () -> !server.find("themes", "1").getAsJsonArray("_praise").toString().contains("\"1\"")
                && "赞".equals(((android.widget.TextView) topic.findViewById(R.id.tv_zan)).getText().toString()));
        assertTrue(texts(row(list, "考研数学复习经验")).contains("赞1"));

        ShadowDialog.reset();
        topic.findViewById(R.id.ll_more).performClick();
        ListView more = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 0 of the more dialog toggles the favourite. It was already set, so this tap removes
        // it and the toast says 取消成功.
        more.performItemClick(more.getChildAt(0), 0, 0);
        waitUntil("favourite removed", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", server.find("themes", "1").getAsJsonArray("_collect").toString());

        // Real time, not Robolectric's clock, passes here before the more button is tapped a
        // second time.
        Thread.sleep(2100);
        ShadowDialog.reset();
        topic.findViewById(R.id.ll_more).performClick();
        more = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 1 opens a second dialog whose list uses the same id. Its item 1 is the reason that
        // is stored as the report's content.
        more.performItemClick(more.getChildAt(1), 1, 1);
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        waitUntil("reported", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.rows("reports", r -> "包含政治内容".equals(r.get("content").getAsString())
                && "1".equals(r.get("uid").getAsString()) && "1".equals(r.get("theme_id").getAsString())).size());

        // Liking comment "2" creates its _praise array, so has() is checked before the array is
        // read.
        row(list, "请问线代用什么书?").findViewById(R.id.tv_praise_count).performClick();
        waitUntil("comment liked", () -> server.find("replies", "2").has("_praise")
                && server.find("replies", "2").getAsJsonArray("_praise").toString().contains("\"1\""));
        waitUntil("comment like shown", () -> "1".equals(((android.widget.TextView) row(list, "请问线代用什么书?")
                .findViewById(R.id.tv_praise_count)).getText().toString()));

        topic.findViewById(R.id.ll_share).performClick();
        // Sharing starts a chooser wrapping a text intent. The text begins with the topic title
        // and contains the server's base URL.
        Intent share = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("考研数学复习经验") && text.contains(server.baseUrl()));

        // The comment's iv_commom icon opens its second-level screen, which holds one sub-reply.
        row(list, "请问线代用什么书?").findViewById(R.id.iv_commom).performClick();
        SecondCommentActivity second = next(topic, SecondCommentActivity.class);
        waitUntil("sub-replies", () -> count(second.mRecyclerView) == 1);
        assertTrue(texts(second.mRecyclerView).contains("推荐看教材加习题集。"));
    }

    /** K10 from a message: only the reply the notice is about, until 查看更多. */
    @Test
    public void topicFromAMessage() {
        logIn("13800000001", "123456");
        // Opening from a message passes the topic id and the id of the reply the message is about.
        Intent intent = new Intent().putExtra("CircleEnterTopicId", "1").putExtra("CircleEnterReplyId", "1");
        CircleInfoActivity topic = start(CircleInfoActivity.class, intent);
        // Two items: the topic itself and only the one reply named in the intent.
        waitUntil("the one reply", () -> count(topic.mRecyclerView) == 2);
        String shown = listed(topic.mRecyclerView);
        assertTrue(shown, shown.contains("谢谢老师分享!") && !shown.contains("请问线代用什么书?"));
    }

    /** K11: a comment's sub-replies; answer on Enter, like a sub-reply, sort by heat. */
    @Test
    public void secondLevelComments() throws Exception {
        CircleFragment tab = circleTab("13800000001", "123456");
        CircleInfoActivity topic = featuredTopic(tab, "考研数学复习经验");
        row(topic.mRecyclerView, "请问线代用什么书?").findViewById(R.id.ll_reply).performClick();
        SecondCommentActivity second = next(topic, SecondCommentActivity.class);
        waitUntil("sub-replies", () -> count(second.mRecyclerView) == 1);
        // The parent comment is shown in the window outside the list, so the decor view is
        // searched, not the list.
        assertTrue(texts(second.getWindow().getDecorView()).contains("请问线代用什么书?"));

        EditText box = second.findViewById(R.id.et_comment);
        box.setText("我也想知道");
        // Only the key-down of Enter is sent; that alone must submit the box's text.
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        waitUntil("answer listed", () -> count(second.mRecyclerView) == 2);
        JsonObject answer = server.rows("replies", x -> "我也想知道".equals(x.get("content").getAsString())).get(0);
        // The answer is stored under parent comment "2" and addressed to user "3".
        assertEquals("2", answer.get("reply_id").getAsString());
        assertEquals("3", answer.get("to_uid").getAsString());
        assertEquals("", box.getText().toString());
        String shown = listed(second.mRecyclerView);
        // The new answer is listed above the older sub-reply until the heat sort below puts the
        // liked one first.
        assertTrue(shown, shown.indexOf("我也想知道") < shown.indexOf("推荐看教材加习题集。"));

        row(second.mRecyclerView, "推荐看教材加习题集。").findViewById(R.id.tv_zan).performClick();
        // The first like creates _praise on reply "3", so its presence is enough to show the like
        // was stored.
        waitUntil("sub-reply liked", () -> server.find("replies", "3").has("_praise"));
        waitUntil("like shown", () -> "1".equals(((android.widget.TextView) row(second.mRecyclerView, "推荐看教材加习题集。")
                .findViewById(R.id.tv_zan)).getText().toString()));

        second.findViewById(R.id.tv_orderby).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_hot).performClick();
        waitUntil("hot first", () -> listed(second.mRecyclerView).indexOf("推荐看教材加习题集。") < listed(second.mRecyclerView).indexOf("我也想知道"));
    }

    /** K11 from a message: the comment and its sub-replies in one call. */
    @Test
    public void secondLevelFromAMessage() {
        logIn("13800000001", "123456");
        // The message id "3" names a sub-reply; the screen shows its parent comment and that
        // comment's one sub-reply.
        SecondCommentActivity second = start(SecondCommentActivity.class, new Intent().putExtra("TopicMsgReplyId", "3"));
        waitUntil("comment and sub-replies", () -> count(second.mRecyclerView) == 1);
        assertTrue(texts(second.getWindow().getDecorView()).contains("请问线代用什么书?"));
        assertTrue(texts(second.mRecyclerView).contains("推荐看教材加习题集。"));
    }

    /* ---------- the checks a user can trip ---------- */

    /** A new circle needs a name, a description, a category, an avatar and a background, checked in that order. */
    @Test
    public void newCircleChecks() throws Exception {
        logIn("13800000001", "123456");
        CreateUpdateCircleActivity create = start(CreateUpdateCircleActivity.class);
        View commit = create.findViewById(R.id.pv_commit);
        // Each tap of commit reports only the first missing field. Filling fields one at a time
        // walks the checks in order: name, description, category, avatar, background.
        commit.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_create_name)).setText("夜跑团");
        commit.performClick();
        assertEquals("请填写描述信息", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_create_dis)).setText("每晚八点操场");
        commit.performClick();
        assertEquals("请选择圈子分类", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.ll_create_type).performClick();
        CircleTypeActivity types = next(create, CircleTypeActivity.class);
        RecyclerView typeList = types.findViewById(R.id.recyclerView);
        waitUntil("circle types", () -> count(typeList) == 4);
        row(typeList, "体育运动").performClick();
        // The category result is forwarded with code 203 as in createCircle.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 203, shadowOf(types).getResultIntent());
        commit.performClick();
        assertEquals("请选择圈子头像", ShadowToast.getTextOfLatestToast());
        pickImage(create, create.findViewById(R.id.iv_headPic), picture("icon.png", Color.RED));
        commit.performClick();
        assertEquals("请选择圈子背景", ShadowToast.getTextOfLatestToast());
        // The condition is always true; the table is counted after this wait, and 5 rows means no
        // circle was added.
        waitUntil("requests done", () -> true);
        assertEquals(5, server.table("circles").size());
    }

    /** A topic needs a title; the title is cut at 30 characters and the content at 200. */
    @Test
    public void postChecks() {
        logIn("13800000001", "123456");
        // The CircleId extra opens the post screen for circle 1 without going through the tab.
        SendCircleAndReplyActivity send = start(SendCircleAndReplyActivity.class, new Intent().putExtra("CircleId", "1"));
        EditText title = send.findViewById(R.id.et_title), content = send.findViewById(R.id.et_content);
        content.setText("只有内容");
        send.getToolbar().getMenu().performIdentifierAction(R.id.menu_idea_send_item, 0);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        // Thirty-one characters are set; the box keeps 30 and shows a toast.
        title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十超");
        assertEquals("标题最多30个字", ShadowToast.getTextOfLatestToast());
        assertEquals(30, title.getText().length());
        StringBuilder text = new StringBuilder();
        // Builds 201 digits ("0123456789" repeated, ending with 0); the box keeps 200.
        for (int i = 0; i < 201; i++) {
            text.append(i % 10);
        }
        content.setText(text);
        assertEquals("最多发送200个字", ShadowToast.getTextOfLatestToast());
        assertEquals(200, content.getText().length());
        waitUntil("requests done", () -> true);
        // Six topics means none of the rejected posts reached the server.
        assertEquals(6, server.table("themes").size());
    }

    /** A reply needs content, on the reply screen and in the second-level comments alike. */
    @Test
    public void replyChecks() {
        logIn("13800000001", "123456");
        // These extras open the send screen in reply mode for topic "1".
        SendCircleAndReplyActivity send = start(SendCircleAndReplyActivity.class,
                new Intent().putExtra("ReplyTopicTitle", "考研数学复习经验").putExtra("ReplyTopicThemeId", "1"));
        ((EditText) send.findViewById(R.id.et_content)).setText("   ");
        send.getToolbar().getMenu().performIdentifierAction(R.id.menu_idea_send_item, 0);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());

        SecondCommentActivity second = start(SecondCommentActivity.class, new Intent().putExtra("TopicMsgReplyId", "2"));
        waitUntil("sub-replies", () -> count(second.mRecyclerView) == 1);
        EditText box = second.findViewById(R.id.et_comment);
        // Enter on an empty box must give a toast rather than send.
        box.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        waitUntil("requests done", () -> true);
        // Four replies means neither rejected reply was stored.
        assertEquals(4, server.table("replies").size());
    }

    /** Nine pictures at most: the picker is asked for the slots left, and at nine the add tile goes. */
    @Test
    public void tenthImageRefused() throws Exception {
        logIn("13800000001", "123456");
        SendCircleAndReplyActivity send = start(SendCircleAndReplyActivity.class, new Intent().putExtra("CircleId", "1"));
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Each file gets a different shade of red (0 to 160), so the nine pictures differ.
            files.add(picture("p" + i + ".png", Color.rgb(20 * i, 0, 0)));
        }
        addImages(send, files.subList(0, 4).toArray(new File[0]));
        RecyclerView grid = send.findViewById(R.id.rv_image_list);
        // Four pictures plus the add tile make five grid items.
        assertEquals(5, count(grid));
        addImages(send, files.subList(4, 9).toArray(new File[0]));
        // The second picker is limited to five, the slots left after four of nine.
        assertEquals(5, com.miveza.imagepicker.ImagePickerConfig.getInstance().getSelectLimit());
        // Nine pictures fill the grid and the add tile is gone, so the count stays 9 rather than
        // 10.
        assertEquals(9, count(grid));
        row(grid, "");
        // Each remaining tile is tapped, and none may start the picker screen.
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            Intent opened = shadowOf(send).getNextStartedActivity();
            assertTrue(opened == null || !ImageGridActivity.class.getName().equals(opened.getComponent().getClassName()));
        }
    }

    /** A banned member cannot comment; a blacklisted member's post is refused by the server. */
    @Test
    public void bannedOrBlacklistedCannotPost() {
        JsonObject circle = server.find("circles", "1");
        // The ban is written to circle 1's stored object before login, so the screens read it when
        // they load.
        circle.add("_banned", new com.google.gson.JsonArray());
        circle.getAsJsonArray("_banned").add(new com.google.gson.JsonParser().parse(
                "{\"uid\":\"3\",\"create_time\":\"0\",\"time\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\",\"describe\":\"系统默认\"}"));
        CircleFragment tab = circleTab("13800000003", "abcdef");
        CircleInfoActivity topic = featuredTopic(tab, "考研数学复习经验");
        // For a banned user, the comment button's label reads 禁言 instead of its usual text.
        assertEquals("禁言", ((android.widget.TextView) topic.findViewById(R.id.tv_comment)).getText().toString());
        topic.findViewById(R.id.ll_common).performClick();
        assertEquals("您被禁言了,请联系管理员解除", ShadowToast.getTextOfLatestToast());
        // The tap must not start the send screen; a null intent also passes.
        Intent opened = shadowOf(topic).getNextStartedActivity();
        assertTrue(opened == null || !SendCircleAndReplyActivity.class.getName().equals(opened.getComponent().getClassName()));

        // The ban is cleared and uid "3" is put on the blacklist. Here it is the server, not the
        // app, that must refuse the post.
        circle.add("_banned", new com.google.gson.JsonArray());
        circle.add("_blacklist", new com.google.gson.JsonParser().parse("[\"3\"]"));
        SendCircleAndReplyActivity send = start(SendCircleAndReplyActivity.class, new Intent().putExtra("CircleId", "1"));
        ((EditText) send.findViewById(R.id.et_title)).setText("我还能发吗");
        send.getToolbar().getMenu().performIdentifierAction(R.id.menu_idea_send_item, 0);
        waitUntil("refused", () -> "您已被圈子拉黑,不能发言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, server.table("themes").size());
        // After a refused post the send screen stays open.
        assertTrue(!send.isFinishing());
    }

    /** A topic's comments come 15 to a page: pulling up loads the next page below. */
    @Test
    public void commentsArePaged() {
        // Adds 17 top-level replies to topic "6" with ids 101 to 117 and contents 评论1号 to 评论17号.
        for (int i = 1; i <= 17; i++) {
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(100 + i));
            reply.addProperty("theme_id", "6");
            reply.addProperty("uid", "3");
            reply.addProperty("content", "评论" + i + "号");
            reply.addProperty("reply_id", "");
            reply.addProperty("create_time", "2025-12-13 08:00:00");
            server.table("replies").add(reply);
        }
        CircleFragment tab = circleTab("13800000001", "123456");
        CircleInfoActivity topic = featuredTopic(tab, "出一辆自行车");
        // Sixteen items: the topic row plus a first page of 15 comments.
        assertEquals(16, count(topic.mRecyclerView));
        // 评论17号 is on the first page, so the newest comments come first and that page holds 17
        // down to 3.
        assertTrue(listed(topic.mRecyclerView).contains("评论17号"));
        topic.mRefreshLayout.autoLoadMore();
        // Loading more adds the remaining two comments, 2 and 1, for 18 items.
        waitUntil("second page", () -> count(topic.mRecyclerView) == 18);
        String shown = listed(topic.mRecyclerView);
        // The second page is appended below the first, so 评论3号 from page one comes before 评论1号.
        assertTrue(shown, shown.indexOf("评论3号") < shown.indexOf("评论1号"));
    }
}
