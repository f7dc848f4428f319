/*
 * Shows Menu entries as popup rows, each with the menu name and a selection icon that appears only
 * for entries whose getIsSelected is true.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Menu;

import java.util.List;

public class MenuAdapter2 extends ImageBaseAdapter {
	public MenuAdapter2(Context context,
			List<Menu> items) {
		super(context);
		this.items = items;
	}
	
	/**
	 * Held as a field rather than a local, so after each call it points at the holder of the row
	 * bound last.
	 */
	private MenuViewHolder holder;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Menu info=(Menu) getItems().get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.popupwindow_menu_item, null);
			holder = new MenuViewHolder();
			holder.selectIcon=(ImageView) convertView.findViewById(R.id.iv_select);
			holder.menuName=(TextView) convertView.findViewById(R.id.tv_menuitem);
			convertView.setTag(holder);	
		} else {
			holder=(MenuViewHolder) convertView.getTag();
		}
		// Visibility is set in both branches because a recycled row may still carry another
		// entry's icon state. GONE also removes the icon's space from the layout.
		if (info.getIsSelected()) {
			holder.selectIcon.setVisibility(View.VISIBLE);
		}else {
			holder.selectIcon.setVisibility(View.GONE);
		}
		
		holder.menuName.setText(info.getName());
	
		return convertView;
	}
	
	private static class MenuViewHolder {
		ImageView selectIcon;
		TextView menuName;
	}

}
