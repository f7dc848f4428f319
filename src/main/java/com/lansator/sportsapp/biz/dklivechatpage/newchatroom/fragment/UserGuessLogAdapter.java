/*
 * Renders each GuessGroup.GuessItem in a list as a row showing the question title and two answer
 * cells. isForViewType picks out the items this delegate handles, onCreateViewHolder inflates the
 * row and the holder binds its views, and onBindViewHolder fills them in. Answer backgrounds
 * follow which answers the user selected, and the marks beside them follow which answers are true.
 * Rows are recycled, so both branches of the binding set the texts, backgrounds and mark
 * visibility again instead of relying on earlier values.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.util.List;

public class UserGuessLogAdapter extends AdapterDelegate<GuessGroup.GuessItem, UserGuessLogAdapter.ViewDataHolder> {
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any GuessItem regardless of its answers, so items with other answer counts still
        // land here and take the clearing branch below.
        return item instanceof GuessGroup.GuessItem;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_guessingrecord, parent, false);
        return new UserGuessLogAdapter.ViewDataHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessGroup.GuessItem data, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // The title is set before the answer check, so it is shown for every item whatever its
        // answer count.
        holder.guessing_question_tv.setText(data.getTitle());
        // Only items with exactly two answers get their answers bound. For any other count the
        // answer text, backgrounds and marks are cleared.
        if (data.getAnswers().size() == 2) {
            GuessAnswer answer1 = data.getAnswers().get(0);
            GuessAnswer answer2 = data.getAnswers().get(1);
            boolean isSelect1 = answer1.isSelect();
            boolean isSelect2 = answer2.isSelect();
            holder.guessing_answer1_tv.setText(answer1.getDesc());
            holder.guessing_answer2_tv.setText(answer2.getDesc());
            // If either answer is selected, each cell gets the selected or default background by
            // its own flag: answer1 selected and answer2 not gives selected and default. If
            // neither is selected, both cells get the no-selected background.
            if (isSelect1 ||isSelect2 ) {
                holder.guessing_answer2_tv.setBackgroundResource( answer2.isSelect()?R.drawable.shape_guessing_record_selected:R.drawable.shape_guessing_record_default);
                holder.guessing_answer1_tv.setBackgroundResource( answer1.isSelect()?R.drawable.shape_guessing_record_selected:R.drawable.shape_guessing_record_default);
            }else {
                //未选中
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            }

            // INVISIBLE rather than GONE keeps the space of a hidden mark, so rows with and
            // without marks keep the same layout.
            holder.guessing_answer1_select_tv.setVisibility(answer1.isTrue() ? View.VISIBLE : View.INVISIBLE);
            holder.guessing_answer2_select_tv.setVisibility(answer2.isTrue() ? View.VISIBLE : View.INVISIBLE);

        } else {
            // Needed because a recycled holder may still show the texts, backgrounds and marks of
            // the item it last displayed.
            holder.guessing_answer1_tv.setText("");
            holder.guessing_answer2_tv.setText("");
            holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            holder.guessing_answer1_select_tv.setVisibility(View.INVISIBLE);
            holder.guessing_answer2_select_tv.setVisibility(View.INVISIBLE);
        }

    }




    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter delegate that
     * created it.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.guessing_answer1_select_tv)
        ImageView guessing_answer1_select_tv;
        @BindView(R.id.guessing_answer2_select_tv)
        ImageView guessing_answer2_select_tv;
        @BindView(R.id.guessing_answer2_tv)
        TextView guessing_answer2_tv;
        @BindView(R.id.guessing_answer1_tv)
        TextView guessing_answer1_tv;
        @BindView(R.id.guessing_question_tv)
        TextView guessing_question_tv;
        @BindView(R.id.left_rl_view)
        RelativeLayout left_rl_view;
        @BindView(R.id.right_rl_view)
        RelativeLayout right_rl_view;
        @BindView(R.id.is_lingqu_image)
        ImageView is_lingqu_image;


        public ViewDataHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's views when the holder is created, so
            // onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }


}
