/*
 * Drives the two withdrawal activities against the test server through the shared withdraw helper,
 * which types an amount, touches 立即提现 and drains the main looper. The first test checks that 9 and
 * 501 only raise a toast, while 500 is sent and the page ends with RESULT_OK. The second checks
 * the form's layout and the confirm dialog behind 全部提现. The third uses the Alipay page, whose
 * server answer refuses the request. Outcomes are read from toasts, dialogs, the server's request
 * log and the activity's result code.
 */
package com.lansator.bst.biz.user.partner.profit.withdraw;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawals: an amount outside the server's limits (10-500) is refused before any request; a refused withdrawal shows the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class PartnerWithdrawalWxActivityTest {

    @Test
    public void amountsOutsideTheLimitsAreRefused() throws Exception {
        Entries.login();
        // Cleared after login, so the later check for doWithdrawal sees only the requests this
        // page made and none made while logging in.
        TestServer.SERVER.requests.clear();
        final Activity wx = Robolectric.buildActivity(PartnerWithdrawalWxActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(wx.getWindow().getDecorView()).contains("可提现金额：88"));
        // 9 and 501 sit one step outside each end of the 10-500 range, and both must give the same
        // toast.
        for (String amount : new String[]{"9", "501"}) {
            withdraw(wx, amount);
            // Checked right after each attempt with no wait, because the helper has already idled
            // the looper and this check is local.
            assertEquals("单次提现10-500元", ShadowToast.getTextOfLatestToast());
        }
        // Proves that both refusals happened before any request: a rejected amount never reaches
        // the withdrawal endpoint.
        assertFalse(TestServer.SERVER.requests.toString().contains("doWithdrawal"));

        // 500 is the upper limit itself and must be accepted, so the range includes its top end.
        withdraw(wx, "500");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提现申请已提交"));
        assertTrue(TestServer.SERVER.requests.toString().contains("doWithdrawalToWechat?money=500"));
        // A submitted withdrawal sets RESULT_OK on the page for the activity that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(wx).getResultCode());
    }

    /** The form reads its label, the amount field, then 立即提现; 全部提现 asks on a box of its own and, once confirmed, withdraws the whole 88. */
    @Test
    public void allWithdrawsTheWholeAmount() throws Exception {
        Entries.login();
        final Activity wx = Robolectric.buildActivity(PartnerWithdrawalWxActivity.class).setup().visible().get();
        View root = wx.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("可提现金额：88"));
        View field = wx.findViewById(R.id.input_edt);
        assertTrue(Screens.above(Screens.find(root, "提现金额"), field) && Screens.above(field, Screens.find(root, "立即提现")));
        Screens.touch(root, "全部提现");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要全部提现?"));
        // The dialog has its own decor view, separate from the page's root, so its texts are
        // searched there. The question's parent is taken as the box that must hold both the
        // question and 确定.
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView(), question = Screens.onScreen(tips, "确定要全部提现?"), box = (View) question.getParent();
        // the question and its buttons lie on the dialog's own opaque box, below the page's title
        assertTrue(Screens.opaque(box) && Screens.bounds(box).contains(Screens.bounds(question))
                && Screens.bounds(box).contains(Screens.bounds(Screens.onScreen(tips, "确定"))) && Screens.above(Screens.find(root, "微信提现"), box));
        // Confirming must send the whole available amount, the 88 shown as 可提现金额：88, with nothing
        // typed in the field.
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("doWithdrawalToWechat?money=88"));
    }

    @Test
    public void aRefusedWithdrawalShowsTheReason() throws Exception {
        Entries.login();
        final Activity ali = Robolectric.buildActivity(PartnerWithdrawalAliActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(ali.getWindow().getDecorView()).contains("可提现金额：88"));
        withdraw(ali, "100");
        // The refusal reason comes from the server's answer and is shown word for word as a toast.
        Screens.waitFor(() -> "支付宝账号未绑定".equals(ShadowToast.getTextOfLatestToast()));
        // A refused withdrawal must leave the result unset to anything but OK, so the caller sees
        // no success.
        assertNotEquals(Activity.RESULT_OK, shadowOf(ali).getResultCode());
    }

    /**
     * Idling the main looper runs the work posted by the click, so a local validation toast is
     * there on return; server replies can still arrive later, which is why callers wait for them.
     */
    private static void withdraw(Activity page, String amount) {
        ((EditText) page.findViewById(R.id.input_edt)).setText(amount);
        Screens.touch(page.getWindow().getDecorView(), "立即提现");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
