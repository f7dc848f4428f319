/*
 * Retrofit declarations of three GET calls: two return the ranking model, and one returns a page
 * of the expert list model.
 */
package com.lansator.bst.api.product.experttop;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 高手榜
 */
public interface ExpertTopApi {

    @GET("/product/GetCpSearchDropdownListHCT")
    Observable<ExpertListTopModel> getCpSearchDropdownList(@Query("productType") String productType);

    /**
     * Shares its path with ExpertListApi.findProductList but sends int matchType and pageIndex
     * instead of orderType.
     */
    @GET("/product/FindProductListV5")
    Observable<ExpertListModle> findProductList(@Query("memberId") String memberId,
                                       @Query("productType") String productType,
                                       @Query("matchType") int matchType,
                                       @Query("pageIndex") int pageIndex);


    @GET("api/lottery/getLotteryTop")
    Observable<ExpertListTopModel> getLotteryTop(@Query("productType") String productType);

}
