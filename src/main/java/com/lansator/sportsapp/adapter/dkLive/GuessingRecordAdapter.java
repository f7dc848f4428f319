/*
 * Binds each GuessModel row of a guessing record list: the question, two answers, a tick on the
 * right answer once the guess is over, and a claim icon. String flags drive the row: getIs_over is
 * "0" or "1", getMy_answer and getAnswer_right are "1" or "2", and getIs_lingqu is "0" while
 * unclaimed. One click listener supplied by the caller serves the claim icon and both answers.
 * Each of those three views is tagged with the row's model.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.content.Context;
import android.view.View;

import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class GuessingRecordAdapter extends CommonRecyclerAdapter<GuessModel> {

    View.OnClickListener clickListener;

    public GuessingRecordAdapter(Context context, int layoutId, List<GuessModel> datas, View.OnClickListener clickListener) {
        super(context, layoutId, datas);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(ViewHolder holder, GuessModel entity) {
        //竞猜话题
        holder.setText(R.id.guessing_question_tv, entity.getQuestion())
                //竞猜答案
                .setText(R.id.guessing_answer1_tv, entity.getAnswer1())
                .setText(R.id.guessing_answer2_tv, entity.getAnswer2())
                .setTag(R.id.is_lingqu_image, entity)
                .setTag(R.id.guessing_answer1_tv, entity)
                .setTag(R.id.guessing_answer2_tv, entity);

        // The claim listener is attached only to a finished guess that the user answered and has
        // not yet claimed.
        if (clickListener != null && entity.getAnswer() != null && "1".equals(entity.getIs_over()) && "0".equals(entity.getAnswer().getIs_lingqu())) {
            holder.setOnClickListener(R.id.is_lingqu_image, clickListener);
        }

        //设置答案的背景和监听
        holder.setOnClickListener(R.id.guessing_answer1_tv, (View.OnClickListener) null)
                .setOnClickListener(R.id.guessing_answer2_tv, (View.OnClickListener) null);
        // Both answer listeners were just cleared, so only an unfinished guess without an answer
        // becomes tappable again; finished or answered rows keep null listeners.
        if ("0".equals(entity.getIs_over())) {
            if (entity.getAnswer() == null) {
                holder.setBackgroundRes(R.id.guessing_answer1_tv, R.drawable.shape_guessing_record_default)
                        .setBackgroundRes(R.id.guessing_answer2_tv, R.drawable.shape_guessing_record_default)
                        .setOnClickListener(R.id.guessing_answer1_tv, clickListener)
                        .setOnClickListener(R.id.guessing_answer2_tv, clickListener);
            }
            holder.setVisible(R.id.guessing_answer1_select_tv, false).setVisible(R.id.guessing_answer2_select_tv, false);

        } else {
            if (entity.getAnswer() == null) {
                holder.setBackgroundRes(R.id.guessing_answer1_tv, R.drawable.shape_guessing_record_no_selected)
                        .setBackgroundRes(R.id.guessing_answer2_tv, R.drawable.shape_guessing_record_no_selected);
            }
            // For example, is_over "1" with answer_right "2" shows only the second tick.
            holder.setVisible(R.id.guessing_answer1_select_tv, "1".equals(entity.getAnswer_right()))
                    .setVisible(R.id.guessing_answer2_select_tv, "2".equals(entity.getAnswer_right()));
        }

        //设置文字的颜色
        if (entity.getAnswer() == null) {
            holder.setTextColor(R.id.guessing_answer1_tv, "#333333")
                    .setTextColor(R.id.guessing_answer2_tv, "#333333")
                    .setVisible(R.id.is_lingqu_image, false);
        } else {
            // An answered row gives the chosen answer the selected shape with white text and the
            // other answer the default shape with #333333 text, whether or not the guess is over.
            holder.setBackgroundRes(R.id.guessing_answer1_tv, "1".equals(entity.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default)
                    .setBackgroundRes(R.id.guessing_answer2_tv, "2".equals(entity.getAnswer().getMy_answer()) ? R.drawable.shape_guessing_record_selected : R.drawable.shape_guessing_record_default)
                    .setTextColor(R.id.guessing_answer1_tv, "1".equals(entity.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333")
                    .setTextColor(R.id.guessing_answer2_tv, "2".equals(entity.getAnswer().getMy_answer()) ? "#FFFFFF" : "#333333");

            // The claim icon is shown only when the user won, the guess is over and the prize is
            // unclaimed. When the user has not answered, this icon is hidden.
            if ("1".equals(entity.getAnswer().getIs_prize()) && "1".equals(entity.getIs_over()) && "0".equals(entity.getAnswer().getIs_lingqu())) {
                holder.setVisible(R.id.is_lingqu_image, true);
            } else {
                holder.setVisible(R.id.is_lingqu_image, false);
            }
        }
    }
}
