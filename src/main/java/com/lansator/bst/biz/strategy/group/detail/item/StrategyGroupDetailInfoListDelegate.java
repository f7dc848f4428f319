/*
 * Shows a whole list of info entities as a single row of the outer list by nesting a second
 * RecyclerView inside it. isForViewType claims a list only when it has at least one element and
 * that first element is an InfoEntity. Each holder builds its own vertical inner list with an
 * adapter that renders each entity through StrategyGroupDetailInfoChildID. Binding hands the list
 * to the holder, which passes it to the inner adapter only when it differs from the list it last
 * stored.
 */
package com.lansator.bst.biz.strategy.group.detail.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class StrategyGroupDetailInfoListDelegate extends AdapterDelegate<List<StrategyGroupDetailData.InfoEntity>, StrategyGroupDetailInfoListDelegate.InfoListHolder> {
    @Override
    public void onBindViewHolder(List<?> items, List<StrategyGroupDetailData.InfoEntity> dataSource, RecyclerView.Adapter a, InfoListHolder holder, int position) {
        holder.setItems(dataSource);
    }

    @Override
    public InfoListHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int itemViewType) {
        View view = layoutInflater.inflate(R.layout.item_strategy_group_detail_desc_list, parent, false);
        return new InfoListHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // An empty list is rejected because there is no element whose type could be checked. Only
        // the first element is inspected, so a list that starts with an InfoEntity is claimed
        // whatever follows it.
        return o instanceof List
                && ((List) o).size() > 0
                && ((List) o).get(0) instanceof StrategyGroupDetailData.InfoEntity;
    }

    static class InfoListHolder extends RecyclerView.ViewHolder {
        private RecyclerView                                    recyclerView;
        private LoadMoreDelegationAdapter                       adapter;
        private List<StrategyGroupDetailData.InfoEntity> items;

        public InfoListHolder(@NonNull View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
            Context context = view.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            // The inner adapter and its delegate are created once per holder and reused each time
            // a recycled row is bound to new data.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new StrategyGroupDetailInfoChildID());
            recyclerView.setAdapter(adapter);
        }

        private void setItems(List<StrategyGroupDetailData.InfoEntity> items) {
            // skip rebinding when the same data is bound again
            if (!ListUtils.listsEqual(items, this.items)) {
                // The stored list is what the next setItems call compares against.
                this.items = items;
                adapter.setItems(items);
            }
        }
    }
}
