/*
 * Lays out a product list two per row: row n shows the products at indices 2n and 2n+1. When the
 * list length is odd, the last row shows only a left card plus a filler layout. Each card's layout
 * gets the caller's click listener and carries its GoodsTopProducts as tag, so the listener can
 * read which product was tapped.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsTopProducts;

import java.util.List;

/**
 * 商品列表适配器，每行显示两个商品
 */
public class GoodsPairAdapter extends ImageBaseAdapter {


    private List<GoodsTopProducts> goods = null;
    private View.OnClickListener clickListener;


    public GoodsPairAdapter(Context context, List<GoodsTopProducts> goods, View.OnClickListener clickListener) {
        super(context);
        this.goods = goods;
        this.clickListener = clickListener;


    }

    @Override
    public int getCount() {
        // The row count is the size divided by two, rounded up. Five products give 5/2 = 2, plus 1
        // for the remainder, so 3 rows. A null list gives 0 rows.
        int count = 0;
        if (goods != null) {
            count = goods.size() / 2;
            if (goods.size() % 2 != 0) {
                count++;
            }
        }
        return count;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsPairHolder holder = null;

        if (convertView == null) {
            holder = new GoodsPairHolder();
            convertView = inflater.inflate(R.layout.activity_goods_product_view_type_imageset, null);

            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.goods_ll_view1);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.productViewIamge1);
            holder.leftSalePrice = (TextView) convertView.findViewById(R.id.productViewSalePrice1);
            holder.leftMarketPrice = (TextView) convertView.findViewById(R.id.productViewMarketPrice1);

            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.goods_ll_view2);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.productViewIamge2);
            holder.rightSalePrice = (TextView) convertView.findViewById(R.id.productViewSalePrice2);
            holder.rightMarketPrice = (TextView) convertView.findViewById(R.id.productViewMarketPrice2);

            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.goods_ll_view3);


            convertView.setTag(holder);
        } else {
            holder = (GoodsPairHolder) convertView.getTag();
        }


        // The left card always comes from index position * 2, so row 2 reads index 4.
        GoodsTopProducts item = goods.get(position * 2);

        holder.leftLayout.setOnClickListener(clickListener);
        holder.leftLayout.setTag(item);
        holder.leftSalePrice.setText("￥" + item.getFSALEPRICE());
        holder.leftMarketPrice.setText("￥" + item.getFMARKETPRICE());
        // Here the market price is always shown and struck through, even when it equals the sale
        // price.
        holder.leftMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The placeholder goes in before the load starts so a recycled row does not briefly show
        // an earlier product's image.
        holder.leftImage.setImageResource(R.drawable.imgdefault);
        imageLoader.displayImage(item.getSmallPic(), holder.leftImage, defaultOptions, animateListener);


        // With 5 products, row 2 would need index 5, which is not below the size of 5, so only the
        // left card shows.
        if (position * 2 + 1 >= goods.size()) {
            // The other branch restores the right and filler layouts when this row view is reused.
            holder.rightLayout.setVisibility(View.GONE);
            holder.extraLayout.setVisibility(View.VISIBLE);

        } else {
            GoodsTopProducts rightItem = goods.get(position * 2 + 1);
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.extraLayout.setVisibility(View.GONE);

            holder.rightLayout.setOnClickListener(clickListener);
            holder.rightLayout.setTag(rightItem);

            holder.rightSalePrice.setText("￥" + rightItem.getFSALEPRICE());
            holder.rightMarketPrice.setText("￥" + rightItem.getFMARKETPRICE());
            holder.rightMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The right image also gets the placeholder before loading, for the same reason as the
            // left one.
            holder.rightImage.setImageResource(R.drawable.imgdefault);
            imageLoader.displayImage(rightItem.getSmallPic(), holder.rightImage, defaultOptions, animateListener);


        }
        return convertView;
    }


    /**
     * extraLayout is the filler that takes the right card's place on an odd final row.
     */
    private class GoodsPairHolder {
        LinearLayout leftLayout;
        ImageView leftImage;
        TextView leftSalePrice;
        TextView leftMarketPrice;

        LinearLayout rightLayout;
        ImageView rightImage;
        TextView rightSalePrice;
        TextView rightMarketPrice;

        LinearLayout extraLayout;
    }
}
