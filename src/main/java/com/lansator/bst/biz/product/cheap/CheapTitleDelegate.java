/*
 * Shows a fixed title row from item_product_cheap_title for each CheapTitleItem in the adapter's
 * list. The item carries no data and binding changes nothing, so every such row looks the same.
 */
package com.lansator.bst.biz.product.cheap;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 文件描述：超值版获取推荐详情标题
 */
public class CheapTitleDelegate extends AdapterDelegate<CheapTitleDelegate.CheapTitleItem, CheapTitleDelegate.CheapTitleViewHolder> {

	@Override
	public boolean isForViewType(@NonNull Object items) {
		return items instanceof CheapTitleItem;
	}

	@Override
	public CheapTitleViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_product_cheap_title, parent, false);
		return new CheapTitleViewHolder(v);
	}

	@Override
	public void onBindViewHolder(List<?> items, CheapTitleItem item, RecyclerView.Adapter adapter, CheapTitleViewHolder holder, int position) {

	}

	/**
	 * Empty marker type: putting an instance into the adapter's items is what places the title
	 * row.
	 */
	public static class CheapTitleItem {
	}

	static class CheapTitleViewHolder extends RecyclerView.ViewHolder {

		public CheapTitleViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
