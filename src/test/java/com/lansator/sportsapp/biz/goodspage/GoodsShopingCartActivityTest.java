package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.goodspage.GoodsShopingCartCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 34, the cart (router 4002): the total counts the ticked items only, and only they go to the checkout. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopingCartActivityTest {

    private static String total(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_sumprice)).getText().toString();
    }

    private static CheckBox box(android.app.Activity a, String product) {
        View list = a.findViewById(R.id.mListView);
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            View row = ((android.view.ViewGroup) list).getChildAt(i);
            TextView name = row.findViewById(R.id.tv_productname);
            if (name != null && product.equals(name.getText().toString())) return row.findViewById(R.id.cb_ischecked);
        }
        throw new AssertionError("no row " + product);
    }

    @Test
    public void totalFollowsTheTickedItemsAndCheckoutGetsOnlyThem() throws Exception {
        final GoodsShopingCartActivity cart = Robolectric.buildActivity(GoodsShopingCartActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cart.getWindow().getDecorView()).contains("客场围巾"));
        assertEquals("447.5", total(cart)); // 199 x 2 + 49.5
        Screens.tap(box(cart, "客场围巾"));
        assertEquals("398.0", total(cart));
        Screens.tap(box(cart, "主场球衣"));
        assertEquals("0.0", total(cart));
        Screens.touch(cart.getWindow().getDecorView(), "结算");
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertTrue(ShadowToast.shownToastCount() > 0);

        Screens.tap(box(cart, "主场球衣"));
        Screens.touch(cart.getWindow().getDecorView(), "结算");
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsShopingCartCashActivity.class.getName(), next.getComponent().getClassName());
        TestServer.SERVER.requests.clear();
        final GoodsShopingCartCashActivity cash = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cash.getWindow().getDecorView()).contains("张三"));
        String shown = Screens.texts(cash.getWindow().getDecorView());
        assertTrue(shown, shown.contains("主场球衣") && !shown.contains("客场围巾") && shown.contains("398.0") && shown.contains("支付宝"));
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("/address/getcheckoutinfo.mvc?memberId=0&productIds=31&"));

        // 删除 on the first row asks the server to take that item out of the cart
        Screens.touch(cart.getWindow().getDecorView(), "删除");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/Mall/RemoveShoppingItem.mvc?cartId=1&"));
    }
}
