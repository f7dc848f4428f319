/*
 * Robolectric tests for the home screen's 攻略 tab. Each test opens the tab through HomeScreens,
 * waits for the strategy request's texts to reach the page, then checks what is on screen. The
 * first test uses the server's default answer, which carries no recommendation, so only the tip
 * text can show. The second registers its own getUserStrategy answer before opening the tab, so
 * the first load uses it, and then checks where the activity row and the tip row place their
 * views.
 */
package com.lansator.bst.biz.homepage.strategy;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The home tab's "攻略" top tab (id 67) shows the user's strategy (api/Strategy/getUserStrategy). */
@RunWith(RobolectricTestRunner.class)
public class EverydayStrategyFragmentTest {

    @Test
    public void strategyTabShowsTodaysStrategy() throws Exception {
        Fragment page = HomeScreens.openTab("攻略");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("今日攻略"));
        // No recommendation today: the server's tip stands in for the list.
        assertTrue(Screens.texts(page.getView()).contains("今天还没有攻略推荐"));
    }

    /** An activity reads a small icon beside its name and description, its button at the end; a tip reads its title over the expert, time and price. */
    @Test
    public void activitiesAndTipsReadAsRows() throws Exception {
        // Registered before openTab, since the tab asks for the strategy as it opens; the tip's
        // price "18" must later read as "18元".
        TestServer.SERVER.answer("/api/Strategy/getUserStrategy", "{\"code\":0,\"msg\":\"\",\"data\":{\"recommend_title\":\"今日攻略\",\"activity_title\":\"攻略活动\","
                + "\"activity\":[{\"name\":\"新手礼包\",\"desc\":\"领三天攻略\",\"button_text\":\"去领取\"}],"
                + "\"recommend\":[{\"id\":\"5\",\"title\":\"曼联客场不败\",\"expertName\":\"老张说球\",\"headImg\":\"head.png\",\"otherInfo\":\"20:00截止\",\"price\":\"18\",\"status\":\"0\"}]}}");
        Fragment page = HomeScreens.openTab("攻略");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("曼联客场不败"));
        View option = Screens.row(page.getView(), "新手礼包"), icon = option.findViewById(R.id.icon_iv);
        // The icon must stay small: on a 720-pixel-wide row it has to be narrower than 120 pixels.
        assertTrue(Screens.inLine(icon, Screens.find(option, "新手礼包"), Screens.find(option, "去领取")) && icon.getWidth() < option.getWidth() / 6);
        assertTrue(Screens.above(Screens.find(option, "新手礼包"), Screens.find(option, "领三天攻略")));
        View tip = Screens.row(page.getView(), "曼联客场不败");
        // The tip row must stay under a third of the page's height, e.g. under 400 pixels on a
        // 1200-pixel page.
        assertTrue(Screens.above(Screens.find(tip, "曼联客场不败"), Screens.find(tip, "老张说球")) && tip.getHeight() < page.getView().getHeight() / 3);
        assertTrue(Screens.inLine(Screens.find(tip, "老张说球"), Screens.find(tip, "20:00截止"), Screens.find(tip, "18元")));
    }
}
