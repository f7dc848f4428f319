/*
 * Binds a two-answer guess item into a list row. The row shows the question, both answers with
 * their rates, the participant count, which answers are correct, whether the user has answered,
 * and a countdown to the time held in the item's subtitle. Styling depends on whether the item is
 * over and whether either answer is selected. Taps on an answer go to the listener given at
 * construction, with the tapped GuessAnswer stored as the view's tag. formatCountDown turns the
 * remaining milliseconds into the countdown text.
 */
package com.lansator.bst.biz.product.guess;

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
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MatchGuessAdapter extends AdapterDelegate<GuessGroup.GuessItem, MatchGuessAdapter.ViewDataHolder> {

    public MatchGuessAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives answer taps. The listener reads the GuessAnswer from the clicked view's tag.
     */
    View.OnClickListener clickListener;

    /**
     * Splits l (milliseconds) into the hours, minutes and seconds of the remainder under one day,
     * held in day, hour and min, and drops the leading field when it is zero. For example, l =
     * 3,725,000 gives day 1, hour 2, min 5, so "1 : 2 : 5", and l = 125,000 gives "2 : 5". Fields
     * are not zero-padded.
     */
    public static String formatCountDown(long l) {
        StringBuffer CountdownTime = new StringBuffer();
        long day = l % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long hour = l % (60 * 60 * 1000) / (60 * 1000);
        long min = l % (60 * 1000) / 1000;
        // Comparing the decimal text of day with "0" amounts to testing day != 0.
        if (!"0".equals("" + day)) {
            CountdownTime.append(day + " : ");
        }
        CountdownTime.append(hour + " : ");
        CountdownTime.append(min + "");
        return CountdownTime.toString();
    }


    @Override
    public MatchGuessAdapter.ViewDataHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_time_guess, parent, false);
        return new ViewDataHolder(root);
    }

    @Override
    public void onBindViewHolder(List<?> items, GuessGroup.GuessItem item, RecyclerView.Adapter adapter, ViewDataHolder holder, int position) {
        holder.guess_question_tv.setText(item.getTitle());
        // When the item does not have exactly two answers, only the title is updated, so the other
        // views keep whatever the recycled holder last showed.
        if (item.getAnswers().size() == 2) {
            GuessAnswer answers1 = item.getAnswers().get(0);
            GuessAnswer answers2 = item.getAnswers().get(1);

            // isg1 and isg2 mean that answer is both correct and selected. isr means the user has
            // picked either answer.
            boolean isg1 = answers1.isTrue() && answers1.isSelect();
            boolean isg2 = answers2.isTrue() && answers2.isSelect();
            boolean isr = answers1.isSelect() || answers2.isSelect();
            holder.answer1_view.setOnClickListener(null);
            holder.answer2_view.setOnClickListener(null);
            // Once the item is over, the state image shows only if the user picked a correct
            // answer. Unselected answers get the overdue background and muted text.
            if (item.isOver()) {
                holder.guess_state_image.setVisibility(isg1 || isg2 ? View.VISIBLE : View.INVISIBLE);
                holder.answer1_tv.setTextColor(answers1.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#999999"));
                holder.answer2_tv.setTextColor(answers2.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#999999"));

                holder.answer1_view.setBackgroundResource(answers1.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_overdue);
                holder.answer2_view.setBackgroundResource(answers2.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_overdue);

            } else {
                // While the item is open, the state image stays hidden and unselected answers use
                // the unfinished background and accent text color.
                holder.guess_state_image.setVisibility(View.INVISIBLE);
                holder.answer1_view.setBackgroundResource(answers1.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_unfinished);
                holder.answer2_view.setBackgroundResource(answers2.isSelect() ? R.drawable.shape_guess_complete : R.drawable.shape_guess_unfinished);
                holder.answer1_tv.setTextColor(answers1.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#00AADD"));
                holder.answer2_tv.setTextColor(answers2.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#00AADD"));
                // Click listeners are attached only while nothing is picked. They are cleared
                // above on every bind, so a recycled holder keeps no listener from an earlier item.
                if (!isr) {
                    holder.answer1_view.setTag(answers1);
                    holder.answer1_view.setOnClickListener(clickListener);
                    holder.answer2_view.setTag(answers2);
                    holder.answer2_view.setOnClickListener(clickListener);
                }
            }
            // The label is the description followed directly by the bet rate, with no separator.
            holder.answer1_tv.setText(answers1.getDesc() + answers1.getBetRate());
            holder.answer2_tv.setText(answers2.getDesc() + answers2.getBetRate());
            // The participant count text is built from item.getPosition().
            holder.answer_count_tv.setText(item.getPosition() + "人参加");
            // The correct-answer markers follow isTrue() whether or not the item is over.
            holder.answer1_Image_view.setVisibility(answers1.isTrue() ? View.VISIBLE : View.INVISIBLE);
            holder.answer2_Image_view.setVisibility(answers2.isTrue() ? View.VISIBLE : View.INVISIBLE);
            // The subtitle must match this pattern. It is parsed in the device's default time zone
            // and then compared with the current clock.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//设置日期格式
            long dateTime = System.currentTimeMillis();
            long date1;
            try {
                date1 = df.parse(item.getSubtitle()).getTime();
                // A time already in the past shows a fixed zero countdown and the muted state
                // color either way. A future time highlights the unanswered state and shows the
                // time left.
                if (date1 < dateTime) {
                    holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                    holder.answer_state_tv.setText(isr ? "已回答" : "未回答");
                    holder.count_down_timer_tv.setText("00:00");
                } else {
                    if (isr) {
                        holder.answer_state_tv.setTextColor(Color.parseColor("#999999"));
                        holder.answer_state_tv.setText("已回答");
                    } else {
                        holder.answer_state_tv.setTextColor(Color.parseColor("#FF5500"));
                        holder.answer_state_tv.setText("未回答");
                    }
                    // The difference is positive here. For example, 90,000 ms left gives hour 1
                    // and min 30, shown as "1 : 30".
                    String countDownStr=formatCountDown(date1 - dateTime);
                    holder.count_down_timer_tv.setText(countDownStr);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Claims every GuessGroup.GuessItem in the list, whatever its answer count.
     */
    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof GuessGroup.GuessItem;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor. They have package access so
     * the binding class can set them.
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
