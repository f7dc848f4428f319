/*
 * Binds one package item and opens a screen when it is tapped. Binding fills the fixed fields,
 * toggles the optional count, original price and reason lines, and stores the item on the holder.
 * A tap then picks the target from the item's kind, falling back to the package detail for the
 * group id when the kind is empty or not recognised.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * <p>
 * 功能描述：新手热门页套餐 Item Delegate
 */

public class GroupDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, GroupDelegate.GroupHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_newbie_hot_group, viewGroup, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, GroupHolder groupHolder, int i) {
        Context context = groupHolder.itemView.getContext();
        ImageLoader.display(item.getImg(), groupHolder.img, R.drawable.shape_solid_gray);
        groupHolder.title.setText(item.getTitle());
        groupHolder.desc.setText(item.getDesc());
        // Optional lines are toggled in both branches because holders are recycled; a holder that
        // showed a count for one item must hide it again for an item without one.
        if (TextUtils.isEmpty(item.getCount())) {
            groupHolder.count.setVisibility(View.GONE);
        } else {
            groupHolder.count.setVisibility(View.VISIBLE);
            Spanned spanned = SpanUtil.colorize(String.format("", item.getCount()), new int[]{0x222222});
            groupHolder.count.setText(spanned);
        }
        // The price is formatted through the global_price_unit string resource with the raw price
        // string as its argument; the original price below uses the same resource, so both read
        // alike.
        groupHolder.price.setText(context.getString(R.string.global_price_unit, item.getPrice()));
        if (TextUtils.isEmpty(item.getOriPrice())) {
            groupHolder.oriPrice.setVisibility(View.GONE);
        } else {
            groupHolder.oriPrice.setVisibility(View.VISIBLE);
            groupHolder.oriPrice.setText(context.getString(R.string.global_price_unit, item.getOriPrice()));
        }
        if (TextUtils.isEmpty(item.getReason())) {
            groupHolder.reason.setVisibility(View.GONE);
        } else {
            groupHolder.reason.setVisibility(View.VISIBLE);
            groupHolder.reason.setText(item.getReason());
        }
        // Stored for onClick, which reads the item last bound to this recycled holder.
        groupHolder.item = item;
    }

    static class GroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView img;
        private TextView title;
        private TextView desc;
        private TextView count;
        private TextView price;
        private TextView oriPrice;
        private TextView reason;

        private QuickWinListInfo.GroupItem item;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_iv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
            count = (TextView) itemView.findViewById(R.id.count_tv);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            oriPrice = (TextView) itemView.findViewById(R.id.ori_price_tv);
            reason = (TextView) itemView.findViewById(R.id.reason_tv);
            // Setting the flags replaces all of the paint's flags, so anti-aliasing is added back
            // alongside the strike-through; the original price is always drawn crossed out.
            oriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            Context context = v.getContext();
            // An empty or null kind goes straight to the package detail; the check also keeps a
            // null String out of the switch, where it would throw a NullPointerException.
            if (TextUtils.isEmpty(item.getKind())) {
                context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                return;
            }
            // Kinds are compared as strings: KIND_GOLDEN opens ProductGoldenTopActivity,
            // KIND_INEXPENSIVE opens ProductStarActivity in its tab mode, and any other kind uses
            // the group id, as in the empty-kind case.
            switch (item.getKind()) {
                case QuickWinListInfo.KIND_GOLDEN:
                    context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                    break;
                case QuickWinListInfo.KIND_INEXPENSIVE:
                    context.startActivity(ProductStarActivity.createIntent(context, ProductStarActivity.TYPE_TAB, ""));
                    break;
                default:
                    context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
            }
        }
    }
}
