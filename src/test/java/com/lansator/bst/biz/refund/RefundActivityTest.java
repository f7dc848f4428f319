/*
 * Builds the refund activity for a logged-in user. With the refund info loaded, it checks that
 * each field sits on its label's line and that commits with empty fields show one toast per
 * missing field, in order. It then checks that the final post carries the allowed amount and the
 * form-encoded text. The second test breaks the info answer and checks that nothing is sent.
 * commit touches 提交 and then idles the main looper, so the toast and any posted work are done
 * before the asserts.
 */
package com.lansator.bst.biz.refund;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The refund form: each field has its label; account, name and explanation are asked for in turn, and the amount sent is the one the server allows. */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @Test
    public void refundAsksForEachFieldThenSendsTheAllowedAmount() throws Exception {
        Entries.login();
        // The log is cleared before the activity starts, so the later checks for
        // api/account/refund see only this test's requests.
        TestServer.SERVER.requests.clear();
        final RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().visible().get();
        // 9.9元 comes from the refund info answer, and waiting for it ensures the amount has loaded
        // before any commit.
        Screens.waitFor(() -> Screens.texts(refund.getWindow().getDecorView()).contains("9.9元"));
        // Each field shows its label before it, on its line.
        int[] fields = {R.id.money_tv, R.id.alipay_edt, R.id.name_edt, R.id.reason_tv, R.id.desc_edt};
        String[] labels = {"退款金额", "支付宝账号", "真实姓名", "退款原因", "退款说明"};
        for (int i = 0; i < fields.length; i++) {
            View label = Screens.onScreen(refund.getWindow().getDecorView(), labels[i]), field = refund.findViewById(fields[i]);
            // The label must share the field's parent and not merely stand on the same line.
            assertTrue(labels[i], label != null && label.getParent() == field.getParent() && Screens.inLine(label, field));
        }
        // With nothing filled in, the first missing field reported is the account.
        commit(refund);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.alipay_edt)).setText("fan7@example.com");
        commit(refund);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.name_edt)).setText("张三");
        commit(refund);
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
        // Three refused commits must not have sent any refund request.
        assertFalse(TestServer.SERVER.requests.toString().contains("api/account/refund"));

        ((EditText) refund.findViewById(R.id.desc_edt)).setText("误购");
        // The counter shows the explanation's length out of 100, which is two characters here.
        assertTrue(Screens.texts(refund.getWindow().getDecorView()).contains("2/100"));
        commit(refund);
        Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = TestServer.SERVER.requests.toString();
        // (?s) lets .* cross line breaks in the log, so the money may appear in the body on a
        // later line than the POST line.
        assertTrue(sent, sent.matches("(?s).*POST /api/account/refund.*money=9.9.*"));
        // Form values are URL-encoded in the body: the @ is sent as %40, and the explanation as
        // its percent-encoded UTF-8 bytes.
        assertTrue(sent, sent.contains("account=fan7%40example.com") && sent.contains("desc=%E8%AF%AF%E8%B4%AD"));
    }

    /** Without the amount, which failed to load, a filled form is not sent. */
    @Test
    public void formWithoutTheAmountIsNotSent() throws Exception {
        Entries.login();
        // An unparseable body for the info path makes the amount fail to load, and the toast
        // waited on below is whatever that failure shows.
        TestServer.SERVER.answer("/api/account/getRefundInfo", "garbage");
        final RefundActivity refund = Robolectric.buildActivity(RefundActivity.class).setup().visible().get();
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        ((EditText) refund.findViewById(R.id.alipay_edt)).setText("fan7@example.com");
        ((EditText) refund.findViewById(R.id.name_edt)).setText("张三");
        ((EditText) refund.findViewById(R.id.desc_edt)).setText("误购");
        commit(refund);
        // This toast comes from the commit and replaces the load-failure toast as the latest one.
        assertEquals("退款信息加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(TestServer.SERVER.requests.toString().contains("api/account/refund"));
    }

    private static void commit(RefundActivity refund) {
        Screens.touch(refund.getWindow().getDecorView(), "提交");
        // idle runs the queued main-looper tasks, so the toast from the click has already been
        // posted when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
