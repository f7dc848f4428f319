/*
 * Binds product intelligence rows for a multi-type list. The item type provider passed to the
 * superclass picks a type and layout for each item: an item with an empty message is a plain
 * purchase row, any other item is a message row. Plain rows show the match time, tag and a
 * price-aware buy button; the button's tag carries the item and its clicks go to the caller's
 * buyClickListener. Message rows show content, a lottery link, audio or video controls, a hit
 * marker, an optional profit score and a nested match ListView. Audio uses the IjkVideoPlayer
 * singleton and one ValueAnimator shared by every row, with currentHolder marking the row whose
 * audio control was last tapped.
 */
package com.lansator.sportsapp.adapter.product;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ab.util.AbStrUtil;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.MatchListAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.evvevel.play.PlayVideoActivity;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 产品情报列表Adapter
 */

public class BstProductInfoListAdapter extends MultiItemRecyclerAdapter<BstProductInfoItem> {


    /**
     * View type values returned by getItemViewType below, and also used by getLayoutId to choose a
     * layout.
     */
    private static final int ITEM_TYPE_PLAIN = 0; // 普通类型
    private static final int ITEM_TYPE_MESSAGE = 1; // 有消息类型

    /**
     * Kept only for callers through getAmount/setAmount; convert never reads it.
     */
    private double amount = 0;

    /**
     * When this is "3", message rows also show the profit score next to the match time.
     */
    private String tabType = "1";

    String searchKey;

    String filterKey;

    /**
     * Holder of the row whose audio or video control was tapped last, shared by all rows; a tap in
     * another row resets this row's audio widgets to idle.
     */
    ViewHolder currentHolder;

    /**
     * Indexed by the animator's int value, which runs 0 to 3, so this array needs at least four
     * frames.
     */
    int[] audioAnimFrames =
            {R.drawable.icon_question_audio_anim1, R.drawable.icon_question_audio_anim2,
                    R.drawable.icon_question_audio_anim3, R.drawable.icon_question_audio_anim4};

    /**
     * One animator is shared by all rows, so only one row's audio icon can animate at a time.
     */
    ValueAnimator audioAnimator;

    private View.OnClickListener buyClickListener;

    /**
     * Values 10 and 11 select the multi-scene layout and binding for plain rows; any other value
     * uses the standard purchase layout.
     */
    int buyMode;

    public BstProductInfoListAdapter(Context context, List<BstProductInfoItem> mDatas, View.OnClickListener buyClickListener, int buyMode) {
        super(context, mDatas, new ItemTypeProvider<BstProductInfoItem>() {
            @Override
            public int getLayoutId(int itemType) {
                // buyMode here is the constructor parameter captured by the anonymous provider,
                // because instance fields cannot be read before super returns. Message rows always
                // use the message layout; plain rows use the multbuy layout for 10 or 11 and the
                // buying layout otherwise.
                switch (itemType) {
                    case ITEM_TYPE_MESSAGE:
                        return R.layout.act_bst_okbuy_productinfo_item;
                    case ITEM_TYPE_PLAIN:
                        switch (buyMode) {
                            case 10://多场景模式
                            case 11:
                                return R.layout.item_product_info_list_multbuy;
                            default:
                                return R.layout.activity_bst_product_info_list_buying_item;
                        }
                }
                // Any type value other than the two constants falls back to the message layout.
                return R.layout.act_bst_okbuy_productinfo_item;
            }

            @Override
            public int getItemViewType(int position, BstProductInfoItem bstProductInfoItem) {
                // The message text alone decides the row kind, e.g. a message of "" gives
                // ITEM_TYPE_PLAIN.
                if (AbStrUtil.isEmpty(bstProductInfoItem.getMessage())) {
                    return ITEM_TYPE_PLAIN;
                } else {
                    return ITEM_TYPE_MESSAGE;
                }
            }
        });
        this.buyMode = buyMode;
        this.buyClickListener = buyClickListener;
        // ofInt(0, 3) yields the values 0, 1, 2 and 3, matching the indexes of audioAnimFrames.
        audioAnimator = ValueAnimator.ofInt(0, 3);

    }

    public String getTabType() {
        return tabType;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public String getSearchKey() {
        // Returns "" instead of null or empty, so callers such as the video intent never receive
        // null.
        if (TextUtils.isEmpty(searchKey)) {
            return "";
        }
        return searchKey;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public double getAmount() {
        return amount;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public void convert(final ViewHolder holder, final BstProductInfoItem item) {

        // Multi-scene plain rows are bound here and then return early, so the general plain
        // binding below never runs for them.
        if (AbStrUtil.isEmpty(item.getMessage())) {
            switch (buyMode) {
                case 10://多场景模式
                case 11:
                    LogUtil.logMessage("aaaa", ">>>>>>>>" + buyMode);
                    // The buy label carries the price only when it parses above zero, e.g. price
                    // "5" gives "购买(需5V)" and "0" gives "购买"; the tag set on the button lets
                    // buyClickListener find the item.
                    holder.setText(R.id.tv_wdmsg, item.getMatchTime())
                            .setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.getTag()))
                            .setText(R.id.cp_name, item.getCpName())
                            .setVisible(R.id.tv_wdmsg_ing, true)
                            .setText(R.id.btn_fbz, (NumberUtils.toDouble(item.getPrice()) > 0) ? ("购买" + "(需" + item.getPrice() + "V)") : "购买").setTag(R.id.btn_fbz, item)
                            .setText(R.id.priceType_tv, item.getPriceType())
                            .setOnClickListener(R.id.btn_fbz, buyClickListener);
                    ListView listView = (ListView) holder.getView(R.id.listview);
                    // A new nested adapter is built on every bind, so a recycled row shows this
                    // item's matches and not the last ones.
                    ProductMatchListAdapter matchListAdapter = new ProductMatchListAdapter(context, R.layout.item_productinfocompete, item.getMatchList());
                    listView.setAdapter(matchListAdapter);
                    return;
            }
        }

        if (AbStrUtil.isEmpty(item.getMessage())) {
            // vs is the first match's vs text; see parseVs for the null and empty cases.
            String vs = AbStrUtil.parseEmpty(parseVs(item));
            holder.setText(R.id.tv_wdmsg, item.getMatchTime())
                    .setVisible(R.id.tag_tv, !TextUtils.isEmpty(item.getTag()))
                    .setVisible(R.id.tv_wdmsg_ing, true)
                    .setText(R.id.tv_wdmsg_area, vs)
                    .setVisible(R.id.tv_wdmsg_area, (Integer.parseInt(item.getPowerType()) == 3) || (Integer.parseInt(item.getPowerType()) == 7) || (UserSession.currentUser.getIsNewUser() == 1))
                    .setText(R.id.btn_fbz, (NumberUtils.toDouble(item.getPrice()) > 0) ? ("购买" + "(需" + item.getPrice() + "V)") : "购买").setTag(R.id.btn_fbz, item)
                    .setText(R.id.priceType_tv, item.getPriceType())
                    .setOnClickListener(R.id.btn_fbz, buyClickListener);
        } else {
            // Message rows show the buy marker and the share link only when status is 1.
            holder.setVisible(R.id.buy_img, item.getStatus() == 1);

            holder.setVisible(R.id.share_tv, item.getStatus() == 1)
                    .setOnClickListener(R.id.share_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the share screen with the fixed arguments 0 and 1; nothing
                            // from the item is passed.
                            context.startActivity(ShareActivity.newIntent(context, 0, 1));
                        }
                    });
            // Two spaces separate the recommendation info from the content, and " 仅供参考" is
            // appended after the content.
            String tjinfo = item.getTjInfo() + "  ";

            holder.setText(R.id.tv_content, (tjinfo +item.getContent()+ " 仅供参考"));


            //音频或者视频
            holder.setVisible(R.id.layout_video, item.getMediaType() == 1)
                    .setVisible(R.id.layout_audio, item.getMediaType() == 2);
            //乐透按钮
            holder.setVisible(R.id.go_lottery_tv, !TextUtils.isEmpty(item.getLotteryUrl()))
                    .setOnClickListener(R.id.go_lottery_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The uid and message id are appended only in this log line; the web
                            // view receives getLotteryUrl() unchanged.
                            LogUtil.logMessage("aaaaa", item.getLotteryUrl() + "?uid=" + UserSession.getUserId() + "&MemberId" + item.getMessageId());
                            Intent intent2 = new Intent(context, MyWebViewActivity.class);
                            intent2.putExtra(MyWebViewActivity.EXTRA_TITLE, "彩票预约");
                            intent2.putExtra(MyWebViewActivity.EXTRA_URL, item.getLotteryUrl());
                            context.startActivity(intent2);
                        }
                    });
            //音频点击监听
            holder.setOnClickListener(R.id.layout_audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping audio in a different row first cancels the shared animator and puts
                    // the previous row back to idle (start shown, stop and indicator hidden).
                    if (currentHolder != null) {
                        if (currentHolder != holder) {
                            audioAnimator.cancel();
                            currentHolder.setVisibleOrInvisible(R.id.audio_start, true)
                                    .setVisibleOrInvisible(R.id.audio_stop, false)
                                    .setVisibleOrInvisible(R.id.view_audio_show, false);
                        }
                    }

                    // Recorded before the toggle so that the next tap on another row can reset
                    // this row.
                    currentHolder = holder;

                    final LinearLayout lay_start = (LinearLayout) holder.getView(R.id.audio_start);
                    final LinearLayout lay_stop = (LinearLayout) holder.getView(R.id.audio_stop);
                    final ImageView audioImage = (ImageView) holder.getView(R.id.show_vide_image);
                    // Start visible with stop invisible is the idle state and begins playback; any
                    // other combination is treated as playing and stops it.
                    if (lay_start.getVisibility() == View.VISIBLE &&
                            lay_stop.getVisibility() == View.INVISIBLE) {
                        holder.setVisibleOrInvisible(R.id.audio_start, false)
                                .setVisibleOrInvisible(R.id.audio_stop, true)
                                .setVisibleOrInvisible(R.id.view_audio_show, true);
                        // The singleton is stopped before a new source is set, so a clip from
                        // another row is cut off rather than overlapping.
                        IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                        //开始前，重置播放器
                        ijkVideoPlayer.stopPlayback();
                        //设置资源
                        ijkVideoPlayer.setDataSource(item.getAudioUrl());
                        // Repeats without end until cancel; each 0-to-3 sweep through the frames
                        // lasts 1000 ms.
                        audioAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        audioAnimator.setDuration(1000);
                        // Earlier update listeners are removed before adding this row's one, so
                        // only the playing row's image is animated by the shared animator.
                        audioAnimator.removeAllUpdateListeners();
                        audioAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int frame = (int) animation.getAnimatedValue();
                                audioImage.setImageResource(audioAnimFrames[frame]);
                            }
                        });
                        // Completion and error both cancel the animator and leave the last frame
                        // shown; neither one switches the start/stop controls back.
                        ijkVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(IMediaPlayer iMediaPlayer) {
                                audioAnimator.cancel();
                                audioImage.setImageResource(R.drawable.icon_question_audio_anim4);
                            }
                        });
                        ijkVideoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                                audioAnimator.cancel();
                                ToastUtil.getInstance(context).show("音频播放错误");
                                audioImage.setImageResource(R.drawable.icon_question_audio_anim4);
                                return false;
                            }
                        });
                        // The animation starts only once the player reports it is prepared, so the
                        // icon stays still while the clip loads.
                        ijkVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(IMediaPlayer iMediaPlayer) {
                                audioAnimator.start();
                            }
                        });

                    } else {
                        // Second tap on a playing row: restore the idle controls and stop the
                        // shared player.
                        holder.setVisibleOrInvisible(R.id.audio_start, true)
                                .setVisibleOrInvisible(R.id.audio_stop, false)
                                .setVisibleOrInvisible(R.id.view_audio_show, false);
                        IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                        ijkVideoPlayer.stopPlayback();
                    }
                }
            });

            holder.setOnClickListener(R.id.layout_video, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening a video resets the previous audio row's controls and stops the
                    // shared player before PlayVideoActivity launches.
                    if (currentHolder != null) {
                        if (currentHolder != holder) {
                            currentHolder.setVisibleOrInvisible(R.id.audio_start, true)
                                    .setVisibleOrInvisible(R.id.audio_stop, false)
                                    .setVisibleOrInvisible(R.id.view_audio_show, false);
                        }
                    }
                    IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();
                    ijkVideoPlayer.stopPlayback();
                    Intent intent = new Intent(context, PlayVideoActivity.class);
                    // The video URL comes from getAudioUrl, and the media type is passed under the
                    // key "mediaKey".
                    intent.putExtra("vedio_url", item.getAudioUrl());
                    intent.putExtra("mediaKey", item.getMediaType());
                    intent.putExtra("player_top_model", new playerTopModel(getFilterKey(), getSearchKey(), getFilterKey(), 0, ""));
                    context.startActivity(intent);
                }
            });

            //命中标识
            holder.setVisible(R.id.iv_win, (item.getResult().equals(BstProductInfoItem.RESULT_WIN) || item.getResult().equals(BstProductInfoItem.RESULT_FLAT))
                    && (int) item.getProfitScore() == 0);

            //tabType 为 3 时显示盈利分
            if ("3".equals(getTabType())) {
                // The score is shown only when its int cast is nonzero, e.g. 0.5 casts to 0 and is
                // hidden, 2.7 is shown as the formatted number plus "分"; the selected state picks
                // the badge background.
                double profitScore = item.getProfitScore();
                String formatStr = AppHelper.formatNumber(profitScore);
                holder.setTextValue(R.id.tv_title_date, item.getMatchTime())
                        .setVisible(R.id.score_tv, (int) profitScore == 0 ? false : true)
                        .setText(R.id.score_tv, formatStr + "分")
                        .setSelected(R.id.score_tv, item.IsProfitScoreBgColor());
            } else {
                // Other tabs show only the match time.
                holder.setText(R.id.tv_title_date, item.getMatchTime());
            }
            // In multi-scene modes the nested list is always in summary mode; otherwise it uses
            // summary mode only when powerType is 3. A null or empty list clears the adapter so a
            // recycled row does not keep the previous item's matches.
            List<BstProductInfoItem.MatchListModel> matchList = item.getMatchList();
            if (matchList != null && matchList.size() > 0) {

                switch (buyMode) {
                    case 10://多场景模式
                    case 11: {
                        MatchListAdapter adapter = new MatchListAdapter(context, matchList);
                        adapter.setSummaryMode(true);
                        ListView listView = (ListView) holder.getView(R.id.listview);
                        listView.setAdapter(adapter);
                        break;
                    }
                    default:
                        // Parses powerType again and throws NumberFormatException on a non-integer
                        // string.
                        if (Integer.parseInt(item.getPowerType()) == 3) {
                            //摘要模式
                            MatchListAdapter adapter = new MatchListAdapter(context, matchList);
                            adapter.setSummaryMode(true);
                            ListView listView = (ListView) holder.getView(R.id.listview);
                            listView.setAdapter(adapter);
                        } else {
                            MatchListAdapter adapter = new MatchListAdapter(context, matchList);
                            ListView listView = (ListView) holder.getView(R.id.listview);
                            listView.setAdapter(adapter);
                        }
                        break;
                }//end switch
            } else {
                ((ListView) holder.getView(R.id.listview)).setAdapter(null);
            }

        }

    }

    /**
     * Returns null when the match list is null, "" when it is empty, otherwise the first match's
     * vs; e.g. an empty list gives "".
     */
    private String parseVs(BstProductInfoItem item) {
        String vs = null;
        if (item.getMatchList() != null) {
            vs = "";
            if (item.getMatchList() != null && item.getMatchList().size() > 0) {
                vs = item.getMatchList().get(0).getMatchVs();
            }
        }
        return vs;
    }
}
