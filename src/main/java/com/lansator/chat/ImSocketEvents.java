/*
 * Event names exchanged with the IM socket server, split into requests the client emits and
 * responses it listens for, plus the server address.
 */
package com.lansator.chat;

/**
 * Description 事件
 */

public interface ImSocketEvents {

    /*************** 请求 ************/
    String LOGIN_REQ = "BL_LOGIN_REQ";// 登录请求
    String JOIN_ROOM_REQ = "BL_JOIN_ROOM_REQ";// 加入房间
    String SEND_GROUP_MESSAGE_REQ = "BL_SEND_GROUPMESSAGE_REQ";// 发送群组消息
    String LEAVE_ROOM_REQ = "BL_LEAVE_ROOM_REQ";// 离开房间
    String LOAD_GROUP_MESSAGE_REQ = "BL_LOAD_GROUPMESSAGE_REQ";// 加载群组聊天记录
    String LOAD_GROUP_COUNT_REQ = "BL_LOAD_GROUPCOUNT_REQ";//加载群人数
     /**
      * Despite the REQ suffix, ImSocketManager.subscribeBroadcasts listens for these two as pushes
      * from the server rather than emitting them.
      */
     String     BROAD_MESSAGE_REQ = "BL_BROAD_MESSAGE_REQ";//广播消息
     String     SET_MUTE_REQ = "BL_SET_MUTE_REQ";//禁止直播

    /*************** 响应 ***********/
    String LOGIN_RESP = "BL_LOGIN_RESP";//服务器返回登录结果
    String JOIN_ROOM_RESP = "BL_JOIN_ROOM_RESP";// 服务器返回加入房间结果
    String SEND_GROUP_MESSAGE_RESP = "BL_SEND_GROUPMESSAGE_RESP";// 服务器返回发群消息结果
    String LOAD_GROUP_MESSAGE_RESP = "BL_LOAD_GROUPMESSAGE_RESP";// 加载群聊天记录返回
    String LOAD_GROUP_COUNT_RESP = "BL_LOAD_GROUPCOUNT_RESP";//加载群人数

    // 服务器地址
    String SERVER_URL = "http://im.chat.example:3000";
}
