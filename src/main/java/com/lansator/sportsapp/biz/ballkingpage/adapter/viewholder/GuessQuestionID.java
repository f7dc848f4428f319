/*
 * Renders a guess question row whose answers sit in a nested list that expands and collapses. Each
 * question holder builds its own nested adapter with one answer delegate, shares the outer list's
 * recycled-view pool and draws a thin divider. On bind, the holder gets the question, the current
 * answer listener and itself as the toggle's click handler. The question's expand flag decides
 * whether the nested list holds the answers or nothing. A tap flips that flag on the question
 * object itself, so the state survives when the row is rebound.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestion;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.Collections;
import java.util.List;

public class GuessQuestionID extends AdapterDelegate<GuessQuestion, GuessQuestionID.GuessQuestionVH> {

    private GuessQuestionChildID.OnAnswerClickListener listener;

    @Override
    public GuessQuestionVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_guess_question, parent, false);
        // This assumes the parent is the outer RecyclerView; any other parent throws
        // ClassCastException. Its pool is handed to the nested list so rows can share recycled
        // views.
        RecyclerView recyclerView = (RecyclerView) parent;
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        return new GuessQuestionVH(itemView, recycledViewPool);
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessQuestion item, RecyclerView.Adapter adapter, GuessQuestionVH viewHolder, int position) {
        viewHolder.questionTv.setText(item.getTitle());
        viewHolder.expandTv.setSelected(item.isExpand());
        viewHolder.itemView.setTag(true);
        // The listener is pushed on every bind, so a listener set on this delegate after holders
        // exist reaches them at their next bind.
        viewHolder.setAnswerListener(listener);
        viewHolder.setQuestion(item);
        viewHolder.expandTv.setOnClickListener(viewHolder);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof GuessQuestion;
    }

    public void setListener(GuessQuestionChildID.OnAnswerClickListener listener) {
        this.listener = listener;
    }

    static class GuessQuestionVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.expand_tv)
        TextView expandTv;
        @BindView(R.id.answer_rv)
        RecyclerView answerRv;

        LoadMoreDelegationAdapter adapter;

        private GuessQuestion question;

        private GuessQuestionChildID answerDelegate;

        public GuessQuestionVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            adapter = new LoadMoreDelegationAdapter(false, null);
            answerDelegate = new GuessQuestionChildID();
            adapter.delegatesManager.addDelegate(110, answerDelegate);
            answerRv.setLayoutManager(new LinearLayoutManager(context));
            answerRv.setRecycledViewPool(pool);

            // A 0.5dp line rounded to whole pixels, so 1.5 px becomes 2.
            int height = Math.round(ViewSizeUtil.dipToPx(context, 0.5f));
            int color = ContextCompat.getColor(context, R.color.light_gray);
            answerRv.addItemDecoration(new LineItemDecoration(LinearLayoutManager.VERTICAL, height, color, true));
            answerRv.setAdapter(adapter);
        }

        public void setQuestion(GuessQuestion question) {
            this.question = question;
            if (question.isExpand()) {
                adapter.setItems(question.getAnswerList());
            } else {
                adapter.setItems(Collections.emptyList());
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores a tap that arrives before setQuestion has run.
            if (question == null) {
                return;
            }
            // toggle between showing and hiding the answer list
            boolean b = question.isExpand();
            if (b) {
                adapter.setItems(Collections.emptyList());
            } else {
                List<GuessAnswer> answerList = question.getAnswerList();
                adapter.setItems(answerList);
            }
            // The flag is written back to the shared question object, so a later onBindViewHolder
            // reads the toggled state.
            question.setExpand(!b);
            expandTv.setSelected(question.isExpand());
        }

        public void setAnswerListener(GuessQuestionChildID.OnAnswerClickListener listener) {
            answerDelegate.setListener(listener);
        }
    }

}
