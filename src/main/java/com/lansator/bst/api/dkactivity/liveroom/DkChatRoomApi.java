/*
 * Turns the live chat room endpoints declared in LiveRoomService into callback-style calls. Each
 * method asks the base class for a LiveRoomService bound to one host (ApiHostUrl, PhpApiHostUrl,
 * DataHostUrl or VipHostUrl) and one request config, then calls a single endpoint. It hands the
 * resulting Observable, with the caller's callback, to subscribe. The only state the methods share
 * is the Context given at construction, so no call order is required; claimPrize alone also reads
 * the signed-in user.
 */
package com.lansator.bst.api.dkactivity.liveroom;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.ChatRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.BaseResult;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;
import java.util.Map;

public class DkChatRoomApi extends BaseServerApi {
    public DkChatRoomApi(Context context) {
        super(context);
    }

    /***
     * 直播间买道具/门票
     * @param cid
     * @param num
     * @param chatroomId
     * @param subscriber
     */
    public  void buyLive(String cid,String propId,String num,String chatroomId,ResponseCallback<AttentionApiFactory.ActionResult> subscriber){
        // The fixed values "0" and "2" fill the expertId and buyType form fields, and cid is sent
        // as mediaId, so callers supply only the media, prop, quantity and room.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl,new AttentionApiFactory(),LiveRoomService.class).buyLive("0","2",cid,propId,num,chatroomId),subscriber);
    }

    public  void loadPropList(ResponseCallback<List<PropItemEntity>> subscriber){
        subscribe(requestWithParams(ApiUrls.ApiHostUrl,new DefaultRequestConfig(),LiveRoomService.class).getPropList(),subscriber);
    }
    public  void loadDuration(String duration,ResponseCallback<DkOnlineDurationInfo> subscriber){
        // The duration string is sent unchanged as a query parameter on the PHP host; nothing here
        // formats or checks it.
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(),LiveRoomService.class).postDuration(duration),subscriber);
    }
    public  void heartbeat(String cid,ResponseCallback<? super BaseResult> subscriber){
        // subscribeAs is needed here because the callback accepts any supertype of BaseResult,
        // while sendHeart emits BaseResult itself, and subscribe wants both sides to share one
        // type.
        subscribeAs(requestWithParams(ApiUrls.DataHostUrl,new RequestConfig(),LiveRoomService.class).sendHeart(cid),subscriber);
    }
    public  void loadHotWords(ResponseCallback<List<HotWordInfo>> subscriber){
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(),LiveRoomService.class).getHotWords(),subscriber);
    }
    public  void loadChatRoom(String matchId,ResponseCallback<MatchChatInfo> subscriber){
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(),LiveRoomService.class).getChatRoom(matchId),subscriber);
    }


    public  void loadHistoryMessages(String timeStamp, String liveId,ResponseCallback<ChatHistoryData.DataEntity> subscriber){
        // The timeStamp argument fills the lastMsgId path slot of the history request, so paging
        // follows whatever marker the caller passes and not the clock.
        subscribe(requestWithParams(ApiUrls.DataHostUrl,new ChatRequestConfig(),LiveRoomService.class).getHistoryMessages(timeStamp,liveId),subscriber);
    }

    //获取红包信息
    public void loadRedPacketStatus(String memberId,String redId,ResponseCallback<DkGrabRedResult> subscriber){
        // Both ids are placed in the URL path, and Retrofit rejects a null path value, so memberId
        // and redId must be non-null.
        subscribe(requestWithParams(ApiUrls.DataHostUrl,new RequestConfig(),LiveRoomService.class).getRedPacketStatus(memberId,redId),subscriber);

    }

    public void loadChatRoomDetail(String roomId, ResponseCallback<ChatRoomDetail.DataEntity> subscriber){
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(), LiveRoomService.class).getChatRoomDetail(roomId),subscriber);
    }

    public void login(String chatRoomId,String userId,String level,ResponseCallback<? super BaseResult> subscriber){
        // userId is sent under the nickName query name; as with heartbeat, the wildcard callback
        // goes through subscribeAs.
        subscribeAs(requestWithParams(ApiUrls.DataHostUrl,new RequestConfig(), LiveRoomService.class).sendLoginCmd(chatRoomId,userId,level),subscriber);
    }

    public void loadLivePrograms(String matchId, int pageIndex, ResponseCallback<DkLiveMore> subscriber){
        // The page size is fixed at 20 and matchId is sent as the programId query parameter;
        // pageIndex is passed through as given.
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(), LiveRoomService.class).getLiveProgramList(matchId,pageIndex,20),subscriber);
    }

    public void claimPrize(String taskId, String liveId, String chatRoomId, ResponseCallback<DkOnlineGiftInfo> subscriber){
        // The member id is read from the signed-in user when the method runs, not when the API
        // object is built, and feeds the signature below.
        String memberId = UserManager.getInstance().getUser(getContext()).getMemberId();
        // The timestamp is in whole seconds: for example 12345678 ms divides to 12345 and is sent
        // as the string "12345", the same value that goes into the signature.
        String timestamp = String.valueOf(System.currentTimeMillis()/1000L);
        // The signature is the lowercase MD5 hex of a fixed prefix, memberId, liveId, taskId,
        // chatRoomId, the timestamp and a fixed suffix, joined with no separators; changing that
        // order or sending a different timestamp gives a different value.
        String sign  =  SpanUtil.md5("lansator"+memberId+liveId+taskId+ chatRoomId+timestamp+"hbt").toLowerCase();
        // This request goes to the VIP host, unlike most methods here, which use the PHP or data
        // host.
        subscribe(requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(), LiveRoomService.class).getPrize(taskId,liveId,chatRoomId,timestamp,sign),subscriber);
    }

    public void loadChatRoomDuration(Map<String,String> params,ResponseCallback<String> subscriber){
        // The caller's map becomes the query string as is, and Retrofit throws on a null key or
        // value in a QueryMap; the answer is typed as a plain String.
        subscribe(requestWithParams(ApiUrls.PhpApiHostUrl,new AccountRequestConfig(), LiveRoomService.class).postChatroomDuration(params),subscriber);
    }

    /**
     * Hands the answer to a callback that takes it as one of its supertypes (the IM answer goes by
     * several names, see BaseResult).
     */
    @SuppressWarnings("unchecked")
    private <T> void subscribeAs(io.reactivex.Observable<? extends T> observable, ResponseCallback<T> callback) {
        // The unchecked cast only widens the element type: an Observable<? extends T> becomes an
        // Observable<T>, so its type matches the callback in subscribe, which needs both to share
        // one type parameter.
        subscribe((io.reactivex.Observable<T>) observable, callback);
    }
}
