/*
 * Shows a section heading row on the partner page. Each TitleItem in the list is routed here,
 * inflated from item_partner_index_title, and its text is set on the row's single title view.
 */
package com.lansator.bst.biz.user.partner;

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
 * Description :合伙人标题
 *
 */
public class PartnerTitleDelegate extends AdapterDelegate<PartnerTitleDelegate.TitleItem, PartnerTitleDelegate.TitleViewHolder> {

    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_partner_index_title, parent, false);
        return new TitleViewHolder(view);
    }

    /**
     * Reads the private text field directly, which works because both classes are nested in this
     * delegate. A null text leaves the view empty.
     */
    @Override
    public void onBindViewHolder(List<?> data, TitleItem item, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        holder.titleView.setText(item.text);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof TitleItem;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }

    /**
     * A plain holder for a heading string. The fragment creates one per section, and nothing
     * changes the text after construction.
     */
    public static class TitleItem {
        private String text;

        public TitleItem(String text) {
            this.text = text;
        }
    }
}
