/*
 * Adapter delegate for a question row of the recommendation list. onCreateViewHolder inflates
 * item_talent_tj_question and wraps it in a QuestionHolder, and QuestionItem is the item type the
 * adapter passes to onBindViewHolder.
 */
package com.lansator.bst.biz.talent.tj;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TalentTjQuestionItemDelegate extends AdapterDelegate<TalentTjQuestionItemDelegate.QuestionItem,TalentTjQuestionItemDelegate.QuestionHolder> {
    @Override
    public boolean isForViewType(@NonNull Object data) {
        return false;
    }

    @Override
    public QuestionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_question, parent, false);
        return new QuestionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, QuestionItem item, RecyclerView.Adapter adapter, QuestionHolder holder, int position) {

    }

    /**
     * Carries no fields; it serves only as the generic item type this delegate binds.
     */
    public static class QuestionItem{}

    /**
     * Package-private, so only code in this package can refer to the holder type.
     */
    static class QuestionHolder extends RecyclerView.ViewHolder{

        public QuestionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
