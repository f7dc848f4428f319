/*
 * Shows a dialog that fetches the available payment methods from the server, renders one tappable
 * row per method, and on a tap creates an order and passes the returned payload to either the
 * Alipay SDK or the WeChat SDK. The arguments from newInstance are read once in onCreate. The HTTP
 * client, loading dialog and status view created there are reused by every request. Alipay results
 * come back through an Rx subscription, and the WeChat route completes through a broadcast
 * receiver that onCreate registers and onDestroyView unregisters. Both routes end in
 * postPayResult, which publishes EventBus events, dismisses the dialog on success and notifies the
 * optional PayCallback.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.alipay.sdk.app.PayTask;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.pay.alipay.PayResult;
import com.lansator.sportsapp.biz.fragment.BaseDialogFragment;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.recommend.PaySuccessEvent;
import com.lansator.sportsapp.model.recommend.SelectPayInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.bst.util.RxSchedulers;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"ConstantConditions", "FieldCanBeLocal"})
public class SelectPayDialog extends BaseDialogFragment implements LoadStatusView.OnRetryListener, View.OnClickListener {

    // Argument keys that newInstance writes and onCreate reads back, so callers should build the
    // dialog through newInstance.
    public static final String PARAMS_TJIDS = "params_tjids";
    public static final String PARAMS_MONEY = "params_money";
    public static final String PARAMS_MSG = "params_msg";
    // Server codes for the payment method. requestPay sends the Alipay code to startAliPay and
    // treats every other code as WeChat.
    private static final String WECHAT_METHOD = "25";
    private static final String ALIPAY_METHOD = "23";

    // Assigned by SelectPayDialog_ViewBinding when onCreateView calls ButterKnife.bind, so these
    // must not be touched before that point.
    @BindView(R.id.alipay_layout)
    FrameLayout mAlipayLayout;
    @BindView(R.id.wx_layout)
    FrameLayout mWxLayout;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.selection_layout)
    LinearLayout mSelectionLayout;
    @BindView(R.id.msg_tv)
    TextView mMsgTv;

    // Wraps mSelectionLayout (see onCreateView) and switches between the method list and an error
    // view whose retry button calls onRetry.
    private LoadStatusView pageState;
    private AbHttpUtil httpClient;
    private LoadingDialog loadingDialog;
    // Replaced as a whole by each successful loadPayMethods response, and read by
    // renderPayMethods.
    private List<SelectPayInfo.DataEntity> payInfos = new ArrayList<>();

    private String tjIds;
    private String money;
    private String msg;

    // Holds the running Alipay subscription so that onDestroyView can dispose it if the dialog
    // goes away in the middle of a payment.
    private Disposable payDisposable;
    private PayCallback payCallback;

    // A broadcast with this action counts as success. It is reported with payType 2 (the Alipay
    // path uses 1), and then the callback is told. Any other action is ignored.
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST".equals(intent.getAction())) {
                postPayResult(true, 2);
                if (payCallback != null) payCallback.onPaySuccess();
            }
        }
    };

    // The two-argument form passes an empty message. onActivityCreated then leaves msg_tv
    // unchanged, because it only sets text for a non-empty string.
    public static SelectPayDialog newInstance(String tjids, String money) {
        return newInstance(tjids, money, "");
    }

    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure();
    }

    // The values travel in the arguments Bundle so they survive re-creation of the fragment, which
    // leaves the constructor empty.
    public static SelectPayDialog newInstance(String tjids, String money, String message) {

        Bundle args = new Bundle();
        args.putString(PARAMS_TJIDS, tjids);
        args.putString(PARAMS_MONEY, money);
        args.putString(PARAMS_MSG, message);

        SelectPayDialog fragment = new SelectPayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches are ignored. close_btn and a successful payment both close the dialog
        // through dismissAllowingStateLoss.
        setCancelOnTouchOutside(false);

        pageState = new LoadStatusView.Builder(getActivity()).build();
        pageState.setOnRetryListener(this);

        httpClient = new AbHttpUtil(getActivity());
        loadingDialog = new LoadingDialog();

        Bundle arg = getArguments();
        // getArguments() must be non-null here, which again requires construction through
        // newInstance.
        tjIds = arg.getString(PARAMS_TJIDS);
        money = arg.getString(PARAMS_MONEY);
        msg = arg.getString(PARAMS_MSG);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lansator.sportsapp.app.BasePayActivity.BASEPLAY_BROADCAST");
        // Registered against the host activity. It must stay paired with the unregisterReceiver
        // call in onDestroyView.
        getActivity().registerReceiver(payResultReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title bar has to happen before the content view is set, so it comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.fragment_select_pay_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // Hands the method list to the status view so that showContent and showError toggle it.
        pageState.setContent(mSelectionLayout);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // For a money value of "9.9" the label reads "9.9元".
        String priceString = String.format("%s元", money);
        mPriceTv.setText(priceString);
        if (!TextUtils.isEmpty(msg)) {
            mMsgTv.setText(msg);
        }

        loadPayMethods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (payDisposable != null) {
            payDisposable.dispose();
        }
        getActivity().unregisterReceiver(payResultReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) return;

        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog width is the app screen width minus 32dp. For example, a screen 1080px wide
        // at density 3 gives 1080 - 96 = 984px. The height keeps the current attribute value.
        int windowWidth = ViewSizeUtil.getAppScreenWidth(getActivity()) - AbViewUtil.dip2px(getActivity(), 32);
        window.setLayout(windowWidth, params.height);
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.transparent)));
        window.setWindowAnimations(R.style.DialogUpAnim);
    }

    @Override
    public void onRetry() {
        loadPayMethods();
    }

    @Override
    @OnClick(R.id.close_btn)
    public void onClick(View v) {
        // close_btn reaches this method through the @OnClick binding, and payment rows reach it
        // because renderPayMethods sets this class as their listener. Only a view whose id is
        // selection_layout is forwarded to onPayMethodSelected.
        switch (v.getId()) {
            case R.id.selection_layout://支付方式选择
                onPayMethodSelected(v);
                break;
            case R.id.close_btn://取消支付
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param view
     */
    private void onPayMethodSelected(View view) {
        // The tag is the method code that renderPayMethods set. A view without a String tag is
        // ignored.
        if (view.getTag() != null && view.getTag() instanceof String) {
            String payMethod = (String) view.getTag();
            requestPay(payMethod);
        }
    }

    /**
     * 获取支付方式
     */
    private void loadPayMethods() {

        // Outcomes: a network failure or an unparsable body shows the generic error, an empty list
        // shows a retry hint, and otherwise the rows are rebuilt and the list is shown.
        String url = ApiUrls.ApiIndexGetPayMethodUrl;

        httpClient.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                pageState.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SelectPayInfo selectPayInfo = JsonHelper.parseObjectQuietly(content, SelectPayInfo.class);
                // A null parse result is handled the same way as a network failure.
                if (selectPayInfo != null) {
                    payInfos = selectPayInfo.getData();
                    if (payInfos.size() == 0) {
                        pageState.showError("暂无支付方式，请点击重试");
                    } else {
                        renderPayMethods();
                        pageState.showContent();
                    }
                } else {
                    pageState.showError();
                }
            }
        });
    }

    /**
     * 显示支付方式
     */
    private void renderPayMethods() {
        // The response can arrive while the host is closing or already gone, in which case nothing
        // is rendered.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Clearing first stops a retry from appending a second copy of every row.
        mSelectionLayout.removeAllViews();
        for (int i = 0; i < payInfos.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pay_selection, mSelectionLayout, false);
            ImageView iconIv = (ImageView) view.findViewById(R.id.icon_iv);
            SelectPayInfo.DataEntity entity = payInfos.get(i);

            String method = entity.getMethod();
            int defaultIcon = R.drawable.icon_select_alipay;
            // Only method "5" gets the WeChat placeholder. Every other code falls back to the
            // Alipay placeholder until the remote icon loads.
            if (TextUtils.equals(method, "5")) {
                defaultIcon = R.drawable.icon_select_wechat;
            }
            ImageLoadUtil.getInstance().displayWithPlaceholder(entity.getIcon(), iconIv, defaultIcon);

            view.setTag(method);
            view.setOnClickListener(this);
            // A spacer 20dp wide and 10px high goes before every row except the first. Three
            // methods therefore yield five children: row, spacer, row, spacer, row.
            if (i != 0) {
                View decoration = new View(getActivity());
                decoration.setLayoutParams(new ViewGroup.LayoutParams(AbViewUtil.dip2px(getActivity(), 20), 10));
                mSelectionLayout.addView(decoration);
            }
            mSelectionLayout.addView(view);
        }
    }

    /**
     * 请求支付
     *
     * @param payMethod 支付方式 23：支付宝，其他：微信
     */
    private void requestPay(final String payMethod) {

        // The user is dereferenced without a check, so a logged-in user is a precondition of
        // requestPay.
        final User user = UserManager.getInstance().getUser(getActivity());

        String url = ApiUrls.ApiIndexOrderCreateUrl;
        // Unix seconds: 1234567890123 ms becomes "1234567890". The same string feeds both the sign
        // and the timestamp parameter.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        // Signs the member id, method, ids, amount and timestamp in this exact order, between the
        // fixed prefix and suffix. The member id is signed but not posted. The other four values
        // are posted below and must stay identical to what was signed.
        String rawSign = "YOUR_SIGN_PREFIX" + user.getMemberId() + payMethod + tjIds + money + timestamp + "YOUR_SIGN_SUFFIX";
        String sign = SpanUtil.sign(rawSign);

        AbRequestParams params = new AbRequestParams();
        params.put("payMethod", payMethod);
        params.put("tjIds", tjIds);
        params.put("money", money);
        params.put("timestamp", timestamp);
        params.put("sign", sign);

        httpClient.post(url, params, new AbStringHttpResponseListener() {

            // onStart shows the loading dialog and onFinish hides it, bracketing the order
            // request.
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                // The data field is passed on as the order payload: an Alipay order string for
                // code "23", and otherwise a JSON object for WeChat.
                if (baseModel != null) {

                    // Skips launching a payment if the host closed while the request was in
                    // flight.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        String body = baseModel.getData();
                        if (TextUtils.equals(payMethod, ALIPAY_METHOD)) {
                            startAliPay(body);
                        } else {
                            startWeChatPay(body);
                        }
                    }
                } else {
                    ToastUtil.get(getActivity()).show("加载失败，请稍候重试");
                }
            }
        });
    }

    /**
     * 开启支付宝支付
     */
    private void startAliPay(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends. It therefore runs inside the Observable,
        // and its result reaches the consumer after RxSchedulers.applyIoToMain is applied.
        payDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                PayTask payTask = new PayTask(getActivity());

                /**
                 * 调用支付宝SDK支付接口，返回的String当前的订单信息（状态等）
                 */
                String result = payTask.pay(orderInfo, true);

                // Exactly one value is emitted, and the consumer acts on that single result.
                e.onNext(result);
            }
        }).compose(RxSchedulers.<String>applyIoToMain()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String resultStr) throws Exception {

                PayResult payResult = new PayResult(resultStr);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    showToast("支付成功");
                    // payType 1 marks this Alipay path. On success, postPayResult also dismisses
                    // the dialog.
                    postPayResult(true, 1);
                    if (payCallback != null) payCallback.onPaySuccess();
                } else {
                    // The unsuccessful event is posted for both the pending case and the failed
                    // case, but onPayFailure fires only for the failed case.
                    postPayResult(false, 1);
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");

                    } else {
                        // 其他值判断为支付失败
                        showToast("支付失败");
                        if (payCallback != null) payCallback.onPayFailure();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from the pay call counts as a failure. Unlike the non-9000 branch, no
                // PaySuccessEvent is posted for it.
                showToast("支付失败");
                if (payCallback != null) payCallback.onPayFailure();
            }
        });
    }

    /**
     * 开启微信支付
     */
    private void startWeChatPay(String body) {
        // An empty body cannot hold the WeChat fields, so it fails immediately.
        if (TextUtils.isEmpty(body)) {
            ToastUtil.get(getActivity()).show("支付失败，请重试");
            return;
        }
        try {
            // The body must be a JSON object with all seven keys. getString throws on any missing
            // key, and the catch turns that into the same failure toast.
            JSONObject json = new JSONObject(body);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data"; // optional

            // No result comes back from this call. The dialog learns of success only through
            // payResultReceiver.
            WXAPIFactory.createWXAPI(getActivity(), AppConfig.wxAppId).sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.get(getActivity()).show("支付失败，请重试");
        }
    }

    /**
     * 提交支付结果
     *
     * @param isSuccess
     */
    private void postPayResult(boolean isSuccess, int payType) {
        // Every call posts a PaySuccessEvent carrying the success flag, payType and ids. On
        // success it also posts sendPlaySuccess, which WebViewFragment uses to reload, and closes
        // the dialog in a way that still works after state has been saved.
        EventBus.getDefault().post(new PaySuccessEvent(isSuccess, payType, tjIds));
        if (isSuccess) {
            EventBus.getDefault().post(new sendPlaySuccess());
            dismissAllowingStateLoss();
        }
    }

    private void showLoading() {
        // Shown in the child fragment manager under the tag "dialog". dismissLoading acts on the
        // same instance, so each show needs a matching dismiss.
        loadingDialog.show(getChildFragmentManager(), "dialog");
    }

    private void dismissLoading() {
        loadingDialog.dismissAllowingStateLoss();
    }

    // Optional. Every call site checks for null, so leaving it unset only skips the notifications.
    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }
}
