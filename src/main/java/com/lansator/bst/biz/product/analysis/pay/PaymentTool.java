/*
 * Runs the payment channels for a FragmentActivity and reports each outcome to one
 * PayResultListener, tagged with a PAY_TYPE constant. Alipay runs as an Rx task after a permission
 * check. WeChat sends a PayReq and treats any "action_wx_pay" broadcast as success. The in-app
 * path reads a "pay_result" extra in onActivityResult. The constructor registers the WeChat
 * receiver and a lifecycle observer on the activity, and onDestroy undoes the receiver and cancels
 * a pending Alipay task. Alipay and in-app successes also send ACTION_BASEPLAY_BROADCAST; WeChat
 * success does not.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.biz.pay.result.PayResult;
import com.lansator.sportsapp.biz.pay.task.PayOrderTask;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.OrderUtils;
import com.lansator.bst.util.RxSchedulers;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 支付
 */
public class PaymentTool implements LifecycleObserver {

    /**
     * 支付成功，通知BasePlayActivity的Action
     */
    public static final String ACTION_BASEPLAY_BROADCAST = "com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST";

    /**
     * Values of the "pay_result" extra, compared without regard to case in onActivityResult.
     */
    private static final String RESULT_SUCCESS = "success";
    private static final String RESULT_FAIL = "fail";
    private static final String RESULT_CANCEL = "cancel";

    /**
     * 支付宝支付
     */
    public static final int PAY_TYPE_ALIPAY = 0x11;
    /**
     * 微信支付
     */
    public static final int PAY_TYPE_WECHAT = 0x12;

    /**
     * 内购
     */
    public static final int PAY_TYPE_INNER = 0x13;

    /**
     * 微信支付结果广播
     */
    private BroadcastReceiver wechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The intent's content is not read, so any broadcast with this action counts as a
            // WeChat success.
            notifyWechatSuccess();

        }
    };

    /**
     * Used to register the receiver, send broadcasts, show toasts and run the Alipay task.
     */
    private FragmentActivity activity;
    private final IWXAPI wxApi;

    /**
     * Only the latest startAlipay subscription is kept, so onDestroy can cancel just that one.
     */
    private Disposable subscription;

    private PayResultListener resultListener;

    public PaymentTool(FragmentActivity activity) {
        // The WeChat API uses the application context. The receiver registered below stays
        // registered until onDestroy runs.
        this.activity = activity;

        // 微信pay
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), AppConfig.wxAppId);

        // 注册微信支付结果广播
        IntentFilter wxIntentFilter = new IntentFilter("action_wx_pay");
        activity.registerReceiver(wechatReceiver, wxIntentFilter);
        activity.getLifecycle().addObserver(this);

        this.activity.getLifecycle().addObserver(this);
    }

    /**
     * 内购成功
     */
    private void notifyIntentSuccess() {
        //通知BasePlayActivity  它的支付按钮
        sendBaseplayBroadcast();
        if (resultListener != null) {
            resultListener.onPaySuccess(PAY_TYPE_INNER);
        }
    }

    /**
     * 微信支付成功
     */
    private void notifyWechatSuccess() {
        // Unlike Alipay and in-app success, no broadcast is sent for WeChat success.
        if (resultListener != null) {
            resultListener.onPaySuccess(PAY_TYPE_WECHAT);
        }
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void requestOrder(String orderId) {
        // No listener is passed to the order task here, so its outcome does not reach
        // resultListener through this class.
        PayOrderTask orderTask = new PayOrderTask(activity);
        orderTask.execute(orderId);
    }

    public void requestPermissionsAndPay(String url) {


        // Alipay starts only when both permissions are granted; on denial the listener is not
        // called at all.
        new PermissionHelper.PermissionRequestBuilder(activity)
                .deniedMessage("支付宝支付需要授予权限，请到设置页面打开所需权限")
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> deniedList, boolean granted) {
                        if (granted) {
                            startAlipay(url);
                        }
                    }
                })
                .request();
    }

    /**
     * 支付宝支付成功
     */
    private void notifyAlipaySuccess() {
        sendBaseplayBroadcast();
        if (resultListener != null) {
            resultListener.onPaySuccess(PAY_TYPE_ALIPAY);
        }
    }

    /**
     * 支付宝支付失败
     */
    private void notifyAlipayFailed() {
        if (resultListener != null) {
            resultListener.onPayFailed(PAY_TYPE_ALIPAY);
        }
    }

    /**
     * Broadcast to the activity's app with no extras; receivers only learn that a payment
     * succeeded.
     */
    private void sendBaseplayBroadcast() {
        Intent i = new Intent(ACTION_BASEPLAY_BROADCAST);
        activity.sendBroadcast(i);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (wechatReceiver != null) {
            activity.unregisterReceiver(wechatReceiver);
            wechatReceiver = null;
        }

        if (subscription != null) {
            subscription.dispose();
        }
    }


    /**
     * Picks the channel from the order number's last digit, taken modulo 10. For example, a value
     * of 3 gives PAY_TYPE_ALIPAY, 5 gives PAY_TYPE_WECHAT, and 7 gives PAY_TYPE_INNER.
     */
    public static int resolvePayCode(String orderNo) {

        int payCode;

        int tail = OrderUtils.getLastDigit(orderNo) % 10;
        switch (tail) {
            case 3:
                // 支付宝支付
                payCode = PAY_TYPE_ALIPAY;
                break;
            case 5:
                // 微信支付
                payCode = PAY_TYPE_WECHAT;
                break;
            default:
                // 内购 支付
                payCode = PAY_TYPE_INNER;
                break;
        }
        return payCode;
    }

    /**
     * 支付结果回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null && bundle.containsKey("pay_result")) {
            String result = data.getExtras().getString("pay_result");
            if (AbStrUtil.isEmpty(result)) {
                return;
            }
            if (result.equalsIgnoreCase(RESULT_SUCCESS)) {
                showToast("");
                notifyIntentSuccess();
            } else if (result.equalsIgnoreCase(RESULT_FAIL)) {
                showToast("");
                notifyIntentFailed();
            } else if (result.equalsIgnoreCase(RESULT_CANCEL)) {
                showToast(" 你已取消了本次订单的支付! ");
                // A cancel is reported as onPayFailed with PAY_TYPE_INNER, so the listener cannot
                // tell it apart from a failure.
                notifyIntentCancelled();
            }
        }
    }

    private void showToast(String msg) {

        ToastUtil.getInstance(activity).show(msg);
    }

    private void startAlipay(final String orderInfo) {

        // The blocking PayTask.pay call runs inside subscribe. The RxSchedulers transformer sets
        // the threads, and both consumers then parse the result or handle the error.
        subscription = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(activity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);
                e.onNext(result);
            }
        }).compose(RxSchedulers.<String>applyIoToMain())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {

                        // Parses the raw Alipay string so its status code can be compared.
                        PayResult resp = new PayResult(result);
                        resp.parse();
                        String resultStatus = resp.getResultStatus();
                        // 判断resultStatus 为“9000”则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            showToast("");
                            notifyAlipaySuccess();

                        } else {
                            // “8000”代表支付结果还在等待确认
                            if (TextUtils.equals(resultStatus, "8000")) {
                                showToast("支付结果确认中");
                            } else {
                                // 其他值判断为支付失败
                                showToast("");
                            }
                            notifyAlipayFailed();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An exception from the pay call is reported to the listener the same way
                        // as a failed status.
                        showToast("");
                        notifyAlipayFailed();
                    }
                });
    }

    private void notifyIntentCancelled() {
        if (resultListener != null) {
            resultListener.onPayFailed(PAY_TYPE_INNER);
        }
    }

    /**
     * 内购 支付失败
     */
    private void notifyIntentFailed() {
        if (resultListener != null) {
            resultListener.onPayFailed(PAY_TYPE_INNER);
        }
    }

    public void sendWechatRequest(PayReq payReq) {

        // The WeChat result does not come back here; it arrives through wechatReceiver.
        wxApi.sendReq(payReq);
    }

    /**
     * The tp argument is one of PAY_TYPE_ALIPAY, PAY_TYPE_WECHAT or PAY_TYPE_INNER.
     */
    public interface PayResultListener {

        void onPaySuccess(int tp);

        void onPayFailed(int tp);
    }


}
