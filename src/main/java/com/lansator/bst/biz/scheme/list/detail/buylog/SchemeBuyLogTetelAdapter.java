/*
 * Renders the column header row of the buy-log lists from a SchemeBuyLogTetel, which holds three
 * labels. The delegate claims only SchemeBuyLogTetel items, inflates the header layout, and writes
 * the left, central and right labels into the matching TextViews. SchemeBuyLogFragment and
 * UserSchemeLogActivity both register it next to their record delegate.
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
import com.lansator.bst.model.scheme.SchemeBuyLogTetel;
import com.lansator.bstapplib.R;

import java.util.List;

public class SchemeBuyLogTetelAdapter extends AdapterDelegate<SchemeBuyLogTetel, SchemeBuyLogTetelAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_scheme_tetle_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only header objects match, so record beans and the "NULL" marker in the same list go to
        // other delegates.
        return item instanceof SchemeBuyLogTetel;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> items, @NonNull SchemeBuyLogTetel item, @NonNull RecyclerView.Adapter adapter, @NonNull ViewHolder viewHolder, int position) {


        // Each label goes to the view at the same position; all three are written on every bind
        // because holders are recycled.
        viewHolder.left_tv.setText(item.getLeft());
        viewHolder.right_tv.setText(item.getRight());
        viewHolder.central.setText(item.getCentral());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_tv)
        TextView left_tv;
        @BindView(R.id.central)
        TextView central;
        @BindView(R.id.right_tv)
        TextView right_tv;

        public ViewHolder(View view) {
            super(view);

            // Binding against itemView fills the three label fields before the holder is returned.
            ButterKnife.bind(this, itemView);

        }
    }
}
