/*
 * Adapts a list of HelpInfo for a ListView and reuses row views through a view holder kept in each
 * row's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.HelpInfo;

import java.util.List;

/**
 * Binds HelpInfo items to rows that show only the title.
 */
public class HelpListAdapter extends ImageBaseAdapter {
	public HelpListAdapter(Context context,
			List<HelpInfo> items) {
		super(context);
		this.items = items;
	}
	
	/**
	 * A shared field: it holds the holder of whichever row was bound last.
	 */
	private HelpViewHolder holder;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HelpInfo info=(HelpInfo) getItems().get(position);
		// A new row inflates the layout and caches its TextView in the tag. A recycled row reads
		// the holder back instead of searching the view tree again.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_helpcenter_item, null);
			holder = new HelpViewHolder();
			holder.titleText=(TextView) convertView.findViewById(R.id.tv_title_help);
			convertView.setTag(holder);	
		} else {
			holder=(HelpViewHolder) convertView.getTag();
		}
		
		// The title is parsed as HTML, so markup from the data is rendered rather than shown as
		// text.
		holder.titleText.setText(Html.fromHtml(info.getFTITLE()));
	
		return convertView;
	}
	
	private static class HelpViewHolder {
		TextView titleText;
	}

}
