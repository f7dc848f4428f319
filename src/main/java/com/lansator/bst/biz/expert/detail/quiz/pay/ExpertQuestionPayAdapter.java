/*
 * Shows each way to pay for or read a question as a list row, with its name and an optional
 * description. A tap on a row is passed to a single ReadWayListener. The pay dialog adds this
 * delegate to its list adapter and registers itself as that listener, so every row tap returns to
 * the dialog to choose the payment path.
 */
package com.lansator.bst.biz.expert.detail.quiz.pay;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.expert.question.ExpertQuestionPayInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * <p/>
 * 问吧付款方式适配器
 */
public class ExpertQuestionPayAdapter extends AdapterDelegate<ExpertQuestionPayInfo.ReadWayEntity, ExpertQuestionPayAdapter.ReadWayViewHolder> {

    /**
     * Set by the host through setListener. While it is null, taps on rows do nothing.
     */
    private ReadWayListener listener;

    public void setListener(ReadWayListener listener) {
        this.listener = listener;
    }

    @Override
    public ReadWayViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_question_pay, parent, false);
        return new ReadWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ExpertQuestionPayInfo.ReadWayEntity item, RecyclerView.Adapter adapter, ExpertQuestionPayAdapter.ReadWayViewHolder holder, int position) {
        holder.nameTv.setText(item.getName());
        // An empty or null description hides the second line with GONE, so it takes no space. The
        // VISIBLE branch is still needed because a recycled holder may keep GONE from an earlier
        // item.
        if (TextUtils.isEmpty(item.getDesc())) {
            holder.descTv.setVisibility(View.GONE);
        } else {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(item.getDesc());
        }

        // A fresh listener is set on every bind, capturing the final item, so a recycled row
        // always reports the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReadWaySelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ReadWayEntity in the item list. Items of any other type are not rendered by
        // this delegate.
        return item instanceof ExpertQuestionPayInfo.ReadWayEntity;
    }

    static class ReadWayViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView descTv;

        public ReadWayViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }

    public interface ReadWayListener {

        void onReadWaySelected(ExpertQuestionPayInfo.ReadWayEntity item);
    }
}
