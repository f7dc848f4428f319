/*
 * Shows one operation-log entry per row with its product name, match and result text, reusing
 * inflated rows through a view holder kept in each row's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstFinancialDetailUserOptLogs;

import java.util.List;

public class FinancialLogAdapter extends ImageBaseAdapter {

	private FinancialLogViewHolder holder;

	public FinancialLogAdapter(Context context,
			List<BstFinancialDetailUserOptLogs> list) {
		super(context);
		this.context = context;
		this.items = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		// The item is fetched before the recycle check; the cast fails if the list holds another
		// type.
		final BstFinancialDetailUserOptLogs itemDetail = (BstFinancialDetailUserOptLogs) items
				.get(position);
		if (convertView == null) {
			// A holder is created only when a row is inflated; recycled rows get theirs back from
			// the tag.
			holder = new FinancialLogViewHolder();
			convertView = inflater.inflate(
					R.layout.activity_bst_financial_detail_list_signal_item,
					null);

			holder.productNameView = (TextView) convertView
					.findViewById(R.id.tv_productname);
			holder.matchView = (TextView) convertView
					.findViewById(R.id.tv_match);
			holder.resultView = (TextView) convertView
					.findViewById(R.id.tv_result);
			convertView.setTag(holder);
		} else {
			holder = (FinancialLogViewHolder) convertView.getTag();
		}

		// All three fields are set on every bind, so a recycled row never shows the previous
		// entry's text.
		holder.productNameView.setText(itemDetail.getProductName());
		holder.matchView.setText(itemDetail.getMatch());
		holder.resultView.setText(itemDetail.getResult());
		return convertView;
	}

	private class FinancialLogViewHolder {

		TextView productNameView;
		TextView matchView;
		TextView resultView;
	}

}
