/*
 * Declares the Retrofit endpoints that DkChatRoomApi calls; each method becomes one HTTP request,
 * and its relative path is resolved against the host the caller binds. The decoded body is emitted
 * as an RxJava Observable. The Query, Path, Field and QueryMap annotations decide where each
 * argument lands in the request, so the Java parameter names need not match the names sent to the
 * server.
 */
package com.lansator.bst.api.dkactivity.liveroom;

import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.BaseResult;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.model.socket.ChatHistoryData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LiveRoomService {
    @GET("live/GetPropList")
    Observable<List<PropItemEntity>> getPropList();

    @GET("api.php/postDuration")
    Observable<DkOnlineDurationInfo> postDuration(@Query("duration") String duration);
    /**
     * The Java parameter named liveId is sent as programId; DkChatRoomApi passes a matchId into
     * it.
     */
    @GET("api.php/liveProgramList")
    Observable<DkLiveMore> getLiveProgramList(@Query("programId") String liveId,
                                     @Query("pageIndex") int page,
                                     @Query("pageSize") int pageSize);
    @GET("redpacket/getStatus/{memberId}/{redId}")
    Observable<DkGrabRedResult> getRedPacketStatus(@Path("memberId")String memberId, @Path("redId") String redId);

    @GET("im/sendLoginCmd")
    Observable<BaseResult> sendLoginCmd(@Query("chatroomId") String chatroomId,@Query("nickName") String userId, @Query("userLevel") String level);

    @FormUrlEncoded
    @POST("api/activity/getPrize")
    Observable<DkOnlineGiftInfo> getPrize(@Field("type") String type, @Field("taskId") String taskId, @Field("chatroomId") String chatroomId, @Field("timestamp") String timestamp, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("live/BuyLive") //买道具/门票
    Observable<AttentionApiFactory.ActionResult> buyLive(@Field("expertId") String expertId,
                                                @Field("buyType") String buyType,
                                                @Field("mediaId") String mediaId,
                                                @Field("propId") String propId,
                                                @Field("num") String num,
                                                @Field("chatroomId") String chatroomId);

    /**
     * Every map entry becomes a query parameter; the response is typed as a String, not as a model
     * class.
     */
    @GET("api.php/postChatroomDuration")
    Observable<String> postChatroomDuration(@QueryMap Map<String, String> data);
    @GET("api.php/getHotWord")
    Observable<List<HotWordInfo>> getHotWords();
    @GET("im/sendHeart")
    Observable<BaseResult> sendHeart(@Query("chatroomId") String chatroomId);

    /**
     * The path ends in two fixed segments, so every call requests the same trailing values and
     * only lastMsgId and chatRoomId vary.
     */
    @GET("im/getHxHisMsg/{lastMsgId}/{chatRoomId}/1/20")
    Observable<ChatHistoryData.DataEntity> getHistoryMessages(@Path("lastMsgId") String lastMsgId, @Path("chatRoomId") String chatRoomId);
    @GET("api.php/getChatRoom")
    Observable<MatchChatInfo> getChatRoom(@Query("matchId") String matchId);

    @GET("api.php/liveChatRoomDetailV703")
    Observable<ChatRoomDetail.DataEntity> getChatRoomDetail(@Query("chatRoomId") String chatRoomId);
}
