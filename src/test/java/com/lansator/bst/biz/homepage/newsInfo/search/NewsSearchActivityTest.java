/*
 * One Robolectric test that answers the theme list, opens BallNewsTabActivity and checks a theme.
 * It then taps the search bar, starts the search screen with a found-news reply, and checks its
 * row, its hint and the search requests.
 */
package com.lansator.bst.biz.homepage.newsInfo.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 球经 page lists the server's news themes; its search bar opens the news search, which lists the news the server finds (news.php?a=getAllNews). */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchActivityTest {

    @Test
    public void searchBarSearchesTheNews() throws Exception {
        // A theme of display type 1: its top news roll above its other news, then a spacer.
        TestServer.SERVER.answer("/news.php/news/getThemeNews", "{\"code\":0,\"data\":{\"hasNext\":\"0\",\"list\":[{\"display_type\":\"1\",\"name\":\"英超专题\","
                + "\"top_news\":[{\"id\":\"8\",\"title\":\"头条：德比\"}],\"common_news\":[{\"id\":\"9\",\"title\":\"曼联换帅\"}]}]}}");
        Activity tab = HomeScreens.start(new Intent(RuntimeEnvironment.getApplication(), BallNewsTabActivity.class));
        Screens.waitFor(() -> Screens.texts(tab.getWindow().getDecorView()).contains("曼联换帅"));
        String texts = Screens.texts(tab.getWindow().getDecorView());
        assertTrue(texts, texts.contains("英超专题") && texts.contains("头条：德比"));
        Screens.touch(tab.getWindow().getDecorView(), "搜索");
        // The search reply is set before the search screen starts, so its first request already
        // gets it.
        TestServer.SERVER.answer("/news.php/news/getAllNews", "{\"code\":0,\"data\":{\"key\":\"曼城\",\"hasNext\":\"0\",\"list\":"
                + "[{\"id\":\"7\",\"title\":\"曼城三连胜\",\"displaymodel\":\"1\"}]}}");
        Activity a = HomeScreens.start(HomeScreens.nextStarted());
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("曼城三连胜"));
        // a found news: its picture, then its title
        View row = Screens.row(a.getWindow().getDecorView(), "曼城三连胜");
        // The picture and the title must share one line within the row.
        assertTrue(Screens.inLine(row.findViewById(R.id.img_iv), Screens.find(row, "曼城三连胜")));
        // The server's key becomes the hint; a typed key is searched from the first page.
        EditText key = a.findViewById(R.id.key_edt);
        // The hint comes from the key "曼城" in the search reply, not from anything typed.
        assertEquals("曼城", key.getHint().toString());
        key.setText("Arsenal");
        Screens.touch(a.findViewById(R.id.search_ll), "搜索");
        // The typed key goes out as key=Arsenal with an empty lastId, which is how the first page
        // is asked for.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("a=getAllNews&key=Arsenal&lastId=&"));
        // The screen's first request, made before any typing, went out with an empty key.
        assertTrue(TestServer.SERVER.requests.toString().contains("a=getAllNews&key=&lastId=&"));
    }
}
