/*
 * Covers four areas: the live score tab hosted in TabHost, the newer home's 比分 tab reached through
 * HomeScreens, the league filter screen, and following a match while signed out. openLiveScores is
 * the shared entry point. Filter tests reach NewLeagueFilterActivity in two ways: through the
 * Intent the tab's popup menu starts, or through its createIntent factory. The reload after 完成 is
 * checked against the server log, which is cleared beforehand so only the new requests are
 * matched.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.TabHost;
import com.lansator.sportsapp.biz.homepage.score.leaguFileter.NewLeagueFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab 比分 lists the live matches, with a league filter; following a match needs a sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTabFragmentTest {

    /**
     * Returns once "阿森纳" has drawn, so the first page of live matches is on screen.
     */
    private static TabHost openLiveScores() throws Exception {
        final TabHost host = TabHost.show(new ScoreTabFragment());
        Screens.waitFor(() -> host.texts().contains("阿森纳"));
        return host;
    }

    @Test
    public void liveTabShowsScoresAndVsForMatchesNotStarted() throws Exception {
        TabHost host = openLiveScores();
        String shown = host.texts();
        // "加载失败" must be absent, so the first load is shown as successful.
        assertTrue(shown, shown.contains("即时") && shown.contains("英超") && shown.contains("切尔西") && shown.contains("2-1") && !shown.contains("加载失败"));
        // a match reads as one line: home, score, away
        View root = host.getWindow().getDecorView();
        // inLine takes three views here: home team, score and away team must share one row.
        assertTrue(Screens.inLine(Screens.onScreen(root, "阿森纳"), Screens.onScreen(root, "2-1"), Screens.onScreen(root, "切尔西")));
        View scores = host.findViewById(R.id.score_recycler);
        // Scrolls the list to later rows, first to "利物浦" and then to a "VS" row for a match not
        // yet started.
        Screens.swipeTo(scores, "利物浦");
        Screens.swipeTo(scores, "VS");
        shown = host.texts();
        // No line may end in a bare "-", so a match without a score shows "VS" rather than an
        // empty score.
        assertTrue(shown, !shown.contains("-\n"));
        // The whole request log is the failure message, and the first page must ask for 20
        // matches.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("GET /match/GetMatchListV6Live.mvc?pageSize=20&pageIndex=1"));
    }

    /** The newer home's top tab 比分 (id 24, a tab of the server's list): its 即时赛况 page lists the live matches; a touch on one opens it. */
    @Test
    public void homeScoreTabListsMatchesAndOpensOne() throws Exception {
        // The tab ids are strings; 比分 is the tab with id "24", listed second.
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"20\",\"title\":\"推荐\"},{\"id\":\"24\",\"title\":\"比分\"}]}}");
        View screen = HomeScreens.openHome().getWindow().getDecorView();
        Screens.touch(screen, "比分");
        // the page has slid in when its list lies whole on screen
        Screens.drawnUntil(screen, () -> {
            // The list can be null until the slid-in page has been created, hence the null check
            // before the whole-on-screen test.
            View list = screen.findViewById(R.id.list_rv);
            return list != null && Screens.whole(list) && Screens.onScreen(list, "阿森纳") != null;
        });
        assertTrue(Screens.onScreen(screen, "切尔西") != null && Screens.onScreen(screen, "即时赛况") != null);
        Screens.touch(screen, "阿森纳");
        // The home is opened through HomeScreens, not through a host the test holds, so its helper
        // supplies the next Intent.
        Intent match = HomeScreens.nextStarted();
        assertEquals(MatchInfoActivity.class.getName(), match.getComponent().getClassName());
        // The match id goes as the String extra "matchId", not as an int.
        assertEquals("101", match.getStringExtra("matchId"));
    }

    @Test
    public void leagueFilterReloadsTheListWithTheChosenLeagues() throws Exception {
        TabHost host = openLiveScores();
        // The tab fragment is the host's first fragment; its popupView field is read directly to
        // inspect the menu.
        ScoreTabFragment tab = (ScoreTabFragment) host.getSupportFragmentManager().getFragments().get(0);
        Screens.tap(host.findViewById(R.id.score_tab_mune));
        // the menu is an opaque box as wide as its rows, not the screen
        assertTrue(tab.popupView.getBackground() != null && tab.popupView.getWidth() < host.getWindow().getDecorView().getWidth() / 2);
        Screens.touch(tab.popupView, "赛事赛选");
        Intent filter = shadowOf(host).getNextStartedActivity();
        final NewLeagueFilterActivity leagues = Robolectric.buildActivity(NewLeagueFilterActivity.class, filter).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(leagues.getWindow().getDecorView()).contains("西甲"));
        Screens.touch(leagues.getWindow().getDecorView(), "西甲"); // 12
        Screens.touch(leagues.getWindow().getDecorView(), "英超"); // the hot one: 1
        // The log is cleared so that only the reload triggered by 完成 can satisfy the checks below.
        TestServer.SERVER.requests.clear();
        Screens.touch(leagues.getWindow().getDecorView(), "完成");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GetMatchListV6Live"));
        String sent = TestServer.SERVER.requests.toString();
        // "%2C" is the URL-encoded comma, so the ids are sent as "12,1", in the same order as the
        // touches above.
        assertTrue(sent, sent.contains("leagueId=12%2C1&"));
    }

    @Test
    public void followingAMatchSignedOutAsksToSignInAndSendsNothing() throws Exception {
        TabHost host = openLiveScores();
        TestServer.SERVER.requests.clear();
        // The follow icon is tapped with no user signed in.
        Screens.tap(host.findViewById(R.id.sore_image));
        Screens.waitFor(() -> true);
        Dialog asked = ShadowDialog.getLatestDialog();
        // A sign-in dialog must be open right after the tap.
        assertTrue(asked != null && asked.isShowing());
        // No request containing "Attention" may reach the server while signed out.
        assertFalse(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("Attention"));
    }

    /** The league filter's tag of type 1 lists only the leagues of type 1, not those of type 11. */
    @Test
    public void aTagOfTheLeagueFilterListsOnlyItsLeagues() throws Exception {
        // Two leagues whose typeId strings differ only by a leading character, "11" and "1"; the
        // tag with id 1 must match "1" exactly, not every id that contains it.
        TestServer.SERVER.answer("/match/GetLeagueListV8.mvc", "{\"code\":0,\"data\":{\"hot\":[],\"all\":[{\"id\":12,\"name\":\"西甲\",\"typeId\":\"11\"},{\"id\":1,\"name\":\"英超\",\"typeId\":\"1\"}],\"tag\":[{\"id\":0,\"name\":\"全部\"},{\"id\":1,\"name\":\"联赛\"}]}}");
        Intent filter = NewLeagueFilterActivity.createIntent(RuntimeEnvironment.getApplication(), 0, "1");
        final View leagues = Robolectric.buildActivity(NewLeagueFilterActivity.class, filter).setup().visible().get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(leagues).contains("西甲"));
        // Touching 联赛 selects the tag with id 1, which must leave only 英超.
        Screens.touch(leagues, "联赛");
        String shown = Screens.texts(leagues);
        assertTrue(shown, shown.contains("英超") && !shown.contains("西甲"));
    }
}
