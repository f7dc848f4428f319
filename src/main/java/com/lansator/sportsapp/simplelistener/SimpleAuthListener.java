/*
 * Every UMAuthListener callback has an empty body, so a caller extends it anonymously and
 * overrides just the outcome it needs, such as onComplete with its data map.
 */
package com.lansator.sportsapp.simplelistener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * UMAuthListener 的空实现，按需覆盖其中的方法
 */
public class SimpleAuthListener implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
