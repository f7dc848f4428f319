/*
 * Mediates between the refund view and RefundApi. start loads refund info, and submitRefund signs
 * the form values and posts them. Each request shows loading before the call, hides it in the
 * callback, then routes either the error message or the result to the view.
 */
package com.lansator.bst.biz.refund;

import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.refund.RefundApi;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.Map;

public class RefundPresenterImpl implements RefundContract.RefundPresenter {

    private RefundContract.RefundView view;

    private RefundApi api;

    public RefundPresenterImpl(RefundContract.RefundView view) {
        this.view = view;
        // The API is built from the view's context, so the view must already have one when the
        // presenter is constructed.
        api = new RefundApi(view.getContext());
    }

    @Override
    public void start() {
        loadRefundInfo();
    }

    private void loadRefundInfo() {
        view.showLoading();
        api.getRefundInfo(new ResponseCallback<RefundInfo>() {
            @Override
            public void onResult(ApiResponse<RefundInfo> response) {
                view.hideLoading();
                // On error the message is shown and refundInfo in the view stays unset, which
                // keeps submit blocked.
                if (response.hasError()) {
                    view.showMessage(response.getMessage());
                } else {
                    view.showRefundInfo(response.getData());
                }
            }
        });
    }

    @Override
    public void submitRefund(String alipay, String name, String money, String reason, String desc) {
        //sign=hash(prefix + uid + money + account + username + reason + desc + timestamp + suffix)
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The member id comes from UserManager for the view's context, and the timestamp string
        // signed here is the same one put into the parameters.
        String signContent = UserManager.getInstance().getUser(view.getContext()).getMemberId()
                + money + alipay + name + reason+desc + timestamp;
        String sign = SpanUtil.hash("SIGN_PREFIX" + signContent + "SIGN_SUFFIX");

        // The member id is not among the parameters; it enters only through the sign.
        Map<String, String> params = new HashMap<>();
        params.put("money", money);
        params.put("account", alipay);
        params.put("truename", name);
        params.put("reason", reason);
        params.put("desc", desc);
        params.put("timestamp", timestamp);
        params.put("sign", sign);

        view.showLoading();
        api.submitRefund(params, new ResponseCallback<RefundResult>() {
            @Override
            public void onResult(ApiResponse<RefundResult> response) {
                view.hideLoading();
                if (response.hasError()) {
                    // On error the API message is passed through, while success uses a fixed
                    // "提交成功" text instead of any server message.
                    view.onCommitResult(false, response.getMessage());
                } else {
                    view.onCommitResult(true, "提交成功");
                }
            }
        });
    }
}
