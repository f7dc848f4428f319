/*
 * Turns the personal center endpoints into callback calls: columns, daily and weekly rewards, gift
 * times, guide labels, balance, coupons, mobile-binding tips, partner and welfare activity, the
 * purchase log and the mine index. Nearly every method binds HomeMineApi to the VIP host with
 * AccountRequestConfig, calls one endpoint and passes the Observable and callback to subscribe.
 * The balance call goes to ApiHostUrl instead, and the task and label calls use ActionResultApi.
 * Two methods read the current user from UserManager and dereference the returned User directly,
 * so getUser must return a user when they run.
 */
package com.lansator.bst.api.home;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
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
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;
import java.util.Map;

/**
 * Api - 用户栏目
 */

public class UserColumnApi extends BaseServerApi {
    /**
     * Holds the same Context that was passed to the base class; loadUserColumn reads the user
     * through this field, while loadBuyLog uses getContext().
     */
    Context context2;

    public UserColumnApi(Context context) {
        super(context);
        this.context2 = context;
    }

    /**
     * 专家精选列表
     */

    public void loadSelectColumns(ResponseCallback<MySelectColumn> subscriber) {
        // The columns come from the VIP host with AccountRequestConfig, the pairing most methods
        // here share.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeMineApi.class)
                .getColumns(), subscriber);
    }

    //获取禁足劵
    public  void getRewardDay(String date,ResponseCallback<UserGetRewardDayResult> subscriber) {
        // The date string is forwarded unchanged to getDayConsumReward; the reward calls here that
        // return UserGetRewardDayResult can share one callback type.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getDayConsumReward( date), subscriber);

    }

    //领取任务奖励接口
    public  void receiveRewardDay(String aid,ResponseCallback<UserGetRewardDayResult> subscriber) {
        // aid is the only argument sent; the result type matches getRewardDay.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getDayShareReward( aid), subscriber);
    }

    //展示周重消励接口
    public  void loadRewardStatus(String week,ResponseCallback<UserGetRewardDayResult> subscriber) {
        // week is forwarded as given to getWeekConsumReward, while claimRewardDay sends a week
        // value to getWeekShareReward instead.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getWeekConsumReward(week), subscriber);
    }

    /**
     * 获取用户栏目
     * @param subscriber
     */
    public void loadUserColumn(ResponseCallback<HomeUserColumn> subscriber) {
        // Building the service sends nothing by itself; the request runs only once subscribe
        // subscribes to the Observable.
        HomeMineApi api = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeMineApi.class);
        // The user is looked up each time the method runs, so a change of signed-in user between
        // calls is picked up.
        User user = UserManager.getInstance().getUser(context2);
        // This sends the user id and the member name, not the member id that the chat room prize
        // signature uses.
        subscribe(api.getMyColumns(user.getUserId(),user.getMemberName()), subscriber);
    }

    /**
     * 获取用户系统栏目
     * @param subscriber
     */
    public void loadUserTask(String type,ResponseCallback<ActionResultApi.ActionResult> subscriber) {
        // Unlike most methods here, this uses ActionResultApi and calls saveLabel with type, so
        // the callback receives ActionResultApi.ActionResult.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeMineApi.class)
                .saveLabel(type), subscriber);
    }

    /**
     * 获取每天所得红利
     * @param subscriber
     */
    public void loadDayReward(ResponseCallback<UserDayRewardInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getDayReward(), subscriber);
    }

    /**
     * 充值赠送次数列表
     * @param subscriber
     */
    public  void loadGiftTimes(ResponseCallback<List<UserGiftTimesItem>> subscriber){
        // The answer is decoded as a list, so the callback gets the items directly rather than a
        // wrapper object.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeMineApi.class).getGiftTimes(), subscriber);

    }
    /**
     * 用户设置向导
     */
    public  void loadGuideLabels(ResponseCallback<UserGuideLabelInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(), HomeMineApi.class).getGuide(), subscriber);

    }

    /**
     * 获取用户产品列表栏目
     * @param subscriber
     */
    public void loadHomeUserColumn(ResponseCallback<HomeUserColumn> subscriber) {
        // This has the same result type as loadUserColumn, but it is fetched through
        // getMyV10Columns without sending any user fields.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeMineApi.class)
                .getMyV10Columns(), subscriber);
    }

    /**
     * 我的大神专家列表
     */
    public void loadQuickWins(ResponseCallback<QuickWinListInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeMineApi.class).getMyGroup(), subscriber);
    }

    /**
     * 获取用户余额
     * @param subscriber
     */
    public void loadOverageRecord(ResponseCallback<OverageRecord.DataBean> subscriber) {
        // This is the one call here that uses ApiHostUrl instead of the VIP host.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl, new AccountRequestConfig(), HomeMineApi.class)
                .getOverageRecord(), subscriber);
    }

    //展示周重消励接口
    public  void loadRewardInfo(ResponseCallback<UserDayRewardInfo> subscriber) {
        // This takes no arguments, unlike loadRewardStatus, and returns UserDayRewardInfo like
        // loadDayReward.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getWeekReward( ), subscriber);
    }


    /**
     * 获取用户任务
     * @param taskId
     * @param subscriber
     */
    public void submitUserTask(String type,String labelType,String taskId,ResponseCallback<ActionResultApi.ActionResult> subscriber) {
        // type, labelType and taskId are passed to editColumn in that order, through
        // ActionResultApi rather than AccountRequestConfig.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeMineApi.class)
                .editColumn(type,labelType, taskId), subscriber);
    }


    /**
     * 手机绑定提示
     * @param subscriber
     */
    public void loadMobileBindTip(Map<String,String> params, ResponseCallback<MobileBindTipInfo> subscriber){
        // The caller's map is forwarded unchanged to getMobileBindTip; loadDefaultMobileBindTip
        // reaches this same line with an empty map.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getMobileBindTip(params), subscriber);
    }

    /**
     * 我的优惠券
     * @param params
     * @param subscriber
     */
    public  void loadCoupons(Map<String,String> params, ResponseCallback<MyCouponListInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getMyCoupon(params), subscriber);

    }

    /**
     * 手机绑定提示
     * @param subscriber
     */
    public void loadDefaultMobileBindTip(ResponseCallback<MobileBindTipInfo> subscriber){
        // This delegates with a new, empty FilterNullMap, so the request carries no
        // caller-supplied parameters.
        loadMobileBindTip(new FilterNullMap(), subscriber);
    }

    /**
     * 获取合伙人栏目
     * @param subscriber
     */
    public void loadPartnerIndex(ResponseCallback<PartnerIndexInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getPartnerIndex(), subscriber);
    }

    /**
     *获取福利活动列表
     * @param params
     * @param subscriber
     */
    public  void loadWelfareActs(Map<String,String>params, ResponseCallback<WelfareActListInfo> subscriber){
        // The params map is passed straight to getWelfareActivity.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getWelfareActivity(params),subscriber);
    }


    //领取周重消励接口
    public  void claimRewardDay(String week,ResponseCallback<UserGetRewardDayResult> subscriber) {
        // Weekly claiming goes through getWeekShareReward and returns the same result type as the
        // daily reward calls.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getWeekShareReward( week), subscriber);

    }
    /**
     * 用户购买记录
     */
    public  void loadBuyLog(int pageNo, String pageSize, ResponseCallback<UserBuyLogInfo> subscriber){
        // The current user is read through getContext() at call time, and only its member name is
        // sent, with the page number and page size.
        User user = UserManager.getInstance().getUser(getContext());
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getUserBuyLog(user.getMemberName(),pageNo,pageSize),subscriber);
    }


    //合伙人邀请信息
    public  void loadPartnerInvite(ResponseCallback<PartnerInviteInfo> subscriber) {
        // This calls getExperienceShare, and the answer is decoded as PartnerInviteInfo.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getExperienceShare( ), subscriber);
    }

    /**
     * 赠送记录
     * @param subscriber
     */
    public  void loadExperience(ResponseCallback<UserExperienceInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getGiveAndExperience(), subscriber);
    }


    /**
     * 兑换现金劵
     */
    public   void loadTaskDetail(String day,ResponseCallback<ActionResultApi.ActionResult> subscriber){
        // day is forwarded to exchangeCashCoupons; the answer is typed as
        // ActionResultApi.ActionResult even though the config here is AccountRequestConfig.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).exchangeCashCoupons( day), subscriber);

    }

    public void loadMineIndex(Map<String,String> params,ResponseCallback<HomeMineIndexInfo> subscriber) {
        // params is forwarded unchanged to getMyIndex on the VIP host.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),HomeMineApi.class).getMyIndex(params), subscriber);
    }


}
