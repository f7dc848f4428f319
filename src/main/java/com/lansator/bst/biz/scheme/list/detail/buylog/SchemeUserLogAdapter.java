/*
 * Renders one subscription record (SchemeBuyLogLsitBean) as a row in the user's own subscription
 * list, using its own row layout. isForViewType claims the records, onCreateViewHolder inflates
 * the row layout, and onBindViewHolder copies the creation time, nickname and count into the
 * holder's three TextViews.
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

public class SchemeUserLogAdapter extends AdapterDelegate<SchemeBuyLogLsitBean, SchemeUserLogAdapter.ViewHolder> {
    @NonNull
    @Override
    public SchemeUserLogAdapter.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_user_scheme_buy_log, parent, false);
        return new SchemeUserLogAdapter.ViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims the same class as SchemeBuyLogAdapter; the two are registered on separate
        // adapters, so they never compete for an item.
        return item instanceof SchemeBuyLogLsitBean;
    }


    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull SchemeBuyLogLsitBean item, @NonNull RecyclerView.Adapter adapter, @NonNull SchemeUserLogAdapter.ViewHolder viewHolder, int position) {

        // Holders are recycled, so all three fields are written on each bind; skipping one would
        // leave the previous row's text.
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
