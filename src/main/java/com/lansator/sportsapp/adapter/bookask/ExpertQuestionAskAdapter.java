/*
 * Turns a list of asked questions into cards. Each card shows the asker, when and what type of
 * question was asked, the event it concerns, the question text and the income for replying.
 * onBindViewHolder takes the question's user and event info and copies their strings into the
 * holder's views. It also sets a click handler that passes the card's position, this adapter and
 * the holder to the listener registered with setQuestionClickListener. The holder extends
 * IViewHolder so that the position can come from getIAdapterPosition.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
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
import com.lansator.sportsapp.model.ask.AskLookerList;

import java.util.List;

public class ExpertQuestionAskAdapter extends RecyclerView.Adapter<ExpertQuestionAskAdapter.ExpertQuestionReplyVH> {
    private Context context;
    private List<AskLookerList.QuestionsEntity> questions;

    public ExpertQuestionAskAdapter(Context context, List<AskLookerList.QuestionsEntity> questions) {
        this.context = context;
        this.questions = questions;
    }

    public AskLookerList.QuestionsEntity getItem(int position){
        // Reads the caller's list directly. Positions outside it throw from List.get.
        return this.questions.get(position);
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public void onBindViewHolder(final ExpertQuestionReplyVH holder, int position) {
        // Every question must have a non-null user and event info. Both are dereferenced below
        // without checks.
        final AskLookerList.QuestionsEntity question = getItem(position);
        final AskLookerList.UserEntity user = question.getUser();
        AskLookerList.EventInfoEntity eventInfoEntity = question.getEventInfo();
        question.getReplyInfo();
        String userName = user.getName();
        String qTime = question.getCreateTime();
        String qTypeName = question.getTypeName();
        holder.askNameTv.setText(userName);
        holder.askTimeTv.setText(qTime);
        holder.askTypeTv.setText(qTypeName);
        // The income is inserted before the V in the fixed label. For example, an income of 5
        // shows as "5V" inside the text.
        holder.replyIncomeTv.setText(String.format("回复即赚%sV?>>",question.getIncome()));
        String headerImage = user.getHeadImage();
        // The asker's avatar is loaded as a center-cropped bitmap. login_head is shown while
        // loading and on error.
        Glide.with(context).load(headerImage).asBitmap().placeholder(R.drawable.login_head).error(R.drawable.login_head).centerCrop().into(holder.askHeaderIv);
        // The event's name goes to the team view and its type name goes to the match-name view.
        String eventTeam = eventInfoEntity.getName();
        String eventName = eventInfoEntity.getTypeName();
        String eventTime = eventInfoEntity.getBeginTime();
        String eventContent = question.getContent();
        holder.matchTeamTv.setText(eventTeam);
        holder.matchNameTv.setText(eventName);
        holder.matchTimeTv.setText(eventTime);
        holder.matchContentTv.setText(eventContent);
        // A new listener is set on every bind, so a recycled card never keeps the handler of its
        // earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, so a listener set after binding still
                // receives clicks. With no listener, clicks do nothing.
                if (questionClickListener!=null){
                    // The position comes from the holder at click time, not from the position
                    // captured at bind time.
                    questionClickListener.onQuestionClick(holder.getIAdapterPosition(),ExpertQuestionAskAdapter.this,holder);
                }
            }
        });
    }

    @Override
    public ExpertQuestionReplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_question_ask, parent, false);
        return new ExpertQuestionReplyVH(view);
    }

    /**
     * Null until setQuestionClickListener is called.
     */
    private OnQuestionClickListener questionClickListener;

    public void setQuestionClickListener(OnQuestionClickListener questionClickListener) {
        this.questionClickListener = questionClickListener;
    }

    public interface OnQuestionClickListener {
        void onQuestionClick(int position, ExpertQuestionAskAdapter adapter, ExpertQuestionReplyVH holder);
    }

    public static class ExpertQuestionReplyVH extends IViewHolder {

        @BindView(R.id.ask_header_iv)
        CircularImageView askHeaderIv;
        @BindView(R.id.ask_name_tv)
        TextView askNameTv;
        @BindView(R.id.question_release_time_tv)
        TextView askTimeTv;
        @BindView(R.id.ask_type_tv)
        TextView askTypeTv;
        @BindView(R.id.match_name_tv)
        TextView matchNameTv;
        @BindView(R.id.match_team_tv)
        TextView matchTeamTv;
        @BindView(R.id.match_time_tv)
        TextView matchTimeTv;
        @BindView(R.id.match_content_tv)
        TextView matchContentTv;
        @BindView(R.id.reply_income_tv)
        TextView replyIncomeTv;

        public ExpertQuestionReplyVH(View itemView) {
            super(itemView);
            // Fills the BindView fields from itemView so that onBindViewHolder can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
