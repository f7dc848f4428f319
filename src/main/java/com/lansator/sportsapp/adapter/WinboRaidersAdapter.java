/*
 * Renders groups of expert products, each row with a title, a description, a subscription status
 * button and a nested MyListView of the group's products. A received group shows subscribed
 * styling with no click action. Otherwise the row shows subscribe-all styling whose click passes
 * the group, with a null second argument, to the ItemActionListener. Each bind builds an
 * ExpertListAdapter whose forResult flag comes from the received flag, so products in subscribed
 * groups hide their purchase area and open details for a result.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ItemActionListener;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.WinboRaidersModle;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class WinboRaidersAdapter extends ImageBaseAdapter {
	private ItemActionListener listener;
	private boolean initialized = false;
	private Context context7;
	private WinboViewHolder holder;

	public WinboRaidersAdapter(Context context, List<WinboRaidersModle.DataEntity.GroupListEntity> list,
			ItemActionListener listener) {
		super(context);
		// Kept for the nested ExpertListAdapter instances created in getView.
		context7 = context;
		this.items = list;
		this.listener = listener;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.activity_bst_winbo_raiders_listitem, null);
			holder = new WinboViewHolder();
			holder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.rl_ydmsg);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.descView = (TextView) convertView
					.findViewById(R.id.tv_title_desc);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_status);
			holder.listView = (MyListView) convertView
					.findViewById(R.id.listview);
			convertView.setTag(holder);
		} else {
			holder = (WinboViewHolder) convertView.getTag();
		}

		final WinboRaidersModle.DataEntity.GroupListEntity groupItem = (WinboRaidersModle.DataEntity.GroupListEntity) items.get(position);

		holder.titleView.setText(groupItem.getTitle());
		holder.descView.setText(groupItem.getDesc());
		if (groupItem.isIsReceive()) {
			holder.statusView.setText("已订购");
			holder.statusView.setBackgroundResource(R.drawable.frame_orange);
			// Clears any listener left on a recycled row from an unsubscribed group.
			holder.statusView.setOnClickListener(null);
		} else {
			holder.statusView.setText("全部订购");
			holder.statusView.setBackgroundResource(R.drawable.frame_red);
			// The click listener is only set in this branch; the received branch clears it.
			if (listener != null) {
				holder.statusView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						listener.onItemAction(groupItem, null);
					}
				});
			}
		}

		// A new nested adapter is built on every bind; with a null or empty product list the
		// nested adapter is cleared.
		final List<ExpertListData> list = groupItem.getListProuct();
		if (list != null && list.size() > 0) {
			// The received flag becomes forResult, which decides whether the nested rows show
			// their purchase area.
			ExpertListAdapter adapter = new ExpertListAdapter(context7,
					list, groupItem.isIsReceive());
			holder.listView.setAdapter(adapter);
		} else {
			holder.listView.setAdapter(null);
		}

		return convertView;
	}

	private class WinboViewHolder {
		LinearLayout rootLayout;
		TextView titleView;
		TextView descView;
		TextView statusView;

		MyListView listView;
	}

}
