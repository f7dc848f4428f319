package com.lansator.bst.biz.product.free;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the free tips tab (免费推介, api/free/getListV2) lists the free and cheap tips; a free tip opens its detail in free mode. */
@RunWith(RobolectricTestRunner.class)
public class ProductFreeIndexFragmentTest {

    @Test
    public void theFreeTabListsTheTipsAndOpensAFreeOneInFreeMode() throws Exception {
        final Fragment page = ProductScreens.tab("免费推介");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("周末免费推介"));
        assertTrue(Screens.texts(page.getView()).contains("周六 21:00"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/free/getListV2?type=0"));

        Screens.touch(page.getView(), "周末免费推介");
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra(AnalysisDetailActivity.EXTRA_ID));
        assertEquals(1, next.getIntExtra(AnalysisDetailActivity.EXTRA_FREE, 0));

        // the cheap tips follow the free ones
        Screens.swipeTo(page.getView(), "一元特价推介");
    }
}
