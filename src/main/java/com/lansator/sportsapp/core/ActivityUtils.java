/*
 * Thin entry point that forwards the login check to AppHelper.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;

public class ActivityUtils {

    /** 未登录时提示登录，返回是否已登录 */
    public static boolean checkLogin(Activity activity) {
        return AppHelper.checkLoginOrRedirect(activity);
    }
}
