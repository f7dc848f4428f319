/*
 * Opens the games list and the activity list directly by intent and waits for each to show what
 * the server sent. It then checks that each entry's two lines stand in order, and that the
 * activity list asked the server for its first page.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Campaigns: the games list and the activity list that the discovery page opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryGameActivityTest {

    @Test
    public void gamesAndActivitiesShowTheServersLists() throws Exception {
        // The games list is opened with a plain intent, without going through the discovery page.
        final DiscoveryGameActivity games = Robolectric.buildActivity(DiscoveryGameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryGameActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(games.getWindow().getDecorView()).contains("点球大战"));
        // a game's name over its description
        assertTrue(Screens.above(Screens.onScreen(games.getWindow().getDecorView(), "点球大战"), Screens.onScreen(games.getWindow().getDecorView(), "三次射门定胜负")));

        // TYPE_2001 is passed through newIntent and reaches the server as year=2001 in the list
        // request.
        final ActivityListActivity acts = Robolectric.buildActivity(ActivityListActivity.class,
                ActivityListActivity.newIntent(RuntimeEnvironment.getApplication(), ActivityListActivity.TYPE_2001)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(acts.getWindow().getDecorView()).contains("欧冠决赛观赛团"));
        // an activity's title, then who holds it
        assertTrue(Screens.above(Screens.onScreen(acts.getWindow().getDecorView(), "欧冠决赛观赛团"), Screens.onScreen(acts.getWindow().getDecorView(), "球迷会")));
        // The first load always asks for page 1.
        assertTrue(TestServer.SERVER.requests.toString().contains("activitys/getlist?year=2001&page=1"));
    }
}
