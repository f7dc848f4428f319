/*
 * Sends the match handicap-change query. Each call builds a Retrofit service against the main API
 * host and passes the resulting Observable to RetrofitClient, which reports back through the given
 * callback.
 */
package com.lansator.bst.api.handicap;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

import java.util.HashMap;
import java.util.Map;

public class ChangeHandicapApi {
    public void loadChangeHandicap(Context context, String type,String matchId,ResponseCallback<ChangeHandicapCompare> callback){
        ChangeHandicapService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), ChangeHandicapService.class);
        // Both entries become query parameters through @QueryMap on the service.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("matchId", matchId);
        RetrofitClient.request(context,service.queryChangeMatch(map),callback);
    }
}
