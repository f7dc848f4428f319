/*
 * Renders ranking rows of per-user financial statistics: user name, profit score and hit rate for
 * a chosen period, plus up to three product names. The period passed to the constructor selects
 * the label prefix from periodNames. Both getCount and getView read the adapter's own items2 list
 * rather than the inherited one.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstFinancialListInfo;

import java.util.List;

public class FinancialListAdapter extends ImageBaseAdapter {

	private FinancialViewHolder holder;
	private List<BstFinancialListInfo> items2;
	/**
	 * A 1-based index into periodNames, so the valid values are 1 to 3; any other value makes
	 * getView throw ArrayIndexOutOfBoundsException.
	 */
	private int period;
	private Context context8;
	/**
	 * Indexed by period - 1; for example, period 2 selects the second entry.
	 */
	private String[] periodNames = { "一周", "二周", "一月" };

	public FinancialListAdapter(Context context, int period,
			List<BstFinancialListInfo> items) {
		super(context);
		this.items2 = items;
		this.context8 = context;
		this.period = period;
	}

	@Override
	public int getCount() {
		// An empty list gives zero rows; a null list throws here.
		return items2.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		holder = new FinancialViewHolder();

		final BstFinancialListInfo itemsData = items2.get(position);

		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.activity_bst_financial_list, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_fname);
			holder.profitView = (TextView) convertView
					.findViewById(R.id.tv_fscore);
			holder.hitRateView = (TextView) convertView
					.findViewById(R.id.tv_frate);
			holder.productName1View = (TextView) convertView
					.findViewById(R.id.tv_fproductname1);
			holder.productName2View = (TextView) convertView
					.findViewById(R.id.tv_fproductname2);
			holder.productName3View = (TextView) convertView
					.findViewById(R.id.tv_fproductname3);
			convertView.setTag(holder);
		} else {
			holder = (FinancialViewHolder) convertView.getTag();
		}

		holder.nameView.setText("用户名：" + itemsData.getFNAME());
		// For example, period 3 with a score of 120 gives the third period label followed by "盈利分：
		// 120"; the hit-rate line below is built the same way with "%" appended.
		holder.profitView.setText(periodNames[period - 1] + "盈利分： "
				+ String.valueOf(itemsData.getFSCORE()));
		holder.hitRateView.setText(periodNames[period - 1] + "命中率： "
				+ String.valueOf(itemsData.getFRATE()) + "%");

		String productNames = itemsData.getFPRODUCTNAMES();
		if (productNames != null) {

			// Shows up to three comma-separated names; missing names leave their views empty.
			String[] products = productNames.split(",");
			holder.productName1View.setText(products.length > 0 ? products[0] : "");
			holder.productName2View.setText(products.length > 1 ? products[1] : "");
			holder.productName3View.setText(products.length > 2 ? products[2] : "");
		} else {
			holder.productName1View.setText("");
			holder.productName2View.setText("");
			holder.productName3View.setText("");
		}
		return convertView;
	}

	/**
	 * Holds the six text views of one row and is stored as the row's tag.
	 */
	private class FinancialViewHolder {
		private TextView nameView;
		private TextView profitView;
		private TextView hitRateView;
		private TextView productName1View;
		private TextView productName2View;
		private TextView productName3View;

	}
}
