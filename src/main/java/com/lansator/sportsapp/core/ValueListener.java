/*
 * Listener that receives a single int through onValue, with the same shape as ValueCallback2.
 */
package com.lansator.sportsapp.core;

public interface ValueListener {
    void onValue(int value);
}
