/*
 * Renders home-page rows whose type id is 3 as a hot-match section: a title bar with an optional
 * icon and a match count, above a horizontal looping list of match cards with a circle indicator.
 * Each HotMatchVH owns a LoadMoreDelegationAdapter with two child delegates and shares the outer
 * list's recycled view pool. Binding sets the header and passes the match list to setMatches,
 * which refreshes the indicator and the adapter only when the list changes. Tapping the title bar
 * opens the full hot-match list screen.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class NewHotMatchItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.HotMatchBean>,
		NewHotMatchItemDelegate.HotMatchVH> {

	/**
	 * Context kept for the life of the delegate and used to load the title icon.
	 */
	private Context context;

	public NewHotMatchItemDelegate(Context context) {
		this.context = context;
	}

	@Override
	public HotMatchVH onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
		View view = inflater.inflate(R.layout.item_recommend_home_hot_match, root, false);
		LogUtil.logMessage("TAG", "HotMatchVH");
		// The parent must be the outer RecyclerView, because its recycled view pool is passed on;
		// any other ViewGroup would fail the cast.
		return new HotMatchVH(view, ((RecyclerView) root).getRecycledViewPool());
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		if (item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 3) {
			return true;
		}

		return false;
	}

	@Override
	public int getSpanSize(android.support.v7.widget.GridLayoutManager layoutManager) {
		return 1;
	}

	@Override
	public void onBindViewHolder(List<?> list, HomePageBean.DataBean<HomePageBean.HotMatchBean> item, RecyclerView.Adapter adapter, HotMatchVH holder, int position) {
		holder.totalMatchCountTv.setText(item.getNum());
		// An empty name leaves whatever the title view already shows, which for a recycled row can
		// be the previous row's name.
		if (!TextUtils.isEmpty(item.getName())) {
			holder.titleTv.setText(item.getName());
		}

		// The icon view is hidden when there is no icon url, so a recycled row does not keep
		// showing an old icon.
		if (TextUtils.isEmpty(item.getIcon())) {
			holder.titleIv.setVisibility(View.GONE);
		} else {
			holder.titleIv.setVisibility(View.VISIBLE);
			Glide.with(context).load(item.getIcon()).asBitmap().into(holder.titleIv);
		}

		holder.setMatches(item.getList());
	}

	static class HotMatchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
		@BindView(R.id.title_iv)
		ImageView titleIv;
		@BindView(R.id.title_rl)
		RelativeLayout titleRl;
		@BindView(R.id.title_tv)
		TextView titleTv;
		@BindView(R.id.total_match_count_tv)
		TextView totalMatchCountTv;
		@BindView(R.id.recycler_view)
		LooperPageRecyclerView recyclerView;
		@BindView(R.id.circle_indicator)
		RecyclerViewCircleIndicator circleIndicator;

		List<HomePageBean.HotMatchBean> matches;
		private LoadMoreDelegationAdapter adapter;

		HotMatchVH(View itemView, RecyclerView.RecycledViewPool bannerPool) {
			super(itemView);
			Context context = itemView.getContext();
			ButterKnife.bind(this, itemView);
			// Making the inner list unfocusable and turning off its nested scrolling leaves focus
			// and vertical scrolling to the outer list.
			recyclerView.setFocusable(false);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			adapter = new LoadMoreDelegationAdapter(false, null) {
				@Override
				public int getItemCount() {
					// For example, 0 items report 0, 1 item reports 1, and 3 items report
					// Integer.MAX_VALUE.
					int count = super.getItemCount();
					// more than one item loops endlessly
					return count == 0 ? 0 : count > 1 ? Integer.MAX_VALUE : count;
				}
			};
			// View types 1800 and 1900 identify the child cards. Because the pool is shared with
			// the outer list, these numbers must not match any view type the outer list uses.
			adapter.delegatesManager.addDelegate(1800, new NewHotMatchChildItemDelegate());
			adapter.delegatesManager.addDelegate(1900, new HotMatchListChildItemDelegate());
			recyclerView.setRecycledViewPool(bannerPool);
			recyclerView.setAdapter(adapter);
			circleIndicator.attachToRecyclerView(0, recyclerView);
			titleRl.setOnClickListener(this);
		}

		void setMatches(List<HomePageBean.HotMatchBean> matches) {
			if (matches == null) {
				return;
			}

			if (ListUtils.listsEqual(matches, this.matches)) {
				return;
			}

			this.matches = matches;
			// The indicator gets the real number of matches, while the adapter reports an endless
			// count once there is more than one.
			circleIndicator.setCount(this.matches.size());
			adapter.setItems(this.matches);
		}

		@Override
		public void onClick(View v) {
			// Opens the hot-match list screen with an empty string as its argument.
			v.getContext().startActivity(HotMatchListActivity.start(v.getContext(), ""));
		}
	}
}
