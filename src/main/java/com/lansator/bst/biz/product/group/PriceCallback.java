/*
 * Handles the response to GroupTools.purchaseByIds. It hides the loading dialog and toasts any
 * error; otherwise it shows the returned description, highlighted in the main colour, in a confirm
 * dialog. The callback keeps the ids, kind, priceId, extra map and listener so that
 * PriceConfirmListener can open the priced order page. PriceCancelListener only closes the dialog.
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

// 根据ids购买
class PriceCallback implements ResponseCallback<String> {
    final String ids;
    final String kind;
    final String priceId;
    /**
     * This is the caller's extra map, not the request map that also held ids and priceId.
     */
    final Map params;
    final GroupTools.OnCompleteListener listener;
    final GroupTools tools;

    PriceCallback(GroupTools tools, String ids, String kind, String priceId, Map extra, GroupTools.OnCompleteListener listener) {
        this.tools = tools;
        this.ids = ids;
        this.kind = kind;
        this.priceId = priceId;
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
            if (builder != null) {
                builder.setContent("确定购买").setContent(spanned).setLeftButton("取消", new PriceCancelListener(this))
                        .setRightButton("确定", new PriceConfirmListener(this)).show();
            }
        }
    }
}
