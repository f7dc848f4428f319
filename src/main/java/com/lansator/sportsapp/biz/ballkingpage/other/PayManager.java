/*
 * Buys several kinds of paid content by sending a request through one of the server APIs and
 * turning the reply's status code into a success path, a pay-option dialog, a toast, a
 * confirm-and-retry dialog or a recharge web page. payViaHttp and requestReferral store productId,
 * webServiceId and priceId in fields, and requestReferral also stores ticketId. The retry dialogs
 * and buildUrl read these fields back later, so they always reflect the most recent request.
 * Settings such as URL type, group id, api URL, free type and act type are read while a request or
 * its reply is handled, so they must be set before the pay call. The success branches in this
 * class end in onPaySuccess, which posts an EventBus event, clears UserSession.paySuccess and
 * notifies the registered PaySuccessListener.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.api.product.g.PurchaseApi;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.api.raiders.RaidersServiceApi;
import com.lansator.bst.biz.activity.payShare.ShareAfterPayDialog;
import com.lansator.bst.biz.product.analysis.pay.PaymentOptionDialog;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.biz.product.analysis.pay.PayResultListener;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.share.ShareAfterPayInfo;
import com.lansator.bst.model.strategy.combo.StrategyComboPayResult;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ToastHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.ProgressHud;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能: 支付管理类
 */

public class PayManager implements PayResultListener {

    /** 内容为group */
    public static final int TYPE_GROUP = 1;
    /** 内容为product */
    public static final int TYPE_PRODUCT = 2;
    /** 内容为default */
    public static final int TYPE_NONE = 0;

    /**
     * Used for toasts, dialogs, starting activities and sending the pay broadcast. Several dialog
     * builders cast it to FragmentActivity, so any path that reaches those dialogs needs an
     * activity context.
     */
    private Context context;
    /**
     * 结果回调
     */
    private PaySuccessListener resultListener;

    /**
     * 内容类别
     */
    private int urlType = TYPE_PRODUCT_DEFAULT;

    /**
     * Url参数
     */
    String extraParams;

    /**
     * 分组ID
     */
    String groupId;
    /**
     * Each PayManager builds its own API clients in the constructor and keeps them for every
     * request it makes.
     */
    private ProductServerApi productApi;
    private RaidersServiceApi raidersApi;
    private PayServerApi payApi;

    /**
     * 购买提示对话框
     */
    Dialog buyTipsDialog, confirmDialog;

    /*** 完成的回调 */
    public interface PayCallback {
        public void onCompleted();
    }

    /*** 支付结果的回调 */
    public interface PaySuccessListener {
        void onPaySuccess(BstProductInfoItem productInfo);
    }
    /**
     * Written by payViaHttp and requestReferral. It is read again by the confirm and retry dialogs
     * and is used as the webServiceId query value when a recharge URL is built.
     */
    protected String webServiceId;
    /**
     * Set through setProductId, payViaHttp or requestReferral. When it is non-null, the success
     * branches pass it through Integer.parseInt before onPayComplete, so it must hold a decimal
     * integer string; otherwise NumberFormatException is thrown there.
     */
    private String productId;
    private String priceId;
    /**
     * A new instance is created in payViaHttp's onStart and dismissed in onFinish, so it covers
     * exactly one HTTP request.
     */
    private ProgressHud progressDialog;
    /**
     * Invoked only in requestReferral's fallback branch, just before the insufficient-coin dialog
     * is shown.
     */
    PayCallback callback;
    /**
     * Base address for buildUrl. If it is empty, buildUrl replaces it with defaultApiUrl on first
     * use, and the replacement stays.
     */
    private String apiUrl;
    /**
     * Stored from requestReferral's id argument so that the retry dialog can resend the same
     * ticket.
     */
    private String ticketId;
    /*** 分组的类型 */
    public static final int TYPE_GROUP_DEFAULT = 1;
    /*** 默认的内容类型 */
    public static final int TYPE_PRODUCT_DEFAULT = 2;
    /**
     * Static, so it is shared by every PayManager; buildUrl falls back to it when the instance's
     * apiUrl is empty.
     */
    public static String defaultApiUrl="";
    private Dialog payDialog;

    /**
     * Added to the referral request only when it is non-empty. It is also handed to the payment
     * option dialog for state 6.
     */
    private String actType;

    /**
     * Static title used for every web page this class opens.
     */
    public static String webTitle = "";
    /**
     * One loading dialog per manager: each request shows it first and dismisses it as the first
     * step of its reply callback.
     */
    private LoadingDialog loadingDialog;

    /**
     * Sent as the free parameter of requestReferral and also mixed into that request's signature,
     * so the value changes the sign.
     */
    int free = 0;

    /**
     * Selects which extra query parameter buildUrl appends. 1 appends groupid and 2 appends
     * ProductId; any other value leaves extraParams as it was from an earlier call.
     */
    public PayManager setUrlType(int urlType) {
        this.urlType = urlType;
        return this;
    }

    public PayManager setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public PayManager setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return this;
    }

    /**
     * Creates the three API clients and the shared loading dialog up front, so every pay method
     * can use them without null checks.
     */
    public PayManager(Context context) {
        this.context = context;
        productApi = new ProductServerApi(context);
        raidersApi = new RaidersServiceApi(context);
        payApi = new PayServerApi(context);
        loadingDialog = new LoadingDialog();
    }

    public PayManager setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * Buys a live room through buyLive with the channel and room id. Code 0 runs onResult(true),
     * which means success handling plus the optional share prompt. Code 30002 opens the single-pay
     * dialog with position key 14, passing tjIds in the money position. Any other code shows a
     * toast.
     */
    private void payByRoom(final FragmentActivity activity, final String id, final String tjIds ) {
        FilterNullMap<String, String> params = new FilterNullMap<>();
        params.put("way", AppConfig.way);
        params.put("roomId", id);

        // The loading dialog is dismissed at the top of the callback, so it closes whether the
        // request fails or succeeds.
        loadingDialog.show(activity.getSupportFragmentManager(), null);

        payApi.buyLive(params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                loadingDialog.dismiss();
                if (response.hasError()) {
                    ToastUtil.getInstance(context).showToast(response.getMessage());
                } else {
                    ABaseModel bstProductInfo = response.getData();

                    int status = bstProductInfo.getCode();

                    // Any server error message is toasted before the switch, so it can appear
                    // together with the success handling or with the pay dialog.
                    if (!TextUtils.isEmpty(bstProductInfo.getErrMsg())) {
                        ToastUtil.getInstance(context).showToast(bstProductInfo.getErrMsg());
                    }

                    switch (status) {
                        case 0:
                            PayManager.this.onResult(true);
                            break;
                        case 30002:
                            showPayDialog(activity, id, tjIds, "14");
                            break;
                        default:
                            ToastUtil.getInstance(context).showToast("");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reached from the confirm button of showViewPayTips. It posts the question id to buyQuestion,
     * handles code 0 as success and opens the pay dialog with position key 17 for code -6. Unlike
     * payByRoom, it sends no channel parameter.
     */
    private void payByQuestion(final FragmentActivity activity, final String id, final String tipIds ) {
        FilterNullMap<String, String> params = new FilterNullMap<>();
        params.put("questionId", id);

        loadingDialog.show(activity.getSupportFragmentManager(), null);

        payApi.buyQuestion(params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                loadingDialog.dismiss();
                if (response.hasError()) {
                    ToastUtil.getInstance(context).showToast(response.getMessage());
                } else {
                    ABaseModel bstProductInfo = response.getData();

                    int status = bstProductInfo.getCode();

                    if (!TextUtils.isEmpty(bstProductInfo.getErrMsg())) {
                        ToastUtil.getInstance(context).showToast(bstProductInfo.getErrMsg());
                    }

                    switch (status) {
                        case 0:
                            PayManager.this.onResult(true);
                            break;
                        case -6:
                            showPayDialog(activity, id, tipIds, "17");
                            break;
                        default:
                            ToastUtil.getInstance(context).showToast("");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Defaults to true. onResult and the delayed success step of the single-pay dialog read it to
     * decide whether to load and show the share prompt.
     */
    private boolean showShareAfterPay = true;

    public void setShareAfterPay(boolean showShareAfterPay) {
        this.showShareAfterPay = showShareAfterPay;
    }

    public void setActType(String type){
        this.actType = type;
    }

    /**
     * Unlike the room and question purchases, this shows no loading dialog. Code 0 adds a success
     * toast on top of onResult(true), and code -6 opens the pay dialog with position key 18.
     */
    public void payByMatch(final FragmentActivity activity, final String matchId, final String tjIds ) {
        FilterNullMap<String, String> params = new FilterNullMap<>();
        params.put("matchId", matchId);
        payApi.buyVipRunMatch(params, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(context).showToast(response.getMessage());
                } else {
                    ABaseModel bstProductInfo = response.getData();

                    int status = bstProductInfo.getCode();

                    if (!TextUtils.isEmpty(bstProductInfo.getErrMsg())) {
                        ToastUtil.getInstance(context).showToast(bstProductInfo.getErrMsg());
                    }

                    switch (status) {
                        case 0:
                            PayManager.this.onResult(true);
                            ToastUtil.getInstance(context).showToast("", Toast.LENGTH_SHORT, true);
                            break;
                        case -6:
                            showPayDialog(activity, matchId, tjIds, "18");
                            break;
                        default:
                            ToastUtil.getInstance(context).showToast("");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Reached from showBuyConfirm. It sends the product id and num to buyProductKind4. Code 0
     * shows a success toast and runs onResult(true). Code -6 opens the pay dialog with position
     * key 13 for the productId argument, not the field. Other codes toast the server message. A
     * transport error shows a toast without the response message.
     */
    public void buyRaiders(final FragmentActivity activity, String productId, String num, final  String tjIds){
        loadingDialog.show(activity.getSupportFragmentManager(),null);

        raidersApi.buyProductKind4(productId, num, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                loadingDialog.dismiss();
                if (response.hasError()) {
                    ToastUtil.getInstance(context).showToast("");
                } else {
                    ABaseModel result = response.getData();
                    if (result.getCode() == 0) {
                        ToastUtil.getInstance(context).showToast("恭喜，购买成功", Toast.LENGTH_SHORT, true);
                        PayManager.this.onResult(true);
                    } else if (result.getCode() == -6) {
                        showPayDialog(activity, productId, tjIds, "13");
                    } else {
                        ToastUtil.getInstance(context).showToast(result.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 设置免费的类型
     */
    public PayManager setFree(int type){
        // Stored only; requestReferral reads it when it builds its parameters and signature.
        free = type;
        return this;
    }

    /**
     * Convenience form that passes an empty parameter map.
     */
    public void showPayDialog(FragmentActivity activity,final String productId,final String money,String posKey){
        showPayDialogWithParams(activity,productId,money,posKey,new HashMap());
    }

    public void showPayDialogWithParams(FragmentActivity activity,final String productId,final String money,String posKey, Map<String,String> params){
        // A finishing or absent activity cannot host the dialog fragment, so the request is
        // dropped.
        if (activity==null||activity.isFinishing())return;

        // Copies the caller's map, so the dialog keeps its own HashMap and later changes by the
        // caller do not reach it.
        HashMap<String,String> tempParams = new HashMap(params);

        final SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance(posKey, productId, money, tempParams);
        dialog.setPayCallback(new SelectSinglePayDialog.PayCallback() {
            @Override
            public void onPayFinished(boolean success) {
                // On success, the broadcast is sent at once when productId is set. onPaySuccess
                // and the optional share prompt run 1500 ms later through a Handler bound to the
                // looper of the thread running this callback.
                if (success){
                    if (PayManager.this.productId !=null) {
                        onPayComplete(Integer.parseInt(PayManager.this.productId));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PayManager.this.onPaySuccess(new BstProductInfoItem(true));
                            if(showShareAfterPay) {
                                PayManager.this.showShareAfterPay();
                            }
                        }
                    }, 1500);
                }else if (resultListener != null) {
                    resultListener.onPaySuccess(null);
                }
            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; without it, commit would throw in that case.
        activity.getSupportFragmentManager().beginTransaction().add(dialog,dialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Sends an empty parameter map to confirmBuyVip. The reply is handled by
     * PurchaseResultCallback, which receives this manager, the activity, the id and the money.
     */
    public void requestPayInfo(FragmentActivity activity, final String id, final String money){
        FilterNullMap<String, String> params = new FilterNullMap<>();

        payApi.confirmBuyVip(params,new PurchaseResultCallback(this,activity,id,money));
    }



    public void setResultListener(PaySuccessListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Runs the referral purchase with no FragmentManager, so no loading dialog is shown and a
     * state 6 reply opens no payment option dialog.
     */
    public void pay(String needConfirm, String productId, String webServiceId, String priceId) {
        payWithManager(needConfirm, productId, webServiceId, priceId, "", null);
    }

    /**
     * Forwards to requestReferral. A non-null manager hosts the loading dialog and, for state 6,
     * the payment option dialog.
     */
    public void payWithManager(String needConfirm, String productId, String webServiceId, String priceId,String ticketId, FragmentManager manager) {
        requestReferral(needConfirm, productId, webServiceId, priceId, ticketId, "", manager);
    }

    /**
     * 提交支付
     *
     * @param needConfirm  是否需要确认
     * @param productId    产品的ID
     * @param webServiceId 服务类型
     * @param priceId      价格ID
     */
    public void payViaHttp(String url, String needConfirm, String productId, String webServiceId, String priceId,String extra) {
        // Stores the ids first: the confirm button of showBuyTips resends with these fields, and
        // the recharge URL is built from webServiceId.
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.priceId = priceId;
        AbRequestParams mapParams = new AbRequestParams();
        // 用户ID
        mapParams.put("memberName", UserSession.currentUser.getMemberName());
        // 加密
        mapParams.put("", UserSession.currentUser.getCryptoCer());
        // 节点 ID
        mapParams.put("nodeId", AppConfig.getNodeId());
        // 产品 ID
        mapParams.put("productId", this.productId);

        // webServiceId
        mapParams.put("webServiceId", this.webServiceId);
        //是否需要确认
        mapParams.put("needConfirm", needConfirm);
        //渠道
        mapParams.put("way", AppConfig.way);

        // The app version and the device serial are sent with every request made by this method.
        mapParams.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        mapParams.put("Serial", AppHelper.getDeviceId(context));

        LogUtil.logMessage("aaa", url);
        AbHttpUtil<String> util = new AbHttpUtil<>(context);
        // onStart opens the progress HUD and onFinish closes it. onSuccess parses the reply into
        // BstPayResult and branches on it.
        util.post(url, mapParams, new AbStringHttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                // A failure is only logged; the user sees nothing beyond the progress HUD closing.
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaaa", content + "<<<error>>>>" + error);
            }

            @Override
            public void onFinish() {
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
                LogUtil.logMessage("aaaa", content);
                BstPayResult bstPayResult = JsonHelper.parseObjectQuietly(content, BstPayResult.class);
                // Status 1 hands the decision to viewTjResultState. 405 with isConfirm shows the
                // buy tips, whose confirm resends with needConfirm 0, and 405 without isConfirm
                // shows a toast. 3 shows the buy tips. 0 is success. Any other state takes the
                // insufficient-balance path. A status other than 1 toasts the message.
                if (bstPayResult.getStatus() == 1) {
                    if (bstPayResult.getData().getViewTjResultState() == 405) {
                        if (bstPayResult.getData().getIsConfirm()) {
                            showBuyTips(url, bstPayResult.getData().getViewTjResultMessage());
                        } else {
                            ToastHelper.show(context, bstPayResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        }
                    } else if (bstPayResult.getData().getViewTjResultState() == 3) {
                        showBuyTips(url, bstPayResult.getData().getViewTjResultMessage());
                    } else if (bstPayResult.getData().getViewTjResultState() == 0) {
                        //成功
                        if (PayManager.this.productId !=null)
                            onPayComplete(Integer.parseInt(PayManager.this.productId));
                        // The flag is raised here, and onPaySuccess on the next line lowers it
                        // again after posting the event.
                        UserSession.paySuccess = true;
                        // The queued message object is what the PaySuccessListener receives as the
                        // product info.
                        onPaySuccess(bstPayResult.getData().getQueueMessage());
                        if (bstPayResult.getData().getIsConfirm()) {
                            ToastHelper.show(context, bstPayResult.getData().getViewTjResultMessage(), Toast.LENGTH_SHORT);
                        } else {
                            // A non-confirm reply with a non-empty message shows that message in
                            // an alert dialog instead of a toast.
                            if (!bstPayResult.getData().getIsConfirm() && bstPayResult.getData().getViewTjResultMessage() != null && !bstPayResult.getData().getViewTjResultMessage().equals("")) {
                                new AlertDialogBuilder(context).builder().setTitle("").setMsg(bstPayResult.getData().getViewTjResultMessage()).setPositiveButton("", null).show();
                            }
                        }
                    } else {
                        //余额不足
                        if (UserSession.pendingMessageIds.contains(String.valueOf(bstPayResult.getData().getQueueMessage().getMessageId()))) {
                            ToastHelper.show(context, "等到银联到账,请稍候点击!", Toast.LENGTH_SHORT);
                            return;
                        }
                        // The recharge page URL carries the stored webServiceId plus the group or
                        // product parameter chosen by urlType.
                        Intent intent = CommonWebActivity.createIntentWithTitle(context, buildUrl(PayManager.this.webServiceId), PayManager.webTitle);
                        showInsufficientCoinDialog(intent);
                    }
                } else {
                    ToastHelper.show(context, bstPayResult.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * 购买内容
     */
    public void payProduct(final FragmentActivity activity, String id, final String tips, final String priceId) {
        // Forwards with an empty ticket id.
        payProductWithParams(activity,id,tips,priceId,"");
    }

    /**
     * The arguments reach payProductWithMap by position: id becomes productId, tips becomes num,
     * priceId becomes tips and ticketId becomes priceId, together with an empty map.
     */
    public void payProductWithParams(final FragmentActivity activity, String id, final String tips, final String priceId,String ticketId) {
        FilterNullMap<String, String> map = new FilterNullMap<>();

        payProductWithMap(activity,id,tips,priceId,ticketId,map);
    }

    /**
     * Buys through PurchaseApi.buyGroup using num and priceId plus any extra parameters. Status 1
     * is success. -4 opens the recharge page directly without a dialog. -6 opens the pay dialog
     * with position key 2 for num. -1, 0, -2, -3 and -5 toast the server message, and any other
     * status is ignored.
     */
    public void payProductWithMap(final FragmentActivity activity, String productId, final String num, final String tips, final String priceId, Map<String,String> map){

        // Stored so that a later buildUrl in group mode appends groupid with this value.
        this.groupId = num;

        FilterNullMap<String, String> params = new FilterNullMap<>();
        // A null map adds nothing, so the request then carries only what buyGroup adds itself.
        if (map!=null)
        params.putAll(map);

        PurchaseApi.buyGroup(activity, num, priceId, params, new ResponseCallback<BstPayResult>() {
            @Override
            public void onResult(ApiResponse<BstPayResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(activity).showToast(response.getMessage());
                } else {
                    BstPayResult result = response.getData();
                    switch (result.getStatus()) {
                        case 1:
                            if (PayManager.this.productId !=null)
                                onPayComplete(Integer.parseInt(PayManager.this.productId));
                            UserSession.paySuccess = true;
                            ToastUtil.getInstance(context).showToast("恭喜，购买成功", Toast.LENGTH_SHORT, true);
                            onPaySuccess(new BstProductInfoItem());
                            break;
                        case -1:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case 0:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -2:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -3:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -4:
                            //余额不足
                            if (resultListener != null) {
                                resultListener.onPaySuccess(null);
                            }
                            ToastUtil.getInstance(context).showToast("余额不足请充值");
                            // The change to group mode stays on this instance, so later buildUrl
                            // calls also append groupid rather than ProductId.
                            urlType = TYPE_GROUP_DEFAULT;
                            // String.valueOf turns a null webServiceId into the text null, which
                            // then becomes the query value.
                            String url = String.valueOf(webServiceId);
                            Intent intent = CommonWebActivity.createIntentWithTitle(context, buildUrl(url), PayManager.webTitle);
                            context.startActivity(intent);
                            break;
                        case -6:
                            showPayDialog(activity, num, tips, "2");
                            break;
                        case -5:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Writes ids, priceId, timestamp and sign into the caller's map, so the map must be non-null
     * and mutable. The price id comes from the tips argument. Status handling matches
     * payProductWithMap except for -6, which takes the product ids and position key from the reply
     * data.
     */
    public void payStrategyCombo(final FragmentActivity activity, String productId, final String num, final String tips, Map<String,String> params){
        String kindeId = productId;
        params.put("ids", kindeId);
        params.put("priceId", tips);
        // One millisecond timestamp feeds both the timestamp parameter and the sign, so both must
        // come from this single value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The sign is the MD5 of the fixed prefix, ids, price id, member id and timestamp
        // concatenated in that order; reordering or changing any of them changes the sign.
        String sign = Md5Util.md5("lansator" + kindeId + tips + UserSession.getMemberId() + timestamp + "");
        params.put("timestamp", timestamp);
        params.put("sign", sign);

        payApi.buyComboGroup(params, new ResponseCallback<StrategyComboPayResult>() {
            @Override
            public void onResult(ApiResponse<StrategyComboPayResult> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(activity).showToast(response.getMessage());
                } else {
                    StrategyComboPayResult result = response.getData();

                    switch (result.getStatus()) {
                        case 1:
                            if (PayManager.this.productId !=null)
                                onPayComplete(Integer.parseInt(PayManager.this.productId));
                            UserSession.paySuccess = true;
                            ToastUtil.getInstance(context).showToast("恭喜，购买成功", Toast.LENGTH_SHORT, true);
                            onPaySuccess(new BstProductInfoItem());
                            break;
                        case -1:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case 0:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -2:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -3:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        case -4:
                            //余额不足
                            if (resultListener != null) {
                                resultListener.onPaySuccess(null);
                            }
                            ToastUtil.getInstance(context).showToast("余额不足请充值");
                            urlType = TYPE_GROUP_DEFAULT;
                            String url = String.valueOf(webServiceId);
                            Intent intent = CommonWebActivity.createIntentWithTitle(context, buildUrl(url), PayManager.webTitle);
                            context.startActivity(intent);
                            break;
                        case -6:
                            // The pay dialog is opened only when the reply carries data, using its
                            // tjIds as the product ids, num as the money and its payType as the
                            // position key.
                            StrategyComboPayResult.DataEntity dataEntity = result.getData();
                            if (dataEntity != null) {
                                showPayDialog(activity, dataEntity.getTjIds(), num, dataEntity.getPayType());
                            }
                            break;
                        case -5:
                            ToastUtil.getInstance(context).showToast(result.getMsg());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Posts sendPlaySuccess on the default EventBus, resets UserSession.paySuccess and then passes
     * the product info, which may be null on some paths, to the listener when one is set.
     */
    public void onPaySuccess(BstProductInfoItem productInfo) {
        EventBus.getDefault().post(new sendPlaySuccess());
        UserSession.paySuccess = false;
        if (resultListener != null) {
            resultListener.onPaySuccess(productInfo);
        }
    }

    /**
     * Loads the share info asynchronously. The dialog is shown only when the load succeeds and the
     * context is a FragmentActivity; otherwise nothing happens.
     */
    public void showShareAfterPay() {

        payApi.loadShareAfterPay(new ResponseCallback<ShareAfterPayInfo>() {
            @Override
            public void onResult(ApiResponse<ShareAfterPayInfo> response) {
                if (!response.hasError() && context instanceof FragmentActivity) {
                    ShareAfterPayDialog.show(context, ((FragmentActivity) context).getSupportFragmentManager(), response.getData());
                }
            }
        });
    }

    /**
     * The productId argument is not read; the only effect is the pay broadcast. Callers still
     * parse productId to int before calling.
     */
    public void onPayComplete(int productId) {
        sendPayBroadcast();
    }

    public void setPayCallback(PayCallback payCallback) {
        this.callback = payCallback;
    }

    /**
     * The left button only closes the dialog and the right button closes it and starts the
     * recharge intent. The early return covers a finishing activity; the later cast still needs
     * the context to be a FragmentActivity.
     */
    public void showInsufficientCoinDialog(final Intent intent) {
        if(context instanceof FragmentActivity && ((Activity) context).isFinishing()) {
            return;
        }

        int color = ContextCompat.getColor(context, R.color.main_color);
        SpannableStringBuilder style = new SpannableStringBuilder("");
        // The color span runs from 0 to the builder's full length, so the whole title takes the
        // main color.
        style.setSpan(new ForegroundColorSpan(color), 0, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        new CommonTipsDialog.Builder((FragmentActivity) context).setTitle(style).setContent("您当前V币不足，请充值后接收")
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                }).setRightButton("",new CommonTipsDialog.TipsDialogListener(){
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
                context.startActivity(intent);
            }
        }).show();
    }

    /**
     * Shows the message with SpanUtil.highlight in red1. The right button, which closes the dialog
     * and opens the link with IntentUtils.openUrl, is added only when the link is non-empty; with
     * no link, only the left dismiss button is shown.
     */
    private void showAlertWithLink(String message, final String link, final FragmentManager manager){

        if(context instanceof FragmentActivity && ((Activity) context).isFinishing()) {
            return;
        }

        int color = ContextCompat.getColor(context, R.color.red1);
        Spanned spanned = SpanUtil.highlight(message, new int[]{color});

        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder((FragmentActivity) context).setContent(spanned)
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });

        if(!TextUtils.isEmpty(link)) {
                builder.setRightButton("",new CommonTipsDialog.TipsDialogListener(){
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        IntentUtils.openUrl(context, link);
                    }
                });
        }
        builder.show();
    }

    /**
     * Shows the message highlighted in red1. When setNeedConfirm is true, a right button is added
     * that re-runs the last referral purchase with needConfirm 0; otherwise the dialog only
     * informs.
     */
    public void showRetryDialog(String message, boolean setNeedConfirm,final FragmentManager manager) {
        if(context instanceof FragmentActivity && ((Activity) context).isFinishing()) {
            return;
        }

        int color = ContextCompat.getColor(context, R.color.red1);
        Spanned spanned = SpanUtil.highlight(message, new int[]{color});

        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder((FragmentActivity) context).setContent(spanned)
                .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                    }
                });

        if(setNeedConfirm) {
                builder.setRightButton("",new CommonTipsDialog.TipsDialogListener(){
                    @Override
                    public void onButtonClick(int which, CommonTipsDialog dialog) {
                        dialog.dismissAllowingStateLoss();
                        // Reuses the fields stored by the previous requestReferral: productId,
                        // webServiceId, priceId and ticketId. A retry therefore repeats that same
                        // purchase, this time without asking for confirmation.
                        requestReferral("0",productId, webServiceId, priceId, "",ticketId, manager);
                    }
                });
        }
        builder.show();
    }

    /**
     * Keeps one Dialog per manager. The message text and both click listeners are set again on
     * every call, so they match the latest url and message. The confirm button resends payViaHttp
     * with needConfirm 0.
     */
    public void showBuyTips(final String url, String viewTjResultMessage) {
        if(context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        // The window is set up only when the dialog is first built; later calls just show the
        // existing dialog.
        if (buyTipsDialog == null) {
            buyTipsDialog = new Dialog(context, R.style.AlertDialogStyle);
            buyTipsDialog.setContentView(R.layout.dialog_buytips);
            Window window = buyTipsDialog.getWindow();
            // Zero decor padding with match-parent width makes the layout span the full screen
            // width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            buyTipsDialog.show();
        } else {
            buyTipsDialog.show();
        }

        TextView tvMessage = (TextView) buyTipsDialog.findViewById(R.id.tv_message);
        tvMessage.setText(viewTjResultMessage);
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
                // Without a stored productId there is nothing to resend, so the confirm only
                // closes the dialog.
                if (PayManager.this.productId == null) return;
                        payViaHttp(url, "0", PayManager.this.productId, PayManager.this.webServiceId, PayManager.this.priceId,"");
            }
        });
    }

    /**构建Web网页的URL*/
    public String buildUrl(String ticketId) {
        // Builds apiUrl?webServiceId=<argument> plus the parameter chosen by urlType. For example,
        // with apiUrl A, argument 12, urlType 2 and productId 34, the result is
        // A?webServiceId=12&ProductId=34. With any other urlType, extraParams keeps its earlier
        // value, and a null value appends the text null.
        if (TextUtils.isEmpty(apiUrl)) {
            apiUrl = defaultApiUrl;
        }
        String url = apiUrl + "?webServiceId=" + ticketId;
        // TYPE_GROUP and TYPE_GROUP_DEFAULT are both 1, and TYPE_PRODUCT and TYPE_PRODUCT_DEFAULT
        // are both 2, so either constant of a pair selects the same branch.
        if (urlType == TYPE_GROUP) {
            extraParams = "&groupid=" + groupId;
        } else if (urlType == TYPE_PRODUCT) {
            extraParams = "&ProductId=" + productId;
        }
        url += extraParams;

        LogUtil.logMessage(url, "URL>>>>" + url);
        return url;
    }

    public static final String DEFAULT_WEB_SERVICE_QUERY = "?webServiceId=0";

    /**
     * Shows the price for viewing, made from the global_price_unit string formatted with tips,
     * highlighted in the main color. The confirm button closes the dialog and buys the question
     * through payByQuestion with the same id and tips.
     */
    public void showViewPayTips(final FragmentActivity activity, final String id, final String tips) {

        int color = ContextCompat.getColor(activity, R.color.main_color);
        String msg = "查看需要付费[%s]";
        msg = String.format(msg, activity.getString(R.string.global_price_unit, tips));

        Spanned message = SpanUtil.highlight(msg, new int[]{color});

        new CommonTipsDialog.Builder(activity).setTitle("").setContent(message).setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }).setRightButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
                payByQuestion(activity,id,tips);
            }
        }).show();
    }

    /**
     * Called by payByRoom, payByQuestion, payByMatch and buyRaiders on code 0, and by
     * PaymentOptionDialog, which has this manager as its listener. The share prompt depends only
     * on showShareAfterPay, not on isSuccess.
     */
    @Override
    public void onResult(boolean isSuccess) {
        if (isSuccess) {
            onPaySuccess(new BstProductInfoItem(true));
        }
        if(showShareAfterPay) {
            showShareAfterPay();
        }
    }

    /**
     * Like showViewPayTips, but for watching a live room. The confirm button closes the dialog and
     * buys through payByRoom.
     */
    public void showWatchPayTips(final FragmentActivity activity, final String id, final String tips) {

        int color = ContextCompat.getColor(activity, R.color.main_color);
        String msg = "观看需要付费[%s]";
        msg = String.format(msg, activity.getString(R.string.global_price_unit, tips));

        Spanned message = SpanUtil.highlight(msg, new int[]{color});

        new CommonTipsDialog.Builder(activity).setTitle("").setContent(message).setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        }).setRightButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
                payByRoom(activity,id,tips);
            }
        }).show();
    }

    /**
     * Sends an intent with this action string to whichever receivers are registered for it;
     * onPayComplete is its only caller.
     */
    private void sendPayBroadcast() {
        Intent intent = new Intent("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        context.sendBroadcast(intent);
    }


    /**
     * Opens the web page built by buildUrl, so the current urlType, groupId or productId, and
     * apiUrl shape the address.
     */
    public void openWebPage(String extraParam) {
        context.startActivity(CommonWebActivity.createIntentWithTitle(context, buildUrl(extraParam), webTitle));
    }

    /**
     * Uses the given content as the message when it is non-empty; otherwise it formats the price
     * from tips. The confirm button runs buyRaiders. The builder is created from the context cast
     * to FragmentActivity, not from the activity argument.
     */
    public void showBuyConfirm(final FragmentActivity activity, final String productId, final String num, final String tips, String content) {
        String msg = TextUtils.isEmpty(content) ? String.format("", activity.getString(R.string.global_price_unit, tips)) : content;

        CommonTipsDialog.Builder builder = new CommonTipsDialog.Builder((FragmentActivity) context).setTitle("").setContent(msg).setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
            }
        });
        builder.setRightButton("", new CommonTipsDialog.TipsDialogListener() {
            @Override
            public void onButtonClick(int which, CommonTipsDialog dialog) {
                dialog.dismissAllowingStateLoss();
                buyRaiders(activity,productId, num, tips);
            }
        });
        builder.show();
    }

    /**
     * 提交购买请求
     * @param needConfirm  是否需要确认
     * @param productId 产品ID
     * @param webServiceId 服务类型
     * @param priceId 价格ID
     * @param id ticketId
     */
    public void requestReferral(String needConfirm, String productId, String webServiceId, String priceId,String extra,String id, final FragmentManager manager) {
        // Stores the ids so the retry dialog and buildUrl can reuse them; id becomes ticketId. The
        // reply state picks the branch: 0 success, 405 confirm or toast, 3 link alert, 6 payment
        // options, and anything else the insufficient-coin dialog.
        this.productId = productId;
        this.webServiceId = webServiceId;
        this.priceId = priceId;
        this.ticketId = id;

        // One timestamp value feeds both the timestamp parameter and the sign.
        long timestamp = System.currentTimeMillis();

        // Values are Objects, so free goes in as an Integer and timestamp as a Long, not as
        // strings.
        Map<String, Object> params = new ArrayMap<>();

        params.put("", UserSession.currentUser.getCryptoCer());
        params.put("nodeId", AppConfig.getNodeId());
        params.put("productId", this.productId);
        params.put("webServiceId", this.webServiceId);
        params.put("needConfirm", needConfirm);
        params.put("way", AppConfig.way);
        params.put("free", free);
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(context)));
        params.put("timestamp", timestamp);
        // ticketId and actType are sent only when non-empty, and neither of them is part of the
        // sign.
        if(!TextUtils.isEmpty(ticketId))params.put("ticketId", ticketId);
        if(!TextUtils.isEmpty(actType))params.put("actType", actType);
        // The MD5 covers the fixed prefix, member name, productId, webServiceId, needConfirm,
        // free, way and timestamp in that order; changing any sent value or the order changes the
        // sign.
        params.put("sign", Md5Util.md5("lansator" + UserSession.currentUser.getMemberName() + productId + this.webServiceId + needConfirm + String.valueOf(free) + AppConfig.way+timestamp+""));

        // Without a manager, no loading dialog is shown, but dismiss is still called when the
        // reply arrives.
        if(manager != null) {
            loadingDialog.show(manager,"loading");
        }
        productApi.loadReferralResult(params, new ResponseCallback<ReferralResult>() {
            @Override
            public void onResult(ApiResponse<ReferralResult> response) {
                loadingDialog.dismiss();

                if (response.hasError()) {
                    ToastUtil.getInstance(context).showToast(response.getMessage());
                } else {
                    ReferralResult result = response.getData();
                    switch (result.getViewTjResultState()) {
                        case 0:
                            if (PayManager.this.productId !=null)
                                onPayComplete(Integer.parseInt(PayManager.this.productId));
                            UserSession.paySuccess = true;
                            if(!TextUtils.isEmpty(result.getAlertMessage())) {
                                ToastUtil.getInstance(context).showToast(result.getAlertMessage(), Toast.LENGTH_SHORT, true);
                            }
                            // The queued message from the reply is what the PaySuccessListener
                            // receives.
                            onPaySuccess(result.getQueueMessage());
                            // A non-empty result message is toasted when isConfirm is set and
                            // otherwise shown in an alert dialog.
                            if (!TextUtils.isEmpty(result.getViewTjResultMessage())) {
                                if (result.getIsConfirm()) {
                                    ToastUtil.getInstance(context).showToast(result.getViewTjResultMessage());
                                } else {
                                    new AlertDialogBuilder(context).builder().setTitle("").setMsg(result.getViewTjResultMessage()).setPositiveButton("", null).show();
                                }
                            }
                            break;
                        case 405:
                            // With isConfirm, for example, the retry dialog offers a button that
                            // calls requestReferral again with needConfirm 0 and the stored ids;
                            // without it, only a toast appears.
                            if (result.getIsConfirm()) {
                                showRetryDialog(result.getViewTjResultMessage(), true,manager);
                            } else {
                                ToastUtil.getInstance(context).showToast(result.getViewTjResultMessage());
                            }
                            break;
                        case 3:
                            // The alert's right button opens the vipUrl from the reply and appears
                            // only when that URL is non-empty.
                            showAlertWithLink(result.getViewTjResultMessage(),result.getVipUrl(),manager);
                            break;
                        case 6:
                            // Without a manager, state 6 does nothing. With one, the payment
                            // option dialog reports back through onResult, because this manager is
                            // its listener.
                            if(manager != null) {
                                PaymentOptionDialog dialog = PaymentOptionDialog.newInstance(PayManager.this.productId,webServiceId,result.getViewTjResultMessage(),actType);
                                dialog.setListener(PayManager.this);
                                // The tag includes webServiceId, so dialogs for different services
                                // get different fragment tags.
                                manager.beginTransaction().add(dialog,"dialog" + webServiceId).commitAllowingStateLoss();
                            }
                            break;
                        default://余额不足
                            // The recharge intent is built before callback.onCompleted runs, and
                            // the insufficient-coin dialog is shown after it.
                            Intent intent = CommonWebActivity.createIntentWithTitle(context, buildUrl(String.valueOf(PayManager.this.webServiceId)), PayManager.webTitle);
                            PayCallback callback = PayManager.this.callback;
                            if (callback != null) {
                                callback.onCompleted();
                            }
                            if(intent != null) {
                                showInsufficientCoinDialog(intent);
                            }
                            break;
                    }

                }


            }
        });
    }

}
