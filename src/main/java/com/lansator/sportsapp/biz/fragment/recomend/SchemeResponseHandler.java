/*
 * Handles the HTTP response to NewSchemeAdapter.submitOrder. It shows a ProgressHud through the
 * adapter's shared loadingDialog field during the request. On success it parses a BstPayResult and
 * branches on status and viewTjResultState. The outcomes are a confirmation dialog that resubmits
 * the order, a paid path that notifies the app, a wait message for a pending payment, or the
 * payment web page.
 */
package com.lansator.sportsapp.biz.fragment.recomend;

import android.content.Intent;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.ProgressHud;

import java.util.List;

class SchemeResponseHandler extends AbStringHttpResponseListener {

    /**
     * Supplies the context, the loadingDialog field and the last submitted productId and
     * webServiceId.
     */
    final NewSchemeAdapter adapter;
    /**
     * Passed on to the resubmission when the user confirms.
     */
    final String messageId;

    SchemeResponseHandler(NewSchemeAdapter adapter, String messageId) {
        this.adapter = adapter;
        this.messageId = messageId;
    }

    @Override
    public void onStart() {
        // A new dialog replaces whatever the field held, and onFinish dismisses whichever one is
        // stored.
        adapter.loadingDialog = new ProgressHud(adapter.context);
        adapter.loadingDialog.show();
    }

    @Override
    public void onSuccess(int statusCode, String content) {

        // Unparseable content yields no result and is ignored.
        BstPayResult result = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
        // With no parsed result nothing is shown, but onFinish still dismisses the loading dialog.
        if (result == null) return;

        // Any status other than 1 only shows the server's msg text.
        if (result.getStatus() == 1) {
            // For state 405 with isConfirm true, a dialog appears whose OK button resubmits
            // through ConfirmClickListener and whose cancel button does nothing. With isConfirm
            // false, the message only appears as a toast.
            if (result.getData().getViewTjResultState() == 405) {
                if (result.getData().getIsConfirm()) {
                    new AlertDialogBuilder(adapter.context)
                            .withDefaults()
                            .setTitle("提示")
                            .setMessage(result.getData().getViewTjResultMessage())
                            .setPositiveButton("确定", new ConfirmClickListener(SchemeResponseHandler.this))
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    ToastUtil.showToast(adapter.context, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                }
            } else {
                // For state 0, the pay broadcast goes out, paySuccess is set, and then
                // onPlaySuccess posts the event and clears the flag. After that, isConfirm true
                // gives a toast, while false with a non-empty message gives a one-button dialog.
                if (result.getData().getViewTjResultState() == 0) {
                    adapter.onPaid(adapter.productId);
                    UserSession.paySuccess = true;
                    adapter.onPlaySuccess(result.getData().getQueueMessage());
                    if (result.getData().getIsConfirm()) {
                        ToastUtil.showToast(adapter.context, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                    } else if (!result.getData().getIsConfirm() && result.getData().getViewTjResultMessage() != null && !result.getData().getViewTjResultMessage().equals("")) {
                        new AlertDialogBuilder(adapter.context)
                                .withDefaults()
                                .setTitle("提示")
                                .setMessage(result.getData().getViewTjResultMessage())
                                .setPositiveButton("确定", null)
                                .show();
                    }
                } else {   //未完成支付：等待到账或打开支付页面
                    // For any other state, the queue message's id is compared as text, so id 123
                    // is looked up as "123". getQueueMessage must not be null here.
                    if (UserSession.pendingMessageIds.contains(String.valueOf(result.getData().getQueueMessage().getMessageId()))){
                        ToastUtil.showToast(adapter.context, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                    }else {
                        // The returned list is read with index 0 as the page title and index 1 as
                        // the URL, so it needs at least two entries.
                        List<String> strings = AppHelper.buildWebUrls("0");
                        Intent bstIntent = new Intent(adapter.context, PayWebViewActivity.class);
                        bstIntent.putExtra(PayWebViewActivity.TITLE_KEY, strings.get(0));
                        bstIntent.putExtra(PayWebViewActivity.URL_KEY, strings.get(1));
                        bstIntent.putExtra("ProductId", adapter.productId);
                        // productId goes in as an int extra, but webServiceId is converted to a
                        // String.
                        bstIntent.putExtra("webserviceid", String.valueOf(adapter.webServiceId));
                        adapter.context.startActivity(bstIntent);
                    }
                }
            }
        } else {
            ToastUtil.showToast(adapter.context, result.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        // No app-specific handling; the failure goes only to the base listener.
        super.onFailure(statusCode, content, error);
    }

    @Override
    public void onFinish() {
        // The null check covers the case where onStart never created a dialog.
        if (adapter.loadingDialog != null) adapter.loadingDialog.dismissWithAnimation();
    }
}
