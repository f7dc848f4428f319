/*
 * Shows launch price tiers in a popup list, one row per DataEntity with its price and level,
 * coloured by whether the tier can be selected.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.launchBstPriceModle;

import java.util.List;

public class LaunchPriceAdapter extends ImageBaseAdapter{
	private PriceViewHolder holder;
	public LaunchPriceAdapter(Context context,List<launchBstPriceModle.DataEntity> items) {
		super(context);
		this.items = items;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			holder = new PriceViewHolder();
			convertView = View.inflate(context, R.layout.launchbst_popwind_money, null);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.li_root);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.levelText = (TextView) convertView.findViewById(R.id.tv_level);
			convertView.setTag(holder);
		}else{
			holder = (PriceViewHolder) convertView.getTag();
		}
		
		launchBstPriceModle.DataEntity item = (launchBstPriceModle.DataEntity) items.get(position);
		// A price above zero shows the amount with a V币 suffix; zero or less shows the free label.
		if(item.getPrice() > 0){
			holder.moneyText.setText(item.getPrice()+"V币");
		}else{
			holder.moneyText.setText("免费");
		}
		// The level is wrapped as (LVn), so level 3 becomes "(LV3)".
		holder.levelText.setText("(LV"+item.getLevel()+")");
		// Selectable tiers are green and the others gray; only row 0 uses the top-edge green
		// drawable and only the last row the bottom-edge gray one. With three tiers where only the
		// last cannot be selected, row 0 is top green, row 1 plain green and row 2 bottom gray.
		if(item.getCanSelect()){
			if(position == 0){
				holder.rootLayout.setBackgroundResource(R.drawable.green_solid_top);
			}else{
				holder.rootLayout.setBackgroundResource(R.color.tongyonggreen);
			}
		}else{
			if(position == items.size() - 1){
				holder.rootLayout.setBackgroundResource(R.drawable.gray_solid_bottom);
			}else{
				holder.rootLayout.setBackgroundResource(R.color.gray_line);
			}
		}
		return convertView;
	}
	
	private class PriceViewHolder{
		private LinearLayout rootLayout;
		private TextView moneyText;
		private TextView levelText;
	}
}
