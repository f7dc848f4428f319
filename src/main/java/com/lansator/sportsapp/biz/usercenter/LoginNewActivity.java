/*
 * Lets a user sign in with a mobile number and an SMS code, or through WeChat, QQ or Sina, and
 * then opens HomeActivity. Taps arrive in onClick, which validates input through getValidMobile,
 * shows the progress dialog and hands the request to LoginRequester. Each reply comes back through
 * an onResult overload, which closes the dialog. On success that overload stores the user in
 * UserSession and MyApplication, posts LoginEvent and sendPlaySuccess, and navigates home. A sent
 * code starts a 60-second VerifyCodeTimer that locks the code button, and onDestroy cancels it.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.app.helper.LoginRequester;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginNewActivity extends AbstractActivity
        implements DataCallbacks.ShareCallback,
        DataCallbacks.LoginThirdPartyCallback,
        DataCallbacks.BaseModelEventCallback,
        DataCallbacks.LoginResultStatusCallback {


    /**
     * Passed as the second argument to all three LoginRequester calls below.
     */
    private static final String CLASS_NAME = LoginNewActivity.class.getCanonicalName();

    @BindView(R.id.mobile_et)
    ClearEditText mobileEt;
    @BindView(R.id.get_verify_code_tv)
    TextView getVerifyCodeTv;
    @BindView(R.id.verify_code_et)
    ClearEditText verifyCodeEt;

    private LoginRequester loginApi;

    /**
     * Created in onCreate, started only after a code request returns status 200, cancelled in
     * onDestroy.
     */
    private VerifyCodeTimer verifyCodeTimer;

    private void startPlatformLogin(SHARE_MEDIA platform) {

        // Authorization runs through the Umeng SDK, whose reply comes back via onActivityResult
        // and must be forwarded to UMShareAPI there.
        LoginRequester.authThirdPlatform(this, platform, this);
    }

    @Nullable
    private String getValidMobile() {

        String mobile = mobileEt.getText().toString();
        if (TextUtils.isEmpty(mobile)) {

            ToastUtil.from(this).showToast("请填写手机号码");
            return null;
        }

        // Eleven digits with a leading 1 and a second digit from 3 to 9: 13812345678 passes,
        // 12812345678 is rejected on its second digit, and a 10-digit number is rejected on
        // length.
        String mobileRegex = "^1[3456789]\\d{9}$";
        if (!mobile.matches(mobileRegex)) {

            ToastUtil.from(this).showToast("请输入正确的手机号码");
            return null;
        }

        return mobile;
    }

    private void sendVerifyCode() {
        String mobile = getValidMobile();
        if (TextUtils.isEmpty(mobile))
            return;

        showProgressDialog();
        // The reply arrives in onResult(int, ABaseModel), which closes the dialog opened here.
        loginApi.fetchBaseModelByMobile(this, CLASS_NAME, mobile, this);
    }

    private void navigateToHome() {

        Intent intent = new Intent(this, HomeActivity.class);
        // If HomeActivity already sits in the task, FLAG_ACTIVITY_CLEAR_TOP finishes the
        // activities above it, this one included; this method does not call finish itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void login() {

        String mobile = getValidMobile();
        if (TextUtils.isEmpty(mobile))
            return;

        String code = verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {

            ToastUtil.from(this).showToast("请填写验证码");
            return;
        }

        showProgressDialog();
        // The reply arrives in onResult(int, LoginResult).
        loginApi.loginByCode(this, CLASS_NAME, mobile, code, this);
    }


    @Override
    public void onResult(SHARE_MEDIA platform, String openid,
                         String unionid, String nickname, String iconFileUrl, String token) {

        showProgressDialog();
        // platform.name() sends the enum constant's name, for example WEIXIN for
        // SHARE_MEDIA.WEIXIN, as the platform string.
        loginApi.loginWithThirdPlatform(this, CLASS_NAME,
                openid, unionid, platform.name(), nickname, iconFileUrl, this);
    }

    @Override
    public void onResult(int requestIdx, LoginResult data, ThirdPlatformInfo platform) {

        dismissProgressDialog();

        String message = ResultMessageUtil.getMessageOrDefault(data, "登录成功", "登录失败");
        // Success needs status 200 and a non-null body; the message is computed up front but shown
        // only on failure.
        boolean succeed = requestIdx == 200 && data != null;
        if (succeed) {

            // The same user object goes to UserSession.currentUser and MyApplication, and the
            // login flag is set before the events are posted, so subscribers see the new state.
            MyApplication.setLoginUserInfo(UserSession.currentUser = data.getData());
            UserSession.isLogin = true;
            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());
            initUserInfo();

            navigateToHome();
        } else {

            ToastUtil.from(this).showToast(message);
        }
    }

    @Override
    public void onResult(int requestIdx, @Nullable LoginResult data) {
        // Read when the reply arrives, not when the request was sent, so the stored username is
        // whatever the field holds now.
        String mobile = mobileEt.getText().toString();
        dismissProgressDialog();

        String message = ResultMessageUtil.getMessageOrDefault(data, "登录成功", "登录失败");
        boolean succeed = requestIdx == 200 && data != null;
        if (succeed) {

            MyApplication.setLoginUserInfo(UserSession.currentUser = data.getData());
            UserSession.isLogin = true;
            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());
            initUserInfo();
            //手机登录成功后记录登录类型和用户名
            utilHelper.putInt("ThirdLoginType", 0);
            utilHelper.putString("username", mobile);

            navigateToHome();
        } else {

            ToastUtil.from(this).showToast(message);
        }
    }

    @Override
    public void onResult(int requestIdx, @Nullable ABaseModel data) {
        dismissProgressDialog();

        String message = ResultMessageUtil.getMessageOrDefault(data, "验证码发送成功", "验证码发送失败");
        // Unlike the login replies, only the status decides success, and the toast appears in both
        // cases.
        boolean succeed = requestIdx == 200;
        ToastUtil.from(this).showToast(message);
        if (succeed) {

            verifyCodeTimer.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Umeng SDK so a third-party authorization started by
        // startPlatformLogin can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back_iv,
            R.id.get_verify_code_tv, R.id.login_tv, R.id.old_login_tv,
            R.id.wx_iv, R.id.qq_iv, R.id.sina_iv
    })
    public void onClick(View v) {

        // Only the ids bound in LoginNewActivity_ViewBinding reach here; an id matching no branch
        // does nothing.
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.get_verify_code_tv) {

            sendVerifyCode();
        } else if (id == R.id.login_tv) {
            login();
        } else if (id == R.id.wx_iv) {

            startPlatformLogin(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.sina_iv) {

            startPlatformLogin(SHARE_MEDIA.SINA);
        } else if (id == R.id.qq_iv) {

            startPlatformLogin(SHARE_MEDIA.QQ);
        } else if (id == R.id.old_login_tv) {
            Intent intent = new Intent(this, UserLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_login);
        // Must follow setContentView, since binding searches the decor view for required ids and
        // throws if any is missing.
        ButterKnife.bind(this);

        clearRootBackground();
        hideTitleLayout();

        loginApi = new LoginRequester();
        verifyCodeTimer = new VerifyCodeTimer();
    }

    @Override
    protected void onDestroy() {

        // Stops pending ticks so they do not write to getVerifyCodeTv after the activity is gone.
        if (verifyCodeTimer != null)
            verifyCodeTimer.cancel();

        super.onDestroy();
    }

    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer() {
            // Runs 60 000 ms in total with a tick every 1 000 ms.
            super(60 * 1000, 1000);
        }

        @Override
        public void onFinish() {
            getVerifyCodeTv.setEnabled(true);
            getVerifyCodeTv.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Disabling on every tick keeps the button locked for the whole countdown.
            getVerifyCodeTv.setEnabled(false);
            // Integer division truncates, so 59 400 ms left shows 59s.
            getVerifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", (millisUntilFinished / 1000)));
        }
    }
}
