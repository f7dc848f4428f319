/*
 * Draws the fold row under one period's recommendations and toggles its group. While folded, the
 * row text shows the group size. A tap flips the group's expanded flag, redraws this row at once
 * and passes the row's current position to the FoldListener. The caller uses that position to
 * insert or remove the group's rows. The delegate never changes the list itself.
 */
package com.lansator.bst.biz.product.golden.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 往期推荐的展开/收起行
 */
public class GoldenFolderDelegate extends AdapterDelegate<TjItemGroup, GoldenFolderDelegate.FolderHolder> {

    /**
     * Called after the group has been toggled, so isExpanded already tells the listener whether to
     * show or hide the rows.
     */
    public interface FoldListener {
        /** position 为折叠行在列表中的位置 */
        void onFoldClick(int position, TjItemGroup group);
    }

    /**
     * May be null. A tap then still toggles the group and its label, but the list's rows stay as
     * they are.
     */
    private FoldListener listener;

    public GoldenFolderDelegate(FoldListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjItemGroup;
    }

    @Override
    public FolderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new FolderHolder(inflater.inflate(R.layout.item_golden_top_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final TjItemGroup item, RecyclerView.Adapter adapter, final FolderHolder holder, int position) {
        // Example: a folded group of 3 items reads "查看推荐(3)", and an expanded one reads "收起". The
        // selected state follows the same flag so the layout can style the two states.
        holder.foldTv.setText(item.isExpanded() ? "收起" : String.format("查看推荐(%s)", item.getItems().size()));
        holder.foldTv.setSelected(item.isExpanded());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty group has nothing to show, so the tap is ignored and the flag stays as
                // it was.
                if (item.getItems().isEmpty()) return;
                item.toggle();
                // The row is redrawn here because the adapter is not notified about it.
                holder.foldTv.setText(item.isExpanded() ? "收起" : String.format("查看推荐(%s)", item.getItems().size()));
                holder.foldTv.setSelected(item.isExpanded());
                // The position is read at click time rather than taken from the bind, since
                // expanding a group above shifts this row.
                if (listener != null) listener.onFoldClick(holder.getAdapterPosition(), item);
            }
        });
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        TextView foldTv;

        FolderHolder(View itemView) {
            super(itemView);
            foldTv = itemView.findViewById(R.id.fold_tv);
        }
    }
}
