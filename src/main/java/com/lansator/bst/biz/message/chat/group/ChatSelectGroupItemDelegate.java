/*
 * Renders each GroupItem as a selectable row for the delegation adapter and tracks one selected
 * item across all rows. Binding fills the image, title, description, an optional win rate and a
 * price label. It marks the row's select icon when the row's group id matches the stored
 * selection. Tapping a row replaces the selection and redraws the whole list so the old row loses
 * its mark. ChatSelectGroupFragment reads getSelectedItem when the user confirms.
 */
package com.lansator.bst.biz.message.chat.group;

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
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.List;

public class ChatSelectGroupItemDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, ChatSelectGroupItemDelegate.ItemHolder> {
    /**
     * Null until the first tap. Only one item is held at a time, and rows are matched to it by
     * group id, not identity.
     */
    private QuickWinListInfo.GroupItem selectedItem;

    public QuickWinListInfo.GroupItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_select_group, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, @NonNull final QuickWinListInfo.GroupItem groupItem, final RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        String img = groupItem.getIcon();
        ImageLoader.displayTransformed(img, holder.mImgIv, 3, 0);
        holder.mTitleTv.setText(groupItem.getTitle());
        // The label and value are hidden or shown together, so an empty win rate leaves no stray
        // label.
        if (TextUtils.isEmpty(groupItem.getWinRate())) {
            holder.mNear7Tv.setVisibility(View.GONE);
            holder.mWinRateTv.setVisibility(View.GONE);
        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(groupItem.getWinRate());
        }
        holder.mDescTv.setText(groupItem.getDesc());
        holder.mLeftTv.setText("查阅");

        // Price "30" with no count description shows "30". Empty price and count description show
        // the fixed fallback label. Price "30" with count description "3" becomes "30V (3)".
        String priceStr = groupItem.getPrice();
        if (TextUtils.isEmpty(groupItem.getPrice())) {
            priceStr = "购买";
        }

        if (!TextUtils.isEmpty(groupItem.getCountDesc())) {
            priceStr = String.format("%sV (%s)", groupItem.getPrice(), groupItem.getCountDesc());
        }
        holder.mPriceTv.setText(priceStr);

        // Matching by group id keeps the mark on an equal item even when a reload supplies a new
        // object.
        holder.mSelectIv.setSelected(selectedItem != null && TextUtils.equals(selectedItem.getGroupId(), groupItem.getGroupId()));

        // The listener is set again on every bind, so a recycled view always captures the item it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = groupItem;
                // The whole list is refreshed because the previously marked row, wherever it is,
                // must also be rebound to clear its icon.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every GroupItem, so this delegate renders all group rows in the adapter.
        return item instanceof QuickWinListInfo.GroupItem;
    }

    /**
     * Fields are package-private so the binding class can assign them.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_iv)
        ImageView mSelectIv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.gold_iv)
        ImageView mGoldIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.near_7_tv)
        TextView mNear7Tv;
        @BindView(R.id.win_rate_tv)
        TextView mWinRateTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.left_tv)
        TextView mLeftTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Limits the description to two lines with an ellipsis, so long text does not stretch
            // rows unevenly.
            mDescTv.setMaxLines(2);
            mDescTv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
