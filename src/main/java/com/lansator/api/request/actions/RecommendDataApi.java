/*
 * Wraps recommendation, data-actuary, red-packet pool and steward endpoints. Each method maps one
 * endpoint to a Gson-typed response and hands the request to the RequestManager singleton with 1
 * as its second argument. The red-packet GETs build their query into the URL with toQueryString()
 * and pass null params, while every other call passes the RequestParams object directly. No fields
 * are kept, so the calls are independent of one another and of their order.
 */
package com.lansator.api.request.actions;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lansator.api.http.RequestManager;
import com.lansator.api.http.RequestParams;
import com.lansator.api.http.ResponseCallback;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyResult;
import com.lansator.sportsapp.model.dataActuary.DataActuaryOpen;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.financial.GoldFinancial;
import com.lansator.sportsapp.model.product.ProductGroupModel;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangHisResult;
import com.lansator.sportsapp.model.recommend.RecommendJinYuManTangResult;
import com.lansator.sportsapp.model.recommend.RecommendSteward;
import com.lansator.sportsapp.model.recommend.RecommendStewardShowDialog;
import com.lansator.sportsapp.model.redpkgpool.BallRank;
import com.lansator.sportsapp.model.redpkgpool.RedPoolRewardAmount;

import java.lang.reflect.Type;

/**
 * 推荐,推荐管家,数据,德彩
 */
public class RecommendDataApi {
    /**
     * Fetches the ball rank by POST to the score endpoint and parses it as BallRank.
     */
    public void getBallRank(Context context, Object tag, RequestParams p, ResponseCallback<BallRank> cb) {
        Type t = new TypeToken<BallRank>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiIndexGetMyTjScoreUrl, p, t, cb);
    }

    //数据精算师购买
    public void postDataActuaryBuy(Context context, Object tag, RequestParams p, ResponseCallback<DataActuaryBuyResult> cb) {
        Type t = new TypeToken<DataActuaryBuyResult>() {
        }.getType();
        // The buy request posts p, and the outcome reaches the caller only through the
        // DataActuaryBuyResult callback.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiMatchBuyMatchVipInfoV612Url, p, t, cb);
    }

    /**
     * 数据精算师是否第一次开通
     */
    public void getDataActuaryOpen(Context context, Object tag, RequestParams p, ResponseCallback<DataActuaryOpen> cb) {
        Type t = new TypeToken<DataActuaryOpen>() {
        }.getType();
        // This check is a POST to its own endpoint and is separate from the buy call, so callers
        // decide when to run it relative to a purchase.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiMatchCheckMatchVipBuyLogV612Url, p, t, cb);
    }

    /**
     * 金玉满堂推荐接口
     */
    public void getJinYuManTangRecommend(Context context, Object tag, RequestParams p, ResponseCallback<RecommendJinYuManTangResult> cb) {
        Type t = new TypeToken<RecommendJinYuManTangResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiTjGroupGetJingShengGroupUrl, p, t, cb);
    }

    /**
     * The history counterpart of getJinYuManTangRecommend. It is read by GET from its own endpoint
     * into a separate history model.
     */
    public void getJinYuManTangHistory(Context context, Object tag, RequestParams p, ResponseCallback<RecommendJinYuManTangHisResult> cb) {
        Type t = new TypeToken<RecommendJinYuManTangHisResult>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiTjGroupGetJinYuManTangHistoryUrl, p, t, cb);
    }

    //投注相关信息查询
    public void getProductGroups(Context context, Object tag, RequestParams p, ResponseCallback<ProductGroupModel> cb) {
        Type t = new TypeToken<ProductGroupModel>() {
        }.getType();
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiTjGroupGetGroupListUrl, p, t, cb);
    }

    /**
     * 查询竞猜红人 红包奖励金额
     */
    public void getRedPoolRewardAmount(Context context, Object tag, RequestParams p, ResponseCallback<RedPoolRewardAmount> cb) {
        Type t = new TypeToken<RedPoolRewardAmount>() {
        }.getType();
        // Parameters are appended to the URL here, so RequestManager gets null params.
        String url = ApiUrls.DataRedpacketPoolGetRewardAmountUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    public void getGoldFinancial(Context context, Object tag, RequestParams p, ResponseCallback<GoldFinancial> cb) {
        Type t = new TypeToken<GoldFinancial>() {
        }.getType();
        // Reads the gold financial scheme by GET, passing p to RequestManager instead of the URL.
        RequestManager.getInstance().get(context, 1, tag, ApiUrls.ApiTjGroupGetGoldFinancialSchemeUrl, p, t, cb);
    }

    /**
     * 电商抢红包
     */
    public void grabDkRedPacket(Context context, Object tag, RequestParams p, ResponseCallback<DkGrabRedResult> cb) {
        Type t = new TypeToken<DkGrabRedResult>() {
        }.getType();
        // The grab request is a GET with its parameters embedded in the URL and null passed as
        // params.
        String url = ApiUrls.DataRedpacketGrabRedPacketUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    //根据专家id 获取专家管家状态等详情
    public void postRecommendSteward(Context context, Object tag, RequestParams p, ResponseCallback<RecommendSteward> cb) {
        Type t = new TypeToken<RecommendSteward>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiProductGetTjMajordomoUrl, p, t, cb);
    }

    /**
     * Posts a steward operation and only needs the base model back, unlike postRecommendSteward,
     * which reads full details.
     */
    public void postRecommendStewardAction(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiProductOneKeyOperateUrl, p, t, cb);
    }

    //管家弹窗信息
    public void postRecommendStewardDialog(Context context, Object tag, RequestParams p, ResponseCallback<RecommendStewardShowDialog> cb) {
        Type t = new TypeToken<RecommendStewardShowDialog>() {
        }.getType();
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.RecommendStewardDialogUrl, p, t, cb);
    }

    /**
     * 查询竞猜红人活动信息
     */
    public void getRedPoolInfo(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        // Follows the same URL-embedded query pattern as the other red-packet pool calls.
        String url = ApiUrls.DataRedpacketPoolInputRedUrl + p.toQueryString();
        RequestManager.getInstance().get(context, 1, tag, url, null, t, cb);
    }

    public void postJinYuManTangRecommendFlag(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<RecommendJinYuManTangResult>() {
        }.getType();
        // Posts p to the group attention endpoint.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiTjGroupSetAttentionUrl, p, t, cb);
    }

    public void postRecommendAction(Context context, Object tag, RequestParams p, ResponseCallback<ABaseModel> cb) {
        Type t = new TypeToken<ABaseModel>() {
        }.getType();
        // Posts p to the receive-setting endpoint, and the reply is read as the base model.
        RequestManager.getInstance().post(context, 1, tag, ApiUrls.ApiTjGroupSetAndCancelReceiveUrl, p, t, cb);
    }
}
