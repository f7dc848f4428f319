/*
 * Builds the membership purchase screen: a list of price options by day count, the price of the
 * chosen option, a grid of privileges, and a button that opens a pay dialog for that option.
 * onCreate builds the loading view and API client, and onCreateView wraps the layout in that
 * loading view and binds the views. lazyLoad then sets up both adapters before it requests data.
 * The response fills both lists and preselects the first price; later day taps update
 * mSelectedPrice through onDaySelected, and the go button reads it. A successful payment sets the
 * host activity's result to OK.
 */
package com.lansator.bst.biz.home.plus.buy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderPrivilegeItemDelegate;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * <p/>
 * Plus会员购买Fragment
 */

public class VipPlusBuyFragment extends BaseFragment implements LoadStatusView.OnRetryListener, DayAdapter.OnDaySelectedListener, SelectSinglePayDialog.PayCallback {


    @BindView(R.id.day_rv)
    RecyclerView mDayRv;
    @BindView(R.id.price_tv)
    TextView mPriceTv;
    @BindView(R.id.privileges_rv)
    RecyclerView mPrivilegesRv;
    /**
     * Holds the content layout and switches between the error and content states; its retry action
     * calls back into onRetry.
     */
    private LoadStatusView mLoadingHelper;
    private VIPAreaApi mVipAreaApi;
    private LoadMoreDelegationAdapter mDayAdapter;
    private LoadMoreDelegationAdapter mPrivilegeAdapter;
    private VipPlusApplyInfo mApplyInfo;
    /**
     * Option passed to the pay dialog; null until data arrives, and while null the go button does
     * nothing.
     */
    private VipPlusApplyInfo.PricesEntity mSelectedPrice;

    private void loadApplyInfo() {

        mVipAreaApi.getPlusApply(new ResponseCallback<VipPlusApplyInfo>() {
            @Override
            public void onResult(ApiResponse<VipPlusApplyInfo> response) {
                // On error mApplyInfo keeps its earlier value and the error view offers a retry;
                // on success the new data replaces it before binding.
                if (response.hasError()) {
                    mLoadingHelper.showError();
                } else {
                    mLoadingHelper.showContent();
                    mApplyInfo = response.getData();
                    bindApplyInfo();
                }
            }
        });

    }

    private void bindApplyInfo() {

        if (!mApplyInfo.getPrices().isEmpty()) {

            List<VipPlusApplyInfo.PricesEntity> prices = mApplyInfo.getPrices();

            mDayAdapter.setItems(prices);

            // Matches DayAdapter's default highlight, which goes to the first entity bound when no
            // id is set.
            mSelectedPrice = prices.get(0);

            showPrice();
        }

        if (!mApplyInfo.getPrivileges().isEmpty()) {
            List<VipPlusIndexInfo.PrivilegesEntity> privileges = mApplyInfo.getPrivileges();

            // fewer than 4 privileges fit in one row, otherwise two columns
            int spanCount = 2;
            // With 3 privileges the grid gets 3 columns and one row; with 5 it gets 2 columns and
            // three rows. An empty list is skipped above, so spanCount is never 0 here.
            if (privileges.size() < 4) {
                spanCount = privileges.size();
            }

            // The layout manager and adapter are attached only once there are privileges; until
            // then the grid shows nothing.
            mPrivilegesRv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

            mPrivilegesRv.setAdapter(mPrivilegeAdapter);

            mPrivilegeAdapter.setItems(privileges);

        }
    }

    private void showPrice() {
        mPriceTv.setText(String.format("%s元", mSelectedPrice.getPrice()));
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mDayRv.setLayoutManager(new LinearLayoutManager(getContext()));

        if (getContext() != null) {
            // The 8dp transparent dividers act as spacing between day rows; they are left out when
            // the fragment has no context.
            mDayRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(AbViewUtil.dip2px(getContext(), 8)).color(Color.TRANSPARENT).build());
        }
        mDayAdapter = new LoadMoreDelegationAdapter(false, null);

        DayAdapter daySaveDelegate = new DayAdapter();

        daySaveDelegate.setOnDayClickListener(this);

        mDayAdapter.delegatesManager.addDelegate(daySaveDelegate);

        mDayRv.setAdapter(mDayAdapter);


        mPrivilegeAdapter = new LoadMoreDelegationAdapter(false, null);
        mPrivilegeAdapter.delegatesManager.addDelegate(new VipPlusHeaderPrivilegeItemDelegate());


        // Runs last because the response callback writes into both adapters created above.
        loadApplyInfo();

    }

    @Override
    public void onRetry() {
        loadApplyInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The loading helper inflates the layout and returns its own root, so the error and retry
        // views wrap the bound content.
        View view = mLoadingHelper.setContentById(R.layout.fragment_vip_plus_buy);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLoadingHelper = new LoadStatusView.Builder(getContext()).build();

        mLoadingHelper.setOnRetryListener(this);

        mVipAreaApi = new VIPAreaApi(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mVipAreaApi.disposeAll();
    }

    @OnClick({R.id.go_btn})
    public void onViewClicked() {

        if (mSelectedPrice == null) {
            return;
        }

        SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance("9", mSelectedPrice.getId(), mSelectedPrice.getPrice());

        dialog.setPayCallback(this);

        // The price id is part of the tag, so dialogs for different options get different tags.
        String tag = "pay" + mSelectedPrice.getId();

        // Allowing state loss lets a tap that comes just after the state is saved still show the
        // dialog instead of failing.
        getChildFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    @Override
    public void onDaySelected(VipPlusApplyInfo.PricesEntity price) {
        mSelectedPrice = price;
        showPrice();
    }

    @Override
    public void onPayFinished(boolean success) {
        // The activity may already be gone when payment ends; only success sets RESULT_OK, and
        // failure leaves the result as it was.
        if (success && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }

    }
}
