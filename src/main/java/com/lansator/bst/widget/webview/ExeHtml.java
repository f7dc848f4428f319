/*
 * Exposes methods to page JavaScript through @JavascriptInterface, so a web page can start native
 * screens, close its host activity, route URLs, share, copy text, broadcast a user change and
 * start a payment. Every handler first resolves the activity from a weak reference. It acts only
 * when that activity still exists and is not finishing, so calls that arrive after the screen is
 * torn down do nothing. Payments go through a single PaymentTool, built from the same activity
 * when the bridge is constructed.
 */
package com.lansator.bst.widget.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.webkit.JavascriptInterface;

import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.utils.Router;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class ExeHtml {
    /**
     * Held weakly so the bridge never extends the activity's lifetime; get() returns null once the
     * activity is collected, and every handler checks for that.
     */
    private WeakReference<FragmentActivity> mActWef;
    private PaymentTool mPaymentTool;
    private static final String TAG = "web";

    public ExeHtml(FragmentActivity activity, Handler handler) {
        // Delegates to the single-argument constructor.
        this(activity);
    }

    public ExeHtml(FragmentActivity activity) {
        mActWef = new WeakReference<FragmentActivity>(activity);
        mPaymentTool = new PaymentTool(activity);
    }

    //播放
    @JavascriptInterface
    public void play(String video_id) {
        // Same guard as every handler: null means the activity was collected, and finishing means
        // it is closing; in either case the call does nothing.
        Activity content = mActWef.get();
        if (content != null && !((FragmentActivity) content).isFinishing()) {
            Intent intent = PlayVideoActivity.createIntent(content, video_id);
            content.startActivity(intent);
        }
    }

    //注册
    @JavascriptInterface
    public void register() {

        Activity content = mActWef.get();
        if (content != null && !((FragmentActivity) content).isFinishing()) {
            Intent intent = new Intent(content, RegisterActivity.class);
            content.startActivity(intent);
        }
    }

    //关闭弹窗
    @JavascriptInterface
    public void closePopups() {

        Activity content = mActWef.get();
        if (content != null && !((FragmentActivity) content).isFinishing()) {
            // Hands back position -1 with RESULT_OK to whichever activity started this one for a
            // result, then closes the host screen.
            Intent intent = new Intent();
            intent.putExtra("position", -1);
            content.setResult(Activity.RESULT_OK, intent);
            content.finish();
        }

    }

    @JavascriptInterface
    public void goBackYouLikeTab() {

    }

    //路由跳转
    @JavascriptInterface
    public void jump(String url) {

        Activity content = mActWef.get();
        if (content != null && !((FragmentActivity) content).isFinishing()) {
            // Only the activity check gates this; the URL is passed unchanged to the shared Router
            // instance, which is not given the activity.
            Router.getInstance().open(url);
        }

    }

    /**
     * 通知用户信息变更
     */
    @JavascriptInterface
    public void notifyUserChange() {
        Activity content = mActWef.get();
        if (content != null && !((FragmentActivity) content).isFinishing()) {

            LogUtil.logMessage(TAG,"notifyUserChange");

            // Any EventBus subscriber for sendPlaySuccess is notified; the event carries no
            // fields, so receivers must fetch the user state themselves.
            sendPlaySuccess event=new sendPlaySuccess();
            EventBus.getDefault().post(event);
        }
    }

    public void onDestroy() {

    }

    /**
     * 公共分享方法信息
     *
     * @param title    标题
     * @param shareImg 图片
     * @param content  内容
     * @param url      链接
     */
    @JavascriptInterface
    public void ShareWeb(String title, String shareImg, String content, String url) {
        LogUtil.logMessage(TAG, "title:" + title + "\nshareImg:" + shareImg + "\ncontent:" + content + "\nurl:" + url);
        FragmentActivity context = mActWef.get();
        if (context != null && !context.isFinishing()) {
            // Note the argument order: newInstance takes content before shareImg, unlike this
            // method's parameters. The url doubles as the fragment tag.
            ShareFragment.newInstance(title, content, shareImg, url).show(
                    context.getSupportFragmentManager(), url);
        }
    }

    /**
     * 跳转第三方浏览器
     *
     * @param url 链接
     */
    public void goExternalUrl(String url) {
        Activity context = mActWef.get();
        if (context != null && !((FragmentActivity) context).isFinishing()) {
            IntentUtils.createBrowseIntent(context, url);
        }
    }

    @JavascriptInterface
    public void openimg(String picUrl) {
        Activity context = mActWef.get();
        if (context != null && !((FragmentActivity) context).isFinishing()) {
            Intent intent = ImageBrowserActivity.createIntent(context, picUrl);
            // Adds FLAG_ACTIVITY_NEW_TASK, which the other launches in this class do not set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void copyText(String code) {
        Activity context = mActWef.get();
        if (context != null && !((FragmentActivity) context).isFinishing()) {
            SpanUtil.copyText(context, code);
        }
    }

    @JavascriptInterface
    public void jumpPay(String orderCode, String page) {
        Activity context = mActWef.get();
        if (context != null && !((FragmentActivity) context).isFinishing()) {
            // Only orderCode reaches PaymentTool; the order request and any payment screens are
            // handled there.
            mPaymentTool.requestOrder(orderCode);
        }
    }
}
