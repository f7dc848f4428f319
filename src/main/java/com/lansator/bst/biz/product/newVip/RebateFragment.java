/*
 * Shows the VIP product list inside a pull-to-refresh layout. onInit sets up the RecyclerView with
 * head and content delegates, loads VIP info through VipDataLoader when the login check passes,
 * and opens the guide when the "VIP" preference is unset. onResult stores the VIP flag, pay text
 * and pay URL and rebuilds the list. onClick reads the tapped item and opens a share sheet, the
 * product detail page or a recharge dialog, depending on the view and on isVip.
 */
package com.lansator.bst.biz.product.newVip;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.detail.GuideActivity;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 新版VIP页面
 */
public class RebateFragment extends BaseFragment implements RefreshLayout.OnRefreshListener,
        RaidersSubscribeListener.VipInfoCallback, View.OnClickListener {
    @BindView(R.id.new_vip_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.vip_refresh)
    RefreshLayout mVipRefresh;
    /**
     * Created with the fragment so it exists before onInit adds delegates to it.
     */
    LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
    /**
     * Rebuilt on each successful result before being handed to the adapter.
     */
    ArrayList<Object> items = new ArrayList<>();

    /**
     * isVip, payUrl and payDesc hold values from the last successful VIP response; until one
     * arrives they are false and null.
     */
    boolean isVip;
    String payUrl;
    String payDesc;
    /**
     * Built the first time it is needed and reused afterwards.
     */
    Dialog rechargeDialog;
    VipDataLoader dataLoader;

    public RebateFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rebate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInit() {
        super.onInit();
        dataLoader = new VipDataLoader();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.delegatesManager.addDelegate(new VipHeadDelegate(getActivity()));
        // The content delegate receives this fragment, whose onClick reads a ProductListItem from
        // the clicked view's tag.
        adapter.delegatesManager.addDelegate(new VipContentDelegate(this));
        mRecyclerView.setAdapter(adapter);
        int dividerColor = ContextCompat.getColor(getActivity(), R.color.transparent);
        // Rows are spaced 8dp apart in a transparent colour, rounded to whole pixels.
        int dividerSize = Math.round(ViewSizeUtil.dipToPx(getActivity(), 8.0F));
        mRecyclerView.addItemDecoration(new LineItemDecoration(OrientationHelper.VERTICAL, dividerSize, dividerColor));

        // The load runs only if checkLoginOrRedirect returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            dataLoader.loadVipInfo(getActivity(), this);
        }

        // A missing preference defaults to false, so the guide opens every time until something
        // sets it; this fragment never writes it.
        boolean hasShowGuide = (boolean) SharedPrefsUtil.getPreference(getActivity(), "VIP", false);
        if (!hasShowGuide) {
            GuideActivity.start(getActivity(), GuideActivity.GUIDE_TYPE);
        }
        mVipRefresh.setOnRefreshListener(this);
        // Pull-to-refresh can begin only when the list cannot scroll further up.
        mVipRefresh.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@Nullable RefreshLayout parent, @Nullable View child) {
                return canScrollUp();
            }
        });
    }

    private void showRechargeDialog() {
        /* 显示支付dialog */
        if (rechargeDialog == null) {
            rechargeDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            rechargeDialog.setContentView(R.layout.dialog_vip_recharge);
            Window win = rechargeDialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);
            rechargeDialog.show();
        } else {
            rechargeDialog.show();
        }
        // Listeners and the message are set on every call, so the text always matches the latest
        // payDesc.
        rechargeDialog.findViewById(R.id.tv_buy_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
            }
        });
        rechargeDialog.findViewById(R.id.tv_buy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeDialog.dismiss();
                // Opens payUrl from the last successful response.
                IntentUtils.openUrl(getActivity(), payUrl);
            }
        });
        TextView textView = (TextView) rechargeDialog.findViewById(R.id.vip_message_tv);
        textView.setText(payDesc);
    }

    private boolean canScrollUp() {
        // Without the list this answers true, so the list is treated as able to scroll up.
        if (null != mRecyclerView) {
            return ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Same login-gated load as in onInit.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            dataLoader.loadVipInfo(getActivity(), this);
        }
    }

    @Override
    public void onResult(boolean isSuccess, String message, NewVipInfo data) {
        // Stops the refresh indicator on every result. A failure keeps the previous list and VIP
        // values.
        mVipRefresh.setRefreshing(false);
        if (isSuccess) {
            isVip = data.isIs_vip();
            payDesc = data.getPay_desc();
            payUrl = data.getPay_url();

            items.clear();
            // The amount goes first, ahead of the products, and the head and content delegates get the
            // items in this order.
            items.add(data.getAmount());
            // For example, an amount plus three products gives four items.
            items.addAll(data.getProduct());

            // Clearing before adding makes a refresh replace the rows instead of appending to
            // them.
            adapter.clearItems();
            adapter.addItems(items);
        }
    }

    @Override
    public void onClick(View v) {
        // A tag of any other type leaves item null, and both cases below then return early.
        ProductListItem item = null;
        if (v.getTag() instanceof ProductListItem) {
            item = (ProductListItem) v.getTag();
        }
        switch (v.getId()) {
            case R.id.vip_share_tv:
                if (null == item) {
                    return;
                }

                ShareFragment.newInstanceWithMedia(item.getProductName(), item.getProductDesc(), item.getShareImg(), item.getShareUrl(), new int[]{0, 1}).show(getChildFragmentManager(), "shareMode_Fragment");
                break;
            case R.id.vip_content_view:
                if (null == item) {
                    return;
                }

                if (isVip) {
                    // productId is a string parsed as an int for the detail intent; a non-numeric
                    // id throws NumberFormatException.
                    getActivity().startActivity(BstProductDetailActivity.createIntent(getActivity(), Integer.parseInt(item.getProductId())));
                } else {
                    // A non-VIP user must pass the login check before the recharge dialog appears.
                    if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
                    showRechargeDialog();
                }

                break;
        }
    }
}
