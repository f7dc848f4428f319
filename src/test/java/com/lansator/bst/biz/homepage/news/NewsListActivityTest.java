/*
 * Robolectric tests of the hot-news list reached from the 推荐 tab's 热点资讯 header. Each test opens
 * the tab, taps the header, starts the intent that tap produced, and checks rows and requests. The
 * second test replaces the list reply with one holding a single ad. It then drives a hand-made
 * swipe through swipeLeft and compares view bounds before and after.
 */
package com.lansator.bst.biz.homepage.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed's news header opens the hot-news list (HomeNewsFragment, home/FindNewsListV5.mvc). */
@RunWith(RobolectricTestRunner.class)
public class NewsListActivityTest {

    @Test
    public void newsHeaderOpensTheHotNewsList() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("热点资讯"));
        Screens.touch(page.getView(), "热点资讯");
        Intent next = HomeScreens.nextStarted();
        assertEquals(NewsListActivity.class.getName(), next.getComponent().getClassName());
        // The intent the tap produced is started by hand, so the list screen runs inside the test.
        Activity list = HomeScreens.start(next);
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("国足备战"));
        String texts = Screens.texts(list.getWindow().getDecorView());
        // a news row reads its title over its source
        assertTrue(Screens.above(Screens.find(list.getWindow().getDecorView(), "国足备战"), Screens.find(list.getWindow().getDecorView(), "示例体育站")));
        // A topic (display model 10) shows with its own sub-news under it.
        assertTrue(texts, texts.contains("热点") && texts.contains("专题：冬窗") && texts.contains("转会汇总"));
        // The first page is asked for with mid 1003 and pageIndex 1.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("FindNewsListV5.mvc?mid=1003&pageIndex=1"));
    }

    /** A feed with a single banner ad: a swipe on the banner leaves its one picture in place, its title showing. */
    @Test
    public void aSingleBannerAdStaysWhenSwiped() throws Exception {
        TestServer.SERVER.answer("/home/FindNewsListV5.mvc", "{\"code\":0,\"msg\":\"\",\"data\":{\"HasNext\":false,"
                + "\"AdList\":[{\"Id\":\"5\",\"FTITLE\":\"欧冠决赛前瞻\",\"FWIDTH\":750,\"FHEIGHT\":300}],\"List\":[{\"Id\":1,\"FTITLE\":\"国足备战\",\"FDisplayModel\":1}]}}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("热点资讯"));
        Screens.touch(page.getView(), "热点资讯");
        Activity list = HomeScreens.start(HomeScreens.nextStarted());
        Screens.waitFor(() -> Screens.onScreen(list.getWindow().getDecorView(), "欧冠决赛前瞻") != null);
        // The banner's bounds are compared with its first child's after the swipe. If the pager
        // had moved on, the child would be shifted away from those bounds.
        View banner = list.findViewById(R.id.pager_rv);
        Rect shown = Screens.bounds(banner);
        swipeLeft(banner);
        assertEquals(shown, Screens.bounds(((ViewGroup) banner).getChildAt(0)));
        assertTrue(Screens.onScreen(list.getWindow().getDecorView(), "欧冠决赛前瞻") != null);
    }

    /** Drags a finger across the view from right to left and lifts it, as a user swipes a banner on. */
    private static void swipeLeft(View v) {
        Rect r = Screens.bounds(v);
        // The swipe runs along the vertical centre from 80% to 20% of the width: for a view 1000
        // pixels wide at left 0, it goes from x 800 to x 200.
        float y = r.exactCenterY(), from = r.left + r.width() * 0.8f, to = r.left + r.width() * 0.2f;
        // Events go to the root view, so they pass through the normal dispatch path and the
        // banner's parents can intercept them.
        View window = v.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        // There are ten moves, 10 ms apart, each a tenth further along: step 5 is at x 500 at time
        // now + 50.
        for (int step = 1; step <= 10; step++) window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
        // The lift comes 10 ms after the last move, at now + 110, at the point where the finger
        // ended.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, to, y, 0));
        Screens.idle();
    }
}
