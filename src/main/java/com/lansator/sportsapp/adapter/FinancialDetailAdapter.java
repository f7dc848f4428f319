/*
 * Lists bonus details one day per row, showing the day, the weekday and that day's total score.
 * Under each row sits a non-scrolling nested list of that day's operation logs, backed by a fresh
 * FinancialLogAdapter built on every bind. Rows are recycled through the DetailHolder kept in each
 * view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstFinancialDetailDatas;
import com.lansator.sportsapp.model.BstFinancialDetailUserOptLogs;
import com.lansator.sportsapp.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩金明细的详情列表
 *
 */

public class FinancialDetailAdapter extends ImageBaseAdapter {

    /**
     * A shared field that is reassigned on each getView call, so it only refers to the row
     * currently being bound.
     */
    private DetailHolder holder;
    /**
     * Holds the log adapter most recently created and is replaced on every bind.
     */
    private FinancialLogAdapter logAdapter;

    @SuppressWarnings("unchecked")
    public FinancialDetailAdapter(Context context,
                                  List<BstFinancialDetailDatas> items) {
        super(context);
        this.context = context;
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BstFinancialDetailDatas mItem = (BstFinancialDetailDatas) items.get(position);
        if (convertView == null) {
            holder = new DetailHolder();
            convertView = inflater.inflate(R.layout.activity_bst_financial_detail_list_item,
                    null);
            holder.dayText = (TextView) convertView.findViewById(R.id.tv_day);
            holder.weekdayText = (TextView) convertView.findViewById(R.id.tv_weekday);
            holder.totalText = (TextView) convertView.findViewById(R.id.tv_totalscore);
            holder.logList = (NoScrollListView) convertView.findViewById(R.id.lv_financialitem);
            convertView.setTag(holder);
        } else {
            holder = (DetailHolder) convertView.getTag();
        }
        holder.dayText.setText(mItem.getDay());
        holder.weekdayText.setText(mItem.getWeekDay());
        // The total is converted to a String so that setText shows the number rather than treating
        // an int as a resource id.
        holder.totalText.setText(String.valueOf(mItem.getTotalScore()));
        // The day's logs are copied into a new list, so the nested adapter does not hold the
        // model's own list; addAll needs getUserOptLogs() to be non-null.
        List<BstFinancialDetailUserOptLogs> detailItems = new ArrayList<BstFinancialDetailUserOptLogs>();
        detailItems.clear();
        detailItems.addAll(mItem.getUserOptLogs());
        // A new log adapter is built on every bind, so a recycled row never shows an earlier day's
        // logs.
        logAdapter = new FinancialLogAdapter(context, detailItems);
        holder.logList.setAdapter(logAdapter);
        return convertView;
    }

    private class DetailHolder {
        private TextView dayText;
        private TextView weekdayText;
        private TextView totalText;
        private NoScrollListView logList;
    }

}
