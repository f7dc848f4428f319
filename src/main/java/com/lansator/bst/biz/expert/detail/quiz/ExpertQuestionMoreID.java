/*
 * Adds a single More row to the question list. Tapping it sends action "2" to the
 * QuestionActionListener. One delegate instance acts as the click handler for every More row it
 * binds, so the listener set on it applies to all of them.
 */
package com.lansator.bst.biz.expert.detail.quiz;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertQuestionMoreID extends AdapterDelegate<ExpertQuestionMoreID.MoreItem, ExpertQuestionMoreID.MoreHolder> implements View.OnClickListener {

    private QuestionActionListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onActionClick("2");
        }
    }

    public void setListener(QuestionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public MoreHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int value) {
        View v = inflater.inflate(R.layout.item_expert_question_more, parent, false);
        return new MoreHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, MoreItem model, RecyclerView.Adapter adapter, MoreHolder holder, int value) {
        // Makes the whole row clickable. It is set on each bind, so reused holders always point to
        // this delegate.
        holder.itemView.setOnClickListener(this);

    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof MoreItem;
    }

    public interface MoreCallback {
        void onMore();
    }

    /**
     * Empty marker type: adding one to the item list produces one More row.
     */
    public static class MoreItem {

    }

    public static class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
