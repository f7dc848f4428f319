/*
 * Robolectric tests that start CreateLiveActivity from an intent carrying isExpert and mediaKey,
 * after logging a member in through UserManager. They find and press controls by their shown text
 * through the Screens helpers. Started screens are read back from Robolectric's record of started
 * intents, and dialogs through ShadowDialog. The match list test points TestServer at a bad answer
 * before the page starts, so the page reads that answer when it loads.
 */
package com.evvevel;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvevel.upload.BasePublishDemo;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A live as the create-live popup opens it (isExpert: the user's live author type): a user sees no expert parts, and with no share
 * chosen the start button opens the publish screen (the live, its host's name on top); an expert's day button (日期, showing the
 * day it chose) opens the day chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveActivityTest {

    @Test
    public void startOpensThePublishScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true); // as a device: a screen the manifest lacks can't be started
        // This member has no LiveAuthorType, and the intent below passes isExpert 0 to match.
        UserManager.getInstance().login(app, JsonHelper.fromJson("{\"MemberId\":\"8\",\"NickName\":\"球迷阿强\"}", User.class));
        Intent intent = new Intent(app, CreateLiveActivity.class).putExtra("isExpert", 0).putExtra("mediaKey", 1);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        String shown = Screens.texts(screen);
        // Passes the visible text as the failure message, so a failing run shows what was on
        // screen.
        assertFalse(shown, shown.contains("日期") || shown.contains("联赛") || shown.contains("上传录像")); // the expert's parts
        Screens.touch(screen, "微信"); // no share
        ((EditText) page.findViewById(R.id.tv_title)).setText("周末英超直播");
        // The title is typed before the start button is pressed, so the publish intent carries it.
        Screens.touch(screen, "开始直播");
        // Robolectric records started intents instead of opening them; this takes the one that the
        // start button sent.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BasePublishDemo.class.getName(), next.getComponent().getClassName());
        assertEquals("周末英超直播", next.getStringExtra(CreateLiveActivity.EXTRA_MEDIA_TITLE));
        // The live screen shows its host's name on top of the picture; its finish panel (完成) waits for the live to end, and its
        // chat's pull-to-refresh header (下拉刷新) for a pull.
        View live = Robolectric.buildActivity(BasePublishDemo.class, next).setup().visible().get().getWindow().getDecorView();
        assertTrue(Screens.texts(live), Screens.onScreen(live, "球迷阿强") != null && Screens.onScreen(live, "完成") == null
                && Screens.onScreen(live, "下拉刷新") == null);
    }

    @Test
    public void anExpertChoosesTheMatchDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // LiveAuthorType 1 makes this member an expert, and the same value goes into the intent as
        // isExpert.
        User expert = JsonHelper.fromJson("{\"MemberId\":\"7\",\"LiveAuthorType\":1}", User.class);
        UserManager.getInstance().login(app, expert);
        Intent intent = new Intent(app, CreateLiveActivity.class).putExtra("isExpert", expert.getLiveAuthorType()).putExtra("mediaKey", 1);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        // Waits for the day button's text, which only appears once the page has chosen a day.
        Screens.waitFor(() -> Screens.texts(screen).contains("2025年05月05日"));
        shadowOf(page).setCurrentFocus(page.getWindow().getCurrentFocus()); // Robolectric's activity keeps its own focus, not its window's
        Screens.touch(screen, "2025年05月05日");
        // The most recent dialog is taken as the chooser; its 日期筛选 title, checked below, confirms
        // it.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser != null && chooser.isShowing());
        assertTrue(Screens.texts(chooser.getWindow().getDecorView()).contains("日期筛选"));
    }

    /** When the match list can't be read (the server sends an error page), the day button stays blank and opens an empty chooser. */
    @Test
    public void anUnreadableMatchListStillOpensTheDayChooser() throws Exception {
        // Must come before the page starts, so that the page's match list request gets the HTML
        // page instead of list data.
        TestServer.SERVER.answer("/Match/GetBstLiveMatchList.mvc", "<html>502 Bad Gateway</html>");
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, JsonHelper.fromJson("{\"MemberId\":\"7\",\"LiveAuthorType\":1}", User.class));
        Intent intent = new Intent(app, CreateLiveActivity.class).putExtra("isExpert", 1).putExtra("mediaKey", 1);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().visible().get();
        // The button is looked up by id, because its text is empty and can't be found by text.
        TextView day = page.findViewById(R.id.btn_day);
        Screens.waitFor(() -> day.getText().length() == 0); // 日期 is gone: the answer came
        shadowOf(page).setCurrentFocus(page.getWindow().getCurrentFocus());
        // Taps the view itself, again because it has no text to touch by.
        Screens.tap(day);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser != null && chooser.isShowing() && Screens.texts(chooser.getWindow().getDecorView()).contains("日期筛选"));
    }

    /** An expert who picks a match from the list and gives no title starts a live named after the match. */
    @Test
    public void anExpertsChosenMatchNamesTheLive() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, JsonHelper.fromJson("{\"MemberId\":\"7\",\"LiveAuthorType\":1}", User.class));
        Intent intent = new Intent(app, CreateLiveActivity.class).putExtra("isExpert", 1).putExtra("mediaKey", 1);
        CreateLiveActivity page = Robolectric.buildActivity(CreateLiveActivity.class, intent).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        // Waits until the match row is on screen, which means the list has loaded.
        Screens.waitFor(() -> Screens.onScreen(screen, "英超:利物浦 VS 埃弗顿") != null);
        Screens.touch(screen, "英超:利物浦 VS 埃弗顿");
        Screens.touch(screen, "开始直播");
        // No title was typed, so the title extra must be the chosen match's label.
        assertEquals("英超:利物浦 VS 埃弗顿", shadowOf(page).getNextStartedActivity().getStringExtra(CreateLiveActivity.EXTRA_MEDIA_TITLE));
    }
}
