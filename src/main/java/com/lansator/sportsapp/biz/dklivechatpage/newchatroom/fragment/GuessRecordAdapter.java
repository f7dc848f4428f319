/*
 * Draws one guessing question per row: the question, two answer buttons, correct-answer markers
 * and a prize icon, each set from the GuessModel's over flag, the user's answer and the prize
 * state. isForViewType claims GuessModel items in the delegate list, onCreateViewHolder inflates
 * and binds a row, and onBindViewHolder sets every state-dependent property. No click is handled
 * here. Each clickable view carries its GuessModel as a tag and forwards to the listener passed
 * in, which reads the tag back.
 */
package com.lansator.sportsapp.biz.dklivechatpage.newchatroom.fragment;

import android.graphics.Color;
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
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 竞猜记录
 */
public class GuessRecordAdapter extends AdapterDelegate<GuessModel,GuessRecordAdapter.ViewDataHolder> {

    /**
     * Shared by the answer buttons and the prize icon; when null, the prize icon gets no listener
     * and the answer buttons are left with none.
     */
    View.OnClickListener clickListener;

    public GuessRecordAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessModel;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView=inflater.inflate(R.layout.item_guessingrecord,parent,false);
        return new ViewDataHolder(itemView);
    }


    @Override
    public void onBindViewHolder(List<?> dataList, GuessModel data, RecyclerView.Adapter adapter, final ViewDataHolder holder, int position) {
        holder.guessing_question_tv.setText(data.getQuestion());

        holder.guessing_answer1_tv.setText(data.getAnswer1());
        holder.guessing_answer2_tv.setText(data.getAnswer2());

        // The tags let the shared listener find the row's model from the clicked view without a
        // position lookup.
        holder.is_lingqu_image.setTag(data);
        holder.guessing_answer1_tv.setTag(data);
        holder.guessing_answer2_tv.setTag(data);

        if(clickListener!=null) {
            // The icon's listener is attached only for an answered, finished ("1") and unclaimed
            // ("0") question; the answer check first avoids calling getIs_lingqu on null.
            if(data.getAnswer() != null && "1".equals(data.getIs_over()) && "0".equals(data.getAnswer().getIs_lingqu())) {
                holder.is_lingqu_image.setOnClickListener(clickListener);
            }
        }

        /**
         * 是否结束
         */
        holder.guessing_answer1_tv.setOnClickListener(null);
        // Both listeners are cleared before the state checks, so a recycled row never keeps clicks
        // from a row it showed before.
        holder.guessing_answer2_tv.setOnClickListener(null);
        // Only "0" counts as open; any other value, null included, takes the finished branch.
        if("0".equals(data.getIs_over()))
        {
            // Answer buttons take clicks only while the question is open and unanswered. Answered
            // or finished rows have their listeners cleared above.
            if(data.getAnswer() == null) {
                // Open and unanswered: both buttons get the default background here; answered rows
                // get theirs in the selection block below.
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_default);
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_default);

                holder.guessing_answer1_tv.setOnClickListener(clickListener);
                holder.guessing_answer2_tv.setOnClickListener(clickListener);
            }

            // Markers are GONE while the question is open, which frees their space; in the
            // finished branch they are INVISIBLE, which keeps it.
            holder.guessing_answer1_select_tv.setVisibility(View.GONE);
            holder.guessing_answer2_select_tv.setVisibility(View.GONE);
        }else{
            if(data.getAnswer() == null) {
                holder.guessing_answer1_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
                holder.guessing_answer2_tv.setBackgroundResource(R.drawable.shape_guessing_record_no_selected);
            }

            // 只显示正确答案的标记
            holder.guessing_answer1_select_tv.setVisibility("1".equals(data.getAnswer_right())?View.VISIBLE:View.INVISIBLE);
            // For example answer_right "2" shows only the second marker, while null or any other
            // value hides both and keeps their space.
            holder.guessing_answer2_select_tv.setVisibility("2".equals(data.getAnswer_right())?View.VISIBLE:View.INVISIBLE);
        }

        /**
         * 是否选择
         */
        if(data.getAnswer() == null) {
            // Text colours are set in both branches, so a recycled row does not keep the white
            // text of a selected answer.
            holder.guessing_answer1_tv.setTextColor(Color.parseColor("#333333"));
            holder.guessing_answer2_tv.setTextColor(Color.parseColor("#333333"));
            holder.is_lingqu_image.setVisibility(View.INVISIBLE);
        }else{
            // For example my_answer "1" gives the first button the selected background and white
            // text and leaves the second at default; any other value leaves both at default.
            holder.guessing_answer1_tv.setBackgroundResource("1".equals(data.getAnswer().getMy_answer())?R.drawable.shape_guessing_record_selected:R.drawable.shape_guessing_record_default);
            holder.guessing_answer2_tv.setBackgroundResource("2".equals(data.getAnswer().getMy_answer())?R.drawable.shape_guessing_record_selected:R.drawable.shape_guessing_record_default);

            holder.guessing_answer1_tv.setTextColor("1".equals(data.getAnswer().getMy_answer())?Color.parseColor("#FFFFFF"):Color.parseColor("#333333"));
            holder.guessing_answer2_tv.setTextColor("2".equals(data.getAnswer().getMy_answer())?Color.parseColor("#FFFFFF"):Color.parseColor("#333333"));

            // The prize icon shows only for a won prize on a finished question that is still
            // unclaimed. When no answer exists it is hidden.
            if("1".equals(data.getAnswer().getIs_prize()) && "1".equals(data.getIs_over())  && "0".equals(data.getAnswer().getIs_lingqu())) {
                holder.is_lingqu_image.setVisibility(View.VISIBLE);
            }else{
                holder.is_lingqu_image.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Binds its fields in the constructor, so the view lookups run once per created row.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.guessing_question_tv)
        TextView guessing_question_tv;//问题的标题

        @BindView(R.id.left_rl_view)
        RelativeLayout left_rl_view;//左边容器

        @BindView(R.id.right_rl_view)
        RelativeLayout right_rl_view;//右边容器

        @BindView(R.id.guessing_answer1_tv)
        TextView guessing_answer1_tv;//答案1

        @BindView(R.id.guessing_answer2_tv)
        TextView guessing_answer2_tv;//答案2

        @BindView(R.id.guessing_answer2_select_tv)
        ImageView guessing_answer2_select_tv;//答案2选中

        @BindView(R.id.guessing_answer1_select_tv)
        ImageView guessing_answer1_select_tv;//答案1选中

        @BindView(R.id.is_lingqu_image)
        ImageView is_lingqu_image;//是否领取

        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
