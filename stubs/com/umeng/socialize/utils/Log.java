// Stand-in for UMeng share's Log helper: the share SDK can't be had here; writes to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void e(String msg) {
        android.util.Log.e("umengsocial", msg);
    }
}
