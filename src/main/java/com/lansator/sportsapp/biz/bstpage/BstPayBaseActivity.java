/*
 * Base activity for screens that sell products. Subclasses call startPay, or startPayWithProductId
 * with a custom URL, to post a purchase check, and the response leads to one of five outcomes: a
 * confirm dialog, a success path, a pending toast, a discount dialog for new users, or
 * PayWebViewActivity for payment. Both request methods first store productId, webServiceId and
 * remark in fields, because the confirm dialogs resubmit from those fields with needConfirm "0".
 * On success, notifyPayFinished sends a broadcast, then UserSession.payRefresh is set to true and
 * the overridable onPurchaseSuccess runs. The base onPurchaseSuccess posts an EventBus event and
 * resets payRefresh to false.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.biz.product.analysis.pay.DiscountPayDialog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.widget.AlertDialogBuilder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 功能：购买活动界面父类
*
* */
public class BstPayBaseActivity extends AbstractActivity {
    /**
     * Only requestPay reads this. 1 builds a URL with ProductId appended and adds the extra
     * PayScene 2; any other value, including the default 0, uses the plain URL.
     */
    private int payScene;
    protected int productId;
    /**
     * Holds the last requested id; the buy-tips dialogs resubmit with it.
     */
    protected long webServiceId;
    private String remark;
    /**
     * requestPay overwrites this with productId as a string. requestPayWithProductId does not, so
     * its discount dialog uses the value from setProductIdText or from the last requestPay.
     */
    private String productIdText;
    private Dialog pendingDialog;
    /**
     * Created once and reused by both tip methods. Each call rebinds the message and both button
     * listeners, so confirm acts on the latest call.
     */
    Dialog buyTipsDialog;


    private void initTitleBar() {
        // Broadcast sent when a payment succeeds, through notifyPayFinished.
        Intent bReceiver = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        sendBroadcast(bReceiver);
    }

    /**
     * Setters return this so they can be chained before startPay.
     */
    public BstPayBaseActivity setProductIdText(String productIdText) {
        this.productIdText = productIdText;
        return this;
    }


    /**
     * 发送支付完成广播
     *
     * @param productId 产品id
     */
    public void notifyPayFinished(int productId) {
        initTitleBar();
    }


    public BstPayBaseActivity setPayScene(int payScene) {
        this.payScene = payScene;
        return this;
    }

    /**
     * 请求购买
     *
     * @param needConfirm 是否需要确认
     * @param productId   产品id
     * @param webserviceId     消耗id(比如专家id等)
     */
    public void startPay(final String needConfirm, final int productId, final long webserviceId,final String remark) {
        // Always passes an empty discountTag, so TextUtils.isEmpty makes the discount-dialog
        // branch unreachable through this path.
        requestPay(needConfirm, productId, webserviceId,remark,"");
    }

    /**
     * 显示重复购买提示，确认后重新向指定地址提交购买请求
     *
     * @param message     提示信息
     * @param purchaseUrl 购买请求地址
     */
    public void showBuyTipsWithConfirm(final String message, final String purchaseUrl) {
        View contentView;
        // The window setup runs only when the dialog is first created: zero padding plus
        // MATCH_PARENT width makes it span the screen.
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(this, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window window = buyTipsDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }
        contentView = buyTipsDialog.findViewById(R.id.tv_message);
        ((TextView) contentView).setText(message);

        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyTipsDialog.dismiss();
            }
        });
        buyTipsDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyTipsDialog.dismiss();
                // Resubmits to the same purchaseUrl with needConfirm "0", using the productId,
                // webServiceId and remark stored by the last request.
                startPayWithProductId(purchaseUrl,"0",productId,webServiceId,remark);
            }
        });
    }


    /**
     * 显示重复购买提示，确认后重新请求购买
     *
     * @param message 提示信息
     */
    public void showBuyTips(final String message) {
        // Returns without showing anything when the activity is finishing, since the response can
        // arrive after the user has left.
        if (isFinishing())return;
        View contentView;
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(this, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window window = buyTipsDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }
        contentView = buyTipsDialog.findViewById(R.id.tv_message);
        ((TextView) contentView).setText(message);

        buyTipsDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyTipsDialog.dismiss();
            }
        });
        buyTipsDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyTipsDialog.dismiss();
                // Resubmits through startPay with needConfirm "0" and the stored fields;
                // discountTag becomes empty again.
                startPay("0",productId,webServiceId,remark);
            }
        });
    }


    /**
     * 请求服务器验证购买状态，以决定是否开通服务
     */
    public void requestPay(final String needConfirm, final int productId, final long webserviceId,final String remark,final String discountTag) {
        // The fields are stored before the request so that the dialogs and the success path later
        // see the values of this call.
        this.productId = productId;
        this.productIdText=String.valueOf(productId);
        this.webServiceId = webserviceId;
        this.remark = remark;
        // A single timestamp is both sent and signed, so the two always agree.
        final long timestamp = System.currentTimeMillis();

        String url = ApiUrls.VipUserViewConfirmUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberName", UserSession.currentUser.getMemberName());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getNodeId());
        params.put("productId", productIdText);
        params.put("webServiceId", String.valueOf(webServiceId));
        params.put("needConfirm", needConfirm);
        params.put("way", AppConfig.SOURCE);
        // The "0" inside the signature below mirrors this fixed value.
        params.put("free", 0);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial",  AppHelper.getDeviceId(this));
        params.put("timestamp",timestamp);
        // MD5 over a fixed prefix, memberName, productIdText, webServiceId, needConfirm, "0",
        // source, timestamp and a fixed suffix, in that order. A change to any signed parameter
        // must be mirrored here in the same position.
        params.put("sign",
                Md5Util.md5("SIGN_PREFIX_PLACEHOLDER" + UserSession.currentUser.getMemberName() + productIdText
                        + String.valueOf(webServiceId) + needConfirm + String.valueOf(0) + AppConfig.SOURCE
                        +timestamp+"SIGN_SUFFIX_PLACEHOLDER"));
        LogUtil.logMessage("aaa", url);
        LogUtil.logMessage("aaa.params", params.getParamString());
        // onStart shows the progress dialog and onFinish dismisses it, whatever the outcome.
        HttpClient.post(url, params, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaaaa","支付信息》》》"+content);
                BstPayResult result = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                // Dispatch: code 0 with state 405 shows the buy-tips dialog when isConfirm is set,
                // else a toast. State 0 means success. A message id already in
                // pendingPayMessageIds gets a wait toast. Otherwise the user goes to the discount
                // dialog or web payment. A non-zero code shows errMsg.
                if (result.getCode() == 0) {
                    if (result.getData().getViewTjResultState() == 405) {

                        if (result.getData().getIsConfirm()) {
                            showBuyTips(result.getData().getViewTjResultMessage());
                        } else {
                            ToastUtil.show(BstPayBaseActivity.this, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }

                    } else if (result.getData().getViewTjResultState() == 0) {
                        //支付成功
                        notifyPayFinished(BstPayBaseActivity.this.productId);
                        // Set before onPurchaseSuccess; the base implementation resets it to
                        // false, but an override that skips super leaves it true.
                        UserSession.payRefresh = true;
                        onPurchaseSuccess(result.getData().getQueueMessage());
                        if (result.getData().getIsConfirm()) {
                            ToastUtil.show(BstPayBaseActivity.this, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);

                        } else if (!result.getData().getIsConfirm() && result.getData().getViewTjResultMessage() != null && !result.getData().getViewTjResultMessage().equals("")) {
                            new AlertDialogBuilder(BstPayBaseActivity.this).builder()
                                    .setTitle("提示").setMessage(result.getData().getViewTjResultMessage()).setPositiveButton("确定", null).show();
                        }
                    } else if (UserSession.pendingPayMessageIds.contains(String.valueOf(result.getData().getMessageId()))) {
                        // pendingPayMessageIds holds strings, so the id is compared as a String.
                        // This method reads getData().getMessageId(), while
                        // requestPayWithProductId reads the queue message's id.
                        ToastUtil.show(BstPayBaseActivity.this, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                    } else {
                        // New users with a non-empty discountTag get DiscountPayDialog instead of
                        // web payment. commitAllowingStateLoss avoids an exception if the state
                        // was already saved.
                        if (UserManager.getInstance().getUser(BstPayBaseActivity.this).getIsNewUser() == 1
                                &&!TextUtils.isEmpty(discountTag)) {
                            DiscountPayDialog discountPayDialog = DiscountPayDialog.newInstance(productIdText, String.valueOf(webserviceId),
                                    result.getData().getViewTjResultMessage());
                            getSupportFragmentManager().beginTransaction().add(discountPayDialog,
                                    "dialog" + String.valueOf(webserviceId)).commitAllowingStateLoss();

                            return;
                        }

                        List<String> urls;
                        Intent i = new Intent(BstPayBaseActivity.this, PayWebViewActivity.class);
                        // With webServiceId 88 and productId 5, scene 1 builds from
                        // "88&ProductId=5" and adds PayScene 2. Other scenes build from "88" and
                        // pass ProductId as an extra. urls.get(0) is the title and urls.get(1) the
                        // address.
                        if(payScene==1) {
                            LogUtil.logMessage("aaaaaa", webServiceId + "ProductId>>" + BstPayBaseActivity.this.productId);
                            urls = AppHelper.buildWebUrls(String.valueOf(webServiceId) + "&ProductId=" + BstPayBaseActivity.this.productId);
                            i.putExtra("PayScene", 2);
                            i.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                            i.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                            i.putExtra("webserviceid", String.valueOf(webServiceId));
                        }else {
                            urls = AppHelper.buildWebUrls(String.valueOf(webServiceId));
                            i.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                            i.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                            i.putExtra("ProductId", BstPayBaseActivity.this.productId);
                            LogUtil.logMessage("aaaaaa", webServiceId + "ProductId>>" + BstPayBaseActivity.this.productId+"<<<默认");
                            i.putExtra("webserviceid", String.valueOf(webServiceId));
                        }
                        startActivity(i);

                    }
                }else {
                    ToastUtil.show(BstPayBaseActivity.this, result.getErrMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * Default success hook. Overrides replace both the event post and the payRefresh reset unless
     * they call super.
     */
    public void onPurchaseSuccess(BstProductInfoItem item) {
        EventBus.getDefault().post(new sendPlaySuccess());
        UserSession.payRefresh = false;
    }


    /**
     * Same as startPay, but posts to the caller's URL; discountTag is again empty.
     */
    public void startPayWithProductId(final String purchaseUrl, final String needConfirm, final int productId, final long webserviceId,final String remark) {
        requestPayWithProductId(purchaseUrl, needConfirm, productId, webserviceId,remark,"");
    }


    /**
     * 请求服务器验证购买状态，以决定是否开通服务
     */
    public void requestPayWithProductId(final String purchaseUrl, final String needConfirm, final int productId, final long webserviceId,final String remark,final String discountTag) {
        // productIdText is not updated here.
        this.productId = productId;
        this.webServiceId = webserviceId;
        this.remark = remark;

        // Unlike requestPay, this request sends no free, timestamp or sign parameters.
        AbRequestParams params = new AbRequestParams();
        params.put("memberName", UserSession.currentUser.getMemberName());
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getNodeId());
        params.put("productId", String.valueOf(this.productId));
        params.put("webServiceId", String.valueOf(webServiceId));
        params.put("needConfirm", needConfirm);
        params.put("way", AppConfig.SOURCE);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial",  AppHelper.getDeviceId(this));

        LogUtil.logMessage("aaa", purchaseUrl);
        LogUtil.logMessage("aaa.params", params.getParamString());
        HttpClient.post(purchaseUrl, params, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaa",content+"<<<error>>>>"+error);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                LogUtil.logMessage("aaaa",content);
                BstPayResult result = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                // Success here is getStatus() == 1 and errors read getMsg, whereas requestPay
                // checks getCode() == 0 and getErrMsg.
                if (result.getStatus() == 1) {
                    if (result.getData().getViewTjResultState() == 405) {

                        if (result.getData().getIsConfirm()) {
                            // Confirming resubmits to this same purchaseUrl, not to
                            // VipUserViewConfirmUrl.
                            showBuyTipsWithConfirm(result.getData().getViewTjResultMessage(), purchaseUrl);
                        } else {
                            ToastUtil.show(BstPayBaseActivity.this, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }

                    } else if (result.getData().getViewTjResultState() == 0) {
                        //支付成功
                        notifyPayFinished(BstPayBaseActivity.this.productId);
                        UserSession.payRefresh = true;
                        onPurchaseSuccess(result.getData().getQueueMessage());
                        if (result.getData().getIsConfirm()) {
                            ToastUtil.show(BstPayBaseActivity.this, result.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);

                        } else if (!result.getData().getIsConfirm() && result.getData().getViewTjResultMessage() != null && !result.getData().getViewTjResultMessage().equals("")) {
                            new AlertDialogBuilder(BstPayBaseActivity.this).builder()
                                    .setTitle("提示").setMessage(result.getData().getViewTjResultMessage()).setPositiveButton("确定", null).show();
                        }
                    } else if (UserSession.pendingPayMessageIds.contains(String.valueOf(result.getData().getQueueMessage().getMessageId()))) {
                        ToastUtil.show(BstPayBaseActivity.this, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                    } else {
                        if (UserManager.getInstance().getUser(BstPayBaseActivity.this).getIsNewUser() == 1
                                &&!TextUtils.isEmpty(discountTag)) {
                            DiscountPayDialog discountPayDialog = DiscountPayDialog.newInstance(productIdText, String.valueOf(webserviceId),
                                    result.getData().getViewTjResultMessage());
                            getSupportFragmentManager().beginTransaction().add(discountPayDialog,
                                    "dialog" + String.valueOf(webserviceId)).commitAllowingStateLoss();

                            return;
                        }

                        // The web payment URL is always built from "0", with product and service
                        // ids passed as extras; payScene has no effect here.
                        List<String> urls = AppHelper.buildWebUrls("0");
                        Intent i = new Intent(BstPayBaseActivity.this, PayWebViewActivity.class);
                        i.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
                        i.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
                        i.putExtra("ProductId", BstPayBaseActivity.this.productId);
                        i.putExtra("webserviceid", String.valueOf(webServiceId));
                        startActivity(i);

                    }
                }else {
                    ToastUtil.show(BstPayBaseActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

}
