/*
 * Lists gold-coin purchase options as rows, each with a radio button, a gold amount and a price.
 * The checked state is read from each item rather than kept in the adapter.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.GoldBuyItem;

import java.util.List;

public class GoldBuyAdapter extends ImageBaseAdapter {
	
	public GoldBuyAdapter(Context context, List<GoldBuyItem> data) {
		super(context);
		items=data;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		GoldBuyViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_paycenter_item, null);
			holder=new GoldBuyViewHolder();
			holder.radioButton=(RadioButton)convertView.findViewById(R.id.rb_paymessage);
			holder.goldView=(TextView)convertView.findViewById(R.id.tv_paygold);
			holder.moneyView=(TextView)convertView.findViewById(R.id.tv_paymoney);
			convertView.setTag(holder);
			
		}else {
			holder=(GoldBuyViewHolder)convertView.getTag();
		}
		// Items are read through getItems() and cast, so the list must hold GoldBuyItem objects.
		GoldBuyItem goldItem=(GoldBuyItem) getItems().get(position);
		// The gold amount is wrapped in a font tag so Html.fromHtml renders it in red, followed by
		// the plain coin unit; for example, 100 shows as a red "100" then "金币".
		holder.goldView.setText(Html.fromHtml("<font color='#FF0000'>"+goldItem.getFGOLD()+"</font>"+"金币"));
		// The check state comes from the model on each bind, so a selection change only appears
		// after the items' flags are updated and the adapter is refreshed.
		holder.radioButton.setChecked(goldItem.getIsChecked());
		holder.moneyView.setText(goldItem.getFMONEY()+"元");
		return convertView;
	}
	
	private static class GoldBuyViewHolder{
		RadioButton radioButton;
		TextView goldView;
		TextView moneyView;
		
	}	
	
}
