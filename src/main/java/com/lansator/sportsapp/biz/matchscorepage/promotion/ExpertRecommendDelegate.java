/*
 * Binds an ExpertListData entry into an expert recommendation card and opens the product detail
 * page on tap, after a login check. Which badges show depends on the data. The win title picks a
 * streak label or a win-count label, and with no title an expert type tag is shown instead. The
 * grade picks one of two colored badges or none. The new-message count picks between
 * latest-recommendation info, with price and read state, and a plain detail view. Each branch sets
 * both states of the views it controls, so recycled rows carry nothing over from earlier items.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ExpertRecommendDelegate extends AdapterDelegate<ExpertListData, ViewHolder> {

    Context context;

    public ExpertRecommendDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recommend_expert_list, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ExpertListData data, RecyclerView.Adapter adapter, ViewHolder holder, int position) {
        // Corners are rounded with an 8dp radius, converted to pixels for the screen density.
        ImageLoadUtil.getInstance().display(data.getImgUrl(), (ImageView) holder.getView(R.id.recommend_expert_img_iv),
                new ImageLoadUtil.CornerBitmapDisplayer(AbViewUtil.dip2px(context, 8)));
        // price_type is shown only when getPriceType is non-empty; its text is not set here.
        holder.setText(R.id.recommend_name_tv, data.getProductName())
                .setText(R.id.recommend_desc_tv, data.getDescribe())
                .setVisible(R.id.price_type, !TextUtils.isEmpty(data.getPriceType()));

        // The streak label is tilted 20 degrees on every bind, whether or not it ends up visible.
        ViewHelper.setRotation(holder.getView(R.id.recommend_win_streak_tv), 20f);

        // With no win title both win labels are hidden, and the expert type tag shows only if a
        // power type name exists.
        if (TextUtils.isEmpty(data.getWinTitle())) {
            holder.setVisible(R.id.recommend_win_count_tv, false)
                    .setVisible(R.id.recommend_win_streak_tv, false);
            if (TextUtils.isEmpty(data.getPowerTypeName())) {
                holder.setVisible(R.id.recommend_expert_type_tv, false);
            }else{
                holder.setVisible(R.id.recommend_expert_type_tv, true)
                        .setText(R.id.recommend_expert_type_tv, data.getPowerTypeName())
                        .setBackgroundRes(R.id.recommend_expert_type_tv, R.drawable.red_bounced_solid);
            }
        } else {
            holder.setVisible(R.id.recommend_expert_type_tv, false);
            // A win title containing this character goes to the rotated streak label. Any other
            // non-empty title goes to the plain count label. In both cases the type tag is hidden.
            if (data.getWinTitle().contains("连")) {
                holder.setVisible(R.id.recommend_win_streak_tv, true).setVisible(R.id.recommend_win_count_tv, false)
                        .setText(R.id.recommend_win_streak_tv, data.getWinTitle());
            } else {
                holder.setVisible(R.id.recommend_win_count_tv, true).setVisible(R.id.recommend_win_streak_tv, false).setText(R.id.recommend_win_count_tv, data.getWinTitle());
            }
        }

        //点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users reach the detail page, and this cast requires the context
                // to be an Activity.
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    Intent intent = BstProductDetailActivity.createIntent(context, data.getProductId());
                    context.startActivity(intent);
                }
            }
        });

        //分级
        if (data.getGrade() == ExpertListData.GRADE_CORE) {
            holder.setVisible(R.id.recommend_expert_grade_tv, true)
                    .setText(R.id.recommend_expert_grade_tv, "重心")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));
        } else if (data.getGrade() == ExpertListData.GRADE_LAST_HIT) {
            holder.setVisible(R.id.recommend_expert_grade_tv, true)
                    .setText(R.id.recommend_expert_grade_tv, "绝杀")
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
        } else {
            holder.setVisible(R.id.recommend_expert_grade_tv, false);
        }

        // The price text is always set, but the branch below decides whether it is visible.
        holder.setText(R.id.recommend_expert_price_tv, data.getNewWebServicePrice());
        //最新推介
        if (data.getNewMessageCount() > 0) {
            holder.setVisible(R.id.recommend_expert_detail_tv, false)
                    .setVisible(R.id.recommend_expert_date_info_tv, true);
            // Power type "3" joins number, league and time with spaces, turning nulls into empty
            // text. Other types show the time followed by the type.
            if ("3".equals(data.getPowerType())) {
                holder.setVisible(R.id.recommend_expert_date_info_tv, true)
                        .setText(R.id.recommend_expert_date_info_tv, TextUtil.nullToEmpty(data.getCpNo()) + " " + TextUtil.nullToEmpty(data.getNewWebServiceLeague()) + " " + TextUtil.nullToEmpty(data.getNewWebServiceTime()));
            } else {
                holder.setText(R.id.recommend_expert_date_info_tv, data.getNewWebServiceTime() + " " + TextUtil.nullToEmpty(data.getNewWebServiceType()));
            }


            // A user id of "0" is handled like an unread item, so the price and new marker show.
            // Otherwise the read label shows, and the new marker is cleared with
            // setVisibleOrInvisible instead of setVisible.
            if (TextUtils.equals(UserSession.getUserId(), "0") || !data.isNewWebServiceIsRead()) {
                holder.setVisible(R.id.recommend_expert_price_tv, true)
                        .setVisible(R.id.recommend_expert_read_tv, false)
                        .setVisible(R.id.recommend_expert_product_new_iv, true);
            } else {
                holder.setVisible(R.id.recommend_expert_price_tv, false)
                        .setVisible(R.id.recommend_expert_read_tv, true)
                        .setVisibleOrInvisible(R.id.recommend_expert_product_new_iv, false);
            }

        } else {
            // With no new messages the date info view is hidden and the detail view is shown
            // instead.
            holder.setVisible(R.id.recommend_expert_price_tv, false)
                    .setVisible(R.id.recommend_expert_date_info_tv, false)
                    .setVisible(R.id.recommend_expert_read_tv, false)
                    .setVisible(R.id.recommend_expert_product_new_iv, false)
                    .setVisible(R.id.recommend_expert_detail_tv, true);
        }

        // The gold marker shows only when desc is exactly "1"; null or any other value hides it.
        boolean showGoldView = "1".equals(data.getDesc());
        holder.setVisible(R.id.recommend_expert_gold_iv, showGoldView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ExpertListData item in the list.
        return item instanceof ExpertListData;
    }
}
