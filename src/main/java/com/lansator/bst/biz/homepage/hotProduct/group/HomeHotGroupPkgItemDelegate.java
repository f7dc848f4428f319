/*
 * Renders one row of the home hot-product list for a group item whose type is
 * HomeHotGroupInfo.TYPE_SINGLE, using the item_home_hot_product_group layout. The adapter calls
 * isForViewType to choose this delegate, onCreateViewHolder to build a row, and onBindViewHolder
 * for each item shown. Binding fills the views, hides optional parts whose text is empty, and
 * stores the item and the current listener in the holder. A tap on the row opens the package
 * detail screen for the item's group id; a tap on the buy text goes to the listener if one is set.
 */
package com.lansator.bst.biz.homepage.hotProduct.group;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.List;

/**
 * 首页爆款产品 组合 套餐类型
 */
public class HomeHotGroupPkgItemDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, HomeHotGroupPkgItemDelegate.PkgHolder> {

    /**
     * Shared by every holder this delegate binds; it is copied into a holder only at bind time, so
     * a listener set later reaches only rows bound after that.
     */
    private GroupBuyListener listener;

    public void setListener(GroupBuyListener listener) {
        this.listener = listener;
    }

    @Override
    public PkgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_hot_product_group, parent, false);
        return new PkgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, PkgHolder holder, int position) {
        // Loads the item's icon; the strategy delegate in this package loads getImg instead.
        ImageLoader.display2(item.getIcon(), holder.mImgIv);
        holder.mTitleTv.setText(item.getTitle());

        // Both branches set visibility because holders are reused: a row that hid this view for
        // one item must show it again for the next.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinInfo());
        }

        // The buyer label and count are hidden or shown together, and only the count gets the
        // item's text.
        if (TextUtils.isEmpty(item.getPerson())) {
            holder.mBuyerTitleTv.setVisibility(View.GONE);
            holder.mBuyerCountTv.setVisibility(View.GONE);
        } else {
            holder.mBuyerTitleTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setText(item.getPerson());
        }

        holder.mDescTv.setText(item.getDesc());
        // The price gets a "V" suffix, so a price of "12" shows as "12V"; the VIP price below uses
        // the same format.
        holder.mPriceTv.setText(String.format("%sV", item.getPrice()));
        if (TextUtils.isEmpty(item.getVipPrice())) {
            holder.mVipPriceTv.setVisibility(View.GONE);
        } else {
            holder.mVipPriceTv.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(String.format("%sV", item.getVipPrice()));
        }

        // The count label and value are toggled as a pair, like the buyer views above.
        if (TextUtils.isEmpty(item.getCountDay())) {
            holder.mCountTitleTv.setVisibility(View.GONE);
            holder.mCountTv.setVisibility(View.GONE);
        } else {
            holder.mCountTitleTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setText(item.getCountDay());
        }


        // Saved for onClick, which reads the item and listener when the tap happens rather than
        // when the row was bound.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts only GroupItem objects of TYPE_SINGLE; the strategy delegate in this package
        // takes TYPE_MULTIPLE.
        return item instanceof QuickWinListInfo.GroupItem && ((QuickWinListInfo.GroupItem) item).getType() == HomeHotGroupInfo.TYPE_SINGLE;
    }

    static class PkgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.win_info_tv)
        TextView mWinInfoTv;
        @BindView(R.id.buyer_title_tv)
        TextView mBuyerTitleTv;
        @BindView(R.id.buyer_count_tv)
        TextView mBuyerCountTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.vip_price_tv)
        TextView mVipPriceTv;
        @BindView(R.id.count_title_tv)
        TextView mCountTitleTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;
        @BindView(R.id.item_ll)
        LinearLayout mItemLl;

        /**
         * The item last bound to this holder; onClick reads its group id, so a tap relies on a
         * bind having happened.
         */
        QuickWinListInfo.GroupItem item;

        GroupBuyListener listener;

        public PkgHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires both click targets to onClick through the
            // matching binding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.buy_tv})
        public void onClick(View v) {
            Context context = v.getContext();
            int id = v.getId();
            // Both clickable views call this method, so the view id decides which action runs.
            if (id == R.id.item_ll) {
                context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
            } else if (id == R.id.buy_tv) {
                // With no listener set, taps on the buy text do nothing.
                if(listener != null){
                    listener.onBuyGroup(item);
                }
            }
        }
    }
}
