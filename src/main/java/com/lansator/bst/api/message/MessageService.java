/*
 * Retrofit declaration of the message, chat, customer-service and chat-room endpoints that
 * MessageServerApi calls. Each method returns an RxJava Observable, and MessageServerApi picks the
 * base URL per call: api/ paths on VipHostUrl, api.php/ paths on PhpApiHostUrl, and im/addMsg/ on
 * DataHostUrl. Parameters arrive in three ways: single @Query or @Field values, a @QueryMap
 * appended to the URL, or a @FieldMap sent as a url-encoded form body on the POST methods. Paths
 * have no leading slash, so they resolve relative to the base URL's path.
 */
package com.lansator.bst.api.message;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.dkactvity.index.DkIndexListItem;
import com.lansator.bst.model.message.ChatHistoryInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.ChatSelectTjTab;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageDkChatTab;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MessageIndexInfo;
import com.lansator.bst.model.message.MessageListInfo;
import com.lansator.bst.model.message.NewMsgCountInfo;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.dklive.DkOnline;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessageService {

    /**
     * 获取消息
     * @param type 消息类型 客服消息=0 合买消息=1 专家消息=2  赛事消息=3 关注消息=4
     * @param pageIndex 索引
     * @return
     */
    @GET("api/message/getMsg")
    Observable<MessageListInfo> getMessages(@Query("type")String type, @Query("pageIndex")int pageIndex,@Query("pageSize")int pageSize);

    /**
     * 添加聊天
     * @param params 请求参数列表
     * @return
     */
    @FormUrlEncoded
    @POST("api.php/chat/add")
    Observable<ActionResultApi.ActionResult> addChat(@FieldMap Map<String,String> params);


    /**
     * Form POST used only with DataHostUrl; the trailing slash in im/addMsg/ is part of the path
     * sent, and the map becomes the form body.
     */
    @FormUrlEncoded
    @POST("im/addMsg/")
    Observable<ActionResultApi.ActionResult> addImMsg(@FieldMap Map<String,String> params);

    /**
     * 获取群组列表
     * @param type 类型 0 聊天室会员 1 合买聊天室会员 2 专家聊天会员
     * @return
     */
    @GET("api.php/online/getGroups")
    Observable<MessageGroupListInfo> getGroups(@Query("type")String type);

    /**
     * 获取IM首页信息
     * @return
     */
    @GET("api.php/online/getIndex")
    Observable<MessageIndexInfo> getIndex();


    /**
     * 获取聊天室顶部Tab
     * @return
     */
    @GET("api.php/online/getTopTab")
    Observable<MessageIndexInfo> getTopTab();

    /**
     * 获取聊天记录
     * @return
     */
    @GET("api.php/chat/all")
    Observable<ChatHistoryInfo> getChatAll(@QueryMap Map<String,String> params);

    /**
     * 获取客服列表
     * @param params 请求参数
     * @return
     */
    @GET("api.php/online/getCustomers")
    Observable<MessageChatInfo> getCustomers(@QueryMap Map<String,String> params);

    /**
     * 获取合买页面Tj页面头部tab
     * @return
     */
    @GET("api/chat/getTjTabs")
    Observable<ChatSelectTjTab> getTjTabs();

    /**
     * 获取所有消息
     * @param params 支持的参数包括:
     *               liveId 直播ID
     *               type (0：客服 1：合买 2：专家 3：赛事 4：关注)
     *               pageIndex,pageSize
     * @return
     */
    @GET("api/message/getMsgAll")
    Observable<MessageAllListInfo> getMsgAll(@QueryMap Map<String, String> params);

    /*敏感词汇过滤*/
    @GET("api/Chatroom/killBadWord")
    Observable<String> killBadWord(@QueryMap Map<String, String> params);

    /**
     * GET with a query map whose reply decodes into ActionResultApi.ActionResult, the type the
     * addChat and postChatKfReply POSTs also return; MessageServerApi pairs it with PhpApiHostUrl.
     */
    @GET("api.php/online/getAutoMsg")
    Observable<ActionResultApi.ActionResult> getAutoMsg(@QueryMap Map<String, String> params);

    /**
     * 标记客服消息已读
     * @param params 请求参数
     * @return
     */
    @GET("api.php/chatKf/readed")
    Observable<BaseModel> markChatKfRead(@QueryMap Map<String,String> params);

    /**
     * 获取聊天室详细信息
     * @param params
     * @return
     */
    @GET("api.php/getXCXChatRoomDetail")
    Observable<DkChatDetailInfo> getXcxChatRoomDetail(@QueryMap Map<String, String> params);

    /**
     * 添加客服聊天
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("api.php/chatKf/reply")
    Observable<ActionResultApi.ActionResult> postChatKfReply(@FieldMap Map<String,String> params);

    /**
     * 获取群聊专家资料
     * @param groupId 专家群号
     * @return
     */
    @FormUrlEncoded
    @POST("api.php/online/getChatOnlineExperts")
    Observable<ChatOnlineExpertsInfo> getChatOnlineExperts(@Field("groupId") String groupId);

    /**
     * 获取群聊详细信息
     * @param groupId 专家群号
     * @return
     */
    @GET("api.php/online/getGroupDetail")
    Observable<MessageGroupDetail> getGroupDetail(@Query("groupId") String groupId);

    /**
     * 获取聊天室顶部Tab
     * @return
     */
    @GET("api.php/online/getGroupTopTab")
    Observable<MessageIndexInfo> getGroupTopTab();

    /**
     * 获取聊天室顶部Tab
     * @return
     */
    @GET("api.php/getChatTabs")
    Observable<List<MessageDkChatTab>> getChatTabs();

    /**
     * 搜索客服消息
     * @param params 请求参数
     * @return
     */
    @GET("api.php/chatKf/search")
    Observable<ChatHistoryInfo> searchChatKf(@QueryMap Map<String,String> params);

    /**
     * 获取所有所有操作人员列表
     * @param params 请求参数
     * @return
     */
    @GET("api.php/online/getSalesOperate")
    Observable<MessageChatInfo> getSalesOperate(@QueryMap Map<String,String> params);

    /**
     * 获取我所在的聊天室
     * @return
     */
    @GET("api.php/online/getGroup")
    Observable<MessageDkGroupInfo> getGroup();

    /**
     * 获取未读消息数量
     * @return
     */
    @GET("api/message/getNewMsgCount")
    Observable<NewMsgCountInfo> getNewMsgCount();

    /**
     * 获取不重复的最近联系人列表
     * @param type
     */
    @GET("api.php/online/getAllCustomer")
    Observable<MessageChatListInfo> getAllCustomer(@Query("type") String type);

    /**
     * 获取聊天室列表
     */
    @GET("api/Chatroom/getDKLList")
    Observable<List<DkIndexListItem>> getDklList();

    /**
     * 获取聊天室列表
     */
    @GET("api.php/liveChatRoomListV10")
    Observable<List<DkOnline>> getLiveChatRoomList();

    /**
     * 验证图片
     */
    @GET("api.php/checkImage")
    Observable<String> checkImage(@QueryMap Map<String,String> params);
}
