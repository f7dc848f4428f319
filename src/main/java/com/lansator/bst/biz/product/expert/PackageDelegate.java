/*
 * Renders package-type expert groups as RecyclerView rows and opens their detail screen on tap.
 * isForViewType claims only package-type GroupsEntity items, onCreateViewHolder inflates the row,
 * and onBindViewHolder fills it and stores the entity as the row's tag. The delegate itself is the
 * one shared click listener and reads that tag back, so a click only acts on a row that has been
 * bound.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.win.PackWinActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class PackageDelegate extends AdapterDelegate<ProductExpertModel.GroupsEntity, PackageDelegate.PackageHolder> implements View.OnClickListener {

    private Activity activity;

    public PackageDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag set in onBindViewHolder carries the row's entity; a view with any other tag, or
        // none, is ignored.
        Object tag = v.getTag();

        // Short-circuit evaluation runs the login check only for an entity tag; if the check
        // fails, nothing is opened or logged.
        if (tag instanceof ProductExpertModel.GroupsEntity && AppHelper.checkLoginOrRedirect(activity)) {
            ProductExpertModel.GroupsEntity entity = (ProductExpertModel.GroupsEntity) tag;
            activity.startActivity(PackWinActivity.newIntent(activity, entity.getGroupId(), entity.getTitle()));
            // The logged content is a fixed prefix plus the package title, sent after the screen
            // has been started.
            String content = "名家推介-名家推介-名家-点击套餐-" + entity.getTitle();
            StatisticsManager.logEvent(activity, "20102", content);
        }
    }

    @Override
    public PackageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_expert_package, parent, false);
        return new PackageHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductExpertModel.GroupsEntity item, RecyclerView.Adapter adapter, PackageHolder holder, int position) {
        ImageLoader.display(activity, item.getIcon(), holder.iconIv, 0);
        holder.nameTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        holder.descTv.setText(item.getDesc());
        holder.priceTv.setText(activity.getString(R.string.global_price_unit, item.getPrice()));
        holder.oriPriceTv.setText(activity.getString(R.string.global_price_unit, item.getOriPrice()));
        // Re-tagging on every bind keeps a recycled row pointing at its current item instead of
        // the one it showed before.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // TextUtils.equals accepts a null type without throwing.
        return item instanceof ProductExpertModel.GroupsEntity
                && TextUtils.equals(((ProductExpertModel.GroupsEntity) item).getType(), ProductExpertModel.GROUP_TYPE_PACKAGE);
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.ori_price_tv)
        TextView oriPriceTv;

        PackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing.
            // It must follow bind because oriPriceTv is null until then.
            oriPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
