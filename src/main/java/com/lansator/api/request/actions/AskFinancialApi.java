/*
 * Wraps red-packet, login, Q&A and financial-product server endpoints so that each method makes
 * one call through the shared RequestManager singleton. Each method builds a Gson TypeToken for
 * its response model, so the reply is deserialized into that type and handed to the
 * ResponseCallback it was given. Requests take one of two forms. Some GETs flatten the
 * RequestParams onto the URL with toQueryString() and pass null as the params argument. The other
 * GETs and all POSTs pass the RequestParams object itself to RequestManager. The class holds no
 * fields, so its methods can be called in any order, and context and tag are forwarded unchanged.
 */
package com.lansator.api.request.actions;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lansator.api.http.RequestManager;
import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstExpertInfo;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpertListResult;
import com.lansator.sportsapp.model.bookask.AskExpertPriceResult;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertInfoResult;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.financial.FinancialCenterResult;
import com.lansator.sportsapp.model.financial.FinancialDetailResult;
import com.lansator.sportsapp.model.financial.FinancialMessageResult;
import com.lansator.sportsapp.model.financial.FinancialReportResult;
import com.lansator.sportsapp.model.financial.FinancialSelectWeekResult;
import com.lansator.sportsapp.model.financial.WeekHotProductResult;
import com.lansator.sportsapp.model.financial.WeekHotSpotResult;
import com.lansator.sportsapp.model.usercenter.RedPkgAccountResult;
import com.lansator.sportsapp.model.usercenter.RedPkgLogResult;
import com.lansator.sportsapp.model.usercenter.RedPkgUserResult;

import java.lang.reflect.Type;

/**
 * 问答、理财、发现
 */
public class AskFinancialApi {
    //领取红包
    public void getRedPkgAction(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which Gson
        // needs because erasure would otherwise lose it; every method below repeats this idiom
        // with its own model class.
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        // The query is built into the URL here, which is why RequestManager receives null instead
        // of p on the next line; the final URL depends on how the endpoint constant and the
        // toQueryString() output join.
        String url = ApiUrls.DataRedpacketSetWithdrawUrl + p.toQueryString();
        // Nearly every method passes the literal 1 in this second position; getFinancialDetail is
        // the one that forwards a caller-supplied version instead.
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    //查询红包明细
    public void getRedPkgLog(Context context, Object tag, RequestParams p, ResponseCallback<RedPkgLogResult> cb) {
        Type t = new TypeToken<RedPkgLogResult>() {
        }.getType();
        // Same URL-embedded query pattern as the withdraw call, applied to the red-packet log
        // endpoint.
        String url = ApiUrls.DataRedpacketLogGetLogUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    //查询红包账户U币
    public void getRedPkgUser(Context context, Object tag, RequestParams p, ResponseCallback<RedPkgUserResult> cb) {
        Type t = new TypeToken<RedPkgUserResult>() {
        }.getType();
        // The account lookup also appends p to the URL itself, so p must already hold every query
        // value the endpoint reads.
        String url = ApiUrls.DataRedpacketGetUserUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    //手机验证码登陆
    public void postLogin(Context context, Object tag, RequestParams p, ResponseCallback<LoginResult> cb) {
        Type t = new TypeToken<LoginResult>() {
        }.getType();
        // The POST sends p as request parameters rather than in the URL; the reply is parsed as
        // LoginResult, the same model that postBindLogin and postLoginWithAccount use.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiAccountRegisterMobileUrl, p, t, cb);
    }

    //悬赏指定问题
    public void postRewardAnswer(Context context, Object tag, RequestParams p, ResponseCallback<RewardAnswerResult> cb) {
        Type t = new TypeToken<RewardAnswerResult>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaRewardAnswerUrl, p, t, cb);
    }

    //悬赏指定问题 成功之后的接口
    public void postQuestionShare(Context context, Object tag, RequestParams p, ResponseCallback<QuestionShareResult> cb) {
        Type t = new TypeToken<QuestionShareResult>() {
        }.getType();
        // Its comment places this call after postRewardAnswer succeeds, but nothing here enforces
        // that order. The caller has to sequence the two, for example by issuing this call from
        // the reward callback.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaAddShareInfoUrl, p, t, cb);
    }

    //理财周热销产品
    public void getWeekHotProduct(Context context, Object tag, RequestParams p, ResponseCallback<WeekHotProductResult> cb) {
        Type t = new TypeToken<WeekHotProductResult>() {
        }.getType();
        // Unlike the red-packet GETs, this GET hands p to RequestManager instead of appending it
        // to the URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetProductListUrl, p, t, cb);
    }

    // 获取理财产品详情
    public void getFinancialDetail(Context context, long version, Object tag, RequestParams p,
                                   ResponseCallback<FinancialDetailResult> cb) {
        Type t = new TypeToken<FinancialDetailResult>() {
        }.getType();
        // Forwards the caller's version where the other methods pass 1, so callers control that
        // value for this endpoint alone.
        RequestManager.getInstance().get(
                context, version, tag, ApiUrls.ApiProductGetUserFinancingTopDetailUrl, p, t, cb);
    }

    //获取问答游戏列表
    public void getAskExpertList(Context context, Object tag, RequestParams p, ResponseCallback<AskExpertListResult> cb) {
        Type t = new TypeToken<AskExpertListResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiQaQueryExpertsUrl, p, t, cb);
    }

    //获取游戏问答类型对应 玩法、对应方案的的价格
    public void getAskExpertPrice(Context context, Object tag, RequestParams p, ResponseCallback<AskExpertPriceResult> cb) {
        Type t = new TypeToken<AskExpertPriceResult>() {
        }.getType();
        // Sent as a POST, whereas the expert list above is fetched by GET.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaQueryExpertQuestionPricesUrl, p, t, cb);
    }

    //提交追问
    public void submitAskFollow(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaAddQuestionUrl, p, t, cb);
    }

    /**
     * 对专家进行评论
     *
     * @param p           必要参数
     *                    userId     用户编号 String
     *                    questionId 问题编号 String
     *                    expertId   专家编号 long
     *                    consult    是否采纳  int
     *                    content    评论内容 String
     *                    flag       标记     String
     */
    public void submitExpertAction(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaSetAttentionUrl, p, t, cb);
    }

    //专家 完成、咨询中、超时
    public void submitAskStatus(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiTjGroupBuyGroupUrl, p, t, cb);
    }

    /**
     * Posts p to the buy-reply endpoint and parses the reply as a BuyReplyResult.
     */
    public void getBuyReply(Context context, Object tag, RequestParams p, ResponseCallback<BuyReplyResult> cb) {
        Type t = new TypeToken<BuyReplyResult>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaBuyReplyUrl, p, t, cb);
    }

    // 登录绑定接口
    public void postBindLogin(Context context, Object tag, RequestParams p, ResponseCallback<LoginResult> cb) {
        Type t = new TypeToken<LoginResult>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiAccountLoginThirdBindUrl, p, t, cb);
    }

    /**
     * Reads expert details by POST into BstExpertInfo, while getExpertInfo reads a different
     * expert endpoint by GET into ExpertInfoResult.
     */
    public void getBstExpertInfo(Context context, Object tag, RequestParams p, ResponseCallback<BstExpertInfo> cb) {
        Type t = new TypeToken<BstExpertInfo>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaGetExpertInfoUrl, p, t, cb);
    }

    //对问题和答案进行点赞
    public void submitQuestionAction(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaAddAnswerUrl, p, t, cb);
    }

    //问答达人和明星达人列表信息
    public void getExpertShortMessages(Context context, Object tag, RequestParams p, ResponseCallback<ExpertShortMessageResult> cb) {
        Type t = new TypeToken<ExpertShortMessageResult>() {
        }.getType();
        // This read-only list goes out as a POST, unlike the financial list reads below, which use
        // GET.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaQueryExpertReplyShortMessagesUrl, p, t, cb);
    }

    // 获取理财产品列表
    public void getFinancialCenter(Context context, Object tag, RequestParams p, ResponseCallback<FinancialCenterResult> cb) {
        Type t = new TypeToken<FinancialCenterResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetUserFinancingTopUrl, p, t, cb);
    }

    // 获取理财产品宝典
    public void getFinancialReport(Context context, Object tag, RequestParams p, ResponseCallback<FinancialReportResult> cb) {
        Type t = new TypeToken<FinancialReportResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetUserFinanceReportUrl, p, t, cb);
    }

    /**
     * Fetches the weekly selection items by GET, passing p through to RequestManager.
     */
    public void getFinancialSelectWeek(Context context, Object tag, RequestParams p, ResponseCallback<FinancialSelectWeekResult> cb) {
        Type t = new TypeToken<FinancialSelectWeekResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetUserFinanceSelectItemUrl, p, t, cb);
    }

    /**
     * Fetches the weekly hot spots by GET into WeekHotSpotResult.
     */
    public void getWeekHotSpot(Context context, Object tag, RequestParams p, ResponseCallback<WeekHotSpotResult> cb) {
        Type t = new TypeToken<WeekHotSpotResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiProductGetWeekHotSpotsUrl, p, t, cb);
    }

    /**
     * Reads the Q&A award values by GET and parses them into AskAwardValues.
     */
    public void getAskAwardValues(Context context, Object tag, RequestParams p, ResponseCallback<AskAwardValues> cb) {
        Type t = new TypeToken<AskAwardValues>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiQaQueryAwardValuesUrl, p, t, cb);
    }

    public void getExpertInfo(Context context, Object tag, RequestParams p, ResponseCallback<ExpertInfoResult> cb) {
        Type t = new TypeToken<ExpertInfoResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiExpertGetExpertDetailUrl, p, t, cb);
    }

    /**
     * AskLookerList is the model for four question-list calls: this one, getAskLookerListPage,
     * postAskLookers and getAskLookersByType. A change to that model affects all four endpoints.
     */
    public void getAskLookerList(Context context, Object tag, RequestParams p, ResponseCallback<AskLookerList> cb) {
        Type t = new TypeToken<AskLookerList>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiQaQueryQuestionsUrl, p, t, cb);
    }

    /**
     * Same model as getAskLookerList but a different endpoint, the expert reply list.
     */
    public void getAskLookerListPage(Context context, Object tag, RequestParams p, ResponseCallback<AskLookerList> cb) {
        Type t = new TypeToken<AskLookerList>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiQaGetExpertReplyListUrl, p, t, cb);
    }

    /**
     * Reads finance messages for the user center by GET.
     */
    public void getFinancialMessages(Context context, Object tag, RequestParams p, ResponseCallback<FinancialMessageResult> cb) {
        Type t = new TypeToken<FinancialMessageResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiUserCenterGetFinanceMsgUrl, p, t, cb);
    }

    //查询赛程赛果
    public void postMatchSchedules(Context context, Object tag, RequestParams p, ResponseCallback<MatchSchedulesModel> cb) {
        Type t = new TypeToken<MatchSchedulesModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.AppMatchGetScheduleMatchUrl, p, t, cb);
    }

    //专家接单
    public void postAskLookers(Context context, Object tag, RequestParams p, ResponseCallback<AskLookerList> cb) {
        Type t = new TypeToken<AskLookerList>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaQueryMyQuestionsUrl, p, t, cb);
    }

    //小编的问答列表信息
    public void getAskLookersByType(Context context, Object tag, RequestParams p, ResponseCallback<AskLookerList> cb) {
        Type t = new TypeToken<AskLookerList>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiQaQueryExpertReplyListUrl, p, t, cb);
    }

    //通用接口 返回原始的结果集
    public void getRawResponse(Context context, Object tag, RequestParams p, ResponseCallback<Object> cb) {
        // TypeToken<Object> leaves the shape to Gson, which turns a JSON object into a map-like
        // structure and a JSON array into a list, so the callback gets untyped data.
        Type t = new TypeToken<Object>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiMobileVerifyGetVerifyCodeUrl, p, t, cb);
    }

    //帐号登陆
    public void postLoginWithAccount(Context context, Object tag, RequestParams p, ResponseCallback<LoginResult> cb) {
        Type t = new TypeToken<LoginResult>() {
        }.getType();
        // Unlike the other calls, this URL is assembled here from the host constant plus a path
        // constant.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiHostUrl + ApiUrls.AccountLoginPath, p, t, cb);
    }

    //获取我的红包信息
    public void getRedPkgAccount(Context context, Object tag, RequestParams p, ResponseCallback<RedPkgAccountResult> cb) {
        Type t = new TypeToken<RedPkgAccountResult>() {
        }.getType();
        // Again the parameters go into the URL, with null as the params argument.
        String url = ApiUrls.DataRedpacketLogGetRedAccountUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    //购买问答方案
    public void submitAskOrder(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        // Posts p to the question-comment endpoint and only needs the base model back.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiQaAddQuestionCommentUrl, p, t, cb);
    }
}
