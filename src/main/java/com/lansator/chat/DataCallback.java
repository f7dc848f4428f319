/*
 * Generic single-method callback that delivers one result value.
 */
package com.lansator.chat;

/**
 * 数据回调
 */
public interface DataCallback<T> {
    void onResult(T data);
}
