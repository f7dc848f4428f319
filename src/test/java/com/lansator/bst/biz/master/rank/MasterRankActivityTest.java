package com.lansator.bst.biz.master.rank;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 24, master predictions: the ranking the router opens (8100). */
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
        assertTrue(TestServer.SERVER.requests.toString().contains("getMasterRank?type=1&kind=1"));
    }

    /** The ranking kind follows the tab and button: win rate on 临场, profit rate on 竞彩, popularity on either. */
    @Test
    public void tabAndButtonPickTheRankingKind() throws Exception {
        final MasterRankActivity rank = Entries.route("/group/8100");
        Screens.touch(rank.getWindow().getDecorView(), "竞彩");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getMasterRank?type=2&kind=3"));
        assertTrue(Screens.texts(rank.getWindow().getDecorView()).contains("周盈利率榜"));
        Screens.touch(rank.getWindow().getDecorView(), "人气排行");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getMasterRank?type=2&kind=2"));
        assertTrue(Screens.texts(rank.getWindow().getDecorView()).contains("周人气"));
    }
}
