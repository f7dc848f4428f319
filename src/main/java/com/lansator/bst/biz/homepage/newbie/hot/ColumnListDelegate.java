/*
 * Shows the whole list of column entities as a single row of the outer list, holding a nested
 * four-column grid whose adapter hands each entry to ColumnDelegate. The holder remembers the last
 * list it was given and skips resetting the inner adapter when listsEqual reports the new one
 * equal.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * <p>
 * 功能描述：新手热门页自选栏目列表 Item Delegate
 */

public class ColumnListDelegate extends AdapterDelegate<List<ProductFreeInfo.ColumnEntity>, ColumnListDelegate.ColumnListHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only a non-empty List whose first element is a ColumnEntity; an empty list
        // matches nothing here, which is why the fragment adds the column list only when it is not
        // empty.
        return item instanceof List
                && ((List) item).size() > 0
                && ((List) item).get(0) instanceof ProductFreeInfo.ColumnEntity;
    }

    @Override
    public ColumnListHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_newbie_hot_column_list, viewGroup, false);
        return new ColumnListHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, List<ProductFreeInfo.ColumnEntity> item, RecyclerView.Adapter adapter, ColumnListHolder columnListHolder, int i) {
        columnListHolder.setColumns(item);
    }

    static class ColumnListHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private LoadMoreDelegationAdapter adapter;
        private List<ProductFreeInfo.ColumnEntity> columns;

        public ColumnListHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);
            // Four cells per row: eight columns fill two rows, five give one full row plus a row
            // with a single cell.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new ColumnDelegate());
            recyclerView.setAdapter(adapter);
        }

        public void setColumns(List<ProductFreeInfo.ColumnEntity> columns) {
            // Skips resetting the inner adapter when the outer list rebinds this row with column
            // data that listsEqual treats as equal to the stored list.
            if (ListUtils.listsEqual(columns, this.columns)) return;
            this.columns = columns;
            adapter.setItems(this.columns);
        }
    }
}
