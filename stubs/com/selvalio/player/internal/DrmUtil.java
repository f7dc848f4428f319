// Stand-in for the player SDK's native DRM helper: the native library can't be had here, so there is no DRM key.
package com.selvalio.player.internal;

public class DrmUtil {
    public static String native_get_rkey() {
        return "";
    }
}
