/*
 * Shows one row per odds company with its current and opening win, draw and loss values, and
 * colours each current value by its trend flag. getView reuses a row through its holder. It then
 * fills the row from the entry, or clears every field for a null entry. When an entry is present,
 * a row click opens MatchDetailChangOddsActivity with the odds style, company id and match item.
 * applyTrendStyle maps the flag "1", "-1" or anything else to one of three looks.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchpage.MatchDetailChangOddsActivity;
import com.lansator.sportsapp.model.MatchDetailRateModel;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.util.List;

/**
 * 比赛即时赔率Adapter
 * 
 */

public class MatchRateAdapter extends ImageBaseAdapter {

	/**
	 * Overwritten on every getView call, so it only points at the right row while that call runs.
	 */
	private RateViewHolder holder;
	private Context context9;
	/**
	 * Compared with "an" and "ou" whenever an entry is non-null, so it must not be null.
	 */
	private String oddsStyle;
	private MatchScoresItem matchItem;

	public MatchRateAdapter(Context c, List<MatchDetailRateModel.DataEntity> list, MatchScoresItem matchItem, String oddsStyle) {
		super(c);
		this.items = list;
		this.matchItem = matchItem;
		this.oddsStyle = oddsStyle;
		// Kept for starting the detail activity and for reading the text colours in
		// applyTrendStyle.
		this.context9 = c;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new RateViewHolder();
			convertView = inflater.inflate(R.layout.fragment_match_rate_item,
					null);
			
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.liRoot);
			holder.companyText = (TextView) convertView.findViewById(R.id.tv_company);
			holder.winLayout = (LinearLayout) convertView.findViewById(R.id.ll_current_win);
			holder.drawLayout = (LinearLayout) convertView.findViewById(R.id.ll_current_drsction);
			holder.lossLayout = (LinearLayout) convertView.findViewById(R.id.ll_current_loss);
			holder.winText = (TextView) convertView.findViewById(R.id.tv_current_win);
			holder.drawText = (TextView) convertView.findViewById(R.id.tv_current_drsction);
			holder.lossText = (TextView) convertView.findViewById(R.id.tv_current_loss);
			holder.winIcon = (ImageView) convertView.findViewById(R.id.iv_current_win);
			holder.drawIcon = (ImageView) convertView.findViewById(R.id.iv_current_drsction);
			holder.lossIcon = (ImageView) convertView.findViewById(R.id.iv_current_loss);
			holder.firstWinText = (TextView) convertView.findViewById(R.id.tv_first_win);
			holder.firstDrawText = (TextView) convertView.findViewById(R.id.tv_first_drsction);
			holder.firstLossText = (TextView) convertView.findViewById(R.id.tv_first_loss);

			convertView.setTag(holder);
		} else {
			holder = (RateViewHolder) convertView.getTag();
		}
		
		// A null entry in the list is allowed. It leaves the company name blank and clears the
		// odds, trend styles and click listener, so a recycled row keeps nothing of the previous
		// row.
		final MatchDetailRateModel.DataEntity item = (MatchDetailRateModel.DataEntity) items.get(position);
		
		//设置公司名称
		holder.companyText.setText((item == null || item.getFODDCOMPANYNAME() == null) ? "": item.getFODDCOMPANYNAME());
		
		if(item != null) {
			holder.winText.setText(item.getFHP() + "");

			holder.lossText.setText(item.getFAP() + "");
			
			// Each current value gets its own trend flag: FHPASC for win, FCONCEDEDASC for draw
			// and FAPASC for loss.
			applyTrendStyle(item.getFHPASC(),holder.winLayout,holder.winIcon,holder.winText);
			applyTrendStyle(item.getFCONCEDEDASC(),holder.drawLayout,holder.drawIcon,holder.drawText);
			applyTrendStyle(item.getFAPASC(),holder.lossLayout,holder.lossIcon,holder.lossText);
			
			holder.firstWinText.setText(item.getFFIRSTHP()+"");
			if(oddsStyle.equals("an") || oddsStyle.equals("ou")){
				holder.drawText.setText(item.getFCONCEDED()+"");
				holder.firstDrawText.setText(item.getFFIRSTCONCEDED()+"");
			}else{
				holder.drawText.setText(item.getFCONCEDED()+"");
				holder.firstDrawText.setText(item.getFFIRSTCONCEDED()+"");
			}
			holder.firstLossText.setText(item.getFFIRSTAP()+"");
			
			// A new listener is made on each bind and captures this row's final item, so a click
			// uses the company id of the entry now shown, not one from an earlier use of the view.
			holder.rootLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The detail screen reads "style", "companyid" and "matchdata" from the
					// bundle; matchItem must be Serializable for putSerializable.
					Intent intent = new Intent(context9,MatchDetailChangOddsActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("style", oddsStyle);
					bundle.putInt("companyid", item.getFCOMPANYID());
					bundle.putSerializable("matchdata", matchItem);
					intent.putExtras(bundle);
					context9.startActivity(intent);
				}
			});
			
		} else {
			holder.winText.setText("");
			holder.drawText.setText("");
			holder.lossText.setText("");
			holder.firstWinText.setText("");
			holder.firstDrawText.setText("");
			holder.firstLossText.setText("");
			// Passing null falls through to the flat style, which resets the background, hides the
			// icon and sets the text black.
			applyTrendStyle(null,holder.winLayout,holder.winIcon,holder.winText);
			applyTrendStyle(null,holder.drawLayout,holder.drawIcon,holder.drawText);
			applyTrendStyle(null,holder.lossLayout,holder.lossIcon,holder.lossText);
			// Removing the listener stops a recycled row from opening the previous company's
			// details.
			holder.rootLayout.setOnClickListener(null);
		}
		

		return convertView;
	}
	
	/**
	 * "1" gives a red background, up icon and white text, and "-1" gives odds_green, a down icon
	 * and white text. Any other value, null included, gives hui, a hidden icon and black text.
	 * Calling equals on the literal keeps a null flag from throwing. Each branch sets the
	 * background, icon visibility and text colour, so no earlier styling survives on a reused row.
	 */
	private void applyTrendStyle(String type,LinearLayout ll_layout,ImageView imageView,TextView textView) {
		if ("1".equals(type)) {//上升
			ll_layout.setBackgroundResource(R.color.red);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.up);
			textView.setTextColor(context9.getResources().getColor(R.color.white));
		} else if ("-1".equals(type)) {//下降
			ll_layout.setBackgroundResource(R.color.odds_green);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.down);
			textView.setTextColor(context9.getResources().getColor(R.color.white));
		} else {//平盘
			ll_layout.setBackgroundResource(R.color.hui);
			imageView.setVisibility(View.GONE);
			textView.setTextColor(context9.getResources().getColor(R.color.black));
		}
	}

	/**
	 * Holds the row's views so findViewById runs only once, when the row is first inflated.
	 */
	private class RateViewHolder {
		LinearLayout rootLayout;
		TextView companyText;// 公司名称TextView

		TextView winText,drawText,lossText;// 即时赔率TextView
		ImageView winIcon,drawIcon,lossIcon;// 涨跌图标
		TextView firstWinText,firstDrawText,firstLossText;//初盘赔率

		/**
		 * Backgrounds behind the three current values; they take the trend colour.
		 */
		LinearLayout winLayout,drawLayout,lossLayout;
	}
}
