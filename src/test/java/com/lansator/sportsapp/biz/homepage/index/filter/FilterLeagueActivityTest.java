/*
 * Opens the league picker with the league-list address in its ODDS_URL_PREFIX extra, answers that
 * list with one league, waits for loading to end and presses 确定. The activity must then finish
 * with RESULT_OK and a result extra counting the leagues.
 */
package com.lansator.sportsapp.biz.homepage.index.filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.core.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The league picker as the odds-trend page opens it (the league list's address as its extra). */
@RunWith(RobolectricTestRunner.class)
public class FilterLeagueActivityTest {

    /** Leagues without title tabs show no tabs, and 确定 still hands back the league count. */
    @Test
    public void leaguesWithoutTitlesStillConfirm() throws Exception {
        // One league and no title entries, so the count expected at the end is 1.
        TestServer.SERVER.answer("/match/GetLeagueListBj.mvc", "{\"code\":0,\"Data\":{\"league\":[{\"id\":1,\"name\":\"英超\",\"typeId\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterLeagueActivity.class);
        intent.putExtra(FilterLeagueActivity.ODDS_URL_PREFIX, ApiUrls.AppMatchGetLeagueListBjUrl);
        final FilterLeagueActivity page = Robolectric.buildActivity(FilterLeagueActivity.class, intent).setup().visible().get();
        View screen = page.getWindow().getDecorView();
        // 确定 is pressed only once the 加载中… text is gone, so the count read back comes from the
        // loaded list.
        Screens.waitFor(() -> !Screens.texts(screen).contains("加载中…"));
        Screens.touch(screen, "确定");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The default of 0 passed to getIntExtra makes a missing extra fail here too.
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra(FilterLeagueActivity.TOTAL_LEAGUE_COUNT, 0));
    }
}
