/*
 * Retrofit interface whose one GET call returns the statistics menu as DataIndexTopsModel.
 */
package com.lansator.bst.api.product.homedata;

import com.lansator.sportsapp.model.DataIndexTopsModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface HomeDataService {
    @GET("MatchStatistic/GetStatisticMenu.mvc")
    Observable<DataIndexTopsModel> getStatisticMenu();

}
