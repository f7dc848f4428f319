/*
 * Settings screen that loads the member's notification, language and privacy settings from the
 * server, shows them on switches and labels, and posts each change back. onActivityCreated builds
 * the loading dialog and language popup, registers with EventBus, then fetches settings and fills
 * in the user's avatar, name and cache size; onDestroyView unregisters. A switch tap or language
 * choice stores a setting code in type and the new value in status, and the shared response
 * listener reads both later to flip the switch back on failure or save the language on success. A
 * valid login event reloads settings and user info.
 */
package com.lansator.sportsapp.biz.homemenupage.set.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import ch.ielse.view.SwitchView;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.account.UserInfoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.about.AboutActivity;
import com.lansator.sportsapp.biz.homemenupage.set.FeedbackActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.UserSetInfoModel;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.CacheUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.QuickPopup;
import com.lansator.sportsapp.widget.LoadingDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :设置页面
 */

public class NewAttentionSettingsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.voice_switch)
    SwitchView mVoiceSwitch;
    @BindView(R.id.goal_switch_view)
    SwitchView mGoalSwitch;
    @BindView(R.id.macth_switch_view)
    SwitchView mMacthSwitch;
    @BindView(R.id.push_switch_view)
    SwitchView mPushSwitch;
    @BindView(R.id.user_data_clean_tv)
    TextView mUserDataClean;
    @BindView(R.id.set_name)
    TextView userName;
    @BindView(R.id.user_head)
    com.github.siyamed.shapeimageview.CircularImageView userHead;

    @BindView(R.id.no_disturb_switch_view)
    SwitchView mDisturbSwitch;
    @BindView(R.id.user_set_status)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.receiveCount)
    TextView receiveCount;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.privacy_tv)
    TextView mPrivacyTv;
    @BindView(R.id.language_tv)
    TextView mLanguageTv;

    /**
     * Request code for the user-info screen; onActivityResult reacts only to results carrying it.
     */
    private static final int REQUEST_CODE = 0x111;
    /**
     * Cache size text from the last refreshUserInfo; the clean action skips clearing when it
     * equals "0KB".
     */
    String cacheSize;
    /**
     * Setting code of the change being posted: the tapped switch's tag, or "5" for language. The
     * response listener reads the field's value when the answer arrives, not the value it had when
     * the request was posted.
     */
    String type;
    UserSetInfoModel userSetInfo;
    LoadingDialog2 loadingDialog;
    /**
     * Value posted for the setting: 1 for an opened switch, 0 for closed; for language 1 means
     * traditional and 0 simplified.
     */
    int status;
    QuickPopup popupWindow;
    View popupView;
    ViewHolder popupViewHolder;
    public static final String LANGUAGE_KEY = "language";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_attention_settings, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: popupView must be inflated before initPopup wraps it, and loadingDialog must
     * exist before any postSettingChange shows it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = new LoadingDialog2(getActivity());
        mMultipleStatusView.setOnRetryClickListener(this);
        popupView = View.inflate(getActivity(), R.layout.pop_new_attention_smg, null);
        versionTv.setText(String.format("V%s", AppHelper.getVersionName2(getContext())));
        EventBus.getDefault().register(this);
        initPopup();
        loadUserSettings();
        refreshUserInfo();
    }

    /**
     * 加载用户设置信息
     */
    private void loadUserSettings() {
        // Skips the request once detached, since the callbacks below update this fragment's views.
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.ApiUserCenterGetSetInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", UserSession.getMemberId());
        // The loading state covers the screen until the callback; on failure the error state's
        // retry button calls back into onClick.
        mMultipleStatusView.showLoading();
        new AbHttpUtil<UserSetInfoModel>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mMultipleStatusView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // Content is shown on any HTTP success, but the switches are filled only when the
                // body parses, its status is 1 and data is present; otherwise they keep their
                // layout state.
                mMultipleStatusView.showContent();
                userSetInfo = JsonHelper.parseObjectQuietly(content, UserSetInfoModel.class);
                if (null != userSetInfo && userSetInfo.getStatus() == 1 && userSetInfo.getData() != null) {
                    bindSettingData();
                }
            }
        });
    }

    /**
     * Builds the language chooser: focusable, closed by outside touches, background dimmed by 0.6
     * and sized to its content. Both options use this fragment as their listener, so they land in
     * onClick.
     */
    private void initPopup() {
        popupWindow = new QuickPopup.Builder(getActivity())
                .setContentView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setDimAmount(true, 0.6f)
                .setAnimationStyle(R.style.take_photo_anim)
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popupViewHolder = new ViewHolder(getActivity(), popupView);
        popupViewHolder.setOnClickListener(R.id.set_simple, this);
        popupViewHolder.setOnClickListener(R.id.set_complex, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the user-info screen: if login is no longer valid, the home screen is opened.
        if (requestCode == REQUEST_CODE) {
            if (!AppHelper.isLoginValid()) {
                startActivity(new Intent(getContext(), HomeActivity.class));
            }
        }
    }

    /**
     * Single handler for the ButterKnife-bound views, the status view's retry button and the two
     * popup options; the retry and popup ids are not in this list because their listeners are set
     * in onActivityCreated and initPopup.
     */
    @OnClick({R.id.user_feedback_rl, R.id.data_clean_rl,
            R.id.set_userinfo, R.id.share_rl, R.id.set_sms, R.id.set_language,
            R.id.voice_switch, R.id.goal_switch_view, R.id.macth_switch_view, R.id.push_switch_view,
            R.id.no_disturb_switch_view, R.id.about_rl, R.id.privacy_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_switch:
            case R.id.goal_switch_view:
            case R.id.macth_switch_view:
            case R.id.push_switch_view:
            case R.id.no_disturb_switch_view:
                // Each switch's tag holds its setting code, the same codes revertSwitchState
                // matches. The switch's isOpened state at tap time becomes the value posted, and
                // onFailure flips it back.
                type = (String) v.getTag();
                SwitchView switchView = (SwitchView) v;
                status = switchView.isOpened() ? 1 : 0;
                postSettingChange();
                break;
            case R.id.default_load_error_text:
                loadUserSettings();
                break;
            case R.id.user_feedback_rl:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.about_rl:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.data_clean_rl:
                // After clearing, only the label is set to "0KB"; cacheSize keeps the value
                // measured earlier.
                if (!"0KB".equals(cacheSize)) {
                    CacheUtil.clearAllCache(getContext());
                    mUserDataClean.setText("0KB");
                }
                break;
            case R.id.set_userinfo:
                // The user-info screen opens only when checkLoginOrRedirect returns true; its
                // result returns under REQUEST_CODE.
                if (AppHelper.checkLoginOrRedirect(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), REQUEST_CODE);
                }
                break;
            case R.id.share_rl:
                // Share needs the data loaded by loadUserSettings; until that has succeeded the
                // tap does nothing.
                if (userSetInfo == null) {
                    return;
                }
                if (userSetInfo.getData() == null) {
                    return;
                }
                UserSetInfoModel.DataBean dataBean = userSetInfo.getData();
                ShareFragment.newInstance(dataBean.getShareTitle(), dataBean.getShareDesc(), dataBean.getShareImg(), dataBean.getShareUrl())
                        .show(getChildFragmentManager(), "share");
                break;
            case R.id.set_sms:
                Intent intent = new Intent(getActivity(), HintActivity.class);
                intent.putExtra(HintActivity.EXTRA_CONTEXT_SET, 2);
                startActivity(intent);
                break;
            case R.id.set_language:
                popupWindow.showAtLocation(mScrollview, Gravity.CENTER, 0, 0);
                break;
            case R.id.set_simple:
                // Language options dismiss the popup and post code "5" with 0 for simple or 1 for
                // complex. The label and AppConfig change only after the server answers with
                // status 1.
                if (null == popupWindow) {
                    return;
                }

                popupWindow.dismissPopup();
                type = "5";
                status = 0;
                postSettingChange();
                break;
            case R.id.set_complex:
                if (null == popupWindow) {
                    return;
                }

                popupWindow.dismissPopup();
                type = "5";
                status = 1;
                postSettingChange();
                break;
            case R.id.privacy_tv:
                // The privacy link opens only when the server supplied a non-empty URL.
                if (userSetInfo != null && userSetInfo.getData() != null && !TextUtils.isEmpty(userSetInfo.getData().getPrivacyUrl())) {
                    IntentUtils.openUrl(getContext(), userSetInfo.getData().getPrivacyUrl());
                }
                break;
        }
    }

    /**
     * Avatar and name are set only when a session user exists. If measuring the cache throws, the
     * stack trace is printed and both the cache label and cacheSize keep their previous values.
     */
    private void refreshUserInfo() {
        if (UserSession.currentUser != null) {
            ImageLoader.getInstance().displayImage(UserSession.currentUser.getIcon(), userHead);
            userName.setText(UserSession.currentUser.getMemberName());
        }
        try {
            cacheSize = CacheUtil.getTotalCacheSize(getContext());
            mUserDataClean.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes a failed change by flipping the switch that matches type. Code "5" (language) has no
     * switch, and an unmatched code changes nothing.
     */
    private void revertSwitchState() {
        switch (type) {
            case "1":
                mVoiceSwitch.setOpened(!mVoiceSwitch.isOpened());
                break;
            case "2":
                mGoalSwitch.setOpened(!mGoalSwitch.isOpened());
                break;
            case "3":
                mMacthSwitch.setOpened(!mMacthSwitch.isOpened());
                break;
            case "4":
                mPushSwitch.setOpened(!mPushSwitch.isOpened());
                break;
            case "5":
                break;
            case "6":
                mDisturbSwitch.setOpened(!mDisturbSwitch.isOpened());
                break;
        }
    }

    /**
     * One listener shared by every postSettingChange call, so it acts on whatever type and status
     * hold when the response arrives.
     */
    AbStringHttpResponseListener stringHttpResponseListener = new AbStringHttpResponseListener() {
        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            super.onFailure(statusCode, content, error);
            revertSwitchState();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Closes the dialog that postSettingChange opened.
            loadingDialog.dismiss();
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);
            // Only a parsed body with status 1 applies the change. Any other status leaves the
            // switch as tapped, because only onFailure reverts it.
            if (null != baseModel && baseModel.getStatus() == 1) {
                if ("5".equals(type)) {
                    // The language is saved in preferences, shown and made the app-wide value; for
                    // example, status 1 stores "1" and shows the traditional label.
                    PreferenceHelper.setLanguageSetting(getActivity(), String.valueOf(status));
                    mLanguageTv.setText(status == 1 ? "繁体" : "简体");
                    AppConfig.language = String.valueOf(status);
                }
                // Posts an empty UserSetInfoModel to notify EventBus subscribers that a setting
                // changed.
                EventBus.getDefault().post(new UserSetInfoModel());
                if (baseModel.getMsg() != null) {
                    ToastUtil.getInstance(getActivity()).showToast(baseModel.getMsg());
                }
            }
        }
    };

    /**
     * Posts the current type and status, so callers must set both first. The loading dialog shown
     * here is closed in the listener's onFinish.
     */
    private void postSettingChange() {
        String url = ApiUrls.ApiUserCenterSetInfoUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("type", type);
        params.put("status", status);
        loadingDialog.show();
        new AbHttpUtil<UserSetInfoModel>(getActivity()).post(url, params, stringHttpResponseListener);
    }

    /**
     * Unregistering balances the registration in onActivityCreated, so login events stop reaching
     * a view that is gone. It also keeps a later onActivityCreated from registering the same
     * instance twice.
     */
    @Override
    public void onDestroyView() {
        if (null != popupWindow) {
            popupWindow = null;
        }
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it may touch views. It reloads only when the login is valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (AppHelper.isLoginValid()) {
            loadUserSettings();
            refreshUserInfo();
        }
    }

    /**
     * Vibrates once for last milliseconds.
     */
    public static void vibrate2(Activity activity, long last) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(last);
    }

    /**
     * pattern alternates wait and vibrate durations in milliseconds, starting with a wait. With
     * repeat on, playback loops from index 1; otherwise -1 plays it once. For example, {0, 200,
     * 100, 200} with repeat on buzzes 200 ms, waits 100 ms, buzzes 200 ms, then loops from the
     * first buzz.
     */
    public static void vibratePattern(Activity activity, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * A switch opens only when its field equals 1; any other value leaves it closed. Language 1
     * shows the traditional label and anything else shows simplified. The privacy row is hidden
     * when its title is empty.
     */
    private void bindSettingData() {
        UserSetInfoModel.DataBean dataBean = userSetInfo.getData();
        mVoiceSwitch.setOpened(dataBean.getGoalSound() == 1);
        mGoalSwitch.setOpened(dataBean.getGoalShock() == 1);
        mMacthSwitch.setOpened(dataBean.getOnlyAttention() == 1);
        mPushSwitch.setOpened(dataBean.getMsgPush() == 1);
        mDisturbSwitch.setOpened(dataBean.getNoDisturb() == 1);
        receiveCount.setText(dataBean.getReceiveCount());
        mLanguageTv.setText(dataBean.getLanguage() == 1 ? "繁体" : "简体");
        if (TextUtils.isEmpty(dataBean.getPrivacyTitle())) {
            mPrivacyTv.setVisibility(View.GONE);
        } else {
            mPrivacyTv.setVisibility(View.VISIBLE);
            mPrivacyTv.setText(dataBean.getPrivacyTitle());
        }
    }
}
