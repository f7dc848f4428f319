/*
 * Builds and starts the live-section requests. Each method creates a DkLiveService through
 * RetrofitClient.createApi for a chosen host and request config, assembles any query or form
 * parameters, and passes the resulting Observable with the caller's callback to
 * RetrofitClient.request. Nothing is cached between calls, because every method builds a fresh
 * service. The five fragment-bound methods pass the RxFragment itself to request, while the chat
 * and media methods take a plain Context. DkLiveRepository wraps these methods and turns their
 * ApiResponse into simpler listener calls.
 */
package com.lansator.bst.api.dklive;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DkLiveApi {


    /**
     * Paged activity search through getActivityPage under AccountRequestConfig. The Context for
     * the service comes from the fragment's host activity, while the fragment itself is what
     * request receives.
     */
    public void loadActivityList(RxFragment activity, String keyword, int page, ResponseCallback<DkActivity> callback) {
        DkLiveService service = RetrofitClient.createApi(activity.getActivity(),
                ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("", TextUtils.isEmpty(keyword) ? "" : keyword);
        params.put("", page);
        RetrofitClient.request(activity, service.getActivityPage(params), callback);
    }

    /**
     * Builds the same parameters as loadActivityList but calls getActivityList with
     * DefaultRequestConfig instead of the account config.
     */
    public void loadActivityListAlt(RxFragment activity, String keyword, int page, ResponseCallback<DkActivity> callback) {
        DkLiveService service = RetrofitClient.createApi(activity.getActivity(),
                ApiUrls.PhpApiHostUrl, new DefaultRequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("", TextUtils.isEmpty(keyword) ? "" : keyword);
        params.put("", page);
        RetrofitClient.request(activity, service.getActivityList(params), callback);
    }


    /**
     * Takes no parameters and returns the combined chat-room and activity list; unlike its
     * neighbours, it builds the service from the fragment's own getContext().
     */
    public void loadChatRoomAndActivities(RxFragment activity, ResponseCallback<ArrayList<ChatRoomAndActivityModel>> callback) {
        DkLiveService service = RetrofitClient.createApi(activity.getContext(), ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), DkLiveService.class);
        RetrofitClient.request(activity, service.getChatRoomAndActivity(), callback);
    }

    /**
     * The banner query is sent with an empty map, so Retrofit adds no query parameters to the URL.
     */
    public void loadChatBanners(RxFragment activity, ResponseCallback<List<DkActChatBanner>> callback) {
        DkLiveService service = RetrofitClient.createApi(activity.getActivity(),
                ApiUrls.PhpApiHostUrl, new DefaultRequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        RetrofitClient.request(activity, service.getChatBanners(params), callback);
    }

    /**
     * Has the same shape as loadChatBanners: an empty QueryMap under DefaultRequestConfig,
     * returning the list of experts.
     */
    public void loadOnlineExperts(RxFragment activity, ResponseCallback<List<DkOnline>> callback) {
        DkLiveService service = RetrofitClient.createApi(activity.getActivity(),
                ApiUrls.PhpApiHostUrl, new DefaultRequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        RetrofitClient.request(activity, service.getOnlineExperts(params), callback);
    }

    /**
     * Sends a chat message through the report endpoint. Every argument becomes a query parameter,
     * type is converted to its decimal string, and chatroomId is sent under the key chatroom_id.
     */
    public void createChatMessage(Context context, String nickname, String be_uid, String be_nickname, String live_id, String content, int type, String msg_id, String chatroomId, ResponseCallback<ABaseModel> callback) {
        DkLiveService service = RetrofitClient.createApi(context, ApiUrls.PhpApiHostUrl, new RequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("be_uid", be_uid);
        params.put("be_nickname", be_nickname);
        params.put("live_id", live_id);
        params.put("content", content);
        params.put("type", String.valueOf(type));
        params.put("msg_id", msg_id);
        params.put("chatroom_id", chatroomId);
        RetrofitClient.request(context, service.sendReport(params), callback);
    }

    /**
     * Registers media on ApiUrls.ApiHostUrl rather than the PHP host, posting type as a decimal
     * string and mediaId under the form key url.
     */
    public void createMedia(Context context, int type, String mediaId, long timestamp, ResponseCallback<ABaseModel> callback) {
        DkLiveService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), DkLiveService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("url", mediaId);
        RetrofitClient.request(context, service.createMedia(params), callback);
    }

    /**
     * Requests one page of online history with a fixed page size of 20; page is sent unchanged as
     * pageIndex.
     */
    public void loadOnlineHistory(RxFragment activity, int page, ResponseCallback<DkOnlineHistoryMore> callback){
        DkLiveService service = RetrofitClient.createApi(activity.getContext(), ApiUrls.PhpApiHostUrl,
                new AccountRequestConfig(), DkLiveService.class);
        RetrofitClient.request(activity, service.getOnlineHistory(page, 20), callback);
    }
}
