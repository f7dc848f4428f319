/*
 * Fetches a group's pack-win detail through PurchaseApi and reduces the API response to a success
 * flag, a message and the model for a PackWinCallback.
 */
package com.lansator.bst.biz.product.win;

import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.g.PurchaseApi;
import com.lansator.sportsapp.model.product.PackWinModel;

public class PackWinRequest {
    public void requestPackWin(AppCompatActivity appCompatActivity, String groupId, final PackWinCallback callback) {
        PurchaseApi.fetchGroupDetail(appCompatActivity, groupId, new ResponseCallback<PackWinModel>() {
            @Override
            public void onResult(ApiResponse<PackWinModel> response) {
                String msg = response.getMessage();
                // isOk is true only for code 0, no error and non-null data, so code 1 with data
                // still gives false; the data is passed on either way.
                boolean isOk=response.getCode()!=0||response.hasError()||response.getData()==null?false:true;

                callback.onResult(isOk,msg,response.getData());

            }
        });
    }
}
