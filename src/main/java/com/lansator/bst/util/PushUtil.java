/*
 * Keeps JPush calls for the signed-in user in one place. register binds the user id as the alias
 * and the push group as tags, and unregister clears both. Every JPush call takes its own number
 * from nextSequence, a shared static counter. When a user is signed in, register also stores the
 * joined action id and may open the web action page.
 */
package com.lansator.bst.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.User;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * Description:方便统一管理jpush调用
 */
public class PushUtil {

    /**
     * JPush reports each asynchronous result with the sequence passed in, so distinct numbers let
     * results be matched to their calls.
     */
    public static int sequence = 1;

    public static int nextSequence(){
        return sequence++;
    }

    public static void register(Context context){
        setAlias(context);
        setTags(context);

        if(UserSession.currentUser!=null){
            AppPreferences.getInstance(context).putInt("actionid", UserSession.currentUser.getJoinedActionId());
            openWebPage(context, UserSession.currentUser.getWebAction(), 0);
        }
    }

    private static void setAlias(Context context) {
        // The alias is the user id as a string.
        JPushInterface.setAlias(context, nextSequence(), String.valueOf(UserSession.getUserId()));

        LogUtil.logMessage("JPush", "registerId:" + JPushInterface.getRegistrationID(context));
    }

    public static void setTags(Context context) {
        User user = UserSession.currentUser;
        if(user == null || TextUtils.isEmpty(user.getPushGroup())){
            return;
        }

        // The tag "1" is always added in front. For example, push group "a|b" gives tags 1, a, b.
        // The LinkedHashSet keeps that order and drops repeats, so "1|x" gives 1, x.
        String str = "1|" + UserSession.currentUser.getPushGroup();
        String[] split = str.split("\\|");
        LinkedHashSet<String> tags = new LinkedHashSet<>(Arrays.asList(split));
        JPushInterface.setTags(context, nextSequence(), tags);
    }

    public static void unregister(Context context) {
        // Each call takes its own sequence number, so the two results can be told apart.
        JPushInterface.deleteAlias(context, nextSequence());
        JPushInterface.cleanTags(context, nextSequence());
    }

    public static void openWebPage(Context context, BstActivity act, int limit) {
        // The page opens only for a non-null action with a non-zero id that
        // AppHelper.shouldShowActivity approves.
        if (act != null && act.getActionId() != 0 && AppHelper.shouldShowActivity(context,act, limit)) {
            Intent intent = new Intent(context, MyWebViewActivity.class);
            intent.putExtra(MyWebViewActivity.EXTRA_URL, act.getLoginedUrl());
            intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "体验展示");
            // NEW_TASK is required when the context is not an Activity, for example the
            // Application passed to register.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
