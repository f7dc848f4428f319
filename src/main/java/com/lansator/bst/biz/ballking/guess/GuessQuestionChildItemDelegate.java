/*
 * Renders one answer of a guess question as a cell showing its text, odds, bet rate and whether it
 * was the correct answer, and reports taps to a listener. The listener is read when the tap
 * happens, so it can be set after the cells are bound. Each cell's view is also tagged with
 * whether it is not the last item in its adapter.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessQuestionChildItemDelegate extends AdapterDelegate<GuessAnswer, GuessQuestionChildItemDelegate.GuessQuestionChildVH> {
    public interface AnswerSelectListener {
        void onAnswerSelected(GuessAnswer answer);
    }

    private AnswerSelectListener listener;

    public void setAnswerListener(AnswerSelectListener l) {
        this.listener = l;
    }

    @Override
    public GuessQuestionChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_crazy_guess_question_child, parent, false);
        return new GuessQuestionChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final GuessAnswer answer, RecyclerView.Adapter adapter, GuessQuestionChildVH holder, int position) {
        // The selected look follows the model on every bind, including when a recycled view is
        // reused for another answer.
        holder.itemView.setSelected(answer.isSelect());
        holder.answerTv.setText(answer.getDesc());
        holder.oddsTv.setText(answer.getOdds());
        // The doubled percent sign prints a literal percent, so a bet rate of "35" shows as "35%".
        holder.rateTv.setText(String.format("%s%%", answer.getBetRate()));
        holder.trueIv.setVisibility(answer.isTrue() ? View.VISIBLE : View.GONE);

        // Every item except the last one is tagged true
        boolean isLastChild = position == adapter.getItemCount() - 1;
        // With four answers, positions run from 0 to 3 and only position 3 is tagged false.
        holder.itemView.setTag(!isLastChild);
        // A new listener is attached on each bind so a recycled cell reports the answer it
        // currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onAnswerSelected(answer);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessAnswer;
    }

    public int getViewType() {
        return 10;
    }

    static class GuessQuestionChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.bet_rate_tv)
        TextView rateTv;
        @BindView(R.id.true_iv)
        ImageView trueIv;

        public GuessQuestionChildVH(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
