/*
 * Renders one ColumnDetailProductInfo.ProductsEntity per row of a delegating RecyclerView adapter.
 * isForViewType claims items of that class, and onCreateViewHolder inflates item_column_product.
 * onBindViewHolder fills the image, name, type, gold badge and new-count badge, and opens the
 * product detail screen on a tap. The Context from the constructor serves both for image loading
 * and for starting that activity.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class ColumnProductDelegate extends AdapterDelegate<ColumnDetailProductInfo.ProductsEntity,
		ColumnProductDelegate.ProductHolder> {

	private Context context;

	public ColumnProductDelegate(Context context) {
		this.context = context;
	}

	@Override
	public boolean isForViewType(@NonNull Object itemData) {
		// Returns false for any other item class, so this delegate handles only product entities.
		return itemData instanceof ColumnDetailProductInfo.ProductsEntity;
	}

	@Override
	public ProductHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row to itself.
		View itemView = inflater.inflate(R.layout.item_column_product, parent, false);
		ProductHolder holder = new ProductHolder(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(List<?> list, final ColumnDetailProductInfo.ProductsEntity item,
	                 RecyclerView.Adapter adapter, ProductHolder holder, int position) {
		ImageLoader.display(context, item.getHead_url(), holder.imgIv);
		holder.nameTv.setText(item.getProduct_name());
		holder.typeTv.setText(item.getProduct_typename());
		// Visibility is set in both cases because holders are recycled and would otherwise keep
		// the previous row's badge.
		holder.goldIv.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
		if (item.hasNew()) {
			holder.newLayout.setVisibility(View.VISIBLE);
			holder.newTv.setText(item.getNew_count());
		} else {
			holder.newLayout.setVisibility(View.GONE);
		}
		// A new listener replaces the old one on every bind, so a recycled row always opens the
		// item it currently shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product id string is turned into an int with NumberUtils.parseInt before the
				// intent is built.
				context.startActivity(BstProductDetailActivity.createIntent(context, NumberUtils.parseInt(item.getProduct_id())));
			}
		});
	}

	static class ProductHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.img_iv)
		ImageView imgIv;
		@BindView(R.id.name_tv)
		TextView nameTv;
		@BindView(R.id.type_tv)
		TextView typeTv;
		@BindView(R.id.new_tv)
		TextView newTv;
		@BindView(R.id.new_layout)
		LinearLayout newLayout;
		@BindView(R.id.gold_iv)
		ImageView goldIv;

		ProductHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
