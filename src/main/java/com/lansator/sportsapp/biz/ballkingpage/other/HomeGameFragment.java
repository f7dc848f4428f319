/*
 * Hosts a game page with a banner carousel, an auto-scrolling news ticker and up to four tabs
 * whose child fragments are swapped inside one container. Once the activity is created, the page
 * loads banners, ticker items and the tab list over HTTP. The tab list decides which tab icons are
 * visible, sets tabsLoaded and then replays any pending page switch. Every tab change goes through
 * selectTab, which puts non-default tabs behind a login check and passes the fragment class, tag
 * and arguments to a FragmentSwitcher. Pull-to-refresh reloads all three sources and, when the
 * shown child is a live fragment, waits for its onFinish2 callback before stopping the spinner.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.NoticeTextAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.GameBkFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.PrizeFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.BallRankDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.home.navigation.PopupStateHolder;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.GameTabInfo;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.StringHolder;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeGameFragment extends BaseFragment implements BaseLiveFragment.LiveListener, RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener {

    /**
     * Tab indexes; server tab ids are these values plus one (id 1 is TAB_BK, id 4 is TAB_PRIZE),
     * as mapped in updateTabVisibility.
     */
    private static final int TAB_BK = 0;
    private static final int TAB_LNQW = 1;
    private static final int TAB_CRAZY = 2;
    private static final int TAB_PRIZE = 3;
    @BindView(R.id.home_game_score_tv)
    TextView mScoreTv;
    @BindView(R.id.home_game_tab_bk_iv)
    ImageView mTabBkIv;
    @BindView(R.id.home_game_tab_lnqw_iv)
    ImageView mTabLnqwIv;
    @BindView(R.id.home_game_tab_crazy_iv)
    ImageView mTabCrazyIv;
    @BindView(R.id.home_game_tab_prize_iv)
    ImageView mTabPrizeIv;

    @BindView(R.id.home_game_container_layout)
    FrameLayout mContainerLayout;
    @BindView(R.id.home_game_score_layout)
    LinearLayout mScoreLayout;

    @BindView(R.id.fragment_home_game_new_lv)
    ListView mNewsLv;

    @BindView(R.id.home_game_play_view)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.home_game_appbar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Created in onCreate and owns the child fragments placed in the container layout; selectTab
     * is the only caller of switchTo.
     */
    private FragmentSwitcher tabSwitcher;
    /**
     * Starts at -1 so the first selectTab(TAB_BK) call from initPageViews is not skipped as a
     * repeat.
     */
    private int currentTab = -1;
    /**
     * The same list instance is handed to each new NoticeTextAdapter, so showRollNews refills it
     * in place rather than replacing it.
     */
    private List<BallRollNews.ListEntity> newsList = new ArrayList<>();

    /**
     * Latest AppBarLayout vertical offset; 0 means fully expanded, and the refresh layout only
     * allows a pull while it is 0.
     */
    private int appBarOffset = 0;
    private LoadStatusView statusHelper;
    /**
     * Tab entries from the last successful tab-list response, in server order; selectTab reads
     * position TAB_LNQW for its URL.
     */
    private List<GameTabInfo.DataEntity> tabInfos = new ArrayList<>();

    /**
     * Built on the first menu tap and reused afterwards, so its items and prize flag reflect the
     * state at that first tap.
     */
    private HomeMenuPopWin menuPopWin;

    /**
     * Set only after the tab list loads; until then onSwitchPage ignores switch requests, and
     * loadTabInfo replays them by calling onSwitchPage itself.
     */
    private boolean tabsLoaded;
    /**
     * 定时任务
     */
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            //获取当前显示的位置
            int position = ListViewUtil.getCurrentPosition(mNewsLv);
            // Advances the ticker one row past the first visible one; e.g. with row 3 at the top,
            // row 4 is scrolled to the top over 500 ms.
            position = position + 1;
            mNewsLv.smoothScrollToPositionFromTop(position, 0, 500);
            // Removing before reposting keeps at most one pending copy of this task, so the ticker
            // steps once every 3000 ms even if showRollNews restarts it.
            mNewsLv.removeCallbacks(this);
            mNewsLv.postDelayed(this, 3000);
        }
    };

    @OnClick({R.id.home_game_score_layout, R.id.customer_service_image, R.id.home_game_red_pool_iv, R.id.home_game_tab_bk_iv, R.id.home_game_tab_crazy_iv, R.id.home_game_tab_prize_iv, R.id.home_game_tab_lnqw_iv, R.id.home_game_red_menu_iv})
    public void onClick(View view) {
        // Single handler for all bound clicks; tab icons route to selectTab, which applies its own
        // login gate, while the guess page checks login here.
        int id = view.getId();
        if (id == R.id.customer_service_image) {//客服
            IntentUtils.openChat(getActivity());
        } else if (id == R.id.home_game_score_layout) {
            openScoreExchange();
        } else if (id == R.id.home_game_red_pool_iv) {
            if (AppHelper.checkLoginOrRedirect(getActivity()))
                startActivity(new Intent(getActivity(), MatchGuessActivity.class));
        } else if (id == R.id.home_game_red_menu_iv) {
            showMenu(view);
        } else if (id == R.id.home_game_tab_bk_iv) {
            selectTab(TAB_BK);
        } else if (id == R.id.home_game_tab_crazy_iv) {
            selectTab(TAB_CRAZY);
        } else if (id == R.id.home_game_tab_prize_iv) {
            selectTab(TAB_PRIZE);
        } else if (id == R.id.home_game_tab_lnqw_iv) {
            selectTab(TAB_LNQW);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view and the switcher are made before any view exists; the status view gets
        // its content only in onCreateView, after ButterKnife binds mRefreshLayout.
        statusHelper = new LoadStatusView.Builder(getActivity()).build();
        statusHelper.setOnRetryListener(this);

        tabSwitcher = new FragmentSwitcher(this.getActivity(), getChildFragmentManager(), R.id.home_game_container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_game, container, false);
        ButterKnife.bind(this, view);

        statusHelper.setContent(mRefreshLayout);
        // Registered per view and unregistered in onDestroyView, so bus events reach this fragment
        // only while its bound views exist.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // Stops the ticker loop; otherwise the posted task would keep rescheduling itself against
        // a detached list view.
        mNewsLv.removeCallbacks(scrollTask);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Launches the guide when the BallKing preference is false or absent; the preference is
        // not written in this class.
        if (!(boolean) SharedPrefsUtil.getPreference(getContext(), "BallKing", false)) {
            GuideActivity.launch(getContext(), 4);
        }

        // Views are set up and the default tab is shown before the tab list arrives; loadTabInfo
        // later hides any tab the server did not return.
        initPageViews();

        loadTabInfo();
    }

    @Override
    public void onRefresh() {
        // Each loader sends its own request; only the tab-list loader reports errors to the status
        // view.
        loadAdvertise();
        loadRollNews();
        loadTabInfo();

        Fragment fragment = tabSwitcher.getCurrentFragment();
        // A live child fragment reports back through onFinish2 once its data loads; every
        // other case stops the spinner at once.
        if (fragment != null && fragment instanceof BaseLiveFragment) {
            ((BaseLiveFragment) fragment).loadLiveData();
        } else {
            onFinish2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the daily rank dialog on resume only when the popup holder count is exactly 4;
        // showDailyRankDialog still limits it to once per day.
        if (PopupStateHolder.getInstance().getCount() == 4) {
            showDailyRankDialog();
        }
    }

    @Override
    public void onFinish2() {
        // Called by the live child fragment registered as listener in selectTab, or directly by
        // onRefresh, to end the pull-to-refresh spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(HomeTabSwitchEvent event) {
        // Home navigation index 4 triggers the daily dialog; any exception while showing it is
        // swallowed so bus delivery carries on.
        if (event.currentTabIndex == 4) {
            try {
                showDailyRankDialog();
            } catch (Exception e) {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        LogUtil.logMessage("aaaa", "刷新积分来》》》");
        // Refreshes the score text from the stored user info on login and resets it to 0 on
        // logout.
        if (event.isLogin) {
            mScoreTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));
        } else {
            mScoreTv.setText("0");
        }
    }

    private void showMenu(View anchor) {
        // The prize marker is read only for a valid login; a logged-out user gets the sign-in item
        // without it.
        boolean hasPrize = false;
        if (AppHelper.isLoginValid()) {
            hasPrize = MyApplication.getLoginUserInfo().isHasPrize();
        }

        if (menuPopWin == null) {

            HomeMenuPopWin.Builder builder = new HomeMenuPopWin.Builder(getActivity()).addItem("我的").addItem("签到", hasPrize);
            // The optional item appears only when StringHolder holds a non-empty value, which is
            // also the page URL opened for that item.
            final boolean hasTalkItem = !TextUtils.isEmpty(StringHolder.getInstance().getValue());
            if (hasTalkItem) {
                builder.addItem("我要讲波");
            }
            builder.addItem("规则说明");


            menuPopWin = builder
                    .setListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                        @Override
                        public void onItemClick(HomeMenuPopWin.MenuHolder menuHolder, int pos) {
                            // Positions follow the four-item layout; if the "我要讲波" item was
                            // skipped, later positions are shifted by one to match it.
                            if (!hasTalkItem && pos >= 2) pos++;
                            // Example without the optional item: rows are 我的, 签到, 规则说明, so a tap
                            // on row 2 becomes 3 and opens the rules page; with it, row 2 opens
                            // the StringHolder URL.
                            switch (pos) {
                                case 0:
                                    // Profile, sign-in and the optional page require a login and
                                    // redirect otherwise; the rules page in case 3 opens for
                                    // anyone.
                                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                                        startActivity(new Intent(getActivity(), NewUserCenterActivity.class));
                                    }
                                    break;
                                case 1:
                                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                                        startActivity(new Intent(getActivity(), NewSignActivity.class));
                                    }
                                    break;
                                case 2:
                                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                                        Intent intent = MyWebViewActivity.newIntent(getContext(), "我要讲波", StringHolder.getInstance().getValue());
                                        startActivity(intent);
                                    }
                                    break;
                                case 3:
                                    startActivity(MyWebViewActivity.newIntent(getActivity(), "球王争霸规则", "http://www.site.example/hbt/qwzb_rule.html"));
                                    break;
                            }
                        }
                    })
                    .build();

        }

        // Shows the cached menu anchored to the tapped view on every call.
        menuPopWin.show(anchor);

    }

    private void initPageViews() {
        // Tracks the collapse offset so the refresh callback below can tell whether the app bar is
        // fully expanded.
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Reporting that the child can scroll up blocks the pull gesture, so refresh only
                // starts once the app bar is fully expanded (offset 0).
                return appBarOffset != 0;
            }
        });
        // Shows the stored user's score right away; onLoginEvent keeps it in step with later
        // logins and logouts.
        mScoreTv.setText(String.valueOf(MyApplication.getLoginUserInfo().getBetScore()));
        //加载banner图
        loadAdvertise();
        //加载新闻
        loadRollNews();

        // Default tab; on first setup currentTab is -1 and TAB_BK needs no login, so this switches
        // to the BK fragment.
        selectTab(TAB_BK);
    }

    private void showDailyRankDialog() {
        // Logged-out users never see the dialog, and nothing is recorded for them.
        if (!AppHelper.isLoginValid()) {
            return;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        String date = format.format(new Date());
        // The key is the local day formatted as year-month-day followed by the member id, so each
        // member gets a new key each calendar day.
        String key = date + UserSession.currentUser.getMemberId();
        AppPreferences instance = AppPreferences.getInstance(this.getContext());

        int extra = instance.getInt(key);
        // A stored 1 means the dialog was already shown to this member today; any other value lets
        // it show once and records 1.
        if (extra == 1) {
            return;
        }

        //没记录就弹出，并记录为已弹出
        instance.putInt(key, 1);
        new BallRankDialog().showDialog(this.getContext(), this.getChildFragmentManager());
    }

    /**
     * 滚动消息
     */
    private void loadRollNews() {
        String url = ApiUrls.ApiNiuGetRollNewsUrl;
        LogUtil.logMessage("aaa", "球王争霸-头部滚动信息" + url);
        // Skips the request while the host activity is finishing; the callback checks again
        // because the response can arrive after that.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil m = new AbHttpUtil<BallRollNews>(getActivity());
        m.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BallRollNews msg = JsonHelper.parseObjectQuietly(content, BallRollNews.class);
                // Unparsable responses are ignored silently; a non-zero code shows the server's
                // message as a toast instead of updating the ticker.
                if (msg == null) return;
                if (msg.getCode() != 0) {
                    ToastUtil.makeText(getActivity(), msg.getErrMsg(), Toast.LENGTH_LONG).show();
                    return;
                }

                if (getActivity() == null || getActivity().isFinishing()) return;

                HomeGameFragment.this.showRollNews(msg);

            }

        });
    }

    private void loadTabInfo() {
        // The tab list decides which tab icons show and controls onSwitchPage through tabsLoaded.
        String url = ApiUrls.ApiNiuGetNiuMenuUrl;
        if (getActivity().isFinishing()) {
            return;
        }

        AbHttpUtil m = new AbHttpUtil<GameTabInfo>(getActivity());
        m.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // A network failure replaces the content with the error view, whose retry calls
                // onRefresh.
                statusHelper.showError();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GameTabInfo info = JsonHelper.parseObjectQuietly(content, GameTabInfo.class);

                // A parse failure is treated like a network failure; an empty list shows the empty
                // view and leaves tabsLoaded unchanged.
                if (info == null) {
                    statusHelper.showError();
                    return;
                }

                if (info.getData().size() == 0) {
                    statusHelper.showEmpty();
                    return;
                }

                List<GameTabInfo.DataEntity> infos = info.getData();
                // Replaces the whole list, so a later selectTab for TAB_LNQW sees the newest entry
                // at position 1.
                tabInfos = infos;

                updateTabVisibility();
                statusHelper.showContent();
                tabsLoaded = true;
                // Applies any page switch requested before the tab list was ready; the null
                // argument is not read.
                onSwitchPage(null);
            }
        });
    }

    private void updateTabVisibility() {
        // Hides all four first so any tab missing from the response stays hidden after a reload.
        mTabBkIv.setVisibility(View.GONE);
        mTabLnqwIv.setVisibility(View.GONE);
        mTabCrazyIv.setVisibility(View.GONE);
        mTabPrizeIv.setVisibility(View.GONE);
        for (GameTabInfo.DataEntity tab : tabInfos) {
            // Server ids are 1-based: id 3 gives index 2 and shows the TAB_CRAZY icon; ids outside
            // 1 to 4 fall through the switch and are ignored.
            int index = tab.getId() - 1;
            switch (index) {
                case TAB_BK:
                    mTabBkIv.setVisibility(View.VISIBLE);
                    // Has no effect when BK is already the current tab, since selectTab returns
                    // early on a repeat.
                    selectTab(TAB_BK);
                    break;
                case TAB_LNQW:
                    mTabLnqwIv.setVisibility(View.VISIBLE);
                    break;
                case TAB_CRAZY:
                    mTabCrazyIv.setVisibility(View.VISIBLE);
                    break;
                case TAB_PRIZE:
                    mTabPrizeIv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    private void selectTab(int tab) {
        if (tab == currentTab) return;///tab重复，不操作
        ///非TAB_BK且未登录，则拦截
        if (tab != TAB_BK && !AppHelper.checkLoginOrRedirect(getActivity())) return;

        Class<? extends Fragment> clazz = null;
        // All four icons are deselected before the switch marks one, so only the chosen tab's icon
        // ends up selected.
        mTabBkIv.setSelected(false);
        mTabCrazyIv.setSelected(false);
        mTabPrizeIv.setSelected(false);

        mTabLnqwIv.setSelected(false);
        String tag = "";
        Bundle bundle = new Bundle();
        switch (tab) {
            case TAB_BK:
                clazz = GameBkFragment.class;
                mTabBkIv.setSelected(true);
                break;
            case TAB_LNQW:
                mTabLnqwIv.setSelected(true);
                clazz = WebViewFragment.class;
                // Fallback URL, used unless the tab list has an entry at position TAB_LNQW with a
                // non-empty URL.
                String url = "http://game.site.example/v.html#!/activity20170331";

                if (tabInfos.size() > TAB_LNQW && !TextUtils.isEmpty(tabInfos.get(TAB_LNQW).getUrl())) {
                    GameTabInfo.DataEntity dataEntity = tabInfos.get(TAB_LNQW);
                    url = dataEntity.getUrl();
                }
                // WebViewFragment reads its page from params_url; params_is_vp is passed as false
                // for both web tabs.
                bundle.putString("params_url", url);
                bundle.putBoolean("params_is_vp", false);
                // The tag includes the URL, so a different server URL gives the switcher a
                // different tag than the one used for the earlier URL.
                tag = WebViewFragment.class.getName() + url;
                break;
            case TAB_CRAZY:
                mTabCrazyIv.setSelected(true);
                clazz = WebViewFragment.class;
                String crazyUrl = "https://game.site.example/app/login.aspx?url=";
                try {
                    // The inner page URL plus the query from buildUrlQuery is percent-encoded and
                    // appended as the value of the outer url parameter; UTF-8 is a standard Java
                    // charset, so the catch branch does not run.
                    crazyUrl += URLEncoder.encode("https://game.site.example/v.html#!/crazyGuess" + AppHelper.buildUrlQuery(getActivity()), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                bundle.putString("params_url", crazyUrl);
                bundle.putBoolean("params_is_vp", false);
                tag = WebViewFragment.class.getName() + crazyUrl;

                break;
            case TAB_PRIZE:
                mTabPrizeIv.setSelected(true);
                clazz = PrizeFragment.class;
                break;
        }

        // Recorded before the null check, so an index outside 0 to 3 (possible from onSwitchPage)
        // is stored as current without switching any fragment.
        currentTab = tab;
        if (clazz == null) {
            return;
        }

        // Tabs without a URL-based tag use the class name; e.g. the prize tab's tag is
        // PrizeFragment's full class name.
        if (TextUtils.isEmpty(tag)) {
            tag = clazz.getName();
        }
        // A live child gets this fragment as its listener, so its onFinish2 can stop the refresh
        // spinner started in onRefresh.
        Fragment fragment = tabSwitcher.switchTo(clazz, tag, bundle);
        if (fragment instanceof BaseLiveFragment) {
            ((BaseLiveFragment) fragment).setListener(this);
        }
    }

    /**
     * 加载广告
     */
    public void loadAdvertise() {
        String url = ApiUrls.AppAdGetAdvertiseUrl + "?type=6&node=" + AppConfig.node;
        LogUtil.logMessage("aaa", "牛人推介的广告" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil m = new AbHttpUtil<AdvertiseItem>(getActivity());
        m.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // Unlike the other loaders, this callback does not call super, and it returns
                // before touching views if the activity is gone.
                if (getActivity() == null || getActivity().isFinishing()) return;
                List<AdvertiseItem> advertises = JsonHelper.parseList(content, AdvertiseItem.class);
                if (advertises != null && advertises.size() > 0) {
                    // Sizes the banner from the first ad's width and height, passing 3 and 1 as
                    // the helper's remaining arguments.
                    AppHelper.setBannerRatioOrDefault(mPlayView, advertises.get(0).getFWIDTH(), advertises.get(0).getFHEIGHT(), 3, 1);
                    mPlayView.setVisibility(View.VISIBLE);
                    // Stopping and clearing before re-adding keeps a refresh from stacking a
                    // second set of slides behind the first.
                    mPlayView.stopPlay();
                    mPlayView.removeAllViews();

                    for (int i = 0; i < advertises.size(); i++) {
                        View view = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                        ImageView mPlayImage = (ImageView) view.findViewById(R.id.mPlayImage);
                        TextView textView = (TextView) view.findViewById(R.id.mPlayText);
                        textView.setVisibility(View.GONE);
                        // Slide order follows list order, which the click listener relies on when
                        // it looks up advertises by position.
                        Glide.with(getActivity()).load(advertises.get(i).getFIMG()).into(mPlayImage);
                        mPlayView.addView(view);
                    }

                    mPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (advertises != null) {
                                AdvertiseItem ad = advertises.get(position);
                                AppHelper.openUrl(getActivity(), ad.getFURL(), ad.getFTITLE());
                            }
                        }
                    });

                    // 开始轮播
                    mPlayView.startPlay();
                } else {
                    // Empty or unparsable responses hide the banner area.
                    mPlayView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 展示滚动信息新闻
     */

    private void showRollNews(BallRollNews bean) {
        // Null data leaves the previous ticker as it was.
        if (bean.getData() == null) return;
        NoticeTextAdapter adapter = new NoticeTextAdapter(getActivity(), newsList);

        List<BallRollNews.ListEntity> list = bean.getData().getList();
        // Clears and refills the shared list that the adapter above was just given, so that
        // adapter shows the new entries.
        newsList.clear();

        this.newsList.addAll(list);
        for (BallRollNews.ListEntity entity : newsList) {
            // Computes each entry's display text once with the activity context and stores it back
            // on the entry.
            entity.setShowSp(entity.getShowSp(getActivity()));
        }

        mNewsLv.setAdapter(adapter);

        // Zero or one entry stays still; two or more start the loop, with the first step after
        // 2000 ms and then every 3000 ms.
        if (newsList.size() < 2) return;

        // Removing first keeps a reload from starting a second loop while one is already pending.
        mNewsLv.removeCallbacks(scrollTask);
        mNewsLv.postDelayed(scrollTask, 2000);
    }

    private void openScoreExchange() {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            // An overage that parses to zero or less opens the pay page in a web view; a positive
            // overage opens the exchange dialog.
            if (NumberUtils.toDouble(MyApplication.getLoginUserInfo().getOverage()) <= 0) {
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.EXTRA_TITLE, "充值");
                intent.putExtra(MyWebViewActivity.EXTRA_URL, UserSession.currentUser.getPayBoleUrl());
                startActivity(intent);
            } else {///充值后才可以兑换
                ExchangeScoreDialog.show(getActivity(), getChildFragmentManager());
            }

        }
    }

    @Override
    public void onRetry() {
        // Retry from the error view runs a full refresh, including the tab list.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction bean) {
        // Requests that arrive before the tab list loads are left for loadTabInfo to replay.
        if (!tabsLoaded) return;

        SwitchPageManager.getInstance().popIfTopPage(HomeGameFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction action) {
                // The requested page value is used directly as a tab index, so only the TAB_
                // constant values switch to a fragment.
                selectTab(action.getPage());
            }
        });
    }
}
