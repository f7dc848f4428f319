/*
 * Supplies one RecyclerView row type for VIP-area package groups. isForViewType claims
 * GroupsEntity items, onCreateViewHolder inflates the row and can narrow it to half the screen,
 * and onBindViewHolder shows title, summary, description, current and original price and wires a
 * tap to the package detail screen. The same context serves sizing and navigation and must be an
 * Activity for taps to work.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 新VIP专区分组条目，点击进入套餐详情
 */
public class NewVipAreaGroupID extends AdapterDelegate<VipAreaInfo.GroupsEntity, NewVipAreaGroupID.GroupHolder> {
    private Context context;
    /**
     * Set only by the two-argument constructor; when true, rows are sized so two fit across the
     * screen.
     */
    private boolean halfWidth = false;

    public NewVipAreaGroupID(Context context) {
        this.context = context;
    }

    public NewVipAreaGroupID(Context context, boolean halfWidth) {
        this.context = context;
        this.halfWidth = halfWidth;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View holder = layoutInflater.inflate(R.layout.item_new_vip_area_group, viewGroup, false);
        if (halfWidth) {
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            // Same half-width rule as the feature rows: a 1080-pixel screen with dip2px yielding
            // 120 gives (1080 - 120) / 2 = 480 pixels.
            layoutParams.width = (ViewSizeUtil.getAppScreenWidth(holder.getContext()) - AbViewUtil.dip2px(context, 40.0F)) / 2;
            holder.setLayoutParams(layoutParams);
        }
        return new GroupHolder(holder);
    }

    @Override
    public void onBindViewHolder(List<?> list, final VipAreaInfo.GroupsEntity groupsEntity, RecyclerView.Adapter adapter, GroupHolder groupHolder, int i) {
        groupHolder.ori_price.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set with strike-through and anti-aliasing; it
        // runs on every bind so recycled rows keep the struck-out original price.
        groupHolder.ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        groupHolder.title_tv.setText(groupsEntity.getTitle());
        groupHolder.title_desc_tv.setText(groupsEntity.getSummary());
        groupHolder.macth_info_tv.setText(groupsEntity.getDesc());
        // Both prices get a V suffix, so a price of 30 and an original price of 50 show as 30V and
        // 50V.
        groupHolder.profit_tv.setText(groupsEntity.getPrice() + "V");
        groupHolder.ori_price.setText(groupsEntity.getOri_price() + "V");
        groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    // Opens the package detail for this entity's group id only when the login
                    // check passes; a new listener per bind keeps recycled rows tied to their
                    // current entity.
                    context.startActivity(PackageDetailActivity.createIntent(context, groupsEntity.getGroupId()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipAreaInfo.GroupsEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_desc_tv)
        TextView title_desc_tv;
        @BindView(R.id.macth_info_tv)
        TextView macth_info_tv;
        @BindView(R.id.profit_tv)
        TextView profit_tv;
        @BindView(R.id.ori_price)
        TextView ori_price;

        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
