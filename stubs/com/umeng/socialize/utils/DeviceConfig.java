// Stand-in for UMeng share's DeviceConfig: the share SDK can't be had here; holds the application context UMShareAPI.get records.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static Context context;
}
