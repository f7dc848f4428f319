/*
 * Renders FAQ rows in a delegation adapter and keeps one selection. Each row shows its title, and
 * only the selected row marks the title selected and shows its HTML content. Binding hands each
 * holder its item, the adapter and this delegate. A tap stores the holder's item as selectedItem
 * and redraws every row, so the previous choice collapses.
 */
package com.lansator.bst.biz.message.backstage.menu.faq;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.image.ImageHtmlHelper;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class FaqItemDelegate extends AdapterDelegate<BackstageChatFaqItem, FaqItemDelegate.FaqItemViewHolder> {

    /**
     * Null until the first tap, and at most one item at a time; rows compare against it by
     * reference.
     */
    private BackstageChatFaqItem selectedItem;

    public BackstageChatFaqItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Only FAQ items are claimed here; other row types fall to other delegates.
        return o instanceof BackstageChatFaqItem;
    }

    @Override
    public FaqItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_backstage_chat_faq, parent, false);
        return new FaqItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, BackstageChatFaqItem item, RecyclerView.Adapter adapter, FaqItemViewHolder holder, int position) {
        holder.titleView.setText(item.getTitle());
        // Content is bound even for hidden rows, so expanding a row later needs only a visibility
        // change.
        ImageHtmlHelper.setHtmlText(holder.contentView, item.getContent(), null);
        // Identity check: an equal but distinct item object from another load does not count as
        // selected.
        if (item == selectedItem) {
            holder.titleView.setSelected(true);
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setSelected(false);
            holder.contentView.setVisibility(View.GONE);
        }

        // Holders are recycled across positions, so these fields are rewritten on every bind to
        // match the row now shown.
        holder.item = item;
        holder.adapter = adapter;
        holder.delegate = this;

    }

    static class FaqItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private BackstageChatFaqItem item;

        private FaqItemDelegate delegate;

        private RecyclerView.Adapter adapter;

        private TextView titleView;
        private TextView contentView;


        public FaqItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            contentView = itemView.findViewById(R.id.content_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Guards a tap that arrives before the holder's first bind, when these fields are
            // still null.
            if (delegate != null && item != null && adapter != null) {
                delegate.selectedItem = item;
                // A full refresh is needed because the previously selected row may be anywhere in
                // the list and must collapse too.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
