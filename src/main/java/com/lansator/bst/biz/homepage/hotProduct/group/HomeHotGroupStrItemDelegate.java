/*
 * Renders one row of the home hot-product list for a group item whose type is
 * HomeHotGroupInfo.TYPE_MULTIPLE, using the item_home_hot_product_strategy layout. The adapter
 * picks this delegate through isForViewType, builds holders with onCreateViewHolder, and fills
 * them in onBindViewHolder, which hides optional parts with empty text and stores the item and
 * listener in the holder. The holder sizes its image once when created, giving it a height of one
 * third of the screen width less 32 dip. Row taps open the package detail screen for the item's
 * group id, and buy taps go to the listener if one is set.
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.user.group.GroupBuyListener;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

/**
 * 首页爆款产品 组合 攻略类型
 */
public class HomeHotGroupStrItemDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, HomeHotGroupStrItemDelegate.PkgHolder> {

    /**
     * Passed to each holder at bind time; rows that were already bound keep the listener they were
     * given then.
     */
    private GroupBuyListener listener;

    public void setListener(GroupBuyListener listener) {
        this.listener = listener;
    }

    @Override
    public PkgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_hot_product_strategy, parent, false);
        return new PkgHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, PkgHolder holder, int position) {
        // Loads the item's image URL into a view whose height was fixed in the holder constructor.
        ImageLoader.display2(item.getImg(), holder.mImgIv);

        holder.mTitleTv.setText(item.getTitle());

        // Visibility is set in both branches because recycled holders may still hide or show views
        // from an earlier item.
        if (TextUtils.isEmpty(item.getWinInfo())) {
            holder.mWinInfoTv.setVisibility(View.GONE);
        } else {
            holder.mWinInfoTv.setVisibility(View.VISIBLE);
            holder.mWinInfoTv.setText(item.getWinInfo());
        }

        // Label and count are toggled as a pair; only the count receives text.
        if (TextUtils.isEmpty(item.getPerson())) {
            holder.mBuyerTitleTv.setVisibility(View.GONE);
            holder.mBuyerCountTv.setVisibility(View.GONE);
        } else {
            holder.mBuyerTitleTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setVisibility(View.VISIBLE);
            holder.mBuyerCountTv.setText(item.getPerson());
        }

        holder.mDescTv.setText(item.getDesc());
        // The price is shown with a "V" suffix, for example "30" becomes "30V".
        holder.mPriceTv.setText(String.format("%sV", item.getPrice()));
        if (TextUtils.isEmpty(item.getVipPrice())) {
            holder.mVipPriceTv.setVisibility(View.GONE);
        } else {
            holder.mVipPriceTv.setVisibility(View.VISIBLE);
            holder.mVipPriceTv.setText(String.format("%sV", item.getVipPrice()));
        }

        // The count title and value are hidden together when the item has no count-day text.
        if (TextUtils.isEmpty(item.getCountDay())) {
            holder.mCountTitleTv.setVisibility(View.GONE);
            holder.mCountTv.setVisibility(View.GONE);
        } else {
            holder.mCountTitleTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setVisibility(View.VISIBLE);
            holder.mCountTv.setText(item.getCountDay());
        }

        // onClick uses these fields when a tap arrives, so they must be refreshed on every bind.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts only GroupItem objects of TYPE_MULTIPLE; TYPE_SINGLE items belong to the package
        // delegate in this package.
        return item instanceof QuickWinListInfo.GroupItem && ((QuickWinListInfo.GroupItem) item).getType() == HomeHotGroupInfo.TYPE_MULTIPLE;
    }

    static class PkgHolder extends RecyclerView.ViewHolder {

        /**
         * Together these give an image height of one third of its width.
         */
        private static final int WIDTH_RATIO = 3;
        private static final int HEIGHT_RATIO = 1;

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
         * The last item bound here; onClick reads its group id, so a tap relies on a bind having
         * happened.
         */
        QuickWinListInfo.GroupItem item;

        GroupBuyListener listener;

        public PkgHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the sizing below reads mImgIv.
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // Screen width less 32 dip; for example, on a 1080 px screen where 32 dip is 96 px,
            // the width is 984.
            int width = ViewSizeUtil.getAppScreenWidth(context) - AbViewUtil.dip2px(context, 32);

            // Image height follows the item width at a 1:3 ratio
            ViewGroup.LayoutParams layoutParams = mImgIv.getLayoutParams();
            // Multiplying before dividing keeps integer precision: 984 * 1 / 3 = 328, and a width
            // of 985 also gives 328 because the remainder is dropped.
            layoutParams.height = width * HEIGHT_RATIO / WIDTH_RATIO;
            // Setting the params again makes the view apply the changed height.
            mImgIv.setLayoutParams(layoutParams);
        }

        @OnClick({R.id.item_ll, R.id.buy_tv})
        public void onClick(View v) {
            Context context = v.getContext();
            int id = v.getId();
            // Both clickable views call this method, so the view id decides between opening
            // details and buying.
            if (id == R.id.item_ll) {
                context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
            } else if (id == R.id.buy_tv) {
                // Without a listener, buy taps are ignored.
                if(listener != null){
                    listener.onBuyGroup(item);
                }
            }
        }
    }
}
