/*
 * Groups the callback interfaces that hand back asynchronous results; each one reports a success
 * flag, a message and one typed model, and the discount fragment implements DiscountCallback to
 * receive the daily-discount data.
 */
package com.lansator.bst.biz.product.newVip;

import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

public interface RaidersSubscribeListener {

    interface OnSubscribeResultListener{
        void onResult(boolean isSuccessful, String msg, RaidersModel model);
    }

    /**
     * Unlike the other callbacks, PaymentCallback carries only the generic base model.
     */
    interface PaymentCallback{
        void onResult(boolean isSuccessful, String msg, ABaseModel model);
    }

    interface VipInfoCallback{
        void onResult(boolean isSuccessful, String msg, NewVipInfo model);
    }

    interface HotSaleCallback{
        void onResult(boolean isSuccessful, String msg, HotProductModel model);
    }

    interface DiscountCallback{
        void onResult(boolean isSuccessful, String msg, EveryDayDiscountModel model);
    }
}
