/*
 * Drag state lives in holdPosition. exchange moves an item and stores its new index there. getView
 * hides the row at that index while dropped is false. setDropped(true) clears holdPosition to -1,
 * so no row stays hidden after the drop. exchange, addModule and removeSelected all set
 * listChanged, which callers read through isListChanged.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

/**
 * 用户频道的可拖动列表适配器：拖动中的 item 在放下前不显示，并记录列表是否改动过
 */
public class DragGridAdapter extends NewsModulesAdapter {

	private boolean dropped = true;
	/** 拖动中 item 现在所在的位置 */
	private int holdPosition = -1;
	private boolean listChanged = false;

	public DragGridAdapter(Context context, List<NewsModules> modules) {
		super(context, modules);
	}

	public boolean isListChanged() {
		return listChanged;
	}

	public void setDropped(boolean dropped) {
		this.dropped = dropped;
		if (dropped) {
			holdPosition = -1;
		}
	}

	/**
	 * 把 from 位置的 item 移到 to 位置
	 */
	public void exchange(int from, int to) {
		// remove shifts later items down before add inserts, so moving index 1 to 3 in [A,B,C,D]
		// gives [A,C,D,B].
		modules.add(to, modules.remove(from));
		holdPosition = to;
		listChanged = true;
		notifyDataSetChanged();
	}

	@Override
	public void addModule(NewsModules module) {
		listChanged = true;
		super.addModule(module);
	}

	@Override
	public void removeSelected() {
		listChanged = true;
		super.removeSelected();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// Both conditions are needed because holdPosition keeps its last value until
		// setDropped(true) resets it.
		if (!dropped && position == holdPosition) {
			view.setVisibility(View.INVISIBLE);
		}
		return view;
	}
}
