/*
 * Shows the VIP area as one list: a header built from the index response, an optional block of AI
 * picks between two spacers, then a titled list of picks. onCreate builds the status wrapper and
 * the API client. onCreateView inflates the list through that wrapper, and setupViews registers
 * one adapter delegate per row type before the first load. Every reload goes through loadIndex,
 * reached from pull to refresh, retry, a RESULT_OK return, a completed payment and a valid login
 * event. The fragment subscribes to EventBus after its first response and unsubscribes when its
 * view is destroyed.
 */
package com.lansator.bst.biz.home.plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.vip.VIPAreaApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.biz.home.plus.calculator.VipPlusCalculatorDialog;
import com.lansator.bst.biz.home.plus.item.HeaderActionListener;
import com.lansator.bst.biz.home.plus.item.TjTitleDelegate;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderBuyItemDelegate;
import com.lansator.bst.biz.home.plus.item.VipPlusHeaderNoItemDelegate;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AITjRollListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.AIItemListener;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Package: com.lansator.bst.biz.home.plus
 * ClassName: VipPlusFragment
 * Description: VIP专区
 */

public class VipPlusFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, AIItemListener, HeaderActionListener, SenItemClickHandler.PayCompleteListener {
    /**
     * Request code for the purchase screen.
     */
    private static final int BUY_REQUEST_CODE = 0x111;
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private VIPAreaApi vipAreaApi;

    /**
     * Rebuilds the whole row list from one index response and replaces the adapter's items, so
     * repeated loads never append duplicates.
     */
    private void loadIndex() {
        vipAreaApi.getPlusIndex(new ResponseCallback<VipPlusIndexInfo>() {
            @Override
            public void onResult(ApiResponse<VipPlusIndexInfo> response) {
                // Stops the pull-to-refresh spinner whichever way the request ended.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    VipPlusIndexInfo data = response.getData();
                    stateLayout.showContent();
                    // Example: an AI block of 3 entries and 5 picks gives 10 rows: header, spacer,
                    // AI block, spacer, title, then the 5 picks. With neither present, only the
                    // header row is shown.
                    List items = new ArrayList();
                    items.add(data);
                    adapter.setExtraData(data);
                    VipPlusIndexInfo.AiEntity ai = data.getAi();
                    if (ai != null && ai.getList().size() > 0) {
                        // The 8dp spacers above and below the AI block are added only together
                        // with it.
                        items.add(new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(getContext(), 8), 0));
                        // Repackages the AI entries as a home-page bean, copying the icon and list
                        // across and setting its type id.
                        HomePageBean.DataBean aiData = new HomePageBean.DataBean();
                        aiData.setIcon(ai.getIcon());
                        aiData.setList(ai.getList());
                        aiData.setTypeId(23);
                        items.add(aiData);
                        items.add(new SpaceItemDelegate.SpaceData(AbViewUtil.dip2px(getContext(), 8), 0));
                    }
                    VipPlusIndexInfo.TjEntity tj = data.getTj();
                    if (tj != null && !tj.getList().isEmpty()) {
                        // The tj entity itself becomes the title row, and each of its entries
                        // follows as a separate row.
                        items.add(tj);
                        items.addAll(tj.getList());
                    }
                    adapter.setItems(items);
                }
                // This runs after errors too, so login events still arrive when the first load
                // failed. The isRegistered check stops repeat loads from registering twice, which
                // EventBus rejects.
                registerEventBus();
            }
        });
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);
        VipPlusHeaderNoItemDelegate noItemDelegate = new VipPlusHeaderNoItemDelegate();
        noItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(noItemDelegate);
        VipPlusHeaderBuyItemDelegate buyItemDelegate = new VipPlusHeaderBuyItemDelegate();
        buyItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(buyItemDelegate);
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        AITjRollListItemDelegate aiItemDelegate = new AITjRollListItemDelegate();
        aiItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(aiItemDelegate);
        adapter.delegatesManager.addDelegate(new TjTitleDelegate());
        AnalysisListItemDelegate listener = new AnalysisListItemDelegate();
        listener.setListener(this);
        adapter.delegatesManager.addDelegate(listener);
        // The click handler for sensitive rows gets the child fragment manager and this fragment
        // as its payment-complete listener, so a finished payment reaches onComplete.
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);
        // The first load starts only after the adapter is attached with all delegates, since
        // loadIndex writes its rows into that adapter.
        loadIndex();
    }

    @Override
    public void onApplyClick() {
        // Opens the purchase screen only when the login check returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivityForResult(new Intent(getContext(), VipPlusBuyActivity.class), BUY_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a RESULT_OK from either the purchase screen or the
        // analysis detail screen reloads the index.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate because onCreateView, which runs later, inflates the list layout
        // through it.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        vipAreaApi = new VIPAreaApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates the list layout through the status wrapper. The refresh layout and list are
        // then looked up in the view it returns.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because registration happens only after the first response, which may not have
        // arrived before the view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh() {
        loadIndex();
    }

    @Override
    public void onDescClick() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        VipPlusCalculatorDialog dialog = new VipPlusCalculatorDialog();
        // Added through the child manager with the tag "dialog". commitAllowingStateLoss lets the
        // commit go through even after the state has been saved.
        getChildFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }

    @Override
    public void onMoreClick() {
        String matchId = UserSession.isActive() ? "" : "";
        // Opens the home tab screen on its AI picks tab.
        startActivity(HomeTabActivity.newIntent(getContext(), HomeTabItem.TAB_AI_TJ, matchId));
    }

    @Override
    public void onComplete() {
        // Called by the sensitive-row click handler once a payment completes; it reloads the
        // index.
        onRefresh();
    }

    private static final int ANALYSIS_DETAIL_REQUEST_CODE = 0x11;

    @Override
    public void onItemClick(TjListItem entity, int position) {
        // Started for a result, so a RESULT_OK return reaches onActivityResult and reloads the
        // list.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), entity.getId()), ANALYSIS_DETAIL_REQUEST_CODE);
    }

    @Override
    public void onRetry() {
        loadIndex();
    }

    @Override
    public void onItemClick(AIListItem aiEntity) {
        startActivity(AIInfoActivity.newIntent(getContext(), aiEntity.getMatchId(), aiEntity.getType()));
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where loadIndex's view updates run. An
     * event is ignored when the login is not valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (AppHelper.isLoginValid()) {
            onRefresh();
        }
    }
}
