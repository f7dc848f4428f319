/*
 * Renders TjListItem entries as sendable product rows. Binding builds a colored title through the
 * item's getTitleContent and shows the deadline text, an optional expert block and up to three
 * prices. It then hands the delegate's listener and the item to the holder. Only the send view is
 * clickable, and it calls ProductSendListener.onSend with the bound item. Each optional view has
 * its visibility set on every bind, so recycled holders do not keep the previous row's state.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class ProductSendDelegate extends AdapterDelegate<TjListItem, ProductSendDelegate.ProductSendHolder> {
    private ProductSendListener listener;

    public void setListener(ProductSendListener listener) {
        this.listener = listener;
    }

    @Override
    public ProductSendHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_message_chat_send_tj, parent, false);
        return new ProductSendHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, TjListItem item, RecyclerView.Adapter adapter, ProductSendHolder holder, int position) {
        Context ctx = holder.itemView.getContext();

        // getTitleContent receives the main color and the title view itself, and its result
        // replaces any earlier title.
        CharSequence cs = item.getTitleContent(ctx, ContextCompat.getColor(ctx, R.color.main_color),holder.titleView);
        holder.titleView.setText(cs);

        holder.deadlineView.setText(item.getOtherInfo());
        //显示专家信息
        if (TextUtils.isEmpty(item.getHeadImg())) {
            holder.expertLayout.setVisibility(View.GONE);
        } else {
            holder.expertLayout.setVisibility(View.VISIBLE);
            holder.expertNameView.setText(item.getExpertName());
            ImageLoader.displayCircle(item.getHeadImg(), holder.expertImage);
        }
        // The main price is always shown, formatted with global_price_unit; setSelected(false)
        // resets any selection left from a previous bind of this recycled view.
        holder.priceView.setVisibility(View.VISIBLE);

        holder.priceView.setSelected(false);
        holder.priceView.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getPrice()));
        // Original and VIP prices appear only when their strings are non-empty. Example:
        // originalPrice "" hides that view, while vipPrice "9" shows it, formatted with the same
        // price-unit string.
        if (TextUtils.isEmpty(item.getOriginalPrice())) {
            holder.originalPriceView.setVisibility(View.GONE);
        } else {
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getOriginalPrice()));
        }
        if (TextUtils.isEmpty(item.getVipPrice())) {
            holder.vipPriceView.setVisibility(View.GONE);
        } else {
            holder.vipPriceView.setVisibility(View.VISIBLE);
            holder.vipPriceView.setText(holder.itemView.getResources().getString(R.string.global_price_unit, item.getVipPrice()));
        }

        // The activity description view is hidden for every row.
        holder.actDescView.setVisibility(View.GONE);

        // Copied on every bind, so a listener set later reaches only rows bound after that.
        holder.listener=listener;
        holder.item=item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof TjListItem)
            return true;
        return false;
    }

    static class ProductSendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout productSendLayout, tjLayout;
        private TextView titleView, priceView, originalPriceView, vipPriceView, deadlineView;
        private LinearLayout expertLayout;
        private ImageView expertImage;
        private TextView expertNameView, actDescView;
        private TextView sendView;

        private TjListItem item;
        private ProductSendListener listener;

        public ProductSendHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        @Override
        public void onClick(View v) {
            // Sends nothing until the holder has both an item and a listener.
            if (item!=null&&listener!=null){
                listener.onSend(item);
            }
        }

        private void bindViews(View view) {
            productSendLayout = view.findViewById(R.id.product_send_ll);
            tjLayout = view.findViewById(R.id.tj_ll);
            titleView = view.findViewById(R.id.title_tv);
            priceView = view.findViewById(R.id.price_tv);
            originalPriceView = view.findViewById(R.id.ori_price_tv);
            vipPriceView = view.findViewById(R.id.vip_price_tv);
            deadlineView = view.findViewById(R.id.deadline_tv);
            expertLayout = view.findViewById(R.id.expert_ll);
            expertImage = view.findViewById(R.id.expert_iv);
            expertNameView = view.findViewById(R.id.expert_tv);
            actDescView = view.findViewById(R.id.act_desc_tv);
            sendView = view.findViewById(R.id.product_send_tv);
            // Only the send view gets this click listener; taps elsewhere on the row are not
            // handled by this holder.
            sendView.setOnClickListener(this);
        }
    }

    /**
     * Receives the TjListItem whose send view was tapped.
     */
    public interface ProductSendListener {
        void onSend(TjListItem item);
    }
}
