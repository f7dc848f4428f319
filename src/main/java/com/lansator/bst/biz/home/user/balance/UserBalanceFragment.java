/*
 * Shows the user's balance. Once onInit runs, it loads a balance record, writes the principal and
 * coupon amounts with a V suffix, and builds two tabs: one with the recharge log from the same
 * record and one with the purchase record list. After the tabs are built, it tells the registered
 * RefundAvailableListener when the record allows a refund. A LoadStatusView wraps the layout and
 * shows an error on failure, and retry reloads the record.
 */
package com.lansator.bst.biz.home.user.balance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.usercenter.OverageRecord;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 用户余额
 */
public class UserBalanceFragment extends BaseFragment implements LoadStatusView.OnRetryListener {

    private LoadStatusView loadingHelper;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private TextView principalTv;
    private TextView couponTv;

    private UserColumnApi userColumnApi;
    private OverageRecord.DataBean overageRecord;
    private RefundAvailableListener refundListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        userColumnApi = new UserColumnApi(getContext());
    }

    @Override
    public void onInit() {
        super.onInit();
        loadOverage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up here, and the load callback writes to them, so the load started
        // in onInit depends on onCreateView having run.
        View root = loadingHelper.setContentById(R.layout.fragment_user_balance);
        principalTv = (TextView) root.findViewById(R.id.principal_tv);
        couponTv = (TextView) root.findViewById(R.id.coupon_tv);
        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.pager_strip);
        viewPager = (ViewPager) root.findViewById(R.id.content_vp);
        return root;
    }

    private void loadOverage() {
        userColumnApi.loadOverageRecord(new ResponseCallback<OverageRecord.DataBean>() {
            @Override
            public void onResult(ApiResponse<OverageRecord.DataBean> response) {
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    overageRecord = response.getData();
                    // A principal of 100, for example, is shown as "100V".
                    principalTv.setText(String.format("%sV", overageRecord.getPrincipal()));
                    couponTv.setText(String.format("%sV", overageRecord.getCoupons()));
                    // Tabs are built only after the record arrives, because the recharge tab is
                    // created from its log. Each successful load builds a new adapter with new
                    // child fragments.
                    setupTabs();
                    // The refund check uses the record just stored, so the listener must be set
                    // before the load finishes in order to hear about it.
                    checkRefundAvailable();
                    loadingHelper.showContent();
                }
            }
        });
    }

    private void checkRefundAvailable() {
        if (overageRecord.isRefund() && refundListener != null) {
            refundListener.onRefundAvailable();
        }
    }

    private void setupTabs() {
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(UserBalanceRechargeFragment.newInstance(overageRecord.getLog()), "充值记录");
        pagerAdapter.addFragment(new UserBalanceBuyRecordFragment(), "购买记录");
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onRetry() {
        loadOverage();
    }

    /**
     * Set by the hosting activity. With a null listener, refund availability is ignored.
     */
    public void setRefundListener(RefundAvailableListener refundListener) {
        this.refundListener = refundListener;
    }

    /**
     * Called once per successful load, and only when the record's refund flag is true.
     */
    public interface RefundAvailableListener {
        void onRefundAvailable();
    }
}
