/*
 * Shows a bottom sheet where the user reviews a product's price, balance, coupon and discounts,
 * picks a payment method and pays. It acts as the view for a PayContract presenter. onCreate reads
 * the arguments, builds the request parameters, the presenter and a PaymentTool. onActivityCreated
 * sets up both lists and calls presenter.start; the presenter answers through showPayInfo,
 * showPayUrl, launchWechatPay or showMessage. PaymentTool reports the payment outcome back through
 * onPaySuccess or onPayFailed, which is passed on to the caller's PayResultListener. The loaded
 * payInfo is shared state that every click path checks for null before use.
 */
package com.lansator.bst.biz.product.analysis.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.biz.login.BindMobileActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.CommonTipsDialog;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * 支付选项
 * <p>
 * Use the {@link PaymentOptionDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentOptionDialog extends BottomSheetDialogFragment implements PayContract.PayView, LoadStatusView.OnRetryListener, SwitchView.OnStateChangedListener, View.OnClickListener, PaymentTool.PayResultListener {

    /**
     * Request code for the coupon picker; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int COUPON_REQUEST_CODE = 0x111;
    /**
     * Bundle keys written by newInstance and read back in onCreate; the "actType" key is spelled
     * out as a literal in both places, so the two must stay in step.
     */
    private static final String PRODUCT_ARG = "params_product";
    private static final String TJ_ARG = "params_tj";
    private static final String MSG_ARG = "params_msg";

    /**
     * Filled from the arguments in onCreate; they stay null when the fragment has no arguments,
     * and productId is still put into the request map.
     */
    private String productId, tjParams, message;
    private LinearLayout rechargeLayout, priceLayout, overageLayout, couponLayout;
    private TextView rechargeDescView, rechargeTitleView, overageView, priceView, couponView, payView, payButton;

    private SwitchView accountSwitch;
    private RecyclerView derateRecycler, payMethodRecycler;
    private LoadMoreDelegationAdapter derateAdapter, payWayAdapter;
    /**
     * Holds the selected payment method; submitPayment reads getSelectedId from it, so it must
     * exist before the pay button is pressed.
     */
    private PayMethodItemDelegate payWayItemDelegate;

    /**
     * Null until the first successful showPayInfo; an error response leaves the earlier value in
     * place.
     */
    private PayInfoModel payInfo;

    private PaymentTool paymentTool;

    private PayContract.PayPresenter presenter;

    /**
     * Each showLoading call replaces this reference, so hideLoading only dismisses the most recent
     * loading dialog.
     */
    private LoadingDialog loadingDialog;

    private LoadStatusView stateView;
    /**
     * Receives true after a successful payment and false after a failed one; it is optional and
     * set through setListener.
     */
    private PayResultListener listener;

    /**
     * When the pay info carries a tip description, a choice dialog opens: the left button submits
     * the order and the right button opens the recharge page. With no tip, the order is submitted
     * at once.
     */
    private void confirmPayment() {

        if (payInfo != null && !TextUtils.isEmpty(payInfo.getTipDesc())) {

            new CommonTipsDialog.Builder(this)
                    .setTitle("")
                    .setLeftButton("", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int position, CommonTipsDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                            submitPayment();
                        }
                    })
                    .setRightButton("", new CommonTipsDialog.TipsDialogListener() {
                        @Override
                        public void onButtonClick(int position, CommonTipsDialog dialogFragment) {
                            dialogFragment.dismissAllowingStateLoss();
                            openRechargePage();
                        }
                    })
                    .show();
        } else {

            submitPayment();
        }

        // The event is tracked as soon as the button is handled, even when only the tip dialog is
        // shown and the user has not chosen yet.
        if (payInfo != null) {
            EventTracker.trackEvent(getContext(), "", tjParams, payInfo.getPrice());
        }

    }

    private void openRechargePage() {

        // Does the same work as the recharge branch of onClick, and does nothing when there is no
        // recharge URL.
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getPayUrl())) {
            IntentUtils.openUrl(getContext(), payInfo.getPayUrl());
        }
    }

    /**
     * Both the loaded info and the method delegate are required; otherwise the press is ignored.
     * The loading dialog shown here is hidden by whichever of showPayUrl, launchWechatPay or
     * showMessage is called next.
     */
    private void submitPayment() {
        if (payInfo != null && payWayItemDelegate != null) {
            showLoading();
            presenter.submitOrder(payWayItemDelegate.getSelectedId(), payInfo.getPay());
        }
    }

    @Override
    public void setPresenter(PayContract.PayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On error, only the state view switches to its error screen and the old payInfo is kept. On
     * success, the data replaces payInfo and the views are rebound.
     */
    @Override
    public void showPayInfo(ApiResponse<PayInfoModel> response) {
        hideLoading();
        if (response.hasError()) {
            stateView.showError();
        } else {
            stateView.showContent();
            payInfo = response.getData();
            bindPayInfo();
        }
    }

    /**
     * Needs the views from onCreateView and the adapters from onActivityCreated, so it is only
     * reached through showPayInfo after presenter.start.
     */
    private void bindPayInfo() {

        // 充值
        if (TextUtils.isEmpty(payInfo.getPayUrl())) {
            // The recharge row is shown only when a recharge URL exists; its title and description
            // come from the same pay info.
            rechargeLayout.setVisibility(View.GONE);
        } else {
            rechargeLayout.setVisibility(View.VISIBLE);
            rechargeDescView.setText(payInfo.getPayDesc());
            rechargeTitleView.setText(payInfo.getPayTitle());

        }

        // 账户余额
        accountSwitch.setOpened(payInfo.isSelectOverage());
        // The balance and the original price are formatted with the same price-unit string
        // resource.
        overageView.setText(getString(R.string.global_price_unit, payInfo.getOverage()));

        // 原价
        priceView.setText(getString(R.string.global_price_unit, payInfo.getPrice()));

        // 优惠券
        if (payInfo.getCoupon() != null) {
            // Hiding the row when there is no coupon also removes the only way to open the coupon
            // picker.
            couponLayout.setVisibility(View.VISIBLE);
            PayInfoModel.CouponEntity coupon = payInfo.getCoupon();
            couponView.setText(coupon.getDesc());
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        // 优惠信息
        List<PayInfoModel.DerateListEntity> derateList = payInfo.getDerateList();
        // Each bind replaces the whole discount list rather than appending to it.
        derateAdapter.setItems(derateList);

        // 支付方式选项
        List<PayWayItem> methodList = payInfo.getMethod();
        // The payment method rows come from the server list; PayMethodItemDelegate tracks which
        // one is chosen.
        payWayAdapter.setItems(methodList);

        // 需要支付
        String str = "";
        String priceText = String.format(str, payInfo.getPay());
        // Shows the amount due, which is the same value submitPayment sends to submitOrder.
        payView.setText(priceText);
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        ToastUtil.getInstance(getContext()).show(msg);
    }

    /**
     * The payment URL goes to PaymentTool, which asks for storage and phone-state permissions and
     * starts Alipay only if they are granted.
     */
    @Override
    public void showPayUrl(String payUrl) {
        hideLoading();
        paymentTool.requestPermissionsAndPay(payUrl);
    }

    @Override
    public void launchWechatPay(PayReq payReq) {
        hideLoading();
        paymentTool.sendWechatRequest(payReq);
    }

    /**
     * The payment type argument is not used. A user with an empty mobile number is sent to the
     * binding screen first; then the listener gets true and the sheet closes.
     */
    @Override
    public void onPaySuccess(int tp) {

        // 如果用户还没绑定手机号码，就转到绑定页面

        if (TextUtils.isEmpty(UserManager.getInstance().getUser(getContext()).getMobile())) {

            startActivity(new Intent(getContext(), BindMobileActivity.class));
        }

        if (listener != null) {
            listener.onResult(true);
        }
        dismissAllowingStateLoss();
    }

    /**
     * The sheet stays open after a failure so the user can try again; only the listener is told.
     */
    @Override
    public void onPayFailed(int tp) {
        if (listener != null) {
            listener.onResult(false);
        }
    }

    /**
     * The fragment framework recreates the fragment through this no-argument constructor, so all
     * inputs must travel in the arguments bundle.
     */
    public PaymentOptionDialog() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PaymentOptionDialog.
     */
    public static PaymentOptionDialog newInstance(String productId, String tjParams, String message) {
        return newInstance(productId, tjParams, message, "");
    }

    /**
     * The three-argument overload passes an empty actType, which onCreate then leaves out of the
     * request parameters.
     */
    public static PaymentOptionDialog newInstance(String productId, String tjParams, String message, String actType) {
        Bundle args = new Bundle();
        args.putString(PRODUCT_ARG, productId);
        args.putString(TJ_ARG, tjParams);
        args.putString(MSG_ARG, message);
        args.putString("actType", actType);

        PaymentOptionDialog fragment = new PaymentOptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The state view is built here because onCreateView needs it to host the layout.
        super.onCreate(savedInstanceState);
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        // Creating PaymentTool registers a broadcast receiver on the host activity at once;
        // onDestroyView releases it.
        paymentTool = new PaymentTool(getActivity());
        paymentTool.setResultListener(this);
        String actType = "";
        if (getArguments() != null) {
            productId = getArguments().getString(PRODUCT_ARG);
            tjParams = getArguments().getString(TJ_ARG);
            actType = getArguments().getString("actType");
            message = getArguments().getString(MSG_ARG);
        }
        Map<String, String> paramMap = new FilterNullMap<>();
        paramMap.put("productId", productId);
        paramMap.put("", tjParams);
        // actType is added only when non-empty. For example, a value of "" from the short
        // newInstance overload adds nothing.
        if (!TextUtils.isEmpty(actType)) {
            paramMap.put("actType", actType);
        }
        // The presenter only receives the parameters here; loading starts later in
        // onActivityCreated.
        presenter = new PayPresenterImpl(this, paramMap);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated inside the state view, so the error and content screens swap the
        // whole sheet body.
        View view = stateView.setContentById(R.layout.fragment_payment_option_dialog);

        rechargeLayout = view.findViewById(R.id.recharge_ll);
        rechargeDescView = view.findViewById(R.id.recharge_desc_tv);
        rechargeTitleView = view.findViewById(R.id.recharge_title_tv);

        overageLayout = view.findViewById(R.id.overage_ll);
        overageView = view.findViewById(R.id.overage_tv);
        accountSwitch = view.findViewById(R.id.account_sv);

        couponLayout = view.findViewById(R.id.coupon_ll);
        couponView = view.findViewById(R.id.coupon_tv);

        priceLayout = view.findViewById(R.id.price_ll);
        priceView = view.findViewById(R.id.price_tv);
        derateRecycler = view.findViewById(R.id.derate_rv);
        payMethodRecycler = view.findViewById(R.id.pay_way_rv);
        payView = view.findViewById(R.id.pay_tv);
        payButton = view.findViewById(R.id.pay_btn_tv);

        // All three click targets are routed to onClick, which tells them apart by view id.
        rechargeLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        couponView.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached so that late answers do not touch destroyed views.
        // PaymentTool.onDestroy also runs on the activity's ON_DESTROY, and its null check stops
        // the receiver from being unregistered twice.
        presenter.detach();
        paymentTool.onDestroy();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The switch listener is attached only now, after onCreateView, so the switch view already
        // exists.
        accountSwitch.setOnStateChangedListener(this);

        derateRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        derateAdapter = new LoadMoreDelegationAdapter(false, null);
        derateAdapter.delegatesManager.addDelegate(new PaymentDerateItemDelegate());

        derateRecycler.setAdapter(derateAdapter);

        payMethodRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider is added only when a context is available; without it, the list still works
        // without dividers.
        if (getContext() != null) {

            HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration
                    .Builder(getContext())
                    .showLastDivider()
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .build();

            payMethodRecycler.addItemDecoration(dividerItemDecoration);
        }

        payWayAdapter = new LoadMoreDelegationAdapter(false, null);
        payWayItemDelegate = new PayMethodItemDelegate();
        payWayAdapter.delegatesManager.addDelegate(payWayItemDelegate);
        payMethodRecycler.setAdapter(payWayAdapter);

        // Loading starts only after both adapters exist, because showPayInfo fills them.
        presenter.start();

        // Logs a statistics event for this product each time the sheet's activity is created.
        StatisticsManager.logEventWithType(getContext(), productId, "14007", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is acted on only when the request code matches, the picker returned RESULT_OK
        // and the coupon extra is present. The chosen coupon goes to the presenter while the
        // loading dialog is shown.
        if (requestCode == COUPON_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra(UserCouponActivity.RESULT_COUPON_EXTRA)) {
                String coupon = data.getStringExtra(UserCouponActivity.RESULT_COUPON_EXTRA);
                showLoading();
                presenter.selectTicket(coupon);
            }
        }
    }

    /**
     * Shows a new loading dialog on every call.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getFragmentManager(), loadingDialog.getClass().getName());
    }

    private void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Opening the recharge page needs a loaded, non-empty recharge URL.
            case R.id.recharge_ll:
                if (payInfo != null && !TextUtils.isEmpty(payInfo.getPayUrl())) {
                    IntentUtils.openUrl(getContext(), payInfo.getPayUrl());
                }
                break;

            case R.id.pay_btn_tv:
                confirmPayment();
                break;

            case R.id.coupon_tv:
                if (payInfo != null) {
                    // The original price is passed so the coupon screen can work with it; the
                    // picked coupon comes back through onActivityResult.
                    Intent intent = UserCouponActivity.newIntent(getContext(), payInfo.getPrice());
                    startActivityForResult(intent, COUPON_REQUEST_CODE);
                }
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // it's a BottomSheetDialog
        if (getDialog() != null) {
            // Forces the bottom sheet fully open, so the whole payment form shows without the user
            // dragging it up.
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(getDialog().findViewById(android.support.design.R.id.design_bottom_sheet));
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onRetry() {

        // After an error, reloads by running the same presenter.start as the first load.
        presenter.start();
    }

    @Override
    public void toggleToOn(SwitchView view) {

        // Both switch directions go through payWithOverage with the new state.
        payWithOverage(true);
    }

    @Override
    public void toggleToOff(SwitchView view) {

        payWithOverage(false);
    }

    /**
     * Tells the presenter whether to use the account balance, then shows loading until the
     * recalculated info arrives.
     */
    private void payWithOverage(boolean value) {

        presenter.setUseOverage(value);
        showLoading();
    }

    public void setListener(PayResultListener listener) {
        this.listener = listener;
    }
}
