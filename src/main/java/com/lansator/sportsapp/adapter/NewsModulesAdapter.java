/*
 * Lists news module names and lets the caller mark one position as selected, hide the last entry's
 * text, remove the selected module or append new ones. The list field is public and holds the
 * caller's list. selectedPosition, removeSelected and addModule redraw after changing state, while
 * the other setters do not.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

/**
  * 新闻栏目列表适配器
  */
public class NewsModulesAdapter extends BaseAdapter {

	private Context context;
	public List<NewsModules> modules;
	/**
	 * -1 means no position is selected; removeSelected resets it to this value.
	 */
	public int selectedPosition = -1;// 没有选中时的索引值
	boolean showLastItem = true;
	private TextView textView;

	public NewsModulesAdapter(Context context, List<NewsModules> modules) {
		super();
		this.context = context;
		this.modules = modules;
	}

	public List<NewsModules> getModules() {
		return modules;
	}

	public boolean isShowLastItem() {
		return showLastItem;
	}

	@Override
	public int getCount() {
		// A null list counts as 0 rows.
		return modules == null ? 0 : modules.size();
	}

	@Override
	public NewsModules getItem(int position) {
		return modules == null || modules.size() == 0 ? null : modules.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused; the textView field is
		// left pointing at the last row built.
		View news_modules = LayoutInflater.from(context).inflate(R.layout.activity_addnewsmodules_item, null);
		textView = (TextView) news_modules.findViewById(R.id.text_item);
		NewsModules newsModules = getItem(position);
		textView.setText(newsModules.getFNAME());
		// 如果是最后一个item，而且showLastItem是false,就设置其text为空
		if (!showLastItem && position == modules.size() - 1) {
			textView.setText("");
		}
		// 如果是被选中的item,就设置其text为空
		if (selectedPosition == position) {
			textView.setText("");

		}


		return news_modules;
	}

	/**
	 * 设置最后一个item是否显示
	 * 
	 * @param showLastItem
	 */
	public void setShowLastItem(boolean showLastItem) {
		this.showLastItem = showLastItem;
	}
	
	 /**
     * 标识选择的Item
     * @param position
     */
    public void setSelectedPosition(int position) {  
        // Marks the position and redraws, so that row's text is blanked.
        selectedPosition = position;  
        notifyDataSetChanged();
    }
	
	/**
	 * 删除选择的item
	 */
	public void removeSelected() {
		// Removes by index at selectedPosition, so a position has to be selected first; afterwards
		// nothing is selected.
		modules.remove(selectedPosition);
		selectedPosition = -1;
		notifyDataSetChanged();
	}
	
	/**
	 * 添加item
	 * @param NewsModule
	 */
	public void addModule(NewsModules NewsModule){
		// Appends at the end, so with showLastItem false the newly added module is the one whose
		// text is hidden.
		modules.add(NewsModule);
		notifyDataSetChanged();
	}

	public void setModules(List<NewsModules> modules) {
		// Replaces the list without notifying; the caller must call notifyDataSetChanged for the
		// view to update.
		this.modules = modules;
	}
}
