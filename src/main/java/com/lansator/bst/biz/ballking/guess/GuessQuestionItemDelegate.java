/*
 * Renders a guess question as a row with its title, end time, optional participant count and a
 * nested two-column grid of answers. Each row holder owns an adapter with its own child delegate
 * for answers, and every nested grid shares the outer list's recycled view pool. The answer
 * listener set on this delegate is handed to the holder's child delegate at every bind, so taps on
 * answers reach whoever set it here.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestion;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessQuestionItemDelegate extends AdapterDelegate<GuessQuestion, GuessQuestionItemDelegate.GuessQuestionVH> {
    private GuessQuestionChildItemDelegate.AnswerSelectListener listener;

    @Override
    public GuessQuestionVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_crazy_guess_question, parent, false);
        // The parent is cast to RecyclerView to reach its view pool, so this delegate works only
        // inside a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) parent;
        return new GuessQuestionVH(view, recyclerView.getRecycledViewPool());
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessQuestion question, RecyclerView.Adapter adapter, GuessQuestionVH holder, int position) {
        holder.questionTv.setText(question.getTitle());
        holder.timeTv.setText(question.getEndTime());
        // A null or empty count hides the label entirely instead of showing the suffix with no
        // number.
        if (TextUtils.isEmpty(question.getCount())) {
            holder.countTv.setVisibility(View.GONE);
        } else {
            holder.countTv.setVisibility(View.VISIBLE);
            holder.countTv.setText(String.format("%s人参与", question.getCount()));
        }
        // Question rows are always tagged true, the same tag given to every answer cell except the
        // last.
        holder.itemView.setTag(true);
        // Reapplied on every bind so a recycled holder picks up the delegate's current listener.
        holder.setAnswerListener(listener);
        holder.setQuestion(question);
        List<GuessAnswer> answers = question.getAnswerList();
        // Replacing the items on each bind swaps the nested grid's contents to this question's
        // answers.
        holder.answerAdapter.setItems(answers);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessQuestion;
    }

    public void setAnswerListener(GuessQuestionChildItemDelegate.AnswerSelectListener listener) {
        this.listener = listener;
    }

    static class GuessQuestionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.answer_rv)
        RecyclerView answerRv;

        /**
         * Package-visible so the outer delegate can push each question's answers into it.
         */
        LoadMoreDelegationAdapter answerAdapter;
        private GuessQuestionChildItemDelegate childDelegate;

        private GuessQuestion question;

        public GuessQuestionVH(View itemView, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            answerAdapter = new LoadMoreDelegationAdapter(false, null);
            childDelegate = new GuessQuestionChildItemDelegate();
            // Registered under view type 110; the child delegate claims any GuessAnswer item.
            answerAdapter.delegatesManager.addDelegate(110, childDelegate);

            // Two columns, so answers fill the grid in pairs, left to right.
            answerRv.setLayoutManager(new GridLayoutManager(context, 2));
            // Every question row's grid draws from the pool of the list that hosts the rows, so
            // answer cells released by one question can be reused by another.
            answerRv.setRecycledViewPool(pool);
            answerRv.setAdapter(answerAdapter);
        }

        public void setQuestion(GuessQuestion question) {
            this.question = question;
        }

        public void setAnswerListener(GuessQuestionChildItemDelegate.AnswerSelectListener listener) {
            childDelegate.setAnswerListener(listener);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
