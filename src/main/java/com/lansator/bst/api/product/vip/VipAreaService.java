/*
 * Declares the Retrofit endpoints behind VIPAreaApi, each returning an RxJava Observable of a
 * parsed model. Methods take no parameters, explicit @Query, @Path or @Field values, or a
 * @QueryMap whose entries all become query parameters. The base URL comes from the
 * requestWithParams call that builds the proxy. The one POST, receiveGoldNo, is form-encoded.
 */
package com.lansator.bst.api.product.vip;

import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bst.model.vip.UserServiceListInfo;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Des: VIP专区
 */

public interface VipAreaService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. {pathType} is replaced by the URL-encoded type argument.
     */
    @GET("/api/vip/{pathType}")
    Observable<VipProductListInfo> getVipProducts(@Path("pathType")String type, @Query("type")int pageIndex);

    @GET("api/group/getGoldRaiders")
    Observable<GoldHotSaleList> getGoldRaiders();

    /**
     * type and memberName are sent as query parameters; Retrofit leaves out a query parameter
     * whose value is null.
     */
    @GET("api/webservice/getUserPark")
    Observable<ProductUserParkInfo> getUserPark(@Query("type")String type,@Query("memberName")String memberName);

    @FormUrlEncoded
    @POST("Product/ReceiveGoldNo")
    Observable<String> receiveGoldNo(@Field("type")String type,@Field("goldType")String goldType,@Field("no")String no);

    /**
     * Every map entry becomes one query parameter, so the caller decides which filter keys are
     * sent.
     */
    @GET("api/vip/getRunTj")
    Observable<BowlsTjDetailInfo> getRunTj(@QueryMap Map<String, String> params);
    /**
     * 获取plus首页
     */
    @GET("api/plus/getIndex")
    Observable<VipPlusIndexInfo> getPlusIndex();
    /**
     * 获取vip专区信息
     */
    @GET("api/product/getVipAreaV703")
    Observable<VipAreaInfo> getVipAreaV703(@QueryMap Map<String, String> params);

    /**
     * 获取VIP频道首页
     */
    @GET("api/vip/getIndexV10")
    Observable<VIPChannelIndexInfo> getChannelIndex();

    /**
     * The caller's map supplies all query parameters for the service list.
     */
    @GET("api/vip/getMyServiceList")
    Observable<UserServiceListInfo> getMyServiceList(@QueryMap Map<String,String> params);

    /**
     * Same api/vip prefix as getChannelIndex but a different index endpoint, parsed into
     * HomeVipIndexInfo.
     */
    @GET("api/vip/getIndexV1053")
    Observable<HomeVipIndexInfo> getHomeVipIndex();

    /**
     * 获取VIP首页信息
     */
    @GET("/api/vip/getIndex")
    Observable<NewVipInfo> getVipIndex(@QueryMap Map<String, String> params);

    /**
     * 获取plus申请页
     */
    @GET("api/plus/getApply")
    Observable<VipPlusApplyInfo> getPlusApply();

    /**
     * 获取vip专区信息
     */
    @GET("api/product/getVipArea")
    Observable<VipAreaInfo> getVipArea();
    /**
     * 获取用户报告信息
     */
    @GET("api/vip/getUserReport")
    Observable<VipWorldUserReportInfo> getUserReport();

    /**
     *  获取plus计算器
     */
    @GET("api/plus/getCalculator")
    Observable<VipPlusCalculatorInfo> getPlusCalculator();
}
