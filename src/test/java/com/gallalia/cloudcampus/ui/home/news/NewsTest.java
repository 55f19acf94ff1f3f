/*
 * Checks the news, freshman-welcome and admission-lookup screens against the test server's
 * article, comment and column tables. Column tabs and paged article lists are checked through the
 * fragments' adapters and the visible text. `openArticle` and `openComments` lead into the article
 * and comment web pages, where in-page links are delivered through the web view client's
 * `shouldOverrideUrlLoading`, just as a tap would deliver them. Collecting, commenting, replying
 * and praising are each confirmed by reading the server rows they change. Login before opening an
 * article decides whether the bottom action bar appears.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1-N5: news columns and articles, reading and collecting, comments, freshman welcome, admission lookup. */
public class NewsTest extends AppTest {

    static String shown(Activity a) {
        // Collects the texts under the window root; tab titles come out one per line in screen
        // order, which the column assertions depend on.
        return texts(a.getWindow().getDecorView());
    }

    static String url(WebView view) {
        // The last URL the web view was asked to load, whether set by the screen or by a followed
        // link.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** A tap on a link inside the page: the web view hands the URL to its client. */
    static void follow(WebView view, String link) {
        // Calls the client directly with the link, as the web view would when a page link is
        // tapped, so the app's URL handling runs without real page JavaScript.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
    }

    /** Types the text into the open comment sheet and sends it. */
    static void sendComment(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet must be the most recent dialog and still showing, so callers open it just
        // before calling this.
        assertTrue("comment sheet shown", sheet.isShowing());
        View root = sheet.getWindow().getDecorView();
        ((EditText) find(root, EditText.class)).setText(text);
        tap(root, "发送");
    }

    /** News tile, first column, the article tapped: the article screen once its detail arrived. */
    static NewsInfoActivity openArticle(String title) {
        NewsActivity news = next(tapTile("新闻资讯"), NewsActivity.class);
        waitUntil("articles", () -> shown(news).contains(title));
        tap(news.getWindow().getDecorView(), title);
        NewsInfoActivity info = next(news, NewsInfoActivity.class);
        // The article field is set once the detail request returns, and the collect and share
        // actions rely on it.
        waitUntil("article", () -> info.article != null);
        return info;
    }

    static JsonObject article(String id) {
        return server.find("articles", id);
    }

    @Test
    public void newsTileShowsOneTabPerColumnAndItsArticles() {
        NewsActivity news = next(tapTile("新闻资讯"), NewsActivity.class);
        waitUntil("articles", () -> shown(news).contains("图书馆新馆正式启用"));

        String shown = shown(news);
        assertTrue(shown, shown.contains("学校要闻\n学术动态\n媒体报道"));
        // One tab and one page per column: three in all.
        assertEquals(3, news.mVpPages.getAdapter().getCount());
        // the first column holds articles 6, 2, 1 (newest first), and only those
        NewsFragment first = (NewsFragment) news.fragments.get(0);
        // The first column holds three articles, newest first.
        assertEquals(3, first.adapter.getItemCount());
        // Newest first: the newer article must come before the older one in the shown text.
        assertTrue(shown, shown.indexOf("图书馆新馆正式启用") < shown.indexOf("我校召开2025年秋季学期工作会议"));
        // An article from the second column must not leak into the first.
        assertFalse(texts(first.getView()), texts(first.getView()).contains("计算机学院"));

        tap(news.mTabLayout, "学术动态");
        assertEquals(1, news.mVpPages.getCurrentItem());
        NewsFragment second = (NewsFragment) news.fragments.get(1);
        waitUntil("second column", () -> texts(second.getView()).contains("计算机学院举办人工智能学术报告会"));
        assertEquals(2, second.adapter.getItemCount());

        tap(first.getView(), "我校举行2025年秋季运动会");
        Intent opened = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsInfoActivity.class.getName(), opened.getComponent().getClassName());
        // The article's id travels to the detail screen in the ArticleInfoId extra.
        assertEquals("2", opened.getExtras().getString("ArticleInfoId"));
    }

    @Test
    public void articleListPagesOnLoadMoreAndRefreshStartsAgain() {
        // Adds 20 older articles to column 1. With its 3 existing ones that makes 23: a 15-row
        // first page and an 8-row second page.
        for (int i = 0; i < 20; i++) {
            server.table("articles").add(new JsonParser().parse("{\"id\":\"" + (100 + i)
                    + "\",\"column_id\":\"1\",\"title\":\"旧闻" + i + "\",\"create_date\":\"2024-01-" + (10 + i)
                    + "\",\"is_ban\":\"0\"}"));
        }
        NewsActivity news = next(tapTile("新闻资讯"), NewsActivity.class);
        waitUntil("columns", () -> !news.fragments.isEmpty());
        NewsFragment first = (NewsFragment) news.fragments.get(0);
        waitUntil("page 1", () -> first.adapter != null && first.adapter.getItemCount() == 15);

        first.mRefreshLayout.autoLoadMore();
        waitUntil("page 2", () -> first.adapter.getItemCount() == 23);

        // the third page is empty: no more data, so reaching the end again asks for nothing
        first.showLoading("");
        first.mRefreshLayout.autoLoadMore();
        waitUntil("page 3", () -> first.findView(R.id.layout_loding).getVisibility() == View.GONE);
        assertFalse(first.mRefreshLayout.autoLoadMore());
        // The page counter moved to 3 even though that page was empty.
        assertEquals(3, first.page);
        assertEquals(23, first.adapter.getItemCount());

        first.mRefreshLayout.autoRefresh();
        waitUntil("refreshed", () -> first.adapter.getItemCount() == 15);
        // A refresh resets the page counter to 1 and reloads only the first 15.
        assertEquals(1, first.page);
    }

    @Test
    public void articleShowsInItsWebViewAndCollectsCommentsAndShares() {
        logIn("13800000001", "123456");
        NewsInfoActivity info = openArticle("我校举行2025年秋季运动会");

        assertEquals("我校举行2025年秋季运动会", info.getTitleView().getText().toString());
        // The article body is a server page addressed by the article id.
        assertEquals(server.baseUrl() + "page/article?id=2", url(info.mWvWebPage));
        // With a user logged in the bottom bar is shown; logged out it stays hidden.
        assertEquals(View.VISIBLE, info.mLlBottomOpertion.getVisibility());

        // collect through the more menu
        info.mIvMore.performClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertEquals("收藏", menu.getAdapter().getItem(0));
        // Clicking position 0 triggers the first menu entry, which reads 收藏 while the article is
        // not collected.
        menu.performItemClick(null, 0, 0);
        waitUntil("collected", () -> "1".equals(info.article.is_collection));
        // The article's `_collect` list on the server now holds user id 1.
        assertTrue(article("2").get("_collect").toString().contains("\"1\""));

        // comment through the sheet: stored, and the page reloads
        info.mIvCommom.performClick();
        sendComment("越野跑也很精彩");
        waitUntil("comment stored", () -> !server.rows("article_comments",
                c -> c.get("content").getAsString().equals("越野跑也很精彩")).isEmpty());
        JsonObject c = server.rows("article_comments", x -> x.get("content").getAsString().equals("越野跑也很精彩")).get(0);
        assertEquals("2", c.get("article_id").getAsString());
        assertEquals("1", c.get("uid").getAsString());

        // share: the system chooser with the article's title and link
        info.mIvShare.performClick();
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The chooser wraps an inner intent whose text carries both the title and the article
        // link.
        assertTrue(text, text.contains("我校举行2025年秋季运动会") && text.contains(server.baseUrl() + "page/article?id=2"));
    }

    @Test
    public void collectToggles() {
        logIn("13800000001", "123456");
        // article 1 is already in 张三's collection: the menu offers to take it out
        NewsInfoActivity info = openArticle("我校召开2025年秋季学期工作会议");
        info.mIvMore.performClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // The menu label follows the article's collected state, so an already collected article
        // offers to remove it.
        assertEquals("取消收藏", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        waitUntil("uncollected", () -> "0".equals(info.article.is_collection));
        assertFalse(article("1").get("_collect").toString().contains("\"1\""));

        // Reopening from the tile fetches the detail again, so the menu reflects the server's
        // state after the removal.
        NewsInfoActivity again = openArticle("我校召开2025年秋季学期工作会议");
        again.mIvMore.performClick();
        menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertEquals("收藏", menu.getAdapter().getItem(0));
        menu.performItemClick(null, 0, 0);
        waitUntil("collected", () -> "1".equals(again.article.is_collection));
        assertTrue(article("1").get("_collect").toString().contains("\"1\""));
    }

    @Test
    public void loggedOutTheArticleHasNoBottomBar() {
        NewsInfoActivity info = openArticle("我校举行2025年秋季运动会");
        assertEquals(server.baseUrl() + "page/article?id=2", url(info.mWvWebPage));
        assertEquals(View.GONE, info.mLlBottomOpertion.getVisibility());
    }

    /** The article page's comment link opens the comments page of that article. */
    static NewsMoreCommonActivity openComments() {
        NewsInfoActivity info = openArticle("我校举行2025年秋季运动会");
        // A link to host `comment` with the article id opens the comments screen on that article's
        // comments page.
        follow(info.mWvWebPage, "http://comment/?id=2");
        NewsMoreCommonActivity comments = next(info, NewsMoreCommonActivity.class);
        assertEquals(server.baseUrl() + "page/article/comments?id=2", url(comments.mWvPages));
        return comments;
    }

    @Test
    public void commentsPageRepliesAndPraises() {
        logIn("13800000001", "123456");
        NewsMoreCommonActivity comments = openComments();

        // reply to comment 1 (王五's)
        follow(comments.mWvPages, "http://add_comment/?pid=1");
        sendComment("我也觉得");
        waitUntil("reply stored", () -> !server.rows("article_comments",
                c -> c.get("content").getAsString().equals("我也觉得")).isEmpty());
        JsonObject reply = server.rows("article_comments", c -> c.get("content").getAsString().equals("我也觉得")).get(0);
        assertEquals("1", reply.get("pid").getAsString());
        assertEquals("2", reply.get("article_id").getAsString());

        // praise comment 2
        follow(comments.mWvPages, "http://praise/?comment_id=2");
        waitUntil("praised", () -> server.find("article_comments", "2").has("_praise")
                && server.find("article_comments", "2").get("_praise").toString().contains("\"1\""));
    }

    @Test
    public void welcomeTileShowsColumnsAndOpensAnArticleOnItsUrl() {
        DigitalWelcomeActivity welcome = next(tapTile("数字迎新"), DigitalWelcomeActivity.class);
        waitUntil("articles", () -> shown(welcome).contains("报到需携带的材料"));
        String shown = shown(welcome);
        assertTrue(shown, shown.contains("报到须知\n校园指南\n新生风采"));
        DigitalWelcomeFragment first = (DigitalWelcomeFragment) welcome.fragments.get(0);
        // The first welcome column holds two articles.
        assertEquals(2, first.adapter.getItemCount());

        tap(first.getView(), "2025级新生报到须知");
        DigitalWelcomeInfoActivity info = next(welcome, DigitalWelcomeInfoActivity.class);
        assertEquals("2025级新生报到须知", info.getTitleView().getText().toString());
        // Welcome articles use the same page path with a table parameter naming their own table.
        assertEquals(server.baseUrl() + "page/article?table=szyx_articles&id=1", url(info.mWvWebPage));
    }

    @Test
    public void admissionTileShowsTheLookupPageAndItsMenuTheReportSteps() {
        AdmissionSearchActivity admission = next(tapTile("录取查询"), AdmissionSearchActivity.class);
        assertEquals(server.baseUrl() + "api/admission/index.html", url(admission.mSearch));

        // Runs the toolbar's first menu item, as a tap on it would.
        admission.getToolbar().getMenu().performIdentifierAction(
                admission.getToolbar().getMenu().getItem(0).getItemId(), 0);
        WebPageActivity steps = next(admission, WebPageActivity.class);
        // The steps page is passed to the generic web page screen in its WebPageUrl extra.
        assertEquals(server.baseUrl() + "api/bmzy/index.html", steps.getIntent().getStringExtra("WebPageUrl"));
    }

    @Test
    public void welcomeMenuOpensTheAdmissionLookup() {
        DigitalWelcomeActivity welcome = next(tapTile("数字迎新"), DigitalWelcomeActivity.class);
        // The welcome screen's first menu item leads to the admission lookup page.
        welcome.getToolbar().getMenu().performIdentifierAction(welcome.getToolbar().getMenu().getItem(0).getItemId(), 0);
        AdmissionSearchActivity admission = next(welcome, AdmissionSearchActivity.class);
        assertEquals(server.baseUrl() + "api/admission/index.html", url(admission.mSearch));
    }
}
