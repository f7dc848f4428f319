/*
 * Opens the balance page as a logged-in user and checks the sums and layout the server's answer
 * fills in. It then touches 提现, starts the refund screen from the intent that was sent, and waits
 * for the refund form to load.
 */
package com.lansator.bst.biz.home.user.balance;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.refund.RefundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: the balance page (opened from Mine), and the refund form its 提现 button opens when the server allows a refund. */
@RunWith(RobolectricTestRunner.class)
public class UserBalanceActivityTest {

    @Test
    public void balanceShowsTheAccountAndOpensTheRefund() throws Exception {
        // The wallet belongs to the logged-in user, so the login comes before the page.
        Entries.login();
        final UserBalanceActivity balance = Robolectric.buildActivity(UserBalanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserBalanceActivity.class)).setup().visible().get();
        // A recharge record's text showing means both the account and its records have loaded.
        Screens.waitFor(() -> Screens.texts(balance.getWindow().getDecorView()).contains("微信充值 10元"));
        String shown = Screens.texts(balance.getWindow().getDecorView());
        // 12.5V is the principal and 3V the vouchers, each shown with its unit.
        assertTrue(shown, shown.contains("12.5V") && shown.contains("3V") && shown.contains("充值记录"));
        // each sum over its name, side by side, over the records' tabs
        View root = balance.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.onScreen(root, "12.5V"), Screens.onScreen(root, "本金")) && Screens.above(Screens.onScreen(root, "3V"), Screens.onScreen(root, "代金券"))
                && Screens.inLine(Screens.onScreen(root, "本金"), Screens.onScreen(root, "代金券")) && Screens.above(Screens.onScreen(root, "本金"), Screens.onScreen(root, "充值记录")));

        // With the stubbed answer the refund is allowed, so 提现 opens the refund screen rather than
        // refusing.
        Screens.touch(balance.getWindow().getDecorView(), "提现");
        // The touch only asks for the screen; the test builds it from this intent.
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), next.getComponent().getClassName());
        final RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, next).setup().visible().get();
        // "9.9元" shows once the refund form has loaded its own data.
        Screens.waitFor(() -> Screens.texts(refund.getWindow().getDecorView()).contains("9.9元"));
    }
}
