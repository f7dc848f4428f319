/*
 * Drives the master home screen: a banner of ads, a rolling news line, two three-column rank
 * grids, a list of hot masters and a four-tab pager of match lists, all inside a pull-to-refresh
 * layout. onCreate builds the load-status wrapper and the presenter, onCreateView inflates through
 * that wrapper and binds views, and setupViews prepares every list before starting the presenter,
 * whose results arrive through showIndex and showAdvertise. Pull-to-refresh is allowed only while
 * the app bar is fully expanded and the current tab agrees, and a refresh reloads both the header
 * data and the visible tab.
 */
package com.lansator.bst.biz.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.master.item.MasterPeopleItemDelegate;
import com.lansator.bst.biz.master.item.MasterRedRankDelegate;
import com.lansator.bst.biz.master.item.MasterTextDelegate;
import com.lansator.bst.biz.master.match.MasterMatchListFragment;
import com.lansator.bst.biz.master.rank.MasterRankActivity;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class MasterIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        MasterIndexContract.MasterIndexView, AdPagerAdapter.OnAdClickListener,
        RefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener,
        RefreshLayout.OnChildScrollUpCallback {

    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.banner_rv)
    LooperPageRecyclerView mBannerRv;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.roll_rv)
    LooperPageRecyclerView mRollRv;
    @BindView(R.id.roll_ll)
    LinearLayout mRollLl;

    @BindView(R.id.red_rv)
    RecyclerView mRedRv;

    @BindView(R.id.red_name_tv)
    TextView mRedNameTv;
    @BindView(R.id.red_tips_tv)
    TextView mRedTipsTv;
    @BindView(R.id.win_tips_tv)
    TextView mWinTipsTv;
    @BindView(R.id.win_name_tv)
    TextView mWinNameTv;

    @BindView(R.id.red_ll)
    LinearLayout mRedLl;
    @BindView(R.id.win_ll)
    LinearLayout mWinLl;
    @BindView(R.id.master_ll)
    FrameLayout mMasterLl;

    @BindView(R.id.win_rv)
    RecyclerView mWinRv;
    @BindView(R.id.master_rv)
    RecyclerView mMasterRv;

    @BindView(R.id.master_more_tv)
    TextView mMasterMoreTv;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the content layout so it can switch between error and content views; its retry calls
     * back onRetry.
     */
    private LoadStatusView stateView;

    private LoadMoreDelegationAdapter rollAdapter, redAdapter, winAdapter, masterAdapter;

    private MasterIndexContract.MasterIndexPresenter presenter;

    private NoStateTabPagerAdapter tabPagerAdapter;

    /**
     * Last app-bar offset: zero when fully expanded, negative as the header collapses.
     */
    private int scrollOffset;

    @Override
    public void setupViews() {
        super.setupViews();
        /********************刷新相关*****************************/
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);

        mRefreshLayout.setOnChildScrollUpCallback(this);

        mAppBarLayout.addOnOffsetChangedListener(this);

        /********************头部*****************************/
        initRollList();
        initRedList();
        initWinList();

        initMasterList();
        /********************Tab相关*****************************/
        tabPagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(MasterMatchListFragment.newInstance("0"), "全部");
        tabPagerAdapter.addFragment(MasterMatchListFragment.newInstance("1"), "大联赛");
        tabPagerAdapter.addFragment(MasterMatchListFragment.newInstance("2"), "小联赛");
        tabPagerAdapter.addFragment(MasterMatchListFragment.newInstance("3"), "热门");
        mContentVp.setAdapter(tabPagerAdapter);

        // A limit equal to the page count keeps all four tab fragments alive while switching, so
        // each holds its state.
        mContentVp.setOffscreenPageLimit(tabPagerAdapter.getCount());
        mTabLayout.setupWithViewPager(mContentVp);

        /********************Presenter*****************************/
        presenter.start();
    }

    private void initMasterList() {
        mMasterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        masterAdapter = new LoadMoreDelegationAdapter(false, null);
        masterAdapter.delegatesManager.addDelegate(new MasterPeopleItemDelegate());
        mMasterRv.addItemDecoration(DividerUtil.createDivider(getContext()));
        mMasterRv.setAdapter(masterAdapter);
    }

    /**
     * The win and red grids use the same three-column layout and the same rank delegate, differing
     * only in data.
     */
    private void initWinList() {
        mWinRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        winAdapter = new LoadMoreDelegationAdapter(false, null);
        winAdapter.delegatesManager.addDelegate(new MasterRedRankDelegate());
        mWinRv.setAdapter(winAdapter);
    }

    private void initRedList() {
        mRedRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        redAdapter = new LoadMoreDelegationAdapter(false, null);
        redAdapter.delegatesManager.addDelegate(new MasterRedRankDelegate());
        mRedRv.setAdapter(redAdapter);
    }

    private void initRollList() {
        mRollRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 有数据时返回极大数量,实现无限滚动
        rollAdapter = new LoadMoreDelegationAdapter(false, null) {
            @Override
            public int getItemCount() {
                return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
            }
        };

        rollAdapter.delegatesManager.addDelegate(new MasterTextDelegate());
        mRollRv.setAdapter(rollAdapter);
    }

    @Override
    public void onRetry() {
        // Reloads from scratch after the error view's retry.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        // Created here with the view itself; setPresenter below leaves this reference as it is.
        presenter = new MasterIndexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The wrapper returns the root holding the inflated layout, and views are bound against
        // that root.
        View v = stateView.setContentById(R.layout.fragment_master_index);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void setPresenter(MasterIndexContract.MasterIndexPresenter presenter) {

    }

    @Override
    public void showIndex(ApiResponse<MasterIndexInfo> result) {
        // Stops the spinner on both outcomes, so a failed refresh does not leave it running.
        mRefreshLayout.setRefreshing(false);
        if (result.hasError()) {
            stateView.showError();
        } else {
            MasterIndexInfo info = result.getData();
            stateView.showContent();

            renderIndex(info);
        }
    }

    // 渲染主页
    private void renderIndex(MasterIndexInfo info) {
        // 滚动消息
        final List<String> rollEntities = info.getRollNews();
        // Each list from info must be non-null, since isEmpty is called on it; an empty list hides
        // its whole section.
        if (rollEntities.isEmpty()) {
            mRollLl.setVisibility(View.GONE);
        } else {
            mRollLl.setVisibility(View.VISIBLE);
            rollAdapter.setItems(rollEntities);
        }

        // 让红人榜或连胜榜刷新时,界面不动
        List<MasterIndexInfo.RedRankEntity> redTags = info.getRedRank();
        if (redTags.isEmpty()) {
            mRedLl.setVisibility(View.GONE);
        } else {
            mRedLl.setVisibility(View.VISIBLE);
            // A frozen RecyclerView ignores layout requests and scrolling, so the grid is unfrozen
            // for the new items and frozen again in a posted runnable, which runs after the
            // current work on the main thread, keeping the page from shifting when it refreshes.
            mRedRv.setLayoutFrozen(false);
            redAdapter.setItems(redTags);

            mRedRv.post(new Runnable() {
                @Override
                public void run() {
                    mRedRv.setLayoutFrozen(true);
                }
            });
        }

        List<MasterIndexInfo.RedRankEntity> winTags = info.getLhRank();
        if (winTags.isEmpty()) {
            mWinLl.setVisibility(View.GONE);
        } else {
            mWinLl.setVisibility(View.VISIBLE);
            // Same unfreeze, update and refreeze order as the red grid.
            mWinRv.setLayoutFrozen(false);
            winAdapter.setItems(winTags);
            mWinRv.post(new Runnable() {
                @Override
                public void run() {
                    mWinRv.setLayoutFrozen(true);
                }
            });
        }

        // 热门大神
        List<MasterIndexInfo.MasterEntity> masterEntities = info.getMaster();
        if (masterEntities.isEmpty()) {
            // The container and the list are hidden together, and shown together below.
            mMasterLl.setVisibility(View.GONE);
            mMasterRv.setVisibility(View.GONE);
        } else {
            mMasterLl.setVisibility(View.VISIBLE);
            mMasterRv.setVisibility(View.VISIBLE);
            masterAdapter.setItems(masterEntities);
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> items) {
        // items must be non-null; an empty list hides the banner area.
        if (items.isEmpty()) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            showBanner(items);
        }
    }

    @OnClick({R.id.red_ll, R.id.win_ll, R.id.master_more_tv})
    public void onViewClick(View view) {
        // All three click targets open the same rank screen.
        startActivity(new Intent(getContext(), MasterRankActivity.class));
    }

    // 设置轮播广告
    private void showBanner(List<AdvertiseItem> items) {
        // No activity means the fragment is detached, so the banner is not sized or built.
        if (getActivity() == null) {
            return;
        }
        AdvertiseItem item = items.get(0);
        // Height follows the first ad's aspect ratio scaled to screen width, multiplying before
        // dividing to keep integer precision; for a 1080-pixel screen and a 750 by 300 ad this
        // gives 1080*300/750 = 432. A width of zero or less falls back to a third of the screen,
        // 360 here.
        int indexADHeight = item.getFWIDTH() > 0 ? ViewSizeUtil.getAppScreenWidth(getActivity())
                * item.getFHEIGHT() / item.getFWIDTH() : ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;

        ViewGroup.LayoutParams params = mBannerFl.getLayoutParams();
        params.height = indexADHeight;
        mBannerFl.setLayoutParams(params);

        mBannerRv.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        AdPagerAdapter pagerAdapter = new AdPagerAdapter(getActivity(), items, this);
        mBannerRv.setAdapter(pagerAdapter);

        // The indicator is sized to the number of ads.
        mBannerIndicator.setupWithRecyclerView(items.size(), mBannerRv);
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads without a URL do nothing on click.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returning true tells RefreshLayout the content can still scroll up, which blocks the
        // pull, so refresh starts only at the top.
        return !isAtTop();
    }

    private boolean isAtTop() {
        // Defaults to true when there are no tabs or the current tab is not Refreshable, leaving
        // the decision to the app-bar offset alone.
        boolean tab = true;
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            Fragment currFragment = tabPagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (currFragment instanceof Refreshable) {
                tab = ((Refreshable) currFragment).canPullToRefresh();
            }
        }

        // Example: an offset of -120 after the header has scrolled up gives false, so no refresh
        // starts.
        return scrollOffset >= 0 && tab;
    }

    @Override
    public void onRefresh() {
        // Only the header and the visible tab reload; other tabs keep their data.
        presenter.refresh();
        if (tabPagerAdapter != null) {
            Fragment currFragment = tabPagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (currFragment instanceof Refreshable) {
                ((Refreshable) currFragment).refreshData();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Recorded on each app-bar move and read by isAtTop.
        scrollOffset = verticalOffset;
    }
}
