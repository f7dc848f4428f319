/*
 * Renders one subscription record (SchemeBuyLogLsitBean) as a list row inside a delegation
 * adapter. isForViewType claims the records, onCreateViewHolder inflates the row layout, and
 * onBindViewHolder copies the creation time, nickname and count into the holder's three TextViews.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.scheme.SchemeBuyLogLsitBean;
import com.lansator.bstapplib.R;

import java.util.List;

public class SchemeBuyLogAdapter extends AdapterDelegate<SchemeBuyLogLsitBean, SchemeBuyLogAdapter.ViewHolder> {
    @NonNull
    @Override
    public SchemeBuyLogAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_scheme_buy_log, parent, false);
        return new SchemeBuyLogAdapter.ViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every SchemeBuyLogLsitBean matches; the header row and the "NULL" marker in the same
        // list are left to other delegates.
        return item instanceof SchemeBuyLogLsitBean;
    }


    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull SchemeBuyLogLsitBean item, @NonNull RecyclerView.Adapter adapter, @NonNull SchemeBuyLogAdapter.ViewHolder viewHolder, int position) {

        // Holders are recycled, so every field is written on each bind; skipping one would leave
        // the previous row's text visible.
        viewHolder.create_time.setText(item.getCreate_time());
        viewHolder.nickname.setText(item.getNickname());
        viewHolder.num.setText(item.getNum());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.create_time)
        TextView create_time;

        public ViewHolder(View view) {
            super(view);

            // Binding against itemView fills the three fields before onCreateViewHolder returns
            // the holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
