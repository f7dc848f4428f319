package com.lansator.bst.biz.match;

import android.view.View;
import android.widget.LinearLayout;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8, match detail: the router (3100) opens a match with its header (teams, league, likes) and its tab rows. */
@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest {

    @Test
    public void routerOpensTheMatchWithItsHeaderAndTabs() throws Exception {
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"9\"}"));
        Screens.waitFor(() -> Screens.texts(match.getWindow().getDecorView()).contains("情报"));
        String shown = Screens.texts(match.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曼联 VS 切尔西") && shown.contains("英超") && shown.contains("赛况") && shown.contains("30"));
        // The header reads home, its score, the league, the away score, away; the like bar splits the row (in colour) by the like counts.
        View head = match.findViewById(R.id.match_info_layout);
        assertTrue(Screens.inLine(Screens.find(head, "曼联"), Screens.find(head, "2"), Screens.find(head, "英超"), Screens.find(head, "1"), Screens.find(head, "切尔西")) && match.findViewById(R.id.host_like_weight_view).getBackground() != null);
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
        Screens.waitFor(() -> Screens.onScreen(shown, "射门") != null);
        View stat = Screens.row(shown, "射门"), home = Screens.row(shown, "拉什福德"), away = Screens.row(shown, "帕尔默");
        assertTrue(Screens.inLine(Screens.find(stat, "4"), Screens.find(stat, "射门"), Screens.find(stat, "7")));
        assertTrue(Screens.inLine(Screens.find(home, "拉什福德"), Screens.find(home, "进球"), home.findViewById(R.id.event_iv), Screens.find(home, "23'")));
        assertTrue(Screens.inLine(Screens.find(away, "56'"), away.findViewById(R.id.event_iv), Screens.find(away, "黄牌"), Screens.find(away, "帕尔默")));
        Screens.touch(shown, "阵容");
        Screens.swipeTo(match.findViewById(R.id.container_layout), "恩佐");
        View pair = Screens.row(shown, "B费");
        assertTrue(Screens.inLine(Screens.find(pair, "B费"), Screens.find(pair, "恩佐")) && Screens.above(Screens.find(pair, "B费"), Screens.find(pair, "中场")));
        Screens.touch(shown, "即时指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "平/半") != null);
        View odds = Screens.row(shown, "平/半");
        assertTrue(Screens.inLine(Screens.find(odds, "23'"), Screens.find(odds, "1-0"), Screens.find(odds, "0.90"), Screens.find(odds, "平/半"), Screens.find(odds, "1.03")));
        assertTrue(Screens.above(Screens.find(shown, "初盘"), Screens.find(odds, "0.90")));

        Screens.touch(shown, "指数");
        Screens.waitFor(() -> Screens.onScreen(shown, "皇冠") != null);
        View company = Screens.row(shown, "澳门");
        assertTrue(Screens.inLine(Screens.find(company, "澳门"), Screens.find(company, "0.90"), Screens.find(company, "0.98")));
        assertTrue(Screens.above(Screens.find(shown, "主/大"), Screens.find(company, "0.90")) && Screens.above(Screens.find(company, "0.90"), Screens.find(company, "0.92")));

        Screens.touch(shown, "分析");
        Screens.waitFor(() -> Screens.onScreen(shown, "60%") != null);
        View team = Screens.row(match.findViewById(R.id.rank_rv), "曼联"), logo = team.findViewById(R.id.logo_iv), total = Screens.row(shown, "60%");
        assertTrue(Screens.inLine(logo, Screens.find(team, "曼联")) && Screens.bounds(logo).width() < shown.getWidth() / 8);
        assertTrue(Screens.above(Screens.find(team, "积分"), Screens.find(total, "20")) && Screens.inLine(Screens.find(total, "总"), Screens.find(total, "20"), Screens.find(total, "60%")));
        Screens.swipeTo(match.findViewById(R.id.container_layout), "1 : 1");
        View his = match.findViewById(R.id.his_rv);
        assertTrue(Screens.above(Screens.find(his, "比分"), Screens.find(his, "1 : 1")));

        Screens.touch(shown, "情报");
        Screens.waitFor(() -> Screens.onScreen(shown, "前瞻") != null);
        View news = Screens.row(shown, "前瞻"), title = Screens.find(news, "切尔西客场近况一览");
        assertTrue(Screens.inLine(news.findViewById(R.id.img_iv), title) && Screens.above(title, Screens.find(news, "前瞻")));
    }

    /** The chat room tab shows its page in the room left under the header, with the chat input at the bottom on screen. */
    @Test
    public void chatTabShowsItsInputOnScreen() throws Exception {
        TestServer.SERVER.answer("/api/index/getMatchTabs", "{\"code\":0,\"msg\":\"\",\"data\":{\"tab1\":[{\"id\":\"1\",\"name\":\"聊天室\"}],\"tab2\":[]}}");
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"1\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "聊天室") != null);
        Screens.touch(shown, "聊天室");
        Screens.waitFor(() -> Screens.onScreen(shown, "表情") != null);
    }
}
