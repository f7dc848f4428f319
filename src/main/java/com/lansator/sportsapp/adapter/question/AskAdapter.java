/*
 * Binds consult question entries into recycler rows that hold two alternative panels: ll_viewone
 * shows a price and status line for statuses 0 and 2, and ll_viewtwo shows a reply media bubble
 * for statuses 1 and 3. convert first sets the play state by comparing the shared IjkVideoPlayer's
 * tag with the reply's media URL. The status switch then picks the panel and fills priceHtml, and
 * two visibility checks bind whichever panel is visible. Taps go to the ResultCallback as maps
 * with "type" and "Position" keys, or open QuestionDetailActivity directly.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

public class AskAdapter extends CommonRecyclerAdapter<ConsultModel.QuestionsEntity> {


    /**
     * Singleton fetched in the constructor; its playing state and tag decide which row shows the
     * animated audio icon.
     */
    private IjkVideoPlayer mediaPlayer;
    /**
     * Holds only the animation of the most recently bound playing row and is overwritten on each
     * matching bind.
     */
    private AnimationDrawable audioAnimation;
    /**
     * Null until setListener is called; while it is null, the callback taps do nothing.
     */
    ResultCallback listener;
    /**
     * Filled only by the status 0 and 2 branches, which are the ones that show ll_viewone, where
     * this markup is read.
     */
    String priceHtml;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public AskAdapter(Context context, int layoutId, List<ConsultModel.QuestionsEntity> datas) {
        super(context, layoutId, datas);
        mediaPlayer = IjkVideoPlayer.getInstance();
    }

    @Override
    public void convert(final ViewHolder holder, final ConsultModel.QuestionsEntity entity) {
        // A row counts as playing only when the player is active and its tag equals this reply's
        // media URL; TextUtils.equals treats two nulls as equal.
        if (mediaPlayer.isPlaying() && TextUtils.equals(mediaPlayer.getTag(),entity.getReplyInfo().getMediaUrl())){
            holder.setEnabled(R.id.tv_play,false);
            ImageView iv = holder.getView(R.id.image_view);
            iv.setImageResource(R.drawable.anim_icon_question_audio);
            // The cast requires anim_icon_question_audio to be an animation-list drawable.
            audioAnimation = (AnimationDrawable) iv.getDrawable();
            // Stopping first makes an already running animation replay from its first frame.
            if (audioAnimation.isRunning()) {
                audioAnimation.stop();
            }
            audioAnimation.start();
        }else{
            // Rows are recycled, so a row that is not playing gets the enabled play button and
            // static audio icon back.
            holder
                    .setEnabled(R.id.tv_play,true)
                    .setImageResource(R.id.image_view,R.drawable.icon_question_audio);
        }

        // Status 0 (awaiting answer) and 2 (expired) show ll_viewone with a price line; 1 and 3
        // show ll_viewtwo with the media bubble.
        switch (entity.getQuestionStatus()) {
            case 0: //待回答
                holder.setVisible(R.id.ll_viewone, true).setVisible(R.id.ll_viewtwo, false);
                // Rendered later through Html.fromHtml; a price of 5 yields "5 V" in one colour
                // followed by the awaiting-answer label in another.
                priceHtml = "<font color='#F19301'>"
                        + entity.getPrice()
                        + " V</font>"
                        + "<font color='#50D4B3'>"
                        + " 待回答 "
                        + "</font>";
                break;
            case 1:
                // The play count is shown with a label, e.g. 12 becomes "12 次播放".
                holder.setVisible(R.id.ll_viewone, false).setVisible(R.id.ll_viewtwo, true).setText(R.id.freeSecond, entity.getReplyInfo().getPlayCount() + " 次播放");
                // Media type 1 is video and 2 is audio; type 2 keeps the icon set by the
                // play-state block above.
                switch (entity.getMediaType()) {
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video)
                                .setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        holder.setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                break;
            case 2://过期问答
                holder.setVisible(R.id.ll_viewone, true).setVisible(R.id.ll_viewtwo, false);
                priceHtml = "<font color='#969696'>"
                        + entity.getPrice()
                        + " V</font>"
                        + "<font color='#AAAAAA'>"
                        + "  已过期 "
                        + "</font>";
                break;
            case 3:
                // Integer division floors free seconds to whole minutes: 150 shows 2 and anything
                // under 60 shows 0. The free bubble background is then replaced for media types 1
                // and 2.
                holder.setVisible(R.id.ll_viewone, false).setVisible(R.id.ll_viewtwo, true).setText(R.id.freeSecond, "还剩 " + entity.getReplyInfo().getFreeSecond() / 60 + " 分钟")
                        .setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_free);
                switch (entity.getMediaType()) {
                    case 1:
                        holder.setImageResource(R.id.image_view, R.drawable.icon_question_video)
                                .setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                        break;
                    case 2:
                        holder.setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                        break;
                }
                break;
        }

        // Visibility is read back from the views, so only the panel the status switch made visible
        // gets bound.
        if (holder.getView(R.id.ll_viewone).getVisibility() == View.VISIBLE) {
            holder.setText(R.id.textView, entity.getContent())
                    .setText(R.id.tv_time, entity.getCreateTime())
                    .setImageUrl(R.id.head, entity.getReplyInfo().getReplyerInfo().getHeadImage())
                    .setText(R.id.name, entity.getReplyInfo().getReplyerInfo().getName())
                    .setText(R.id.tv_dsc, entity.getReplyInfo().getReplyerInfo().getDescription())
                    .setText(R.id.tv_price, Html.fromHtml(priceHtml))
                    .setImageResource(R.id.isAttentionone, entity.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ?
                            R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                    .setOnClickListener(R.id.isAttentionone, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 1 reports an attention toggle, with the holder's position read
                            // when tapped rather than at bind time.
                            if (listener != null) {
                                SimpleArrayMap<String, Object> map = new ArrayMap<>();
                                map.put("type", 1);
                                map.put("Position", holder.getPosition());
                                listener.onResult(map);
                            }
                        }
                    })
                    .setOnClickListener(R.id.ll_viewone, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Rows awaiting an answer (status 0) do not open the detail screen;
                            // expired rows do.
                            if (entity.getQuestionStatus() != 0) {
                                context.startActivity(QuestionDetailActivity.createIntent(context, entity.getQuestionId() + ""));
                            }

                        }
                    });
        }
        if (holder.getView(R.id.ll_viewtwo).getVisibility() == View.VISIBLE) {

            holder.setText(R.id.tv_content, entity.getContent())
                    .setImageUrl(R.id.circleimage, entity.getReplyInfo().getReplyerInfo().getHeadImage())
                    .setText(R.id.tv_name, entity.getReplyInfo().getReplyerInfo().getName())
                    .setText(R.id.description, entity.getReplyInfo().getReplyerInfo().getDescription())
                    .setImageResource(R.id.isAttention, entity.getReplyInfo().getReplyerInfo().getIsAttention() == 0 ?
                            R.drawable.icon_question_expert_unlike : R.drawable.icon_question_expert_like)
                    .setOnClickListener(R.id.ll_payview, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                SimpleArrayMap<String, Object> map = new ArrayMap<>();
                                map.put("type", 0);
                                // For audio replies the entity is flagged and the whole list
                                // rebound before the callback runs. typeAdapter is 1 here, while
                                // ListenAdapter sends 0.
                                if(entity.getMediaType()==2){//2为语音 1视频
                                    map.put("typeAdapter",1);
                                    entity.setStateAnimation(true);
                                    notifyDataSetChanged();
                                }
                                map.put("Position", holder.getPosition());
                                listener.onResult(map);
                            }
                        }
                    })
                    .setOnClickListener(R.id.isAttention, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                SimpleArrayMap<String, Object> map = new ArrayMap<>();
                                map.put("type", 1);
                                map.put("Position", holder.getPosition());
                                listener.onResult(map);
                            }
                        }
                    })
                    .setOnClickListener(R.id.ll_viewtwo, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Unlike ll_viewone, this panel opens the detail screen with no status
                            // check; the numeric id becomes a string by concatenation.
                            context.startActivity(QuestionDetailActivity.createIntent(context, entity.getQuestionId() + ""));
                        }
                    });

        }
    }

}
