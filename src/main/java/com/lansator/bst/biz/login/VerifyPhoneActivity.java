/*
 * Runs the phone-verification screen: the user types a phone number, asks for an SMS code, then
 * submits the number, the code and an optional invite code. onCreate reads the launch extras, and
 * loadBindTip fetches a tip text and two banners that showBindTips renders. Clicks go through
 * onViewClicked. The send button calls sendBindMobileCode, whose reply arrives in onResult(int,
 * BindMobileCode) and starts the countdown. The OK button calls submit, which goes either to the
 * third-party mobileLogin (answered in onActionResult) or to bindMobile (answered in onResult(int,
 * LoginResult)). Every request opens the loading dialog first, and each of these callbacks
 * dismisses it.
 */
package com.lansator.bst.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbStrUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bst.util.PushUtil;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.RegisterActivity;
import com.lansator.sportsapp.biz.usercenter.ThirdPlatformRegisterActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号验证
 */
public class VerifyPhoneActivity extends BaseActivity implements DataCallbacks.BindMobileCodeCallback, FinanceCallbacks.LoginResultCallback, DataCallbacks.LoginResultPlainCallback {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    public static final String THIRD_PLATFORM_INFO_KEY = "third_platform_info";
    public static final String TYPE_KEY = "type";
    public static final String STATUS_KEY = "status";

    /**
     * 绑定
     */
    public static final String TYPE_BIND = "1";
    /**
     * 重新绑定
     */
    public static final String TYPE_REBIND = "2";

    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.username_et)
    ClearEditText mUsernameEt;
    @BindView(R.id.verify_code_et)
    ClearEditText mVerifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView mVerifyCodeTv;
    @BindView(R.id.invitation_et)
    ClearEditText mInvitationEt;
    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;
    @BindView(R.id.top_banner_iv)
    ImageView mTopBannerIv;
    @BindView(R.id.bottom_banner_iv)
    ImageView mBottomBannerIv;

    /**
     * Only onActivityResult checks this code; a result that comes back with it sends the user home
     * and closes this screen.
     */
    private static final int REQUEST_CODE = 0x11;
    private LoginRequester mVerifyPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * 倒计时
     */
    private long mCountdownMillis = 60 * 1000;
    private AskApiService mThirdPartyPresenter;
    private ThirdPlatformInfo mThirdPlatformInfo;
    /**
     * 第三方返回的状态
     */
    private int mStatus;
    private UserColumnApi mUserColumnApi;
    private MobileBindTipInfo mBindTipInfo;
    private String mType = TYPE_BIND;
    /**
     * Ticks once per second for 60 seconds. It rewrites the send button's label, and onFinish
     * makes the button clickable again after onResult(int, BindMobileCode) disabled it.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(mCountdownMillis, DateUtils.SECOND_IN_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59500 ms left shows as "59秒".
            mVerifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒", millisUntilFinished / DateUtils.SECOND_IN_MILLIS));
        }

        @Override
        public void onFinish() {
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);

        ButterKnife.bind(this);
        new ToolbarHelper(this, mToolBar, true).setTitle("手机验证");

        mVerifyPresenter = new LoginRequester();
        mThirdPartyPresenter = new AskApiService();
        mUserColumnApi = new UserColumnApi(this);

        // The typed extras are read first. If the intent also carries group data, status and type
        // from the reader replace them. In that case a missing type becomes "", and loadBindTip
        // then leaves out its type parameter.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (intent.hasExtra(THIRD_PLATFORM_INFO_KEY)) {
                // hasExtra being true means getExtras returned a non-null bundle here.
                mThirdPlatformInfo = extras.getParcelable(THIRD_PLATFORM_INFO_KEY);
            }
            if (intent.hasExtra(STATUS_KEY)) {
                mStatus = intent.getIntExtra(STATUS_KEY, 0);
            }
            if (intent.hasExtra(TYPE_KEY)) {
                mType = intent.getStringExtra(TYPE_KEY);
            }

            IntentExtraReader reader = new IntentExtraReader(intent);
            if (reader.hasGroupData()) {
                mStatus = reader.getInt(STATUS_KEY, 0);
                mType = reader.getString(TYPE_KEY, "");
            }
        }

        // The tip is requested on every creation. If the request fails, the tip and banner views
        // keep their layout defaults.
        loadBindTip();

        StatisticsManager.logEvent(this,
                "14006", "绑定手机页");
    }

    /**
     * 创建重新绑定意图
     */
    public static Intent createRebindIntent(Context context) {
        return createIntent(context, TYPE_REBIND);
    }

    /**
     * 创建默认的界面跳转
     */
    public static Intent createIntentDefault(Context context) {
        return createIntent(context, TYPE_BIND);
    }

    /**
     * 创建意图
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(TYPE_KEY, type);
        return intent;
    }

    /**
     * 第三方登录时候意图
     *
     * @param status 第三方返回的状态
     */
    public static Intent createThirdPartyIntent(Context context, ThirdPlatformInfo thirdPlatformInfo, int status) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(THIRD_PLATFORM_INFO_KEY, thirdPlatformInfo);
        intent.putExtra(STATUS_KEY, status);
        intent.putExtra(TYPE_KEY, TYPE_BIND);
        return intent;
    }

    /**
     * 显示等待
     */
    private void showLoading() {
        // Creates a new dialog on each call and keeps only the latest one, which hideLoading
        // dismisses.
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getSupportFragmentManager(), mLoadingDialog.getClass().getName());
    }

    /**
     * 隐藏等待
     */
    private void hideLoading() {
        mLoadingDialog.dismiss();
    }

    /**
     * 完成
     */
    private void submit() {
        // The phone number is checked before the code, so an invalid number stops the request and
        // marks the phone field. The invite code may be empty.
        final String phone = mUsernameEt.getText().toString();
        if (!checkPhone(phone)) return;

        String verifyCode = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.with(this).show("验证码为空");
            return;
        }

        String inviteCode = mInvitationEt.getText().toString();

        showLoading();
        // The path is chosen by whether third-party info was passed in. The third-party path
        // reports to onActionResult and is the only one that sends the invite code. The plain bind
        // path reports to the LoginResult onResult.
        if (mThirdPlatformInfo != null) {
            mThirdPartyPresenter.mobileLogin(
                    this, TAG,
                    mThirdPlatformInfo.getOpenId(), mThirdPlatformInfo.getUnionId(), mThirdPlatformInfo.getAuthType(),
                    verifyCode, phone, inviteCode, VerifyPhoneActivity.this);
        } else {
            mVerifyPresenter.bindMobile(this, TAG, phone, verifyCode, null, this);
        }
    }

    /**
     * 检测号码
     */
    private boolean checkPhone(String phone) {
        // Both failures put a red error on the phone field, move focus there and return false. An
        // empty number gets its own message, separate from the format check done by
        // AbStrUtil.isMobileNo.
        if (TextUtils.isEmpty(phone)) {
            mUsernameEt.setError(toRedHtml(getString(R.string.phoneisnull)));
            mUsernameEt.requestFocus();
            return false;
        }

        if (!AbStrUtil.isMobileNo(phone)) {
            mUsernameEt.setError(toRedHtml(getString(R.string.isno_phone)));
            mUsernameEt.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        String phone = mUsernameEt.getText().toString();
        if (!checkPhone(phone)) return;

        // Focus and the soft keyboard move to the code field before the request goes out, so the
        // user can type the code as soon as it arrives.
        mVerifyCodeEt.setFocusable(true);
        mVerifyCodeEt.setFocusableInTouchMode(true);
        mVerifyCodeEt.requestFocus();

        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mVerifyCodeEt, InputMethodManager.SHOW_FORCED);

        showLoading();
        mVerifyPresenter.sendBindMobileCode(this, TAG, phone, this);
    }

    private CharSequence toRedHtml(String s) {
        // Wraps the message in a red font tag, so setError shows the text in red.
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", s));
    }

    /**
     * 前往首页
     */
    private void goHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP reuses an existing HomeActivity in the task and removes the activities stacked
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 加载绑定提示信息
     */
    private void loadBindTip() {
        Map<String, String> params = new FilterNullMap<>();
        // is_show_tip is always sent as "0". The type is added only when non-empty, for example
        // "1" for bind or "2" for rebind.
        params.put("is_show_tip", "0");
        if (!TextUtils.isEmpty(mType)) {
            params.put("type", mType);
        }
        mUserColumnApi.loadMobileBindTip(params, new ResponseCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiResponse<MobileBindTipInfo> response) {
                // The result is stored and drawn only on success, so banner clicks do nothing
                // until a tip has loaded.
                if (!response.hasError()) {
                    mBindTipInfo = response.getData();
                    showBindTips();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            goHome();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        //点返回时重置user数据
        if (mStatus == -7) {
            UserManager.getInstance().saveUser(this, new User());
        }
        super.onBackPressed();
    }


    @OnClick({R.id.verify_code_tv, R.id.ok_tv,
            R.id.top_banner_iv, R.id.bottom_banner_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.verify_code_tv) {
            //发送验证码
            sendVerifyCode();
        } else if (id == R.id.ok_tv) {
            //完成
            submit();
        } else if (id == R.id.top_banner_iv) {
            // A banner opens its link only when the tip info has loaded, the banner exists and its
            // URL is non-empty.
            if (mBindTipInfo != null && mBindTipInfo.getTopBanner() != null
                    && !TextUtils.isEmpty(mBindTipInfo.getTopBanner().getUrl())) {
                IntentUtils.openUrl(this, mBindTipInfo.getTopBanner().getUrl());
            }
        } else if (id == R.id.bottom_banner_iv) {
            if (mBindTipInfo != null && mBindTipInfo.getBottomBanner() != null
                    && !TextUtils.isEmpty(mBindTipInfo.getBottomBanner().getUrl())) {
                IntentUtils.openUrl(this, mBindTipInfo.getBottomBanner().getUrl());
            }
        }
    }

    @Override
    public void onResult(int resultCode, BindMobileCode result) {
        hideLoading();

        final String msg;
        // Only code 200 disables the send button and starts the countdown. Any other code shows a
        // fixed network-error toast and leaves the button enabled for a retry.
        if (resultCode == 200) {
            msg = ResultMessageUtil.chooseString(true, result.getMessage(), "验证码发送成功", "验证码发送失败");
            mVerifyCodeTv.setEnabled(false);
            mCountDownTimer.start();
        } else {
            msg = "网络错误";
        }

        ToastUtil.with(this).show(msg);
    }

    @Override
    public void onResult(int resultCode, LoginResult result) {
        hideLoading();
        // The server message is shown if present, otherwise a default for success or failure. The
        // screen closes with RESULT_OK only on 200; on failure it stays open so the user can
        // retry.
        String msg = ResultMessageUtil.getMessageOrDefault(result, "关联成功", "关联失败");
        ToastUtil.with(this).show(msg);
        if (resultCode == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onActionResult(int resultCode, @Nullable LoginResult result) {
        hideLoading();
        // The status is checked only when the code is not 200. With status -8, a registration
        // screen opens with the platform info and the typed phone number. Any other failure only
        // dismisses the loading dialog.
        if (result == null) {
            ToastUtil.with(this).show("登录失败");
            return;
        }

        int status = result.getStatus();
        if (200 == resultCode) {
            setResult(RESULT_OK);
            handleLoginSuccess(result);
            finish();
        } else if (status == -8) {
            String mobile = mUsernameEt.getText().toString();//第三方登录绑定手机
            Intent intent = new Intent(this, ThirdPlatformRegisterActivity.class);
            intent.putExtra(THIRD_PLATFORM_INFO_KEY, mThirdPlatformInfo);
            intent.putExtra(ThirdPlatformRegisterActivity.USERNAME, mobile);
            startActivity(intent);
        }
    }

    private void handleLoginSuccess(@Nullable LoginResult result) {
        if (result == null) return;
        // The session user is set before the events are posted, so subscribers that read
        // UserSession see the new user.
        UserSession.currentUser = result.getData();
        MyApplication.setLoginUserInfo(UserSession.currentUser);
        UserSession.isLoading = true;

        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());

        AppPreferences appPreferences = AppPreferences.getInstance(this);
        // Records 1 under "ThirdLoginType" in preferences, then registers for push.
        appPreferences.putInt("ThirdLoginType", 1);

        syncUserData();
    }

    private void syncUserData() {
        // 推送相关操作
        PushUtil.register(this);
    }

    /**
     * 展示绑定tips
     */
    private void showBindTips() {
        // Must run only after mBindTipInfo is set; loadBindTip calls it only on success. The tip
        // is colorized starting from the view's current text color, and the view is hidden when
        // the tip is empty.
        if (TextUtils.isEmpty(mBindTipInfo.getTip())) {
            mBindTipsTv.setVisibility(View.GONE);
        } else {
            mBindTipsTv.setVisibility(View.VISIBLE);
            Spanned spanned = SpanUtil.colorize(mBindTipInfo.getTip(), new int[]{mBindTipsTv.getCurrentTextColor()});
            mBindTipsTv.setText(spanned);
        }

        MobileBindTipInfo.BannerEntity topBanner = mBindTipInfo.getTopBanner();
        // A banner is hidden when it is missing or has no image URL. Otherwise the image loads
        // with a gray placeholder and the view height follows the image.
        if (topBanner == null || TextUtils.isEmpty(topBanner.getImg())) {
            mTopBannerIv.setVisibility(View.GONE);
        } else {
            mTopBannerIv.setVisibility(View.VISIBLE);
            ImageLoader.displayAdjustHeight(topBanner.getImg(), mTopBannerIv, R.drawable.shape_solid_gray);
        }
        MobileBindTipInfo.BannerEntity bottomBanner = mBindTipInfo.getBottomBanner();
        if (bottomBanner == null || TextUtils.isEmpty(bottomBanner.getImg())) {
            mBottomBannerIv.setVisibility(View.GONE);
        } else {
            mBottomBannerIv.setVisibility(View.VISIBLE);
            ImageLoader.displayAdjustHeight(bottomBanner.getImg(), mBottomBannerIv, R.drawable.shape_solid_gray);
        }
    }


    /**
     * 是否显示活动
     */
    public void openActivityUrl(BstActivity activity, int actiovityType) {
        // Does nothing if the activity is null, its action id is 0, or
        // AppHelper.shouldShowActivity returns false. Otherwise it opens the activity's logged-in
        // URL in the common web screen.
        if (activity == null) return;
        if (activity.getActionId() == 0) return;
        if (!AppHelper.shouldShowActivity(VerifyPhoneActivity.this, activity, actiovityType)) return;

        startActivity(CommonWebActivity.createIntent(this, activity.getLoginedUrl()));
    }
}
