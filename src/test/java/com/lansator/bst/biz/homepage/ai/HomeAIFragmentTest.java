/*
 * Checks the AI picks tab end to end against the test server. The test primes the filter answer
 * for api/match/getAiSelect, opens the tab and waits for the first list row and the 赛事 label. It
 * then picks a league from the popup menu and waits for a request carrying leagueId=5. Last, it
 * reads the reloaded rows and touches the paid pick to check the class and match id of the intent
 * that starts.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "AI推介" top tab (id 36) lists AI picks (api/match/getAiList); a pick opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeAIFragmentTest {

    @Test
    public void aiTabListsPicksAndOpensOne() throws Exception {
        // The filter offers one league and one date; the league's value 5 is what the reload after
        // picking it must carry as leagueId.
        TestServer.SERVER.answer("/api/match/getAiSelect", "{\"code\":0,\"msg\":\"\",\"data\":{\"leagueList\":[{\"name\":\"意甲\",\"value\":\"5\"}],\"dateList\":[{\"name\":\"今天\",\"value\":\"2018-06-01\"}]}}");
        Fragment page = HomeScreens.openTab("AI推介");
        // Both parts of this condition must hold before the layout check below, because the list
        // row and the filter label arrive separately.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("米兰 VS 尤文") && Screens.onScreen(page.getView(), "赛事") != null);
        // before a pick the filter reads 赛事 and 日期 above the list; a league picked from 赛事 shows its name and loads its picks
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "赛事"), Screens.onScreen(page.getView(), "日期")) && Screens.above(Screens.onScreen(page.getView(), "日期"), Screens.onScreen(page.getView(), "米兰 VS 尤文")));
        // 赛事 opens its menu once the filter (getAiSelect) has come; a touch before then does nothing
        Screens.waitFor(() -> {
            // The touch is repeated inside the wait because a touch made before the filter answer
            // has come opens nothing. The loop ends on the first popup that the shadow application
            // records.
            Screens.touch(page.getView(), "赛事");
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // The league menu is a popup window, so 意甲 is touched inside the popup's content view, not
        // inside the fragment's view.
        Screens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "意甲");
        // Seeing 意甲 in the fragment shows the filter took the pick, and the request list shows the
        // reload was sent with its value.
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "意甲") != null && TestServer.SERVER.requests.toString().contains("leagueId=5"));
        String texts = Screens.texts(page.getView());
        // An unpaid pick (status 0) shows its price; a paid one (status 1) shows 已付款 instead, which opens it.
        assertTrue(texts, texts.contains("罗马 VS 拉齐奥") && texts.contains("18元"));
        // The absent 28元 shows that the paid row's price was replaced rather than shown beside
        // 已付款.
        assertFalse(texts, texts.contains("28元"));
        Screens.touch(page.getView(), "已付款");
        Intent detail = HomeScreens.nextStarted();
        assertEquals(AIInfoActivity.class.getName(), detail.getComponent().getClassName());
        // 902 is the match id of the paid row, handed on under AIInfoActivity.EXTRA_MATCH_ID.
        assertEquals("902", detail.getStringExtra(AIInfoActivity.EXTRA_MATCH_ID));
    }
}
