/*
 * Robolectric tests open the older news screens through Router with a SpanUtil-encoded JSON
 * segment and check what each screen loads and shows. route() opens the URL, asserts that the
 * application's next started activity is the expected screen, and builds that intent. The article
 * test then follows the comment count into ReplyListActivity and its comment input, which needs a
 * signed-in user from Entries.login().
 */
package com.lansator.sportsapp.biz.homepage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.bstpage.ReplyListActivity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older news screens: router 1100 opens a news article with its comment count, 1200 its comments. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    /**
     * Takes the next start from the application's queue, so any start still queued from earlier
     * would fail the class check.
     */
    private static Activity route(String url, Class<? extends Activity> screen) {
        Router.getInstance().open(url);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().visible().get();
    }

    @Test
    public void routerOpensTheArticleWithItsCommentCount() throws Exception {
        // The JSON gives Id 7 and an article Url that already has a query.
        final Activity news = route("/group/1100/" + SpanUtil.encode("{\"Id\":7,\"FTITLE\":\"德比前瞻\",\"Url\":\"http://news.example/a.html?id=7\"}"), NewsDetailActivity.class);
        // The count 5 comes from the server's comments answer; waiting on it proves the fetch
        // finished.
        Screens.waitFor(() -> "5".equals(((TextView) news.findViewById(R.id.tv_tell_num)).getText().toString()));
        // The Url already has ?id=7, so the screen appends serial with & to it.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.mywebview)).getLastLoadedUrl().startsWith("http://news.example/a.html?id=7&serial="));
        assertTrue(TestServer.SERVER.requests.toString().contains("/news.php?s=news/getComments&Type=0"));
        // under the article: 写评论, then the comment count
        View bar = Screens.onScreen(news.getWindow().getDecorView(), "写评论");
        assertTrue(Screens.above(news.findViewById(R.id.mywebview), bar) && Screens.inLine(bar, news.findViewById(R.id.tv_tell_num)));
        assertTrue(TestServer.SERVER.requests.toString().contains("&Id=7"));

        // the count opens the replies, whose foot reads 写评论: signed in, a touch opens the comment input
        Entries.login();
        Screens.touch(news.getWindow().getDecorView(), "5");
        Intent replies = shadowOf(news).getNextStartedActivity();
        assertEquals(ReplyListActivity.class.getName(), replies.getComponent().getClassName());
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, replies).setup().visible().get();
        Screens.touch(list.getWindow().getDecorView(), "写评论");
        // The comment input opens in a PopupWindow, so it is found through the application's
        // latest popup.
        EditText input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_input);
        assertEquals("请输入评论内容", input.getHint().toString());
    }

    @Test
    public void routerOpensTheCommentsOfANews() throws Exception {
        final Activity comments = route("/group/1200/" + SpanUtil.encode("{\"Id\":7,\"FGOLDTYPE\":0}"), CommentListActivity.class);
        Screens.waitFor(() -> Screens.texts(comments.getWindow().getDecorView()).contains("这球踢得漂亮"));
        assertTrue(Screens.texts(comments.getWindow().getDecorView()).contains("球迷甲"));
        // The first page is requested with pageIndex=1 for newsId 7.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Info/GetNewsComments.mvc?newsId=7&pageIndex=1"));
    }
}
