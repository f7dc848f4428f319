/*
 * Shows a list of expert replies to user questions in a RecyclerView, one row per QuestionsEntity.
 * onCreateViewHolder inflates the row and the holder binds its fields. onBindViewHolder then runs
 * bindItem, which fills the asker, event and reply texts and images. It calls bindMediaVisibility
 * to pick the video or audio block and whether it is paid, and builds the optional dislike section
 * with its labels. Two pieces of adapter state apply at bind time: minLabelChildCount, raised
 * through raiseMinChildCount, and replyListener. A ReplyClickListener turns clicks on the row's
 * buttons into one of the Event constants for that listener.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.aspsine.irecyclerview.IViewHolder;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Rows are all one view type; the list passed in is kept as given, so the caller must notify the
 * adapter after changing it.
 */
public class ExpertQuestionReplyAdapter extends RecyclerView.Adapter<ExpertQuestionReplyAdapter.ExpertQuestionReplyVH> {


    /**
     * Compared with equals against the item's media type; a value matching neither constant
     * selects no media branch.
     */
    private final static String MEDIA_TYPE_VIDEO = "1";
    private final static String MEDIA_TYPE_AUDIO = "2";

    /**
     * 打赏
     */
    public static final int ACTION_TIP = 1;
    /**
     * 分享问题答案
     */
    public static final int ACTION_SHARE = 2;
    /**
     * 评论
     */
    public static final int ACTION_COMMENT = 3;
    /**
     * 支付内容
     */
    public static final int ACTION_CONTENT_PAY = 4;
    /**
     * 播放内容
     */
    public static final int ACTION_PLAY = 5;
    /**
     * 点击整项
     */
    public static final int ACTION_ROOT = 6;
    /**
     * Starts at 0 and only grows, because raiseMinChildCount keeps the larger value.
     */
    private int minLabelChildCount;

    /**
     * Source retention means the annotation only guides lint checks on int arguments and leaves no
     * trace at run time.
     */
    @IntDef({ACTION_TIP, ACTION_SHARE, ACTION_COMMENT, ACTION_CONTENT_PAY, ACTION_PLAY, ACTION_ROOT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    private Context context;
    /**
     * Held by reference, not copied; getItem and getItemCount read it directly.
     */
    private List<AskLookerList.QuestionsEntity> questions;
    /**
     * May be null; bindItem then attaches no click listeners.
     */
    private OnReplyActionListener replyListener;

    public ExpertQuestionReplyAdapter(Context context, List<AskLookerList.QuestionsEntity> questions) {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Never lowers the minimum: with a current value of 3, calling it with 2 keeps 3, and calling
     * it with 5 sets 5. Rows bound earlier only pick up a new value when they are bound again.
     */
    public void raiseMinChildCount(int minChildCount) {
        minLabelChildCount = Math.max(minLabelChildCount, minChildCount);
    }


    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public AskLookerList.QuestionsEntity getItem(int position) {
        return questions.get(position);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Requires a non-null reply info. Only visibilities change here; texts and images are set by
     * bindItem.
     */
    private void bindMediaVisibility(ExpertQuestionReplyVH vh, AskLookerList.QuestionsEntity item) {
        AskLookerList.ReplyInfoEntity replyInfo = item.getReplyInfo();
        String mediaType = item.getMediaType();
        // False only when payment is needed and not made: needPay true with payed false hides the
        // content, and every other pair shows it.
        boolean showContent = !((!replyInfo.getIHasPayed()) && (replyInfo.getNeedPay()));
        // For a media type matching neither constant no branch runs, so the views keep the
        // visibility they had before.
        if (MEDIA_TYPE_VIDEO.equals(mediaType) && showContent) {//视频，已支付或无需支付
            vh.videoLayout.setVisibility(View.VISIBLE);

            vh.videoPayLayout.setVisibility(View.VISIBLE);
            vh.videoUnpayLayout.setVisibility(View.GONE);

            vh.audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_VIDEO.equals(mediaType) && !showContent) {//视频，且需要支付，但未支付
            vh.videoLayout.setVisibility(View.VISIBLE);

            vh.videoPayLayout.setVisibility(View.GONE);
            vh.videoUnpayLayout.setVisibility(View.VISIBLE);

            vh.audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && showContent) {//音频，已支付或无需支付
            vh.videoLayout.setVisibility(View.GONE);
            vh.audioLayout.setVisibility(View.VISIBLE);

            vh.audioPayIv.setVisibility(View.VISIBLE);
            vh.audioUnPayIv.setVisibility(View.GONE);
            vh.audioPriceTv.setVisibility(View.GONE);
        } else if (MEDIA_TYPE_AUDIO.equals(mediaType) && !showContent) {//音频，且需要支付，但未支付
            vh.videoLayout.setVisibility(View.GONE);
            vh.audioLayout.setVisibility(View.VISIBLE);
            vh.audioPayIv.setVisibility(View.GONE);
            vh.audioUnPayIv.setVisibility(View.VISIBLE);
            vh.audioPriceTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(ExpertQuestionReplyVH holder, int position) {
        // Binding goes through the position RecyclerView passes in, so getItem's bounds rule
        // applies here.
        AskLookerList.QuestionsEntity item = getItem(position);
        bindItem(holder, item);
    }

    @Override
    public ExpertQuestionReplyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_expert_question_reply, parent, false);
        return new ExpertQuestionReplyVH(view);
    }

    /**
     * Expects user, event info, reply info and replier info all to be non-null; any of them being
     * null throws NullPointerException before the row is filled.
     */
    private void bindItem(ExpertQuestionReplyVH vh, AskLookerList.QuestionsEntity item) {
        AskLookerList.UserEntity user = item.getUser();
        AskLookerList.EventInfoEntity eventInfo = item.getEventInfo();
        AskLookerList.ReplyInfoEntity replyInfo = item.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();


        vh.askNameTv.setText(user.getName());
        vh.askTimeTv.setText(item.getCreateTime());
        vh.askTypeTv.setText(item.getTypeName());

        // The asker avatar has no placeholder, unlike the expert avatar and cover below, so a
        // failed load leaves whatever the ImageView showed before.
        Glide.with(context).load(user.getHeadImage())
                .asBitmap()
                .centerCrop()
                .into(vh.askHeaderIv);
        vh.matchTeamTv.setText(eventInfo.getName());
        vh.matchNameTv.setText(eventInfo.getTypeName());
        vh.matchTimeTv.setText(eventInfo.getBeginTime());

        vh.matchContentTv.setShowText(item.getContent());

        // The orange_primary string takes two arguments, the "@"-prefixed asker name and the short
        // message, and its result is parsed as HTML. For a user named Tom, the first argument is
        // "@Tom".
        vh.userNameTv.setText(Html.fromHtml(context.getString(R.string.orange_primary, "@" + user.getName(), replyInfo.getShortMessage())));
        vh.contentTxTv.setText(replyInfo.getContent());

        vh.expertNameTv.setText(replyerInfo.getName());

        Glide.with(context).load(replyerInfo.getHeadImage())
                .asBitmap()
                .placeholder(R.drawable.login_head)
                .error(R.drawable.login_head)
                .centerCrop()
                .into(vh.expertAvatarIv);

        // Appends a double quote to the length, so "15" shows as 15".
        vh.audioLengthTv.setText(String.format("%s\"", replyInfo.getMediaLength()));
        vh.audioPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));


        vh.videoPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));
        // Reads the price through item.getReplyInfo(), which returns the same object held in
        // replyInfo above.
        vh.videoPriceTv.setText(String.format("围观仅需%sV", item.getReplyInfo().getSinglePrice()));

        Glide.with(context).load(replyInfo.getCoverUrl())
                .asBitmap()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .centerCrop()
                .into(vh.videoCoverIv);

        // Runs after every text and image is set, so each row's visibility follows its own pay
        // state even when a holder is reused.
        bindMediaVisibility(vh, item);
        vh.commentCountTv.setText(item.getCommentCountStr());

        AskLookerList.UnlikeEntity unLikedInfo = item.getUnLikedInfo();
        // The whole dislike block shows only when the item carries dislike info.
        vh.unlikeRl.setVisibility(unLikedInfo != null ? View.VISIBLE : View.GONE);
        if (unLikedInfo != null) {

            boolean hasContent = !TextUtils.isEmpty(unLikedInfo.getContent());
            // Float.valueOf throws on a null or non-numeric star count. "0" hides the rating title
            // and "3.5" shows it.
            boolean hasStars = 0 < Float.valueOf(unLikedInfo.getStarCount());
            vh.unlikeTitleLl.setVisibility(hasStars ? View.VISIBLE : View.GONE);
            vh.unlikeContentTv.setText(unLikedInfo.getContent());
            vh.unlikeContentTv.setVisibility(hasContent ? View.VISIBLE : View.GONE);

            vh.gradeRatingbar.setRating(Float.valueOf(unLikedInfo.getStarCount()));

            // A new label adapter is built only when labels exist. With no labels the flow layout
            // is hidden.
            List<String> labels = splitLabels(unLikedInfo.getMark());
            if (labels != null && !labels.isEmpty()) {
                UnlikeLabelAdapter adapter = new UnlikeLabelAdapter(context, labels);
                // The current minimum is applied on every bind, because raiseMinChildCount may
                // have raised it since this holder was last bound.
                vh.unlickLableFl.setMinChildCount(minLabelChildCount);
                vh.unlickLableFl.setAdapter(adapter);
                vh.unlickLableFl.setVisibility(View.VISIBLE);
            } else {
                vh.unlickLableFl.setVisibility(View.GONE);
            }
        }

        // Listeners are attached only if a listener is set when the row is bound; calling
        // setReplyListener later affects only rows bound after that.
        if (null != replyListener) {
            // The position is fixed when the row is bound and passed unchanged with every click
            // from this row.
            ReplyClickListener clickListener = new ReplyClickListener(vh.getIAdapterPosition());
            vh.tipBtn.setOnClickListener(clickListener);
            vh.shareTv.setOnClickListener(clickListener);
            vh.commentBtn.setOnClickListener(clickListener);
            vh.contentPayBtn.setOnClickListener(clickListener);
            vh.videoPlayBtn.setOnClickListener(clickListener);
            // audioPayIv shares the play action with the video play button; see the id check in
            // onClick.
            vh.audioPayIv.setOnClickListener(clickListener);
            vh.rootLl.setOnClickListener(clickListener);
        }

    }

    public void setReplyListener(OnReplyActionListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Splits on single backslashes: "a\b" gives [a, b], "abc" gives [abc], and null or "" gives
     * null. The four-character Java literal is the regex for one backslash. String.split drops
     * trailing empty parts, so "a\" gives [a]. The split result comes back as a fixed-size list.
     */
    private List<String> splitLabels(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        } else if (str.contains("\\")) {
            String[] temp = str.split("\\\\");
            return Arrays.asList(temp);
        } else {
            return Collections.singletonList(str);
        }
    }

    /**
     * Receives the action constant, the row position fixed at bind time, this adapter and the
     * clicked view.
     */
    public interface OnReplyActionListener {
        /**
         * 处理回复回复点击事件
         */
        void onReplyAction(@Event int actionType, int position, ExpertQuestionReplyAdapter adapter, View view);
    }

    /**
     * One instance per bind, shared by all clickable views of the row; it tells the views apart by
     * id.
     */
    private class ReplyClickListener implements View.OnClickListener {

        private int position;

        public ReplyClickListener(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            // Checks the listener again at click time, because it can be replaced after the row
            // was bound.
            if (null != replyListener) {
                int id = v.getId();
                // -1 marks a view id that matches no action; such clicks are dropped below.
                @Event int event = -1;
                if (id == R.id.question_reply_tip_btn) {
                    event = ACTION_TIP;
                } else if (id == R.id.question_reply_share_tv) {
                    event = ACTION_SHARE;
                } else if (id == R.id.question_reply_comment_btn) {
                    event = ACTION_COMMENT;
                } else if (id == R.id.question_content_pay_btn) {
                    event = ACTION_CONTENT_PAY;
                } else if (id == R.id.question_reply_audio_play_iv || id == R.id.question_reply_video_play_btn) {
                    event = ACTION_PLAY;
                } else if (id == R.id.root_ll) {
                    event = ACTION_ROOT;
                }
                if (event != -1) {
                    replyListener.onReplyAction(event, position, ExpertQuestionReplyAdapter.this, v);
                }
            }
        }
    }

    /**
     * Passes 0 as the layout resource because both createView and getView inflate
     * item_unlike_label themselves.
     */
    private class UnlikeLabelAdapter extends ArrayAdapter<String> implements RecyclerFlowLayout.ItemAdapter {

        public UnlikeLabelAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
        }


        @Override
        public View createView(ViewGroup parent) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_unlike_label, parent, false);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Inflates only when there is no view to reuse; a reused view just gets its text
            // replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_unlike_label, parent, false);
            }
            TextView labelTv = ViewFinder.findView(convertView, R.id.label_tv);
            labelTv.setText(getItem(position));
            return convertView;
        }
    }

    /**
     * Fields are package-private so the _ViewBinding class in this package can assign them
     * directly.
     */
    public static class ExpertQuestionReplyVH extends IViewHolder {
        @BindView(R.id.ask_header_iv)
        ImageView askHeaderIv;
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
        CollapsedTextView matchContentTv;

        @BindView(R.id.question_reply_expert_avatar_iv)
        ImageView expertAvatarIv;
        @BindView(R.id.question_reply_expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.reply_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.question_reply_content_tx_tv)
        TextView contentTxTv;
        @BindView(R.id.question_reply_content_cover_iv)
        ImageView videoCoverIv;
        @BindView(R.id.question_reply_price_tv)
        TextView videoPriceTv;
        @BindView(R.id.question_content_pay_btn)
        TextView contentPayBtn;
        @BindView(R.id.question_reply_content_unpay_layout)
        LinearLayout videoUnpayLayout;
        @BindView(R.id.question_reply_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R.id.question_reply_video_play_count_tv)
        TextView videoPlayCountTv;
        @BindView(R.id.question_reply_video_play_layout)
        RelativeLayout videoPayLayout;
        @BindView(R.id.question_reply_video_layout)
        FrameLayout videoLayout;
        @BindView(R.id.question_reply_audio_play_iv)
        ImageView audioPayIv;
        @BindView(R.id.question_reply_audio_pay_iv)
        ImageView audioUnPayIv;
        @BindView(R.id.question_reply_audio_price_tv)
        TextView audioPriceTv;
        @BindView(R.id.question_reply_audio_play_layout)
        FrameLayout audioPlayLayout;
        @BindView(R.id.question_reply_audio_length_tv)
        TextView audioLengthTv;
        @BindView(R.id.question_reply_audio_play_count_tv)
        TextView audioPlayCountTv;
        @BindView(R.id.question_reply_audio_layout)
        RelativeLayout audioLayout;
        @BindView(R.id.question_reply_comment_btn)
        ImageButton commentBtn;
        @BindView(R.id.question_reply_tip_btn)
        ImageButton tipBtn;
        @BindView(R.id.question_reply_share_tv)
        TextView shareTv;
        @BindView(R.id.question_reply_comment_count_tv)
        TextView commentCountTv;

        @BindView(R.id.question_reply_layout)
        LinearLayout replyLayout;

        @BindView(R.id.unLike_title_layout)
        LinearLayout unlikeTitleLl;
        @BindView(R.id.grade_ratingbar)
        RatingBar gradeRatingbar;
        @BindView(R.id.unlick_lable_fl)
        RecyclerFlowLayout unlickLableFl;
        @BindView(R.id.unlike_content)
        TextView unlikeContentTv;
        @BindView(R.id.unlike_layout)
        RelativeLayout unlikeRl;

        @BindView(R.id.root_ll)
        LinearLayout rootLl;


        public ExpertQuestionReplyVH(View itemView) {
            super(itemView);
            // Fills every @BindView field by id from itemView; a missing id fails here when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
