/*
 * Places an order for a cart passed in the intent the way the cart sends it. 结算 must POST the
 * order and open a payment box, and the box's layout and background are checked. The first 立即支付
 * runs with the test status that reports failure; after switching the status, a second one reports
 * success without placing a second order, and 关闭 dismisses the box. A second test checks that a
 * float-sized total is shown rounded to cents.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ShoppingCart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Checkout (router 4006): placing the order opens Alipay, which stays unpaid unless the test's own call says paid. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopingCartCashActivityTest {

    /**
     * After each test, puts the fake pay result back to 4000, the status that reports 支付失败, so a
     * test that set 9000 does not carry it into the next.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatusForTest("4000");
    }

    @Test
    public void orderGoesToAlipayAndIsReportedUnpaidThenPaid() throws Exception {
        // One line of 2 at 199 gives the 398 the box shows.
        ShoppingCart shirt = new ShoppingCart();
        shirt.setFPRODUCTNAME("主场球衣");
        shirt.setFSALEPRICE(199);
        shirt.setFQUANTITY(2);
        ArrayList<ShoppingCart> items = new ArrayList<>();
        items.add(shirt);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoppingCart", items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsShopingCartCashActivity.class)
                .putExtra("shoppingCart", bundle).putExtra("activity", "FfokShoppingCartActivity"); // as the cart sends it
        final GoodsShopingCartCashActivity cash = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cash.getWindow().getDecorView()).contains("支付宝"));
        Screens.touch(cash.getWindow().getDecorView(), "结算");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String sent = TestServer.SERVER.requests.toString();
        // The order is sent in a POST body as mobileorder, URL-encoded JSON in which "ADDRESSID"
        // is 3.
        assertTrue(sent, sent.contains("POST /Order/AddOrders.mvc mobileorder=") && sent.contains("%22ADDRESSID%22%3A3"));

        final Dialog pay = ShadowDialog.getLatestDialog();
        // an opaque box: 关闭 in its head, the amounts, then 立即支付
        View box = pay.getWindow().getDecorView(), sum = Screens.onScreen(box, "共需支付:398元");
        assertTrue(Screens.above(Screens.onScreen(box, "关闭"), Screens.onScreen(box, "商品总价:398元")) && Screens.above(Screens.onScreen(box, "运费:0元"), sum) && Screens.above(sum, Screens.onScreen(box, "立即支付")));
        // The box is opaque: the first child of its content view has a background.
        assertTrue(((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        Screens.touch(pay.getWindow().getDecorView(), "立即支付");
        // With status 4000 the payment reports 支付失败 and the box stays open for another try.
        Screens.waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Status 9000 makes the next payment report 支付成功.
        PayTask.setResultStatusForTest("9000");
        Screens.touch(pay.getWindow().getDecorView(), "立即支付");
        Screens.waitFor(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Exactly one AddOrders request: paying again after the failure reuses the placed order.
        assertEquals(1, TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/Order/AddOrders.mvc")).count());
        Screens.touch(pay.getWindow().getDecorView(), "关闭");
        // 关闭 in the box's head dismisses it.
        assertFalse(pay.isShowing());
    }

    @Test
    public void lineAndSumShowTheTotalInCents() throws Exception {
        ShoppingCart scarf = new ShoppingCart();
        scarf.setFPRODUCTNAME("球迷围巾");
        // 19.9 × 3 in double arithmetic is 59.699999999999996, so the total must be rounded to
        // cents before it is shown.
        scarf.setFSALEPRICE(19.9);
        scarf.setFQUANTITY(3);
        ArrayList<ShoppingCart> items = new ArrayList<>();
        items.add(scarf);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoppingCart", items);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsShopingCartCashActivity.class)
                .putExtra("shoppingCart", bundle).putExtra("activity", "FfokShoppingCartActivity");
        final GoodsShopingCartCashActivity cash = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cash.getWindow().getDecorView()).contains("球迷围巾"));
        String shown = Screens.texts(cash.getWindow().getDecorView());
        // The line must read 59.7 and nothing may show the unrounded 59.69… digits.
        assertTrue(shown, shown.contains("总价:￥59.7") && !shown.contains("59.69"));
    }
}
