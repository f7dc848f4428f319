/*
 * Keeps the signed-in user cached in memory and stored in AppPreferences under a fixed key, and
 * mirrors it into UserSession's static fields. login and logout3 update the session, persist the
 * user, post a LoginEvent on the default EventBus and register or unregister push. getUser loads
 * the stored user once and falls back to a new User, and isLoggedIn treats a member id of "0" as
 * logged out.
 */
package com.lansator.sportsapp.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.lansator.bst.util.PushUtil;
import com.lansator.sportsapp.biz.usercenter.switches.AccountStore;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;

import org.greenrobot.eventbus.EventBus;

public class UserManager {

    private static volatile UserManager instance;

    private static final String userKey = "com.lansator.sportsapp.service.e";

    private User user;


    private UserManager() {

    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }

        return instance;
    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn(Context ctx) {
        User user = getUser(ctx);
        // Logged-in state comes from the stored user's member id, not from UserSession.loggedIn.
        return !TextUtils.equals("0", user.getMemberId());
    }

    /**
     * 退出登录
     */
    public void logout3(Context ctx) {
        PushUtil.unregister(ctx);
        // The stored user is overwritten with a blank User instead of being removed, so getUser
        // afterwards returns that blank user.
        getInstance().saveUser(ctx, new User());

        EMClient.getInstance().logout(true);

        UserSession.currentUser = null;
        UserSession.loggedIn = false;
        MyApplication.setLoginUserInfo(null);
        EventBus.getDefault().post(new LoginEvent(false));
    }

    /**
     * 登录
     */
    public void login(Context ctx, User user) {
        UserSession.currentUser = user;

        MyApplication.setLoginUserInfo(user);

        saveUser(ctx, user);

        UserSession.loggedIn = true;
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());
        PushUtil.register(ctx);
    }

    public void saveUser(Context ctx, User user) {
        // A null user is ignored, leaving both the cached and the stored user unchanged.
        if (user == null) return;

        this.user = user;
        AppPreferences.getInstance(ctx).saveObjectWithKey(this.user, userKey);

        UserSession.currentUser = this.user;
    }

    @NonNull
    public User getUser(Context ctx) {
        if (user == null) {
            // Preferences are read only while nothing is cached; after that the cached object is
            // returned.
            user = AppPreferences.getInstance(ctx).loadObjectWithKey(User.class, userKey);
        }

        // The fallback is cached in the field but not saved, so later calls return this same
        // instance.
        if (user == null) user = new User();

        return user;
    }

    public void updateUserInfo(Context ctx, User.UserInfo userInfo) {
        if (userInfo == null) return;

        // Unlike saveUser, this path also writes the user to AccountStore.
        user = getUser(ctx);
        user.setUserInfo(userInfo);
        AppPreferences.getInstance(ctx).saveObjectWithKey(user, userKey);

        //也要保存到AccountStore中
        AccountStore.saveUser(ctx,user);

        UserSession.currentUser = user;
    }
}
