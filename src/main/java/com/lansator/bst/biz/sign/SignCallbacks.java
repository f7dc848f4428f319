/*
 * Listener interfaces, one per sign-related request, each called once by the matching
 * SignRequester method. Every callback receives success as the negation of the response's error
 * flag, the response message, and the response data as the model.
 */
package com.lansator.bst.biz.sign;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public interface SignCallbacks {
    interface SignInfoListener {
        void onSignInfoResult(boolean success, String msg, SignModel signModel);
    }

    interface SignResultListener {
        void onSignResult(boolean success, String msg, SignModel signModel);
    }

    interface VitalityListener {
        void onVitalityResult(boolean success, String msg, GetVitalityModel vitalityModel);
    }

    interface SerialSignInListener {
        void onSerialSignInResult(boolean success, String msg, SerialSignInModel signModel);
    }

    interface EverydayTaskListener {
        void onEverydayTaskResult(boolean success, String msg, EverydayTaskModel taskModel);
    }

    /**
     * Used for reward exchange, where the response has no more specific model than ABaseModel.
     */
    interface BaseResultListener {
        void onResult(boolean success, String msg, ABaseModel baseModel);
    }
}
