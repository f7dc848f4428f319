/*
 * Renders one hot match as a card in the horizontal hot-match list, for match items that report no
 * analysis. Binding fills in the league and time, team names and icons, odds, the concede value
 * and the product-count label, then stores the item in the holder. The holder is the row's click
 * listener and uses that stored item to open the match info screen and log a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class NewHotMatchChildItemDelegate extends AdapterDelegate<HomePageBean.HotMatchBean, NewHotMatchChildItemDelegate.HotMatchChildVH> {
	@Override
	public HotMatchChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
		View itemView = inflater.inflate(R.layout.item_hot_match_page, root, false);
		LogUtil.logMessage("TAG", "HotMatchChildVH");
		return new HotMatchChildVH(itemView);
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		// Claims only HotMatchBean items without analysis; items with analysis are rejected here.
		return item instanceof HomePageBean.HotMatchBean && !((HomePageBean.HotMatchBean) item).hasAnalysis();
	}

	@Override
	public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
		return 1;
	}

	@Override
	public void onBindViewHolder(List<?> list, HomePageBean.HotMatchBean item, RecyclerView.Adapter adapter, HotMatchChildVH holder, int position) {
		// League name and formatted match time are joined by two spaces, so league X at 20:00
		// shows as "X  20:00".
		holder.leagueTimeTv.setText(String.format("%s  %s", item.getLeagueName(), item.getFormatMatchTime()));
		// The hot label shows only for today's focus matches and is removed from layout otherwise,
		// so a recycled row never keeps a stale label.
		holder.isHotTv.setVisibility(item.isIsTodayFocus() ? View.VISIBLE : View.GONE);
		holder.homeTeamTv.setText(item.getTeamHomeName());
		holder.homeOddsTv.setText(item.getHomeOdd());

		holder.concedeTv.setText(item.getConcede());
		holder.awayOddsTv.setText(item.getAwayOdd());
		if (item.hasAnalysis()) {
			holder.productCountTv.setVisibility(View.VISIBLE);
			holder.productCountTv.setText(String.format("%s位名家推介", item.getProductCount()));
		} else {
			holder.productCountTv.setVisibility(View.GONE);
		}
		// This check sets the final visibility: a product count of exactly "0" hides the label,
		// and any other value, null included, shows it.
		holder.productCountTv.setVisibility(TextUtils.equals("0", item.getProductCount()) ? View.GONE : View.VISIBLE);

		holder.awayTeamTv.setText(item.getTeamAwayName());

		loadTeamIcon(holder.homeTeamIv, item.getTeamHomeIcon());
		loadTeamIcon(holder.awayTeamIv, item.getTeamAwayIcon());

		// The holder is reattached as the listener and given the current item on every bind, so a
		// recycled row opens the match it now shows.
		holder.itemView.setOnClickListener(holder);

		holder.setBean(item);
	}

	/**
	 * The same default match image is shown while the icon loads and again if the load fails.
	 */
	private void loadTeamIcon(ImageView iv, String url) {
		Glide.with(iv.getContext())
				.load(url)
				.asBitmap()
				.placeholder(R.drawable.ic_home_match_default_img)
				.error(R.drawable.ic_home_match_default_img)
				.into(iv);
	}

	static class HotMatchChildVH extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.league_time_tv)
		TextView leagueTimeTv;
		@BindView(R.id.is_hot_tv)
		TextView isHotTv;
		@BindView(R.id.home_team_iv)
		ImageView homeTeamIv;
		@BindView(R.id.home_team_tv)
		TextView homeTeamTv;
		@BindView(R.id.home_odds_tv)
		TextView homeOddsTv;
		@BindView(R.id.concede_tv)
		TextView concedeTv;
		@BindView(R.id.away_odds_tv)
		TextView awayOddsTv;
		@BindView(R.id.product_count)
		TextView productCountTv;
		@BindView(R.id.away_team_iv)
		ImageView awayTeamIv;
		@BindView(R.id.away_team_tv)
		TextView awayTeamTv;
		private HomePageBean.HotMatchBean bean;

		public HotMatchChildVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void setBean(HomePageBean.HotMatchBean bean) {
			this.bean = bean;
		}

		@Override
		public void onClick(View v) {
			// Clicks that arrive before any bind do nothing.
			if (bean == null) {
				return;
			}
			// The type extra stays empty unless the match has analysis, in which case it is "5".
			String type = "";
			if (bean.hasAnalysis()) {
				type = "5";
			}

			Intent intent = MatchInfoActivity.createIntent(v.getContext(), bean.getMatchId(), type);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			v.getContext().startActivity(intent);
			// The logged name ends with the holder's adapter position, not a match id.
			String statName = "首页-热点-热门比赛-" + getAdapterPosition();
			StatisticsManager.logEvent(v.getContext(), "10103",statName);
		}
	}
}
