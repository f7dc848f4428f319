/*
 * Opens the AI detail screen through the router path /group/1800/ with a SpanUtil-encoded JSON
 * payload, then checks the request, the pager and what the screen shows. The payload's match_id
 * and type reach the GetAnalysisMatchV10 query as matchId and type, and type 21 puts the pager on
 * page 1. The second test primes a refused match lookup and an AI table before routing. The third
 * lets the first load fail, primes a good answer, and only then touches the retry text, so the
 * retry is what receives it.
 */
package com.lansator.bst.biz.homepage.ai.detail;

import android.app.Activity;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Router key 1800 opens the AI detail of a match; type 21 opens on its second tab (AI竞彩). */
@RunWith(RobolectricTestRunner.class)
public class AIInfoActivityTest {

    @Test
    public void routerOpensTheAiDetailOnItsType() throws Exception {
        // With match_id 123 and type 21, the query below must read matchId=123&free=0&type=21.
        Activity a = HomeScreens.route("/group/1800/" + SpanUtil.encode("{\"match_id\":\"123\",\"type\":\"21\"}"));
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GetAnalysisMatchV10?matchId=123&free=0&type=21"));
        ViewPager tabs = a.findViewById(R.id.content_vp);
        // The pager may reach page 1 after the request has gone, so that move is waited for on its
        // own.
        Screens.waitFor(() -> tabs.getCurrentItem() == 1);
        assertEquals("AI竞彩", String.valueOf(tabs.getAdapter().getPageTitle(1)));
        // the match header reads home, then away, on one line
        View screen = a.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(screen, "曼联") != null);
        assertTrue(Screens.inLine(Screens.find(screen, "曼联"), Screens.find(screen, "切尔西")));
    }

    /** A match the server refuses shows the retry text below the toolbar; an AI match row reads its league and date, then the teams over their odds. */
    @Test
    public void aRefusedMatchShowsItsErrorBelowTheToolbarAndMatchRowsReadAcross() throws Exception {
        // The lookup answer has code 1 and a message. This refusal is what puts the retry text
        // into header_fl while the analysis part below still loads.
        TestServer.SERVER.answer("/MatCH/GetMatchById.mvc", "{\"code\":1,\"msg\":\"无此赛事\"}");
        // hasAI and isBuy are true, and aiTable holds one row. Its single odds entry gives the
        // handicap -1 and the three prices 1.90, 3.20 and 4.10 that must read across under the
        // team line.
        TestServer.SERVER.answer("/Match/GetAnalysisMatchV10", "{\"Status\":1,\"Data\":{\"hasAI\":true,\"isBuy\":true,\"data\":{\"oddsTable\":[],\"all\":{}},"
                + "\"aiTable\":[{\"league\":\"英超\",\"time\":\"12-20\",\"hTeam\":\"阿森纳\",\"aTeam\":\"热刺\",\"cp\":{\"odds\":[{\"rq\":\"-1\",\"hp\":\"1.90\",\"cp\":\"3.20\",\"ap\":\"4.10\",\"select\":[\"0\"]}]}}]}}");
        Activity a = HomeScreens.route("/group/1800/" + SpanUtil.encode("{\"match_id\":\"123\",\"type\":\"20\"}"));
        View screen = a.getWindow().getDecorView();
        // The retry text is looked for only inside header_fl, so the same text elsewhere on the
        // screen would not satisfy the wait.
        Screens.waitFor(() -> Screens.onScreen(a.findViewById(R.id.header_fl), "加载失败，点击重试") != null);
        assertTrue(Screens.above(a.findViewById(R.id.tool_bar), Screens.onScreen(a.findViewById(R.id.header_fl), "加载失败，点击重试")));
        // The two team names are joined by "vs" with no spaces into a single text.
        Screens.waitFor(() -> Screens.find(screen, "阿森纳vs热刺") != null);
        View team = Screens.find(screen, "阿森纳vs热刺");
        assertTrue(Screens.inLine(Screens.find(screen, "英超"), team));
        // The handicap sits on the same line as the three prices, in the order the odds entry
        // gives them.
        assertTrue(Screens.above(team, Screens.find(screen, "1.90")) && Screens.inLine(Screens.find(screen, "-1"), Screens.find(screen, "1.90"), Screens.find(screen, "3.20"), Screens.find(screen, "4.10")));
    }

    /** A page that failed to load shows its retry text over the page; a touch loads it again, and an unbought page offers the AI buy, which asks a visitor to log in. */
    @Test
    public void aFailedPageRetriesAndOffersTheAiBuy() throws Exception {
        Activity a = HomeScreens.route("/group/1800/" + SpanUtil.encode("{\"match_id\":\"123\",\"type\":\"21\"}"));
        ViewPager tabs = a.findViewById(R.id.content_vp);
        // Nothing is primed before this route, so the page on tab 1 shows the retry text. The
        // condition also requires the pager to be on page 1.
        Screens.drawnUntil(tabs, () -> tabs.getCurrentItem() == 1 && Screens.onScreen(tabs, "加载失败，点击重试") != null);
        Screens.drawnUntil(tabs, () -> true); // the pager settles on the page as it is drawn
        // The answer is primed only after the failure has shown, so only the retried load gets
        // hasData true, the price text and the two buy names.
        TestServer.SERVER.answer("/Match/GetAnalysisMatchV10", "{\"Status\":1,\"Data\":{\"hasAI\":true,\"hasData\":true,\"desc\":\"AI竞彩 8V\",\"buyInfo\":{\"name\":\"单场购买\"},\"buyAll\":{\"name\":\"包月购买\"}}}");
        Screens.touch(a.getWindow().getDecorView(), "加载失败，点击重试");
        Screens.waitFor(() -> Screens.onScreen(a.getWindow().getDecorView(), "包月购买") != null);
        // the price, then the two ways to buy it, on one line
        assertTrue(Screens.inLine(Screens.onScreen(tabs, "AI竞彩 8V"), Screens.onScreen(tabs, "单场购买"), Screens.onScreen(tabs, "包月购买")));
        // No user is logged in during this test, so buying a single match opens a dialog that asks
        // the visitor to log in.
        Screens.touch(a.getWindow().getDecorView(), "单场购买");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));
    }
}
