/*
 * Adapts an OauthActivityCtc to the UiHandler interface, so code written against UiHandler can
 * dismiss, finish, find views, read the mobile number and start login on that activity.
 */
package com.sdk.mobile.handler.adapter;

import android.view.View;

import com.sdk.mobile.handler.UiHandler;
import com.sdk.mobile.manager.login.ctc.OauthActivityCtc;

public class OauthActivityHandler implements UiHandler {

    private OauthActivityCtc activity;

    /**
     * Keeps the activity for the handler's lifetime, and each call forwards to it unchanged.
     */
    public OauthActivityHandler(OauthActivityCtc activity) {
        this.activity = activity;
    }

    @Override
    public void disMiss() {
        activity.disMiss();
    }

    @Override
    public View findViewById(int resId) {
        return activity.findViewById(resId);
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public String getMobile() {
        return activity.getMobile();
    }

    @Override
    public void login() {
        activity.login();
    }
}
