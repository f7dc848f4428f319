/*
 * Opens the quick-win channel through the router and reads each row's price label to check the
 * text shown for every package. It then logs a user in, touches a price, confirms the dialog, and
 * checks the buy request, the reload and the toast. open waits for the last package's title so the
 * rows exist. price searches only the children attached to the list.
 */
package com.lansator.bst.biz.product.quick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The quick-win channel (router 1108, api/activity/getQuickWin): its packages, their price labels, and buying one. */
@RunWith(RobolectricTestRunner.class)
public class QuickWinActivityTest {

    private static QuickWinActivity open() throws Exception {
        final QuickWinActivity a = ProductScreens.route(1108, "{\"title\":\"快赢专区\"}");
        // Waiting for 西甲快赢 assumes the other packages have been bound by the time this title
        // appears.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("西甲快赢"));
        return a;
    }

    /** The price label of the row with this title. */
    private static TextView price(QuickWinActivity a, String title) {
        RecyclerView list = a.findViewById(R.id.list_rv);
        // Only the rows currently attached to the RecyclerView are searched, so a row scrolled off
        // screen is not found and ends in the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the text whatever CharSequence type getText returns.
            if (title.contentEquals(((TextView) row.findViewById(R.id.title_tv)).getText())) return row.findViewById(R.id.price_tv);
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void routerOpensThePackagesWithTheirPriceLabels() throws Exception {
        QuickWinActivity a = open();
        String shown = Screens.texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("快赢专区") && shown.contains("英超快赢") && shown.contains("80%"));
        // The same price_tv shows a different kind of label for each package: a plain price, a V
        // price with the periods left, or an action word.
        assertEquals("38", price(a, "英超快赢").getText().toString());
        assertEquals("28V (剩3期)", price(a, "德甲快赢").getText().toString());
        assertEquals("更换", price(a, "明星套餐").getText().toString());
        assertEquals("购买", price(a, "西甲快赢").getText().toString());
        // a package reads its title over its win rate, its price at the row's end
        View row = Screens.row(a.getWindow().getDecorView(), "英超快赢");
        assertTrue(Screens.above(Screens.find(row, "英超快赢"), Screens.find(row, "80%")) && Screens.inLine(Screens.find(row, "80%"), price(a, "英超快赢")));
    }

    @Test
    public void buyingAPackageAsksToConfirmItsPriceThenBuysAndReloads() throws Exception {
        final QuickWinActivity a = open();
        User user = new User();
        user.setUserId("1001");
        // The login happens after open, so the package list was loaded with no user logged in.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        Screens.touch(price(a, "英超快赢"), "38");
        Screens.waitFor(() -> ProductScreens.dialog(a) != null);
        String asked = Screens.texts(ProductScreens.dialog(a));
        // The dialog states the 38 from the touched label as the amount in V to be deducted.
        assertTrue(asked, asked.contains("订购该快快赢套餐需扣38V"));
        // The log is cleared before confirming, so the getQuickWin request waited for next can
        // only be the reload after the purchase.
        TestServer.SERVER.requests.clear();
        Screens.touch(ProductScreens.dialog(a), "确定");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("getQuickWin"));
        String sent = TestServer.SERVER.requests.toString();
        // groupId=31 is the id of the package touched, 英超快赢, as the buy request carries it.
        assertTrue(sent, sent.contains("POST /TjGroup/BuyTjGroup") && sent.contains("groupId=31"));
        assertEquals("恭喜，购买成功", ShadowToast.getTextOfLatestToast());
    }
}
