/*
 * Wraps a request failure and turns it into a user-facing message plus the codes carried by an
 * ApiException. code and subCode are copied only from an ApiException and stay 0 for any other
 * throwable, including null.
 */
package com.lansator.api;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 请求错误的常用封装
 */
public class ApiError {
    private int code;
    private int subCode;
    private Throwable throwable;

    public ApiError(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            this.code = ae.getCode();
            this.subCode = ae.getSubCode();
        }
    }


    public int getCode() {
        return code;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * ApiException is checked first, so its own message wins. Other types map to fixed messages
     * for parse, connection, timeout and HTTP status errors, and anything else, including null,
     * gets the unknown-error text.
     */
    public String getErrorMessage() {
        Throwable throwable = this.throwable;
        if (throwable instanceof ApiException) {
            ApiException ae = (ApiException) throwable;
            return ae.getMessage();
        } else if ((throwable instanceof JsonParseException) || (throwable instanceof JSONException) || (throwable instanceof ParseException)) {
            //均视为解析错误
            return "数据解析出错";
        } else if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
            //均视为网络错误
            return "加载失败，请检查网络或重试";
        } else if (throwable instanceof SocketTimeoutException) {
            return "连接超时，请检查网络或重试";
        } else if (throwable instanceof retrofit2.HttpException) {
            return "加载出错, 请稍候重试";
        } else {
            return "未知错误";
        }
    }

    public int getSubCode() {
        return subCode;
    }

    /**
     * Separates server-reported ApiException failures from transport or parsing ones, whose code
     * and subCode are 0.
     */
    public boolean isApiError(){
        return throwable instanceof ApiException;
    }
}
