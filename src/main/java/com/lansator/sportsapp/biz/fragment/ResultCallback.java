/*
 * Callback receiving an integer result code and a map of strings.
 */
package com.lansator.sportsapp.biz.fragment;

import java.util.Map;

public interface ResultCallback {
    void onResult(int resultCode, Map<String,String> data);
}
