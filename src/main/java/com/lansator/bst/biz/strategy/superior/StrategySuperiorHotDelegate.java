/*
 * Binds featured items into cells of the strategy hot grid. The delegate claims
 * StrategySuperiorHotItem objects through isForViewType and inflates one cell per holder. Binding
 * loads two images, shows or hides the left and right tag blocks, and fills the name, description
 * and button text. Each bind stores the item on the holder, and the holder's click listener opens
 * that item's product detail screen.
 */
package com.lansator.bst.biz.strategy.superior;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.strategy.superior.StrategySuperiorHotItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class StrategySuperiorHotDelegate extends AdapterDelegate<StrategySuperiorHotItem, StrategySuperiorHotDelegate.HotItemViewHolder> {
    @Override
    public HotItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_strategy_superior_header_list, parent, false);
        return new HotItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, StrategySuperiorHotItem item, RecyclerView.Adapter adapter, HotItemViewHolder holder, int position) {
        // The cover is passed 4 and the avatar 2 as the transformation argument, and both get the
        // same gray shape drawable.
        ImageLoader.displayTransformed(item.getImg(), holder.image, 4, R.drawable.shape_solid_gray);
        ImageLoader.displayTransformed(item.getHeadUrl(), holder.headIv, 2, R.drawable.shape_solid_gray);

        // One color, parsed once, is applied to both tag values, with white (0xffffffff) passed as
        // the fallback.
        int valueColor = SpanUtil.parseColor(item.getValueColor(), 0xffffffff);
        // A tag block shows only when its value is non-empty; a name with an empty value stays
        // hidden. Visibility is set in both branches because recycled holders may carry the
        // previous item's state.
        if (TextUtils.isEmpty(item.getTagLeftValue())) {
            holder.leftLayout.setVisibility(View.GONE);
        } else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.leftNameTv.setText(item.getTagLeftName());
            holder.leftValueTv.setText(item.getTagLeftValue());
            holder.leftValueTv.setTextColor(valueColor);
        }
        if (TextUtils.isEmpty(item.getTagRightValue())) {
            holder.rightLayout.setVisibility(View.GONE);
        } else {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.rightNameTv.setText(item.getTagRightName());
            holder.rightValueTv.setText(item.getTagRightValue());
            holder.rightValueTv.setTextColor(valueColor);
        }
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
        holder.experienceTv.setText(item.getButtonText());
        // The button text color is parsed separately, with 0xff333333 passed as its fallback.
        holder.experienceTv.setTextColor(SpanUtil.parseColor(item.getColor(), 0xff333333));

        // Overwritten on every bind, so a recycled holder's click opens the item it currently
        // shows.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof StrategySuperiorHotItem;
    }

    /**
     * Looks up all the cell views once per inflated cell and handles clicks on the whole cell.
     */
    static class HotItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;
        TextView leftValueTv;
        TextView leftNameTv;
        LinearLayout leftLayout;
        TextView rightValueTv;
        TextView rightNameTv;
        LinearLayout rightLayout;
        TextView descTv;
        TextView nameTv;
        ImageView headIv;
        TextView experienceTv;
        StrategySuperiorHotItem item;

        public HotItemViewHolder(@NonNull View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.img_iv);
            leftValueTv = (TextView) itemView.findViewById(R.id.left_value_tv);
            leftNameTv = (TextView) itemView.findViewById(R.id.left_name_tv);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.left_ll);
            rightValueTv = (TextView) itemView.findViewById(R.id.right_value_tv);
            rightNameTv = (TextView) itemView.findViewById(R.id.right_name_tv);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.right_ll);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            headIv = (ImageView) itemView.findViewById(R.id.head_iv);
            experienceTv = (TextView) itemView.findViewById(R.id.experience_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item is null until the first bind, and such clicks are ignored. The detail screen
            // starts without a result, so returning from it does not reload the fragment's list as
            // a list-item click does.
            if (item != null) {
                v.getContext().startActivity(ProductDetailActivity.createIntent(v.getContext(), item.getProductId()));
            }
        }
    }
}
