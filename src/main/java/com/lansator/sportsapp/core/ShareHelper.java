/*
 * Drives social sharing for one Activity: showSharePopup shows a bottom sheet of five platforms,
 * and a tap leads to share2, which hands title, text, image and link to ActivityShareAction.
 * Platform results come back through WeakShareListener into onShareSuccess, onShareError or
 * onShareCancel, each forwarding to the optional ShareCallback. On success the platform is mapped
 * to a numeric way code and either posted to the share log with member, device and app details or,
 * for share types 2 and 3, passed to FreeBallHelper, whose successful answer fires
 * ShareSuccessListener. setShareType and the listener setters must be called before sharing for
 * their values to apply.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.product.freeball.FreeAreaCallbacks;
import com.lansator.bst.biz.product.freeball.FreeBallHelper;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.umengShareAdapter;
import com.lansator.sportsapp.core.share.ActivityShareAction;
import com.lansator.sportsapp.model.BstReferalSetResultDatas;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.ref.WeakReference;

/**
 * 友盟分享帮助类
 */
public class ShareHelper implements FreeAreaCallbacks.ShareResultListener {

    /**
     * Sent as the share log's type and picks the reporting route; 2 and 3 go through
     * FreeBallHelper instead of the log.
     */
    private int shareType = 0;
    protected AbHttpUtil httpUtil;
    /**
     * Sent as the share log's url field.
     */
    private String targetUrl = "";
    /**
     * Replaced with a new instance on each successful share of type 2 or 3.
     */
    FreeBallHelper freeBallHelper;

    /**
     * 当需要处理分享结果相关时,使用此接口
     */
    public interface ShareCallback {
        void onResult(SHARE_MEDIA shareMedia);

        void onError(SHARE_MEDIA shareMedia, Throwable throwable);

        void onCancel(SHARE_MEDIA shareMedia);
    }

    private ShareCallback callback;
    private Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Holds the helper through a WeakReference, so a listener kept by the share SDK does not keep
     * the helper and its Activity reachable; once the helper is collected, results are dropped
     * silently.
     */
    private static class WeakShareListener implements UMShareListener {

        private WeakReference<ShareHelper> shareHelper;

        WeakShareListener(ShareHelper shareHelper) {
            this.shareHelper = new WeakReference<>(shareHelper);
        }

        @Override // com.umeng.socialize.UMShareListener
        public void onResult(SHARE_MEDIA share_media) {
            if (shareHelper.get() != null) {
                shareHelper.get().onShareSuccess(share_media);
            }
        }

        @Override // com.umeng.socialize.UMShareListener
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareHelper.get() != null) {
                shareHelper.get().onShareError(share_media, throwable);
            }
        }

        @Override // com.umeng.socialize.UMShareListener
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareHelper.get() != null) {
                shareHelper.get().onShareCancel(share_media);
            }
        }
    }

    /**
     * Notifies the caller's ShareCallback before any reporting, so the caller hears of success
     * even if the report later fails.
     */
    private void onShareSuccess(SHARE_MEDIA share_media) {
        Log.d("plat", "分享成功了>>>>");
        if (callback != null) {
            callback.onResult(share_media);
        }
        String platform = share_media.name();
        Log.d("plat", "platform>>>>" + share_media);
        Log.d("plat", "platform>>>>" + platform);
        Log.d("plat", "platform>>>>" + SHARE_MEDIA.QQ.equals(platform));
        String shareStr = "";
        int platformIndex = -1;
        // Switches on the enum constant's name; a platform not listed leaves the index at -1 and
        // the way code empty.
        switch (platform) {
            case "QQ":
                platformIndex = 0;
                break;
            case "QZONE":
                platformIndex = 1;
                break;
            case "SINA":
                platformIndex = 4;
                break;
            case "WEIXIN":
                platformIndex = 2;
                break;
            case "WEIXIN_CIRCLE":
                platformIndex = 3;
                break;
        }
        // Index-to-code map: QQ 1, QZONE 2, WEIXIN 3, WEIXIN_CIRCLE 4, SINA 5; e.g. a
        // WEIXIN_CIRCLE share gets index 3 and is reported with way "4".
        if (platformIndex == 0) {
            Log.d("plat", "分享给QQ好友");
            shareStr = "1";
        } else if (platformIndex == 1) {
            Log.d("plat", "分享到QQ空间");
            shareStr = "2";
        } else if (platformIndex == 2) {
            Log.d("plat", "分享到微信");
            shareStr = "3";
        } else if (platformIndex == 3) {
            Log.d("plat", "分享到朋友圈");
            shareStr = "4";
        } else if (platformIndex == 4) {
            Log.d("plat", "分享到新浪");
            shareStr = "5";
        }
        // Share types 2 and 3 are submitted through FreeBallHelper instead of the share log; its
        // result comes back through onShareBackResult.
        if (shareType == 2 || shareType == 3) {
            freeBallHelper = new FreeBallHelper();
            freeBallHelper.loadShareBack(this.activity, shareType, this);
            return;
        }
        reportShare(shareStr);
    }

    /**
     * Errors and cancels are only forwarded to the ShareCallback; they are not reported to the
     * server.
     */
    private void onShareError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.d("plat", "分享失败啦>>>>");
        if (this.callback != null) {
            this.callback.onError(share_media, throwable);
        }
    }

    private void onShareCancel(SHARE_MEDIA share_media) {
        Log.d("plat", "分享取消了>>>>");
        if (this.callback != null) {
            this.callback.onCancel(share_media);
        }
    }

    /**
     * Fired only from onShareBackResult, and only when that reports success.
     */
    public interface ShareSuccessListener {
        /**
         * 分享成功后的回调
         */
        void notifySuccess();
    }

    private ShareSuccessListener successListener;

    public void setSuccessListener(ShareSuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setShareType(int shareType2) {
        shareType = shareType2;
    }

    /**
     * Posts the share as form parameters with the member id, share type, way code, link, a fixed
     * node id, app id, app version and device id. A failure shows an error toast; a reply is only
     * logged and parsed, with no effect on state or callbacks.
     */
    private void reportShare(String shareWay) {
        String str = ApiUrls.ApiShareLogAddShareLogUrl;
        AbRequestParams params2 = new AbRequestParams();
        params2.put("memberId", String.valueOf(UserSession.getMemberId()));
        params2.put("type", String.valueOf(shareType));
        params2.put("way", shareWay);
        params2.put("url", targetUrl);
        params2.put("nodeId", "SPORTS268.COM");
        params2.put("App", String.valueOf(AppConfig.appId));
        params2.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this.activity)));
        params2.put("Serial", AppHelper.getDeviceId(this.activity));
        LogUtil.logMessage("aaa", "postUrl-->" + str);
        LogUtil.logMessage("aaa", "postParams-->" + params2.toString());
        // A new AbHttpUtil is stored in the field on each report.
        this.httpUtil = new AbHttpUtil<>(this.activity);
        this.httpUtil.post(str, params2, new AbStringHttpResponseListener() {

            @Override // com.ab.http.AbStringHttpResponseListener
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                ErrorToastUtil.showErrorToast(ShareHelper.this.activity, error);
            }

            @Override // com.ab.http.AbStringHttpResponseListener
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "postReturn-->" + content);
                BstReferalSetResultDatas rs = JsonHelper.parseObjectQuietly(content, BstReferalSetResultDatas.class);
                if (rs != null) {
                    rs.getStatus();
                }
            }
        });
    }

    /**
     * 友盟分享
     *
     * @param sharePicUrl 分享用的外部绑定的图片地址 或者网络地址 两种都支持
     */
    public ShareHelper showSharePopup(String shareTitle, String sharePicUrl, String shareContent, String shareUrl) {
        // The grid order (WEIXIN, WEIXIN_CIRCLE, QZONE, QQ, SINA) differs from the way-code order
        // used in reporting. Returns this so a caller can chain further calls.
        View contentView2 = View.inflate(this.activity, R.layout.umeng_popup_window, null);
        GridView gridView = (GridView) contentView2.findViewById(R.id.gridView_umeng);
        final RelativeLayout mRelayou = (RelativeLayout) contentView2.findViewById(R.id.li_root);
        gridView.setAdapter(new umengShareAdapter(this.activity));
        final PopupWindow popupWindow = new PopupWindow(contentView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that, with outside touch enabled, tapping outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // The sheet is shown at the bottom of the content view.
        popupWindow.showAtLocation((ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SHARE_MEDIA platform = null;
                switch (position) {
                    case 0:
                        platform = SHARE_MEDIA.WEIXIN;
                        break;
                    case 1:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        break;
                    case 2:
                        platform = SHARE_MEDIA.QZONE;
                        break;
                    case 3:
                        platform = SHARE_MEDIA.QQ;
                        break;
                    case 4:
                        platform = SHARE_MEDIA.SINA;
                        break;
                }
                // The popup is dismissed before the share starts; the tapped position has already
                // picked the platform.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ShareHelper.this.share2(platform, shareTitle, shareContent, sharePicUrl, shareUrl);
            }
        });
        // A tap on the sheet's root layout closes it without sharing.
        mRelayou.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 分享操作
     *
     * @param share_media 包括MEDIA.Weixin; MEDIA.Weixin_Circle; MEDIA.Qzone; MEDIA.Qq; MEDIA.Sina
     * @param title       标题
     * @param text        内容
     * @param path        分享用的外部绑定的图片地址 或者网络地址 两种都支持
     * @param targetUrl2  分享链接(新浪分享不使用)
     */
    public ShareHelper share2(SHARE_MEDIA share_media, String title, String text, String path, String targetUrl2) {
        // An empty path falls back to the app icon drawable; otherwise the path string is handed
        // to UMImage as is.
        UMImage image;
        SHARE_MEDIA share_media2 = share_media;
        if (TextUtils.isEmpty(path)) {
            image = new UMImage(this.activity.getApplicationContext(), R.drawable.icon);
        } else {
            image = new UMImage(this.activity.getApplicationContext(), path);
        }
        // SINA shares omit the target URL while every other platform gets targetUrl2. Each call
        // registers a fresh WeakShareListener on this helper.
        if (share_media2 == SHARE_MEDIA.SINA) {
            new ActivityShareAction(this.activity).setPlatform(share_media2).setCallback(new WeakShareListener(this)).withTitle(title).withText(text).withMedia(image).share();
        } else {
            new ActivityShareAction(this.activity).setPlatform(share_media2).setCallback(new WeakShareListener(this)).withTitle(title).withText(text).withMedia(image).withTargetUrl(targetUrl2).share();
        }
        return this;
    }

    public void setCallback2(ShareCallback callback2) {
        callback = callback2;
    }

    @Override // com.lansator.bst.biz.product.freeball.FreeAreaCallbacks.ShareResultListener
    public void onShareBackResult(boolean isSuccess, String msg, ShareBackModel shareBackModel) {
        if (this.successListener != null && isSuccess) {
            this.successListener.notifySuccess();
        }
    }
}
