/*
 * Shows the discovery index in one RecyclerView whose rows are drawn by delegates registered under
 * fixed view-type numbers. onCreate builds the status view and the presenter, onViewCreated wires
 * up the list and adapter, and onLazyLoad starts the first load. Pull-to-refresh and retry both
 * call presenter.refresh. The presenter answers through showIndex and then, only after a
 * successful index, through showAds. Column taps come back through onColumnClick, which either
 * opens the column's URL or routes by column type.
 */
package com.lansator.bst.biz.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.discovery.activity.ActivityListActivity;
import com.lansator.bst.biz.discovery.delegate.ColumnContainerDelegate;
import com.lansator.bst.biz.discovery.delegate.ColumnDelegate;
import com.lansator.bst.biz.discovery.delegate.DiscoveryActivityID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryChatID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryHotGameID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryHotSaleID;
import com.lansator.bst.biz.discovery.delegate.DiscoveryVideoID;
import com.lansator.bst.biz.discovery.game.DiscoveryGameActivity;
import com.lansator.bst.biz.discovery.sign.DiscoverySignInDialog;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Des:发现  页面
 */
public class DiscoveryFragment extends BaseFragment
        implements  RefreshLayout.OnRefreshListener,
        LoadStatusView.OnRetryListener,DiscoveryContract.DiscoveryView
        ,ColumnDelegate.OnColumnClickListener{

    /**
     * Created in onCreate; onViewCreated makes the refresh layout its content, so this view
     * switches between the list and the error state.
     */
    private LoadStatusView statusLayout;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Assigned in onCreate; setPresenter can replace it.
     */
    private DiscoveryContract.DiscoveryPresenter presenter;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first index request is started here, from BaseFragment's lazy-load hook, and not in
        // onCreate.
        presenter.start();
    }

    @Override
    public void showIndex(boolean success, String msg, List items) {

        // Stops the pull-to-refresh spinner for every outcome, success or failure.
        refreshLayout.setRefreshing(false);

        if (success) {
            if (items.isEmpty()) {
                // A successful load with no sections is shown as an error state rather than as an
                // empty list.
                statusLayout.showError("");
            } else {
                // pre-create holders for activity items and put them into the recycled pool
                for (Object o : items) {
                    if (o instanceof DiscoveryIndexInfo.ActEntity) {
                        // The view type 1400 passed here must match the number activityDelegate is
                        // registered under in onViewCreated. Each holder is bound before the items
                        // reach the adapter.
                        DiscoveryActivityID.ActivityHolder holder = activityDelegate.onCreateViewHolder(getLayoutInflater(), recyclerView, 1400);
                        holder.bindEntity(((DiscoveryIndexInfo.ActEntity) o));
                        recyclerView.getRecycledViewPool().putRecycledView(holder);
                    }
                }
                // Hands the whole section list to the adapter; showAds later adds the ads to this
                // same list.
                adapter.setItems(items);

                statusLayout.showContent();
            }
        } else {
            // When content is already on screen, as after a failed refresh, the old list stays and
            // only the toast reports the error. Before any content has been shown, the error view
            // appears.
            if (statusLayout.getState() != LoadStatusView.STATE_CONTENT) {
                statusLayout.showError();
            }
            ToastUtil.getInstance(getContext()).show(msg);
        }

    }

    @Override
    public void onRetry() {
        // Retry from the error view reloads the index through the same path as pull-to-refresh.
        presenter.refresh();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built before the view exists, so onViewCreated can attach the refresh layout as its
        // content.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);

        // The presenter takes this fragment as its view and calls getContext on it inside its
        // constructor.
        presenter = new DiscoveryIndexPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Kept as a field because showIndex uses it to create activity holders outside the adapter.
     */
    private DiscoveryActivityID activityDelegate;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = ((RecyclerView) view.findViewById(R.id.list_rv));
        // Makes the refresh layout the content that the status view shows on showContent and hides
        // on showError.
        statusLayout.setContent(refreshLayout);

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Separates rows with a light_gray2 divider of size 1.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getContext(), R.color.light_gray2))
                .size(1)
                .build());

        // Created with false and no listener, unlike the paged activity list, which passes true
        // and itself as the load-more listener.
        adapter = new LoadMoreDelegationAdapter(false, null);

        // Each delegate gets a fixed view-type number. The activity delegate's 1400 is reused in
        // showIndex, so the two values must stay equal.
        adapter.delegatesManager.addDelegate(1000, new DiscoveryHotGameID());
        adapter.delegatesManager.addDelegate(1100, new DiscoveryHotSaleID());
        adapter.delegatesManager.addDelegate(1200,new DiscoveryChatID());
        adapter.delegatesManager.addDelegate(1300, new AdListItemDelegate());
        activityDelegate = new DiscoveryActivityID();
        adapter.delegatesManager.addDelegate(1400, activityDelegate);
        adapter.delegatesManager.addDelegate(1500, new SpaceItemDelegate());
        ColumnContainerDelegate columnContainerDelegate = new ColumnContainerDelegate();
        // Column taps reach onColumnClick through this listener.
        columnContainerDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(1600, columnContainerDelegate);
        adapter.delegatesManager.addDelegate(1700, new DiscoveryVideoID());

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(DiscoveryContract.DiscoveryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onColumnClick(DiscoveryIndexInfo.ColumnEntity col) {
        // A column with a URL always opens that URL in the web activity, whatever its type. Only
        // columns without a URL are routed by type, and unknown types do nothing.
        if(!TextUtils.isEmpty(col.getUrl())){
            startActivity(CommonWebActivity.createIntent(getContext(),col.getUrl()));
            return;
        }

        switch (col.getType()){
            case DiscoveryIndexInfo.COLUMN_TYPE_SIGN:{
                // The sign-in dialog is added only when checkLoginOrRedirect returns true.
                // commitAllowingStateLoss lets the commit run even after the fragment's state has
                // been saved.
                if(AppHelper.checkLoginOrRedirect(getActivity())){
                    DiscoverySignInDialog dialog=new DiscoverySignInDialog();
                    getChildFragmentManager().beginTransaction()
                            .add(dialog,"sign")
                            .commitAllowingStateLoss();
                }
            }break;
            case DiscoveryIndexInfo.COLUMN_TYPE_GAME:{
                startActivity(new Intent(getContext(), DiscoveryGameActivity.class));
            }break;
            case DiscoveryIndexInfo.COLUMN_TYPE_ACTIVITY:{
                startActivity(ActivityListActivity.newIntent(getContext(), ActivityListActivity.TYPE_2001));
            }break;
            case DiscoveryIndexInfo.COLUMN_TYPE_STORE:{
                // The store column switches to a home tab through the navigator instead of
                // starting an activity.
                PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_6,null);
            }break;
            case DiscoveryIndexInfo.COLUMN_TYPE_CHAT:{
                startActivity(new Intent(getContext(), NewDKTabActivity.class));
            }break;
        }
    }

    @Override
    public void showAds(List<AdvertiseItem> list) {
        // Inserts the ad list at index 0, ahead of the sections. The presenter calls this only
        // after showIndex succeeded, so it runs after setItems.
        adapter.addItem(0, list);
    }
}
