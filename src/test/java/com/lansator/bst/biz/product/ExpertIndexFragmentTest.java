/*
 * Opens the 名家 bottom tab through ProductScreens.tab and walks its nested pagers, finding each
 * inner page among the child fragments of the page above it. Checks wait with Screens.waitFor or
 * Screens.drawnUntil until the server's data is drawn and the rows are fully on screen. Touches go
 * through the shown views, and their effects are read from the application's next started intent,
 * the requests TestServer recorded, or the latest popup window. The second test replaces the
 * getExcellentIndex answer to cover a week without a win-rate list.
 */
package com.lansator.bst.biz.product;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.expert.detail.ExpertInfoActivity;
import com.lansator.bst.biz.product.index.ExpertAnalysisFragment;
import com.lansator.bst.biz.product.index.ExpertFootballRankFragment;
import com.lansator.bst.biz.product.index.ExpertIndexRankFragment;
import com.lansator.bst.biz.product.rank.list.ExpertRankAllListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The experts tab (名家) shows the tabs the server sends (api/expert/getExpertIndexTab) and opens the default one; 全部 follows an expert; 足球榜 shows its list; 专家推荐 opens its experts. */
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

        // a tap on an expert of the ranking opens that expert, once the pagers have slid to the ranking as they are drawn (past 足球榜, which may list him too) and his whole row shows
        final Fragment ranking = child(page, ExpertIndexRankFragment.class);
        Screens.drawnUntil(page.getView(), () -> rowShown(ranking, "老张说球"));
        Screens.touch(ranking.getView(), "老张说球");
        // The expert screen is started from the application context, so the intent is read from
        // the application's shadow; EXTRA_ID 9 is the id the ranking gave 老张说球.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra(ExpertInfoActivity.EXTRA_ID));

        // 全部 (api/expert/getExpertList): the follow control shows a picture per state; a touch on it follows the expert
        Screens.touch(ranking.getView(), "全部");
        // 全部 is a child of the ranking fragment, one level deeper than the ranking sits under the
        // tab page.
        final Fragment all = child(ranking, ExpertRankAllListFragment.class);
        Screens.drawnUntil(page.getView(), () -> rowShown(all, "王哥论球"));
        View follow = Screens.row(all.getView(), "王哥论球").findViewById(R.id.attention_tv);
        assertTrue(Screens.whole(follow));
        // Rows in different follow states must show different background colours, as read by color
        // below.
        assertNotEquals(color(follow), color(Screens.row(all.getView(), "小李看球").findViewById(R.id.attention_tv)));
        // Following needs a signed-in user, built here from JSON that holds only MemberId 7.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        Screens.tap(follow);
        // The request is matched only by its start and end, so the form must end with type 1 and
        // expertId 12, the id of 王哥论球.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.toString().startsWith("POST /Expert/SetAttention ") && r.toString().endsWith("&type=1&expertId=12")));

        // the server's rank id 1 is the football rank: its own list of kind 1
        Screens.touch(page.getView(), "足球榜");
        final Fragment football = child(page, ExpertFootballRankFragment.class);
        Screens.drawnUntil(page.getView(), () -> Screens.whole(football.getView())
                && Screens.texts(football.getView()).contains("老张说球"));
        // Kind 1 shows the football list asked for its own rank, unlike kind 3 of the default tab.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/expert/getExpertRank?kind=1&type=1"));
        // 临场 stands at the end of the list's bar; touched, it opens a boxed menu of 临场 over 竞彩, and 竞彩 shows its ranking
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(football.getView(), "周胜率榜") != null);
        View type = Screens.onScreen(football.getView(), "临场");
        // 临场 must sit above the list's 周胜率榜 heading and in the right half of the football page.
        assertTrue(Screens.above(type, Screens.onScreen(football.getView(), "周胜率榜")) && Screens.bounds(type).centerX() > Screens.bounds(football.getView()).centerX());
        Screens.touch(football.getView(), "临场");
        // The menu is the latest PopupWindow the application showed; a non-null background is what
        // makes it boxed.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(menu.getBackground() != null && Screens.above(Screens.onScreen(menu, "临场"), Screens.onScreen(menu, "竞彩")));
        Screens.touch(menu, "竞彩");
        // Choosing 竞彩 asks for kind 2 and type 2, and the bar's label turns to 竞彩.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /api/expert/getExpertRank?kind=2&type=2") && Screens.onScreen(football.getView(), "竞彩") != null);

        // 专家推荐 (api/product/getExcellentIndex) lists its week's experts; a touch on one opens him
        Screens.touch(page.getView(), "专家推荐");
        final Fragment analysis = child(page, ExpertAnalysisFragment.class);
        Screens.drawnUntil(page.getView(), () -> Screens.whole(analysis.getView())
                && Screens.onScreen(analysis.getView(), "赵指导") != null);
        Screens.touch(analysis.getView(), "赵指导");
        // Touching 赵指导 opens his page with EXTRA_ID 21.
        assertEquals("21", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(ExpertInfoActivity.EXTRA_ID));
    }

    @Test
    public void aWeekWithoutAWinRateRankShowsItsPopularityRank() throws Exception {
        // 专家推荐 in a week whose win-rate list is empty: its one page is the popularity rank with its expert
        TestServer.SERVER.answer("/api/product/getExcellentIndex", "{\"code\":0,\"data\":{\"winTop\":[],\"buyTop\":[{\"expert_id\":\"22\",\"expert_name\":\"孙说球\",\"buy_week\":\"1200\"}],"
                + "\"tabs\":[{\"name\":\"最新推荐\",\"type\":\"0\",\"kind\":\"0\",\"sports\":\"1\"}]}}");
        final Fragment page = ProductScreens.tab("名家");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("专家推荐"));
        Screens.touch(page.getView(), "专家推荐");
        final Fragment analysis = child(page, ExpertAnalysisFragment.class);
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(analysis.getView(), "孙说球") != null);
        String shown = Screens.texts(analysis.getView());
        // Only the popularity heading shows; the empty winTop list gets no 周胜率榜 page.
        assertTrue(shown, shown.contains("周人气榜") && !shown.contains("周胜率榜"));
    }

    /**
     * True only when the name is on screen in the fragment and the row holding it is entirely
     * visible; a null from onScreen counts as not shown.
     */
    private static boolean rowShown(Fragment f, String name) {
        View shown = Screens.onScreen(f.getView(), name);
        return shown != null && Screens.whole(Screens.row(shown, name));
    }

    /**
     * Reads the colour of the background's current state drawable, returning the default of its
     * colour list; it throws ClassCastException unless that drawable is a GradientDrawable.
     */
    private static int color(View v) {
        return ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Returns the first child fragment of page that is an instance of kind, in the order the child
     * manager lists them; the test fails with the class's simple name when there is none.
     */
    private static Fragment child(Fragment page, Class<?> kind) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + kind.getSimpleName());
    }
}
