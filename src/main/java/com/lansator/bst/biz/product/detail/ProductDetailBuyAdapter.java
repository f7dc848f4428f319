/*
 * Renders unbought, non-composite BstProductInfoItem rows as purchase cards inside a delegating
 * RecyclerView adapter. The caller supplies a click listener for the buy button and a Context. The
 * Context is used to build each row's match list and to open the analysis detail screen. sourceKey
 * is passed to the match list as null until setSourceKey is called. On bind, the row fills the
 * match list, the buy label, the price type and the score line. Taps on the row or on any match
 * open AnalysisDetailActivity for the item's message id.
 */
package com.lansator.bst.biz.product.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.product.ProductMatchListAdapter;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class ProductDetailBuyAdapter extends AdapterDelegate<BstProductInfoItem, ProductDetailBuyAdapter.ProductDetailBuyHolder> {

    Context context;
    /**
     * Read on every bind, so a new key affects only rows bound after the change.
     */
    private String sourceKey;
    View.OnClickListener clickListener;

    public ProductDetailBuyAdapter(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    @Override
    public ProductDetailBuyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_bst_product_info_list_buying_item, parent, false);
        return new ProductDetailBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final BstProductInfoItem item, RecyclerView.Adapter adapter1, ProductDetailBuyHolder viewHolder, int position) {
        // A fresh match list adapter is built on each bind, so a recycled holder never shows the
        // previous item's matches.
        ProductMatchListAdapter adaptermy = new ProductMatchListAdapter(context, sourceKey, R.layout.item_productinfocompete, item.getMatchList());
        viewHolder.list_view.setAdapter(adaptermy);
        // Example: a price of "12" gives the buy label followed by "(需12V)". A price parsed as
        // zero or less shows only the plain buy label.
        viewHolder.btn_fbz.setText(NumberUtils.parseDouble(item.getPrice()) > 0 ? "购买(需" + item.getPrice() + "V)" : "购买");
        // The tag carries the bound item, so the single shared clickListener can tell which
        // product's button was pressed.
        viewHolder.btn_fbz.setTag(item);
        viewHolder.btn_fbz.setOnClickListener(clickListener);
        // Visibility is set in both branches so a recycled row does not keep the previous item's
        // state; the same holds for the score line below.
        if (TextUtils.isEmpty(item.getPriceType())) {
            viewHolder.priceType_tv.setVisibility(View.GONE);
        } else {
            viewHolder.priceType_tv.setVisibility(View.VISIBLE);
            viewHolder.priceType_tv.setText(item.getPriceType());
        }

        if(TextUtils.isEmpty(item.getBuyScore())){
            viewHolder.scoreTv.setVisibility(View.GONE);
        }else {
            viewHolder.scoreTv.setVisibility(View.VISIBLE);
            // The score is inserted as text, so any non-empty value is shown, whether numeric or
            // not.
            String text = String.format("可获得%s积分",item.getBuyScore());
            viewHolder.scoreTv.setText(text);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               context.startActivity(AnalysisDetailActivity.createIntent(context,String.valueOf(item.getMessageId())));
           }
       });

        // Tapping a match inside the nested list opens the same detail screen as tapping the row
        // itself.
        viewHolder.list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                context.startActivity(AnalysisDetailActivity.createIntent(context,String.valueOf(item.getMessageId())));
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Objects of other types, bought items and composite items all fall through to false, so
        // this delegate does not render them.
        if(items instanceof BstProductInfoItem){
            BstProductInfoItem item = (BstProductInfoItem) items;
            // status 0: not yet bought
            return item.getStatus()==0 && !item.isComposite();
        }

        return false;
    }


    static class ProductDetailBuyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_tv)
        ImageView tag_tv;
        @BindView(R.id.tv_wdmsg_ing)
        TextView tv_wdmsg_ing;
        @BindView(R.id.list_view)
        MyListView list_view;
        @BindView(R.id.priceType_tv)
        TextView priceType_tv;
        @BindView(R.id.btn_fbz)
        TextView btn_fbz;
        @BindView(R.id.score_tv)
        TextView scoreTv;

        public ProductDetailBuyHolder(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }
    }

}
