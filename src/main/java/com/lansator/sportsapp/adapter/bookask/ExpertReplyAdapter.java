/*
 * Shows a list of questions, each row with the asker's avatar and name, the price, the creation
 * time, the content and a status label, and sends a tap to a screen chosen by that status. The
 * list passed in is kept as the backing data, so the item count and bindings follow whatever it
 * holds when the RecyclerView asks. onCreateViewHolder inflates a row that ExpertReplyVH binds,
 * and onBindViewHolder fills it. Glide loads the avatar into the circular image, and updateState
 * picks the label text and its color.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.bstpage.ExpertReplyActivity;
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;
import java.util.Locale;

/**
 * 达人回答列表
 */
public class ExpertReplyAdapter extends RecyclerView.Adapter<ExpertReplyAdapter.ExpertReplyVH> {
    private Context context;
    private List<AskLookerList.QuestionsEntity> questions;
    private Activity activity;
    private int colorBg;
    private int textColor;

    public ExpertReplyAdapter(Activity activity, List<AskLookerList.QuestionsEntity> questions) {
        // Inflation uses the application context, while Glide and startActivity use the activity
        // itself.
        this.context = activity.getApplicationContext();
        this.activity = activity;
        this.questions = questions;
        // Both colors are resolved once so every bind can reuse them: colorBg highlights
        // unanswered rows and textColor is used for the rest.
        colorBg = this.activity.getResources().getColor(R.color.video_color_bg);
        textColor = activity.getResources().getColor(R.color.third_text_color);
    }

    public AskLookerList.QuestionsEntity getItem(int position) {
        return questions.get(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ExpertReplyVH holder, int position) {
        final AskLookerList.QuestionsEntity question = getItem(position);
        // The user must not be null; its name and head image are read below without a check.
        AskLookerList.UserEntity user = question.getUser();
        question.getEventInfo();
        question.getReplyInfo();

        holder.nameTv.setText(user.getName());
        holder.timeTv.setText(question.getCreateTime());
        // Appends V to the price string, so a price string of "12" shows as "12V".
        holder.moneyTv.setText(String.format(Locale.CHINESE, "%sV", question.getPriceStr()));

        // The same drawable is shown while loading and on failure, and centerCrop fills the
        // circular view.
        Glide.with(activity).load(user.getHeadImage()).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(holder.headerIv);

        holder.matchContentTv.setText(question.getContent());

        // Kept final so the click listener captures the status as it was at bind time.
        final int status = question.getQuestionStatus();
        updateState(holder.stateTv, status);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens ExpertReplyActivity with the whole question as an extra, and
                // status 1 opens the question detail screen by question id. Any other status,
                // including 2, does nothing on tap.
                switch (status) {
                    case 0:
                        Intent intent = new Intent(activity, ExpertReplyActivity.class);
                        intent.putExtra(ExpertReplyActivity.EXTRA_QUESTION, question);
                        activity.startActivity(intent);
                        break;
                    case 1:
                        intent = QuestionDetailActivity.createIntent(activity, question.getQuestionId());
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Maps status to a label and a color: 0 uses colorBg, while 1 and 2 keep textColor. Any other
     * value leaves s null, so setText clears the label and the color stays textColor.
     */
    private void updateState(TextView stateTv, int status) {
        String s = null;
        int color = textColor;
        switch (status) {
            case 0:
                s = "待回答";
                color = colorBg;
                break;
            case 1:
                s = "已回答";
                break;
            case 2:
                s = "已过期";
                break;
        }
        stateTv.setText(s);
        stateTv.setTextColor(color);
    }

    @Override
    public ExpertReplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_question, parent, false);
        return new ExpertReplyVH(view);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they can be used as soon
     * as the holder exists.
     */
    public static class ExpertReplyVH extends IViewHolder {
        @BindView(R.id.header_iv)
        CircularImageView headerIv;
        @BindView(R.id.ask_name_tv)
        TextView nameTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.match_content_tv)
        TextView matchContentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public ExpertReplyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
