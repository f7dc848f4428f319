/*
 * Shows a tab bar of recommendation categories fetched from the server, swapping one child
 * fragment per tab into a container through a FragmentSwitcher. It also loads red map entries for
 * the free-recommend and service icons, a steward status check that may open a dialog, and a daily
 * activity dialog; the top buttons and a popup menu open web pages and activities. onCreate must
 * build the loading view and switcher before onCreateView binds views, and onActivityCreated then
 * starts the loads and registers for EventBus. Events then drive red packet notices, lottery icon
 * visibility, queued page switches and the unread message badge.
 */
package com.lansator.sportsapp.biz.promotionpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductExpertRequests;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.attention.UserActionProductFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.expert.ProductActivityDialog;
import com.lansator.bst.biz.product.lottery.LotteryProductFragment;
import com.lansator.bst.biz.product.promotion.NewPromotionProductFragment;
import com.lansator.bst.biz.product.strategy.StrategyFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bst.util.ColorFilterUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RecommendStewardDialog;
import com.lansator.sportsapp.biz.dklivechatpage.DkRedPacketManager;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.home.navigation.HomePopupManager;
import com.lansator.sportsapp.biz.promotionpage.famoustab.HotRecommendFragment;
import com.lansator.sportsapp.biz.promotionpage.fragment.BasketballNewFM;
import com.lansator.sportsapp.biz.promotionpage.fragment.ReportDialogFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.MsgCountEvent;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.recommend.MajordomoStatusInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.SwitchPageManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.statistics.ClickLogApi;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onRetry from LoadStatusView reloads everything, and onNewCountClick from the steward dialog
 * jumps to the product tab.
 */
@Deprecated
public class RecommendFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RecommendStewardDialog.NewCountListener {

    @BindView(R.id.main_recommend_top_lottery_iv)
    ImageView mLotteryIv;
    @BindView(R.id.main_recommend_top_menu_iv)
    ImageView mTopMenuIv;
    @BindView(R.id.main_recommend_top_win_iv)
    ImageView mTopWinIv;
    @BindView(R.id.main_recommend_top_free_iv)
    ImageView mTopFreeIv;
    @BindView(R.id.customer_service_iv)
    ImageView mServiceIv;
    @BindView(R.id.recommend_tabs)
    TabLayout mTabLayout;
    @BindView(R.id.content_pager)
    ViewPager mContentPager;
    @BindView(R.id.news_count_tv)
    TextView mNewsCountTv;
    @BindView(R.id.red_view)
    View mRedView;
    @BindView(R.id.recommend_container_layout)
    FrameLayout mContainerLayout;

    /**
     * Created in onActivityCreated before EventBus registration, so onRedNotice always finds it
     * set.
     */
    private DkRedPacketManager redPacketManager;
    /**
     * Set only when the switcher returns a HotRecommendFragment; both updateTopFreeIcon and
     * showTabFragment push freeRecommendBean to it, so it gets the data whichever of the tab or
     * red map replies arrives first.
     */
    private HotRecommendFragment hotFragment;
    /**
     * Filled from the red map entry with id 2 and the next field from id 5; both stay null until
     * that reply, so every reader checks for null.
     */
    private RedPage.DataBean freeRecommendBean;
    private RedPage.DataBean serviceBean;

    private TabPagerAdapter pagerAdapter;

    /**
     * Created in onCreate and wrapped around the container in onCreateView; loadTabs switches it
     * to error or content, and its own retry listener reloads only the tabs.
     */
    private LoadStatusView loadingHelper;
    private FragmentSwitcher fragmentSwitcher;

    /**
     * Becomes true after the first setupTabs; onSwitchPage drops events until then.
     */
    private boolean tabsLoaded;
    private HomeMenuPopWin menuPopWin;

    /**
     * Starts empty and is replaced by the server list, which may be null; onHiddenChanged treats
     * null and empty alike as not yet loaded.
     */
    private List<TabsModel.DataEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the last tab whose mould type is 0, or -1 when no such tab has been added.
     */
    private int expertTabIndex = -1;
    /**
     * Index of the last tab with mould type 3, used by onNewCountClick; it stays 0, the first tab,
     * when no such tab exists.
     */
    private int productTabIndex = 0;

    /**
     * Read from the "Recommend" preference; false launches the guide screen.
     */
    boolean guideShown;

    //弹出名家点评的弹框的检测
    private void checkReportDialog() {
        // Only logged-in users can see the dialog, so a stale or missing session ends here.
        if (!AppHelper.isLoginValid()) {
            return;
        }
        User info = MyApplication.getLoginUserInfo();
        long lastShowTime = PreferenceHelper.getReportLastShowTime(getActivity());
        long time = System.currentTimeMillis();
        if (info.isHasReport()) {
            // Shows at most once per week: the stored last show time is compared with now, and the
            // new time is saved only after showing, so a user without a report never updates it.
            if (!DateUtil.isSameWeek(lastShowTime, time)) {
                ReportDialogFragment.show(getActivity(), getChildFragmentManager());
                PreferenceHelper.setReportLastShowTime(getActivity());
            }
        }
    }

    /**
     * 获取大管状态信息
     */
    private void loadMajordomoStatus() {
        // The request needs the activity as context, so a detached fragment skips it.
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.ApiProductGetMajordomoStatusUrl;
        AbHttpUtil util = new AbHttpUtil<>(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // The reply is asynchronous; if the activity is gone or finishing, adding a dialog
                // would fail, so the reply is dropped.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                MajordomoStatusInfo info = JsonHelper.parseObjectQuietly(content, MajordomoStatusInfo.class);
                if (info != null && info.getData() != null && info.getData().isShow()) {
                    RecommendStewardDialog dialog = new RecommendStewardDialog();
                    // commitAllowingStateLoss avoids the exception that a plain commit throws
                    // after state is saved; the dialog may then not be restored.
                    getChildFragmentManager().beginTransaction().add(dialog, RecommendStewardDialog.class.getName()).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * @Description: 打开免费荐介的页面
     */
    private void openFreeRecommend() {
        String url;
        String title;
        // Uses the server entry when it has a URL; otherwise falls back to a fixed URL and title.
        if (freeRecommendBean != null && !TextUtils.isEmpty(freeRecommendBean.getUrl())) {
            url = freeRecommendBean.getUrl();
            title = freeRecommendBean.getTitle();
        } else {
            url = "http://app.example/app/login.aspx?url=http%3a%2f%2fapp.example%2fv.html%23!%2ffreeTuiJie%2ftuiJieA";
            title = "免费推介";
        }
        startActivity(MyWebViewActivity.newIntent(getActivity(), title, url));
    }

    private void openLotteryTickets() {
        IsShowData isShowData = UserSession.showData;
        // Does nothing without show data or a lottery URL; onShowDataEvent hides the icon in that
        // same case.
        if (isShowData != null && !TextUtils.isEmpty(isShowData.getLotteryTicketsUrl())) {
            String url = UserSession.showData.getLotteryTicketsUrl();
            startActivity(MyWebViewActivity.newIntent(getActivity(), url));
        }
    }

    /**
     * @Description: 打开支付的页面
     */
    private void openPayPage() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        // The returned list is read by position: entry 0 becomes the page title and entry 1 the
        // URL.
        List<String> urls = AppHelper.buildWebUrls("0");
        Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
        // Scene 2 is passed to the pay page as is.
        intent.putExtra("PayScene", 2);
        intent.putExtra(PayWebViewActivity.TITLE_KEY, urls.get(0));
        intent.putExtra(PayWebViewActivity.URL_KEY, urls.get(1));
        startActivity(intent);
    }

    /**
     * 打开短信设置页面
     */
    private void openHintPage() {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }
        Intent intent = new Intent(getActivity(), HintActivity.class);
        // Value 2 is passed to HintActivity under its context key.
        intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 2);
        startActivity(intent);
    }

    private void loadAllData() {
        // The four requests run independently and their replies can arrive in any order; called
        // from onActivityCreated, onHiddenChanged and onRetry.
        loadTabs();
        loadRedPages();
        loadMajordomoStatus();
        loadActivityDialog();
    }

    /**
     * 获取活动弹窗
     */
    private void loadActivityDialog() {
        ProductExpertRequests.fetchDayActivity(this, new ResponseCallback<DayActivityInfo>() {
            @Override
            public void onResult(ApiResponse<DayActivityInfo> response) {
                // Failed replies are ignored with no error view, unlike the tab request.
                if (!response.hasError()) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    ProductActivityDialog.show(getChildFragmentManager(), response.getData());
                }
            }
        });
    }

    /**
     * 获取红包地图数据
     */
    private void loadRedPages() {
        if (isDetached()) {
            return;
        }
        final String url = ApiUrls.DataRedpacketGetRedMapUrl;
        // Debug log of the red map URL.
        LogUtil.logMessage("aaaa", "红包地图" + url);
        AbHttpUtil util = new AbHttpUtil<>(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RedPage model = JsonHelper.parseObjectQuietly(content, RedPage.class);
                if (model == null) {
                    return;
                }
                // Each entry is matched by id; if two entries share id 2 or 5, the later one in
                // the list wins.
                for (RedPage.DataBean dataBean : model.getData()) {
                    if (dataBean.getId() == 2) {
                        freeRecommendBean = dataBean;
                    }
                    if (dataBean.getId() == 5) {
                        serviceBean = dataBean;
                    }
                }
                // Both icon updates run only after the loop, so each sees the final beans.
                updateTopFreeIcon();
                loadServiceIcon();
            }
        });
    }

    private void loadTabs() {
        ProductExpertRequests.fetchTabs(this, new ResponseCallback<List<TabsModel.DataEntity>>() {
            @Override
            public void onResult(ApiResponse<List<TabsModel.DataEntity>> response) {
                // On failure the error view is shown and its retry listener calls this method
                // again.
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    // The list is replaced before setupTabs reads it; a null list makes setupTabs
                    // return without touching the tabs.
                    tabEntities = response.getData();
                    setupTabs();
                    loadingHelper.showContent();
                    LogUtil.logMessage("aaa", "sss");
                }
            }
        });
    }

    private void loadServiceIcon() {
        // No service entry means the icon keeps its layout image.
        if (serviceBean == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The icon is scaled and center-cropped to a 36 dp square; animation is turned off.
        int targetSize = AbViewUtil.dip2px(getActivity(), 36);

        Glide.with(this).load(serviceBean.getIcon()).asBitmap().override(targetSize, targetSize).centerCrop().dontAnimate().into(mServiceIv);
    }

    private void updateMsgCount() {
        // The count comes from the "chat_msg_count" preference; zero hides the badge, and any
        // other value, negative included, is shown as text.
        int msgCount = AppPreferences.getInstance(getContext()).getInt("chat_msg_count");
        if (msgCount == 0) {
            mNewsCountTv.setVisibility(View.GONE);
        } else {
            mNewsCountTv.setVisibility(View.VISIBLE);
            mNewsCountTv.setText(String.valueOf(msgCount));
        }
    }

    private void updateTopFreeIcon() {
        if (freeRecommendBean == null) {
            return;
        }

        // The child fragment gets the bean before the activity check, so it is updated even when
        // the icon load is skipped.
        if (hotFragment != null) {
            hotFragment.setRedPageData(freeRecommendBean);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Same loading as the service icon, but a 24 dp square.
        int targetSize = AbViewUtil.dip2px(getActivity(), 24);
        Glide.with(this).load(freeRecommendBean.getIcon()).asBitmap().override(targetSize, targetSize).centerCrop().dontAnimate().into(mTopFreeIv);
    }

    private void setupTabs() {
        if (tabEntities == null) {
            return;
        }

        // Clears old tabs first, so a reload rebuilds the bar instead of appending; addTab selects
        // and shows index 0.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < tabEntities.size(); i++) {
            addTab(tabEntities.get(i), i);
        }
        // Posted to run on a later main-thread pass, after the new tabs are in the layout, before
        // the mode is chosen.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout.shouldDelayChildPressedState()) {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        });
        // Set before the posted onSwitchPage call below runs, so that call gets past its guard.
        tabsLoaded = true;

        // Added after the tabs, so selecting the first tab in addTab does not reach onTabChanged;
        // unselect and reselect are ignored.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Applies any page switch queued before the tabs existed, once the bar is built.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                onSwitchPage(null);
            }
        });
    }

    private void showMenuPopWin() {
        // Built once on first use and reused on every later tap.
        if (menuPopWin == null) {
            menuPopWin = new HomeMenuPopWin.Builder(getActivity())
                    .addItem("免费体验")
                    .addItem("盈彩俱乐部")
                    .addItem("短信设置")
                    .addItem("快速充值")
                    .addItem("消费清单")
                    .setListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                        @Override
                        public void onItemClick(HomeMenuPopWin.MenuHolder holder, int position) {
                            // Every item needs a login; positions follow the addItem order above,
                            // 0 through 4.
                            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                                return;
                            }
                            switch (position) {
                                case 0:
                                    openFreeRecommend();
                                    break;
                                case 1:
                                    // The outer fragment is named explicitly because this code
                                    // runs inside the anonymous listener.
                                    Fragment fragment = RecommendFragment.this;
                                    fragment.startActivity(new Intent(fragment.getActivity(), RecommendClubActivity.class));
                                    break;
                                case 2:
                                    openHintPage();
                                    break;
                                case 3:
                                    openPayPage();
                                    break;
                                case 4:
                                    // Item 4 checks the login again before opening the consume
                                    // list.
                                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                                        Intent intent = new Intent(getActivity(), ConsumeListActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
        }
        menuPopWin.show(mTopMenuIv);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Tints the menu icon white.
        ColorFilterUtil.setTintColor(mTopMenuIv, R.color.white);

        // The guide opens while the preference is false; nothing here sets it to true.
        guideShown = (boolean) SharedPrefsUtil.getPreference(getContext(), "Recommend", false);
        if (!guideShown) {
            GuideActivity.launch(getContext(), 0);
        }

        redPacketManager = new DkRedPacketManager(getActivity(), mRedView);
        // Grab index 4 and room "100000" are passed to the manager as is; it draws into mRedView.
        redPacketManager.setGrabIndex(4);
        redPacketManager.bindRoom("100000", false);
        // Without cached show data a HomePopupManager is started; with it, the lottery icon is set
        // at once, since the cached event would not arrive again.
        if (UserSession.showData == null) {
            new HomePopupManager(getActivity()).start();
        } else {
            onShowDataEvent(UserSession.showData);
        }
        loadAllData();
        updateMsgCount();
        // Registered last, so event handlers find the red packet manager and bound views ready;
        // onDestroyView undoes this.
        EventBus.getDefault().register(this);
    }

    /**
     * customer_service_iv opens the server-given service URL, while main_recommend_top_service_iv
     * opens chat.
     */
    @OnClick({R.id.main_recommend_top_menu_iv, R.id.main_recommend_top_win_iv, R.id.main_recommend_top_lottery_iv,
            R.id.main_recommend_top_free_iv, R.id.customer_service_iv, R.id.main_recommend_top_service_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_recommend_top_lottery_iv:
                openLotteryTickets();
                break;

            case R.id.main_recommend_top_menu_iv:
                showMenuPopWin();
                break;
            case R.id.main_recommend_top_win_iv:
                startActivity(new Intent(getActivity(), RecommendClubActivity.class));
                break;
            case R.id.main_recommend_top_free_iv:
                // Unlike the menu item, the top icon has no fallback URL and does nothing without
                // server data.
                if (freeRecommendBean != null && !TextUtils.isEmpty(freeRecommendBean.getUrl())) {
                    startActivity(MyWebViewActivity.newIntent(getActivity(), freeRecommendBean.getTitle(), freeRecommendBean.getUrl()));
                }
                break;
            case R.id.customer_service_iv:
                if (serviceBean != null && !TextUtils.isEmpty(serviceBean.getUrl())) {
                    startActivity(MyWebViewActivity.newIntent(getActivity(), serviceBean.getTitle(), serviceBean.getUrl()));
                }
                break;
            case R.id.main_recommend_top_service_iv:
                IntentUtils.openChat(getActivity());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Made here, before onCreateView, because onCreateView hands it the container.
        loadingHelper = new LoadStatusView.Builder(getActivity()).build();
        loadingHelper.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadTabs();
            }
        });
        // The switcher puts child fragments into recommend_container_layout through the child
        // fragment manager.
        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.recommend_container_layout);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        ButterKnife.bind(this, view);
        // The loading, error and content states are drawn over this container.
        loadingHelper.setContent(mContainerLayout);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onActivityCreated, so each view lifecycle registers once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads only when coming back into view with no tabs, for example after a failed
            // first load.
            if (tabEntities == null || tabEntities.size() == 0) {
                // state 1 means a load is already running
                if (loadingHelper.getState() != 1) {
                    loadAllData();
                }
            }
        }
    }

    @Override
    public void onNewCountClick() {
        int count = mTabLayout.getTabCount();
        // Selects the product tab only if that index exists in the bar; with 3 tabs and index 3,
        // nothing happens.
        if (count > productTabIndex && productTabIndex != -1) {
            TabLayout.Tab tab = mTabLayout.getTabAt(productTabIndex);
            if (tab != null) {
                tab.select();
            }
            // Called directly because selecting an already selected tab does not fire
            // onTabSelected.
            onTabChanged(tab);
        }
    }

    @Override
    public void onRetry() {
        loadAllData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel redNotice) {
        // Notices that arrive while hidden are dropped, not queued.
        if (isHidden()) {
            return;
        }
        if (TextUtils.equals(redNotice.getAction(), "redTjAction")) {
            SendMsgData data = redNotice.getSendMsgData();
            ExtData extData = data.getMessageData().getExtData();
            int kind = extData.getKind();
            // 超时未抢
            long time = System.currentTimeMillis() / 1000 - data.getMessageData().getTimestamp();
            if (time > 15) return;

            // Kind 4 goes to onRedPacketReceived and kind 5 to showCountFromData. Any other kind is
            // ignored.
            if (kind == 4) {
                redPacketManager.onRedPacketReceived(extData);
            } else if (kind == 5) {
                redPacketManager.showCountFromData(extData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataEvent(IsShowData event) {
        // Hides the lottery icon when the URL is empty or null, matching the guard in
        // openLotteryTickets.
        boolean isEmpty = TextUtils.isEmpty(event.getLotteryTicketsUrl());
        mLotteryIv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void addTab(TabsModel.DataEntity entity, int index) {
        TabLayout.Tab tab = mTabLayout.newTab();

        // Each tab gets a custom view, and the entity is kept as its tag for onTabChanged.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_tab_customer, mTabLayout, false);
        TextView textView = (TextView) view.findViewById(R.id.recommend_tab_tv);
        textView.setText(entity.getName());
        tab.setCustomView(view);
        tab.setTag(entity);
        // Only the first tab is selected and its fragment shown directly, because the selection
        // listener is added after all tabs exist.
        mTabLayout.addTab(tab, index == 0);
        if (index == 0) {
            showTabFragment(entity);
        }
        // With two mould type 3 tabs at indexes 2 and 4, productTabIndex ends at 4.
        if (entity.getMouldType() == 0) {
            expertTabIndex = index;
        }
        if (entity.getMouldType() == 3) {
            productTabIndex = index;
        }
    }

    private void onTabChanged(TabLayout.Tab tab) {
        // Tabs without a DataEntity tag are ignored entirely, statistics included.
        if (tab.getTag() != null && tab.getTag() instanceof TabsModel.DataEntity) {
            TabsModel.DataEntity entity = (TabsModel.DataEntity) tab.getTag();
            showTabFragment(entity);

            // Positions are logged 1-based, so the first tab reports 1.
            ClickLogApi.reportClickPosition7(getActivity(), tab.getPosition() + 1);
            String pageName = String.format("名家推介-名家推介-切换tab-%s", entity.getName());
            StatisticsManager.logEvent(getContext(), "20199", pageName);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction event) {
        if (!tabsLoaded) {
            return;
        }
        SwitchPageManager pageManager = SwitchPageManager.getInstance();
        // The event argument is not read; the pending action comes from SwitchPageManager through
        // this callback, only when this class's page is on top.
        pageManager.popIfTopPage(RecommendFragment.class, new SwitchPageManager.PageSwitchListener() {
            @Override
            public void onPageSwitch(SwitchPageAction event) {
                switchToPage(event.getPage(), event.getArgs());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountEvent(MsgCountEvent event) {
        updateMsgCount();
    }

    private void switchToPage(int page, Bundle args) {
        // A page index past the last tab is ignored, leaving the current tab.
        if (page < mTabLayout.getTabCount()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(page);
            if (tab != null) {
                tab.select();
                onTabChanged(tab);
            }
        }
    }

    private void showTabFragment(TabsModel.DataEntity entity) {
        Bundle bundle = new Bundle();
        Class clazz = null;
        int mouldType = entity.getMouldType();
        int type = entity.getType();

        // Mould -1 is strategy, 0 expert, 3 promotion; mould 1 picks the lottery fragment for type
        // 3 and the user action fragment otherwise.
        switch (mouldType) {
            case -1:
                clazz = StrategyFragment.class;
                break;
            case 0:
                clazz = ExpertFragment.class;
                break;
            case 1:
                if (type == 3) {
                    clazz = LotteryProductFragment.class;
                } else {
                    clazz = UserActionProductFragment.class;
                }
                break;
            case 2:
                // Mould 2 is handled only for type 7, which gets the entity under "TABDATA"; any
                // other type, or an unknown mould, leaves the current child in place.
                if (type == 7) {
                    bundle.putSerializable("TABDATA", entity);
                    clazz = BasketballNewFM.class;
                }
                break;
            case 3:
                clazz = NewPromotionProductFragment.class;
                break;
        }
        if (clazz == null) {
            return;
        }
        // The tag joins mould and type as digits before the class name, so mould 1 with type 3
        // gives "13" followed by the class name.
        String key = String.valueOf(mouldType) + type;
        String fragmentTag = key + clazz.getName();
        Fragment fragment = fragmentSwitcher.switchTo(clazz, fragmentTag, bundle);
        LogUtil.logMessage("aaaa", ">>>>>>fragment");
        // A hot recommend child gets the current free-recommend bean here, which may still be null
        // if the red map has not replied.
        if (fragment instanceof HotRecommendFragment) {
            hotFragment = (HotRecommendFragment) fragment;
            hotFragment.setRedPageData(freeRecommendBean);
        }
    }
}
