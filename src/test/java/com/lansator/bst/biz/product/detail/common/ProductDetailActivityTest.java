/*
 * Drives the product detail screen through the router with a product id, waits for the server's
 * answer to appear in the window, and then checks how the header, trend dots, price tabs and tips
 * are laid out relative to each other. It also checks which requests the screen made. The second
 * test logs a member in before routing, then checks the chat launch and the follow request. Both
 * tests read the shared TestServer.SERVER request log, so they look for a contained substring
 * rather than an exact list of requests.
 */
package com.lansator.bst.biz.product.detail.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product (router 2100, api/product/getProductDetail): its tips show their price until bought, then the tip itself. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Test
    public void routerOpensTheProductWithItsTipsLockedOrBought() throws Exception {
        // The ProductId passed to route 2100 is the id that must come back as productId=9 in the
        // detail request checked at the end of the test.
        final ProductDetailActivity a = ProductScreens.route(2100, "{\"ProductId\":\"9\"}");
        // The screen waits for the match name before taking any snapshot, because the detail
        // arrives from the server and an earlier snapshot would not contain it.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("曼联 VS 切尔西"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        // the header reads the name (客服 beside it), its facts, then the description, and the price tabs over their cells
        View root = a.getWindow().getDecorView(), name = Screens.find(root, "老张英超套餐");
        assertTrue(Screens.inLine(name, Screens.find(root, "客服")) && Screens.above(name, Screens.find(root, "胜率: 65%")));
        assertTrue(Screens.above(Screens.find(root, "擅长: 英超"), Screens.find(root, "英超每日一推")));
        // 近期走势 is followed by its dots, a picture each
        ImageView dot = (ImageView) ((ViewGroup) root.findViewById(R.id.trend_view)).getChildAt(0);
        assertTrue(Screens.inLine(Screens.find(root, "近期走势"), dot) && dot.getDrawable() != null);
        assertTrue(Screens.inLine(Screens.find(root, "按场次"), Screens.find(root, "按天数")) && Screens.inLine(Screens.find(root, "1场"), Screens.find(root, "5场")));
        // The decor view is fetched again here, but it is the same window view that root already
        // holds.
        assertTrue(Screens.inLine(Screens.find(a.getWindow().getDecorView(), "原价:58元"), Screens.find(a.getWindow().getDecorView(), "38元")));
        // the unbought tip shows only its price
        assertTrue(shown, shown.contains("老张英超套餐") && shown.contains("38") && shown.contains("原价:") && !shown.contains("客胜"));
        // the bought one, further down, shows its pick and analysis
        Screens.swipeTo(a.getWindow().getDecorView(), "阿森纳 VS 热刺");
        // The texts are read again after the swipe, because the first snapshot was taken before
        // the bought tip scrolled into view.
        shown = Screens.texts(a.getWindow().getDecorView());
        // each tip reads its match above its pick and analysis
        assertTrue(Screens.above(Screens.find(a.getWindow().getDecorView(), "阿森纳 VS 热刺"), Screens.find(a.getWindow().getDecorView(), "分析: 阿森纳主场强势")));
        assertTrue(shown, shown.contains("推介: 主胜") && shown.contains("分析: 阿森纳主场强势"));
        // The log is matched through toString, so any logged request with this line satisfies the
        // check, including one from another test that shares the server.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/product/getProductDetail?productId=9"));
    }

    /** 客服 opens the service chat; the follow button (the server's picture, a placeholder until it comes) asks the server to follow the product. */
    @Test
    public void followButtonFollowsTheProduct() throws Exception {
        // Member 7 is logged in before routing, so the activity starts with that user already in
        // UserManager.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        final ProductDetailActivity a = ProductScreens.route(2100, "{\"ProductId\":\"9\"}");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("老张英超套餐"));
        Screens.touch(a.getWindow().getDecorView(), "客服");
        // The touch on 客服 must have recorded the chat activity as the next started intent, with no
        // other activity started in between.
        assertEquals(MessageChatActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(a.findViewById(R.id.attention_fl));
        // The follow request is matched by its URI and by the end of its form body, so productId=9
        // and then type=1 must be the last fields, in that order.
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.equals("/api/product/attention") && r.body.endsWith("&productId=9&type=1")));
    }
}
