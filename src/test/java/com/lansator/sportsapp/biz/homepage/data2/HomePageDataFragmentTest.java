/*
 * Drives the data screen against the shared test server. Each test builds HomeDataActivity, waits
 * for a known piece of the answered data to draw, touches views by their text, and then checks
 * three things: the rendered text, where views sit relative to each other, and the requests the
 * server logged. open() is the common entry point. Tests that need other answers register them on
 * TestServer.SERVER before they build the activity, so the first load already reads them.
 * Navigation is checked through the next started Intent, which the test then starts by hand to
 * follow the flow on to the team and player screens.
 */
package com.lansator.sportsapp.biz.homepage.data2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data page (数据, from Mine) shows one tab per league of the statistic menu, with its table or schedule; a team of the table opens its page. */
@RunWith(RobolectricTestRunner.class)
public class HomePageDataFragmentTest {

    /**
     * Builds, starts and shows the activity, then returns only once "曼城" is in its text, so
     * callers never race the first table load.
     */
    private static HomeDataActivity open() throws Exception {
        final HomeDataActivity data = Robolectric.buildActivity(HomeDataActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(data.getWindow().getDecorView()).contains("曼城"));
        return data;
    }

    @Test
    public void firstLeagueShowsItsTable() throws Exception {
        View root = open().getWindow().getDecorView();
        String shown = Screens.texts(root);
        // The tab labels must appear adjacent and in this order, one per menu league, and the
        // row's values must be drawn with them.
        assertTrue(shown, shown.contains("英超\n欧冠") && shown.contains("91") && shown.contains("96/34"));
        // a team reads as one line, under the header's labels of its columns
        assertTrue(Screens.inLine(Screens.onScreen(root, "曼城"), Screens.onScreen(root, "38")) && Screens.inLine(Screens.onScreen(root, "96/34"), Screens.onScreen(root, "91")));
        // A column's header label must share its value's left edge and sit above it, so header and
        // rows stay aligned column by column.
        View label = Screens.onScreen(root, "积分"), value = Screens.onScreen(root, "91");
        assertTrue(Screens.inLine(Screens.onScreen(root, "排名"), Screens.onScreen(root, "球队")) && Screens.bounds(label).left == Screens.bounds(value).left && Screens.above(label, value));
        // The exact query string is matched, so the parameter order and page 1 are part of what
        // the test expects.
        assertTrue(TestServer.SERVER.requests.toString().contains("/MatchStatistic/StatisticTable.mvc?type=1&leagueId=36&pageIndex=1"));
    }

    @Test
    public void scheduleTabShowsItsFirstDateWithScoresForFinishedMatchesOnly() throws Exception {
        final HomeDataActivity data = open();
        // Touching the second league's tab switches to its schedule; drawing continues until "拜仁"
        // appears because that content arrives after the touch.
        Screens.touch(data.getWindow().getDecorView(), "欧冠");
        Screens.drawnUntil(data.getWindow().getDecorView(), () -> Screens.onScreen(data.getWindow().getDecorView(), "拜仁") != null);
        String shown = Screens.texts(data.getWindow().getDecorView());
        // A finished match must show its score as "2 : 1", and an unplayed one must show "VS"
        // instead of a score.
        assertTrue(shown, shown.contains("2024-05-08") && shown.contains("2 : 1") && shown.contains("多特") && shown.contains("VS"));
        // The schedule is requested for the tab's league and the first date the menu gave, page 1.
        assertTrue(TestServer.SERVER.requests.toString().contains("/match/GetMatchListForLeague.mvc?leagueId=7&date=2024-05-08&pageIndex=1"));
    }

    /** A team of the table opens its page (its schedule, then its players), and a player opens his. */
    @Test
    public void aTeamOfTheTableOpensItsPageAndAPlayerHis() throws Exception {
        HomeDataActivity data = open();
        Screens.touch(data.getWindow().getDecorView(), "曼城");
        // The team page is not launched automatically under the test runner; the recorded Intent
        // is read and started by hand below.
        Intent next = shadowOf(data).getNextStartedActivity();
        assertEquals("9", next.getStringExtra(ballTeamDetailActivity.EXTRA_TEAM_ID));
        Activity team = Screens.start(Robolectric.buildActivity(ballTeamDetailActivity.class, next));
        View shown = team.getWindow().getDecorView();
        // The coach line, a table value and a scheduled opponent are awaited together, so every
        // part of the team page has drawn before any layout is checked.
        Screens.waitFor(() -> Screens.texts(shown).contains("主教练:瓜迪奥拉") && Screens.onScreen(shown, "91") != null && Screens.onScreen(shown, "西汉姆") != null);
        assertTrue(Screens.inLine(Screens.onScreen(shown, "积分"), Screens.onScreen(shown, "91"))); // its league table's row shows whole, a label before each value
        assertTrue(Screens.inLine(Screens.onScreen(shown, "VS"), Screens.onScreen(shown, "西汉姆"))); // its match: home, VS, away
        Screens.touch(shown, "球员");
        // The players tab draws its list after the touch, so the test waits for the name before
        // touching it.
        Screens.drawnUntil(shown, () -> Screens.onScreen(shown, "哈兰德") != null);
        Screens.touch(shown, "哈兰德");
        Intent player = shadowOf(team).getNextStartedActivity();
        // Only the target class is checked here; starting the Intent as is shows that its extras
        // alone let the profile load.
        assertEquals(PlayerInfoActivity.class.getName(), player.getComponent().getClassName());
        Activity his = Screens.start(Robolectric.buildActivity(PlayerInfoActivity.class, player));
        Screens.waitFor(() -> Screens.texts(his.getWindow().getDecorView()).contains("挪威"));
        assertTrue(Screens.inLine(Screens.onScreen(his.getWindow().getDecorView(), "国籍"), Screens.onScreen(his.getWindow().getDecorView(), "挪威")));
        // his birth, sent as 2000/07/21 00:00:00
        assertTrue(Screens.inLine(Screens.onScreen(his.getWindow().getDecorView(), "生日"), Screens.onScreen(his.getWindow().getDecorView(), "2000-07-21")));
        // his shirt number shows whole in the header
        TextView number = (TextView) Screens.onScreen(his.getWindow().getDecorView(), "09");
        // A height of at least one line height means the number's glyphs are not clipped
        // vertically.
        assertTrue(number != null && number.getHeight() >= number.getLineHeight());
    }

    /** The statistic menu refused (its data null): the server's message shows. */
    @Test
    public void aRefusedMenuShowsTheServersMessage() throws Exception {
        // Code 7 with null data: the test passes only if msg reaches a toast even though there is
        // no data to show.
        TestServer.SERVER.answer("/MatchStatistic/GetStatisticMenu.mvc", "{\"code\":7,\"msg\":\"数据维护中\",\"data\":null}");
        Robolectric.buildActivity(HomeDataActivity.class).setup().visible();
        Screens.waitFor(() -> "数据维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Another day picked from the schedule's date, with no matches: the day before's matches go. */
    @Test
    public void aDayWithoutMatchesShowsNoneOfTheDayBefore() throws Exception {
        // The menu is reduced to one league with two schedule dates and only the schedule type, so
        // the screen opens straight on the 2024-05-08 schedule.
        TestServer.SERVER.answer("/MatchStatistic/GetStatisticMenu.mvc", "{\"code\":0,\"data\":{\"leagueList\":[{\"id\":7,\"name\":\"欧冠\",\"scheduleDate\":[\"2024-05-08\",\"2024-05-09\"],\"typeList\":[{\"id\":2,\"name\":\"赛程\"}]}]}}");
        final HomeDataActivity data = Robolectric.buildActivity(HomeDataActivity.class).setup().visible().get();
        final View root = data.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("拜仁"));
        // This answer is registered after the first load, so only the later date's request gets
        // the empty list.
        TestServer.SERVER.answer("/match/GetMatchListForLeague.mvc", "{\"Code\":1,\"Data\":[]}");
        // Touching the shown date opens a dialog of the menu's dates, and the second date is
        // picked from the latest dialog's window.
        Screens.touch(root, "2024-05-08");
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2024-05-09");
        // The new date's request must go out first; the old day's "拜仁" must then vanish, so an
        // empty answer has to clear the list rather than leave the previous rows.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("date=2024-05-09"));
        Screens.waitFor(() -> !Screens.texts(root).contains("拜仁"));
    }
}
