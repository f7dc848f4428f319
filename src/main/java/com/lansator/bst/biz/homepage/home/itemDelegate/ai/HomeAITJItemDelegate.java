/*
 * Renders one home-list row that shows AI recommendations as horizontally paged cards, two per
 * page, with an optional tab strip that switches to hot matches. The outer delegate claims
 * matching rows and hands each AIHolder the current listener before bind. bind splits the row's
 * item list into two-item pages and feeds them to a nested adapter on a LooperPageRecyclerView.
 * Choosing the hot match tab fetches a match list through HomeApi, splits it the same way and
 * swaps it into the same adapter. A LoadStatusView wrapped around the page area shows loading,
 * error and content states, and its retry re-runs whichever tab is selected.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.homepage.match.ProductHotMatchActivity;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.utils.DensityUtil;
import com.lansator.widget.recyclerView.HorizontalScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeAITJItemDelegate extends AdapterDelegate<HomePageBean.DataBean<AIListItem>, HomeAITJItemDelegate.AIHolder> {

    /**
     * Handed to the holder on every bind, so a listener set later reaches rows bound after that.
     */
    private AIItemListener listener;

    /**
     * Read only when a holder is created, so changing it affects new holders, not ones already
     * built.
     */
    protected boolean showTabs = false;

    public void setListener(AIItemListener listener) {
        this.listener = listener;
    }

    public void setShowTabs(boolean showTabs) {
        this.showTabs = showTabs;
    }

    @Override
    public AIHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_home_ai_tj, parent, false);
        return new AIHolder(itemView, ((RecyclerView) parent).getRecycledViewPool(), showTabs);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<AIListItem> item, RecyclerView.Adapter adapter, AIHolder holder, int position) {
        // Set before bind, because bind forwards holder.listener to the nested card delegate.
        holder.listener = listener;
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only DataBean rows whose type id is 23; other rows fall through to other
        // delegates.
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 23;
    }

    /**
     * Holds the row's views and both page sources. pages is rebuilt whenever a different data
     * object is bound, while hotMatchPages is fetched on first demand and then reused.
     */
    public static class AIHolder extends RecyclerView.ViewHolder implements PagerTitleStrip.OnPageSelectListener, LoadStatusView.OnRetryListener {

        RecyclerViewCircleIndicator indicator;

        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.recycler_view)
        LooperPageRecyclerView recyclerView;
        @BindView(R.id.pager_title)
        PagerTitleStrip pagerTitle;
        @BindView(R.id.pager_ll)
        LinearLayout mPageLl;
        @BindView(R.id.indicator_view)
        HorizontalScrollIndicatorView mIndicatorView;

        private AIItemListener listener;

        private boolean showTabs;

        private LoadStatusView statusView;

        private LoadMoreDelegationAdapter adapter;

        /**
         * The last bound row; bind compares it by identity to skip rebuilding when the same object
         * is bound again.
         */
        HomePageBean.DataBean<AIListItem> data;

        private static final int TAB_AI_RECOMMEND = 0, TAB_HOT_MATCH = 1;

        /**
         * Pages of at most two items each; every page becomes one item of the nested adapter.
         */
        private List<List<AIListItem>> pages;
        private List<List<AnalysisListItem>> hotMatchPages;

        private HomeApi homeApi;

        private HomeAITjChildItemDelegate childDelegate;

        public AIHolder(View itemView, RecyclerView.RecycledViewPool pool, boolean showTabs) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();

            this.showTabs = showTabs;

            // With tabs, the strip replaces the title image and reports tab changes to
            // onPageSelected; without tabs only the image title shows.
            if (showTabs) {
                titleIv.setVisibility(View.GONE);
                pagerTitle.setVisibility(View.VISIBLE);
                pagerTitle.setTabMarginLeft(DensityUtil.dip2px(context, 12.0F));
                pagerTitle.setCanCancelState(false);
                pagerTitle.setOnPageSelectListener(this);

                pagerTitle.setDrawables(new int[]{
                        R.drawable.icon_home_ai_scroll_title
                        , R.drawable.icon_home_ai_hot_match_title});
                pagerTitle.setDrawableGravitys(new int[]{
                        3
                        , 3});
                pagerTitle.setTitles(new String[]{"AI智能推介", "热门赛事"});
            } else {
                titleIv.setVisibility(View.VISIBLE);
                pagerTitle.setVisibility(View.GONE);
            }

            homeApi = new HomeApi(context);
            statusView = new LoadStatusView.Builder(context).build();
            statusView.setOnRetryListener(this);
            // The status view wraps the page area, so its loading and error states replace the
            // cards rather than the whole row.
            statusView.setContent(mPageLl);

            recyclerView.setFocusable(false);
            // Nested scrolling is off so the horizontal pager does not take part in the outer
            // list's scrolling.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // more than one page is shown as an endless loop
            adapter = new LoadMoreDelegationAdapter(false, null) {
                @Override
                public int getItemCount() {
                    int c = super.getItemCount();
                    if (c == 0) {
                        c = 0;
                    } else {
                        // With exactly one page the count stays 1, so a lone page is not looped;
                        // zero pages stay zero.
                        if (c > 1) {
                            c = Integer.MAX_VALUE;
                        }
                    }
                    return c;
                }
            };
            // 热门赛事
            adapter.delegatesManager.addDelegate(new HomeAIMatchChildItemDelegate());
            // AI智能推介
            childDelegate = new HomeAITjChildItemDelegate();
            adapter.delegatesManager.addDelegate(3100, childDelegate);
            recyclerView.setAdapter(adapter);
            // The indicator follows the pager's scroll; its page count is set separately each time
            // a page list is shown.
            mIndicatorView.bindRecyclerView(recyclerView);
        }

        /**
         * Swaps the hot match pages into the shared adapter; hotMatchPages must already be built,
         * since its size is read here.
         */
        private void refreshPages() {
            adapter.setItems(hotMatchPages);

            statusView.showContent();
            mIndicatorView.setPageSize(hotMatchPages.size());
        }

        @OnClick(R.id.title_fl)
        public void onViewClicked(View view) {
            int selectPosition = pagerTitle.getSelectedPosition();
            // A position of -1 is handled the same as the AI tab.
            switch (selectPosition) {
                case TAB_AI_RECOMMEND:
                case -1:// AI
                    // Without a listener, the AI case falls back to the navigator's home tab; with
                    // one, the host decides what "more" does.
                    if (listener == null)
                        PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
                    else listener.onMoreClick();
                    break;

                case TAB_HOT_MATCH:
                    view.getContext().startActivity(new Intent(view.getContext(), ProductHotMatchActivity.class));
                    break;
            }
        }

        /**
         * Any position other than the two tab constants does nothing.
         */
        private void showPage(int position) {
            if (position == TAB_AI_RECOMMEND) {// AI
                showAiPages();
            } else if (position == TAB_HOT_MATCH) {// 热门赛事
                loadHotMatches();
            }
        }

        @Override
        public void onPageSelected(int position) {
            showPage(position);
        }

        @Override
        public void onRetry() {
            // Retry repeats the load for the tab selected now; for the hot match tab this sends a
            // new request only if no pages were cached.
            showPage(pagerTitle.getSelectedPosition());
        }

        void bind(HomePageBean.DataBean<AIListItem> item) {
            // Rebuilding is skipped for the same object, but the listener at the end of bind is
            // still pushed every time.
            if (item != data) {
                this.data = item;

                ImageLoader.display2(this.data.getIcon(), this.titleIv);

                // 构建二维数据源
                List<AIListItem> src = data.getList();
                pages = new ArrayList<>();

                // An odd count puts the last item on its own page, e.g. 5 items give 3 pages:
                // (0,1), (2,3), (4).
                int pageSize = (src.size() + 1) / 2;
                // pageSize counts pages rounding up, e.g. 4 items give (4+1)/2 = 2. This branch
                // covers a single item, and the list must not be empty, because index 0 is read.
                if (src.size() < 2) {
                    List<AIListItem> list = new ArrayList<>();
                    list.add(src.get(0));
                    pages.add(list);
                } else {
                    for (int i = 0; i < pageSize; i++) {
                        List<AIListItem> list = new ArrayList<>();
                        list.add(src.get(i * 2));
                        // Only the last page of an odd-length list skips this, leaving it with one
                        // item.
                        if (i * 2 + 1 < src.size()) {
                            list.add(src.get(i * 2 + 1));
                        }
                        pages.add(list);
                    }
                }

                if (showTabs) {
                    // A newly bound row always opens on the AI tab, and the description line stays
                    // hidden while tabs are shown.
                    pagerTitle.setCurrentTab(TAB_AI_RECOMMEND);
                    showAiPages();

                    mDescTv.setVisibility(View.GONE);
                } else {
                    // 不然就显示AI数据
                    showAiPages();

                    if (TextUtils.isEmpty(item.getDesc())) {
                        mDescTv.setVisibility(View.GONE);
                    } else {
                        mDescTv.setVisibility(View.VISIBLE);
                        mDescTv.setText(item.getDesc());
                    }
                }
            }
            // Runs on every bind so card clicks go to the listener this holder was given most
            // recently; card rows already bound keep the old one until they are rebound.
            childDelegate.setListener(this.listener);

        }

        private void showAiPages() {
            // The card delegate picks these up because each page's first element is an AIListItem.
            adapter.setItems(pages);

            mIndicatorView.setPageSize(pages.size());
            statusView.showContent();
        }

        private void loadHotMatches() {
            // Requests only when no hot match pages are cached; otherwise the cached pages are
            // shown at once.
            if (null == hotMatchPages || hotMatchPages.isEmpty()) {
                statusView.showLoading();
                Map<String, String> params = new FilterNullMap<>();
                params.put("isAll", "0");
                homeApi.getHotMatchList(params, new ResponseCallback<HomeHotMatchList>() {
                    @Override
                    public void onResult(ApiResponse<HomeHotMatchList> response) {

                        if (response.hasError()) {
                            // A response for a tab the user has left is dropped, so it cannot
                            // overwrite the AI pages. Nothing is cached in that case, so the next
                            // visit requests again.
                            if (pagerTitle.getSelectedPosition() == TAB_HOT_MATCH)
                                statusView.showError("加载失败");
                        } else {

                            HomeHotMatchList body = response.getData();

                            if (pagerTitle.getSelectedPosition() == TAB_HOT_MATCH) {
                                // An empty list is shown as an error state and never reaches
                                // buildHotMatchPages, which would throw on it.
                                if (body.getList().isEmpty()) {
                                    statusView.showError("暂无相关数据");
                                } else {
                                    buildHotMatchPages(body);

                                    refreshPages();
                                }
                            }
                        }
                    }
                });
            } else {
                // The cached path: no request, and no loading state is shown.
                refreshPages();
            }
        }

        /**
         * Same pairing rule as the AI pages: 1 item gives one page, an odd tail gets a page of its
         * own, and an empty list throws.
         */
        private void buildHotMatchPages(HomeHotMatchList body) {
            // Replaces any earlier pages; e.g. 3 matches give (3+1)/2 = 2 pages, (0,1) and (2).
            hotMatchPages = new ArrayList<>();
            List<AnalysisListItem> src = body.getList();
            if (src.size() < 2) {
                List<AnalysisListItem> list = new ArrayList<>();
                list.add(src.get(0));
                hotMatchPages.add(list);
            } else {
                for (int index = 0, len = (src.size() + 1) / 2; index < len; index++) {
                    List<AnalysisListItem> list = new ArrayList<>();
                    list.add(src.get(index * 2));
                    if (index * 2 + 1 < src.size()) {
                        list.add(src.get(index * 2 + 1));
                    }
                    hotMatchPages.add(list);
                }
            }
        }
    }

}
