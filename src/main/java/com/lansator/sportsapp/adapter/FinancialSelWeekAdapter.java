/*
 * Lists selectable weeks, each with a title and a date range, and marks one as chosen with an
 * indicator view and the selected state of its title. The chosen row is held as a position in
 * selectedIndex, which the constructor sets and taps change. A tap redraws every row and then
 * passes the tapped week to the listener set through setOnWeekSelectListener.
 */
package com.lansator.sportsapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.financial.FinancialSelectWeek;

import java.util.List;
import java.util.Locale;

public class FinancialSelWeekAdapter extends RecyclerView.Adapter<FinancialSelWeekAdapter.SelWeekVH> {
    private List<FinancialSelectWeek> weeks;
    /**
     * Position of the highlighted row. It stays 0 when no initial week is given, and becomes -1
     * when that week is not in the list, so that no row is marked.
     */
    private int selectedIndex;

    private OnWeekSelectListener listener;

    public FinancialSelWeekAdapter(List<FinancialSelectWeek> weeks, FinancialSelectWeek week) {
        this.weeks = weeks;
        if (weeks != null && week != null) {
            this.selectedIndex = weeks.indexOf(week);
        }
    }

    @Override
    public int getItemCount() {
        return weeks.size();
    }

    @Override
    public SelWeekVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_financial_sel_week,
                parent, false);
        return new SelWeekVH(view);
    }

    @Override
    public void onBindViewHolder(final SelWeekVH holder, int position) {
        final FinancialSelectWeek week = weeks.get(position);

        holder.weekTv.setText(week.getSelectTitle());
        holder.dateRangeTv.setText(String.format(Locale.CHINESE, "(%s - %s)",
                week.getStartDate(), week.getEndDate()));

        // INVISIBLE rather than GONE keeps the indicator's space, so marked and unmarked rows stay
        // aligned.
        holder.indicatorView.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);

        holder.weekTv.setSelected(selectedIndex == position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time, since the row may have moved
                // since it was bound. notifyDataSetChanged then rebinds all rows, which hides the
                // indicator on the previously chosen one.
                selectedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();

                if (listener != null) {
                    listener.onWeekSelected(week);
                }
            }
        });
    }

    public void setOnWeekSelectListener(OnWeekSelectListener listener) {
        this.listener = listener;
    }

    public static class SelWeekVH extends RecyclerView.ViewHolder {
        public View indicatorView;
        public TextView weekTv;
        public TextView dateRangeTv;

        public SelWeekVH(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.indicator_view);
            weekTv = (TextView) itemView.findViewById(R.id.week_tv);
            dateRangeTv = (TextView) itemView.findViewById(R.id.date_range_tv);
        }
    }

    public interface OnWeekSelectListener {
        void onWeekSelected(FinancialSelectWeek selectWeek);
    }
}
