/*
 * Retrofit interface for payment, prize and share endpoints. The host each path resolves against
 * is chosen by the service that PayServerApi builds, so this one interface serves both the API and
 * VIP hosts. GET methods put their map into the query string, and the @FormUrlEncoded POSTs send
 * it as a form body. confirmBuyVipRequest returns the raw response as a String, and
 * buyQuestionRequest is a GET even though it is a purchase.
 */
package com.lansator.bst.api.product.pay;

import com.lansator.bst.model.product.DrawPrizeInfo;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.model.product.PrizeIconInfo;
import com.lansator.bst.model.share.ShareAfterPayInfo;
import com.lansator.bst.model.strategy.combo.StrategyComboPayResult;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PayService {
    @GET("Index/GetPayMethod")
    Observable<List<PayWayItem>> getPayWays();

    @FormUrlEncoded
    @POST("Index/OrderCreate")
    Observable<BaseModel> createOrder(@FieldMap Map<String, String> requestParams);

    /**
     * Despite the get prefix, this is a form POST carrying a single type field.
     */
    @FormUrlEncoded
    @POST("api/activity/prize")
    Observable<DrawPrizeInfo> getDrawPrize(@Field("type") String params);

    /**
     * A plain GET with src as the only query parameter, unlike the POST used by getDrawPrize.
     */
    @GET("api/activity/getPrizeIcon")
    Observable<PrizeIconInfo> getPrizeIcon(@Query("src") String src);

    // 获取支付信息
    @GET("api/pay/getPayInfo")
    Observable<PayInfoModel> getPayInfo(@QueryMap Map<String, String> requestParams);

    /**
     * 获取支付后的奖品信息
     *
     * @return
     */
    @GET("api/activity/getPayAfterPrize")
    Observable<PayAfterPrizeInfo> getPayAfterPrize();

    /**
     * 获取支付后的分享信息
     *
     * @return
     */
    @GET("api/share/getAfterPayShare")
    Observable<ShareAfterPayInfo> getShareAfterPay();

    /**
     * 确认支付成功的接口
     *
     * @param requestParams
     * @return
     */
    @GET("api/vip/ConfirmBuyVipRunMatch")
    Observable<String> confirmBuyVipRequest(@QueryMap Map<String, String> requestParams);


    /**
     * 后台聊天室购买接口
     *
     * @param requestParams
     * @return
     */
    @FormUrlEncoded
    @POST("api/chatroom/buyLive")
    Observable<ABaseModel> buyLiveRequest(@FieldMap Map<String, String> requestParams);

    /**
     * 购买跑人推荐
     *
     * @param requestParams
     * @return
     */
    @FormUrlEncoded
    @POST("api/vip/BuyVipRunMatch")
    Observable<ABaseModel> buyVipRunMatchRequest(@FieldMap Map<String, String> requestParams);

    /**
     * 购买问答
     *
     * @param requestParams
     * @return
     */
    @GET("api/question/buyQuestion")
    Observable<ABaseModel> buyQuestionRequest(@QueryMap Map<String, String> requestParams);

    /**
     * 购买组合套餐
     *
     * @param requestParams
     * @return
     */
    @FormUrlEncoded
    @POST("TjGroup/BuyComboGroup")
    Observable<StrategyComboPayResult> buyComboGroupRequest(@FieldMap Map<String, String> requestParams);
}
