/*
 * Opens the ask-expert page directly with an expert_id extra holding two comma-joined ids. It
 * checks the header, the first tab, the match picker and the voice-question flow through two
 * dialogs to the server. Each test builds a fresh page, and where a login is needed it comes
 * first, so the page starts as member 7. The voice flow runs 其他提问, the pager's third page, 发起语音咨询,
 * the commit dialog, then the 是否约问 confirm. Only the last 确定 sends the POST.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Ask an expert, with two experts' ids: the match picker can be left, and a voice question without a match goes to the server. */
@RunWith(RobolectricTestRunner.class)
public class AskExpertActivityTest {

    @Test
    public void voiceQuestionIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logged in before the page is built, so the question later posts memberId=7.
        UserManager.getInstance().login(app, JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        // Both experts go in one extra; the POST shows them URL-encoded as toUsers=31%2C32, with
        // %2C being the comma.
        Intent intent = new Intent(app, AskExpertActivity.class).putExtra("expert_id", "31,32");
        final AskExpertActivity page = Robolectric.buildActivity(AskExpertActivity.class, intent).setup().visible().get();
        final View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("球迷小王") && Screens.texts(root).contains("专家老李"));
        // The header shows the expert whole: his avatar with its badge, and his name.
        View logo = root.findViewById(R.id.logo_iv), badge = ((View) logo.getParent()).findViewById(R.id.bigv_iv);
        assertTrue(Screens.onScreen(root, "专家老李") != null && Screens.whole(logo) && badge.getGlobalVisibleRect(new Rect()));
        // The first tab: the question box with its boxes' words, then the answered question, whose voice reply shows its play count once.
        View tab = Screens.onScreen(root, "允许围观");
        while (tab.getId() != R.id.root_fl) tab = (View) tab.getParent();
        String first = Screens.texts(tab);
        // indexOf > 0 needs the play count somewhere past the start. Equal first and last
        // positions mean it appears exactly once.
        assertTrue(first, first.contains("匿名提问") && first.indexOf("超过4播放") > 0 && first.indexOf("超过4播放") == first.lastIndexOf("超过4播放"));
        // The match picker shows its date and league after their labels, and 确定/取消: 取消 closes it with no match chosen.
        Screens.touch(root, "选择赛事");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String rows = Screens.texts(picker);
        // Texts come joined by newlines, so each label is followed directly by its value, date
        // before league.
        assertTrue(rows, rows.contains("日期:\n2024-10-01\n赛事:\n西甲\n") && Screens.onScreen(picker, "确定") != null);
        Screens.touch(picker, "取消");
        // After 取消 the latest dialog is still the picker, so it not showing means the picker
        // closed with nothing chosen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.touch(root, "其他提问");
        // A scroll of twice the pager's width is its third page (index 2), since each page is one
        // pager width wide.
        Screens.drawnUntil(root, () -> page.contentVp.getScrollX() == 2 * page.contentVp.getWidth());
        // The button sits below the fold of that page and is brought into view before it is
        // touched.
        Screens.swipeTo(root, "发起语音咨询");
        Screens.touch(root, "发起语音咨询");

        View commit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = Screens.texts(commit);
        // The commit dialog asks for a voice reply and has no 日期 line, because the picker was
        // closed without a match.
        assertTrue(shown, shown.contains("约问要求:语音回复") && !shown.contains("日期"));
        // it reads the question box, the experts asked, then 确定
        View lee = Screens.find(commit, "专家老李");
        // Checks the order: question box above the experts, the two experts side by side, then the
        // experts above 确定.
        assertTrue(Screens.above(commit.findViewById(R.id.question_et), lee) && Screens.inLine(lee, Screens.find(commit, "专家老王")) && Screens.above(lee, Screens.find(commit, "确定")));
        ((EditText) commit.findViewById(R.id.question_et)).setText("皇马今晚能赢吗");
        Screens.touch(commit, "确定");
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first 确定 only opens this second confirmation; nothing has been sent yet.
        assertTrue(Screens.texts(confirm).contains("是否约问?"));
        Screens.touch(confirm, "确定");
        // The POST carries type=3, both experts and replyType=2 for the voice reply. The trailing
        // & leaves room for the fields that follow.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST //QA/AddQuestion memberId=7&type=3&toUsers=31%2C32&replyType=2&"));
    }

    /** The first tab's answered question reads its text once. */
    @Test
    public void answeredQuestionReadsItsTextOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AskExpertActivity.class).putExtra("expert_id", "31,32");
        final AskExpertActivity page = Robolectric.buildActivity(AskExpertActivity.class, intent).setup().visible().get();
        final View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("球迷小王"));
        String shown = Screens.texts(root);
        // The question must show but must not run straight into a second copy of itself, which
        // would read as one unbroken text because only separate views get newlines between them.
        assertTrue(shown, shown.contains("皇马今晚能赢球吗") && !shown.contains("皇马今晚能赢球吗皇马"));
    }

    /** A voice question's confirmation asks the two experts' voice prices less the 10% discount: (10 + 15) x 0.9. */
    @Test
    public void voiceQuestionAsksTheVoicePrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        Intent intent = new Intent(app, AskExpertActivity.class).putExtra("expert_id", "31,32");
        final AskExpertActivity page = Robolectric.buildActivity(AskExpertActivity.class, intent).setup().visible().get();
        final View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("专家老李"));
        Screens.touch(root, "其他提问");
        Screens.drawnUntil(root, () -> page.contentVp.getScrollX() == 2 * page.contentVp.getWidth());
        Screens.swipeTo(root, "发起语音咨询");
        Screens.touch(root, "发起语音咨询");
        View commit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) commit.findViewById(R.id.question_et)).setText("皇马今晚能赢吗");
        Screens.touch(commit, "确定");
        String confirm = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // 10 + 15 = 25 V, and less 10% that gives 25 × 0.9 = 22.5, so the confirmation must ask
        // 22.5V.
        assertTrue(confirm, confirm.contains("约问需要22.5V"));
    }
}
