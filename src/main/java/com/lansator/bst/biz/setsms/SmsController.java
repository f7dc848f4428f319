/*
 * Wraps each SmsApi call and turns its ApiResponse into the matching SmsCallback method, passing
 * on a success flag, the message and the data.
 */
package com.lansator.bst.biz.setsms;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

public class SmsController {

    public void updateMobile(final Context context, final SmsCallback callback, final String mobile) {
        SmsApi.updateMobile(context, mobile, new ResponseCallback<UpdateUser>() {
            @Override
            public void onResult(ApiResponse<UpdateUser> response) {
                // Success here needs both no error and non-null data, so a receiver can read the
                // data whenever ok is true.
                boolean ok = !response.hasError() && response.getData() != null;
                String msg = response.getMessage();
                callback.onMobileUpdated(ok, msg, response.getData());
            }
        });
    }

    public void requestVerifyCode(final Context context, final SmsCallback callback, String mobile) {
        SmsApi.requestVerifyCode(context, mobile, new ResponseCallback<Update>() {
            @Override
            public void onResult(ApiResponse<Update> response) {
                boolean ok = !response.hasError() && response.getData() != null;
                String msg = response.getMessage();

                // SetSMSDialog.onCodeSent reads data only when this flag is true, and the check
                // above guarantees the data is non-null in that case.
                callback.onCodeSent(ok, msg, response.getData());
            }
        });
    }

    public void receiveProduct(Context context, final SmsCallback callback, String productId, String type) {
        SmsApi.receiveProduct(context, productId, type, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                String msg = response.getMessage();

                // The flag passed on is the negation of hasError and data may be null; the one
                // shown receiver ignores the flag.
                callback.onProductReceived(!response.hasError(), msg, response.getData());
            }
        });
    }
}
