/*
 * Renders VipAreaInfo.VipsEntity rows of the VIP area for a delegate-based RecyclerView adapter.
 * isForViewType selects this delegate for those items, and it inflates and binds a VipHolder for
 * each row. onBindViewHolder fills the image, the two badges and the texts from the entity. A
 * single listener instance serves every row: it reads the entity back from the row tag, passes the
 * product id to the callback and logs a statistics event.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Describe: vip专区item
 */
public class VIPItemDelegate extends AdapterDelegate<VipAreaInfo.VipsEntity, VIPItemDelegate.VipHolder> {

    /**
     * Used only as the context of the statistics event; image loading goes through the ImageLoader
     * instance instead.
     */
    private Context context;

    /**
     * May be null, in which case clicks on rows are ignored.
     */
    private OnGroupClickListener callback;

    public VIPItemDelegate(Context context, OnGroupClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public VipHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_product_vip_vip, parent, false);
        return new VipHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipAreaInfo.VipsEntity entity, RecyclerView.Adapter adapter, VipHolder holder, int position) {
        ImageLoader.getInstance().display(entity.getImg(), holder.mImgIv);
        // Both badges are set explicitly on every bind, so a recycled row never keeps the previous
        // item's badges. GONE rather than INVISIBLE means a hidden badge takes up no space in the
        // row.
        holder.mGoldIv.setVisibility(entity.isGold() ? View.VISIBLE : View.GONE);
        holder.mNewIv.setVisibility(entity.hasNew() ? View.VISIBLE : View.GONE);
        holder.mNameTv.setText(entity.getProductName());
        holder.mSummaryTv.setText(entity.getSummary());
        holder.mWinInfoTv.setText(entity.getWinInfo());
        // The tag hands the current entity to the shared listener and is replaced on each rebind.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipAreaInfo.VipsEntity;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Returns without action when the tag is missing or is not a VipsEntity.
            if (v.getTag() == null || !(v.getTag() instanceof VipAreaInfo.VipsEntity)) return;

            if (callback != null) {
                VipAreaInfo.VipsEntity item = (VipAreaInfo.VipsEntity) v.getTag();
                // This row type reports the product id through onGroupClick, whereas the Asia and
                // lottery rows report a group id.
                callback.onGroupClick(item.getProductId());
                // The label joins a fixed prefix with the product name and is logged under its own
                // event code.
                String title = "名家专栏-vip专区-点击绝杀产品-" + item.getProductName();
                StatisticsManager.logEvent(context, "20002", title);
            }
        }
    };

    static class VipHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.gold_iv)
        ImageView mGoldIv;
        @BindView(R.id.new_iv)
        GifImageView mNewIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.summary_tv)
        TextView mSummaryTv;
        @BindView(R.id.win_tv)
        TextView mWinInfoTv;

        VipHolder(View itemView) {
            super(itemView);
            // Populates the six @BindView fields from itemView; a missing id throws here, while
            // the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
