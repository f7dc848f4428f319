/*
 * Shows recharge offers as horizontally swiping pages of at most four entries each, and opens a
 * payment dialog when an entry is tapped. The entries arrive through the fragment arguments in
 * newInstance and are read back in onCreate. onCreateView finds the list and indicator, and
 * onLazyLoad later builds the adapter and the pages, so it relies on both earlier steps. The
 * fragment registers itself as the listener of RechargeListDelegate. A tap reaches
 * onRechargeClick, which hands the entry's buy info to PayManager.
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
 * 充值列表fragment
 */

public class HomeVipListRechargeFragment extends BaseFragment implements RechargeClickListener {

    private static final String LIST_KEY = "list";
    private List<HomeVipIndexInfo.RechargeEntity> rechargeEntities;
    private LooperPageRecyclerView recyclerView;
    private RecyclerViewCustomIndicator indicator;

    /**
     * The list is copied into an ArrayList of Parcelable because Bundle accepts only that type, so
     * each entry must be Parcelable.
     */
    public static HomeVipListRechargeFragment newInstance(List<HomeVipIndexInfo.RechargeEntity> groupItems) {

        Bundle args = new Bundle();
        args.putParcelableArrayList(LIST_KEY, new ArrayList<Parcelable>(groupItems));
        HomeVipListRechargeFragment fragment = new HomeVipListRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                // With two or more pages, the reported count becomes Integer.MAX_VALUE so the
                // looping list can keep swiping. Otherwise the count is 1, so a single page does
                // not loop.
                return super.getItemCount()>1?Integer.MAX_VALUE:1;
            }
        };

        RechargeListDelegate listDelegate=new RechargeListDelegate();
        listDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(listDelegate);
        recyclerView.setAdapter(adapter);

        // With a null or empty list the adapter gets no items and the indicator keeps its layout
        // visibility.
        if (rechargeEntities!=null&&!rechargeEntities.isEmpty()){
            List<List<HomeVipIndexInfo.RechargeEntity>> lists = new ArrayList<>();
            // Entries are chunked in order. For example, 10 entries give pages of 4, 4 and 2,
            // which is 3 pages.
            if (rechargeEntities.size()>4){
                // 每页最多4个
                int max = 4;
                ListIterator<HomeVipIndexInfo.RechargeEntity> itr = rechargeEntities.listIterator();

                List<HomeVipIndexInfo.RechargeEntity> temp = new ArrayList<>();

                int i=0;
                while(itr.hasNext()){

                    temp.add(itr.next());
                    i++;
                    // A full page is stored and a fresh list is started, so no page ever holds
                    // more than max entries.
                    if (i==max){
                        lists.add(temp);
                        temp = new ArrayList<>();
                        i = 0;
                    }
                }

                // Keeps the last, shorter page; it is skipped only when the count is an exact
                // multiple of four.
                if (!temp.isEmpty()){
                    lists.add(temp);
                }
            }else{
                // Four or fewer entries form one page, which is the original list itself.
                lists.add(rechargeEntities);
            }

            adapter.setItems(lists);
            // One page needs no indicator; with more pages the indicator is told the real page
            // count, not the inflated adapter count.
            if(lists.size() <= 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.attachToLooperRecyclerView(lists.size(), this.recyclerView);
            }
        }
    }

    /**
     * Created in onCreate, so onRechargeClick must not run before that.
     */
    private PayManager payHelper;

    @Override
    public void onRechargeClick(HomeVipIndexInfo.RechargeEntity item) {
        // An entry without buy info does nothing on tap. Otherwise its actId goes along as an
        // extra parameter to the payment dialog.
        HomeVipRechargeBuyInfo buyInfo = item.getBuyInfo();

        Map<String,String> extras = new FilterNullMap<>();

        if (buyInfo!=null){
            extras.put("actId", buyInfo.getActId());
            payHelper.showPayDialogWithParams(this.getActivity(), buyInfo.getTjIds(), buyInfo.getMoney(), buyInfo.getPayType(), extras);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // This restores the list passed to newInstance; it stays null if no arguments were
            // set.
            this.rechargeEntities = getArguments().getParcelableArrayList(LIST_KEY);
        }
        payHelper = new PayManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout as HomeVipListStrategyFragment, with the same group_rv and
        // group_indicator ids.
        View view = inflater.inflate(R.layout.fragment_home_vip_strategy_list, container, false);

        recyclerView = (LooperPageRecyclerView) view.findViewById(R.id.group_rv);
        indicator = (RecyclerViewCustomIndicator) view.findViewById(R.id.group_indicator);
        // Nested scrolling is turned off so the horizontal list does not take part in the parent's
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }
}
