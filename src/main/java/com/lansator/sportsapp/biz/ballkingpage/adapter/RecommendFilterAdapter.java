/*
 * Shows a single-choice list of filter strings, where the selected entry shows its text as
 * selected and its indicator as visible. A tap stores the tapped string as the selection, calls
 * the optional listener, and rebinds every row so only the matching entries appear selected.
 * Selection is compared by string value, so duplicate strings are all highlighted together.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendFilterAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Replaced by the constructor's list. That list is used as given, so changes the caller makes
     * to it show after the next refresh.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Starts empty, so no entry is selected unless an item is itself the empty string.
     */
    private String selectedItem = "";

    private OnItemSelectedListener listener;

    public RecommendFilterAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentHolder ch = (ContentHolder) holder;

        final String item = items.get(position);

        ch.textTv.setText(item);
        // Uses equals, so every entry equal to selectedItem is shown as selected, not just one
        // position.
        ch.textTv.setSelected(selectedItem.equals(item));
        // INVISIBLE rather than GONE keeps the indicator's space, so row sizes do not change when
        // the selection moves.
        ch.indicator.setVisibility(selectedItem.equals(item) ? View.VISIBLE : View.INVISIBLE);

        ch.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so a listener that reads it
                // already sees the new value.
                selectedItem = item;
                if (listener != null) {
                    listener.onItemSelected(position, item);
                }
                // Rebinds all rows so the previously selected row is cleared as well.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_filter, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_filter_text_tv)
        TextView textTv;
        @BindView(R.id.recommend_filter_indicator)
        View indicator;
        View itemView;

        public ContentHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, String value);
    }

    /**
     * Only stores the value. Rows change on screen only after the next bind, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
