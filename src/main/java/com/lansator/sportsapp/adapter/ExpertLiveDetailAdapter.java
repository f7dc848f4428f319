/*
 * Binds expert media entries to list rows through BaseMultiItemAdapter, which asks the anonymous
 * MultiItemTypeSupport for a layout and a view type per item and then calls convert. Items whose
 * itemViewType is 2 get the empty-data layout and are not bound. All other items get
 * item_media_live and are filled with a type badge, an HTML title, a sized cover image and author
 * data. Entries whose type is not 1 also get the price box and click handling. The click handlers
 * cast the context to Activity, so the adapter has to be built with an Activity.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.BaseMultiItemAdapter;
import com.lansator.sportsapp.adapter.Base.MultiItemTypeSupport;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.util.Date;
import java.util.List;

/**
  * 专家实时中 实时列表条目
  */
public class ExpertLiveDetailAdapter extends BaseMultiItemAdapter<ExpertLiveDetailItem> {

     Context context;
     List<ExpertLiveDetailItem> items ;


    public ExpertLiveDetailAdapter(Context context, List<ExpertLiveDetailItem> datas) {
        super(context, datas, new MultiItemTypeSupport<ExpertLiveDetailItem>() {

            // Only the value 2 selects item_null_notdata; 1 and any other value both fall through
            // to item_media_live.
            @Override
            public int getLayoutId(int position, ExpertLiveDetailItem expertLiveDetailItem) {
                // 2：无数据条目，1：普通条目
                if(expertLiveDetailItem.getItemViewType()==2){
                    return R.layout.item_null_notdata;
                }
                else if(expertLiveDetailItem.getItemViewType()==1){
                    return R.layout.item_media_live;
                }
                else {
                    return R.layout.item_media_live;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            // The item's own itemViewType is returned unchanged, so the numbers 1 and 2 tested in
            // getLayoutId are also the view type values.
            @Override
            public int getItemViewType(int position, ExpertLiveDetailItem expertLiveDetailItem) {
                return expertLiveDetailItem.getItemViewType();
            }
        });

        this.context = context;
        this.items = datas;
    }

    /**
     * Replaces the list held by this class and asks the list view to redraw.
     */
    public void setItems(List<ExpertLiveDetailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, ExpertLiveDetailItem item) {
        // Rows of type 2 use the empty-data layout, which has none of the views bound below, so
        // they are left as inflated.
        if(item.getItemViewType()!=2){
            Date date = item.getLastUpdate();
            final String s = item.getTypeName();

            // The badge background is chosen by exact match on the type name string; a name that
            // matches neither of the two literals gets wonderful_back.
            if ("实时推介".equals(s)) {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.promotion_back);
            } else if ("辣评".equals(s)) {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.hot_back);
            } else {
                holder.setBackgroundRes(R.id.tv_media_type, R.drawable.wonderful_back);
            }

            String content;
            // With topics "A" and an author description "B", the title reads "#A#B", with the
            // hashtag part in the first font color and the description in grey. With empty topics,
            // only "B" is shown.
            if (item.getTopics().length() > 0) {
                content= "<html><body><font color=\"#FF5436\">#" + item.getTopics()
                        + "#</font><font color=\"#666666\">" + item.getAuthor().getDesc() + "</font>"
                        + "</body></html>";
            } else {
                content = "<html><body><font color=\"#666666\">" + item.getAuthor().getDesc() + "</font></body></html>";
            }
            holder.setSpannedText(R.id.tv_tetle, Html.fromHtml(content));

            // The cover height starts at 1.5 times the screen width minus
            // AppHelper.dpToPx(context, 20), and that value is then passed through
            // AppHelper.pxToDp. For a screen width of 1080, i is 1620.0. The width is always the
            // full screen width.
            final double i = 1.5 * MyApplication.screenWidth;
            float h = (float) i - AppHelper.dpToPx(context, 20.0F);
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.img_review).getLayoutParams();
            layoutParams.height = AppHelper.pxToDp(context, h);
            layoutParams.width = MyApplication.screenWidth;
            holder.getView(R.id.img_review).setLayoutParams(layoutParams);
            holder.setImageUrl(R.id.img_review, item.getImg(), R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_expert_name, item.getAuthor().getExpertName())
                    .setImageUrl(R.id.iv_expert_icon, item.getAuthor().getHeadImg(), R.drawable.login_head)
                    .setText(R.id.tv_expert_time, AppHelper.pushResultOrTimeAgo(date));
            // Type 1 rows show the play icon and the iv_new mark and hide the text media label.
            // mediaType 1 writes a watched count with the video button, and 2 writes a listened
            // count with the radio button.
            if (item.getType() == 1) {
                //显示MTV
                holder.getView(R.id.img_media_type).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_new).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.GONE);
                if (item.getMediaType() == 1) {
                    holder.setText(R.id.looknumber, item.getViewCount() + "人已看");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_mtv);
                } else if (item.getMediaType() == 2) {
                    holder.setText(R.id.looknumber, item.getViewCount() + "人已听");
                    holder.getView(R.id.img_media_type).setBackgroundResource(R.drawable.btn_play_radio);
                }
            } else {
                // Every type other than 1 hides the play icon and shows a text label for video or
                // audio instead. Only these rows also get the author badge, price box and click
                // listeners below.
                holder.getView(R.id.img_media_type).setVisibility(View.GONE);
                holder.getView(R.id.iv_new).setVisibility(View.GONE);
                holder.getView(R.id.tv_mp4_mp3).setVisibility(View.VISIBLE);
                if (item.getMediaType() == 1) {
                    holder.setText(R.id.looknumber, item.getViewCount() + "人已看");
                    holder.setText(R.id.tv_mp4_mp3, "视频");
                } else if (item.getMediaType() == 2) {
                    holder.setText(R.id.looknumber, item.getViewCount() + "人已听");
                    holder.setText(R.id.tv_mp4_mp3, "音频");
                }
                //根据author 判断显示
                TextView tv_media_type_tag = (TextView) holder.getView(R.id.tv_media_type);
                // Author type 2 hides both the img_v mark and the type badge; any other author
                // type shows them and writes the type name into the badge.
                if (item.getAuthorType() == 2) {
                    holder.getView(R.id.img_v).setVisibility(View.GONE);
                    tv_media_type_tag.setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.img_v).setVisibility(View.VISIBLE);
                    tv_media_type_tag.setVisibility(View.VISIBLE);
                    tv_media_type_tag.setText(item.getTypeName());
                }
                // The price box rl_new_recording is shown only for a signed-in user who is not an
                // expert and is viewing a paid item. It then shows the read label, or the price
                // followed by "V"; for example, a price of 10 gives "10V".
                if(UserSession.currentUser!=null){

                    if (item.isIsFree() || UserSession.currentUser.isExpert()) {
                        holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.rl_new_recording).setVisibility(View.VISIBLE);
                        if (item.isIsRead()) {
                            holder.setText(R.id.tv_media_price, "已阅");
                        } else {
                            holder.setText(R.id.tv_media_price, item.getPrice() + "V");
                        }
                    }
                }
                else {
                    holder.getView(R.id.rl_new_recording).setVisibility(View.GONE);
                }



                // Listeners are set again on each bind because rows are recycled. Both the avatar
                // and rl_back only run AppHelper.checkLoginOrRedirect on the host Activity.
                holder.getView(R.id.iv_expert_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logMessage("aaaa", "回看点击了头像");
                        AppHelper.checkLoginOrRedirect((Activity) context);
                    }
                });

                holder.getView(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppHelper.checkLoginOrRedirect((Activity) context);
                    }
                });
            }

        }


    }
}
