/*
 * Draws one ReportListEntity cell in the nested grid of a report header, writing the entity's
 * description and title into two text views. ReportHeaderDelegate registers it in its inner
 * adapter, and isForViewType selects any ReportListEntity item.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo.ReportListEntity;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 报告-列表
 */
public class ReportListDelegate extends AdapterDelegate<ReportListEntity, ReportListDelegate.ReportListHolder> {

    static class ReportListHolder extends RecyclerView.ViewHolder {

        TextView descTv;
        TextView titleTv;

        /**
         * Both text views are looked up once here, so binding only has to set text.
         */
        public ReportListHolder(View itemView) {
            super(itemView);
            descTv = itemView.findViewById(R.id.desc_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }

    @Override
    public ReportListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_vip_report_header_list, parent, false);
        return new ReportListHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ReportListEntity item, RecyclerView.Adapter adapter, ReportListHolder holder, int position) {
        // Text is set on every bind, so a recycled cell never keeps the previous entry's values.
        holder.descTv.setText(item.getDesc());
        holder.titleTv.setText(item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ReportListEntity;
    }
}
