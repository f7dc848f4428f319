/*
 * Opens a talent's page for id 88 and, once the name is drawn, checks the profile text, both tab
 * names, the layout of the head picture and tabs, and the getMasterDetail request for masterId=88.
 */
package com.lansator.bst.biz.talent.user;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Talent: a talent's page (api/master/getMasterDetail) shows the talent and a tab for each of its tags. */
@RunWith(RobolectricTestRunner.class)
public class TalentUserDetailActivityTest {

    @Test
    public void theTalentsPageShowsTheTalentAndItsTabs() throws Exception {
        final TalentUserDetailActivity a = ProductScreens.start(TalentUserDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "88"));
        // The talent's name marks the detail reply as drawn.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("球迷阿强"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("专注西甲十年") && shown.contains("860") && shown.contains("最新推介") && shown.contains("历史战绩"));
        // a small picture beside the name, the tabs above their pages
        View root = a.getWindow().getDecorView(), head = a.findViewById(R.id.user_head_iv);
        // The head picture must be in line with the name and narrower than a quarter of the
        // window: on a 1080-pixel window, under 270.
        assertTrue(Screens.inLine(head, Screens.find(root, "球迷阿强")) && head.getWidth() < root.getWidth() / 4);
        // The first tab's name must sit above the pager that holds the pages.
        assertTrue(Screens.above(Screens.find(root, "最新推介"), a.findViewById(R.id.content_vp)));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/master/getMasterDetail?masterId=88"));
    }
}
