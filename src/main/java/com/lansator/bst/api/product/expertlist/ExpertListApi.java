package com.lansator.bst.api.product.expertlist;

import com.lansator.sportsapp.model.ExpertListModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 专家列表接口
 */
public interface ExpertListApi {


    /**
     * 产品库搜索(专家列表)
     *
     * @param memberId    会员ID
     * @param productType 产品类型
     * @param matchType   比赛类型
     * @param orderType   排序类型
     */
    @GET("/product/FindProductListV5")
    Observable<ExpertListModle> findProductList(@Query("memberId") String memberId,
                                       @Query("productType") String productType,
                                       @Query("matchType") String matchType,
                                       @Query("orderType") String orderType);



}
