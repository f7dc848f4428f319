/*
 * Callbacks that a login screen implements for location permission, login results, switching login
 * mode and finishing login.
 */
package com.lansator.sportsapp.biz.usercenter;

import com.lansator.sportsapp.model.LoginResult;

public interface LoginView {

    /**
     * 请求定位权限
     */
    void requestLocationPermission();

    /**
     * 执行登录结果
     */
    void onLoginResult(LoginResult result, int platform);

    /**
     * 切换登录模式
     */
    void toggleLoginMode();

    /**
     * 完成登录操作
     */
    void finishLogin();

}
