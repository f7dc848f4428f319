/*
 * Lists articles, with each row showing a heading built from league and title, a formatted date,
 * and the content body; views are cached in a holder kept in the row's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.WritingsModel;

import java.util.List;

public class WritingsAdapter extends ImageBaseAdapter {

	private WritingsViewHolder holder;

	public WritingsAdapter(Context context, List<WritingsModel.DataEntity> dataEntity) {
		super(context);
		this.items = dataEntity;
	}

	public WritingsModel.DataEntity getItem2(int position) {
		// Typed accessor over the untyped inherited list; it throws on an out-of-range position or
		// a wrong element type.
		return (WritingsModel.DataEntity) items.get(position);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of a NullPointerException.
		return null != items ? items.size() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {

		if (convertView == null) {
			holder = new WritingsViewHolder();
			convertView = inflater.inflate(R.layout.writingslist_item, null);
			holder.leagueTitleView = (TextView) convertView
					.findViewById(R.id.tv_league_title);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_content);
			convertView.setTag(holder);

		} else {
			holder = (WritingsViewHolder) convertView.getTag();
		}
		WritingsModel.DataEntity dataEntity = (WritingsModel.DataEntity) items.get(position);

		// For example, league "Premier" and title "Preview" give "[Premier]Preview".
		holder.leagueTitleView.setText("[" + dataEntity.getFLEAGUE() + "]"
				+ dataEntity.getFTITLE());
		// DateFormat.format turns the entry's date into a zero-padded year-month-day string.
		String time = DateFormat.format("yyyy-MM-dd",
				dataEntity.getFDATE()).toString();

		// A leading space is added to separate the date text from what precedes it.
		holder.timeView.setText(" " + time);
		holder.contentView.setText(dataEntity.getFCONTENT());
		return convertView;
	}

	private static final class WritingsViewHolder {
		TextView leagueTitleView;
		TextView timeView;
		TextView contentView;
	}
}
