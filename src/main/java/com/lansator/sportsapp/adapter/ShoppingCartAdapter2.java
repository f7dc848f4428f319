/*
 * Renders shopping cart rows and hands user actions back to the caller through the two listeners
 * passed in. Each row shows the product picture, name, attribute values, quantity, sale price, an
 * optional struck-through cost price and a rounded row total. The delete view carries the item id
 * as its tag and the checkbox carries the row position, so the caller's shared listeners can tell
 * rows apart by the tag of the view they receive. Tapping anywhere in the check area toggles the
 * checkbox, and that change reaches checkedChangeListener.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ShoppingCart;

import java.util.List;

public class ShoppingCartAdapter2 extends ImageBaseAdapter {

	/**
	 * One instance is shared by every delete view; the clicked view's tag holds the cart item id.
	 */
	private View.OnClickListener itemClickListener;
	/**
	 * One instance is shared by every row checkbox; the checkbox tag holds the row position.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;

	public ShoppingCartAdapter2(Context context,
			List<ShoppingCart> list, View.OnClickListener itemClickListener,CompoundButton.OnCheckedChangeListener checkedChangeListener) {
		super(context);
		this.items = list;
		this.itemClickListener = itemClickListener;
		this.checkedChangeListener=checkedChangeListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShoppingCartViewHolder holder = null;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_goodsshoppingcart_item,
					null);
			holder = new ShoppingCartViewHolder();
			holder.checkLayout = (LinearLayout) convertView.findViewById(R.id.ll_check);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_ischecked);
			holder.productImage = (ImageView) convertView
					.findViewById(R.id.iv_product);
			holder.productName = (TextView) convertView
					.findViewById(R.id.tv_productname);
			holder.size = (TextView) convertView
					.findViewById(R.id.tv_size);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.costPrice = (TextView) convertView.findViewById(R.id.tv_costprice);
			holder.count = (TextView) convertView.findViewById(R.id.tv_count);
			holder.sumPrice = (TextView) convertView
					.findViewById(R.id.tv_item_sumprice);
			holder.deleteButton = (TextView) convertView
					.findViewById(R.id.tv_delete);
			convertView.setTag(holder);
		} else {
			holder = (ShoppingCartViewHolder) convertView.getTag();
		}

		ShoppingCart info = (ShoppingCart) getItems().get(position);
		// imageLoader and the image options come from ImageBaseAdapter. The row's ImageView is passed in, so
		// a recycled row gets the new picture.
		imageLoader.displayImage(info.getPicPath(),
				holder.productImage, defaultOptions,animateListener);
		holder.productName.setText(info.getFPRODUCTNAME());
		holder.size.setText(info.getFATTRIBUTEVALUES());
		holder.count.setText("共" + String.valueOf(info.getFQUANTITY())+"件");
		holder.price.setText("￥"+String.valueOf(info.getFSALEPRICE()));
		// The cost price is shown only when it differs from the sale price, and hidden otherwise,
		// so a recycled row cannot show another item's cost price. The comparison is exact.
		if (info.getFCOSTPRICE()!=info.getFSALEPRICE()) {
			holder.costPrice.setVisibility(View.VISIBLE);
			holder.costPrice.setText("￥"+info.getFCOSTPRICE());
			// setFlags replaces the paint's flags with exactly these two, giving strikethrough and
			// anti-aliasing.
			holder.costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		}
		else {
			holder.costPrice.setVisibility(View.GONE);
		}
		
		// The row total is quantity times sale price, rounded to cents: 3 × 19.9 = 59.7.
		double sumPrice = info.getFQUANTITY() * info.getFSALEPRICE();
		// Rounding multiplies by 100, rounds to a long and divides by 100.0. For example, 3 × 0.1
		// = 0.30000000000000004, which becomes 30.000000000000004, then 30, then 0.3.
		holder.sumPrice
				.setText("总价:￥" + Math.round(sumPrice * 100) / 100.0);

		// The tag holds the item id, not the position, for whoever handles the delete click.
		holder.deleteButton.setTag(info.getId());
		holder.deleteButton.setOnClickListener(itemClickListener);
		final ShoppingCartViewHolder finalHolder = holder;
		// A new listener is made on each bind. It toggles the checkbox through finalHolder, which
		// belongs to this same row view, so it stays correct when the row is recycled.
		holder.checkLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finalHolder.checkBox.setChecked(!finalHolder.checkBox.isChecked());
			}
		});
		// The listener from the previous bind of this recycled row is detached before setChecked,
		// so it cannot fire with the old position tag before the tag and listener are reset below.
		holder.checkBox.setOnCheckedChangeListener(null);
		holder.checkBox.setChecked(info.getIsBuy());
		// The position tag is set before the listener is attached again, so when the listener
		// fires it reads this row's position.
		holder.checkBox.setTag(position);
		holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
		return convertView;
	}

	private static class ShoppingCartViewHolder {
		LinearLayout checkLayout;
		CheckBox checkBox;
		ImageView productImage;
		TextView productName;
		TextView size;
		TextView price;
		TextView costPrice;
		TextView count;
		TextView sumPrice;
		TextView deleteButton;
	}
}
