/*
 * Bottom-sheet dialog for paying a single fee. It lists the available pay methods from the server
 * and shows the amount. On tap it submits the order and hands the returned pay data to
 * PaymentTool, either as a URL or as a WeChat pay request. Arguments travel from newInstance()
 * through the fragment Bundle and are read in onCreate(). onCreateView() wraps the layout in a
 * status view, and onViewCreated() sets up the list and starts loading pay methods. PaymentTool
 * reports the outcome through onPaySuccess() or onPayFailed(), which forward it to the optional
 * PayCallback.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.pay.PayServerApi;
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  单笔支付支付界面
 */

public class SelectSinglePayDialog extends BottomSheetDialogFragment implements LoadStatusView.OnRetryListener, PaymentTool.PayResultListener {
    /**
     * These Bundle keys are shared by newInstance() and onCreate(); changing only one side loses
     * the argument.
     */
    public static final String PARAM_TJIDS = "params_tjids";
    public static final String PARAM_MONEY = "params_money";
    public static final String PARAM_TYPE = "params_type";
    public static final String PARAM_OTHER_PARAMS = "other_params";

    @BindView(R.id.pay_name_tv)
    TextView mPayNameTv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.discount_tips_tv)
    TextView mDiscountTipsTv;
    @BindView(R.id.pay_way_rv)
    RecyclerView mPayWayRv;
    @BindView(R.id.pay_tv)
    TextView mPayTv;
    /**
     * Wraps the content view and switches between content and an error state with retry, which
     * calls back into onRetry().
     */
    private LoadStatusView mStatusLayout;

    private PayServerApi mPayApi;

    private List<PayWayItem> mPayWays;
    private PayWayItem mSelectedPayWay;
    private PaymentTool mPaymentTool;
    /**
     * Holds the user's pay-method choice; its selected id is what onViewClicked() submits.
     */
    private PayMethodItemDelegate mPayMethodDelegate;

    private LoadMoreDelegationAdapter adapter;
    private PayCallback mPayCallback;
    private static final String PAY_TYPE_A = "23";
    private static final String PAY_TYPE_B = "25";
    private String mParamType;
    private String mTjIds;
    private String mMoney;
    private Map<String, String> mOtherParams;
    private LoadingDialog mLoadingDialog;

    /**
     * @param type   订单类型
     * @param tjIds  订阅项
     * @param money  费用
     * @param params 其它参数
     */
    public static SelectSinglePayDialog newInstance(
            String type,
            String tjIds,
            String money,
            HashMap<String, String> params) {
        SelectSinglePayDialog fragment = new SelectSinglePayDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_TJIDS, tjIds);
        args.putString(PARAM_MONEY, money);
        args.putString(PARAM_TYPE, type);
        // The map is stored as Serializable, which is why a HashMap is required rather than any
        // Map; onCreate() casts it back.
        args.putSerializable(PARAM_OTHER_PARAMS, params);
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectSinglePayDialog newInstance(
            String type,
            String tjIds,
            String money) {
        // Passes an empty map, so onCreate() always finds one.
        return newInstance(type, tjIds, money, new HashMap<String, String>());
    }


    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args;
        // Created before the arguments are read, so it exists even when no arguments or no extra
        // map were given.
        mOtherParams = new FilterNullMap<>();

        if (getArguments() != null) {
            args = getArguments();
            mParamType = args.getString(PARAM_TYPE);
            mTjIds = args.getString(PARAM_TJIDS);
            mMoney = args.getString(PARAM_MONEY);
            // Unchecked cast, because the Bundle only knows Serializable; a null value is skipped
            // below.
            HashMap<String, String> params = (HashMap<String, String>) args.getSerializable(PARAM_OTHER_PARAMS);
            if (params != null) {
                mOtherParams.putAll(params);
            }
        }

        // Built here, before onCreateView(), because that method takes its view hierarchy from it.
        mStatusLayout = new LoadStatusView.Builder(getContext()).build();
        mStatusLayout.setOnRetryListener(this);

        mPayApi = new PayServerApi(getContext());

        mPaymentTool = new PaymentTool(getActivity());
        mPaymentTool.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated into the status view and the status view's root is returned, so
        // the error and retry states share the sheet.
        View root = mStatusLayout.setContentById(R.layout.fragment_single_pay);

        ButterKnife.bind(this, root);


        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending API calls and the payment tool are released together with the view.
        mPayApi.disposeAll();
        mPaymentTool.onDestroy();
    }

    @OnClick(R.id.pay_tv)
    public void onViewClicked() {
        // The loading dialog is shown before the request and hidden first thing in the callback,
        // whatever the outcome.
        showLoading();
        // Captured in a final local, so startPay() uses the method the request was sent with even
        // if the selection changes meanwhile.
        final String payMethod = mPayMethodDelegate.getSelectedId();
        mPayApi.payWithParams(payMethod, mTjIds, mMoney, mParamType, mOtherParams,
                new ResponseCallback<BaseModel>() {
                    @Override
                    public void onResult(ApiResponse<BaseModel> response) {
                        hideLoading();
                        if (response.hasError()) {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                        } else {
                            BaseModel model = response.getData();
                            String payInfo = model.getData();
                            // A reply with no error but with empty pay data shows the server's
                            // message instead of paying.
                            if (TextUtils.isEmpty(payInfo)) {
                                ToastUtil.getInstance(getContext()).show(model.getMsg());
                            } else {
                                startPay(payMethod, payInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPayWayRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray)).showLastDivider().build());
        adapter = new LoadMoreDelegationAdapter(false, null);
        mPayMethodDelegate = new PayMethodItemDelegate();
        this.adapter.delegatesManager.addDelegate(mPayMethodDelegate);
        mPayWayRv.setAdapter(adapter);
        mPayNameTv.setText("费用: ");
        // The money is shown as given, e.g. "9.9" becomes "9.9元" on the price and "立即支付 9.9 元" on
        // the button.
        mPriceTv.setText(String.format("%s元", mMoney));
        mPayTv.setText(String.format("立即支付 %s 元", mMoney));

        loadPayWays();
    }

    private void loadPayWays() {
        mPayApi.loadPayWays(new ResponseCallback<List<PayWayItem>>() {
            @Override
            public void onResult(ApiResponse<List<PayWayItem>> response) {
                if (response.hasError()) {
                    // On error the status view shows its error state, and its retry reloads
                    // through onRetry().
                    mStatusLayout.showError();
                } else {
                    mStatusLayout.showContent();
                    mPayWays = response.getData();
                    refreshPayWays();
                }
            }
        });
    }

    private void refreshPayWays() {
        // Replaces the whole list with the latest reply.
        adapter.setItems(mPayWays);
    }


    private void startPay(String typeId, String payInfo) {
        // Code 17 goes to the URL path through PaymentTool's permission request; every other
        // method is parsed as WeChat pay JSON.
        if (PaymentTool.resolvePayCode(typeId) == 17) {
            openPayUrl(payInfo);
        } else {
            //微信支付
            try {
                JSONObject jsonObject = new JSONObject(payInfo);
                PayReq req = new PayReq();
                req.appId = jsonObject.getString("appid");
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                // A missing key makes getString throw JSONException, which is caught below to show
                // the failure toast.
                req.sign = jsonObject.getString("sign");
                req.extData = "app data";
                launchWechatPay(req);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtil.getInstance(getContext()).show("创建订单失败, 请稍候重试");
            }
        }
    }


    @Override
    public void onRetry() {
        loadPayWays();
    }


    /**
     * 取消支付
     */
    @Override
    public void onPayFailed(int type) {
        // A failed or cancelled payment only notifies the callback, and the dialog stays open.
        if (mPayCallback != null) {
            mPayCallback.onPayFinished(false);
        }
    }

    /**
     * 支付确认
     */
    @Override
    public void onPaySuccess(int type) {
        // A user without a mobile number is sent to bind one before the callback runs and the
        // sheet closes.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }

        if (mPayCallback != null) {
            mPayCallback.onPayFinished(true);
        }
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void launchWechatPay(PayReq req) {
        mPaymentTool.sendWechatRequest(req);
    }

    public void openPayUrl(String url) {
        mPaymentTool.requestPermissionsAndPay(url);
    }

    private void showLoading() {
        // Each call creates a new LoadingDialog, and hideLoading() dismisses only the latest one.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getFragmentManager(), mLoadingDialog.getClass().getName());
    }

    private void hideLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * Optional receiver of the final result, set with setPayCallback(); it gets true only from
     * onPaySuccess().
     */
    public interface PayCallback {
        void onPayFinished(boolean isSuccess);
    }
}
