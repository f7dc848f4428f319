package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The live guess of one match (extra "matchId", as the guess lists send it) shows its bets and places one. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeGuessActivityTest {

    private RealTimeGuessActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimeGuessActivity.class).putExtra("matchId", "9");
        final RealTimeGuessActivity page = Robolectric.buildActivity(RealTimeGuessActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("阿森纳"));
        return page;
    }

    @Test
    public void showsTheMatchAndItsBets() throws Exception {
        // the answer's 达人 heads are pictures on the server
        String match = new String(Files.readAllBytes(Paths.get("src/test/resources/answers/BetGuess/GetMatch.mvc.json")), StandardCharsets.UTF_8);
        TestServer.SERVER.answer("//BetGuess/GetMatch.mvc", match.replace("http://img.test/", TestServer.SERVER.url()));
        RealTimeGuessActivity page = open();
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("阿森纳") && shown.contains("切尔西"));
        // the header reads home team and away team across one line
        assertTrue(Screens.inLine(Screens.find(page.getWindow().getDecorView(), "阿森纳"), Screens.find(page.getWindow().getDecorView(), "切尔西")));
        View bets = page.findViewById(R.id.recycerview);
        Screens.swipeTo(bets, "全场胜平负");
        Screens.swipeTo(bets, "1.85");
        // a bet reads its name above its options, which read across one line
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(root, "全场胜平负"), Screens.find(root, "主胜")) && Screens.inLine(Screens.find(root, "主胜"), Screens.find(root, "平"), Screens.find(root, "客胜")));
        // under its options, the bet's 达人 read their count beside their small heads (24dp pictures from the server)
        Screens.swipeTo(bets, "有2个达人推介信息");
        View count = Screens.find(root, "有2个达人推介信息");
        ViewGroup heads = Screens.row(bets, "有2个达人推介信息").findViewById(R.id.realtime_add_view_ll);
        Screens.waitFor(() -> ((ImageView) heads.findViewById(R.id.image_add_guest_team)).getDrawable() != null);
        assertTrue(Screens.above(Screens.find(root, "主胜"), count) && Screens.inLine(count, heads.getChildAt(0), heads.getChildAt(1)) && heads.getChildAt(0).getHeight() <= 2 * count.getHeight());
        Screens.swipeTo(bets, "半场胜负");
        Screens.swipeTo(bets, "竞猜已停止");
        // a six-way bet reads its cells in two lines of three
        Screens.swipeTo(bets, "总进球");
        View grid = Screens.row(bets, "总进球");
        assertTrue(Screens.inLine(Screens.find(grid, "1"), Screens.find(grid, "2"), Screens.find(grid, "3")) && Screens.above(Screens.find(grid, "1"), Screens.find(grid, "4")));
        assertTrue(TestServer.SERVER.requests.toString().contains("/BetGuess/GetMatch.mvc?matchId=9"));
    }

    /** A six-way bet's result marks the cell that won (its third, 3 goals), and no other. */
    @Test
    public void aSixWayResultMarksTheCellThatWon() throws Exception {
        String match = new String(Files.readAllBytes(Paths.get("src/test/resources/answers/BetGuess/GetMatch.mvc.json")), StandardCharsets.UTF_8);
        TestServer.SERVER.answer("//BetGuess/GetMatch.mvc", match.replace("\"betState\":2,\"betName\":\"总进球\",\"betStateDescribe\":\"竞猜中\"",
                "\"betState\":3,\"betName\":\"总进球\",\"betStateDescribe\":\"竞猜已停止\"").replace("{\"no\":3}", "{\"no\":3,\"winState\":1}"));
        RealTimeGuessActivity page = open();
        View bets = page.findViewById(R.id.recycerview);
        Screens.swipeTo(bets, "总进球");
        View grid = Screens.row(bets, "总进球");
        assertEquals(View.VISIBLE, grid.findViewById(R.id.realtime_guess_realtimerighttop_image).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.realtime_guess_lefttop_image).getVisibility());
    }

    /** Only open bets take a stake; the stake grows by the chosen step up to the balance, and the win is odds x stake, rounded. */
    @Test
    public void stakeIsCappedByTheBalanceAndTheWinIsRounded() throws Exception {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        RealTimeGuessActivity page = open();
        RealTimeGuessFragment guess = (RealTimeGuessFragment) page.getSupportFragmentManager().getFragments().get(0);
        Screens.waitFor(() -> guess.betScore != null);

        View bets = page.findViewById(R.id.recycerview);
        Screens.swipeTo(bets, "半场主胜");
        Screens.touch(page.getWindow().getDecorView(), "半场主胜");
        assertEquals("竞猜已停止", ShadowToast.getTextOfLatestToast());

        Screens.swipeTo(bets, "主胜");
        Screens.touch(page.getWindow().getDecorView(), "主胜");
        assertTrue(text(guess, R.id.pop_realtime_profit).contains("猜对可赢 56 金菠萝")); // 1.85 x 30 = 55.5
        // the stake reads between its - and + buttons
        assertTrue(Screens.inLine(Screens.find(guess.popView, "-"), guess.popView.findViewById(R.id.pop_realtime_score_tv), Screens.find(guess.popView, "+")));
        Screens.touch(guess.popView, "10"); // step 10
        Screens.touch(guess.popView, "+");
        assertEquals("40", text(guess, R.id.pop_realtime_score_tv));
        Screens.touch(guess.popView, "+");
        assertEquals("45", text(guess, R.id.pop_realtime_score_tv)); // the balance
        assertTrue(text(guess, R.id.pop_realtime_profit).contains("猜对可赢 83 金菠萝"));

        Screens.touch(guess.popView, "确定");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST /BetGuess/PostBet"));
        String body = TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/BetGuess/PostBet")).findFirst().get().body;
        assertTrue(body, body.contains("betScore=45") && body.contains("betInfoId=31") && body.contains("itemId=1") && body.contains("memberId=7"));
    }

    /** A bet's page (opened as the guess list opens it) that the server refuses on its reload after a tip is bought drops the rows it showed. */
    @Test
    public void aRefusedReloadOfABetsPageDropsItsRows() throws Exception {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        TestServer.SERVER.answer("/BetGuess/GetMatchMini.mvc", "{\"Status\":1,\"Data\":{\"matchDetails\":{\"homeTeamName\":\"阿森纳\",\"guestTeamName\":\"切尔西\"}}}");
        TestServer.SERVER.answer("/betguess/FindBetWebService", "{\"Status\":1,\"Data\":[{\"MemberId\":\"55\",\"Name\":\"猜球阿强\",\"Price\":\"V20\",\"NeedConfirm\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealTimeGuessInfoActivity.class)
                .putExtra(RealTimeGuessInfoActivity.EXTRA_STATE, "1").putExtra(RealTimeGuessInfoActivity.EXTRA_MATCH_ID, "31");
        RealTimeGuessInfoActivity page = Robolectric.buildActivity(RealTimeGuessInfoActivity.class, intent).setup().visible().get();
        View root = page.getWindow().getDecorView();
        Screens.swipeTo(page.findViewById(R.id.realtime_guess_recyclerview), "猜球阿强");
        TestServer.SERVER.answer("/BetGuess/GetMatchMini.mvc", "{\"Status\":0,\"Msg\":\"比赛已结束\"}");
        Screens.touch(root, "查阅");
        Screens.waitFor(() -> "比赛已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Screens.texts(root), Screens.onScreen(root, "阿森纳") == null && Screens.onScreen(root, "猜球阿强") == null);
    }

    private static String text(RealTimeGuessFragment guess, int id) {
        return ((TextView) guess.popView.findViewById(id)).getText().toString();
    }
}
