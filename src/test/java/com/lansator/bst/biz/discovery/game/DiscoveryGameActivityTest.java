/*
 * Checks two campaign screens against the test server's answers: the games list, and the activity
 * list for type 2001. Each screen is built with Robolectric's own setup, and Screens.waitFor then
 * runs the main looper until the server's rows show. The second test changes the stubbed getlist
 * answer before each request: the first page, then page 2, then the refresh. It asks for page 2
 * and waits until that answer sits on the main thread. Only then does it refresh, so the page 2
 * answer arrives after the refresh has started.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.biz.discovery.activity.ActivityListFragment;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campaigns: the games list and the activity list that the discovery page opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryGameActivityTest {

    @Test
    public void gamesAndActivitiesShowTheServersLists() throws Exception {
        // The lists load on other threads, so the screen is still empty here and waitFor must
        // follow.
        final DiscoveryGameActivity games = Robolectric.buildActivity(DiscoveryGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryGameActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(games.getWindow().getDecorView()).contains("点球大战"));
        // a game's name over its description
        assertTrue(Screens.above(Screens.onScreen(games.getWindow().getDecorView(), "点球大战"), Screens.onScreen(games.getWindow().getDecorView(), "三次射门定胜负")));

        final ActivityListActivity acts = Robolectric.buildActivity(ActivityListActivity.class,
                ActivityListActivity.newIntent(RuntimeEnvironment.getApplication(), ActivityListActivity.TYPE_2001)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(acts.getWindow().getDecorView()).contains("欧冠决赛观赛团"));
        // an activity's title, then who holds it
        assertTrue(Screens.above(Screens.onScreen(acts.getWindow().getDecorView(), "欧冠决赛观赛团"), Screens.onScreen(acts.getWindow().getDecorView(), "球迷会")));
        // The screen's type reaches the server as year=2001, and the first load asks for page 1.
        assertTrue(TestServer.SERVER.requests.toString().contains("activitys/getlist?year=2001&page=1"));
    }

    /** A refresh while the list's next page is still on its way shows the first page alone: that page's late answer is dropped. */
    @Test
    public void refreshWhileTheNextPageLoadsShowsTheFirstPageAlone() throws Exception {
        // hasNext is true, so the list will ask for another page; each later answer renames its
        // one row so the page it came from can be told.
        String page = "{\"code\":0,\"data\":{\"hasNext\":true,\"list\":[{\"id\":\"21\",\"title\":\"欧冠决赛观赛团\",\"cname\":\"球迷会\",\"label\":[]}]}}";
        TestServer.SERVER.answer("/api.php/activitys/getlist", page);
        ActivityListActivity acts = Robolectric.buildActivity(ActivityListActivity.class,
                ActivityListActivity.newIntent(RuntimeEnvironment.getApplication(), ActivityListActivity.TYPE_2001)).setup().visible().get();
        View root = acts.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("欧冠决赛观赛团"));
        ActivityListFragment list = (ActivityListFragment) acts.getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // the list's end asks for page 2, whose answer waits on the main thread while the refresh is asked
        TestServer.SERVER.answer("/api.php/activitys/getlist", page.replace("欧冠决赛观赛团", "世界杯观赛团"));
        // Asks for the next page as the list's end would, without scrolling.
        list.onLoadRequested((RecyclerView) root.findViewById(R.id.list_rv), (LoadMoreFooterView) root.findViewById(R.id.load_more_view));
        // Waits until page 2's answer has been posted to the main looper; after 15 s it goes on
        // anyway.
        for (long end = System.currentTimeMillis() + 15000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        // Set before the refresh so the refresh's request gets this row.
        TestServer.SERVER.answer("/api.php/activitys/getlist", page.replace("欧冠决赛观赛团", "亚洲杯观赛团"));
        list.onRefresh();
        Screens.waitFor(() -> Screens.texts(root).contains("亚洲杯观赛团"));
        // Neither the late page 2 row nor the old first page may remain beside the refreshed page.
        assertFalse(Screens.texts(root).contains("世界杯观赛团") || Screens.texts(root).contains("欧冠决赛观赛团"));
        // Page 2 was really asked for, so its row is missing because its answer was dropped.
        assertTrue(TestServer.SERVER.requests.toString().contains("activitys/getlist?year=2001&page=2"));
    }
}
