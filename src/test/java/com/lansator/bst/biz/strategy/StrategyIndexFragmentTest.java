package com.lansator.bst.biz.strategy;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 21, strategy: the 攻略 tab shows a page for each tag the server lists. */
@RunWith(RobolectricTestRunner.class)
public class StrategyIndexFragmentTest {

    @Test
    public void strategyTabShowsTheServersKnownTags() throws Exception {
        final Fragment page = Entries.tap(Entries.openHome(), "攻略");
        assertTrue(page instanceof StrategyIndexFragment);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("方案组"));
        String shown = Screens.texts(page.getView());
        // Tag ids the screen has no page for are left out.
        assertTrue(shown, shown.contains("精选方案"));
        assertFalse(shown, shown.contains("未知页"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/Strategy/getTags"));
    }
}
