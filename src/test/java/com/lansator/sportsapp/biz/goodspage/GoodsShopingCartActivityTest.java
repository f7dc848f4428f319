/*
 * Checks the cart against the test server's two items. The shown total must follow the ticked
 * boxes, checkout must refuse when nothing is ticked, and it must carry only the ticked items. It
 * then follows checkout into the payments screen and its wallet deduction, deletes a row, and
 * opens the order list and one order's detail, checking values and layout. A second test scrolls a
 * twelve-item cart to check that a recycled row keeps its item's tick.
 */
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

/** The cart (router 4002): the total counts the ticked items only, and only they go to the checkout. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopingCartActivityTest {

    /**
     * Reads the total exactly as shown, with its one decimal place.
     */
    private static String total(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.tv_sumprice)).getText().toString();
    }

    /**
     * Walks only the list's current children, so it finds rows on screen, not items scrolled away;
     * it throws when no such row is showing.
     */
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
        // Unticking the scarf takes its 49.5 off: 447.5 - 49.5 = 398.0.
        assertEquals("398.0", total(cart));
        Screens.tap(box(cart, "主场球衣"));
        // With both unticked the total is 0.0, still shown with one decimal.
        assertEquals("0.0", total(cart));
        Screens.touch(cart.getWindow().getDecorView(), "结算");
        // With nothing ticked, 结算 starts no activity and shows a toast instead.
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertTrue(ShadowToast.shownToastCount() > 0);

        Screens.tap(box(cart, "主场球衣"));
        Screens.touch(cart.getWindow().getDecorView(), "结算");
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(GoodsShopingCartCashActivity.class.getName(), next.getComponent().getClassName());
        // Clears the request log so the check below sees only the checkout's own calls.
        TestServer.SERVER.requests.clear();
        final GoodsShopingCartCashActivity cash = Robolectric.buildActivity(GoodsShopingCartCashActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cash.getWindow().getDecorView()).contains("张三"));
        String shown = Screens.texts(cash.getWindow().getDecorView());
        assertTrue(shown, shown.contains("主场球衣") && !shown.contains("客场围巾") && shown.contains("398.0") && shown.contains("支付宝"));
        // No one is logged in, so memberId is 0, and productIds holds only the ticked shirt's id,
        // 31.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("/address/getcheckoutinfo.mvc?memberId=0&productIds=31&"));

        // 支付方式 opens the payments: a row reads the payment, what it asks and its box; the wallet's balance and what it pays follow
        Screens.touch(cash.getWindow().getDecorView(), "支付方式");
        // Builds the payments screen from the intent the checkout started.
        View pay = Robolectric.buildActivity(GoodsPayMentsActivity.class, shadowOf(cash).getNextStartedActivity()).setup().visible().get().getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.onScreen(pay, "支付宝"), Screens.onScreen(pay, "应付:"), Screens.onScreen(pay, "398")) && Screens.above(Screens.onScreen(pay, "支付宝"), Screens.onScreen(pay, "银联")));
        assertTrue(Screens.above(Screens.onScreen(pay, "钱包余额:100.0"), Screens.onScreen(pay, "可支付:")));
        // the checkout's wallet balance reaches the payments: ticking the wallet takes it off what each way asks
        Screens.touch(pay, "钱包余额:100.0");
        // Ticking the wallet takes its 100.0 off what each way asks: 398 - 100 = 298.
        assertTrue(Screens.inLine(Screens.onScreen(pay, "支付宝"), Screens.onScreen(pay, "应付:"), Screens.onScreen(pay, "298")));

        // 删除 on the first row asks the server to take that item out of the cart
        Screens.touch(cart.getWindow().getDecorView(), "删除");
        // cartId=1 is the first row's cart id; the trailing & keeps 10 or 11 from matching.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/Mall/RemoveShoppingItem.mvc?cartId=1&"));

        // 所有订单 lists the orders, each row its 订单号 and state, then what was paid; a row opens its detail, each value after its label
        Screens.touch(cart.getWindow().getDecorView(), "所有订单");
        // The checkout intent was already taken above, so the next one started is the order list.
        final GoodsAllOrdersListActivity orders = Robolectric.buildActivity(GoodsAllOrdersListActivity.class, shadowOf(cart).getNextStartedActivity()).setup().visible().get();
        View list = orders.getWindow().getDecorView();
        // HS7288 is the lower row, so waiting for it means the list has been filled.
        Screens.waitFor(() -> Screens.onScreen(list, "HS7288") != null);
        assertTrue(Screens.inLine(Screens.onScreen(list, "订单号:"), Screens.onScreen(list, "HS7301"), Screens.onScreen(list, "待付款")));
        assertTrue(Screens.inLine(Screens.onScreen(list, "实付款:￥"), Screens.onScreen(list, "684")) && Screens.above(Screens.onScreen(list, "684"), Screens.onScreen(list, "HS7288")));
        Screens.touch(list, "HS7301");
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        Screens.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null); // a list row answers its touch a moment later
        final GoodsOrdersDetailActivity order = Robolectric.buildActivity(GoodsOrdersDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().visible().get();
        View od = order.getWindow().getDecorView();
        // The detail asks the server for its order with orderid=9, and both that request and the
        // shown number are awaited.
        Screens.waitFor(() -> Screens.onScreen(od, "HS7301") != null && TestServer.SERVER.requests.toString().contains("&orderid=9"));
        assertTrue(Screens.inLine(Screens.onScreen(od, "订单号:"), Screens.onScreen(od, "HS7301")) && Screens.inLine(Screens.onScreen(od, "订单状态:"), Screens.onScreen(od, "待付款")));
        // The order's items are listed in their order, the home shirt above the away shirt.
        assertTrue(Screens.inLine(Screens.onScreen(od, "订单总额:"), Screens.onScreen(od, "￥684")) && Screens.above(Screens.find(od, "主场球衣"), Screens.find(od, "客场球衣")));
    }

    @Test
    public void scrollingALongCartKeepsAnUntickedItemUnticked() throws Exception {
        // Builds twelve items with Id 1 to 12, product ids 31 to 42, each priced 1.0 with quantity
        // 1.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            // The first item opens the array with "[" and each later one starts with ","; "]"
            // closes it below.
            items.append(i > 1 ? "," : "[").append("{\"Id\":").append(i).append(",\"FPRODUCTID\":").append(30 + i)
                    .append(",\"FPRODUCTNAME\":\"商品").append(i).append("\",\"FSALEPRICE\":1.0,\"FCOSTPRICE\":1.0,\"FQUANTITY\":1}");
        }
        TestServer.SERVER.answer("/Mall/GetShoppingCart.mvc", items.append("]").toString());
        final GoodsShopingCartActivity cart = Robolectric.buildActivity(GoodsShopingCartActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(cart.getWindow().getDecorView()).contains("商品1"));
        // Twelve items at 1.0 each give 12.0.
        assertEquals("12.0", total(cart));
        Screens.tap(box(cart, "商品1"));
        assertEquals("11.0", total(cart));
        // the rows scrolled off are used again for the items further down; the total stays
        Screens.swipeTo(cart.findViewById(R.id.mListView), "商品12");
        assertEquals("11.0", total(cart));
    }
}
