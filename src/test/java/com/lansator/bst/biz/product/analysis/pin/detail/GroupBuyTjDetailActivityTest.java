package com.lansator.bst.biz.product.analysis.pin.detail;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: a tip's group buy (api/Product/getTjDetail and api/Partner/getTjDetailMergeList); a bought tip goes to its detail instead. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTjDetailActivityTest {

    @Test
    public void unboughtTipShowsItsPriceAndTheOpenGroups() throws Exception {
        final GroupBuyTjDetailActivity a = ProductScreens.start(GroupBuyTjDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("¥19"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曼联让球推荐") && shown.contains("38") && shown.contains("两人拼单，每人立省19"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/Partner/getTjDetailMergeList?webId=501"));
    }

    @Test
    public void aBoughtTipOpensItsDetailInstead() throws Exception {
        TestServer.SERVER.answer("/api/Product/getTjDetail", "{\"code\":0,\"data\":{\"title\":\"曼联让球推荐\",\"buyInfo\":{\"isBuy\":\"1\"}}}");
        final GroupBuyTjDetailActivity a = ProductScreens.start(GroupBuyTjDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        Screens.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(AnalysisDetailActivity.EXTRA_ID));
    }
}
