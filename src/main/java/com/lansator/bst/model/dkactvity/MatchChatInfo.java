/*
 * Read-only description of a match chat room. It holds the room ids, the hxchatroom and liveid
 * values, a chat level and a role, plus the cover and link used for sharing. Every value is kept
 * as a raw string.
 */
package com.lansator.bst.model.dkactvity;

/**
 * description:比赛聊天室model
 */
public class MatchChatInfo {

    private String chatLevel;
    private String chatRoomId;//聊天室id
    private String hxchatroom;
    private String liveid;
    private String role;
    private String shareCover;//分享的封面
    private String shareUrl;//分享的链接

    public String getChatLevel() {
        return chatLevel;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getHxchatroom() {
        return hxchatroom;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getRole() {
        return role;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
