/*
 * Shows a home-page section as a horizontal RecyclerView of AI match cards framed by a head cell
 * and a footer cell. The delegate claims only HomePageBean.DataBean entries with type id 23 and
 * hands their item list to AIListHolder, which builds a nested LoadMoreDelegationAdapter with
 * head, footer and child delegates. The holder registers itself as the listener of all three, so
 * taps inside the row come back to its onItemClick and onMoreClick. These forward to the outer
 * listener when one is set and otherwise navigate on their own.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 滚球列表入口
 *
 */
public class AITjRollListItemDelegate extends AdapterDelegate<HomePageBean.DataBean<AIListItem>, AITjRollListItemDelegate.AIListHolder> {

    private AIItemListener listener;

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The raw DataBean cast is needed because generics are erased at runtime, so the element
        // type of the inner list is not checked here.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 23;
    }

    @Override
    public AIListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ai_tj_roll_list, parent, false);
        return new AIListHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<AIListItem> item, RecyclerView.Adapter adapter, AIListHolder holder, int position) {
        // Storing the listener after binding the items is harmless, because the holder reads it
        // only when a tap arrives.
        holder.bindItems(item.getList());
        holder.listener = listener;
    }

    public static class AIListHolder extends RecyclerView.ViewHolder implements AIItemListener {

        private RecyclerView recyclerView;
        private LoadMoreDelegationAdapter adapter;
        private List<AIListItem> items;

        private AIItemListener listener;

        public AIListHolder(@NonNull View itemView) {
            super(itemView);
            Context mContext = itemView.getContext();
            recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);
            // Horizontal orientation makes the section a side-scrolling strip. The vertical
            // divider decoration adds a 12dp gap between cells with color 0, which is fully
            // transparent, so it acts purely as spacing.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration
                    .Builder(mContext)
                    .size(DensityUtil.dip2px(mContext, 12.0F))
                    .color(0).build());
            adapter = new LoadMoreDelegationAdapter(false,null);

            RollHeadDelegate headDelegate = new RollHeadDelegate();
            headDelegate.setListener(this);
            // Registering the head, footer and child delegates on one adapter lets a single mixed
            // list carry the head item, the AIListItem cards and the footer item.
            adapter.delegatesManager.addDelegate(headDelegate);

            RollFooterDelegate footerDelegate = new RollFooterDelegate();
            footerDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(footerDelegate);

            AITjRollChildItemDelegate childItemDelegate = new AITjRollChildItemDelegate();
            childItemDelegate.setListener(this);
            adapter.delegatesManager.addDelegate(childItemDelegate);

            recyclerView.setAdapter(adapter);
        }

        public void bindItems(List<AIListItem> newItems) {
            // Rebuilding is skipped when ListUtils.listsEqual reports the new list equal to the
            // last one, which avoids resetting the inner adapter on every outer rebind.
            if (ListUtils.listsEqual(items, newItems)) {
                return;
            }
            this.items = newItems;
            // For example, three match items become a five-entry list: the head item, the three
            // matches in order, then the footer item.
            List list=new ArrayList();
            list.add(new RollHeadDelegate.RollHeadItem());
            list.addAll(newItems);
            list.add(new RollFooterDelegate.RollFooterItem());
            adapter.setItems(list);
        }

        @Override
        public void onItemClick(AIListItem item) {
            if(listener!=null){
                listener.onItemClick(item);
            }else {
                Context mContext=itemView.getContext();
                // Without an outer listener, a card tap opens AIInfoActivity for the item's match
                // id and type.
                mContext.startActivity(AIInfoActivity.newIntent(mContext, item.getMatchId(), item.getType()));
            }
        }

        @Override
        public void onMoreClick() {
            if(listener!=null){
                listener.onMoreClick();
            }else {
                // Without an outer listener, the more action navigates to the HOME_TAB_9 page.
                PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
            }
        }
    }
}
