/*
 * Shows one category of news as a paged, pull-to-refresh list with an auto-playing ad banner as
 * its header. onCreate reads the category id and builds the status view, onCreateView binds the
 * layout and hands the recycler to that view, and onLoadData builds the list and banner before
 * requesting the first page. loadNews fetches the page held in pageIndex; on success it advances
 * pageIndex, fills the shared newsItems list, and on page 1 also refreshes the banner. Refresh and
 * status-view retry reset to page 1, while footer retry and load-more ask for the next page.
 */
package com.lansator.sportsapp.biz.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.ab.util.AbViewUtil;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.NewsImageSetActivity;
import com.lansator.sportsapp.biz.homepage.adapter.NewsBannerAdapter;
import com.lansator.sportsapp.biz.homepage.adapter.NewsListAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoScrollerLinearLayoutManager;
import com.lansator.sportsapp.widget.autoRecyclerView.AutoPlayHelper;
import com.lansator.sportsapp.widget.autoRecyclerView.PageChangeSnapHelper;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.statistics.ClickLogApi;
import com.lansator.utils.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 资讯列表fragment
 */
public class NewsListFragment extends BaseFragment implements LoadMoreFooterView.OnRetryListener, LoadStatusView.OnRetryListener,
        OnLoadMoreListener, RefreshLayout.OnRefreshListener,
        NewsListAdapter.OnNewsClickListener, NewsBannerAdapter.OnAdClickListener,
        RefreshLayout.OnChildScrollUpCallback {
    /**
     * Argument key for the category id; newInstance writes it and onCreate reads it back, falling
     * back to "1003" when it is absent.
     */
    public static final String PARAM_NEWS_ID = "params_news_id";
    /**
     * Aspect ratio used for the banner when the first ad reports a zero width or height; 750 by
     * 300 makes the banner 0.4 times the screen width tall.
     */
    private static final int DEFAULT_WIDTH = 750;
    private static final int DEFAULT_HEIGHT = 300;
    @BindView(R.id.recycler_view)
    IRecyclerView mRecyclerView;
    @BindView(R.id.container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Switches the recycler between an error view and the content; state 0 means content is shown,
     * which the request callbacks and canChildScrollUp both test.
     */
    private LoadStatusView statusLayout;
    private LoadMoreFooterView loadMoreFooter;
    private NewsListAdapter newsAdapter;
    private NewsBannerAdapter bannerAdapter;

    private BannerHolder bannerHolder;
    private AutoScrollerLinearLayoutManager bannerLayoutManager;
    private PageChangeSnapHelper snapHelper;

    /**
     * Category id sent as the mid parameter; "1004" also selects a different endpoint and a
     * different click-report call.
     */
    private String newsType = "";
    /**
     * Next page to request, starting at 1; only a successful response with more data advances it,
     * and refresh or status-view retry set it back to 1.
     */
    private int pageIndex = 1;
    /**
     * The same list object is handed to the news adapter and is afterwards only cleared and filled
     * in place, never replaced.
     */
    private List<NewsItem> newsItems = new ArrayList<>();
    private List<AdItem> adItems = new ArrayList<>();

    /**
     * Needs the views bound in onCreateView, since it uses mRecyclerView and mRefreshLayout; it
     * also wires this fragment in as the refresh, load-more, retry and click listener.
     */
    private void initPageViews() {
        // Inflated without attaching to the header container, because addHeaderView below adds it
        // to the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_news_list_ad, mRecyclerView.getHeaderContainer(), false);
        bannerHolder = new BannerHolder(headerView);
        mRecyclerView.addHeaderView(headerView);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        loadMoreFooter = (LoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 10.0f)).build());
        mRecyclerView.setOnLoadMoreListener(this);
        newsAdapter = new NewsListAdapter(getActivity(), newsItems);
        mRecyclerView.setIAdapter(newsAdapter);
        newsAdapter.setOnNewsClickListener(this);

        bannerAdapter = new NewsBannerAdapter(getActivity(), adItems);
        bannerAdapter.setOnAdClickListener(this);
        bannerHolder.bannerRv.setAdapter(bannerAdapter);
        // The banner runs horizontally inside the vertical list; an initial prefetch count of 2
        // asks the layout manager to prepare two banner items ahead when the outer list
        // prefetches.
        bannerLayoutManager = new AutoScrollerLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        bannerLayoutManager.setInitialPrefetchItemCount(2);
        snapHelper = new PageChangeSnapHelper();
        AutoPlayHelper autoPlayHelper = new AutoPlayHelper();
        // The banner takes no focus and does no nested scrolling, leaving vertical scrolling and
        // refresh to the outer list.
        bannerHolder.bannerRv.setFocusable(false);
        bannerHolder.bannerRv.setNestedScrollingEnabled(false);
        bannerHolder.bannerRv.setLayoutManager(bannerLayoutManager);
        snapHelper.attachToRecyclerView(bannerHolder.bannerRv);
        autoPlayHelper.attach(bannerHolder.bannerRv);
    }

    private void loadNews() {
        // Once detached the fragment has no activity to build the HTTP helper from, so no request
        // is made.
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.AppHomeGetNewsListUrl;
        if ("1004".equals(newsType)) {
            url = ApiUrls.AppHomeFindNewsListV5Url;
        }
        AbHttpUtil httpUtil = new AbHttpUtil(getActivity());
        AbRequestParams params = new AbRequestParams();
        params.put("mid", newsType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", AppConfig.PAGE_SIZE);
        params.put("node", AppConfig.NODE);
        final int requestedPage = pageIndex;

        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // state 0: the content is showing
                if (statusLayout.getState() != 0) {
                    // Reached only while no content is shown, such as a failed first load; a
                    // failed later page keeps the list visible and marks only the footer.
                    statusLayout.showError();
                }
                loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh indicator once the request finishes.
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A response for a page other than the one now expected is no longer relevant.
                if (requestedPage != pageIndex) {
                    // For example, if page 3 is in flight when the user refreshes, pageIndex
                    // becomes 1 and the page 3 response is dropped here.
                    return;
                }
                // Unparseable content sets both the status view and the footer to error, even when
                // the list already shows content.
                News news = JsonHelper.parseObjectQuietly(content, News.class);
                if (news == null) {
                    statusLayout.showError();
                    loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
                    return;
                }

                // An empty first page shows the error view with a message unless content is
                // already shown; in that case it falls through, and the list ends up cleared.
                if (pageIndex == 1) {
                    if (news.getList().size() == 0 && statusLayout.getState() != 0) {
                        statusLayout.showError("\u6682\u65e0\u76f8\u5173\u6570\u636e");
                        return;
                    }

                    showAds(news.getAdList());
                    newsItems.clear();
                }
                // hasNext decides whether pageIndex moves on: after page 1 with hasNext true it
                // becomes 2 and the footer hides; otherwise the footer shows the end state.
                if (news.isHasNext()) {
                    pageIndex++;
                    loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
                }

                if (statusLayout.getState() != 0) {
                    statusLayout.showContent();
                }

                // Items are appended after pageIndex has changed; on page 1 the list was cleared
                // above, so this replaces the previous items.
                newsItems.addAll(news.getList());
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * With no ads the banner is hidden and adItems keeps its earlier entries; otherwise the ads
     * are copied in and the banner is resized from the first ad.
     */
    private void showAds(List<AdItem> tempAdItems) {
        if (tempAdItems.size() == 0) {
            bannerHolder.rootView.setVisibility(View.GONE);
        } else {
            adItems.clear();
            adItems.addAll(tempAdItems);
            bannerHolder.rootView.setVisibility(View.VISIBLE);
            // The indicator is shown only with two or more ads.
            bannerHolder.indicatorView.setVisibility(adItems.size() >= 2 ? View.VISIBLE : View.GONE);
            AdItem adItem0 = tempAdItems.get(0);
            int width = adItem0.getFWIDTH();
            int height = adItem0.getFHEIGHT();
            if (width == 0 || height == 0) {
                width = DEFAULT_WIDTH;
                height = DEFAULT_HEIGHT;
            }
            int screenWidth = ViewSizeUtil.getAppScreenWidth(getActivity());
            ViewGroup.LayoutParams layoutParams = bannerHolder.rootView.getLayoutParams();
            // Height follows the first ad's aspect ratio across the screen width; a 1080-pixel
            // screen with the 750 by 300 default gives 1080*300/750 = 432. Multiplying before
            // dividing keeps integer precision.
            layoutParams.height = screenWidth * height / width;
            bannerHolder.rootView.setLayoutParams(layoutParams);

            bannerAdapter.notifyDataSetChanged();
            bannerHolder.indicatorView.setup(adItems.size(), bannerLayoutManager, snapHelper);
            bannerHolder.titleTv.setText(adItem0.getFTITLE());
            // Starts at a multiple of the ad count, so the modulo below maps it to the first ad;
            // with 3 ads the banner starts at position 3000, index 0.
            bannerHolder.bannerRv.scrollToPosition(adItems.size() * 1000);

            snapHelper.addOnPageChangeListener(new PageChangeSnapHelper.OnPageChangeListener() {
                @Override
                public void onPageSelected(RecyclerView.LayoutManager layoutManager, int pageIndex) {
                    // pageIndex here is the callback parameter, not the field; for example page
                    // 3004 with 3 ads shows the title of ad 1.
                    int index = pageIndex % adItems.size();
                    bannerHolder.titleTv.setText(adItems.get(index).getFTITLE());
                }
            });
        }
    }

    /**
     * Passes the category id through the arguments bundle, so it survives when the system
     * recreates the fragment.
     */
    public static NewsListFragment newInstance(String typeId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_NEWS_ID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the list and banner, then requests the first page; it relies on onCreate having set
     * newsType and statusLayout and on onCreateView having bound the views.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();
        initPageViews();
        loadNews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before any view exists, because onCreateView hands it the recycler as its
        // content.
        statusLayout = new LoadStatusView.Builder(getActivity()).build();
        statusLayout.setOnRetryListener(this);
        Bundle bundle = getArguments();
        newsType = bundle.getString(PARAM_NEWS_ID, "1003");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, rootView);
        // From here on, the status view controls whether the recycler or an error is shown.
        statusLayout.setContent(mRecyclerView);
        return rootView;
    }

    @Override
    public void onLoadMore() {
        if (loadMoreFooter.isLoadMoreAvailable()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadNews();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNews();
    }

    /**
     * The item is serialized into a bundle, which goes into the intent; the bundle key and the
     * extra key are both "newsItem", and the request code is 0.
     */
    private void openNewsDetail(NewsItem newsItem) {
        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRetry() {
        pageIndex = 1;
        loadNews();
    }

    @Override
    public void onRetry(LoadMoreFooterView footerView) {
        onLoadMore();
    }

    private void openImageSet(NewsItem newsItem) {
        Intent intent = new Intent(getActivity(), NewsImageSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsItem", newsItem);
        intent.putExtra("newsItem", bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onNewsClick(NewsItem newsItem) {
        if (newsItem != null) {
            switch (newsItem.getFTYPE()) {
                case 1:
                    //资讯详情
                    openNewsDetail(newsItem);
                    break;
                case 2:
                    //图集
                    openImageSet(newsItem);
                    break;
                case 3:
                    //H5链接
                    if (!AbStrUtil.isEmpty(newsItem.getUrl())) {
                        Router.getInstance().open(newsItem.getUrl(), getActivity());
                    }
                    break;
                default:
                    break;
            }

            if ("1003".equals(newsType)) {
                ClickLogApi.reportClickPosition2(getActivity(), newsItem.getId());
            } else if ("1004".equals(newsType)) {
                ClickLogApi.reportClickPosition4(getActivity(), newsItem.getId());
            }
        }
    }

    @Override
    public void onAdClick(AdItem adItem) {
        if (TextUtils.equals(adItem.getFTYPE(), "0")) {
            NewsItem newsItem = new NewsItem();
            newsItem.setId(NumberUtils.parseId(adItem.getId()));
            newsItem.setTitle(adItem.getFTITLE());
            newsItem.setUrl(adItem.getFTITLE());
            newsItem.setImg(adItem.getFIMG());
            newsItem.setFSUMMARY(adItem.getFDESC());
            newsItem.setPostTime(new Date());
            newsItem.setSource("示例体育");
            openNewsDetail(newsItem);
        } else {
            AppHelper.openUrl(getActivity(), adItem.getFURL(), adItem.getFTITLE());
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        return statusLayout.getState() == 0 && PtrDefaultHandler.canChildScrollUp(mRecyclerView);
    }

    /**
     * Holds the banner header's views; initPageViews creates it from the inflated header before
     * any ad arrives, and showAds later fills it.
     */
    static class BannerHolder {
        View rootView;

        @BindView(R.id.banner_rv)
        RecyclerView bannerRv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.indicator_view)
        RecyclerViewCircleIndicator indicatorView;

        BannerHolder(View view) {
            this.rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }
}
