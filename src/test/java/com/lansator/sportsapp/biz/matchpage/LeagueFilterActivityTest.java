/*
 * Opens the older league filter through router key 3500 and checks its region tab and the result
 * its 完成 hands back. Loaded leagues outlive each test in UserSession.filterLeagueCache, so the
 * @After hook empties it; otherwise a later test would see leagues it never requested. The first
 * test follows the router's Intent by hand, while the second gets the built activity from
 * Entries.route.
 */
package com.lansator.sportsapp.biz.matchpage;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.utils.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older league filter, router 3500: 地区 shows the region bar, and a region lists its leagues. */
@RunWith(RobolectricTestRunner.class)
public class LeagueFilterActivityTest {

    @After
    public void dropCachedLeagues() {
        UserSession.filterLeagueCache.clear(); // the screen keeps the leagues it loaded in a static map
    }

    @Test
    public void aRegionListsItsLeagues() throws Exception {
        Router.getInstance().open("/group/3500");
        // The router starts the screen from the application context, so the Intent is taken from
        // the application's shadow, not from an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LeagueFilterActivity.class.getName(), next.getComponent().getClassName());
        LeagueFilterActivity page = Robolectric.buildActivity(LeagueFilterActivity.class, next).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(screen).contains("英超"));
        assertFalse(Screens.texts(screen).contains("亚洲")); // the regions show with 地区 only
        Screens.touch(screen, "地区");
        Screens.waitFor(() -> Screens.texts(screen).contains("日职联")); // the regions' leagues, and the loading cover gone
        Screens.touch(screen, "亚洲");
        // Only the outgoing request is checked here, with the cid the region touch sends.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/match/GetAreasByMatchDate.mvc?cid=3"));
    }

    /** Opened with no area ids (as the router does), 完成 on the 地区 tab hands back the chosen region's leagues and closes. */
    @Test
    public void doneOnTheAreaTabCloses() throws Exception {
        LeagueFilterActivity page = Entries.route("/group/3500");
        View screen = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(screen).contains("英超"));
        Screens.touch(screen, "地区");
        Screens.waitFor(() -> Screens.texts(screen).contains("日职联"));
        Screens.touch(screen, "日职联");
        Screens.touch(screen, "完成");
        // isFinishing is checked straight after the touch, so choosing and finishing must happen
        // within the click itself.
        assertTrue(page.isFinishing());
        // The result code must be exactly 1012 for a done on the area tab.
        assertEquals(1012, shadowOf(page).getResultCode());
    }
}
