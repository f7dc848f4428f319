/*
 * Shows package groups of type GROUP_TYPE_CLICK as rows with icon, title, summary and price, and
 * opens each group's URL in MyWebViewActivity when tapped. The bind step stores the group as the
 * row's tag and registers the delegate itself as the click listener, so one listener serves every
 * row and reads the group back from the tag. Each opening tap is logged with StatisticsManager.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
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
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.core.AppHelper;

import java.util.List;

public class ClickDelegate extends AdapterDelegate<ProductExpertModel.GroupsEntity, ClickDelegate.PackageHolder> implements View.OnClickListener {
    /**
     * Used to start activities, to format prices and for the login check.
     */
    private Activity activity;

    public ClickDelegate(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();

        // The tag check runs first, so taps on views without a group tag never reach the login
        // check; the web page opens only when AppHelper.checkLoginOrRedirect returns true.
        if(tag instanceof ProductExpertModel.GroupsEntity && AppHelper.checkLoginOrRedirect(activity)){
            ProductExpertModel.GroupsEntity groupData= (ProductExpertModel.GroupsEntity) tag;

            String url = groupData.getUrl();
            activity.startActivity(MyWebViewActivity.newIntent(activity, url));

            // For example, a group titled "X" logs "名家推介-名家推介-名家-点击套餐-X" under event "20102".
            String content = "名家推介-名家推介-名家-点击套餐-" + groupData.getTitle();

            StatisticsManager.logEvent(activity, "20102", content);
        }
    }


    @Override
    public PackageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_expert_click, parent, false);
        return new PackageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, ProductExpertModel.GroupsEntity data, RecyclerView.Adapter adapter, PackageHolder holder, int position) {
        ImageLoader.display(activity, data.getIcon(), holder.iconIv, 0);
        holder.nameTv.setText(data.getTitle());
        holder.summaryTv.setText(data.getSummary());
        holder.priceTv.setText(activity.getString(R.string.global_price_unit, data.getPrice()));
        // The tag must be set on every bind, or a recycled row would open the previous group.
        holder.itemView.setTag(data);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Both conditions must hold: groups of any other type are not claimed by this delegate.
        return items instanceof ProductExpertModel.GroupsEntity
                && TextUtils.equals(((ProductExpertModel.GroupsEntity) items).getType(), ProductExpertModel.GROUP_TYPE_CLICK);
    }

    static class PackageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        PackageHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // ClickDelegate$PackageHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
