/*
 * Shows advance groups in a horizontally looping pager with an indicator and routes taps. A group
 * tap opens ProductStarActivity for that group's type and id, and the header action opens chat
 * after a login check. createView inflates the layout once and calls setupGroups, which wires the
 * adapter and delegate with this card as listener. show and hide act on the root view, so they
 * need createView to have run first.
 */
package com.lansator.bst.biz.homepage.vipArea.item.g;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.vipArea.HomeVipAreaHeaderDelegate;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Describe: VIP 攻略分组卡片
 */

public class VipStrategyCard implements VipCardView, HomeVipAreaHeaderDelegate.OnHeaderClickListener {

    private Context context;

    private List<AdvanceGroupItem> groups;

    private View rootView;

    public VipStrategyCard(Context context, List<AdvanceGroupItem> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup rootView) {
        // Later calls reuse the first inflated view and skip setupGroups.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_home_vip_strategy_list, rootView, false);
            setupGroups(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActionClick() {
        // The context is cast to Activity, and openChat runs only when checkLoginOrRedirect
        // returns true.
        if (AppHelper.checkLoginOrRedirect((Activity) getContext())) {
            IntentUtils.openChat((Activity) getContext());
        }
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    private void setupGroups(View rootView) {
        LooperPageRecyclerView pager = (LooperPageRecyclerView) rootView.findViewById(R.id.group_rv);
        RecyclerViewCustomIndicator indicator = (RecyclerViewCustomIndicator) rootView.findViewById(R.id.group_indicator);

        pager.setNestedScrollingEnabled(false);
        pager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Unlike the recharge card, any non-empty list reports Integer.MAX_VALUE, so even a single
        // group loops; an empty adapter reports 0 items.
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                return super.getItemCount() <= 0 ? 0 : Integer.MAX_VALUE;
            }
        };

        HomeVipAreaHeaderDelegate delegate = new HomeVipAreaHeaderDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        pager.setAdapter(adapter);

        // The indicator is attached only when groups exist, and it gets the real group count
        // rather than the looping item count.
        if (groups != null && !groups.isEmpty()) {
            adapter.setItems(groups);
            indicator.attachToLooperRecyclerView(groups.size(), pager);
        }
    }

    @Override
    public void onItemClick(AdvanceGroupItem item) {
        // Starts the screen directly on the stored context, using the tapped group's type and id.
        getContext().startActivity(ProductStarActivity.createIntent(getContext(), item.getType(), item.getId()));
    }
}
