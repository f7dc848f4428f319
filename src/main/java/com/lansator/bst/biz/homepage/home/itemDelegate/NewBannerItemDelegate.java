/*
 * Renders a home-page row whose type id is 13 as a gradient banner pager built from the row's
 * banner list. The delegate claims matching rows, inflates the row, sizes the pager to three
 * fifths of the screen width and installs a click listener. BannerVH installs a new
 * BannerChildAdapter only when the banner list changes, and that adapter inflates and fills each
 * page. A page click opens either a column detail screen or a web page, depending on the banner's
 * type, and then logs a statistics event.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.ViewFinder;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.GradientViewPager;

import java.util.List;

public class NewBannerItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomePageBean.BannerBean>,
		NewBannerItemDelegate.BannerVH> {
	/**
	 * Pager height in pixels, computed once from the screen width when the delegate is created.
	 */
	private int viewPagerHeight;

	public NewBannerItemDelegate(Context context) {
		// Dividing by 5/3 is the same as multiplying by 3/5, so a 1080 px wide screen gives
		// Math.round(648.0) = 648.
		viewPagerHeight = Math.round(ViewSizeUtil.getAppScreenWidth(context) / (5f / 3f));
	}

	@Override
	public BannerVH onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int viewType) {
		View view = inflater.inflate(R.layout.item_home_page_gradient_banner, root, false);
		return new BannerVH(view);
	}

	@Override
	public boolean isForViewType(@NonNull Object item) {
		// Only DataBean rows whose type id is 13 are claimed; any other object is rejected here.
		return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 13;
	}

	@Override
	public void onBindViewHolder(List<?> list, HomePageBean.DataBean<HomePageBean.BannerBean> item, RecyclerView.Adapter adapter, BannerVH holder, int position) {
		// The click listener below captures this list, so a click resolves pos against the banners
		// of the latest bind.
		final List<HomePageBean.BannerBean> banners = item.getList();
		holder.setBanners(banners);
		// The height is written into the existing layout params on every bind, so recycled rows
		// keep the same size.
		holder.viewPager.getLayoutParams().height = viewPagerHeight;
		holder.viewPager.setOnItemClickListener(new GradientViewPager.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int pos) {
				HomePageBean.BannerBean bannerBean = banners.get(pos);
				// A null entry returns before both navigation and logging.
				if (bannerBean == null) {
					return;
				}
				// Type 0 opens the column detail for the banner id, and type 1 opens the banner
				// url in the web screen titled with the banner title. Any other type opens nothing
				// but still reaches the statistics call below.
				switch (bannerBean.getType()) {
					case 0:
						NewsItem newsItem = new NewsItem();
						view.getContext().startActivity(ColumnDetailActivity.newIntent(view.getContext(), bannerBean.getId()));
						break;
					case 1:
						Intent aIntent = CommonWebActivity.createIntentWithTitle(view.getContext(), bannerBean.getUrl(), bannerBean.getTitle());
						aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						view.getContext().startActivity(aIntent);
						break;
				}
				String statName = "首页-热点-点击最新情报-" + bannerBean.getTitle();
				StatisticsManager.logEvent(view.getContext(), "10113", statName);
			}
		});
	}

	/**
	 * Wraps the news item in a Bundle stored under the key newsItem, so the receiving screen has
	 * to read that bundle extra before it can take the parcelable out of it.
	 */
	private void startNewsDetail(Context context, NewsItem newsItem) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putParcelable("newsItem", newsItem);
		intent.putExtra("newsItem", bundle);
		context.startActivity(intent);
	}


	static class BannerVH extends RecyclerView.ViewHolder {
		@BindView(R.id.gradient_vp)
		GradientViewPager viewPager;
		List<HomePageBean.BannerBean> banners;

		public BannerVH(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		/**
		 * A null list keeps the current adapter, and a list that ListUtils.listsEqual reports
		 * equal to the current one is skipped, so a fresh BannerChildAdapter is built only when
		 * the data changes.
		 */
		public void setBanners(List<HomePageBean.BannerBean> banners) {
			if (banners == null) {
				return;
			}

			if (ListUtils.listsEqual(banners, this.banners)) {
				return;
			}

			this.banners = banners;
			viewPager.setAdapter(new BannerChildAdapter(this.banners));
		}
	}

	static class BannerChildAdapter implements GradientViewPager.Adapter {

		private List<HomePageBean.BannerBean> banners;

		public BannerChildAdapter(List<HomePageBean.BannerBean> banners) {
			this.banners = banners;
		}

		@Override
		public View createView(ViewGroup parent) {
			return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_gradient_banner_child, parent, false);
		}

		@Override
		public int getItemCount() {
			return banners.size();
		}

		@Override
		public void bindView(View itemView, int position) {
			// A position past the end of the list returns early and leaves the page as it was.
			if (position >= banners.size()) {
				return;
			}

			HomePageBean.BannerBean bannerBean = banners.get(position);
			if (bannerBean == null) {
				return;
			}

			Context context = itemView.getContext();
			if (context == null) {
				return;
			}

			ImageView coverIv = ViewFinder.findView(itemView, R.id.cover_iv);
			ImageView iconIv = ViewFinder.findView(itemView, R.id.icon_iv);
			TextView titleTv = ViewFinder.findView(itemView, R.id.title_tv);
			TextView summaryTv = ViewFinder.findView(itemView, R.id.summary_tv);

			// The cover falls back to a gray shape and the icon to a transparent one, both while
			// loading and when the load fails.
			loadImage(context, bannerBean.getImg(), coverIv, R.drawable.shape_solid_gray);
			loadImage(context, bannerBean.getIcon(), iconIv, R.drawable.shape_solid_trasparent);

			titleTv.setText(bannerBean.getTitle());

			summaryTv.setText(bannerBean.getSummary());
		}

		private void loadImage(Context context, String url, ImageView targetIv, int errorRes) {
			Glide.with(context).load(url).asBitmap().placeholder(errorRes).error(errorRes).into(targetIv);
		}

	}
}
