package com.lansator.bst.api.dkactivity.liveroom;

import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.ImResult;
import com.lansator.bst.model.dkactvity.DkOnlineDurationInfo;
import com.lansator.bst.model.dkactvity.DkOnlineGiftInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.dklive.DkLiveMore;
import com.lansator.sportsapp.model.socket.ChatHistoryData;

import e.a.y;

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
    y<List<PropItemEntity>> getPropList();

    @GET("api.php/postDuration")
    y<DkOnlineDurationInfo> postDuration(@Query("duration") String duration);
    @GET("api.php/liveProgramList")
    y<DkLiveMore> getLiveProgramList(@Query("programId") String liveId,
                                     @Query("pageIndex") int page,
                                     @Query("pageSize") int pageSize);
    @GET("redpacket/getStatus/{memberId}/{redId}")
    y<DkGrabRedResult> getRedPacketStatus(@Path("memberId")String memberId, @Path("redId") String redId);

    @GET("im/sendLoginCmd")
    y<ImResult> sendLoginCmd(@Query("chatroomId") String chatroomId,@Query("nickName") String userId, @Query("userLevel") String level);

    @FormUrlEncoded
    @POST("api/activity/getPrize")
    y<DkOnlineGiftInfo> getPrize(@Field("type") String type, @Field("taskId") String taskId, @Field("chatroomId") String chatroomId, @Field("timestamp") String timestamp, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("live/BuyLive") //买道具/门票
    y<AttentionApiFactory.ActionResult> buyLive(@Field("expertId") String expertId,
                                                @Field("buyType") String buyType,
                                                @Field("mediaId") String mediaId,
                                                @Field("propId") String propId,
                                                @Field("num") String num,
                                                @Field("chatroomId") String chatroomId);

    @GET("api.php/postChatroomDuration")
    y<String> postChatroomDuration(@QueryMap Map<String, String> data);
    @GET("api.php/getHotWord")
    y<List<HotWordInfo>> getHotWords();
    @GET("im/sendHeart")
    y<ImResult> sendHeart(@Query("chatroomId") String chatroomId);

    @GET("im/getHxHisMsg/{lastMsgId}/{chatRoomId}/1/20")
    y<ChatHistoryData.DataEntity> getHistoryMessages(@Path("lastMsgId") String lastMsgId, @Path("chatRoomId") String chatRoomId);
    @GET("api.php/getChatRoom")
    y<MatchChatInfo> getChatRoom(@Query("matchId") String matchId);

    @GET("api.php/liveChatRoomDetailV703")
    y<ChatRoomDetail.DataEntity> getChatRoomDetail(@Query("chatRoomId") String chatRoomId);
}
