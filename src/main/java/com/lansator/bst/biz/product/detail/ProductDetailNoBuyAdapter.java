/*
 * Renders one product-detail card for a RecyclerView built from adapter delegates, taking items
 * whose status is 1 or 2. On each bind it sets which sections show from the item: review, buy
 * badge, guess button, media rows, lottery link, and score or win mark. It also fills the match
 * list and wires click handlers that open the analysis, share, web or video screens. All cards
 * share one player singleton and one animator, and playingHolder records which card's audio
 * controls last took over. Tapping another card's audio or video resets the previous card first.
 */
package com.lansator.bst.biz.product.detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.MyListView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.evvevel.play.PlayVideoActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ProductDetailNoBuyAdapter  extends AdapterDelegate<BstProductInfoItem, ProductDetailNoBuyAdapter.ProductDetailNOBuyHolder> {

    /**
     * Callback fired by the guess button with the bound item. It is optional: clicks do nothing
     * while none is set.
     */
    interface OnGuessClickListener{
        void onGuessClick(BstProductInfoItem item);
    }
    private OnGuessClickListener onGuessClickListener;
    /**
     * The card whose audio row was last tapped. Every row's handlers share it, and the animator
     * and player callbacks read it when they fire, so they update whichever card is current at
     * that moment.
     */
    ProductDetailNOBuyHolder playingHolder;
    Context context;
    String videoUrl;
    String videoTitle;
    /**
     * One animator for all cards; its int values 0 to 3 select a frame from audioAnimFrames.
     */
    ValueAnimator audioAnimator;
    /**
     * Four frames to match the animator range 0..3. If either length changes, the other must
     * change with it, or the update listener indexes past the end.
     */
    int audioAnimFrames[] = {R.drawable.icon_question_audio_anim1, R.drawable.icon_question_audio_anim2, R.drawable.icon_question_audio_anim3, R.drawable.icon_question_audio_anim4};
    /**
     * Keeps the context for starting activities and creates the single animator that every audio
     * tap reuses.
     */
    public ProductDetailNoBuyAdapter(Context c, View.OnClickListener onClickListener){
        this.context = c;
        audioAnimator = ValueAnimator.ofInt(0, 3);
    }

    public void setOnGuessClickListener(OnGuessClickListener onGuessClickListener) {
        this.onGuessClickListener = onGuessClickListener;
    }

    @Override
    public ProductDetailNOBuyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates without attaching to parent; the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_okbuy_productinfo,parent,false);
        return new ProductDetailNOBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final BstProductInfoItem item, RecyclerView.Adapter adapter, final ProductDetailNOBuyHolder holder, int position) {
        // Handlers are set again on every bind, replacing those left from the item this recycled
        // holder showed before. That way each closure captures the current item.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
        holder.mReviewTv.setVisibility(item.isShowReview()?View.VISIBLE:View.GONE);
        // The buy badge shows only for status 1, although this delegate also takes status 2 items.
        holder.buy_img.setVisibility(item.getStatus()==1?View.VISIBLE:View.GONE);
        holder.guessTv.setVisibility(item.isCanBet()?View.VISIBLE:View.GONE);

        // The share button is always hidden here, yet it keeps its handler, so making it visible
        // is enough to enable sharing.
        holder.share_tv.setVisibility(View.GONE);
        holder.share_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(ShareActivity.newIntent(context,0,1));
            }
        });
        // The video and audio rows both depend on media type 1, so they appear and hide together.
        holder.layout_video.setVisibility(item.getMediaType() == 1?View.VISIBLE:View.GONE);
        holder.layout_audio.setVisibility(item.getMediaType() == 1?View.VISIBLE:View.GONE);
        holder.go_lottery_tv.setVisibility(TextUtils.isEmpty(item.getLotteryUrl())?View.GONE:View.VISIBLE);
        holder.go_lottery_tv .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "彩票预约");
                intent.putExtra(MyWebViewActivity.EXTRA_URL,item.getLotteryUrl());
                context.startActivity(intent);
            }
        });



        holder.layout_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a different card's audio is the current one, this cancels the shared
                // animation and restores that card's idle controls before this card takes over.
                if(playingHolder != null && playingHolder != holder) {
                    //还原之前停止的播放动画
                    audioAnimator.cancel();
                    playingHolder.audio_start.setVisibility(View.VISIBLE);
                    playingHolder.audio_stop.setVisibility(View.INVISIBLE);
                    playingHolder.view_audio_show.setVisibility(View.INVISIBLE);
                }
                playingHolder = holder;
                // The card counts as idle only when start is visible and stop is invisible; then
                // this tap starts playback. Any other combination is treated as playing, and the
                // else branch stops it.
                if(playingHolder.audio_start.getVisibility() == View.VISIBLE && playingHolder.audio_stop.getVisibility() == View.INVISIBLE) {
                    //开始播放动画
                    playingHolder.audio_start.setVisibility(View.INVISIBLE);
                    playingHolder.audio_stop.setVisibility(View.VISIBLE);
                    playingHolder.view_audio_show.setVisibility(View.VISIBLE);
                    // Stopping the singleton first ends whatever any card was playing before the
                    // new source is set.
                    final IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                    ijkVideoPlayer.stopPlayback();
                    ijkVideoPlayer.setDataSource(item.getAudioUrl());
                    // The animation repeats without end, one 1000 ms pass through the four frames
                    // each time, until completion, error or another card cancels it.
                    audioAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    audioAnimator.setDuration(1000);
                    audioAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            playingHolder.show_vide_image.setImageResource(audioAnimFrames[value]);
                        }
                    });
                    // On completion the animation stops and the card rests on the last frame.
                    ijkVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IMediaPlayer iMediaPlayer) {
                            audioAnimator.cancel();
                            playingHolder.show_vide_image.setImageResource(R.drawable.icon_question_audio_anim4);
                        }
                    });
                    // On an error the animation stops, a toast is shown and the card rests on the
                    // last frame, as on completion.
                    ijkVideoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                            audioAnimator.cancel();
                            ToastUtil.getInstance(context).showToast("音频播放错误");
                            playingHolder.show_vide_image.setImageResource(R.drawable.icon_question_audio_anim4);
                            return false;
                        }
                    });
                    // The frames start moving only once the player reports that it is prepared, so
                    // a source that never prepares leaves the icon still.
                    ijkVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(IMediaPlayer iMediaPlayer) {
                            audioAnimator.start();
                        }
                    });

                }else{
                    // Playing state: restores this card's idle controls and stops the shared
                    // player.
                    playingHolder.audio_start.setVisibility(View.VISIBLE);
                    playingHolder.audio_stop.setVisibility(View.INVISIBLE);
                    playingHolder.view_audio_show.setVisibility(View.INVISIBLE);
                    IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                    ijkVideoPlayer.stopPlayback();
                }
            }
        });
        holder.layout_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening video replaces audio playback: the previous card's controls are reset
                // and the shared player is stopped before the video activity starts.
                if(playingHolder != null && playingHolder != holder) {
                    //还原之前停止的播放动画
                    playingHolder.audio_start.setVisibility(View.VISIBLE);
                    playingHolder.audio_stop.setVisibility(View.INVISIBLE);
                    playingHolder.view_audio_show.setVisibility(View.INVISIBLE);
                }
                IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                ijkVideoPlayer.stopPlayback();
                Intent intent = new Intent(context, PlayVideoActivity.class);
                // PlayVideoActivity reads these extras under these keys. The top model is built
                // from the videoUrl and videoTitle fields.
                intent.putExtra("vedio_url", item.getAudioUrl());
                intent.putExtra("mediaKey",item.getMediaType());
                intent.putExtra("player_top_model",new playerTopModel(videoUrl,videoTitle,videoUrl,0,""));
                context.startActivity(intent);
            }
        });

        String tag = item.getTag();
        // Wrapping the comma-separated tag in commas lets contains match any entry that begins
        // with 10 or 13, wherever it sits in the list. For example, tag "5,101" becomes ",5,101,"
        // and matches ",10".
        String findString2 = ","+tag+",";
        if(findString2.contains(",10") || findString2.contains(",13") ) {
            double profitScore = item.getProfitScore();
            String result = AppHelper.formatNumber(profitScore);
            // The score hides when its integer part is zero. For example, 0.7 truncates to 0 and
            // is hidden, while 1.2 shows as the formatted number plus the points suffix.
            holder.score_tv.setVisibility((int) profitScore == 0 ? View.GONE : View.VISIBLE);
            holder.score_tv.setText(result+"分");
            holder.score_tv.setSelected(item.IsProfitScoreBgColor());
            holder.iv_win.setVisibility(View.INVISIBLE);
        } else {
            // Both win and flat results show the win mark. getResult must not be null here,
            // because equals is called on it.
            boolean isWin = item.getResult().equals(BstProductInfoItem.RESULT_WIN) || item.getResult().equals(BstProductInfoItem.RESULT_FLAT);
            holder.iv_win.setVisibility(isWin? View.VISIBLE: View.GONE);
            holder.score_tv.setVisibility(View.INVISIBLE);
        }
        holder.tv_title_date.setText(item.getMatchTime());

        List<BstProductInfoItem.MatchListModel> l = item.getMatchList();
        // With an empty or null match list the adapter is cleared, so a recycled card shows no
        // matches.
        if(l != null && l.size() > 0) {
            // The power type must be a numeric string, or parseInt throws. Types 10, 11 and 3 show
            // the match list in summary mode.
            if(Integer.parseInt(item.getPowerType()) == 10 ||Integer.parseInt(item.getPowerType())==11||Integer.parseInt(item.getPowerType())==3) {
                MatchListAdapter adapter1 = new MatchListAdapter(context, l);
                adapter1.setSummaryMode(true);
                holder.listview.setAdapter(adapter1);

            }else {
                MatchListAdapter adapter1 = new MatchListAdapter(context, l);
                holder.listview.setAdapter(adapter1);
            }
        } else {
            holder.listview.setAdapter(null);
        }
        // Tapping any match opens the same analysis screen as the card header, keyed by the
        // message id.
        holder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
        // The recommendation info and the content are joined by a tab into one text.
        holder.tv_content.setText(item.getTjInfo() + "\t" + item.getContent());

        holder.guessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener the guess tap has no effect.
                if(onGuessClickListener != null) {
                    onGuessClickListener.onGuessClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Takes only BstProductInfoItem rows with status 1 or 2, so items with any other status go
        // to other delegates.
        return item instanceof BstProductInfoItem && (((BstProductInfoItem)item).getStatus() == 1 || ((BstProductInfoItem)item).getStatus() == 2);
    }

    /**
     * Holds the card's views. ButterKnife fills the fields in the constructor, and each id must
     * exist in item_okbuy_productinfo.
     */
    static class ProductDetailNOBuyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title_date)
        TextView tv_title_date;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.buy_img)
        ImageView buy_img;
        @BindView(R.id.share_tv)
        TextView share_tv;
        @BindView(R.id.layout_video)
        RelativeLayout layout_video;
        @BindView(R.id.layout_audio)
        RelativeLayout layout_audio;
        @BindView(R.id.go_lottery_tv)
        TextView go_lottery_tv;
        @BindView(R.id.iv_win)
        ImageView iv_win;
        @BindView(R.id.listview)
        MyListView listview;
        @BindView(R.id.score_tv)
        TextView score_tv;
        @BindView(R.id.audio_start)
        LinearLayout audio_start;
        @BindView(R.id.audio_stop)
        LinearLayout audio_stop;
        @BindView(R.id.view_audio_show)
        LinearLayout view_audio_show;
        @BindView(R.id.iage_yp2)
        ImageView iage_yp2;
        @BindView(R.id.audio_tv)
        TextView audio_tv;
        @BindView(R.id.show_vide_image)
        ImageView show_vide_image;
        @BindView(R.id.rl_ydmsg)
        LinearLayout mLinearLayout;
        @BindView(R.id.guess_tv)
        TextView guessTv;
        @BindView(R.id.review_tv)
        TextView mReviewTv;

        public ProductDetailNOBuyHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the companion ViewBinding class
            // and throws if a required view is absent.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Builds a preview of text that fits in at most three lines of the TextView's width, ending
     * with the four-character phrase below in red and underlined.
     */
    private SpannableStringBuilder buildTruncatedText(TextView tv,String text) {
        Paint p = tv.getPaint();
        // Width comes from the current layout. Before layout the width is 0, so no character fits,
        // and the loop yields only three line breaks.
        float maxLineWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        StringBuilder stringBuilder = new StringBuilder();
        boolean isCheckEnough = p.measureText(text) <= maxLineWidth;
        if(isCheckEnough) {
            //每行都能显示不会出现被等分的状况
            stringBuilder.append(text);
        }
        else {
            int i = 0;
            float mTextWidth = 0;
            int rowNumer = 0;
            // Characters are added while their summed width fits. On overflow a line break is
            // added, and i steps back so the same character is measured again at the start of the
            // next line. After the third break no more characters are appended, though the loop
            // runs on to the end.
            while (i != text.length()){
                mTextWidth += p.measureText(String.valueOf(text.charAt(i)));
                if(rowNumer < 3) {
                    if(mTextWidth <= maxLineWidth) {
                        stringBuilder.append(text.charAt(i));
                    }else{
                        rowNumer++;
                        stringBuilder.append("\n");
                        i--;
                        mTextWidth = 0;
                    }

                }
                i++;
            }
        }
       //替换为查看更多,设置颜色变色
        int length = 0;
        try {
            // Twelve: four characters of three UTF-8 bytes each. This count sets how many trailing
            // characters the phrase replaces.
            length = "查看更多".getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only text longer than 12 characters is trimmed. Shorter text keeps its end, and the
        // spans below still colour its last four characters.
        if(stringBuilder.toString().length() > length){
            stringBuilder.replace(stringBuilder.length()-length, stringBuilder.length(), "查看更多");
        }
        String mText = stringBuilder.toString();
        SpannableStringBuilder mSpanableText = new SpannableStringBuilder(mText);
        // Colouring needs more than four characters; a string of exactly four characters gets no
        // spans.
        if (mText.length() - 4 > 0) {
            mSpanableText.setSpan(new ForegroundColorSpan(Color.RED), mText.length() - 4, mText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mSpanableText.setSpan(new UnderlineSpan(), mText.length() - 4, mText.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return mSpanableText;
    }
}
