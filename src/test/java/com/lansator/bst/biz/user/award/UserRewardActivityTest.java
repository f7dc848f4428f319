/*
 * Opens the reward centre as a logged-in user under Robolectric's native graphics mode, so
 * backgrounds and sizes are those the views draw. It checks the task rows' layout, then claims the
 * second share step through its icon and checks the getDayShareReward request. Finally it signs
 * in, reads the result dialog's box and order, and checks that 确定 closes it and leaves the sign
 * button disabled.
 */
package com.lansator.bst.biz.user.award;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 奖励中心 (opened from 我的's sign-in icon): each task reads as a row with its button at its end; signing shows its result in a box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserRewardActivityTest {

    @Test
    public void tasksReadAsRowsAndSigningShowsItsResult() throws Exception {
        Entries.login();
        UserRewardActivity reward = Robolectric.buildActivity(UserRewardActivity.class).setup().visible().get();
        View page = reward.getWindow().getDecorView();
        // Waiting for 签到领6积分 means the tasks have been drawn.
        Screens.waitFor(() -> Screens.onScreen(page, "签到领6积分") != null);
        assertTrue(Screens.inLine(Screens.onScreen(page, "每日签到"), Screens.onScreen(page, "签到领6积分")));
        View share = Screens.onScreen(page, "去分享");
        // inLine with three views: the name, the progress 1/3 and 去分享 read across one row.
        assertTrue(Screens.inLine(Screens.onScreen(page, "每日分享"), Screens.onScreen(page, "1/3"), share));
        assertTrue(Screens.above(share, Screens.onScreen(page, "分享1次")) && Screens.inLine(Screens.onScreen(page, "分享1次"), Screens.onScreen(page, "分享2次"), Screens.onScreen(page, "分享3次")));
        // a claimed task's cell reads 已领取; a touch on a reached task's icon claims it, and its cell then reads 已领取 too
        assertTrue(Screens.find(Screens.row(page, "分享1次"), "已领取").isShown() && !Screens.find(Screens.row(page, "分享2次"), "已领取").isShown());
        // An empty data object answers the claim. It is set before the tap so the claim gets this
        // reply.
        TestServer.SERVER.answer("/api/user/getDayShareReward", "{\"code\":0,\"data\":{}}");
        // The step's icon, not its text, takes the touch.
        Screens.tap(Screens.row(page, "分享2次").findViewById(R.id.icon_iv));
        Screens.waitFor(() -> Screens.find(Screens.row(page, "分享2次"), "已领取").isShown());
        // The claim request must carry the id 62.
        assertTrue(TestServer.SERVER.requests.toString().contains("/api/user/getDayShareReward?id=62"));

        Screens.touch(page, "签到领6积分");
        // Both the dialog and its 签到成功 text must be present before the dialog is read.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签到成功") != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // The box is 确定's parent view.
        View shown = result.getWindow().getDecorView(), ok = Screens.onScreen(shown, "确定"), box = (View) ok.getParent();
        // an opaque box narrower than the screen: 签到成功 first, the reward, then 确定 as a button
        assertTrue(box.getBackground() != null && box.getWidth() < shown.getWidth() && ok.getBackground() != null);
        // Top to bottom: 签到成功, then +6积分, then 确定.
        assertTrue(Screens.above(Screens.onScreen(shown, "签到成功"), Screens.onScreen(shown, "+6积分")) && Screens.above(Screens.onScreen(shown, "+6积分"), ok));
        Screens.touch(shown, "确定");
        assertFalse(result.isShowing());
        // After the dialog closes, the sign button reads 已签到 and is disabled.
        assertFalse(((TextView) Screens.onScreen(page, "已签到")).isEnabled());
    }
}
