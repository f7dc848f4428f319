package com.lansator.bst.biz.homepage.home.hotTj;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The hot tips list (更多 under the home's hot tips popup) shows api/activity/getHotTjList, a row for each tip. */
@RunWith(RobolectricTestRunner.class)
public class HomeHotTjListActivityTest {

    /** A row scrolled in after rows with no tags, refund or streak shows its tags. */
    @Test
    public void tagsShowOnARowAfterRowsWithoutThem() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 20; i++) list.append("{\"id\":\"").append(i).append("\",\"title\":\"推荐").append(i).append("\"},");
        TestServer.SERVER.answer("/api/activity/getHotTjList", "{\"code\":0,\"data\":[" + list + "{\"id\":\"21\",\"title\":\"曼联让球推荐\",\"tj_type\":[\"让球\",\"大小球\"]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeHotTjListActivity.class);
        View screen = Robolectric.buildActivity(HomeHotTjListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(screen, "推荐1") != null);
        Screens.swipeTo(screen, "曼联让球推荐");
        assertTrue(Screens.onScreen(screen, "让球 | 大小球") != null);
    }

    /** A pull on the list asks for it again, and its answer ends the refresh: the spinner goes. */
    @Test
    public void aPullEndsItsRefreshWhenTheListComes() throws Exception {
        TestServer.SERVER.answer("/api/activity/getHotTjList", "{\"code\":0,\"data\":[{\"id\":\"1\",\"title\":\"推荐1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeHotTjListActivity.class);
        View screen = Robolectric.buildActivity(HomeHotTjListActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(screen, "推荐1") != null);
        TestServer.SERVER.answer("/api/activity/getHotTjList", "{\"code\":0,\"data\":[{\"id\":\"2\",\"title\":\"新推荐\"}]}");
        pullDown(screen.findViewById(R.id.list_rv));
        Screens.waitFor(() -> Screens.onScreen(screen, "新推荐") != null);
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    /**
     * Drags a finger down the list from near its top and lifts it, as a user pulls to refresh. The spinner then moves to its place,
     * and the view is told that its move has ended, as a phone's drawing tells it (Robolectric runs a view's animation but tells it not).
     */
    private static void pullDown(View v) {
        Rect r = Screens.bounds(v);
        float x = r.exactCenterX(), from = r.top + r.height() * 0.1f, to = r.top + r.height() * 0.9f;
        View window = v.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 110, MotionEvent.ACTION_UP, x, to, 0));
        Screens.idle();
        ViewGroup refresh = (ViewGroup) v.getParent();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) != v) ReflectionHelpers.callInstanceMethod(refresh.getChildAt(i), "onAnimationEnd");
        }
    }
}
