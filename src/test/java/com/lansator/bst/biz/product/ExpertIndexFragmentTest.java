package com.lansator.bst.biz.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.expert.detail.ExpertInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the experts tab (名家) shows the tabs the server sends (api/expert/getExpertIndexTab) and opens the default one. */
@RunWith(RobolectricTestRunner.class)
public class ExpertIndexFragmentTest {

    @Test
    public void theExpertsTabShowsTheServersTabsAndTheDefaultOnesRanking() throws Exception {
        final Fragment page = ProductScreens.tab("名家");
        // the tab marked default (id 3) is the ranking: its experts come from api/expert/getExpertRank
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("老张说球"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("专家推荐") && shown.contains("红人榜") && shown.contains("英超专家"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/expert/getExpertRank?kind=3&type=1"));

        // a tap on an expert of the ranking opens that expert, once the pager has slid to the ranking as it is drawn
        View expert = Screens.find(page.getView(), "老张说球");
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Rect place = new Rect();
        Screens.waitFor(() -> {
            page.getView().getRootView().draw(canvas);
            return expert.getGlobalVisibleRect(place) && place.width() == expert.getWidth();
        });
        Screens.touch(page.getView(), "老张说球");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExpertInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra(ExpertInfoActivity.EXTRA_ID));
    }
}
