/*
 * Runs login requests through BaseServerApi. loginWithAlipay fetches an info string from the VIP
 * host, passes it to the Alipay AuthTask for authorization, then exchanges the returned auth code
 * for user info, all inside one Observable that is delivered to the callback. flashLogin forwards
 * a map the caller builds. The constructor's context must be an Activity for the Alipay step.
 */
package com.lansator.bst.api.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.lansator.api.ApiException;
import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.login.AlipayLoginInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.sportsapp.biz.login.alipay.AlipayResult;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.LoginResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

/**
 * 登录相关
 */

public class LoginServerApi extends BaseServerApi {
    public LoginServerApi(Context context) {
        super(context);
    }

    public void loginWithAlipay(final ResponseCallback<AlipayUserInfo> callback) {
        final LoginService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), LoginService.class);
        // flatMap holds back the user-info request until the info string has arrived and the
        // Alipay step has finished.
        Observable<AlipayUserInfo> observable = service.fetchAlipayLoginInfo().flatMap(new Function<AlipayLoginInfo, ObservableSource<AlipayUserInfo>>() {
            @Override
            public ObservableSource<AlipayUserInfo> apply(AlipayLoginInfo alipayLoginInfo) throws Exception {
                // Keeps this initial value when the server returns no info string; the Alipay step
                // is then skipped, and the user-info request is still sent.
                String authCode = "";
                if (alipayLoginInfo != null && !TextUtils.isEmpty(alipayLoginInfo.getInfoStr())) {
                    String aliStr = alipayLoginInfo.getInfoStr();
                    // getContext() is cast to Activity, so any other kind of context passed to the
                    // constructor throws ClassCastException here.
                    AuthTask authTask = new AuthTask((Activity) getContext());
                    Map<String, String> result = authTask.authV2(aliStr, true);
                    AlipayResult alipayResult = new AlipayResult(result, true);

                    String resultStatus = alipayResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(alipayResult.getResultCode(), "200")) {
                        authCode = alipayResult.getAuthCode();
                        LogUtil.logMessage("alipay", "authCode received");
                    } else {
                        throw new ApiException(-1, 0, "授权失败");
                    }
                }
                return service.fetchAlipayUserInfo(authCode);
            }
        });
        subscribe(observable, callback);
    }

    public void flashLogin(Map<String, String> params, final ResponseCallback<LoginResult> callback) {
        // The map entries become query parameters through requestFlashLogin; nothing is added or
        // checked here.
        LoginService service = requestWithParams(ApiUrls.VipHostUrl, new RequestConfig(), LoginService.class);
        Observable<LoginResult> observable = service.requestFlashLogin(params);
        subscribe(observable, callback);
    }
}
