package com.lansator.bst.biz.product.hot;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 15: the hot channel (router 1103) asks api/product/getExplosionTj for each of its four pages and lists the products of the answer's data. */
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
    }
}
