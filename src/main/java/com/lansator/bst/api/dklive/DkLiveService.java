/*
 * Retrofit interface for the live-section endpoints, each returning an RxJava Observable of the
 * parsed body. Most calls are GETs with query parameters passed individually or as a QueryMap;
 * createMedia is the only form-encoded POST.
 */
package com.lansator.bst.api.dklive;

import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DkLiveService {
    @GET("api.php/getChatRoomAndActivity")
    Observable<ArrayList<ChatRoomAndActivityModel>> getChatRoomAndActivity();


    @GET("api.php/liveChatRoomListMore")
    Observable<DkOnlineHistoryMore> getOnlineHistory(@Query("pageIndex") int index, @Query("pageSize") int size);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, ignoring any path in the
     * base URL. Paths without it, such as getActivityPage, are appended to the base URL's path.
     */
    @GET("/api.php/Dakaliao/getDklist")
    Observable<DkActivity> getActivityList(@QueryMap Map<String, Object> params);

    @GET("/api.php/Dakaliao/getDkchattop")
    Observable<List<DkActChatBanner>> getChatBanners(@QueryMap Map<String, Object> params);

    @GET("/api.php/liveChatRoomExpertList")
    Observable<List<DkOnline>> getOnlineExperts(@QueryMap Map<String, Object> params);

    /**
     * FormUrlEncoded is required for FieldMap, which sends each map entry as a form field in the
     * POST body.
     */
    @FormUrlEncoded
    @POST("Live/CreateMedia")
    Observable<ABaseModel> createMedia(@FieldMap Map<String, Object> params);

    /*用于发送弹幕消息或者普通消息的接口*/
    @GET("/api.php/report")
    Observable<ABaseModel> sendReport(@QueryMap Map<String, Object> params);

    @GET("api.php/activitys/getlist")
    Observable<DkActivity> getActivityPage(@QueryMap Map<String, Object> params);
}
