// Stand-in for the player SDK's DRM key store: the native DRM can't be had here, so it holds no key.
package com.selvalio.player.internal.drm;

public class DrmKeyProvider {
    private static final DrmKeyProvider INSTANCE = new DrmKeyProvider();
    public String rkey;

    public static DrmKeyProvider getInstance() {
        return INSTANCE;
    }
}
