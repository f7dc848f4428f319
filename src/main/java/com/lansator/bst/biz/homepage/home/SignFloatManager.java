/*
 * Decides which home page popups to show, fetches each one's data from HomeApi, and adds the
 * resulting dialog fragments to the given FragmentManager. checkAndShow is the entry point, called
 * directly or on each LoginEvent from the EventBus. Logged-in users get the welfare, activity
 * list, seven-task tips, popup window, hot recommendation and card guide requests; all users get
 * the strategy and activity popups. Boolean flags shared across these calls keep several popups to
 * one showing per manager, and lastWelfareKey limits welfare dialogs to one request per session
 * key. The constructor registers with EventBus, and the owner's ON_DESTROY undoes it.
 */
package com.lansator.bst.biz.homepage.home;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.home.activity.HomeStrategyPopDialog;
import com.lansator.bst.biz.home.activity.pop.HomePopupController;
import com.lansator.bst.biz.homepage.countAward.BuyCountAwardDialog;
import com.lansator.bst.biz.homepage.home.hotTj.HomeHotTjDialog;
import com.lansator.bst.biz.homepage.home.popWin.HomePopWindowDialog;
import com.lansator.bst.biz.homepage.home.welfare.HomeActivityPopDialog;
import com.lansator.bst.biz.homepage.home.welfare.UserLimitWelfareDialog;
import com.lansator.bst.biz.homepage.home.welfare.UserVipRenewDialog;
import com.lansator.bst.biz.homepage.home.welfare.UserWelfareCouponDialog;
import com.lansator.bst.biz.product.analysis.pay.DrawFloatView;
import com.lansator.bst.model.home.activity.HomeCardGuideActivityInfo;
import com.lansator.bst.model.home.activity.HomePopupWindowInfo;
import com.lansator.bst.model.home.activity.HomeStrategyPopWinInfo;
import com.lansator.bst.model.home.homepage.NewSevenTaskTips;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItem;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bst.model.home.user.welfare.UserWelfareRecommendItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.home.TjListItem;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SignFloatManager implements DrawFloatView.OnIconClickListener, LifecycleObserver {

    private Context context;
    private FragmentManager fragmentManager;
    private HomeApi homeApi;

    /**
     * Session key for which welfare dialogs were last handled. It starts empty and is set only
     * after a successful welfare response.
     */
    private String lastWelfareKey = "";

    /**
     * Each flag is set once its popup has been added and none is ever reset, so each covered popup
     * appears at most once per manager instance.
     */
    private boolean sevenTaskShown = false;
    private boolean popWindowShown = false;
    private boolean hotTjShown = false;
    private boolean strategyShown = false;
    private boolean activityPopShown = false;

    /**
     * Last activity list dialog, kept so a newer list replaces it instead of stacking on top.
     */
    private HomeActivityPopDialog popDialog;

    /**
     * Last seven-task dialog, dismissed before a new one is added.
     */
    private BuyCountAwardDialog countAwardDialog;

    public SignFloatManager(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.homeApi = new HomeApi(this.context);

        // Registered so onLoginEvent re-runs checkAndShow after login; destroy undoes this.
        EventBus.getDefault().register(this);
        // Only a lifecycle owner triggers destroy automatically; for any other context the
        // EventBus registration stays until destroy is called by hand.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * 展示活动列表
     */
    private void showActivityPopList() {
        homeApi.getActivityPopList(new ResponseCallback<List<HomeActivityPopInfo>>() {
            @Override
            public void onResult(ApiResponse<List<HomeActivityPopInfo>> data) {
                if (!data.hasError()) {
                    List<HomeActivityPopInfo> infoList = data.getData();
                    // Runs on every successful response, even an empty list, so a stale dialog is
                    // removed even when nothing new is shown.
                    if (popDialog != null && popDialog.isAdded()) {
                        popDialog.dismissAllowingStateLoss();
                    }
                    if (!infoList.isEmpty()) {
                        popDialog = HomeActivityPopDialog.newInstance(infoList);
                        fragmentManager.beginTransaction().add(popDialog, "pop").commitAllowingStateLoss();
                    }
                }
            }
        });
    }

    /**
     * 展示新手任务提示
     */
    private void showSevenTaskTips() {
        homeApi.getNewSevenTaskTips(new ResponseCallback<NewSevenTaskTips>() {
            @Override
            public void onResult(ApiResponse<NewSevenTaskTips> data) {
                if (!data.hasError()) {
                    // Unlike the other loaders, any successful response shows this dialog; the
                    // tips are not checked for content.
                    if (countAwardDialog != null && countAwardDialog.isAdded()) {
                        countAwardDialog.dismissAllowingStateLoss();
                    }
                    NewSevenTaskTips newSevenTaskTips = data.getData();
                    countAwardDialog = BuyCountAwardDialog.newInstance(newSevenTaskTips);
                    fragmentManager.beginTransaction().add(countAwardDialog, "seventips")
                            .commitAllowingStateLoss();
                    sevenTaskShown = true;
                }
            }
        });
    }

    /**
     * 展示攻略弹窗
     */
    private void showStrategyPop() {
        // Checked before the request and again in the callback. checkAndShow and the activity
        // popup result can each start a request before either response arrives.
        if (strategyShown) {
            return;
        }
        homeApi.getStrategyPopWin(new ResponseCallback<HomeStrategyPopWinInfo>() {
            @Override
            public void onResult(ApiResponse<HomeStrategyPopWinInfo> data) {
                if (!data.hasError()) {
                    HomeStrategyPopWinInfo info = data.getData();
                    // A missing image leaves strategyShown false, so a later call requests again.
                    if (!TextUtils.isEmpty(info.getImg()) && !strategyShown) {
                        String tag = "strategy";
                        HomeStrategyPopDialog popDialog = HomeStrategyPopDialog.newInstance(info);
                        fragmentManager.beginTransaction().add(popDialog, tag).commitAllowingStateLoss();
                        strategyShown = true;
                    }
                }
            }
        });
    }

    /**
     * Bound to ON_DESTROY when the context is a LifecycleOwner; the isRegistered check makes a
     * repeated call do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载卡片引导活动信息
     */
    private void loadCardGuide() {
        homeApi.getCardGuide(new ResponseCallback<HomeCardGuideActivityInfo>() {
            @Override
            public void onResult(ApiResponse<HomeCardGuideActivityInfo> response) {
                if(!response.hasError()){
                    HomeCardGuideActivityInfo cardGuideActivityInfo = response.getData();
                    // Posted sticky so a subscriber that registers after the response still
                    // receives the latest card guide info.
                    EventBus.getDefault().postSticky(cardGuideActivityInfo);
                }
            }
        });
    }

    private void showPopWindow() {
        homeApi.getPopupWindow(new ResponseCallback<HomePopupWindowInfo>() {
            @Override
            public void onResult(ApiResponse<HomePopupWindowInfo> data) {
                if (!data.hasError()) {
                    final HomePopupWindowInfo popupInfo = data.getData();
                    final HomePopupWindowInfo.ActEntity act = popupInfo.getAct();
                    if (act != null && !TextUtils.isEmpty(act.getImg())) {
                        // The act image is downloaded first so the dialog gets a local file. If
                        // the download fails, no dialog appears and only a log entry is written.
                        ImageLoader.downloadFile(context, act.getImg(), Integer.MIN_VALUE, Integer.MIN_VALUE, new ImageLoader.FileCallback() {
                            @Override
                            public void onSuccess(File file) {
                                HomePopupWindowInfo.PopInfo info = new HomePopupWindowInfo.PopInfo();
                                HomePopupWindowInfo.UserEntity user = popupInfo.getUser();
                                info.setImgFile(file);
                                info.setUrl(act.getUrl());

                                if (user != null) {
                                    info.setUserIcon(user.getIcon());
                                    info.setNickName(user.getNickname());
                                }

                                String tag = "seventips";

                                // Checked after the download because two overlapping requests can
                                // both reach this point; the first to finish shows its dialog.
                                if (popWindowShown) {
                                    return;
                                }
                                HomePopWindowDialog popDialog = HomePopWindowDialog.newInstance(info);
                                fragmentManager.beginTransaction().add(popDialog, tag).commitAllowingStateLoss();
                                popWindowShown = true;

                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.logException("activity", e);
                            }
                        });


                    }
                }
            }
        });
    }

    /**
     * 设置热推弹窗
     */
    private void showHotTj() {
        homeApi.getTjList(new ResponseCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<TjListItem>> data) {
                if (!data.hasError()) {
                    List<TjListItem> infoList = data.getData();
                    // An empty list leaves hotTjShown false, so the next checkAndShow asks again.
                    if (!infoList.isEmpty()) {
                        String tag = "hotTj";
                        HomeHotTjDialog dialog = HomeHotTjDialog.newInstance(infoList);
                        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
                        hotTjShown = true;
                    }
                }
            }
        });
    }

    private void showActivityPop() {
        // Builds a new controller for each call; the flag set below stops a second call for as
        // long as this manager lives.
        HomePopupController controller = new HomePopupController(context, fragmentManager);
        controller.setResultCallback(new HomePopupController.ResultCallback() {
            @Override
            public void onResult(boolean isClosed) {
                // When the controller reports isClosed as false, the strategy popup is tried;
                // showStrategyPop's own flag prevents a second showing.
                if(!isClosed){
                    showStrategyPop();
                }
            }
        });
        controller.loadPopup("2", "2", true);
        // Set without waiting for the result, so a failed load is not retried by later
        // checkAndShow calls.
        activityPopShown = true;
    }

    private void showWelfareDialogs(){
        /*同一个key只请求一次*/
        final String openedKey = UserSession.getSessionKey();
        if (TextUtils.equals(lastWelfareKey, openedKey)) {
            return;
        }
        homeApi.getUserWelfare(new ResponseCallback<UserWelfareItemList>() {
            @Override
            public void onResult(ApiResponse<UserWelfareItemList> data) {
                if (!data.hasError()) {
                    UserWelfareItemList itemList = data.getData();

                    List<UserWelfareItem> welfareList = itemList.getList();
                    List<UserWelfareRecommendItem> recommendList = itemList.getRecommend();

                    // The combined welfare dialog appears when either list has entries.
                    if (!welfareList.isEmpty() || !recommendList.isEmpty()) {
                        String tag = UserLimitWelfareDialog.class.getName() + "dialog";
                        fragmentManager.beginTransaction().add(UserLimitWelfareDialog.newInstance(itemList), tag)
                                .commitAllowingStateLoss();
                    }

                    if (!TextUtils.isEmpty(itemList.getRenew())) {
                        UserVipRenewDialog dialog = UserVipRenewDialog.newInstance(itemList.getRenew(), itemList
                                .getRenewUrl());
                        // The tag combines the welfare dialog's class name with the session key
                        // captured for this request.
                        String tag = UserLimitWelfareDialog.class.getName() + openedKey;
                        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
                    }
                    if (!TextUtils.isEmpty(itemList.getCoupon())) {
                        UserWelfareCouponDialog dialog = UserWelfareCouponDialog.newInstance(itemList.getCoupon());
                        String tag = UserLimitWelfareDialog.class.getName() + openedKey;
                        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
                    }

                    // Recorded only after a successful response, once the dialogs are queued.
                    lastWelfareKey = openedKey;
                }
            }
        });
    }

    /**
     * 检查弹窗等内容
     */
    public void checkAndShow() {

        // The seven-task, popup window and hot recommendation requests stop once their flags are
        // set. The welfare, activity list and card guide requests run on every call, with welfare
        // limited by session key.
        if (AppHelper.isLoginValid()) {
            showWelfareDialogs();
            showActivityPopList();

            if (!sevenTaskShown) {
                showSevenTaskTips();
            }

            if (!popWindowShown) {
                showPopWindow();
            }

            if (!hotTjShown) {
                showHotTj();
            }

            loadCardGuide();

        }

        // Strategy and activity popups are tried whether or not the user is logged in.
        if (!strategyShown) {
            showStrategyPop();
        }

        if (!activityPopShown) {
            showActivityPop();
        }
    }

    /**
     * Delivered on the main thread, so the fragment transactions it starts run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        checkAndShow();
    }

    /**
     * Required by DrawFloatView.OnIconClickListener; icon clicks do nothing here.
     */
    @Override
    public void onIconClick() {
    }
}
