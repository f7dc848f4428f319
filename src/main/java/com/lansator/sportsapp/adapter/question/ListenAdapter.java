/*
 * Binds answered questions into rows with a single reply panel: a media bubble, a payment or
 * free-time label, and the replier's profile. convert sets the bubble by media type and the play
 * text by whether payment is needed. It then compares the shared IjkVideoPlayer's tag with the
 * reply's media URL to choose between the running audio animation and the static icon. Bubble and
 * attention taps go to the ResultCallback as maps keyed by "type" and "Position"; tapping the row
 * opens QuestionDetailActivity.
 */
package com.lansator.sportsapp.adapter.question;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.CommonRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;

public class ListenAdapter extends CommonRecyclerAdapter<ConsultModel.QuestionsEntity>  {


    private IjkVideoPlayer mediaPlayer;
    /**
     * Refers to the animation of the last playing row bound; the posted start below reads this
     * field when it runs, not when it is posted.
     */
    private AnimationDrawable audioAnimation;
    ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public ListenAdapter(Context context, int layoutId, List<ConsultModel.QuestionsEntity> datas) {
        super(context, layoutId, datas);
        mediaPlayer = IjkVideoPlayer.getInstance();

    }

    @Override
    public void convert(final ViewHolder holder,final ConsultModel.QuestionsEntity entity) {
        // Media type 1 is video and 2 is audio; other values leave the recycled bubble background
        // as it was.
        switch (entity.getMediaType()) {
            case 1:
                holder.setImageResource(R.id.image_view, R.drawable.icon_question_video)
                        .setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_video);
                break;
            case 2:
                holder.setImageResource(R.id.image_view, R.drawable.icon_question_audio)
                        .setBackgroundResource(R.id.ll_payview, R.drawable.bg_question_bubble_audio);
                break;
        }
        // needPay 0 (free) shows a play prompt and either the remaining free minutes or, once free
        // time is used up, the play count. 1 (paid) shows the single price with a verb chosen by
        // media type.
        switch (entity.getReplyInfo().getNeedPay()){
            case 0: //免费
                holder.setText(R.id.tv_play,"点击播放");
                if (entity.getReplyInfo().getFreeSecond()>0){//免费时长大于0
                    // Whole minutes by integer division, so 90 seconds shows 1.
                    holder.setText(R.id.freeSecond,"还剩 " + entity.getReplyInfo().getFreeSecond() / 60 + " 分钟");
                }else{//总播放次数
                    holder.setText(R.id.freeSecond,entity.getReplyInfo().getPlayCount() + " 次播放");
                }
                break;
            case 1: //收费
                // A single price of 2 on a video reply reads "2 元偷偷看"; any media type other than 1
                // gets the listen wording.
                holder.setText(R.id.tv_play,entity.getReplyInfo().getSinglePrice() + " 元偷偷"+(entity.getMediaType()==1?"看":"听"))
                        .setText(R.id.freeSecond,entity.getReplyInfo().getPlayCount() + " 次播放");
                break;
        }
        // Runs after the media-type switch, so the icon chosen here replaces the one set above.
        if (mediaPlayer.isPlaying() && TextUtils.equals(mediaPlayer.getTag(),entity.getReplyInfo().getMediaUrl())){
            holder.setEnabled(R.id.tv_play,false);
            ImageView iv = holder.getView(R.id.image_view);
            iv.setImageResource(R.drawable.anim_icon_question_audio);
            audioAnimation = (AnimationDrawable) iv.getDrawable();
            if (audioAnimation.isRunning()) {
                audioAnimation.stop();
            }
            // The start is posted to the image view's queue, so it runs after binding finishes
            // rather than inside it.
            iv.post(new Runnable() {
                @Override
                public void run() {
                    audioAnimation.start();
                }
            });
        }else{
            LogUtil.logMessage("aaaa","显示？？？？");
            // Recycled rows get their static icon and enabled button back; media types other than
            // 1 get the audio icon.
            holder
                    .setImageResource(R.id.image_view,entity.getMediaType()==1?R.drawable.icon_question_video:R.drawable.icon_question_audio);
            holder.setEnabled(R.id.tv_play,true);
        }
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
                            // Only audio replies add typeAdapter, here 0 where AskAdapter sends 1;
                            // no entity flag or list refresh happens in this adapter.
                            if(entity.getMediaType()==2){//2为语音 1视频
                                map.put("typeAdapter",0);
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
                            // Type 1 reports an attention toggle for the position read at tap
                            // time.
                            map.put("type", 1);
                            map.put("Position", holder.getPosition());
                            listener.onResult(map);
                        }
                    }
                })
                .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every row opens the detail screen, with the numeric id turned into a
                        // string by concatenation.
                        context.startActivity(QuestionDetailActivity.createIntent(context, entity.getQuestionId() + ""));
                    }
                });


    }

}
