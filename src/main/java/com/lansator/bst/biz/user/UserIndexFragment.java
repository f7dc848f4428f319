/*
 * Shows the user's personal page: a header with avatar, name, ID, grade badge and four balance
 * tiles, a four-column grid of shortcut columns ending in a "more" cell, and a three-tab pager
 * below. Data comes from a UserIndexPresenterImpl created in onCreate. presenter.start() is
 * triggered by login events, pull-to-refresh, retry, reloadData and returns from web or editor
 * screens, and results come back through showUserColumns, showSignResult and showSignStatus.
 * showUserColumns caches the response in homeColumn, which updateHeader and several click handlers
 * read, so the wallet and coin-info clicks do nothing until a load has succeeded. Pull-to-refresh
 * is allowed only while the app bar is fully expanded and the current tab agrees, and login
 * changes arrive over EventBus between onViewCreated and onDestroyView.
 */
package com.lansator.bst.biz.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.bumptech.glide.Glide;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.attention.UserAttentionActivity;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.biz.home.user.MoreColumnDelegate;
import com.lansator.bst.biz.home.user.UserColumnDelegate;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.biz.home.user.editor.MyColumnEditorActivity;
import com.lansator.bst.biz.homepage.home.SignResultSuccessDialog;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabActivity;
import com.lansator.bst.biz.homepage.odds.BigOddsIndexActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bst.biz.user.group.UserGroupFragment;
import com.lansator.bst.biz.user.product.UserProductFragment;
import com.lansator.bst.biz.user.suggest.UserSuggestFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.home.user.BagEntity;
import com.lansator.bst.model.home.user.HomeMineIndexInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MoreColumnItem;
import com.lansator.bst.model.home.user.UserColumn;
import com.lansator.bst.util.ImageLoadUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.actuarypage.fragment.ActuaryAnalysisActivity;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.homepage.data2.HomeDataActivity;
import com.lansator.sportsapp.biz.homepage.fragment.GoodsPageActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.utils.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for retry, toolbar clicks, refresh, scroll checks, app bar
 * offsets and grid clicks, so each callback below is wired to `this` during initView and
 * initContent.
 */
public class UserIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        UserIndexContract.UserIndexView, View.OnClickListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener, UserColumnDelegate.OnColumnClickListener, MoreColumnDelegate.OnMoreClickListener {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(2131429150)
    LinearLayout mHeaderLl;
    @BindView(R.id.head_icon_iv)
    ImageView mHeadIconIv;
    @BindView(R.id.grade_iv)
    ImageView mGradeIv;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_id_tv)
    TextView mUserIdTv;
    @BindView(R.id.coin_info_tv)
    TextView mCoinInfoTv;
    @BindView(R.id.red_iv)
    ImageView mRedIv;
    @BindView(R.id.red_tv)
    TextView mRedTv;
    @BindView(R.id.red_name_tv)
    TextView mRedNameTv;
    @BindView(R.id.red_ll)
    LinearLayout mRedLl;
    @BindView(R.id.v_coin_iv)
    ImageView mVCoinIv;
    @BindView(R.id.v_coin_tv)
    TextView mVCoinTv;
    @BindView(R.id.v_coin_name_tv)
    TextView mVCoinNameTv;
    @BindView(R.id.v_coin_ll)
    LinearLayout mVCoinLl;
    @BindView(R.id.coupon_iv)
    ImageView mCouponIv;
    @BindView(R.id.coupon_tv)
    TextView mCouponTv;
    @BindView(R.id.coupon_name_tv)
    TextView mCouponNameTv;
    @BindView(R.id.coupon_ll)
    LinearLayout mCouponLl;
    @BindView(R.id.bole_iv)
    ImageView mBoleIv;
    @BindView(R.id.bole_tv)
    TextView mBoleTv;
    @BindView(R.id.bole_name_tv)
    TextView mBoleNameTv;
    @BindView(R.id.bole_ll)
    LinearLayout mBoleLl;
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;
    @BindView(R.id.pager_title)
    PagerSlidingTabStrip mPagerTitle;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.sign_iv)
    ImageView mSignIv;

    /**
     * Id given to the toolbar's text button in initView; onClick matches the clicked view's id
     * against it to open settings.
     */
    private static final int SETTING_MENU_ID = 0x111;
    /**
     * Request code for web pages opened from a column; onActivityResult reloads on any result for
     * it.
     */
    private static final int REQUEST_WEB_CODE = 0x12;
    /**
     * Request code for the column editor; onActivityResult reloads only when it returns RESULT_OK.
     */
    private static final int REQUEST_EDIT_CODE = 0x13;

    private UserIndexContract.UserIndexPresenter presenter;
    private LoadStatusView loadingHelper;
    private UserTabAdapter tabAdapter;

    private UserProductFragment productFragment;

    /**
     * Last offset reported by the AppBarLayout: 0 when it is fully expanded and negative as it
     * collapses; isContentAtTop reads it.
     */
    private int verticalOffset;
    private LoadMoreDelegationAdapter columnAdapter;
    /**
     * Last successful column response, null until showUserColumns stores one; updateHeader,
     * onRefresh and the wallet clicks read it.
     */
    private HomeUserColumn homeColumn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view is built before any view exists; its content is attached in
        // onViewCreated once the refresh layout is bound.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // The presenter receives this fragment as its view; setPresenter can replace it later.
        presenter = new UserIndexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_index, container, false);
        // Binds every @BindView field and the @OnClick handler; no bound field may be touched
        // before this runs.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the refresh layout to the loading helper, so showContent and showError switch
        // between it and the status view.
        loadingHelper.setContent(mRefreshLayout);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The "设置" button is tagged with SETTING_MENU_ID and reports to this fragment's onClick.
        ToolbarHelper helper = new ToolbarHelper(((AppCompatActivity) getActivity()), mToolBar, false);
        helper.setTitle("我的");
        helper.addTextButton("设置", SETTING_MENU_ID, this);
        mRefreshLayout.setOnRefreshListener(this);
        // Lets the refresh layout ask canChildScrollUp before starting a pull, so the gesture is
        // blocked unless the content is at its top.
        mRefreshLayout.setOnChildScrollUpCallback(this);
        // Keeps verticalOffset current for isContentAtTop.
        mAppBarLayout.addOnOffsetChangedListener(this);
        initContent();
    }

    private void initContent() {
        // Grid adapter for the shortcut columns; the two delegates render UserColumn items and the
        // trailing MoreColumnItem, and call back onColumnClick and onMoreClick.
        columnAdapter = new LoadMoreDelegationAdapter(false, null);
        columnAdapter.delegatesManager.addDelegate(new UserColumnDelegate(this));
        columnAdapter.delegatesManager.addDelegate(new MoreColumnDelegate(this));
        mColumnRv.setAdapter(columnAdapter);
        // Four spans: each row of the grid holds four column cells.
        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tabAdapter = new UserTabAdapter(getChildFragmentManager());
        productFragment = new UserProductFragment();
        UserSuggestFragment suggestFragment = new UserSuggestFragment();
        UserGroupFragment groupFragment = new UserGroupFragment();
        // The order of addFragment fixes the tab positions 0 to 2 that the page-selected event ids
        // and getPageIcon depend on.
        tabAdapter.addFragment(productFragment, "精品关注");
        tabAdapter.addFragment(suggestFragment, "赛事建议");
        tabAdapter.addFragment(groupFragment, "优惠套餐");
        mContentVp.setAdapter(tabAdapter);
        mPagerTitle.setViewPager(mContentVp);
        // With a limit of 3, all three tab fragments stay alive while switching, so state pushed
        // into productFragment is kept.
        mContentVp.setOffscreenPageLimit(3);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                CharSequence pageTitle = tabAdapter.getPageTitle(position);
                // Each tab gets its own event id: position 0 gives 75000 + 1 × 1000 = "76000",
                // position 1 gives "77000", position 2 gives "78000".
                String eventId = String.valueOf(75000 + (position + 1) * 1000);
                String eventName = "我的-tab-" + pageTitle;
                // The listener can fire when the fragment is detached, so logging is skipped
                // without an activity.
                if (getActivity() != null) {
                    StatisticsManager.logEvent(getActivity(), eventId, eventName);
                }
            }
        });

        // Fills the header for the current login state at startup; the event argument is unused,
        // and the call ends in onRefresh, which starts the first load.
        onLoginEvent(null);
    }

    @OnClick({R.id.head_icon_iv, R.id.user_name_tv, R.id.v_coin_ll, R.id.coupon_ll, R.id.bole_ll, R.id.red_ll, R.id.coin_info_tv, R.id.sign_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Avatar and name open the profile when logged in and the login screen otherwise, with no
        // redirect helper involved.
        if (id == R.id.head_icon_iv || id == R.id.user_name_tv) {
            if (AppHelper.isLoginValid()) {
                startActivity(new Intent(getContext(), UserInfoActivity.class));
            } else {
                startActivity(new Intent(getContext(), UserLoginActivity.class));
            }
        } else if (id == R.id.v_coin_ll || id == R.id.coupon_ll) {
            // Both balance tiles open the same balance screen, and only when checkLoginOrRedirect
            // returns true.
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                startActivity(new Intent(getContext(), UserBalanceActivity.class));
            }
        } else if (id == R.id.bole_ll) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // Opens the score page only after a successful load whose bag amount carries a
                // non-empty score URL; otherwise the click does nothing.
                if (homeColumn != null) {
                    if (homeColumn.getBag() != null) {
                        BagEntity.AmountEntity amountEntity = homeColumn.getBag().getAmount();
                        if (amountEntity != null) {
                            if (!TextUtils.isEmpty(amountEntity.getScoreUrl())) {
                                startActivity(CommonWebActivity.createIntent(getActivity(), amountEntity.getScoreUrl()));
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.red_ll) {
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                // Same null chain as the score tile, but opens the bag URL instead.
                if (homeColumn != null) {
                    if (homeColumn.getBag() != null) {
                        BagEntity.AmountEntity amountEntity = homeColumn.getBag().getAmount();
                        if (amountEntity != null) {
                            if (!TextUtils.isEmpty(amountEntity.getBagUrl())) {
                                startActivity(CommonWebActivity.createIntent(getActivity(), amountEntity.getBagUrl()));
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.coin_info_tv) {
            // Unlike the other tiles, the coin info link needs no login; it does nothing until a
            // load supplies a non-empty coin URL.
            if (homeColumn != null) {
                if (!TextUtils.isEmpty(homeColumn.getCoinUrl())) {
                    startActivity(CommonWebActivity.createIntent(getContext(), homeColumn.getCoinUrl()));
                }
            }
        } else if (id == R.id.sign_iv) {
            // The sign icon leads to the reward screen, gated on login.
            if (AppHelper.checkLoginOrRedirect(getActivity())) {
                startActivity(new Intent(getContext(), UserRewardActivity.class));
            }
        }
    }

    @Override
    public void setPresenter(UserIndexContract.UserIndexPresenter presenter) {
        // Replaces the presenter made in onCreate; later start and onDetach calls go to this one.
        this.presenter = presenter;
    }

    @Override
    public void onRetry() {
        // Retry from the error view simply runs the same load as a refresh.
        presenter.start();
    }

    @Override
    public void reloadData() {
        presenter.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Called both from EventBus on the main thread and directly from initContent with null, so
        // it reads login state itself instead of the event.
        boolean isLogin = AppHelper.isLoginValid();
        if (isLogin) {
            User user = UserManager.getInstance().getUser(getContext());
            // A null icon becomes an empty string before loading, so the circular placeholder
            // drawable is shown instead.
            String headIcon = user.getIcon() == null ? "" : user.getIcon();
            ImageLoadUtil.displayCircle(headIcon, mHeadIconIv, R.drawable.circular);
            mUserNameTv.setText(user.getNickName());
            mUserIdTv.setVisibility(View.VISIBLE);
            mUserIdTv.setText(String.format("ID: %s", user.getMemberId()));
            // The grade badge is hidden when the user has no grade logo, so no empty image space
            // is left.
            if (TextUtils.isEmpty(user.getSportsGradeLogo())) {
                mGradeIv.setVisibility(View.GONE);
            } else {
                mGradeIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(user.getSportsGradeLogo())
                        .fitCenter()
                        .into(mGradeIv);
            }
        } else {
            // Logged-out users get the default header, a login prompt as name, and no ID or grade
            // badge.
            ImageLoadUtil.displayResource(R.drawable.bg_default_header_small, mHeadIconIv);
            mUserNameTv.setText("登录/注册");
            mUserIdTv.setVisibility(View.GONE);
            mGradeIv.setVisibility(View.GONE);
        }
        // Every login change also reloads the page data and the current tab.
        onRefresh();
    }


    @Override
    public void showUserColumns(ApiResponse<HomeUserColumn> response) {
        // Stops the spinner first so it ends on both success and error.
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getError().getErrorMessage());
            // On error the status view replaces the content only if content is not already shown,
            // so a failed refresh keeps the last loaded data visible.
            if (loadingHelper.getState() != LoadStatusView.STATE_CONTENT)
                loadingHelper.showError();
        } else {
            loadingHelper.showContent();
            // The cached response must be stored before updateHeader, which reads homeColumn
            // without a null check.
            homeColumn = response.getData();
            updateHeader();
        }
    }

    @Override
    public void showMineIndex(ApiResponse<HomeMineIndexInfo> response) {

    }

    @Override
    public void showMobileBindTip(ApiResponse<MobileBindTipInfo> response) {

    }

    @Override
    public void showSignResult(ApiResponse<SignTaskResultInfo> response) {
        // Errors show response.getMessage(), unlike showUserColumns, which reads
        // getError().getErrorMessage().
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            SignResultSuccessDialog signResultSuccessDialog = SignResultSuccessDialog.newInstance(response.getData());
            // The success dialog is added through the child fragment manager with the class name
            // as tag; commitAllowingStateLoss keeps the commit from throwing if state was already
            // saved.
            getChildFragmentManager().beginTransaction().add(signResultSuccessDialog, signResultSuccessDialog.getClass().getName()).commitAllowingStateLoss();
        }
    }

    @Override
    public void showSignStatus(boolean hasSignable, String signStatePic) {
        // The sign icon shows only while signing is possible, but its picture is loaded in both
        // cases.
        mSignIv.setVisibility(hasSignable ? View.VISIBLE : View.GONE);
        ImageLoadUtil.displayWithPlaceholder(signStatePic, mSignIv, 0);
    }

    @Override
    public void onRefresh() {
        // Reloads the header and columns, then refreshes whichever tab is showing.
        presenter.start();
        if (tabAdapter != null) {
            // The fragment for the ViewPager's current position, taken from the same list that
            // getCount reports.
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof UserProductFragment) {
                // The product tab is fed the cached products and the method returns, so its
                // refreshData is skipped; before the first load it falls through to the
                // Refreshable check.
                if (homeColumn != null) {
                    ((UserProductFragment) fragment).setProducts(homeColumn.getProduct());
                    return;
                }
            }
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Stores the raw offset for isContentAtTop; 0 means the app bar is fully expanded.
        verticalOffset = i;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // The refresh layout starts a pull only when this returns false, that is, when
        // isContentAtTop is true.
        return !isContentAtTop();
    }

    @Override
    public void onMoreClick() {
        // Started for a result so that a RESULT_OK return from the editor reloads the column grid.
        startActivityForResult(new Intent(getContext(), MyColumnEditorActivity.class), REQUEST_EDIT_CODE);
        if (getActivity() != null) {
            StatisticsManager.logEvent(getActivity(), "70100", "我的-更多点击");
        }
    }

    @Override
    public void onColumnClick(UserColumn item) {
        // Login is checked only for columns that need it; when the check fails the click is
        // neither opened nor logged.
        if (item.needLogin() && !AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(item.getUrl())) {
            // Paths starting with "/group/" or "/page/" go to the in-app Router; any other URL
            // opens in the web screen, whose return triggers a reload.
            if (item.getUrl().startsWith("/group/") || item.getUrl().startsWith("/page/")) {
                Router.getInstance().open(item.getUrl());
            } else {
                Intent intent = CommonWebActivity.createIntent(getActivity(), item.getUrl());
                startActivityForResult(intent, REQUEST_WEB_CODE);
            }
        } else {
            // Columns without a URL are chosen by their numeric id.
            switch (NumberUtils.parseInt(item.getId())) {
                case UserColumn.COLUMN_PRODUCT:
                    PageNavigator.getInstance().navigateTo(21000,
                            null);
                    break;
                case UserColumn.COLUMN_DK:
                    startActivity(new Intent(getContext(), NewDKTabActivity.class));
                    break;
                case UserColumn.COLUMN_BK:
                    startActivity(BallKingActivity.newIntent(getContext(), item.getTitle()));
                    break;
                case UserColumn.COLUMN_ACTUARY:
                    startActivity(new Intent(getContext(), ActuaryAnalysisActivity.class));
                    break;
                case UserColumn.COLUMN_RECHARGE:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        // The list from buildWebUrls is read as title at index 0 and URL at index
                        // 1 for the pay page.
                        List<String> webUrls = AppHelper.buildWebUrls("0");
                        Intent i = new Intent(getContext(), PayWebViewActivity.class);
                        i.putExtra(PayWebViewActivity.TITLE_KEY, webUrls.get(0));
                        i.putExtra(PayWebViewActivity.URL_KEY, webUrls.get(1));
                        startActivity(i);
                    }
                    break;
                case UserColumn.COLUMN_MESSAGE:
                    PageNavigator.getInstance().navigateTo(50000,
                            null);
                    break;
                case UserColumn.COLUMN_CUSTOM_SERVICE:
                    startActivity(MessageChatActivity.createIntent(getContext(), "0", ""));
                    break;
                case UserColumn.COLUMN_ATTENTION:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), UserAttentionActivity.class));
                    }
                    break;
                case UserColumn.COLUMN_PURCHASE_HISTORY:
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(new Intent(getContext(), ConsumeListActivity.class));
                    }
                    break;
                // Partner and browser-history columns open nothing, though the click is still
                // logged below.
                case UserColumn.COLUMN_PARTNER:
                case UserColumn.COLUMN_BROWSER_HISTORY:
                    break;
                case UserColumn.COLUMN_TEAM_RANK:
                    startActivity(new Intent(getContext(), HomeDataActivity.class));
                    break;

                case UserColumn.COLUMN_STORE:
                    startActivity(new Intent(getContext(), GoodsPageActivity.class));
                    break;

                case UserColumn.COLUMN_ODDS_TREND:
                    startActivity(new Intent(getContext(), BigOddsIndexActivity.class));
                    break;

                case UserColumn.COLUMN_FREE_PRODUCT:
                    startActivity(new Intent(getContext(), ProductFreeActivity.class));
                    break;

                case UserColumn.COLUMN_NEWS:
                    startActivity(new Intent(getContext(), BallNewsTabActivity.class));
                    break;

                case UserColumn.COLUMN_TJ_AI:
                    PageNavigator.getInstance().navigateTo(PageNavigator.HOME_TAB_9,
                            null);
                    break;
                case UserColumn.COLUMN_MANAGE_CLUB:
                    startActivity(new Intent(getContext(),RecommendClubActivity.class));
                    break;
                case UserColumn.COLUMN_QUICK_WIN:
                    startActivity(QuickWinActivity.newIntent(getContext(), item.getTitle()));
                    break;


                case UserColumn.COLUMN_RECHARGE_RECORD:
                    startActivity(new Intent(getContext(), UserBalanceActivity.class));
                    break;
                // Unlike the sign icon, this column opens the reward screen without a login check.
                case UserColumn.COLUMN_USER_REWARD:
                    startActivity(new Intent(getContext(), UserRewardActivity.class));
                    break;
                default:
                    break;
            }
        }
        // Event ids are 75000 plus the column id, e.g. id "12" gives "75012"; every click that
        // passes the login gate is logged, including no-op columns.
        String eventId = String.valueOf(75000 + NumberUtils.parseInt(item.getId()));
        String eventName = "我的-" + item.getTitle() + "点击";
        if (getActivity() != null) {
            StatisticsManager.logEvent(getActivity(), eventId, eventName);
        }
    }

    /**
     * Reads homeColumn without a null check, so it may only run after showUserColumns has stored a
     * response; its only caller is that method's success branch.
     */
    private void updateHeader() {
        // A logged-out user has the balances reset to "0". This runs on every successful column
        // load.
        if (AppHelper.isLoginValid()) {
            User user = UserManager.getInstance().getUser(getContext());
            // The three balances come from the locally stored user, while the red-bag total comes
            // from the loaded bag amount.
            mVCoinTv.setText(user.getOverage());
            mCouponTv.setText(user.getCashCoupons());
            mBoleTv.setText(String.valueOf(user.getBetScore()));
            if (homeColumn.getBag() != null) {
                BagEntity bag = homeColumn.getBag();
                if (bag != null && bag.getAmount() != null) {
                    mRedTv.setText(bag.getAmount().getTotal());
                }
            }
        } else {
            mVCoinTv.setText("0");
            mCouponTv.setText("0");
            mBoleTv.setText("0");
            mRedTv.setText("0");
        }

        // Each of the four tiles is shown or hidden by its own flag in the response, and its icon
        // and name also come from the response.
        if (homeColumn.isShowVb()) {
            mVCoinLl.setVisibility(View.VISIBLE);
            ImageLoadUtil.display(homeColumn.getVIcon(), mVCoinIv);
            mVCoinNameTv.setText(homeColumn.getVName());
        } else {
            mVCoinLl.setVisibility(View.GONE);
        }

        if (homeColumn.isShowCoupon()) {
            mCouponLl.setVisibility(View.VISIBLE);
            ImageLoadUtil.display(homeColumn.getCouponIcon(), mCouponIv);
            mCouponNameTv.setText(homeColumn.getCouponName());
        } else {
            mCouponLl.setVisibility(View.GONE);
        }

        if (homeColumn.isShowGold()) {
            mBoleLl.setVisibility(View.VISIBLE);
            ImageLoadUtil.display(homeColumn.getBoloIcon(), mBoleIv);
            mBoleNameTv.setText(homeColumn.getBoloName());
        } else {
            mBoleLl.setVisibility(View.GONE);
        }

        if (homeColumn.isShowRed()) {
            mRedLl.setVisibility(View.VISIBLE);
            ImageLoadUtil.display(homeColumn.getRedbagIcon(), mRedIv);
            mRedNameTv.setText(homeColumn.getRedbagName());
        } else {
            mRedLl.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the link's space in the layout when there is no coin
        // URL.
        mCoinInfoTv.setVisibility(TextUtils.isEmpty(homeColumn.getCoinUrl()) ? View.INVISIBLE : View.VISIBLE);

        List<UserColumn> columns = homeColumn.getList();

        // The grid is rebuilt from scratch on each load, and the MoreColumnItem is appended last
        // so the "more" cell always ends the grid.
        columnAdapter.clearItems();
        columnAdapter.addItems(columns);
        columnAdapter.addItem(new MoreColumnItem());

        if (productFragment != null) {
            // An empty product list leaves whatever products the tab already has.
            if (!homeColumn.getProduct().isEmpty()) {
                productFragment.setProducts(homeColumn.getProduct());
            }
        }
    }


    /**
     * content是否在顶部
     */
    private boolean isContentAtTop() {
        // Defaults to true when there are no tabs or the current tab is not Refreshable, so only
        // the app bar decides.
        boolean flag = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                flag = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        // At the top only when the app bar is fully expanded (offset 0) and the current tab allows
        // a pull; an offset of -20 blocks refresh.
        return verticalOffset >= 0 && flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from any web page reloads regardless of its result code.
        if (requestCode == REQUEST_WEB_CODE) {
            presenter.start();
        }
        // A return from the column editor reloads only on RESULT_OK, so cancelling it leaves the
        // grid as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_CODE) {
            presenter.start();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar settings button is handled; other ids fall through to default and do
        // nothing.
        switch (view.getId()) {
            case SETTING_MENU_ID:
                Intent intent = new Intent(getContext(), HintActivity.class);
                intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);
                startActivity(intent);
                StatisticsManager.logEvent(getActivity(), "74000", "我的-设置");
                break;
            default:
                break;
        }
    }

    /**
     * Pager adapter for the three tabs; it also supplies icons to the tab strip through
     * IconProvider.
     */
    static class UserTabAdapter extends NoStateTabPagerAdapter implements PagerSlidingTabStrip.IconProvider {

        public UserTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getPageIcon(int position) {
            // Only position 1, the second tab added in initContent, gets an icon; every other
            // position returns 0.
            if (position == 1)
                return R.drawable.icon_user_tab_recommend;
            return 0;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onViewCreated, so login events stop
        // reaching the released views.
        EventBus.getDefault().unregister(this);
        // Detaches the presenter once the view is gone.
        presenter.onDetach();
    }
}
