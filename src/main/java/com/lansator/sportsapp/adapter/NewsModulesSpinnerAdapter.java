/*
 * Feeds a spinner with news modules, showing each module's FNAME in a spinner_style row. getView
 * ignores convertView and inflates a new view on every call.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

public class NewsModulesSpinnerAdapter extends BaseAdapter {
	private Context                  context;
	private List<NewsModules> items;

	public NewsModulesSpinnerAdapter(Context context, List<NewsModules> entities) {
		this.context = context;
		this.items = entities;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the spinner shows no entries; getItem and getView index
		// the list without that check.
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflated with a null parent, so the spinner_style root's layout parameters are not
		// applied from a parent.
		View view = View.inflate(context, R.layout.spinner_style, null);
		TextView tv = (TextView) view.findViewById(R.id.spinner_name);
		tv.setText(items.get(position).getFNAME());
		return view;
	}
}
