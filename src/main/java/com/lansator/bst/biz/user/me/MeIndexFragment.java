/*
 * Drives a personal-center screen: a header with the user's identity and three balance entries, a
 * grid of shortcut columns, a partner banner and a tabbed pager of lists, all inside a
 * pull-to-refresh layout. onCreate builds the presenter and the load-status view, and onCreateView
 * binds the views. initView then wires the toolbar, refresh and app-bar listeners and calls
 * onLoginEvent(null), which fills the identity and calls onRefresh, which calls presenter.start().
 * The presenter answers through showUserColumns, which stores userColumn and rebuilds the header,
 * the grid and the tabs. The shared fields userColumn, tabAdapter, productFragment and
 * verticalOffset link these callbacks.
 */
package com.lansator.bst.biz.user.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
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

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.UserColumnDelegate;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.home.user.MoreColumnDelegate;
import com.lansator.bst.biz.home.user.editor.MyColumnEditorActivity;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.biz.homepage.home.SignResultSuccessDialog;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bst.biz.homepage.odds.BigOddsIndexActivity;
import com.lansator.bst.biz.message.backstage.ChatBackstageActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.product.analysis.pin.my.MyGroupBuyActivity;
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.golden.ProductGoldenTopActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.user.UserIndexContract;
import com.lansator.bst.biz.user.UserIndexPresenterImpl;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.coupon.UserCouponActivity;
import com.lansator.bst.biz.user.gift.UserGiftTimesActivity;
import com.lansator.bst.biz.user.partner.PartnerIndexActivity;
import com.lansator.bst.biz.user.product.UserProductFragment;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data2.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.utils.DensityUtil;
import com.lansator.utils.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心首页
 */

public class MeIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener, View.OnClickListener,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        UserIndexContract.UserIndexView, AppBarLayout.OnOffsetChangedListener,
        UserColumnDelegate.OnColumnClickListener, MoreColumnDelegate.OnMoreClickListener,
        BindMobileDialog.OnBindSuccessListener {

    /**
     * View id given to the toolbar settings button in initView; onClick matches it to open the
     * settings screen.
     */
    private static final int SETTING_ICON_ID = 0x111;

    /**
     * Request code for web pages opened from a column; onActivityResult reloads the page for it
     * whatever the result code is.
     */
    private static final int REQUEST_WEB = 18;
    /**
     * Request code for the column editor; the page reloads only when the editor returns RESULT_OK.
     */
    private static final int REQUEST_COLUMN_EDITOR = 19;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.head_ll)
    LinearLayout mHeaderLl;
    @BindView(R.id.container_fl)
    FrameLayout mContainerFl;
    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.account_bg_view)
    View mAccountBgView;

    /**
     * Avatar, name, id and grade are filled from the locally stored user in onLoginEvent, not from
     * the presenter's response.
     */
    @BindView(R.id.head_icon_iv)
    ImageView mHeadIconIv;

    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;

    @BindView(R.id.user_id_tv)
    TextView mUserIdTv;

    @BindView(R.id.grade_iv)
    ImageView mGradeIv;

    /**
     * Each balance entry (V coin, coupon, gift) has an icon, a name, a value and a container, and
     * updateHeaderViews shows or hides each part from the member entity.
     */
    @BindView(R.id.v_coin_iv)
    ImageView mVCoinIv;

    @BindView(R.id.v_coin_name_tv)
    TextView mVCoinNameTv;

    @BindView(R.id.v_coin_tv)
    TextView mVCoinTv;

    @BindView(R.id.v_coin_ll)
    LinearLayout mVCoinLl;

    @BindView(R.id.coupon_iv)
    ImageView mCouponIv;

    @BindView(R.id.coupon_name_tv)
    TextView mCouponNameTv;

    @BindView(R.id.coupon_tv)
    TextView mCouponTv;

    @BindView(R.id.coupon_ll)
    LinearLayout mCouponLl;

    @BindView(R.id.gift_iv)
    ImageView mGiftIv;

    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;

    @BindView(R.id.gift_tv)
    TextView mGiftTv;

    @BindView(R.id.gift_ll)
    LinearLayout mGiftLl;

    /**
     * Grid of shortcut columns, laid out four per row; clicks reach onColumnClick and onMoreClick.
     */
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;

    @BindView(R.id.partner_ad_iv)
    ImageView mPartnerAdIv;

    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;

    /**
     * The tab strip and the pager are re-linked by initTabs each time a successful response
     * arrives.
     */
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip mTabStrip;

    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refund_tv)
    TextView mRefundTv;
    @BindView(R.id.account_info_llc)
    LinearLayoutCompat mAccountInfoLlc;

    /**
     * Switches the screen between the refresh layout (the content) and an error state; a retry
     * comes back through onRetry.
     */
    private LoadStatusView pageStateHelper;

    /**
     * Created in onCreate with this fragment as its view; setPresenter can replace it.
     */
    private UserIndexContract.UserIndexPresenter presenter;

    /**
     * Last successful response from showUserColumns; it stays null until the first success and is
     * read by updateHeaderViews, onRefresh and the click handlers.
     */
    private HomeUserColumn userColumn;

    /**
     * Replaced by every initTabs call; isContentAtTop and onRefresh index its fragment list with
     * the pager's current item.
     */
    private NoStateTabPagerAdapter tabAdapter;

    private LoadMoreDelegationAdapter columnAdapter;

    /**
     * Product tab created by the most recent initTabs call; it is null until the tabs are first
     * built.
     */
    private UserProductFragment productFragment;

    /**
     * Last AppBarLayout offset: 0 when the bar is fully expanded and negative as it collapses;
     * canChildScrollUp uses it to allow or block pull-to-refresh.
     */
    private int verticalOffset;

    private void initColumnAndPager() {
        columnAdapter = new LoadMoreDelegationAdapter(false, null);
        // Both delegates take this fragment as their listener, so grid clicks land in
        // onColumnClick and the trailing tile lands in onMoreClick.
        columnAdapter.delegatesManager.addDelegate(new UserColumnDelegate(this));
        columnAdapter.delegatesManager.addDelegate(new MoreColumnDelegate(this));
        mColumnRv.setAdapter(columnAdapter);
        // Four columns per row; the "more" tile that updateHeaderViews appends after the columns
        // fills the last cell.
        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 4));

        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The title is read from tabAdapter at selection time, so after initTabs replaces
                // the adapter it comes from the new one.
                CharSequence title = tabAdapter.getPageTitle(position);
                // The event id grows by 1000 per tab: position 0 gives (0+1)*1000+75000 = 76000,
                // and position 2 gives 78000.
                String statisticsId = String.valueOf((position + 1) * 1000 + 75000);
                String statisticsName = "" + title + "";
                // getActivity() is null once the fragment is detached, so the event is skipped
                // instead of passing a null context.
                if (getActivity() != null) {
                    StatisticsManager.logEvent(getActivity(), statisticsId, statisticsName);
                }
            }
        });

    }

    /**
     * Expects userColumn to be set; showUserColumns assigns it just before calling this method.
     */
    private void updateHeaderViews() {
        // With a valid login, the member entity drives the three balance entries; without one,
        // only their values are reset.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            HomeUserColumn.MemberEntity memberEntity = userColumn.getMember();
            if (memberEntity != null) {
                // An entry whose value is empty is hidden, and its value and name are written only
                // when it is shown.
                if (TextUtils.isEmpty(memberEntity.getVb())) {
                    mVCoinLl.setVisibility(View.GONE);
                } else {
                    mVCoinLl.setVisibility(View.VISIBLE);
                    mVCoinTv.setText(memberEntity.getVb());
                    mVCoinNameTv.setText(memberEntity.getVbName());
                }
                if (TextUtils.isEmpty(memberEntity.getCoupon())) {
                    mCouponLl.setVisibility(View.GONE);
                } else {
                    mCouponLl.setVisibility(View.VISIBLE);
                    mCouponTv.setText(memberEntity.getCoupon());
                    mCouponNameTv.setText(memberEntity.getCouponName());
                }
                if (TextUtils.isEmpty(memberEntity.getGift())) {
                    mGiftLl.setVisibility(View.GONE);
                } else {
                    mGiftLl.setVisibility(View.VISIBLE);
                    mGiftTv.setText(memberEntity.getGift());
                }
                // The gift name is written whether or not the gift entry is visible, unlike the V
                // coin and coupon names.
                mGiftNameTv.setText(memberEntity.getGiftName());

                // Icons are checked apart from the values, so an entry can show its value with no
                // icon beside it.
                if (TextUtils.isEmpty(memberEntity.getVbIcon())) {
                    mVCoinIv.setVisibility(View.GONE);
                } else {
                    mVCoinIv.setVisibility(View.VISIBLE);
                    ImageLoader.display2(memberEntity.getVbIcon(), mVCoinIv);
                }
                if (TextUtils.isEmpty(memberEntity.getCouponIcon())) {
                    mCouponIv.setVisibility(View.GONE);
                } else {
                    mCouponIv.setVisibility(View.VISIBLE);
                    ImageLoader.display2(memberEntity.getCouponIcon(), mCouponIv);
                }
                if (TextUtils.isEmpty(memberEntity.getGiftIcon())) {
                    mGiftIv.setVisibility(View.GONE);
                } else {
                    mGiftIv.setVisibility(View.VISIBLE);
                    ImageLoader.display2(memberEntity.getGiftIcon(), mGiftIv);
                }
            }
        } else {
            // The logged-out branch sets the values to "0" but leaves visibility as it was, so a
            // container hidden earlier stays hidden.
            mVCoinTv.setText("0");
            mCouponTv.setText("0");
            mGiftTv.setText("0");
        }

        HomeUserColumn.PartnerEntity partner = userColumn.getPartner();
        // The banner is hidden when there is no partner or its ad image URL is empty.
        if (null == partner || TextUtils.isEmpty(partner.getAd())) {
            mPartnerAdIv.setVisibility(View.GONE);
        } else {
            mPartnerAdIv.setVisibility(View.VISIBLE);
            // The banner spans the screen minus 32dp of margin, with height = width*180/690. For
            // example, a 1080px screen at density 3 loses 96px, giving a width of 984 and a height
            // of 984*180/690 = 256 after integer division. Multiplying before dividing keeps that
            // precision.
            int adWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 32);
            ViewGroup.LayoutParams lp = mPartnerAdIv.getLayoutParams();
            lp.height = adWidth * 180 / 690;
            mPartnerAdIv.setLayoutParams(lp);
            ImageLoader.displayTransformed(partner.getAd(), mPartnerAdIv, 4, R.drawable.shape_solid_gray_r4);
        }

        List<UserColumn> column = userColumn.getColumn();
        // The grid is replaced only when the list is non-empty, so an empty list leaves the
        // previous columns and "more" tile in place; the "more" tile is always appended last.
        if (!column.isEmpty()) {
            columnAdapter.clearItems();
            columnAdapter.addItems(column);
            columnAdapter.addItem(new MoreColumnItem());
        }

        // This passes the attention list to the product tab from the previous initTabs call, and
        // it is skipped on the first load because productFragment is still null then; initTabs
        // below then creates a new product tab.
        if (null != productFragment && !userColumn.getAttention().isEmpty()) {
            productFragment.setProducts(userColumn.getAttention());
        }
        // The pager is rebuilt with fresh child fragments on every successful load.
        initTabs();

        // The account block and its background are shown or hidden together by the same flag.
        mAccountInfoLlc.setVisibility(userColumn.isShowAccount() ? View.VISIBLE : View.GONE);
        mAccountBgView.setVisibility(userColumn.isShowAccount() ? View.VISIBLE : View.GONE);

        String refundTitle = userColumn.getRefundTitle();
        if (TextUtils.isEmpty(refundTitle)) {
            mRefundTv.setVisibility(View.GONE);
        } else {
            mRefundTv.setVisibility(View.VISIBLE);
            // setFlags replaces the paint's whole flag set, so underline and anti-alias become the
            // only flags on the refund text.
            mRefundTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mRefundTv.setText(refundTitle);
        }
    }

    /**
     * Builds three or four pages: an optional first page when a field title is present, then the
     * product tab, the analysis list and the group page, the last three with empty titles.
     */
    private void initTabs() {
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        if (!TextUtils.isEmpty(userColumn.getFieldTitle())) {
            tabAdapter.addFragment(ProductListFragment.newDefaultInstance("7"), userColumn.getFieldTitle());
            tabAdapter.notifyDataSetChanged();
        }
        productFragment = new UserProductFragment();
        AnalysisListFragment listFragment = AnalysisListFragment.newInstanceWithRemindFlag("5", false);
        tabAdapter.addFragment(productFragment, "");
        tabAdapter.addFragment(listFragment, "");
        tabAdapter.addFragment(new MeGroupFragment(), "");
        mContentVp.setAdapter(tabAdapter);
        mTabStrip.setViewPager(mContentVp);

        // 缓存页数置为页面数
        mContentVp.setOffscreenPageLimit(tabAdapter.getCount());
    }

    /**
     * Returns true only when the app bar is fully expanded (offset >= 0) and the current tab
     * allows pulling. A tab that is not Refreshable counts as allowing it. For example, an offset
     * of -20 gives false whatever the tab reports.
     */
    private boolean isContentAtTop() {
        boolean contentAtTop = false;

        boolean canPullToRefresh = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            // This relies on the adapter's fragment list being in page order, so the pager's
            // current index picks the visible tab.
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                canPullToRefresh = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        if (verticalOffset >= 0 && canPullToRefresh) {
            contentAtTop = true;
        }
        return contentAtTop;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast needs the host to be an AppCompatActivity, or a ClassCastException is thrown
        // here.
        ToolbarHelper helper = new ToolbarHelper((AppCompatActivity) getActivity(), mToolBar, false);
        helper.setTitle("");
        // The settings button uses SETTING_ICON_ID as its id and this fragment as its listener,
        // which routes taps to onClick.
        helper.addIconButton(R.drawable.icon_me_setting, SETTING_ICON_ID, this);

        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnRefreshListener(this);
        // The refresh layout asks canChildScrollUp before starting a pull, so pull-to-refresh only
        // begins when isContentAtTop holds.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        initColumnAndPager();

        // The direct call with a null event fills the header from the current login state and,
        // through onRefresh, starts the first load; the event argument itself is never read.
        onLoginEvent(null);
        // Registration is paired with the unregister in onDestroyView, so a view created again can
        // register once more.
        EventBus.getDefault().register(this);

        new BubbleWindowManager(mContainerFl,"5");
    }

    /**
     * Opens the column editor for a result; onActivityResult reloads the grid only if the editor
     * reports RESULT_OK.
     */
    @Override
    public void onMoreClick() {
        Intent intent = new Intent(getContext(), MyColumnEditorActivity.class);
        startActivityForResult(intent, REQUEST_COLUMN_EDITOR);
        if (getActivity() != null) {
            StatisticsManager.logEvent(getActivity(), "70100", "我的-更多点击");
        }
    }

    /**
     * The retry from the error state performs the same full reload as a pull-to-refresh, but
     * without refreshing the current tab.
     */
    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * After a successful phone binding the user is taken to the coupon list; the bound number is
     * not used.
     */
    @Override
    public void onBindSuccess(String mobile) {
        Intent intent = new Intent(getContext(), UserCouponActivity.class);
        startActivity(intent);
    }

    /**
     * The sign icon's visibility follows the flag, but the image is loaded into it either way.
     */
    @Override
    public void showSignStatus(boolean isSign, String img) {
        mSignIv.setVisibility(isSign ? View.VISIBLE : View.GONE);
        ImageLoader.display(img, mSignIv, 0);
    }

    @Override
    public void showMineIndex(ApiResponse<HomeMineIndexInfo> data) {

    }

    /**
     * The tip is hidden when the request failed or returned an empty tip; otherwise its text is
     * shown colored.
     */
    @Override
    public void showMobileBindTip(ApiResponse<MobileBindTipInfo> info) {
        if (info.hasError()) {
            mBindTipsTv.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(info.getData().getTip())) {
                mBindTipsTv.setVisibility(View.GONE);
            } else {
                mBindTipsTv.setVisibility(View.VISIBLE);
                Spanned span = SpanUtil.buildColorSpan(
                        info.getData().getTip(),
                        new int[]{Color.parseColor("")});
                mBindTipsTv.setText(span);
            }
        }
    }

    /**
     * The two checks use distinct request codes, so at most one reload runs: a web page always
     * triggers one, while the editor triggers one only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_WEB) {
            presenter.start();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COLUMN_EDITOR) {
            presenter.start();
        }
    }

    /**
     * Only the toolbar settings id is handled here; the layout's other clickable views go through
     * onViewClicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case SETTING_ICON_ID:
                //设置
                Intent intent=new Intent(getContext(), HintActivity.class);
                intent.putExtra(HintActivity.EXTRA_CONTEXT_SET,1);
                startActivity(intent);
                StatisticsManager.logEvent(getActivity(), "74000", "");
                break;
        }

    }

    /**
     * This runs before onCreateView, which depends on pageStateHelper already existing in order to
     * attach the refresh layout as its content.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStateHelper = new LoadStatusView.Builder(getContext())
                .build();
        pageStateHelper.setOnRetryListener(this);
        presenter = new UserIndexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached to the container here, because the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_me_index, container, false);
        ButterKnife.bind(this, view);
        // After binding, the refresh layout becomes the content that pageStateHelper shows or
        // swaps for the error state.
        pageStateHelper.setContent(mRefreshLayout);
        return view;
    }

    /**
     * This detaches the presenter so late responses are not delivered to a dead view. The
     * isRegistered check avoids unregistering a subscriber that never registered, for example when
     * initView did not run.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // This only records the offset; it is read later when the refresh layout calls
        // canChildScrollUp.
        this.verticalOffset = verticalOffset;

    }

    /**
     * Returning true tells the refresh layout the child can still scroll, which blocks the pull
     * gesture.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout layout, View content) {
        // 内容未处于顶部时，子视图仍可向上滚动
        return !isContentAtTop();
    }

    /**
     * Reloads the page through the presenter, then refreshes the visible tab. Once data exists,
     * the product tab gets userColumn's product list again instead of its own reload; before the
     * first response it reloads itself if it is Refreshable. Any other Refreshable tab reloads
     * itself.
     */
    @Override
    public void onRefresh() {
        presenter.start();

        if (tabAdapter != null) {
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof UserProductFragment) {
                if (userColumn != null) {
                    ((UserProductFragment) fragment).setProducts(userColumn.getProduct());
                } else {
                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).refreshData();
                    }
                }
            } else if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public void setPresenter(UserIndexContract.UserIndexPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The refresh spinner stops on both paths; on an error the stored userColumn and the views are
     * left as they were.
     */
    @Override
    public void showUserColumns(ApiResponse<HomeUserColumn> response) {
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            pageStateHelper.showError();
        } else {
            pageStateHelper.showContent();
            userColumn = response.getData();
            updateHeaderViews();
        }
    }

    /**
     * A failed sign-in shows the server message as a toast; on success the dialog is added with
     * its class name as the tag. commitAllowingStateLoss lets the commit go through even after the
     * host state is saved.
     */
    @Override
    public void showSignResult(ApiResponse<SignTaskResultInfo> response) {
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            SignResultSuccessDialog dialog = SignResultSuccessDialog.newInstance(response.getData());
            getChildFragmentManager().beginTransaction()
                    .add(dialog, dialog.getClass().getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Each branch runs behind a login check, so a logged-out tap reaches none of the target
     * screens.
     */
    @OnClick({R.id.user_ll, R.id.v_coin_ll, R.id.coupon_ll, R.id.gift_ll, R.id.sign_iv, R.id.bind_tips_tv, R.id.partner_ad_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_ll) {//用户头像等信息
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.v_coin_ll) {
            //V币余额
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), UserBalanceActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.coupon_ll) {
            //用户优惠券列表
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), UserCouponActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.gift_ll) {
            //进入用户礼品次数页面
            if (userColumn.getMember() != null && !TextUtils.isEmpty(userColumn.getMember().getGiftUrl())
                    && AppHelper.checkLoginOrRedirect(getActivity())) {
                String giftUrl = userColumn.getMember().getGiftUrl();
                Intent intent = CommonWebActivity.createIntent(getContext(), giftUrl);
                startActivity(intent);
            } else if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), UserGiftTimesActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.sign_iv) {
            //我的奖励
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                Intent intent = new Intent(getContext(), UserRewardActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.bind_tips_tv) {
            //绑定手机号
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                BindMobileDialog dialog = BindMobileDialog.newInstance(false);
                dialog.setCallback(this);
                // Registering this fragment as the callback routes a successful binding to
                // onBindSuccess.
                getChildFragmentManager().beginTransaction().add(dialog, "bind").commitAllowingStateLoss();
            }
        } else if (id == R.id.partner_ad_iv) {
            // The partner banner needs a login. It opens the partner URL when one is set, and
            // otherwise opens the partner index screen.
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
            if (null != userColumn && null != userColumn.getPartner() && !TextUtils.isEmpty(userColumn.getPartner().getUrl())) {
                IntentUtils.openUrl(getContext(), userColumn.getPartner().getUrl());
            } else {
                Intent intent = new Intent(getContext(), PartnerIndexActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to views and starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (AppHelper.isLoginValid ()) {
            User user = UserManager.getInstance()
                    .getUser(getContext());
            String iconUrl = user.getIcon();
            // A null avatar URL is replaced by an empty string before it is passed to the image
            // loader.
            iconUrl = iconUrl == null ? "" : iconUrl;
            ImageLoader.displayCircle(iconUrl, mHeadIconIv, R.drawable.circular);
            mUserNameTv.setText(user.getNickName());
            mUserIdTv.setVisibility(View.VISIBLE);
            mUserIdTv.setText(String.format ("", user.getMemberId()));

            if (TextUtils.isEmpty(user.getSportsGradeLogo())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                // Glide is bound to this fragment, so the grade image request follows the
                // fragment's lifecycle.
                com.bumptech.glide.Glide.with(this).load(user.getSportsGradeLogo()).fitCenter().into(mGradeIv);
            }
        } else {
            // When logged out, the header falls back to a default avatar, an empty name and a
            // hidden id and grade.
            ImageLoader.displayResource(R.drawable.bg_default_header_small, mHeadIconIv);
            mUserNameTv.setText("");
            mUserIdTv.setVisibility(View.GONE);
            mGradeIv.setVisibility(View.GONE);
        }
        // Every login change, and the first call from initView, triggers a full reload through
        // onRefresh.
        onRefresh();
    }

    @Override
    public void onColumnClick(UserColumn item) {
        // A column that needs a login stops here when the check fails, so no navigation happens
        // and no statistics event is logged.
        if (item.needLogin()) {
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
        }

        if (!TextUtils.isEmpty(item.getUrl())) {
            // 原生跳转：以 /group/ 或 /page/ 开头的地址
            if (item.getUrl().startsWith("/group/")
                    || item.getUrl().startsWith("/page/")) {
                Router.getInstance().open(item.getUrl());
            } else {
                if (NumberUtils.toInt(item.getId()) == UserColumn.COLUMN_RECHARGE) {
                    EventTracker.trackEvent(getContext(), "");
                }
                Intent column = CommonWebActivity.createIntent(getActivity(), item.getUrl());
                startActivityForResult(column, REQUEST_WEB);
            }
        } else {
            // Columns without a URL are dispatched by their numeric id; the partner and
            // browser-history ids, and any id with no case, do nothing.
            switch (NumberUtils.toInt(item.getId())) {
                case UserColumn.COLUMN_BACKSTAGE_SERVICE:
                    Intent noticeIntent = new Intent(getContext(), ChatBackstageActivity.class);
                    startActivity(noticeIntent);
                    break;
                case UserColumn.COLUMN_PRODUCT:
                    PageNavigator.getInstance().navigateTo(21000, null);
                    break;
                case UserColumn.COLUMN_DK:
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
                case UserColumn.COLUMN_BK://球王推荐

                    startActivity(BallKingActivity.newIntent(getContext(), item.getTitle()));
                    break;
                case UserColumn.COLUMN_ACTUARY://精算赛事
                    Intent acturaryIntent = new Intent(getContext(), ActuaryAnalysisActivity.class);
                    startActivity(acturaryIntent);
                    break;
                case UserColumn.COLUMN_RECHARGE:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        // Recharge without a URL opens the second URL of the list that
                        // buildWebUrls returns, and only after the login check.
                        List<String> urls = AppHelper.buildWebUrls("0");
                        startActivity(CommonWebActivity.createIntent(getContext(), urls.get(1)));
                    }
                    break;
                case UserColumn.COLUMN_MESSAGE:
                    PageNavigator.getInstance().navigateTo(50000, null);
                    break;
                case UserColumn.COLUMN_CUSTOM_SERVICE:
                    Intent chatIntent = MessageChatActivity.createIntent(getContext(),
                            "0",
                            "");
                    startActivity(chatIntent);
                    break;
                case UserColumn.COLUMN_ATTENTION://关注
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), UserAttentionActivity.class));
                    }
                    break;
                case UserColumn.COLUMN_PURCHASE_HISTORY://消费记录
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), ConsumeListActivity.class));
                    }
                    break;
                case UserColumn.COLUMN_PARTNER:
                case UserColumn.COLUMN_BROWSER_HISTORY:
                    break;
                case UserColumn.COLUMN_TEAM_RANK:
                    startActivity(new Intent(getContext(),HomeDataActivity.class));
                    break;
                case UserColumn.COLUMN_STORE://商品页
                    startActivity(new Intent(getContext(),GoodsPageActivity.class));
                    break;
                case UserColumn.COLUMN_ODDS_TREND:
                    startActivity(new Intent(getContext(), BigOddsIndexActivity.class));
                    break;
                case UserColumn.COLUMN_FREE_PRODUCT://免费专区
                    startActivity(new Intent(getContext(), ProductFreeActivity.class));
                    break;
                case UserColumn.COLUMN_NEWS:
                    startActivity(new Intent(getContext(), BallNewsTabActivity.class));
                    break;
                case UserColumn.COLUMN_TJ_AI:
                    PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9, null);
                    break;
                case UserColumn.COLUMN_MANAGE_CLUB://推荐球队
                    startActivity(new Intent(getContext(), RecommendClubActivity.class));
                    break;
                case UserColumn.COLUMN_QUICK_WIN:
                    startActivity(QuickWinActivity.newIntent(getContext(), item.getTitle()));
                    break;
                case UserColumn.COLUMN_RECHARGE_RECORD://我的余额
                    startActivity(new Intent(getContext(), UserBalanceActivity.class));
                    break;
                case UserColumn.COLUMN_USER_REWARD://我的奖励
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                    break;
                case UserColumn.COLUMN_WELFARE_ACTIVITY:
                    Intent messageIntent = MessageListActivity.newIntent(getContext(), "5", item.getTitle());
                    startActivity(messageIntent);
                    EventTracker.trackEvent(getContext(), "");
                    break;
                case UserColumn.COLUMN_GOLDEN_TOP://黄金推荐
                    startActivity(new Intent(getContext(), ProductGoldenTopActivity.class));
                    break;
                case UserColumn.COLUMN_MERGE_RECORD://我的拼团
                    startActivity(new Intent(getContext(), MyGroupBuyActivity.class));
                    break;
            }
        }

        // The statistics id is the column id plus 75000; for example, column id 12 gives 75012. It
        // is logged after any navigation above, whichever path was taken.
        String statisticsId = String.valueOf(NumberUtils.toInt(item.getId()) + 75000);
        String statisticsName = "" + item.getTitle() + "";
        if (getActivity() != null) {
            StatisticsManager.logEvent(getActivity(), statisticsId, statisticsName);
        }
    }

}
