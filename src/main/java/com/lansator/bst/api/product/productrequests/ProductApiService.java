/*
 * Declares Retrofit endpoints for products, expert detail, shop binding, guessing and activity
 * prizes, each returning an RxJava Observable of its model. GET methods send their arguments as
 * query parameters, and the @FormUrlEncoded POST methods send them as form fields. Several paths
 * are declared more than once with different parameter sets or result types, so the method chosen
 * decides which fields go out and how the body is parsed.
 */
package com.lansator.bst.api.product.productrequests;

import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.UserGuessLogModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ProductApiService {

    /**
     * 系统随即分配专家获取接口
     */
    @GET("/api/index/getExpertAppoint")
    Observable<LogiciansModel> getExpertAppoint();

    @GET(value = "api/Product/getTjMatchList")
    Observable<ArrayList<AnalysisListItem>> getTjMatchList(@Query("grade") int grade);

    /**
     * 产品
     */
    @GET("/api/product/getProductList")
    Observable<ProductListModel> getProductList(@Query("type") String type);

    /**
     * Paths without a leading slash, like this one, resolve under the base URL's path instead of
     * the host root.
     */
    @GET("api/user/getMyProduct")
    Observable<MyProductModel> getMyProduct(@Query("memberName") String memberName,@Query("grade") int grade);

    /**
     * pageIndex and pageSize are ints, so both are always present in the request.
     */
    @GET(value = "Expert/GetMyAttentionList")
    Observable<ExpertAttentionModel> getMyAttentionList(@Query("memberId") String memberId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 产品二级搜索
     */
    @GET("/api/product/getProductList")
    Observable<ProductListTypeModel> getProductListByFilter(@Query("type") String type, @Query("filter") int filter, @Query("grade") int grade , @Query("kind") String kind);

    /**
     * Gives the same ProductListTypeModel result as getProductListByFilter, but from
     * getMessageList, keyed by type, grade and memberName.
     */
    @GET("/api/product/getMessageList")
    Observable<ProductListTypeModel> getMessageList(@Query("type") String type, @Query("grade") int grade, @Query("memberName") String memberName);

    //获取单个产品的详情接口
    @GET("/api/product/getProductDetail")
    Observable<NewBstProductDetail> getProductDetail(@Query("productId") String productId, @Query("memberId") String memberId);

    /**
     * 专家推荐接口，参数sports控制类型
     */
    @GET("api/product/getProductListV9")
    Observable<ProductListTypeModel> getProductListV9(@Query("sports") String sports, @Query("type") String type, @Query("kind") String kind);

    /**
     * 直播活动获取记录
     */
    @GET("/api.php")
    Observable<GuessingRecordModel> getLiveGuessingRecord(@Query("c") String c, @Query("a") String a, @Query("liveid") String liveId, @Query("memberid") String memberId);

    /**
     * 服务网点绑定
     */
    @FormUrlEncoded
    @POST("lottery/bindShop")
    Observable<ShopBindModel> bindShop(@Field("memberId") String memberId, @Field("memberName") String memberName,@Field("lng") String lng, @Field("lat") String lat, @Field("shopId") String shopId);

    /**
     * 竞猜参与领取投注卷
     */
    @FormUrlEncoded
    @POST("/api/activity/getPrize")
    Observable<ABaseModel> getPrize(@Field("memberId") String memberId,
                                    @Field("type") String type,
                                    @Field("taskId") String taskId,
                                    @Field("timestamp") String timestamp,
                                    @Field("chatroomId") String chatroomId,
                                    @Field("sign") String sign);

    /**
     * 专家详情
     */
    @GET("api/expert/getDetailV8")
    Observable<ExpertDetail> getExpertDetailV8(@QueryMap Map<String,String> queryParams);

    /**
     * Takes a single expertId, while getExpertDetailV8 above takes an arbitrary query map; both
     * parse into ExpertDetail.
     */
    @GET("api/expert/getDetail")
    Observable<ExpertDetail> getExpertDetail(@Query("expertId") String expertId);

    /**
     * A form POST, so productId and type travel in the request body, not the URL.
     */
    @FormUrlEncoded
    @POST("/api/product/remind")
    Observable<ABaseModel> remindProduct(@Field("productId") String productId,
                                        @Field("type") String type);

    /**
     * Same lottery/bindShop path as bindShop, but sends only the location and shopId, with no
     * member fields.
     */
    @FormUrlEncoded
    @POST("lottery/bindShop")
    Observable<ShopBindModel> bindShopLocation(@Field("lng") String lng, @Field("lat") String lat, @Field("shopId") String shopId);

    /**
     * The caller supplies c and a on every call because this interface does not fix them. The same
     * /api.php path serves getLiveGuessingRecord, getCompeteGuess and addGuessAnswer.
     */
    @GET("/api.php")
    Observable<CoompeteGuessModel> getCompeteGuess(@Query("c") String c, @Query("a") String a, @Query("liveid") String liveId, @Query("memberid") String memberid);

    /**
     * The answer is submitted as a GET, with qid and myanswer in the query string.
     */
    @GET("/api.php")
    Observable<GuessAddAnswerModel> addGuessAnswer(@Query("c") String c, @Query("a") String a, @Query("liveid") String liveId, @Query("qid") String qid, @Query("myanswer") String myanswer, @Query("memberid") String memberid);

    /**
     * isBig is a String, so passing null drops the parameter entirely.
     */
    @GET(value = "Odds/GetQWMatchList.mvc")
    Observable<List<LaunchBstModel>> getQwMatchList(@Query("isBig") String isBig);

    @GET(value = "/Webservice/GetNewAndViewedList")
    Observable<List<BstProductInfoItem>> getNewAndViewedList(@Query("productId") String productId, @Query("memberName") String memberName);

    /**
     * Separate-field version of remindTjGroup; the three values go as form fields.
     */
    @FormUrlEncoded
    @POST("/api/product/remindTjGroup")
    Observable<PromotionDetailModel> remindTjGroup(@Field("memberId") String memberId,
                                                   @Field("type") String type,
                                                   @Field("groupId") String groupId);

    @GET("/api/activity/getTasks")
    Observable<ArrayList<ChatTaskListModel>> getActivityTasks(@Query("memberId") String memberId);

    /**
     * The third method on /api/product/getProductList. It sends type and memberName and parses
     * ProductListTypeModel, while getProductList sends only type and parses ProductListModel.
     */
    @GET("/api/product/getProductList")
    Observable<ProductListTypeModel> getProductListForMember(@Query("type") String type, @Query("memberName") String memberName);

    /**
     * Separate-field form POST on receiveTjGroup, the counterpart of remindTjGroup above.
     */
    @FormUrlEncoded
    @POST("/api/product/receiveTjGroup")
    Observable<PromotionDetailModel> receiveTjGroup(@Field("memberId") String memberId,
                                                    @Field("type") String type,
                                                    @Field("groupId") String groupId);

    @GET("/MatchGuess/GetUserGuessLog")
    Observable<ArrayList<UserGuessLogModel>> getUserGuessLog(@Query("memberid") String memberid);

    /**
     * 专家 组合推荐页
     */
    @GET("api/group/getGroupDetail")
    Observable<GroupDetail> getGroupDetail(@Query("groupId") String groupId, @Query("memberName") String memberName);

    /**
     * A form POST with the same productId and type fields as remindProduct, sent to the attention
     * path.
     */
    @FormUrlEncoded
    @POST("/api/product/attention")
    Observable<ABaseModel> attentionProduct(@Field("productId") String productId,
                                            @Field("type") String type);

    /**
     * Same Odds/GetQWMatchList.mvc path as getQwMatchList, with an added leagueId; the results
     * come back as an ArrayList rather than a List.
     */
    @GET(value = "Odds/GetQWMatchList.mvc")
    Observable<ArrayList<LaunchBstModel>> getQwMatchListByLeague(@Query("leagueId") String leagueId, @Query("isBig") String isBig);

    /**
     * Keyed by productId and memberName like getNewAndViewedList, but parsed into
     * ProductFourteenMode items.
     */
    @GET(value = "/Webservice/GetSFC14NewAndViewedList")
    Observable<ArrayList<ProductFourteenMode>> getSfc14NewAndViewedList(@Query("productId") String productId, @Query("memberName") String memberName);

    /**
     * /api/product/getGroupDetail here differs from api/group/getGroupDetail used by
     * getGroupDetail, and the two parse into different models.
     */
    @GET("/api/product/getGroupDetail")
    Observable<GroupDetailModel> getProductGroupDetail(@Query("groupId") String groupId, @Query("memberName") String memberName);

    //比赛竞猜
    @GET("/MatchGuess/GetMatchGuess")
    Observable<GuessGroup> getMatchGuess(@Query("matchId") String matchId, @Query("memberID") String memberID);
}
