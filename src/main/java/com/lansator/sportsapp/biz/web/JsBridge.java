/*
 * Native interface for H5 pages that adds nothing of its own and hands the activity straight to
 * WebAppBridge.
 */
package com.lansator.sportsapp.biz.web;

import android.support.v4.app.FragmentActivity;

import com.lansator.sportsapp.biz.jsbridge.WebAppBridge;

/**
 * H5 页（注入名 "Android"）调用的原生接口，同 WebAppBridge
 */
public class JsBridge extends WebAppBridge {

    public JsBridge(FragmentActivity activity) {
        super(activity);
    }
}
