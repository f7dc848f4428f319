/*
 * Renders limited-time offer rows that have a buy button and a countdown, and passes buy taps up
 * to a listener. On every bind the delegate hands its LimitBuyListener to the holder and then
 * calls bind, which redraws only when the item object changes. Tapping the row opens the analysis
 * detail screen, and tapping the price sends the item to the listener. Each holder registers
 * itself on the hosting lifecycle, so its countdown view is destroyed when that owner is
 * destroyed.
 */
package com.lansator.bst.biz.product.free.pin;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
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
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.sign.CalendarUtils;
import com.lansator.bst.model.product.pin.ProductPinLimitItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.product.AnalysisCountDownView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

/**
 * Describe:限时秒杀item代理
 */

public class ProductPinLimitItemDelegate extends AdapterDelegate<ProductPinLimitItem, ProductPinLimitItemDelegate.LimitHolder> {
    /**
     * The fragment sets this before the list is filled. A holder bound while it is null ignores
     * price taps.
     */
    private LimitBuyListener buyListener;

    public void setBuyListener(LimitBuyListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public LimitHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_product_pin_limit, parent, false);
        return new LimitHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductPinLimitItem item, RecyclerView.Adapter adapter, LimitHolder holder, int position) {
        // The listener is assigned on every bind, so a recycled holder always uses the delegate's
        // current listener.
        holder.buyListener = buyListener;
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductPinLimitItem;
    }

    /**
     * Implemented by the screen that carries out the purchase; it receives the tapped item.
     */
    interface LimitBuyListener {
        void onBuyClick(ProductPinLimitItem item);
    }

    static
    class LimitHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.count_down_view)
        AnalysisCountDownView mCountDownView;
        @BindView(R.id.time_ll)
        LinearLayout mTimeLl;
        @BindView(R.id.ori_price_tv)
        TextView mOriPriceTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.buy_tv)
        TextView mBuyTv;

        private ProductPinLimitItem item;

        private LimitBuyListener buyListener;

        LimitHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Destruction can be observed only when the row's context is a LifecycleOwner. For any
            // other context, onDestroy is not connected to anything.
            if (context instanceof LifecycleOwner) {
                Lifecycle groupChatLifecycle = ((LifecycleOwner) context).getLifecycle();
                // Each holder created adds one observer, so every countdown view is cleaned up
                // when the owner is destroyed.
                groupChatLifecycle.addObserver(this);
            }
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            mCountDownView.destroy();
        }

        @OnClick({R.id.item_ll, R.id.price_tv})
        public void onClick(View v) {
            if (item == null) return;

            Context context = v.getContext();
            int id = v.getId();
            if (id == R.id.item_ll) {
                // A row tap opens the detail page using the row id, while the purchase in the
                // fragment uses both the product id and the row id.
                context.startActivity(AnalysisDetailActivity.createIntent(context, item.getId()));
            } else if (id == R.id.price_tv) {
                // mPriceTv is disabled for status "1" and "2", and a disabled view receives no
                // clicks, so rows in those states never reach this branch.
                if (item != null && buyListener != null) {
                    buyListener.onBuyClick(item);
                }
            }
        }

        public void bind(ProductPinLimitItem item) {
            // Items are compared by reference. Binding the same object again skips all work, so
            // changes made to that object in place are not redrawn until a different object is
            // bound.
            if (this.item != item) {
                this.item = item;

                renderContent();
            }
        }

        private void renderContent() {
            Context context = itemView.getContext();
            ImageLoader.display2(item.getProductImg(), mImgIv);
            mTitleTv.setText(item.getTitleContent(context, mTimeTv));
            // The original price line is hidden when there is no value, whether it is null or
            // empty.
            if (TextUtils.isEmpty(item.getOriPrice())) {
                mOriPriceTv.setVisibility(View.GONE);
            } else {
                mOriPriceTv.setVisibility(View.VISIBLE);
                mOriPriceTv.setText(context.getString(R.string.global_price_unit, item.getOriPrice()));
            }

            String status = item.getStatus();
            // Only codes "0", "1" and "2" update the price button, so any other code keeps the
            // state from the previous item, and a null status is treated the same way.
            switch (status == null ? "" : status) {
                case "0":
                    // Only the buyable state shows the price as the button text, enables the
                    // button and shows the separate buy label.
                    mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                    mPriceTv.setEnabled(true);
                    mBuyTv.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    mPriceTv.setText("已购买");
                    mPriceTv.setEnabled(false);
                    mBuyTv.setVisibility(View.GONE);
                    break;
                case "2":
                    mPriceTv.setText("已过期");
                    mPriceTv.setEnabled(false);
                    mBuyTv.setVisibility(View.GONE);
                    break;
            }

            // Any timer left from the item bound before is cancelled before a new one can start.
            mCountDownView.cancelTimer();
            // limit time is given in seconds
            Long limit = NumberUtils.parseLong(item.getLimitTime()) * 1000L;
            // The countdown is hidden when the limit is missing, not positive, or reported as past
            // by CalendarUtils.isBeforeNow. For example, "90" becomes 90000 ms, and the countdown
            // is shown only if that check returns false.
            if (TextUtils.isEmpty(item.getLimitTime())
                    || limit <= 0
                    || CalendarUtils.isBeforeNow(limit)) {
                mTimeLl.setVisibility(View.GONE);
            } else {
                mTimeLl.setVisibility(View.VISIBLE);
                mCountDownView.setTime(limit);
            }

        }
    }
}
