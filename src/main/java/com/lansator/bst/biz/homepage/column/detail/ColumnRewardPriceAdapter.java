/*
 * Lists reward amounts as selectable text items and tracks a single selected id. Tapping an item
 * stores its id and redraws every row. onBindViewHolder marks a row as selected when its id equals
 * selectedId, and the dialog reads the choice through getSelectedId.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.model.home.column.ColumnDetailProductInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ColumnRewardPriceAdapter extends RecyclerView.Adapter<ColumnRewardPriceAdapter.PriceViewHolder> {

	private Context context;
	private List<ColumnDetailProductInfo.ListEntity> priceList;
	/**
	 * An empty string means nothing is selected; the dialog checks for it with TextUtils.isEmpty.
	 */
	private String selectedId = "";

	public ColumnRewardPriceAdapter(Context context, List<ColumnDetailProductInfo.ListEntity> priceList) {
		this.context = context;
		this.priceList = priceList;
	}

	@Override
	public int getItemCount() {
		return priceList.size();
	}

	@Override
	public void onBindViewHolder(PriceViewHolder holder, int position) {
		final ColumnDetailProductInfo.ListEntity item = priceList.get(position);
		holder.priceTv.setText(item.getMoney());
		// TextUtils.equals tolerates a null item id, and a null id never matches the empty initial
		// selection.
		holder.priceTv.setSelected(TextUtils.equals(item.getId(), selectedId));
		holder.priceTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedId = item.getId();
				// A full refresh is needed so that the previously selected row also loses its
				// selected state.
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_column_reward_price, parent, false);
		PriceViewHolder holder = new PriceViewHolder(itemView);
		return holder;
	}

	public String getSelectedId() {
		return selectedId;
	}

	static class PriceViewHolder extends RecyclerView.ViewHolder {

		TextView priceTv;

		PriceViewHolder(View itemView) {
			super(itemView);
			// The item layout's root must itself be a TextView, or this cast fails.
			priceTv = (TextView) itemView;
		}
	}
}
