/*
 * Robolectric tests of the match detail page, which the router opens with a matchId and tabId
 * encoded into the route. Each test routes to match 123, waits for the tab row, touches tabs by
 * their text, and checks where rows place their views with the Screens helpers. Stubs registered
 * before routing replace the default answers for the buy info, guess questions, expert tips, match
 * list and tab set. betDialog finds the bet dialog among the shown dialogs. The last test
 * recreates the odds-list activity to check which list fragment stays visible.
 */
package com.lansator.bst.biz.match;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.CompanyListFragment;
import com.lansator.sportsapp.biz.score.MatchOddsListActivity;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Match detail: the router (3100) opens a match with its header (teams, league, likes) and its tab rows. */
@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest {

    @Test
    public void routerOpensTheMatchWithItsHeaderAndTabs() throws Exception {
        // tabId 9 goes on to getMatchTabs and matchId 123 to GetMatchById, as the check at the end
        // shows.
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"9\"}"));
        Screens.waitFor(() -> Screens.texts(match.getWindow().getDecorView()).contains("情报"));
        String shown = Screens.texts(match.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曼联 VS 切尔西") && shown.contains("英超") && shown.contains("赛况") && shown.contains("30"));
        // The header reads home, its score, the league, the away score, away; the like bar splits the row (in colour) by the like counts.
        View head = match.findViewById(R.id.match_info_layout);
        assertTrue(Screens.inLine(Screens.find(head, "曼联"), Screens.find(head, "2"), Screens.find(head, "英超"), Screens.find(head, "1"), Screens.find(head, "切尔西")) && match.findViewById(R.id.host_like_weight_view).getBackground() != null);
        // The weights equal the like counts, 30 for home and 10 for away, so the home part fills
        // 30/(30+10), three quarters of the bar; delta 0 demands exact floats.
        assertEquals(30f, ((LinearLayout.LayoutParams) match.findViewById(R.id.host_like_weight_view).getLayoutParams()).weight, 0);
        assertEquals(10f, ((LinearLayout.LayoutParams) match.findViewById(R.id.against_like_weight_view).getLayoutParams()).weight, 0);
        String sent = TestServer.SERVER.requests.toString();
        assertTrue(sent, sent.contains("GetMatchById.mvc?matchId=123") && sent.contains("getMatchTabs?tabId=9"));
    }

    /** 赛况 (事件, 阵容, 即时指数), 指数, 分析 and 情报, touched in turn, read their rows across: values beside their names, under their headings. */
    @Test
    public void tabsReadTheirRowsAcross() throws Exception {
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"4\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "赛况") != null);
        Screens.touch(shown, "赛况");
        // Each tab's rows are looked up only after a text of that tab appears, since the tab's
        // content comes after the touch.
        Screens.waitFor(() -> Screens.onScreen(shown, "射门") != null);
        View stat = Screens.row(shown, "射门"), home = Screens.row(shown, "拉什福德"), away = Screens.row(shown, "帕尔默");
        // A stat row reads home value, stat name, then away value: 4 against 7.
        assertTrue(Screens.inLine(Screens.find(stat, "4"), Screens.find(stat, "射门"), Screens.find(stat, "7")));
        // A home event reads name, event, icon, then minute; the away row below mirrors that
        // order.
        assertTrue(Screens.inLine(Screens.find(home, "拉什福德"), Screens.find(home, "进球"), home.findViewById(R.id.event_iv), Screens.find(home, "23'")));
        assertTrue(Screens.inLine(Screens.find(away, "56'"), away.findViewById(R.id.event_iv), Screens.find(away, "黄牌"), Screens.find(away, "帕尔默")));
        Screens.touch(shown, "阵容");
        // The lineup is scrolled inside container_layout until the away player's name is in view,
        // before the pair row is read.
        Screens.swipeTo(match.findViewById(R.id.container_layout), "恩佐");
        View pair = Screens.row(shown, "B费");
        // A lineup row pairs a home and an away player across, each over their position.
        assertTrue(Screens.inLine(Screens.find(pair, "B费"), Screens.find(pair, "恩佐")) && Screens.above(Screens.find(pair, "B费"), Screens.find(pair, "中场")));
        Screens.touch(shown, "即时指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "平/半") != null);
        View odds = Screens.row(shown, "平/半");
        // A live-odds row reads minute, score, home odds, handicap, then away odds, with the 初盘
        // heading over the odds column.
        assertTrue(Screens.inLine(Screens.find(odds, "23'"), Screens.find(odds, "1-0"), Screens.find(odds, "0.90"), Screens.find(odds, "平/半"), Screens.find(odds, "1.03")));
        assertTrue(Screens.above(Screens.find(shown, "初盘"), Screens.find(odds, "0.90")));

        Screens.touch(shown, "指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "皇冠") != null);
        View company = Screens.row(shown, "澳门");
        assertTrue(Screens.inLine(Screens.find(company, "澳门"), Screens.find(company, "0.90"), Screens.find(company, "0.98")));
        // Within a company row, the odds 0.92 sit under 0.90, and the 主/大 heading is over both.
        assertTrue(Screens.above(Screens.find(shown, "主/大"), Screens.find(company, "0.90")) && Screens.above(Screens.find(company, "0.90"), Screens.find(company, "0.92")));

        Screens.touch(shown, "分析");
        Screens.waitFor(() -> Screens.onScreen(shown, "60%") != null);
        // The team row is looked up only inside rank_rv, since the home team's name also shows in
        // the header; the logo must be under an eighth of the window's width, e.g. under 90 pixels
        // on a 720-pixel screen.
        View team = Screens.row(match.findViewById(R.id.rank_rv), "曼联"), logo = team.findViewById(R.id.logo_iv), total = Screens.row(shown, "60%");
        assertTrue(Screens.inLine(logo, Screens.find(team, "曼联")) && Screens.bounds(logo).width() < shown.getWidth() / 8);
        // The standings' 积分 heading sits over the total row, which reads 总, the points 20, then
        // the rate 60%.
        assertTrue(Screens.above(Screens.find(team, "积分"), Screens.find(total, "20")) && Screens.inLine(Screens.find(total, "总"), Screens.find(total, "20"), Screens.find(total, "60%")));
        // The history rows sit below the standings, so the page is scrolled to the score 1 : 1
        // first.
        Screens.swipeTo(match.findViewById(R.id.container_layout), "1 : 1");
        View his = match.findViewById(R.id.his_rv);
        assertTrue(Screens.above(Screens.find(his, "比分"), Screens.find(his, "1 : 1")));

        Screens.touch(shown, "情报");
        Screens.waitFor(() -> Screens.onScreen(shown, "前瞻") != null);
        View news = Screens.row(shown, "前瞻"), title = Screens.find(news, "切尔西客场近况一览");
        // A news row puts its picture beside the title, and the title over its tag 前瞻.
        assertTrue(Screens.inLine(news.findViewById(R.id.img_iv), title) && Screens.above(title, Screens.find(news, "前瞻")));
    }

    /** 指数 of an unbought match whose header carries no buy info shows the buy prompt. */
    @Test
    public void oddsTabWithoutBuyInfoShowsTheBuyPrompt() throws Exception {
        // isBuy false with hasData true is the answer that brings up the buy prompt on 指数.
        TestServer.SERVER.answer("/Match/GetBJMatchV612", "{\"Status\":1,\"Msg\":\"\",\"Data\":{\"isBuy\":false,\"hasData\":true,\"price\":\"38\"}}");
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"4\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "指数") != null);
        Screens.touch(shown, "指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "购买精算数据") != null);
    }

    /** 竞猜, signed in: the match card reads the teams across their odds, a question its title over its answers (each with its rate and odds on one line), and an answer opens the bet dialog with its amounts before 提交竞猜. */
    @Test
    public void guessTabReadsItsQuestionsAndOpensTheBetDialog() throws Exception {
        // Signed in before routing, so the page opens with a member already present.
        Entries.login();
        // One question with two answers; betRate 30 must read as 30% beside 1:0 and its odds 6.5.
        TestServer.SERVER.answer("/MatchGuess/GetMatchGuess", "{\"code\":0,\"data\":[{\"title\":\"全场比分\",\"endTime\":\"12-20 20:00\",\"count\":\"12\","
                + "\"answerList\":[{\"id\":\"a1\",\"desc\":\"1:0\",\"odds\":\"6.5\",\"betRate\":\"30\"},{\"id\":\"a2\",\"desc\":\"2:1\",\"odds\":\"8.0\",\"betRate\":\"20\"}]}]}");
        TestServer.SERVER.answer("/product/GetMemberTjByMatchId", "{\"Status\":1,\"Msg\":\"\",\"HasNext\":false,\"Data\":[{\"Name\":\"竞猜老王\",\"MemberId\":\"8\",\"ProductId\":\"88\",\"Price\":\"5\",\"LastMatchOdds\":\"主胜 1.85\"}]}");
        // this page reads the match list as a bare list (the ball-king tab's request of the same path reads it in the code/data form)
        TestServer.SERVER.answer("/Odds/GetQWMatchList.mvc", "[{\"MatchList\":[{\"MatchId\":123,\"LeagueName\":\"西甲\",\"TeamHName\":\"皇马\",\"TeamAName\":\"巴萨\",\"StartDate\":\"/Date(1717243200000)/\","
                + "\"Companys\":[{\"CompanyName\":\"澳门\",\"OddsList\":[{\"Type\":\"an\",\"HOdds\":\"0.86\",\"AOdds\":\"1.02\",\"Concede\":\"平半\"},{\"Type\":\"ou\",\"HOdds\":\"0.92\",\"AOdds\":\"0.96\",\"Concede\":\"2.5球\"}]}]}]}]");
        // All three stubs come before routing, so the tab's first requests receive them.
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"6\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "竞猜") != null);
        Screens.touch(shown, "竞猜");
        Screens.waitFor(() -> Screens.find(shown, "皇马") != null);
        View card = Screens.row(shown, "皇马");
        // The card reads the home team, its handicap odds 0.86 and its over odds shown as 大0.92
        // across, with the away team under the home team.
        assertTrue(Screens.inLine(Screens.find(card, "皇马"), Screens.find(card, "0.86"), Screens.find(card, "大0.92")) && Screens.above(Screens.find(card, "皇马"), Screens.find(card, "巴萨")));
        // the roll news' header has a dark background, under the code's white text
        View header = (View) match.findViewById(R.id.news_vf).getParent();
        // The background must be a ColorDrawable, or the cast throws; its luminance, from 0 for
        // black to 1 for white, must be under half.
        assertTrue(Color.luminance(((ColorDrawable) header.getBackground()).getColor()) < 0.5f);
        Screens.swipeTo(shown, "2:1");
        View question = Screens.row(shown, "全场比分");
        assertTrue(Screens.above(Screens.find(question, "全场比分"), Screens.find(question, "1:0")));
        // The answers lie side by side, each reading its description, rate and odds on one line.
        assertTrue(Screens.inLine(Screens.find(question, "1:0"), Screens.find(question, "30%"), Screens.find(question, "6.5")) && Screens.inLine(Screens.find(question, "1:0"), Screens.find(question, "2:1")));
        // an expert's tip below the questions: a small avatar beside the name, the price at the line's end
        Screens.swipeTo(shown, "竞猜老王");
        View expert = Screens.row(shown, "竞猜老王"), avatar = expert.findViewById(R.id.head_icon_iv);
        // The avatar must be under a quarter of the window's width, and the price 5 reads as 5V at
        // the line's end.
        assertTrue(Screens.inLine(avatar, Screens.find(expert, "竞猜老王"), Screens.find(expert, "5V")) && avatar.getWidth() < shown.getWidth() / 4);
        // Scrolled back to the answer before touching it, after the swipe down to the expert's
        // tip.
        Screens.swipeTo(shown, "1:0");
        Screens.touch(shown, "1:0");
        // betDialog is looked up afresh on each check, as a loading dialog may show first; 500 is
        // one of the amounts offered.
        Screens.waitFor(() -> betDialog() != null && Screens.onScreen(betDialog(), "500") != null);
        View bet = betDialog();
        assertTrue(Screens.inLine(Screens.onScreen(bet, "100"), Screens.onScreen(bet, "500"), Screens.onScreen(bet, "其他")) && Screens.above(Screens.onScreen(bet, "100"), Screens.onScreen(bet, "提交竞猜")));
    }

    /** The window of the shown dialog that holds 提交竞猜 (a loading dialog may come and go beside it). */
    private static View betDialog() {
        // getShownDialogs keeps every dialog shown in the test, dismissed ones too, so isShowing
        // filters them; the first showing dialog that holds 提交竞猜 is returned, and null if there is
        // none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.find(d.getWindow().getDecorView(), "提交竞猜") != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    /** The chat room tab shows its page in the room left under the header, with the chat input at the bottom on screen. */
    @Test
    public void chatTabShowsItsInputOnScreen() throws Exception {
        // Only a chat tab in tab1 and an empty tab2, so 聊天室 is the only tab offered.
        TestServer.SERVER.answer("/api/index/getMatchTabs", "{\"code\":0,\"msg\":\"\",\"data\":{\"tab1\":[{\"id\":\"1\",\"name\":\"聊天室\"}],\"tab2\":[]}}");
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"1\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "聊天室") != null);
        Screens.touch(shown, "聊天室");
        // Seeing 表情 on screen shows the input at the bottom was laid out inside the window.
        Screens.waitFor(() -> Screens.onScreen(shown, "表情") != null);
    }

    /** 指数's 更多 opens the odds list at 亚盘; after 欧赔 and a turn of the phone, only the 欧赔 list shows, not 亚盘's over it. */
    @Test
    public void oddsListKeepsTheChosenTabAloneWhenTurned() throws Exception {
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"4\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "指数") != null);
        Screens.touch(shown, "指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "更多") != null);
        Screens.touch(shown, "更多");
        // Built from the intent 更多 started and kept as a controller, so it can be recreated below.
        ActivityController<MatchOddsListActivity> odds = Robolectric.buildActivity(MatchOddsListActivity.class, shadowOf(match).getNextStartedActivity()).setup().visible();
        Screens.touch(odds.get().getWindow().getDecorView(), "欧赔");
        Screens.waitFor(() -> true);
        // recreate stands in for turning the phone: the activity is torn down and rebuilt, and the
        // fragment manager restores its fragments.
        odds.recreate();
        Screens.waitFor(() -> true);
        List<String> lists = new ArrayList<>();
        // Only CompanyListFragment instances that are not hidden count, since the manager also
        // restores hidden fragments.
        for (Fragment f : odds.get().getSupportFragmentManager().getFragments()) if (f instanceof CompanyListFragment && !f.isHidden()) lists.add(f.getTag());
        // Exactly one visible list must remain: the one tagged with the class name plus ep, the 欧赔
        // list, whose tab text also keeps its selected state.
        assertEquals(Collections.singletonList(CompanyListFragment.class.getName() + "ep"), lists);
        assertTrue(odds.get().findViewById(R.id.odds_list_ep_tv).isSelected());
    }
}
