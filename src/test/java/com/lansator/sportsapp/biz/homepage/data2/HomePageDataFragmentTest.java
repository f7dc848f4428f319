package com.lansator.sportsapp.biz.homepage.data2;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 11: the data page (数据, from Mine) shows one tab per league of the statistic menu, with its table or schedule. */
@RunWith(RobolectricTestRunner.class)
public class HomePageDataFragmentTest {

    private static HomeDataActivity open() throws Exception {
        final HomeDataActivity data = Robolectric.buildActivity(HomeDataActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(data.getWindow().getDecorView()).contains("曼城"));
        return data;
    }

    @Test
    public void firstLeagueShowsItsTable() throws Exception {
        String shown = Screens.texts(open().getWindow().getDecorView());
        assertTrue(shown, shown.contains("英超\n欧冠") && shown.contains("91") && shown.contains("96/34"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/MatchStatistic/StatisticTable.mvc?type=1&leagueId=36&pageIndex=1"));
    }

    @Test
    public void scheduleTabShowsItsFirstDateWithScoresForFinishedMatchesOnly() throws Exception {
        final HomeDataActivity data = open();
        Screens.touch(data.getWindow().getDecorView(), "欧冠");
        Screens.drawnUntil(data.getWindow().getDecorView(), () -> Screens.onScreen(data.getWindow().getDecorView(), "拜仁") != null);
        String shown = Screens.texts(data.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2024-05-08") && shown.contains("2 : 1") && shown.contains("多特") && shown.contains("VS"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/match/GetMatchListForLeague.mvc?leagueId=7&date=2024-05-08&pageIndex=1"));
    }
}
