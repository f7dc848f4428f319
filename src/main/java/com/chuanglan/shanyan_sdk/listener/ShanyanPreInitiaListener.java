/*
 * Single-method callback that delivers an integer status code with a result string.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface ShanyanPreInitiaListener {
    void getPreInitiaStatus(int code, String result);
}
