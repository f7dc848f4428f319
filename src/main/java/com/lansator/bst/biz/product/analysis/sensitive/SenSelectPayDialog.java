/*
 * Dialog that loads the price and payment methods for one item, lets the user pick a coupon and a
 * payment method, and reports a successful payment to its PayResultListener. The ids from
 * newInstance go into the params map given to PayPresenterImpl in onCreate, and the presenter
 * calls back into the PayView methods here to show pay info, a pay URL or a WeChat request.
 * onCreateView relies on the status view built in onCreate, and onActivityCreated sets up the
 * method list before sending the first request with no coupon. Method "0" pays through PayManager
 * and other methods through the presenter's order submission; both success callbacks close the
 * dialog and report the id.
 */
package com.lansator.bst.biz.product.analysis.sensitive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.biz.product.analysis.pay.PayContract;
import com.lansator.bst.biz.product.analysis.pay.PayPresenterImpl;
import com.lansator.bst.biz.product.analysis.pay.PaymentTool;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.model.product.PayInfoModel;
import com.lansator.bst.model.product.PayWayItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.DensityUtil;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Map;

/**
 * 敏感参赛 价格和支付选择框
 * 背景透明
 */

public class SenSelectPayDialog extends DialogFragment implements LoadStatusView.OnRetryListener, PayContract.PayView, View.OnClickListener, PayWayDelegate.OnPayWaySelectedListener,PayManager.PaySuccessListener,PaymentTool.PayResultListener{

    private static final String TJ_ID_KEY = "tjId";
    private static final String PRODUCT_ID_KEY = "productId";
    /**
     * Coupon value sent with the first request, before the user has picked one.
     */
    private static final String NO_COUPON = "-1";

    /**
     * Request code matched in onActivityResult for the coupon screen.
     */
    private static final int REQUEST_COUPON = 0x111;

    private LoadStatusView loadingHelper;
    private LinearLayout contentLayout;
    private TextView priceTv;
    private TextView derateDescTv, couponDescTv;
    private LinearLayout couponLayout;
    private RecyclerView methodRv;

    /**
     * Created in onActivityCreated and filled from the pay info's method list in bindPayInfo.
     */
    private LoadMoreDelegationAdapter methodAdapter;

    private String tjId, productId;

    private PayContract.PayPresenter presenter;
    /**
     * Last pay info loaded without error; null until then, which is why the coupon tap and method
     * selection check it first.
     */
    private PayInfoModel payInfo;

    private PayManager payChannel;

    /**
     * Created on the first showLoading; until then hideLoading does nothing.
     */
    private LoadingDialog loadingDialog;

    private PaymentTool paymentTool;

    /**
     * Optional; told of a payment success by either success callback.
     */
    private PayResultListener resultListener;

    /**
     * 绑定支付信息
     */
    private void bindPayInfo() {
        // Formats the amount to pay through the price-unit string resource.
        String price = getString(R.string.global_price_unit, payInfo.getPay());

        priceTv.setText(price);
        derateDescTv.setText(payInfo.getDerateDesc());

        // No coupon object hides the coupon row; otherwise it shows the coupon's description.
        if (payInfo.getCoupon() == null) {
            couponLayout.setVisibility(View.GONE);
        } else {
            couponLayout.setVisibility(View.VISIBLE);
            PayInfoModel.CouponEntity entity = payInfo.getCoupon();
            couponDescTv.setText(entity.getDesc());
        }

        // Each successful load replaces the whole method list.
        methodAdapter.setItems(payInfo.getMethod());
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showPayUrl(String url) {
        // Both presenter-supplied payment paths are handed to the payment tool, which reports its
        // outcome through the listener set in onCreate.
        paymentTool.requestPermissionsAndPay(url);
    }

    @Override
    public void launchWechatPay(PayReq req) {
        paymentTool.sendWechatRequest(req);
    }

    @Override
    public void showPayInfo(ApiResponse<PayInfoModel> response) {
        // Hides the coupon loading dialog whether or not the load failed.
        hideLoading();
        if (response.hasError()) {
            // A failed load shows the error view, whose retry asks the presenter to start again.
            loadingHelper.showError();
        } else {
            loadingHelper.showContent();

            payInfo = response.getData();
            bindPayInfo();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance(getContext()).show(message);
    }

    @Override
    public void setPresenter(PayContract.PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        methodRv.setLayoutManager(new LinearLayoutManager(getContext()));
        methodRv.addItemDecoration(DividerUtil.createDivider(getContext()));

        methodAdapter = new LoadMoreDelegationAdapter(false, null);

        PayWayDelegate delegate = new PayWayDelegate();
        delegate.setListener(this);

        methodAdapter.delegatesManager.addDelegate(delegate);
        methodRv.setAdapter(methodAdapter);
        // First pay-info request, with no coupon selected.
        presenter.selectTicket(NO_COUPON);
    }

    public static SenSelectPayDialog newInstance(String tjId, String productId) {

        // The ids travel in the arguments bundle and are read back in onCreate.
        Bundle args = new Bundle();
        args.putString(TJ_ID_KEY, tjId);
        args.putString(PRODUCT_ID_KEY, productId);

        SenSelectPayDialog fragment = new SenSelectPayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPayWaySelected(PayWayItem item) {
        if (payInfo != null) {
            // Method id "0" pays through PayManager with the list price, URL type 2 and the
            // product id; any other method submits an order through the presenter with the amount
            // to pay. Nothing happens before pay info has loaded.
            if (TextUtils.equals(item.getId(), "0")) {
                payChannel.setUrlType(2).setProductId(productId);
                payChannel.payWithManager("1", productId, tjId, "", String.valueOf(payInfo.getPrice()), getChildFragmentManager());

            } else {
                presenter.submitOrder(item.getMethod(), payInfo.getPay());
            }
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem itemEntity) {
        // Both success callbacks close the dialog and pass true with the id from the arguments to
        // the listener, if one is set.
        dismissAllowingStateLoss();
        if (resultListener != null) {
            resultListener.onResult(true, tjId);
        }
    }

    @Override
    public void onPayFailed(int result) {
         // 不做处理
    }

    @Override
    public void onPaySuccess(int result) {
        dismissAllowingStateLoss();
        if (resultListener != null) {
            resultListener.onResult(true, tjId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the coupon request that carries the coupon extra reloads pay info,
        // with the loading dialog shown until showPayInfo hides it.
        if (requestCode == REQUEST_COUPON && resultCode == Activity.RESULT_OK && data.hasExtra(UserCouponActivity.RESULT_COUPON_EXTRA)) {
            String coupon = data.getStringExtra(UserCouponActivity.RESULT_COUPON_EXTRA);

            showLoading();
            presenter.selectTicket(coupon);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.coupon_desc_tv) {
            // 去优惠券
            if(payInfo!=null){
                // Opens the coupon screen with the list price; the chosen coupon comes back
                // through onActivityResult.
                startActivityForResult(UserCouponActivity.newIntent(getContext(), payInfo.getPrice()), REQUEST_COUPON);
            }
        } else if (id == R.id.close_iv) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here so onCreateView can register the content layout with it.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        Map<String, String> params = new FilterNullMap<>();

        // Without arguments the ids stay null and neither id is put into the params.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys fall back to empty strings.
            tjId = bundle.getString(TJ_ID_KEY, "");
            productId = bundle.getString(PRODUCT_ID_KEY, "");

            params.put(TJ_ID_KEY, tjId);
            params.put(PRODUCT_ID_KEY, productId);
        }

        // The presenter gets the id params once; later calls pass only the coupon, or the method
        // and amount.
        presenter = new PayPresenterImpl(this, params);

        payChannel = new PayManager(getContext());
        payChannel.setResultListener(this);

        // The payment tool is built from the host activity, not the fragment's context.
        this.paymentTool = new PaymentTool(getActivity());
        this.paymentTool.setResultListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Removes the dialog's title bar before the content view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.fragment_sen_select_pay, container, false);
        contentLayout = (LinearLayout) view.findViewById(R.id.content_ll);
        priceTv = (TextView) view.findViewById(R.id.price_tv);
        derateDescTv = (TextView) view.findViewById(R.id.derate_desc_tv);
        couponDescTv = (TextView) view.findViewById(R.id.coupon_desc_tv);
        couponLayout = (LinearLayout) view.findViewById(R.id.coupon_ll);

        methodRv = (RecyclerView) view.findViewById(R.id.method_rv);

        // Registers the content layout with the status view, which showContent and showError then
        // switch.
        loadingHelper.setContent(contentLayout);

        couponDescTv.setOnClickListener(this);
        view.findViewById(R.id.close_iv).setOnClickListener(this);

        return view;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window setup is skipped when there is no window or the fragment has no activity.
        Window window = getDialog().getWindow();

        if(window == null){
            return;
        }

        if(getActivity() == null){
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // The window background is made transparent so only the layout's own background shows, and
        // the window spans the full screen width while keeping its current height.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setLayout(DensityUtil.getScreenWidth(getActivity()), params.height);
    }

    /**
     * 支付结果监听
     */
    public interface PayResultListener {
        void onResult(boolean flag, String tjId);
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // One dialog instance is reused for each coupon reload, shown with no tag.
        loadingDialog.show(getChildFragmentManager(), null);
    }
}
