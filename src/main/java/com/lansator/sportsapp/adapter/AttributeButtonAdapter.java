/*
 * Binds each ProductFormat to a reusable button row and sends every click to the one listener
 * given to the constructor. That listener tells rows apart by the position stored as the button's
 * tag. The selected state comes from the item, and the label is the second comma-separated part of
 * FATTRIBUTEVALUES.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ProductFormat;

import java.util.List;

/**
 * 产品属性筛选的按钮Adapter
 * 
 */

public class AttributeButtonAdapter extends ImageBaseAdapter {

	private View.OnClickListener clickListener;
	public AttributeButtonAdapter(Context c,List<ProductFormat> list,View.OnClickListener listener) {
		super(c);
		this.items = list;
		this.clickListener = listener;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		ProductFormat temp = (ProductFormat) getItem(i);
		ButtonHolder holder;
		if (view == null) {
			
			view = inflater.inflate(R.layout.activity_oddscompanysetting_item, null);
			holder = new ButtonHolder();
			holder.button = (Button)view.findViewById(R.id.btn_item);
			
			view.setTag(holder);
		} else {
			holder = (ButtonHolder)view.getTag();
		}
		
		// The position is stored on the button so the shared listener can look up which item was
		// tapped.
		holder.button.setTag(i);
		holder.button.setSelected(temp.getIsSelected());
		// Needs at least one comma in the value, or index 1 throws; for "size,Large" the label is
		// "Large".
		holder.button.setText(temp.getFATTRIBUTEVALUES().split(",")[1]);
		holder.button.setOnClickListener(clickListener);

		return view;
	}
	
	private static class ButtonHolder{
		Button button;
	}
}
