/*
 * Renders one guess question per RecyclerView row as a delegate for GuessModel items:
 * onCreateViewHolder inflates the row layout and ViewDataHolder binds its views, then
 * onBindViewHolder sets answer colours, backgrounds, state text, correct-answer markers, a
 * countdown and the question texts from the model. Rows whose guess is not expired and not yet
 * answered get the shared click listener on both answer views, with the model stored as each
 * view's tag so the listener can tell which guess was tapped. The countdown is computed from the
 * current clock at bind time by adding the answer window to the start time, and formatCountdown
 * turns it into text.
 */
package com.lansator.bst.biz.product.guess;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.guess.GuessModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;

import java.util.List;

public class TimeGuessAdapter extends AdapterDelegate<GuessModel, TimeGuessAdapter.ViewDataHolder> {
    /**
     * One listener instance shared by all rows; it is attached only to the answer views of open,
     * unanswered guesses.
     */
    View.OnClickListener clickListener;
    Context context;
    public TimeGuessAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener=clickListener;
        this.context=context;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any GuessModel is accepted, so this delegate claims every GuessModel in the list.
        return item instanceof GuessModel;
    }

    @Override
    public ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_time_guess, parent, false);
        return new ViewDataHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessModel item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        // Starts true and is set false in both branches where the model has no answer, so the
        // countdown below can only run for guesses that have not been answered.
        boolean answered=true;//是否已回答
        // Holders are reused across rows, so listeners left from an earlier item are removed
        // before deciding whether this one may be answered.
        holder.answer1_tv.setOnClickListener(null);
        holder.answer2_tv.setOnClickListener(null);
        // Only the exact string "1" counts as expired; any other value, including null, takes the
        // open branch.
        if ("1".equals(item.getIs_over())){//是否过期
            if (item.getAnswer()==null){//不能竞猜
                holder.answer_state_tv.setText("已过期");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                holder.answer2_tv.setTextColor(Color.parseColor("#999999"));
                holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                holder.guess_state_image.setVisibility(View.INVISIBLE);
                answered=false;
            }else{
                holder.answer_state_tv.setText("已回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                if ("1".equals(item.getAnswer().getIs_prize())){
                    holder.guess_state_image.setVisibility(View.VISIBLE);
                }else{
                    holder.guess_state_image.setVisibility(View.INVISIBLE);
                }
                // my_answer "1" highlights the first answer view and greys the second, "2" does
                // the reverse; any other value leaves colours and backgrounds as the reused holder
                // last had them.
                if (item.getAnswer().getMy_answer().equals("1")){
                    holder.answer1_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_complete);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                }else if (item.getAnswer().getMy_answer().equals("2")){
                    holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_complete);
                }
            }
        }else{//未过期
            if (item.getAnswer()==null){//可以竞猜
                holder.answer_state_tv.setText("未回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#FF5500"));
                holder.answer1_tv.setTextColor(Color.parseColor("#00AADD"));
                holder.answer2_tv.setTextColor(Color.parseColor("#00AADD"));
                holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_unfinished);
                holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_unfinished);
                // The tag lets the shared listener recover this GuessModel from whichever answer
                // view was clicked.
                holder.answer1_tv.setTag(item);
                holder.answer2_tv.setTag(item);
                holder.answer1_tv.setOnClickListener(clickListener);
                holder.answer2_tv.setOnClickListener(clickListener);
                answered=false;
            } else {
                holder.answer_state_tv.setText("已回答");
                holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                if ("1".equals(item.getAnswer().getIs_prize())){
                    holder.guess_state_image.setVisibility(View.VISIBLE);
                }else{
                    holder.guess_state_image.setVisibility(View.INVISIBLE);
                }
                if (item.getAnswer().getMy_answer().equals("1")){
                    holder.answer1_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_complete);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                }else if (item.getAnswer().getMy_answer().equals("2")){
                    holder.answer1_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer2_tv.setTextColor(Color.parseColor("#ffffff"));
                    holder.answer1_view.setBackgroundResource(R.drawable.shape_guess_overdue);
                    holder.answer2_view.setBackgroundResource(R.drawable.shape_guess_complete);
                }
            }
            // Runs after the answered branch, so on an unexpired item the prize image ends up
            // hidden even when is_prize is "1".
            holder.guess_state_image.setVisibility(View.INVISIBLE);
        }
        // Correct-answer markers show only for expired guesses: answer_right "1" or "2" shows the
        // marker on that answer and hides the other, while any other value leaves both markers as
        // they were.
        if ("1".equals(item.getIs_over())){//是否过期
            if ("1".equals(item.getAnswer_right())){
                holder.answer1_Image_view.setVisibility(View.VISIBLE);
                holder.answer2_Image_view.setVisibility(View.INVISIBLE);
            }else if ("2".equals(item.getAnswer_right())){
                holder.answer1_Image_view.setVisibility(View.INVISIBLE);
                holder.answer2_Image_view.setVisibility(View.VISIBLE);
            }
        }else{
            holder.answer1_Image_view.setVisibility(View.INVISIBLE);
            holder.answer2_Image_view.setVisibility(View.INVISIBLE);
        }

        long nowTime=System.currentTimeMillis();
        // answer_time is taken as minutes and on_time as seconds, both turned into milliseconds,
        // and a non-numeric answer_time makes parseInt throw; e.g. answer_time "5" and on_time
        // 1,000,000 give addTime 300,000 and limitTime 1,000,300,000.
        long addTime=60*1000*Integer.parseInt(item.getAnswer_time());
        long limitTime=addTime+1000L*item.getOn_time();
        long time;//时间间隔毫秒
        // Continuing the example, with nowTime 1,000,100,000 and no answer, time is 200,000 ms and
        // the text reads "0 : 3 : 20"; past the limit or once answered it reads "00:00".
        if (limitTime>=nowTime&&!answered){//当前时间小于限制时间  就是可以竞猜状态
            time=limitTime-nowTime;
            LogUtil.logMessage("aaaa","time>>>>"+time);
            String time_string=formatCountdown(time);
            holder.count_down_timer_tv.setText(time_string);
        }else{
            holder.count_down_timer_tv.setText("00:00");
        }
        // Each answer label is the answer text followed directly by its rate, with no separator
        // between them.
        holder.answer1_tv.setText(item.getAnswer1()+item.getAnswer1_rate());
        holder.answer2_tv.setText(item.getAnswer2()+item.getAnswer2_rate());
        holder.guess_question_tv.setText(item.getQuestion());
        holder.answer_count_tv.setText(item.getAnswer_count()+"人参与");

    }

    /**
     * Splits milliseconds into hours, minutes and seconds with no zero padding; the first modulo
     * drops whole days, so 90,061,000 ms (one day, one hour, one minute and one second) gives "1 :
     * 1 : 1".
     */
    public static String formatCountdown(long countdown) {
        StringBuilder sb = new StringBuilder();
        sb.append(countdown % (60 * 60 * 1000 * 24) / (1000 * 60 * 60));//时
        sb.append(" : ");
        sb.append(countdown % (1000 * 60 * 60) / (1000 * 60));//分
        sb.append(" : ");

        sb.append(countdown % (1000 * 60) / 1000);//秒
        return sb.toString();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    public class ViewDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.answer1_view)
        FrameLayout answer1_view;
        @BindView(R.id.answer2_view)
        FrameLayout answer2_view;
        @BindView(R.id.answer1_Image_view)
        ImageView answer1_Image_view;
        @BindView(R.id.answer2_Image_view)
        ImageView answer2_Image_view;

        @BindView(R.id.count_down_timer_tv)
        TextView count_down_timer_tv;
        @BindView(R.id.guess_question_tv)
        TextView guess_question_tv;
        @BindView(R.id.answer_count_tv)
        TextView answer_count_tv;
        @BindView(R.id.answer1_tv)
        TextView answer1_tv;
        @BindView(R.id.answer2_tv)
        TextView answer2_tv;
        @BindView(R.id.answer_state_tv)
        TextView answer_state_tv;
        @BindView(R.id.guess_state_image)
        ImageView guess_state_image;


        public ViewDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
