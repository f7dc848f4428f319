/*
 * Static helpers for invite info, share statistics, invite-code checks and share notices. Each
 * builds a ShareService on the VIP host via RetrofitClient.createApi, signs the call with a
 * millisecond timestamp and the current user's id, and passes the Observable with the callback to
 * RetrofitClient.request.
 */
package com.lansator.bst.api.share;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareInviteHelper {
    public static void getInviteInfo(Context context, ResponseCallback<InviteInfoModel> callback) {
        ShareService shareService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), ShareService.class);

        // Milliseconds, not seconds as in ShareInvitationApi: 1700000000123 stays "1700000000123"
        // once turned to text with timestamp + "".
        long timestamp = System.currentTimeMillis();
        // Signed text is fixed prefix + user id + timestamp + fixed suffix, hashed by Md5Util.md5;
        // getShareTj uses the same layout.
        String sign = "YOUR_SIGN_PREFIX" + UserManager.getInstance().getUser(context).getUserId() + timestamp + "YOUR_SIGN_SUFFIX";
        String sign1 = Md5Util.md5(sign);

        Observable<InviteInfoModel> observable = shareService.getInviteInfo(timestamp + "", sign1);

        RetrofitClient.request(context, observable, callback);
    }

    public static void getShareTj(Context context, ResponseCallback<ShareTjModel> callback) {
        ShareService shareService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), ShareService.class);

        long timestamp = System.currentTimeMillis();
        String sign = "YOUR_SIGN_PREFIX" + UserManager.getInstance().getUser(context).getUserId() + timestamp + "YOUR_SIGN_SUFFIX";
        String sign1 = Md5Util.md5(sign);

        Observable<ShareTjModel> observable = shareService.getShareTj(timestamp + "", sign1);

        RetrofitClient.request(context, observable, callback);
    }

    public static void shareTj(Context context, String msgId, int shareTj, ResponseCallback<ABaseModel> callback) {
        ShareService shareService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), ShareService.class);

        long timestamp = System.currentTimeMillis();
        // Here the order is prefix, msgId, user id, timestamp, shareTj, suffix; shareTj is sent as
        // the "type" form field.
        String sign = "YOUR_SIGN_PREFIX" + msgId + UserManager.getInstance().getUser(context).getUserId() + timestamp + shareTj + "YOUR_SIGN_SUFFIX";
        String sign1 = Md5Util.md5(sign);

        Observable<ABaseModel> observable = shareService.shareTj(msgId, shareTj, timestamp + "", sign1);

        RetrofitClient.request(context, observable, callback);
    }

    public static void codeVerify(Context context, String code, ResponseCallback<CodeVerifyModel> callback) {
        ShareService shareService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), ShareService.class);

        long timestamp = System.currentTimeMillis();
        // The code comes first in the signed text, before the user id and timestamp.
        String sign = "YOUR_SIGN_PREFIX" + code + UserManager.getInstance().getUser(context).getUserId() + timestamp + "YOUR_SIGN_SUFFIX";
        String sign1 = Md5Util.md5(sign);

        Observable<CodeVerifyModel> observable = shareService.codeVerify(code, timestamp + "", sign1);

        RetrofitClient.request(context, observable, callback);
    }

    public static void pushShare(Context context, String inviterId, String nickname, ResponseCallback<ABaseModel> callback) {
        ShareService shareService = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), ShareService.class);
        long timestamp = System.currentTimeMillis();
        try {
            // The nickname is URL-encoded as UTF-8 before signing, and that encoded value is both
            // signed and passed to pushShare.
            nickname = URLEncoder.encode(nickname, "utf-8");
            // Here the timestamp comes before nickname and inviterId, unlike the other calls,
            // where caller data precedes the user id.
            String sign = "YOUR_SIGN_PREFIX" + UserManager.getInstance().getUser(context).getUserId() + timestamp + nickname + inviterId + "YOUR_SIGN_SUFFIX";
            String sign1 = Md5Util.md5(sign);

            Observable<ABaseModel> observable = shareService.pushShare(inviterId, nickname, timestamp + "", sign1);
            RetrofitClient.request(context, observable, callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
