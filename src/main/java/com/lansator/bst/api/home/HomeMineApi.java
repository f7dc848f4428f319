/*
 * Declares the HTTP calls behind the user's own area of the app: coin balance records, purchase
 * and column lists, column editing, new-user guide labels, coupons, welfare activities, weekly and
 * daily reward claims, phone-binding prompts, partner and group data, and gift counts. Retrofit
 * turns each annotated method into a request, and the configured converter parses the reply into
 * the declared model type. Every call is a GET whose inputs travel as URL query parameters, except
 * editColumn, the only POST, which sends selected, noselect and type as a form-encoded body.
 * Retrofit leaves out a @Query parameter whose String value is null, while the int pageIndex of
 * getUserBuyLog is always sent. getMyV10Columns and getMyIndex hit the same path but parse the
 * reply into different models, and only getMyIndex adds query parameters. The methods share no
 * state, so they can be called in any order.
 */
package com.lansator.bst.api.home;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bst.model.guide.UserGuideLabelInfo;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MyCouponListInfo;
import com.lansator.bst.model.home.user.MySelectColumn;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bst.model.user.UserExperienceInfo;
import com.lansator.bst.model.user.UserGetRewardDayResult;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bst.model.user.partner.PartnerInviteInfo;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service interface for the "mine" screens. Each method returns an unsubscribed Observable that
 * the caller must subscribe to; nothing is sent until then. Paths are relative, so the host comes
 * from whichever base URL the caller builds the client with.
 */
public interface HomeMineApi {
    /**
     * Constants declared in an interface are implicitly public, static and final, so this value
     * belongs to the type and is referenced as HomeMineApi.TYPE_ONE; none of the request
     * declarations here applies it automatically, so a caller must pass it explicitly to a String
     * parameter.
     */
    String TYPE_ONE = "1";
    /**
     * Second string code beside TYPE_ONE; as a compile-time constant its literal is inlined into
     * every caller that uses it, so changing it requires recompiling those callers.
     */
    String TYPE_TWO = "2";

    //首页-更多-我的币
    @GET("UserCenter/GetOverageRecord")
    Observable<OverageRecord.DataBean> getOverageRecord();

    //首页-账户-我的关注列表
    @GET("api/user/getUserBuyLog")
    Observable<UserBuyLogInfo> getUserBuyLog(@Query("memberName") String memberId, @Query("pageIndex") int pageIndex, @Query("pageSize") String pageSize);

    //首页-账户-我的栏目
    @GET("api/user/getColumns")
    Observable<MySelectColumn> getColumns();

    //首页-账户-我的v10栏目
    @GET("api/user/getMyColumns")
    Observable<HomeUserColumn> getMyColumns(@Query("memberId") String memberId, @Query("memberName") String memberName);

    //首页-v10-我的栏目
    @GET("api/user/getMyV10")
    Observable<HomeUserColumn> getMyV10Columns();

    //首页-v10-我的栏目编辑
    @FormUrlEncoded
    @POST("api/user/editColumn")
    Observable<ActionResultApi.ActionResult> editColumn(@Field("selected") String select, @Field("noselect") String noSelect, @Field("type") String type);

    //首页-我的-新手引导
    @GET("api/account/getGiveAndExperience")
    Observable<UserExperienceInfo> getGiveAndExperience();

    //首页-我的-新手引导的标签
    @GET("api/index/getGuide")
    Observable<UserGuideLabelInfo> getGuide();

    //首页-我的-新手引导保存注册时填写的喜爱
    @GET("api/index/saveLabel")
    Observable<ActionResultApi.ActionResult> saveLabel(@Query("labelIds") String labelIds);

    //首页-账户-返现券/钢镚兑换代金券
    @GET("api/share/exchangeCashCoupons")
    Observable<ActionResultApi.ActionResult> exchangeCashCoupons(@Query("promoCode") String promoCode);


    //首页-账户-卡券
    @GET("api/user/getMyCoupon")
    Observable<MyCouponListInfo> getMyCoupon(@QueryMap Map<String, String> params);

    //活动列表
    @GET("api/activity/getWelfareActivity")
    Observable<WelfareActListInfo> getWelfareActivity(@QueryMap Map<String, String> param);

    //一周福利
    @GET("api/user/getWeekReward")
    Observable<UserDayRewardInfo> getWeekReward();

    //一周福利-消费
    @GET("api/user/getWeekConsumReward")
    Observable<UserGetRewardDayResult> getWeekConsumReward(@Query("id") String rewardId);

    //一周福利-分享
    @GET("api/user/getWeekShareReward")
    Observable<UserGetRewardDayResult> getWeekShareReward(@Query("id") String rewardId);

    //每日登录
    @GET("api/user/getDayReward")
    Observable<UserDayRewardInfo> getDayReward();

    //每日登录-消费
    @GET("api/user/getDayConsumReward")
    Observable<UserGetRewardDayResult> getDayConsumReward(@Query("id") String rewardId);

    //每日登录-分享
    @GET("api/user/getDayShareReward")
    Observable<UserGetRewardDayResult> getDayShareReward(@Query("id") String rewardId);

    //绑定手机提示
    @GET("api/user/getMobileBindTip")
    Observable<MobileBindTipInfo> getMobileBindTip(@QueryMap Map<String, String> map);

    //我的-易推广
    @GET("api/share/getExperienceShare")
    Observable<PartnerInviteInfo> getExperienceShare();

    //获取我的群组信息
    @GET("api/group/getMyGroup")
    Observable<QuickWinListInfo> getMyGroup();

    /**
     * 获取用户赠送数量
     *
     * @return
     */
    @GET("api/user/getGiftTimes")
    Observable<List<UserGiftTimesItem>> getGiftTimes();

    //首页-我的-合伙人首页
    @GET("api/partner/getIndex")
    Observable<PartnerIndexInfo> getPartnerIndex();

    //首页-我的V11，v10点进来
    @GET("api/user/getMyV10")
    Observable<HomeMineIndexInfo> getMyIndex(@QueryMap Map<String, String> params);

}
