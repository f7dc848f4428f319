package com.lansator.bst.biz.product.hot;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot channel (router 1103) asks api/product/getExplosionTj for each of its four pages and lists the products of the answer's data. */
@RunWith(RobolectricTestRunner.class)
public class HotProductActivityTest {
    @Test
    public void routerOpensThePagesWithTheirProducts() throws Exception {
        final HotProductActivity a = ProductScreens.route(1103, null);
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("老张英超套餐"));
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains("十年英超"));
        // each page asks for its own type; the answers come on other threads
        for (String type : new String[]{"1", "2", "3", "6"}) {
            Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /api/product/getExplosionTj?type=" + type + "&"));
        }
    }

    /** A page whose answer lists no products says so instead of standing blank. */
    @Test
    public void pageWithoutProductsSaysSo() throws Exception {
        TestServer.SERVER.answer("/api/product/getExplosionTj", "{\"code\":0,\"msg\":\"\",\"data\":{\"img\":\"\",\"url\":\"\",\"products\":[]}}");
        final HotProductActivity a = ProductScreens.route(1103, null);
        Screens.waitFor(() -> Screens.onScreen(a.getWindow().getDecorView(), "暂无相关数据") != null);
        // the list still shows its promotion picture (its placeholder until a picture loads)
        assertTrue(shownWhole(a.getWindow().getDecorView(), R.id.image_view));
    }

    /** A page whose answer fails shows the server's message, and one whose answer has no data says so, instead of loading for ever. */
    @Test
    public void failedOrEmptyAnswerEndsTheLoading() throws Exception {
        TestServer.SERVER.answer("/api/product/getExplosionTj", "{\"code\":1,\"msg\":\"服务器繁忙\"}");
        final HotProductActivity a = ProductScreens.route(1103, null);
        Screens.waitFor(() -> Screens.onScreen(a.getWindow().getDecorView(), "服务器繁忙") != null);
        TestServer.SERVER.answer("/api/product/getExplosionTj", "{\"code\":0,\"msg\":\"\"}");
        final HotProductActivity b = ProductScreens.route(1103, null);
        Screens.waitFor(() -> Screens.onScreen(b.getWindow().getDecorView(), "暂无相关数据") != null);
    }

    /** A product's star level shows the icon of that level after its name. */
    @Test
    public void productShowsTheStarOfItsLevel() throws Exception {
        TestServer.SERVER.answer("/api/product/getExplosionTj", "{\"code\":0,\"msg\":\"\",\"data\":{\"img\":\"\",\"url\":\"\",\"products\":[{\"product_id\":\"9\",\"product_name\":\"老张英超套餐\",\"level\":\"3\"}]}}");
        final HotProductActivity a = ProductScreens.route(1103, null);
        Screens.waitFor(() -> Screens.onScreen(a.getWindow().getDecorView(), "老张英超套餐 [3]") != null);
        Spanned name = (Spanned) ((TextView) Screens.onScreen(a.getWindow().getDecorView(), "老张英超套餐 [3]")).getText();
        ImageSpan star = name.getSpans(0, name.length(), ImageSpan.class)[0];
        assertEquals(R.drawable.icon_analysis_item_no3, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** Whether a view with this id under root shows whole on screen with a size. */
    private static boolean shownWhole(View root, int id) {
        if (root.getId() == id && root.getHeight() > 0 && Screens.whole(root)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shownWhole(((ViewGroup) root).getChildAt(i), id)) return true;
        }
        return false;
    }
}
