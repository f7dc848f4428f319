/*
 * Shows recharge offers as a horizontally swiping, looping pager whose pages hold up to four
 * offers each, with a page indicator, and opens a payment dialog when an offer is tapped. The
 * constructor keeps the offers and creates a PayManager. createView inflates the layout once,
 * finds the pager and indicator, and calls setupPager to split the offers into pages.
 * RechargeListDelegate renders each page and reports taps back to onRechargeClick. show and hide
 * need createView to have run first, since only it sets the root view.
 */
package com.lansator.bst.biz.homepage.vipArea.item.g;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.vipArea.item.RechargeClickListener;
import com.lansator.bst.biz.homepage.vipArea.item.RechargeListDelegate;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.advance.HomeVipRechargeBuyInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Describe: VipRechargeCard 充值服务卡片
 */
public class VipRechargeCard implements VipCardView, RechargeClickListener {

    private List<HomeVipIndexInfo.RechargeEntity> entities;

    private Context context;

    private View rootView;

    private LooperPageRecyclerView pager;

    private RecyclerViewCustomIndicator indicator;

    private PayManager presenter;

    public VipRechargeCard(Context context, List<HomeVipIndexInfo.RechargeEntity> entities) {
        this.context = context;
        this.entities = entities;

        initPresenter();
    }

    private void initPresenter() {
        presenter = new PayManager(getContext());
    }

    private void setupPager() {
        pager.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        // With two or more pages the count becomes Integer.MAX_VALUE to loop. With zero or one
        // page it reports the real count, so an empty list reports no items.
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                int count = super.getItemCount();
                if (count <= 1) {
                    // 只有一页或者没有页，则不显示滚动效果
                    return count;
                }

                return Integer.MAX_VALUE;
            }
        };

        RechargeListDelegate delegate = new RechargeListDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        pager.setAdapter(adapter);

        // Returning early leaves the adapter with no items and does not touch the indicator's
        // visibility, so it keeps its layout default.
        if (entities == null || entities.isEmpty()) {
            return;
        }

        List<List<HomeVipIndexInfo.RechargeEntity>> list = new ArrayList<>();
        // More than four offers are cut into pages of four in list order, with any remainder on a
        // shorter last page: 9 offers give pages of 4, 4 and 1, while 8 give exactly two pages
        // because the final temp is empty and is skipped.
        if (entities.size() > 4) {
            ListIterator<HomeVipIndexInfo.RechargeEntity> iterator = entities.listIterator();
            List<HomeVipIndexInfo.RechargeEntity> temp = new ArrayList<>();
            int count = 0;
            while (iterator.hasNext()) {
                temp.add(iterator.next());
                count++;
                if (count == 4) {
                    // 每页只显示四个
                    list.add(temp);
                    temp = new ArrayList<>();
                    count = 0;
                }
            }
            if (!temp.isEmpty()) {
                list.add(temp);
            }
        } else {
            // Four or fewer offers form one page, and that page is the entities list itself rather
            // than a copy.
            list.add(entities);
        }

        adapter.setItems(list);
        // A single page hides the indicator; with several pages the indicator gets the real page
        // count, because the adapter reports Integer.MAX_VALUE items to loop.
        if (list.size() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            indicator.attachToLooperRecyclerView(list.size(), pager);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup rootView) {
        // Setup runs once per card; repeat calls return the cached root view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_home_vip_strategy_list, rootView, false);
            pager = (LooperPageRecyclerView) this.rootView.findViewById(R.id.group_rv);
            indicator = (RecyclerViewCustomIndicator) this.rootView.findViewById(R.id.group_indicator);
            pager.setNestedScrollingEnabled(false);

            setupPager();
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
    public void hide() {
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void onRechargeClick(HomeVipIndexInfo.RechargeEntity entity) {
        HomeVipRechargeBuyInfo buyInfo = entity.getBuyInfo();
        Map<String, String> params = new FilterNullMap<>();
        // A missing buy info makes the tap do nothing. The actId goes into a FilterNullMap passed
        // as extra parameters, and the context must be a FragmentActivity for the cast.
        if (buyInfo != null) {
            params.put("actId", buyInfo.getActId());

            presenter.showPayDialogWithParams((FragmentActivity) getContext(),
                    buyInfo.getTjIds(), buyInfo.getMoney(), buyInfo.getPayType(), params);
        }
    }
}
