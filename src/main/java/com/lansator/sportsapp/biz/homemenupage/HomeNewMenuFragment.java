/*
 * Drives the app's side menu: a user header, balances, a server-configured menu grid and a set of
 * link rows, all rebuilt from login state and from side-bar data fetched through LoginRequester.
 * Login, picture-box and message-count events arrive on the main thread through EventBus, which is
 * registered in onCreate and unregistered in onDestroy. Each login change redraws the user views
 * and refetches the side bar, whose result lands in onResult(int, SideBar). The last good side bar
 * is kept in sideBarData and cached in AppPreferences, and the cached copy is redrawn when a fetch
 * fails. Each click opens a screen, then usually posts HomeToggleDrawerEvent and logs a statistics
 * event.
 */
package com.lansator.sportsapp.biz.homemenupage;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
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

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.bst.biz.home.user.balance.UserBalanceActivity;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.home.widget.HomeMenuAdapter;
import com.lansator.sportsapp.biz.homemenupage.about.AboutActivity;
import com.lansator.sportsapp.biz.homemenupage.cooperation.CooperationActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.PromotionActivity;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.evbus.HomeToggleDrawerEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.MsgCountEvent;
import com.lansator.sportsapp.model.usercenter.ChatMsgCount;
import com.lansator.sportsapp.model.usercenter.SideBar;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新菜单
 */
public class HomeNewMenuFragment extends BaseFragment implements DataCallbacks.SideBarCallback,
        DataCallbacks.ChatMsgCountCallback,
        DataCallbacks.RequestSender {



    /**
     * 登录
     */
    public static final int loginRequestCode = 0xcb;

    /**
     * Tag passed with every dataRequester fetch this fragment makes.
     */
    private static final String canonicalName = HomeNewMenuFragment.class.getCanonicalName();
    /**
     * These views are bound by ButterKnife in onCreateView, so they are null until then; the event
     * handlers and callbacks below all write to them.
     */
    @BindView(R.id.head_icon_iv)
    CircularImageView headIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.grade_iv)
    ImageView gradeIv;
    @BindView(R.id.login_txt_tv)
    TextView loginTxtTv;
    @BindView(R.id.head_box_iv)
    ImageView headBoxIv;
    @BindView(R.id.head_box_tv)
    TextView headBoxTv;
    @BindView(R.id.remaining_tv)
    TextView remainingTv;
    @BindView(R.id.login_after_ll)
    LinearLayout loginAfterLl;
    @BindView(R.id.traditional_tv)
    TextView traditionalTv;
    @BindView(R.id.version_tv)
    TextView versionTv;
    //红线红包
    @BindView(R.id.red_package_tv)
    TextView redPackageTv;
    //充值
    @BindView(R.id.recharge_title_tv)
    TextView rechargeTitleTv;
    @BindView(R.id.pay_icon_iv)
    ImageView payIconIv;
    @BindView(R.id.message_count_tv)
    TextView messageCountTv;
    //彩票充值标题
    @BindView(R.id.lottery_title_tv)
    TextView lotteryTitleTv;
    @BindView(R.id.lottery_logo_iv)
    ImageView lotteryLogoIv;

    @BindView(R.id.cash_coupon_tv)
    TextView cashCouponTv;
    //在线客服
    @BindView(R.id.kf_fl)
    FrameLayout kfFl;


    //投注记录
    @BindView(R.id.consume_list_fl)
    FrameLayout consumeListFl;
    @BindView(R.id.consume_list_tv)
    TextView consumeListTv;
    @BindView(R.id.recharge_ll)
    LinearLayout rechargeLl;
    @BindView(R.id.expert_recommend_fl)
    FrameLayout expertRecommendFl;
    @BindView(R.id.expert_upload_video_tv)
    TextView expertUploadVideoTv;
    @BindView(R.id.lottery_desc_tv)
    TextView lotteryDescTv;
    @BindView(R.id.msg_count_tv)
    TextView msgCountTv;
    @BindView(R.id.head_icon_fl)
    FrameLayout headIconFl;
    @BindView(R.id.account_money_ll)
    LinearLayoutCompat accountMoneyLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lottery_recharge_ll)
    LinearLayout lotteryRechargeLl;
    @BindView(R.id.cooperation_business_fl)
    FrameLayout mCooperationFl;

    @BindView(R.id.bst_fl)
    FrameLayout mBstFl;
    @BindView(R.id.message_center_fl)
    FrameLayout msgCenterFl;
    /**
     * Built lazily by showMenuItems the first time a non-empty item list arrives, so it stays null
     * while no side bar has been shown; onMsgCountUpdate checks for that.
     */
    private HomeMenuAdapter menuAdapter;

    private LoginRequester dataRequester;
    /**
     * Last side bar from a successful fetch, null until the first one succeeds. The cached copy
     * drawn after a failed fetch is not stored here, so click branches that need sideBarData do
     * nothing until a fetch succeeds.
     */
    private SideBar.DataBean sideBarData;

    /**
     * Latest count from MsgCountUpdateEvent, starting at 0; it is written into the menu item whose
     * id is "1" whenever items are shown or the count changes.
     */
    private int msgCount=0;

    /**
     * On the first call this sets up a 3-column grid with a divider decoration; later calls reuse
     * that setup. The local message count is copied into item "1" before the list reaches the
     * adapter, so fresh server data does not wipe the count.
     */
    private void showMenuItems(List<SideBar.DataBean.ItemsBean> items) {
        if(menuAdapter==null){
            menuAdapter=new HomeMenuAdapter(this);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            int color = ResourcesCompat.getColor(getResources(),R.color.divider_line,getContext().getTheme());
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1,true,color));
        }
        // Only the first item with id "1" receives the count; the loop stops there.
        for (SideBar.DataBean.ItemsBean itemsBean:items){
            if (TextUtils.equals(itemsBean.getId(),"1")){
                itemsBean.setNum(String.valueOf(msgCount));
                break;
            }
        }
        // The adapter is attached again only when replaceItemsIfChanged reports a change, so an
        // identical list leaves the grid untouched.
        if (menuAdapter.replaceItemsIfChanged(items)){
            recyclerView.setAdapter(menuAdapter);
        }
    }

    /**
     * Switches the header between its logged-out prompt and its logged-in frame and asset area.
     */
    private void updateLoginViews(boolean isLogin) {
        loginTxtTv.setVisibility(isLogin ? GONE : VISIBLE);
        headBoxIv.setVisibility(isLogin ? VISIBLE : GONE);
        headBoxTv.setVisibility(isLogin ? VISIBLE : GONE);
        //我的资产
        loginAfterLl.setVisibility(isLogin ? VISIBLE : GONE);

        //账户余额是否显示
        if (isLogin) {
            // The balance panel needs both a login and the side-bar flag. Before any side bar has
            // loaded it stays hidden, and showSideBarData works it out again once data arrives.
            if (sideBarData!=null&&sideBarData.isShowAccount()) {
                accountMoneyLl.setVisibility(VISIBLE);
            } else {
                accountMoneyLl.setVisibility(GONE);
            }
        } else {
            accountMoneyLl.setVisibility(GONE);
        }
    }

    /**
     * The avatar URL is used only when logged in with a current user. Being logged out and having
     * no current user both take the clearing branch, which also hides the expert, chat and
     * message-count views. The side bar is refetched in every case, and its result arrives in
     * onResult(int, SideBar).
     */
    private void updateUserInfo(boolean isLogin) {
        Glide.with(this).load(isLogin&&UserSession.currentUser!=null?UserSession.currentUser.getIcon():"")
                .asBitmap()
                .placeholder(R.drawable.circular)
                .error(R.drawable.circular)
                .into(headIconIv);
        if (!isLogin||UserSession.currentUser==null){
            idTv.setText("");
            nameTv.setText("");
            remainingTv.setText("");
            cashCouponTv.setText("");
            updateExpertViews(false);
            kfFl.setVisibility(GONE);
            messageCountTv.setVisibility(GONE);

        }else {
            if (UserSession.currentUser != null) {
                nameTv.setText(TextUtils.isEmpty(UserSession.currentUser.getNickName()) ?
                        UserSession.currentUser.getMemberName() : UserSession.currentUser.getNickName());
                idTv.setText(String.format(Locale.CHINESE, "", UserSession.currentUser.getUserId()));
                remainingTv.setText(String.format("", UserSession.currentUser.getOverage()));
                cashCouponTv.setText(String.format("", UserSession.currentUser.getCashCoupons()));

                // The expert flag decides between the expert rows and the recharge row; see
                // updateExpertViews.
                updateExpertViews(UserSession.currentUser.isExpert());
                // An empty grade logo hides the badge rather than leaving a stale image in it.
                if (TextUtils.isEmpty(UserSession.currentUser.getSportsGradeLogo())){
                    gradeIv.setVisibility(View.GONE);
                }else {
                    gradeIv.setVisibility(VISIBLE);
                    Glide.with(HomeNewMenuFragment.this)
                            .load(UserSession.currentUser.getSportsGradeLogo()).fitCenter().into(gradeIv);
                }
            }
        }
        dataRequester.fetchSideBar(getContext(), canonicalName, this);
    }



    private void requestSideBarByType(String optPage) {
        dataRequester.requestWithCallback(getContext(), "5", optPage, this);
    }

    /**
     * Also called directly from onViewCreated with the current session state. updateUserInfo runs
     * first so its refetch starts before the header visibility is switched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        final boolean isLogin = event.isLogin;
        updateUserInfo(isLogin);

        updateLoginViews(isLogin);

        traditionalTv.setText(TextUtils.equals("1",
                AppConfig.languageSetting) ? "" : "");
    }

    /**
     * Any result for loginRequestCode triggers a side-bar refetch, whatever resultCode holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case loginRequestCode:
                dataRequester.fetchSideBar(getContext(), canonicalName, this);
                break;
        }
    }

    /**
     * Each case may start a screen and set trackEventId and desc. After the switch the drawer is
     * toggled, and a statistics event is logged only if a case set trackEventId. Cases that return
     * early skip both steps.
     */
    @OnClick({R.id.consume_list_fl, R.id.lottery_desc_tv, R.id.recharge_rl, R.id.home_go_market_fl,
            R.id.head_icon_fl, R.id.cash_coupon_ll, R.id.overage_record_ll,
            R.id.red_package_ll, R.id.expert_recommend_fl,
            R.id.kf_fl, R.id.lottery_recharge_ll, R.id.cooperation_business_fl,
            R.id.expert_upload_video_tv, R.id.setting_fl,
            R.id.message_center_fl, R.id.traditional_fl,
            R.id.bst_fl, R.id.about_fl})
    public void onClick(View view) {
        String trackEventId = "";
        String desc = "";
        switch (view.getId()) {
            case R.id.lottery_desc_tv:
            // Both views open the pay page, but only when AppHelper.checkLoginOrRedirect returns
            // true and a non-empty pay URL is loaded.
            case R.id.recharge_rl:
                //充值中心
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    if (sideBarData != null && !TextUtils.isEmpty(sideBarData.getPayUrl())) {
                        startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getPayUrl()));
                        trackEventId = "00003";
                    }

                }

                break;
            // Opens the consume page only when logged in and a side bar is loaded; the URL itself
            // is not checked for emptiness here.
            case R.id.consume_list_fl:
                //投注记录
                if (AppHelper.checkLoginOrRedirect(getActivity()) && sideBarData != null) {
                    startActivity(CommonWebActivity.createIntent(getContext(), sideBarData
                            .getConsumeUrl()));
                    trackEventId = "00007";
                }
                break;
            case R.id.about_fl:
                startActivity(new Intent(getContext(),AboutActivity.class));
                desc="侧边栏-点击长条形块-关于球小虎";
                trackEventId = "00007";
                break;
            // A null market intent just breaks out, so the drawer still toggles. resolveActivity
            // checks that some app can handle the intent before startActivity runs, and shows a
            // toast otherwise.
            case R.id.home_go_market_fl:
                Intent intent = IntentUtils.createMarketIntent(getContext(), getContext().getPackageName());
                if (intent == null) {
                    break;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    startActivity(intent);
                    desc="侧边栏-点击长条形块-给球小虎好评";
                    trackEventId = "00007";
                } else {
                    ToastUtil.getInstance(getContext()).show("请先安装应用市场");
                }
                break;
            // Logged-in users go to their profile and the click is tracked; others go to the login
            // page with no tracking. The intent variable declared in the market case is reused
            // here because the whole switch shares one scope.
            case R.id.head_icon_fl:
                if (AppHelper.isLoginValid()) {
                    intent = new Intent(getContext(), UserInfoActivity.class);
                    trackEventId = "00002";
                    desc="侧边栏-点击用户头像-进入登录页面";

                } else {
                    intent = new Intent(getContext(), UserLoginActivity.class);
                }
                startActivity(intent);

                break;
            // Both the coupon row and the balance row open the same balance screen.
            case R.id.cash_coupon_ll:
            case R.id.overage_record_ll:
                //抵扣券,余额
                startActivity(new Intent(getContext(), UserBalanceActivity.class));
                trackEventId = "00004";
                break;
            // Needs a loaded side bar for the red-bag URL.
            case R.id.red_package_ll:
                //红包余额
                if (sideBarData != null) {
                    startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getRedBagsUrl()));
                    trackEventId = "00005";
                }
                break;
            case R.id.expert_recommend_fl:
                //推荐有礼
                startActivity(new Intent(getContext(), PromotionActivity.class));

                break;
            // Opening the chat also refetches the unread chat count, and its result lands in
            // onResult(int, ChatMsgCount).
            case R.id.kf_fl:
                //在线客服
                if (sideBarData != null) {
                    IntentUtils.openChat(getActivity());
                    dataRequester.fetchChatMsgCount(getContext(), canonicalName, this);
                    //上报的code
                    trackEventId = "00007";
                }
                break;
            // Settings opens HintActivity with EXTRA_CONTEXT_SET set to 1, and only for logged-in
            // users.
            case R.id.setting_fl:
                //打开设置
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    Intent settingIntent = new Intent(getContext(), HintActivity.class);
                    settingIntent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 1);

                    startActivity(settingIntent);
                    trackEventId = "00007";
                }
                break;
            // This case also reports a separate EventTracker event, besides the shared statistics
            // log after the switch.
            case R.id.lottery_recharge_ll:
                //彩票充值
                if (sideBarData != null) {
                    startActivity(CommonWebActivity.createIntent(getContext(),
                            sideBarData.getPayLotteryUrl()));
                    EventTracker.trackEvent(getContext(),"");
                    trackEventId = "00003";
                }
                break;
            // With a partner URL the web page opens and the method returns, so the drawer is not
            // toggled. Without one the local CooperationActivity opens and falls through to the
            // toggle.
            case R.id.cooperation_business_fl:
                //商务合作
                if (sideBarData != null && !TextUtils.isEmpty(sideBarData.getPartnersUrl())) {
                    startActivity(CommonWebActivity.createIntent(getContext(), sideBarData.getPartnersUrl()));
                    return;
                } else {
                    startActivity(new Intent(getContext(), CooperationActivity.class));
                }

                break;
            case R.id.expert_upload_video_tv:
                //达人上传视频
                MediaUploader.create(getContext(), getChildFragmentManager()).showSelectDialog();
                break;
            // The message-center URL only decides whether navigation happens; the page is reached
            // through PageNavigator, not through the URL.
            case R.id.message_center_fl:
                //消息中心
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    if (sideBarData != null && !TextUtils.isEmpty(sideBarData.getMessageCenterUrl())) {
                        PageNavigator.getInstance().navigateTo(50000, null);
                        desc = "侧边栏-消息中心";
                        trackEventId = "00003";
                    }

                }
                break;
            // Shows a two-item bottom dialog that cannot be cancelled. The early return keeps the
            // drawer open and logs nothing.
            case R.id.traditional_fl:
                //简繁体转换

                new BottomMenuDialog.BottomMenuBuilder(getActivity())
                        .addItem("", (v, item) ->
                                traditionalTv.setText(""))
                        .addItem("", (v, item) ->
                                traditionalTv.setText(""))
                        .setCancelable(false)
                        .show();
                return;
            // If launching the package fails, a toast is shown and the market page for that
            // package opens when an intent can be built.
            case R.id.bst_fl:
                //盈彩通
                if (!IntentUtils.launchApp(getContext(), "com.lansator.store")){
                    ToastUtil.getInstance(getContext()).show("你还没安装盈彩通");
                    intent = IntentUtils.createMarketIntent(getContext(), "com.lansator.store");
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                break;
        }
        // Reached by every case except the two that return early.
        EventBus.getDefault().post(new HomeToggleDrawerEvent());
        if (!TextUtils.isEmpty(trackEventId)) {
            StatisticsManager.logEvent(getActivity(), trackEventId,desc);
        }
    }



    /**
     * Registering here, before the views exist, means events can arrive before onCreateView binds
     * them. The requester must exist before onViewCreated, which fetches through it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        dataRequester = new LoginRequester();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before onViewCreated, which reads the bound views right away.
        View view = inflater.inflate(R.layout.fragment_home_new_menu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Pairs with the register call in onCreate, so the fragment receives events for its whole
     * lifetime, not only while its view exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Nested scrolling is turned off so the grid scrolls with its parent. A synthetic login event
     * built from the current session draws the first state and starts the side-bar fetch; the chat
     * count is fetched at the same time.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerView.setNestedScrollingEnabled(false);
        onLoginEvent(new LoginEvent(AppHelper.isLoginValid()));
        versionTv.setText(String.format("", AppHelper.getVersionName2(getContext())));
        dataRequester.fetchChatMsgCount(getContext(), canonicalName, this);

    }

    /**
     * Applies the header frame image and theme text; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPictureBoxData(IsShowData data) {
        if (data == null) {
            return;
        }
        ImageRequest loadRequest = new ImageRequest.Builder()
                .setUrl(data.getPictureBox())
                .setFragment(this)
                .setPlaceholder(R.drawable.shape_transparent)
                .setTarget(headBoxIv)
                .build();

        ImageLoaderHolder.getLoader().load(loadRequest);
        headBoxTv.setText(data.getTheme());

    }


    /**
     * Experts see the recommend and upload rows and lose the recharge row. showSideBarData also
     * sets the recharge row from payTitle, so whichever of the two runs last decides its
     * visibility.
     */
    private void updateExpertViews(boolean isExpert) {
        expertRecommendFl.setVisibility(isExpert ? VISIBLE : GONE);
        rechargeLl.setVisibility(isExpert ? GONE : VISIBLE);

        expertUploadVideoTv.setVisibility(isExpert ? VISIBLE : GONE);
    }

    /**
     * Ignored once the activity is gone or finishing. On code 200 with a result, the data is
     * stored, drawn and saved to AppPreferences. Otherwise the last saved DataBean is loaded and
     * drawn without being assigned to sideBarData.
     */
    @Override
    public void onResult(int code, @Nullable SideBar result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (code == 200 && result != null) {
            sideBarData = result.getData();

            // Set only from onlineService, so a successful fetch can show the chat row again after
            // updateUserInfo hid it.
            kfFl.setVisibility(TextUtils.isEmpty(sideBarData.getOnlineService()) ?
                    GONE : VISIBLE);
            showSideBarData(sideBarData);
            AppPreferences.getInstance(getContext()).saveObject(sideBarData);
        } else {
            SideBar.DataBean menu = AppPreferences.getInstance(getContext())
                    .loadObject(SideBar.DataBean.class);
            if (menu != null) {
                showSideBarData(menu);
            }
        }
    }

    /**
     * Each section is shown only when its URL, title or description is non-empty, and is hidden
     * otherwise.
     */
    private void showSideBarData(SideBar.DataBean item) {
        if (item == null) {
            return;
        }
        List<SideBar.DataBean.ItemsBean> items = item.getItems();
        // A null or empty item list leaves the grid as it was.
        if (items!=null&&!items.isEmpty()){
            showMenuItems(items);
        }
        //红包币
        redPackageTv.setText(String.format("", item.getRedBagsAmount()));
        //更新充值控制
        rechargeLl.setVisibility(TextUtils.isEmpty(item.getPayTitle()) ? GONE : VISIBLE);
        // The title is set even when the row has just been hidden.
        rechargeTitleTv.setText(item.getPayTitle());
        //装载充值图标
        ImageRequest loadRequest = new ImageRequest.Builder()
                .setFragment(this)
                .setUrl(item.getPayIcon())
                .setPlaceholder(R.drawable.icon_price_vb)
                .setTarget(payIconIv)
                .build();
        ImageLoaderHolder.getLoader().load(loadRequest);
        //彩票充值
        lotteryRechargeLl.setVisibility(TextUtils.isEmpty(item.getPayLotteryUrl()) ? GONE : VISIBLE);
        //投注记录
        consumeListFl.setVisibility(TextUtils.isEmpty(item.getConsumeUrl()) ? GONE : VISIBLE);
        //彩票充值描述
        if (TextUtils.isEmpty(item.getPayDesc())) {
            lotteryDescTv.setVisibility(GONE);
        } else {
            lotteryDescTv.setVisibility(VISIBLE);
            lotteryDescTv.setText(item.getPayDesc());
        }
        //消息中心
        if (TextUtils.isEmpty(item.getMessageCenterUrl())) {
            msgCenterFl.setVisibility(GONE);
        } else {
            msgCenterFl.setVisibility(VISIBLE);
            // The badge appears only when the count parses above zero; for example "3" shows "3",
            // while "0" hides the badge.
            if (NumberUtils.parseInt(item.getMessageCount()) > 0) {
                messageCountTv.setVisibility(VISIBLE);
                messageCountTv.setText(item.getMessageCount());
            } else {
                messageCountTv.setVisibility(GONE);
            }

        }

        //商务合作
        if (TextUtils.isEmpty(item.getPartnersUrl())){
            mCooperationFl.setVisibility(GONE);
        }else {
            mCooperationFl.setVisibility(VISIBLE);
        }
        lotteryTitleTv.setText(item.getPayLotteryTitle());
        //装载彩票充值图标
        ImageRequest loadRequest2 = new ImageRequest.Builder()
                .setFragment(this)
                .setUrl(item.getPayLotteryIcon())
                .setPlaceholder(R.drawable.shape_transparent)
                .setTarget(lotteryLogoIv)
                .build();
        ImageLoaderHolder.getLoader().load(loadRequest2);

        //是否显示账户余额
       boolean isShowAccount =AppHelper.isLoginValid()&&
                item.isShowAccount();
        accountMoneyLl.setVisibility(isShowAccount ? VISIBLE : GONE);

    }

    /**
     * The dot appears only for code 200 with data whose news count parses above 0. The stored and
     * posted count is read from any non-null data, whatever the code: code 500 with news "2" hides
     * the dot but still saves and posts 2. With no data, 0 is saved and posted.
     */
    @Override
    public void onResult(int code, @Nullable ChatMsgCount result) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        boolean hasMsg = false;
        if (code == 200 && result != null && result.getData() != null) {
            hasMsg = NumberUtils.parseInt(result.getData().getNews()) > 0;
        }
        msgCountTv.setVisibility(hasMsg ? VISIBLE : GONE);

        int chatMsgCount = result == null || result.getData() == null ? 0
                : NumberUtils.parseInt(result.getData().getNews());
        //储存消息数
        AppPreferences.getInstance(getContext()).putInt("chat_msg_count", chatMsgCount);
        EventBus.getDefault().post(new MsgCountEvent(chatMsgCount));

        // From here on hasMsg is true, so result and its data are non-null.
        if (!hasMsg) {
            return;
        }
        msgCountTv.setText(result.getData().getNews());
    }

    /**
     * Callback for a language switch. On success with model code 0 the new type becomes
     * AppConfig.languageSetting, is saved to preferences and updates the label; an error response
     * or a non-zero code shows a toast with the message instead.
     */
    @Override
    public void request(String requestCode, String type, ApiResponse<BaseModel> apiResponse) {
        if (apiResponse.hasError()) {
            ToastUtil.getInstance(getContext()).show(apiResponse.getMessage());
        } else {
            BaseModel info = apiResponse.getData();
            if (info.getCode() == 0) {
                AppConfig.languageSetting = type;
                //储存到sharedpreference
                PreferenceHelper.setLanguageSetting(getContext(), AppConfig.languageSetting);
                traditionalTv.setText(TextUtils.equals("1", AppConfig.languageSetting)
                        ? "" : "");
            } else {
                ToastUtil.getInstance(getContext()).show(info.getErrMsg());
            }
        }
    }
    /**
     * Uses the same rule as showMenuItems for item "1", so the count survives in either order. If
     * no side bar is loaded yet, the count is held in msgCount until the next showMenuItems call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountUpdate(MsgCountUpdateEvent event){
        msgCount=event.getCount();
        if (sideBarData!=null){
            for (SideBar.DataBean.ItemsBean itemsBean:sideBarData.getItems()){
                if (TextUtils.equals(itemsBean.getId(),"1")){
                    itemsBean.setNum(String.valueOf(msgCount));
                    if (menuAdapter!=null) menuAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }
}
