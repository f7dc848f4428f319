/*
 * Binds each product entry from the inherited items list to a recycled list row, filling the
 * image, title, description, date, star rank and power-type label. The forResult flag chosen at
 * construction switches between two modes. When it is true, the purchase area is hidden and a row
 * tap opens the detail screen for a result with AddAttentionActivity.REQUEST_CODE_REFRESH. When it
 * is false, the purchase area, its new-message indicator and its click handler are shown, and a
 * row tap opens the detail screen normally. Both click paths first pass
 * AppHelper.checkLoginOrRedirect and cast the stored context to Activity, so the adapter needs an
 * Activity context.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.RoundProgressBar;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpertListAdapter extends ImageBaseAdapter {

	private ExpertViewHolder holder;
	/**
	 * -1 means no row is selected; only the getter and setter touch this value, and getView does
	 * not read it.
	 */
	private int selectedPosition = -1;
	/**
	 * Fixed at construction and read both on every bind and later inside the click listeners.
	 */
	private boolean forResult;

	public ExpertListAdapter(Context context, List<ExpertListData> list,
			boolean forResult) {
		super(context);
		// The list is kept by reference, so changes made to it by the caller show on the next
		// bind.
		this.items = list;
		this.forResult = forResult;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Child views are looked up once per inflated row and cached as the row's tag; later binds
		// reuse them through getTag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.winbo_raiders_insidetwo_item, null);
			holder = new ExpertViewHolder();
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.itemsIcon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.itemsText);

			holder.powerTypeView = (TextView) convertView
					.findViewById(R.id.tv_typename);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.iv_new);
			holder.progressBar = (RoundProgressBar) convertView
					.findViewById(R.id.roundProgressBar);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.re_root);
			holder.endView = convertView.findViewById(R.id.view_end);
			holder.takeLayout = (RelativeLayout) convertView
					.findViewById(R.id.li_take);
			holder.takeView = (TextView) convertView.findViewById(R.id.tv_take);// 购买

			holder.starIcon = (ImageView) convertView.findViewById(R.id.ig_star);
			holder.starView = (TextView) convertView.findViewById(R.id.tv_star);

			holder.gifNew = (GifImageView) convertView
					.findViewById(R.id.gif_new);

			holder.sourceView = (TextView) convertView
					.findViewById(R.id.tv_source);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			convertView.setTag(holder);
		} else {
			holder = (ExpertViewHolder) convertView.getTag();
		}
		// The cast is needed because the inherited list is untyped here; a list holding another
		// type fails at this line.
		final ExpertListData data = (ExpertListData) items.get(position);
		imageLoader.displayImage(data.getImgUrl(), holder.iconView);
		holder.titleView.setText(data.getProductName());

		holder.contentView.setText(data.getDescribe());

		holder.dateView.setText(data.getNewWebServiceTime());

		if (forResult) {
			holder.takeLayout.setVisibility(View.GONE);
		} else {
			holder.takeLayout.setVisibility(View.VISIBLE);

			// Any count above zero shows the animated indicator, while zero or a negative count
			// hides it; both branches set visibility so a recycled row never keeps the previous
			// item's state.
			int isNew = data.getNewMessageCount();
			if (isNew > 0) {
				holder.gifNew.setVisibility(View.VISIBLE);
			} else {
				holder.gifNew.setVisibility(View.GONE);
			}

			// A new listener is attached on each bind so it captures this row's data, replacing
			// the listener left from the row's previous item.
			holder.takeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (AppHelper.checkLoginOrRedirect((Activity) context)) {

						// The first element of the returned list becomes the title extra and the
						// second the url extra, so the list must hold at least two entries.
						List<String> urls = AppHelper.buildWebUrls("0");
						Intent intent = new Intent(context,
								PayWebViewActivity.class);
						intent.putExtra("title", urls.get(0));
						intent.putExtra("url", urls.get(1));
						intent.putExtra("ProductId", Integer.valueOf(data.getProductId()));
						context.startActivity(intent);
					}

				}
			});
		}

		// Only ranks 5 and 6 set the star label and icon; any other rank leaves these views as the
		// row's last bind left them.
		if (data.getRank() == 5) {
			holder.starView.setText("五星");
			holder.starIcon.setImageResource(R.drawable.icon_star5);
		} else if (data.getRank() == 6) {
			holder.starView.setText("六星");
			holder.starIcon.setImageResource(R.drawable.icon_star6);
		}

		// A null or empty type name hides the label entirely rather than showing an empty view.
		if (TextUtils.isEmpty(data.getPowerTypeName())) {
			holder.powerTypeView.setVisibility(View.GONE);
		} else {
			holder.powerTypeView.setVisibility(View.VISIBLE);
			holder.powerTypeView.setText(data.getPowerTypeName());
		}

		holder.rootLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (AppHelper.checkLoginOrRedirect((Activity) context)) {
					Intent intent = BstProductDetailActivity.createIntent(context, data.getProductId());
					// Rows in result mode use startActivityForResult, so the hosting Activity
					// receives REQUEST_CODE_REFRESH when the detail screen returns.
					if (forResult) {
						((Activity) context).startActivityForResult(intent,
								AddAttentionActivity.REQUEST_CODE_REFRESH);
					} else {
						context.startActivity(intent);
					}
				}
			}
		});

		return convertView;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * Cache of one row's child views, stored as that row's tag so findViewById runs only when a
	 * row is inflated.
	 */
	private class ExpertViewHolder {
		ImageView iconView;
		TextView titleView, contentView;
		RatingBar ratingBar;
		TextView extraText;
		ImageView extraIcon1, extraIcon2, newIcon, starIcon;
		RoundProgressBar progressBar;
		RelativeLayout rootLayout;
		View endView;
		RelativeLayout takeLayout;
		TextView takeView;

		TextView starView;

		GifImageView gifNew;

		TextView sourceView;
		TextView dateView;
		TextView powerTypeView;
	}

}
