/*
 * Renders QuickWinListInfo.GroupItem rows with an icon, a title, an optional win rate, a
 * description and two buttons, and decides what each tap does. The owner sets a GroupBuyListener
 * on the delegate, and each bind copies both that listener and the item onto the holder, whose
 * onClick later reads them. Taps on the row or the left button open a screen chosen by the item's
 * kind. Taps on the price button either open a screen or forward the item to the listener.
 */
package com.lansator.bst.biz.user.group;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.biz.image.RoundedCornerTransform;

import java.util.List;

/**
 * 快赢列表
 *
 */
public class QuickWinListItemDelegate extends AdapterDelegate<QuickWinListInfo.GroupItem, QuickWinListItemDelegate.GroupHolder> {

    /**
     * The listener is handed to a holder only at bind time, so a listener set after rows are bound
     * reaches them only when they are bound again.
     */
    private GroupBuyListener buyListener;

    public void setBuyListener(GroupBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof QuickWinListInfo.GroupItem;
    }

    @Override
    public GroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_quick_win_list, parent, false);
        return new GroupHolder(item);
    }

    @Override
    public void onBindViewHolder(List<?> datas, QuickWinListInfo.GroupItem item, RecyclerView.Adapter adapter, GroupHolder holder, int position) {
        Context context = holder.itemView.getContext();

        // The icon is center-cropped first and then given rounded corners of 3, in that order.
        Glide.with(context).load(item.getIcon())
                .transform(new BitmapTransformation[]{
                        new CenterCrop(context),
                        new RoundedCornerTransform(context, 3)
                }).error(0).placeholder(0).crossFade().into(holder.mImgIv);
        holder.item = item;
        holder.mTitleTv.setText(item.getTitle());

        // The win-rate value and its label are shown or hidden together, so an item without a win
        // rate leaves no empty label.
        if (TextUtils.isEmpty(item.getWinRate())) {
            holder.mNear7Tv.setVisibility(View.GONE);
            holder.mWinRateTv.setVisibility(View.GONE);
        } else {
            holder.mNear7Tv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setVisibility(View.VISIBLE);
            holder.mWinRateTv.setText(item.getWinRate());
        }


        holder.mDescTv.setText(item.getDesc());

        // With a left description of "5" the button reads "查阅 (5)"; without one it reads just
        // "查阅".
        String left = TextUtils.isEmpty(item.getLeftDesc()) ? "查阅" : String.format("查阅 (%s)", item.getLeftDesc());
        holder.mLeftTv.setText(left);

        // The price label is decided in three steps, and each later rule overrides the earlier
        // ones. An empty price gives "购买". A count description gives the price, "V" and the count,
        // so price "10" with count "3" gives "10V (3)". Kind "15" with isIsBuy true gives "更换"
        // whatever the other fields hold.
        String price = item.getPrice();
        if (TextUtils.isEmpty(item.getPrice())) {
            price = "购买";
        }

        if (!TextUtils.isEmpty(item.getCountDesc())) {
            price = String.format("%sV (%s)", item.getPrice(), item.getCountDesc());
        }

        if (TextUtils.equals(item.getKind(), "15") && item.isIsBuy()) {
            price = "更换";
        }

        holder.mPriceTv.setText(price);
        holder.listener = buyListener;
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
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

        private QuickWinListInfo.GroupItem item;

        private GroupBuyListener listener;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_ll, R.id.left_tv, R.id.price_tv})
        public void onClick(View v) {
            // Clicks on a holder that has not been bound are ignored.
            if (item == null) return;

            switch (v.getId()) {
                // The row container and the left button share one branch: an empty kind, or any
                // kind other than the golden and inexpensive constants, opens the package detail
                // page for the item's group id.
                case R.id.item_ll:
                case R.id.left_tv: {
                    Context context = v.getContext();
                    if (TextUtils.isEmpty(item.getKind())) {
                        context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                        return;
                    }

                    switch (item.getKind()) {
                        case QuickWinListInfo.KIND_GOLDEN:
                            context.startActivity(new Intent(context, ProductGoldenTopActivity.class));
                            break;

                        case QuickWinListInfo.KIND_INEXPENSIVE:
                            context.startActivity(ProductStarActivity.createIntent(context, "2", ""));
                            break;

                        default:
                            context.startActivity(PackageDetailActivity.createIntent(context, item.getGroupId()));
                            break;
                    }
                }
                break;

                case R.id.price_tv: {
                    Context context = v.getContext();
                    // For kind "15" the price button always opens the product star screen, whether
                    // its label reads "更换" or a price. Other kinds go to the listener, and with no
                    // listener set the tap does nothing.
                    if (TextUtils.equals("15", item.getKind())) {
                        context.startActivity(ProductStarActivity.createIntent(context, "2", ""));
                    } else {
                        if (listener != null) {
                            listener.onBuyGroup(item);
                        }
                    }
                }
                break;
            }
        }
    }
}
