/*
 * Supplies one RecyclerView row type for feature-area entries. isForViewType claims
 * CharacTerEntity items, onCreateViewHolder inflates the row and can narrow it to half the screen,
 * and onBindViewHolder fills four texts and wires a tap that opens the product detail screen. The
 * stored context is used for both sizing and navigation, so it must be an Activity for taps to
 * work.
 */
package com.lansator.bst.biz.product.vip;

import android.app.Activity;
import android.content.Context;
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
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 特色专区分组条目，点击进入产品详情
 */
public class FeaturesGroupID extends AdapterDelegate<ProductExpertModel.CharacTerEntity, FeaturesGroupID.GroupHolder> {
    private Context context;
    /**
     * Only the two-argument constructor sets this; when true, each created row is sized so two fit
     * side by side.
     */
    private boolean halfWidth = false;

    public FeaturesGroupID(Context context) {
        this.context = context;
    }

    public FeaturesGroupID(Context context, boolean halfWidth) {
        this.context = context;
        this.halfWidth = halfWidth;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View holder = layoutInflater.inflate(R.layout.item_features_area_group, viewGroup, false);
        if (halfWidth) {
            ViewGroup.LayoutParams layoutParams = holder.getLayoutParams();
            // Subtracts the pixel value dip2px gives for 40 from the screen width and halves the
            // rest: on a 1080-pixel screen where dip2px yields 120, each row is (1080 - 120) / 2 =
            // 480 pixels.
            layoutParams.width = (ViewSizeUtil.getAppScreenWidth(holder.getContext()) - AbViewUtil.dip2px(context, 40.0F)) / 2;
            holder.setLayoutParams(layoutParams);
        }
        return new GroupHolder(holder);
    }

    @Override
    public void onBindViewHolder(List<?> list, final ProductExpertModel.CharacTerEntity groupsEntity, RecyclerView.Adapter adapter, GroupHolder groupHolder, int i) {
        groupHolder.tag_tv.setText(groupsEntity.getTag());
        groupHolder.title_desc_tv.setText(groupsEntity.getDesc());
        groupHolder.title_tv.setText(groupsEntity.getProduct_name());
        // Builds the hit-rate label, so a value of 65 shows as 命中率65%.
        groupHolder.win_week_tv.setText("命中率" + groupsEntity.getWin_week() + "%");
        // A new listener is set on every bind, so a recycled row always opens the product it
        // currently shows.
        groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws if the constructor's context is not an Activity, and the detail
                // screen opens only when the login check returns true.
                if (AppHelper.checkLoginOrRedirect((Activity) context)) {
                    context.startActivity(ProductDetailActivity.createIntent(context, groupsEntity.getProduct_id()));
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof ProductExpertModel.CharacTerEntity;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.title_desc_tv)
        TextView title_desc_tv;
        @BindView(R.id.win_week_tv)
        TextView win_week_tv;
        @BindView(R.id.tag_tv)
        TextView tag_tv;

        GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
