/*
 * Displays gold transaction history rows: a description, the gold change, and the balance after
 * it, with views cached in a per-row holder.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoldRecordItem;

import java.util.List;

public class GoldRecordAdapter extends ImageBaseAdapter {

	public GoldRecordAdapter(Context context, List<GoldRecordItem> data) {
		super(context);
		this.items = data;
	}

	@Override
	public View getView(int position,
			View convertView, ViewGroup parent) {

		// The item is taken through getItems() before the view is reused; the cast requires
		// GoldRecordItem entries.
		GoldRecordItem goldItem = (GoldRecordItem) getItems().get(position);

		GoldRecordViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_goldrecord_item,
					null);
			holder = new GoldRecordViewHolder();
			holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.goldView = (TextView) convertView
					.findViewById(R.id.tv_gold);
			holder.currentGoldView = (TextView) convertView
					.findViewById(R.id.tv_curgold);
			convertView.setTag(holder);
		} else {
			holder = (GoldRecordViewHolder) convertView.getTag();
		}

		holder.descView.setText(goldItem.getFDESC());
		// An int passed straight to setText would be treated as a string resource id, so the
		// values are turned into text with String.valueOf first.
		holder.goldView.setText(String.valueOf(goldItem.getFGOLD()));
		holder.currentGoldView.setText(String.valueOf(goldItem.getFCURGOLD()));
		
		return convertView;
	}

	private static class GoldRecordViewHolder {
		TextView descView;
		TextView goldView;
		TextView currentGoldView;
	}
}
