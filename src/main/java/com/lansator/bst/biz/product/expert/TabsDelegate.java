/*
 * Renders a list of tab entries as one row of the outer delegate-driven list. The row is a nested
 * RecyclerView in a four-column grid, and each bind gives the whole list to a new FunctionAdapter.
 * Rows are chosen by checking the first element's type.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.expert.ProductExpertModel;

import java.util.List;

public class TabsDelegate extends AdapterDelegate<List<ProductExpertModel.TabsEntity>, TabsDelegate.TabsViewHolder>{
    /**
     * An Activity, not just a Context, is kept here and passed on to FunctionAdapter.
     */
    private Activity activity;

    public TabsDelegate(Activity activity) {
        this.activity = activity;
    }

    static class TabsViewHolder extends RecyclerView.ViewHolder{
        RecyclerView tabList;



        public TabsViewHolder(RecyclerView itemView) {
            super(itemView);
            tabList = itemView;
            // Four columns; for example, six tabs fill one full row and half of a second.
            tabList.setLayoutManager(new GridLayoutManager(itemView.getContext(),4));
        }
    }

    @Override
    public TabsViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(activity);
        // Wrap-content height lets the outer list size this row by its grid content.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TabsViewHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<ProductExpertModel.TabsEntity> tabsEntityList, RecyclerView.Adapter adapter, TabsViewHolder holder, int position) {
        // A new adapter is created on every bind and replaces the previous one for this row.
        holder.tabList.setAdapter(new FunctionAdapter(activity,tabsEntityList));
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Empty lists never match, so no empty grid row is created; only the first element's type
        // is checked.
        return items instanceof List && ((List) items).size() > 0 && ((List) items).get(0) instanceof ProductExpertModel.TabsEntity;
    }
}
