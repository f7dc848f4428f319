/*
 * Shows each ReportContent as a selectable text row; tapping a row leaves only that item selected.
 * Bind copies the content text and the selected flag into the view and gives the holder the item,
 * the full items list and the outer adapter. A tap walks that list, updates each flag and redraws
 * through the adapter.
 */
package com.lansator.bst.biz.dk.liveroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.ReportContent;

import java.util.List;

public class ReportUserID extends AdapterDelegate<ReportContent,ReportUserID.ReportUserVH> {

    @Override
    public ReportUserVH onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_live_report_user, viewGroup, false);
        return new ReportUserVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ReportContent reportContent, RecyclerView.Adapter adapter, ReportUserVH reportUserVH, int i) {
        reportUserVH.reportContentTv.setText(reportContent.getContent());
        // The selected flag lives in the ReportContent model, not in the view, so it survives
        // recycling; it sets the view's selected state on each bind.
        reportUserVH.reportContentTv.setSelected(reportContent.isSelect());
        reportUserVH.setContent(reportContent);
        reportUserVH.setItems(items);
        reportUserVH.setAdapter(adapter);
        // The holder itself is the listener, so the tap sees the item, list and adapter stored
        // just above.
        reportUserVH.itemView.setOnClickListener(reportUserVH);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ReportContent;
    }

    static class ReportUserVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.report_content_tv)
        TextView reportContentTv;
        private List<?> items;
        private ReportContent content;
        private RecyclerView.Adapter adapter;

        public ReportUserVH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setItems(List<?> items) {
            this.items = items;
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until a bind has supplied all three.
            if (adapter == null||items==null||content==null)return;
            for (Object item : items) {
                if (item instanceof ReportContent) {
                    ReportContent content = (ReportContent) item;
                    // Compares by reference, so only the bound instance is marked, not other items
                    // that merely hold equal content; for example, tapping the second of three
                    // rows leaves the flags false, true, false.
                    content.setSelect(this.content==content);
                }
            }
            // A full refresh is needed because any other row may have lost its selection.
            adapter.notifyDataSetChanged();

        }

        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        public void setContent(ReportContent content) {
            this.content = content;
        }
    }
}
