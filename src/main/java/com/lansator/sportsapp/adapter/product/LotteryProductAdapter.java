/*
 * Binds one expert product per row in a load-more list. The row shows a logo, a price-type badge,
 * a new-message badge, a win-title badge, a grade badge, price or date details and a gold marker,
 * each shown or hidden from the item's fields. Every view that is turned on in one branch is
 * turned off in the others, so recycled rows do not keep stale state. Tapping a row opens the
 * product detail screen, but only after the login check allows it.
 */
package com.lansator.sportsapp.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.RecyclerLoadMoreAdapter;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class LotteryProductAdapter extends RecyclerLoadMoreAdapter<ExpertListData> {

    public LotteryProductAdapter(Context context, int itemLayoutId, List<ExpertListData> dataList) {
        super(context, itemLayoutId, dataList);
    }

    @Override
    public void bindItem(ViewHolder helper, final ExpertListData item) {
        ImageView logoIv = (ImageView) helper.getView(R.id.recommend_expert_img_iv);
        // The size argument is 8dp converted to pixels for this device's density.
        ImageLoadUtil.getInstance().displayWithSize(item.getImgUrl(), logoIv, AbViewUtil.dip2px(context, 8.0F));
        helper.setText(R.id.recommend_name_tv, item.getProductName()).setText(R.id.recommend_desc_tv, item.getDescribe());
        // The badge is hidden when the price type is empty; the two known labels below set its
        // enabled state, while any other label keeps whatever enabled state the recycled view
        // already had.
        helper.setText( R.id.price_type, item.getPriceType()).setVisible(R.id.price_type, !TextUtils.isEmpty(item.getPriceType()));
        if (!TextUtils.isEmpty(item.getPriceType()))  {
            switch (item.getPriceType()) {
                case "新人价":
                    helper.setEnabled(R.id.price_type, false);
                    break;
                case "特惠价":
                    helper.setEnabled(R.id.price_type, true);
                    break;
            }
        }
        // The count badge shows only when there are new messages and the user id is "0" or the
        // newest item is unread; for example a count of 3 that has been read by a user with id "5"
        // stays hidden.
        if (item.getNewMessageCount() > 0) {
            if (TextUtils.equals(UserSession.getUserId(), "0") || !item.isNewWebServiceIsRead()) {
                helper.setVisible(R.id.recommend_expert_new_count_tv, true)
                        .setText( R.id.recommend_expert_new_count_tv, String.valueOf(item.getNewMessageCount()));
            } else {
                helper.setVisible(R.id.recommend_expert_new_count_tv, false);
            }
        } else {
            helper.setVisible(R.id.recommend_expert_new_count_tv, false);
        }
        // setRotation sets an absolute angle, so rebinding the same view keeps it at 20 degrees
        // rather than adding up.
        ViewHelper.setRotation(helper.getView( R.id.recommend_win_streak_tv), 20.0F);
        // Without a win title both win views are hidden and the power type name, if any, is shown
        // as a red badge instead.
        if (TextUtils.isEmpty(item.getWinTitle())) {
            helper.setVisible(R.id.recommend_win_count_tv, false).setVisible(R.id.recommend_win_streak_tv, false);
            if (TextUtils.isEmpty(item.getPowerTypeName())){
                helper.setVisible(R.id.recommend_expert_type_tv, false);
            }else {
                helper.setVisible(R.id.recommend_expert_type_tv, true)
                        .setText(R.id.recommend_expert_type_tv, item.getPowerTypeName())
                        .setBackgroundRes(R.id.recommend_expert_type_tv, R.drawable.red_bounced_solid);
            }
        } else {
            helper.setVisible(R.id.recommend_expert_type_tv, false);
            // A title containing "连" uses the rotated streak view; any other title uses the plain
            // count view, and the unused one is hidden.
            if (item.getWinTitle().contains("连")) {
                helper.setVisible(R.id.recommend_win_streak_tv, true).setVisible(R.id.recommend_win_count_tv, false).setText(R.id.recommend_win_streak_tv,
                        item.getWinTitle());
            } else {
                helper.setVisible(R.id.recommend_win_count_tv, true).setVisible(R.id.recommend_win_streak_tv, false).setText(R.id.recommend_win_count_tv,
                        item.getWinTitle());
            }
        }
        // The context is cast to Activity, so this adapter must be created with an Activity; the
        // detail screen opens only when checkLoginOrRedirect returns true.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkLoginOrRedirect((Activity) context))
                    context.startActivity(BstProductDetailActivity.createIntent(context,
                            item.getProductId()));
            }
        });
        // Only the two known grades show a badge, each with its own label, border and text colour;
        // every other grade hides it.
        if (item.getGrade() == ExpertListData.GRADE_CORE) {
            helper.setVisible(R.id.recommend_expert_grade_tv, true).setText( R.id.recommend_expert_grade_tv, "重心" )
                    .setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_orange_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.main_color));
        } else if (item.getGrade() == ExpertListData.GRADE_LAST_HIT) {
            helper.setVisible(R.id.recommend_expert_grade_tv, true).setText(R.id.recommend_expert_grade_tv, "绝杀").setBackgroundRes(R.id.recommend_expert_grade_tv, R.drawable.shape_stroke_red_corner)
                    .setTextColor(R.id.recommend_expert_grade_tv, context.getResources().getColor(R.color.new_referral_red));
        } else {
            helper.setVisible(R.id.recommend_expert_grade_tv, false);
        }
        helper.setText(R.id.recommend_expert_price_tv, item.getNewWebServicePrice());
        // With new messages the generic detail text is replaced by date information; power type
        // "3" adds the number and league before the time, with missing parts printed as empty.
        if (item.getNewMessageCount() > 0) {
            helper.setVisible(R.id.recommend_expert_detail_tv, false).setVisible(R.id.recommend_expert_date_info_tv, true);
            if ("3".equals(item.getPowerType())) {
                helper.setText(R.id.recommend_expert_date_info_tv, TextUtil.nullToEmpty(item.getCpNo())
                        + " " + TextUtil.nullToEmpty(item.getNewWebServiceLeague())
                        + " " + TextUtil.nullToEmpty(item.getNewWebServiceTime()));
            } else {
                helper.setText(R.id.recommend_expert_date_info_tv, item.getNewWebServiceTime()
                        + " " + TextUtil.nullToEmpty(item.getNewWebServiceType()));
            }
            // Uses the same user-id and unread test as the count badge: unread shows the price and
            // the new icon, read shows the read marker and keeps the icon's space while hiding it.
            if (TextUtils.equals(UserSession.getUserId(), "0") || !item.isNewWebServiceIsRead()) {
                helper.setVisible(R.id.recommend_expert_price_tv, true)
                        .setVisible(R.id.recommend_expert_read_tv, false)
                        .setVisible(R.id.recommend_expert_product_new_iv, true);
            } else {
                helper.setVisible(R.id.recommend_expert_price_tv, false)
                        .setVisible(R.id.recommend_expert_read_tv, true)
                        .setVisibleOrInvisible( R.id.recommend_expert_product_new_iv, false);
            }
        } else {
            // With no new messages only the detail text remains, so all views the other branch may
            // have shown are hidden.
            helper.setVisible(R.id.recommend_expert_price_tv, false).setVisible(R.id.recommend_expert_date_info_tv, false)
                    .setVisible(R.id.recommend_expert_read_tv, false).setVisible( R.id.recommend_expert_product_new_iv, false)
                    .setVisible(R.id.recommend_expert_detail_tv, true);
        }
        // Comparing against the literal means a null desc simply yields no gold marker.
        boolean isGold = "1".equals(item.getDesc());
        helper.setVisible(R.id.recommend_expert_gold_iv, isGold);
    }
}
