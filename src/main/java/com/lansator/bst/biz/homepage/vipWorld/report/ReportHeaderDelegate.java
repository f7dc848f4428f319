/*
 * Renders a ReportEntity row as an optional message above a nested grid of that report's list
 * entries. onCreateViewHolder inflates the header layout and builds a holder that owns its own
 * LoadMoreDelegationAdapter, with ReportListDelegate registered to draw each ReportListEntity.
 * onBindViewHolder passes the item to the holder's bind, which fills the message and grid.
 * isForViewType claims every ReportEntity, so the outer adapter routes report objects here.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo.ReportEntity;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo.ReportListEntity;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 报告头部
 */
public class ReportHeaderDelegate extends AdapterDelegate<ReportEntity, ReportHeaderDelegate.ReportHeaderHolder> {

    static class ReportHeaderHolder extends RecyclerView.ViewHolder {

        RecyclerView listRv;
        TextView msgTv;

        /**
         * Last report shown by this holder; bind compares against it by reference, so handing back
         * the same object leaves the views as they are.
         */
        ReportEntity report;

        /**
         * Created once per holder, so a recycled holder reuses the same nested adapter and only
         * swaps its items.
         */
        LoadMoreDelegationAdapter listAdapter;

        public ReportHeaderHolder(View itemView) {
            super(itemView);
            listRv = itemView.findViewById(R.id.list_rv);
            msgTv = itemView.findViewById(R.id.msg_tv);
            listAdapter = new LoadMoreDelegationAdapter(false, null);
            listAdapter.delegatesManager.addDelegate(new ReportListDelegate());
        }

        /**
         * A null report or the identical instance is ignored and the previous content stays; a
         * different instance with equal contents is still redrawn in full.
         */
        private void bind(ReportEntity newReport) {
            if (newReport != null && newReport != report) {
                report = newReport;

                if (TextUtils.isEmpty(report.getMsg())) {
                    msgTv.setVisibility(View.GONE);
                } else {
                    msgTv.setVisibility(View.VISIBLE);
                    msgTv.setText(report.getMsg());
                }

                // getList is used without a null check, so the entity must supply a list, possibly
                // empty; an empty list hides the grid entirely.
                List<ReportListEntity> list = report.getList();
                // 设置列表
                if (list.isEmpty()) {
                    listRv.setVisibility(View.GONE);
                } else {
                    listRv.setVisibility(View.VISIBLE);
                    // Columns equal the entry count capped at three: 2 entries give 2 columns in
                    // one row, 5 entries give 3 columns over two rows.
                    int spanCount = list.size() <= 3 ? list.size() : 3;
                    // A fresh GridLayoutManager on every real rebind so the span count always
                    // matches the current list size.
                    listRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
                    listRv.setAdapter(listAdapter);
                    listAdapter.setItems(list);
                }
            }
        }
    }

    @Override
    public ReportHeaderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_vip_world_report_header, parent, false);
        return new ReportHeaderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, ReportEntity item, RecyclerView.Adapter adapter, ReportHeaderHolder holder, int position) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ReportEntity;
    }
}
