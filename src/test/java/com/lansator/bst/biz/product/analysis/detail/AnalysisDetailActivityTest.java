/*
 * Checks the paid-tip detail for web id "501": locked or unlocked by the server's buyInfo, the
 * purchase POST to viewConfirm, each failed purchase and the pay dialog. The open helper starts
 * the page and waits for its title, and login signs in a fixed user straight through UserManager
 * without the login screen. The buy helper sets the viewConfirm answer, clears the recorded
 * requests and then taps 购买, so each request check after it sees only that one attempt. LOCKED is
 * the tip's content: it must stay off screen until an answer marks the tip as bought.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tip's detail, locked until the server says it is bought, and its purchase (api/user/viewConfirm). */
@RunWith(RobolectricTestRunner.class)
public class AnalysisDetailActivityTest {
    private static final String LOCKED = "主胜，曼联让一球";
    private static final String BUY = "购买";

    /**
     * Returns only once the title has shown, so callers always get a page with its detail loaded.
     */
    private static AnalysisDetailActivity open() throws Exception {
        final AnalysisDetailActivity a = ProductScreens.start(AnalysisDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "501"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("曼联让球推荐"));
        return a;
    }

    private static void login() {
        User user = new User();
        user.setUserId("1001");
        user.setMobile("13800001001");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void unpaidTipShowsItsPriceAndBuyingItPostsViewConfirm() throws Exception {
        final AnalysisDetailActivity a = open();
        String shown = Screens.texts(a.getWindow().getDecorView());
        // The tip is locked: the expert's name and price show, but the content does not.
        assertTrue(shown, shown.contains("老张说球") && shown.contains("38") && !shown.contains(LOCKED));
        // the title heads the page, above its expert; the price reads before its 购买 button
        View root = a.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(root, "曼联让球推荐"), Screens.find(root, "老张说球")) && Screens.inLine(a.findViewById(R.id.buy_price_tv), Screens.find(root, BUY)));
        // rl_pay shown and rl_content gone together mark the locked state; the bought test expects
        // the reverse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rl_content).getVisibility());
        // the original price is shown struck through after the price
        Spanned price = (Spanned) ((TextView) a.findViewById(R.id.buy_price_tv)).getText();
        // The original price follows the price, so its last occurrence is the struck one. For a
        // text such as "38元 58元", "58" starts at index 4, spans are read over [4, 6), and the
        // span's start of 4 must be after "38" at index 0.
        int at = price.toString().lastIndexOf("58");
        StrikethroughSpan[] struck = price.getSpans(at, at + 2, StrikethroughSpan.class);
        assertTrue(price.toString(), struck.length == 1 && price.getSpanStart(struck[0]) > price.toString().indexOf("38"));
        String sent = TestServer.SERVER.requests.toString();
        assertTrue(sent, sent.contains("GET /api/Product/getTjDetail?") && sent.contains("webId=501"));

        // Signing in, letting the wait pass and then clearing the log leaves only requests caused
        // by the 购买 tap.
        login();
        Screens.waitFor(() -> true);
        TestServer.SERVER.requests.clear();
        Screens.touch(a.getWindow().getDecorView(), BUY);
        // the server takes the purchase; the page asks for the detail again, which still says unpaid
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().matches(".*viewConfirm.*getTjDetail.*"));
        sent = TestServer.SERVER.requests.toString();
        assertTrue(sent, sent.contains("POST /api/user/viewConfirm") && sent.contains("productId=77") && sent.contains("webServiceId=88")
                && sent.contains("needConfirm=1"));
        Screens.waitFor(() -> true);
        // The refreshed detail still reports unpaid, so the content stays hidden and the pay bar
        // stays.
        assertFalse(Screens.texts(a.getWindow().getDecorView()).contains(LOCKED));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pay).getVisibility());
    }

    /** Recreated (as on rotation), the page shows the tip once, not a second page over the restored one. */
    @Test
    public void recreatedPageShowsTheTipOnce() throws Exception {
        // Built through a controller rather than ProductScreens.start so the test can call
        // recreate on it.
        ActivityController<AnalysisDetailActivity> screen = Robolectric.buildActivity(AnalysisDetailActivity.class,
                AnalysisDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "501")).setup().visible();
        Screens.waitFor(() -> Screens.texts(screen.get().getWindow().getDecorView()).contains("曼联让球推荐"));
        screen.recreate();
        Screens.waitFor(() -> Screens.texts(screen.get().getWindow().getDecorView()).contains("曼联让球推荐"));
        // A limit of -1 keeps trailing empty pieces, so n occurrences always give n+1 pieces:
        // "A曼联让球推荐B" splits into 2, which counts 1. With the default limit, an occurrence at the
        // very end would not be counted.
        assertEquals(1, Screens.texts(screen.get().getWindow().getDecorView()).split("曼联让球推荐", -1).length - 1);
    }

    @Test
    public void onlyTheServersBoughtFlagUnlocksTheContent() throws Exception {
        // This answer's only buy signal is isBuy "1", and it carries LOCKED as the content.
        TestServer.SERVER.answer("/api/Product/getTjDetail", "{\"code\":0,\"data\":{\"title\":\"曼联让球推荐\",\"match\":[],"
                + "\"tj\":{\"Content\":\"" + LOCKED + "\"},\"buyInfo\":{\"isBuy\":\"1\",\"price\":\"38\"}}}");
        AnalysisDetailActivity a = open();
        assertTrue(Screens.texts(a.getWindow().getDecorView()).contains(LOCKED));
        assertEquals(View.GONE, a.findViewById(R.id.rl_pay).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void failedPurchasesTellWhyAndKeepTheTipLocked() throws Exception {
        final AnalysisDetailActivity a = open();
        // not signed in: the login prompt, nothing bought
        Screens.touch(a.getWindow().getDecorView(), BUY);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));
        assertFalse(TestServer.SERVER.requests.toString().contains("viewConfirm"));

        login();
        // Code 1: the server's msg is shown as a toast.
        buy(a, "{\"code\":1,\"msg\":\"该推介已停售\"}");
        Screens.waitFor(() -> "该推介已停售".equals(ShadowToast.getTextOfLatestToast()));
        // Code 0 with state 405: ViewTjResultMessage is shown as a toast.
        buy(a, "{\"code\":0,\"data\":{\"ViewTjResultState\":405,\"ViewTjResultMessage\":\"比赛已开始，停止销售\"}}");
        Screens.waitFor(() -> "比赛已开始，停止销售".equals(ShadowToast.getTextOfLatestToast()));
        // State 1 opens the page's own dialog asking the user to top up.
        buy(a, "{\"code\":0,\"data\":{\"ViewTjResultState\":1}}");
        Screens.waitFor(() -> ProductScreens.dialog(a) != null);
        assertTrue(Screens.texts(ProductScreens.dialog(a)).contains("您当前V币不足，请充值后接收"));
        // Each buy call clears the log, so this checks only that the last attempt refreshed
        // nothing.
        assertFalse(TestServer.SERVER.requests.toString().contains("getTjDetail"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_pay).getVisibility());
    }

    /** A purchase that the server hands to the pay dialog (state 6): its amounts read after their labels, and the way of paying shows chosen by its picture, the default first, then the one touched. */
    @Test
    public void payDialogShowsTheChosenWayOfPaying() throws Exception {
        final AnalysisDetailActivity a = open();
        login();
        // The pay info is answered before the purchase, because the state-6 answer leads the
        // dialog to request it.
        TestServer.SERVER.answer("/api/pay/getPayInfo", "{\"code\":0,\"data\":{\"overage\":\"3\",\"price\":\"18\",\"method\":["
                + "{\"id\":\"1\",\"name\":\"微信支付\",\"isDefault\":true},{\"id\":\"2\",\"name\":\"支付宝\"}]}}");
        buy(a, "{\"code\":0,\"data\":{\"ViewTjResultState\":6}}");
        // Waiting for 支付宝, the second method, means the list of ways of paying has been filled.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝") != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each amount sits on the same line as its label, e.g. an overage of "3" reads "3元" beside
        // 账户余额.
        assertTrue(Screens.inLine(Screens.find(sheet, "账户余额"), Screens.find(sheet, "3元")) && Screens.inLine(Screens.find(sheet, "原价"), Screens.find(sheet, "18元")));
        // The method with isDefault true starts chosen.
        assertTrue(chosen(sheet, "微信支付") && !chosen(sheet, "支付宝"));
        Screens.touch(sheet, "支付宝");
        assertTrue(chosen(sheet, "支付宝") && !chosen(sheet, "微信支付"));
    }

    /**
     * Requires both the selected state and a shown picture created from cb_checked, so the view's
     * state and its image must agree.
     */
    private static boolean chosen(View sheet, String way) {
        ImageView tick = (ImageView) Screens.row(sheet, way).findViewById(R.id.select_iv);
        return tick.isSelected() && shadowOf(tick.getDrawable().getCurrent()).getCreatedFromResId() == R.drawable.cb_checked;
    }

    /**
     * The wait comes before the answer and the clear, and both come before the tap, so the request
     * receives this answer and the log holds only this attempt.
     */
    private static void buy(AnalysisDetailActivity a, String answer) throws Exception {
        Screens.waitFor(() -> true);
        TestServer.SERVER.answer("/api/user/viewConfirm", answer);
        TestServer.SERVER.requests.clear();
        Screens.touch(a.getWindow().getDecorView(), BUY);
    }
}
