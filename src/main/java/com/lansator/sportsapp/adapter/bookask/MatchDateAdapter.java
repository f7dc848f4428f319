/*
 * Shows a list of date strings and marks the one equal to selectedDate by making its divider
 * visible. Every other row hides its divider. selectedDate is fixed at construction, so the marked
 * row changes only if a new adapter is made. A row tap reports its layout position and this
 * adapter to the optional listener, and the adapter does not change its own state.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;

import java.util.List;

public class MatchDateAdapter extends RecyclerView.Adapter<MatchDateAdapter.MatchDateVH> {
    private Context context;
    private List<String> dates;
    private String selectedDate;


    public MatchDateAdapter(Context context, List<String> dates, String selectedDate) {
        this.context = context;
        this.dates = dates;
        this.selectedDate = selectedDate;
    }

    public String getItem(int position) {
        return dates.get(position);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public MatchDateVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_date, parent, false);
        return new MatchDateVH(view);
    }

    @Override
    public void onBindViewHolder(final MatchDateVH holder, int position) {
        String date = getItem(position);
        // A null selectedDate matches no row; a null date in the list would throw here.
        boolean selected = date.equals(selectedDate);
        // Hidden dividers use GONE, so they take up no layout space.
        holder.dividerView.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.dateTv.setText(date);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time from the holder's current layout position,
                // not from the position given to this bind.
                if (listener != null) listener.onItemClick(holder.getLayoutPosition(), MatchDateAdapter.this);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos, MatchDateAdapter adapter);
    }

    public static class MatchDateVH extends RecyclerView.ViewHolder {
        @BindView(R.id.divider_view)
        View dividerView;
        @BindView(R.id.date_tv)
        TextView dateTv;

        public MatchDateVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
