/*
 * Static entry points for the two odds-company requests. Each builds a fresh OddsService through
 * RetrofitClient.createApi against ApiUrls.AppHostUrl with a default RequestConfig. It then takes
 * the Observable for the call and hands it to RetrofitClient.request, which reports the outcome to
 * the given callback.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;

import com.lansator.api.RetrofitClient;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

import io.reactivex.Observable;

public class OddsApi {

    public static void fetchOdds(Context context, ResponseCallback<OddsMode> callback) {
        RequestConfig rconfig = new RequestConfig();
        OddsService api = RetrofitClient.createApi(context, ApiUrls.AppHostUrl, rconfig, OddsService.class);
        Observable<OddsMode> call = api.getAllOddsCompanies();
        RetrofitClient.request(context, call, callback);
    }

    /**
     * The date goes out unchanged as the date query parameter; Retrofit leaves a null query value
     * out of the URL.
     */
    public static void fetchOddsByDate(Context context, String date, ResponseCallback<OddsNewMode> callback) {
        RequestConfig rconfig = new RequestConfig();
        OddsService api = RetrofitClient.createApi(context, ApiUrls.AppHostUrl, rconfig, OddsService.class);
        Observable<OddsNewMode> call = api.getOddsCompanyList(date);
        RetrofitClient.request(context, call, callback);
    }
}
