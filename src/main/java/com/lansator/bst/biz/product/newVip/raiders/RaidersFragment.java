/*
 * Shows the list of raiders cards with pull-to-refresh, and handles purchases and SMS
 * subscriptions. initData builds the pay manager, loading dialog and list, then starts the first
 * load. Every reload (pull-to-refresh, a successful payment, a successful SMS result) goes through
 * VipDataLoader.loadRaiders and ends in onResult(boolean, String, RaidersModel), which replaces
 * the list. Taps from the nested rows arrive in onClick and are routed by view id: group rows
 * start a purchase, and product buttons open the SMS dialog.
 */
package com.lansator.bst.biz.product.newVip.raiders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.newVip.RaidersSubscribeListener;
import com.lansator.bst.biz.product.newVip.VipDataLoader;
import com.lansator.bst.biz.setsms.SetSMSDialog;
import com.lansator.bst.model.raiders.GroupBean;
import com.lansator.bst.model.raiders.ProductBean;
import com.lansator.bst.model.raiders.RaidersModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RaidersFragment extends BaseFragment implements RefreshLayout.OnRefreshListener,
        PayManager.PaySuccessListener, SetSMSDialog.ResultListener, RaidersSubscribeListener.OnSubscribeResultListener, View.OnClickListener {
    @BindView(R.id.raiders_view)
    RecyclerView RaidersView;

    @BindView(R.id.raiders_refresh)
    RefreshLayout mRaidersRefresh;

    /**
     * Made when the fragment is built; initRecycler registers its delegate and attaches it to the
     * list.
     */
    LoadMoreDelegationAdapter adapter=new LoadMoreDelegationAdapter(false, null);

    PayManager buyPresenter;
    LoadingDialog2 loadingDialog;

    /**
     * 设置通知短信相关
     */
    SetSMSDialog smsDialog;
    String mobile;
    /**
     * Set in showSmsDialog: "2" when the product is already received, "1" otherwise.
     */
    String smsType;
    VipDataLoader raidersPresenter;

    private void initRecycler() {
        RaidersView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passes this fragment as the click listener, so taps on nested rows come back to onClick.
        adapter.delegatesManager.addDelegate(new RaidersDelegate(getActivity(),this));
        RaidersView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raiders, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        buyPresenter = new PayManager(getActivity());
        buyPresenter.setResultListener(this);
        loadingDialog = new LoadingDialog2(getActivity());
        initRecycler();
        raidersPresenter = new VipDataLoader();
        // Shown before the first load and dismissed in onResult.
        loadingDialog.show();
        raidersPresenter.loadRaiders(getActivity(),this);

        mRaidersRefresh.setOnRefreshListener(this);
        // The layout starts a refresh only when canChildScrollUp says the list is at the top.
        mRaidersRefresh.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                return RaidersFragment.this.canChildScrollUp();
            }
        });
    }

    private boolean canChildScrollUp() {
        if (RaidersView != null) {
            // -1 checks upward scrolling; true means the list is not at the top, so
            // pull-to-refresh is held back.
            return ViewCompat.canScrollVertically(RaidersView, -1);
        }
        // With no list view bound it reports scrollable, which blocks a refresh.
        return true;
    }

    @Override
    public void onRefresh() {
        raidersPresenter.loadRaiders(getActivity(), this);
    }

    @Override
    public void onResult(boolean isSuccess, String msg, RaidersModel result) {
        // Both progress indicators stop on every result. On failure or a null model the previous
        // items stay.
        mRaidersRefresh.setRefreshing(false);
        loadingDialog.dismiss();
        if (isSuccess && result != null) {
            adapter.clearItems();
            adapter.addItems(result.getList());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.raiders_buy_view) {
            // The tag is set in RaidersDelegate.bindGroups.
            GroupBean groupBean = (GroupBean) view.getTag();
            // A purchase starts only when the host is an AppCompatActivity; otherwise the tap does
            // nothing.
            if (getActivity() instanceof AppCompatActivity) {
                loadingDialog.show();
                buyPresenter.buyRaiders(getActivity(), "", groupBean.getGroup_id(), groupBean.getPrice());
            }
        } else if (id == R.id.is_buy_tv) {
            // The tag is set in RaidersItemDelegate.onBindViewHolder. That view gets a listener
            // only for products whose isIs_buy is true.
            ProductBean productBean = (ProductBean) view.getTag();
            showSmsDialog(productBean);
        }
    }

    private void showSmsDialog(ProductBean productBean) {
        // A received product opens the dialog with false and type "2", any other with true and
        // type "1". Both use the same fragment tag.
        if (productBean.isReceive()) {
            smsType = "2";
            smsDialog = SetSMSDialog.newInstance(false, productBean.getProduct_id(), mobile, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        }else{
            smsType = "1";
            smsDialog = SetSMSDialog.newInstance(true, productBean.getProduct_id(), mobile, smsType);
            smsDialog.setResultListener(this);
            smsDialog.show(getChildFragmentManager(), "mSetSMSDialog");
        }
    }

    @Override
    public void onPaySuccess(BstProductInfoItem item) {
        // Reloads so cards show the new purchase state; this reload runs without the loading
        // dialog.
        loadingDialog.dismiss();
        raidersPresenter.loadRaiders(getActivity(), this);
    }

    @Override
    public void onResult(ABaseModel result) {
        // A null result is ignored. Code 0 shows the dialog and reloads, and any other code shows
        // the server's message.
        if (result == null) return;
        if (result.getCode() == 0) {// 操作成功
            loadingDialog.show();
            raidersPresenter.loadRaiders(getActivity(), this);
        }else {
            ToastUtil.from(getActivity()).show(result.getErrMsg());
        }
    }
}
