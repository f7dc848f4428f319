/*
 * Lets a caller override only onSuccess or onError; any result left unoverridden, including
 * progress, is silently dropped.
 */
package com.lansator.sportsapp.simplelistener;

import com.hyphenate.EMCallBack;

/**
 * EMCallBack 的空实现，按需覆盖其中的方法
 */
public class SimpleEMCallBack implements EMCallBack {

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
