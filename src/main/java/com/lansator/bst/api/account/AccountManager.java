/*
 * Wraps AccountApi and CommonRequests so screens get a boolean success plus the payload instead of
 * a raw ApiResponse. Each method forwards its arguments, and in the response handler first drops
 * the result when the context is null, then decides success with checks specific to that endpoint.
 * When a login-style call succeeds, it stores the returned user data through UserManager, then
 * posts LoginEvent(true) on the default EventBus, and only then calls the listener. That order
 * lets subscribers and the listener both see the saved user. The only state is one AccountApi
 * instance, which itself keeps nothing between calls.
 */
package com.lansator.bst.api.account;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.account.AccountCallbacks.AvatarUploadCallback;
import com.lansator.bst.api.account.AccountCallbacks.LoginIdsCallback;
import com.lansator.bst.api.account.AccountCallbacks.LoginResultCallback;
import com.lansator.bst.api.account.AccountCallbacks.LoginTagCallback;
import com.lansator.bst.api.account.AccountCallbacks.MobileLoginCallback;
import com.lansator.bst.api.account.AccountCallbacks.PasswordChangeCallback;
import com.lansator.bst.api.account.AccountCallbacks.QqUnionIdCallback;
import com.lansator.bst.api.account.AccountCallbacks.ThirdLoginCallback;
import com.lansator.bst.api.account.AccountCallbacks.UserInfoCallback;
import com.lansator.bst.api.account.AccountCallbacks.UserInfoUpdateCallback;
import com.lansator.bst.api.account.AccountCallbacks.VerifyCodeCallback;
import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.UserManager;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号相关请求管理类
 *
 */

public class AccountManager {
    /**
     * Every request goes through this one instance; AccountApi holds no per-call state, so calls
     * do not affect each other through it.
     */
    private AccountApi api = new AccountApi();

    public void requestVerifyCode(Context context, String mobile, VerifyCodeCallback callback) {
        api.getVerifyCode(context, mobile, new ResponseCallback<RegisterVerifyCode>() {
            @Override
            public void onResult(ApiResponse<RegisterVerifyCode> response) {
                // A result that arrives with a null context is dropped, and the listener is then
                // never called.
                if (!isContextValid(context)) return;

                // Success requires no transport error, a body, and a body code of exactly 1; on
                // failure the listener still gets whatever data arrived, possibly null.
                boolean success = !response.hasError() && response.getData() != null
                        && response.getData().getCode() == 1;
                callback.onVerifyCode(success, response.getData());
            }
        });
    }

    public void loginWithThirdParty(Context context, String nickName, String openId, String unionId, String authType,
                                    String mobile, String code, LoginResultCallback callback) {
        api.loginWithThirdParty(context, nickName, openId, unionId, authType, mobile, code, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();

                // Failure covers a transport error, a missing body, a body without user data, or a
                // status other than 1; a body with status 1 but null data still counts as failure.
                boolean failed = response.hasError() || loginResult == null
                        || loginResult.getData() == null || loginResult.getStatus() != 1;

                if (!failed) {
                    //登录成功
                    UserManager.getInstance().saveUser(context, loginResult.getData());

                    // Posted after saveUser, so LoginEvent subscribers that read UserManager find
                    // the new user already stored.
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                // The listener gets the raw LoginResult even on failure, so it may be null.
                callback.onLoginResult(!failed, loginResult);
            }
        });
    }

    public void bindThirdAccount(Context context, String openId, String unionId, String authType, String code,
                                 String mobile,
                                 ThirdLoginCallback callback) {

        api.bindThirdAccount(context, openId, unionId, authType, code, mobile, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();

                // Applies the same success rule as loginWithThirdParty, and a successful bind is
                // likewise treated as a login.
                boolean failed = response.hasError() || loginResult == null
                        || loginResult.getData() == null || loginResult.getStatus() != 1;

                if (!failed) {
                    //登录成功
                    UserManager.getInstance().saveUser(context, loginResult.getData());

                    EventBus.getDefault().post(new LoginEvent(true));
                }

                callback.onThirdLogin(!failed, loginResult);
            }
        });
    }

    public void updateIcon(Context context, String mobile, String icon, String code, LoginIdsCallback callback) {
        api.updateIcon(context, mobile, icon, code, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();

                // An icon update returns a LoginResult, and on success that result replaces the
                // stored user the same way a login does.
                boolean failed = response.hasError() || loginResult == null
                        || loginResult.getData() == null || loginResult.getStatus() != 1;

                if (!failed) {
                    //登录成功
                    UserManager.getInstance().saveUser(context, loginResult.getData());

                    EventBus.getDefault().post(new LoginEvent(true));
                }

                // Echoes the mobile and icon arguments back as id1 and id2.
                callback.onLoginWithIds(!failed, loginResult, mobile, icon);
            }
        });
    }

    public void updateNickName(Context context, String nickName, LoginTagCallback callback) {
        api.updateNickName(context, nickName, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();

                // Same status-1 rule as the login calls; a nickname change also stores the
                // returned user and posts a LoginEvent.
                boolean failed = response.hasError() || loginResult == null
                        || loginResult.getData() == null || loginResult.getStatus() != 1;

                if (!failed) {
                    //登录成功
                    UserManager.getInstance().saveUser(context, loginResult.getData());

                    EventBus.getDefault().post(new LoginEvent(true));
                }

                // Echoes the requested nickName back as the tag, whether or not the update
                // succeeded.
                callback.onLoginWithTag(!failed, loginResult, nickName);
            }
        });
    }

    public void uploadAvatar(Context context, String filePath, AvatarUploadCallback callback) {
        // The upload field is named "file"; the path is wrapped in a File without checking that it
        // exists.
        Map<String, File> fileMap = new ArrayMap<>();
        fileMap.put("file", new File(filePath));

        CommonRequests.uploadFiles(context, fileMap, new ResponseCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                if (!isContextValid(context)) return;

                String imgUrl = "";
                List<UploadFileInfo> list = null;

                // The assignment inside the condition runs only when there is no error, because &&
                // stops at the first false; an empty list counts as failure.
                boolean noFailed = !response.hasError()
                        && (list = response.getData()).size() > 0;

                if (noFailed) {
                    // Only the first uploaded file's URL is used, even if more entries come back.
                    imgUrl = list.get(0).getUrl();
                }

                // On failure the URL passed is the empty string, not null.
                callback.onAvatarUrl(noFailed, imgUrl);
            }
        });
    }

    public void fetchQqUnionId(Context context, String accessToken, String unionId, QqUnionIdCallback callback) {
        // No context check or result mapping happens here; the QQ callback goes straight through
        // to AccountApi.
        api.fetchQqUnionId(context, accessToken, unionId, callback);
    }

    public void updateUserInfo(Context context, String icon, String nickName, String mobile, String code, int sex, String birthday, String occupation, String summary, UserInfoUpdateCallback callback) {
        api.updateUserInfo(context, icon, nickName, mobile, code, sex, birthday, occupation, summary, new ResponseCallback<UpdateUserInfoResult>() {
            @Override
            public void onResult(ApiResponse<UpdateUserInfoResult> response) {
                if (!isContextValid(context)) return;

                UpdateUserInfoResult result = response.getData();
                // This endpoint signals success with a body code of 0, whereas the login calls
                // need a status of 1.
                boolean isNoFailed = !response.hasError() && result != null && result.getCode() == 0;

                callback.onUserInfoUpdated(isNoFailed, response.getData());
            }
        });
    }

    public void getUserInfo(Context context, UserInfoCallback callback) {
        api.getUserInfo(context, new ResponseCallback<NewUserInfo>() {
            @Override
            public void onResult(ApiResponse<NewUserInfo> response) {
                if (!isContextValid(context)) return;

                // Success is read from the ApiResponse code, with 0 meaning success, plus a
                // non-null body.
                boolean isNoFailed = !response.hasError() && response.getCode() == 0 && response.getData() != null;

                callback.onUserInfo(isNoFailed, response.getData());
            }
        });
    }


    /**
     * This is only a null check; it does not detect a finished or destroyed screen.
     */
    private boolean isContextValid(Context context) {
        return context != null;
    }

    public void updatePassword(Context context, String oldPwd, String newPwd, PasswordChangeCallback callback) {
        api.updatePassword(context, oldPwd, newPwd, new ResponseCallback<BaseModel>() {
            @Override
            public void onResult(ApiResponse<BaseModel> response) {
                if (!isContextValid(context)) return;

                // Success depends only on the response code, without checking hasError or the
                // body.
                boolean isNoFailed = response.getCode() == 0;

                callback.onPasswordChanged(isNoFailed, response.getData());
            }
        });
    }

    public void loginByMobileCode(Context context, String mobile, String code, MobileLoginCallback callback) {
        api.loginByMobileCode(context, mobile, code, new ResponseCallback<LoginResult>() {
            @Override
            public void onResult(ApiResponse<LoginResult> response) {
                if (!isContextValid(context)) return;

                LoginResult loginResult = response.getData();

                // Unlike the other login calls, no status value is checked: any non-null result
                // that carries user data counts as success.
                boolean failed = response.hasError() || loginResult == null
                        || loginResult.getData() == null;

                if (!failed) {
                    //登录成功
                    UserManager.getInstance().saveUser(context, loginResult.getData());

                    EventBus.getDefault().post(new LoginEvent(true));
                    // The listener is called only after the user is saved and the event is posted.
                    callback.onMobileLogin(true, loginResult);
                } else {
                    callback.onMobileLogin(false, loginResult);
                }


            }
        });
    }
}
