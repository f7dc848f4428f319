/*
 * Lists referred products, each with a name, an image, a short match date and a button whose
 * selected state and background follow getIsYY. Taps on the button go to the listener passed in,
 * which gets the Referral from the button's tag. Taps elsewhere on the row open
 * BstProductDetailActivity for the product once AppHelper's login check passes. Rows are recycled
 * through a view holder stored in the tag and held in a field that each call overwrites.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.Referral;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReferralAdapter extends ImageBaseAdapter{
	private ViewHolder2 holder;
	private View.OnClickListener clickListener;
	/**
	 * The list goes into the inherited items field; clickListener is shared by every row's button.
	 */
	public ReferralAdapter(Context context, List<Referral> items,View.OnClickListener clickListener) {
		super(context);
		this.items = items;
		this.clickListener = clickListener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = inflater.inflate(R.layout.activity_bstmatchreferrallist_item, null);
			holder=new ViewHolder2();
			holder.productName=(TextView)convertView.findViewById(R.id.tv_item_productname);
			holder.buyButton=(ImageView)convertView.findViewById(R.id.btn_item_fbz);
			holder.image=(ImageView)convertView.findViewById(R.id.item_image);
			holder.date = (TextView)convertView.findViewById(R.id.tv_item_date);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder2)convertView.getTag();
		}
		// A recycled row has its date text cleared first, so an empty or unparseable match time
		// shows no date instead of the previous row's date.
		final Referral referral=(Referral) items.get(position);
		holder.productName.setText(referral.getProductName());
		//传参
		holder.buyButton.setTag(referral);
		// Rows are told apart only by the tag set just above, since one listener serves them all.
		holder.buyButton.setOnClickListener(clickListener);
		// getIsYY sets both the selected state and the background: true uses
		// btn_referral_havereal, false uses btn_referral_release.
		holder.buyButton.setSelected(referral.getIsYY());
		if(referral.getIsYY()){
			holder.buyButton.setBackgroundResource(R.drawable.btn_referral_havereal);
		}else{
			holder.buyButton.setBackgroundResource(R.drawable.btn_referral_release);
		}
		holder.date.setText("");
		if(referral.getMatchTime()!=null && !referral.getMatchTime().equals("")){
			Date d=null;
			try {
				// The time must read as yyyy-MM-dd HH:mm and is shown again without the year, for
				// example 03-05 14:30; any parse failure is caught, and the cleared text stays.
				d = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(referral.getMatchTime());
				holder.date.setText(new SimpleDateFormat("MM-dd HH:mm").format(d));
			} catch (Exception e) {
			}
		}
		// Loads with the base's photoOptions and no animation listener.
		imageLoader.displayImage(referral.getProductImg(), holder.image, photoOptions);

		// A new row listener is set on each bind so the captured referral matches the shown item.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cast requires the adapter's context to be an Activity; when the login check
				// returns false, no detail screen is started here.
				if(AppHelper.checkLoginOrRedirect((Activity) context)){
	        		Intent intent=BstProductDetailActivity.createIntent(context, referral.getProductId());
	        		context.startActivity(intent);
	        	}
			}
		});
		return convertView;
	}
	/**
	 * Caches the row's four views so a recycled row skips the lookups.
	 */
	private class ViewHolder2{
		TextView productName;
		TextView date;
		ImageView buyButton;
		ImageView image;
	}
}
