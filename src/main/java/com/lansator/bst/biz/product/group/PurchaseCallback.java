/*
 * Handles the response to GroupTools.purchaseGroup. It hides the loading dialog and toasts any
 * error; otherwise it shows the returned description, highlighted in the main colour, in a confirm
 * dialog with PurchaseCancelListener and PurchaseConfirmListener as its buttons. It keeps the
 * group id, kind, the caller's extra map and the listener so that confirming can open that group's
 * order page.
 */
package com.lansator.bst.biz.product.group;

import android.support.v4.content.ContextCompat;
import android.text.Spanned;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.Map;

class PurchaseCallback implements ResponseCallback<String> {
    final String groupId;
    final String kind;
    final Map params;
    final GroupTools.OnCompleteListener listener;
    final GroupTools tools;

    PurchaseCallback(GroupTools tools, String groupId, String kind, Map extra, GroupTools.OnCompleteListener listener) {
        this.tools = tools;
        this.groupId = groupId;
        this.kind = kind;
        this.params = extra;
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResponse<String> response) {
        tools.dismissLoading();
        if (response.hasError()) {
            ToastUtil.getInstance(tools.activity).show(response.getMessage());
        } else {
            String desc = response.getData();
            CommonTipsDialog.Builder builder = tools.createTipsDialog();
            Spanned spanned = SpanUtil.highlight(desc, new int[]{ContextCompat.getColor(tools.activity, R.color.main_color)});
            // When createTipsDialog returns null, no dialog appears and the listener is never
            // called.
            if (builder != null) {
                builder.setContent("确定购买").setContent(spanned).setLeftButton("取消", new PurchaseCancelListener(this))
                        .setRightButton("确定", new PurchaseConfirmListener(this)).show();
            }
        }
    }
}
