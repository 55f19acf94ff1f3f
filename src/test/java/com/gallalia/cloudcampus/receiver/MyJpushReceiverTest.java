/*
 * Sends a push-notification-opened broadcast carrying a JSON extra and checks which screen the
 * receiver starts. Action "msg" opens the web page with the given URL; any other action opens the
 * news article by its id. tap sends the broadcast, drains the main looper so the receiver runs,
 * and returns the start the application was asked for.
 */
package com.gallalia.cloudcampus.receiver;

import android.content.Intent;
import android.os.Looper;

import com.gallalia.cloudcampus.AppTest;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S4: a tap on a push notification, broadcast as the push SDK sends it. */
public class MyJpushReceiverTest extends AppTest {

    @Test
    public void aMessageOpensTheWebPage() {
        // The URL points at the server, and the test expects it to pass through unchanged, titled
        // "消息".
        Intent opened = tap("{\"id\":\"3\",\"action\":\"msg\",\"url\":\"" + server.baseUrl() + "page/message?id=1\"}");
        assertEquals(WebPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("消息", opened.getStringExtra("WebPageTitle"));
        assertEquals(server.baseUrl() + "page/message?id=1", opened.getStringExtra("WebPageUrl"));
    }

    @Test
    public void anyOtherActionOpensTheArticle() {
        // With an empty URL and action "news", only the id is used; it arrives as "ArticleInfoId".
        Intent opened = tap("{\"id\":\"1\",\"action\":\"news\",\"url\":\"\"}");
        assertEquals(NewsInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("ArticleInfoId"));
        NewsInfoActivity article = Robolectric.buildActivity(NewsInfoActivity.class, opened).setup().get();
        // Builds the article screen from that intent and waits for the title the server holds for
        // article 1, showing the id reached the server.
        waitUntil("the article", () -> texts(article.getWindow().getDecorView()).contains(
                server.find("articles", "1").get("title").getAsString()));
    }

    private static Intent tap(String extra) {
        // setPackage limits delivery to the app's own receivers.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.gallalia.cloudcampus").setPackage("com.gallalia.cloudcampus")
                .putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so it must be drained before reading the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver starts from the application context, so the start is read from the
        // application's shadow; if nothing was started, this is null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
