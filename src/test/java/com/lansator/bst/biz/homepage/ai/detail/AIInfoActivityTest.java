package com.lansator.bst.biz.homepage.ai.detail;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 12: router key 1800 opens the AI detail of a match; type 21 opens on its second tab (AI竞彩). */
@RunWith(RobolectricTestRunner.class)
public class AIInfoActivityTest {

    @Test
    public void routerOpensTheAiDetailOnItsType() throws Exception {
        Activity a = HomeScreens.route("/group/1800/" + SpanUtil.encode("{\"match_id\":\"123\",\"type\":\"21\"}"));
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GetAnalysisMatchV10?matchId=123&free=0&type=21"));
        ViewPager tabs = a.findViewById(R.id.content_vp);
        Screens.waitFor(() -> tabs.getCurrentItem() == 1);
        assertEquals("AI竞彩", String.valueOf(tabs.getAdapter().getPageTitle(1)));
    }
}
