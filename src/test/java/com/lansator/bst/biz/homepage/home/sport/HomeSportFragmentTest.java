/*
 * Robolectric tests that give the test server's tab list and sport feed endpoints canned answers,
 * open the 足球 top tab through HomeScreens, and check what its fragment shows. The answers are set
 * before openTab so the tab's first load reads them. The second test then swaps the feed answer
 * and pulls the list down to load it again.
 */
package com.lansator.bst.biz.homepage.home.sport;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A sport top tab (id 44, 足球) shows the feed of api/index/getIndexV10V2 for its sport, hot product block (typeId 4) included. */
@RunWith(RobolectricTestRunner.class)
public class HomeSportFragmentTest {

    @Test
    public void sportTabShowsItsFeed() throws Exception {
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"44\",\"title\":\"足球\",\"sports\":\"1\",\"type\":\"1\"}]}}");
        TestServer.SERVER.answer("/api/index/getIndexV10V2", "{\"code\":0,\"Data\":["
                + "{\"typeId\":4,\"name\":\"热门产品\",\"list\":[{\"title\":\"金牌\",\"type\":\"1\",\"list\":[{\"type\":\"1\",\"productName\":\"金牌方案\"}]}]}"
                + "]}");
        Fragment page = HomeScreens.openTab("足球");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("金牌方案"));
        assertTrue(Screens.texts(page.getView()).contains("热门产品"));
        // (?s) lets the dot cross line breaks in the logged requests; sports=1 must be a query
        // parameter, first or after an ampersand, and \b rejects a longer value such as sports=12.
        assertTrue(TestServer.SERVER.requests.toString().matches("(?s).*getIndexV10V2\\?(.*&)?sports=1\\b.*"));
    }

    /** After a pull brings three modules where six scrolled before, the three share the row evenly (not at the scrolling width). */
    @Test
    public void aPullToFewerModulesSharesTheRow() throws Exception {
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"44\",\"title\":\"足球\",\"sports\":\"1\",\"type\":\"1\"}]}}");
        TestServer.SERVER.answer("/api/index/getIndexV10V2", modules("模块", 6));
        Fragment page = HomeScreens.openTab("足球");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("模块1"));
        // The new answer must be in place before the pull, so the refetch gets three modules
        // instead of the first six.
        TestServer.SERVER.answer("/api/index/getIndexV10V2", modules("新模块", 3));
        Screens.pullDown(page.getView().findViewById(R.id.list_rv));
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "新模块3") != null);
        View module = Screens.row(page.getView(), "新模块3");
        // The three modules split the row exactly: with a 1080-pixel row, each module must be 360
        // wide.
        assertEquals(((View) module.getParent()).getWidth(), module.getWidth() * 3);
    }

    private static String modules(String title, int count) {
        StringBuilder list = new StringBuilder();
        // For example, modules("模块", 2) builds {"type":1,"title":"模块1"},{"type":2,"title":"模块2"},
        // each with a distinct type.
        for (int i = 1; i <= count; i++) list.append(i > 1 ? "," : "").append("{\"type\":").append(i).append(",\"title\":\"").append(title).append(i).append("\"}");
        // The entries become list2 of one typeId 32 block with an empty list1, inside a complete
        // code 0 response.
        return "{\"code\":0,\"Data\":[{\"typeId\":32,\"list\":{\"list1\":[],\"list2\":[" + list + "]}}]}";
    }
}
