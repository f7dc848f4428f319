/*
 * Shows a bottom-sheet checkout for one product. onCreate turns the arguments into a request map
 * and builds a PayPresenterImpl, and onActivityCreated sets up the pay-method list and calls
 * presenter.start. showPayInfo fills the sheet from a PayInfoModel response. The pay button,
 * sometimes after a tips dialog, submits an order with the selected method, and launchWechatPay,
 * showPayUrl and showMessage each close the loading dialog before acting. PaymentTool reports
 * outcomes through onPaySuccess and onPayFailed, which forward to the optional PayResultCallback;
 * success also closes the sheet.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentTransaction;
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
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

public class DiscountPayDialog extends BottomSheetDialogFragment implements LoadStatusView.OnRetryListener,
        SelectPayWayDialog.SelectPayWayCallback, PaymentTool.PayResultListener, PayContract.PayView {

    @BindView(R2.id.price_tv)
    TextView mPriceTv;
    @BindView(R2.id.discount_tips_tv)
    TextView mDiscountTipsTv;
    @BindView(R2.id.pay_way_rv)
    RecyclerView mPayWayRv;
    @BindView(R2.id.pay_name_tv)
    TextView mPayNameTv;
    @BindView(R2.id.recharge_desc_tv)
    TextView mRechargeDescTv;
    @BindView(R2.id.recharge_title_tv)
    TextView mRechargeTitleTv;
    @BindView(R2.id.pay_tv)
    TextView mPayTv;
    @BindView(R2.id.msg_tv)
    TextView mMsgTv;
    /**
     * Wraps the inflated layout (see onCreateView), so loading, error and content states replace
     * its content.
     */
    private LoadStatusView stateManager;
    private LoadMoreDelegationAdapter payWayAdapter;
    /**
     * Its selected id is what pay() submits.
     */
    private PayMethodItemDelegate payMethodDelegate;
    private PayResultCallback payCallback;
    private SelectPayWayDialog payWayDialog;
    /**
     * Set by the SelectPayWayDialog callback and read only by showPayWaySelect.
     */
    private PayWayItem selectedPayWay;
    private PayInfoModel payInfo;
    private LoadingDialog loadingDialog;
    private PaymentTool paymentTool;
    private PayContract.PayPresenter presenter;
    /**
     * Shown in mMsgTv only when non-empty; otherwise the layout's own text stays.
     */
    private String msgText;
    private static final String PARAMS_PRODUCT_KEY = "params_product";
    /**
     * 统计参数
     */
    private static final String PARAMS_TJ_KEY = "params_tj";
    /**
     * Sent both in the presenter's request map and to EventTracker on each pay click.
     */
    private String tjParam;
    private static final String PARAMS_MSG_KEY = "params_msg";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPayWayRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a one-pixel gray line between rows and after the last row.
        mPayWayRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .showLastDivider()
                .build());
        payWayAdapter = new LoadMoreDelegationAdapter(false, null);
        payMethodDelegate = new PayMethodItemDelegate();
        payWayAdapter.delegatesManager.addDelegate(payMethodDelegate);
        mPayWayRv.setAdapter(payWayAdapter);
        if (!TextUtils.isEmpty(msgText)) {
            mMsgTv.setText(msgText);
        }
        // presenter is created in onCreate, so it already exists by this point.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These empty defaults are sent when the fragment has no arguments.
        String productId = "";
        String actType = "";
        Bundle args = getArguments();
        if (args != null) {
            productId = args.getString(PARAMS_PRODUCT_KEY);
            tjParam = args.getString(PARAMS_TJ_KEY);
            actType = args.getString("actType");
        }

        // actType is added only when non-empty, so the three-argument newInstance, which passes an
        // empty actType, leads to no actType entry.
        Map<String, String> stringStringMap = new FilterNullMap<>();
        stringStringMap.put("productId", productId);
        stringStringMap.put("", tjParam);
        if (!TextUtils.isEmpty(actType)) {
            stringStringMap.put("actType", actType);
        }

        msgText = args.getString(PARAMS_MSG_KEY);
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);
        // Tied to the host activity; this dialog receives its results as PayResultListener.
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);

        // The presenter gets this view and the request map; setPresenter can replace it later.
        presenter = new PayPresenterImpl(this, stringStringMap);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateManager inflates the layout and returns its own wrapping view, so the bound views
        // live inside it.
        View view = stateManager.setContentById(R.layout.fragment_discount_pay_dialog);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the payment tool is released together with the view.
        presenter.detach();
        paymentTool.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            View bottomSheet = getDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            if (behavior != null) {
                // Opens fully expanded instead of at the collapsed peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @OnClick({R2.id.recharge_title_tv, R2.id.pay_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.pay_tv) {
            onPayClick();
        } else if (i == R.id.recharge_title_tv) {
            openPayUrl();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Delegates with an empty actType.
     */
    public static DiscountPayDialog newInstance(String productId, String tj, String msg) {
        return newInstance(productId, tj, msg, "");
    }

    public static DiscountPayDialog newInstance(String productId, String tj, String msg, String actType) {
        Bundle args = new Bundle();
        args.putString(PARAMS_PRODUCT_KEY, productId);
        args.putString(PARAMS_TJ_KEY, tj);
        args.putString(PARAMS_MSG_KEY, msg);
        args.putString("actType", actType);
        DiscountPayDialog fragment = new DiscountPayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Closes the loading dialog before PaymentTool hands the WeChat PayReq off.
     */
    @Override
    public void launchWechatPay(PayReq payReq) {
        dismissLoading();
        paymentTool.sendWechatRequest(payReq);
    }

    @Override
    public void onPayWaySelected(PayWayItem payWayItem) {
        selectedPayWay = payWayItem;
    }

    /**
     * Shown on the fragment manager that holds this sheet, not on a child manager.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getClass().getName());
    }

    @Override
    public void onRetry() {
        // Reloads the pay information from scratch.
        presenter.start();
    }

    public void setPayCallback(PayResultCallback payCallback) {
        this.payCallback = payCallback;
    }

    @Override
    public void setPresenter(PayContract.PayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The error code is not passed on; the callback only learns false.
     */
    @Override
    public void onPayFailed(int errorCode) {
        if (payCallback != null) {
            payCallback.onPayResult(false);
        }
    }

    @Override
    public void showPayUrl(String payUrl) {
        dismissLoading();
        paymentTool.requestPermissionsAndPay(payUrl);
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
        ToastUtil.getInstance(getContext()).show(msg);
    }

    /**
     * On error the previous payInfo is kept and the error state is shown; on success the data is
     * stored and then bound.
     */
    @Override
    public void showPayInfo(ApiResponse<PayInfoModel> response) {
        if (response.hasError()) {
            stateManager.showError();
        } else {
            stateManager.showContent();
            payInfo = response.getData();
            bindPayInfo();
        }
    }

    @Override
    public void onPaySuccess(int errorCode) {
        // A user without a mobile number is sent to BindMobileActivity after paying, before the
        // callback runs and the sheet closes.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {
            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }
        if (payCallback != null) {
            payCallback.onPayResult(true);
        }
        // Allowing state loss lets the dismissal go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    /**
     * Each optional text is hidden when it is empty, so no blank rows appear.
     */
    private void bindPayInfo() {
        mPriceTv.setText(payInfo.getPrice());
        mPayTv.setText(String.format("", payInfo.getPay()));
        if (TextUtils.isEmpty(payInfo.getDerateDesc())) {
            mDiscountTipsTv.setVisibility(View.GONE);
        } else {
            mDiscountTipsTv.setVisibility(View.VISIBLE);
            mDiscountTipsTv.setText(payInfo.getDerateDesc());
        }
        payWayAdapter.setItems(payInfo.getMethod());

        if (TextUtils.isEmpty(payInfo.getPayDesc())) {
            mRechargeDescTv.setVisibility(View.GONE);
        } else {
            mRechargeDescTv.setVisibility(View.VISIBLE);
            mRechargeDescTv.setText(payInfo.getPayDesc());
        }
        if (TextUtils.isEmpty(payInfo.getPayTitle())) {
            mRechargeTitleTv.setVisibility(View.GONE);
        } else {
            mRechargeTitleTv.setVisibility(View.VISIBLE);
            mRechargeTitleTv.setText(payInfo.getPayTitle());
        }
    }

    private void onPayClick() {
        // With a tip description, the left button pays and the right button opens the pay URL;
        // without one, payment starts at once.
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getTipDesc())) {
            new CommonTipsDialog.Builder(this)
                    .setTitle("")
                    .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int id, CommonTipsDialog dialog) {
                            dialog.dismissAllowingStateLoss();
                            pay();
                        }
                    }).setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                @Override
                public void onButtonClick(int id, CommonTipsDialog dialog) {
                    dialog.dismissAllowingStateLoss();
                    openPayUrl();
                }
            }).show();
        } else {
            pay();
        }
        // Tracking runs on every click, whatever branch is taken and before any payment result.
        EventTracker.track(getContext(), "", tjParam, payInfo.getPrice());
    }

    private void pay() {
        // Nothing happens before the pay information has loaded or the adapter exists.
        if (payInfo == null || payMethodDelegate == null) {
            return;
        }
        showLoading();
        // Submits the delegate's selected method id and the pay amount from the loaded info.
        presenter.submitOrder(payMethodDelegate.getSelectedId(), payInfo.getPay());
    }

    private void openPayUrl() {
        // Does nothing when no pay URL was supplied.
        if (payInfo == null || TextUtils.isEmpty(payInfo.getPayUrl())) {
            return;
        }
        IntentUtils.openUrl(getContext(), payInfo.getPayUrl());
    }

    private void showPayWaySelect() {
        // Returns unless both the pay info and a previously chosen way exist; the dialog then
        // preselects that way's id.
        if (payInfo == null || selectedPayWay == null) {
            return;
        }
        List<PayWayItem> list = payInfo.getMethod();
        payWayDialog = SelectPayWayDialog.newInstance(list, selectedPayWay == null ? "25" : selectedPayWay.getId());
        payWayDialog.setCallback(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Added on the child fragment manager, and state loss is allowed so the commit does not
        // fail after the state is saved.
        ft.add(payWayDialog, payWayDialog.getClass().getName()).commitAllowingStateLoss();
    }

    /**
     * Receives true after onPaySuccess and false after onPayFailed.
     */
    public interface PayResultCallback {
        void onPayResult(boolean success);
    }
}
