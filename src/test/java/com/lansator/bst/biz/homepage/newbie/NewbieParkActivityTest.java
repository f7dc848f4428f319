/*
 * One Robolectric test that routes to the newbie zone and waits for its head to render. It then
 * checks the zone's texts, the welfare icon's size and place, and that a package card opens the
 * product-group screen.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.product.group.ProductGroupDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Router key 1106 opens the newbie zone with its head (api/group/getNewAreaHead). */
@RunWith(RobolectricTestRunner.class)
public class NewbieParkActivityTest {

    @Test
    public void routerOpensTheNewbieZone() throws Exception {
        // The route's key 1106 is the only input this test gives the zone.
        Activity a = HomeScreens.route("/group/1106");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("新手必读"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts, texts.contains("三分钟上手") && texts.contains("新人套餐") && texts.contains("七日体验包"));
        // The welfare line, its [bracketed] part highlighted.
        assertTrue(texts, texts.contains("注册送88元礼包"));
        // Its icon is small beside it.
        View icon = a.findViewById(R.id.welfare_icon_iv);
        // The icon must be narrower than an eighth of the window width: on a 1080-pixel window,
        // under 135 pixels.
        assertTrue(Screens.inLine(icon, a.findViewById(R.id.welfare_content_tv)) && icon.getWidth() < a.getWindow().getDecorView().getWidth() / 8);
        assertTrue(Screens.above(Screens.find(a.getWindow().getDecorView(), "新手必读"), Screens.find(a.getWindow().getDecorView(), "三分钟上手")));

        // The package's card gives its length with label and unit, and opens that package.
        Screens.swipeTo(a.getWindow().getDecorView(), "七日体验包");
        // The card is swiped into view first, so that its row can be found and read.
        String card = Screens.texts(Screens.row(a.getWindow().getDecorView(), "七日体验包"));
        // The row's texts are joined with newlines, so label, number and unit must be three
        // separate views in that order.
        assertTrue(card, card.contains("服务期\n7\n天"));
        Screens.touch(a.getWindow().getDecorView(), "七日体验包");
        Intent group = HomeScreens.nextStarted();
        assertEquals(ProductGroupDetailActivity.class.getName(), group.getComponent().getClassName());
        // The group id reaches the detail screen as a string extra under its EXTRA_GROUP_ID key.
        assertEquals("31", group.getStringExtra(ProductGroupDetailActivity.EXTRA_GROUP_ID));
    }
}
