/*
 * Inflates and fills one calendar row for a delegate-based RecyclerView adapter, handling only
 * HomeMatchCalendar.CalendarEntity items. Each row shows the weekday and day, highlights a
 * selected day, and shows either an activity label or a today label. Taps go to an optional
 * listener. setKeyword and setClickListener change state shared by all rows; that state is read
 * when a row is next bound.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 首页日历项item代理
 */

public class MatchCalendarItemDelegate extends AdapterDelegate<HomeMatchCalendar.CalendarEntity, MatchCalendarItemDelegate.CalendarHolder> {

    private ItemClickListener clickListener;

    /**
     * An empty keyword means "highlight today"; a non-empty one means "highlight the day equal to
     * it".
     */
    private String keyword = "";

    @Override
    public CalendarHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        final View itemView = inflater.inflate(R.layout.item_home_match_calendar, parent, false);
        return new CalendarHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchCalendar.CalendarEntity;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(List<?> items, final HomeMatchCalendar.CalendarEntity item, RecyclerView.Adapter adapter, CalendarHolder holder, final int position) {
        holder.mWeekDayTv.setText(item.getWeek());
        holder.mMonthDayTv.setText(item.getDay());
        // With keyword "15", only the row whose getDay() equals "15" is selected; with "" the row
        // marked today is selected.
        if (TextUtils.isEmpty(keyword)) {
            holder.mMonthDayTv.setSelected(item.isToday());
        } else {// 选中关键字的日期
            holder.mMonthDayTv.setSelected(TextUtils.equals(keyword, item.getDay()));
        }
        // The activity label wins over the today label: a today item that is also an activity or
        // chat shows only the activity label.
        if (item.isAct() || item.isChat()) {
            holder.mActLabelTv.setVisibility(View.VISIBLE);
            holder.mTodayLabelTv.setVisibility(View.GONE);
        } else {
            holder.mActLabelTv.setVisibility(View.GONE);
            holder.mTodayLabelTv.setVisibility(item.isToday() ? View.VISIBLE : View.GONE);
        }
        // A new listener is attached on every bind, capturing this item and the position it was
        // bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (clickListener != null) {
                    clickListener.onItemClick(item, position);
                }
            }
        });
    }

    static class CalendarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.week_day_tv)
        TextView mWeekDayTv;
        @BindView(R.id.month_day_tv)
        TextView mMonthDayTv;
        @BindView(R.id.today_label_tv)
        TextView mTodayLabelTv;
        @BindView(R.id.act_label_tv)
        TextView mActLabelTv;

        CalendarHolder(View itemView) {
            super(itemView);
            // The Unbinder returned is not kept, so these fields stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);
        }
    }

    interface ItemClickListener {

        /**
         * 点击事件
         *
         * @param calendarEntity 数据
         * @param position       下标
         */
        void onItemClick(HomeMatchCalendar.CalendarEntity calendarEntity, int position);
    }
}
