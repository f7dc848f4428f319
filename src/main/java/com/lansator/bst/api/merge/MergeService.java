/*
 * Retrofit declaration of the merge, partner-account, income and withdrawal endpoints that
 * MergeServerApi calls after building it against VipHostUrl. Every method is a GET returning an
 * RxJava Observable. The parameterless ones send no query, and the rest take a @QueryMap whose
 * entries are appended to the URL as they are. Paths have no leading slash, so Retrofit resolves
 * them relative to the base URL's path. Replies are decoded into the model type in each signature,
 * except cancel, join and the three withdrawal actions, which declare the body as a String.
 */
package com.lansator.bst.api.merge;

import com.lansator.bst.model.user.partner.PartnerAccountInfo;
import com.lansator.bst.model.user.partner.PartnerAccountLogInfo;
import com.lansator.bst.model.user.partner.PartnerInviteLogInfo;
import com.lansator.bst.model.user.partner.PartnerProfitShareIncome;
import com.lansator.bst.model.user.partner.PartnerProfitShareUserList;
import com.lansator.bst.model.user.partner.PartnerWithdrawalInfo;
import com.lansator.bst.model.user.partner.PartnerWithdrawalRecord;
import com.lansator.bst.model.user.partner.UserMergeList;
import com.lansator.sportsapp.model.home.TjMergeInfo;
import com.lansator.sportsapp.model.product.tjDetail.GroupBuyTjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjMergePriceInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MergeService {

    /**
     * 获取合买推广账户
     * @return
     */
    @GET("api/partner/getMyAccount")
    Observable<PartnerAccountInfo> getMyAccount();

    /**
     * 获取是否能提现到支付宝
     * @return
     */
    @GET("api/partner/withdrawalToAliPay")
    Observable<PartnerWithdrawalInfo> getWithdrawalToAliPay();

    /**
     * 获取是否能提现到礼金
     * @return
     */
    @GET("api/partner/withdrawalToGift")
    Observable<PartnerWithdrawalInfo> getWithdrawalToGift();

    /**
     * 获取是否能提现到微信
     * @return
     */
    @GET("api/partner/withdrawalToWechat")
    Observable<PartnerWithdrawalInfo> getWithdrawalToWechat();

    /**
     * 获取合买详细信息
     * @return
     */
    @GET("api/partner/getMergeDetail")
    Observable<TjMergeInfo> getMergeDetail(@QueryMap Map<String,String> params);
    /**
     * 获取我的合买列表信息
     * @return
     */
    @GET("api/Partner/getMyMergeList")
    Observable<UserMergeList> getMyMergeList(@QueryMap Map<String,String> params);

    /**
     * 获取我的提现记录
     * @param params
     * @return
     */
    @GET("api/partner/getMyWithdrawal")
    Observable<PartnerWithdrawalRecord> getMyWithdrawal(@QueryMap Map<String,String> params);
    /**
     * 获取我的收益记录
     * @param params
     * @return
     */
    @GET("api/partner/getMyAccountLog")
    Observable<PartnerAccountLogInfo> getMyAccountLog(@QueryMap Map<String,String> params);
    /**
     * 获取我邀请的好友
     * @param params
     * @return
     */
    @GET("api/Partner/getMyInviteLog")
    Observable<PartnerInviteLogInfo> getMyInviteLog(@QueryMap Map<String,String> params);

    /**
     * 获取当前用户收益
     * @param params
     * @return
     */
    @GET("api/share/getMyIncome")
    Observable<PartnerProfitShareIncome> getMyIncome(@QueryMap Map<String,String> params);

    /**
     * 获取收益用户列表
     * @param params
     * @return
     */
    @GET("api/share/getIncomeUserList")
    Observable<PartnerProfitShareUserList> getIncomeUserList(@QueryMap Map<String,String> params);

    /**
     * 获取TJDetail合买列表
     * @param params
     * @return
     */
    @GET("api/Partner/getTjDetailMergeList")
    Observable<GroupBuyTjDetailInfo> getTjDetailMergeList(@QueryMap Map<String,String> params);

    /**
     * 获取合买金额
     * @param params
     * @return
     */
    @GET("api/partner/getMergePrice")
    Observable<TjMergePriceInfo> getMergePrice(@QueryMap Map<String,String> params);

    /**
     * 取消合买
     * @param params
     * @return
     */
    @GET("api/Partner/cancelMerge")
    Observable<String> cancelMerge(@QueryMap Map<String,String> params);

    /**
     * 参与合买
     */
    @GET("api/Partner/joinMerge")
    Observable<String> joinMerge(@QueryMap Map<String,String> params);

    /**
     * 合买推广提现到支付宝
     * @param params
     * @return
     */
    @GET("api/partner/doWithdrawalToAliPay")
    Observable<String> doWithdrawalToAliPay(@QueryMap Map<String,String> params);
    /**
     * 合买推广提现到礼金
     * @param params
     * @return
     */
    @GET("api/partner/doWithdrawalToGift")
    Observable<String> doWithdrawalToGift(@QueryMap Map<String,String> params);

    /**
     * 合买推广提现到微信
     * @param params
     * @return
     */
    @GET("api/partner/doWithdrawalToWechat")
    Observable<String> doWithdrawalToWechat(@QueryMap Map<String,String> params);
}
