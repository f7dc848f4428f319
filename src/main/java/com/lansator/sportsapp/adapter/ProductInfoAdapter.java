/*
 * Lists an expert's published tips for a product, and the purchase state decides what each row
 * reveals. A tip with messageStatus 1 while hasPurchased is false is locked. A locked row shows a
 * buy bar priced in V coins or marked free, plus red 购买后可查看 (view after purchase) text in place of
 * the analysis. The same text is written into every entry of its nested match list. Unlocked rows
 * show the analysis followed by 仅供参考 (for reference only). Each bind builds a new MatchListAdapter
 * for the row's inner MyListView.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BstNiuProductItem.DataEntity.WebserviceListEntity;
import com.lansator.sportsapp.model.BstProductInfoItem.MatchListModel;
import com.lansator.sportsapp.widget.MyListView;

import java.util.List;

public class ProductInfoAdapter extends ImageBaseAdapter {

	/**
	 * Set once at construction and applied to every row; no method here changes it afterwards.
	 */
	private boolean      hasPurchased = false; //本场是否购买
	/**
	 * Overwritten on every getView call with the holder of the row being bound.
	 */
	private ViewHolder2  holder;
	/**
	 * Receives taps on a locked row's buy text; the tapped view's tag holds that row's
	 * WebserviceListEntity.
	 */
	private View.OnClickListener buyClickListener;

	public ProductInfoAdapter(Context ctx, boolean hasPurchased, List<WebserviceListEntity> dataEntities, View.OnClickListener buyClickListener) {
		super(ctx);
		this.hasPurchased = hasPurchased;
		this.items = dataEntities;
		this.buyClickListener = buyClickListener;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.activity_bst_product_info_listitem, null);

			holder = new ViewHolder2();

			holder.ydMsgLayout = (LinearLayout) convertView.findViewById(R.id.rl_ydmsg);

			holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
			holder.winImage = (ImageView) convertView.findViewById(R.id.iv_win);
			holder.titleDateText = (TextView) convertView.findViewById(R.id.tv_title_date);

			holder.matchListView = (MyListView) convertView.findViewById(R.id.listview);

			holder.wdMsgLayout = (RelativeLayout) convertView.findViewById(R.id.rl_wdmsg);

			holder.wdMsgText = (TextView) convertView.findViewById(R.id.tv_wdmsg);

			holder.buyButton = (TextView) convertView.findViewById(R.id.btn_fbz);

			holder.buyLayout = (RelativeLayout) convertView.findViewById(R.id.re_action_buy);
			holder.buyNoticeText = (TextView) convertView.findViewById(R.id.tv_buy_notice);

			convertView.setTag(holder);

		} else {

			holder = (ViewHolder2) convertView.getTag();

		}

		final WebserviceListEntity webserviceListEntity = (WebserviceListEntity) items.get(position);


		// Locked rows get the buy bar: price 5 shows 购买 (需5V币), meaning buy for 5 V coins, and a
		// price of 0 or less shows 免费 (free).
		if (webserviceListEntity.getMessageStatus() == 1 && !hasPurchased) {// messageStatus==1且未购买
			holder.buyLayout.setVisibility(View.VISIBLE);
			if (webserviceListEntity.getPrice() > 0) {
				holder.buyNoticeText.setText("购买 (需" + webserviceListEntity.getPrice() + "V币)");

			}else {
				holder.buyNoticeText.setText("免费");
			}
			// The tag and listener are set on every bind, so a recycled row's buy text always
			// refers to the current entity.
			holder.buyNoticeText.setTag(webserviceListEntity);
			holder.buyNoticeText.setOnClickListener(buyClickListener);
		}else {
			holder.buyLayout.setVisibility(View.GONE);
		}

		// Every row is shown as published, and the unpublished layout is always hidden in this
		// method.
		holder.ydMsgLayout.setVisibility(View.VISIBLE); // 已发布,有数据
		holder.wdMsgLayout.setVisibility(View.GONE); // 未发布

		// 发表的时间和内容处理

		if (webserviceListEntity.getMessageStatus() == 1 && !hasPurchased) { // 未购买的
			holder.contentText.setText(Html.fromHtml("<font size=\"3\" color=\"red\">购买后可查看</font>"));
		} else { // 已购买的
			holder.contentText.setText(webserviceListEntity.getAnalysis() + " " + "仅供参考");
		}
		

		// Any positive isWin value shows the win mark; zero or less hides it.
		if (webserviceListEntity.getIsWin() > 0) {
			holder.winImage.setVisibility(View.VISIBLE);
		} else {
			holder.winImage.setVisibility(View.GONE);
		}

		// All three profit branches show the match time: positive and negative scores parse it as
		// HTML, while exactly zero shows it as plain text.
		double scoreDouble = webserviceListEntity.getProfitScore();

		if (scoreDouble > 0) { // 赢
			holder.titleDateText.setText(Html.fromHtml(webserviceListEntity.getMatchTime()));
		} else if (scoreDouble == 0) { // 本
			holder.titleDateText.setText(webserviceListEntity.getMatchTime());
		} else { // 亏
			holder.titleDateText.setText(Html.fromHtml(webserviceListEntity.getMatchTime()));
		}


		List<MatchListModel> matchList = webserviceListEntity.getMatchList();
		// With an empty or null match list, the inner list's adapter is cleared.
		if (matchList != null && matchList.size() > 0) {

			// The lock text is written into the match models themselves, replacing their info
			// inside the entity's own list rather than in a copy.
			if (webserviceListEntity.getMessageStatus() == 1 && !hasPurchased) { // messageStatus==1且未购买
				// 没内容，显示购买后查看这句话
				for (MatchListModel matchListModel : matchList) {
					matchListModel.setInfo("<font size=\"3\" color=\"red\">购买后可查看</font>");
				}

			}

			// A fresh inner adapter is created on every bind, including for recycled rows.
			MatchListAdapter matchAdapter = new MatchListAdapter(context, matchList);
			holder.matchListView.setAdapter(matchAdapter);
		} else {
			holder.matchListView.setAdapter(null);
		}


		return convertView;
	}

	/**
	 * Caches the row's views; all are looked up once when the row is inflated.
	 */
	private class ViewHolder2 {
		LinearLayout ydMsgLayout;
		TextView contentText;
		TextView titleDateText;
		ImageView winImage;
		MyListView matchListView;
		RelativeLayout wdMsgLayout;
		TextView wdMsgText;
		TextView buyButton;
		RelativeLayout buyLayout;
		TextView buyNoticeText;

	}
}
