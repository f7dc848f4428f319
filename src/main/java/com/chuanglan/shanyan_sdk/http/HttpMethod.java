/*
 * The two request methods HttpRequest.execute chooses between.
 */
package com.chuanglan.shanyan_sdk.http;

public enum HttpMethod {
    GET,
    POST
}
