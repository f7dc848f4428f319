/*
 * Static helpers that share a web page to WeChat, either to a friend chat or to Moments, through
 * ShareSDK. Each builds ShareParams from ShareData with a 150×150 thumbnail, title, text and
 * target URL. They send only when the WeChat client reports itself valid; otherwise they show a
 * toast and log the same message. The two methods differ only in the ShareSDK platform they fetch.
 */
package cn.veltelio.marketing.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import cn.veltelio.common.log.DebugLog;
import cn.veltelio.common.util.Util;
import cn.veltelio.marketing.share.domain.ShareData;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 微信分享实现
 *
 */
public class WechatShareHelper {

    /**
     * 分享至朋友
     */
    public static void shareToWechat(Context context, ShareData shareData) {
        // The webpage share type makes the URL the target of the shared card.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Bitmap bitmap = null;
        // An empty or null path skips decoding; decodeFile also yields null if the file cannot be
        // decoded.
        if (!TextUtils.isEmpty(shareData.getImagePath()))
            bitmap = BitmapFactory.decodeFile(shareData.getImagePath());
        // Scales to a fixed 150×150 without keeping the aspect ratio, so a 600×300 image is
        // squeezed horizontally. With no bitmap, a new ARGB_8888 bitmap, fully transparent, stands
        // in as the thumbnail.
        Bitmap image = bitmap != null ? Bitmap.createScaledBitmap(bitmap, 150, 150, true) :
                Bitmap.createScaledBitmap(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888), 150, 150, true);
        shareParams.setImageData(image);
        shareParams.setTitle(shareData.getTitle());
        shareParams.setText(shareData.getText());
        shareParams.setUrl(shareData.getTarget_url());
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        // If the check fails, nothing is sent, and the message is picked from the Chinese and
        // English texts by Util.getTextWithLanguage.
        if (wx.isClientValid()) {
            wx.share(shareParams);
        } else {
            Toast.makeText(context, Util.getTextWithLanguage("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low."), Toast.LENGTH_SHORT).show();
            DebugLog.v(Util.getTextWithLanguage("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low."));
        }
    }

    /**
     * 分享至朋友圈
     */
    public static void shareToMoments(Context context, ShareData shareData) {
        // Same steps as shareToWechat; only the platform fetched below differs.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(shareData.getImagePath()))
            bitmap = BitmapFactory.decodeFile(shareData.getImagePath());
        Bitmap image = bitmap != null ? Bitmap.createScaledBitmap(bitmap, 150, 150, true) :
                Bitmap.createScaledBitmap(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888), 150, 150, true);
        shareParams.setImageData(image);
        shareParams.setTitle(shareData.getTitle());
        shareParams.setText(shareData.getText());
        shareParams.setUrl(shareData.getTarget_url());
        // WechatMoments.NAME targets Moments instead of a single chat.
        Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);
        if (wx.isClientValid()) {
            wx.share(shareParams);
        } else {
            Toast.makeText(context, Util.getTextWithLanguage("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low."), Toast.LENGTH_SHORT).show();
            DebugLog.v(Util.getTextWithLanguage("未安装微信或者微信版本过低。",
                    "There is no WeChat or the version is too low."));
        }
    }
}
