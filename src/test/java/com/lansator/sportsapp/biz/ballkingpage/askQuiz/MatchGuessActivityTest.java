package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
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

/** Job 23: the match guess (Asian handicap by default) lists the server's matches and places a bet with the chosen stake. */
@RunWith(RobolectricTestRunner.class)
public class MatchGuessActivityTest {

    private MatchGuessActivity open() throws Exception {
        final MatchGuessActivity page = Robolectric.buildActivity(MatchGuessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MatchGuessActivity.class)).setup().visible().get();
        RecyclerView matches = page.findViewById(R.id.match_guess_recycler_view);
        Screens.waitFor(() -> matches.getAdapter().getItemCount() > 1); // the lottery header, then the server's matches
        Screens.swipeTo(matches, "主队0.95");
        return page;
    }

    @Test
    public void listsTheMatchesWithTheirHandicapOdds() throws Exception {
        View matches = open().findViewById(R.id.match_guess_recycler_view);
        for (String shown : new String[] {"阿森纳", "切尔西", "客队0.90", "半球"}) Screens.swipeTo(matches, shown);
        // a match reads home team, its odds, the handicap, the away odds and away team across one line
        View root = matches.getRootView();
        assertTrue(Screens.inLine(Screens.find(root, "阿森纳"), Screens.find(root, "主队0.95"), Screens.find(root, "半球"), Screens.find(root, "客队0.90"), Screens.find(root, "切尔西")));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /Odds/GetQWMatchOddsList.mvc?leagueId=0"));
    }

    /** The stake (the server's first preset) may not exceed the balance; a bet sends the chosen side's odds. */
    @Test
    public void betNeedsTheBalanceAndSendsTheChosenSide() throws Exception {
        User user = JsonHelper.fromJson("{\"MemberId\":\"7\",\"BetScore\":50}", User.class);
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        MatchGuessActivity page = open();
        Screens.waitFor(() -> "100".equals(((TextView) page.findViewById(R.id.match_guess_bet_score_tv)).getText().toString()));
        // the user's level, a small picture, stands before the price
        View level = page.findViewById(R.id.match_guess_level_iv);
        assertTrue(level.getWidth() <= 24 * page.getResources().getDisplayMetrics().density && Screens.inLine(level, Screens.find(level.getRootView(), "8元")));
        Screens.touch(page.getWindow().getDecorView(), "主队0.95");

        Screens.touch(page.getWindow().getDecorView(), "提交竞猜");
        Screens.waitFor(() -> true);
        assertEquals("竞猜金币不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(!TestServer.SERVER.requests.toString().contains("BetV6"));

        user.setBetScore(500);
        Screens.touch(page.getWindow().getDecorView(), "提交竞猜");
        Screens.waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast())); // the server's answer
        String body = "";
        for (server.StubServer.Request r : TestServer.SERVER.requests) if (r.uri.startsWith("/Webservice/BetV6")) body = URLDecoder.decode(r.body, "UTF-8");
        assertTrue(body, body.contains("type=6") && body.contains("score=100") && body.contains("memberId=7")
                && body.contains("matchData=9,阿森纳,1,切尔西,2,1717243200,-0.5,1,0.95,澳门"));

        // 其他 stands among the amounts, the chosen one a box apart; a touch on it trades 提交竞猜 for the stake input
        View root = page.getWindow().getDecorView(), first = page.findViewById(R.id.match_guess_bet_score1_tv), other = Screens.find(root, "其他");
        assertTrue(first.isSelected() && !first.getBackground().getCurrent().getConstantState().equals(other.getBackground().getCurrent().getConstantState()));
        Screens.touch(root, "其他");
        assertEquals(View.GONE, page.findViewById(R.id.match_guess_bet_commit_btn).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.match_guess_bet_layout).getVisibility());
    }
}
