package com.lansator.bst.biz.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38 (home part): the home feed's campaign module (type 40) opens the new-year campaign (api/activity/getNewYear2020). */
@RunWith(RobolectricTestRunner.class)
public class NewYearActActivityTest {

    @Test
    public void campaignModuleOpensTheCampaign() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("新春活动"));
        Screens.touch(page.getView(), "新春活动");
        Intent next = HomeScreens.nextStarted();
        assertEquals(NewYearActActivity.class.getName(), next.getComponent().getClassName());
        Activity a = HomeScreens.start(next);
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("已有1888人参与"));
        // the count stands on the campaign's picture, where the design puts it
        assertTrue(Screens.bounds(a.findViewById(R.id.bg_iv)).contains(Screens.bounds(Screens.find(a.getWindow().getDecorView(), "已有1888人参与"))));
    }
}
