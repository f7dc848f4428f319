/*
 * Checks the product comment screen against a test server. The server answers with one comment
 * whose FCREATEDATE is in the "/Date(ms)/" form, and the test checks that the comment is listed
 * with its sender above it. It also checks that the page request took productId from the intent.
 * After logging in, 发表评论 opens a box: an empty send posts nothing, while a filled one posts the
 * text and closes the box.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A product's comments (from its detail page) list even though the old .mvc answer carries its dates as "/Date(ms)/"; 发表评论 opens the comment box at the foot, which refuses an empty comment and posts one. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

    /**
     * Runs once before any test and touches TestServer.SERVER, so the shared server exists before
     * the first activity is built; the returned url is not used.
     */
    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    @Test
    public void commentsWithMvcDatesAreListed() throws Exception {
        // The answer is registered before the activity is built, so the screen's first page
        // request gets this one-comment list with its date in milliseconds form.
        TestServer.SERVER.answer("/Mall/GetProductCommentsPage.mvc", "[{\"Id\":1,\"FSENDER\":\"球迷乙\",\"FCOMMUNIONTEXT\":\"质量很好\",\"FCREATEDATE\":\"/Date(1700000000000)/\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class).putExtra("productId", 31).putExtra("commentCount", 1);
        final GoodsCommentActivity comments = Robolectric.buildActivity(GoodsCommentActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(comments.getWindow().getDecorView()).contains("质量很好"));
        // the name above its comment
        assertTrue(Screens.above(Screens.onScreen(comments.getWindow().getDecorView(), "球迷乙"), Screens.onScreen(comments.getWindow().getDecorView(), "质量很好")));
        // The number comes from the productId extra in the intent, and the first page asked for is
        // index 1, not 0.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Mall/GetProductCommentsPage.mvc?productId=31&pageIndex=1"));

        // The member is logged in before 发表评论 is touched, so the box is opened as a signed-in
        // member.
        Entries.login();
        assertTrue(Screens.whole(Screens.onScreen(comments.getWindow().getDecorView(), "发表评论")));
        Screens.touch(comments.getWindow().getDecorView(), "发表评论");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View box = dialog.getWindow().getDecorView();
        View send = Screens.onScreen(box, "发送");
        // the box is as wide as the screen, 发送 whole on it
        assertTrue(box.getWidth() == comments.getWindow().getDecorView().getWidth() && Screens.whole(send));
        Screens.touch(box, "发送");
        // No answer for the post has been registered yet and no request was made, so an empty box
        // must send nothing.
        assertFalse(TestServer.SERVER.requests.toString().contains("PostProductCommentJson"));
        TestServer.SERVER.answer("/Mall/PostProductCommentJson.mvc", "{\"Status\":1,\"Msg\":\"\"}");
        ((EditText) ((ViewGroup) send.getParent()).getChildAt(0)).setText("很好穿");
        Screens.touch(box, "发送");
        // Closing the box is the sign that the post went through; the answer has Status 1.
        Screens.waitFor(() -> !dialog.isShowing());
        // The comment parameter is 很好穿, the text set above, percent-encoded as UTF-8.
        assertTrue(TestServer.SERVER.requests.toString().contains("productId=31&comment=%E5%BE%88%E5%A5%BD%E7%A9%BF"));
    }
}
