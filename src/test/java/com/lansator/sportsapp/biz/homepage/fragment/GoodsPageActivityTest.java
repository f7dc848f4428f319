package com.lansator.sportsapp.biz.homepage.fragment;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34: the shop (商城, from Mine or the home tab) lists the server's plates, opens a product's detail and a plate's 更多. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageActivityTest {

    @Test
    public void shopShowsPlatesWithProductsAndOpensOne() throws Exception {
        final GoodsPageActivity shop = Robolectric.buildActivity(GoodsPageActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(shop.getWindow().getDecorView()).contains("主场球衣"));
        String shown = Screens.texts(shop.getWindow().getDecorView());
        assertTrue(shown, shown.contains("球衣专区") && shown.contains("¥199") && shown.contains("商品编号:A31") && shown.contains("客场围巾") && shown.contains("球迷手环"));
        // a plate reads its title with 更多 at its end, over its products side by side
        View root = shop.getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.find(root, "球衣专区"), Screens.onScreen(root, "更多")));
        assertTrue(Screens.above(Screens.find(root, "球衣专区"), Screens.find(root, "主场球衣")) && Screens.inLine(Screens.find(root, "主场球衣"), Screens.find(root, "客场围巾")));
        Screens.touch(shop.getWindow().getDecorView(), "主场球衣");
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("productId", 0));
        Screens.touch(shop.getWindow().getDecorView(), "更多");
        Intent more = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsViewActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(5, more.getIntExtra("cateId", 0));
    }
}
