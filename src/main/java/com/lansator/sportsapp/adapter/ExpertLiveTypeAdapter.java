/*
 * Drives a list of ExpertLiveDetailItem rows with two layouts: media rows (view type -1) and
 * footer rows (view type 1). A media row shows a cover, author, title, view counter and price
 * badge; a footer row has its attention and more controls hidden. When no convertView is given,
 * getView inflates the layout for the row's type and binds a ViewHolder or ViewHolderTitle;
 * otherwise it reuses the holder stored in the tag, then fills the views from the item. Taps on
 * the author icon or the row go through ToolUtils, which needs the hosting context to be a
 * LatestPublishActivity or an ExpertTypeMoreActivity, depending on the item type.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.LatestPublishActivity;
import com.lansator.sportsapp.biz.live.ExpertTypeMoreActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ToolUtils;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpertLiveTypeAdapter extends ImageBaseAdapter {
    /**
     * Context kept by both constructors and used for the row height calculation in getView.
     */
    private Context context4;
    private int viewType;
    /**
     * Cover image options: memory and disk caching, RGB_565 decoding, and bg_auto_pic04 for an
     * empty URI or a failed load. Author heads use headOptions instead.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    /**
     * Holder of the row being bound in the current getView call; every call reassigns it before
     * use, so it carries nothing from one row to the next.
     */
    private ViewHolder holder;
    private ViewHolderTitle titleHolder;

    /**
     * Stores viewType as well as the items; the list reference itself is kept.
     */
    public ExpertLiveTypeAdapter(Context context, int viewType, List<ExpertLiveDetailItem> items) {
        super(context);
        this.viewType = viewType;
        context4 = context;
        this.items = items;
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                // 设定图片下载和解码的配置
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04)
                .showImageOnFail(R.drawable.bg_auto_pic04)
                .build();
    }

    /**
     * Same as the other constructor, except that viewType stays at 0.
     */
    public ExpertLiveTypeAdapter(Context context, List<ExpertLiveDetailItem> items) {
        super(context);
        context4 = context;
        this.items = items;
        imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                // 设定图片下载和解码的配置
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.bg_auto_pic04)
                .showImageOnFail(R.drawable.bg_auto_pic04)
                .build();
    }

    @Override
    public int getItemViewType(int position) {
        // The item itself chooses its layout; getView handles only -1 (media row) and 1 (footer
        // row).
        ExpertLiveDetailItem item = (ExpertLiveDetailItem) items.get(position);
        return item.getItemViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the two types that getView handles.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ExpertLiveDetailItem item = (ExpertLiveDetailItem) items.get(position);
        // No recycled view: inflate the layout for this type and keep its holder in the view's tag
        // for later reuse.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case -1:
                    convertView = inflater.inflate(R.layout.item_media_live, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.expert_foot, null);
                    titleHolder = new ViewHolderTitle(convertView);
                    convertView.setTag(titleHolder);
                    break;
            }
        } else {
            // Recycled view: the cast assumes the view was inflated for the same type as this
            // position.
            switch (getItemViewType(position)) {
                case -1:
                    holder = (ViewHolder) convertView.getTag();
                    break;
                case 1:
                    titleHolder = (ViewHolderTitle) convertView.getTag();
                    break;
            }
        }
        switch (getItemViewType(position)) {
            case -1:
                imageLoader.displayImage(item.getImg(), holder.imgReview, imageOptions);
                imageLoader.displayImage(item.getAuthor().getHeadImg(), holder.ivExpertIcon, headOptions);
                holder.tvExpertName.setText(item.getAuthor().getExpertName());
                LogUtil.logMessage("aaa", "url===" + item.getImg());
                // Row height is the screen width minus AppHelper.dpToPx(context4, 20f), scaled by
                // 12/13. For example, with screenWidth 1080 and a subtracted value of 60, (1080 -
                // 60) * 12 / 13 = 941.5, which the cast below truncates to 941.
                float mHeight4 = (MyApplication.screenWidth - AppHelper.dpToPx(context4, 20f)) * 12f / 13f;
                ViewGroup.LayoutParams para_careate = holder.reBgLayout.getLayoutParams();
                // The computed value is already in pixels and is used directly as the layout
                // height.
                para_careate.height = (int) mHeight4;
                holder.reBgLayout.setLayoutParams(para_careate);
                final int type;
                // Captured as final so the click listeners below act on this row's type. 1 selects
                // the icon layout, and 0 selects ExpertTypeMoreActivity on click.
                type = item.getType();

                Date lastUpdate = item.getLastUpdate();
                String typeName = item.getTypeName();
                // Two fixed type names each pick their own label background; any other name, null
                // included, gets wonderful_back.
                if ("实时推介".equals(typeName)) {
                    holder.tvMediaType.setBackgroundResource(R.drawable.promotion_back);
                } else if ("辣评".equals(typeName)) {
                    holder.tvMediaType.setBackgroundResource(R.drawable.hot_back);
                } else {
                    holder.tvMediaType.setBackgroundResource(R.drawable.wonderful_back);
                }
                // The title is wrapped in a gray font tag and parsed by Html.fromHtml so that it
                // renders gray; a null title shows as the text "null".
                String mstringtitles = "<html><body><font color=\"#666666\">" + item.getTitle() + "</font></body></html>";
                holder.tvExpertTime.setText(AppHelper.pushResultOrTimeAgo(lastUpdate));
                holder.tvTetle.setText(Html.fromHtml(mstringtitles));
                // Type 1 shows the play icon and the animated new badge and hides the text label;
                // other types show the label instead. In both branches, mediaType 1 reads as
                // watched and 2 as listened. For example, viewCount 30 with mediaType 2 gives
                // "30人已听".
                if (type == 1) {
                    holder.tvMp4Mp3.setVisibility(View.GONE);
                    holder.imgMediaType.setVisibility(View.VISIBLE);
                    holder.ivNew.setVisibility(View.VISIBLE);
                    if (item.getMediaType() == 1) {
                        holder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
                        holder.imgMediaType.setBackgroundResource(R.drawable.btn_play_mtv);
                    } else if (item.getMediaType() == 2) {
                        holder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
                        holder.imgMediaType.setBackgroundResource(R.drawable.btn_play_radio);
                    }
                } else {
                    holder.tvMp4Mp3.setVisibility(View.VISIBLE);
                    holder.imgMediaType.setVisibility(View.GONE);
                    holder.ivNew.setVisibility(View.GONE);
                    if (item.getMediaType() == 1) {
                        holder.tvMp4Mp3.setText("视频");
                        holder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
                    } else if (item.getMediaType() == 2) {
                        holder.tvMp4Mp3.setText("音频");
                        holder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
                    }
                }
                // Author type 2 hides both the V badge and the type label; other author types show
                // them, with the type name as the label text.
                if (item.getAuthorType() == 2) {
                    holder.imgV.setVisibility(View.GONE);
                    holder.tvMediaType.setVisibility(View.GONE);

                } else {
                    holder.imgV.setVisibility(View.VISIBLE);
                    holder.tvMediaType.setVisibility(View.VISIBLE);
                    holder.tvMediaType.setText(item.getTypeName());
                }
                // The price badge appears only for a logged-in non-expert viewing a non-free item.
                // It reads "已阅" once the item has been read, and otherwise the price followed by
                // "V", so price 5 gives "5V". With no current user it is hidden.
                if (UserSession.currentUser != null) {
                    if (item.isIsFree() || UserSession.currentUser.isExpert()) {
                        holder.rlNewRecording.setVisibility(View.GONE);
                    } else {

                        holder.rlNewRecording.setVisibility(View.VISIBLE);
                        if (item.isIsRead()) {
                            holder.tvMediaPrice.setText("已阅");
                        } else {
                            holder.tvMediaPrice.setText(item.getPrice() + "V");
                        }
                    }
                } else {
                    holder.rlNewRecording.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so that a reused row acts on its current
                // item. Each one first calls checkLoginOrRedirect, which requires the context to
                // be an Activity.
                holder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logMessage("aaaa", "回看点击了头像");
                        boolean isLogin = AppHelper.checkLoginOrRedirect(((Activity) context));
                        if (isLogin) {
                            // A nonzero type treats the context as LatestPublishActivity and type
                            // 0 as ExpertTypeMoreActivity; a host of any other class makes the
                            // cast throw.
                            if (type != 0) {
                                ToolUtils mToolUtils = new ToolUtils(context, new AbHttpUtil(context), item, (LatestPublishActivity) context);
                                mToolUtils.handleAuthorClick(4);
                            } else {
                                ToolUtils mToolUtils = new ToolUtils(context, new AbHttpUtil(context), item, (ExpertTypeMoreActivity) context);
                                mToolUtils.handleAuthorClick(4);
                            }


                        }
                    }
                });
                holder.rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppHelper.checkLoginOrRedirect(((Activity) context))) {
                            item.getAuthorType();
                            if (type != 0) {
                                ToolUtils mToolUtils = new ToolUtils(context, new AbHttpUtil(context), item, (LatestPublishActivity) context);
                                // The row tap passes the item's type to handleItemClick, while the
                                // icon tap always passes 4 to handleAuthorClick.
                                mToolUtils.handleItemClick(type);
                            } else {
                                ToolUtils mToolUtils = new ToolUtils(context, new AbHttpUtil(context), item, (ExpertTypeMoreActivity) context);
                                mToolUtils.handleItemClick(type);
                            }
                        }
                    }
                });
                break;
            case 1:

                // Footer rows hide both of their controls.
                titleHolder.rlAttention.setVisibility(View.GONE);
                titleHolder.tvMore.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_review)
        ImageView imgReview;
        @BindView(R.id.tv_mp4_mp3)
        TextView tvMp4Mp3;
        @BindView(R.id.looknumber)
        TextView looknumber;
        @BindView(R.id.img_media_type)
        ImageView imgMediaType;
        @BindView(R.id.tv_media_type)
        TextView tvMediaType;
        @BindView(R.id.tv_win_number)
        TextView tvWinNumber;
        @BindView(R.id.iv_expert_icon)
        CircleImageView ivExpertIcon;
        @BindView(R.id.tv_expert_name)
        TextView tvExpertName;
        @BindView(R.id.img_v)
        ImageView imgV;
        @BindView(R.id.tv_expert_time)
        TextView tvExpertTime;
        @BindView(R.id.re_bg_layout)
        RelativeLayout reBgLayout;
        @BindView(R.id.rl_back)
        LinearLayout rlBack;
        @BindView(R.id.tv_tetle)
        TextView tvTetle;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_media_price)
        TextView tvMediaPrice;
        @BindView(R.id.iv_new)
        GifImageView ivNew;
        @BindView(R.id.rl_new_recording)
        RelativeLayout rlNewRecording;
        @BindView(R.id.ll_view)
        LinearLayout llView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds a footer row's attention and more controls, both of which getView hides.
     */
    static class ViewHolderTitle {
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.rl_attention)
        RelativeLayout rlAttention;

        ViewHolderTitle(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
