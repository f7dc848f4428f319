/*
 * Robolectric tests for the alert settings screen HintActivity and the feedback screen it opens.
 * Each test opens the screen through the router path /group/3300 or builds it directly, waits for
 * 隐私政策 to appear in the window's texts, and then touches controls through Screens. What was sent
 * is read back with lastRequest from TestServer.SERVER.requests. Requests go to the address held
 * in the system property "server", which one test points at an unreachable port and then restores.
 */
package com.lansator.sportsapp.biz.homemenupage.set;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
        // /group/3300 routes to HintActivity. The recorded start intent is used to build the
        // screen.
        Router.getInstance().open("/group/3300");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HintActivity hint = Robolectric.buildActivity(HintActivity.class, next).setup().visible().get();
        // The screen is read only after 隐私政策 has appeared in its texts.
        Screens.waitFor(() -> Screens.texts(hint.getWindow().getDecorView()).contains("隐私政策"));
        String shown = Screens.texts(hint.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已收到12条") && shown.contains("繁体"));
        SwitchView push = (SwitchView) hint.findViewById(R.id.push_switch_view);
        assertTrue(push.isOpened());
        // 消息推送, its count and its switch on one line
        assertTrue(Screens.inLine(Screens.onScreen(hint.getWindow().getDecorView(), "消息推送"), Screens.onScreen(hint.getWindow().getDecorView(), "已收到12条"), push));
        assertTrue(((SwitchView) hint.findViewById(R.id.voice_switch)).isOpened());
        assertFalse(((SwitchView) hint.findViewById(R.id.goal_switch_view)).isOpened());

        // Tapping the open push switch sends SetInfo with type=4 and status=0 and closes the
        // switch.
        Screens.tap(push);
        // The request is read only after the success toast, so it has already been recorded.
        Screens.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = lastRequest("/UserCenter/SetInfo");
        // startsWith on the request line also checks that the method is POST.
        assertTrue(sent, sent.startsWith("POST /UserCenter/SetInfo") && sent.contains("type=4") && sent.contains("status=0"));
        assertFalse(push.isOpened());
    }

    /** Settings that fail to load (no network) keep their retry on screen; a touch on it loads them. */
    @Test
    public void settingsThatFailToLoadOfferARetry() throws Exception {
        // Port 1 on the loopback address is the target, so the first load fails.
        System.setProperty("server", "http://127.0.0.1:1/");
        Router.getInstance().open("/group/3300");
        HintActivity hint = Robolectric.buildActivity(HintActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        View root = hint.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "加载失败，点击重试") != null);
        // The real address is restored before the retry, so the retry reaches the test server.
        System.setProperty("server", TestServer.SERVER.url());
        Screens.touch(root, "加载失败，点击重试");
        Screens.waitFor(() -> Screens.texts(root).contains("已收到12条"));
        assertTrue(Screens.onScreen(root, "加载失败，点击重试") == null);
    }

    /**
     * lastRequest keeps overwriting found, so it returns the text of the last request containing
     * the path, or "" if there is none. Callers wait on a non-empty result or assert "" to show
     * that nothing was sent.
     */
    private static String lastRequest(String path) {
        String found = "";
        for (Object r : TestServer.SERVER.requests) if (r.toString().contains(path)) found = r.toString();
        return found;
    }

    /** Turning on a tip's SMS with no mobile bound asks to bind one, and the bind sends the code typed. */
    @Test
    public void bindingAMobileForSmsSendsTheCode() throws Exception {
        User user = new User();
        user.setUserId("7");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        // Built with no intent, so the default settings page opens.
        HintActivity hint = Robolectric.buildActivity(HintActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(hint.getWindow().getDecorView()).contains("隐私政策"));
        // These answers are set after the first load, so only the SMS page's request sees the
        // product with its -1 SMS types.
        TestServer.SERVER.answer("/UserCenter/GetSetInfo", "{\"Status\":1,\"Data\":{\"products\":[{\"Title\":\"竞彩推介\",\"ListProuct\":[{\"ProductId\":5,\"ProductName\":\"每日精选\",\"CustomSmsType_DFW\":-1,\"CustomSmsType_GoodBall\":-1}]}]}}");
        TestServer.SERVER.answer("/MobileVerify/GetVerifyCode", "{\"Code\":1,\"Message\":\"\"}");
        Screens.touch(hint.getWindow().getDecorView(), "手机短信");
        Screens.waitFor(() -> true);
        // Touching 手机短信 starts another HintActivity, which is built from the intent hint started.
        HintActivity sms = Robolectric.buildActivity(HintActivity.class, shadowOf(hint).getNextStartedActivity()).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(sms.getWindow().getDecorView()).contains("每日精选"));
        Screens.tap(sms.findViewById(R.id.subscribe_box));
        Screens.waitFor(() -> true);
        // With no mobile bound, subscribing first asks for confirmation. 确定 then opens the bind
        // dialog, which becomes the latest dialog.
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.waitFor(() -> true);
        View bind = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138000");
        Screens.touch(bind, "获取验证码");
        Screens.waitFor(() -> "已发送验证码请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText("4321");
        Screens.touch(bind, "确定关联");
        Screens.waitFor(() -> !lastRequest("/Account/CheckAndBindMobile").isEmpty());
        String sent = lastRequest("/Account/CheckAndBindMobile");
        assertTrue(sent, sent.contains("mobile=13800138000") && sent.contains("code=4321"));
    }

    @Test
    public void feedbackNeedsAMessageAndAValidMail() throws Exception {
        HintActivity hint = Robolectric.buildActivity(HintActivity.class).setup().visible().get();
        Screens.waitFor(() -> true);
        Screens.touch(hint.getWindow().getDecorView(), "意见反馈");
        Screens.waitFor(() -> true);
        Intent next = shadowOf(hint).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().visible().get();
        EditText message = (EditText) feedback.findViewById(R.id.et_feedback);
        EditText mail = (EditText) feedback.findViewById(R.id.et_email);

        // An empty message is refused with an error on et_feedback.
        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        assertEquals("请输入反馈内容（500字以内）", message.getError().toString());
        message.setText("比分刷新太慢");
        mail.setText("fan@");
        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        assertEquals("邮箱格式不正确", mail.getError().toString());
        // An invalid mail blocks the submit, so no AddFeedback request is recorded.
        assertEquals("", lastRequest("/System/AddFeedback.mvc"));

        mail.setText("fan@example.com");
        Screens.touch(feedback.getWindow().getDecorView(), "提交");
        // The message box empties once the submit succeeds.
        Screens.waitFor(() -> message.getText().length() == 0);
        // The request is decoded because the Chinese text travels percent-encoded.
        String sent = URLDecoder.decode(lastRequest("/System/AddFeedback.mvc"), "UTF-8");
        assertTrue(sent, sent.contains("比分刷新太慢") && sent.contains("fan@example.com"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }
}
