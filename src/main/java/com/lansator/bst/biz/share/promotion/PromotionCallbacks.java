/*
 * Declares five single-method listeners through which PromotionRepository hands back each share
 * and invite request. Each listener receives a success flag, the server message and the decoded
 * model, which is an ABaseModel for the two submit-style calls.
 */
package com.lansator.bst.biz.share.promotion;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

public interface PromotionCallbacks {

    interface InviteInfoCallback {
        void onInviteInfoResult(boolean success, String message, InviteInfoModel model);
    }

    interface ShareTjCallback {
        void onShareTjResult(boolean success, String message, ShareTjModel model);
    }

    interface PromotionCallback {
        void onPromotionResult(boolean success, String message, ABaseModel model);
    }

    interface VerifyCallback {
        void onVerifyResult(boolean success, String message, CodeVerifyModel model);
    }

    interface SubmitCallback {
        void onSubmitResult(boolean success, String message, ABaseModel model);
    }
}
