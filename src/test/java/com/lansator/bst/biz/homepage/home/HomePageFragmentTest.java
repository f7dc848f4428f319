package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 5: the home tab's "推荐" top tab (id 20) shows the feed of api/index/getIndexV81 (modules, news). */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void recommendTabShowsTheFeed() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("主队三连胜"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("热点资讯") && texts.contains("新人专区") && texts.contains("VIP专区"));
    }

    /** A module opens the screen of its type, unless it has a url: then the url goes through the router. */
    @Test
    public void moduleOpensItsTypeOrItsUrl() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("新人专区"));
        HomeScreens.click(page.getView(), "新人专区");
        Intent newbie = HomeScreens.nextStarted();
        assertEquals(NewbieParkActivity.class.getName(), newbie.getComponent().getClassName());
        assertNull(newbie.getStringExtra("groupId"));
        HomeScreens.click(page.getView(), "VIP专区");
        Intent vip = HomeScreens.nextStarted();
        assertEquals(VipWorldActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("1107", vip.getStringExtra("groupId"));
    }
}
