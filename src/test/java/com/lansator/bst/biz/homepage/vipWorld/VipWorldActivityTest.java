package com.lansator.bst.biz.homepage.vipWorld;

import android.app.Activity;
import android.view.View;

import com.lansator.Screens;
import com.lansator.bstapplib.R;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: router key 1107 opens the VIP zone, whose sections (api/vip/getVipWorldV2) come in the server's index order. */
@RunWith(RobolectricTestRunner.class)
public class VipWorldActivityTest {

    @Test
    public void routerOpensTheVipZoneInIndexOrder() throws Exception {
        Activity a = HomeScreens.route("/group/1107");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("今日精选"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        // privileges (index 1) come before tjs (index 2), whatever their order in the JSON.
        assertTrue(texts, texts.indexOf("专属客服") >= 0 && texts.indexOf("专属客服") < texts.indexOf("今日精选"));
        // a privilege reads its small icon over its title; touched, its description shows on an opaque box of its own
        View privilege = Screens.find(a.getWindow().getDecorView(), "专属客服"), icon = ((View) privilege.getParent()).findViewById(R.id.icon_iv);
        assertTrue(Screens.above(icon, privilege) && icon.getWidth() < a.getWindow().getDecorView().getWidth() / 4);
        Screens.touch(a.getWindow().getDecorView(), "专属客服");
        View tip = Screens.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "一对一解答会员的问题");
        assertTrue(Screens.opaque(tip) && tip.getWidth() < a.getWindow().getDecorView().getWidth());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // the picks section's 更多 (at its title's end) opens the full list of picks
        assertTrue(Screens.inLine(Screens.find(a.getWindow().getDecorView(), "今日精选"), Screens.find(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多")));
        Screens.touch(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多");
        assertEquals(VipWorldChoiceTjActivity.class.getName(), HomeScreens.nextStarted().getComponent().getClassName());
    }
}
