/*
 * Carries a success flag and a WxUserInfo value together in public fields set by the constructor.
 */
package com.lansator.sportsapp.model.thirdMethod;

public class WxUserInfoEvent {
    public boolean success;
    public WxUserInfo userInfo;

    public WxUserInfoEvent(boolean success, WxUserInfo userInfo) {
        this.success = success;
        this.userInfo = userInfo;
    }
}
