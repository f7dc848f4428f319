// Stand-in for UMeng share's SHARE_MEDIA platforms: the share SDK can't be had here.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, ALIPAY
}
