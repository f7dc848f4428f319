// Stand-in for MobTech ShareSDK's WeChat Moments platform name: the share SDK can't be had here.
package cn.sharesdk.wechat.moments;

/**
 * Only the platform name is defined here, unlike ShareSDK, where WechatMoments is a Platform
 * subclass that does the sharing.
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";
}
