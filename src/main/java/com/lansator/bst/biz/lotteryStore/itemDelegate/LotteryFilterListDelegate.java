/*
 * Shows a whole list of filter options as one outer row holding its own four-column grid. The
 * outer delegate matches non-empty lists of FilterBean, and each row's holder owns a nested
 * adapter with a single LotteryFilterDelegate. Clicks travel from the inner delegate to the
 * holder, which records the type and forwards it to the listener set on this outer delegate; that
 * listener is copied into the holder on every bind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class LotteryFilterListDelegate extends AdapterDelegate<List<LotteryHome.FilterBean>, LotteryFilterListDelegate.FilterListViewHolder> {

    /**
     * Outer listener; a change reaches existing rows only when they are next bound.
     */
    private LotteryFilterDelegate.OnFilterClickListener listener;

    private final RecyclerView.RecycledViewPool nestedPool = new RecyclerView.RecycledViewPool();

    public void setListener(LotteryFilterDelegate.OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_lottery_product_filter,parent,false);

        // The nested grids share this delegate's own pool, not the outer list's, whose view types
        // overlap theirs, so that views are reused across rows.
        return new FilterListViewHolder(view, nestedPool);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<LotteryHome.FilterBean> filterList, RecyclerView.Adapter adapter, FilterListViewHolder holder, int position) {
        holder.setFilterList(filterList);
        // Reassigned on each bind so a holder picks up a listener set after it was created.
        holder.setListener(listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only the first element is checked; an empty list is not claimed, because its element
        // type cannot be told.
        return item instanceof List && ((List)item).size()>0 && ((List)item).get(0) instanceof LotteryHome.FilterBean;
    }

    static class FilterListViewHolder extends RecyclerView.ViewHolder implements LotteryFilterDelegate.OnFilterClickListener {
        RecyclerView recyclerView;

        String selectedType;

        List<LotteryHome.FilterBean> filterList;
        LoadMoreDelegationAdapter adapter;
        LotteryFilterDelegate.OnFilterClickListener listener;

        FilterListViewHolder(View itemView, RecyclerView.RecycledViewPool pool){
            super(itemView);
            recyclerView = itemView.findViewById(R.id.filter_rv);
            final Context context = itemView.getContext();
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));

            if(pool!=null){
                recyclerView.setRecycledViewPool(pool);
            }

            // 禁止嵌套滑动
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new LoadMoreDelegationAdapter(false,null);

            LotteryFilterDelegate itemDelegate = new LotteryFilterDelegate();
            adapter.delegatesManager.addDelegate(itemDelegate);

            // The holder listens to its own inner delegate so clicks can be forwarded outward
            // through onItemClick.
            itemDelegate.setListener(this);

            recyclerView.setAdapter(adapter);
        }

        public void setFilterList(List<LotteryHome.FilterBean> filterList) {
            // The first call always sets items; later binds replace them only when ListUtils
            // reports a different list, so rebinding the same filters leaves the nested adapter
            // untouched.
            if (this.filterList==null || !ListUtils.listsEqual(filterList,this.filterList)){

                this.filterList = filterList;

                adapter.setItems(this.filterList);
            }
        }

        public void setListener(LotteryFilterDelegate.OnFilterClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(View view, String type) {
            // Records the last clicked type in this row before forwarding; the forward is skipped
            // when no listener was set.
            selectedType = type;
            if (listener!=null)
                listener.onItemClick(view, type);
        }
    }
}
