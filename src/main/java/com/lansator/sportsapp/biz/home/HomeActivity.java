/*
 * Hosts the app's main screen: a side drawer holding the menu fragment, a main fragment with tabs,
 * and a header avatar that opens the drawer. onCreate builds the helper managers, registers with
 * EventBus, binds HomeService, starts the version, patch, user-info and user-setting requests, and
 * defers intent handling to a posted runnable. EventBus subscribers keep the header, drawer and
 * tabs in step with login, tab and style events. Score pushes arrive as "ChangeScore" messages and
 * are queued through scorePushHandler; they are then filtered by the user's downloaded settings
 * and followed hours before any sound, vibration or popup.
 */
package com.lansator.sportsapp.biz.home;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPluginPlatformInterface;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.map.baidu.location.LocationHelper;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.home.MainFragment;
import com.lansator.bst.biz.homepage.home.SignFloatManager;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.common.ApiTokenUpdateEvent;
import com.lansator.bst.model.home.HomeStyleSwitchEvent;
import com.lansator.bst.util.OverlayPermissionChecker;
import com.lansator.bst.util.PushUtil;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.biz.home.navigation.HomePopupManager;
import com.lansator.sportsapp.biz.home.navigation.ImLoginManager;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.home.navigation.RedPacketPopupManager;
import com.lansator.sportsapp.biz.homemenupage.HomeNewMenuFragment;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.AttentionMatchId;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.PatchInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.evbus.IsPushModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.model.usercenter.UserInfoResult;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.util.ShareHelper;
import com.lansator.sportsapp.util.GoalAlertHelper;
import com.lansator.sportsapp.util.FragmentSwitcher;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.PatchUtil;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.update.ApkUpdater;
import com.lansator.utils.Router;
import com.lansator.utils.cache.CacheManager;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主面板
 */
public class HomeActivity extends BaseActivity implements DataCallbacks.UserInfoCallback,
        DataCallbacks.AppVersionCallback, View.OnClickListener {

    private static final String TAG = HomeActivity.class.getSimpleName();

    @IntDef(value = {TAB_0, TAB_1, TAB_2, TAB_3, TAB_4, TAB_5, TAB_6, TAB_7, TAB_8, TAB_9, TAB_10, TAB_11})
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface TabIndex {
    }

    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;
    public static final int TAB_4 = 4;
    public static final int TAB_5 = 5;
    public static final int TAB_6 = 6;
    public static final int TAB_7 = 7;
    public static final int TAB_8 = 8;
    public static final int TAB_9 = 9;
    public static final int TAB_10 = 10;
    public static final int TAB_11 = 11;

    /**
     * Extra keys read by handleIntent; a missing int extra reads as -1, meaning "not set".
     */
    private static final String EXTRA_TAB_INDEX = "intent_tab_index";

    private static final String EXTRA_GROUP_ID = "intent_group_id";

    private static final String EXTRA_URL = "intent_url_key";

    private static final int VALUE_ONE = 1;

    @BindView(R.id.status_bar_view)
    View statusBarView;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.menu_layout)
    FrameLayout menuLayout;

    @BindView(R.id.header_iv)
    CircleImageView headerIv;

    @BindView(R.id.header_red_dot_view)
    View headerRedDotView;

    @BindView(R.id.head_box_iv)
    ImageView headBoxIv;

    @BindView(R.id.head_box_tv)
    TextView headBoxTv;

    @BindView(R.id.header_fl)
    FrameLayout mHeaderFl;

    LocationHelper adLoader;

    private MainFragment mainFragment;

    FragmentSwitcher fragmentSwitcher;

    private LoginRequester playManager;

    // 版本升级处理器
    private FinishHandler finishHandler;

    /**
     * Receives ApkUpdater results; only FORCED_UPDATE_DECLINED acts, by finishing the activity,
     * while the other outcomes are ignored.
     */
    private static class FinishHandler extends android.os.Handler {
        /**
         * Held weakly so a queued message does not keep the activity reachable; finish runs only
         * if the activity still exists.
         */
        private WeakReference<Activity> activityRef;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ApkUpdater.NO_VERSION_INFO:
                case ApkUpdater.UP_TO_DATE:
                    break;
                case ApkUpdater.FORCED_UPDATE_DECLINED:
                    if (activityRef != null && activityRef.get() != null) {
                        activityRef.get().finish();
                    }
                    break;
                default:
                    break;
            }
        }

        private FinishHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }
    }

    private ImLoginManager homeDataLoader;
    private RedPacketPopupManager homeCacheLoader;

    private HomePopupManager tabAdapter;

    ////悬浮服务
    private HomeService homeService;
    ////悬浮服务

    ShareHelper shareHelper;

    // 足球比分弹窗
    View toastView;

    //足球比分弹窗
    GoalAlertHelper matchPopupHelper;

    private IWXAPI wxApi;
    ////绑定service成功
    private ServiceConnection homeServiceConnection = new ServiceConnection() {
        @Override

        public void onServiceConnected(ComponentName name, IBinder service) {
            homeService = ((HomeService.LocalBinder) service).getService();
            // The listener is attached only once the service is connected, so float callbacks
            // cannot reach the activity before then.
            homeService.setListener(homeServiceListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * onFloatShow opens the chat screen only for a logged-in user; onFloatHide checks the overlay
     * permission again.
     */
    public HomeService.FloatListener homeServiceListener = new HomeService.FloatListener() {
        @Override
        public void onFloatShow() {
            if (AppHelper.isLoginValid()) {
                IntentUtils.openChat(HomeActivity.this);
            }
        }

        @Override
        public void onFloatHide() {
            //检查权限
            new OverlayPermissionChecker(HomeActivity.this).checkPermission();
        }
    };

    /**
     * Filled only by a successful loadUserSetting response; until then it is null, and
     * handleScorePush drops every score push.
     */
    UserSetInfoModel.DataBean userSetInfo;

    /**
     * The three factories each set a single extra; handleIntent gives a group id priority over a
     * URL, and a URL priority over a tab index.
     */
    public static Intent createTabIntent(Context context, @TabIndex int tab) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tab);
        return intent;
    }

    public static Intent createGroupIntent(Context context, int groupId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    public static Intent createUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Callback for fetchUserInfo: 200 with a body announces a login, and 400 while still logged in
     * forces a logout and opens the login screen.
     */
    @Override
    public void onResult(int code, UserInfoResult text) {
        if (code == 200 && text != null) {
            EventBus.getDefault().post(new LoginEvent(true));
        } else if (code == 400 && AppHelper.isLoginValid()) {
            User user = UserSession.currentUser;
            if (user != null) {
                // Setting the user id to "0" marks the session as logged out before
                // LoginEvent(false) updates the header.
                user.setUserId("0");
            }
            EventBus.getDefault().post(new LoginEvent(false));
            ToastUtil.getInstance(this).show("用户信息已过期");
            Intent i_login = new Intent(this, UserLoginActivity.class);
            // CLEAR_TOP removes any activities above an existing login screen so the user lands on
            // a single login page.
            i_login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i_login);
        }
        // Runs for every response code, so the IM login state always follows the latest login
        // check.
        homeDataLoader.updateLoginState(AppHelper.isLoginValid());
    }

    /**
     * Sound and vibration depend only on the user settings; the popup step needs a live window, so
     * it is the only step skipped for a finishing or destroyed activity.
     */
    private void playGoalAlert(MatchScorePushData data) {

        if (userSetInfo.getGoalSound() == 1) {
            MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.goal);
            if (mPlayer != null)
                mPlayer.start();
        }

        if (userSetInfo.getGoalShock() == 1) {
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with off; the -1 repeat index plays the pattern once.
            long[] pattern = {200, 200, 200, 300, 200, 400, 200, 300};
            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(pattern, -1);
        }

        if (isFinishing()) {
            return;
        }

        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        //悬浮权限
        new PermissionHelper.PermissionRequestBuilder(this).permissions(new String[]{Manifest.permission.SYSTEM_ALERT_WINDOW})
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> list, boolean isAllSuccess) {
                        // The popup is shown and the push added once the permission request
                        // reports back, whatever isAllSuccess says.
                        matchPopupHelper.show(HomeActivity.this);
                        matchPopupHelper.addPush(data);
                    }
                }).request();

    }


    //*************************************************分发事件******************************************************//
    private Handler backHandler = new Handler();

    /**
     * Number of back presses within the current 1.5 s window; resetBackPressRunnable sets it back
     * to 0.
     */
    private int backPressCount = 0;

    Runnable resetBackPressRunnable = new Runnable() {
        @Override
        public void run() {
            backPressCount = 0;
        }
    };

    /**
     * Double-press to exit: an open drawer is closed first, the first press shows a toast, and a
     * second press within 1500 ms exits. For example, presses 1 s apart exit, while presses 2 s
     * apart reset the count and show the toast again.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            backPressCount++;
            if (backPressCount == 1) {
                ToastUtil.getInstance(this).show("再按一次退出程序");
            } else if (backPressCount == 2) {
                // The pending reset is removed before exiting so it cannot clear the count during
                // the exit.
                backHandler.removeCallbacks(resetBackPressRunnable);
                super.onBackPressed();
            }
            // Posted again on every press, so 1500 ms after a press the count drops back to 0.
            backHandler.postDelayed(resetBackPressRunnable, 1500);
        }
    }

    @OnClick(R.id.header_fl)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_fl) {
            // A null event is enough because onToggleDrawer only reads the drawer state.
            onToggleDrawer(null);
        }
    }
    //*************************************************分发事件******************************************************//

    private JPluginPlatformInterface pushPlatform;

    /**
     * Order matters: ButterKnife.bind must precede initStatusBarView and the header updates, and
     * initComponents must come before the loaders register, before the version request uses
     * playManager, and before onLoginChanged calls tabAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);


        ActivityStack.getInstance().add(this);

        // 状态栏控制
        initStatusBarView();

        // 设置侧边栏宽度
        menuLayout.getLayoutParams().width = (int) (ViewSizeUtil.getAppScreenWidth(this) * 0.86f);

        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), AppConfig.WX_APP_ID, false);
        wxApi.registerApp(AppConfig.WX_APP_ID);

        // A push-registration failure is only logged, so startup continues without push.
        try {
            //初始化极光推送
            PushUtil.register(this);
        } catch (Exception e) {
            LogUtil.logInfo(TAG, "jpush set alias exception:" + e.toString());
        }

        // 初始化
        initComponents();

        homeDataLoader.register();

        homeCacheLoader.register();

        // 代码添加侧边页fragment
        HomeNewMenuFragment menuNewFragment = (HomeNewMenuFragment) fragmentSwitcher.findFragment(R.id.menu_fragment_container, HomeNewMenuFragment.class, null);
        if (menuNewFragment == null) {
            menuNewFragment = new HomeNewMenuFragment();
        }

        mainFragment = (MainFragment) fragmentSwitcher.findFragment(R.id.main_content_layout, MainFragment.class, null);
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }

        fragmentSwitcher.addFragment(R.id.menu_fragment_container, menuNewFragment, false);
        fragmentSwitcher.addFragment(R.id.main_content_layout, mainFragment, false);

        // The popup manager and the sign-in float start 3 s after creation, not during onCreate.
        backHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabAdapter.start();
                new SignFloatManager(HomeActivity.this, getSupportFragmentManager()).checkAndShow();
            }
        }, 3000);

        /*
         * 初始化 Handler *
         */
        finishHandler = new FinishHandler(this);

        // 请求版本更新
        playManager.fetchAppVersion(this, TAG, this);

        // Calling the subscribers directly applies the current login state and fetches user info
        // once at startup, without waiting for an event.
        onLoginChanged(new LoginEvent(AppHelper.isLoginValid()));
        onPlaySuccess(new sendPlaySuccess());
        // The tabs exist only once MainFragment has its view (after onStart), so the intent's tab is chosen then.
        backHandler.post(() -> handleIntent(getIntent()));

        // A pending push URL is opened once and then cleared, so a later creation does not open it
        // again.
        if (!TextUtils.isEmpty(UserSession.pushUrl)) {
            Router.getInstance().open(UserSession.pushUrl, this);
            UserSession.pushUrl = "";
        }

        //拉取个人设置信息
        loadUserSetting();

        shareHelper = new ShareHelper(this);
        //比分浮标层
        toastView = View.inflate(this, R.layout.toast_mach_view, null);
        //比分提示浮标
        matchPopupHelper = new GoalAlertHelper();
        //极光推送
        pushPlatform = new JPluginPlatformInterface(this.getApplicationContext());

    }

    /**
     * Does nothing while mainFragment is null; otherwise the index is passed on unchecked.
     */
    private void selectMainTab(@TabIndex int tabIndex) {
        if (mainFragment != null) {

            mainFragment.setCurrentTab(tabIndex);
        }
    }

    /**
     * PageNavigator gets the first chance; otherwise ranges map to tabs: 1000–1099 and 3000–3099
     * go to TAB_0, 2000–2099 to TAB_1, 7000 to TAB_3 and 8000 to TAB_6. For example, 2050 selects
     * TAB_1, and unmatched ids such as 5000 do nothing.
     */
    private void handleGroupId(int groupId) {
        if (PageNavigator.getInstance().navigateTo(groupId, null)) {
            return;
        }
        if (groupId >= 1000 && groupId < 1100) {
            selectMainTab(TAB_0);
        } else if (groupId >= 2000 && groupId < 2100) {
            selectMainTab(TAB_1);
        } else if (groupId >= 3000 && groupId < 3100) {
            selectMainTab(TAB_0);
        } else if (groupId == 7000) {
            selectMainTab(TAB_3);
        } else if (groupId == 8000) {
            selectMainTab(TAB_6);
        }
    }

    /**
     * GET of the user's settings by memberId; it is skipped when no user is logged in and only
     * stores data when status is 1 and data is non-null, so a failed or empty response keeps the
     * previous userSetInfo.
     */
    private void loadUserSetting() {
        if (UserSession.currentUser == null) {
            return;
        }
        String url = ApiUrls.ApiHostUrl + ApiUrls.UserCenterGetSetInfoPath;

        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());

        AbHttpUtil abHttpUtil = new AbHttpUtil(this);
        abHttpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                UserSetInfoModel userSetInfoModel = JsonHelper.parseObjectQuietly(content, UserSetInfoModel.class);

                if (userSetInfoModel != null && userSetInfoModel.getStatus() == 1) {
                    if (userSetInfoModel.getData() == null) {
                        return;
                    }
                    userSetInfo = userSetInfoModel.getData();
                }
            }
        });
    }

    /**
     * With the storage permission granted, the server is always asked for a patch. Without it, a
     * local patch is tried first and the request is skipped only when loadLocalPatch returns true,
     * because && does not evaluate it when the permission is granted.
     */
    private void checkPatch() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && PatchUtil.loadLocalPatch()) {
            return;
        }
        AbRequestParams params = new AbRequestParams();
        params.put("version", MyApplication.getInstance().getVersionName(this));
        params.put("source", AppConfig.SOURCE);
        params.put("chanel", AnalyticsConfig.getChannel(this));
        AbHttpUtil util = new AbHttpUtil(this);
        util.post(ApiUrls.AppSystemGetPatchUrl, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "patch content:" + content);
                PatchInfo info = JsonHelper.parseObjectQuietly(content, PatchInfo.class);
                // A response that does not parse stops here with no download.
                if (info == null) {
                    return;
                }
                PatchUtil.downloadPatch(HomeActivity.this,info);
            }
        });
    }

    /**
     * Creates the managers that onCreate uses next; it also starts the patch check and the
     * HomeService binding.
     */
    private void initComponents() {
        homeDataLoader = new ImLoginManager(this);
        homeCacheLoader = new RedPacketPopupManager(this);
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        playManager = new LoginRequester();
        tabAdapter = new HomePopupManager(this, getSupportFragmentManager());
        checkPatch();
        bindService(new Intent(this, HomeService.class), homeServiceConnection, BIND_AUTO_CREATE);
    }

    // 初始化状态栏
    private void initStatusBarView() {
        boolean isSupportStatusBar = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isSupportStatusBar ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void clearImageCache() {
        CacheManager.with(this).imageCache().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is forwarded to the push platform.
        if (requestCode == 10001) {
            pushPlatform.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Undoes each registration made in onCreate: the activity stack, EventBus, both loaders, the
     * WeChat API and the service binding.
     */
    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        EventBus.getDefault().unregister(this);
        homeDataLoader.unregister();
        homeCacheLoader.unregister();
        if (wxApi != null) {
            wxApi.unregisterApp();
        }
        unbindService(homeServiceConnection);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pushPlatform.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pushPlatform.onStop(this);
    }

    /**
     * Any sendPlaySuccess event refreshes user info for a logged-in user, and the result arrives
     * in onResult(int, UserInfoResult).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess event) {
        if (AppHelper.isLoginValid())
            playManager.fetchUserInfo(this, TAG, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(HomeTabSwitchEvent event) {
        // The avatar header is hidden only while TAB_8 is current.
        mHeaderFl.setVisibility(event.currentTabIndex == HomeActivity.TAB_8 ? View.GONE : View.VISIBLE);
    }

    /**
     * The event's payload is ignored; the settings are always fetched again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSetInfoUpdated(UserSetInfoModel userSetInfoModel) {
        loadUserSetting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeadBoxData(IsShowData isShowData) {
        // Only a non-null event updates the header box image and theme text; Glide falls back to a
        // transparent shape while loading or on error.
        if (isShowData != null) {
            com.bumptech.glide.Glide.with(this).load(isShowData.getPictureBox())
                    .asBitmap()
                    .placeholder(R.drawable.shape_transparent).error(R.drawable.shape_transparent)
                    .into(headBoxIv);
            headBoxTv.setText(isShowData.getTheme());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChanged(LoginEvent event) {
        boolean isLogin = event.isLogin;
        // Logged out, or with no user, the URL is empty, so Glide shows the circular drawable.
        String url = isLogin && UserSession.currentUser != null ? UserSession.currentUser.getIcon() : "";
        com.bumptech.glide.Glide
                .with(HomeActivity.this).load(url)
                .asBitmap().placeholder(R.drawable.circular).error(R.drawable.circular).into(headerIv);
        // 显示用户已登录信息
        if (isLogin) {
            if (UserSession.currentUser != null) {
                // The red dot shows only when the message count string is non-empty and parses to
                // more than 0, for example "3" but not "0".
                boolean hasMsg = !TextUtils.isEmpty(UserSession.currentUser.getMsgCount()) && (Integer.parseInt(UserSession.currentUser.getMsgCount())) > 0;
                headerRedDotView.setVisibility(hasMsg ? View.VISIBLE : View.GONE);
            }

            // The guide and popup listener run on every login event, including the direct call
            // from onCreate.
            tabAdapter.showAfterLoginGuide();
            tabAdapter.registerPopupListener();
        } else {
            headerRedDotView.setVisibility(View.GONE);
        }
        headBoxIv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        headBoxTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenUpdate(ApiTokenUpdateEvent event) {
        // EventBus is registered before initComponents creates tabAdapter, so an event delivered
        // in between finds it null and is dropped.
        if (tabAdapter == null) {
            return;
        }
        // Only event codes 272 and 273 are acted on; any other code is ignored.
        if (event.getEvent() == 272) {
            tabAdapter.fetchAnalysisToken();
        } else if (event.getEvent() == 273) {
            tabAdapter.commitStatistics();
        }
    }

    @Override
    public void onResult(int code, AppVersion text) {
        // Only a 200 response starts the update check, which may finish the activity through
        // finishHandler.
        if (code == 200) new ApkUpdater(this, finishHandler).checkUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToggleDrawer(HomeToggleDrawerEvent event) {
        // Opening the drawer is logged as a statistics event; closing it is not.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
            StatisticsManager.logEvent(this, "00000", "侧边栏-显示用户中心");
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * 处理意图
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        // Only the first present extra is used, in this order: group id, URL, tab index. An intent
        // with both a group id and a tab index only runs handleGroupId.
        if (intent != null) {
            int groupId = intent.getIntExtra(EXTRA_GROUP_ID, -1);
            String url = intent.getStringExtra(EXTRA_URL);
            int tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, -1);
            if (groupId != -1) {
                handleGroupId(groupId);
            } else if (!TextUtils.isEmpty(url)) {
                Router.getInstance().open(url, this);
            } else if (tabIndex != -1) {
                selectMainTab(tabIndex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdPop(AdPopEvent event) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushModel(IsPushModel isPushModel){
        // Stays false until an IsPushModel event arrives; handleMatchScore reads it when alerts
        // are not limited to followed matches.
        isPushEnabled=isPushModel.isPush();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJPushData(JPushExtraData jPushExtraData) {
        LogUtil.logMessage("aaaa", jPushExtraData.getMessage());
        // Only "ChangeScore" messages are handled; their content is parsed as a list of score
        // updates.
        if (!TextUtils.equals(jPushExtraData.getMessage(), "ChangeScore"))
            return;
        List<MatchScorePushData> list = JsonHelper.parseList(jPushExtraData.getContent(), MatchScorePushData.class);
        LogUtil.logMessage("aaaa", jPushExtraData.getMessage());
        for (MatchScorePushData data : list) {
            if (data == null)
                continue;

            // Each non-null update is sent as its own message, so alerts are handled one by one on
            // the handler's thread.
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Data", data);
            message.setData(bundle);
            scorePushHandler.sendMessage(message);
        }
    }
    ArrayList<String> attentionMatchIds=new ArrayList<>();
    /**
     * Created on the main thread along with the activity, so handleScorePush runs there; the
     * update travels as a Serializable under the "Data" key.
     */
    Handler scorePushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            if (data != null) {
                MatchScorePushData matchScorePushData = (MatchScorePushData) data.getSerializable("Data");
                handleScorePush(matchScorePushData);
            }
        }
    };
    boolean isPushEnabled;
    /**
     * With do-not-disturb on, hours 2 to 8 are muted: 08:59 (hour 8) is muted and 09:00 alerts. In
     * that branch msgPush is not checked; with do-not-disturb off, msgPush must be 1.
     */
    private void handleScorePush(MatchScorePushData data) {
        if (userSetInfo != null) {
            Time time = new Time();
            time.setToNow();
            int mHour = time.hour;
            LogUtil.logMessage("aaaaaa", "mHour>>>>" + mHour);
            if (userSetInfo.getNoDisturb() == 1) {
                // 夜间 不提醒
                if (mHour >= 2 && mHour <= 8) {
                    LogUtil.logMessage("aaaa", "mHour>>>");
                } else {
                    LogUtil.logMessage("aaaa", "pushMsg>>>");
                    handleMatchScore(data);
                }
            } else {
                if (userSetInfo.getMsgPush() == 1) {
                    handleMatchScore(data);
                }
            }
        }
    }

    private void handleMatchScore(MatchScorePushData data) {
        // Cleared first so ids from earlier pushes do not add to this check.
        attentionMatchIds.clear();
        // With only-followed on, the stored comma-separated ids are compared with the match id;
        // for example "12,34" and mid "34" give one alert. The alert plays once for each stored id
        // equal to the mid.
        if (userSetInfo.getOnlyAttention() == 1) {
            LogUtil.logMessage("aaaa", "getOnlyAttention>>>");
            AttentionMatchId attentionMatchId = AppPreferences.getInstance(this).loadObjectWithKeyAndUser
                    (AttentionMatchId.class, "attention_match_id", true);
            if (attentionMatchId != null && !TextUtils.isEmpty(attentionMatchId.getData())) {
                String[]split = attentionMatchId.getData().split(",");
                for (int i = 0; i < split.length; i++) {
                    attentionMatchIds.add(split[i]);
                }
            }
            for (String amid : attentionMatchIds) {
                if (amid.equals(data.getMid())) {
                    LogUtil.logMessage("aaaa", "matchid>>>");
                    playGoalAlert(data);
                }
            }

        }else {
            // Without only-followed, the push flag allows alerts for every match; if it is false,
            // the followed-match check below applies as well.
            if (isPushEnabled) {
                playGoalAlert(data);
            }else {
                AttentionMatchId attentionMatchId = AppPreferences.getInstance(this).loadObjectWithKeyAndUser
                        (AttentionMatchId.class, "attention_match_id", true);
                if (attentionMatchId != null && !TextUtils.isEmpty(attentionMatchId.getData())) {
                    String[]split = attentionMatchId.getData().split(",");
                    for (int i = 0; i < split.length; i++) {
                        attentionMatchIds.add(split[i]);
                    }
                }
                for (String amid : attentionMatchIds) {
                    if (amid.equals(data.getMid())) {
                        LogUtil.logMessage("aaaa", "matchid>>>");
                        playGoalAlert(data);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStyleSwitch(HomeStyleSwitchEvent event) {
        // Adds mainFragment to the main container again when the home style changes.
        fragmentSwitcher.addFragment(R.id.main_content_layout, mainFragment, false);

    }

}
