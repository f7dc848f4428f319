/*
 * Sets up the whole process when the app starts. onCreate runs the setup steps in a fixed order:
 * social share platform keys, the chat SDK (main process only), the common request parameters for
 * both HTTP stacks, the static context fields, the image loader, push, the route table, the stored
 * login user, and crash capture. The static fields instance and applicationContext are assigned in
 * onCreate and read later by getInstance, getLoginUserInfo and the route handlers, so those depend
 * on onCreate having run. Routes registered with Router turn paths like "/group/1101" into
 * Activity launches, either through HomeActivity.createGroupIntent or through the numeric table
 * mActivityList.
 */
package com.lansator.sportsapp.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.HttpInterceptor;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.hyphenate.chat.EMClient;
import com.lansator.api.ApiLog;
import com.lansator.api.ParamsInterceptor;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bst.biz.expert.detail.ExpertInfoActivity;
import com.lansator.bst.biz.homepage.ai.detail.AIInfoActivity;
import com.lansator.bst.biz.homepage.column.detail.ColumnDetailActivity;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.biz.lotteryStore.NearStoreActivity;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.biz.master.match.MasterMatchDetailActivity;
import com.lansator.bst.biz.master.rank.MasterRankActivity;
import com.lansator.bst.biz.master.user.MasterUserActivity;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.biz.match.hotList.HotMatchListActivity;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bst.biz.otherDetail.PackageDetailActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.carefree.ProductCarefreeActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.free.ProductFreeActivity;
import com.lansator.bst.biz.product.hot.HotProductActivity;
import com.lansator.bst.biz.product.logicians.LogiciansActivity;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieActivity;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.biz.share.ShareActivity;
import com.lansator.bst.util.ActivityTracker;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.chat.ChatManager;
import com.lansator.performance.monitor.core.JetPerformanceMonitor;
import com.lansator.performance.monitor.core.Problem;
import com.lansator.sportsapp.biz.SettingsActivity;
import com.lansator.sportsapp.biz.ask.QuestionDetailActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.bstpage.AddAttentionActivity;
import com.lansator.sportsapp.biz.bstpage.BstAttentionSettingsActivity;
import com.lansator.sportsapp.biz.bstpage.ExpertQuestionListActivity;
import com.lansator.sportsapp.biz.dklivechatpage.DKLiveActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsAllOrdersListActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsEditAddressActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsOrdersDetailActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShopingCartActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShopingCartCashActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsShoppingAddressActivity;
import com.lansator.sportsapp.biz.goodspage.GoodsViewActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeService;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.AddNewsModulesActivity;
import com.lansator.sportsapp.biz.homepage.CommentListActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.biz.homepage.score.odds.OddsCompanySettingActivity;
import com.lansator.sportsapp.biz.lottery.LotterySmallInvestActivity;
import com.lansator.sportsapp.biz.matchpage.LanguageSettingsActivity;
import com.lansator.sportsapp.biz.matchpage.LeagueFilterActivity;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.activity.GoldFinancialActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.biz.userhomepage.OtherUserCenterActivity;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.CrashHandler;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.PatchUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.statistic.StatisticDataManager;
import com.lansator.utils.Router;
import com.lansator.wxapi.StarHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends MultiDexApplication {


    /**
     * Assigned in onCreate. The className-based route handlers use it as the Context for their
     * Intents.
     */
    public static Context applicationContext;
    // 运行中的Activity
    public ArrayList<Activity> runActivities = new ArrayList<Activity>();
    /**
     * Assigned in onCreate and null until then. getLoginUserInfo and setLoginUserInfo hand it to
     * UserManager and FileUtils.
     */
    private static MyApplication instance;
    /**
     * Written by setLoginUserInfo. getLoginUserInfo does not read it; it always asks UserManager.
     */
    private static User userData;

    /**
     * Maps numeric group ids to the Activity to open. It is filled once by initRouterSettings.
     * Several ids share one class, such as HomeActivity at 1000, 2000, 3000, 4000 and 8000, and
     * CommonWebActivity at 5003, 5004, 5006, 5007 and 6000.
     */
    private Map<Integer, Class<? extends Activity>> mActivityList;

    /**
     * 登录用户信息
     */
    public static User getLoginUserInfo() {
        // Takes the user from UserManager using the application instance, so it must not be called
        // before onCreate assigns instance.
        User user = UserManager.getInstance().getUser(getInstance());
        return user;
    }

    /**
     * 保存登录用户
     */
    public static void setLoginUserInfo(User data) {
        // A non-null user is serialized under the key "user_info". On null, both the file and
        // UserManager are overwritten with a fresh empty User instead of being deleted.
        userData = data;

        if (data != null) {
            FileUtils.saveSerializable(instance, userData, "user_info");
        } else {
            FileUtils.saveSerializable(instance, new User(), "user_info");
            UserManager.getInstance().saveUser(instance, new User());
        }
    }

    /**
     * These three fields stay 0 until some Activity calls init(Activity).
     */
    @Deprecated
    public static float screenDensity;// 屏幕密度

    @Deprecated
    public static int screenWidth;// 屏幕宽 像素
    @Deprecated
    public static int screenHeight;// 屏幕高 像素

    /**
     * 屏幕分辨率的密度和大小
     *
     * @param a
     */
    public static void init(Activity a) {
        // Width and height are the current display size in pixels. Density is the DisplayMetrics
        // scale factor, for example 3.0 on a 480 dpi screen, since density is dpi / 160.
        Display display = a.getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
    }

    /**
     * getInstance,app全局上下文。
     */
    public static MyApplication getInstance() {
        return instance;
    }


    @Override
    public Resources getResources() {
        // Whenever the system font scale is not 1 (for example 1.3 after the user enlarges text),
        // the resources are updated with a Configuration from setToDefaults. That resets every
        // field, fontScale included, back to defaults, so app text keeps its designed size.
        Resources mResources = super.getResources();
        if (mResources.getConfiguration().fontScale != 1) {
            // 非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();// 设置默认
            mResources.updateConfiguration(newConfig, mResources.getDisplayMetrics());
        }

        return mResources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called only for its side effect of resetting the scale. Its return value
        // is ignored.
        if (newConfig.fontScale != 1) {
            // 恢复默认字体大小
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    /***
     * 获取版本名
     *
     * @param context
     * @return
     */
    public String getVersionName(Context context) {
        // A missing versionName becomes the string "null", because String.valueOf(Object) turns
        // null into "null". NameNotFoundException is rethrown unchecked, so callers see no checked
        // exception.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return String.valueOf(version);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 获取版本号
     *
     * @param context
     * @return
     */
    public String getVersionString(Context context) {
        // versionCode is an int, so a code of 42 is returned as "42".
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            int version = info.versionCode;
            return String.valueOf(version);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 退出
     *
     * @param
     * @return
     */
    public void exit() {
        // Finishes every tracked Activity, stops UserSession.service if one is set, then kills the
        // process. Any exception along the way goes to the catch, which also kills it, so this
        // call never returns normally.
        try {
            if (runActivities != null) {
                for (Activity runAc : runActivities) {
                    runAc.finish();
                }
            }
            if (UserSession.service != null)
                UserSession.service.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            // 报错的话就强行杀死
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Configures the global ImageLoader once. Callers must run it before any image is displayed.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);
        DisplayImageOptions defaultOptions = DisplayImageOptions.createSimple();
        // Three download threads run at priority 4 (NORM_PRIORITY 5 minus 1) in FIFO order. The
        // memory cache is an LRU of 8 * 1024 * 1024 = 8,388,608 bytes. Disk files go in the app
        // cache directory, named by URL hash code.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(8 * 1024 * 1024))// 内存缓存
                .memoryCacheSize(10 * 1024 * 1024)// 内存缓存大小
                .memoryCacheSizePercentage(13)// 可以缓存的内存大小，以百分比的形式进行计算
                .diskCache(new UnlimitedDiskCache(cacheDir))// 磁盘缓存
                .diskCacheSize(50 * 1024 * 1024)// 磁盘缓存大小
                .diskCacheFileCount(100)// 磁盘缓存文件个数
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())// 磁盘缓存文件名称
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(defaultOptions)// 设置默认配置
                .writeDebugLogs().build();

        ImageLoader.getInstance().init(config);

        // Runs after ImageLoader.init, so ImageLoadUtil builds its default options against an
        // already configured loader.
        ImageLoadUtil.getInstance().buildDefaultOptions();
    }


    @Override
    public void onCreate() {
        // The order matters: initHx, initHttp and initServerApi run before instance is assigned
        // and only register callbacks, while getLoginUserInfo further down needs instance to be
        // set.
        super.onCreate();

        Config.REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

        PlatformConfig.setWeixin(AppConfig.WEIXIN_APP_ID, AppConfig.WEIXIN_APP_SECRET);
        PlatformConfig.setSinaWeibo(AppConfig.SINA_APP_KEY, AppConfig.SINA_APP_SECRET);
        PlatformConfig.setQQZone(AppConfig.QQ_APP_ID, AppConfig.QQ_APP_KEY);

        // Runs first and returns early in any process other than the main one, so the chat SDK is
        // initialised once per app.
        initHx();

        initHttp();

        initServerApi();

        StatisticDataManager.setDebug(false);



        applicationContext = this;
        instance = this;
        // Replaces the list created by the field initializer with a new empty one.
        runActivities = new ArrayList<Activity>();
        PatchUtil.init(getApplicationContext());
        initImageLoader(getApplicationContext());

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        setPushNotificationBuilder();

        initRouterSettings();


        // Must come after instance = this, because getLoginUserInfo passes getInstance() to
        // UserManager. It caches the stored user and the IsShowData preferences in UserSession.
        UserSession.currentUser = getLoginUserInfo();
        UserSession.showData= AppPreferences.getInstance(this).loadObject(IsShowData.class);
        // 直播推流
        com.selvalio.live.internal.api.a_2.initStreaming("YOUR_LIVE_PUBLISH_KEY");
        com.selvalio.live.internal.api.a_2.syncMobileConfig(this, 24 * 60 * 60);

        // 关闭调试日志
        MobclickAgent.setDebugMode(false);
        //异常捕捉
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Thread.setDefaultUncaughtExceptionHandler replaces whatever default handler was
        // installed earlier in this method. CrashHandler is the one in effect from here on.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());


        initPhoneLogin();

        initOther();
        ActivityTracker.getInstance(this);

    }

    /**
     * The app id and key are passed to OneKeyLoginManager.set before init is called.
     */
    private void initPhoneLogin() {
        //初始化闪验
        OneKeyLoginManager.getInstance().set(getApplicationContext(), AppConfig.PHONE_LOGIN_APP_ID, AppConfig.PHONE_LOGIN_APP_KEY);
        OneKeyLoginManager.getInstance().init();
    }

    private void initOther() {
        StarHelper.init(this,"");
    }


    /**
     * 设置推送栏样式
     */
    private void setPushNotificationBuilder() {
        // 设置推送标签
        AppHelper.setPushTags("1", getApplicationContext());
        // The small icon is chosen by getNotificationIcon, by API level.
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
                getApplicationContext());
        // 如果设置 statusBarDrawable 为 0 或者不设置该属性，那么 Notification 的小图标就会显示成应用的 ICON。如果找不到应用的
        // ICON，就会显示一个系统默认的图标。
        builder.statusBarDrawable = getNotificationIcon();
        // The same builder is registered under builder id 2 and as the default. Notifications that
        // ask for id 2 and those that name no builder therefore look the same.
        JPushInterface.setPushNotificationBuilder(2, builder);

        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    private int getNotificationIcon() {
        // On API 21 (Lollipop) and later, status bar icons are drawn as white silhouettes, so the
        // dedicated small icon is used there. Older versions use the regular app icon.
        boolean whiteIcon = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        return whiteIcon ? R.drawable.icon_notification_small : R.drawable.icon;
    }

    /**
     * Returns the name of the running process whose pid matches pID, not the app label. It returns
     * null when no listed process has that pid. initHx relies on that null to skip initialisation.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


    //初始化httpUtil
    private void initHttp() {
        // Installs one static interceptor used by every AbHttpUtil request. onRequest adds the
        // shared client, version, device and member fields to each request's params before it is
        // sent.
        AbHttpUtil.sInterceptor = new HttpInterceptor() {

            @Override
            public boolean onRequest(String url, AbRequestParams params) {
                params.put("client", AppConfig.CLIENT);
                params.put("device", String.valueOf(UserSession.DEVICE));
                params.put("nodeId", AppConfig.NODE_ID);
                params.put("version", String.valueOf(KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionCode));
                params.put("versionCode", String.valueOf(KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionCode));
                params.put("versionName", KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionName);
                params.put("serial", AppHelper.getDeviceId(MyApplication.this));
                params.put("app", AppConfig.APP);

                params.put("packageChanel", AnalyticsConfig.getChannel(MyApplication.this));

                // Defaults for a logged-out user: memberId "0" and empty memberName and cer. They
                // are replaced only when AppHelper.isLoginValid reports a valid login.
                String memberId = "0";
                String memberName = "";
                String cer = "";

                if (AppHelper.isLoginValid()) {// 是否登录
                    User user = MyApplication.getLoginUserInfo();
                    memberId = user.getMemberId();
                    cer = user.getCryptoCer();
                    memberName = user.getMemberName();
                }

                params.put("memberId", memberId);
                params.put("memberName", memberName);
                params.put("cer", cer);

                params.put("lang", AppConfig.LANG);
                params.put("st", UserSession.isStatEnabled() ? "1" : "0");   //传是否需要数据采集的参数
                // 日志中隐藏登录凭证
                String logParams = params.toString();
                // Every occurrence of cer in the logged string becomes "***". The empty case is
                // skipped because replace("", "***") inserts the mask between every character, so
                // "ab" would become "***a***b***".
                if (!TextUtils.isEmpty(cer)) {
                    logParams = logParams.replace(cer, "***");
                }
                LogUtil.logMessage("aaa", "params:" + logParams);
                // "source" is written only when the request does not already carry one, so a value
                // set by the caller is kept.
                if (!params.containsKey("source")) {
                    params.put("source", AppConfig.SOURCE);
                }


                return false;
            }

            @Override
            public boolean onResponse(boolean success, String content) {
                LogUtil.logMessage("aaa", "response:" + content);
                return false;
            }

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The OkHttp-side hook only logs the request URL and passes the request through
                // unchanged.
                Request request = chain.request();

                LogUtil.logMessage("aaa", "  url:"+request.url());

                return chain.proceed(request);
            }
        };
    }

    private void initHx() {
        // The name is compared to the package name, which is the default process name of the main
        // process. Extra processes, such as a remote service, also run onCreate and are filtered
        // out here.
        String processAppName = getAppName(android.os.Process.myPid());

        // 如果app启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app會在以包名为默認的process name下运行，如果查到的process
        // name不是app的process name就立即返回
        if (processAppName == null
                || !processAppName
                .equalsIgnoreCase(getPackageName())) {
            return;
        }

        // 1.初始化sdk
        EMClient.getInstance().init(this, ChatManager.createOptions(this));
        // 2.SDK初始化成功后，注册Handler
        ChatManager.getInstance().init(this);

    }

    /**
     * applyDomainInfo runs before the Retrofit interceptor is installed. The interceptor then
     * supplies headers and query parameters for every RetrofitClient call.
     */
    private void initServerApi() {
        HomeService.applyDomainInfo(this);
        ParamsInterceptor paramsInterceptor = new ParamsInterceptor() {

            @Override
            protected Map<String, String> getHeaders() {
                // The TOKEN header is added only when StarHelper returns a non-empty token.
                // Otherwise the map goes out with no headers.
                Map<String, String> headers = new FilterNullMap<>();
                String token = StarHelper.getAnalysisToken(MyApplication.this);
                if(!TextUtils.isEmpty(token)){
                    headers.put("TOKEN",token);
                }
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Carries the same fields as the AbHttpUtil interceptor in initHttp, so both HTTP
                // stacks send identical identification. A change to one list usually needs the
                // same change to the other. This one does not log.
                Map<String, String> params = new FilterNullMap<>();
                params.put("client", AppConfig.CLIENT);
                params.put("device", String.valueOf(UserSession.DEVICE));
                params.put("nodeId", AppConfig.NODE_ID);
                params.put("version", String.valueOf(KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionCode));
                params.put("versionCode", String.valueOf(KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionCode));
                params.put("versionName", KeyboardUtil
                        .getPackageInfo(MyApplication.this).versionName);
                params.put("serial", AppHelper.getDeviceId(MyApplication.this));
                params.put("app", AppConfig.APP);

                params.put("packageChanel", AnalyticsConfig.getChannel(MyApplication.this));

                String memberId = "0";
                String memberName = "";
                String cer = "";

                if (AppHelper.isLoginValid()) {// 是否登录
                    User user = MyApplication.getLoginUserInfo();
                    memberId = user.getMemberId();
                    cer = user.getCryptoCer();
                    memberName = user.getMemberName();
                }

                params.put("memberId", memberId);
                params.put("memberName", memberName);
                params.put("cer", cer);
                params.put("st", UserSession.isStatEnabled() ? "1" : "0");   //传是否需要数据采集的参数
                params.put("lang", AppConfig.LANG);

                if (!params.containsKey("source")) {
                    params.put("source", AppConfig.SOURCE);
                }

                return params;
            }
        };

        ApiLog.setDebug(false);
        RetrofitClient.setInterceptor(paramsInterceptor);


        // Without a global handler, RxJava 2 passes errors it cannot deliver to the thread's
        // uncaught exception handler, which crashes the app. Here they are only logged, by their
        // message.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.logInfo("rx ex", throwable.getMessage());
            }
        });

    }


    /**
     * Turns on frame-drop, block and leak detection. Each reported Problem only has its stack
     * trace printed.
     */
    private void initPerFormance() {
        JetPerformanceMonitor.init(new JetPerformanceMonitor.Builder(this).setFrameDrop(true).setBlockDetect(true).setLeakDetect(true)
                .setProblemListener(new JetPerformanceMonitor.ProblemListener() {
                    @Override
                    public void onProblem(Problem problem) {
                        problem.printStackTrace();
                    }
                })
                .build());
    }

    /**
     * Fills mActivityList and registers four path patterns with Router. Each handler parses its
     * placeholders from the params map and starts an Activity from the application context.
     */
    private void initRouterSettings() {
        mActivityList = new ArrayMap<>();
        // first module
        mActivityList.put(1000, HomeActivity.class);
        mActivityList.put(1100, NewsDetailActivity.class);
        mActivityList.put(1200, CommentListActivity.class);
        mActivityList.put(1300, SettingsActivity.class);
        mActivityList.put(1400, AddNewsModulesActivity.class);
        mActivityList.put(1500, ColumnDetailActivity.class);//栏目详情
        mActivityList.put(1600, ProductCarefreeActivity.class);//产品详情
        mActivityList.put(1700, ProductNewbieActivity.class);//新人福利详情
        mActivityList.put(1800, AIInfoActivity.class);//AI详情


        mActivityList.put(1101, ProductFreeActivity.class);
        mActivityList.put(1102, ShareActivity.class);//分享
        mActivityList.put(1103, HotProductActivity.class);//热销榜单
        mActivityList.put(1105, LogiciansActivity.class);
        mActivityList.put(1106, NewbieParkActivity.class);
        mActivityList.put(1107, VipWorldActivity.class);
        mActivityList.put(1108, QuickWinActivity.class);


        //second module
        mActivityList.put(2000, HomeActivity.class);
        mActivityList.put(2100, ProductDetailActivity.class);
        mActivityList.put(2101, AnalysisDetailActivity.class);
        mActivityList.put(2102, PackageDetailActivity.class);
        mActivityList.put(2200, AddAttentionActivity.class);
        mActivityList.put(2300, BstAttentionSettingsActivity.class);
        mActivityList.put(2400, ConsumeListActivity.class);

        mActivityList.put(2500, ExpertInfoActivity.class);

        mActivityList.put(2600, FinancialPackageActivity.class);
        mActivityList.put(2700, FinancialMenuActivity.class);
        mActivityList.put(2800, GoldFinancialActivity.class);
        mActivityList.put(2900, LotterySmallInvestActivity.class);

        // third module
        mActivityList.put(3000, HomeActivity.class);

        mActivityList.put(3100, MatchInfoActivity.class);
        mActivityList.put(3200, OddsCompanySettingActivity.class);
        mActivityList.put(3300, HintActivity.class);
        mActivityList.put(3400, LanguageSettingsActivity.class);
        mActivityList.put(3500, LeagueFilterActivity.class);
        mActivityList.put(3600, HotMatchListActivity.class);
        mActivityList.put(3601, QuestionDetailActivity.class); //问题详情页
        mActivityList.put(3602, ExpertQuestionListActivity.class); //提问列表
        mActivityList.put(3700, NearStoreActivity.class);


        //直播
        mActivityList.put(7001, DKLiveActivity.class);


        mActivityList.put(4000, HomeActivity.class);


        mActivityList.put(4001, GoodsDetailActivity.class);
        mActivityList.put(4002, GoodsShopingCartActivity.class);
        mActivityList.put(4003, GoodsViewActivity.class);
        mActivityList.put(4004, GoodsAllOrdersListActivity.class);
        mActivityList.put(4005, GoodsOrdersDetailActivity.class);
        mActivityList.put(4006, GoodsShopingCartCashActivity.class);
        mActivityList.put(4007, GoodsShoppingAddressActivity.class);
        mActivityList.put(4008, GoodsEditAddressActivity.class);


        // fifth module
        mActivityList.put(5000, NewUserCenterActivity.class);
        mActivityList.put(5009, OtherUserCenterActivity.class);
        mActivityList.put(5001, UserLoginActivity.class);
        mActivityList.put(5002, RegisterActivity.class);
        mActivityList.put(5003, CommonWebActivity.class);
        mActivityList.put(5004, CommonWebActivity.class);
        mActivityList.put(5006, CommonWebActivity.class);
        mActivityList.put(5007, CommonWebActivity.class);
        mActivityList.put(5008, UserInfoActivity.class);  //用户信息设置页

        // 6000
        mActivityList.put(6000, CommonWebActivity.class);
        mActivityList.put(6100, MessageListActivity.class);
        mActivityList.put(6200, MessageChatActivity.class);

        // 8000
        mActivityList.put(8000, HomeActivity.class);
        mActivityList.put(8100, MasterRankActivity.class);
        mActivityList.put(8200, MasterMatchDetailActivity.class);
        mActivityList.put(8300, MasterAnalysisDetailActivity.class);
        mActivityList.put(8400, MasterUserActivity.class);

        //9000
        mActivityList.put(9000, DKDetailActivity.class);
        mActivityList.put(9001, DkPhotoWallActivity.class);


        Router.getInstance().init(getApplicationContext());
        // A groupId that is not numeric makes Integer.parseInt throw NumberFormatException, and
        // this handler does not catch it.
        Router.getInstance().addRoute("/group/:groupId", new Router.RouteHandler() {
            @Override
            public void onRoute(Map<String, String> params) {
                Integer mGroupId = Integer.parseInt(params.get("groupId"));
                // Ids 1000–1099, 2000–2099, 3000–3099, exactly 7000, exactly 8000, and 10000 or
                // more all go to HomeActivity through routerMain; for example, 1050 does even
                // though it has no table entry. Any other id is looked up in mActivityList: 1101
                // opens ProductFreeActivity, 4000 opens HomeActivity directly without
                // createGroupIntent, and an unmapped id such as 9999 is silently ignored.
                if (mGroupId >= 1000 && mGroupId < 1100) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 2000 && mGroupId < 2100) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 3000 && mGroupId < 3100) {
                    routerMain(mGroupId);
                } else if (mGroupId == 7000) {
                    routerMain(mGroupId);
                } else if (mGroupId == 8000) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 10000) {
                    routerMain(mGroupId);
                } else {
                    if (!mActivityList.containsKey(mGroupId)) return;

                    Intent intent = new Intent(getApplicationContext(), mActivityList.get(mGroupId));
                    intent.putExtra("groupId", params.get("groupId"));

                    // NEW_TASK is required because the Activity is started from the application
                    // context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }

        });

        // Uses the same id dispatch as the one-segment route. Only the table branch reads the data
        // segment.
        Router.getInstance().addRoute("/group/:groupId/:data", new Router.RouteHandler() {

            @Override
            public void onRoute(Map<String, String> params) {
                Integer mGroupId = Integer.parseInt(params.get("groupId"));
                if (mGroupId >= 1000 && mGroupId < 1100) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 2000 && mGroupId < 2100) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 3000 && mGroupId < 3100) {
                    routerMain(mGroupId);
                } else if (mGroupId == 7000) {
                    routerMain(mGroupId);
                } else if (mGroupId == 8000) {
                    routerMain(mGroupId);
                } else if (mGroupId >= 10000) {
                    routerMain(mGroupId);
                } else {
                    if (!mActivityList.containsKey(mGroupId)) return;

                    Intent intent = new Intent(getApplicationContext(), mActivityList.get(mGroupId));
                    try {
                        // The data segment is decoded in three steps: URL decode, then
                        // SpanUtil.decode, then URL decode again. The result is passed as
                        // "groupData". Malformed percent escapes throw IllegalArgumentException,
                        // which is caught, so no Activity starts.
                        intent.putExtra("groupData",
                                URLDecoder.decode(SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")), "UTF-8"));
                        intent.putExtra("groupId", params.get("groupId"));

                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(intent);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        Router.getInstance().addRoute("/group/:groupId/:className/:data", new Router.RouteHandler() {

            @Override
            public void onRoute(Map<String, String> params) {

                // The raw className segment is loaded with Class.forName without decoding. An
                // unknown name throws ClassNotFoundException and nothing starts. Unlike the other
                // group routes, this one never puts groupId into the Intent.
                String className = params.get("className");
                try {
                    if (TextUtils.isEmpty(className))
                        return;
                    Class classType = Class.forName(className);
                    Intent intent = new Intent(applicationContext, classType);
                    intent.putExtra(
                            "groupData",
                            URLDecoder.decode(
                                    SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")),
                                    "UTF-8"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });

        Router.getInstance().addRoute("/page/:className/:data", new Router.RouteHandler() {

            @Override
            public void onRoute(Map<String, String> params) {

                String className = params.get("className");
                try {
                    if (TextUtils.isEmpty(className))
                        return;
                    Class parent = Activity.class;

                    // Here the className segment goes through the same URL decode and
                    // SpanUtil.decode as data before loading. The Intent is started only when the
                    // class is a subclass of Activity and IntentUtils.queryActivities returns a
                    // non-empty list. Otherwise it is silently dropped.
                    Class classType = Class.forName(SpanUtil.decode(URLDecoder.decode(className, "UTF-8")));

                    if (parent.isAssignableFrom(classType)) {
                        Intent intent = new Intent(applicationContext, classType);
                        if (!IntentUtils.queryActivities(applicationContext, intent).isEmpty()) {
                            intent.putExtra("groupData",
                                    URLDecoder.decode(
                                            SpanUtil.decode(URLDecoder.decode(params.get("data"), "UTF-8")),
                                            "UTF-8"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }


                    }


                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every id that goes to HomeActivity ends here. createGroupIntent receives the raw group id,
     * such as 2000 or 10005, and NEW_TASK is added because the launch comes from the application
     * context.
     */
    private void routerMain(int param) {
        Intent intent = HomeActivity.createGroupIntent(getApplicationContext(), param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
