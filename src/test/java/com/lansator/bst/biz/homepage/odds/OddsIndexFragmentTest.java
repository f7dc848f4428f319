package com.lansator.bst.biz.homepage.odds;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 9: the "指数" top tab (id 25) shows the live odds of Odds/FindMatchOddsLive.mvc. */
@RunWith(RobolectricTestRunner.class)
public class OddsIndexFragmentTest {
    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    @Test
    public void oddsTabShowsTheLiveOdds() throws Exception {
        Fragment page = HomeScreens.openTab("指数");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("皇马"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("巴萨") && texts.contains("西甲"));
    }
}
