package com.lansator.bst.biz.product.carefree;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

/** Job 16: the carefree packages (router 1600, api/group/getCarefreePkg) and a package's detail (api/group/getAdvanceServiceDetail). */
@RunWith(RobolectricTestRunner.class)
public class ProductCarefreeActivityTest {

    @Test
    public void routerOpensThePackagesAndAPackageOpensItsDetail() throws Exception {
        final ProductCarefreeActivity a = ProductScreens.route(1600, "{\"title\":\"无忧套餐\"}");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("欧冠无忧包"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        // a bought package says so instead of its price
        assertTrue(shown, shown.contains("无忧套餐") && shown.contains("英超无忧包") && shown.contains("98") && shown.contains("198")
                && shown.contains("已购买") && !shown.contains("68"));

        Screens.touch(a.getWindow().getDecorView(), "英超无忧包");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("51", next.getStringExtra("groupId"));
        final Activity detail = ProductScreens.start(next);
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("不中退款，连续30天"));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("立即订购"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/group/getAdvanceServiceDetail?groupId=51"));
    }
}
