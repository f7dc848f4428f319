/*
 * Feeds a load-more RecyclerView with question rows built from AskLookerList entries. Each row
 * shows the question text, the answering expert's avatar, name, description and follow state, plus
 * a play bubble. That bubble's icon, text and background depend on remaining free time, media
 * type, payment state and whether the shared player is currently playing this row's audio. Clicks
 * on the row and avatar start activities directly, while play and follow clicks go to the
 * OnItemActionListener, and every click is ignored until that listener is set. updateAttention
 * edits follow state in the stored list and redraws all rows.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.bstpage.AskExpertActivity;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

public class QuestionLookerAdapter extends BaseLoadMoreRecyclerAdapter<AskLookerList.QuestionsEntity, RecyclerView.ViewHolder> {
    private OnItemActionListener listener;
    /**
     * Shared player instance, read during binding to tell whether this row's audio is the one
     * playing.
     */
    private IjkVideoPlayer player = IjkVideoPlayer.getInstance();


    public QuestionLookerAdapter(Context context) {
        super(context);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder hd, int i) {
        ContentHolder holder = (ContentHolder) hd;

        AskLookerList.QuestionsEntity question = getItem(i);
        AskLookerList.ReplyInfoEntity replyInfo = question.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        // A fresh listener per bind carries this item and its bind-time position to the click
        // callbacks.
        ItemClickListener clickListener = new ItemClickListener(question, i);

        String content = question.getContent();
        holder.contentTv.setText(content.trim());//设置内容

        loadHeadImage(replyerInfo.getHeadImage(), holder.expertLogoIv);//加载头像
        holder.expertNameTv.setText(replyerInfo.getName());//专家名称
        holder.expertDescTv.setText(replyerInfo.getDescription());//专家简介
        holder.likeIv.setSelected(replyerInfo.isAttention());//是否已关注

        final String questionType = question.getMediaType();//类型，音频或视频
        // Only the exact string "1" means video; any other value, null included, is treated as
        // audio.
        boolean isVideo = "1".equals(questionType);

        int drawable = isVideo ? R.drawable.icon_question_video : R.drawable.icon_question_audio;

        // Payment is asked for only when the reply needs payment and the user has not paid yet.
        boolean isPay = replyInfo.getNeedPay() && !replyInfo.getIHasPayed();
        // Default media icon; the audio branch below may swap it for the animated one.
        holder.playTv.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        // A nonzero free time takes precedence over play count and price. Integer division
        // truncates: 150 seconds gives 2 and "还剩2分钟", while 45 seconds gives 0, which switches to
        // the under-a-minute text.
        if (replyInfo.getFreeSecond() != 0) {//显示剩余免费时间
            int minute = replyInfo.getFreeSecond() / 60;

            String desc = String.format("还剩%d分钟", minute);
            if (minute == 0)
                desc = "还剩不足一分钟";

            holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_free);
            holder.playTv.setText("限时免费");

            holder.playTimesTv.setText(desc);

        } else {
            holder.playTimesTv.setText(String.format("%s次播放", replyInfo.getPlayCount()));

            if (isVideo) {
                String desc = "点击播放";
                if (isPay)
                    desc = replyInfo.getSinglePrice() + "V偷偷看";

                holder.playTv.setText(desc);
                holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_video);

            } else {
                String desc = "点击播放";
                if (isPay)
                    desc = replyInfo.getSinglePrice() + "V偷偷听";

                holder.playTv.setText(desc);
                holder.playTv.setBackgroundResource(R.drawable.bg_question_bubble_audio);

                // The player's tag is compared with this reply's media URL, so only the row whose
                // audio is actually playing shows the animated icon and an empty label.
                if (player.isPlaying() && TextUtils.equals(player.getTag(), replyInfo.getMediaUrl())) {
                    holder.playTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.anim_icon_question_audio, 0, 0, 0);

                    // Index 0 is the left drawable just set from the animation resource.
                    final Drawable[] drawables = holder.playTv.getCompoundDrawables();
                    if (drawables[0] instanceof AnimationDrawable) {
                        // The animation starts in a posted runnable after this bind returns.
                        // Stopping first matters because start on a running AnimationDrawable does
                        // not restart it from the first frame.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                AnimationDrawable animationDrawable = (AnimationDrawable) drawables[0];
                                if (animationDrawable.isRunning())
                                    animationDrawable.stop();
                                animationDrawable.start();
                            }
                        });
                    }

                    holder.playTv.setText("");
                } else {
                    // Recycled rows may still carry the animated icon from an earlier bind, so the
                    // static icon is set back explicitly.
                    holder.playTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_question_audio, 0, 0, 0);
                }
            }
        }

        // The same listener serves all four views; onClick tells them apart by view id.
        holder.mainLayout.setOnClickListener(clickListener);
        holder.playTv.setOnClickListener(clickListener);
        holder.likeIv.setOnClickListener(clickListener);
        holder.expertLogoIv.setOnClickListener(clickListener);
    }

    /**
     * Every item whose replyer id matches is updated, since one expert can answer several
     * questions. For example, if two rows share id "7", both get the new state before the full
     * refresh.
     */
    public void updateAttention(String id, int isAttention) {
        List<AskLookerList.QuestionsEntity> datas = getDataList();
        for (AskLookerList.QuestionsEntity data : datas) {
            AskLookerList.ReplyerInfoEntity replyerInfo = data.getReplyInfo().getReplyerInfo();
            if (TextUtils.equals(id, replyerInfo.getId()))
                replyerInfo.setIsAttention(isAttention);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_looker, viewGroup, false);
        return new ContentHolder(view);
    }

    /**
     * Fields stay non-private because the binding class assigns them directly when
     * ButterKnife.bind runs in the constructor.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_looker_layout)
        LinearLayout mainLayout;
        @BindView(R.id.question_looker_content_tv)
        TextView contentTv;
        @BindView(R.id.question_looker_expert_iv)
        CircleImageView expertLogoIv;
        @BindView(R.id.question_looker_play_tv)
        TextView playTv;
        @BindView(R.id.question_looker_play_times_tv)
        TextView playTimesTv;
        @BindView(R.id.question_looker_expert_name_tv)
        TextView expertNameTv;
        @BindView(R.id.question_looker_expert_desc_tv)
        TextView expertDescTv;
        @BindView(R.id.question_looker_like_iv)
        ImageView likeIv;

        public ContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * An empty or null URL shows the default header and sets the tag to "". Otherwise the image
     * loads over that same placeholder and the tag records the URL.
     */
    private void loadHeadImage(String url, ImageView img) {
        if (TextUtils.isEmpty(url)) {
            img.setImageResource(R.drawable.bg_default_header_small);
            img.setTag("");
        } else {
            ImageLoadUtil.getInstance().displayWithPlaceholder(url, img, R.drawable.bg_default_header_small);
            img.setTag(url);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private AskLookerList.QuestionsEntity question;
        private int position;

        public ItemClickListener(AskLookerList.QuestionsEntity question, int position) {
            this.question = question;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Without a listener every click is dropped, including row and avatar clicks that
            // never call it.
            if (listener == null) return;

            int id = v.getId();
            if (id == R.id.question_looker_layout) {
                // Opens the detail screen for this question's id.
                context.startActivity(QuestionDetailActivity.createIntent(context, question.getQuestionId()));
            } else if (id == R.id.question_looker_play_tv) {
                listener.onPlayClick(question, position);
            } else if (id == R.id.question_looker_like_iv) {
                listener.onLikeClick(question, position);
            } else if (id == R.id.question_looker_expert_iv) {
                // Starts the expert screen, passing the replyer's id under the "expert_id" extra.
                AskLookerList.ReplyerInfoEntity replyerInfo = question.getReplyInfo().getReplyerInfo();
                Intent intent = new Intent(context, AskExpertActivity.class);
                intent.putExtra("expert_id", replyerInfo.getId());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Receives play and follow clicks along with the bound item and its position.
     */
    public interface OnItemActionListener {
        void onPlayClick(AskLookerList.QuestionsEntity question, int pos);

        void onLikeClick(AskLookerList.QuestionsEntity question, int pos);
    }
}
