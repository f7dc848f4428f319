/*
 * Binds a list of expert media entries to several row layouts and sends user actions back to a
 * ResultCallback. The type provider turns each element into a view type, moving any media type 3
 * entry to the photo type, and then into a layout; convert picks its binding branch by the
 * holder's layout id. Tab switches, delete taps and the header holder all reach the callback as
 * small maps: "type" 1, 2 or 3 for tabs, "type" 4 plus "mediaId" for deletion, or "viewholder".
 * The tabType field lives across binds so the tab row can restore its checked tab.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ab.http.AbHttpUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ItemTypeProvider;
import com.lansator.sportsapp.adapter.Base.MultiItemRecyclerAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.AtlasPagerActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.ExpertLiveinfoActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertLiveDetailItem;
import com.lansator.sportsapp.model.ExpertLiveInfoData;
import com.lansator.sportsapp.util.ExpertLivePresenter;

import java.util.Date;
import java.util.List;

public class ExpertinfotwoAdapter extends MultiItemRecyclerAdapter<ExpertLiveDetailItem> {

    /**
     * View type for photo-album rows, set apart from 1 to 5, which getLayoutId already maps to
     * layouts of their own.
     */
    private static final int TYPE_PHOTO = 6;

    ExpertLiveInfoData liveInfoData;

    List<ExpertLiveDetailItem> dataList;
    /**
     * Last selected tab, equal to the "type" value sent for that tab; it starts at 1 so a new
     * adapter checks radio_expert.
     */
    int tabType=1;

    Context context;
    ResultCallback presenter;
    /**
     * A value of 1 shows the delete button on type-two and photo rows; any other value hides it.
     */
    int deleteMode;


    /**
     * The context must be an ExpertLiveinfoActivity, because the click handlers cast it to
     * Activity and to that class; any other context fails with ClassCastException when a row is
     * tapped.
     */
    public ExpertinfotwoAdapter(Context context, List<ExpertLiveDetailItem> data, int deleteMode, ResultCallback presenter) {
        super(context, data, new ItemTypeProvider<ExpertLiveDetailItem>() {
            @Override
            public int getLayoutId(int viewType) {
                // Types 1 to 6 each have their own layout; any other value, including 0 or a
                // negative type, falls through to the type-one layout.
                if(viewType==1){
                    return R.layout.item_expertinfo_type_live;
                }else if(viewType==2){
                    return R.layout.item_expertinfo_type_two;
                }else if(viewType==3){
                    return R.layout.item_expertinfo_type_title;
                }else if(viewType==4){
                    return R.layout.expertinfo_head;
                } else if(viewType==5){
                    return R.layout.item_null_notdata;
                }else if (viewType == TYPE_PHOTO) {
                    return R.layout.item_expertinfo_type_photo;
                } else{
                    return R.layout.item_expertinfo_type_one;
                }
            }

            @Override
            public int getItemViewType(int position, ExpertLiveDetailItem element) {
                // The element's own type code is kept unless its media type marks it as a photo
                // album.
                int itemViewType = element.getType();
                // media type 3 is shown as a photo album
                if (element.getMediaType() == 3) {
                    itemViewType = TYPE_PHOTO;
                }
                return itemViewType;

            }
        });
        this.context = context;

        this.presenter = presenter;
        this.deleteMode = deleteMode;

    }

    public void setLiveInfoData(ExpertLiveInfoData liveInfoData) {
        this.liveInfoData = liveInfoData;
    }

    @Override
    public void convert(final ViewHolder holder, final ExpertLiveDetailItem element) {

        String typeName = element.getTypeName();
        // Image height is 1.5 times the screen width less 20dp; with screenWidth 720 and dpToPx
        // returning 40, coverWidth is 1080 - 40 = 1040 before it goes through pxToDp below.
        float coverWidth = (float) ((MyApplication.screenWidth) * 1.5) - AppHelper.dpToPx(context, 20.0F);
        float height = coverWidth;
        // Branches compare layout ids, so the type-one and no-data layouts match none of them and
        // get no binding here.
        if(holder.getItemLayoutId()==R.layout.item_expertinfo_type_live){
            Date date = element.getLastUpdate();

            // Badge background: the first two type names get promotion_back and hot_back, and
            // every other name, null included, gets wonderful_back, since equals is called on the
            // literal.
            if ("实时推介".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.hot_back);
            } else {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.wonderful_back);
            }
            // The title is wrapped in a grey font tag and rendered through Html.fromHtml, while
            // type-two rows set the title as plain text.
            String tv_desc="<html><body><font color=\"#666666\">"+element.getTitle()+"</font></body></html>";

            ViewGroup.LayoutParams params = holder.getView(R.id.iv_pic).getLayoutParams();
            params.height = AppHelper.pxToDp(context,height);
            holder.getView(R.id.iv_pic).setLayoutParams(params);

            // Media type 1 gets the video label and the "watched" verb, any other value the audio
            // label and "listened"; 120 views with media type 2 read "120人已听". A free item shows
            // "已阅", otherwise the price with "V" added, so a price of 5 reads "5V".
            holder.setVisible(R.id.tv_type,true)
                    .setText(R.id.tv_type,element.getMediaType() == 1 ? "视频" : "音频")
                    .setText(R.id.tv_number,element.getViewCount() + "人已" + (element.getMediaType() != 1 ? "听" : "看"))
                    .setText(R.id.tv_expert_name,element.getAuthor().getExpertName())
                    .setSpannedText(R.id.tv_desc,Html.fromHtml(tv_desc))
                    .setImageUrl(R.id.iv_expert_icon,element.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic,element.getImg(),R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_mp4_mp3,element.getMediaType() != 1 ? "音频" : "视频")
                    .setText(R.id.tv_hot,element.getTypeName())
                    .setText(R.id.tv_expert_time, AppHelper.pushResultOrTimeAgo(date))
                    .setVisible(R.id.tv_media_price,!element.isIsFree())
                    .setText(R.id.tv_media_price,element.isIsFree()?"已阅":element.getPrice()+"V")
                    .setOnClickListener(R.id.re_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The purchase check starts only when checkLoginOrRedirect returns
                            // true; live rows pass 1, while type-two rows pass 2 and skip the
                            // login check.
                            boolean b = AppHelper.checkLoginOrRedirect((Activity) context);
                            if (b) {
                                ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), element, (ExpertLiveinfoActivity) context);
                                presenter.checkPurchase(1);
                            }
                        }
                    })
            ;
            // Runs after the chain so it overrides the free/paid visibility set there: with a user
            // logged in, experts never see the price label and non-experts always do, so a free
            // item shows its read label to them.
            if(UserSession.currentUser!=null)//专家免费
                holder.setVisible(R.id.tv_media_price,!UserSession.currentUser.isExpert());

        }else if(holder.getItemLayoutId()==R.layout.item_expertinfo_type_two){
            Date date = element.getLastUpdate();
                ViewGroup.LayoutParams params = holder.getView(R.id.iv_pic).getLayoutParams();
                params.height = AppHelper.pxToDp(context,height);
                holder.getView(R.id.iv_pic).setLayoutParams(params);

            if ("实时推介".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.promotion_back);
            } else if ("辣评".equals(typeName)) {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.hot_back);
            } else {
                holder.setBackgroundRes(R.id.tv_hot, R.drawable.wonderful_back);
            }
            // Same fields as the live row, except that the title is plain text and the delete
            // button follows deleteMode.
            holder.setVisible(R.id.tv_type,true)
                    .setText(R.id.tv_type,element.getMediaType() == 1 ? "视频" : "音频")
                    .setText(R.id.tv_number,element.getViewCount() + "人已" + (element.getMediaType() != 1 ? "听" : "看"))
                    .setText(R.id.tv_expert_name,element.getAuthor().getExpertName())
                    .setText(R.id.tv_desc,element.getTitle())
                    .setImageUrl(R.id.iv_expert_icon,element.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic,element.getImg(),R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_mp4_mp3,element.getMediaType() != 1 ? "音频" : "视频")
                    .setText(R.id.tv_hot,element.getTypeName())
                    .setVisible(R.id.dele,deleteMode==1?true:false)
                    .setVisible(R.id.tv_media_price,!element.isIsFree())
                    .setText(R.id.tv_media_price,element.isIsFree()?"已阅":element.getPrice()+"V")
                    .setText(R.id.tv_expert_time,AppHelper.pushResultOrTimeAgo(date))
                    .setOnClickListener(R.id.ll_view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ExpertLivePresenter presenter = new ExpertLivePresenter(context, new AbHttpUtil(context), element, (ExpertLiveinfoActivity) context);
                            presenter.checkPurchase(2);
                        }
                    })
                    .setOnClickListener(R.id.dele, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion is only reported here: the callback gets type 4 and the
                            // element's id.
                            SimpleArrayMap map = new ArrayMap();
                            map.put("type",4);
                            map.put("mediaId",element.getId());
                            LogUtil.logMessage("aaa","dele>>>>"+map.get(deleteMode));

                            presenter.onResult(map);
                        }
                    })
            ;
            if(UserSession.currentUser!=null)//专家免费
                holder.setVisible(R.id.tv_media_price,!UserSession.currentUser.isExpert());

        }else if(holder.getItemLayoutId()==R.layout.item_expertinfo_type_photo){
            Date date = element.getLastUpdate();
                ViewGroup.LayoutParams params = holder.getView(R.id.iv_pic).getLayoutParams();
                params.height = AppHelper.pxToDp(context,height);
                holder.getView(R.id.iv_pic).setLayoutParams(params);

            // Photo rows set no media label, view count or price text; the description adds the
            // picture count, so title "Final" with 12 pictures reads "Final [12张]".
            holder.setVisible(R.id.tv_type,true).setText(R.id.tv_expert_name,element.getAuthor().getExpertName())
                    .setText(R.id.tv_desc,element.getTitle() + " [" + element.getPicNum() + "张" + "]")
                    .setImageUrl(R.id.iv_expert_icon,element.getAuthor().getHeadImg())
                    .setImageUrl(R.id.iv_pic,element.getImg(),R.drawable.bg_auto_pic04)
                    .setText(R.id.tv_hot,element.getTypeName())
                    .setVisible(R.id.dele,deleteMode==1?true:false)
                    .setText(R.id.tv_expert_time,AppHelper.pushResultOrTimeAgo(date))
                    .setOnClickListener(R.id.ll_view, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // "atlas_id", String > int
                            if (element.getId() > 0) {
                                // Reached only for ids above 0; String.valueOf turns a null title
                                // into the text "null" instead of failing.
                                Intent intent = new Intent(context, AtlasPagerActivity.class);
                                intent.putExtra(AtlasPagerActivity.ATLAS_ID_KEY, String.valueOf(element.getId()));
                                intent.putExtra(AtlasPagerActivity.ATLAS_TITLE_KEY, String.valueOf(element.getTitle()));
                                context.startActivity(intent);
                            }
                        }
                    })
                    .setOnClickListener(R.id.dele, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same delete report as on type-two rows.
                            SimpleArrayMap map = new ArrayMap();
                            map.put("type",4);
                            map.put("mediaId",element.getId());
                            LogUtil.logMessage("aaa","dele>>>>"+map.get(deleteMode));

                            presenter.onResult(map);
                        }
                    })
            ;
            // Photo rows set no price text, so for a logged-in user this only changes the label's
            // visibility.
            if(UserSession.currentUser!=null)//专家免费
                holder.setVisible(R.id.tv_media_price,!UserSession.currentUser.isExpert());

        }else if(holder.getItemLayoutId()==R.layout.item_expertinfo_type_title){
            RadioGroup mRadioGroup = (RadioGroup) holder.getView(R.id.radiogroup);

            // Only tab 1 is restored as checked on bind; after a switch to tab 2 or 3 the group
            // keeps whatever state it already holds.
            if (tabType == 1) {
                ((RadioButton) holder.getView(R.id.radio_expert)).setChecked(true);
            }
            // The photo tab is shown only when the logged-in user's live author type is 1.
            holder.getView(R.id.radio_photo).setVisibility(MyApplication.getLoginUserInfo().getLiveAuthorType() == 1 ? View.VISIBLE : View.GONE);


            // The listener is attached after the initial check, so when the group has no listener
            // yet, restoring tab 1 reports no tab switch.
            mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    SimpleArrayMap params = new ArrayMap();

                    // Each tab stores its number in tabType and sends it as "type"; any other
                    // checked id, such as -1 when the group is cleared, sends nothing.
                    if (checkedId == R.id.radio_expert) {
                        LogUtil.logMessage("aaa","视频");
                        tabType =1;
                        params.put("type",1);
                        presenter.onResult(params);
                    } else if (checkedId == R.id.radio_doyen) {
                        tabType =2;
                        params.put("type",2);
                        presenter.onResult( params);
                        LogUtil.logMessage("aaa","音频");
                    } else if (checkedId == R.id.radio_photo) {//图集

                        tabType =3;
                        params.put("type",3);
                        presenter.onResult( params);
                        LogUtil.logMessage("aaa","音频");
                    }
                }
            });

        }else if(holder.getItemLayoutId()==R.layout.expertinfo_head){
            // The header holder itself goes to the callback under "viewholder" on every bind, and
            // the callback fills it; with a null presenter the header stays unbound.
            if(presenter!=null){
                LogUtil.logMessage("aaa","viewholder>>>>");

                SimpleArrayMap map = new ArrayMap();
                map.put("viewholder",holder);
                presenter.onResult(map);
            }
        }
    }

}
