package com.lansator.sportsapp.biz.homepage.fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.biz.homepage.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 5 (older home): the old home page builds its top tabs from Product/GetIndexTab; its first tab (比分) lists the scores. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFMTest {

    @Test
    public void oldHomeShowsTheServersTabsAndOpensOnTheFirst() throws Exception {
        final TabHost home = TabHost.show(new HomePageFM()); // as the old MainActivity's home tab
        Screens.waitFor(() -> home.texts().contains("阿森纳"));
        String shown = home.texts();
        assertTrue(shown, shown.startsWith("比分\n数据\n商城\n即时"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /Product/GetIndexTab?"));
    }
}
