/*
 * Covers the carefree package list, reached by router key 1600, and ProductGroupDetailActivity.
 * Answers are set on TestServer first and screens are started through ProductScreens. Checks wait
 * for server text and Glide drawables before reading layout in dp. Picture urls point at the test
 * server's own image so that Glide can load them. The reminder test counts recorded requests
 * before a tap and reads only the later ones through askedSince, to see the history asked for
 * again from page 1 with the member id.
 */
package com.lansator.bst.biz.product.carefree;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bst.biz.product.group.ProductGroupDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The carefree packages (router 1600, api/group/getCarefreePkg) and a package's detail (api/group/getAdvanceServiceDetail). */
@RunWith(RobolectricTestRunner.class)
public class ProductCarefreeActivityTest {

    @Test
    public void routerOpensThePackagesAndAPackageOpensItsDetail() throws Exception {
        String img = TestServer.SERVER.url() + "img/web_action.png";
        // Package 51 carries an icon and an original price of 198; package 52 has no icon and
        // is_buy true.
        TestServer.SERVER.answer("/api/group/getCarefreePkg", "{\"code\":0,\"data\":{\"list\":[{\"group_id\":\"51\",\"icon\":\"" + img + "\",\"title\":\"英超无忧包\",\"price\":\"98\",\"ori_price\":\"198\"},"
                + "{\"group_id\":\"52\",\"title\":\"欧冠无忧包\",\"price\":\"68\",\"is_buy\":true}]}}");
        TestServer.SERVER.answer("/api/group/getAdvanceServiceDetail", "{\"code\":0,\"data\":{\"id\":\"51\",\"title\":\"英超无忧包\",\"img\":\"" + img + "\",\"desc\":\"不中退款，连续30天\",\"button\":\"立即订购\",\"price\":\"98\"}}");
        // The JSON's title becomes the page title 无忧套餐.
        final ProductCarefreeActivity a = ProductScreens.route(1600, "{\"title\":\"无忧套餐\"}");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("欧冠无忧包"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        // a bought package says so instead of its price
        assertTrue(shown, shown.contains("无忧套餐") && shown.contains("英超无忧包") && shown.contains("98") && shown.contains("198")
                && shown.contains("已购买") && !shown.contains("68"));
        // the package's icon, a server picture, stands 48dp square above its title
        View row = Screens.row(a.getWindow().getDecorView(), "英超无忧包");
        ImageView icon = row.findViewById(R.id.icon_iv);
        // Sizes are read only after Glide has set a bitmap drawable.
        Screens.waitFor(() -> icon.getDrawable() instanceof GlideBitmapDrawable);
        float dp = a.getResources().getDisplayMetrics().density;
        // 48dp is rounded to whole pixels; at density 1.5 the icon must be exactly 72 by 72.
        assertTrue(icon.getWidth() == Math.round(48 * dp) && icon.getHeight() == Math.round(48 * dp) && Screens.above(icon, Screens.find(row, "英超无忧包")));

        Screens.touch(a.getWindow().getDecorView(), "英超无忧包");
        Intent next = shadowOf(a).getNextStartedActivity();
        // The touched package passes its group_id 51 as the groupId extra.
        assertEquals("51", next.getStringExtra("groupId"));
        final Activity detail = ProductScreens.start(next);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("不中退款，连续30天"));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("立即订购"));
        // the package's cover, as wide as the page, 160dp high above its name
        ImageView cover = detail.findViewById(R.id.img_iv);
        Screens.waitFor(() -> cover.getDrawable() instanceof GlideBitmapDrawable);
        // The cover must match the decor view's width and be 160dp high, 240 pixels at density
        // 1.5, and stand above name_tv.
        assertTrue(cover.getWidth() == detail.getWindow().getDecorView().getWidth() && cover.getHeight() == Math.round(160 * dp) && Screens.above(cover, detail.findViewById(R.id.name_tv)));
        // The detail asks for the package by the groupId it was given.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/group/getAdvanceServiceDetail?groupId=51"));
    }

    @Test
    public void aPackageWhoseOptionListsNoPeriodsYetShowsItsDetail() throws Exception {
        // a package sold as one option (月卡) that lists no periods yet: its detail opens with the option's text
        TestServer.SERVER.answer("/api/group/getAdvanceServiceDetail", "{\"code\":0,\"data\":{\"id\":\"51\",\"title\":\"英超无忧包\",\"desc\":\"不中退款，连续30天\",\"button\":\"立即订购\",\"price\":\"98\","
                + "\"group\":[{\"name\":\"月卡\",\"desc\":\"本月套餐\",\"list\":[]}]}}");
        // The detail is started directly from its intent, not through the list.
        final Activity detail = ProductScreens.start(ProductGroupDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("本月套餐"));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("不中退款，连续30天"));
    }

    @Test
    public void settingTheReminderReloadsTheHistoryFromItsFirstPage() throws Exception {
        String img = TestServer.SERVER.url() + "img/web_action.png";
        // The answer has history_type 2 and a picture url in is_remind_button, and the test
        // expects the reminder control remind_fl to show.
        TestServer.SERVER.answer("/api/group/getAdvanceServiceDetail", "{\"code\":0,\"data\":{\"id\":\"51\",\"title\":\"英超无忧包\",\"desc\":\"不中退款，连续30天\",\"price\":\"98\",\"history_type\":\"2\",\"is_remind_button\":\"" + img + "\"}}");
        // hasNext true with an empty list lets paging go on without any rows.
        TestServer.SERVER.answer("/api/group/getGroupHisTjList", "{\"code\":0,\"data\":{\"title\":\"历史推介\",\"hasNext\":true,\"list\":[]}}");
        TestServer.SERVER.answer("/api/product/remindTjGroup", "{\"code\":0,\"data\":{}}");
        // MemberId 7 is what the history requests must carry as memberId.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        final Activity detail = ProductScreens.start(ProductGroupDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "51"));
        // Waits for the first history page, counted from the start of the recording, and for the
        // reminder control to be shown before touching it.
        Screens.waitFor(() -> firstHistoryPageAsked(0) && detail.findViewById(R.id.remind_fl) != null && detail.findViewById(R.id.remind_fl).isShown());
        // the reminder's picture, touched, sets it; the package then shows its history from the first page again
        final int before = TestServer.SERVER.requests.size();
        Screens.tap(detail.findViewById(R.id.remind_fl));
        Screens.waitFor(() -> askedSince(before).toString().contains("/api/group/getGroupHisTjList?"));
        // Both the reminder POST and a fresh first-page history request after the tap must have
        // been recorded.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("POST /api/product/remindTjGroup") && firstHistoryPageAsked(before));
    }

    private static boolean firstHistoryPageAsked(int from) {
        // The pattern needs pageIndex=1 followed by & or the end, so pageIndex=10 does not match;
        // memberId=7 needs & on both sides, so it can be neither the first nor the last parameter.
        return askedSince(from).stream().anyMatch(r -> r.uri.startsWith("/api/group/getGroupHisTjList?") && r.uri.contains("&memberId=7&") && r.uri.matches(".*[?&]pageIndex=1(&.*)?"));
    }

    /** The requests recorded from index from on, read from a copy: the server's thread may add to the list meanwhile. */
    private static List<StubServer.Request> askedSince(int from) {
        // A from beyond the copy's size makes subList throw IndexOutOfBoundsException; the
        // returned list is a view of the copy, not of the live list.
        List<StubServer.Request> asked = new ArrayList<>(TestServer.SERVER.requests);
        return asked.subList(from, asked.size());
    }
}
