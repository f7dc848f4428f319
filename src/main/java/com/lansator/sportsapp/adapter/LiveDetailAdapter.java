/*
 * Binds the expert live/replay feed on top of BaseListAdapter2, choosing among three layouts by
 * each item's view type: 2 is an empty-data placeholder, 1 is a footer, and anything else is a
 * media card. For a media card, bindView sets the type badge, a topic/description text, a height
 * that depends on selectedIndex, the images, view counts, a price label, and click handlers. Taps
 * on the avatar or the replay area need a login, then build an ExpertLivePresenter that reports
 * back to this adapter as its ResultCallback. onResult forwards the returned LiveVideBack to the
 * caller's callback and starts playback for type 2, while onActionResult marks an item read
 * according to actionType and clickedPosition.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseListAdapter2;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.adapter.Base.ViewTypeProvider;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.evbus.LiveVideBack;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.Date;
import java.util.List;

public class LiveDetailAdapter extends BaseListAdapter2<ExpertLiveDetailItem> implements ResultCallback<ArrayMap> {
    /**
     * The same list is passed to the base class and is kept here so onActionResult can look up an
     * item by clickedPosition.
     */
    private List<ExpertLiveDetailItem> items;
    /**
     * Picks what onActionResult does: 0 marks the clicked item read and 1 shows the
     * monthly-subscription toast; it defaults to 0.
     */
    int actionType;
    /**
     * Index into items used by onActionResult; it defaults to 0.
     */
    int clickedPosition;
    Context context;
    /**
     * The caller's callback, which receives the LiveVideBack maps forwarded by onResult.
     */
    ResultCallback callback;
    ArrayMap params;

    public LiveDetailAdapter(Context context, List<ExpertLiveDetailItem> items, ResultCallback callback) {
        // Three view types, with each item's own getItemViewType() value used as its type and also
        // deciding its layout.
        super(context, items, new ViewTypeProvider<ExpertLiveDetailItem>() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int itemIndex, ExpertLiveDetailItem data) {
                return data.getItemViewType();
            }

            @Override
            public int getLayoutId(int itemIndex, ExpertLiveDetailItem data) {
                int itemType = data.getItemViewType();
                if (itemType == 2) {
                    return R.layout.item_null_notdata;
                }
                if (itemType == 1) {
                    return R.layout.expert_foot;
                }
                return R.layout.item_media_live;
            }
        });
        this.context = context;
        this.items = items;
        this.callback = callback;
        params = new ArrayMap();
    }

    @Override
    public void bindView(ViewHolder holder, final ExpertLiveDetailItem item) {
        int type = item.getItemViewType();
        // The placeholder layout has nothing to bind.
        if (type == 2) {
            return;
        }
        // The footer reuses the layout with its "more" link and attention area hidden.
        if (type == 1) {
            holder.getView(R.id.tv_more).setVisibility(View.GONE);
            holder.getView(R.id.rl_attention).setVisibility(View.GONE);
        } else {
            Date lastUpdate = item.getLastUpdate();
            // 设置LIVE和精彩视频
            String typeName = item.getTypeName();
            // The badge background is chosen by matching the type name against two fixed labels;
            // any other name gets the third background.
            if ("实时推介".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.hot_back);
            } else {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.wonderful_back);
            }
            String topic = item.getTopics();
            String miniDesc = item.getAuthor().getDesc();
            String spaned;
            // A non-empty topic is shown as #topic# in orange-red before the grey author
            // description, and getTopics() must not be null. The result is only used as a fallback
            // title further down.
            if (topic.length() > 0) {
                spaned = "<html><body>" +
                        "<font color=\"#FF5436\">#" + topic + "#</font>" +
                        "<font color=\"#666666\">" + miniDesc + "</font></body></html>";
            } else {
                spaned = "<html><body><font color=\"#666666\">" + miniDesc + "</font></body></html>";
            }

            //计算录播详情的高度 宽度占12/13
            float reLayoutHeight;
            // The card height is a fraction of the screen width minus a 20dp margin. For example,
            // on a 1080px screen where 20dp is 60px, (1080 - 60) * 12 / 13 ≈ 941px while
            // selectedIndex is -1, and 1020 * 2 / 3 = 680px otherwise.
            if (getSelectedIndex() == -1) {
                reLayoutHeight = (MyApplication.screenWidth - AppHelper.dpToPx(context, 20.0F)) * 12.0F / 13.0F;
            } else {
                reLayoutHeight = (MyApplication.screenWidth - AppHelper.dpToPx(context, 20.0F)) * 2.0F / 3.0F;
            }
            //按像素设置高度
            ViewGroup.LayoutParams param = holder.getView(R.id.re_bg_layout).getLayoutParams();
            // The cast truncates the fraction, so 941.5 becomes 941.
            param.height = (int) reLayoutHeight;
            holder.getView(R.id.re_bg_layout).setLayoutParams(param);


            // Each image falls back to the given drawable resource, and the time label comes from
            // the item's last update.
            holder.setImageUrl(R.id.img_review, item.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_expert_name, item.getAuthor().getExpertName())
                    .setImageUrl(R.id.iv_expert_icon, item.getAuthor().getHeadImg(), R.drawable.login_head)
                    .setText(R.id.tv_expert_time, AppHelper.pushResultOrTimeAgo(lastUpdate));



            // The content type decides whether the play icon and "new" marker or the text media
            // label is shown; it is also captured for the purchase check in the replay click
            // handler.
            final int type2 = item.getType();
            TextView tv_win = (TextView) holder.getView(R.id.tv_win_number);
            // The win-count label is shown only when there is win info, and it is hidden again on
            // recycled rows.
            if(!TextUtil.isEmpty(item.getWinInfo())){
                tv_win.setVisibility(View.VISIBLE);
                tv_win.setText(item.getWinInfo());
            }else {
                tv_win.setVisibility(View.GONE);
            }
            if (type2 == 1) {
                holder.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.GONE);

                // Media type 1 counts viewers and uses the video play icon, while 2 counts
                // listeners and uses the radio icon; any other value leaves the count and icon
                // from the row's previous item.
                if (item.getMediaType() == 1) {
                    holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已看");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);

                } else if (item.getMediaType() == 2) {
                    holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已听");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
                }
            } else {
                holder.getView(R.id.img_media_type).setVisibility(View.GONE);
                holder.getView(R.id.iv_new).setVisibility(View.GONE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.VISIBLE);

                // The same 1/2 split, here setting a text label for video or audio instead of an
                // icon.
                if (item.getMediaType() == 1) {
                    holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已看");
                    holder.setText(R.id.tv_mp4_mp3, "视频");
                } else if (item.getMediaType() == 2) {
                    holder.setText(R.id.looknumber, String.valueOf(item.getViewCount()) + "人已听");
                    holder.setText(R.id.tv_mp4_mp3, "音频");
                }
            }

            //如果标题为空的话，处理下
            if (TextUtils.isEmpty(item.getTitle())) {
                try {
                    String dateStr = DateUtil.formatWithPattern(item.getLastUpdate(), "yyyy-MM-dd");
                    String tite = item.getLeague() + "VS" + item.getHteam();
                    holder.setSpannedText(R.id.tv_tetle, Html.fromHtml(spaned));
                } catch (Exception e) {
                    String tite = item.getLeague() + "VS" + item.getHteam();
                    holder.setText(R.id.tv_tetle, tite);
                }
            } else {
                holder.setText(R.id.tv_tetle, item.getTitle());
            }

            TextView tv_type = (TextView) holder.getView(R.id.tv_media_type);
            int authorType = item.getAuthorType();
            // Author type 2 hides both the verified icon and the type badge; any other type shows
            // the badge with the type name.
            if (authorType == 2) {
                holder.getView(R.id.img_v).setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
            } else {
                holder.getView(R.id.img_v).setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText(item.getTypeName());
            }

            //非免费内容且用户不是专家时显示价格
            if (UserSession.currentUser != null) {
                if (!item.isIsFree() && !UserSession.currentUser.isExpert()) {
                    holder.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);
                    if (item.isIsRead()) {
                        holder.setText(R.id.tv_media_price, "已阅");
                    } else {
                        holder.setText(R.id.tv_media_price, item.getPrice() + "V");
                    }

                } else {
                    holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
            }

            // Avatar taps need a login (otherwise the user is redirected), then a presenter built
            // with this adapter as its callback requests expert info with code 4, and the outcome
            // arrives in onResult.
            holder.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logMessage("aaaa", "回看点击了头像");
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        final ExpertLivePresenter livePresenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, LiveDetailAdapter.this);
                        livePresenter.showExpertInfo(4);
                    }
                }
            });


            //回看的点击
            holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                        item.getAuthorType();

                        //单期购买检测
                        final ExpertLivePresenter livePresenter = new ExpertLivePresenter(context, new AbHttpUtil(context), item, LiveDetailAdapter.this);
                        livePresenter.checkPurchase(type2);
                    }
                }
            });
        }
    }

    @Override
    public void onActionResult(BstProductInfoItem result) {
        // The base handling runs first, then the action that actionType selects.
        super.onActionResult(result);
        // Marks the item at clickedPosition read and refreshes the list so its price label changes
        // to the "read" text, then records Type 2 and the live id in params.
        if (actionType == 0) {
            final ExpertLiveDetailItem expertItem = items.get(clickedPosition);
            expertItem.setIsRead(true);
            notifyDataSetChanged();

            params.put("Type", 2);
            params.put("liveid",String.valueOf(expertItem.getId()));

        } else if (actionType == 1) {
            ToastUtil.makeText(context, "订购包月成功", 300).show();
        }
    }

    @Override
    public void onResult(ArrayMap arrayMap) {
        // Only a LiveVideBack stored under the "LiveVideBack" key is handled; without one nothing
        // happens.
        LiveVideBack videObj = (LiveVideBack) arrayMap.get("LiveVideBack");
        if (videObj != null) {
            LogUtil.logMessage("aaa", "回调结果getType===" + videObj.getType());
            int type = videObj.getType();
            ArrayMap map = new ArrayMap();

            // Types 2, 3 and 4 all forward the same object to the caller in a new map; type 2 then
            // also starts playback of its detail item, and other types are ignored.
            switch (type) {
                case 2:
                    map.put("LiveVideBack", videObj);
                    callback.onResult(map);

                    ExpertLiveDetailItem item = videObj.getDetailItem();
                    AppHelper.playExpertLive(mContext, item);

                    break;
                case 3:
                    //包月
                    LogUtil.logMessage("aaa", "包月回调到Adaptert");
                    map.put("LiveVideBack", videObj);
                    callback.onResult(map);
                    break;
                case 4:
                    //关注
                    LogUtil.logMessage("aaa", "关注操作");
                    map.put("LiveVideBack", videObj);
                    callback.onResult(map);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * -1 means no selection, which gives media cards the taller 12/13 height in bindView.
     */
    private int selectedIndex = -1;

    public int getSelectedIndex() {
        return selectedIndex;
    }
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    /**
     * Options for cached images (memory and disk, ARGB_8888) that show a default image while
     * loading, on failure, or for an empty URI.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888).showImageForEmptyUri(R.drawable.imgdefault)
            .showImageOnFail(R.drawable.imgdefault).showImageOnLoading(R.drawable.imgdefault).build();

}
