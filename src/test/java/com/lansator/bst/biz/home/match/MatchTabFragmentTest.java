package com.lansator.bst.biz.home.match;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.biz.homepage.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
