/*
 * Builds the ball-king home page: a pull-to-refresh layout whose app bar holds a sign-in badge, an
 * ad banner, a news list, a menu grid and gift and rank grids, with a two-tab pager of guess
 * fragments below. Loading is lazy. onLazyLoad wires the adapters and listeners and then asks the
 * presenter to load, and results come back through showHome, showAdvertise and showNotice. A pull
 * may start only when the app bar is fully expanded and the current tab allows it, and a refresh
 * reloads both the page data and the current tab. Login events arrive through EventBus between
 * onViewCreated and onDestroyView and keep the points text up to date.
 */
package com.lansator.bst.biz.ballking.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.ballking.guess.BkMatchGuessFragment;
import com.lansator.bst.biz.discovery.recharge.BoleRechargeActivity;
import com.lansator.bst.biz.discovery.sign.DiscoverySignInDialog;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.KingFlashAdapter;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BkIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener, IndexContract.View2,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener, AdPagerAdapter.OnAdClickListener, DiscoverySignInDialog.OnSignInListener {
    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.rv)
    LooperPageRecyclerView mKingRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.pineapple_tv)
    TextView mPineappleTv;
    @BindView(R.id.menu_rv)
    RecyclerView mMenuRv;
    @BindView(R.id.gift_ll)
    LinearLayout mGiftFl;
    @BindView(R.id.rank_ll)
    LinearLayout mRankLl;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.player_rank_ll)
    LinearLayout mPlayerRankLl;
    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;
    @BindView(R.id.gift_rv)
    RecyclerView mGiftRv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rank_tv)
    TextView mRankCountTv;
    @BindView(R.id.gift_count_tv)
    TextView mGiftCountTv;
    @BindView(R.id.rank_rv)
    RecyclerView mRankRv;

    /**
     * Last vertical offset reported by the app bar. It is 0 when fully expanded and negative while
     * collapsed, and isChildAtTop reads it.
     */
    private int scrollOffset;

    private LoadMoreDelegationAdapter menuAdapter;
    private LoadMoreDelegationAdapter rankAdapter;
    private LoadMoreDelegationAdapter giftAdapter;
    private KingFlashAdapter kingAdapter;

    private NoStateTabPagerAdapter pagerAdapter;
    /**
     * Last successful home data. It stays null until showHome succeeds, which is why the click
     * handlers check it before use.
     */
    private BallKingHome.DataBean homeData;
    private LoadStatusView stateView;
    private IndexContract.Presenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView asks it to inflate the content layout.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        // Created here; setPresenter can replace it later.
        presenter = new IndexPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated through the state view, which later switches between content and error states.
        // ButterKnife binds against the view it returns.
        View contentView = stateView.setContentById(R.layout.fragment_bk_index);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so login events only reach a fragment whose
        // views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter the views are going away before the bus registration is dropped.
        presenter.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Adapters and listeners must exist before presenter.start, because its results land in
        // fillHomeData and setupBanner, which use them.
        setupPageViews();
        presenter.start();
    }

    private void setupPageViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mAppBarLayout.addOnOffsetChangedListener(this);

        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        // Tab order matters: isChildAtTop and onRefresh look up the fragment at the pager's
        // current index.
        pagerAdapter.addFragment(new BkMatchGuessFragment(), "赛事竞猜");
        pagerAdapter.addFragment(new NewGuessFragment(), "最新竞猜");

        mViewPager.setAdapter(pagerAdapter);
        mPagerIndicator.setViewPager(mViewPager);

        initKingList();
        initMenuList();
        initGiftList();
        initRankList();

        // Sets the points text from the current login state right away instead of waiting for a
        // LoginEvent.
        onLoginEvent(new LoginEvent(LoginGuard.getInstance().isLoggedIn()));
    }

    /**
     * Needs homeData and the adapters to be set; it runs only after a successful home response
     * following setupPageViews.
     */
    private void fillHomeData() {
        // Follows the server flag on every fill, so a later refresh can hide the button again.
        mRechargeTv.setVisibility(homeData.isShowRecharge() ? View.VISIBLE : View.GONE);
        // 重置锁定, 便于内部数据更新, 只要有setData操作就要取消锁定
        mGiftRv.setLayoutFrozen(false);
        mRankRv.setLayoutFrozen(false);

        List<BallKingHome.DataBean.NewslistBean> newList = homeData.getNewslist();
        // Each successful response replaces the adapters' items, so a refresh swaps the lists
        // rather than adding to them.
        kingAdapter.setItems(newList);
        menuAdapter.setItems(homeData.getMenu());

        List<BallKingHome.RankEntity> rankList = homeData.getRank();
        rankAdapter.setItems(rankList);
        String text = String.format("昨天盈利人数: [%s]", homeData.getRankInfo());
        mRankCountTv.setText(SpanUtil.colorText(text, new int[]{Color.RED}));

        BallKingHome.GiftEntity giftE = homeData.getGift();
        // The gift section shows only when the gift exists and has at least one item. Otherwise
        // both the header and the grid are hidden.
        if (giftE != null && !giftE.getList().isEmpty()) {
            mGiftFl.setVisibility(View.VISIBLE);
            mGiftRv.setVisibility(View.VISIBLE);
            mGiftNameTv.setText(giftE.getTitle());
            giftAdapter.setItems(giftE.getList());
            text = String.format("礼品兑换人数: [%s]", homeData.getGiftInfo());
            mGiftCountTv.setText(SpanUtil.colorText(text, new int[]{Color.RED}));
        } else {
            mGiftFl.setVisibility(View.GONE);
            mGiftRv.setVisibility(View.GONE);
        }

        // 填充完成后锁定布局, 禁止拖拽
        mGiftRv.post(new Runnable() {
            @Override
            public void run() {
                mGiftRv.setLayoutFrozen(true);
            }
        });
        mRankRv.post(new Runnable() {
            @Override
            public void run() {
                mRankRv.setLayoutFrozen(true);
            }
        });
    }

    private void initGiftList() {
        giftAdapter = new LoadMoreDelegationAdapter(false, null);
        giftAdapter.delegatesManager.addDelegate(new BannerAdapter2());

        // Three columns, like the rank grid; the menu grid uses four.
        mGiftRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mGiftRv.setAdapter(giftAdapter);
    }

    private void initKingList() {
        kingAdapter = new KingFlashAdapter(getContext());

        mKingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mKingRecyclerView.setAdapter(kingAdapter);
    }

    private void initMenuList() {
        menuAdapter = new LoadMoreDelegationAdapter(false, null);
        menuAdapter.delegatesManager.addDelegate(new MenuAdapter());

        mMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMenuRv.setAdapter(menuAdapter);
    }

    private void initRankList() {
        rankAdapter = new LoadMoreDelegationAdapter(false, null);
        rankAdapter.delegatesManager.addDelegate(new RankAdapter2());
        mRankRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRankRv.setAdapter(rankAdapter);
    }

    /**
     * Decides whether a pull may start. The app bar must be fully expanded (offset 0), and a
     * current tab that is a BaseLiveFragment or Refreshable must also agree; any other tab never
     * blocks. BaseLiveFragment is checked first, so a tab of both kinds answers through
     * isLiveEnabled. Example: an offset of -40 gives false whatever the tab.
     */
    private boolean isChildAtTop() {
        boolean canPull = true;

        // Before setupPageViews runs there is no pager adapter, so only the offset decides.
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mViewPager.getCurrentItem());
            if (fragment instanceof BaseLiveFragment) {
                canPull = ((BaseLiveFragment) fragment).isLiveEnabled();
            } else if (fragment instanceof Refreshable) {
                canPull = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        return scrollOffset >= 0 && canPull;
    }

    /**
     * Sets the banner height so the first ad keeps its aspect ratio across the screen width. For
     * example, a 750x250 ad on a 1080-pixel screen gives 1080*250/750 = 360. When the width is not
     * positive, the height falls back to a third of the screen width. The list must not be empty,
     * which showAdvertise makes sure of.
     */
    private void setupBanner(List<AdvertiseItem> data) {
        AdvertiseItem item0 = data.get(0);
        int height;
        if (item0.getFWIDTH() > 0)
            height = ViewSizeUtil.getScreenWidth(getActivity()) * item0.getFHEIGHT() / item0.getFWIDTH();
        else
            height = ViewSizeUtil.getScreenWidth(getContext()) / 3;
        ViewGroup.LayoutParams lp = mBannerFl.getLayoutParams();
        lp.height = height;
        mBannerFl.setLayoutParams(lp);

        mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), data, this);
        mBannerRecyclerView.setAdapter(adapter);

        mBannerIndicator.setupWithRecyclerView(data.size(), mBannerRecyclerView);
    }

    @OnClick({R.id.change_score_ll, R.id.rule_tv, R.id.task_tv, R.id.gift_ll, R.id.rank_ll, R.id.my_record_tv, R.id.recharge_tv, R.id.sign_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.change_score_ll) { // 兑换积分
            showChangeScoreDialog();
        } else if (id == R.id.rule_tv) { // 查看规则
            StatisticsManager.logEvent(getActivity(), "50004", "球王争霸-点击规则");
            startActivity(CommonWebActivity.createIntentWithTitle(getActivity(), "http://www.sportsapp.example/hbt/qwzb_rule.html", "球王争霸规则"));
        } else if (id == R.id.task_tv) {
            // When requireLoginFragment returns true the task screen opens. Otherwise control
            // falls to the next branch, which repeats the gift_ll handling after
            // checkLoginOrRedirect.
            if (LoginGuard.getInstance().requireLoginFragment(this)) {
                StatisticsManager.logEvent(getActivity(), "50003", "球王争霸-点击任务");
                Intent intent = new Intent(getActivity(), NewSignActivity.class);
                startActivity(intent);
            } else if (AppHelper.checkLoginOrRedirect(getActivity())) {
                if (homeData != null && homeData.getGift() != null) {
                    BallKingHome.GiftEntity giftEntity = homeData.getGift();
                    // Nothing opens when the gift has no URL.
                    if (!TextUtils.isEmpty(giftEntity.getUrl())) {
                        startActivity(CommonWebActivity.createIntent(getContext(), giftEntity.getUrl()));
                    }
                }
            }
        } else if (id == R.id.gift_ll) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                if (homeData != null && homeData.getGift() != null) {
                    BallKingHome.GiftEntity giftEntity = homeData.getGift();
                    if (!TextUtils.isEmpty(giftEntity.getUrl())) {
                        startActivity(CommonWebActivity.createIntent(getContext(), giftEntity.getUrl()));
                    }
                }
            }
        } else if (id == R.id.rank_ll) {
            StatisticsManager.logEvent(getContext(), "50018", "球王争霸-点击排行榜");
            startActivity(new Intent(getContext(), BallRankActivity.class));
        } else if (id == R.id.my_record_tv) { // 我的
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                StatisticsManager.logEvent(getContext(), "50002", "球王争霸-点击我的");
                startActivity(new Intent(getContext(), NewUserCenterActivity.class));
            }
        } else if (id == R.id.recharge_tv) { // 去充值
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                startActivity(new Intent(getContext(), BoleRechargeActivity.class));
            }
        } else if (id == R.id.sign_iv) { // 签到
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                DiscoverySignInDialog dialog = new DiscoverySignInDialog();
                dialog.setListener(this);
                // Committing after state is saved does not throw here, but the dialog may then be
                // lost when the state is restored.
                getChildFragmentManager().beginTransaction()
                        .add(dialog, "sign")
                        .commitAllowingStateLoss();
            }
        }

    }

    private void showChangeScoreDialog() {
        if (AppHelper.checkLoginOrRedirect(getActivity()))
            ExchangeScoreDialog.show(getActivity(), getChildFragmentManager());
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void showHome(ApiResponse<BallKingHome.DataBean> data) {
        // The refresh spinner stops on every response, whether it succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        if (data.hasError()) {
            ToastUtil.getInstance(getContext()).show(data.getMessage());
            // The error page replaces the screen only when content has never been shown, so a
            // failed refresh keeps the old content and just shows a toast.
            if (stateView.getState() != LoadStatusView.STATE_CONTENT) {
                stateView.showError();
            }
        } else {
            stateView.showContent();
            homeData = data.getData();

            fillHomeData();
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> data) {
        // An empty list hides the banner, so setupBanner is only reached with at least one ad, as
        // its get(0) requires.
        if (data.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            setupBanner(data);
        }
    }

    @Override
    public void showNotice(ApiResponse<String> data) {
        // The notice data is used as an image address and loaded as a GIF into the sign-in badge.
        // A null or empty value hides the badge.
        String no = data.getData();
        if (!TextUtils.isEmpty(no)) {
            mSignIv.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(no)
                    .asGif().crossFade()
                    .fitCenter()
                    .placeholder(0).error(0)
                    .into(mSignIv);
        } else {
            mSignIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the page data and, separately, the current tab. Unlike isChildAtTop, this checks
        // Refreshable before BaseLiveFragment.
        presenter.refresh();

        // Null until setupPageViews runs, so a refresh before the lazy load only reloads the page
        // data.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(mViewPager.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            } else if (fragment instanceof BaseLiveFragment) {
                ((BaseLiveFragment) fragment).loadLiveData();
            }
        }
    }

    /**
     * Runs on the main thread because it writes to a view; it is also called directly from
     * setupPageViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        // The event's contents are not read. The current login state is checked instead, and
        // without a valid login the points show 0.
        if (AppHelper.isLoginValid()) {
            User user = UserManager.getInstance().getUser(getContext());
            mPineappleTv.setText(String.valueOf(user.getBetScore()));
        } else {
            mPineappleTv.setText("0");
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Returning false, meaning the child is at its top, lets the refresh layout start a pull.
        return !isChildAtTop();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored only for isChildAtTop.
        scrollOffset = verticalOffset;
    }

    @Override
    public void setPresenter(IndexContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads without a URL do nothing when clicked.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public void onSignInFinished(boolean success) {
        // Only a successful sign-in hides the badge; a failure leaves it visible.
        if (success) {
            mSignIv.setVisibility(View.GONE);
        }
    }
}
