/*
 * Lists the items of one order, one row each, with image, name, size and colour, quantity, sale
 * price, struck-through market price and line total. Rows are recycled through convertView with a
 * CartViewHolder kept in the view's tag, so findViewById runs only when a row is first inflated.
 * getCount and getView both read the list given to the constructor.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoodsAllOrdersItems;

import java.util.List;

public class GoodsOrderItemAdapter extends ImageBaseAdapter {

    /**
     * Declared as List<?>, so getView casts each element back to GoodsAllOrdersItems; the
     * constructor only accepts a list of that type.
     */
    private List<?> orderItems = null;
    private CartViewHolder holder;

    public GoodsOrderItemAdapter(Context context, List<GoodsAllOrdersItems> list) {
        super(context);
        this.orderItems = list;
        holder = new CartViewHolder();
    }


    @Override
    public int getCount() {
        return orderItems.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CartViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_goodsshoppingcartcash_item,
                    null);
            holder = new CartViewHolder();

            holder.productImage = (ImageView) convertView
                    .findViewById(R.id.iv_product);
            holder.productName = (TextView) convertView
                    .findViewById(R.id.tv_productname);
            holder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.tv_price);
            holder.costPriceText = (TextView) convertView
                    .findViewById(R.id.tv_costprice);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.tv_count);

            holder.sumPriceText = (TextView) convertView
                    .findViewById(R.id.tv_item_sumprice);

            // Storing the holder in the tag lets the else branch below skip all view lookups when
            // the row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (CartViewHolder) convertView.getTag();
        }

        GoodsAllOrdersItems orderItem = (GoodsAllOrdersItems) orderItems.get(position);

        /**
         * 加载图片
         */
        imageLoader.displayImage(orderItem.getFPICPATH(),
                holder.productImage, defaultOptions, animateListener);

        holder.productName.setText(orderItem.getFPRODUCTNAME());
        // FATTRIBUTEVALUES is split on commas with colour first and size second. For example,
        // "Red,XL" shows 尺寸:XL   颜色:Red色. A value without a comma has no index 1 and throws
        // ArrayIndexOutOfBoundsException.
        String[] fattributevalues = orderItem.getFATTRIBUTEVALUES().split(",");
        holder.sizeText.setText("尺寸:" + fattributevalues[1] + "   颜色:" + fattributevalues[0] + "色");

        holder.countText.setText("共" + String.valueOf(orderItem.getFQUANTITY()) + "件");

        holder.priceText.setText("￥" + String.valueOf(orderItem.getFSALEPRICE()));
        holder.costPriceText.setText("￥" + orderItem.getFMARKETPRICE());
        // setFlags replaces the paint's flags with exactly strike-through and anti-alias. This
        // runs on every bind, so recycled rows keep the line through the market price.
        holder.costPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        // The product is stored in a double. For example, quantity 2 at sale price 50.0 shows
        // 总价:￥100.0, with Java's default number formatting.
        double sumPrice = orderItem.getFQUANTITY() * orderItem.getFSALEPRICE();

        holder.sumPriceText.setText("总价:￥" + sumPrice);

        return convertView;

    }

    /**
     * Caches one row's views so a recycled row skips the findViewById calls.
     */
    private class CartViewHolder {
        ImageView productImage;
        TextView productName;
        TextView sizeText;
        TextView priceText;
        TextView costPriceText;
        TextView countText;
        TextView sumPriceText;

    }
}
