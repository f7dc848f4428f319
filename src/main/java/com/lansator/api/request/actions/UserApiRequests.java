/*
 * Wraps user-centre, login, app-version and red-packet pool endpoints as one-call methods that
 * each pass a request to the shared RequestManager singleton. Every method follows the same steps.
 * It captures the response model's generic Type through a Gson TypeToken. It picks a URL, either
 * by joining a host constant with a path constant or by using a full URL constant. It then calls
 * get or post with the caller's context, tag, params and ResponseCallback. The class keeps no
 * state, so calls may be made in any order, and results arrive only through the callback.
 */
package com.lansator.api.request.actions;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lansator.api.http.RequestManager;
import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.redpkgpool.RedPkgPoolDetail;
import com.lansator.sportsapp.model.usercenter.BestFinancial;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;

import java.lang.reflect.Type;

/**
 * <p/>
 * Description:网络请求操作
 */
public class UserApiRequests {


    /**
     * 获取app版本信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getAppVersion(Context context, Object tag, RequestParams params, ResponseCallback<AppVersion> callback) {
        // The empty anonymous subclass of TypeToken keeps the AppVersion type argument at runtime,
        // which tells RequestManager which model to parse the reply into; every method below
        // repeats this step with its own model.
        Type type = new TypeToken<AppVersion>() {
        }.getType();

        // One of only three methods here sent with post, along with getBstActivity and
        // getUserInfo, and the only one built on AppHostUrl rather than ApiHostUrl or a full URL.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.AppHostUrl + ApiUrls.SystemGetAppVersionPath, params, type, callback);
    }

    /**
     * 获取商品显示信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getIsShowData(Context context, Object tag, RequestParams params, ResponseCallback<IsShowData> callback) {
        Type type = new TypeToken<IsShowData>() {
        }.getType();

        // The URL is ApiHostUrl plus a path constant, so changing ApiHostUrl moves every method
        // built the same way.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.ProductIsShowDataPath, params, type, callback);
    }

    /**
     * 获取最佳理财数据
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getBestFinancial(Context context, Object tag, RequestParams params, ResponseCallback<BestFinancial> callback) {
        Type type = new TypeToken<BestFinancial>() {
        }.getType();
        // ApiUserCenterGetBestFinancialUrl is used as a full URL, so no host constant is prefixed.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiUserCenterGetBestFinancialUrl, params, type, callback);
    }

    /**
     * 获取绑定手机号的验证码
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getBindMobileCode(Context context, Object tag, RequestParams params, ResponseCallback<BindMobileCode> callback) {
        Type type = new TypeToken<BindMobileCode>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.MobileVerifyGetVerifyCodePath, params, type, callback);
    }

    /**
     * 查询用户未读消息数
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getChatMsgCount(Context context, Object tag, RequestParams params, ResponseCallback<ChatMsgCount> callback) {
        Type type = new TypeToken<ChatMsgCount>() {
        }.getType();
        // Goes to PhpApiHostUrl, which is a different host from the other user-centre calls.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.PhpApiHostUrl + ApiUrls.ChatRecordNewMsgPath, params, type, callback);
    }

    /**
     * Parses the reply only as the base ABaseModel, so callers see just the fields ABaseModel
     * declares. It reads the same URL constant as getOverageRecord and getLoginInfo.
     */
    public void getCommonResult(Context context, Object tag, RequestParams params, ResponseCallback<ABaseModel> callback) {
        Type type = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiUserCenterGetOverageRecordUrl, params, type, callback);

    }

    /**
     * 查询用户余额
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getOverageRecord(Context context, Object tag, RequestParams params, ResponseCallback<OverageRecord> callback) {
        Type type = new TypeToken<OverageRecord>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiUserCenterGetOverageRecordUrl, params, type, callback);
    }

    /**
     * 获取个人中心侧边栏目
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getSideBar(Context context, Object tag, RequestParams params, ResponseCallback<SideBar> callback) {
        Type type = new TypeToken<SideBar>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.UserCenterGetSidebarPath, params, type, callback);
    }

    /**
     * 获取活动信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getBstActivity(Context context, Object tag, RequestParams params, ResponseCallback<BstActivity> callback) {
        Type type = new TypeToken<BstActivity>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.ProductGetWebActionPath, params, type, callback);
    }

    /**
     * 获取用户信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getUserInfo(Context context, Object tag, RequestParams params, ResponseCallback<UserInfoResult> callback) {
        Type type = new TypeToken<UserInfoResult>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.AccountGetAccountInfoPath,
                params, type, callback);
    }

    /**
     * 获取登录信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getLoginResult(Context context, Object tag, RequestParams params, ResponseCallback<LoginResult> callback) {
        Type type = new TypeToken<LoginResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.AccountLoginPath, params, type, callback);
    }

    /**
     * 获取登录信息
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getLoginInfo(Context context, Object tag, RequestParams params, ResponseCallback<LoginResult> callback) {
        Type type = new TypeToken<LoginResult>() {
        }.getType();
        // Requests the same URL constant as getOverageRecord, but the reply is parsed as
        // LoginResult.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiUserCenterGetOverageRecordUrl, params, type, callback);
    }

    /**
     * 获取奖池详情
     *
     * @param context
     * @param tag
     * @param params
     * @param callback
     */
    public void getRedPkgPoolDetail(Context context, Object tag, RequestParams params, ResponseCallback<RedPkgPoolDetail> callback) {
        Type type = new TypeToken<RedPkgPoolDetail>() {
        }.getType();
        // The params are serialised into the URL with toQueryString, and null is passed in their
        // place, so the query travels only in the URL. A null params argument throws a
        // NullPointerException here before any request is made.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.DataRedpacketPoolGetPoolDetailUrl + params.toQueryString(), null, type, callback);
    }

    public void getLoginCode(Context context, Object tag, RequestParams params, ResponseCallback<LoginResult> callback) {
        Type type = new TypeToken<LoginResult>() {
        }.getType();
        // Sends params to ApiAccountLoginThirdUrl with get and parses the reply as LoginResult.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiAccountLoginThirdUrl, params, type, callback);
    }

    /**
     * Despite the name, this requests the update-user-info URL.
     */
    public void getLoginSession(Context context, Object tag, RequestParams params, ResponseCallback<LoginResult> callback) {
        Type type = new TypeToken<LoginResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiAccountUpdateUserInfoUrl, params, type, callback);
    }

}
