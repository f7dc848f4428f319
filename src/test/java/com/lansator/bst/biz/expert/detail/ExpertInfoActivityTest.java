/*
 * Opens an expert's profile through the router with key 2500 and a JSON argument, then checks what
 * the page shows. It confirms that the detail request carried the expert id, checks the header
 * layout and the tip rows, and switches to the introduction tab to check its layout. The
 * introduction comes from a separately stubbed endpoint.
 */
package com.lansator.bst.biz.expert.detail;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** An expert's profile (ExpertInfoActivity; ExpertDetailActivity.newIntent opens it too), opened by router key 2500, shows the expert and the tabs of api/expert/getDetailV8. */
@RunWith(RobolectricTestRunner.class)
public class ExpertInfoActivityTest {

    @Test
    public void routerOpensTheExpertsProfile() throws Exception {
        // The introduction answer is set up before the page opens, so it is ready when the 专家简介
        // tab asks for it.
        TestServer.SERVER.answer("/api/expert/getExpertIntroduce", "{\"code\":0,\"data\":{\"title\":\"英超名宿\",\"goot_at_title\":\"擅长\",\"good_at\":\"英超 欧冠\",\"introduce\":\"解说十年\"}}");
        // ProductId 9 in the router argument turns into expertId=9 on the detail request.
        final ExpertInfoActivity a = ProductScreens.route(2500, "{\"ProductId\":\"9\"}");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("老张说球"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("十年英超研究") && shown.contains("最新推介") && shown.contains("专家简介"));
        // This shows the profile was filled from getDetailV8 for the routed id.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/expert/getDetailV8?expertId=9"));
        // the picture, the name over the summary, and the 关注 button on one line
        View root = a.getWindow().getDecorView();
        assertTrue(Screens.inLine(a.findViewById(R.id.head_iv), Screens.find(root, "老张说球"), Screens.find(root, "+ 关注")));
        // attention_tv must carry a background, which is how the follow button is drawn.
        assertTrue(Screens.above(Screens.find(root, "老张说球"), Screens.find(root, "十年英超研究")) && a.findViewById(R.id.attention_tv).getBackground() != null);
        // 最新推介 lists the expert's tips (api/webservice/getTjList): a tip reads its title over its match, with the price at the line's end
        Screens.waitFor(() -> Screens.onScreen(root, "曼联主场不败") != null);
        // The tips come from a second request, so the test waits for their first title before
        // checking layout.
        assertTrue(Screens.above(Screens.find(root, "曼联主场不败"), Screens.find(root, "英超 曼联vs切尔西")) && Screens.inLine(Screens.find(root, "英超 曼联vs切尔西"), Screens.find(root, "18元")));
        // 专家简介: its title, then what the expert is good at under its heading
        Screens.touch(root, "专家简介");
        // The introduction is loaded only when its tab is touched, so the test waits until its
        // text is drawn.
        Screens.drawnUntil(root, () -> Screens.onScreen(root, "英超 欧冠") != null);
        assertTrue(Screens.above(Screens.onScreen(root, "英超名宿"), Screens.onScreen(root, "擅长")) && Screens.above(Screens.onScreen(root, "擅长"), Screens.onScreen(root, "英超 欧冠")));
    }
}
