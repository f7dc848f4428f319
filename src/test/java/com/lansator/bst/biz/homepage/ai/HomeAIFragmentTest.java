package com.lansator.bst.biz.homepage.ai;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 12: the "AI推介" top tab (id 36) lists AI picks (api/match/getAiList); a pick opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeAIFragmentTest {

    @Test
    public void aiTabListsPicksAndOpensOne() throws Exception {
        Fragment page = HomeScreens.openTab("AI推介");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("米兰 VS 尤文"));
        String texts = Screens.texts(page.getView());
        // An unpaid pick (status 0) shows its price; a paid one (status 1) shows 查看 instead, which opens it.
        assertTrue(texts, texts.contains("罗马 VS 拉齐奥") && texts.contains("18元"));
        assertFalse(texts, texts.contains("28元"));
        Screens.touch(page.getView(), "查看");
        Intent detail = HomeScreens.nextStarted();
        assertEquals(AIInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("902", detail.getStringExtra(AIInfoActivity.EXTRA_MATCH_ID));
    }
}
