/*
 * Loads the new-year activity data and shows it as a vertical list of image sections, one per
 * non-null part of the response. onCreate builds the status view and API client, and onCreateView
 * inflates the list through the status view. onLazyLoad, which needs those views, registers one
 * adapter delegate per section type and starts the first load. Pull-to-refresh and the status
 * view's retry both repeat that load, while the red-packet and pay listeners passed to two
 * delegates route taps back here for login checks and network or payment actions.
 */
package com.lansator.bst.biz.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.pay.SelectSinglePayDialog;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Description:新年活动详情
 */
public class NewYearActFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener , RedItemDelegate.OnRedClickListener,
        PayItemDelegate.OnPayClickListener{

    /**
     * Wraps the list layout and switches between content and error states; it is created in
     * onCreate so that onCreateView can inflate into it.
     */
    private LoadStatusView stateView;
    private HomeServerApi serverApi;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each delegate below claims items by runtime type through isForViewType, so registration
        // order does not decide where a section appears; the add order in showActInfo does.
        adapter = new LoadMoreDelegationAdapter(false,null);
        adapter.delegatesManager.addDelegate(new NewYearTopDelegate());
        adapter.delegatesManager.addDelegate(new ExpertItemDelegate());
        // This fragment is the click listener for the red and pay delegates, so their button taps
        // come back to onRedClick and onPayClick.
        adapter.delegatesManager.addDelegate(new RedItemDelegate(this));
        adapter.delegatesManager.addDelegate(new NewYearWelfareDelegate());
        adapter.delegatesManager.addDelegate(new PayItemDelegate(this));
        adapter.delegatesManager.addDelegate(new ConsumeItemDelegate());
        adapter.delegatesManager.addDelegate(new NewYearStarDelegate());
        adapter.delegatesManager.addDelegate(new FaItemDelegate());
        adapter.delegatesManager.addDelegate(new OpenItemDelegate());
        recyclerView.setAdapter(adapter);

        loadActInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout)view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView)view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadActInfo();
    }

    @Override
    public void onRetry() {
        loadActInfo();
    }

    @Override
    public void onRedClick() {
        // When the login check fails, no request is made.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        showLoadingDialog();
        serverApi.getRedPack(new ResponseCallback<ReceiveRedPackInfo>() {
            @Override
            public void onResult(ApiResponse<ReceiveRedPackInfo> response) {
                // The dialog is dismissed before either branch, so it closes on both success and
                // error.
                dismissLoadingDialog();
                if (response.hasError()) {
                    ToastUtil.with(getContext()).show(response.getMessage());
                } else {
                    ReceiveRedPackInfo info = response.getData();
                    // An empty server message falls back to a fixed success text.
                    String msg = TextUtils.isEmpty(info.getMsg()) ? "领取成功" : info.getMsg();
                    ToastUtil.with(getContext()).show(msg);
                }
            }
        });
    }

    @Override
    public void onPayClick(NewYearActInfo.PayEntity entity) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // A url takes precedence over a money amount; an entity with neither does nothing on tap.
        if(!TextUtils.isEmpty(entity.getUrl())){
            IntentUtils.openUrl(getContext(),entity.getUrl());
        }else if(!TextUtils.isEmpty(entity.getMoney())){
            SelectSinglePayDialog dialog = SelectSinglePayDialog.newInstance(entity.getPayType(), "", entity.getMoney());
            // The pay dialog is added as a child fragment tagged "pay"; allowing state loss lets
            // the add go through even if state has already been saved.
            getChildFragmentManager().beginTransaction().add(dialog, "pay").commitAllowingStateLoss();
        }
    }

    /**
     * 加载活动信息
     */
    private void loadActInfo() {
        serverApi.getNewYearAct(new ResponseCallback<NewYearActInfo>() {
            @Override
            public void onResult(ApiResponse<NewYearActInfo> response) {
                // The refresh spinner is stopped for success and error alike, so a failed
                // pull-to-refresh does not keep spinning.
                refreshLayout.setRefreshing(false);
                if(response.hasError()){
                    // On error the adapter keeps its previous items, and a retry loads again from
                    // scratch.
                    stateView.showError();
                }else{
                    stateView.showContent();
                    NewYearActInfo info = response.getData();
                    showActInfo(info);
                }
            }
        });
    }

    /**
     * dismiss loading
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * show loading
     */
    private void showLoadingDialog() {
        // One dialog instance is created lazily and reused for every red-packet request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }

        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * 显示活动信息
     *
     * @param info 活动信息
     */
    private void showActInfo(NewYearActInfo info) {
        // Clearing first makes each load replace the list instead of appending to it, so refresh
        // and retry never duplicate sections.
        adapter.clearItems();
        // Sections appear in this fixed order and a null section is simply left out; for example,
        // with no expert or star parts the list holds seven items.
        if (info.getTop() != null) {
            adapter.addItem(info.getTop());
        }
        if (info.getExpert() != null) {
            adapter.addItem(info.getExpert());
        }
        if (info.getRed() != null) {
            adapter.addItem(info.getRed());
        }
        if (info.getWelfare() != null) {
            adapter.addItem(info.getWelfare());
        }
        if (info.getPay() != null) {
            adapter.addItem(info.getPay());
        }
        if (info.getConsume() != null) {
            adapter.addItem(info.getConsume());
        }
        if (info.getStar() != null) {
            adapter.addItem(info.getStar());
        }
        if (info.getFa() != null) {
            adapter.addItem(info.getFa());
        }
        if (info.getOpen() != null) {
            adapter.addItem(info.getOpen());
        }
    }
}
