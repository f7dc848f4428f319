/*
 * Checks 我的关注 and the 提醒设置 route. The first test waits for all three kinds' list requests and the
 * three tab titles, then opens a product's detail by touch. The second answers two paths with
 * fixed JSON, opens the router key, and checks the body that 不接收 posts.
 */
package com.lansator.bst.biz.attention;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Follows: 我的关注 (opened from Mine) lists the followed, received and reminded products; a product opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class UserAttentionActivityTest {

    @Test
    public void followsListTheProductsByKind() throws Exception {
        Entries.login();
        final UserAttentionActivity follows = Robolectric.buildActivity(UserAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAttentionActivity.class)).setup().visible().get();
        // each kind's page asks for its own list
        Screens.waitFor(() -> Screens.texts(follows.getWindow().getDecorView()).contains("每周三场英超分析")
                && TestServer.SERVER.requests.toString().contains("getProductList?type=15") && TestServer.SERVER.requests.toString().contains("getProductList?type=16")
                && TestServer.SERVER.requests.toString().contains("getProductList?type=17"));
        String shown = Screens.texts(follows.getWindow().getDecorView());
        assertTrue(shown, shown.contains("关注产品") && shown.contains("接收产品") && shown.contains("提醒产品"));

        // The product can sit on a pager page that is off screen; drawing lets the pager slide
        // until it shows whole.
        Screens.drawnUntil(follows.getWindow().getDecorView(), () -> Screens.onScreen(follows.getWindow().getDecorView(), "每周三场英超分析") != null);
        Screens.touch(follows.getWindow().getDecorView(), "每周三场英超分析");
        // The touch starts the detail screen from this activity, whose shadow records the intent
        // instead of launching it.
        Intent next = shadowOf(follows).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product id has to match the one in the server's answer for that row.
        assertEquals("301", next.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID));
    }

    /** 提醒设置 (router key 2300): its short-message page lists the products, each with its choices; 不接收 posts the choice. */
    @Test
    public void reminderSettingsPostAChoice() throws Exception {
        Entries.login();
        // answer sets the reply for this path, and FreshState's reset of the server clears it
        // before the next test.
        TestServer.SERVER.answer("/Product/GetReferalSquare", "{\"Status\":1,\"Msg\":\"\",\"Data\":[{\"Title\":\"英超\",\"Desc\":\"专家\","
                + "\"ListProuct\":[{\"ProductId\":5,\"ProductName\":\"老张足球精选\",\"Rank\":4,\"CustomSmsType\":\"1|1,2|-1\"}]}]}");
        TestServer.SERVER.answer("/Product/SetReferalRemind", "{\"Status\":1,\"Msg\":\"\"}");
        final View shown = HomeScreens.route("/group/2300").getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "老张足球精选") != null);
        // 接收(1) has to be whole on screen beside the product before the choice is tapped.
        assertTrue(Screens.onScreen(shown, "接收(1)") != null);
        Screens.touch(shown, "不接收");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST /Product/SetReferalRemind"));
        String sent = TestServer.SERVER.requests.toString();
        // The request string here is not decoded, so "|" appears percent-encoded as %7C, and
        // smsType=1%7C-1 reads as 1|-1.
        assertTrue(sent, sent.contains("productId=5") && sent.contains("smsType=1%7C-1"));
    }
}
