/*
 * Lets a user who signed in through a third-party platform bind a phone number, or skip that step.
 * onCreate reads the platform info and a login status from the intent, then shows the nickname and
 * avatar. A tap on the code button sends a code request through LoginRequester, and a tap on next
 * sends the phone, the code and the platform ids through AskApiService. Each request passes this
 * activity as its callback, so the answers arrive in the onResult and onActionResult overloads. A
 * successful login goes through handleLoginSuccess, which fills UserSession and MyApplication and
 * posts EventBus events before HomeActivity is opened.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.ab.util.AbStrUtil;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.hyphenate.chat.EMClient;
import com.lansator.app.helper.AskApiService;
import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends AbstractActivity implements FinanceCallbacks.StringCallback,
        FinanceCallbacks.ThirdPlatformLoginCallback, FinanceCallbacks.LoginResultCallback, DataCallbacks.BindMobileCodeCallback {
    /**
     * Intent extra key for the ThirdPlatformInfo parcelable; onCreate reads it, and onActionResult
     * reuses it when forwarding to ThirdPlatformRegisterActivity.
     */
    public static final String EXTRA_THIRD_PLATFORM_INFO = "third_platform_info";
    public static final String EXTRA_LOGIN_STATUS = "login_status";

    private static final String TAG = RegisterActivity.class.getSimpleName();
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.logo_iv)
    CircularImageView logoIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_et)
    ClearEditText verifyCodeEt;

    private LoginRequester verifyCodeRequest;
    private AskApiService bindRequest;

    private LoadingDialog loadingDialog;

    private ThirdPlatformInfo thirdPlatformInfo;
    /**
     * Picks the skip branch in onClick: -6 opens HomeActivity, -7 runs a third-party login, and
     * any other value does nothing. If the extra is absent, getInt returns 0.
     */
    private int loginStatus;

    private long countdownMillis = 60000;
    /**
     * The timer is built when the field is initialised, so it uses the value countdownMillis has
     * at that moment: 60000 ms, ticking every 1000 ms.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows as 45.
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores the orange style; that call also resets the
            // label, which onTick had overwritten.
            verifyCodeTv.setEnabled(true);
            setVerifyButtonState(false);
        }
    };

    /**
     * Returns false for an empty or badly formed number and puts a red error on usernameEt with
     * focus on it; both callers stop when it returns false.
     */
    private boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            usernameEt.setError(buildRedErrorText(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return false;
        }
        if (!AbStrUtil.isMobileNo(phone)) {
            usernameEt.setError(buildRedErrorText(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onResult(int code, String result) {

    }

    @Override
    public void onResult(int code, BindMobileCode result) {
        // The progress dialog that initTitleBar opened is closed first, whatever the outcome.
        dismissProgressDialog();
        String prompt = "网络错误";
        // Only code 200 disables the button and starts the countdown, so after any other code the
        // button stays usable for a retry and the toast shows the network-error text.
        if (code == 200) {
            prompt = ResultMessageUtil.chooseString(true,result.getMessage(),"验证码发送成功","验证码发送失败");
            setVerifyButtonState(true);
            verifyCodeTv.setEnabled(false);
            countDownTimer.start();
        }

        showToast(prompt);
    }


    /**
     * true gives the greyed look used during the countdown; false gives the orange look and puts
     * the original label back.
     */
    private void setVerifyButtonState(boolean isPressed) {
        if (!isPressed) {
            verifyCodeTv.setBackgroundResource(R.drawable.shape_stroke_orange);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.orange));
            verifyCodeTv.setText("获取验证码");
        } else {
            verifyCodeTv.setBackgroundResource(R.drawable.registrno_tv);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Validates the phone, moves focus to the code field and forces the soft keyboard up. It then
     * shows progress and sends the code request; the answer comes back in onResult(int,
     * BindMobileCode).
     */
    private void initTitleBar() {
        String account = usernameEt.getText().toString();
        if (!isValidPhone(account)) {
            return;
        }
        verifyCodeEt.setFocusable(true);
        verifyCodeEt.setFocusableInTouchMode(true);
        verifyCodeEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(verifyCodeEt, InputMethodManager.SHOW_FORCED);

        showProgressDialog();
        verifyCodeRequest.sendBindMobileCode(this, TAG, account, this);
    }

    /**
     * Starts ShopBindService and opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities
     * above an existing HomeActivity are removed, then finishes this screen.
     */
    private void showInvalidOperationAndExit() {
        startService(new Intent(this, ShopBindService.class));
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActionResult(int code, @Nullable LoginResult result) {
        loadingDialog.dismiss();
        if (result == null) {
            showToast("登录失败");
            return;
        }
        int status = result.getStatus();

        if (200 == code) {
            handleLoginSuccess(result);
            showInvalidOperationAndExit();
        } else if (status == -8) {
            String phone = usernameEt.getText().toString();
            Intent intent = new Intent(this, ThirdPlatformRegisterActivity.class);
            intent.putExtra(EXTRA_THIRD_PLATFORM_INFO, thirdPlatformInfo);
            intent.putExtra(ThirdPlatformRegisterActivity.USERNAME, phone);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        User mUser = UserSession.currentUser;
        if (mUser != null) {
            UserSession.isExpert = mUser.isExpert();
        }
        //调用环信的方法
        EMClient.getInstance().logout(true);
        UserSession.currentUser = null;

        MyApplication.setLoginUserInfo(null);
        EventBus.getDefault().post(new LoginEvent(false));
        super.onBackPressed();
    }

    @OnClick({R.id.back_iv, R.id.verify_code_tv, R.id.next_step_tv, R.id.skip_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.verify_code_tv:
                initTitleBar();
                break;
            case R.id.next_step_tv:
                // Without platform info there are no ids to send, so the tap is ignored.
                if (thirdPlatformInfo == null) return;
                String phone = usernameEt.getText().toString();
                if (!isValidPhone(phone)) break;

                String verifyCode = verifyCodeEt.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("验证码为空");
                    break;
                }

                // The isAdded check stops a second show while the dialog is still up, for example
                // after two quick taps.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(getSupportFragmentManager(), "register");
                }

                // The answer arrives in onActionResult.
                bindRequest.mobileLogin(this, TAG, thirdPlatformInfo.getOpenId(), thirdPlatformInfo.getUnionId(),
                        thirdPlatformInfo.getAuthType(), verifyCode, phone, "", this);
                break;
            case R.id.skip_tv:
                switch (loginStatus) {
                    case -6:
                        // Opens home without calling finish(), so this activity is only removed if
                        // CLEAR_TOP clears it.
                        Intent mIntent = new Intent(this, HomeActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mIntent);
                        break;
                    case -7:
                        if (thirdPlatformInfo == null) return;
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getSupportFragmentManager(), null);
                        }

                        // The answer arrives in onResult(int, LoginResult, ThirdPlatformInfo).
                        bindRequest.thirdPartyLogin(this, TAG, thirdPlatformInfo.getNickname(), thirdPlatformInfo.getOpenId(),
                                thirdPlatformInfo.getAuthType(), thirdPlatformInfo.getHeadUrl(), "2",
                                thirdPlatformInfo.getUnionId(), this);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        hideTitleLayout();
        clearRootBackground();
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The platform info is used as soon as extras exist. Glide shows login_head while the
        // avatar loads and if it fails.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            thirdPlatformInfo = bundle.getParcelable(EXTRA_THIRD_PLATFORM_INFO);
            loginStatus = bundle.getInt(EXTRA_LOGIN_STATUS);

            nameTv.setText(thirdPlatformInfo.getNickname());
            Glide.with(this)
                    .load(thirdPlatformInfo.getHeadUrl())
                    .centerCrop()
                    .placeholder(R.drawable.login_head)
                    .error(R.drawable.login_head)
                    .crossFade()
                    .into(logoIv);
        }

        //back_iv set Color
        backIv.setColorFilter(getResources().getColor(R.color.color_white),
                PorterDuff.Mode.SRC_ATOP);
        // status bar placeholder is only shown from KITKAT on
        int startType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? View.VISIBLE : View.GONE;
        // The placeholder view takes the status bar's height but is shown only from KitKat on.
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(startType);

        // The requesters and the dialog exist only from here on, and every request path in onClick
        // and every callback relies on them.
        verifyCodeRequest = new LoginRequester();
        bindRequest = new AskApiService();

        loadingDialog = new LoadingDialog();
    }

    @Override
    public void onResult(int code, @Nullable LoginResult item, ThirdPlatformInfo mThirdPlatformInfo) {
        loadingDialog.dismiss();
        if (item != null && item.getStatus() == 1) {
            handleLoginSuccess(item);

            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (item != null) {
            showToast(item.getActualMsg());
        } else {
            showToast("登录失败");
        }
    }

    private CharSequence buildRedErrorText(String text) {
        // Wraps the text in a red font tag and parses it with Html.fromHtml, so setError shows red
        // text.
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", text));
    }

    private void handleLoginSuccess(LoginResult result) {
        if (result == null) return;

        // The session user is set before the events are posted, so subscribers to LoginEvent
        // already see the logged-in user.
        UserSession.currentUser = result.getData();
        MyApplication.setLoginUserInfo(UserSession.currentUser);
        UserSession.isLogin = true;

        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());

        // Stores 1 under "ThirdLoginType" through utilHelper, then calls initUserInfo.
        utilHelper.putInt("ThirdLoginType", 1);
        initUserInfo();
    }
}
