/*
 * Builds the partner home list. onCreate prepares a LoadStatusView wrapper and the API client,
 * onCreateView takes the list layout from that wrapper, and setupViews registers one delegate per
 * row kind on a LoadMoreDelegationAdapter before the first load. The first setup, refresh and
 * retry all call loadData. Its callback ends the refresh spinner, switches between the error and
 * content states and, on success, rebuilds the whole item list in bindItems. Taps on earn-card
 * buttons come back through onShareClick, which chooses between opening a URL, showing a share
 * sheet or starting another screen.
 */
package com.lansator.bst.biz.user.partner;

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
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.list.GroupBuyInfoItemDelegate;
import com.lansator.bst.biz.product.analysis.pin.GroupBuyActionHelper;
import com.lansator.bst.biz.user.partner.invite.PartnerInviteActivity;
import com.lansator.bst.biz.user.partner.tjShare.PartnerTjShareListActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.home.TjShareEntity;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :合伙人首页
 *
 */
public class PartnerIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, PartnerShareDelegate.ShareClickListener {

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private UserColumnApi userColumnApi;
    /**
     * Holds the last successful response. It is replaced on every successful load, and bindItems
     * reads it.
     */
    private PartnerIndexInfo indexInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created here, before onCreateView, because onCreateView calls setContentById on
        // it. Retries from its error state come back to this fragment's onRetry.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned is the wrapper's content built from fragment_common_list. setupViews
        // uses refreshLayout and recyclerView, so both have to be found here first.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new LoadMoreDelegationAdapter(false, null);

        // The group-buy delegate receives a GroupBuyActionHelper that is given this fragment's
        // child fragment manager.
        GroupBuyInfoItemDelegate groupBuyInfoItemDelegate = new GroupBuyInfoItemDelegate();
        GroupBuyActionHelper helper = new GroupBuyActionHelper(getContext(), getChildFragmentManager());
        groupBuyInfoItemDelegate.setListener(helper);

        adapter.delegatesManager.addDelegate(groupBuyInfoItemDelegate);
        adapter.delegatesManager.addDelegate(new PartnerUserDelegate());
        adapter.delegatesManager.addDelegate(new PartnerTitleDelegate());
        // The share delegate reports button taps back to this fragment through onShareClick.
        PartnerShareDelegate delegate = new PartnerShareDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new PartnerGroupDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);

        // The first load starts only after the adapter is attached, so bindItems always has an
        // adapter to fill.
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * Each call sends a new request. The callback stops the refresh indicator whether the request
     * succeeds or fails. On error it shows the error state and leaves the adapter's current items
     * untouched. On success it stores the data and rebuilds the list.
     */
    private void loadData() {
        userColumnApi.loadPartnerIndex(new ResponseCallback<PartnerIndexInfo>() {
            @Override
            public void onResult(ApiResponse<PartnerIndexInfo> response) {
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    stateLayout.showContent();
                    indexInfo = response.getData();
                    bindItems();
                }
            }
        });
    }

    /**
     * Flattens indexInfo into one ordered list of rows: the optional user card, then the earn
     * section, then the group section, and replaces the adapter's items with it. Example: one
     * user, two earn entries and a group with three merge items give 1 + (title, divider, 2 ×
     * (entry, gap)) + (title, divider, group, 3 merged, closing gap) = 1 + 6 + 7 = 14 rows.
     */
    private void bindItems() {
        List<Object> items = new ArrayList<>();

        PartnerIndexInfo.UserEntity user = indexInfo.getUser();
        if (user != null) {
            items.add(user);
        }
        List<PartnerIndexInfo.EarnEntity> earn = indexInfo.getEarn();
        // An empty earn list drops the whole section, including its title and divider.
        if (!earn.isEmpty()) {
            items.add(new PartnerTitleDelegate.TitleItem("轻松赚现金"));
            // A height-1 divider colored gray_line sits under the section title, and each entry
            // that follows is trailed by an 8dp gap.
            items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray_line)));
            for (PartnerIndexInfo.EarnEntity entity : earn) {
                items.add(entity);
                items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 8.0F), 0));
            }
        }
        PartnerIndexInfo.GroupEntity group = indexInfo.getGroup();
        if (group != null) {
            items.add(new PartnerTitleDelegate.TitleItem("拼团更划算"));
            items.add(new SpaceItemDelegate.SpaceData(1, ContextCompat.getColor(getContext(), R.color.gray_line)));
            items.add(group);
            // The group's merge entries follow the header card directly. Each one is drawn by
            // whichever registered delegate matches its type.
            items.addAll(group.getMerge());
            // A 16dp gap closes the group section.
            items.add(new SpaceItemDelegate.SpaceData(DensityUtil.dip2px(getContext(), 16.0F), -1));

        }
        adapter.setItems(items);
    }

    /**
     * A non-empty URL takes priority: the page opens and the type is ignored. Otherwise an empty
     * type does nothing, and the type string selects the action. Values not listed in the switch
     * fall through with no effect.
     */
    @Override
    public void onShareClick(PartnerIndexInfo.EarnEntity entity) {
        if (!TextUtils.isEmpty(entity.getUrl())) {
            IntentUtils.openUrl(getContext(), entity.getUrl());
            return;
        }
        if (TextUtils.isEmpty(entity.getType())) {
            return;
        }
        switch (entity.getType()) {
            case "1":
                // Type "1" shows a ShareFragment built from the entity's share fields. It is added
                // to the child fragment manager without a container, and nothing happens when
                // share is missing.
                TjShareEntity share = entity.getShare();
                if (share != null) {
                    ShareFragment shareFragment = ShareFragment.newInstance(share.getTitle(), share.getDesc(), share.getImg(), share.getUrl());
                    getChildFragmentManager().beginTransaction().add(shareFragment, "").commitAllowingStateLoss();
                }
                break;
            case "2":
                startActivity(new Intent(getContext(), PartnerTjShareListActivity.class));
                break;
            case "3":
                // Type "3" starts HomeActivity and then asks the PageNavigator singleton to
                // navigate, passing fixed arguments.
                startActivity(new Intent(getContext(), HomeActivity.class));
                PageNavigator.getInstance().navigateTo(10000, null);
                break;
            case "4":
                startActivity(new Intent(getContext(), PartnerInviteActivity.class));
                break;
        }

    }
}
