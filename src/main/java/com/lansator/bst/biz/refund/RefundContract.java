/*
 * Pairs the refund screen's view callbacks with its presenter. The presenter drives loading, info
 * display and submit results through the view, and the view hands the form values to submitRefund.
 */
package com.lansator.bst.biz.refund;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.account.RefundInfo;

public interface RefundContract {
    interface RefundView extends BaseView<RefundPresenter> {

        Context getContext();

        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void showRefundInfo(RefundInfo info);

        void onCommitResult(boolean result, String msg);
    }

    interface RefundPresenter extends BasePresenter {
        void submitRefund(String alipay, String name, String money, String reason, String desc);
    }
}
