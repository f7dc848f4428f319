/*
 * Shows a BstProductInfoItem with status 0 as one member-purchase row in a delegating RecyclerView
 * adapter. isForViewType picks the items, onCreateViewHolder inflates item_product_detail_member,
 * and the holder's constructor binds its views through ButterKnife. onBindViewHolder fills a
 * nested match list, start time, price and rebate. The buy button gets the item as its tag and
 * shares the click listener passed in, so that listener has to read the item back from the view's
 * tag. Tapping anywhere else on the row opens AnalysisDetailActivity for the item's message id.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.ProductMatchListAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class ProductDetailMemberAdapter extends AdapterDelegate<BstProductInfoItem, ProductDetailMemberAdapter.ProductDetailBuyHolder> {
    /**
     * Shared by every row's buy button; it tells rows apart only through the tag set in
     * onBindViewHolder.
     */
    View.OnClickListener clickListener;
    /**
     * Read at each bind and handed to the nested match adapter; it stays null until setSource is
     * called, so call setSource before rows bind.
     */
    private String source;
    Context context;

    public ProductDetailMemberAdapter(View.OnClickListener clickListener,Context context) {
        this.clickListener = clickListener;
        this.context=context;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public ProductDetailBuyHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_product_detail_member, viewGroup, false);
        return new ProductDetailBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final BstProductInfoItem item, RecyclerView.Adapter adapter, ProductDetailBuyHolder holder, int i) {
        // A new adapter is built on every bind, so a recycled row shows the current item's match
        // list and not the old one.
        ProductMatchListAdapter productMatchListAdapter = new ProductMatchListAdapter(context, source, R.layout.item_productinfocompete, item.getMatchList());
        holder.list_view.setAdapter(productMatchListAdapter);
        holder.match_time_tv.setText(item.getStartTime());
        // Prices are joined as text, e.g. a price of "30" shows as "¥30" and a rebate of "5" shows
        // as "返5元".
        holder.discount_price_tv.setText("¥" + item.getPrice());
        holder.save_price_tv.setText("返" + item.getRebate() + "元");
        // The rebate is parsed as a double, so "0" and "0.00" both hide the label; INVISIBLE keeps
        // its space in the layout. A null or non-numeric rebate makes parsing throw.
        holder.save_price_tv.setVisibility(Double.parseDouble(item.getRebate()) == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.member_buy_tv.setTag(item);
        holder.member_buy_tv.setOnClickListener(clickListener);
        // A new listener is set on each bind and captures this item, so a recycled row opens the
        // item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(AnalysisDetailActivity.createIntent(context, String.valueOf(item.getMessageId())));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only status 0 is taken here; items with any other status fall to other delegates.
        return item instanceof BstProductInfoItem && ((BstProductInfoItem) item).getStatus() == 0;
    }

    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_view)
        MyListView list_view;
        @BindView(R.id.match_time_tv)
        TextView match_time_tv;
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;
        @BindView(R.id.save_price_tv)
        TextView save_price_tv;
        @BindView(R.id.member_buy_tv)
        TextView member_buy_tv;

        public ProductDetailBuyHolder(View itemView) {
            super(itemView);
            // Runs the matching binding class, which fills the annotated fields above.
            ButterKnife.bind(this, itemView);
        }
    }
}
