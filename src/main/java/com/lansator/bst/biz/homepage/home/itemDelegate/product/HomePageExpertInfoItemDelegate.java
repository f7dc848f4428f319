/*
 * Renders the home-page expert block for DataBean items with type id 27 and a non-empty list. The
 * block holds a title, football and basketball tabs above a horizontal expert list, and a
 * vertically rolling list of product news with an optional review link. onBindViewHolder gives the
 * holder the delegate's page source and the first list element. The holder rebuilds its views only
 * when that element is a different object from the one it last showed. Both tabs share one expert
 * adapter whose items selectSport swaps. The roll adapter reports an effectively endless count so
 * the looper list can keep cycling.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListChildItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeExpertListInfoBean;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HomePageExpertInfoItemDelegate extends AdapterDelegate<HomePageBean.DataBean<HomeExpertListInfoBean>, HomePageExpertInfoItemDelegate.ExpertInfoHolder> {
    /**
     * Pushed to each holder on every bind, so a change only reaches rows bound after it.
     */
    private String pageSource;

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }


    @Override
    public ExpertInfoHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_home_page_expert_scroll_info, parent, false);
        return new ExpertInfoHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<HomeExpertListInfoBean> item, RecyclerView.Adapter adapter, ExpertInfoHolder VH, int position) {
        VH.mTitleTv.setText(item.getName());
        VH.setPageSource(pageSource);
        // Only the first element is shown; isForViewType has already required the list to be
        // non-empty.
        VH.bindInfo(item.getList().get(0));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof HomePageBean.DataBean) {
            HomePageBean.DataBean data = (HomePageBean.DataBean) item;
            // A type-27 item with an empty list is not claimed here, so the get(0) in
            // onBindViewHolder cannot go out of range.
            return data.getTypeId() == 27 && data.getList().size() > 0;
        }
        return false;
    }

    static class ExpertInfoHolder extends RecyclerView.ViewHolder {
        /**
         * selectSport treats any value other than TYPE_FOOTBALL as basketball.
         */
        private static final int TYPE_FOOTBALL = 1;
        private static final int TYPE_BASKETBALL = 2;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.football_fl)
        FrameLayout mFootballFl;
        @BindView(R.id.basketball_fl)
        FrameLayout mBasketballFl;
        @BindView(R.id.more_tv)
        TextView mMoreTv;
        @BindView(R.id.expert_rv)
        RecyclerView mExpertRv;
        @BindView(R.id.scroll_product_rv)
        LooperPageRecyclerView mScrollProductRv;
        @BindView(R.id.expert_review_tv)
        TextView mExpertReviewTv;
        private LoadMoreDelegationAdapter expertAdapter;
        private ExpertListChildItemDelegate expertDelegate;
        /**
         * Last info shown; bindInfo compares against it by reference, not by content.
         */
        HomeExpertListInfoBean info;
        @BindView(R.id.roll_ll)
        LinearLayout mRollLl;
        private LoadMoreDelegationAdapter rollAdapter;
        private String pageSource;

        public ExpertInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Experts scroll horizontally inside the vertically scrolling home list.
            mExpertRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mExpertRv.setNestedScrollingEnabled(false);
            expertAdapter = new LoadMoreDelegationAdapter(false, null);
            expertDelegate = new ExpertListChildItemDelegate();
            expertAdapter.delegatesManager.addDelegate(expertDelegate);
            mExpertRv.setAdapter(expertAdapter);

            mScrollProductRv.setFocusable(false);
            mScrollProductRv.setNestedScrollingEnabled(false);
            // The roll list lays out vertically and is never allowed to scroll sideways.
            mScrollProductRv.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            // Reports 0 when there are no roll items so nothing is laid out; otherwise
            // Integer.MAX_VALUE. With 3 roll news the list therefore reports Integer.MAX_VALUE
            // positions and never reaches an end.
            rollAdapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    if (super.getItemCount() == 0) {
                        return 0;
                    } else {
                        return Integer.MAX_VALUE;
                    }

                }
            };
            rollAdapter.delegatesManager.addDelegate(new ScrollProductChildItemDelegate());
            mScrollProductRv.setAdapter(rollAdapter);
        }

        /**
         * Does nothing until bindInfo has stored an info. Otherwise it marks one tab selected and
         * the other unselected, then loads that sport's experts. For example, type 2 selects
         * basketball and shows info.getBasketball().
         */
        private void selectSport(int type) {
            if (info == null) {
                return;
            }
            if (type == TYPE_FOOTBALL) {
                mFootballFl.setSelected(true);
                mBasketballFl.setSelected(false);
                expertAdapter.setItems(info.getFootball());
            } else {
                mFootballFl.setSelected(false);
                mBasketballFl.setSelected(true);
                expertAdapter.setItems(info.getBasketball());
            }
        }

        @OnClick({R.id.football_fl, R.id.basketball_fl, R.id.more_tv, R.id.expert_review_tv})
        public void onViewClicked(View view) {
            Context context = view.getContext();
            // Tab taps only switch the shared expert list; the two links start other screens.
            switch (view.getId()) {
                case R.id.football_fl:
                    selectSport(TYPE_FOOTBALL);
                    break;
                case R.id.basketball_fl:
                    selectSport(TYPE_BASKETBALL);
                    break;
                case R.id.more_tv:
                    context.startActivity(new Intent(context, ExpertRankActivity.class));
                    break;
                case R.id.expert_review_tv:
                    // Opens the review topic list with the default topic id and a fixed label.
                    context.startActivity(NewsTopicActivity.createIntent(context, NewsTopicActivity.DEFAULT_TOPIC_ID, "复盘列表"));
                    break;
            }
        }

        private void bindInfo(HomeExpertListInfoBean info) {
            // Null is ignored, and the same object skips the rebuild. A different object with
            // equal content still triggers refreshViews.
            if (info != null && this.info != info) {
                this.info = info;
                refreshViews();
            }

        }

        public void setPageSource(String pageSource) {
            this.pageSource = pageSource;
            // The expert child delegate is shared by every row of this holder's adapter, so the
            // source applies to all of them.
            expertDelegate.setSource(this.pageSource);
        }

        private void refreshViews() {

            // A sport's tab is hidden when its list is empty. Football is selected whenever it has
            // experts. Basketball is selected only when football is empty; for example, 0 football
            // and 2 basketball hides the football tab and shows the basketball experts.
            if (info.getFootball().isEmpty()) {
                mFootballFl.setVisibility(View.GONE);
            } else {
                mFootballFl.setVisibility(View.VISIBLE);
                selectSport(TYPE_FOOTBALL);
            }
            if (info.getBasketball().isEmpty()) {
                mBasketballFl.setVisibility(View.GONE);
            } else {
                mBasketballFl.setVisibility(View.VISIBLE);
                if (info.getFootball().isEmpty()) {
                    selectSport(TYPE_BASKETBALL);
                }
            }

            // The roll row is hidden only when there is no roll news and the review link is off.
            // Otherwise the row is shown with the news items, and the review link follows
            // isShowReview.
            if (info.getRollNews().isEmpty() && !info.isShowReview()) {
                mRollLl.setVisibility(View.GONE);
            } else {
                mRollLl.setVisibility(View.VISIBLE);
                rollAdapter.setItems(info.getRollNews());
                mExpertReviewTv.setVisibility(info.isShowReview() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
