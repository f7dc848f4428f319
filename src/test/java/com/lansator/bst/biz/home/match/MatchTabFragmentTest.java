package com.lansator.bst.biz.home.match;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.biz.homepage.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The match tab (the page that the home tab's pager adds for the server's top tab 10, hosted here): the day's matches a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabFragmentTest {

    private static String page(int from, int to, boolean hasNext) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) rows.append(i > from ? "," : "").append("{\"fmatchrid\":\"").append(i).append("\",\"fteamhname\":\"主队").append(i).append("\",\"fteamaname\":\"客队").append(i).append("\"}");
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"hasNext\":" + hasNext + ",\"list\":[" + rows + "]}}";
    }

    /** A first page with more behind it: scrolled past its end, the list shows the next page. */
    @Test
    public void scrollingPastTheFirstPageShowsTheNext() throws Exception {
        TestServer.SERVER.answer("/api/index/getMatchCalendar", "{\"code\":0,\"msg\":\"\",\"data\":{\"calendar\":[{\"date\":\"2024-08-20\",\"day\":\"20\",\"week\":\"星期二\",\"today\":true}],\"filter\":[]}}");
        TestServer.SERVER.answer("/match/GetMatchListV8.mvc", page(1, 20, true));
        final TabHost host = TabHost.show(new MatchTabFragment());
        Screens.waitFor(() -> host.texts().contains("主队1"));
        TestServer.SERVER.answer("/match/GetMatchListV8.mvc", page(21, 25, false));
        View root = host.getWindow().getDecorView();
        Screens.swipeTo(root, "主队21");
    }

    /** On a past day the 完场 tab hides the filter row; 热门 goes back to today and shows the row again. */
    @Test
    public void hotFromAPastDayShowsTheFilters() throws Exception {
        TestServer.SERVER.answer("/api/index/getMatchCalendar", "{\"code\":0,\"msg\":\"\",\"data\":{\"calendar\":[{\"date\":\"2024-08-19\",\"day\":\"19\",\"week\":\"星期一\"},"
                + "{\"date\":\"2024-08-20\",\"day\":\"20\",\"week\":\"星期二\",\"today\":true}],\"filter\":[{\"id\":\"1\",\"title\":\"有专家\"}]}}");
        TestServer.SERVER.answer("/match/GetMatchListV8.mvc", page(1, 3, false));
        final TabHost host = TabHost.show(new MatchTabFragment());
        Screens.waitFor(() -> host.texts().contains("主队1"));
        View root = host.getWindow().getDecorView();
        Screens.touch(root, "19");
        Screens.waitFor(() -> true);
        assertNull(Screens.onScreen(root, "有专家"));
        Screens.touch(root, "热门");
        Screens.waitFor(() -> true);
        assertNotNull(Screens.onScreen(root, "有专家"));
    }
}
