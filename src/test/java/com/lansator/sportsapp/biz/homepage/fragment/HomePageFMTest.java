/*
 * Hosts the old home fragment in TabHost and checks it against the test server: the tab row built
 * from GetIndexTab, a red-packet icon whose map has no entries, and a recommend section that
 * arrives without items. Each test waits for a marker text before it acts, because the tabs and
 * their pages come from server answers.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older home: the old home page builds its top tabs from Product/GetIndexTab; its first tab (比分) lists the scores. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFMTest {

    @Test
    public void oldHomeShowsTheServersTabsAndOpensOnTheFirst() throws Exception {
        final TabHost home = TabHost.show(new HomePageFM()); // as the old MainActivity's home tab
        Screens.waitFor(() -> home.texts().contains("阿森纳"));
        String shown = home.texts();
        // startsWith requires the server's tab names to come first and in server order, before any
        // page content.
        assertTrue(shown, shown.startsWith("比分\n数据\n商城\n即时"));
        // The tab list must be fetched with GET and a query string.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /Product/GetIndexTab?"));
    }

    /** The red-packet map answered without entries: on another tab its icon shows again, and a touch on it opens nothing. */
    @Test
    public void theRedPacketIconWithoutEntriesOpensNothing() throws Exception {
        // The red-packet map comes back with null Data, so the icon has no entry to open.
        TestServer.SERVER.answer("/api/redpacket/getRedMap", "{\"Data\":null}");
        final TabHost home = TabHost.show(new HomePageFM());
        Screens.waitFor(() -> home.texts().contains("阿森纳"));
        // Switching to the 数据 tab first is what makes the icon show again before it is tapped.
        Screens.touch(home.getWindow().getDecorView(), "数据");
        Screens.tap(home.findViewById(R.id.image_redpage));
        // A null next Intent means the tap started no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The 推荐 tab (id 8) lists the home sections of api/index/getIndex; a news section that comes without items shows its title. */
    @Test
    public void aNewsSectionWithoutItemsShowsItsTitle() throws Exception {
        // A single tab with id 8 and an empty url, so the home opens directly on it.
        TestServer.SERVER.answer("/Product/GetIndexTab", "{\"code\":0,\"status\":1,\"Data\":[{\"id\":8,\"name\":\"推荐\",\"url\":\"\"}]}");
        // The section gives its typeId as the string "7" and carries no item list; its title alone
        // must still draw.
        TestServer.SERVER.answer("/api/index/getIndex", "{\"code\":0,\"Data\":[{\"typeId\":\"7\",\"name\":\"热点资讯\"}]}");
        final TabHost home = TabHost.show(new HomePageFM());
        Screens.waitFor(() -> home.texts().contains("热点资讯"));
    }
}
