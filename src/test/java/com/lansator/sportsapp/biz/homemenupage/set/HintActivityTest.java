/*
 * Robolectric tests cover the alert settings screen and the feedback form it opens. The settings
 * screen is reached through Router group 3300, shows the switch states from the server and posts a
 * change through /UserCenter/SetInfo. Feedback is checked field by field before anything is sent.
 * lastRequest scans TestServer.SERVER.requests to read what each screen actually sent.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.content.Intent;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import ch.ielse.view.SwitchView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alert settings show the server's switches and send a change the user makes. */
@RunWith(RobolectricTestRunner.class)
public class HintActivityTest {

    @Test
    public void settingsShowTheServersSwitchesAndSendAChange() throws Exception {
        // Group 3300 routes to the settings screen; its intent is taken from the application's
        // queue and built directly.
        Router.getInstance().open("/group/3300");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HintActivity hint = Robolectric.buildActivity(HintActivity.class, next).setup().visible().get();
        // 隐私政策 is awaited as the sign that the page is drawn.
        Screens.waitFor(() -> Screens.texts(hint.getWindow().getDecorView()).contains("隐私政策"));
        String shown = Screens.texts(hint.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已收到12条") && shown.contains("繁体"));
        SwitchView push = (SwitchView) hint.findViewById(R.id.push_switch_view);
        assertTrue(push.isOpened());
        // 消息推送, its count and its switch on one line
        assertTrue(Screens.inLine(Screens.onScreen(hint.getWindow().getDecorView(), "消息推送"), Screens.onScreen(hint.getWindow().getDecorView(), "已收到12条"), push));
        assertTrue(((SwitchView) hint.findViewById(R.id.voice_switch)).isOpened());
        assertFalse(((SwitchView) hint.findViewById(R.id.goal_switch_view)).isOpened());

        // Tapping the open push switch posts type=4 with status=0, and the 设置成功 toast shows the
        // server accepted it.
        Screens.tap(push);
        Screens.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = lastRequest("/UserCenter/SetInfo");
        assertTrue(sent, sent.startsWith("POST /UserCenter/SetInfo") && sent.contains("type=4") && sent.contains("status=0"));
        // The switch reads off only after that exchange.
        assertFalse(push.isOpened());
    }

    private static String lastRequest(String path) {
        String found = "";
        for (Object r : TestServer.SERVER.requests) if (r.toString().contains(path)) found = r.toString();
        return found;
    }

    @Test
    public void feedbackNeedsAMessageAndAValidMail() throws Exception {
        // Built without an intent, since only its 意见反馈 entry is needed.
        HintActivity hint = Robolectric.buildActivity(HintActivity.class).setup().visible().get();
        Screens.waitFor(() -> true);
        Screens.touch(hint.getWindow().getDecorView(), "意见反馈");
        Screens.waitFor(() -> true);
        Intent next = shadowOf(hint).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().visible().get();
        EditText message = (EditText) feedback.findViewById(R.id.et_feedback);
        EditText mail = (EditText) feedback.findViewById(R.id.et_email);

        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        // An empty message stops the submit with an error on the message field.
        assertEquals("请输入反馈内容（500字以内）", message.getError().toString());
        message.setText("比分刷新太慢");
        // A mail without a domain fails the format check, so again no request goes out.
        mail.setText("fan@");
        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        assertEquals("邮箱格式不正确", mail.getError().toString());
        assertEquals("", lastRequest("/System/AddFeedback.mvc"));

        mail.setText("fan@example.com");
        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        // The message field clears after a successful send, which is what this waits for.
        Screens.waitFor(() -> message.getText().length() == 0);
        // The request is URL-encoded, so it is decoded before searching for the Chinese message.
        String sent = URLDecoder.decode(lastRequest("/System/AddFeedback.mvc"), "UTF-8");
        assertTrue(sent, sent.contains("比分刷新太慢") && sent.contains("fan@example.com"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
