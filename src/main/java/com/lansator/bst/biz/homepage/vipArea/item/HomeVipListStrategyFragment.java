/*
 * Shows advance groups as a horizontally looping list with a page indicator, and routes taps from
 * its header delegate. The groups travel through the arguments from newInstance to onCreate.
 * onCreateView finds the views through initViews, and onLazyLoad then builds the adapter, so
 * onLazyLoad depends on both. HomeVipAreaHeaderDelegate calls back into this fragment: onItemClick
 * opens a group, and onActionClick opens chat once the user is logged in.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.vipArea.HomeVipAreaHeaderDelegate;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推介列表
 */

public class HomeVipListStrategyFragment extends BaseFragment implements HomeVipAreaHeaderDelegate.OnHeaderClickListener {

    private static final String LIST_KEY = "list";
    private List<AdvanceGroupItem> groupItems;

    private LooperPageRecyclerView groupRecyclerView;
    private RecyclerViewCustomIndicator groupIndicator;

    /**
     * Shares fragment_home_vip_strategy_list with the recharge fragment; disabling nested
     * scrolling keeps the horizontal list out of the parent's scrolling.
     */
    private void initViews(View view) {
        groupRecyclerView = (LooperPageRecyclerView) view.findViewById(R.id.group_rv);
        groupIndicator = (RecyclerViewCustomIndicator) view.findViewById(R.id.group_indicator);
        groupRecyclerView.setNestedScrollingEnabled(false);
    }

    public static HomeVipListStrategyFragment newInstance(List<AdvanceGroupItem> groupItems) {

        Bundle args = new Bundle();
        // Each AdvanceGroupItem must be Parcelable, since Bundle stores only a list of Parcelable.
        args.putParcelableArrayList(LIST_KEY, new ArrayList<Parcelable>(groupItems));
        HomeVipListStrategyFragment fragment = new HomeVipListStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                // Any items at all make the count Integer.MAX_VALUE, so even a single group loops.
                // With no items the count is 0 and nothing is shown.
                return super.getItemCount()<=0?0:Integer.MAX_VALUE;
            }
        };

        HomeVipAreaHeaderDelegate headerDelegate = new HomeVipAreaHeaderDelegate();
        headerDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(headerDelegate);
        groupRecyclerView.setAdapter(adapter);

        // The indicator gets the real group count and is always attached when groups exist, even
        // when there is only one.
        if (groupItems!=null&&!groupItems.isEmpty()){
            adapter.setItems(groupItems);
            groupIndicator.attachToLooperRecyclerView(groupItems.size(), this.groupRecyclerView);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            this.groupItems = getArguments().getParcelableArrayList(LIST_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_vip_strategy_list, container, false);
        this.initViews(view);
        return view;
    }

    @Override
    public void onActionClick() {
        // The chat opens only after the login check passes; otherwise the helper handles the
        // redirect.
        if(AppHelper.checkLoginOrRedirect(getActivity())) {
            IntentUtils.openChat(getActivity());
        }
    }

    @Override
    public void onItemClick(AdvanceGroupItem item) {
        // The star screen is opened with both the group's type and its id.
        startActivity(ProductStarActivity.createIntent(getContext(), item.getType(), item.getId()));
    }
}
