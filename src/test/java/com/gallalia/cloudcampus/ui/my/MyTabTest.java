/*
 * Robolectric tests of tab 3 and the screens reached from it, mostly as user 1. Most tests go
 * through myTab, which logs in, starts MainActivity into the field main, selects tab 3 and waits
 * for the fragment's user and menu items. tile then finds a menu cell by its text, clicks it and
 * returns the started screen through next. Each test checks both the UI and the test server (find,
 * table, rows, uploaded), polling with waitUntil because requests finish asynchronously.
 * Robolectric does not run started activities, so results are handed back by hand with
 * receiveResult.
 */
package com.gallalia.cloudcampus.ui.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.google.gson.JsonObject;
import com.miveza.imagepicker.bean.ImageItem;
import com.miveza.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab (tab 3) and the screens it opens, as 张三 (user 1). */
public class MyTabTest extends AppTest {

    /**
     * Set only by myTab; tile and pick read it, so they must be called after myTab in the same
     * test.
     */
    private MainActivity main;

    /** Logs in as 张三 and chooses tab 3; returns the my tab once its counters and tiles are in. */
    private MyInfoFragment myTab() {
        logIn("13800000001", "123456");
        main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(3).performClick();
        MyInfoFragment my = (MyInfoFragment) main.getSupportFragmentManager().getFragments().get(3);
        // More than 5 menu items means all six tiles of the header check are in.
        waitUntil("my header", () -> my.userEntity != null && my.menuItems.size() > 5);
        return my;
    }

    /** Opens a screen from a tile of the my tab (its route) and returns it. */
    private <T extends Activity> T tile(MyInfoFragment my, String name, Class<T> screen) {
        // Only cells currently laid out as children of the list are searched.
        for (int i = 0; i < my.mMenuListView.getChildCount(); i++) {
            View cell = my.mMenuListView.getChildAt(i);
            // The whole cell text must be exactly the name and one newline, so a cell showing
            // extra text does not match.
            if (texts(cell).equals(name + "\n")) {
                cell.performClick();
                return next(main, screen);
            }
        }
        // The message lists the texts of all tiles present, to show what was offered.
        throw new AssertionError("no tile " + name + " in " + texts(my.mMenuListView));
    }

    /** U1: counters and tiles from the server; avatar and background through the picker and the upload. */
    @Test
    public void myHeader() throws Exception {
        MyInfoFragment my = myTab();
        // The whole header in screen order: name, level, then each counter with its label, then
        // the six tiles.
        assertEquals("张三\nv2\n2\n收藏\n1\n评论\n2\n话题\n1\n回复\n我的话题\n我的收藏\n我的相册\n我的关注/粉丝\n设置\n我的课表\n",
                texts(my.getView()));
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Option 1 is 相册; the picked file is later compared byte for byte with the upload.
        File avatar = pick(my.mIvUserHeadPic, 1, "avatar.png", Color.RED);
        // The seeded icon path contains "avatar-1"; the wait ends once the server stores a
        // different path, the new upload.
        waitUntil("avatar uploaded", () -> !server.find("users", "1").get("icon").getAsString().contains("avatar-1"));
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), server.uploaded(server.find("users", "1").get("icon").getAsString()));
        // Checked at pixel (5,5), the one pick's picture is tested at.
        waitUntil("avatar shown", () -> pixel(my.mIvUserHeadPic) == Color.RED);

        // Option 0 is 拍照, which also checks the TAKE extra on the picker intent.
        pick(my.mIvBgImage, 0, "background.png", Color.BLUE);
        // The background URL must also be saved in SpUtils under UserInfoBjImage, not only on the
        // server.
        waitUntil("background uploaded and kept", () -> SpUtils.getInstance().getString("UserInfoBjImage", "")
                .equals(server.baseUrl() + "files/up/2-background.png"));
    }

    /** Taps the picture, chooses 拍照 (0) or 相册 (1) and hands back a cropped picture of one colour. */
    private File pick(ImageView picture, int option, String name, int color) throws Exception {
        picture.performClick();
        waitUntil("the 拍照/相册 dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // The option index serves as the position and as the row id.
        options.performItemClick(options.getChildAt(option), option, option);
        // Dismissed by hand so that a later pick's wait cannot pass on this old dialog while the
        // new one is not yet shown.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), picker.intent.getComponent().getClassName());
        // TAKE is true only for 拍照 (option 0); 相册 must leave it false or absent.
        assertEquals(option == 0, picker.intent.getBooleanExtra("TAKE", false));
        File file = picture(name, color);
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getPath()));
        // Answers the picker intent with result code 1004 and the chosen item under
        // extra_result_items.
        shadowOf(main).receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", items));
        return file;
    }

    private static int pixel(ImageView view) {
        // Returns 0 while no BitmapDrawable is set; 0 is transparent, so it never equals Color.RED
        // or Color.BLUE and the wait keeps polling.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5) : 0;
    }

    /** U2: route U1 lists my topics; delete removes one on the server and the list; a tap opens it. */
    @Test
    public void myTopics() {
        MySendTopicActivity topics = tile(myTab(), "我的话题", MySendTopicActivity.class);
        RecyclerView list = topics.mRecyclerView;
        waitUntil("my topics", () -> list.getChildCount() == 2);
        assertTrue(texts(list), texts(list).contains("有一起去图书馆自习的吗") && texts(list).contains("秋日银杏"));

        // Row 0 is 秋日银杏, topic 3 on the server; the server marks it with _deleted instead of
        // dropping the row.
        list.getChildAt(0).findViewById(R.id.tvDel).performClick();
        waitUntil("deleted", () -> list.getChildCount() == 1);
        assertFalse(texts(list).contains("秋日银杏"));
        assertTrue(server.find("themes", "3").has("_deleted"));

        // After the delete, the remaining row 0 is topic 2.
        list.getChildAt(0).performClick();
        assertEquals("2", next(topics, CircleInfoActivity.class).getIntent().getStringExtra("CircleEnterTopicId"));
    }

    /** U3: route U2 shows the collected articles (新闻) and topics (话题); taps open them. */
    @Test
    public void collections() {
        CollectionActivity collection = tile(myTab(), "我的收藏", CollectionActivity.class);
        // Pager fragment 0 holds articles and fragment 1 holds topics.
        CollectionArticleFragment articles = (CollectionArticleFragment) collection.fragments.get(0);
        waitUntil("articles", () -> articles.mRecyclerView.getChildCount() == 1);
        assertTrue(texts(articles.mRecyclerView).startsWith("我校召开2025年秋季学期工作会议\n"));
        articles.mRecyclerView.getChildAt(0).performClick();
        assertEquals("1", next(collection, NewsInfoActivity.class).getIntent().getExtras().getString("ArticleInfoId"));

        ((ViewGroup) collection.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, collection.mCollectionVpPages.getCurrentItem());
        CollectionThemeFragment themes = (CollectionThemeFragment) collection.fragments.get(1);
        waitUntil("topics", () -> themes.mRecyclerView.getChildCount() == 1);
        assertTrue(texts(themes.mRecyclerView).contains("考研数学复习经验"));
        themes.mRecyclerView.getChildAt(0).performClick();
        assertEquals("1", next(collection, CircleInfoActivity.class).getIntent().getStringExtra("CircleEnterTopicId"));
    }

    /** U4: route U3 shows the pictures of my topics; a tap opens them big. */
    @Test
    public void album() {
        AlbumActivity album = tile(myTab(), "我的相册", AlbumActivity.class);
        waitUntil("pictures", () -> album.mRecyclerView.getChildCount() == 2);
        album.mRecyclerView.getChildAt(1).performClick();
        // The album starts the big-picture screen directly, so the shadow's next started intent is
        // read.
        Intent big = shadowOf(album).getNextStartedActivity();
        assertEquals(OpenBigPicActivity.class.getName(), big.getComponent().getClassName());
        ArrayList<String> images = big.getStringArrayListExtra("OpenBigPicImages");
        assertEquals(2, images.size());
        assertTrue(images.get(0).endsWith("files/photo-1.png") && images.get(1).endsWith("files/photo-2.png"));
        // The whole list of both pictures is passed, with the tapped row's index as the start
        // position.
        assertEquals(1, big.getIntExtra("OpenBigPicPosition", -1));
    }

    /** U5: route U4 lists whom I follow (关注) and my fans (粉丝); a tap opens that user. */
    @Test
    public void followsAndFans() {
        FocusActivity focus = tile(myTab(), "我的关注/粉丝", FocusActivity.class);
        FocusFragment follows = (FocusFragment) focus.fragments.get(0);
        waitUntil("follows", () -> follows.mRecyclerView.getChildCount() == 2);
        // A user without a signature shows 没有签名信息 in its place.
        assertEquals("李老师\n教书育人\n王五\n没有签名信息\n", texts(follows.mRecyclerView));

        ((ViewGroup) focus.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        FocusFragment fans = (FocusFragment) focus.fragments.get(1);
        waitUntil("fans", () -> fans.mRecyclerView.getChildCount() == 3);
        assertEquals("李老师\n教书育人\n王五\n没有签名信息\n赵六\n喜欢摄影\n", texts(fans.mRecyclerView));

        fans.mRecyclerView.getChildAt(2).performClick();
        // The fan in row 2 is user 4.
        assertEquals("4", next(focus, OtherUserInfoActivity.class).getIntent().getExtras().getString("UserEntityId"));
    }

    /** U6: another user's header and topics; 关注 follows and unfollows on the server. */
    @Test
    public void anotherUser() {
        FocusActivity focus = tile(myTab(), "我的关注/粉丝", FocusActivity.class);
        FocusFragment follows = (FocusFragment) focus.fragments.get(0);
        waitUntil("follows", () -> follows.mRecyclerView.getChildCount() == 2);
        follows.mRecyclerView.getChildAt(1).performClick();
        OtherUserInfoActivity other;
        // A pull while 王五 is still on his way (the server held) waits for him.
        synchronized (server) {
            other = next(focus, OtherUserInfoActivity.class);
            // onRefresh is called directly while the first load is still pending; after both loads
            // end, the wait below expects exactly two topic rows.
            other.onRefresh(other.mRefreshLayout);
        }
        waitUntil("王五's topics", () -> other.mRecyclerView.getChildCount() == 2);
        String shown = texts(other.mRecyclerView);
        // The header row (name, level) is part of the RecyclerView's text, ahead of the topics.
        assertTrue(shown, shown.startsWith("王五\nv1\n") && shown.contains("周五下午约球"));
        // User 1 already follows this user at the start.
        assertEquals("-取消关注", other.mTvFocus.getText().toString());

        other.mTvFocus.performClick();
        waitUntil("unfollowed", () -> "+关注".equals(other.mTvFocus.getText().toString()));
        // This user is id 3; it must be gone from user 1's _follows array.
        assertFalse(server.find("users", "1").getAsJsonArray("_follows").toString().contains("\"3\""));
    }

    /** U7: route U5: cache size and clearing, about, version, feedback. */
    @Test
    public void settings() throws Exception {
        MyInfoFragment my = myTab();
        // 2048 bytes in the image cache directory: 2048 / 1024 gives the 2.00KB shown.
        File cached = new File(AppConstants.PathConstants.IMAGE_CACHE_PATH, "cached.img");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = tile(my, "设置", SettingActivity.class);
        assertEquals("缓存大小:2.00KB", settings.mTvCacheSize.getText().toString());
        settings.mPvCleanCache.performClick();
        // Clearing deletes the file and relabels the size to 0B at once, with no wait.
        assertFalse(cached.exists());
        assertEquals("缓存大小:0B", settings.mTvCacheSize.getText().toString());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());

        settings.mPvAboutMine.performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关注我们", about.getStringExtra("WebPageTitle"));
        assertEquals(server.baseUrl() + "wap/about/index", about.getStringExtra("WebPageUrl"));

        settings.mPvVersionInfo.performClick();
        assertEquals("2019-05-06 version1.0 build 1", next(settings, VersionInfoActivity.class).mTvVersionInfo.getText().toString());

        settings.mPvIdeaBack.performClick();
        IdeaBackActivity idea = next(settings, IdeaBackActivity.class);
        idea.mEtIdeaContent.setText("希望增加夜间模式");
        // The text is 8 characters long, hence 8/2000.
        assertEquals("8/2000", idea.mTvTextCount.getText().toString());
        // The first toolbar menu item sends the feedback; the screen finishes once the server has
        // answered.
        idea.getToolbar().getMenu().performIdentifierAction(idea.getToolbar().getMenu().getItem(0).getItemId(), 0);
        waitUntil("feedback sent", idea::isFinishing);
        JsonObject feedback = server.table("feedback").get(0).getAsJsonObject();
        assertEquals("1", feedback.get("uid").getAsString());
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
    }

    /** U8: the sign icon: the summary, signing in adds the points, the history shows the days. */
    @Test
    public void dailySignIn() {
        MyInfoFragment my = myTab();
        my.mIvSign.performClick();
        SignActivity sign = next(main, SignActivity.class);
        waitUntil("sign-in summary", () -> sign.mTvUername.getText().length() > 0);
        // Sign-in summary before signing in: 115 points, and 签到5 stands for the 5 points a sign-in
        // adds.
        assertEquals("张三|签到5|本月您已签到0次|当前等级:v2|当前积分:115", sign.mTvUername.getText() + "|" + sign.mTvSingAdd.getText()
                + "|" + sign.mTvMonthCount.getText() + "|" + sign.mTvLevel.getText() + "|" + sign.mTvIntegral.getText());

        sign.mTvSingAdd.performClick();
        // 115 + 5 = 120 points, on screen and on the server.
        waitUntil("signed in", () -> "当前积分:120".equals(sign.mTvIntegral.getText().toString()));
        assertEquals("120", server.find("users", "1").get("integral").getAsString());
        assertEquals("本月您已签到1次", sign.mTvMonthCount.getText().toString());

        sign.mRlShowHistory.performClick();
        HistoryActivity history = next(sign, HistoryActivity.class);
        // Three history rows, with the oldest in the last position.
        waitUntil("history", () -> history.mRlHisList.getChildCount() == 3);
        View oldest = history.mRlHisList.getChildAt(2);
        assertEquals("11月", ((TextView) oldest.findViewById(R.id.tvMonth)).getText().toString());
        assertEquals("29", ((TextView) oldest.findViewById(R.id.tvDay)).getText().toString());
    }

    /** U9: the edit icon: name, sex, signature and avatar go to the server; the header takes the result. */
    @Test
    public void editProfile() throws Exception {
        MyInfoFragment my = myTab();
        my.mIvEditUserInfo.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Started here with the captured intent so the edit screen gets the same extras
        // MainActivity put in.
        EditUserInfoActivity edit = start(EditUserInfoActivity.class, request.intent);
        assertEquals("张三", edit.mTvUserName.getText().toString());

        edit.mLlChangeUserName.performClick();
        assertTrue(edit.userNamepopup.isShowing());
        edit.etChangeUsername.setText("张小三");
        edit.pvChangeUserNameSave.performClick();
        // The popup closes only after the rename succeeds.
        waitUntil("renamed", () -> !edit.userNamepopup.isShowing());
        assertEquals("张小三", server.find("users", "1").get("name").getAsString());
        assertEquals("张小三", edit.mTvUserName.getText().toString());

        edit.mLlChangeSex.performClick();
        edit.rbWoman.setChecked(true);
        edit.pvChangeSexSave.performClick();
        waitUntil("sex", () -> "2".equals(server.find("users", "1").get("sex").getAsString()));

        edit.mLlChangeSign.performClick();
        edit.etChangeSign.setText("天天向上");
        edit.pvChangeSign.performClick();
        waitUntil("signature", () -> "天天向上".equals(edit.mTvSign.getText().toString()));
        assertEquals("天天向上", server.find("users", "1").get("signature").getAsString());

        edit.mLlMyCode.performClick();
        ImageView qr = (ImageView) edit.qrCodePopup.getContentView().findViewById(R.id.ivPopQrCode);
        waitUntil("QR picture", () -> qr.getDrawable() instanceof BitmapDrawable);
        edit.qrCodePopup.dismiss();

        // The edit screen has already set result code 201; its result intent is handed to main by
        // hand, and the header takes the new name.
        assertEquals(201, shadowOf(edit).getResultCode());
        shadowOf(main).receiveResult(request.intent, 201, shadowOf(edit).getResultIntent());
        assertEquals("张小三", my.mTvUserName.getText().toString());
    }
    /** Signing in a second time the same day is refused by the server: the points are added once. */
    @Test
    public void signingInTwiceAddsThePointsOnce() throws Exception {
        logIn("13800000001", "123456");
        SignActivity sign = start(SignActivity.class);
        waitUntil("sign-in summary", () -> sign.mTvUername.getText().length() > 0);
        sign.mTvSingAdd.performClick();
        // Sign-in succeeds first: 115 + 5 = 120 points.
        waitUntil("signed in", () -> "当前积分:120".equals(sign.mTvIntegral.getText().toString()));
        Thread.sleep(2100);
        sign.mTvSingAdd.performClick();
        waitUntil("refused", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, sign.findViewById(R.id.layout_error).getVisibility());
        // After the refusal, neither the screen nor the server show more than 120 points.
        assertEquals("当前积分:120", sign.mTvIntegral.getText().toString());
        assertEquals("120", server.find("users", "1").get("integral").getAsString());
        // The refused tap adds no log row; 3 rows is the same count the history shows after one
        // accepted sign-in.
        assertEquals(3, server.rows("signin_log", x -> "1".equals(x.get("uid").getAsString())).size());
    }

    /** Feedback: empty text is refused; text past 2000 characters is cut, with a toast. */
    @Test
    public void feedbackInputChecks() {
        logIn("13800000001", "123456");
        IdeaBackActivity idea = start(IdeaBackActivity.class);
        // Text of spaces only counts as empty, so nothing is sent and the screen stays open.
        idea.mEtIdeaContent.setText("   ");
        idea.getToolbar().getMenu().performIdentifierAction(idea.getToolbar().getMenu().getItem(0).getItemId(), 0);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(idea.isFinishing());

        StringBuilder text = new StringBuilder();
        // 2001 characters, one past the limit.
        for (int i = 0; i < 2001; i++) {
            text.append(i % 10);
        }
        idea.mEtIdeaContent.setText(text);
        // The field keeps the first 2000 characters, and the counter and toast follow.
        assertEquals(2000, idea.mEtIdeaContent.getText().length());
        assertEquals("2000/2000", idea.mTvTextCount.getText().toString());
        assertEquals("您做多输入2000个字", ShadowToast.getTextOfLatestToast());
    }

    /** Edit profile opened before the header loaded fetches the user; same name, empty signature and no sex are refused. */
    @Test
    public void editProfileInputChecks() {
        logIn("13800000001", "123456");
        Bundle extras = new Bundle();
        // A null UserEntity extra makes the screen fetch the user itself, which the wait below
        // checks.
        extras.putSerializable("UserEntity", null);
        EditUserInfoActivity edit = start(EditUserInfoActivity.class, new Intent().putExtras(extras));
        waitUntil("user", () -> "张三".equals(edit.mTvUserName.getText().toString()));

        edit.mLlChangeUserName.performClick();
        // Saving the unchanged name is refused, and the popup stays open.
        edit.pvChangeUserNameSave.performClick();
        assertEquals("修改名字不能和原来的相同", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.userNamepopup.isShowing());
        edit.userNamepopup.dismiss();

        edit.mLlChangeSign.performClick();
        edit.etChangeSign.setText("");
        edit.pvChangeSign.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        edit.signPopup.dismiss();

        edit.mLlChangeSex.performClick();
        // No sex button has been checked, so saving is refused.
        edit.pvChangeSexSave.performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        edit.sexPopup.dismiss();
        // No change was saved, so no result was set; 0 is Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(edit).getResultCode());
    }
}
