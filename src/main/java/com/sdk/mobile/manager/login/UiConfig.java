/*
 * Holds the settings for the authorization page: background color, style objects for the
 * navigation bar, logo, app name, carrier brand, mobile number, login button, protocol and loading
 * dialog, plus a wait message and three display switches. Instances are plain mutable beans,
 * filled by setters or a constructor and read back through getters. Because the class is
 * Serializable, serializing a config also serializes each non-null style object it holds.
 */
package com.sdk.mobile.manager.login;

import com.sdk.mobile.manager.login.views.AppName;
import com.sdk.mobile.manager.login.views.Brand;
import com.sdk.mobile.manager.login.views.Loading;
import com.sdk.mobile.manager.login.views.LocalMobile;
import com.sdk.mobile.manager.login.views.LoginButton;
import com.sdk.mobile.manager.login.views.Logo;
import com.sdk.mobile.manager.login.views.NavigationBar;
import com.sdk.mobile.manager.login.views.Protocol;

import java.io.Serializable;

/**
 * 授权页配置
 */
public class UiConfig implements Serializable {

    /**
     * 授权页背景颜色
     */
    private int background;
    /**
     * 配置授权页的导航栏样式
     */
    private NavigationBar navigationBar;
    /**
     * 授权页 logo 样式配置
     */
    private Logo logo;
    /**
     * 界面名称配置
     */
    private AppName appName;
    /**
     * 运营商品牌配置
     */
    private Brand brand;
    /**
     * 手机号配置
     */
    private LocalMobile localMobile;
    /**
     * 授权按钮样式
     */
    private LoginButton loginButton;
    /**
     * 协议样式配置
     */
    private Protocol protocol;
    /**
     * 等待框样式配置
     */
    private Loading loading;
    /**
     * 提示信息文本
     */
    private String starMessage = "请稍后...";
    /**
     * 调整状态栏和虚拟导航栏是否调整布局
     */
    private boolean isAdapterSystemBar = true;
    /**
     * 是否显示加载进度框
     */
    private boolean isShowLoading = true;
    /**
     * 是否显示协议勾选框
     */
    private boolean isShowProtocolBox = false;

    /**
     * Sets only the message and the three switches, so background stays 0 and every style object
     * stays null until its setter is called.
     */
    public UiConfig(String starMessage, boolean isAdapterSystemBar, boolean isShowLoading, boolean isShowProtocolBox) {
        this.starMessage = starMessage;
        this.isAdapterSystemBar = isAdapterSystemBar;
        this.isShowLoading = isShowLoading;
        this.isShowProtocolBox = isShowProtocolBox;
    }

    /**
     * Keeps the field defaults: the default wait message, system bar adjustment on, loading dialog
     * shown and protocol checkbox hidden.
     */
    public UiConfig() {
    }

    /**
     * Like the other style getters, this returns null when the matching setter was never called.
     */
    public AppName getAppName() {
        return appName;
    }

    /**
     * Returns 0 if never set, because an int field starts at 0.
     */
    public int getBackground() {
        return background;
    }

    public Brand getBrand() {
        return brand;
    }

    public Loading getLoading() {
        return loading;
    }

    public LocalMobile getLocalMobile() {
        return localMobile;
    }

    public LoginButton getLoginButton() {
        return loginButton;
    }

    public Logo getLogo() {
        return logo;
    }

    public NavigationBar getNavigationBar() {
        return navigationBar;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    /**
     * Can return null if null was passed to the constructor or setter, since nothing here checks
     * the value.
     */
    public String getStarMessage() {
        return starMessage;
    }

    public boolean isAdapterSystemBar() {
        return isAdapterSystemBar;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public boolean isShowProtocolBox() {
        return isShowProtocolBox;
    }

    public void setAdapterSystemBar(boolean adapterSystemBar) {
        isAdapterSystemBar = adapterSystemBar;
    }

    public void setAppName(AppName appName) {
        this.appName = appName;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setLoading(Loading loading) {
        this.loading = loading;
    }

    public void setLocalMobile(LocalMobile localMobile) {
        this.localMobile = localMobile;
    }

    public void setLoginButton(LoginButton loginButton) {
        this.loginButton = loginButton;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public void setNavigationBar(NavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Turning this off does not clear the Loading style, which getLoading still returns.
     */
    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public void setShowProtocolBox(boolean showProtocolBox) {
        isShowProtocolBox = showProtocolBox;
    }

    /**
     * Overrides the message set by either constructor.
     */
    public void setStarMessage(String starMessage) {
        this.starMessage = starMessage;
    }
}
