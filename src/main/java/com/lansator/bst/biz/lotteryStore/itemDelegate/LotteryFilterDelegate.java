/*
 * Renders one filter option as a selectable text cell and reports clicks on it. The delegate
 * instance keeps one selected type for every row it binds: a click stores that row's type, asks
 * the adapter to rebind all rows so cells whose type matches are marked selected and the rest
 * cleared, then passes the view and type to the optional listener.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bstapplib.R;

import java.util.List;

public class LotteryFilterDelegate extends AdapterDelegate<LotteryHome.FilterBean, LotteryFilterDelegate.FilterViewHolder> {
    /**
     * Shared by all rows of this delegate and compared with each item's type on bind, so it must
     * be updated before the adapter rebinds.
     */
    private String selectedType = "";

    public interface OnFilterClickListener{
        void onItemClick(View view, String type);
    }

    private OnFilterClickListener listener;

    public void setListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new FilterViewHolder(inflater.inflate(R.layout.item_lottery_store_product_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final LotteryHome.FilterBean filter, final RecyclerView.Adapter adapter, FilterViewHolder holder, int position) {
        holder.nameText.setSelected(TextUtils.equals(filter.getType(), selectedType));
        holder.nameText.setText(filter.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = filter.getType();
                // A full rebind is needed because the previously selected cell, elsewhere in the
                // list, must lose its selected state.
                adapter.notifyDataSetChanged();

                // The listener is optional; without one a click only moves the highlight.
                if (listener!=null){
                    listener.onItemClick(view, filter.getType());
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LotteryHome.FilterBean;
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        FilterViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.filter_name_tv);
        }
    }
}
