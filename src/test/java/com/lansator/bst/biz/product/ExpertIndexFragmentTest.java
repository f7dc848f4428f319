package com.lansator.bst.biz.product;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.expert.detail.ExpertInfoActivity;
import com.lansator.bst.biz.product.index.ExpertFootballRankFragment;
import com.lansator.bst.biz.product.index.ExpertIndexRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the experts tab (名家) shows the tabs the server sends (api/expert/getExpertIndexTab) and opens the default one; 足球榜 shows its list. */
@RunWith(RobolectricTestRunner.class)
public class ExpertIndexFragmentTest {

    @Test
    public void theExpertsTabShowsTheServersTabsAndTheDefaultOnesRanking() throws Exception {
        final Fragment page = ProductScreens.tab("名家");
        // the tab marked default (id 3) is the ranking: its experts come from api/expert/getExpertRank
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("老张说球")
                && TestServer.SERVER.requests.toString().contains("GET /api/expert/getExpertRank?kind=3&type=1"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("专家推荐") && shown.contains("红人榜") && shown.contains("英超专家"));

        // a tap on an expert of the ranking opens that expert, once the pager has slid to the ranking as it is drawn (past 足球榜, which may list him too)
        final Fragment ranking = child(page, ExpertIndexRankFragment.class);
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(ranking.getView(), "老张说球") != null);
        Screens.touch(ranking.getView(), "老张说球");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra(ExpertInfoActivity.EXTRA_ID));

        // the server's rank id 1 is the football rank: its own list of kind 1
        Screens.touch(page.getView(), "足球榜");
        final Fragment football = child(page, ExpertFootballRankFragment.class);
        Rect place = new Rect();
        Screens.drawnUntil(page.getView(), () -> football.getView().getGlobalVisibleRect(place) && place.width() == football.getView().getWidth()
                && Screens.texts(football.getView()).contains("老张说球"));
        assertTrue(Screens.texts(football.getView()).contains("临场"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/expert/getExpertRank?kind=1&type=1"));
    }

    private static Fragment child(Fragment page, Class<?> kind) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }
}
