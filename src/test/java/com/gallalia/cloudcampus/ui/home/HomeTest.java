/*
 * Robolectric tests cover the home tab fragment and the screens it opens, running against the test
 * server's JSON tables. Tests edit those tables before a start or between reloads. home() finds
 * the HomeFragment and waits until its homeData has loaded. started() idles the main looper and
 * pops the next started intent, checking which class it targets. tile, row and find locate views
 * by the text of their TextViews, and tapBanner scrolls the looping banner to a chosen data item.
 * The usual flow is: change a table, start or reload, wait for the view, then assert on the views
 * and the intents they start.
 */
package com.gallalia.cloudcampus.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;
import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.entity.NotificationEntity;
import com.gallalia.cloudcampus.ui.MainActivity;
import com.gallalia.cloudcampus.ui.circle.CircleInfoActivity;
import com.gallalia.cloudcampus.ui.circle.ConentCircleTypeActivity;
import com.gallalia.cloudcampus.ui.common.OpenBigPicActivity;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity;
import com.gallalia.cloudcampus.ui.home.finance.FinanceServiceActivity;
import com.gallalia.cloudcampus.ui.home.news.AdmissionSearchActivity;
import com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.ActivityInfoActivity;
import com.gallalia.cloudcampus.ui.home.schoolActivity.SchoolActivityActivity;
import com.gallalia.cloudcampus.ui.home.searchAchievement.SemesterListActivity;
import com.gallalia.cloudcampus.ui.home.yp.NearYpActivity;
import com.gallalia.cloudcampus.ui.home.yp.SchoolYpActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.ui.my.ScheduleActivity;
import com.gallalia.cloudcampus.ui.my.SettingActivity;
import com.gallalia.cloudcampus.ui.my.SystemMessageActivity;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.view.menuList.MenuListItem;
import com.gallalia.cloudcampus.view.menuList.MenuListView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (H1-H8): feed, links, app tiles, menu editor, notices, scenery, finance, system messages. */
public class HomeTest extends AppTest {

    // H1
    @Test
    public void homeFeedShowsEveryPartReloadsOnPullAndOnAppChange() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = home(main);

        // Banner image URLs are built from the server's base URL and kept in table order.
        assertEquals(Arrays.asList(server.baseUrl() + "files/banner-1.png", server.baseUrl() + "files/banner-2.png",
                server.baseUrl() + "files/banner-3.png"), home.images);
        assertEquals("校园卡系统升级公告", home.mMsg1.getText().toString());
        assertEquals("图书馆寒假开放时间", home.mMsg2.getText().toString());
        // A guest gets the twelve default apps with no edit tile. At eight tiles a page that makes
        // 2 pages and 2 dots.
        assertEquals(Arrays.asList("新闻资讯", "校园风光", "数字迎新", "校园活动", "周边黄页", "校园黄页", "我的课表", "成绩查询",
                "校园卡", "录取查询", "通知公告", "财务服务"), tileNames(home));
        assertEquals(2, home.appPagerAdapter.getCount());
        assertEquals(2, home.mLlDot.getChildCount());
        // The recommendation images load asynchronously, after homeData is already set.
        waitUntil("the recommendation images", () -> home.mIvTui1.getDrawable() != null && home.mIvTui2.getDrawable() != null);
        assertEquals(Arrays.asList("考研交流", "摄影爱好者", "校园二手", "篮球社"), circleTitles(home));
        String hot = texts(home.mRvHotActivity);
        // The list may go on, so only its start is compared; title and date lines alternate for
        // each activity.
        assertTrue(hot, hot.startsWith("读书分享会\n2025-12-05\n秋季越野跑\n2025-09-25\n校园歌手大赛\n2025-12-01"));

        // The added notice is dated 2026-02-20, later than every seeded notice. After the pull
        // refresh re-reads the table it therefore becomes the first row.
        server.table("notices").add(notice("99", "新学期开学通知"));
        home.mRefreshLayout.autoRefresh();
        waitUntil("the refreshed notices", () -> "新学期开学通知".equals(home.mMsg1.getText().toString()));

        // Marking app 2 as a default app and then posting AppChange makes the fragment reload its
        // grid, so that app's tile appears.
        server.find("apps", "2").addProperty("_default", "1");
        EventBusUtils.post(new EventMessage("AppChange"));
        waitUntil("the reloaded app grid", () -> tileNames(home).contains("图书馆"));
    }

    // H2
    @Test
    public void bannerNoticeRecommendationCircleAndActivityTapsOpenTheirScreens() {
        MainActivity main = loggedIn();
        HomeFragment home = home(main);

        // With the seeded banners, item 0 opens a web page, item 1 the news article with id 2, and
        // item 2 the activity with id 1.
        tapBanner(home, 0);
        Intent web = started(main, WebPageActivity.class);
        assertEquals("新生报到指南", web.getStringExtra("WebPageTitle"));
        assertEquals(server.baseUrl() + "api/bmzy/index.html", web.getStringExtra("WebPageUrl"));
        tapBanner(home, 1);
        assertEquals("2", started(main, NewsInfoActivity.class).getStringExtra("ArticleInfoId"));
        tapBanner(home, 2);
        assertEquals("1", started(main, ActivityInfoActivity.class).getStringExtra("SchoolActivityInfoId"));

        // The first notice row opens a web page whose URL carries that notice's id 4.
        home.mLlMsg1.performClick();
        web = started(main, WebPageActivity.class);
        assertEquals("校园卡系统升级公告", web.getStringExtra("WebPageTitle"));
        assertEquals(server.baseUrl() + "page/notice?id=4", web.getStringExtra("WebPageUrl"));

        home.mIvTui1.performClick();
        assertEquals("2", started(main, NewsInfoActivity.class).getStringExtra("ArticleInfoId"));

        // tapRow matches on the row's text, so a circle row can be found by its title and an
        // activity row by its name.
        tapRow(home.mSrvCirecle, "摄影爱好者");
        assertEquals("2", started(main, ConentCircleTypeActivity.class).getStringExtra("ContentCircleEntityId"));
        tapRow(home.mRvHotActivity, "秋季越野跑");
        assertEquals("2", started(main, ActivityInfoActivity.class).getStringExtra("SchoolActivityInfoId"));
    }

    // H2 rules: codes 4-6 ask a guest to log in, 1-3 don't; 5 opens the topic; other codes open nothing.
    @Test
    public void linkCodesFourToSixAskForALoginWhenLoggedOut() {
        // Copies of the first banner fill the table up to seven rows; then each row gets its link
        // code and id from links, at the same index.
        JsonArray banners = server.table("banners");
        String[][] links = {{"1", ""}, {"2", ""}, {"3", "1"}, {"4", "1"}, {"5", "1"}, {"6", "1"}, {"7", "1"}};
        while (banners.size() < links.length) {
            banners.add(banners.get(0).deepCopy());
        }
        for (int i = 0; i < links.length; i++) {
            JsonObject b = banners.get(i).getAsJsonObject();
            b.addProperty("link", links[i][0]);
            b.addProperty("id", links[i][1]);
        }
        MainActivity main = start(MainActivity.class);
        HomeFragment home = home(main);
        // guest[i] is the screen expected for links[i] when logged out; code 3 opens the news
        // article.
        Class<?>[] guest = {WebPageActivity.class, WebPageActivity.class, NewsInfoActivity.class,
                LoginActivity.class, LoginActivity.class, LoginActivity.class};
        for (int i = 0; i < guest.length; i++) {
            tapBanner(home, i);
            started(main, guest[i]);
        }
        // Code 7 (index 6) is outside the known codes, so the tap starts nothing.
        tapBanner(home, 6);
        assertNull(shadowOf(main).getNextStartedActivity());

        // The same fragment is reused after login. Index 3 carries code 4 and now opens the
        // circle-type screen, and index 4 carries code 5 and opens the topic.
        logIn("13800000001", "123456");
        tapBanner(home, 3);
        assertEquals("1", started(main, ConentCircleTypeActivity.class).getStringExtra("ContentCircleEntityId"));
        tapBanner(home, 4);
        assertEquals("1", started(main, CircleInfoActivity.class).getStringExtra("CircleEnterTopicId"));
    }

    // H3
    @Test
    public void everyAppTileOpensTheScreenOfItsRoute() {
        MainActivity main = loggedIn();
        HomeFragment home = home(main);

        // A LinkedHashMap keeps insertion order, so its keys can be compared with the grid's tile
        // order as well as drive the taps.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("新闻资讯", NewsActivity.class);
        screens.put("校园风光", SchoolSceneryActivity.class);
        screens.put("数字迎新", DigitalWelcomeActivity.class);
        screens.put("校园活动", SchoolActivityActivity.class);
        screens.put("周边黄页", NearYpActivity.class);
        screens.put("校园黄页", SchoolYpActivity.class);
        screens.put("我的课表", ScheduleActivity.class);
        screens.put("成绩查询", SemesterListActivity.class);
        screens.put("校园卡", SchoolCardLoginActivity.class);
        screens.put("录取查询", AdmissionSearchActivity.class);
        screens.put("通知公告", NotificationActivity.class);
        screens.put("财务服务", FinanceServiceActivity.class);
        screens.put("编辑应用", EditHomeMenuActivity.class);
        // Logged in, the grid shows the user's twelve apps followed by the edit tile, 13 in all.
        assertEquals(new ArrayList<>(screens.keySet()), tileNames(home));
        for (Map.Entry<String, Class<?>> screen : screens.entrySet()) {
            tapTile(home, screen.getKey());
            started(main, screen.getValue());
        }

        // The edit tile's icon is the resource number the presenter gives, pinned to home_menu_edit.
        assertEquals(2131558512, R.mipmap.home_menu_edit);
        // The lookup shows the edit tile's page first, so its icon view is attached and can be
        // checked.
        ImageView editIcon = (ImageView) tile(home, "编辑应用").findViewById(R.id.item_img);
        waitUntil("the edit tile's icon", () -> editIcon.getDrawable() != null);
    }

    // H1/H3 rule: eight tiles a page, one dot a page, the dot follows the page.
    @Test
    public void theAppGridPagesByEightWithOneDotAPage() {
        // A guest offered no app: no page and no dot, and the feed after the grid still fills.
        for (JsonElement app : server.table("apps")) {
            app.getAsJsonObject().remove("_default");
        }
        HomeFragment guest = home(start(MainActivity.class));
        waitUntil("the feed after the grid", () -> !circleTitles(guest).isEmpty());
        // No apps gives zero pages and zero dots, and the circle list still fills.
        assertEquals(0, guest.appPagerAdapter.getCount());
        assertEquals(0, guest.mLlDot.getChildCount());

        // Adds five copies of app 1, ids 20 to 24, to both the app table and the user's own list.
        JsonArray mine = server.find("users", "1").getAsJsonArray("_apps");
        for (int i = 20; i < 25; i++) {
            JsonObject app = server.find("apps", "1").deepCopy();
            app.addProperty("id", String.valueOf(i));
            app.addProperty("name", "应用" + i);
            server.table("apps").add(app);
            mine.add(String.valueOf(i));
        }
        MainActivity main = loggedIn();
        HomeFragment home = home(main);

        // The 13 logged-in tiles plus five new ones make 18. At eight a page that is 8, 8 and 2,
        // so 3 pages and 3 dots.
        assertEquals(18, tileNames(home).size());
        assertEquals(3, home.appPagerAdapter.getCount());
        assertEquals(2, home.appPages.get(2).getAdapter().getItemCount());
        assertEquals(3, home.mLlDot.getChildCount());
        // The _w drawable marks the shown page and _g the others; the mark moves when page 2 is
        // shown.
        assertEquals(Arrays.asList(R.mipmap.diandiandian_w, R.mipmap.diandiandian_g, R.mipmap.diandiandian_g), dots(home));
        home.mVpHomeApp.setCurrentItem(2);
        assertEquals(Arrays.asList(R.mipmap.diandiandian_g, R.mipmap.diandiandian_g, R.mipmap.diandiandian_w), dots(home));

        // Fewer tiles after an edit: one page, its dot lit, though the last page was shown.
        server.find("users", "1").add("_apps", new JsonArray());
        // Leaves the user with app 3 only, so the grid holds its tile plus the edit tile, 2 in
        // all.
        server.find("users", "1").getAsJsonArray("_apps").add("3");
        EventBusUtils.post(new EventMessage("AppChange"));
        waitUntil("the reloaded grid", () -> tileNames(home).size() == 2);
        assertEquals(1, home.appPagerAdapter.getCount());
        // The single remaining dot is lit even though page index 2 was shown before the reload.
        assertEquals(Arrays.asList(R.mipmap.diandiandian_w), dots(home));
    }

    // H1 rule: the two notice rows need two notices.
    @Test
    public void theNoticeRowsNeedTwoNotices() {
        JsonArray notices = server.table("notices");
        // Removes notices from the front until a single one is left.
        while (notices.size() > 1) {
            notices.remove(0);
        }
        MainActivity main = start(MainActivity.class);
        HomeFragment home = home(main);

        // With one notice, neither row shows a notice, and tapping the first row starts nothing.
        assertFalse(texts(home.getView()).contains("校园卡系统升级公告"));
        home.mLlMsg1.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // H4
    @Test
    public void editingTheMenuSavesTheTilesAndTheHomeGridShowsThem() {
        MainActivity main = loggedIn();
        HomeFragment home = home(main);
        tapTile(home, "编辑应用");
        // The editor is built from the very intent the edit tile started, and setup() runs it
        // through to resumed.
        ActivityController<EditHomeMenuActivity> editor =
                Robolectric.buildActivity(EditHomeMenuActivity.class, started(main, EditHomeMenuActivity.class)).setup();
        EditHomeMenuActivity edit = editor.get();
        // The editor lists the 13 apps open to the user's role.
        waitUntil("the role's apps", () -> edit.adapter.getItemCount() == 13);
        JsonObject user = server.find("users", "1");

        // Each add or remove tap is saved to the user's _apps on the server straight away; the
        // test waits on the table, not on the view.
        row(edit.mRvAppList, "图书馆").findViewById(R.id.iv_addOrDel).performClick();
        waitUntil("the added app saved", () -> user.getAsJsonArray("_apps").toString().contains("\"2\""));
        row(edit.mRvAppList, "新闻资讯").findViewById(R.id.iv_addOrDel).performClick();
        waitUntil("the removed app saved", () -> !user.getAsJsonArray("_apps").toString().contains("\"1\""));
        // The user starts with 12 apps; adding app 2 and removing app 1 leaves 12.
        assertEquals(12, user.getAsJsonArray("_apps").size());

        // Destroying the editor is what makes the home grid reload and show the edited tiles.
        editor.pause().stop().destroy();
        waitUntil("the home grid reloaded", () -> tileNames(home).contains("图书馆"));
        assertFalse(tileNames(home).contains("新闻资讯"));
    }

    // H5
    @Test
    public void noticesListNewestFirstAndATapOpensTheNotice() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = home(main);
        tapTile(home, "通知公告");
        NotificationActivity notices = next(main, NotificationActivity.class);
        // The four seeded notices.
        waitUntil("the notices", () -> notices.adapter.getItemCount() == 4);
        String shown = texts(notices.mRecyclerView);
        // The newest notice comes first; its title, department and date take one line each.
        assertTrue(shown, shown.startsWith("校园卡系统升级公告\n信息化办公室\n2025-12-14\n图书馆寒假开放时间"));

        // Tapping a notice opens a web page titled with the notice, with its id in the URL.
        tapRow(notices.mRecyclerView, "关于期末考试安排的通知");
        Intent web = started(notices, WebPageActivity.class);
        assertEquals("关于期末考试安排的通知", web.getStringExtra("WebPageTitle"));
        assertEquals(server.baseUrl() + "page/notice?id=2", web.getStringExtra("WebPageUrl"));
    }

    // H5 rule: fifteen notices a page; loading more appends the next page, a refresh starts again.
    @Test
    public void noticesLoadPageByPage() {
        // The four seeded notices plus twenty more, ids 10 to 29, make 24.
        for (int i = 10; i < 30; i++) {
            server.table("notices").add(notice(String.valueOf(i), "通知" + i));
        }
        NotificationActivity notices = start(NotificationActivity.class);
        waitUntil("the first page", () -> notices.adapter.getItemCount() == 15);
        assertTrue(notices.mRefreshLayout.autoLoadMore());
        // The first page holds 15 notices; loading more appends the remaining 9, giving 24.
        waitUntil("the second page", () -> notices.adapter.getItemCount() == 24);
        // The added notices are dated after every seeded one, so item 23, the last, is the oldest
        // seeded notice.
        assertEquals("关于2025年元旦放假安排的通知", ((NotificationEntity) notices.adapter.getItem(23)).title);
        // A refresh drops the appended page and reloads only the first 15.
        assertTrue(notices.mRefreshLayout.autoRefresh());
        waitUntil("the first page again", () -> notices.adapter.getItemCount() == 15);
    }

    // H6
    @Test
    public void sceneryAlbumOpensItsImagesBig() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = home(main);
        tapTile(home, "校园风光");
        SchoolSceneryActivity scenery = next(main, SchoolSceneryActivity.class);
        // The scenery table holds two albums.
        waitUntil("the albums", () -> scenery.adapter.getItemCount() == 2);
        assertTrue(texts(scenery.mRecyclerView).contains("雪后图书馆"));

        tapRow(scenery.mRecyclerView, "春日校园");
        // The album's images are fetched before the viewer starts. peek leaves the intent queued,
        // so next() below can still open it.
        waitUntil("the album's images", () -> shadowOf(scenery).peekNextStartedActivity() != null);
        Intent big = shadowOf(scenery).peekNextStartedActivity();
        assertEquals(Arrays.asList(server.baseUrl() + "files/scenery-1.png", server.baseUrl() + "files/scenery-2.png",
                server.baseUrl() + "files/scenery-3.png"), big.getStringArrayListExtra("OpenBigPicImages"));
        OpenBigPicActivity viewer = next(scenery, OpenBigPicActivity.class);
        // The viewer opens on the first of the three images.
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.page_indicator)).getText().toString());
    }

    // H7
    @Test
    public void financeShowsPicturesAndModulesAndOpensCardLoginAndTheSignedPage() {
        MainActivity main = loggedIn();
        HomeFragment home = home(main);
        tapTile(home, "财务服务");
        FinanceServiceActivity finance = next(main, FinanceServiceActivity.class);
        MenuListView grid = finance.findViewById(R.id.fincceServiceMeun);
        // texts joins every label with a trailing newline, so an exact match proves four modules
        // in this order.
        waitUntil("the modules", () -> texts(grid).equals("校园卡\n一卡通服务\n学费缴纳\n报销查询\n"));
        // More than one banner page means the pictures have arrived.
        waitUntil("the pictures", () -> pictures(finance) > 1);

        module(grid, "校园卡").performClick();
        started(finance, SchoolCardLoginActivity.class);
        module(grid, "一卡通服务").performClick();
        Intent web = started(finance, WebPageActivity.class);
        assertEquals("一卡通服务", web.getStringExtra("WebPageTitle"));
        String url = web.getStringExtra("WebPageUrl");
        // The card page URL carries a signature and ends with the logged-in user's id.
        assertTrue(url, url.contains("&sign=") && url.endsWith("&userid=1"));
        module(grid, "学费缴纳").performClick();
        // The third module has nothing to open.
        assertNull(shadowOf(finance).getNextStartedActivity());
    }

    // H7 rule: the signed e-card page asks a guest to log in first, even when the pictures fail.
    @Test
    public void theECardPageAsksAGuestToLogIn() {
        // a picture row the app cannot read fails the whole picture request
        server.table("finance_pics").get(0).getAsJsonObject().add("src", new JsonObject());
        FinanceServiceActivity finance = start(FinanceServiceActivity.class);
        MenuListView grid = finance.findViewById(R.id.fincceServiceMeun);
        // The modules still load even though the picture request failed.
        waitUntil("the modules", () -> grid.getChildCount() == 4);
        module(grid, "一卡通服务").performClick();
        started(finance, LoginActivity.class);
    }

    // H8
    @Test
    public void systemMessagesOpenFromTheHomeMenuAndFromSettings() {
        MainActivity main = loggedIn();
        HomeFragment home = home(main);
        // Runs the toolbar's system-message item as if it had been tapped.
        home.getToolbar().getMenu().performIdentifierAction(R.id.menu_home_sys_msg_item, 0);
        SystemMessageActivity messages = next(main, SystemMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The three seeded messages, newest first.
        waitUntil("the messages", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(list).startsWith("系统维护通知\n2025-12-13 18:00:00\n你的实名认证已通过"));
        tapRow(list, "你的实名认证已通过");
        Intent web = started(messages, WebPageActivity.class);
        assertEquals("你的实名认证已通过", web.getStringExtra("WebPageTitle"));
        // The message URL carries the message id and the user id.
        assertEquals(server.baseUrl() + "page/message?id=2&uid=1", web.getStringExtra("WebPageUrl"));

        // The settings screen's notice row opens the same message screen.
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.pvNotice).performClick();
        next(settings, SystemMessageActivity.class);
    }

    /**
     * A notice row dated 2026-02-20, later than every seeded notice, so it sorts ahead of them.
     */
    private static JsonObject notice(String id, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id);
        notice.addProperty("title", title);
        notice.addProperty("dept_name", "教务处");
        notice.addProperty("create_date", "2026-02-20");
        notice.addProperty("content", title);
        return notice;
    }

    /** The main window the login screen opens once 张三 has logged in. */
    private static MainActivity loggedIn() {
        // Logging in ends with the login screen starting MainActivity at application level; that
        // intent is taken and built into a resumed activity.
        logIn("13800000001", "123456");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Picks the first HomeFragment among the main window's fragments and waits until its feed data
     * is set. It throws when there is none.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                HomeFragment home = (HomeFragment) fragment;
                waitUntil("the home feed", () -> home.homeData != null);
                return home;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The intent the activity started last, which must open {@code expected}. */
    private static Intent started(Activity from, Class<?> expected) {
        // Idling first lets any startActivity that is still posted run before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so each started intent is
        // checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads each page's adapter items in page order, so tiles on pages that are not shown are
     * listed too.
     */
    private static List<String> tileNames(HomeFragment home) {
        List<String> names = new ArrayList<>();
        for (RecyclerView page : home.appPages) {
            for (Object app : ((com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter<?>) page.getAdapter()).getItems()) {
                names.add(((com.gallalia.cloudcampus.entity.HomeDataEntity.AppInfo) app).name);
            }
        }
        return names;
    }

    private static List<String> circleTitles(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        for (Object circle : home.circleAdapter.getItems()) {
            titles.add(((com.gallalia.cloudcampus.entity.HomeDataEntity.Circle) circle).title);
        }
        return titles;
    }

    /**
     * Each dot is reported as the resource id its drawable was created from.
     */
    private static List<Integer> dots(HomeFragment home) {
        List<Integer> dots = new ArrayList<>();
        for (int i = 0; i < home.mLlDot.getChildCount(); i++) {
            dots.add(shadowOf(((ImageView) home.mLlDot.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        return dots;
    }

    /** The tile named so, on whichever page of the grid it is, with that page shown. */
    private static View tile(HomeFragment home, String name) {
        // Shows each page without animation and idles so that its views are bound, then stops at
        // the first match. The matching page stays shown.
        for (int page = 0; page < home.appPages.size(); page++) {
            home.mVpHomeApp.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            View tile = find(home.appPages.get(page), name);
            if (tile != null) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static void tapTile(HomeFragment home, String name) {
        tile(home, name).performClick();
    }

    private static View row(RecyclerView list, String text) {
        // Idles so that newly bound rows exist; only attached children are searched, so rows that
        // are off screen are not found.
        shadowOf(Looper.getMainLooper()).idle();
        View row = find(list, text);
        assertNotNull("no row " + text, row);
        return row;
    }

    private static void tapRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The name plus a newline has to close a line of the joined text. So 校园卡 does not
            // match a row reading 校园卡系统升级公告, although a line that merely ends with the name would
            // still match.
            if (texts(list.getChildAt(i)).contains(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View module(MenuListView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matches the item's subtitle exactly, as stored in the child's tag.
            if (name.equals(((MenuListItem) grid.getChildAt(i).getTag()).subtitle)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no module " + name);
    }

    /** The banner's page count: more than one once it holds more than one picture. */
    private static int pictures(FinanceServiceActivity finance) {
        ConvenientBanner<?> banner = finance.findViewById(R.id.banner);
        // The count comes from the banner's pager adapter, which has more than one page once
        // several pictures are loaded.
        return banner.getViewPager().getAdapter().getCount();
    }

    /** Taps the banner page showing the data item {@code index}. */
    private static void tapBanner(HomeFragment home, int index) {
        // The loop pager holds many repeated positions. current - current % size is the start of
        // the current cycle, and adding index lands on that data item: with size 3 and current
        // 301, item 2 is position 302.
        CBLoopViewPager pager = home.mTopBanner.getViewPager();
        int size = home.images.size();
        int current = pager.getCurrentItem();
        pager.setCurrentItem(current - current % size + index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child shown is the one whose left edge equals the pager's scroll offset; that
            // child gets the click.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        fail("no banner page shown");
    }
}
