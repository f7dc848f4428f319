/*
 * Adapts the ApiResponse results of DkLiveApi to the narrower DkLiveCallbacks listeners. Each
 * method starts one request, derives a success flag in its ResponseCallback from hasError (and,
 * for most, the response code), then forwards the data. The activity, banner and expert loaders
 * drop the result when the fragment no longer has a view. The other methods call back for every
 * response, except loadAdvertise, which stays silent on error. One DkLiveApi instance is held and
 * reused by all methods.
 */
package com.lansator.bst.api.dklive;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.dklive.DkLiveCallbacks.ActivitiesCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.AdvertiseCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.ChatBannersCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.ChatRoomsCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.ChatSendCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.MediaCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.OnlineExpertsCallback;
import com.lansator.bst.api.dklive.DkLiveCallbacks.OnlineHistoryCallback;
import com.lansator.bst.model.dkactvity.ChatRoomAndActivityModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class DkLiveRepository {

    /**
     * DkLiveApi holds no fields, so this one instance can serve every call.
     */
    private DkLiveApi api = new DkLiveApi();

    /**
     * Success requires no error, code 0 and a non-empty list, so a page with 0 items arrives as
     * false while the data is still passed on. Because || short-circuits, data.getList() is read
     * only after hasError is false and the code is 0.
     */
    public void loadActivities(RxFragment fragment, String keyword, int page, final ActivitiesCallback callback) {
        api.loadActivityList(fragment, keyword, page, new ResponseCallback<DkActivity>() {
            @Override
            public void onResult(ApiResponse<DkActivity> response) {
                String msg = response.getMessage();
                DkActivity data = response.getData();
                boolean bSuccess = !(response.hasError() ||
                        (response.getCode() != 0) ||
                        data.getList() == null ||
                        data.getList().isEmpty());

                // The listener fires only while the fragment still has a view, so a reply that
                // arrives after the view is destroyed is dropped without notice.
                if (fragment.getView() != null)
                    callback.onActivities(bSuccess, msg, data);
            }
        });
    }

    /**
     * Unlike activities, an empty banner list still counts as success, since only an error or a
     * non-zero code fails. The data is wrapped and delivered in both cases.
     */
    public void loadChatBannersWithCallback(RxFragment fragment, final ChatBannersCallback callback){
        api.loadChatBanners(fragment, new ResponseCallback<List<DkActChatBanner>>() {
            @Override
            public void onResult(ApiResponse<List<DkActChatBanner>> response) {
                String msg = response.getMessage();
                boolean bSuccess = !(response.hasError() ||
                        (response.getCode() != 0));

                if (fragment.getView() != null)
                    callback.onChatBanners(bSuccess, msg, new DkActChatBanner.BannerWrapper(response.getData()));
            }
        });
    }

    /**
     * Follows the same rule as banners: error and code alone decide success, and the raw list is
     * forwarded as received.
     */
    public void loadOnlineExpertsWithCallback(RxFragment fragment, final OnlineExpertsCallback callback){
        api.loadOnlineExperts(fragment, new ResponseCallback<List<DkOnline>>() {
            @Override
            public void onResult(ApiResponse<List<DkOnline>> response) {
                String msg = response.getMessage();
                boolean bSuccess = !(response.hasError() ||
                        (response.getCode() != 0));

                if (fragment.getView() != null)
                    callback.onOnlineExperts(bSuccess, msg, response.getData());
            }
        });
    }

    /**
     * Takes a Context instead of a fragment, so there is no view check and the listener is called
     * for every response, with the flag derived from error and code.
     */
    public void sendChatMessage(Context context, String nickname, String be_uid, String be_nickname, String live_id, String content, int type, String msg_id, String chatroomId, final ChatSendCallback callback){
        api.createChatMessage(context, nickname, be_uid, be_nickname, live_id, content, type, msg_id, chatroomId, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                String msg = response.getMessage();
                boolean bSuccess = !(response.hasError() ||
                        (response.getCode() != 0));
                callback.onChatSent(bSuccess, response.getData());
            }
        });
    }

    /**
     * Uses the same success rule as sendChatMessage; fileName is the value DkLiveApi sends as the
     * url form field.
     */
    public void createMediaWithCallback(Context context, int type, String fileName, long timestamp, MediaCallback callback) {
        api.createMedia(context, type, fileName, timestamp, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                String msg = response.getMessage();
                boolean bSuccess = !(response.hasError() ||
                        (response.getCode() != 0));
                callback.onMediaCreated(bSuccess, response.getData());
            }
        });
    }

    /**
     * Advertisements load through CommonRequests rather than DkLiveApi, and the listener runs only
     * when the response has no error. A failure produces no callback at all, so callers must not
     * wait for one.
     */
    public void loadAdvertise(RxFragment fragment, final AdvertiseCallback callback){
        CommonRequests.loadAdvertise(fragment.getContext(), fragment, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if(!response.hasError()){
                    callback.onAdvertise(response.getData());
                }
            }
        });
    }

    /**
     * Ignores the response code: any response without hasError is reported as true with its data,
     * and an error yields false with null.
     */
    public void loadOnlineHistoryWithCallback(RxFragment fragment, int page, OnlineHistoryCallback callback){
        api.loadOnlineHistory(fragment, page, new ResponseCallback<DkOnlineHistoryMore>() {
            @Override
            public void onResult(ApiResponse<DkOnlineHistoryMore> response) {
                if(response.hasError()){
                    callback.onOnlineHistory(false, null);
                }else{
                    callback.onOnlineHistory(true, response.getData());
                }
            }
        });
    }

    /**
     * Follows the same pattern as online history: hasError alone decides, and a failure delivers
     * null instead of a list.
     */
    public void loadChatRoomsWithCallback(RxFragment fragment, ChatRoomsCallback callback){
        api.loadChatRoomAndActivities(fragment, new ResponseCallback<ArrayList<ChatRoomAndActivityModel>>() {
            @Override
            public void onResult(ApiResponse<ArrayList<ChatRoomAndActivityModel>> response) {
                if(response.hasError()){
                    callback.onChatRooms(false, null);
                }else{
                    callback.onChatRooms(true, response.getData());
                }
            }
        });
    }
}
