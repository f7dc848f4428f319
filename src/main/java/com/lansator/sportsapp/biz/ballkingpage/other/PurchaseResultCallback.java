/*
 * Handles the reply to a purchase request for a match: an error shows its message as a toast. On
 * success it opens a confirm dialog whose text is the returned string, formatted by SpanUtil with
 * the main colour. The dialog's two button listeners are built from this object, which holds the
 * pay manager, activity, match id and title that the buy button uses to start payment.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;

class PurchaseResultCallback implements ResponseCallback<String> {
    final PayManager payManager;
    final FragmentActivity activity;
    final String matchId;
    final String matchTitle;

    PurchaseResultCallback(PayManager payManager, FragmentActivity activity, String matchId, String matchTitle) {
        this.payManager = payManager;
        this.activity = activity;
        this.matchId = matchId;
        this.matchTitle = matchTitle;
    }

    @Override
    public void onResult(ApiResponse<String> rsp) {
        if (rsp.hasError()) {
            ToastUtil.with(activity).show(rsp.getMessage());
        } else {
            Spanned msg = SpanUtil.formatColored(rsp.getData(), new int[]{
                    ContextCompat.getColor(activity, R.color.main_color)
            });
            new CommonTipsDialog.Builder(activity)
                    .setTitle("购买")
                    .setContent(msg)
                    .setLeftButton("取消", new CancelPurchaseListener(this))
                    .setRightButton("去购买", new BuyConfirmListener(this))
                    .show();
        }
    }
}
