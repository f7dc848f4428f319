/*
 * Holds a user profile of headimgurl, nickname, openid and unionid Strings, read-only after
 * reflection fills them.
 */
package com.lansator.sportsapp.model.thirdMethod;

public class WxUserInfo {
    private String headimgurl;
    private String nickname;
    private String openid;
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
