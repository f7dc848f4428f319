/*
 * Holds a visitor's chat identity: a nickname, a level and a speaking countdown, all kept as
 * strings and exposed only through getters, with no setters.
 */
package com.lansator.sportsapp.model.socket;

/**
 * 游客聊天用户信息
 */

public class PushVisitorUser {


    /**
     * 游客的随机昵称
     */
    private String nickName;

    /**
     * 游客的随机用户等级
     */
    private String userLevel;

    /**
     * Returns the countdown as stored, or null, since no constructor or setter here assigns it.
     */
    public String getCountdown() {
        return countdown;
    }

    /**
     * 限制游客发言的倒计时
     */
    private String countdown;


    public String getNickName() {
        return nickName;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
