/*
 * Coordinates four overlay windows: the activity icon, the activity tag list, the customer-service
 * icon and a login prompt. refresh() sends two independent requests. One fills activityInfo and
 * shows the activity icon, and the other fills selectedTag and shows the service icon. Tapping the
 * activity icon swaps it for the tag list, and tapping the service icon opens a URL or swaps in
 * the login prompt. EventBus events re-show or remove windows, and login reloads both. The
 * constructor registers on EventBus, so release() must be called to unregister and remove every
 * window.
 */
package com.lansator.bst.biz.home.activity.floatView;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeApi;
import com.lansator.bst.biz.message.chat.MessageChatActivity;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.common.ActivityEvent;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.IntentUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页活动浮窗管理器
 */
public class HomeFloatActivityManager implements HomeActivityFloatView.HomeActivityIconListener,
        ActivityTagFloatView.OnFloatDetailListener {

    private static final String TAG = "HomeFloatActivityManager";

    private Context context;

    private HomeApi homeApi;

    private HomeActivityFloatView activityFloatView;

    private ActivityTagFloatView tagFloatView;

    private HomeServiceFloatView serviceFloatView;

    private ServiceLoginFloatView loginFloatView;

    /**
     * Optional; told before a float is shown and when the service icon needs login handling.
     */
    private FloatManagerCallback callback;

    /**
     * Null until the first successful activity request; its tag list is what both activity views
     * display.
     */
    private HomeFloatActivityInfo activityInfo;

    /**
     * Result of the service request; may be set to null by a response with no data, which then
     * hides the service icon on later events.
     */
    private HomeFloatActivityInfo.TagsEntity selectedTag;


    /**
     * Registration happens here, before any data loads, so event handlers must cope with
     * activityInfo and selectedTag still being null.
     */
    public HomeFloatActivityManager(Context context) {
        this.context = context;

        initFloatViews();

        EventBus.getDefault().register(this);
    }

    private void initFloatViews() {

        homeApi = new HomeApi(context);

        activityFloatView = new HomeActivityFloatView(context);


        tagFloatView = new ActivityTagFloatView(context);

        serviceFloatView = new HomeServiceFloatView(context);

        loginFloatView = new ServiceLoginFloatView(context);

        activityFloatView.setOnIconClickListener(this);

        tagFloatView.setOnFloatDetailEventListener(this);

        // onIconClick removed the service icon before showing this prompt, so closing the prompt
        // puts the icon back when the service tag is still visible.
        loginFloatView.setOnFloatDetailEventListener(new ServiceLoginFloatView.OnLoginFloatListener() {
            @Override
            public void onFloatDismissed() {
                loginFloatView.hide();
                if (selectedTag != null && selectedTag.isShow()) {
                    serviceFloatView.show(selectedTag.getIcon());

                }
            }
        });

        // A non-empty URL on the service tag always wins. Otherwise a valid login defers to the
        // callback, and an invalid one replaces the service icon with the login prompt.
        serviceFloatView.setOnIconClickListener(new HomeServiceFloatView.HomeServiceIconListener() {
            @Override
            public void onIconClick() {
                if (selectedTag != null && !TextUtils.isEmpty(selectedTag.getUrl())) {
                    IntentUtils.openUrl(context, selectedTag.getUrl());

                } else {
                    if (AppHelper.isLoginValid()) {
                        if (callback != null) {
                            callback.onLoginRequired();
                        }
                    } else {
                        loginFloatView.show();
                        serviceFloatView.removeFromWindow();
                    }
                }
            }
        });
    }

    /**
     * 加载活动悬浮信息
     */
    private void loadActivityInfo() {
        // On an error response nothing changes and the previous activityInfo stays. The callback
        // fires before show so the host can react first.
        homeApi.getFloatActivity(new ResponseCallback<HomeFloatActivityInfo>() {
            @Override
            public void onResult(ApiResponse<HomeFloatActivityInfo> response) {
                if (!response.hasError()) {
                    activityInfo = response.getData();
                    if (activityInfo.isIsShow() && !activityInfo.getTags().isEmpty()) {
                        if (callback != null) {
                            callback.onFloatShown();
                        }
                        activityFloatView.show(activityInfo.getTags());
                    }
                }
            }
        });
    }

    /**
     * 加载客服悬浮信息
     */
    private void loadServiceInfo() {
        // Failures while adding the service window are caught and logged, so a rejected overlay
        // does not escape this response callback.
        homeApi.getFloatTags(new ResponseCallback<HomeFloatActivityInfo.TagsEntity>() {
            @Override
            public void onResult(ApiResponse<HomeFloatActivityInfo.TagsEntity> response) {
                if (!response.hasError()) {
                    selectedTag = response.getData();
                    if (selectedTag != null && selectedTag.isShow()) {
                        if (callback != null) {
                            callback.onFloatShown();
                        }
                        try {
                            serviceFloatView.show(selectedTag.getIcon());
                        } catch (Exception e) {
                            LogUtil.logMessage(TAG, "浮窗异常:" + e.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Called after the tag list closes itself; hide is repeated safely, and the icon returns only
     * if tags are left.
     */
    @Override
    public void onFloatDismissed() {
        tagFloatView.hide();

        if (activityInfo != null && !activityInfo.getTags().isEmpty()) {
            activityFloatView.show(activityInfo.getTags());
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        tagFloatView.hide();
        activityFloatView.removeFromWindow();

        serviceFloatView.removeFromWindow();
        loginFloatView.hide();
        homeApi.disposeAll();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 重新请求数据刷新
     */
    public void refresh() {
        loadActivityInfo();
        loadServiceInfo();
    }

    /**
     * Swaps the icon for the list only when there are tags to list.
     */
    @Override
    public void onIconClick() {
        if (activityInfo != null && !activityInfo.getTags().isEmpty()) {
            tagFloatView.show(activityInfo.getTags());
            activityFloatView.removeFromWindow();
        }
    }

    /**
     * The tag list reported a removal; once the activity tags are empty, both activity windows
     * close instead of leaving an empty list open.
     */
    @Override
    public void onTagRemoved(HomeFloatActivityInfo.TagsEntity tag) {
        if (activityInfo.getTags().isEmpty()) {
            tagFloatView.hide();
            activityFloatView.removeFromWindow();
        }
    }

    /**
     * A show count of zero closes all four windows. A nonzero count re-shows the activity icon
     * when tags exist and shows the service icon unless the named activity is one of the four
     * listed screens. Example: count 2 with ProductDetailActivity shows the activity icon but
     * leaves the service icon as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEvent(ActivityEvent event) {
        if (event.getShowCount() == 0) {
            tagFloatView.hide();
            activityFloatView.removeFromWindow();
        }else if (activityInfo != null && !activityInfo.getTags().isEmpty()) {
            activityFloatView.show(activityInfo.getTags());
        }

        if (event.getShowCount() == 0) {
            serviceFloatView.removeFromWindow();
            loginFloatView.hide();
        } else if (!TextUtils.equals(event.getActivityName(), ProductDetailActivity.class.getName())
                && !TextUtils.equals(event.getActivityName(), MessageChatActivity.class.getName())
                && !TextUtils.equals(event.getActivityName(), UserLoginActivity.class.getName())
                && !TextUtils.equals(event.getActivityName(), AnalysisDetailActivity.class.getName())) {
            if (selectedTag != null && selectedTag.isShow()) {
                serviceFloatView.show(selectedTag.getIcon());
            }
        }
    }

    /**
     * Login can change both responses, so both are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refresh();
    }

    public void setCallback(FloatManagerCallback callback) {
        this.callback = callback;
    }

    public interface FloatManagerCallback {
        /**
         * 浮窗显示时回调
         */
        void onFloatShown();

        void onLoginRequired();
    }
}
