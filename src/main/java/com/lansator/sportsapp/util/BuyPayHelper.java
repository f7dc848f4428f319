/*
 * Submits a purchase for a product and web service on behalf of the logged-in user, then routes
 * the server's reply to one of four outcomes: a toast, a confirmation dialog, a payment web page,
 * or a success path that broadcasts, posts an event and notifies the callback. requestPay() stores
 * productId, webServiceId and payWay in fields. The confirm button in showBuyTips() reads those
 * fields to resubmit the same purchase with needConfirm set to "0". A ProgressHud is created when
 * the request starts and dismissed when it finishes.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.ProgressHud;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyPayHelper {

    Context context;
    ResultCallback callback;
    int productId;
    long webServiceId;
    Dialog tipDialog;
    private ProgressHud progressDialog;
    private String payWay;


    public BuyPayHelper(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * isConfirm is sent as needConfirm. The method returns without a request or callback when no
     * user is logged in. The request carries the user's identity, node, way, app version and
     * device serial as parameters.
     */
    public void requestPay(final String isConfirm, int productId, long webServiceId, final String payWay) {
        if (UserSession.currentUser == null) return;
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.payWay = payWay;
        String apiUrl = ApiUrls.ApiWebserviceViewConfirmUrl;
        AbRequestParams requestParams = new AbRequestParams();
        requestParams.put("memberName", UserSession.currentUser.getMemberName());
        requestParams.put("cer", UserSession.currentUser.getCryptoCer());
        requestParams.put("nodeId", AppConfig.getNodeId());
        requestParams.put("productId", String.valueOf(this.productId));
        requestParams.put("webServiceId", String.valueOf(this.webServiceId));
        requestParams.put("needConfirm", isConfirm);
        requestParams.put("way", AppConfig.way);
        requestParams.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        requestParams.put("Serial", AppHelper.getDeviceId(context));
        LogUtil.logMessage("aaa", apiUrl);
        AbHttpUtil abHttpUtil = new AbHttpUtil(context);
        AbStringHttpResponseListener brandHttpListener = new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Nothing beyond the base listener handling happens on failure, so callback is not
                // invoked here.
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                // progressDialog is only assigned in onStart, so this guard keeps onFinish from
                // dereferencing null if that never ran.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onStart() {
                progressDialog = new ProgressHud(context);
                progressDialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaa", "购买返回的数据》》" + content);
                // A body that does not parse gives null here rather than an exception, and that
                // case shows the failure toast.
                BstPayResult rst = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                if (rst == null) {
                    ToastUtil.showToast(context, "支付失败", Toast.LENGTH_SHORT);
                    return;
                }

                // Only status 1 reads data, and any other status shows rst.getMsg(). Within status
                // 1, viewTjResultState picks the path: 405 goes to confirm-or-inform, 0 goes to
                // the success branch, and any other value opens the payment web page.
                if (rst.getStatus() == 1) {
                    if (rst.getData().getViewTjResultState() == 405) {
                        // When isConfirm is true, the user is asked to confirm, and confirming
                        // resubmits through showBuyTips(). Otherwise the message is only toasted.
                        if (rst.getData().getIsConfirm()) {
                            showBuyTips(rst.getData().getViewTjResultMessage());
                        } else {
                            ToastUtil.showToast(context, rst.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        if (rst.getData().getViewTjResultState() != 0) {
                            // If the queue message id is already in the session's pending set, the
                            // page is not opened again and a wait toast is shown instead. The ids
                            // are compared as strings.
                            if (UserSession.pendingMessageIds.contains(String.valueOf(rst.getData().getQueueMessage().getMessageId()))) {
                                ToastUtil.showToast(context, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                                return;
                            }
                            // Index 0 is used as the page title and index 1 as the URL, so
                            // buildWebUrls() must return at least two entries.
                            List<String> strings = AppHelper.buildWebUrls(String.valueOf(webServiceId));
                            Intent intent = new Intent(context, PayWebViewActivity.class);
                            intent.putExtra(PayWebViewActivity.TITLE_KEY, strings.get(0));
                            intent.putExtra(PayWebViewActivity.URL_KEY, strings.get(1));
                            // productId goes as an int extra, while webServiceId goes as a String
                            // extra under a different key casing.
                            intent.putExtra("ProductId", BuyPayHelper.this.productId);
                            intent.putExtra("webserviceid", String.valueOf(BuyPayHelper.this.webServiceId));
                            context.startActivity(intent);
                        } else {
                            // On success, the broadcast and the EventBus post go out before the
                            // callback, and the callback receives a map whose type is "999".
                            sendPaySuccessBroadcast();//发送成功广播
                            // isPaySuccess is true only for the duration of post(). Only
                            // subscribers that run synchronously inside that call see it set.
                            UserSession.isPaySuccess = true;
                            EventBus.getDefault().post(new sendPlaySuccess());
                            UserSession.isPaySuccess = false;
                            SimpleArrayMap<String, String> map = new ArrayMap<>();
                            map.put("type", "999");
                            callback.onResult(map);
                            // When isConfirm is true, the message is toasted. Otherwise it appears
                            // in an alert dialog, but only if it is non-null and non-empty.
                            if (rst.getData().getIsConfirm()) {
                                ToastUtil.showToast(context, rst.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                            } else {
                                if (rst.getData().getIsConfirm() == false) {
                                    if (rst.getData().getViewTjResultMessage() != null && !rst.getData().getViewTjResultMessage().equals("")) {

                                        new AlertDialogBuilder(context).builder().setTitle("提示").
                                                setMessage(rst.getData().getViewTjResultMessage()).
                                                setPositiveButton("确定", null).
                                                show();
                                    }
                                }
                            }

                        }
                    }
                } else {
                    ToastUtil.showToast(context, rst.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        };
        abHttpUtil.post(apiUrl, requestParams, brandHttpListener);
    }

    private void sendPaySuccessBroadcast() {
        // Fires a broadcast with a fixed action string, so receivers must register for exactly
        // this action.
        Intent mIntent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(mIntent);
    }

    /**
     * 显示购买确认提示的dialog
     */
    public void showBuyTips(String tipContent) {
        // A finishing Activity cannot host a new dialog window, so the tip is skipped.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        // The dialog is built once and reused. Its window gets zero decor padding, full width and
        // content height, and later calls just show it again.
        if (tipDialog == null) {
            tipDialog = new Dialog(context, R.style.AlertDialogStyle);
            tipDialog.setContentView(R.layout.dialog_buytips);
            Window window = tipDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.width = width;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = height;
            window.setAttributes(lp);
            tipDialog.show();
        } else {
            tipDialog.show();
        }
        // The message text and both click listeners are reapplied on every call, so a reused
        // dialog shows the newest text.
        TextView tv_message = (TextView) tipDialog.findViewById(R.id.tv_message);
        tv_message.setText(tipContent);

        tipDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        tipDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Resubmits with needConfirm "0" using the fields stored by the last requestPay()
                // call. That call then writes the same values back.
                requestPay("0", productId, webServiceId, payWay);//二次提交
            }
        });
    }
}
