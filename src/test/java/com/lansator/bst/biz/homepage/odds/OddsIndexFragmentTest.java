/*
 * Robolectric tests of the odds screens: the 指数 tab, the OddsActivity reached from the 推荐 module
 * grid, BigOddsActivity, and the comparison screens they open. Each test opens a screen through
 * HomeScreens, waits for text to render, and taps by text. It then checks started intents, the
 * rendered layout, and the request URIs that TestServer.SERVER records. That record is one static
 * list for the whole test, so tests clear it before counting. Replies set with answer serve a
 * path's later requests.
 */
package com.lansator.bst.biz.homepage.odds;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.home.OddsActivity;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapCompareActivity;
import com.lansator.sportsapp.biz.actuarypage.morningindextab.MorningContrastActivity;
import com.lansator.sportsapp.model.dataActuary.DataActuayInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The "指数" top tab (id 25) and the odds screen of the module grid show the live odds of Odds/FindMatchOddsLive.mvc. */
@RunWith(RobolectricTestRunner.class)
public class OddsIndexFragmentTest {

    @Test
    public void oddsTabShowsTheLiveOdds() throws Exception {
        Fragment page = HomeScreens.openTab("指数");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("皇马"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("巴萨") && texts.contains("西甲"));
        // A match and its company's odds read home before away: 皇马 before 巴萨, the home odds 0.92 before the away odds 0.96.
        assertTrue(texts, Screens.before(Screens.onScreen(page.getView(), "皇马"), Screens.onScreen(page.getView(), "巴萨"))
                && Screens.before(Screens.onScreen(page.getView(), "0.92"), Screens.onScreen(page.getView(), "0.96")));

        // A tap on a live-odds (即时指数) row opens the morning-odds comparison of that match.
        Screens.touch(page.getView(), "皇马");
        // The tap on a live row starts a comparison activity instead of changing anything inside
        // the tab.
        Intent contrast = HomeScreens.nextStarted();
        assertEquals(MorningContrastActivity.class.getName(), contrast.getComponent().getClassName());
        // The match travels as a serialized DataActuayInfoModel. Its vS reads home, " VS ", away,
        // here "皇马 VS 巴萨".
        DataActuayInfoModel match = (DataActuayInfoModel) contrast.getSerializableExtra(MorningContrastActivity.EXTRA_INFO_MODEL);
        assertEquals("4401", match.getMatchrid());
        assertEquals("皇马 VS 巴萨", match.getvS());

        // The handicap-change page (变盘指数) lists matches before (拜仁) and, further down, during (曼城) play; the pager slides to it as it is drawn.
        Screens.touch(page.getView(), "变盘指数");
        // Waiting until 大指数 is on screen, not merely present, holds the checks below until the
        // slide has ended.
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "大指数") != null);
        // 大指数 and 筛选 stand at the end of the 亚盘/大小球 strip
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "大小球"), Screens.onScreen(page.getView(), "大指数"), Screens.onScreen(page.getView(), "筛选")));
        // 拜仁 lies further down, so it is swiped into view before its layout is checked.
        Screens.swipeTo(page.getView(), "拜仁");
        // a match reads home VS away above its company's odds
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "拜仁"), Screens.onScreen(page.getView(), "VS"), Screens.onScreen(page.getView(), "多特"))
                && Screens.above(Screens.onScreen(page.getView(), "拜仁"), Screens.onScreen(page.getView(), "半球")));
        // A tap on a not-started match's team name opens the comparison of its handicap changes.
        Screens.touch(page.getView(), "拜仁");
        Intent changes = HomeScreens.nextStarted();
        assertEquals(ChangeHandicapCompareActivity.class.getName(), changes.getComponent().getClassName());
        // This match id is a plain string extra, "4402", unlike the serialized model that the live
        // row passes.
        assertEquals("4402", changes.getStringExtra("match_id"));
        // It shows the companies and, side by side, their odds (韦德's early 0.85 beside its current ones) under its title bar; 返回 closes it.
        Activity changeCompare = HomeScreens.start(changes);
        View changesShown = changeCompare.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(changesShown, "澳门") != null);
        assertTrue(Screens.texts(changesShown), Screens.above(Screens.onScreen(changesShown, "返回"), Screens.onScreen(changesShown, "韦德"))
                && Screens.onScreen(changesShown, "0.85") != null);
        Screens.touch(changesShown, "返回");
        // isFinishing is checked straight after the tap, so 返回 must finish the screen without any
        // wait.
        assertTrue(changeCompare.isFinishing());
        Screens.swipeTo(page.getView(), "曼城");
        // its in-play row reads across: 走地, the score, the home odds, the handicap, the away odds
        Screens.swipeTo(page.getView(), "一球");
        // All five views must share one line, in this order.
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "走地"), Screens.onScreen(page.getView(), "1 - 0"), Screens.onScreen(page.getView(), "0.88"),
                Screens.onScreen(page.getView(), "一球"), Screens.onScreen(page.getView(), "1.00")));

        // It leads on to the big odds screen.
        Screens.touch(page.getView(), "大指数");
        Intent next = HomeScreens.nextStarted();
        assertEquals(BigOddsActivity.class.getName(), next.getComponent().getClassName());
        // Requests are cleared first, so the wait below matches only what the big odds screen
        // sends.
        TestServer.SERVER.requests.clear();
        Activity big = HomeScreens.start(next);
        // Its list URL has a query of its own (Match/FindBigOdds?memberid): the filters must join it, not start a second one.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/Match/FindBigOdds?memberid&type=an&pageIndex=1"));
        assertTrue(Screens.texts(big.getWindow().getDecorView()).contains("大指数"));

        // A match's row lies whole on the screen; a touch on its VS opens the comparison of its companies' odds, under its title bar.
        Screens.waitFor(() -> Screens.onScreen(big.getWindow().getDecorView(), "VS") != null);
        View row = Screens.row(big.getWindow().getDecorView(), "VS");
        // whole requires the row to lie entirely within the screen, not cut off at an edge.
        assertTrue(Screens.whole(row));
        Screens.touch(big.getWindow().getDecorView(), "VS");
        Activity compare = HomeScreens.start(HomeScreens.nextStarted());
        View shown = compare.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "澳门") != null);
        assertTrue(Screens.texts(shown), Screens.onScreen(shown, "韦德") != null && Screens.onScreen(shown, "皇马VS巴萨") != null);
        Screens.touch(shown, "返回");
        assertTrue(compare.isFinishing());
    }

    /** The big odds screen lists a match whose company shows no pan changes yet. */
    @Test
    public void bigOddsListAMatchWithoutPanChanges() throws Exception {
        // The one row has a company and a casc but no pan-change fields, and the list must still
        // render it.
        TestServer.SERVER.answer("/Match/FindBigOdds", "{\"code\":0,\"Data\":{\"hasData\":true,\"isBuy\":true,\"hasNext\":false,\"data\":["
                + "{\"fleaguename\":\"西甲\",\"fteamhname\":\"皇马\",\"fteamaname\":\"巴萨\",\"fmatchrid\":\"4401\",\"fplaytype\":\"an\",\"company\":\"韦德\",\"casc\":\"半球\"}]}}");
        Activity big = HomeScreens.start(new Intent(RuntimeEnvironment.getApplication(), BigOddsActivity.class));
        Screens.waitFor(() -> Screens.onScreen(big.getWindow().getDecorView(), "韦德") != null);
        assertTrue(Screens.onScreen(big.getWindow().getDecorView(), "皇马") != null);
    }

    /** 即时, 完场, then 即时 again: the live page, dropped by the pager while 完场 showed, shows its odds again. */
    @Test
    public void liveOddsShowAgainAfterFinished() throws Exception {
        Fragment page = HomeScreens.openTab("指数");
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "皇马") != null);
        // Tapping 完场 moves the pager two pages away from 即时.
        Screens.touch(page.getView(), "完场");
        // 完场 shows, and the pager lets go of 即时's page (two pages away) once it has slid there
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "点击重新加载") != null && Screens.find(page.getView(), "皇马") == null);
        Screens.touch(page.getView(), "即时");
        // Coming back must show the odds again. The count below allows exactly two live requests,
        // one at the first open and one on this return.
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "皇马") != null);
        // asked for once as it opened and once as it came back
        assertEquals(2, TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/Odds/FindMatchOddsLive.mvc?")).count());
    }

    /** The live odds' filter (筛选) offers no 时间 there; 按联赛 asks for the odds again in that order; companies chosen under 指数's 大小球 bring 大小球's odds. */
    @Test
    public void oddsFilterSortsByLeague() throws Exception {
        Fragment page = HomeScreens.openTab("指数");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("皇马"));
        // 筛选 stands at the end of the 即时/赛程/完场 tabs
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "完场"), Screens.onScreen(page.getView(), "筛选")));
        Screens.touch(page.getView(), "筛选");
        // The filter opens as a popup window, so its content is taken from the latest popup the
        // application shows.
        View filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 时间 is found in the layout but must not be shown.
        assertFalse(Screens.find(filter, "时间").isShown());
        // its choices lie on white rows (按时间 beside 按联赛) over the dimmed rest, which reads 关闭
        View byLeague = Screens.find(filter, "按联赛");
        assertTrue(Screens.inLine(Screens.find(filter, "按时间"), byLeague) && Screens.opaque((View) byLeague.getParent())
                && Screens.above(Screens.find(filter, "盘口"), Screens.find(filter, "关闭")));
        Screens.touch(filter, "按联赛");
        // 按联赛 must send a new live-odds request carrying orderType=2.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.startsWith("/Odds/FindMatchOddsLive.mvc?") && r.uri.contains("orderType=2")));

        // Its 指数 picks companies under 大小球 (澳门 for 皇冠): the page asks once for those companies' 大小球 odds and shows their columns.
        TestServer.SERVER.answer("/odds/FindOddsCompanyList.mvc", "{\"code\":0,\"Data\":[{\"id\":400000,\"name\":\"皇冠\"},{\"id\":3,\"name\":\"澳门\"}]}");
        // The company list gives 皇冠 id 400000 and 澳门 id 3. The live-odds reply brings two 英超
        // matches with 澳门's figures.
        TestServer.SERVER.answer("/Odds/FindMatchOddsLive.mvc", "{\"code\":0,\"hasNext\":false,\"Data\":["
                + "{\"fleaguename\":\"英超\",\"fteamhname\":\"曼联\",\"fteamaname\":\"切尔西\",\"fmatchrid\":\"4411\",\"oddslist\":[{\"name\":\"澳门\",\"hp\":\"0.85\",\"cp\":\"2.5/3\",\"ap\":\"0.95\"}]},"
                + "{\"fleaguename\":\"英超\",\"fteamhname\":\"阿森纳\",\"fteamaname\":\"热刺\",\"fmatchrid\":\"4412\",\"oddslist\":[{\"name\":\"澳门\",\"hp\":\"0.90\",\"cp\":\"3\",\"ap\":\"0.90\"}]}]}");
        Screens.touch(page.getView(), "筛选");
        Screens.touch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "指数");
        // The picker is started for a result, so its intent is taken from the activity's shadow
        // and started by hand.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(page.getActivity()).getNextStartedActivityForResult();
        Activity companies = HomeScreens.start(pick.intent);
        View picker = companies.getWindow().getDecorView();
        // The picker covers its list with 加载中… while loading, and each wait lets that cover go
        // before the next tap.
        Screens.waitFor(() -> Screens.find(picker, "加载中…") == null);
        Screens.touch(picker, "大小球");
        // 大小球's list comes over the 加载中… cover, after 亚盘's
        Screens.waitFor(() -> Screens.find(picker, "加载中…") == null && Screens.onScreen(picker, "澳门") != null);
        Screens.touch(picker, "皇冠");
        Screens.touch(picker, "澳门");
        Screens.touch(picker, "确定");
        // Cleared before the result arrives, so the final check sees only the requests that the
        // result triggers.
        TestServer.SERVER.requests.clear();
        // Hands the picker's result code and intent back to the page's activity, as if the picker
        // had returned.
        Shadows.shadowOf(page.getActivity()).receiveResult(pick.intent, Shadows.shadowOf(companies).getResultCode(), Shadows.shadowOf(companies).getResultIntent());
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "阿森纳") != null);
        assertTrue(Screens.onScreen(page.getView(), "大球") != null && Screens.onScreen(page.getView(), "2.5/3") != null);
        // Stripping everything from &leagueId on keeps each odds request's type and company ids:
        // "…?type=ou&cid=3&leagueId=…" becomes "…?type=ou&cid=3". Exactly one such request, with
        // type ou and only cid 3, is expected.
        assertEquals("[/Odds/FindMatchOddsLive.mvc?type=ou&cid=3]", TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/Odds/")).map(r -> r.uri.replaceAll("&leagueId.*", "")).collect(Collectors.toList()).toString());
    }

    /** The home module grid's 指数 opens the odds screen (OddsActivity), which shows the same live odds. */
    @Test
    public void oddsModuleOpensTheOddsScreen() throws Exception {
        // The module grid's 指数 is found by its text on the 推荐 tab.
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("指数"));
        Screens.touch(page.getView(), "指数");
        Intent next = HomeScreens.nextStarted();
        assertEquals(OddsActivity.class.getName(), next.getComponent().getClassName());
        Activity odds = HomeScreens.start(next);
        Screens.waitFor(() -> Screens.texts(odds.getWindow().getDecorView()).contains("皇马"));
        assertTrue(Screens.texts(odds.getWindow().getDecorView()).contains("巴萨"));

        // The inner strip names the odds type that it asks for (欧盘: ep), the top strip the list that its page loads (赛程: the scheduled one).
        Screens.touch(odds.getWindow().getDecorView(), "欧盘");
        // 欧盘 must bring a live-odds request with type=ep.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.startsWith("/Odds/FindMatchOddsLive.mvc?") && r.uri.contains("type=ep")));
        Screens.touch(odds.getWindow().getDecorView(), "赛程");
        // 赛程 switches the endpoint itself, to FindMatchOddsSchedule.mvc.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.startsWith("/Odds/FindMatchOddsSchedule.mvc?")));
    }
}
