// Stand-in for the streaming/player SDK's logger: writes to the Android log.
package com.selvalio.common.logger;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
