/*
 * Lists expert products in a ListView, reusing a ProductViewHolder stored as each row view's tag,
 * and drives purchases through the ProductPurchaser base class. Each row shows a title, image,
 * rank stars and a discount marker, plus either a new-message block with a tappable price or a
 * plain description. Tapping the price records the row's expert in pendingExpert before calling
 * requestBuyProduct. onPurchaseSuccess then opens that expert's product detail page and informs
 * the optional listener. resultMode decides whether detail pages open with startActivityForResult,
 * and it also skips binding the rank stars.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ExpertProductAdapter extends ProductPurchaser {

	/**
	 * Set once at construction; when true, detail pages are started for a result and the rank star
	 * views are not bound.
	 */
	private boolean resultMode;

	private boolean loading;

	/**
	 * Only stored and returned by the accessors; getView never reads it, and -1 is its starting
	 * value.
	 */
	private int selectedIndex = -1;

	/**
	 * The expert whose price was last tapped. onPurchaseSuccess reads its product id, so a
	 * purchase success must follow a price tap on this adapter.
	 */
	private ExpertListData pendingExpert;
	
	private ProductInfoListener listener;

	/**
	 * The context is cast to Activity in every click handler and in onPurchaseSuccess, so it must
	 * be an Activity.
	 */
	public ExpertProductAdapter(Context context,
			List<ExpertListData> items,boolean resultMode) {
		super(context);
		this.items = items;
		this.resultMode = resultMode;
	}

	private ProductViewHolder holder;

	public int getSelectedIndex() {
		return selectedIndex;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.expertfmthere_item, null);
			holder = new ProductViewHolder();
			holder.iconImage = (ImageView) convertView.findViewById(R.id.itemsIcon);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descText = (TextView) convertView.findViewById(R.id.itemsText);
			holder.descText2 = (TextView) convertView.findViewById(R.id.itemsText2);
			holder.typeNameText = (TextView) convertView.findViewById(R.id.tv_typename);
			holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.re_root);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			holder.dateAllText = (TextView) convertView.findViewById(R.id.tv_dateall);
			holder.takeText = (TextView) convertView.findViewById(R.id.tv_take);
			holder.starRating = (RatingBar) convertView.findViewById(R.id.rb_star);
			holder.starImage = (ImageView) convertView.findViewById(R.id.ig_star);
			holder.starText = (TextView) convertView.findViewById(R.id.tv_star);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_vPrice);
			holder.sourceText = (TextView) convertView.findViewById(R.id.tv_source);
			holder.sourceInfoText = (TextView) convertView.findViewById(R.id.tv_sourceinfo);
			holder.newGif = (GifImageView) convertView.findViewById(R.id.gif_new);
			holder.discountText = (TextView) convertView.findViewById(R.id.tv_discount);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// Items come from the base class list set in the constructor, and the cast requires every
		// entry to be an ExpertListData.
		final ExpertListData expert = (ExpertListData) items.get(position);
		if (expert.isDiscount()) {
			holder.discountText.setVisibility(View.VISIBLE);
		} else {
			holder.discountText.setVisibility(View.GONE);
		}

		imageLoader.displayImage(expert.getImgUrl(), holder.iconImage, photoOptions);
		holder.titleText.setText(expert.getProductName());
		// The take button opens the pay web page only after the login check passes. The title and
		// URL are the first two entries built for "0", and the product id is sent as an Integer
		// extra named ProductId.
		holder.takeText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (AppHelper.checkLoginOrRedirect((Activity) context)) {
					List<String> urls = AppHelper.buildWebUrls("0");
					Intent intent = new Intent(context, PayWebViewActivity.class);
					intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
					intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
					intent.putExtra("ProductId", Integer.valueOf(expert.getProductId()));
					context.startActivity(intent);
				}

			}
		});
		// In result mode the star views are left untouched.
		if (!resultMode) {
			holder.starText.setVisibility(View.VISIBLE);
			holder.starImage.setVisibility(View.VISIBLE);
			if (expert.getRank() == 5) {
				holder.starText.setText("五星");
				holder.starImage.setImageResource(R.drawable.icon_star5);
			} else if (expert.getRank() == 6) {
				holder.starText.setText("六星");
				holder.starImage.setImageResource(R.drawable.icon_star6);
			} else {
				// Ranks other than 5 or 6 hide the star views.
				holder.starText.setVisibility(View.GONE);
				holder.starImage.setVisibility(View.GONE);
			}
		}
		// Rows with new messages show the first description line, the new GIF, the date, the price
		// and the source, and make the price tappable. Rows without new messages hide those and
		// show the second description and the source info instead.
		if (expert.getNewMessageCount() > 0) {
			holder.descText.setText(expert.getDescribe());
			holder.descText.setVisibility(View.VISIBLE);
			holder.descText2.setVisibility(View.GONE);
			holder.newGif.setVisibility(View.VISIBLE);
			holder.dateAllText.setVisibility(View.VISIBLE);
			holder.priceText.setVisibility(View.VISIBLE);
			holder.sourceText.setVisibility(View.VISIBLE);
			holder.sourceInfoText.setVisibility(View.GONE);
			// When the session user id is "0", the price is shown without the read check.
			// Otherwise a read item shows the read label, and an unread item shows the price,
			// prefixed by a black label unless the power type is "3".
			if (!TextUtils.equals(UserSession.getUserId(), "0")) {
				if (!expert.isNewWebServiceIsRead()) {
					if (!"3".equals(expert.getPowerType())) {
						holder.priceText.setText(Html
								.fromHtml("<font size=\"6\" color=\"#000000\"> 胜负 </font>"
										+ "<font size=\"5\" color=\"#EA545D\">"
										+ expert.getNewWebServicePrice()
										+ "</font>"));
					} else {
						holder.priceText.setText(Html
								.fromHtml("<font size=\"5\" color=\"#EA545D\">"
										+ expert.getNewWebServicePrice()
										+ "</font>"));
					}
				} else {
					holder.priceText.setText(Html
							.fromHtml("<font size=\"5\" color=\"#EA545D\">已阅</font>"));
				}
			} else {
				holder.priceText.setText(Html
						.fromHtml("<font size=\"5\" color=\"#EA545D\">"
								+ expert.getNewWebServicePrice() + "</font>"));
			}
			holder.priceText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Buying is skipped for items already read. pendingExpert must be set before
					// requestBuyProduct so the success callback knows which product to open.
					if (AppHelper.checkLoginOrRedirect((Activity) context)) {
						Log.d("aaaa", "点击了===V币");
						if (expert.isNewWebServiceIsRead()) {
							return;
						}

						pendingExpert = expert;
						requestBuyProduct("1", expert.getProductId(),
								expert.getNewWebServiceId(), null);
					}

				}
			});
		} else {
			holder.descText2.setText(expert.getDescribe());
			holder.descText.setVisibility(View.GONE);
			holder.descText2.setVisibility(View.VISIBLE);
			holder.newGif.setVisibility(View.GONE);
			holder.dateAllText.setVisibility(View.GONE);
			holder.priceText.setVisibility(View.GONE);
			holder.sourceText.setVisibility(View.VISIBLE);
			holder.sourceInfoText.setVisibility(View.VISIBLE);
		}
		// A non-empty win title takes priority over the power type name; with neither, the type
		// label is hidden.
		if (TextUtils.isEmpty(expert.getWinTitle())) {
			if (TextUtils.isEmpty(expert.getPowerTypeName())) {
				holder.typeNameText.setVisibility(View.GONE);
			} else {
				holder.typeNameText.setVisibility(View.VISIBLE);
				holder.typeNameText.setText(expert.getPowerTypeName());

				// Power types 1, 2 and 7 put the service time into the date line, and 1 and 2 also
				// choose the label background. Type 3 forces the date line visible, even on rows
				// without new messages, and fills it with the cp number, league and time, each
				// null turned into an empty string.
				if (TextUtil.nullToEmpty(expert.getPowerType()).equals("1")) {
					holder.dateAllText.setText(expert.getNewWebServiceTime());
					holder.typeNameText.setBackgroundResource(R.drawable.red_bounced_solid);
				} else if (TextUtil.nullToEmpty(expert.getPowerType()).equals("2")) {
					holder.dateAllText.setText(expert.getNewWebServiceTime());
					holder.typeNameText.setBackgroundResource(R.drawable.blue_bounced_solid);
				} else if (TextUtil.nullToEmpty(expert.getPowerType()).equals("3")) {
					System.out.println("id===" + expert.getPowerType()
							+ expert.getCpNo() + " "
							+ expert.getNewWebServiceLeague() + " "
							+ expert.getNewWebServiceTime());
					holder.dateAllText.setVisibility(View.VISIBLE);
					holder.typeNameText.setBackgroundResource(R.drawable.red_bounced_solid);
					holder.dateAllText.setText(TextUtil.nullToEmpty(expert.getCpNo()) + " "
							+ TextUtil.nullToEmpty(expert.getNewWebServiceLeague()) + " "
							+ TextUtil.nullToEmpty(expert.getNewWebServiceTime()));
				} else if (TextUtil.nullToEmpty(expert.getPowerType()).equals("7")) {
					holder.dateAllText.setText(expert.getNewWebServiceTime());
				}
			}
		} else {
			holder.typeNameText.setVisibility(View.VISIBLE);
			holder.typeNameText.setText(expert.getWinTitle());
		}

		// Row taps open the product detail after the login check; in result mode the activity is
		// started with AddAttentionActivity.REQUEST_CODE_REFRESH, so the caller receives a result
		// under that code.
		holder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppHelper.checkLoginOrRedirect((Activity) context)) {
					Intent intent = BstProductDetailActivity.createIntent(context, expert.getProductId());
					if (resultMode) {
						((Activity)context).startActivityForResult(intent, AddAttentionActivity.REQUEST_CODE_REFRESH);
					} else {
						context.startActivity(intent);
					}
				}

			}
		});

		holder.titleText.setSelected(true);
		return convertView;
	}

	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	private class ProductViewHolder {
		ImageView iconImage, starImage;
		TextView titleText, descText, takeText, descText2, dateAllText, typeNameText, dateText, sourceText, sourceInfoText, starText, priceText, discountText;
		GifImageView newGif;
		LinearLayout rootLayout, extraLayout;
		RatingBar starRating;
	}

	/**
	 * Runs the base handling first, then opens the detail page of pendingExpert the same way a row
	 * tap does, and finally passes the purchased item to the listener if one is set.
	 */
	@Override
	public void onPurchaseSuccess(BstProductInfoItem item) {
		super.onPurchaseSuccess(item);
		Intent i = BstProductDetailActivity.createIntent(context, pendingExpert.getProductId());
		if (resultMode) {
			((Activity)context).startActivityForResult(i, AddAttentionActivity.REQUEST_CODE_REFRESH);
		} else {
			context.startActivity(i);
		}

		if (listener != null) listener.onProductSelected(item);
	}

	public void setListener(ProductInfoListener listener) {
		this.listener = listener;
	}

	/**
	 * Callback set through setListener; it receives the item passed to onPurchaseSuccess.
	 */
	public interface ProductInfoListener{
		public void onProductSelected(BstProductInfoItem item);
	}
}
