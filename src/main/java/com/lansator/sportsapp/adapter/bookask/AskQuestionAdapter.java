/*
 * Shows questions with an expert's reply as a media button, and lets the user follow or unfollow
 * the expert, buy a paid reply and play audio replies inline. Clicks go through ItemClickHandler.
 * Follow clicks call followExpert, and buy clicks open a confirm dialog that calls buyReply. Both
 * replies come back through the two onResult callbacks, which change the item data and then redraw
 * rows. Audio uses the shared IjkVideoPlayer instance, and playingPosition, playingViewHolder and
 * audioPrepared record which row is playing so that a rebind can draw it again. Pending fields
 * carry state from each request to its callback, so only the latest request of each kind is
 * tracked.
 */
package com.lansator.sportsapp.adapter.bookask;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IViewHolder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class AskQuestionAdapter extends RecyclerView.Adapter<AskQuestionAdapter.AskQuestionVH> implements FinanceCallbacks.NullableBaseModelCallback, FinanceCallbacks.BuyReplyCallback {
    //答案类型：1=视频，2=音频
    private static final String p = "1";
    private static final String q = "2";
    private Context context;
    private FragmentManager fragmentManager;
    private List<AskLookerList.QuestionsEntity> items;
    /**
     * The three colors are read once here, then used as tints for the media button background.
     */
    private int videoBgColor;
    private int audioBgColor;
    private int orangeColor;
    /**
     * Set to true when the player reports it is prepared, and back to false on completion or
     * error; bindMediaState uses it to choose between the wait text and the running animation.
     */
    private boolean audioPrepared;

    /**
     * Holder of the row whose audio is playing; player callbacks read this field when they fire,
     * so reassigning it on rebind sends their updates to the view now showing that row.
     */
    private AskQuestionVH playingViewHolder;

    private ChildClickListener itemChildClickListener;

    private AskApiService presenter;

    /**
     * 页面等待
     */
    private LoadingDialog loadingDialog;
    /**
     * Set just before followExpert and read in the follow onResult; a second follow click before
     * the reply arrives overwrites both fields.
     */
    private String pendingAttentionId;
    private boolean pendingAttentionState;

    /**
     * 购买
     */
    private int pendingPayPosition = -1;

    /**
     * 播放
     */
    private int playingPosition = -1;


    public AskQuestionAdapter(Context context, FragmentManager fragmentManager, List<AskLookerList.QuestionsEntity> items) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // The list is kept as given, so changes that onResult and updateAttentionState make to its
        // items are seen by every later bind.
        this.items = items;
        videoBgColor = context.getResources().getColor(R.color.video_color_bg);
        audioBgColor = context.getResources().getColor(R.color.audio_color_bg);
        orangeColor = context.getResources().getColor(R.color.orange);
        presenter = new AskApiService();
        // A single loading dialog is shared by follow and purchase requests; isAdded checks stop
        // it from being shown twice.
        loadingDialog = new LoadingDialog();
    }

    public AskLookerList.QuestionsEntity getItem(int position) {
        // A position of -1 or beyond the list size makes the list lookup throw.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AskQuestionVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ask_question, parent, false);
        return new AskQuestionVH(v);
    }

    /**
     * 弹出帐户余额不足的提示对话框
     */
    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.create(new AlertDialog.Builder()
                .setTitle("提示")
                .setTitleColor(R.color.primary_text_color)
                .setMessage("余额不足")
                .setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("去充值", R.color.primary_text_color));
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The positive button closes this dialog before opening the top-up page.
                AskHelper.openPayWebPage(context);
            }
        });
        dialog.show(fragmentManager, "not_amount");
    }

    @Override
    public void onBindViewHolder(final AskQuestionVH holder, int position) {
        final AskLookerList.QuestionsEntity item = getItem(position);
        item.getUser();
        item.getEventInfo();
        AskLookerList.ReplyInfoEntity replyInfo = item.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();


        holder.contentTv.setText(item.getContent());

        ImageLoaderHolder.getLoader().load(
                new ImageRequest.Builder()
                        .setUrl(replyerInfo.getHeadImage())
                        .setPlaceholder(R.drawable.login_head)
                        .setTarget(holder.headerIv)
                        .build());


        // A length of "30" shows as 30 followed by a double quote; a null or empty length hides
        // the view instead.
        boolean hasLength = !TextUtils.isEmpty(replyInfo.getMediaLength());
        holder.secondTv.setText(String.format("%s\"", replyInfo.getMediaLength()));
        holder.secondTv.setVisibility(hasLength ? View.VISIBLE : View.GONE);

        holder.replyNameTv.setText(replyerInfo.getName());
        holder.replyIntroTv.setText(replyerInfo.getDescription());
        // The selected state of the follow button reflects whether the user already follows the
        // expert.
        holder.attentionTv.setSelected(replyerInfo.isAttention());

        bindMediaState(holder, item);

    }

    @Override
    public void onBindViewHolder(AskQuestionVH holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Only the first payload is used.
        final AskLookerList.QuestionsEntity entity = (AskLookerList.QuestionsEntity) payloads.get(0);
        if (entity != null)
            bindMediaState(holder, entity);
    }

    /**
     * Draws the media button (label, count text, tint and icon) plus the playing state, and
     * attaches a fresh click handler; both bind paths end here.
     */
    private void bindMediaState(AskQuestionVH holder, AskLookerList.QuestionsEntity item) {
        final AskLookerList.ReplyInfoEntity replyInfo = item.getReplyInfo();
        String mediaType = item.getMediaType();

        String singlePrice = replyInfo.getSinglePrice();
        int freeSecond = replyInfo.getFreeSecond();

        // Playable when no payment is needed or it has already been paid; for example, needPay
        // true with iHasPayed false gives false, so the price label is shown.
        boolean canPlay = !replyInfo.getNeedPay() || replyInfo.getNeedPay() && replyInfo.getIHasPayed();
        boolean isLimitTime = freeSecond > 0;

        boolean isVideo = p.equals(mediaType);

        //限时免费听/看
        if (isLimitTime) {
            holder.mediaActionTv.setText("限时免费听");
            // Integer division truncates: 150 free seconds show as 2 minutes, and anything below
            // 60 shows as 0.
            int minute = freeSecond / 60;
            holder.freeSecondPlayCountTv.setText(String.format(Locale.CHINESE, "还剩%d分钟", minute));
        } else {
            holder.freeSecondPlayCountTv.setText(String.format(Locale.CHINESE, "%d次播放", replyInfo.getPlayCountInt()));
            // With price "5" on an audio reply, the label reads 5V偷偷听; "看" replaces "听" for video.
            holder.mediaActionTv.setText(canPlay ? "点击播放" : String.format(Locale.CHINESE, "%sV偷偷%s", singlePrice, isVideo ? "看" : "听"));
        }

        if (p.equals(mediaType)) {
            // SRC_ATOP tints the existing background shape; the orange tint takes priority over
            // the type color during free time.
            holder.mediaRl.getBackground().setColorFilter(isLimitTime ? orangeColor : videoBgColor, PorterDuff.Mode.SRC_ATOP);
            holder.mediaIconIv.setImageResource(R.drawable.icon_question_video);
        } else {
            holder.mediaRl.getBackground().setColorFilter(isLimitTime ? orangeColor : audioBgColor, PorterDuff.Mode.SRC_ATOP);
            holder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);

            // Only audio rows can show playing state. When this holder sits at playingPosition, it
            // becomes playingViewHolder so that player callbacks update a recycled view correctly.
            if (playingPosition == holder.getIAdapterPosition()) {
                playingViewHolder = holder;
                holder.mediaActionTv.setText(audioPrepared ? "" : "请稍后...");
                if (audioPrepared) {
                    holder.mediaIconIv.setImageResource(R.drawable.anim_audio);
                    AnimationDrawable background = (AnimationDrawable) holder.mediaIconIv.getDrawable();
                    if (background != null)
                        background.start();
                }
            }
        }

        // A new handler is made for each bind and holds this holder; the item is looked up by the
        // holder's position at click time, not at bind time.
        ItemClickHandler clickHandler = new ItemClickHandler();
        clickHandler.setViewHolder(holder);
        holder.mediaRl.setOnClickListener(clickHandler);
        holder.attentionTv.setOnClickListener(clickHandler);
        holder.itemView.setOnClickListener(clickHandler);
    }

    public void setItemChildClickListener(ChildClickListener l) {
        itemChildClickListener = l;
    }

    private class ItemClickHandler implements View.OnClickListener {
        private AskQuestionVH viewHolder;

        public void setViewHolder(AskQuestionVH viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            // The outside listener is told about every click first, including whole-row clicks,
            // which have no action of their own here.
            if (itemChildClickListener != null) {
                itemChildClickListener.onChildClick(v, viewHolder, AskQuestionAdapter.this);
            }
            int id = v.getId();
            if (id == R.id.attention_tv) {
                AskLookerList.QuestionsEntity item = getItem(viewHolder.getIAdapterPosition());
                pendingAttentionId = item.getReplyInfo().getReplyerInfo().getId();

                //关注 or 取消关注
                pendingAttentionState = !item.getReplyInfo().getReplyerInfo().isAttention();

                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fragmentManager, "attention_dialog");
                }
                // The reply arrives in onResult(int, ABaseModel).
                presenter.followExpert(context, "tag", pendingAttentionId, pendingAttentionState, AskQuestionAdapter.this);

            } else if (id == R.id.media_rl) {
                AskLookerList.QuestionsEntity item = getItem(viewHolder.getIAdapterPosition());
                AskLookerList.ReplyInfoEntity replyInfo = item.getReplyInfo();
                // Same playable rule as bindMediaState. Video opens through AskHelper, while audio
                // plays inline in the row.
                boolean canPlay = !replyInfo.getNeedPay() || replyInfo.getNeedPay() && replyInfo.getIHasPayed();
                boolean isVideo = p.equals(item.getMediaType());

                //可以直接播放
                if (canPlay) {
                    if (isVideo) {
                        AskHelper.playAnswerVideo(context, item);
                    } else {
                        playMedia(viewHolder);
                    }
                } else {
                    // Not yet paid, so a purchase is offered; the position is stored so the paid
                    // item can be updated when the reply comes back.
                    showBuyDialog(viewHolder.getIAdapterPosition(), item);
                }
            }

        }


    }
    public interface ChildClickListener {
        void onChildClick(View view, AskQuestionVH viewHolder, AskQuestionAdapter adapter);
    }

    @Override
    public void onResult(int code, @Nullable ABaseModel result) {
        String message = ResultMessageUtil.getMessageOrDefault(result, "关注成功", "关注失败");
        ToastUtil.from(context).show(message);

        if (code == 200) {//关注成功

            updateAttentionState(pendingAttentionId, pendingAttentionState);

            EventBus.getDefault().post(new ExpertAttentionEvent(pendingAttentionId, pendingAttentionState));
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 更新关注状态
     *
     * @param expertId 专家id
     * @param isAttn   关注与取消关注
     */
    public void updateAttentionState(String expertId, boolean isAttn) {
        // Loops over all items because one expert can answer several questions. Each match stores
        // 1 or 0, and the list is redrawn only when something matched. expertId must not be null,
        // since equals is called on it.
        boolean updated = false;
        if (items != null && !items.isEmpty()) {
            for (AskLookerList.QuestionsEntity item : items) {
                if (expertId.equals(item.getReplyInfo().getReplyerInfo().getId())) {
                    updated = true;
                    item.getReplyInfo().getReplyerInfo().setIsAttention(isAttn ? 1 : 0);

                }
            }
        }
        if (updated)
            notifyDataSetChanged();
    }


    @Override
    public void onResult(int code, @Nullable BuyReplyResult result) {
        // Purchase reply: the dialog is dismissed and a toast shown before anything else, so even
        // a null result gives feedback before the early return.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        String message = ResultMessageUtil.getMessageOrDefault(result, "购买成功", "购买失败");
        ToastUtil.from(context).show(message);

        if (result == null) return;
        int resultCode = result.getCode();

        if (code == 200) {

            // On code 200 the data part is dereferenced without a check; the new URL replaces the
            // item's media URL so a later play uses it.
            String newMediaUrl = result.getData().getMediaUrl();
            if (pendingPayPosition != -1) {
                AskLookerList.QuestionsEntity item = getItem(pendingPayPosition);
                item.getReplyInfo().setiHasPayed("1");
                item.getReplyInfo().setMediaUrl(newMediaUrl);
                // Passing the item as payload sends the row through the partial bind, which
                // redraws the media button as playable.
                notifyItemChanged(pendingPayPosition, item);
            }
        } else {
            // Result codes -2 and -3 both lead to the insufficient-balance dialog; other failure
            // codes only get the toast.
            if (resultCode == -2 || resultCode == -3) {
                showInsufficientBalanceDialog();
            }
        }
    }

    private void showBuyDialog(int position, final AskLookerList.QuestionsEntity item) {
        // Stored before the dialog opens, so cancelling leaves this value set; the next purchase
        // reply uses whatever position was stored last.
        pendingPayPosition = position;
        String singlePrice = item.getReplyInfo().getSinglePrice();
        final AlertDialog dialog = AlertDialog.create(new AlertDialog.Builder()
                .setTitle("是否购买?")
                .setTitleColor(R.color.primary_text_color)
                .setMessage(Html.fromHtml(context.getString(R.string.buy_reply_media, singlePrice)))
                .setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("购买", R.color.primary_text_color));
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(fragmentManager, null);
                }
                int replyId = item.getReplyInfo().getReplyId();
                // The int reply id is turned into a string by concatenation with an empty string.
                presenter.buyReply(context, "tag", "" + replyId, AskQuestionAdapter.this);
            }
        });
        dialog.show(fragmentManager, null);
    }

    private void playMedia(final AskQuestionVH holder) {

        int position = holder.getIAdapterPosition();
        // Set before the old row is refreshed, so the old row's rebind no longer matches
        // playingPosition and is drawn idle.
        playingPosition=position;
        final AskLookerList.QuestionsEntity item = getItem(position);

        if (playingViewHolder != null) {
            // Redraws the previous row back to its idle look; the new holder is assigned right
            // after.
            notifyItemChanged(playingViewHolder.getIAdapterPosition());
        }

        playingViewHolder = holder;

        final String mediaUrl = item.getReplyInfo().getMediaUrl();
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();

        // The shared player is stopped before the new source is set, so only one reply plays at a
        // time.
        player.stopPlayback();
        player.setDataSource(mediaUrl);
        player.setTag(mediaUrl);

        // The wait text stays until the prepared callback clears it.
        holder.mediaActionTv.setText("请稍候...");

        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Uses playingViewHolder at callback time rather than the captured holder, so it
                // follows any rebind that reassigned it. The icon is swapped to the animation,
                // which is started, and the play is reported once it is prepared.
                playingViewHolder.mediaIconIv.setImageResource(R.drawable.anim_audio);
                playingViewHolder.mediaActionTv.setText("");

                AnimationDrawable background = (AnimationDrawable) playingViewHolder.mediaIconIv.getDrawable();
                background.start();
                audioPrepared = true;
                AskHelper.reportPlayCount(context, item);
            }
        });

        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Completion and error reset the same three things: the prepared flag, the playing
                // position, and the row's label and icon.
                audioPrepared = false;
                playingPosition=-1;
                playingViewHolder.mediaActionTv.setText("点击播放");
                playingViewHolder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                audioPrepared = false;
                playingPosition=-1;
                playingViewHolder.mediaActionTv.setText("点击播放");
                playingViewHolder.mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);

                return false;
            }
        });

    }

    /**
     * 回收录音相关内容
     */
    public void stopPlayback() {
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        player.stopPlayback();
        if (playingViewHolder != null) {
            playingPosition=-1;
            notifyItemChanged(playingViewHolder.getIAdapterPosition());
        }
    }

    /**
     * The fields are package-visible so the generated binding class can fill and clear them.
     */
    public static class AskQuestionVH extends IViewHolder {
        @BindView(R.id.media_icon_iv)
        ImageView mediaIconIv;
        @BindView(R.id.media_action_tv)
        TextView mediaActionTv;
        @BindView(R.id.media_rl)
        RelativeLayout mediaRl;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.header_iv)
        CircularImageView headerIv;
        @BindView(R.id.second_tv)
        TextView secondTv;
        @BindView(R.id.free_second_play_count_tv)
        TextView freeSecondPlayCountTv;
        @BindView(R.id.attention_tv)
        TextView attentionTv;
        @BindView(R.id.reply_name_tv)
        TextView replyNameTv;
        @BindView(R.id.reply_intro_tv)
        TextView replyIntroTv;

        public AskQuestionVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
