/*
 * Retrofit endpoints under joint/ for the scheme feature, each returning an RxJava Observable
 * parsed into a scheme model. List endpoints page with pageIndex and pageSize query parameters.
 * jointBuy is the only POST and is form-encoded.
 */
package com.lansator.bst.api.scheme;

import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SchemeService {

    /**
     * 获取的专家信息
     */
    @GET("joint/getExperts")
    Observable<List<SchemeExpert>> getExperts();

    /**
     * 获取方案列表
     */
    @GET("joint/getSchemeList")
    Observable<SchemeListInfo> getSchemeList(@Query("expertId") String expertId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The paging values are strings here, unlike the int pageIndex of getSchemeList.
     */
    @GET("joint/getMyBuyLog")
    Observable<SchemeBuyLogModel> getMyBuyLog(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * Same joint/getSchemeList path as getSchemeList, but sorted by orderType and order and
     * located by lng and lat instead of filtered by expertId.
     */
    @GET("joint/getSchemeList")
    Observable<SchemeListInfo> getSchemeListByLocation(@Query("orderType") String orderType, @Query("order") String order,
                                                       @Query("lng") double longitude, @Query("lat") double latitude,
                                                       @Query("pageIndex") int pageNum, @Query("pageSize") int pageSize);

    /**
     * schemeId selects the single scheme whose detail is returned.
     */
    @GET("joint/getSchemeDetail")
    Observable<SchemeDetailModel> getSchemeDetail(@Query("schemeId") String schemeId);

    @FormUrlEncoded
    @POST("joint/jointBuy")
    Observable<ABaseModel> jointBuy(@Field("schemeId") String schemeId, @Field("num") String num, @Field("nickname") String nickName);


    /**
     * Buy log for one scheme; the parameter named options is sent as the type query value.
     */
    @GET("joint/getSchemeBuyLog")
    Observable<SchemeBuyLogModel> getSchemeBuyLog(@Query("schemeId") String schemeId, @Query("type") String options,
                                                  @Query("pageIndex") int pageIndex, @Query("pageSize") String pageSize);
}
