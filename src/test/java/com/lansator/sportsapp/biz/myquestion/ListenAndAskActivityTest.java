/*
 * Opens 我问 through open(), which sets type 1 and the title 我问, and checks that answers with empty
 * bodies leave the page open. One test empties the QueryMyQuestions answer itself. The other lists
 * one question whose replier 球探老王 is not followed (isAttention 0), then empties the SetAttention
 * answer and taps that row's follow control.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** 我问, the questions I asked, as the question screen opens it (type 1, titled 我问). */
@RunWith(RobolectricTestRunner.class)
public class ListenAndAskActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    /**
     * Each test builds its own activity from the same intent, so server answers must be registered
     * before this is called.
     */
    private static ListenAndAskActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListenAndAskActivity.class);
        intent.putExtra(ListenAndAskActivity.KEY_TYPE, 1);
        intent.putExtra(ListenAndAskActivity.KEY_TITLE, "我问");
        return Robolectric.buildActivity(ListenAndAskActivity.class, intent).setup().visible().get();
    }

    /** A question list that the server answers with no readable body leaves the page open. */
    @Test
    public void anUnreadableListAnswerKeepsThePageOpen() throws Exception {
        TestServer.SERVER.answer("/QA/QueryMyQuestions", "");
        final ListenAndAskActivity page = open();
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /QA/QueryMyQuestions?"));
        Screens.waitFor(() -> true);
        // The title 我问 still on screen shows that the page stands after the empty list answer.
        assertTrue(Screens.find(page.getWindow().getDecorView(), "我问") != null && !page.isFinishing());
    }

    /** A follow that the server answers with no readable body leaves the question listed, and the page open. */
    @Test
    public void anUnreadableFollowAnswerKeepsTheQuestion() throws Exception {
        TestServer.SERVER.answer("/QA/QueryMyQuestions", "{\"code\":0,\"Data\":{\"hasNext\":0,\"questions\":[{\"questionId\":\"3\",\"questionStatus\":0,"
                + "\"content\":\"今晚曼城能赢吗\",\"price\":\"5\",\"replyInfo\":{\"replyId\":\"7\",\"replyerInfo\":{\"id\":9,\"name\":\"球探老王\",\"isAttention\":0}}}]}}");
        final ListenAndAskActivity page = open();
        final View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "球探老王") != null);
        TestServer.SERVER.answer("/qa/SetAttention", "");
        // The follow control is found by id inside the row holding 球探老王, rather than by text, and
        // then tapped.
        Screens.tap(Screens.row(root, "球探老王").findViewById(R.id.isAttentionone));
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /qa/SetAttention?"));
        Screens.waitFor(() -> true);
        // The question's content, not the replier's name, is what must still be listed.
        assertTrue(Screens.onScreen(root, "今晚曼城能赢吗") != null && !page.isFinishing());
    }
}
