/*
 * Static helpers for group purchase and account update calls. Each one builds a PurchaseService
 * for the API host with RequestConfig, calls one endpoint, and passes the observable with the
 * activity, context or fragment to RetrofitClient.request, which reports the result to the
 * callback. Member and device details come from shared UserSession, AppConfig and AppHelper state
 * rather than from parameters, so the session must be filled before these calls. The group
 * purchase signs its request with an MD5 over the group, the member and a millisecond timestamp.
 */
package com.lansator.bst.api.product.g;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.product.PackWinModel;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.umeng.analytics.AnalyticsConfig;

import io.reactivex.Observable;

import java.util.Map;

public class PurchaseApi {
    /**
     * The member id is read from UserSession when the call is made, so the detail is always
     * requested for the current member.
     */
    public static void fetchGroupDetail(AppCompatActivity activity, String groupId, ResponseCallback<PackWinModel> callback) {
        Observable<PackWinModel> observable = RetrofitClient.createApi(activity, ApiUrls.ApiHostUrl, new RequestConfig(), PurchaseService.class)
                .getGroupDetail(groupId, UserSession.getMemberId());

        RetrofitClient.request(activity, observable, callback);
    }

    /**
     * The way, verifyType and key query values are fixed strings, so every call requests the same
     * kind of code for phoneNum.
     */
    public static void fetchVerifyCode(Context context, String phoneNum, ResponseCallback<Update> callback) {
        Observable<Update> observable = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), PurchaseService.class)
                .getVerifyCode(phoneNum,"bst", "1", "1");

        RetrofitClient.request(context, observable, callback);
    }

    /**
     * UserSession.currentUser must be non-null, since its certificate and user id are read
     * directly. The icon field is always sent empty.
     */
    public static void updateUserInfo(Context context, String phoneNum, String code, ResponseCallback<LoginResult> callback) {
        Observable<LoginResult> observable = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), PurchaseService.class)
                .postUserInfo(phoneNum,
                        AppConfig.source, AppHelper.getDeviceId(context),
                        UserSession.currentUser.getCryptoCer(),
                        String.valueOf(UserSession.currentUser.getUserId()),
                        "",
                        code,
                        AnalyticsConfig.getChannel(context),
                        String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode),
                        AppConfig.app,
                        String.valueOf(UserSession.device),
                        String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode),
                        KeyboardUtil.getPackageInfo(context).versionName,
                        String.valueOf(AppConfig.lang));

        // The certificate and verification code are written as asterisks, so those two values
        // never appear in this log line.
        LogUtil.logMessage("aaaaa",
                ">>mobile>>" +phoneNum +">>>>>source>>" +                 AppConfig.source +">>serial>>"+ AppHelper.getDeviceId(context) +">>>>>node>>"+                 UserSession.currentUser.getNode() +">>cer>>"+                 "***" +">>>>>memberId>>"+                 UserSession.currentUser.getUserId() +">>icon>>>>>>>code>>"+ "***" +">>packageChanel>>"+ AnalyticsConfig.getChannel(context) +">>>>>version>>"+
                        String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode)+">>app>>"+                 AppConfig.app  +">>>>>device>>"+                 String.valueOf(KeyboardUtil.getPackageInfo(context).versionCode)
                        );

        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 购买组合套餐
     * @param fragment
     * @param groupId
     * @param pids
     * @param requestParams
     * @param callback
     */
    public static void buyGroup(Activity fragment, String groupId, String pids, Map<String,String> requestParams,ResponseCallback<BstPayResult> callback){
        PurchaseService service = RetrofitClient.createApi(fragment, ApiUrls.ApiHostUrl, new RequestConfig(),PurchaseService.class);

        // Millisecond timestamp. The same string is sent as the timestamp field and hashed into
        // the sign, so the two always agree.
        String strTime = String.valueOf(System.currentTimeMillis());
        // The sign is the MD5 of a fixed prefix, groupId, member id, timestamp and a fixed suffix
        // joined with no separators. For example, groupId "7", member "42" and time "1000" hash
        // the prefix plus "7421000" plus the suffix, so the order must stay as written.
        Observable<BstPayResult> resultObservable = service.buyTjGroup(groupId,strTime,
                Md5Util.md5("YOUR_SIGN_PREFIX" + groupId + UserSession.getMemberId()
                        + strTime + "YOUR_SIGN_SUFFIX"), pids, requestParams);

        RetrofitClient.request(fragment, resultObservable, callback);
    }

}
