/*
 * Renders one answer of a guess question as a row in the nested answer list and reports taps on
 * it. Binding shows the answer's description, puts its odds into priceTv and fills the progress
 * bar from the bet rate. The click handler reads the listener field when the tap happens, not when
 * the row is bound. A listener set after binding therefore still receives the tapped answer, and
 * with no listener the tap does nothing.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class GuessQuestionChildID extends AdapterDelegate<GuessAnswer, GuessQuestionChildID.GuessQuestionChildVH> {

    private OnAnswerClickListener listener;

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GuessQuestionChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View itemView = inflater.inflate(R.layout.item_guess_question_child, parent, false);
        return new GuessQuestionChildVH(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final GuessAnswer item, RecyclerView.Adapter adapter, GuessQuestionChildVH holder, int position) {
        holder.answerTv.setText(item.getDesc());
        holder.priceTv.setText(item.getOdds());
        // The parsed bet rate is cast to int, which drops any fraction: 37.8 becomes 37.
        holder.betRateProgress.setProgress((int) NumberUtils.parseNumber(item.getBetRate()));

        // the last answer row is tagged false, all others true
        boolean b = position == adapter.getItemCount() - 1;
        // With three rows in the adapter, positions 0 and 1 get the tag true and position 2 gets
        // false.
        holder.itemView.setTag(!b);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof GuessAnswer;
    }

    @Override
    public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
        // Span this row asks for when its list is laid out by a GridLayoutManager.
        return 10;
    }

    /**
     * ButterKnife fills these package-visible fields through the generated binding class, so they
     * must stay non-private.
     */
    static class GuessQuestionChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.bet_rate_progress)
        ProgressBar betRateProgress;

        public GuessQuestionChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAnswerClickListener {
        void onAnswerSelected(GuessAnswer item);
    }
}
