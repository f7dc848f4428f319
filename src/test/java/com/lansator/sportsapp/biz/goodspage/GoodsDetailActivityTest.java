/*
 * Opens goods detail for product 31 through the router and checks where the name, prices, discount
 * and stock of 5 sit on screen. Pressing + and - past their limits shows that the count is held
 * between 1 and the stock. 加入购物车 must send the logged-in member's id, the product id and the
 * count. Choosing size M, which has no stock, must show the sold-out line and a count of 0. A
 * second test checks that + on an emptied count gives 1.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail (router 4001): the picture pager, price and discount, the count kept between 1 and the chosen size's stock, and 加入购物车 sending size and count. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Touches the named button on the activity's whole window the given number of times; pressing
     * past the limit is how clamping is tested.
     */
    private static void press(Activity a, String button, int times) {
        for (int i = 0; i < times; i++) Screens.touch(a.getWindow().getDecorView(), button);
    }

    @Test
    public void countStaysWithinStockGoesToTheCartAndSoldOutSizeAllowsNone() throws Exception {
        // Logging in as member 7 is what puts buyerId=7 into the cart request checked below.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        // The route carries the product as encoded JSON. The router only starts the activity, so
        // the started intent is taken and built here.
        Router.getInstance().open("/group/4001/" + SpanUtil.encode("{\"Id\":31}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("主场球衣"));
        String shown = Screens.texts(detail.getWindow().getDecorView());
        // The discount follows from the two prices: 199.0 / 259.0 is about 0.768, shown as 7.7折.
        assertTrue(shown, shown.contains("￥199.0") && shown.contains("￥259.0") && shown.contains("7.7折") && shown.contains("库存:5"));
        // on the first screen the name over the price, 原价 before the old price; below them - count + together, the comment count beside its heading
        View root = detail.getWindow().getDecorView(), price = Screens.onScreen(root, "￥199.0"), plus = Screens.find(root, "+");
        assertTrue(Screens.above(Screens.onScreen(root, "主场球衣"), price) && Screens.inLine(price, Screens.onScreen(root, "原价"), Screens.onScreen(root, "￥259.0")));
        assertTrue(Screens.above(price, plus) && Screens.inLine(Screens.find(root, "-"), detail.findViewById(R.id.et_goodscount), plus));
        assertTrue(Screens.inLine(Screens.find(root, "商品评价"), Screens.find(root, "( 4 )")));
        // the product's picture pager shows whole on screen
        View picture = detail.findViewById(R.id.mPlayImage);
        assertTrue(picture.getHeight() > 0 && Screens.whole(picture));
        TextView count = detail.findViewById(R.id.et_goodscount);
        // Six presses take a count of 1 or more past the stock of 5, but the count stops at 5.
        press(detail, "+", 6);
        assertEquals("5", count.getText().toString());
        Screens.touch(detail.getWindow().getDecorView(), "加入购物车");
        // The trailing & ends the product id, so an id such as 310 would not match.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/Mall/AddShoppingItem.mvc?buyerId=7&productId=31&"));
        assertTrue(TestServer.SERVER.requests.toString().contains("&quantity=5&"));
        // Nine presses down from 5 would reach -4; the count stops at 1.
        press(detail, "-", 9);
        assertEquals("1", count.getText().toString());

        // M has no stock, so the stock line turns to the sold-out message and the count falls to
        // 0, below the floor of 1 kept above.
        Screens.touch(detail.getWindow().getDecorView(), "M");
        assertEquals("商品已售完,需要请留言!", ((TextView) detail.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void plusAfterClearingTheCountStartsFromOne() throws Exception {
        // Entries.route opens the same route and returns the built activity; this test does not
        // log in.
        final GoodsDetailActivity detail = Entries.route("/group/4001/" + SpanUtil.encode("{\"Id\":31}"));
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("库存:5"));
        TextView count = detail.findViewById(R.id.et_goodscount);
        // An empty count is the edge case here: one + from no number must give 1 rather than fail.
        count.setText("");
        press(detail, "+", 1);
        assertEquals("1", count.getText().toString());
    }
}
