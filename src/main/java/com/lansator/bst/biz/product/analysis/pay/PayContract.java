/*
 * Pairs the payment screen's view with its presenter. The presenter loads pay info, handles coupon
 * and balance choices and submits the order. It reports back through the view as pay info, a
 * WeChat pay request, a URL to open or a message. ACT_TYPE is the key the presenter reads from its
 * parameter map.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.PayInfoModel;
import com.tencent.mm.sdk.modelpay.PayReq;

public interface PayContract {

    public static final String ACT_TYPE = "actType";

    interface PayView extends BaseView<PayPresenter> {
        Context getContext();

        /**
         * 显示支付信息
         */
        void showPayInfo(ApiResponse<PayInfoModel> response);

        /**
         * 启动微信支付
         */
        void launchWechatPay(PayReq payReq);

        /**
         * 打开URL支付
         */
        void showPayUrl(String url);

        /**
         * 展示消息
         */
        void showMessage(String msg);


    }

    interface PayPresenter extends BasePresenter {
        /**
         * 选择优惠券
         */
        void selectTicket(String ticketId);

        /**
         * 提交订单
         */
        void submitOrder(String payType, String amount);

        void setUseOverage(boolean useOverage);

        void detach();
    }
}
