/*
 * Opens the prize activity, finds its gift fragment among the attached support fragments, and
 * first expects the load to fail into the error view. It then installs a working answer for the
 * reward path and expects a touch on the retry text to fill the list with the gift.
 */
package com.lansator.bst.biz.product.golden.prize;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.golden.prize.gift.GoldenTopGiftFragment;
import com.lansator.bstapplib.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The golden ball prizes (opened from the golden channel's prize row) list the gifts of api/group/getMyReward; after a failed answer, a tap on the error view asks again. */
@RunWith(RobolectricTestRunner.class)
public class GoldenTopPrizeActivityTest {
    @BeforeClass
    public static void server() {
        // Touches the shared server once before this class's tests run; the returned value is not
        // kept.
        TestServer.SERVER.url();
    }

    @Test
    public void giftsLoadAgainFromTheErrorView() throws Exception {
        GoldenTopPrizeActivity a = Robolectric.buildActivity(GoldenTopPrizeActivity.class, new Intent()).setup().visible().get();
        View gifts = null;
        // gifts stays null when no GoldenTopGiftFragment is attached, and the next line then
        // throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof GoldenTopGiftFragment) gifts = f.getView();
        View page = gifts, error = gifts.findViewById(R.id.default_load_error_text);
        // The test relies on the first reward request failing, since the working answer is
        // installed only after this wait.
        Screens.waitFor(error::isShown);

        // The answer is set after the error view shows, so only the retry request receives it.
        TestServer.SERVER.answer("/api/group/getMyReward", "{\"code\":0,\"data\":{\"gift\":[{\"title\":\"球衣大礼包\",\"valid\":\"2026-12-31\"}]}}");
        Screens.touch(page, "加载失败，点击重试");
        Screens.waitFor(() -> Screens.texts(page).contains("球衣大礼包"));
        // the gift's name over the date it is valid until, after its label
        assertTrue(Screens.above(Screens.onScreen(page, "球衣大礼包"), Screens.onScreen(page, "2026-12-31")) && Screens.inLine(Screens.onScreen(page, "有效期至"), Screens.onScreen(page, "2026-12-31")));
    }
}
