/*
 * Checks the group-buy page for web id "501": the detail and its groups from the server, joining
 * another member's group and starting one's own. Each dialog's answer is set just before the touch
 * that opens it, and ShadowDialog.getLatestDialog is read again after each touch because a new
 * dialog replaces the last one. A failed group list must keep the buy button inert, and a tip the
 * server marks bought must close the page and open the plain detail with the same id.
 */
package com.lansator.bst.biz.product.analysis.pin.detail;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tip's group buy (api/Product/getTjDetail and api/Partner/getTjDetailMergeList): an open group is joined by paying its price; a bought tip goes to its detail instead. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTjDetailActivityTest {

    @Test
    public void unboughtTipShowsItsPriceAndTheOpenGroups() throws Exception {
        Entries.login();
        // The answer is set before starting, so the first detail request receives it.
        TestServer.SERVER.answer("/api/Product/getTjDetail", "{\"code\":0,\"data\":{\"type\":\"1\",\"title\":\"曼联让球推荐\",\"match\":[],"
                + "\"tj\":{\"Content\":\"主胜，曼联让一球\",\"ProductId\":\"77\",\"MessageId\":\"88\",\"Price\":\"38\"},\"buyInfo\":{\"isBuy\":\"0\",\"price\":\"38\",\"original_price\":\"58\"},"
                + "\"expert\":{\"expert_name\":\"老张\",\"head\":\"http://img.test/img/web_action.png\",\"introduction\":\"英超专家\"}}}");
        final GroupBuyTjDetailActivity a = ProductScreens.start(GroupBuyTjDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("¥19"));
        // the expert's avatar, a small picture, beside the name, above the introduction
        View avatar = a.findViewById(R.id.icon_iv), expert = Screens.find(avatar.getRootView(), "老张");
        // The 48dp limit is converted by density: at 1.5 the avatar may be at most 72px wide.
        assertTrue(avatar.getWidth() <= 48 * a.getResources().getDisplayMetrics().density && Screens.inLine(avatar, expert) && Screens.above(expert, Screens.find(avatar.getRootView(), "英超专家")));
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曼联让球推荐") && shown.contains("38") && shown.contains("两人拼单，每人立省19"));
        // The group list is requested with the same web id the intent carried.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/Partner/getTjDetailMergeList?webId=501"));

        // Another member's group: 去拼单 opens the join dialog, whose button pays the group's price.
        TestServer.SERVER.answer("/api/partner/getMergeDetail", "{\"code\":0,\"data\":{\"id\":\"71\",\"price\":\"19\",\"desc\":\"两人成团\",\"tj\":{\"id\":\"501\",\"title\":\"曼联让球推荐\",\"price\":\"38\"}}}");
        // The join dialog shows the tip's single price from the merge detail, "单买价¥38" from its
        // price of "38".
        Screens.touch(a.getWindow().getDecorView(), "去拼单");
        View join = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(join, "单买价¥38") != null);
        Screens.touch(join, "立即参团");
        // 立即参团 opens a second dialog, so the latest dialog is read again; its button shows the
        // merge price of "19".
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the price after its label, the pay button under the ways of paying
        View button = Screens.find(pay, "立即支付 19 元");
        assertTrue(Screens.texts(pay), Screens.inLine(Screens.find(pay, "费用: "), Screens.find(pay, "19元")) && Screens.above(pay.findViewById(R.id.pay_way_rv), button));

        // No group of the user's own: 开团 under the groups opens the start dialog, its prices over its own 开团
        TestServer.SERVER.answer("/api/partner/getMergePrice", "{\"code\":0,\"data\":{\"title\":\"发起拼单\",\"price\":\"19\",\"creator_discount\":\"5\",\"creator_price\":\"14\"}}");
        View page = a.getWindow().getDecorView();
        assertTrue(Screens.above(a.findViewById(R.id.group_rv), Screens.find(page, "开团")));
        Screens.touch(page, "开团");
        // "开团" appears both on the page and in the dialog, so this search and the next check use
        // the dialog's own view.
        Screens.waitFor(() -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拼主优惠: ¥5") != null);
        View start = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(start, "拼主优惠: ¥5"), Screens.find(start, "开团")));
    }

    @Test
    public void theBuyButtonWaitsForTheGroupsWhenTheirListFails() throws Exception {
        Entries.login();
        // This detail has no match or expert, and the group list fails with code 1.
        TestServer.SERVER.answer("/api/Product/getTjDetail", "{\"code\":0,\"data\":{\"title\":\"曼联让球推荐\",\"tj\":{\"ProductId\":\"77\",\"Price\":\"38\"},\"buyInfo\":{\"isBuy\":\"0\",\"price\":\"38\"}}}");
        TestServer.SERVER.answer("/api/Partner/getTjDetailMergeList", "{\"code\":1,\"msg\":\"加载失败\"}");
        final GroupBuyTjDetailActivity a = ProductScreens.start(GroupBuyTjDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        // the groups' part shows its error; the buy button over the page does nothing until they load
        Screens.waitFor(() -> Screens.onScreen(a.getWindow().getDecorView(), "加载失败，点击重试") != null);
        // The button is tapped by view rather than by its text.
        Screens.tap(a.findViewById(R.id.buy_tv));
        // The page still shows its title and no dialog opened, so the tap did nothing.
        assertTrue(Screens.onScreen(a.getWindow().getDecorView(), "曼联让球推荐") != null && ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void aBoughtTipOpensItsDetailInstead() throws Exception {
        // No login: a bought flag alone sends the page on.
        TestServer.SERVER.answer("/api/Product/getTjDetail", "{\"code\":0,\"data\":{\"title\":\"曼联让球推荐\",\"buyInfo\":{\"isBuy\":\"1\"}}}");
        final GroupBuyTjDetailActivity a = ProductScreens.start(GroupBuyTjDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "501"));
        // The page finishes itself once it reads isBuy "1".
        Screens.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
        // The same web id passes to the detail page.
        assertEquals("501", next.getStringExtra(AnalysisDetailActivity.EXTRA_ID));
    }
}
