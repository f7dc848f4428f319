/*
 * Generic callback that delivers one result of type T.
 */
package com.lansator.sportsapp.core;

/**
 * 结果回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
