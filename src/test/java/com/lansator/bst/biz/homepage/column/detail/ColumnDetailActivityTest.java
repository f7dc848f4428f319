/*
 * Routes /group/1500/ with params_id 7 to open a column article. It checks the article's request
 * and layout and the screens it leads to: the comment list, the reply popup and the expert's page.
 * Tests that need a logged-in user set one up with id 7 through UserManager before routing. Tests
 * that need particular content prime the test server first, so the answer is in place when the
 * article loads. Layout is checked by where shown texts sit against each other (above, inLine),
 * and a follow-on screen is taken from the next started intent and started here.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/** Router key 1500 opens a column article (news.php?c=news&a=getNewsDetail&id=...) and its comments, which a tap answers. */
@RunWith(RobolectricTestRunner.class)
public class ColumnDetailActivityTest {

    @Test
    public void routerOpensTheArticle() throws Exception {
        // A User with id 7 is logged in before the article opens, so the screen starts with a
        // logged-in user.
        User user = new User();
        user.setUserId("7");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        // params_id 7 becomes the id of the getNewsDetail request checked below and the news_id of
        // the comment list.
        Activity a = HomeScreens.route("/group/1500/" + SpanUtil.encode("{\"params_id\":\"7\"}"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("英超前瞻：曼城客战"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        // An expert of type 1 writes a 名家专栏 (the toolbar title).
        assertTrue(texts, texts.contains("老王 05-01") && texts.contains("12评") && texts.contains("名家专栏"));
        // the title over its writer and the match, whose odds read across; 写评论 and the count at the foot
        View shown = a.getWindow().getDecorView();
        // Each pair is compared by position only, so one check covers the byline under the title,
        // the match line over the odds, the four odds texts in one row, and 写评论 beside 12评.
        assertTrue(Screens.above(Screens.onScreen(shown, "英超前瞻：曼城客战"), Screens.onScreen(shown, "老王 05-01")) && Screens.above(Screens.onScreen(shown, "英超: 曼城VS利物浦"), Screens.onScreen(shown, "亚赔"))
                && Screens.inLine(Screens.onScreen(shown, "亚赔"), Screens.onScreen(shown, "0.90"), Screens.onScreen(shown, "半球"), Screens.onScreen(shown, "0.95"))
                && Screens.inLine(Screens.onScreen(shown, "写评论"), Screens.onScreen(shown, "12评")));
        // The request list is also the failure message, so a failed check prints what was sent.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("a=getNewsDetail&id=7"));
        // its comment count opens the comment list, which shows the server's comments (news.php?c=news&a=getNewsCommentList)
        Screens.touch(a.getWindow().getDecorView(), "12评");
        // The touch on 12评 only leads to a started intent; HomeScreens.start turns it into the
        // comment activity that is read next.
        final Activity comments = HomeScreens.start(HomeScreens.nextStarted());
        Screens.waitFor(() -> Screens.texts(comments.getWindow().getDecorView()).contains("曼城客场稳了"));
        assertTrue(Screens.texts(comments.getWindow().getDecorView()).contains("蓝月球迷"));
        // the second comment, a reply, shows whole under the first
        assertTrue(Screens.texts(comments.getWindow().getDecorView()), Screens.whole(Screens.row(comments.getWindow().getDecorView(), "未必，主队防守很稳")));
        // The list request carries the article's id 7 as news_id.
        assertTrue(TestServer.SERVER.requests.toString().contains("a=getNewsCommentList&news_id=7"));
        // a tap on a comment answers it
        Screens.touch(comments.getWindow().getDecorView(), "曼城客场稳了");
        // The reply box is a popup window, so it is read from the shadow application's latest
        // popup. Its text names the author of the touched comment.
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.texts(popup).contains("回复：蓝月球迷"));
    }

    /** A match's odds read by their kind: 欧赔 the win-draw-loss odds, 大小 the over/under ones; with no video playing, the phone's back key closes the article. */
    @Test
    public void oddsReadByKindAndBackCloses() throws Exception {
        // The primed article carries two odds blocks, hda and ou. Each gives hp, cp and ap, which
        // must read after 欧赔 and 大小 respectively; the ou middle value 2.5 is the line.
        TestServer.SERVER.answer("/news.php/news/getNewsDetail", "{\"code\":0,\"data\":{\"title\":\"曼城对利物浦\",\"game_odds\":{\"competition_short_name\":\"英超\","
                + "\"home_team_short_name\":\"曼城\",\"away_team_short_name\":\"利物浦\",\"hda\":{\"hp\":\"1.85\",\"cp\":\"3.40\",\"ap\":\"4.10\",\"hasc\":\"0\",\"casc\":\"0\",\"aasc\":\"0\"},"
                + "\"ou\":{\"hp\":\"0.92\",\"cp\":\"2.5\",\"ap\":\"0.88\",\"hasc\":\"0\",\"casc\":\"0\",\"aasc\":\"0\"}}}}");
        Activity a = HomeScreens.route("/group/1500/" + SpanUtil.encode("{\"params_id\":\"7\"}"));
        View shown = a.getWindow().getDecorView();
        // 大小 is the second odds row, so waiting for it waits for the whole odds block.
        Screens.waitFor(() -> Screens.onScreen(shown, "大小") != null);
        assertTrue(Screens.inLine(Screens.onScreen(shown, "欧赔"), Screens.onScreen(shown, "1.85"), Screens.onScreen(shown, "3.40"), Screens.onScreen(shown, "4.10"))
                && Screens.inLine(Screens.onScreen(shown, "大小"), Screens.onScreen(shown, "0.92"), Screens.onScreen(shown, "2.5"), Screens.onScreen(shown, "0.88")));
        // A key press needs both a down and an up event, and both go to the decor view. No video
        // is playing in this test.
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // isFinishing after the up event shows that the back key closed the article rather than
        // being taken by the page.
        assertTrue(a.isFinishing());
    }

    /** The column lists the products the server gives for its expert. */
    @Test
    public void listsTheColumnsProducts() throws Exception {
        // The reward answer gives one product, with its name and its type name shown under it.
        TestServer.SERVER.answer("/api/activity/getRewardQuotaAndProducts",
                "{\"code\":0,\"data\":{\"count\":\"4\",\"products\":[{\"product_id\":\"21\",\"product_name\":\"英超稳胆\",\"product_typename\":\"亚盘\"}]}}");
        Activity a = HomeScreens.route("/group/1500/" + SpanUtil.encode("{\"params_id\":\"7\"}"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("英超稳胆"));
        // The products request carries the article id as newsId.
        assertTrue(TestServer.SERVER.requests.toString().contains("getRewardQuotaAndProducts?newsId=7"));
        // a product's name over its kind
        assertTrue(Screens.above(Screens.find(a.getWindow().getDecorView(), "英超稳胆"), Screens.find(a.getWindow().getDecorView(), "亚盘")));
    }

    /** An expert's column: a touch on its expert opens the expert's page, its name above the articles the server gives (news.php?c=News&a=getExpertNewsList); 返回 closes it. */
    @Test
    public void expertOpensTheirPage() throws Exception {
        // The expert answer gives a name, a grade and two articles. The test checks the name above
        // the first article and the grade somewhere on the page.
        TestServer.SERVER.answer("/news.php/News/getExpertNewsList", "{\"code\":0,\"data\":{\"expert_info\":{\"name\":\"老王\",\"grade\":\"金牌专家\"},"
                + "\"news_list\":[{\"id\":\"3\",\"title\":\"曼城前瞻\",\"displaymodel\":\"11\"},{\"id\":\"4\",\"title\":\"利物浦前瞻\",\"displaymodel\":\"11\"}]}}");
        Activity a = HomeScreens.route("/group/1500/" + SpanUtil.encode("{\"params_id\":\"7\"}"));
        // The byline joins the author's name and the date, and the whole byline is the touch
        // target that opens the expert's page.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("老王 05-01"));
        Screens.touch(a.getWindow().getDecorView(), "老王 05-01");
        // The expert's page is started from the intent the touch produced, so its finishing can be
        // checked apart from the article.
        Activity expert = HomeScreens.start(HomeScreens.nextStarted());
        View shown = expert.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "利物浦前瞻") != null);
        assertTrue(Screens.texts(shown), Screens.onScreen(shown, "金牌专家") != null && Screens.above(Screens.onScreen(shown, "老王"), Screens.onScreen(shown, "曼城前瞻")));
        // 返回 is touched on the expert's page, and only that activity must finish.
        Screens.touch(shown, "返回");
        assertTrue(expert.isFinishing());
    }

    /** A comment that the server refused leaves the article's comment count as it was. */
    @Test
    public void refusedCommentLeavesTheCount() throws Exception {
        // A logged-in user with id 7 is set up before routing, so the comment box opens on 写评论.
        User user = new User();
        user.setUserId("7");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        Activity a = HomeScreens.route("/group/1500/" + SpanUtil.encode("{\"params_id\":\"7\"}"));
        // Waiting for 12评 fixes the count shown at load, which is the value compared against at
        // the end.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("12评"));
        Screens.touch(a.getWindow().getDecorView(), "写评论");
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.input_edt)).setText("好文");
        // The refusal is primed after the article has loaded, so only the comment post gets code 1
        // and its message.
        TestServer.SERVER.answer("/news.php/news/addNewsComment", "{\"code\":1,\"msg\":\"评论失败\"}");
        Screens.touch(popup, "发送");
        // The server's message comes back as a toast. Waiting for it means the refused answer has
        // been handled before the count is read again.
        Screens.waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestServer.SERVER.requests.toString().contains("a=addNewsComment"));
        // The count still reads 12评, so a refused comment does not add to it.
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("12评"));
    }
}
