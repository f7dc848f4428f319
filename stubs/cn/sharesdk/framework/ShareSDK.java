// Stand-in for MobTech ShareSDK's ShareSDK: the share SDK and the platform apps can't be had here; every platform it returns has no valid client.
package cn.sharesdk.framework;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
