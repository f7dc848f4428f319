/*
 * One Robolectric test that answers the tab list and the feed request, opens the 足球 tab, and
 * checks both the rendered feed and the query the tab sent.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** A sport top tab (id 44, 足球) shows the feed of api/index/getIndexV10V2 for its sport, hot product block (typeId 4) included. */
@RunWith(RobolectricTestRunner.class)
public class HomeSportFragmentTest {

    @Test
    public void sportTabShowsItsFeed() throws Exception {
        // The tab's sports value "1" is what the feed request must carry.
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"44\",\"title\":\"足球\",\"sports\":\"1\",\"type\":\"1\"}]}}");
        TestServer.SERVER.answer("/api/index/getIndexV10V2", "{\"code\":0,\"Data\":["
                + "{\"typeId\":4,\"name\":\"热门产品\",\"list\":[{\"title\":\"金牌\",\"type\":\"1\",\"list\":[{\"type\":\"1\",\"productName\":\"金牌方案\"}]}]}"
                + "]}");
        Fragment page = HomeScreens.openTab("足球");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("金牌方案"));
        assertTrue(Screens.texts(page.getView()).contains("热门产品"));
        // The pattern needs sports=1 as a whole parameter, either first or after an &. So
        // "?sports=1&x" and "?a=b&sports=1" match, while "sports=10" fails on \b.
        assertTrue(TestServer.SERVER.requests.toString().matches("(?s).*getIndexV10V2\\?(.*&)?sports=1\\b.*"));
    }
}
