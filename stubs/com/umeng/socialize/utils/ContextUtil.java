// Stand-in for UMeng share's ContextUtil: the share SDK can't be had here; returns the application context UMShareAPI.get records.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    public static Context getContext() {
        return DeviceConfig.context;
    }
}
