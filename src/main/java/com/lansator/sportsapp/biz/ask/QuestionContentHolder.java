/*
 * Binds one question entity from an ask list into a recycled item view: the asker, the event, the
 * question type and text, then a reply section. That reply section is either answered (video,
 * audio or neither, each possibly behind payment) or unanswered. bindAt runs bindQuestion and then
 * bindReply, and every click goes through one ActionListener per bind to the optional
 * OnQuestionActionListener. In the default mode, question text longer than 45 characters is cut
 * and ends in a tappable "全文" span. Tapping it stores the full text on the entity's contentSp, so
 * the entity itself carries the expanded state into later binds.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.ask.AskLookerList;

/**
 * 问题内容
 */

public class QuestionContentHolder extends RecyclerView.ViewHolder {

    /**
     * Default mode truncates long question text and lets the reply text wrap freely.
     */
    public static final int MODE_DEFAULT = 1;
    /**
     * Detail mode shows the whole question text and caps the reply text at five lines.
     */
    public static final int MODE_DETAIL = 2;

    @BindView(R.id.question_content_pay_btn)
    Button contentPayBtn;
    @BindView(R.id.question_tx_tv)
    TextView contentTxTv;
    @BindView(R.id.question_match_name_tv)
    TextView matchNameTv;
    @BindView(R.id.question_match_team_tv)
    TextView matchTeamTv;
    @BindView(R.id.question_match_time_tv)
    TextView matchTimeTv;
    @BindView(R.id.question_no_reply_answer_tv)
    TextView noReplyAnswerTv;
    @BindView(R.id.question_no_reply_comment_btn)
    ImageButton noReplyCommentBtn;
    @BindView(R.id.question_no_reply_comment_count_tv)
    TextView noReplyCommentCountTv;
    @BindView(R.id.question_no_reply_expert_avatar_iv)
    ImageView noReplyExpertAvatarIv;
    @BindView(R.id.question_no_reply_expert_avatar_layout)
    FrameLayout noReplyExpertAvatarLayout;
    @BindView(R.id.question_no_reply_expert_name_tv)
    TextView noReplyExpertNameTv;
    @BindView(R.id.question_no_reply_expert_v_iv)
    ImageView noReplyExpertVIv;
    @BindView(R.id.question_no_reply_layout)
    LinearLayout noReplyLayout;
    @BindView(R.id.question_release_time_tv)
    TextView releaseTimeTv;
    @BindView(R.id.question_reply_audio_layout)
    RelativeLayout replyAudioLayout;
    @BindView(R.id.question_reply_audio_play_length_tv)
    TextView replyAudioLengthTv;
    @BindView(R.id.question_reply_audio_pay_iv)
    ImageView replyAudioPayIv;
    @BindView(R.id.question_reply_audio_play_count_tv)
    TextView replyAudioPlayCountTv;
    @BindView(R.id.question_reply_audio_play_iv)
    ImageView replyAudioPlayIv;
    @BindView(R.id.question_reply_audio_price_tv)
    TextView replyAudioPriceTv;
    @BindView(R.id.question_reply_comment_btn)
    ImageButton replyCommentBtn;
    @BindView(R.id.question_reply_comment_count_tv)
    TextView replyCommentCountTv;
    @BindView(R.id.question_reply_cover_iv)
    ImageView replyContentCoverIv;
    @BindView(R.id.question_reply_content_tx_tv)
    TextView replyContentTxTv;
    @BindView(R.id.question_reply_content_unpay_layout)
    LinearLayout replyContentUnpayLayout;
    @BindView(R.id.question_reply_user_avatar_iv)
    ImageView replyExpertAvatarIv;
    @BindView(R.id.question_reply_user_avatar_layout)
    RelativeLayout replyExpertAvatarLayout;
    @BindView(R.id.question_reply_user_name_tv)
    TextView replyExpertNameTv;
    @BindView(R.id.question_reply_user_v_iv)
    ImageView replyExpertVIv;
    @BindView(R.id.question_reply_layout)
    LinearLayout replyLayout;
    @BindView(R.id.question_reply_price_tv)
    TextView replyPriceTv;
    @BindView(R.id.question_reply_share_tv)
    TextView replyShareTv;
    @BindView(R.id.question_reply_tip_btn)
    ImageButton replyTipBtn;
    @BindView(R.id.question_reply_user_name)
    TextView replyUserNameTv;
    @BindView(R.id.question_reply_video_layout)
    FrameLayout replyVideoLayout;
    @BindView(R.id.question_reply_video_play_btn)
    ImageButton replyVideoPlayBtn;
    @BindView(R.id.question_reply_video_play_count_tv)
    TextView replyVideoPlayCountTv;
    @BindView(R.id.question_reply_video_play_layout)
    RelativeLayout replyVideoPlayLayout;
    @BindView(R.id.question_type_tv)
    TextView typeTv;
    @BindView(R.id.question_user_avatar_iv)
    ImageView userAvatarIv;
    @BindView(R.id.question_user_name_tv)
    TextView userNameTv;

    private ImageLoadUtil imageLoader;
    private OnQuestionActionListener listener;

    private Context context;
    View itemView;

    /**
     * Fixed at construction; bindQuestion reads it on every bind to pick truncation or full text.
     */
    private int contentMode = MODE_DEFAULT;

    public QuestionContentHolder(Context context, View v) {
        this(context, v, MODE_DEFAULT);
    }

    /**
     * ButterKnife.bind must run before the mode check, because replyContentTxTv is null until
     * binding fills the annotated fields.
     */
    public QuestionContentHolder(Context context, View v, int contentMode) {
        super(v);
        this.itemView = v;
        this.context = context;
        ButterKnife.bind(this, v);

        imageLoader = ImageLoadUtil.getInstance();

        this.contentMode = contentMode;
        if (this.contentMode == MODE_DETAIL) {
            replyContentTxTv.setMaxLines(5);
        }
    }

    public void setListener(OnQuestionActionListener listener) {
        this.listener = listener;
    }

    /**
     * Passes position 0, which only ends up stored in the ExpandSpan.
     */
    public void bind(AskLookerList.QuestionsEntity q) {
        bindAt(q, 0);
    }

    /**
     * Each call resets visibility, text and listeners for all views it touches, so a recycled
     * holder shows nothing left over from its previous entity.
     */
    public void bindAt(AskLookerList.QuestionsEntity questionEntity, int pos) {
        bindQuestion(questionEntity, pos);
        bindReply(questionEntity);
    }

    /**
     * Calls getUser, getEventInfo, getContent and getTypeName without null checks, so any of them
     * being null throws a NullPointerException.
     */
    private void bindQuestion(final AskLookerList.QuestionsEntity questionEntity, final int position) {
        // 用户信息
        AskLookerList.UserEntity userEntity = questionEntity.getUser();
        loadImage(userEntity.getHeadImage(), userAvatarIv, R.drawable.bg_default_header_small);
        userNameTv.setText(userEntity.getName());

        // 释放时间
        releaseTimeTv.setText(questionEntity.getCreateTime());

        // 比赛信息
        AskLookerList.EventInfoEntity eventInfoEntity = questionEntity.getEventInfo();
        matchNameTv.setText(eventInfoEntity.getTypeName());
        matchTeamTv.setText(eventInfoEntity.getName());
        matchTimeTv.setText(eventInfoEntity.getBeginTime());

        // 问题类型
        typeTv.setText(questionEntity.getTypeName());

        // Trimmed before measuring, so surrounding whitespace does not count toward the
        // 45-character limit.
        String content = questionEntity.getContent().trim();
        if (contentMode == MODE_DEFAULT) {
            // Example: a 60-character text with no contentSp gives its first 45 characters plus
            // "...全文", a 50-character string. The click and color spans then cover indices 48 to
            // 50, exactly the two characters "全文".
            if (content.length() > 45 && questionEntity.getContentSp() == null) { //大于45字
                String s = content.substring(0, 45);
                String s2 = s + "...全文";
                SpannableString spannableString = new SpannableString(s2);

                ClickableSpan clickableSpan = new ExpandSpan(questionEntity, position);
                spannableString.setSpan(clickableSpan, s2.length()- 2, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0970B3"));
                spannableString.setSpan(foregroundColorSpan, s2.length()- 2, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                contentTxTv.setText(spannableString);
                // Without LinkMovementMethod the TextView does not deliver taps to the
                // ClickableSpan, so the expand link would do nothing.
                contentTxTv.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (content.length() <= 45) {
                questionEntity.setContentSp(new SpannableString(content));
                contentTxTv.setText(questionEntity.getContentSp());
            } else {
                contentTxTv.setText(questionEntity.getContentSp());
            }
        } else {
            // Detail mode ignores contentSp and always shows the full trimmed text.
            contentTxTv.setText(content);
        }

        // Switching on a null String throws a NullPointerException; unknown type names fall back
        // to the same background as "神预测".
        switch (questionEntity.getTypeName()) {
            case "神预测":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
                break;
            case "辣评":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_comment_bg);
                break;
            case "花絮":
                typeTv.setBackgroundResource(R.drawable.shape_question_type_sidelights_bg);
                break;
            default:
                typeTv.setBackgroundResource(R.drawable.shape_question_type_predition_bg);
                break;
        }
    }

    /**
     * A fresh ActionListener per bind captures the current entity, so listeners left on recycled
     * views never refer to an earlier one.
     */
    private void bindReply(AskLookerList.QuestionsEntity questionEntity) {
        final ActionListener actionListener = new ActionListener(questionEntity);

        AskLookerList.ReplyInfoEntity replyInfo = questionEntity.getReplyInfo();
        // The replier is read before the isReply check because both branches show the replier's
        // avatar and name.
        AskLookerList.ReplyerInfoEntity replyer = replyInfo.getReplyerInfo();
        if (replyInfo.isReply()) { // 已回复

            replyLayout.setVisibility(View.VISIBLE);
            noReplyLayout.setVisibility(View.GONE);

            // 回复者
            loadImage(replyer.getHeadImage(), replyExpertAvatarIv, R.drawable.bg_default_header_small);
            replyExpertNameTv.setText(replyer.getName());

            // 回复提问
            String s = String.format("[@%s] %s", questionEntity.getUser().getName(), replyInfo.getShortMessage());
            Spanned spanned = AbStrUtil.formatColor(s, new int[]{context.getResources().getColor(R.color.main_color)});
            replyUserNameTv.setText(spanned);

            replyContentTxTv.setText(replyInfo.getContent().trim());
            replyContentTxTv.setEllipsize(TextUtils.TruncateAt.END);

            // 评论数目
            if ("0".equals(questionEntity.getCommentCount())) {
                replyCommentCountTv.setVisibility(View.GONE);
            } else {
                replyCommentCountTv.setVisibility(View.VISIBLE);
                replyCommentCountTv.setText(questionEntity.getCommentCountStr());
            }

            // 评论 赞赏 分享
            replyCommentBtn.setOnClickListener(actionListener);
            replyTipBtn.setOnClickListener(actionListener);
            replyShareTv.setOnClickListener(actionListener);

            // Media type "1" is video, "2" is audio; any other value hides both media layouts.
            if ("1".equals(questionEntity.getMediaType())) { // 视频

                replyVideoLayout.setVisibility(View.VISIBLE);
                replyAudioLayout.setVisibility(View.GONE);

                // 视频封面
                loadImage(replyInfo.getCoverUrl(), replyContentCoverIv, R.drawable.imgdefault);
                // The cover is requested again through displayWithPlaceholderAndListener with a
                // CornerBitmapDisplayer built from 4dp converted to pixels.
                imageLoader.displayWithPlaceholderAndListener(replyInfo.getCoverUrl(), replyContentCoverIv, R.drawable.imgdefault, new ImageLoadUtil.CornerBitmapDisplayer(AbViewUtil.dip2px(context, 4.0F)));

                // 视频
                if (replyInfo.getNeedPay() && !replyInfo.getIHasPayed()) { // 需要支付
                    replyContentUnpayLayout.setVisibility(View.VISIBLE);
                    replyVideoPlayLayout.setVisibility(View.GONE);

                    // 回复价格
                    replyPriceTv.setText(String.format("\"围观仅需\" %sV", replyInfo.getSinglePrice()));

                    // 支付
                    contentPayBtn.setOnClickListener(actionListener);
                } else {
                    replyContentUnpayLayout.setVisibility(View.GONE);
                    replyVideoPlayLayout.setVisibility(View.VISIBLE);

                    // 播放次数
                    replyVideoPlayCountTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));

                    // 播放视频
                    replyVideoPlayBtn.setOnClickListener(actionListener);
                }
            } else if ("2".equals(questionEntity.getMediaType())) { // 音频

                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.VISIBLE);

                // Same paid/unpaid rule as for video, but here the pay icon, price and play icon
                // are toggled individually within one layout.
                if (replyInfo.getNeedPay() && !replyInfo.getIHasPayed()) { // 需要支付

                    replyAudioPayIv.setVisibility(View.VISIBLE);
                    replyAudioPriceTv.setVisibility(View.VISIBLE);
                    replyAudioPlayIv.setVisibility(View.GONE);

                    replyAudioPriceTv.setText(String.format("播放仅需%sV", replyInfo.getSinglePrice()));

                    // 支付
                    replyAudioPayIv.setOnClickListener(actionListener);
                } else {

                    replyAudioPayIv.setVisibility(View.GONE);
                    replyAudioPriceTv.setVisibility(View.GONE);
                    replyAudioPlayIv.setVisibility(View.VISIBLE);

                    // 播放音频
                    replyAudioPlayIv.setOnClickListener(actionListener);
                }

                // 播放次数
                replyAudioPlayCountTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));

                // 播放时长
                replyAudioLengthTv.setText(replyInfo.getMediaLength());
            } else {

                // Neither video nor audio: only the text reply, counts and action buttons remain
                // visible.
                replyVideoLayout.setVisibility(View.GONE);
                replyAudioLayout.setVisibility(View.GONE);
            }
        } else {
            // Unanswered: the reply layout is hidden and the expected replier is shown with an
            // answer action.
            replyLayout.setVisibility(View.GONE);
            noReplyLayout.setVisibility(View.VISIBLE);

            loadImage(replyer.getHeadImage(), noReplyExpertAvatarIv, R.drawable.bg_default_header_small);
            noReplyExpertNameTv.setText(replyer.getName());

            noReplyAnswerTv.setOnClickListener(actionListener);

            noReplyCommentBtn.setOnClickListener(actionListener);
            // Same "0" rule as the answered branch, applied to the unanswered layout's count
            // label.
            if ("0".equals(questionEntity.getCommentCount())) {
                noReplyCommentCountTv.setVisibility(View.GONE);
            } else {
                noReplyCommentCountTv.setVisibility(View.VISIBLE);
                noReplyCommentCountTv.setText(questionEntity.getCommentCountStr());
            }
        }
    }

    /**
     * A null or empty URL gets the default drawable at once and an empty tag. Otherwise the loader
     * shows defResId while it loads, and the tag records the URL last requested for this view.
     */
    private void loadImage(String url, ImageView imageView, int defResId) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defResId);
            imageView.setTag("");
        } else {
            imageLoader.displayWithPlaceholder(url, imageView, defResId);
            imageView.setTag(url);
        }
    }

    /**
     * Clicks are dropped silently when no listener has been set.
     */
    private void dispatchItemClick(AskLookerList.QuestionsEntity questionEntity) {
        if (listener != null) {
            listener.onItemClick(questionEntity);
        }

    }


    //----------------------------------------内部类----------------------------------------

    private class ActionListener implements View.OnClickListener {

        /**
         * Set once per bind; every button wired in that bind shares this instance.
         */
        private AskLookerList.QuestionsEntity questionEntity;

        public ActionListener(AskLookerList.QuestionsEntity questionEntity) {
            this.questionEntity = questionEntity;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the id of the clicked view. Both pay controls go to onPayClick, both
            // play controls go to onItemClick, and comment, tip and answer pass the clicked View
            // rather than the entity.
            int id = v.getId();
            if (id == R.id.question_content_pay_btn) { // 回复支付
                if (listener != null) {
                    listener.onPayClick(questionEntity);
                }
            } else if (id == R.id.question_reply_video_play_btn) { // 播放视频
                dispatchItemClick(questionEntity);
            } else if (id == R.id.question_reply_audio_play_iv) { // 播放音频
                dispatchItemClick(questionEntity);
            } else if (id == R.id.question_reply_audio_pay_iv) { // 播放音频需要支付
                if (listener != null) {
                    listener.onPayClick(questionEntity);
                }
            } else if (id == R.id.question_reply_comment_btn) { // 回复评论
                if (listener != null) {
                    listener.onCommentClick(v);
                }
            } else if (id == R.id.question_reply_tip_btn) { // 回复赞赏
                if (listener != null) {
                    listener.onTipClick(v);
                }
            } else if (id == R.id.question_reply_share_tv) { // 回复分享
                if (listener != null) {
                    listener.onShareClick(questionEntity);
                }
            } else if (id == R.id.question_no_reply_comment_btn) { // 提问评论
                if (listener != null) {
                    listener.onCommentClick(v);
                }
            } else if (id == R.id.question_no_reply_answer_tv) { // 我要回答
                if (listener != null) {
                    listener.onAnswerClick(v);
                }
            }
        }
    }

    /**
     * Callbacks for the holder's actions; every call site checks that a listener was set before
     * calling it.
     */
    public interface OnQuestionActionListener {
        /**
         * item点击事件
         *
         * @param questionEntity
         */
        void onItemClick(AskLookerList.QuestionsEntity questionEntity);

        /**
         * 支付
         */
        void onPayClick(AskLookerList.QuestionsEntity questionEntity);

        /**
         * 评论
         */
        void onCommentClick(View v);

        /**
         * 赞赏
         */
        void onTipClick(View v);

        /**
         * 分享
         */
        void onShareClick(AskLookerList.QuestionsEntity questionEntity);

        /**
         * 我要回答
         */
        void onAnswerClick(View v);

        /**
         * 展开问题描述
         *
         */
        void onExpandClick();
    }

    /**
     * Clickable "全文" span placed at the end of truncated question text.
     */
    public class ExpandSpan extends ClickableSpan {

        private AskLookerList.QuestionsEntity questionEntity;
        private int position;

        public ExpandSpan(AskLookerList.QuestionsEntity questionEntity, int position) {
            this.questionEntity = questionEntity;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {

            // Storing the untrimmed full content makes the next bindQuestion in default mode take
            // the cached-contentSp branch. The view itself is not updated here; onExpandClick is
            // the only signal sent out.
            questionEntity.setContentSp(new SpannableString(questionEntity.getContent()));
                if (listener != null) {
                    listener.onExpandClick();
                }

        }

        /**
         * 去掉下划线
         *
         * @param ds
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Without this the span would be drawn with the default link underline as well as its
            // blue color.
            ds.setUnderlineText(false);
        }
    }
}
