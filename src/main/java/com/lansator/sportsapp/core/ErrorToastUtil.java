/*
 * Turns an exception into a short Chinese toast. The Exception overload picks a fixed message by
 * exception type, while the Throwable overload shows the exception's own message. The declared
 * type of the argument picks the overload at compile time, so a value typed as Exception never
 * reaches the second one.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * 异常信息提示类
 */
public class ErrorToastUtil {

    /**
     * 按异常类型弹出对应的错误提示
     */
    public static void showErrorToast(Context mContext, Exception e) {
        // 弹出Toast消息
        if (e == null) {
            ToastUtil.makeText(mContext, "发生异常,请重试!", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.makeText(mContext, "请求超时,请检查您的网络设置!", Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            ToastUtil.makeText(mContext, "服务器没有响应,请检查您的网络设置!", Toast.LENGTH_SHORT).show();
        } else if(e instanceof IOException) {
            // Reached only by IOExceptions other than timeouts and SocketExceptions; both are
            // IOException subclasses and so must be tested first.
            ToastUtil.makeText(mContext, "网络不可用!", Toast.LENGTH_SHORT).show();
        } else if(e instanceof NullPointerException) {
            ToastUtil.makeText(mContext, "发生异常,请尝试重试或重启应用!", Toast.LENGTH_SHORT).show();
        } else if (e instanceof JsonSyntaxException){
            Toast.makeText(mContext, "接收到的数据不规范！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "发生异常,请重试!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 弹出异常自身的信息，context为空时不提示
     */
    public static void showErrorToast(Context mContext, Throwable e) {
        // 弹出Toast消息
        if (mContext == null) {
            // Unlike the Exception overload, a null context returns here without showing anything.
            return;
        }
        if (e == null) {
            ToastUtil.makeText(mContext, "发生异常,请重试!", Toast.LENGTH_SHORT).show();
        } else {
            // getMessage may be null, and what ToastUtil shows then depends on ToastUtil.
            ToastUtil.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
