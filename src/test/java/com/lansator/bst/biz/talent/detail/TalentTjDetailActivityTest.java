/*
 * Opens a talent's tip page for id 701 through ProductScreens.start and waits for the talent's
 * name, the point at which the detail reply is drawn. The first test reads the unbought page, then
 * logs in, clears the request log and buys. It checks the order of the purchase and reload
 * requests and that the content stays hidden. The second test answers the detail as bought and
 * expects the content instead of the price.
 */
package com.lansator.bst.biz.talent.detail;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Talent: a talent's tip (api/Master/getTjDetail), locked with its price until the server says it is bought, and its buyers. */
@RunWith(RobolectricTestRunner.class)
public class TalentTjDetailActivityTest {
    /**
     * The tip's content text, which the page may show only for a bought tip.
     */
    private static final String LOCKED = "大2.5球";

    /**
     * Every test starts on a page whose detail reply is already drawn.
     */
    private static TalentTjDetailActivity open() throws Exception {
        final TalentTjDetailActivity a = ProductScreens.start(TalentTjDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "701"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("球迷阿强"));
        return a;
    }

    @Test
    public void unboughtTipShowsItsPriceAndBuyersAndBuyingItPostsViewConfirm() throws Exception {
        final TalentTjDetailActivity a = open();
        // Buyers come from a separate getBuyLog request and may arrive after the detail.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("买家小王"));
        String shown = Screens.texts(a.getWindow().getDecorView());
        // the tip reads its title over the buyers' count and the buy button; a buyer his name, then the time
        View root = a.getWindow().getDecorView();
        // The spaces in " 大小球  西甲大小球" are part of the matched text.
        assertTrue(Screens.above(Screens.find(root, " 大小球  西甲大小球"), Screens.find(root, "已有12人购买")) && Screens.inLine(Screens.find(root, "已有12人购买"), Screens.find(root, "18元购买")));
        assertTrue(Screens.inLine(Screens.find(root, "买家小王"), Screens.find(root, "2分钟前")));
        assertTrue(shown, shown.contains("西甲大小球") && shown.contains("18元购买") && shown.contains("已有12人购买") && !shown.contains(LOCKED));
        String sent = TestServer.SERVER.requests.toString();
        // The buy log request is checked only for its path and for pageIndex=1 somewhere in the
        // log.
        assertTrue(sent, sent.contains("GET /api/Master/getTjDetail?webId=701") && sent.contains("GET /api/master/getBuyLog?") && sent.contains("pageIndex=1"));

        // A user is logged in only now, after the unbought checks, so the purchase goes out for
        // user 1001.
        User user = new User();
        user.setUserId("1001");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        // Clearing the log lets the pattern below see only requests sent after the tap, with
        // viewConfirm before the reload of getTjDetail.
        TestServer.SERVER.requests.clear();
        Screens.touch(a.getWindow().getDecorView(), "18元购买");
        // the server takes the purchase; the page asks again and the server still says unpaid
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().matches(".*viewConfirm.*Master/getTjDetail.*"));
        sent = TestServer.SERVER.requests.toString();
        // Both ids are searched across the whole log since the clear, which covers the viewConfirm
        // request.
        assertTrue(sent, sent.contains("productId=78") && sent.contains("webServiceId=89"));
        // This waits on a condition that already holds, giving the reload's reply a turn to be
        // drawn before the check.
        Screens.waitFor(() -> true);
        assertFalse(Screens.texts(a.getWindow().getDecorView()).contains(LOCKED));
    }

    @Test
    public void theContentShowsOnceTheServerSaysBought() throws Exception {
        // isBuy "1" with Content set to LOCKED. This answer must be in place before open, which
        // loads on start.
        TestServer.SERVER.answer("/api/Master/getTjDetail", "{\"code\":0,\"data\":{\"expert\":{\"expert_id\":\"88\",\"expert_name\":\"球迷阿强\"},"
                + "\"tj\":{\"Content\":\"" + LOCKED + "\"},\"buyInfo\":{\"isBuy\":\"1\",\"price\":\"18\"}}}");
        TalentTjDetailActivity a = open();
        String shown = Screens.texts(a.getWindow().getDecorView());
        // Bought means the content is shown and the 18元购买 button is gone.
        assertTrue(shown, shown.contains(LOCKED) && !shown.contains("18元购买"));
    }
}
