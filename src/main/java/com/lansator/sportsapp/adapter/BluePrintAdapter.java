/*
 * Binds blueprint entries to list rows and lets a logged-in user buy an entry by tapping its row,
 * using the purchase flow inherited from ProductPurchaser. getView inflates or recycles a row and
 * fills in the date, number, team names, league and content. Each team name is shown in two
 * separate views. Whether the content is empty switches the row between its VS view and its
 * purchased view. A tap on a row with empty content calls requestBuyProduct. When that purchase
 * succeeds, onPurchaseSuccess runs the inherited handling and then posts a bstExpertType(1) event
 * on the default EventBus.
 */
package com.lansator.sportsapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.BstNewBluePrint.DataEntity;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.evbus.bstExpertType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BluePrintAdapter extends ProductPurchaser {

	private ListView                    listView;

	/**
	 * The list is assigned by reference to the inherited items field, which getView indexes by
	 * position, so later changes to the caller's list are what the rows read.
	 */
	public BluePrintAdapter(Context ctx, List<DataEntity> datas, ListView listView) {
		super(ctx);
		this.items = datas;
		this.listView = listView;

	}

	@Override
	public void onPurchaseSuccess(BstProductInfoItem bstProductInfoItem) {
		// The superclass handling runs first, and the event is posted only if it returns normally.
		super.onPurchaseSuccess(bstProductInfoItem);
		EventBus.getDefault().post(new bstExpertType(1));
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final DataEntity dataEntity = (DataEntity) items.get(position);

		ViewHolder2 holder;

		View itemView = convertView;

		// Row views are looked up once per inflated row and cached in a ViewHolder2 stored as the
		// view's tag; a recycled row gets its holder back from the tag instead of searching again.
		if (convertView == null) {

			holder = new ViewHolder2();
			itemView = inflater.inflate(R.layout.item_bst_new_blue_print, null);
			holder.itemView = itemView.findViewById(R.id.item);
			holder.vsLayout = itemView.findViewById(R.id.llVS);
			holder.buyLayout = itemView.findViewById(R.id.llBuy);
			holder.footerView = itemView.findViewById(R.id.viewFooter);

			holder.dateText = (TextView) itemView.findViewById(R.id.tvDate);
			holder.datesText = (TextView) itemView.findViewById(R.id.tvDates);
			holder.priceText = (TextView) itemView.findViewById(R.id.tvPrice);
			holder.homeTeamText = (TextView) itemView.findViewById(R.id.tvHTeam);
			holder.awayTeamText = (TextView) itemView.findViewById(R.id.tvATeam);
			holder.homeTeamsText = (TextView) itemView.findViewById(R.id.tvHTeams);
			holder.awayTeamsText = (TextView) itemView.findViewById(R.id.tvATeams);
			holder.leagueText = (TextView) itemView.findViewById(R.id.tvLeague);
			holder.contentText = (TextView) itemView.findViewById(R.id.tvContent);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder2) itemView.getTag();
		}

		String dateString = null;

		// 将日期格式化成 "MM-dd HH:mm"

		if (dataEntity.getDate() != null) {

			// The year is dropped: a date at 14:30 on the fifth day of the third month shows as
			// 03-05 14:30.
			dateString = AbDateUtil.getStringByFormat(dataEntity.getDate(), "MM-dd HH:mm");
			holder.dateText.setText(dateString); // 编号和日期

		}

		holder.datesText.setText(dataEntity.getCpNo());
		holder.homeTeamText.setText(dataEntity.getHTeam()); //主队
		holder.awayTeamText.setText(dataEntity.getATeam()); //客队

		holder.homeTeamsText.setText(dataEntity.getHTeam()); //主队
		holder.awayTeamsText.setText(dataEntity.getATeam()); //客队

		holder.leagueText.setText(dataEntity.getLeague()); //联赛

		holder.contentText.setText(dataEntity.getContent());

		// The separator footer is hidden only on the final row; with 3 items that is position 2.
		if (position == items.size() - 1) {
			holder.footerView.setVisibility(View.GONE);
		} else {
			holder.footerView.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind and replaces the one from the row's previous
		// item, so the captured dataEntity matches the row being shown.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The cast means the adapter's context must be an Activity; when the login check
				// returns false, nothing is bought.
				if (AppHelper.checkLoginOrRedirect((Activity) context)) {
					// Non-empty content marks the entry as already bought, so the tap stops here.
					if (!AbStrUtil.isEmpty(dataEntity.getContent())) { return; }
					BluePrintAdapter.this.requestBuyProduct("1", dataEntity.getProductId(), dataEntity.getMessageId(), null);
				}
			}
		});

		// The same content test drives the layout: bought rows hide the VS block, show the buy
		// block and read 已购买 (purchased), while unbought rows show the VS block and a per-match
		// price, e.g. price 8 gives 8/场.
		if (!AbStrUtil.isEmpty(dataEntity.getContent())) {
			holder.vsLayout.setVisibility(View.GONE);
			holder.buyLayout.setVisibility(View.VISIBLE);
			holder.priceText.setText("已购买");
		} else {
			holder.vsLayout.setVisibility(View.VISIBLE);
			holder.buyLayout.setVisibility(View.GONE);
			holder.priceText.setText(dataEntity.getPrice() + "/场");
		}

		return itemView;
	}

	/**
	 * Holds the row's views so each recycled row skips findViewById; both pairs of team views
	 * receive the same names.
	 */
	private static class ViewHolder2 {
		View     itemView;
		View     vsLayout;
		View     buyLayout;
		View     footerView;
		TextView dateText;   //编号和日期
		TextView datesText;  //编号和日期
		TextView priceText;
		TextView homeTeamText;   //主队
		TextView awayTeamText;   //客队
		TextView homeTeamsText;   //主队
		TextView awayTeamsText;   //客队
		TextView leagueText;
		TextView contentText;
	}

}// end class
