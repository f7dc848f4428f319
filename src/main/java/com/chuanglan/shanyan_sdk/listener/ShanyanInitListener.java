/*
 * Single-method callback that receives an integer code and a result string.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface ShanyanInitListener {
    void getInitStatus(int code, String result);
}
