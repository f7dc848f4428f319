/*
 * Adapter delegate for the newbie header's service packages. Each GroupListEntity becomes a
 * fixed-width card with an avatar, title, description, the current price, the struck-through
 * original price and optional day rows. Tapping the card opens that package's detail screen and
 * logs an event with the group id. The holder sets its size and click listener once at creation.
 * onBindViewHolder refills the views and stores the entity that the listener reads later.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class NewbieHeaderServiceItemDelegate extends AdapterDelegate<NewbieParkHeader.GroupListEntity, NewbieHeaderServiceItemDelegate.ServiceHolder> {

    static class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.head_iv)
        CircleImageView headIv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        @BindView(R.id.day_title_tv)
        TextView dayTitleTv;
        @BindView(R.id.day_tv)
        TextView dayTv;
        @BindView(R.id.count_day_tv)
        TextView countDayTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ori_price_tv)
        TextView oriPriceTv;
        @BindView(R.id.day_ll)
        LinearLayout dayLl;
        @BindView(R.id.count_day_ll)
        LinearLayout countDayLl;

        private NewbieParkHeader.GroupListEntity entity;

        public ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The layout params exist because the view was inflated against its parent. The card
            // width is the app screen width minus 40dp. For example, a 1080px screen at density 3
            // gives 1080 - 120 = 960px.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            Context context = itemView.getContext();
            int width = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 40);
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);

            // setFlags replaces all paint flags rather than adding to them, so anti-aliasing is
            // passed together with strike-through in the same call.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind have no entity and are ignored.
            if (entity != null) {
                Context context = v.getContext();
                Intent intent = PackageDetailActivity.createIntent(context, entity.getGroup_id());
                context.startActivity(intent);

                // 事件统计
                EventTracker.trackEvent(context, "", entity.getGroup_id());
            }
        }
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewbieParkHeader.GroupListEntity;
    }

    @Override
    public ServiceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View itemView = inflater.inflate(R.layout.item_newbie_header_service,parent,false);
        return new ServiceHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, NewbieParkHeader.GroupListEntity item,
                                  RecyclerView.Adapter adapter, ServiceHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.displayCircle(item.getIcon(), holder.headIv);

        holder.titleTv.setText(item.getTitle());
        holder.descTv.setText(item.getDesc());

        // Both prices go through the same format string, so the unit shown around each amount
        // comes from R.string.global_price_unit.
        holder.oriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOri_price()));
        holder.priceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));

        // Reassigned on every bind because holders are recycled. Otherwise a tap could open the
        // package the holder showed before.
        holder.entity = item;

        // Each optional row is set both ways because a recycled holder may still be GONE from an
        // earlier item, so the else branch restores VISIBLE. TextUtils.isEmpty treats null and ""
        // alike, so either value hides the row.
        if(TextUtils.isEmpty(item.getDays())){
            holder.dayLl.setVisibility(View.GONE);
        }else{
            holder.dayLl.setVisibility(View.VISIBLE);
            holder.dayTv.setText(item.getDays());
        }

        if(TextUtils.isEmpty(item.getCount_day())){
            holder.countDayLl.setVisibility(View.GONE);
        }else{
            holder.countDayLl.setVisibility(View.VISIBLE);
            holder.countDayTv.setText(item.getCount_day());
        }
    }
}
