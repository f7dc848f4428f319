/*
 * Displays one question per row, in either a readable state or a paid state. Readable questions
 * show their answer and date. When the laid-out answer is longer than two lines, fold controls let
 * the user collapse it to two lines or expand it. Questions that cannot be read show a pay area,
 * and tapping it passes the question to the PayClickListener. The fold choice is stored on the
 * ExpertQuestionItem itself, so it survives rebinding and is applied again on the next bind.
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

public class ExpertQuestionItemDelegate extends AdapterDelegate<ExpertQuestionItem, ExpertQuestionItemDelegate.QuizHolder> {
    private PayClickListener payListener;


    public void setPayListener(PayClickListener payListener) {
        this.payListener = payListener;
    }

    @Override
    public QuizHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int value) {
        View v = inflater.inflate(R.layout.item_expert_quiz_list, parent, false);
        return new QuizHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, ExpertQuestionItem model, RecyclerView.Adapter adapter, QuizHolder holder, int value) {
        // The holder does not receive the listener at creation, so it is copied in on every bind.
        holder.payListener = payListener;
        holder.bind(model);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ExpertQuestionItem;
    }

    public static class QuizHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        PayClickListener payListener;
        TextView questionView;
        TextView answerView;
        LinearLayout payLayout;
        TextView foldTextView;
        ImageView foldIcon;
        TextView dateView;
        /**
         * The item most recently bound. onClick acts on it, and does nothing before the first
         * bind.
         */
        ExpertQuestionItem item;
        LinearLayout answerInfoLayout;

        public QuizHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.question_tv);
            answerView = itemView.findViewById(R.id.answer_tv);
            payLayout = itemView.findViewById(R.id.pay_ll);
            foldTextView = itemView.findViewById(R.id.fold_tv);
            foldIcon = itemView.findViewById(R.id.fold_iv);
            dateView = itemView.findViewById(R.id.date_tv);
            answerInfoLayout = itemView.findViewById(R.id.answer_info_ll);
            foldTextView.setOnClickListener(this);
            foldIcon.setOnClickListener(this);
            payLayout.setOnClickListener(this);
        }

        /**
         * Sets the readable or pay state for the given question. The fold state itself is decided
         * in a posted task, after the answer has been laid out.
         */
        public void bind(final ExpertQuestionItem question) {
            item = question;
            questionView.setText(question.getQuestion());
            if (question.isCanRead()) {
                payLayout.setVisibility(View.GONE);
                answerInfoLayout.setVisibility(View.VISIBLE);
                answerView.setVisibility(View.VISIBLE);
                answerView.setText(question.getAnswer());
                // Clears any two-line limit left on a reused view by an earlier folded item. The
                // controls stay hidden until the posted check decides otherwise.
                answerView.setMaxLines(Integer.MAX_VALUE);
                dateView.setText(question.getDate());
                foldIcon.setVisibility(View.GONE);
                foldTextView.setVisibility(View.GONE);
                // Deferred until after layout, because the line count is only known once the text
                // has been laid out at the view's width.
                answerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example, an answer that wraps to 5 lines with isFold true is cut to
                        // 2 lines, and the icon is unselected. A 2-line answer shows no fold
                        // controls at all.
                        boolean canFold = answerView.getLineCount() > 2;
                        if (canFold) {
                            foldIcon.setVisibility(View.VISIBLE);
                            foldTextView.setVisibility(View.VISIBLE);
                            if (question.isFold()) {
                                answerView.setMaxLines(2);
                                foldIcon.setSelected(false);
                            } else {
                                // A selected icon means expanded. This matches the state that
                                // onClick sets when it unfolds.
                                foldIcon.setSelected(true);
                            }
                        } else {
                            foldIcon.setVisibility(View.GONE);
                            foldTextView.setVisibility(View.GONE);
                        }
                    }
                });

            } else {
                // Cannot be read: the answer and its info stay hidden until a payment leads to a
                // reload.
                payLayout.setVisibility(View.VISIBLE);
                answerInfoLayout.setVisibility(View.GONE);
                answerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before any bind are ignored.
            if (item == null)
                return;
            int id = v.getId();
            if (id == R.id.pay_ll) {
                if (payListener != null) {
                    payListener.onPayClick(item);
                }
            } else if (id == R.id.fold_tv || id == R.id.fold_iv) {
                // Switches the model's fold flag and updates the view on the spot, with no rebind,
                // using the same limits and icon states as bind.
                if (item.isFold()) {
                    //展开
                    item.setIsFold(false);
                    answerView.setMaxLines(Integer.MAX_VALUE);
                    foldIcon.setSelected(true);
                } else {
                    //折叠
                    item.setIsFold(true);
                    answerView.setMaxLines(2);
                    foldIcon.setSelected(false);

                }
            }
        }
    }
}
