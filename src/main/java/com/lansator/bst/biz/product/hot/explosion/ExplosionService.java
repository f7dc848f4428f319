/*
 * Retrofit endpoint for the hot-sale list: a GET to getExplosionTj with the tab type as a query
 * parameter, returned as an Observable.
 */
package com.lansator.bst.biz.product.hot.explosion;

import com.lansator.bst.model.product.expert.ExplosionModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExplosionService {
    @GET("/api/product/getExplosionTj")
    Observable<ExplosionModel> fetchExplosion(@Query("type") int type);
}
