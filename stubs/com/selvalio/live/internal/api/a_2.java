// Stand-in for the (renamed) live-streaming SDK's setup: the streaming cloud can't be had here, so there is nothing to set up.
package com.selvalio.live.internal.api;

import android.content.Context;

public class a_2 {
    public static void initStreaming(String publishKey) {
    }

    public static void syncMobileConfig(Context context, long intervalSeconds) {
    }
}
