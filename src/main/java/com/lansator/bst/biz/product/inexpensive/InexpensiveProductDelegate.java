/*
 * Binds product-list rows for a RecyclerView delegate adapter and sends taps either to a selection
 * callback or to the product detail screen. isForViewType claims every ProductListItem and
 * onCreateViewHolder inflates the row. onBindViewHolder sets each view's visibility and text from
 * the item, covering both branches of each choice because holders are reused. The bind step also
 * stores the item and the current OnItemSelectListener in the holder, and the holder's click
 * handler reads them later, so a listener set after binding only reaches rows that are bound
 * again.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;
import android.content.Intent;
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
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 超值单关的产品委托
 */

public class InexpensiveProductDelegate extends AdapterDelegate<ProductListItem, InexpensiveProductDelegate.ProductViewHolder> {
    /**
     * May be null, and then taps in select mode open the detail page instead of reporting a
     * selection.
     */
    private InexpensiveProductDelegate.OnItemSelectListener listener;

    public void setListener(InexpensiveProductDelegate.OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductListItem;
    }

    @Override
    public InexpensiveProductDelegate.ProductViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return new InexpensiveProductDelegate.ProductViewHolder(inflater.inflate(R.layout.item_product_inexpensive_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> mData, @NonNull ProductListItem datum, RecyclerView.Adapter adapter, @NonNull InexpensiveProductDelegate.ProductViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        ImageLoader.display2(datum.getHeadUrl(), holder.headIv);
        holder.nameTv.setText(datum.getProductName());
        holder.descTv.setText(datum.getProductDesc());
        // A null or empty weekly win value hides the badge; otherwise a percent sign is appended,
        // so "65" becomes "65%".
        if (TextUtils.isEmpty(datum.getWinWeek())) {
            holder.winRateTv.setVisibility(View.GONE);
        } else {
            holder.winRateTv.setVisibility(View.VISIBLE);
            holder.winRateTv.setText(String.format("%s%%", datum.getWinWeek()));
        }
        // The check icon appears only in select mode, and its selected state is taken from the
        // item so a reused row does not keep another item's check.
        if (datum.isSelectMode()) {
            holder.selectIv.setVisibility(View.VISIBLE);
            holder.selectIv.setSelected(datum.isSelected());
        } else {
            holder.selectIv.setVisibility(View.GONE);
        }

        // Items with new content swap the detail label for the new-content block, and the price
        // views depend on whether that content has already been read.
        if (datum.hasNew()) {
            holder.detailTv.setVisibility(View.GONE);
            holder.newTjLayout.setVisibility(View.VISIBLE);
            holder.newCountTv.setVisibility(View.VISIBLE);
            holder.newIv.setVisibility(View.VISIBLE);

            holder.newCountTv.setText(datum.getNewCount());

            // SMG items show the new match followed by its time; other items show the time
            // followed by getTjType().
            String str = datum.isSMG() ? String.format("%s %s", datum.getNewMatch(), datum.getNewMatchTime()) :
                    String.format("%s %s", datum.getNewMatchTime(), datum.getTjType());
            holder.infoTv.setText(str);

            // Read content shows the read marker and no prices. Unread content shows the price
            // formatted through global_price_unit, and the VIP price too, but only when one
            // exists.
            if (datum.isNewRead()) {
                holder.readTv.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.GONE);
                holder.vipPriceTv.setVisibility(View.GONE);
            } else {
                holder.readTv.setVisibility(View.GONE);
                holder.priceTv.setVisibility(View.VISIBLE);
                String price = context.getString(R.string.global_price_unit, datum.getNewPrice());
                holder.priceTv.setText(price);

                if (TextUtils.isEmpty(datum.getVipPrice())) {
                    holder.vipPriceTv.setVisibility(View.GONE);
                } else {
                    holder.vipPriceTv.setVisibility(View.VISIBLE);
                    price = context.getString(R.string.global_price_unit, datum.getVipPrice());
                    holder.vipPriceTv.setText(price);
                }
            }
        } else {
            // detailTv is hidden for new items, so it is made visible again here for recycled rows.
            holder.detailTv.setVisibility(View.VISIBLE);
            holder.newTjLayout.setVisibility(View.GONE);
        }

        // Runs after the branches above so the session-wide hide-price setting overrides any price
        // view they made visible.
        if (UserSession.isPriceHidden()) {
            holder.priceTv.setVisibility(View.GONE);
            holder.vipPriceTv.setVisibility(View.GONE);
        }

        // Stored on every bind so the click handler acts on the item this recycled holder is
        // showing now.
        holder.product = datum;
        holder.itemListener = listener;
    }

    /**
     * Looks up the row's views once and handles clicks on the whole row, using the item and
     * listener left by the last bind.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProductListItem product;
        private InexpensiveProductDelegate.OnItemSelectListener itemListener;

        private ImageView selectIv;
        private ImageView headIv;
        private TextView nameTv;
        private TextView descTv;
        private TextView winRateTv;
        private LinearLayout newTjLayout;
        private GifImageView newIv;
        private TextView newCountTv;
        private TextView infoTv;
        private TextView priceTv;
        private TextView vipPriceTv;
        private TextView readTv;
        private TextView detailTv;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
            headIv = (ImageView) itemView.findViewById(R.id.head_iv);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
            winRateTv = (TextView) itemView.findViewById(R.id.win_rate_tv);
            newTjLayout = (LinearLayout) itemView.findViewById(R.id.new_tj_ll);
            newIv = (GifImageView) itemView.findViewById(R.id.new_iv);
            newCountTv = (TextView) itemView.findViewById(R.id.new_count_tv);
            infoTv = (TextView) itemView.findViewById(R.id.info_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
            vipPriceTv = (TextView) itemView.findViewById(R.id.vip_price_tv);
            readTv = (TextView) itemView.findViewById(R.id.read_tv);
            detailTv = (TextView) itemView.findViewById(R.id.detail_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // product is null only before the first bind, so early taps do nothing. In select mode
            // with a listener set, the tap is reported with the adapter position, which can be
            // RecyclerView.NO_POSITION while a layout is pending. Any other case opens
            // ProductDetailActivity for the product's id.
            if (product != null) {
                if (product.isSelectMode() && itemListener != null) {
                    itemListener.onItemSelected(product, getAdapterPosition());
                } else {
                    Intent intent = ProductDetailActivity.createIntent(v.getContext(), product.getProductId());
                    v.getContext().startActivity(intent);
                }
            }

        }
    }

    /**
     * Called for taps on rows whose item is in select mode; position is the holder's adapter
     * position at the moment of the tap.
     */
    public interface OnItemSelectListener {
        void onItemSelected(ProductListItem product, int position);
    }
}
