/*
 * Exposes methods to JavaScript in a WebView. Each method turns a page call into navigation,
 * sharing, payment, clipboard or result handling on the host activity. Bridge methods are called
 * off the main thread, so ShareWeb posts its fragment work through handler, while the other
 * methods act directly. A ShareCallback set on the bridge is told when a share started from the
 * page reports a result.
 */
package com.lansator.sportsapp.biz.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.lansator.sportsapp.biz.BasePayActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.homepage.ImageActivity;
import com.lansator.sportsapp.biz.homepage.VideoActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class WebAppBridge {
    private FragmentActivity activity;

    private Handler handler;

    /**
     * new Handler() binds to the looper of the calling thread, so this constructor must run on a
     * thread that has one, normally the main thread.
     */
    public WebAppBridge(FragmentActivity activity) {
        this.activity = activity;
        handler = new Handler();
    }

    public WebAppBridge(FragmentActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * Hands the link straight to Router, which decides what to open.
     */
    @JavascriptInterface
    public void jump(String linkUrl) {
        Router.getInstance().open(linkUrl);
    }

    @JavascriptInterface
    public void ShareWeb(final String url, final String imgUrl, final String title, final String desc) {
        // Posted so that the fragment transaction runs on handler's thread rather than on the
        // JavaScript bridge thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ShareFragment shareFragment = ShareFragment.newInstance(url, imgUrl, title, desc);
                shareFragment.setShareStartListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // shareCallback is read only when the result arrives, so a callback set
                        // after ShareWeb still receives it. Errors and cancels are not reported to
                        // it.
                        if (WebAppBridge.this.shareCallback != null) {
                            WebAppBridge.this.shareCallback.onShareSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

                // commitAllowingStateLoss lets the share fragment be added even after the activity
                // has saved its state, where commit would throw.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .add(shareFragment, shareFragment.getClass().getName())
                        .commitAllowingStateLoss();
            }
        });
    }

    /**
     * The host activity must be a BasePayActivity, or the cast throws ClassCastException.
     */
    @JavascriptInterface
    public void jumpPay(String matchId, String expertId) {
        ((BasePayActivity)activity).requestOrder(matchId);
    }

    @JavascriptInterface
    public void copyText(String str) {
        SpanUtil.copyToClipboard(activity, str);
    }

    @JavascriptInterface
    public void register() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void play(String url) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("vedio_url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openimg(String url) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("image_url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void goBackYouLikeTab() {
        ExpertListData expertListData = new ExpertListData();
        // Posts an empty ExpertListData on the default EventBus; any subscriber to that type
        // reacts, and nothing is returned to the page.
        EventBus.getDefault().post(expertListData);
    }

    @JavascriptInterface
    public void closePopups() {
        Intent intent = new Intent();
        // The caller receives position -1 with RESULT_OK when the activity closes.
        intent.putExtra("position", -1);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }


    private ShareCallback shareCallback;

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public interface ShareCallback {
        void onShareSuccess();
    }
}
