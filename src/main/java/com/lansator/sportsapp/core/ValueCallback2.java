/*
 * Callback that receives a single int through onValue.
 */
package com.lansator.sportsapp.core;

public interface ValueCallback2 {
    void onValue(int value);
}
