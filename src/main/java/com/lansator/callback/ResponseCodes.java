/*
 * Integer constants for the HTTP status codes 200, 400, 402, 403 and 404.
 */
package com.lansator.callback;

/**
 * 请求响应状态码
 */

public interface ResponseCodes {
    int HTTP_OK = 200;
    int HTTP_BAD_REQUEST = 400;
    int HTTP_NOT_FOUND = 404;
    int HTTP_FORBIDDEN = 403;
    int HTTP_PAYMENT_REQUIRED = 402;
}
