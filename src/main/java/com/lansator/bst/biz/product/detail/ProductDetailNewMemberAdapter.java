/*
 * Shows a TjListItem whose isRebate is true as a purchase row with title, extra info, price and
 * rebate. Clicks are handled in the holder, not in the adapter. The holder's constructor registers
 * itself once on rl_product_new_menber, and each bind stores the current item in holder.item. A
 * click then opens AnalysisDetailActivity for that item's id, using the clicked view's context, so
 * the adapter keeps no Context of its own.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class ProductDetailNewMemberAdapter extends AdapterDelegate<TjListItem, ProductDetailNewMemberAdapter.ProductDetailBuyHolder> {

    @Override
    public ProductDetailNewMemberAdapter.ProductDetailBuyHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_product_detai_new_member, viewGroup, false);
        return new ProductDetailNewMemberAdapter.ProductDetailBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, TjListItem item, RecyclerView.Adapter adapter, ProductDetailBuyHolder holder, int i) {
        // The item is stored first so that a click on a recycled holder opens the item now shown,
        // not the one bound before.
        holder.item = item;
        holder.title_tv.setText(item.getTitle());
        holder.otherInfo_tv.setText(item.getOtherInfo());
        // The text is joined as it is, e.g. price "30" shows "¥30" and rebate "5" shows "返5元".
        holder.discount_price_tv.setText("¥" + item.getPrice());
        holder.save_price_tv.setText("返" + item.getRebate() + "元");
        // Same rule as the member row: a rebate that parses to 0 hides the label but keeps its
        // space, and a non-numeric rebate throws.
        holder.save_price_tv.setVisibility(Double.parseDouble(item.getRebate()) == 0 ? View.INVISIBLE : View.VISIBLE);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only rebate items are taken; all other TjListItem values are left to other delegates.
        return item instanceof TjListItem && ((TjListItem) item).isRebate();
    }

    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Null until the first bind; onClick checks for this so that a tap before binding does
         * nothing.
         */
        TjListItem item;
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.otherInfo_tv)
        TextView otherInfo_tv;
        @BindView(R.id.discount_price_tv)
        TextView discount_price_tv;
        @BindView(R.id.save_price_tv)
        TextView save_price_tv;
        @BindView(R.id.new_member_buy_tv)
        TextView new_member_buy_tv;
        @BindView(R.id.rl_product_new_menber)
        FrameLayout rl_product_new_menber;

        public ProductDetailBuyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder and not on each bind; the item it acts on comes from the
            // item field at click time.
            rl_product_new_menber.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (item == null) return;
            // Uses the clicked view's context for both the intent and startActivity, with getId
            // passed as the detail key.
            v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(),item.getId()));
        }
    }
}
