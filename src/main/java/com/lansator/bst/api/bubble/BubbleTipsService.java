/*
 * Retrofit interface for the two tip endpoints; both are GET calls whose paths are relative to the
 * base URL the service is built with, and every map entry is sent as a query parameter.
 */
package com.lansator.bst.api.bubble;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.bubble.BubbleNotificationItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BubbleTipsService {

    @GET("api/message/getIntelligentTips")
    Observable<List<BubbleNotificationItem>> getIntelligentTips(@QueryMap Map<String, String> options);

    @GET("api/message/saveTipsLog")
    Observable<ActionResultApi.ActionResult> saveTipsLog(@QueryMap Map<String,String> options);
}
