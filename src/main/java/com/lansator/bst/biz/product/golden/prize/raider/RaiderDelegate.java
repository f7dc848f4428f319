/*
 * Binds expert-package entries into list rows for the delegating adapter and routes taps on a row.
 * isForViewType claims only package entities. Binding fills in the head image, name, description,
 * count and prices, and gives the holder both the entity and the delegate's buy listener. A tap on
 * the buy button goes to that listener; a tap anywhere else on the row opens the product detail
 * screen for the bound entity.
 */
package com.lansator.bst.biz.product.golden.prize.raider;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class RaiderDelegate extends AdapterDelegate<GoldenRewardInfo.RaiderEntity, RaiderDelegate.RaiderHolder> {

    /**
     * Set by the owning fragment and copied into each holder at bind time.
     */
    private OnBuyClickListener listener;

    /**
     * Holders bound before this call keep the old listener until they are bound again.
     */
    public void setListener(OnBuyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RaiderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int type) {
        View itemView = inflater.inflate(R.layout.item_golden_top_raider, container, false);
        return new RaiderHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, GoldenRewardInfo.RaiderEntity entity, RecyclerView.Adapter adapter, RaiderHolder holder, int position) {
        Context context = holder.itemView.getContext();
        ImageLoader.getInstance().display(entity.getHeadUrl(), holder.headView);
        holder.nameView.setText(entity.getProductName());
        holder.descView.setText(entity.getProductDesc());
        holder.numView.setText(entity.getNum());
        // The current and original prices go through the same price-unit string resource, so both
        // show the same unit.
        holder.priceView.setText(context.getString(R.string.global_price_unit, entity.getPrice()));
        // Recycled rows need visibility set in both branches. A null or empty original price hides
        // the struck-through line.
        if (TextUtils.isEmpty(entity.getOriginalPrice())) {
            holder.originalPriceView.setVisibility(View.GONE);
        } else {
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setText(context.getString(R.string.global_price_unit, entity.getOriginalPrice()));
        }
        holder.entity = entity;
        // Copied on every bind, so a listener set after rows were created still reaches them on
        // their next bind.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GoldenRewardInfo.RaiderEntity;
    }

    static class RaiderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView headView;
        private TextView nameView;
        private TextView descView;
        private TextView fieldView;
        private TextView numView;
        private TextView priceView;
        private TextView originalPriceView;
        private TextView buyView;

        private GoldenRewardInfo.RaiderEntity entity;
        private OnBuyClickListener listener;

        public RaiderHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head_iv);
            nameView = itemView.findViewById(R.id.name_tv);
            descView = itemView.findViewById(R.id.desc_tv);
            fieldView = itemView.findViewById(R.id.field_tv);
            numView = itemView.findViewById(R.id.num_tv);
            priceView = itemView.findViewById(R.id.price_tv);
            originalPriceView = itemView.findViewById(R.id.ori_price_tv);
            buyView = itemView.findViewById(R.id.buy_tv);

            // setFlags replaces the paint's existing flags, which is why anti-aliasing is set
            // again together with the strike-through.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The row and the buy button share one handler, and onClick uses the view id to tell
            // them apart.
            itemView.setOnClickListener(this);
            buyView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before the first bind is ignored.
            if (entity == null)return;

            if (v.getId() == R.id.buy_tv) {
                if (listener != null) {
                    listener.onBuy(entity);
                }
                // Returning here keeps a buy tap from also opening the detail screen.
                return;
            }
            v.getContext().startActivity(ProductDetailActivity.createIntent(v.getContext(), entity.getProductId()));
        }
    }

    /**
     * Callback the fragment implements to start a purchase for the tapped package.
     */
    public interface OnBuyClickListener {
        void onBuy(GoldenRewardInfo.RaiderEntity entity);
    }
}
