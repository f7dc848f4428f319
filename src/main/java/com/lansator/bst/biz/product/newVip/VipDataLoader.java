/*
 * Wraps five VIP and raiders API calls in one pattern. Each method creates a new API object for
 * the given context, starts the request, and passes the response's message and data to the
 * listener with a success flag. The flag is true only when the response reports no error and its
 * data is non-null, so a listener can use the data without a null check when the flag is true.
 * Nothing is stored between calls, so one loader can serve several requests.
 */
package com.lansator.bst.biz.product.newVip;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

public class VipDataLoader {
    /**
     * RebateFragment uses this for both its first load and pull-to-refresh. data may be null when
     * isSuccess is false.
     */
    public void loadVipInfo(Context context, final RaidersSubscribeListener.VipInfoCallback listener){
        VIPAreaApi api = new VIPAreaApi(context);
        api.getNewVip(new ResponseCallback<NewVipInfo>() {
            @Override
            public void onResult(ApiResponse<NewVipInfo> response) {
                String message = response.getMessage();
                NewVipInfo data = response.getData();
                // For example, an error response that carries data gives false, and a response
                // with no error but null data also gives false.
                boolean isSuccess = !response.hasError() && data != null;
                // The message is passed through unchanged in both cases, so a failure can display
                // it.
                listener.onResult(isSuccess, message, data);
            }
        });
    }

    /**
     * Same pattern for the raiders listing.
     */
    public void loadRaiders(Context context, final RaidersSubscribeListener.OnSubscribeResultListener listener){
        RaidersServiceApi api = new RaidersServiceApi(context);
        api.getRaiders(new ResponseCallback<RaidersModel>() {
            @Override
            public void onResult(ApiResponse<RaidersModel> response) {
                String message = response.getMessage();
                RaidersModel model = response.getData();
                boolean isSuccess = !response.hasError() && model != null;
                listener.onResult(isSuccess, message, model);
            }
        });
    }

    public void loadEveryDayDiscount(Context context, final RaidersSubscribeListener.DiscountCallback listener){
        RaidersServiceApi api = new RaidersServiceApi(context);
        api.getEveryDayDiscount(new ResponseCallback<EveryDayDiscountModel>() {
            @Override
            public void onResult(ApiResponse<EveryDayDiscountModel> response) {
                String message = response.getMessage();
                EveryDayDiscountModel model = response.getData();
                boolean isSuccess = !response.hasError() && model != null;
                listener.onResult(isSuccess, message, model);
            }
        });
    }

    public void loadHotSale(Context context, final RaidersSubscribeListener.HotSaleCallback listener){
        RaidersServiceApi api = new RaidersServiceApi(context);
        api.getHotProducts(new ResponseCallback<HotProductModel>() {
            @Override
            public void onResult(ApiResponse<HotProductModel> response) {
                String message = response.getMessage();
                HotProductModel model = response.getData();
                boolean isSuccess = !response.hasError() && model != null;
                listener.onResult(isSuccess, message, model);
            }
        });
    }

    /**
     * Submits a purchase with the subscribe number and back code exactly as given; success again
     * needs a non-null ABaseModel body.
     */
    public void submitRaidersPayment(Context context, String subscribeNumber, String backCode, final RaidersSubscribeListener.PaymentCallback listener){
        RaidersServiceApi api = new RaidersServiceApi(context);
        api.buyProductKind3(subscribeNumber, backCode, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                String message = response.getMessage();
                ABaseModel model = response.getData();
                boolean isSuccess = !response.hasError() && model != null;
                listener.onResult(isSuccess, message, model);
            }
        });
    }

}
