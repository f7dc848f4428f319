/*
 * Renders VipAreaInfo.AsiasEntity rows of the VIP area for a delegate-based RecyclerView adapter.
 * isForViewType claims those items for this delegate. onCreateViewHolder inflates the row and
 * binds its views, and onBindViewHolder fills the title, summary and icon. The bound entity is
 * stored as the row's tag, so one shared click listener can read it back, report its group id to
 * the callback and log a statistics event.
 */
package com.lansator.bst.biz.product.vip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class VIPAsiaItemDelegate extends AdapterDelegate<VipAreaInfo.AsiasEntity, VIPAsiaItemDelegate.AsiaHolder> {

    /**
     * Used both for loading the icon and as the context of the statistics event.
     */
    private Context context;
    /**
     * May be null, in which case clicks on rows do nothing.
     */
    private OnGroupClickListener callback;

    public VIPAsiaItemDelegate(Context context, OnGroupClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public AsiaHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_product_vip_asia, parent, false);
        return new AsiaHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.AsiasEntity entity, RecyclerView.Adapter adapter, AsiaHolder holder, int position) {
        holder.mTitleTv.setText(entity.getTitle());
        holder.mSummaryTv.setText(entity.getSummary());
        ImageLoader.display(context, entity.getIcon(), holder.mImgIv);
        // The tag carries the entity to the shared listener. It is rewritten on every bind, so a
        // recycled row reports the item it currently shows.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.AsiasEntity;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Ignores clicks on views whose tag is not an AsiasEntity, including a null tag.
            if (v.getTag() == null || !(v.getTag() instanceof VipAreaInfo.AsiasEntity)) return;

            if (callback != null) {
                VipAreaInfo.AsiasEntity item = (VipAreaInfo.AsiasEntity) v.getTag();
                // The group id goes to the callback before the event is logged; both steps happen
                // only when a callback exists.
                callback.onGroupClick(item.getGroupId());
                // The event label is a fixed prefix followed by the item's title.
                String title = "名家专栏-vip专区-点击亚盘组合攻略-" + item.getTitle();
                StatisticsManager.logEvent(context, "20004", title);
            }
        }
    };

    static class AsiaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;

        AsiaHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below; the row layout must contain all three ids, or this
            // throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
