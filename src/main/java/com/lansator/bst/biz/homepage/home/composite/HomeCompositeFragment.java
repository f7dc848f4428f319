/*
 * Builds the home composite screen: an ad carousel, a horizontal expert strip, a horizontal video
 * strip and a tabbed pager of analysis lists, all inside a RefreshLayout around an AppBarLayout.
 * onCreate builds the status view and a presenter. onCreateView inflates and binds the views, and
 * initView wires refreshing, scrolling and both strip adapters before starting the presenter. The
 * presenter answers through showIndexInfo, showAdvertise and showError. Pull-to-refresh and retry
 * both restart the presenter. Taps on ads, experts and list items open a URL, the expert detail
 * screen or the analysis detail screen.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.utils.DensityUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class HomeCompositeFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        HomeCompositeContract.View,
        AdPagerAdapter.OnAdClickListener,
        RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener,
        HomeCompositeExpertItemDelegate.ExpertClickListener,
        HomeCompositeVideoID.OnItemClickListener {

    private LoadStatusView stateLayout;
    @BindView(R.id.ad_fl)
    FrameLayout mAdFl;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.header_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.expert_title_tv)
    TextView mExpertTitleTv;
    @BindView(R.id.expert_desc_tv)
    TextView mExpertDescTv;
    @BindView(R.id.expert_rv)
    RecyclerView mExpertRv;
    @BindView(R.id.video_title_tv)
    TextView mVideoTitleTv;
    @BindView(R.id.video_desc_tv)
    TextView mVideoDescTv;
    @BindView(R.id.video_rv)
    RecyclerView mVideoRv;
    @BindView(R.id.expert_title_ll)
    LinearLayout mExpertTitleLl;
    @BindView(R.id.video_title_ll)
    LinearLayout mVideoTitleLl;
    private HomeCompositeContract.Presenter presenter;

    private LoadMoreDelegationAdapter expertAdapter;
    private LoadMoreDelegationAdapter videoAdapter;
    private NoStateTabPagerAdapter tabPagerAdapter;

    /**
     * Last vertical offset reported by the AppBarLayout: 0 when fully expanded, negative as it
     * collapses. It starts at 0 until the first callback.
     */
    private int appBarOffset;
    private static final int REQUEST_CODE=0x0111;

    /**
     * True only when the app bar is fully expanded and the current page does not report content
     * above it. Pages that are not Refreshable count as at the top. Example: an offset of -40
     * returns false, so the refresh layout treats the content as scrollable and does not start a
     * refresh.
     */
    private boolean isContentTop(){
        boolean childCanScrollUp;

        // Before bindIndex first creates the pager adapter, only the app bar offset decides.
        if (tabPagerAdapter == null || tabPagerAdapter.getCount() == 0) {
            childCanScrollUp = false;
        } else {
            List<Fragment> fragments = tabPagerAdapter.getFragments();
            int currentItem = mContentVp.getCurrentItem();
             // Relies on getFragments() listing fragments in the same order as the pager pages, so
             // currentItem indexes the visible page.
             Fragment fragment = fragments.get(currentItem);
            if (fragment instanceof Refreshable) {
                Refreshable refreshable= (Refreshable) fragment;
                childCanScrollUp = !refreshable.canPullToRefresh();
            } else {
                childCanScrollUp = false;
            }
        }
        return appBarOffset >= 0 && !childCanScrollUp;
    }

    /**
     * Sizes the ad area from the first ad's aspect ratio at full screen width, then fills the
     * looping carousel and its dot indicator.
     */
    private void showAds(List<AdvertiseItem> items) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // An empty ad list leaves the ad area exactly as it was.
        if (items.size() == 0) {
            return;
        }
        AdvertiseItem firstItem = items.get(0);
        int height;
        if (firstItem.getFWIDTH() > 0) {
            // The multiplication runs before the integer division to keep precision. Example: a
            // 1080 px screen and a 750x300 ad give 1080 * 300 / 750 = 432 px tall.
            height = ViewSizeUtil.getAppScreenWidth(getContext()) * firstItem.getFHEIGHT() / firstItem.getFWIDTH();
        } else {
            // A width of 0 or less cannot be divided by, so the area falls back to a third of the
            // screen width, e.g. 360 px on a 1080 px screen.
            height = ViewSizeUtil.getAppScreenWidth(getContext()) / 3;
        }
        ViewGroup.LayoutParams layoutParams = mAdFl.getLayoutParams();
        layoutParams.height = height;
        mAdFl.setLayoutParams(layoutParams);

        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), items, this);
        mAdRv.setAdapter(adapter);
        // The indicator receives the real ad count so its dots match the ads and not the looping
        // positions.
        mAdIndicatorRv.attachToLooperRecyclerView(items.size(), mAdRv);
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);

        mExpertRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Context context = getContext();
        if (context != null) {
            // Adds 10dp of transparent space between expert cards; this is skipped while detached,
            // when getContext() is null.
            mExpertRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(AbViewUtil.dip2px(getContext(), 10.0F))
                    .color(Color.TRANSPARENT)
                    .build());
        }
        expertAdapter=new LoadMoreDelegationAdapter(false,null);
        HomeCompositeExpertItemDelegate itemDelegate=new HomeCompositeExpertItemDelegate();
        itemDelegate.setListener(this);
        expertAdapter.delegatesManager.addDelegate(itemDelegate);
        mExpertRv.setAdapter(expertAdapter);

        mVideoRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Context context2 = getContext();
        if (context2 != null) {
            mVideoRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(),10.0F))
                    .color(Color.TRANSPARENT)
                    .build());
        }
        videoAdapter=new LoadMoreDelegationAdapter(false,null);
        HomeCompositeVideoID videoID=new HomeCompositeVideoID();
        videoID.setListener(this);
        videoAdapter.delegatesManager.addDelegate(videoID);
        mVideoRv.setAdapter(videoAdapter);
        // Started last because its results are bound into expertAdapter and videoAdapter, which
        // must already exist.
        presenter.start();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        // Created before any view exists; setPresenter can replace it later.
        presenter=new HomeCompositePresenter("3",this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view supplies the root, and ButterKnife fills the @BindView fields from it.
        // initView depends on those fields being bound first.
        View view = stateLayout.setContentById(R.layout.fragment_home_composite);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        appBarOffset=offset;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // The refresh layout starts a pull only when this returns false, that is, when
        // isContentTop() is true.
        return !isContentTop();
    }

    @Override
    public void showIndexInfo(ApiResponse<HomeCompositeIndexInfo> response) {
        // The refresh spinner is stopped for both outcomes before the state is switched.
        mRefreshLayout.setRefreshing(false);
        if(response.hasError()){
            stateLayout.showError();
        }else {
            stateLayout.showContent();
            HomeCompositeIndexInfo compositeIndexInfo=response.getData();
            bindIndex(compositeIndexInfo);
        }
    }

    /**
     * Each strip is hidden together with its title row when its list is empty; in that case its
     * adapter keeps its previous items. The tab pager is rebuilt on every successful load.
     */
    private void bindIndex(HomeCompositeIndexInfo indexInfo) {
        HomeCompositeIndexInfo.ExpertEntity expert = indexInfo.getExpert();
        if (expert.getList().isEmpty()) {
            mExpertTitleLl.setVisibility(View.GONE);
            mExpertRv.setVisibility(View.GONE);
        }else {
            mExpertTitleLl.setVisibility(View.VISIBLE);
            mExpertRv.setVisibility(View.VISIBLE);

            mExpertTitleTv.setText(expert.getTitle());
            mExpertDescTv.setText(expert.getDesc());

            expertAdapter.setItems(expert.getList());
        }
        HomeCompositeIndexInfo.VideoEntity video = indexInfo.getVideo();
        if (video.getList().isEmpty()) {
            mVideoTitleLl.setVisibility(View.GONE);
            mVideoRv.setVisibility(View.GONE);
        }else {
            mVideoTitleLl.setVisibility(View.VISIBLE);
            mVideoRv.setVisibility(View.VISIBLE);

            mVideoTitleTv.setText(video.getTitle());
            mVideoDescTv.setText(video.getDesc());

            videoAdapter.setItems(video.getList());
        }
        HomeCompositeIndexInfo.CoursesEntity courses = indexInfo.getCourses();
        // A fresh adapter on each load, holding a single tab titled from the courses entity.
        // isContentTop reads its fragments from this adapter.
        tabPagerAdapter=new NoStateTabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(HomeAnalysisListFragment.newInstance(courses.getList()),courses.getTitle());
        mContentVp.setAdapter(tabPagerAdapter);
        mTabStrip.setVisibility(View.VISIBLE);
        // The tab strip is made visible and linked only once the pager has an adapter.
        mTabStrip.setViewPager(mContentVp);
    }


    @Override
    public void showAdvertise(List<AdvertiseItem> list) {
        showAds(list);
    }

    @Override
    public void showError() {
        stateLayout.showError();
    }

    public void onLoadStart() {
        stateLayout.showLoading();
    }

    @Override
    public void setPresenter(HomeCompositeContract.Presenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads without a URL do nothing when tapped.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public void onExpertClick(HomeCompositeIndexInfo.ExpertListEntity expert) {
        // Passes the same "3" string that onCreate gives the presenter.
        Intent intent=ExpertDetailActivity.newIntent(getContext(),expert.getExpertId(), "3");
        startActivity(intent);
    }

    @Override
    public void onItemClick(TjListItem item,int position) {
        Intent intent=AnalysisDetailActivity.createIntent(getContext(),item.getId());
        // Uses the same request code value as HomeAnalysisListFragment when opening the analysis
        // detail screen.
        startActivityForResult(intent,REQUEST_CODE);
    }
}
