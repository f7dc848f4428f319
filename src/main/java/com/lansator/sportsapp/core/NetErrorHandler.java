/*
 * Shows a toast for a failed network request.
 */
package com.lansator.sportsapp.core;

import android.content.Context;

/**
 * 网络请求出错时的统一提示
 */
public class NetErrorHandler {

    public static void handle(Context context, Throwable error) {
        if (error instanceof Exception) {
            // Exceptions use ErrorToastUtil's Exception overload; other throwables, such as
            // Errors, use the Throwable one.
            ErrorToastUtil.showErrorToast(context, (Exception) error);
        } else {
            ErrorToastUtil.showErrorToast(context, error);
        }
    }
}
