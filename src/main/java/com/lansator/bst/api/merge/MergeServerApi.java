/*
 * Client-side wrapper for the partner, merge, income and withdrawal endpoints declared in
 * MergeService. Every public method follows the same three steps. It builds a MergeService through
 * the inherited requestWithParams with ApiUrls.VipHostUrl and a fresh AccountRequestConfig, calls
 * the matching interface method to get an Observable, and hands that Observable with the caller's
 * ResponseCallback to the inherited subscribe. Results reach the caller only through that
 * callback, and no method here depends on another having run first.
 */
package com.lansator.bst.api.merge;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.user.partner.PartnerAccountInfo;
import com.lansator.bst.model.user.partner.PartnerAccountLogInfo;
import com.lansator.bst.model.user.partner.PartnerInviteLogInfo;
import com.lansator.bst.model.user.partner.PartnerProfitShareIncome;
import com.lansator.bst.model.user.partner.PartnerProfitShareUserList;
import com.lansator.bst.model.user.partner.PartnerWithdrawalInfo;
import com.lansator.bst.model.user.partner.PartnerWithdrawalRecord;
import com.lansator.bst.model.user.partner.UserMergeList;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.product.tjDetail.GroupBuyTjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjMergePriceInfo;

import java.util.Map;

/**
 * Declares no fields of its own; all per-request setup happens inside each method.
 */
public class MergeServerApi extends BaseServerApi{

    /**
     * The Context goes straight to BaseServerApi; this class does not keep it.
     */
    public MergeServerApi(Context context) {
        super(context);
    }

    /**
     * 获取我的合买推广账户
     * @param callback
     */
    public void getMyAccount(ResponseCallback<PartnerAccountInfo> callback){
        // Host and config are repeated in every method instead of shared, so moving the merge
        // calls to another host or config means editing each method.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),MergeService.class);
        // A Retrofit Observable is cold, so no HTTP request is sent until subscribe attaches to
        // it; the callback's type parameter must match the Observable's element type, here
        // PartnerAccountInfo.
        subscribe(service.getMyAccount(),callback);
    }

    /**
     * 获取用户是否能提现到支付宝
     * @param callback
     */
    public void getWithdrawalToAliPay(ResponseCallback<PartnerWithdrawalInfo> callback){
        // A parameterless check; it and doWithdrawalToAliPay further down use the same host and
        // config and differ only in path and in the params map the action takes.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),MergeService.class);
        subscribe(service.getWithdrawalToAliPay(),callback);
    }

    /**
     * 获取用户是否能提现到礼金
     * @param callback
     */
    public void getWithdrawalToGift(ResponseCallback<PartnerWithdrawalInfo> callback){
        // Same shape as the Alipay check; all three channel checks decode into the shared
        // PartnerWithdrawalInfo type.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),MergeService.class);
        subscribe(service.getWithdrawalToGift(),callback);
    }

    /**
     * 获取用户是否能提现到微信
     * @param callback
     */
    public void getWithdrawalToWechat(ResponseCallback<PartnerWithdrawalInfo> callback){
        // Third channel check, built identically to the other two.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),MergeService.class);
        subscribe(service.getWithdrawalToWechat(),callback);
    }

    /**
     * 获取合买详细信息
     * @param params
     * @param callback
     */
    public void getMergeDetail(Map<String,String> params,ResponseCallback<TjMergeInfo> callback){
        // params is forwarded untouched and each entry becomes a query parameter, so a map
        // {key=value} requests api/partner/getMergeDetail?key=value on VipHostUrl.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMergeDetail(params),callback);
    }
    /**
     * 获取我的合买列表信息
     * @param params
     * @param callback
     */
    public void getMyMergeList(Map<String,String> params,ResponseCallback<UserMergeList> callback){
        // Nothing such as paging is added here; whatever the caller puts in params is the whole
        // query.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMyMergeList(params),callback);
    }
    /**
     * 获取我的提现记录
     * @param params
     * @param callback
     */
    public void getMyWithdrawal(Map<String,String> params,ResponseCallback<PartnerWithdrawalRecord> callback){
        // Same pass-through pattern; an empty map sends the path with no query string at all.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMyWithdrawal(params),callback);
    }
    /**
     * 获取我的账户记录
     * @param params
     * @param callback
     */
    public void getMyAccountLog(Map<String,String> params,ResponseCallback<PartnerAccountLogInfo> callback){
        // Retrofit's @QueryMap rejects a null map, key or value and fails the request rather than
        // skipping the entry, so callers must not put nulls in params.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMyAccountLog(params),callback);
    }
    /**
     * 获取我邀请的好友记录
     * @param params
     * @param callback
     */
    public void getMyInviteLog(Map<String,String> params,ResponseCallback<PartnerInviteLogInfo> callback){
        // Same VipHostUrl and AccountRequestConfig pair as the account calls above.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMyInviteLog(params),callback);
    }
    /**
     * 获取我的收益
     * @param params
     * @param callback
     */
    public void getMyIncome(Map<String,String> params,ResponseCallback<PartnerProfitShareIncome> callback){
        // Although grouped with the partner calls, this reaches the api/share path of
        // MergeService; the host is still VipHostUrl.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMyIncome(params),callback);
    }

    /**
     * 获取下线信息
     * @param params
     * @param callback
     */
    public void getIncomeUserList(Map<String,String> params,ResponseCallback<PartnerProfitShareUserList> callback){
        // Also an api/share endpoint on VipHostUrl, answered with PartnerProfitShareUserList.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getIncomeUserList(params),callback);
    }

    /**
     * 获取TJDetail合买列表
     * @param params
     * @param callback
     */
    public void getTjDetailMergeList(Map<String,String> params,ResponseCallback<GroupBuyTjDetailInfo> callback){
        // Pass-through query call whose reply decodes into GroupBuyTjDetailInfo.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getTjDetailMergeList(params),callback);
    }

    /**
     * 获取合买金额
     * @param params
     * @param callback
     */
    public void getMergePrice(Map<String,String> params,ResponseCallback<TjMergePriceInfo> callback){
        // Pass-through query call whose reply decodes into TjMergePriceInfo.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.getMergePrice(params),callback);
    }
    /**
     * 取消合买
     * @param params
     * @param callback
     */
    public void cancelMerge(Map<String,String> params,ResponseCallback<String> callback){
        // Sent as a GET like the read calls, so every params entry appears in the request URL; the
        // reply type is String, leaving any reading of the outcome to the callback.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.cancelMerge(params),callback);
    }

    /**
     * 参与合买
     */
    public void joinMerge(Map<String,String> params,ResponseCallback<String> callback){
        // Same GET-with-query form as cancelMerge, with a String reply.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.joinMerge(params),callback);
    }

    /**
     * 合买推广提现到支付宝
     * @param params
     * @param callback
     */
    public void doWithdrawalToAliPay(Map<String,String> params,ResponseCallback<String> callback){
        // Also a GET, so the withdrawal parameters travel in the URL; the reply is a String.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.doWithdrawalToAliPay(params),callback);
    }

    /**
     * 合买推广提现到礼金
     * @param params
     * @param callback
     */
    public void doWithdrawalToGift(Map<String,String> params,ResponseCallback<String> callback){
        // Same form as the Alipay withdrawal, aimed at the gift endpoint.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.doWithdrawalToGift(params),callback);
    }

    /**
     * 合买推广提现到微信
     * @param params
     * @param callback
     */
    public void doWithdrawalToWechat(Map<String,String> params,ResponseCallback<String> callback){
        // Same form as the other two withdrawals, aimed at the WeChat endpoint.
        MergeService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MergeService.class);
        subscribe(service.doWithdrawalToWechat(params),callback);
    }

}
