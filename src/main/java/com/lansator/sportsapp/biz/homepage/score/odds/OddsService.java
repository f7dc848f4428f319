/*
 * Retrofit declarations of the two odds-company endpoints, each returning an RxJava Observable of
 * the decoded body; the dated list sends its date as a query parameter.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OddsService {
    @GET("/OddsCompany/GetAllOddsCompaniesV4.mvc")
    Observable<OddsMode> getAllOddsCompanies();

    @GET("/match/FindOddsCompanyList.mvc ")
    Observable<OddsNewMode> getOddsCompanyList(@Query("date") String date);
}
