/*
 * Wraps the app's login, third-party authorization and user-data requests behind callback methods.
 * Most public methods fill a RequestParams, send it through UserApiRequests, LoginServerApi or
 * CommonRequests, and turn the reply into a status for the caller: 200 when the body passes that
 * method's own check, 400 when it doesn't, and 404 when the HTTP layer reports failure. Successful
 * password, code, third-party and one-key logins store the returned User through UserManager, and
 * several requests read the member id back from MyApplication's login user. One-key login runs
 * through OneKeyLoginCallback, which hands the token for a result code of 1000 to loginWithParams.
 */
package com.lansator.app.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.app.http.HttpCallback;
import com.lansator.api.http.RequestParams;
import com.lansator.callback.DataCallbacks;
import com.lansator.api.request.actions.UserApiRequests;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.login.LoginServerApi;
import com.lansator.bst.api.result.ActionResult;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.common.StatisticsEventInfo;
import com.lansator.bst.model.login.AlipayUserInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.simplelistener.SimpleAuthListener;
import com.lansator.sportsapp.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc:登录及用户相关请求
 */

public class LoginRequester {

    /**
     * Keys read from the Umeng platform-info map in authThirdPlatform: "openid" for QQ and WeChat,
     * "unionid" for WeChat only, "id" for Sina, plus the name and avatar keys below for every
     * platform.
     */
    private static final String UNION_ID_KEY = "unionid";

    private static final String OPEN_ID_ALT_KEY = "openid";
    private static final String OPEN_ID_KEY = "openid";

    private static final String ID_KEY = "id";
    private static final String PROFILE_IMAGE_KEY = "profile_image_url";
    private static final String SCREEN_NAME_KEY = "screen_name";
    /**
     * Each LoginRequester instance has its own request sender, and all the fetch and login methods
     * built on RequestParams go through it.
     */
    UserApiRequests remoteApi = new UserApiRequests();

    /**
     * Asks the installed WeChat app for user-info authorization, using the current time in
     * milliseconds as the state string. Nothing here reports success: the only outcome this method
     * posts is WxUserInfoEvent(false, null) on EventBus, and only when creating the API or sending
     * the request throws.
     */
    private static void sendWeixinAuth(Context mContext, final DataCallbacks.ShareCallback callback) {
        IWXAPI iwxapi = null;
        try {
            iwxapi = WXAPIFactory.createWXAPI(mContext, AppConfig.weixinAppId);

            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = System.currentTimeMillis() + "";
            iwxapi.sendReq(req);
        } catch (Exception e) {
            EventBus.getDefault().post(new WxUserInfoEvent(false, null));
        }
    }

    /**
     * 获取当前登录用户 id
     * @return String
     */
    private String currentMemberId() {
        // String concatenation turns the stored member id into text whatever its type, so a member
        // id of 123 is sent as "123".
        return "" + MyApplication.getLoginUserInfo().getMemberId();
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(final Context context, String tag, final DataCallbacks.UserInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId",currentMemberId());
        remoteApi.getUserInfo(context, tag, params, new HttpCallback<UserInfoResult>() {
            @Override
            public void onSuccess(long statusCode, UserInfoResult data, String rawBody) {
                // A reply counts as a success only when its code is 0 and it carries a payload.
                boolean success = data.getCode() == 0 && data.getData() != null;
                if (success) {
                    // Saves the fresh profile, then copies UserSession.currentUser into
                    // MyApplication so that later currentMemberId calls read the updated user; if
                    // currentUser is null, MyApplication keeps its old user.
                    UserManager.getInstance().updateUserInfo(context, data.getData());

                    User loginInfo = UserSession.currentUser;
                    if (loginInfo != null) {
                        MyApplication.setLoginUserInfo(loginInfo);
                    }
                }

                // The body is passed back on both 200 and 400, so the caller can still read the
                // server's message when the check fails.
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                // 404 marks a transport failure; no body is available, so the caller gets null.
                callback.onResult(404, null);
            }
        });
    }

    public void fetchAppVersion(final Context context, String tag, final DataCallbacks.AppVersionCallback callback) {
        RequestParams params = new RequestParams();
        // The brand id is always sent as "0".
        params.put("brandId", "0");
        remoteApi.getAppVersion(context, tag, params, new HttpCallback<AppVersion>() {

            @Override
            public void onSuccess(long statusCode, AppVersion data, String rawBody) {
                // Any non-null reply counts as success here; there is no code check. Only such
                // replies replace the cached UserSession.appVersion.
                boolean success = data != null;
                if (success) {
                    UserSession.appVersion = data;
                }
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    public void loginWithThirdPlatform(final Context context, String tag, String nickName, String openId, String authType,
                                       String icon, String unionId, final DataCallbacks.LoginThirdPartyCallback callback) {

        // The platform profile is built before the request and passed back with every outcome, so
        // the caller has the third-party data even when the server login fails.
        final ThirdPlatformInfo info = new ThirdPlatformInfo(unionId, icon, openId, authType, nickName);

        RequestParams params = new RequestParams();
        // The account name is authType, an underscore and openId, cut to 20 characters; for
        // example "qq" with a 30-character openId gives "qq_" followed by the first 17 characters
        // of the openId.
        String name = authType + "_" + openId;
        if (name.length() > 20) {
            name = name.substring(0, 20);
        }
        // unionId is sent only when non-empty; the other fields are always added.
        if (!TextUtils.isEmpty(unionId)) {
            params.put("unionId", unionId);
        }
        params.put("icon", icon);
        params.put("name", name);
        params.put("nickName", nickName);
        params.put("openId", openId);
        params.put("authType", authType);
        params.put("src", AppHelper.getUmengChannel(context));

        params.put("source", String.valueOf(AppConfig.sourceId));
        params.put("node", AppConfig.getNodeId());

        remoteApi.getLoginCode(context, tag, params, new HttpCallback<LoginResult>() {

            @Override
            public void onSuccess(long statusCode, LoginResult data, String rawBody) {
                // Success here depends only on a non-null payload, not on the reply code, and it
                // is the condition for saving the user locally.
                boolean success = data.getData() != null;
                if (success) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(success ? 200 : 400, data, info);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null, info);
            }
        });

    }

    /**
     * WeChat goes to sendWeixinAuth, which never calls the callback. Every other platform first
     * runs Umeng OAuth, then fetches the platform profile and reports nickname, open id, avatar,
     * union id and access token to the callback. The activity and callback are held weakly: if the
     * activity is gone once OAuth completes, the profile is never fetched, and if the callback is
     * gone when the profile arrives, the result is dropped.
     */
    public static void authThirdPlatform(Activity context, final SHARE_MEDIA platform, final DataCallbacks.ShareCallback callback) {
        final WeakReference<DataCallbacks.ShareCallback> callbackRef = new WeakReference<>(callback);


        final WeakReference<Activity> activityRef = new WeakReference<>(context);

        // Platforms are matched by enum name, so only WEIXIN takes the WeChat SDK path.
        if (platform.name().equals(SHARE_MEDIA.WEIXIN.name())) {
            sendWeixinAuth(context, callback);
        } else {
            final UMShareAPI shareApi = UMShareAPI.get(context.getApplicationContext());
            shareApi.doOauthVerify(context, platform, new SimpleAuthListener() {

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, final Map<String, String> map) {
                    if (activityRef.get() == null) {
                        return;
                    }
                    shareApi.getPlatformInfo(activityRef.get(), platform, new SimpleAuthListener() {
                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action,
                                               Map<String, String> platformData) {
                            String openId = "";
                            String unionId = "";
                            String nickName = platformData.get(SCREEN_NAME_KEY);
                            String imageUrl = platformData.get(PROFILE_IMAGE_KEY);
                            // The access token comes from the OAuth map captured by the outer
                            // listener, while nickname and avatar come from the profile map.
                            String token = map.get("access_token");

                            // Platforms not listed here leave openId and unionId as empty strings;
                            // only WeChat supplies a union id.
                            switch (platform) {
                                case QQ:
                                    openId = platformData.get(OPEN_ID_ALT_KEY);
                                    break;
                                case WEIXIN:
                                    openId = platformData.get(OPEN_ID_ALT_KEY);
                                    unionId = platformData.get(UNION_ID_KEY);
                                    break;
                                case SINA:
                                    openId = platformData.get(ID_KEY);
                                    break;
                            }
                            // The callback is read once for the null check and again for the call,
                            // so it can still be collected in between.
                            if (callbackRef.get() != null) {
                                callbackRef.get().onResult(platform, nickName, openId, imageUrl, unionId, token);
                            }
                        }
                    });
                }

            });
        }
    }

    /**
     * 使用支付宝登陆
     *
     * @param context
     * @param callback
     */
    public void loginWithAlipay(Context context, final DataCallbacks.ShareCallback callback) {
        // Reports the Alipay result through the same ShareCallback shape as other platforms. The
        // user id is passed as the open id, and union id and token are always empty.
        LoginServerApi loginServerApi = new LoginServerApi(context);
        loginServerApi.loginWithAlipay(new ResponseCallback<AlipayUserInfo>() {

            @Override
            public void onResult(ApiResponse<AlipayUserInfo> response) {
                if (response.hasError()) {
                    // On error every string is empty, so the caller can only tell that the login
                    // failed from the empty open id and name.
                    callback.onResult(SHARE_MEDIA.ALIPAY, "", "", "",
                            "", "");
                } else {
                    AlipayUserInfo userInfo = response.getData();

                    callback.onResult(SHARE_MEDIA.ALIPAY, userInfo.getNickName(), userInfo.getUserId(), userInfo.getAvatar()
                            , "", "");
                }

            }
        });
    }

    public void fetchRedPkgPoolDetail(final Context context, String tag, final DataCallbacks.RedPkgPoolDetailCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", currentMemberId());
        remoteApi.getRedPkgPoolDetail(context, tag, params, new HttpCallback<RedPkgPoolDetail>() {
            @Override
            public void onSuccess(long statusCode, RedPkgPoolDetail data, String rawBody) {
                // Same rule as the other member-data fetches: code 0 with a payload means 200.
                boolean success = (data.getCode() == 0 && data.getData() != null);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Requests a bind-mobile verification code with fixed way, verifyType and key values.
     */
    public void sendBindMobileCode(final Context context, String tag, String mobile, final DataCallbacks.BindMobileCodeCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("way", "bst");
        params.put("verifyType", "1");
        params.put("key", "1");
        remoteApi.getBindMobileCode(context, tag, params, new HttpCallback<BindMobileCode>() {
            @Override
            public void onSuccess(long statusCode, BindMobileCode data, String rawBody) {
                // Unlike most replies here, this one counts as success when its code is 1, not 0.
                // A null body is treated as a failure (400) and is not dereferenced.
                boolean success = (data != null && data.getCode() == 1);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Binds a mobile number to the current member by sending the number, SMS code, icon and device
     * serial. This method does not save the returned user.
     */
    public void bindMobile(final Context context, String tag, String mobile, String code, String icon, final DataCallbacks.LoginResultPlainCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);

        params.put("source", AppConfig.sourceName);
        params.put("serial", AppHelper.getDeviceId(context));
        // The node and cer are added only when a session user exists.
        User loginInfo = UserSession.currentUser;
        if (loginInfo != null) {
            params.put("node", loginInfo.getNode());
            params.put("cer", loginInfo.getCryptoCer());
        }
        // The member id is always taken from MyApplication's login user, even when
        // UserSession.currentUser is null.
        params.put("memberId", currentMemberId());
        params.put("icon", icon);
        params.put("code", code);

        remoteApi.getLoginSession(context, tag, params, new HttpCallback<LoginResult>() {

            @Override
            public void onSuccess(long statusCode, LoginResult data, String rawBody) {

                boolean isSuccess = (data.getCode() == 0 && data.getData() != null);
                if (isSuccess) {
                    // The sendPlaySuccess event is posted before the callback runs, so EventBus
                    // subscribers hear of the binding no later than the caller does.
                    EventBus.getDefault().post(new sendPlaySuccess());
                }
                callback.onResult(isSuccess ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Password login. The username is sent through md5Double and the password through md5Salted,
     * and success requires status 1 with a payload, after which the user is saved.
     */
    public void loginByPassword(final Context context, String tag, String userName, String session, final DataCallbacks.LoginResultNotifyCallback callback) {
        RequestParams params = new RequestParams();
        try {

            params.put("name", Md5Util.md5Double(userName));
            params.put("pwd", Md5Util.md5Salted(session));

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("source", String.valueOf(AppConfig.sourceId));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        params.put("Serial", AppHelper.getDeviceId(context));
        params.put("node", AppConfig.getNodeId());
        params.put("packageChanel", AnalyticsConfig.getChannel(context));

        remoteApi.getLoginResult(context, tag, params, new HttpCallback<LoginResult>() {

            @Override
            public void onSuccess(long statusCode, LoginResult data, String rawBody) {
                boolean isSuccess = (data.getStatus() == 1 && data.getData() != null);
                if (isSuccess) {
                    User loginInfo = data.getData();
                    UserManager.getInstance().saveUser(context, loginInfo);
                }
                callback.onResult(isSuccess ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    /**
     * Starts the one-key login flow. It registers the result listener with the value 10, then sets
     * the authorization page theme from LoginUiConfigFactory, then starts the flow. The listener
     * keeps only weak references, so a collected context or callback makes the result vanish
     * silently.
     */
    public void loginOneKey(final Context context, final DataCallbacks.LoginResultNotifyCallback callback) {
        OneKeyLoginManager.getInstance().setOneKeyLoginListener(10, new OneKeyLoginCallback(context, this, callback));
        // 设置授权页主题配置
        OneKeyLoginManager.getInstance().setAuthThemeConfig(LoginUiConfigFactory.createUiConfig(context));
        OneKeyLoginManager.getInstance().LoginStart(true);
    }

    /**
     * Exchanges a one-key login token for a user. The token is sent under the single key "params"
     * in a FilterNullMap.
     */
    public void loginWithParams(final Context context, String params, final DataCallbacks.LoginResultNotifyCallback callback) {
        LoginServerApi api = new LoginServerApi(context);
        FilterNullMap<String, String> map = new FilterNullMap<>();
        map.put("params", params);
        api.flashLogin(map, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (response.hasError()) {
                    // An API error gives 400 with no body, which differs from the 404 that
                    // transport failures give elsewhere.
                    callback.onResult(400, null);
                } else {
                    LoginResult data = response.getData();
                    // Success needs status 1, not code 0, plus a payload; only then is the user
                    // saved.
                    boolean isSuccess = (data.getStatus() == 1 && data.getData() != null);
                    if (isSuccess) {
                        User loginInfo = data.getData();
                        UserManager.getInstance().saveUser(context, loginInfo);
                    }
                    callback.onResult(isSuccess ? 200 : 400, data);
                }
            }
        });
    }



    /**
     * Holds the requester, context and caller callback weakly and forwards the SDK result only
     * when all three are still reachable. Being static, it keeps no hidden reference to an outer
     * LoginRequester.
     */
    private static class OneKeyLoginCallback implements OneKeyLoginListener {
        private WeakReference<LoginRequester> loginRequesterRef;
        private WeakReference<Context> contextRef;

        private WeakReference<DataCallbacks.LoginResultNotifyCallback> callbackRef;

        public OneKeyLoginCallback(final Context context, final LoginRequester loginRequester, final DataCallbacks.LoginResultNotifyCallback callback) {
            loginRequesterRef = new WeakReference<>(loginRequester);
            contextRef = new WeakReference<>(context);

            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void getPhoneCode(int code, String result) {
            if (loginRequesterRef.get() != null && contextRef.get() != null && callbackRef.get() != null) {
                loginRequesterRef.get().handleOneKeyResult(contextRef.get(), code, result, callbackRef.get());
            }
        }
    }

    private void handleOneKeyResult(Context context, int code, String result, DataCallbacks.LoginResultNotifyCallback callback) {
        // 1000 表示取号成功，其余结果都按失败处理
        if (code == 1000) {
            loginWithParams(context, result, callback);
        } else {
            // For a failed number lookup, a LoginResult is built locally with code -1 and a
            // message telling the user to switch off wifi and use mobile data or SMS login. The
            // SDK's result string is dropped in this case.
            LoginResult loginResult = new LoginResult();
            loginResult.setCode(-1);
            loginResult.setMsg("一键登录失败，请尝试关闭wifi并使用移动数据连接网络，或者使用短信验证码登录");

            callback.onResult(400, loginResult);
        }
    }

    /**
     * The src value is sourceName followed by the suffix from AppHelper.buildUrlSuffix.
     */
    public void fetchBstActivity(Context context, String tag, final DataCallbacks.BstActivityCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nodeId", AppConfig.getNodeId());
        params.put("src", AppConfig.sourceName + AppHelper.buildUrlSuffix(context));

        remoteApi.getBstActivity(context, tag, params, new HttpCallback<BstActivity>() {

            @Override
            public void onSuccess(long statusCode, BstActivity data, String rawBody) {
                boolean success = data != null;
                // The raw response body is passed through with the parsed object so the caller can
                // reparse it; on failure both are null.
                callback.onResult(success ? 200 : 400, data, rawBody);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null, null);
            }
        });
    }

    public void fetchIsShowData(Context context, String tag, final DataCallbacks.IsShowDataCallback callback) {
        RequestParams params = new RequestParams();
        // This request sends an empty parameter set, and any non-null reply counts as success.
        remoteApi.getIsShowData(context, tag, params, new HttpCallback<IsShowData>() {

            @Override
            public void onSuccess(long statusCode, IsShowData data, String rawBody) {
                boolean success = data != null;
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    public void fetchSideBar(Context context, String tag, final DataCallbacks.SideBarCallback callback) {
        RequestParams params = new RequestParams();
        // The member-data fetches for the side bar, best financial and overage record all send
        // memberId and treat code 0 with a payload as 200.
        params.put("memberId", currentMemberId());
        remoteApi.getSideBar(context, tag, params, new HttpCallback<SideBar>() {

            @Override
            public void onSuccess(long statusCode, SideBar data, String rawBody) {
                boolean success = (data.getCode() == 0 && data.getData() != null);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    public void fetchBestFinancial(Context context, String tag, final DataCallbacks.BestFinancialCallback callback) {
        RequestParams params = new RequestParams();
        params.put("memberId", currentMemberId());
        remoteApi.getBestFinancial(context, tag, params, new HttpCallback<BestFinancial>() {

            @Override
            public void onSuccess(long statusCode, BestFinancial data, String rawBody) {
                boolean success = (data.getCode() == 0 && data.getData() != null);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    public void fetchOverageRecord(Context context, String tag, final DataCallbacks.OverageRecordCallback callback) {
        RequestParams params = new RequestParams();
        // The records returned are those of the member currently held in MyApplication.
        params.put("memberId", currentMemberId());
        remoteApi.getOverageRecord(context, tag, params, new HttpCallback<OverageRecord>() {

            @Override
            public void onSuccess(long statusCode, OverageRecord data, String rawBody) {
                boolean success = (data.getCode() == 0 && data.getData() != null);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    /**
     * Success depends only on code 0, since ABaseModel carries no payload check here.
     */
    public void fetchBaseModelByMobile(Context context, String tag, String mobile, final DataCallbacks.BaseModelEventCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        remoteApi.getCommonResult(context, tag, params, new HttpCallback<ABaseModel>() {

            @Override
            public void onSuccess(long statusCode, ABaseModel data, String rawBody) {
                boolean success = data.getCode() == 0;
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    /**
     * SMS code login follows the same status-1 rule as password login and saves the returned user
     * on success.
     */
    public void loginByCode(final Context context, String tag, String mobile, String code, final DataCallbacks.LoginResultStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("code", code);

        remoteApi.getLoginInfo(context, tag, params, new HttpCallback<LoginResult>() {

            @Override
            public void onSuccess(long statusCode, LoginResult data, String rawBody) {
                boolean success = (data.getStatus() == 1 && data.getData() != null);
                if (success) {
                    UserManager.getInstance().saveUser(context, data.getData());
                }
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });
    }

    public void fetchChatMsgCount(Context context, String tag, final DataCallbacks.ChatMsgCountCallback callback) {

        RequestParams params = new RequestParams();
        // The chat count endpoint takes the member id under the key "uid" instead of "memberId".
        params.put("uid", currentMemberId());

        remoteApi.getChatMsgCount(context, tag, params, new HttpCallback<ChatMsgCount>() {
            @Override
            public void onSuccess(long statusCode, ChatMsgCount data, String rawBody) {
                boolean success = (data.getCode() == 0 && data.getData() != null);
                callback.onResult(success ? 200 : 400, data);
            }

            @Override
            public void onFailure(long statusCode, String errorMsg, String rawBody) {
                callback.onResult(404, null);
            }
        });

    }

    /**
     * 上传统计数据
     *
     * @param context
     */
    public void uploadStatistics(final Context context) {
        // Loads the stored click events and, if there are any, uploads them as one JSON list. The
        // local store is cleared only after the server accepts the upload, so a failed upload
        // leaves the events in place for a later call. An empty list sends nothing.
        final StatisticsManager mStatisticsManager = new StatisticsManager(context);
        mStatisticsManager.queryEvents(new StatisticsManager.EventsLoadedListener() {
            @Override
            public void onLoaded(List<StatisticsEventInfo> list) {
                if (list.size() > 0) {
                    CommonRequests.saveClickLogList(context, JsonHelper.toJson2(list), new ResponseCallback<ActionResult>() {
                        @Override
                        public void onResult(ApiResponse<ActionResult> response) {
                            if (!response.hasError()) {
                                mStatisticsManager.clearAll();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 提交来源信息，并提示服务端返回的文本
     *
     * @param context
     */
    public void fetchAndSaveString(final Context context, String tag) {
        CommonRequests.postUserSource(context, tag, new ResponseCallback<String>() {
            @Override
            public void onResult(ApiResponse<String> response) {
                // The toast appears only when the request succeeds and the returned text is
                // non-empty; errors are ignored silently.
                if (!response.hasError()) {
                    String data = response.getData();
                    if (!TextUtils.isEmpty(data)) {
                        ToastUtil.getInstance(context).show(data);
                    }
                }
            }
        });
    }

    /**
     * Sends the game id and key through CommonRequests.setUserInfo and hands both back with the
     * untouched response, errors included, so the caller has to check hasError itself.
     */
    public void requestWithCallback(final Context context,
                                    final String gameId, final String key, final DataCallbacks.RequestSender callback) {
        CommonRequests.setUserInfo(context, gameId, key, new ResponseCallback<BaseModel>() {
            @Override
            public void onResult(ApiResponse<BaseModel> response) {
                callback.request(gameId, key, response);
            }
        });

    }


}
