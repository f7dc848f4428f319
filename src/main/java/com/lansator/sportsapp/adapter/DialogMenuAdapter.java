/*
 * Builds each row of a dialog menu from a list of DialogItem kept in the items field inherited
 * from ImageBaseAdapter, which also supplies the inflater and the row count. getView inflates
 * dialog_menu_item only when no recycled view is given, and keeps the icon and title views in a
 * holder stored as the view's tag.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.DialogItem;

import java.util.List;

/**
 * 自定义弹窗的菜单项适配器
 */
public class DialogMenuAdapter extends ImageBaseAdapter {

	public DialogMenuAdapter(Context context, List<DialogItem> items) {
		super(context);
		this.items = items;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DialogMenuViewHolder holder = null;
		DialogItem item = (DialogItem) getItems().get(position);
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.dialog_menu_item, null);
			holder = new DialogMenuViewHolder();
			
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_menuitem);
			holder.title = (TextView) convertView.findViewById(R.id.tv_menuitem);
			
			convertView.setTag(holder);
		}else{
			holder = (DialogMenuViewHolder) convertView.getTag();
		}
		// All three values are set on every call, for new and reused rows alike, so a recycled row
		// never keeps the previous item's icon or text.
		holder.icon.setBackgroundResource(item.getBId());
		holder.icon.setImageResource(item.getRId());
		holder.title.setText(item.getName());
		return convertView;
	}

	/**
	 * Caches the two child view lookups so findViewById runs only when a row is first inflated.
	 */
	private static class DialogMenuViewHolder {
		 ImageView icon;
		 TextView title;
	}
}
