package com.lansator.bst.biz.homepage.strategy;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 21 (home part): the "攻略" top tab (id 67) shows the user's strategy (api/Strategy/getUserStrategy). */
@RunWith(RobolectricTestRunner.class)
public class EverydayStrategyFragmentTest {

    @Test
    public void strategyTabShowsTodaysStrategy() throws Exception {
        Fragment page = HomeScreens.openTab("攻略");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("今日攻略"));
        // No recommendation today: the server's tip stands in for the list.
        assertTrue(Screens.texts(page.getView()).contains("今天还没有攻略推荐"));
    }
}
