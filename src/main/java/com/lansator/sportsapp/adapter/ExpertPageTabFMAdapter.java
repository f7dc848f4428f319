/*
 * Shows a load-more list of ExpertLiveDetailItem entries as cards: cover image, author avatar and
 * name, a type badge, title, age of the entry, a view or listen count and a price tag.
 * onCreateItemViewHolder inflates item_media_live into a ViewHolder whose fields ButterKnife
 * fills. onBindItemViewHolder then sets those views for one position: it sizes the cover by
 * typeId, picks icons and labels by the item's type, media type and author type, and shows a price
 * only to logged-in non-experts on paid items. Taps on the avatar or the card body first pass
 * AppHelper.checkLoginOrRedirect, then build a new ExpertLivePresenter with the constructor's
 * listener.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.util.ExpertLivePresenter;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

public class ExpertPageTabFMAdapter extends BaseLoadMoreRecyclerAdapter<ExpertLiveDetailItem, RecyclerView.ViewHolder> {

    /**
     * Chooses the cover height ratio in onBindItemViewHolder: 1 gives two fifths of the usable
     * width, and every other value gives two thirds.
     */
    private int typeId;
    /**
     * Options for the cover image only; the avatar uses imageOptions instead. Caching in memory
     * and on disk avoids reloading while rows scroll. RGB_565 stores two bytes per pixel instead
     * of four, and the same placeholder drawable covers both a missing URL and a failed load.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.bg_auto_pic04)
            .showImageOnFail(R.drawable.bg_auto_pic04).build();
    /**
     * Passed unchanged into every ExpertLivePresenter that a click creates, so presenter results
     * reach whoever built this adapter.
     */
    ResultCallback listener;

    /**
     * typeId chooses the cover height rule in onBindItemViewHolder; listener is passed to every
     * ExpertLivePresenter built from a click.
     */
    public ExpertPageTabFMAdapter(Context context, int typeId, ResultCallback listener) {
        super(context);
        this.typeId = typeId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent means the layout root's layout_* attributes do not become
        // layout params; RecyclerView supplies its own defaults when the row is attached.
        View view = inflater.inflate(R.layout.item_media_live, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ExpertLiveDetailItem item = getItem(position);
        imageLoader.displayImage(item.getImg(), viewHolder.imgReview, displayOptions);
        // getAuthor() is dereferenced directly, so every item must carry an author.
        imageLoader.displayImage(item.getAuthor().getHeadImg(), viewHolder.ivExpertIcon, imageOptions);
        viewHolder.tvExpertName.setText(item.getAuthor().getExpertName());
        LogUtil.logMessage("aaa","typeid>>>"+typeId);
        // Cover height is the screen width minus 20dp of margins, scaled by typeId. For example, a
        // 1080px screen at density 3 gives 1080 − 60 = 1020; typeId 1 gives 1020×2/5 = 408px, and
        // any other typeId gives 680px.
        float radio;
        if (typeId == 1) {
            radio = ViewSizeUtil.getAppScreenWidth(context) - AppHelper.dpToPx(context, 20);
            radio = radio*2 / 5;
        } else {
            radio = ViewSizeUtil.getAppScreenWidth(context) - AppHelper.dpToPx(context, 20);
            radio = radio * 2 / 3;
        }
        // The height is written into the existing params and set back, so the new height is
        // applied on layout. Recycled rows always get recomputed here.
        ViewGroup.LayoutParams lp = viewHolder.reBgLayout.getLayoutParams();
        lp.height = (int) radio;
        viewHolder.reBgLayout.setLayoutParams(lp);

        // GONE rather than INVISIBLE, so cards without win info give up the space of that line.
        if (!AbStrUtil.isEmpty(item.getWinInfo())) {
            viewHolder.tvWinNumber.setVisibility(View.VISIBLE);
            viewHolder.tvWinNumber.setText(item.getWinInfo());
        } else {
            viewHolder.tvWinNumber.setVisibility(View.GONE);
        }

        // Captured as final so both click listeners below see this item's type, not the type of
        // whatever item the recycled row shows later.
        final int type = item.getType();
        Date thisDate = item.getLastUpdate();
        String typeName = item.getTypeName();
        // The badge background is picked by comparing typeName with two literal names. Any other
        // name, including null, gets wonderful_back without throwing, because equals is called on
        // the literal.
        if ("实时推介".equals(typeName)) {
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.promotion_back);
        } else if ("辣评".equals(typeName)) {
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.hot_back);
        } else {
            viewHolder.tvMediaType.setBackgroundResource(R.drawable.wonderful_back);
        }
        // The title is wrapped in a font tag so Html.fromHtml renders it grey. A null title
        // becomes the text "null" here, but the visibility check below hides the view in that
        // case.
        String htmlTitle = "<html>" + "<body>" + "<font color=\"#666666\">" + item.getTitle()+ "</font>" +
                "</body>" + "</html>";
        viewHolder.tvExpertTime.setText(AppHelper.pushResultOrTimeAgo(thisDate));
        viewHolder.tvTetle.setText(Html.fromHtml(htmlTitle));
        viewHolder.tvTetle.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // Type 1 entries show the play icon and the animated new marker and hide the text label.
        // Other types do the reverse and name the medium in tvMp4Mp3. In both cases media type 1
        // adds the watched suffix and media type 2 the listened suffix to the view count.
        if (type == 1) {
            viewHolder.tvMp4Mp3.setVisibility(View.GONE);
            viewHolder.imgMediaType.setVisibility(View.VISIBLE);
            viewHolder.ivNew.setVisibility(View.VISIBLE);
            if (item.getMediaType() == 1) {
                viewHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
                viewHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_mtv);
            } else if (item.getMediaType() == 2) {
                viewHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
                viewHolder.imgMediaType.setBackgroundResource(R.drawable.btn_play_radio);
            }
        } else {
            viewHolder.tvMp4Mp3.setVisibility(View.VISIBLE);
            viewHolder.imgMediaType.setVisibility(View.GONE);
            viewHolder.ivNew.setVisibility(View.GONE);
            if (item.getMediaType() == 1) {
                viewHolder.tvMp4Mp3.setText("视频");
                viewHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已看");
            } else if (item.getMediaType() == 2) {
                viewHolder.tvMp4Mp3.setText("音频");
                viewHolder.looknumber.setText(String.valueOf(item.getViewCount()) + "人已听");
            }
        }
        // Author type 2 hides both the verification icon and the type badge; every other author
        // type shows them and sets the badge text to typeName.
        if (item.getAuthorType() == 2) {
            viewHolder.imgV.setVisibility(View.GONE);
            viewHolder.tvMediaType.setVisibility(View.GONE);
        } else {
            viewHolder.imgV.setVisibility(View.VISIBLE);
            viewHolder.tvMediaType.setVisibility(View.VISIBLE);
            viewHolder.tvMediaType.setText(item.getTypeName());
        }


        // The price tag needs a logged-in user, an item that is not free, and a user who is not an
        // expert. When shown, it reads as already read if isIsRead() is true, else the price
        // followed by V, for example 10 → "10V".
        if (UserSession.currentUser != null) { // 登陆状态
            if (item.isIsFree() || UserSession.currentUser.isExpert()) {
                viewHolder.rlNewRecording.setVisibility(View.GONE);
            } else {
                viewHolder.rlNewRecording.setVisibility(View.VISIBLE);
                if(item.isIsRead()){
                    viewHolder.tvMediaPrice.setText("已阅");
                }else{
                    viewHolder.tvMediaPrice.setText(item.getPrice()+"V");
                }
            }

        } else {// 未登陆状态
            viewHolder.rlNewRecording.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so a recycled row acts on its current
        // item.
        viewHolder.ivExpertIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.logMessage("aaaa","回看点击了头像");
                // context is cast to Activity, so this adapter must be built with an Activity
                // context or the tap throws ClassCastException.
                if(AppHelper.checkLoginOrRedirect((Activity)context)){
                    // Whatever the value of type, the tap builds a presenter for this item and
                    // calls showExpertInfo(4).
                    if(type==0){
                        new ExpertLivePresenter(context,new AbHttpUtil(context),item,listener).showExpertInfo(4);
                    }else{
                        new ExpertLivePresenter(context,new AbHttpUtil(context),item,listener).showExpertInfo(4);
                    }
                }
            }
        });
        // A tap on the card body, once login is checked, always ends in checkPurchase(type) on a
        // new presenter for this item, whatever the author type or type. The presenter receives
        // the item's own type value.
        viewHolder.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppHelper.checkLoginOrRedirect((Activity)context)) {
                    if (item.getAuthorType() != 2) {
                        //专家的类型
                        if(type==0){
                            new ExpertLivePresenter(context, new AbHttpUtil(context),item,listener).checkPurchase(type);
                        }else{
                            new ExpertLivePresenter(context, new AbHttpUtil(context),item,listener).checkPurchase(type);
                        }

                    } else {

                        if(type==0){
                            new ExpertLivePresenter(context, new AbHttpUtil(context),item,listener).checkPurchase(type);
                        }else{
                            new ExpertLivePresenter(context, new AbHttpUtil(context), item,listener).checkPurchase(type);
                        }
                    }
                }
            }
        });


    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so each of these IDs must
     * exist in item_media_live with a matching view class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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

        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
