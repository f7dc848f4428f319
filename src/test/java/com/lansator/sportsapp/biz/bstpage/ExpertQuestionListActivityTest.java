/*
 * Routes to the expert's question list with two questions from the server, only one of them with
 * questionStatus 0, and follows that waiting question into the reply screen. There it checks
 * layout and the contrast of white text, records a held voice clip and closes it. It then takes a
 * video clip from the recorder's result and sends it through the commit_question dialog. The test
 * ends when the reply screen finishes and the AddAnswer request carries the question id and the
 * clip's site.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expert's question list (router key 3602): a question waiting for its answer (待回答) opens the reply screen, where a recorded clip is sent as the reply. */
@RunWith(RobolectricTestRunner.class)
public class ExpertQuestionListActivityTest {

    /** How far apart white text and the colour drawn at the view's left edge (its background) stand, as WCAG counts contrast. */
    private static double contrastWithWhite(View v) {
        // Draws the view into an ARGB bitmap of its own size. The pixel at x = 1 and half its
        // height stands for the background behind the white text.
        Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shown));
        // The WCAG ratio is (L1 + 0.05) / (L2 + 0.05), and white's luminance is 1, which gives
        // 1.05 / (L + 0.05). A background of luminance 0.183, for example, gives 1.05 / 0.233 ≈
        // 4.5, the bar the test asserts.
        return 1.05 / (Color.luminance(shown.getPixel(1, v.getHeight() / 2)) + 0.05);
    }

    /**
     * Native graphics mode is needed so that draw produces real pixels for contrastWithWhite to
     * read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWaitingQuestionOpensTheReplyScreenWhichSendsTheReply() throws Exception {
        Entries.login();
        // Only question 81 has questionStatus 0, so only its row may read 待回答. Question 82 is
        // there so that a second row exists.
        TestServer.SERVER.answer("/QA/QueryQuestions", "{\"code\":0,\"Data\":{\"hasNext\":\"0\",\"questions\":["
                + "{\"questionId\":81,\"content\":\"曼联今晚能赢吗\",\"createTime\":\"12-20 18:00\",\"price\":5,\"questionStatus\":0,\"user\":{\"memberId\":5,\"name\":\"球迷甲\"}},"
                + "{\"questionId\":82,\"content\":\"切尔西会输吗\",\"createTime\":\"12-19 18:00\",\"price\":3,\"questionStatus\":1,\"user\":{\"memberId\":6,\"name\":\"球迷乙\"}}]}}");
        TestServer.SERVER.answer("/QA/AddAnswer", "{\"code\":0,\"msg\":\"回复成功\"}");
        Activity list = HomeScreens.route("/group/3602");
        View screen = list.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(screen, "待回答") != null);
        // a row reads as one item under half the screen: the asker and the price, the question, then the time and the state
        View row = Screens.row(screen, "曼联今晚能赢吗");
        // A row under half the screen's height keeps each question a single list item.
        assertTrue(row.getHeight() < screen.getHeight() / 2 && Screens.above(Screens.find(row, "球迷甲"), Screens.find(row, "曼联今晚能赢吗")));
        assertTrue(Screens.inLine(Screens.find(row, "球迷甲"), Screens.find(row, "5V")) && Screens.inLine(Screens.find(row, "12-20 18:00"), Screens.find(row, "待回答")));
        // 待回答 is drawn in a colour that reads on the white row
        assertTrue(Color.luminance(((TextView) Screens.onScreen(screen, "待回答")).getCurrentTextColor()) < 0.5f);

        Screens.touch(screen, "待回答");
        Intent open = HomeScreens.nextStarted();
        assertEquals(ExpertReplyActivity.class.getName(), open.getComponent().getClassName());
        // The cast gives access to the support fragment manager, where the commit dialog is found
        // later.
        AppCompatActivity reply = (AppCompatActivity) HomeScreens.start(open);
        View page = reply.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.onScreen(page, "曼联今晚能赢吗"), Screens.onScreen(page, "录制视频")));
        // a voice reply: held for over a second, 按住 说话 records; its block and 回复 carry white text in colours that read
        Rect hold = Screens.bounds(Screens.onScreen(page, "按住 说话"));
        long now = SystemClock.uptimeMillis();
        // Down and up share the same down time. The up is stamped 1100 ms later, and the real
        // sleep makes the hold last over a second in wall time as well.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hold.exactCenterX(), hold.exactCenterY(), 0));
        Thread.sleep(1100);
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, hold.exactCenterX(), hold.exactCenterY(), 0));
        // Lets the work queued by the recording run before the colours are drawn and read.
        Screens.idle();
        assertTrue(contrastWithWhite(Screens.onScreen(page, "回复")) >= 4.5 && contrastWithWhite(reply.findViewById(R.id.media_rl)) >= 4.5);
        Screens.touch(page, "关闭语音");
        Screens.touch(page, "录制视频");
        // The recorder is started for a result, and its intent is needed to deliver that result
        // back.
        Intent record = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(RecordMediaActivity.class.getName(), record.getComponent().getClassName());
        // the recorder hands back a 12-second clip and where it plays
        shadowOf(reply).receiveResult(record, Activity.RESULT_OK, new Intent().putExtra("live_time", 12L).putExtra("live_play_site", "clip81.mp4"));
        Screens.idle();
        assertTrue(Screens.above(Screens.onScreen(page, "曼联今晚能赢吗"), Screens.onScreen(page, "回复")));
        assertTrue(contrastWithWhite(Screens.onScreen(page, "回复")) >= 4.5);
        Screens.touch(page, "回复");
        // The confirmation is a DialogFragment found by its tag, not a plain dialog, so
        // ShadowDialog is not used here.
        DialogFragment confirm = (DialogFragment) reply.getSupportFragmentManager().findFragmentByTag("commit_question");
        Screens.touch(confirm.getDialog().getWindow().getDecorView(), "确定");
        // The reply screen finishing is the sign that the answer went out and succeeded.
        Screens.waitFor(reply::isFinishing);
        String sent = TestServer.SERVER.requests.toString();
        // questionID=81 ties the reply to the waiting question and not to 82.
        assertTrue(sent, sent.contains("/QA/AddAnswer") && sent.contains("questionID=81") && sent.contains("clip81.mp4"));
    }
}
