/*
 * Thin wrappers around SignApi. Each method makes one call and passes the ApiResponse to the
 * matching SignCallbacks listener, turning hasError into a success flag and passing the message
 * and data along unchanged. The class holds no state, so one instance can serve any number of
 * requests; each listener is called from the ResponseCallback.
 */
package com.lansator.bst.biz.sign;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.sign.SignApi;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public class SignRequester {

    /**
     * NewSignActivity uses this to fill its month grid through onSignInfoResult.
     */
    public void requestSignInfo(Context context, final SignCallbacks.SignInfoListener listener) {
        SignApi.getEverydaySignList(context, new ResponseCallback<SignModel>() {
            @Override
            public void onResult(ApiResponse<SignModel> response) {
                // success only means hasError was false. Callers such as NewSignActivity still
                // check the model's own code and data before using it.
                listener.onSignInfoResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Sends today's sign-in; NewSignActivity handles the answer in onSignResult.
     */
    public void           requestSign(Context context, final SignCallbacks.SignResultListener listener) {
        SignApi.insertUserSign(context, new ResponseCallback<SignModel>() {
            @Override
            public void onResult(ApiResponse<SignModel> response) {
                listener.onSignResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Returns the vitality data to a VitalityListener.
     */
    public void requestVitality(Context context, final SignCallbacks.VitalityListener listener) {
        SignApi.getVitality(context, new ResponseCallback<GetVitalityModel>() {
            @Override
            public void onResult(ApiResponse<GetVitalityModel> response) {
                listener.onVitalityResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Returns the consecutive sign-in data to a SerialSignInListener.
     */
    public void requestSerialSignIn(Context context, final SignCallbacks.SerialSignInListener listener) {
        SignApi.getSerialSignIn(context, new ResponseCallback<SerialSignInModel>() {
            @Override
            public void onResult(ApiResponse<SerialSignInModel> response) {
                listener.onSerialSignInResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * Returns the daily task list to an EverydayTaskListener.
     */
    public void requestEverydayTask(Context context, final SignCallbacks.EverydayTaskListener listener) {
        SignApi.getEverydayTasks(context, new ResponseCallback<EverydayTaskModel>() {
            @Override
            public void onResult(ApiResponse<EverydayTaskModel> response) {
                listener.onEverydayTaskResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * actionId is passed unchanged to SignApi.getReward, and the plain ABaseModel result goes to a
     * BaseResultListener.
     */
    public void requestExchange(Context context, String actionId, final SignCallbacks.BaseResultListener listener) {
        SignApi.getReward(context, actionId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                listener.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }
}
