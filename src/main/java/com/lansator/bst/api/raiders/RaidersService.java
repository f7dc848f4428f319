/*
 * Retrofit endpoints for preferential products, daily discounts, sales raiders and purchase
 * submission. The three reads are GETs with query parameters, and the purchase is a form-encoded
 * POST.
 */
package com.lansator.bst.api.raiders;

import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bst.model.vip.EveryDayDiscountModel;
import com.lansator.bst.model.vip.HotProductModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RaidersService {
    @GET("api/activity/getPreferential")
    Observable<HotProductModel> fetchHotProducts();

    @GET("api/group/getPreferential")
    Observable<EveryDayDiscountModel> fetchEveryDayDiscount(@Query("memberName") String memberName);

    /**
     * Both the member id and the member name are sent as query parameters.
     */
    @GET("api/group/getSalesRaiders")
    Observable<RaidersModel> fetchRaiders(@Query("memberId")String memberId, @Query("memberName") String memberName);

    /**
     * Each map entry is sent as one form field; the kind chosen by RaidersServiceApi travels here
     * with productId and num.
     */
    @FormUrlEncoded
    @POST("api/activity/buyProduct")
    Observable<ABaseModel> submitBuy(@FieldMap Map<String, String> params);
}
