package com.lansator.sportsapp.model;

import java.io.Serializable;

public class ThirdPlatformInfo implements Serializable {
    private String authType;
    private String headUrl;
    private String nickname;
    private String openId;
    private String unionId;

    public ThirdPlatformInfo(String unionId, String headUrl, String openId, String authType, String nickname) {
        this.unionId = unionId;
        this.headUrl = headUrl;
        this.openId = openId;
        this.authType = authType;
        this.nickname = nickname;
    }

    public String getAuthType() {
        return authType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
