// Stand-in for UMeng share's UMShareAPI: the share SDK and the platform apps can't be had here; every share or sign-in ends in onError, as when the platform app is missing.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (DeviceConfig.context == null && context != null) {
            DeviceConfig.context = context.getApplicationContext();
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty body: the result reaches no platform handler, while UMeng's UMShareAPI passes it on to
     * finish a share or sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Throwable unavailable(SHARE_MEDIA platform) {
        return new IllegalStateException("platform " + platform + " is not available");
    }

    public void doShare(Activity activity, final ShareAction action, final UMShareListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(action.getPlatform(), unavailable(action.getPlatform()));
            }
        });
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failAuth(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        failAuth(platform, 2, listener);
    }

    private void failAuth(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, action, unavailable(platform));
            }
        });
    }
}
