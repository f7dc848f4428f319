/*
 * Opens a strategy group through LinkRaidersActivity.newIntent with group "12" and type 2, which
 * the detail request carries as groupId=12&type=2. Without registered answers, the first two tests
 * use the test server's default replies: the group lists its picks, and pressing 18V posts
 * BuyRaidersTj and leads to PayWebViewActivity. The second test follows that intent into the pay
 * page's WebView. The third empties the buy's answer and expects a 支付失败 toast and no started page.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older promotion: a link-red strategy group lists its picks; one not yet started can be bought. */
@RunWith(RobolectricTestRunner.class)
public class LinkRaidersActivityTest {

    @Test
    public void listsThePicksAndABuyTheServerRefusesStaysUnpaid() throws Exception {
        final LinkRaidersActivity page = Robolectric.buildActivity(LinkRaidersActivity.class,
                LinkRaidersActivity.newIntent(RuntimeEnvironment.getApplication(), "12", 2)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("连红第3场"));
        String shown = Screens.texts(page.getWindow().getDecorView());
        // The pick numbers, the 已结束 state and the +36 result all come from the detail answer.
        assertTrue(shown, shown.contains("18V") && shown.contains("连红第2场") && shown.contains("已结束") && shown.contains("+36"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/TjGroup/GetRaidersDetail?groupId=12&type=2"));

        // 18V is the price on the pick not yet started; touching it starts the buy.
        Screens.touch(page.getWindow().getDecorView(), "18V");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST /TjGroup/BuyRaidersTj"));
        // The server answers -6 (not enough balance): the pay page opens, nothing counts as paid.
        final Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Screens.waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(PayWebViewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("501", next[0].getStringExtra("webserviceid"));
        assertFalse("支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one detail request means the refused buy must not reload the group.
        assertEquals(1, TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/TjGroup/GetRaidersDetail")).count());
    }

    /** On the pay page that the buy opens, a link to another site opens in the browser, not in the page. */
    @Test
    public void thePayPageOpensALinkToAnotherSiteInTheBrowser() throws Exception {
        final LinkRaidersActivity page = Robolectric.buildActivity(LinkRaidersActivity.class,
                LinkRaidersActivity.newIntent(RuntimeEnvironment.getApplication(), "12", 2)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("18V"));
        Screens.touch(page.getWindow().getDecorView(), "18V");
        final Intent[] next = new Intent[1];
        Screens.waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        PayWebViewActivity pay = Robolectric.buildActivity(PayWebViewActivity.class, next[0]).setup().get();
        WebView web = pay.findViewById(R.id.web_view);
        // a link on the pay page's own site still opens in it
        String own = Uri.parse(shadowOf(web).getLastLoadedUrl()).buildUpon().appendQueryParameter("step", "2").toString();
        // Checks that other sites go to the browser while own stays in the WebView.
        Screens.keepsOtherSitesOut(web, own);
    }

    @Test
    public void aBuyAnsweredWithAnEmptyBodyTellsThatThePaymentFailed() throws Exception {
        // Registered before the page opens; only the buy gets the empty body, and the detail still
        // comes from the defaults.
        TestServer.SERVER.answer("/TjGroup/BuyRaidersTj", "");
        final LinkRaidersActivity page = Robolectric.buildActivity(LinkRaidersActivity.class,
                LinkRaidersActivity.newIntent(RuntimeEnvironment.getApplication(), "12", 2)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("18V"));
        Screens.touch(page.getWindow().getDecorView(), "18V");
        Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, no pay page may be started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
