/*
 * Client-side wrapper for the chat, IM, customer-service and message endpoints declared in
 * MessageService. Each method builds a MessageService through the inherited requestWithParams,
 * calls one interface method and passes the resulting Observable and the caller's ResponseCallback
 * to the inherited subscribe. Unlike the merge wrapper, the host varies per call: api/ paths go to
 * ApiUrls.VipHostUrl, api.php/ paths to ApiUrls.PhpApiHostUrl, and the im/ path to
 * ApiUrls.DataHostUrl. The config object varies too: AccountRequestConfig for most calls,
 * TokenRequestConfig for chat history and search, and an ActionResultApi instance for addImMsg and
 * getAutoMsg.
 */
package com.lansator.bst.api.message;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.TokenRequestConfig;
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
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.dklive.DkOnline;

import java.util.List;
import java.util.Map;

/**
 * No fields of its own; a fresh MessageService is built on every call, and the host chosen in each
 * method has to match the path prefix of the endpoint it calls.
 */
public class MessageServerApi extends BaseServerApi {

    /**
     * The Context goes straight to BaseServerApi; this class does not keep it.
     */
    public MessageServerApi(Context context) {
        super(context);
    }

    /**
     * 获取消息
     * @param type 消息类型 客服消息=0 合买消息=1 专家消息=2  赛事消息=3 关注消息=4
     * @param pageIndex 索引
     * @param callback 响应回调
     */
    public void getMessages(String type,int pageIndex,int pageSize, ResponseCallback<MessageListInfo> callback) {
        // getMsg is an api/ path, so the service is built on VipHostUrl.
        MessageService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MessageService.class);
        // The ints are written into the query as decimal text: type "1", pageIndex 2 and pageSize
        // 20 request api/message/getMsg?type=1&pageIndex=2&pageSize=20, and a null type is left
        // out of the URL by Retrofit rather than sent.
        subscribe(service.getMessages(type,pageIndex,pageSize),callback);
    }

    /**
     * 添加聊天
     * @param params 参数列表
     * @param callback 响应回调
     */
    public void addChat(Map<String,String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // addChat is a form POST under api.php, hence PhpApiHostUrl; params become the url-encoded
        // body, not query parameters.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.addChat(params),callback);
    }
    /**
     * 添加IM消息
     * @param params 参数列表
     * @param callback 响应回调
     */
    public void addImMsg(Map<String,String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // The only call on DataHostUrl, matching the im/addMsg/ path, and one of two that pass an
        // ActionResultApi instance as the config.
        MessageService service = requestWithParams(ApiUrls.DataHostUrl, new ActionResultApi(), MessageService.class);
        subscribe(service.addImMsg(params),callback);
    }

    /**
     * 获取用户群组列表
     * @param type 聊天类型 0客服 1消息
     * @param callback 响应回调
     */
    public void getGroups(String type,ResponseCallback<MessageGroupListInfo> callback) {
        // type is passed through as text in the query; a null type drops the parameter.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getGroups(type),callback);
    }

    /**
     * 获取IM首頁信息
     * @param callback 响应回调
     */
    public void getIndex(ResponseCallback<MessageIndexInfo> callback) {
        // Parameterless api.php GET on PhpApiHostUrl.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getIndex(),callback);
    }

    /**
     * 获取聊天室顶部Tab
     * @param callback
     */
    public void getTopTab(ResponseCallback<MessageIndexInfo> callback) {
        // Decodes into MessageIndexInfo, the same type getIndex and getGroupTopTab use, though
        // each calls a different api.php path.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getTopTab(),callback);
    }

    /**
     * Chat history request that takes its parameters from the caller's map.
     */
    public void getChatAll(Map<String,String> params,ResponseCallback<ChatHistoryInfo> callback){
        // Uses TokenRequestConfig instead of AccountRequestConfig, as searchChatKf does; both
        // decode into ChatHistoryInfo.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new TokenRequestConfig(), MessageService.class);
        // Map entries become query parameters of api.php/chat/all.
        subscribe(service.getChatAll(params),callback);
    }


    /**
     * 获取客服列表
     * @param callback 响应回调
     */
    public void getCustomers(Map<String,String> params, ResponseCallback<MessageChatInfo> callback) {
        // Pass-through query call on PhpApiHostUrl, answered with MessageChatInfo.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getCustomers(params),callback);
    }

    /**
     * 获取选择TJ的TaB列表
     * @param callback 响应回调
     */
    public void getTjTabs(ResponseCallback<ChatSelectTjTab> callback) {
        // getService supplies the VipHostUrl and AccountRequestConfig pair, which matches the
        // api/chat path of getTjTabs.
        MessageService service = getService();
        subscribe(service.getTjTabs(),callback);
    }

    /*敏感词汇过滤*/
    public void killBadWord(Map<String,String> params, ResponseCallback<String> callback){
        // Also built through getService, so it lands on VipHostUrl under api/Chatroom; the reply
        // is left as a String for the callback to read.
        MessageService service = getService();
        subscribe(service.killBadWord(params),callback);
    }

    /**
     * 获取所有消息
     * @param params 支持的参数包括:
     *               liveId 直播ID
     *               type (0：客服 1：合买 2：专家 3：赛事 4：关注)
     *               pageIndex,pageSize
     *
     * @param callback 响应回调
     */
    public void getMsgAll(Map<String,String> params, ResponseCallback<MessageAllListInfo> callback) {
        // Built on VipHostUrl; for example, {type=1, pageIndex=1, pageSize=10} requests
        // api/message/getMsgAll with those three query parameters, in the map's iteration order.
        MessageService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getMsgAll(params),callback);
    }

    /**
     * Query-map call to api.php/online/getAutoMsg whose reply is an ActionResultApi.ActionResult.
     */
    public void getAutoMsg(Map<String,String> params,ResponseCallback<ActionResultApi.ActionResult> callback){
        // The second call that passes an ActionResultApi instance as the config; PhpApiHostUrl
        // matches its api.php path.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new ActionResultApi(), MessageService.class);
        // Map entries become query parameters.
        subscribe(service.getAutoMsg(params),callback);
    }

    /**
     * 阅读客服消息
     * @param params 参数列表
     * @param callback 响应回调
     */
    public void markChatKfRead(Map<String,String> params, ResponseCallback<BaseModel> callback) {
        // The reply is a plain BaseModel, and the marking is requested through a GET with params
        // in the query string.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.markChatKfRead(params),callback);
    }

    /**
     * 获取聊天室信息
     * @param params 参数列表
     * @param callback 响应回调
     */
    public void getXcxChatRoomDetail(Map<String,String> params,ResponseCallback<DkChatDetailInfo> callback){
        // Pass-through query call on PhpApiHostUrl that decodes into DkChatDetailInfo.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getXcxChatRoomDetail(params),callback);
    }

    /**
     * 回复消息
     * @param params 参数列表
     * @param callback 响应回调
     */
    public void postChatKfReply(Map<String,String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // Form POST: params become the url-encoded body of api.php/chatKf/reply.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.postChatKfReply(params),callback);
    }

    /**
     * 获取群聊专家资料
     * @param groupId 专家群号
     * @param callback 响应回调
     */
    public void getChatOnlineExperts(String groupId, ResponseCallback<ChatOnlineExpertsInfo> callback) {
        // groupId goes into the form body of a POST, not the URL; Retrofit omits a null @Field
        // value, so a null groupId posts a body without it.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getChatOnlineExperts(groupId),callback);
    }


    /**
     * 获取群聊详细信息
     * @param groupId 专家群号
     * @param callback 响应回调
     */
    public void getGroupDetail(String groupId, ResponseCallback<MessageGroupDetail> callback) {
        // The same kind of groupId, but here it is a GET query parameter, and null drops it from
        // the URL.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getGroupDetail(groupId),callback);
    }

    /**
     * 获取聊天室顶部Tab
     * @param callback
     */
    public void getGroupTopTab(ResponseCallback<MessageIndexInfo> callback) {
        // Parameterless GET whose reply shares the MessageIndexInfo type with getTopTab.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getGroupTopTab(),callback);
    }

    /**
     * 搜索客服消息
     * @param callback 响应回调
     */
    public void searchChatKf(Map<String,String> params, ResponseCallback<ChatHistoryInfo> callback) {
        // Uses TokenRequestConfig like getChatAll, and returns ChatHistoryInfo.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new TokenRequestConfig(), MessageService.class);
        subscribe(service.searchChatKf(params),callback);
    }

    /**
     * 获取操作人员列表
     * @param callback 响应回调
     */
    public void getSalesOperate(Map<String,String> params, ResponseCallback<MessageChatInfo> callback) {
        // Pass-through query call answered with MessageChatInfo, the same type as getCustomers.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getSalesOperate(params),callback);
    }

    /**
     * 获取我所在的聊天室
     * @param callback 响应回调
     */
    public void getGroup(ResponseCallback<MessageDkGroupInfo> callback) {
        // Parameterless api.php GET decoded into MessageDkGroupInfo.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getGroup(),callback);
    }

    /**
     获取未读消息数量
     */
    public void getNewMsgCount(ResponseCallback<NewMsgCountInfo> callback) {
        // An api/message path, so the service is built on VipHostUrl rather than the api.php host.
        MessageService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getNewMsgCount(),callback);
    }

    /**
     获取所有不重复的最近联系人
     */
    public void getAllCustomer(String type,ResponseCallback<MessageChatListInfo> callback) {
        // type is sent as a single query value; null leaves it out.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getAllCustomer(type),callback);
    }

    /**
     * 获取聊天室列表
     * @param callback
     */
    public void getDklList(ResponseCallback<List<DkIndexListItem>> callback){
        // Decodes straight into a List rather than a wrapper model; built on VipHostUrl for the
        // api/Chatroom path.
        MessageService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getDklList(),callback);
    }

    /**
     * 获取聊天室列表
     * @param callback
     */
    public void getLiveChatRoomList(ResponseCallback<List<DkOnline>> callback){
        // Unlike getDklList, this targets PhpApiHostUrl and yields DkOnline items.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.getLiveChatRoomList(),callback);
    }

    /**
     * 验证图片
     * @param params
     * @param callback
     */
    public void checkImage(Map<String,String> params,ResponseCallback<String> callback){
        // Pass-through query call whose reply is kept as a String.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        subscribe(service.checkImage(params),callback);
    }

    /**
     * Shared builder for VipHostUrl calls; only getTjTabs and killBadWord use it, while the other
     * VipHostUrl calls repeat the same arguments inline.
     */
    private MessageService getService() {
        return requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MessageService.class);
    }

    /**
     * Returns a bare list of tabs rather than a wrapper model.
     */
    public void getChatTabs(ResponseCallback<List<MessageDkChatTab>> callback) {
        // Built on PhpApiHostUrl because api.php/getChatTabs is an api.php path.
        MessageService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), MessageService.class);
        // The Observable and the callback both carry List<MessageDkChatTab>.
        subscribe(service.getChatTabs(), callback);
    }
}
