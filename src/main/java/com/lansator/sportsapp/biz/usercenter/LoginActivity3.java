/*
 * Runs a login screen for username and password or the Sina, QQ and WeChat platforms, prefilled
 * from values kept through utilHelper. Password login validates the form and calls
 * loginByPassword; third-party authorization results are forwarded to loginWithThirdPlatform, both
 * with this activity as the callback. onResult(int, LoginResult) and onResult(int, LoginResult,
 * ThirdPlatformInfo) share the success steps: set UserSession and MyApplication, post LoginEvent
 * and sendPlaySuccess, call initUserInfo and close through initTitleBar. Only the two-argument
 * callback also stores the encrypted password and username.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity3 extends AbstractActivity implements
        View.OnClickListener,DataCallbacks.ShareCallback,
        DataCallbacks.LoginThirdPartyCallback, DataCallbacks.LoginResultNotifyCallback {
    private static final String TAG = LoginActivity3.class.getSimpleName();
    private static final String LOGIN_FINISH_KEY = "login_finish";
    @BindView(R.id.et_username)
    ClearEditText usernameEt;
    @BindView(R.id.et_password)
    ClearEditText passwordEt;
    /**
     * Request code for RegisterActivity; a RESULT_OK reply closes this screen.
     */
    private static final int REQUEST_REGISTER = 1001;

    private LoginRequester loginPresenter;

    /**
     * Red error text for setError, built from an HTML font tag.
     */
    private CharSequence toRedText(String msg) {
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", msg));
    }

    private void initTitleBar() {
        // Closes the screen with finish(); both success callbacks call it last.
        Intent intent = new Intent();
        intent.putExtra(LOGIN_FINISH_KEY, true);
        finish();
    }

    /**
     * 读取保存的账号和密码
     */
    private void showInvalidOperationAndExit() {
        // Loads the saved username and the AES-encrypted password; if decryption throws, the
        // password field is set with null.
        usernameEt.setText(utilHelper.getString("username"));
        String passwordTmp = utilHelper.getString("password");
        String password = null;
        try {
            password = AESCoder.decrypt(passwordTmp,
                    AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
        }
        passwordEt.setText(password);
    }


    /**
     * 校验输入后用账号密码登录
     */
    private void registerMuteReceiver() {
        String username = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();
        // Username is checked first, so with both fields empty only it gets the error; nothing is
        // sent until both are filled.
        if (TextUtils.isEmpty(username)) {
            usernameEt.setError(toRedText(getString(R.string.loginusernull)));
            usernameEt.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            passwordEt.setError(toRedText(getString(R.string.loginpwdnull)));
            passwordEt.requestFocus();
            return;
        }
        showProgressDialog();
        // The username is sent upper-cased, e.g. "ab12" as "AB12"; the progress dialog shown above
        // is dismissed in the onResult callbacks.
        loginPresenter.loginByPassword(this, TAG, username.toUpperCase(),
                password, this);

    }

    @Override
    public void onResult(SHARE_MEDIA media, String nickname, String openId, String icon, String unionId, String accessToken) {
        showProgressDialog();
        // Forwards every authorization field except accessToken, with the media enum name, e.g.
        // QQ, as the platform.
        loginPresenter.loginWithThirdPlatform(this, TAG, nickname, openId, media.name(), icon, unionId, this);
    }




    @Override
    public void onResult(int type, LoginResult result, ThirdPlatformInfo info) {
        dismissProgressDialog();
        // The message is computed before the branch but shown only on failure; success needs type
        // 200 and a non-null result, and this path stores no credentials.
        String message = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
        if (type == 200 && result != null) {
            MyApplication.setLoginUserInfo(UserSession.currentUser = result.getData());
            UserSession.loggedIn = true;
            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());
            initUserInfo();
            initTitleBar();//关闭登录页面
        } else {
            ToastUtil.with(this).show(message);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to UMShareAPI so third-party authorizations can complete.
        UMShareAPI.get(this).onActivityResult(requestCode,
                resultCode, data);
        if (requestCode == REQUEST_REGISTER) {
            if (resultCode == RESULT_OK)
                finish();
        }
    }

    @Override
    @OnClick({R.id.back_iv, R.id.btn_login, R.id.ll_sina, R.id.ll_qq,
            R.id.ll_weixin, R.id.tv_forgetpassword, R.id.tv_register})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_login:

                registerMuteReceiver();
                break;
            case R.id.ll_sina:
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.SINA, this);
                break;
            case R.id.ll_qq:
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.QQ, this);
                break;
            case R.id.ll_weixin:
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.tv_forgetpassword:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent2, REQUEST_REGISTER);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before showInvalidOperationAndExit writes the saved values into
        // them.
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();
        loginPresenter = new LoginRequester();
        showInvalidOperationAndExit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageEnd here pairs with onPageStart in onResume, both using TAG as the page name.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onResult(int code, @Nullable LoginResult result) {
        // The form is read before the dialog is dismissed; these values are stored only on
        // success.
        String username = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();
        dismissProgressDialog();
        String message = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
        if (code == 200 && result != null) {
            MyApplication.setLoginUserInfo(UserSession.currentUser = result.getData());
            UserSession.loggedIn = true;
            EventBus.getDefault().post(new LoginEvent(true));
            EventBus.getDefault().post(new sendPlaySuccess());
            initUserInfo();
            // If encryption throws, the previous stored password stays but the username below is
            // still overwritten.
            try {
                String pwd;
                pwd = AESCoder.encrypt(password,
                        AESCoder.decryptCNew());
                utilHelper.putString("password", pwd);
            } catch (AppException e) {
                e.printStackTrace();
            }


            utilHelper.putString("username", username);
            initTitleBar();//关闭登录页面
        } else {
            ToastUtil.with(this).show(message);
        }
    }
}
