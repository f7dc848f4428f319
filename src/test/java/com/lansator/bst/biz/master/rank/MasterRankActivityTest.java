/*
 * Robolectric tests of the master ranking, a master's own page, and the match page the router
 * opens for master tips. The ranking tests read the getMasterRank request's type and kind as the
 * tab and button change. The master page is started from the ranking row's intent through
 * ProductScreens.start. The match tests pass the match id as a router segment, stub the match and
 * tip answers before routing, and check the header layout, the tab's tip request and the retry
 * shown when the match is refused.
 */
package com.lansator.bst.biz.master.rank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Master predictions: the ranking the router opens (8100), and a master's page (8400) that its row opens. */
@RunWith(RobolectricTestRunner.class)
public class MasterRankActivityTest {

    @Test
    public void routerOpensTheWinRateRanking() throws Exception {
        final MasterRankActivity rank = Entries.route("/group/8100");
        Screens.waitFor(() -> Screens.texts(rank.getWindow().getDecorView()).contains("红单老张"));
        String shown = Screens.texts(rank.getWindow().getDecorView());
        assertTrue(shown, shown.contains("近10中8") && shown.contains("80%") && shown.contains("周胜率榜"));
        // a row reads name over its record, then the rate and the follow button
        View root = rank.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(root, "红单老张"), Screens.find(root, "近10中8")));
        assertTrue(Screens.inLine(Screens.find(root, "近10中8"), Screens.find(root, "80%"), Screens.find(root, "关注")));
        // The page opens on type 1, which the tab test ties to 临场, with kind 1, the win-rate
        // ranking.
        assertTrue(TestServer.SERVER.requests.toString().contains("getMasterRank?type=1&kind=1"));
        // the row opens the master's page: his name and stats, then his tips, each reading title, match, then time and price
        Screens.touch(root, "红单老张");
        Activity page = ProductScreens.start(shadowOf(rank).getNextStartedActivity());
        View user = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(user, "德甲前瞻：拜仁战多特") != null && Screens.onScreen(user, "近10中") != null); // the tips and the master come apart
        // The stats read from top to bottom: the name, then the count 8, then its 近10中 label.
        assertTrue(Screens.above(Screens.onScreen(user, "红单老张"), Screens.onScreen(user, "8")) && Screens.above(Screens.onScreen(user, "8"), Screens.onScreen(user, "近10中")));
        // The trend label sits in line with the first trend item, child 0 of trend_view.
        assertTrue(Screens.inLine(Screens.onScreen(user, "近期走势"), ((ViewGroup) user.findViewById(R.id.trend_view)).getChildAt(0)));
        View title = Screens.onScreen(user, "英超焦点：曼城战利物浦"), match = Screens.onScreen(user, "英超 曼城 VS 利物浦");
        assertTrue(Screens.above(title, match) && Screens.above(match, Screens.onScreen(user, "周六 20:00")) && Screens.inLine(Screens.onScreen(user, "周六 20:00"), Screens.onScreen(user, "5元")));
        // The second tip's row lies under the first, and its time shares a line with its result 红.
        assertTrue(Screens.above(Screens.row(user, "5元"), Screens.row(user, "德甲前瞻：拜仁战多特")) && Screens.inLine(Screens.onScreen(user, "周六 22:30"), Screens.onScreen(user, "红")));
    }

    /** The ranking kind follows the tab and button: win rate on 临场, profit rate on 竞彩, popularity on either. */
    @Test
    public void tabAndButtonPickTheRankingKind() throws Exception {
        final MasterRankActivity rank = Entries.route("/group/8100");
        Screens.touch(rank.getWindow().getDecorView(), "竞彩");
        // 竞彩 switches to type 2 and the ranking kind to 3, the profit rate, whose title 周盈利率榜 must
        // show.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getMasterRank?type=2&kind=3"));
        assertTrue(Screens.texts(rank.getWindow().getDecorView()).contains("周盈利率榜"));
        Screens.touch(rank.getWindow().getDecorView(), "人气排行");
        // The popularity button keeps type 2 and sets kind 2.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getMasterRank?type=2&kind=2"));
        assertTrue(Screens.texts(rank.getWindow().getDecorView()).contains("周人气"));
    }

    /** A match link (8200) opens the match: home over away badges on one line, then its tabs over their tips. */
    @Test
    public void aMatchReadsHomeThenAwayOverItsTabs() throws Exception {
        TestServer.SERVER.answer("/match/GetSimpleMatchById.mvc", "{\"code\":0,\"msg\":\"\",\"data\":{\"HTeam\":\"曼城\",\"ATeam\":\"利物浦\",\"league\":\"英超\",\"matchTime\":\"周六 20:00\",\"rp\":\"让-1\"}}");
        TestServer.SERVER.answer("/api/niu/getMasterMatchTj", "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":\"41\",\"title\":\"英超焦点：曼城战利物浦\",\"match\":\"英超 曼城 VS 利物浦\",\"otherInfo\":\"周六 20:00\",\"status\":\"0\",\"price\":\"5\"},{\"id\":\"42\",\"title\":\"曼城必胜\",\"match\":\"英超 曼城 VS 利物浦\",\"otherInfo\":\"周六 21:00\",\"status\":\"0\",\"price\":\"3\"}]}");
        // The match id travels as JSON encoded by SpanUtil into the route's last segment, and 9
        // must come back as the matchId parameter.
        Activity match = Entries.route("/group/8200/" + SpanUtil.encode("{\"match_id\":\"9\"}"));
        View root = match.getWindow().getDecorView();
        // The header and the tips come from two requests, so the wait needs both a tip title and
        // the away team.
        Screens.waitFor(() -> Screens.onScreen(root, "曼城必胜") != null && Screens.onScreen(root, "利物浦") != null);
        assertTrue(TestServer.SERVER.requests.toString().contains("GetSimpleMatchById.mvc?matchId=9"));
        View host = Screens.onScreen(root, "曼城"), away = Screens.onScreen(root, "利物浦");
        // The home team, the handicap 让-1 and the away team share a line, above the 临场 tab.
        assertTrue(Screens.inLine(host, Screens.onScreen(root, "让-1"), away) && Screens.above(host, Screens.onScreen(root, "临场")));
        assertTrue(Screens.above(Screens.onScreen(root, "临场"), Screens.onScreen(root, "英超焦点：曼城战利物浦")));
        Screens.touch(root, "竞彩");
        // The 竞彩 tab asks again for the same match with type=2.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getMasterMatchTj?matchId=9&type=2"));
    }

    /** A refused match shows its retry below the toolbar; a touch on it asks again and shows the match. */
    @Test
    public void aRefusedMatchOffersItsRetryBelowTheToolbar() throws Exception {
        // A non-zero code refuses the match, and the page shows 加载失败，点击重试 in place of the header.
        TestServer.SERVER.answer("/match/GetSimpleMatchById.mvc", "{\"code\":1,\"msg\":\"无此赛事\"}");
        Activity match = Entries.route("/group/8200/" + SpanUtil.encode("{\"match_id\":\"9\"}"));
        View root = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "加载失败，点击重试") != null);
        assertTrue(Screens.above(match.findViewById(R.id.tool_bar), Screens.onScreen(root, "加载失败，点击重试")));
        // The successful answer is set before the touch, so the retry's request receives it.
        TestServer.SERVER.answer("/match/GetSimpleMatchById.mvc", "{\"code\":0,\"msg\":\"\",\"data\":{\"HTeam\":\"曼城\",\"ATeam\":\"利物浦\",\"league\":\"英超\",\"matchTime\":\"周六 20:00\",\"rp\":\"让-1\"}}");
        Screens.touch(root, "加载失败，点击重试");
        Screens.waitFor(() -> Screens.onScreen(root, "让-1") != null);
        // After the retry, the header takes the place under the toolbar that the retry text held.
        assertTrue(Screens.above(match.findViewById(R.id.tool_bar), Screens.onScreen(root, "曼城")));
    }
}
