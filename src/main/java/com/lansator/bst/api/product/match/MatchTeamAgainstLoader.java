/*
 * Requests the product list for one match with the free flag as a query value, and starts it
 * through RetrofitClient.request using the fragment's activity as the context.
 */
package com.lansator.bst.api.product.match;

import android.support.v4.app.Fragment;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

import io.reactivex.Observable;

public class MatchTeamAgainstLoader {
    public static Observable<TeamAgainstModel> loadTeamAgainst(Fragment fragment, String matchId,int free, ResponseCallback<TeamAgainstModel> callback) {
        Observable<TeamAgainstModel> observable = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, new RequestConfig(), MatchService.class)
                .getFreeProductList(free,matchId);
        RetrofitClient.request(fragment, observable, callback);
        // The observable is also returned to the caller. Subscribing to it again runs a second
        // HTTP call, because Retrofit's RxJava observables execute the request once per
        // subscription.
        return observable;
    }
}
