/*
 * Binds shopping cart entries to rows that show the product image, name, attribute values,
 * quantity, sale price, an optional struck-through cost price and a line total. Rows are reused
 * through a view holder in the row's tag. Images load through the inherited loader with
 * defaultOptions and animateListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ShoppingCart;

import java.util.List;

public class ShoppingCartAdapter extends ImageBaseAdapter {

	public ShoppingCartAdapter(Context context, List<ShoppingCart> items) {
		super(context);
		this.items = items;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ShoppingCartViewHolder holder;

		if (null == convertView) {
			convertView = inflater.inflate(R.layout.activity_goodsshoppingcartcash_item, null);
			holder = new ShoppingCartViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_product);
			holder.productNameText = (TextView) convertView.findViewById(R.id.tv_productname);
			holder.sizeText = (TextView) convertView.findViewById(R.id.tv_size);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
			holder.costPriceText = (TextView) convertView.findViewById(R.id.tv_costprice);
			holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
			holder.sumPriceText = (TextView) convertView.findViewById(R.id.tv_item_sumprice);

			convertView.setTag(holder);
		}else{
			holder = (ShoppingCartViewHolder) convertView.getTag();
		}

		ShoppingCart next = (ShoppingCart) getItems().get(position);
		imageLoader.displayImage(next.getPicPath(), holder.imageView, defaultOptions, animateListener);
		holder.productNameText.setText(next.getFPRODUCTNAME());
		holder.sizeText.setText(next.getFATTRIBUTEVALUES());
		// A quantity of 3 renders as "共3件".
		holder.countText.setText("共" + String.valueOf(next.getFQUANTITY()) + "件");
		holder.priceText.setText("￥" + String.valueOf(next.getFSALEPRICE()));
		// The cost price is shown only when it differs from the sale price and is hidden
		// otherwise, so a recycled row never keeps another product's old price. setFlags replaces
		// the paint flags with strike-through plus anti-aliasing.
		if (next.getFCOSTPRICE() != next.getFSALEPRICE()) {
			holder.costPriceText.setVisibility(View.VISIBLE);
			holder.costPriceText.setText("￥" + next.getFCOSTPRICE());
			holder.costPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		} else {
			holder.costPriceText.setVisibility(View.GONE);

		}
		// Line total is quantity times sale price, for example 3 x 19.9, rounded to cents: 59.7.
		double sumPrice = next.getFQUANTITY() * next.getFSALEPRICE();
        // Dividing by 100.0 keeps a double, so whole amounts print with one decimal place; for
        // example, 4 x 10.0 shows as 40.0.
        holder.sumPriceText.setText("总价:￥" + Math.round(sumPrice * 100) / 100.0);
		return convertView;
	}

	private static class ShoppingCartViewHolder {
		ImageView imageView;
		TextView productNameText;
		TextView sizeText;
		TextView priceText;
		TextView costPriceText;
        TextView countText;
        TextView sumPriceText;
	}
}
