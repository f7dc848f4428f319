/*
 * Drives the question detail screen under Robolectric against the shared stub server. open()
 * builds the activity either straight from createIntent or by routing a group URL and taking the
 * intent the router starts, then waits for the question title before handing the page to a test.
 * The tests cover four things: the asker, price, question and comment layout; the comment popup
 * posting AddQuestionComment; a paid answer that stops at a login prompt without sending BuyReply;
 * and the retry text shown when the detail endpoint returns HTML. The requests recorded on
 * TestServer.SERVER are the shared state the tests read to see what the page sent.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.URLDecoder;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    /** The router key 3601 for the job; the rule tests come in through createIntent, as the Q&A lists do. */
    private static QuestionDetailActivity open(boolean byRouter) throws Exception {
        // The direct intent is built first, so the byRouter=false path uses it unchanged; the
        // router path replaces it.
        Intent next = QuestionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "77");
        if (byRouter) {
            // The JSON parameters go through SpanUtil.encode into the last path segment. The
            // assert on the started component checks that the route maps to this activity before
            // it is built.
            Router.getInstance().open("/group/3601/" + SpanUtil.encode("{\"questionId\":\"77\"}"));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        }
        // setup() drives the activity through create, start and resume, and visible() attaches its
        // window, so bounds and isShown give real answers in the layout checks.
        final QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class, next).setup().visible().get();
        // Returning only after the title appears means every caller starts from a page that has
        // already received its detail response.
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("皇马今晚能赢球吗"));
        return page;
    }

    @Test
    public void routerOpensTheQuestionWithItsAnswerAndComments() throws Exception {
        QuestionDetailActivity page = open(true);
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("皇马今晚能赢球吗\n"));
        assertTrue(shown, shown.contains("球迷小王\n"));
        assertTrue(shown, shown.contains("12.5 V\n"));
        // the asker's name and the price on one line, above the question
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.find(root, "球迷小王"), Screens.find(root, "12.5 V")) && Screens.above(Screens.find(root, "球迷小王"), Screens.find(root, "皇马今晚能赢球吗")));
        // the comments follow the question, further down the list
        Screens.swipeTo(root, "主场稳赢");
        // each name stands before its own comment, on the comment's row
        assertTrue(Screens.before(Screens.find(Screens.row(root, "我也想知道"), "小张:"), Screens.find(root, "我也想知道")));
        assertTrue(Screens.before(Screens.find(Screens.row(root, "主场稳赢"), "老李:"), Screens.find(root, "主场稳赢")));
    }

    /** The comment input stands beside 发送 at the foot; touched, it opens its input on an opaque box over the page, and 发送 there posts the comment. */
    @Test
    public void commentInputOpensOverThePageAndSends() throws Exception {
        // The session is logged in here, unlike unpaidAnswerStaysLocked, which runs without a user
        // and ends at a login prompt.
        Entries.login();
        QuestionDetailActivity page = open(false);
        View root = page.getWindow().getDecorView();
        View input = page.findViewById(R.id.ask_detail_input_tv);
        // Comparing the input's bottom edge with half the decor view's height requires the input
        // to sit in the lower half of the window.
        assertTrue(Screens.inLine(input, Screens.onScreen(root, "发送")) && Screens.bounds(input).bottom > root.getHeight() / 2);
        Screens.tap(input);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // An alpha of 255 is a fully opaque ColorDrawable, so nothing of the page shows through
        // the popup; the cast also requires the background to be a ColorDrawable.
        assertEquals(255, ((ColorDrawable) popup.getBackground()).getAlpha());
        EditText box = popup.findViewById(R.id.et_input);
        assertTrue(Screens.inLine(box, Screens.find(popup, "发送")));
        box.setText("主队加油");
        Screens.tap(Screens.find(popup, "发送"));
        // The send is asynchronous, so the test waits until the request has been recorded before
        // reading its body.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/QA/AddQuestionComment"));
        String body = "";
        // When several requests match, the last one wins. The body is URL-decoded so the Chinese
        // content can be compared as plain text.
        for (server.StubServer.Request r : TestServer.SERVER.requests) if (r.uri.startsWith("/QA/AddQuestionComment")) body = URLDecoder.decode(r.body, "UTF-8");
        assertTrue(body, body.contains("content=主队加油") && body.contains("questionID=77"));
    }

    /** An answer that costs money and is not paid yet stays locked: play asks to pay, and paying needs a login first. */
    @Test
    public void unpaidAnswerStaysLocked() throws Exception {
        QuestionDetailActivity page = open(false);
        TextView play = page.findViewById(R.id.question_detail_play_tv);
        // The play label carries the 3V price from the detail response. It is compared again at
        // the end of the test to show the answer was never unlocked.
        assertEquals("3V偷偷听", play.getText().toString());
        Screens.touch(page.getWindow().getDecorView(), "3V偷偷听");
        // tips() only returns the dialog once its view exists, so this wait covers the fragment
        // transaction that shows it.
        Screens.waitFor(() -> tips(page) != null);
        assertTrue(Screens.texts(tips(page).getView()).contains("本次扣除3V"));
        Screens.touch(tips(page).getView(), "确定");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("您还没有登录，请先登录"));
        // No BuyReply request may be recorded, because the purchase must stop at the login dialog.
        assertFalse(TestServer.SERVER.requests.toString().contains("BuyReply"));
        assertEquals("3V偷偷听", play.getText().toString());
    }

    /** When the server sends an error page for the question, the page offers a retry. */
    @Test
    public void anErrorPageOffersARetry() throws Exception {
        // The HTML reply is registered before the activity is built, so the very first detail load
        // receives it.
        TestServer.SERVER.answer("/QA/QueryQuestionDetail", "<html>502 Bad Gateway</html>");
        // The activity is built directly rather than through open(), because open() waits for a
        // question title that never appears on this path.
        final QuestionDetailActivity page = Robolectric.buildActivity(QuestionDetailActivity.class,
                QuestionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "77")).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("加载失败, 请点击重试"));
    }

    /**
     * Scans the activity's fragments for a ShowTipsDialog whose view has been created. It returns
     * null while none is attached or its view is not yet inflated, which lets callers poll on it.
     */
    private static ShowTipsDialog tips(QuestionDetailActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowTipsDialog && f.getView() != null) return (ShowTipsDialog) f;
        }
        return null;
    }
}
