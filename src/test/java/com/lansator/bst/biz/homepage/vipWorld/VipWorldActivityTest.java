package com.lansator.bst.biz.homepage.vipWorld;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

        // the picks section's 更多 (at its title's end) opens the full list of picks
        assertTrue(Screens.inLine(Screens.find(a.getWindow().getDecorView(), "今日精选"), Screens.find(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多")));
        Screens.touch(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多");
        assertEquals(VipWorldChoiceTjActivity.class.getName(), HomeScreens.nextStarted().getComponent().getClassName());
    }
}
