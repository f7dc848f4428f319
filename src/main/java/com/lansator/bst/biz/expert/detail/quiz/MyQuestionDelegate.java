/*
 * Shows the user's own question as a single row. A "my questions (total)" header sits above one
 * question. It reuses the normal question layout and puts an ExpertQuestionItemDelegate.QuizHolder
 * over the same view, so the question part gets the same fold and pay behaviour as other rows.
 * Tapping the header sends action "1" to the QuestionActionListener. The pay listener and action
 * listener are copied onto the holder on every bind.
 */
package com.lansator.bst.biz.expert.detail.quiz;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.expert.question.ExpertQuestionItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class MyQuestionDelegate extends AdapterDelegate<MyQuestionDelegate.MyQuestionItem, MyQuestionDelegate.MyQuestionHolder> {
    PayClickListener payListener;
    QuestionActionListener listener;

    public void setPayListener(PayClickListener payListener) {
        this.payListener = payListener;
    }

    public void setListener(QuestionActionListener listener) {
        this.listener = listener;
    }

    @Override
    public MyQuestionHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int value) {
        // Inflates the same layout as ordinary question rows. The header part is shown only in the
        // holder below.
        View v = inflater.inflate(R.layout.item_expert_quiz_list, parent, false);
        return new MyQuestionHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, MyQuestionItem model, RecyclerView.Adapter adapter, MyQuestionHolder holder, int value) {
        holder.questionHolder.payListener = payListener;
        // The total is inserted as a string. For example, a total of "4" fills the title template
        // with (4).
        holder.titleView.setText(String.format("我的提问 (%s)", model.getTotal()));
        holder.questionHolder.bind(model.getQuestion());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof MyQuestionItem;
    }

    /**
     * Pairs the user's question count, which the fragment takes from getMyTotal, with the single
     * question to show.
     */
    public static class MyQuestionItem {
        private String total;
        private ExpertQuestionItem question;

        public MyQuestionItem(String total, ExpertQuestionItem question) {
            this.total = total;
            this.question = question;
        }

        public String getTotal() {
            return total;
        }

        public ExpertQuestionItem getQuestion() {
            return question;
        }
    }

    static class MyQuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        QuestionActionListener listener;

        TextView titleView;
        TextView moreView;
        ImageView moreIcon;
        LinearLayout mineLayout;
        ExpertQuestionItemDelegate.QuizHolder questionHolder;

        public MyQuestionHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.my_question_tv);
            moreView = itemView.findViewById(R.id.more_tv);
            moreIcon = itemView.findViewById(R.id.more_iv);
            mineLayout = itemView.findViewById(R.id.mine_ll);
            // Wraps the same itemView, so the question views and their click handling come from
            // QuizHolder. The header is handled separately by this holder.
            questionHolder = new ExpertQuestionItemDelegate.QuizHolder(itemView);
            // The header part is made visible only in this row type. Its click always sends action
            // "1".
            mineLayout.setVisibility(View.VISIBLE);
            mineLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onActionClick("1");
            }
        }
    }


}
