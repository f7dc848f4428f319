package com.lansator.bst.biz.homepage.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: the home feed's news header opens the hot-news list (HomeNewsFragment, home/FindNewsListV5.mvc). */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Test
    public void newsHeaderOpensTheHotNewsList() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("热点资讯"));
        Screens.touch(page.getView(), "热点资讯");
        Intent next = HomeScreens.nextStarted();
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = HomeScreens.start(next);
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("国足备战"));
        String texts = Screens.texts(list.getWindow().getDecorView());
        // a news row reads its title over its source
        assertTrue(Screens.above(Screens.find(list.getWindow().getDecorView(), "国足备战"), Screens.find(list.getWindow().getDecorView(), "示例体育站")));
        // A topic (display model 10) shows with its own sub-news under it.
        assertTrue(texts, texts.contains("热点") && texts.contains("专题：冬窗") && texts.contains("转会汇总"));
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("FindNewsListV5.mvc?mid=1003&pageIndex=1"));
    }
}
