/*
 * Opens the followed-experts list with no extras, with GetMyAttention answered by one expert. The
 * first test checks the row's texts, their layout, and that the first request asks for page 1 of
 * 20. The second registers an empty SetAttention body, presses the row's 关注 and checks that both
 * the expert and the page remain.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The experts I follow in Q&A, as "my questions" opens the list (no extras): first page of 20. */
@RunWith(RobolectricTestRunner.class)
public class AttentionActivityTest {

    /**
     * Calls url() once before the tests; the returned address is not kept.
     */
    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    @Test
    public void listsTheFollowedExperts() throws Exception {
        TestServer.SERVER.answer("/qa/GetMyAttention", "{\"code\":0,\"status\":1,\"Data\":{\"hasNext\":0,\"list\":"
                + "[{\"id\":9,\"name\":\"球探老王\",\"description\":\"专注英超\",\"replyCount\":\"12\",\"likedCount\":\"30\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class);
        final AttentionActivity page = Robolectric.buildActivity(AttentionActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("球探老王"));
        String shown = Screens.texts(page.getWindow().getDecorView());
        // likedCount 30 is shown as 30 个关注 and replyCount 12 as 12 个回答, in that order after the
        // description.
        assertTrue(shown, shown.contains("专注英超\n30 个关注\n12 个回答\n"));
        // the name over its description, 关注 at the row's end
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.onScreen(root, "球探老王"), Screens.onScreen(root, "专注英超")) && Screens.inLine(Screens.onScreen(root, "专注英超"), Screens.onScreen(root, "关注")));
        // The trailing & in the expected text means more query parameters follow pageSize.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /qa/GetMyAttention?pageIndex=1&pageSize=20&"));
    }

    /** An unfollow that the server answers with no readable body leaves the expert listed, and the page open. */
    @Test
    public void anUnreadableUnfollowAnswerKeepsTheExpert() throws Exception {
        TestServer.SERVER.answer("/qa/GetMyAttention", "{\"code\":0,\"status\":1,\"Data\":{\"hasNext\":0,\"list\":[{\"id\":9,\"name\":\"球探老王\"}]}}");
        final AttentionActivity page = Robolectric.buildActivity(AttentionActivity.class, new Intent(RuntimeEnvironment.getApplication(), AttentionActivity.class)).setup().visible().get();
        final View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "球探老王") != null);
        // Registered after the list has loaded, so only the unfollow gets the empty body.
        TestServer.SERVER.answer("/qa/SetAttention", "");
        Screens.touch(root, "关注");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /qa/SetAttention?"));
        // This condition already holds, so the wait ends at its first check; anything waitFor does
        // before checking is all it adds before the assertion.
        Screens.waitFor(() -> true);
        assertTrue(Screens.onScreen(root, "球探老王") != null && !page.isFinishing());
    }
}
