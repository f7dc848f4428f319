package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我要竞猜 (the 达人预测 menu's entry, which sends a plain intent) lists the server's matches (Asian handicap by default) and bets the picked answer with the chosen stake. */
@RunWith(RobolectricTestRunner.class)
public class MatchGuessActivityTest {

    private MatchGuessActivity open() throws Exception {
        final MatchGuessActivity page = Robolectric.buildActivity(MatchGuessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchGuessActivity.class)).setup().visible().get();
        RecyclerView matches = page.findViewById(R.id.match_guess_recycler_view);
        Screens.waitFor(() -> matches.getAdapter().getItemCount() > 1 && Screens.find(matches.getRootView(), "8元") != null
                && page.findViewById(R.id.match_guess_filter_btn).isShown()); // the matches, the bet score answer and the menu, which shows the filter
        Screens.swipeTo(matches, "主队0.95");
        return page;
    }

    /** The bar (back, title, filter, help) over the choices over the list over the bet bar; 其他 puts the input with 确定 in place of the amounts. */
    @Test
    public void pageReadsBarChoicesListAndBetBar() throws Exception {
        MatchGuessActivity page = open();
        View root = page.getWindow().getDecorView(), matches = page.findViewById(R.id.match_guess_recycler_view), title = Screens.find(root, "我要竞猜");
        View back = page.findViewById(R.id.match_guess_back_btn), level = page.findViewById(R.id.match_guess_level_iv), other = Screens.find(root, "其他");
        assertTrue(Screens.inLine(back, title, page.findViewById(R.id.match_guess_filter_btn), page.findViewById(R.id.match_guess_help_btn)) && back.getWidth() == Math.round(48 * page.getResources().getDisplayMetrics().density));
        // the user's level, a small picture, stands before the price
        assertTrue(level.getWidth() <= 24 * page.getResources().getDisplayMetrics().density && Screens.inLine(level, Screens.find(root, "8元")));
        assertTrue(Screens.above(title, page.findViewById(R.id.match_guess_lottery_tv)) && Screens.above(page.findViewById(R.id.match_guess_lottery_tv), level)
                && Screens.above(level, matches) && Screens.above(matches, other) && Screens.above(other, Screens.find(root, "提交竞猜")));
        // the server's amounts side by side with 其他
        assertTrue(Screens.inLine(Screens.find(root, "100"), Screens.find(root, "500"), other));
        // a match reads home team, its odds, the handicap, the away odds and away team across one line
        for (String shown : new String[] {"阿森纳", "切尔西", "客队0.90", "半球"}) Screens.swipeTo(matches, shown);
        assertTrue(Screens.inLine(Screens.find(root, "阿森纳"), Screens.find(root, "主队0.95"), Screens.find(root, "半球"), Screens.find(root, "客队0.90"), Screens.find(root, "切尔西")));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /Odds/GetQWMatchOddsList.mvc?leagueId=0"));

        Screens.touch(root, "其他");
        assertEquals(View.GONE, page.findViewById(R.id.match_guess_bet_commit_btn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.match_guess_bet_score_layout).getVisibility());
        assertTrue(Screens.above(matches, page.findViewById(R.id.match_guess_bet_input_edt)) && Screens.inLine(page.findViewById(R.id.match_guess_bet_input_edt), page.findViewById(R.id.match_guess_bet_sure_btn)));
    }

    /** The help button opens the rules page; a link there to its own site loads in it, one to another site opens in the browser. */
    @Test
    public void theRulesPageOpensALinkToAnotherSiteInTheBrowser() throws Exception {
        MatchGuessActivity page = open();
        Screens.tap(page.findViewById(R.id.match_guess_help_btn));
        MyWebViewActivity rules = Robolectric.buildActivity(MyWebViewActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        WebView web = rules.findViewById(R.id.web_view);
        String own = "http://www.guess-rules.example/hbt/bet_rule.html";
        Screens.keepsOtherSitesOut(web, own);
    }

    /** Signed in: the stake may not exceed the balance, a match must be picked, then 大小球, an answer and an amount post BetV6 and the server's answer shows. */
    @Test
    public void betPostsThePickedAnswerAndShowsTheServersAnswer() throws Exception {
        TestServer.SERVER.answer("/Odds/GetQWMatchOddsList.mvc", "[{\"Number\":1,\"MatchDate\":\"2024-06-01 周六\",\"MatchList\":[{\"MatchId\":9,\"LeagueName\":\"英超\",\"TeamHName\":\"阿森纳\",\"TeamHId\":1,\"TeamAName\":\"切尔西\",\"TeamAId\":2,\"SaleCloseTime\":\"2024-06-01T12:00:00Z\","
                + "\"Companys\":[{\"CompanyName\":\"澳门\",\"OddsList\":[{\"Type\":\"an\",\"HOdds\":\"0.95\",\"AOdds\":\"0.90\",\"ConcedeVal\":\"-0.5\",\"Concede\":\"半球\"},{\"Type\":\"ou\",\"HOdds\":\"2.10\",\"AOdds\":\"1.70\",\"ConcedeVal\":\"2.5\",\"Concede\":\"2.5球\"}]}]}]}]");
        User user = JsonHelper.fromJson("{\"MemberId\":\"7\",\"BetScore\":50}", User.class);
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        MatchGuessActivity page = open();
        View root = page.getWindow().getDecorView();
        Screens.touch(root, "提交竞猜"); // the stake, the first amount (100), is above the balance
        assertEquals("竞猜金币不能为0", ShadowToast.getTextOfLatestToast());
        user.setBetScore(600);
        Screens.touch(root, "提交竞猜");
        assertEquals("请选择赛事", ShadowToast.getTextOfLatestToast());
        assertTrue(!TestServer.SERVER.requests.toString().contains("BetV6"));

        Screens.touch(root, "大小球");
        Screens.swipeTo(page.findViewById(R.id.match_guess_recycler_view), "大球2.10"); // the list, reloaded for the play type
        Screens.touch(root, "大球2.10");
        Screens.touch(root, "500");
        // the chosen amount is a box apart from 其他
        View chosen = page.findViewById(R.id.match_guess_bet_score2_tv);
        assertTrue(chosen.isSelected() && !chosen.getBackground().getCurrent().getConstantState().equals(Screens.find(root, "其他").getBackground().getCurrent().getConstantState()));
        Screens.touch(root, "提交竞猜");
        Screens.waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast())); // the server's answer
        String body = "";
        for (server.StubServer.Request r : TestServer.SERVER.requests) if (r.uri.startsWith("/Webservice/BetV6")) body = URLDecoder.decode(r.body, "UTF-8");
        assertTrue(body, body.contains("type=5") && body.contains("score=500") && body.contains("memberId=7")
                && body.contains("matchData=9,阿森纳,1,切尔西,2,1717243200,2.5,1,2.10,澳门"));
    }
}
