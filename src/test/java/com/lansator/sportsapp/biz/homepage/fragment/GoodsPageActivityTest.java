/*
 * Checks the shop screen against the test server. The test reads the stored GetHomePage answer
 * from the test resources, injects one banner entry into it, then builds the screen and checks the
 * plate layout, the Intents that a product, "更多" and the banner start, and that the banner picture
 * covers its box. Each touch is followed by reading the next started Intent, which also removes it
 * from the shadow's queue, so touches and reads must stay paired in order.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.SplashActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop (商城, from Mine or the home tab) lists the server's plates, opens a product's detail, a plate's 更多 and its banner's goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPageActivityTest {

    @Test
    public void shopShowsPlatesWithProductsAndOpensOne() throws Exception {
        // the shop's answer with a banner whose picture is on the server
        String home = new String(Files.readAllBytes(Paths.get("src/test/resources/answers/Product/GetHomePage.mvc.json")), StandardCharsets.UTF_8);
        // The replace only works if the stored file contains the literal "\"Advertises\":[]";
        // without it no banner is injected and the wait for the picture further down never
        // succeeds. The picture URL points back at the test server, so the image is served
        // locally.
        TestServer.SERVER.answer("/Product/GetHomePage.mvc", home.replace("\"Advertises\":[]", "\"Advertises\":[{\"PicPath\":\"" + TestServer.SERVER.url() + "img/web_action.png\",\"FBSTURL\":\"5/7/0\"}]"));
        Robolectric.buildActivity(SplashActivity.class).setup(); // the app starts from its launcher, which measures the screen (the banner's width)
        final GoodsPageActivity shop = Robolectric.buildActivity(GoodsPageActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(shop.getWindow().getDecorView()).contains("主场球衣"));
        String shown = Screens.texts(shop.getWindow().getDecorView());
        // The price and product code lines must render alongside the plate title and its other
        // products.
        assertTrue(shown, shown.contains("球衣专区") && shown.contains("¥199") && shown.contains("商品编号:A31") && shown.contains("客场围巾") && shown.contains("球迷手环"));
        // a plate reads its title with 更多 at its end, over its products side by side
        View root = shop.getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.find(root, "球衣专区"), Screens.onScreen(root, "更多")));
        assertTrue(Screens.above(Screens.find(root, "球衣专区"), Screens.find(root, "主场球衣")) && Screens.inLine(Screens.find(root, "主场球衣"), Screens.find(root, "客场围巾")));
        Screens.touch(shop.getWindow().getDecorView(), "主场球衣");
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing "productId" extra fails the comparison instead
        // of throwing.
        assertEquals(31, detail.getIntExtra("productId", 0));
        Screens.touch(shop.getWindow().getDecorView(), "更多");
        Intent more = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsViewActivity.class.getName(), more.getComponent().getClassName());
        // "更多" starts the goods list with the plate's category as the int extra "cateId".
        assertEquals(5, more.getIntExtra("cateId", 0));
        // the banner over the plates (a box as wide as the screen, 3:1 when the server gives no size) is filled by the server's picture; a touch on it opens its team's goods
        final ImageView picture = shop.findViewById(R.id.mPlayImage);
        // The picture arrives after the page has drawn, so drawing continues until the ImageView
        // holds a drawable.
        Screens.drawnUntil(root, () -> picture.getDrawable() != null);
        View banner = shop.findViewById(R.id.imagePlayView_goods);
        // The drawable's bounds are mapped through the image matrix to get the size actually drawn
        // in view coordinates.
        RectF drawn = new RectF(picture.getDrawable().getBounds());
        picture.getImageMatrix().mapRect(drawn);
        // The drawn size must reach at least the banner's width and height, so the picture covers
        // the whole box; the ImageView must also fill the banner exactly and sit above the first
        // plate.
        assertTrue(Screens.bounds(picture).equals(Screens.bounds(banner)) && drawn.width() >= banner.getWidth() && drawn.height() >= banner.getHeight() && Screens.above(banner, Screens.find(root, "球衣专区")));
        Screens.tap(picture);
        Intent team = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodsViewActivity.class.getName(), team.getComponent().getClassName());
        // A touch on the banner must start the goods list with 7 as the int extra "teamId".
        assertEquals(7, team.getIntExtra("teamId", 0));
    }
}
