/*
 * Renders a list of expert entries as one row of an outer delegate-driven RecyclerView. The row
 * view is itself a nested RecyclerView laid out as a five-column grid, and each bind hands the
 * whole entry list to a fresh ExpertAdapter. isForViewType decides which outer items reach this
 * delegate.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.expert.ProductExpertModel;

import java.util.List;

public class ExpertListDelegate extends AdapterDelegate<List<ProductExpertModel.ExpertListEntity>,ExpertListDelegate.ExpertListViewHolder> {
    private Context context;

    public ExpertListDelegate(Context context) {
        this.context = context;
    }

    /**
     * The item view is the nested list itself, and the grid layout manager is set once here, so
     * rebinding only swaps the adapter.
     */
    static class ExpertListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView list;

        public ExpertListViewHolder(RecyclerView itemView) {
            super(itemView);
            list = itemView;
            list.setLayoutManager(new GridLayoutManager(itemView.getContext(),5));
        }
    }

    @Override
    public ExpertListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Built in code rather than inflated: full width with wrap-content height, so the grid
        // grows to fit its rows; for example, 12 experts give three rows of five.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ExpertListViewHolder(recyclerView);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<ProductExpertModel.ExpertListEntity> expertListEntityList, RecyclerView.Adapter adapter, ExpertListViewHolder holder, int position) {
        // A new adapter is created on every bind and replaces the previous one, so the grid always
        // shows the list passed for this position.
        holder.list.setAdapter(new ExpertAdapter(context,expertListEntityList));
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Only non-empty lists match, and only the first element's type is checked, so an empty
        // list falls through to other delegates.
        return items instanceof List && ((List) items).size() > 0 && ((List) items).get(0) instanceof ProductExpertModel.ExpertListEntity;
    }
}
