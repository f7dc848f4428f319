// Stand-in for MobTech ShareSDK's WeChat chat platform name: the share SDK can't be had here.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";
}
