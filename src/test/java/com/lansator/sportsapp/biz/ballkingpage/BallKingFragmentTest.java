package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Router key 8000 opens home on tab 6 (达人预测), the ball-king page with the home the server sends. */
@RunWith(RobolectricTestRunner.class)
public class BallKingFragmentTest {

    private static HomeActivity open() throws Exception {
        Router.getInstance().open("/group/8000");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return HomeActivityTest.openHome(next);
    }

    @Test
    public void routerOpensTheBallKingTabWithTheServersHome() throws Exception {
        final HomeActivity home = open();
        // The count comes in brackets, which the page turns into red text.
        Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("昨天盈利人数: 128"));
        assertTrue(Screens.texts(home.getWindow().getDecorView()).contains("赛事竞猜"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /niu/GetNiuIindexV85"));
        // The count's line opens the ranking.
        Screens.touch(home.getWindow().getDecorView(), "昨天盈利人数: 128");
        Intent rank = shadowOf(home).getNextStartedActivity();
        assertEquals(BallRankActivity.class.getName(), rank.getComponent().getClassName());
        // 周榜: a row reads rank, name and its count of new tips, then its record; the last row shows whole above the user's own line
        BallRankActivity ranks = Robolectric.buildActivity(BallRankActivity.class, rank).setup().visible().get();
        View root = ranks.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "孙球王") != null);
        View row = Screens.row(root, "孙球王");
        assertTrue(Screens.inLine(Screens.find(row, "孙球王"), Screens.find(row, "新推荐"), Screens.find(row, "5")) && Screens.above(Screens.find(row, "孙球王"), Screens.find(row, "近10中7")));
        assertTrue(Screens.before(Screens.find(Screens.row(root, "李球王"), "4"), Screens.find(root, "李球王")));
        Screens.swipeTo(root, "净胜1");
        assertTrue(Screens.whole(Screens.row(root, "卫球王")) && Screens.above(Screens.row(root, "卫球王"), Screens.find(root, "我的名字")));
    }

    /** The match guess page under the tabs shows the server's match card whole; a touch on its odds opens the stake chooser. */
    @Test
    public void touchOnTheOddsOfAMatchOpensTheStakeChooser() throws Exception {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\",\"BetScore\":50}", User.class));
        HomeActivity home = open();
        View root = home.getWindow().getDecorView();
        // the header reads 我的 and the user's points, then 兑换积分, on one line above the winners' count
        Screens.waitFor(() -> Screens.texts(root).contains("昨天盈利人数: 128"));
        assertTrue(Screens.inLine(Screens.onScreen(root, "我的"), Screens.onScreen(root, "50"), Screens.onScreen(root, "兑换积分")) && Screens.above(Screens.onScreen(root, "我的"), Screens.find(root, "昨天盈利人数: 128")));
        Screens.swipeTo(root, "主0.86");
        // the card reads from its title (league, home VS away) down to the 让球 row and then the 大小球 row
        View card = Screens.row(root, "主0.86");
        assertTrue(Screens.above(Screens.find(card, "西甲 皇马 VS 巴萨"), Screens.find(card, "主0.86")) && Screens.above(Screens.find(card, "主0.86"), Screens.find(card, "大0.92")));
        Screens.touch(root, "主0.86");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("选择下注积分"));
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("主0.86"));
    }

    /** The menu grid shows the server's cells, each opening its link; gifts and ranks stand three to a row, the first rank with its badge; 兑换积分 opens an opaque box. */
    @Test
    public void menuGiftsRanksAndTheExchangeDialogShow() throws Exception {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\",\"Overage\":\"20\"}", User.class));
        String img = TestServer.SERVER.url() + "img/web_action.png";
        String pics = "[{\"img\":\"" + img + "\"},{\"img\":\"" + img + "\"},{\"img\":\"" + img + "\"}]";
        TestServer.SERVER.answer("/niu/GetNiuIindexV85", "{\"code\":0,\"data\":{\"rankInfo\":\"128\",\"giftInfo\":\"9\",\"newslist\":[],"
                + "\"menu\":[{\"id\":\"1\",\"name\":\"排行榜\",\"icon\":\"" + img + "\"},{\"id\":\"9\",\"name\":\"活动\",\"url\":\"http://h5.example/act\"}],"
                + "\"gift\":{\"title\":\"礼品\",\"list\":" + pics + "},\"rank\":" + pics.replace("img", "FHEAD") + "}}");
        HomeActivity home = open();
        View root = home.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "活动") != null);
        View menu = Screens.row(root, "排行榜");
        assertTrue(Screens.above(menu.findViewById(R.id.icon_iv), Screens.find(menu, "排行榜")) && Screens.inLine(menu, Screens.row(root, "活动")));
        Screens.touch(root, "排行榜");
        assertEquals(BallRankActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Screens.touch(root, "活动");
        assertEquals("http://h5.example/act", shadowOf(home).getNextStartedActivity().getStringExtra(CommonWebActivity.URL_KEY));
        for (int list : new int[]{R.id.gift_rv, R.id.rank_rv}) {
            ViewGroup cells = root.findViewById(list);
            assertTrue(cells.getChildCount() == 3 && cells.getChildAt(0).getHeight() > 0 && Screens.inLine(cells.getChildAt(0), cells.getChildAt(1), cells.getChildAt(2)));
        }
        // the first rank shows its 20dp badge (a picture) in its top right corner, the others none
        ViewGroup ranks = root.findViewById(R.id.rank_rv);
        ImageView badge = ranks.getChildAt(0).findViewById(R.id.win_iv);
        Rect cell = Screens.bounds(ranks.getChildAt(0)), at = Screens.bounds(badge);
        assertTrue(badge.getDrawable() != null && Screens.whole(badge) && badge.getWidth() == Math.round(20 * home.getResources().getDisplayMetrics().density) && cell.contains(at) && cell.right - at.right < at.width() && at.top - cell.top < at.height()
                && !ranks.getChildAt(1).findViewById(R.id.win_iv).isShown() && !ranks.getChildAt(2).findViewById(R.id.win_iv).isShown());
        Screens.touch(root, "兑换积分");
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View cancel = Screens.onScreen(box, "取消");
        assertTrue(Screens.above(box.findViewById(R.id.et_view), cancel) && Screens.inLine(cancel, Screens.onScreen(box, "确认购买")));
        assertTrue(Screens.opaque((View) cancel.getParent().getParent()));
    }

    /** A menu cell whose colour the server sends as no colour reads in the default colour. */
    @Test
    public void menuCellWithAColourThatIsNoneReadsInTheDefault() throws Exception {
        TestServer.SERVER.answer("/niu/GetNiuIindexV85", "{\"code\":0,\"data\":{\"rankInfo\":\"128\",\"newslist\":[],"
                + "\"menu\":[{\"id\":\"1\",\"name\":\"排行榜\",\"color\":\"金色\"}]}}");
        HomeActivity home = open();
        View root = home.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "排行榜") != null);
        assertEquals(0xFF333333, ((TextView) Screens.onScreen(root, "排行榜")).getCurrentTextColor());
    }

    /** The menu's exchange cell (id 4, no link of its own) opens the login page over https, with the exchange page inside. */
    @Test
    public void theExchangeCellOpensItsPageOverHttps() throws Exception {
        TestServer.SERVER.answer("/niu/GetNiuIindexV85", "{\"code\":0,\"data\":{\"rankInfo\":\"128\",\"newslist\":[],\"rank\":[],\"menu\":[{\"id\":\"4\",\"name\":\"积分商城\"}]}}");
        HomeActivity home = open();
        Screens.waitFor(() -> Screens.onScreen(home.getWindow().getDecorView(), "积分商城") != null);
        Screens.touch(home.getWindow().getDecorView(), "积分商城");
        String url = shadowOf(home).getNextStartedActivity().getStringExtra(CommonWebActivity.URL_KEY);
        assertTrue(url, url.startsWith("https://portal.example/app/login.aspx?url=https%3A%2F%2Fportal.example%2Fv.html"));
    }
}
