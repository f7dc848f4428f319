/*
 * Builds the CattleManApi service on ApiHostUrl, gathers match, page and free values into a query
 * map, and passes the Observable to RetrofitClient.request together with the fragment.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.CattleManModel;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class CattleManLoader {

    public void fetchMemberCattleMen(RxFragment fragment, String matchId, int pageIndex, int free, ResponseCallback<CattleManModel> callback) {
        // Needs an attached fragment, since getActivity() returns null otherwise.
        CattleManApi api = RetrofitClient.createApi(fragment.getActivity(),
                ApiUrls.ApiHostUrl, new RequestConfig(), CattleManApi.class);
        Map<String, Object> params = new HashMap<>();
        params.put("matchId", matchId);
        params.put("pageIndex", pageIndex);
        // Page size is fixed at 20; map values are written as text, so pageIndex 2 becomes
        // pageIndex=2.
        params.put("pageSize", "20");
        params.put("free", free);

        Observable<CattleManModel> observable = api.getMemberTjByMatch(params);
        RetrofitClient.request(fragment, observable, callback);
    }
}
