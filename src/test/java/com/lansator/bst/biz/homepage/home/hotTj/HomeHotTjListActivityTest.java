package com.lansator.bst.biz.homepage.home.hotTj;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Screens.pullDown(screen.findViewById(R.id.list_rv));
        Screens.waitFor(() -> Screens.onScreen(screen, "新推荐") != null);
        assertFalse(((SwipeRefreshLayout) screen.findViewById(R.id.refresh_layout)).isRefreshing());
    }
}
