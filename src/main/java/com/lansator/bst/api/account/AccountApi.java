/*
 * Builds the account HTTP requests. Each public method puts its arguments into a parameter map or
 * into separate fields, then creates an AccountService through RetrofitClient.createApi against
 * either the main API host or the VIP host. It hands the resulting Observable and the caller's
 * callback to RetrofitClient.request. No state is kept between calls, and a new service proxy is
 * made for every request. Password login hashes its inputs, third-party login encrypts a joined
 * info string, and the VIP-host calls add a timestamp and an MD5 sign built from the current
 * member id, while the QQ union id lookup goes through RequestManager and parses a wrapped text
 * reply itself.
 */
package com.lansator.bst.api.account;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.api.account.AccountCallbacks.QqUnionIdCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.api.http.RequestManager;
import com.lansator.api.http.RequestParams;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号（修改）相关请求
 *
 */
public class AccountApi {
    /**
     * Endpoint queried directly by fetchQqUnionId with RequestManager rather than through
     * AccountService, so it is an absolute URL instead of a path relative to a host.
     */
    private static final String qqMeUrl = "https://graph.qq.com/oauth2.0/me";

    /**
     * 获取验证码
     */
    public void getVerifyCode(Context context, String mobile, ResponseCallback<RegisterVerifyCode> callback) {
        // These entries travel as URL query parameters because getVerifyCode is a GET bound with
        // @QueryMap; verifyType, way and key are fixed values sent unchanged on every call.
        Map<String, Object> query = new FilterNullMap<>();
        query.put("mobile", mobile);
        query.put("verifyType", "1");
        query.put("way", "bst");
        query.put("key", "1");

        // The relative path MobileVerify/GetVerifyCode declared in AccountService is resolved
        // against ApiHostUrl.
        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<RegisterVerifyCode> observable = service.getVerifyCode(query);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 根据昵称更新用户信息
     */
    public void updateNickName(Context context, String nickName, ResponseCallback<LoginResult> callback) {
        // Only nickName is sent, posted as a form field to Account/UpdateUserInfoV5; the reply is
        // a LoginResult, which AccountManager stores as the current user on success.
        Map<String, Object> map = new FilterNullMap<>();
        map.put("nickName", nickName);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<LoginResult> observable = service.updateUserInfoV5(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 使用验证码登陆
     */
    public void loginByMobileCode(Context context, String mobile, String code, ResponseCallback<LoginResult> callback) {
        // The code here is the one delivered after getVerifyCode; both values are posted as form
        // fields to account/MobileCodeLogin.
        Map<String, Object> map = new FilterNullMap<>();
        map.put("mobile", mobile);
        map.put("code", code);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<LoginResult> observable = service.loginByMobileCode(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 密码登录
     */
    public void loginByPassword(Context context, String account, String pwd, ResponseCallback<LoginResult> callback) {
        Map<String, Object> map = new FilterNullMap<>();
        try {
            // The account is upper-cased before hashing, so "abc" and "ABC" produce the same name
            // value; md5Double and md5Salted can both throw NoSuchAlgorithmException, which is
            // caught below.
            map.put("name", Md5Util.md5Double(account.toUpperCase()));
            map.put("pwd", Md5Util.md5Salted(pwd));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<LoginResult> observable = service.loginByPassword(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 第三方账号绑定手机号
     */
    public void bindThirdAccount(Context context, String openId, String unionId, String authType, String code,
                                 String mobile, ResponseCallback<LoginResult> callback) {
        // Posted to Account/CheckAndBindMobile; source is always "Android" and src carries the
        // channel returned by AppHelper.getUmengChannel.
        Map<String, Object> map = new FilterNullMap<>();
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("authType", authType);
        map.put("verifycode", code);
        map.put("source", "Android");
        map.put("src", AppHelper.getUmengChannel(context));
        // This put repeats the key and value written above, so the map still ends up with a single
        // verifycode entry.
        map.put("verifycode", code);
        map.put("mobile", mobile);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<LoginResult> observable = service.bindMobile(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 第三方登录
     */
    public void loginWithThirdParty(Context context, String nickName, String openId, String unionId,
                                    String authType, String mobile, String code,
                                    ResponseCallback<LoginResult> callback) {
        Map<String, Object> params = new FilterNullMap<>();

        // Joins six comma-separated fields in the order mobile, code, nickName, mobile again, an
        // empty field, and the app key; for mobile "m", code "c", nickName "n" and app key "k" the
        // text is "m,c,n,m,,k" before encryption.
        String str = String.format("%s,%s,%s,%s,%s,%s", mobile, code, nickName, mobile, "", AppConfig.getAppKey());
        try {
            // The joined text is encrypted with AESCoder using the key returned by decryptCNew,
            // and the result is sent as the info field.
            str = AESCoder.encrypt(str, AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
        }

        params.put("info", str);
        // source joins AppConfig.source and the device id with a comma, and version is the integer
        // versionCode from the installed package info.
        params.put("source", AppConfig.source + "," + AppHelper.getDeviceId(context));
        params.put("version", KeyboardUtil.getPackageInfo(context).versionCode);
        params.put("openId", openId);

        // unionId is added only for the WEIXIN auth type, compared case-insensitively so "weixin"
        // also matches; for any other type the field is absent.
        if ("WEIXIN".equalsIgnoreCase(authType)) {
            params.put("unionId", unionId);
        }

        params.put("authType", authType);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        // The request goes to Account/RegisterMobile rather than to a login-named endpoint.
        Observable<LoginResult> observable = service.registerMobile(params);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 更新头像
     */
    public void updateIcon(Context context, String mobile, String icon, String code, ResponseCallback<LoginResult> callback) {
        // Posted to Account/UpdateUserInfo, not the V5 endpoint that updateNickName uses; mobile
        // and code are sent along with the new icon value.
        Map<String, Object> map = new FilterNullMap<>();
        map.put("mobile", mobile);
        map.put("icon", icon);
        map.put("code", code);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), AccountService.class);
        Observable<LoginResult> observable = service.updateUserInfo(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * A pass-through that returns the Observable from CommonRequests.uploadImage and hands view
     * and callback on unchanged; AccountManager.uploadAvatar uses CommonRequests.uploadFiles
     * instead.
     */
    @Deprecated
    public Observable<UploadImageInfo> uploadImage(Context context, @Nullable RxFragment view, File file, ResponseCallback<UploadImageInfo> callback) {
        return CommonRequests.uploadImage(context, view, file, callback);
    }


    /**
     * 获取qq联合Id
     *
     * @param context      context
     * @param accessToken  AccessToken
     * @param callback     callback
     */
    public void fetchQqUnionId(Context context, String accessToken, String unionId, QqUnionIdCallback callback) {
        // Both values go as query parameters on a GET to qqMeUrl; the request id 1L and tag "tag"
        // are fixed, and the handlers below ignore the id and tag they receive.
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("unionid", unionId);

        RequestManager.getInstance().get(context, 1L, "tag", qqMeUrl, params, null,
                new com.lansator.api.http.ResponseCallback() {
                    @Override
                    public void onSuccess(long id, Object obj, String tag) {
                        // The body is cast to String, so this path relies on RequestManager
                        // delivering the response as text.
                        parseUnionId(id, (String) obj, tag);
                    }

                    public void parseUnionId(long id, String obj, String tag) {
                        // 返回内容形如 callback( {...} );
                        Pattern pattern = Pattern.compile( "callback\\((.*)\\);" );
                        Matcher matcher = pattern.matcher(obj);
                        if (matcher.find()) {
                            // The pattern has exactly one capturing group, so this check holds
                            // whenever find succeeds.
                            if (matcher.groupCount() > 0) {
                                QQUnionId qqUnionId = QQUnionId.parser(matcher.group(1));
                                // Success needs both a parsed object and a non-empty unionid; a
                                // parsed object with an empty unionid is still passed on, flagged
                                // false.
                                boolean success = qqUnionId != null && !TextUtils.isEmpty(qqUnionId.getUnionid());
                                callback.onQqUnionId(success, qqUnionId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(long id, String error, String tag) {
                        // Network or request failures report false with no QQUnionId object.
                        callback.onQqUnionId(false, null);
                    }
                });
    }

    /**
     * Posts the profile fields to api/account/updateUserInfo on the VIP host, together with a
     * timestamp and a sign.
     */
    public void updateUserInfo(Context context, String icon, String nickName, String mobile, String code, int sex, String birthday, String occupation, String summary, ResponseCallback<UpdateUserInfoResult> callback) {
        Map<String, Object> map = new FilterNullMap<>();
        map.put("icon", icon);
        map.put("nickName", nickName);
        map.put("mobile", mobile);
        map.put("code", code);
        // sex is sent as its decimal string, so 1 becomes "1".
        map.put("sex", "" + sex);
        map.put("birthday", birthday);
        map.put("occupation", occupation);
        map.put("summary", summary);
        // The timestamp is in whole seconds; 1234567 ms divided by 1000 gives "1234" because
        // integer division drops the remainder.
        String timestamp = "" + System.currentTimeMillis() / 1000;
        // The member id comes from the currently saved user, so this call needs a logged-in user
        // stored in UserManager.
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        map.put("timestamp", timestamp);
        // The sign is the MD5 of the fixed prefix, member id, timestamp and fixed suffix joined
        // with no separators; for member "7" and timestamp "1234" the hashed text is
        // SIGN_SALT_PREFIX71234SIGN_SALT_SUFFIX. memberId itself is not put into this map.
        String sign = Md5Util.md5("SIGN_SALT_PREFIX" + memberId + timestamp + "SIGN_SALT_SUFFIX");
        map.put("sign", sign);

        AccountService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new RequestConfig(), AccountService.class);
        Observable<UpdateUserInfoResult> observable = service.updateAccountInfo(map);
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * Uses the same timestamp and sign scheme as updateUserInfo, but memberId is also sent, the
     * map goes as GET query parameters, and the config is AccountRequestConfig instead of
     * RequestConfig.
     */
    public void getUserInfo(Context context, ResponseCallback<NewUserInfo> callback) {
        Map<String, Object> map = new FilterNullMap<>();
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        map.put("memberId", memberId);
        map.put("timestamp", timestamp);
        String sign = Md5Util.md5("SIGN_SALT_PREFIX" + memberId + timestamp + "SIGN_SALT_SUFFIX");
        map.put("sign", sign);
        AccountService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(), AccountService.class);
        Observable<NewUserInfo> observable = service.getUserInfo(map);
        RetrofitClient.request(context, observable, callback);
    }

    public void updatePassword(Context context, String oldPwd, String newPwd, ResponseCallback<BaseModel> callback) {
        String timestamp = "" + System.currentTimeMillis() / 1000;
        String memberId = UserManager.getInstance().getUser(context).getMemberId();
        // Here the sign also covers both passwords, concatenated between memberId and timestamp in
        // that exact order; any other order yields a different hash.
        String sign = Md5Util.md5("SIGN_SALT_PREFIX" + memberId + oldPwd + newPwd + timestamp + "SIGN_SALT_SUFFIX");
        AccountService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(), AccountService.class);
        // The values go as five separate form fields rather than a map, passed in the order
        // memberId, oldPwd, newPwd, timestamp, sign to match the service method.
        Observable<BaseModel> observable = service.updatePassword(memberId, oldPwd, newPwd, timestamp, sign);
        RetrofitClient.request(context, observable, callback);
    }
}
