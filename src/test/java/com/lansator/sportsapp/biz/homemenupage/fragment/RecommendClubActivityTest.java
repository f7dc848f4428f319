/*
 * Robolectric tests walk the club ranking and one club's report against canned TestServer answers.
 * The list answer is set first, then RecommendClubActivity is built and waited on until the club's
 * name is drawn. Tapping a club starts ClubUserinfoActivity with the club's FID, and the test
 * feeds that intent into a second built activity, which fetches its detail answer. Layout checks
 * compare views' positions with Screens helpers rather than reading fields.
 */
package com.lansator.sportsapp.biz.homemenupage.fragment;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club ranking (盈彩俱乐部, from Mine) lists last week's clubs; a club opens its report with its tactics and products. */
@RunWith(RobolectricTestRunner.class)
public class RecommendClubActivityTest {

    /**
     * url() is called once before any test and its value discarded, so only the call's side
     * effects matter.
     */
    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    @Test
    public void clubListOpensTheClubsReport() throws Exception {
        // One club answers the list: FNAME 红星 shows as 用户名：红星, FSCORE 120 as 一周盈利分： 120 and FRATE
        // 65 as 一周命中率： 65%.
        TestServer.SERVER.answer("/Product/GetUserFinancingTop", "[{\"FID\":9,\"FNAME\":\"红星\",\"FSCORE\":120,\"FRATE\":65,\"FPRODUCTNAMES\":\"周末精选,欧冠专场,英超早盘\"}]");
        // The detail answer feeds the report: one product, the tactics figures, one tactics row,
        // an empty todayList and one recent purchase.
        TestServer.SERVER.answer("/Product/GetUserFinancingTopDetail", "{\"Data\":{\"raidersProductList\":[{\"productName\":\"欧冠专场\",\"productDesc\":\"每日两场\",\"gradeName\":\"绝杀\",\"buyCount\":\"4\",\"winDesc\":\"75%\"}],"
                + "\"raidersTactics\":{\"grade\":\"2\",\"total\":\"12\",\"score\":\"30\",\"saving\":\"40\",\"consume\":\"60\"},"
                + "\"raidersTacticsDetailList\":[{\"productName\":\"周末精选\",\"count\":\"3\",\"pay\":\"10\",\"upgradePay\":\"8\",\"saving\":\"2\"}],\"todayList\":[],\"recentList\":[{\"buyDate\":\"05-01\",\"buyTime\":\"20:30\",\"productName\":\"德甲精选\"}]}}");
        final RecommendClubActivity clubs = Robolectric.buildActivity(RecommendClubActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecommendClubActivity.class)).setup().visible().get();
        // The name is drawn only after the list answer arrives, so this is the sign the list is
        // loaded.
        Screens.waitFor(() -> Screens.texts(clubs.getWindow().getDecorView()).contains("用户名：红星"));
        String shown = Screens.texts(clubs.getWindow().getDecorView());
        assertTrue(shown, shown.contains("一周盈利分： 120") && shown.contains("一周命中率： 65%") && shown.contains("欧冠专场"));

        assertTrue(Screens.above(Screens.onScreen(clubs.getWindow().getDecorView(), "盈彩俱乐部"), Screens.onScreen(clubs.getWindow().getDecorView(), "用户名：红星")));
        // the help icon's rule lies on an opaque box of its own, as wide as its text, not the screen
        Screens.tap(clubs.findViewById(R.id.spot_icon_help));
        // The rule opens in a PopupWindow, read here as the application's latest popup.
        View rules = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View rule = Screens.find(rules, "赛事达人取自上一周的赛事数据，逢周一更新");
        assertTrue(Screens.opaque(rules) && Screens.bounds(rules).contains(Screens.bounds(rule))
                && rules.getWidth() < clubs.getWindow().getDecorView().getWidth());
        // Dismissed so the next touch reaches the list rather than the popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        Screens.touch(clubs.getWindow().getDecorView(), "用户名：红星");
        Screens.waitFor(() -> shadowOf(clubs).peekNextStartedActivity() != null); // a list takes the tap once its pressed state has shown
        Intent next = shadowOf(clubs).getNextStartedActivity();
        assertEquals(ClubUserinfoActivity.class.getName(), next.getComponent().getClassName());
        // The club's FID 9 travels as the string extra "9".
        assertEquals("9", next.getStringExtra(ClubUserinfoActivity.EXTRA_ID));

        final ClubUserinfoActivity club = Robolectric.buildActivity(ClubUserinfoActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(club.getWindow().getDecorView()).contains("赛事产品"));
        assertTrue(Screens.texts(club.getWindow().getDecorView()).contains("红星的实战报告"));
        View report = club.findViewById(R.id.recyc_raiders);
        // the header is its title alone; a product reads name and badge, its description, its purchases with their 胜率
        View title = Screens.find(report, "赛事产品");
        // The header row may extend below its title by less than one title height, so the header
        // holds the title alone.
        assertTrue(Screens.bounds(Screens.row(report, "赛事产品")).bottom - Screens.bounds(title).bottom < title.getHeight());
        View name = Screens.swipeTo(report, "欧冠专场");
        assertTrue(Screens.inLine(name, Screens.find(report, "绝杀")) && Screens.above(name, Screens.find(report, "每日两场")));
        // buyCount 4 appears inside the purchase sentence and winDesc 75% follows it on the same
        // line.
        assertTrue(Screens.inLine(Screens.find(report, "最近一周一共购买4场推介， 胜率"), Screens.find(report, "75%")));
        View grade = Screens.swipeTo(report, "会员级");
        assertTrue(Screens.inLine(Screens.onScreen(report, "当前等级 "), grade) && Screens.above(grade, Screens.find(report, "12 场总消耗")));
        // a tactics row: its product above its figures, each after its label
        View detail = Screens.swipeTo(report, "周末精选");
        View pay = Screens.find(report, "10v");
        // Row figures from the answer: count 3, pay 10 shown as 10v, upgradePay 8 as VIP级 8v and
        // saving 2 as 2v, all on one line.
        assertTrue(Screens.above(detail, pay) && Screens.inLine(Screens.find(report, "3"), pay, Screens.find(report, "VIP级 8v"), Screens.find(report, "2v")));
        // The detail request carries the club id 9 with type=1.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Product/GetUserFinancingTopDetail?id=9&type=1"));
        // nothing bought today: 今日出击 says so; under 最近购买过 the bought product follows its date
        Screens.touch(club.getWindow().getDecorView(), "今日出击");
        // todayList is empty in the answer, so the 今日出击 tab must show its empty message.
        Screens.drawnUntil(club.getWindow().getDecorView(), () -> Screens.onScreen(club.getWindow().getDecorView(), "今天没有购买记录") != null);
        View bought = Screens.onScreen(club.getWindow().getDecorView(), "德甲精选");
        assertTrue(Screens.above(Screens.onScreen(club.getWindow().getDecorView(), "最近购买过 :"), bought) && Screens.inLine(Screens.onScreen(club.getWindow().getDecorView(), "05-01"), bought));
    }

    @Test
    public void aClubWithOneProductIsListed() throws Exception {
        // FPRODUCTNAMES holds a single name with no comma, and the list must still show it.
        TestServer.SERVER.answer("/Product/GetUserFinancingTop", "[{\"FID\":7,\"FNAME\":\"蓝海\",\"FSCORE\":80,\"FRATE\":50,\"FPRODUCTNAMES\":\"周末精选\"}]");
        final RecommendClubActivity clubs = Robolectric.buildActivity(RecommendClubActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecommendClubActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(clubs.getWindow().getDecorView()).contains("用户名：蓝海"));
        assertTrue(Screens.texts(clubs.getWindow().getDecorView()).contains("周末精选"));
    }
}
