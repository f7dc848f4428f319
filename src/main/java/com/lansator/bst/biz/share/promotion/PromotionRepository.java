/*
 * Wraps five ShareInviteHelper requests and turns each ApiResponse into a call on the matching
 * PromotionCallbacks listener. Every method builds an anonymous ResponseCallback that captures the
 * caller's listener, so the result reaches the caller whenever the helper invokes onResult. The
 * repository holds no state of its own. Success is reported as the negation of hasError, and the
 * message and data are forwarded unchanged either way.
 */
package com.lansator.bst.biz.share.promotion;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.share.ShareInviteHelper;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

public class PromotionRepository {

    public void getInviteInfo(Context context, final PromotionCallbacks.InviteInfoCallback callback) {
        ShareInviteHelper.getInviteInfo(context, new ResponseCallback<InviteInfoModel>() {
                @Override
                public void onResult(ApiResponse<InviteInfoModel> response) {
                    // Data is passed on even when hasError is true, so listeners should check the
                    // flag before relying on the model.
                    callback.onInviteInfoResult(!response.hasError(), response.getMessage(), response.getData());
                }
        });
    }

    public void getShareTj(Context context, final PromotionCallbacks.ShareTjCallback callback) {
        ShareInviteHelper.getShareTj(context, new ResponseCallback<ShareTjModel>() {
            @Override
            public void onResult(ApiResponse<ShareTjModel> response) {
                callback.onShareTjResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The status integer goes straight through to ShareInviteHelper.shareTj with no range check.
     */
    public void submitPromotion(Context context, String shareId, int status, final PromotionCallbacks.PromotionCallback callback) {
        ShareInviteHelper.shareTj(context, shareId, status, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onPromotionResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void verifyCode(Context context, String code, final PromotionCallbacks.VerifyCallback callback) {
        ShareInviteHelper.codeVerify(context, code, new ResponseCallback<CodeVerifyModel>() {
            @Override
            public void onResult(ApiResponse<CodeVerifyModel> response) {
                callback.onVerifyResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void submitInvite(Context context, String userId, String code, final PromotionCallbacks.SubmitCallback callback) {
        // pushShare takes the code before the user id, the reverse of this method's own parameter
        // order, so the two strings are passed in that order.
        ShareInviteHelper.pushShare(context, code, userId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onSubmitResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }
}
