/*
 * Runs the login screen: a username and password form prefilled from saved preferences,
 * third-party login through the Sina, QQ and WeChat platforms and Alipay, and a phone one-key
 * login. Each route shows the shared loadingDialog and hands a request to LoginRequester or
 * AskApiService with this activity as the callback, or for WeChat profiles receives an EventBus
 * event. A successful result goes through handleLoginSuccess, which sets the session, posts login
 * events and stores the credentials, and then through a location permission request whose outcome,
 * granted or denied, leads to onLoginFinished, which starts ShopBindService and closes the screen.
 * Some result statuses detour through VerifyPhoneActivity first.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.hjq.permissions.Permission;
import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountManager;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.util.PushUtil;
import com.lansator.bstapplib.R;
import com.lansator.map.baidu.location.LocationHelper;
import com.lansator.callback.DataCallbacks;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.app.helper.LoginRequester;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfo;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class LoginActivity extends BaseActivity implements
        FinanceCallbacks.ThirdPlatformLoginCallback, FinanceCallbacks.NullableLoginResultCallback,
        DataCallbacks.ShareCallback, DataCallbacks.LoginResultNotifyCallback {
    /**
     * Besides log messages, TAG is passed to loginByPassword and weChatLogin.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    private static final String LOGIN_FINISH_KEY = "login_finish";

    /**
     * Request code for RegisterActivity; onActivityResult closes this screen when that activity
     * answers RESULT_OK.
     */
    private static final int REQUEST_REGISTER = 1001;

    @BindView(R.id.et_username)
    ClearEditText usernameEt;

    @BindView(R.id.et_password)
    ClearEditText passwordEt;
    @BindView(R.id.btn_phone_login)
    TextView mPhoneLoginTv;

    /**
     * Used only to look up a QQ union id before a QQ login.
     */
    private AccountManager userApi;
    /**
     * One dialog instance shared by every login route; each result callback dismisses it before
     * acting on the result.
     */
    private LoadingDialog loadingDialog;
    private LoginRequester loginPresenter;
    private Unbinder unbinder;
    /**
     * Every third-party platform, not only WeChat, logs in through weChatLogin on this helper.
     */
    private AskApiService thirdPartyLogin;
    private LocationHelper pendingTask;
    private LoginResult loginResult;
    /**
     * Request code for VerifyPhoneActivity; onActivityResult continues the login on RESULT_OK and
     * saves an empty User otherwise.
     */
    private static final int REQUEST_VERIFY_PHONE = 1002;

    /**
     * Asks for the location group after a login; the grant callback and the denial callback both
     * end in onLoginFinished, so the screen closes whatever the user chooses.
     */
    private void requestLocationPermission() {
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(Permission.Group.LOCATION)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean isSuccess) {
                        onLoginFinished();
                    }
                })
                .deniedCallback(new PermissionDeniedCallback() {
                    @Override
                    public boolean onDenied(List<String> permissions, boolean alwaysDenied) {
                        onLoginFinished();
                        return true;
                    }
                })
                .request();
    }

    /**
     * Wraps msg in a red font tag and parses it with Html.fromHtml so setError shows red text;
     * e.g. "x" becomes <font color='#FF0000'>x</font>.
     */
    private CharSequence toRedText(String msg) {
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", msg));
    }

    //读取保存的账号和密码
    private void showInvalidOperationAndExit() {
        // The password is stored AES-encrypted with the key from AESCoder.decryptCNew(), so it is
        // decrypted before it reaches the form.
        usernameEt.setText(AppPreferences.getInstance(this).getString("username"));
        String passwordTmp = AppPreferences.getInstance(this).getString("password");
        String password = null;
        try {
            password = AESCoder.decrypt(passwordTmp,
                    AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
        }
        // If decryption threw above, password is still null and that null is what the field
        // receives.
        passwordEt.setText(password);
        IsShowData isShowData = AppPreferences.getInstance(this).loadObject(IsShowData.class);
        // With no saved IsShowData the phone login button keeps the visibility set in the layout;
        // otherwise isShowFlashLogin picks VISIBLE or GONE.
        if (isShowData != null) {

            mPhoneLoginTv.setVisibility(isShowData.isShowFlashLogin() ? View.VISIBLE : View.GONE);
        }


    }


    private void attemptLogin() {
        String username = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();

        // Username is checked before password, so with both empty only the username field gets the
        // red error and focus; either failure returns before any request is sent.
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
        loadingDialog.show(getSupportFragmentManager(), null);
        // Only the request gets the upper-cased username, e.g. "ab12" is sent as "AB12";
        // handleLoginSuccess later saves the field text as typed.
        loginPresenter.loginByPassword(this, TAG, username.toUpperCase(),
                password, this);

    }

    private void startOneKeyLogin() {
        loadingDialog.show(getSupportFragmentManager(), null);
        // PhoneCodeListener must be registered before LoginStart so the SDK's answer reaches
        // onOneKeyLoginResult.
        OneKeyLoginManager.getInstance().setOneKeyLoginListener(10,
                new PhoneCodeListener(this));
        OneKeyLoginManager.getInstance().LoginStart(true);
    }

    /**
     * Holds the activity only through a WeakReference, so a listener kept by the SDK does not keep
     * the activity reachable; answers for an activity that is gone or finishing are dropped.
     */
    private static class PhoneCodeListener implements OneKeyLoginListener {
        private WeakReference<LoginActivity> activityWeakReference;

        public PhoneCodeListener(LoginActivity loginActivity) {
            activityWeakReference = new WeakReference<>(loginActivity);
        }

        @Override
        public void getPhoneCode(int code, String result) {
            if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                return;
            }
            activityWeakReference.get().onOneKeyLoginResult(code, result);
        }
    }


    private void startPhoneLogin() {
        // Needs phone-state and storage permissions; only when isSuccess is true is the dialog
        // shown and loginOneKey called with this activity as context and callback.
        new PermissionHelper.PermissionRequestBuilder(this).permissions(Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).deniedMessage("您已拒绝相关权限，请到设置页面打开所需权限").callback(new PermissionCallback() {
            @Override
            public void onResult(List<String> permissions, boolean isSuccess) {
                if (isSuccess) {
                    loadingDialog.show(getSupportFragmentManager(), null);
                    loginPresenter.loginOneKey(LoginActivity.this, LoginActivity.this);
                }
            }
        }).request();
    }

    //登陆之后的逻辑
    private void onLoginFinished() {
        //绑定机构
        Intent intent = new Intent(this, ShopBindService.class);
        // Starts ShopBindService before closing the screen; both location-permission callbacks
        // lead here.
        startService(intent);
        Intent intent1 = new Intent();
        intent1.putExtra(LOGIN_FINISH_KEY, true);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first so third-party authorizations started from
        // onClick can complete; this screen's own request codes are handled after.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode,
                resultCode, data);
        if (requestCode == REQUEST_REGISTER) {
            if (resultCode == RESULT_OK)
                finish();
        } else if (requestCode == REQUEST_VERIFY_PHONE) {
            if (resultCode == RESULT_OK) {
                requestLocationPermission();
            } else {
                // A phone verification that does not return RESULT_OK leaves an empty User saved
                // through UserManager.
                UserManager.getInstance().saveUser(this, new User());
            }
        }
    }

    /**
     * ButterKnife routes clicks on all eight listed views here.
     */
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forgetpassword,
            R.id.ll_weixin, R.id.ll_sina, R.id.ll_qq, R.id.ll_ali,R.id.btn_phone_login})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent, REQUEST_REGISTER);
                break;

            case R.id.tv_forgetpassword:
                Intent forgetIntent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(forgetIntent);
                break;
            case R.id.ll_sina:
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.SINA, this);
                break;
            case R.id.ll_qq:
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.QQ, this);
                break;

            case R.id.ll_weixin:
                // Only WeChat and Alipay show the loading dialog before auth; the SHARE_MEDIA onResult shows
                // it for every platform once an openId arrives.
                loadingDialog.show(getSupportFragmentManager(), null);
                LoginRequester.authThirdPlatform(this, SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.ll_ali:
                loadingDialog.show(getSupportFragmentManager(), null);
                // Alipay goes through the presenter rather than authThirdPlatform, with this
                // activity as the callback.
                loginPresenter.loginWithAlipay(this, this);
                break;
            case R.id.btn_phone_login:
                startPhoneLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before showInvalidOperationAndExit writes into them at the end of
        // onCreate, and loadingDialog and the helpers must exist before any click arrives.
        unbinder = ButterKnife.bind(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper mToolbarHelper = new ToolbarHelper(this, mToolbar, true);
        mToolbarHelper.setTitle("登录");
        loadingDialog = new LoadingDialog();
        // Needed for onWxUserInfoEvent; onDestroy unregisters, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        thirdPartyLogin = new AskApiService();
        userApi = new AccountManager();
        loginPresenter = new LoginRequester();
        showInvalidOperationAndExit();
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and the ButterKnife binding made in onCreate.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (pendingTask != null) {
            pendingTask.stop();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    private void onOneKeyLoginResult(int code, String result) {
        LogUtil.logMessage(TAG, "code:" + code);
        // Code 1000 sends the SDK's result string to loginWithParams; any other code shows a
        // failure toast and closes the dialog shown in startOneKeyLogin.
        if (code == 1000) {
            loginPresenter.loginWithParams(this, result, this);
        } else {
            ToastUtil.with(this).show("一键登录失败，请检查数据是否开启，或者使用注册功能登录");
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResult(int status, @Nullable LoginResult result, ThirdPlatformInfo info) {
        // Branches on result.getStatus(); the status argument is only forwarded to
        // startVerifyPhone, where its value decides whether the screen also finishes.
        loadingDialog.dismiss();
        if (result != null) {
            switch (result.getStatus()) {
                // Status 1: store the session, then ask for location and close.
                case 1: {
                    handleLoginSuccess(result);
                    requestLocationPermission();
                    break;
                }
                // Status -6 stores the session and, once the location prompt is answered either
                // way, calls onLoginFinished and then opens VerifyPhoneActivity.
                case -6:{
                    handleLoginSuccess(result);
                    new PermissionHelper.PermissionRequestBuilder(this)
                            .permissions(Permission.Group.LOCATION)
                            .callback(new PermissionCallback() {
                                @Override
                                public void onResult(List<String> permissions, boolean isSuccess) {
                                    onLoginFinished();

                                    startVerifyPhone(info, status);
                                }
                            })
                            .deniedCallback(new PermissionDeniedCallback() {
                                @Override
                                public boolean onDenied(List<String> permissions, boolean alwaysDenied) {
                                    onLoginFinished();
                                    startVerifyPhone(info, status);
                                    return true;
                                }
                            })
                            .request();
                    break;
                }

                // Status -7 opens VerifyPhoneActivity without storing a session; onActivityResult
                // decides what follows.
                case -7: {
                    startVerifyPhone(info, status);
                    break;
                }
                default:
                    // Any other status shows the string resource id carried by the result.
                    ToastUtil.with(this).show(getResources().getString(result.getStatusResult()));
                    break;
            }
        } else {
            ToastUtil.with(this).show("登录失败");
        }

    }

    @Override
    public void onResult(int code, @Nullable LoginResult result) {
        loadingDialog.dismiss();
        // Success needs code 200 and a non-null result; otherwise the toast text comes from
        // ResultMessageUtil given the result and the two literals.
        if (code == 200 && result != null) {

            handleLoginSuccess(result);
            requestLocationPermission();
        } else {
            String message = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
            ToastUtil.with(this).show(message);
        }
    }

    private void startVerifyPhone(ThirdPlatformInfo info, int status) {
        // The ThirdPlatformInfo travels to VerifyPhoneActivity as an extra; when status is -6 the
        // screen finishes right after launching it.
        Intent intent = new Intent(LoginActivity.this, VerifyPhoneActivity.class);
        intent.putExtra(VerifyPhoneActivity.THIRD_PLATFORM_INFO_KEY, info);
        startActivityForResult(intent, REQUEST_VERIFY_PHONE);
        if (status == -6) finish();
    }

    @Override
    public void onResult(final SHARE_MEDIA media, final String nickname, final String openId,
                             final String icon, final String unionId, final String accessToken) {
        // Answers from a platform authorization are ignored once the screen is finishing, and an
        // empty openId counts as failure.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(openId)) {
            ToastUtil.with(this).show("登录失败");
            loadingDialog.dismiss();
            return;
        }

        loadingDialog.show(getSupportFragmentManager(), null);
        // QQ needs an extra step: its union id is fetched with the access token and openId before
        // the login call.
        switch (media) {
            case QQ:
                userApi.fetchQqUnionId(this, accessToken, openId, new AccountCallbacks.QqUnionIdCallback() {
                    @Override
                    public void onQqUnionId(boolean isSuccess, QQUnionId unionId) {
                        // If the lookup fails the union id is sent as an empty string and the
                        // login still goes ahead.
                        String unionIdStr = isSuccess ? unionId.getUnionid() : "";
                        thirdPartyLogin.weChatLogin(getApplicationContext(), TAG, nickname,
                                openId, media.name(), icon, "1", unionIdStr,
                                LoginActivity.this);
                    }
                });
                break;

            default:
                // Other platforms pass the union id from the authorization; every platform sends
                // its enum name, e.g. SINA or WEIXIN, as the platform value.
                thirdPartyLogin.weChatLogin(getApplicationContext(), TAG, nickname,
                        openId, media.name(), icon, "1", unionId,
                        LoginActivity.this);
                break;
        }


    }

    /**
     * Runs on the main thread because it touches the dialog. A successful event with null userInfo
     * ends with the dialog closed and no toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserInfoEvent(WxUserInfoEvent event) {
        loadingDialog.dismiss();
        if (event != null && event.success) {
            WxUserInfo userInfo = event.userInfo;
            if (userInfo != null) {
                //微信登录
                loadingDialog.show(getSupportFragmentManager(), null);
                thirdPartyLogin.weChatLogin(getApplicationContext(), TAG,
                        userInfo.getNickname(), userInfo.getOpenid(), SHARE_MEDIA.WEIXIN.name(),
                        userInfo.getHeadimgurl(), "1", userInfo.getUnionid(),
                        LoginActivity.this);
            }
        } else {
            ToastUtil.with(this).show("获取用户信息失败,请重试!");
        }
    }

    private void handleLoginSuccess(LoginResult result) {
        if (result == null) return;
        // Called by every success branch before navigation; the field text is read here, so on
        // third-party and one-key logins whatever the form holds, prefilled or typed, is what gets
        // stored.
        String username = usernameEt.getText().toString();
        String password = passwordEt.getText().toString();

        // Assigns UserSession.currentUser and passes the same object to MyApplication, so both always
        // hold the same user.
        MyApplication.setLoginUserInfo(UserSession.currentUser = result.getData());
        UserSession.loggedIn = true;
        // Both events are posted only after UserSession and MyApplication hold the new user.
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());
        PushUtil.register(this);

        try {
            String pwd;
            // Encrypts with the same key source that showInvalidOperationAndExit decrypts with; if
            // encryption throws, the old stored password remains while the username below is still
            // overwritten.
            pwd = AESCoder.encrypt(password,
                    AESCoder.decryptCNew());
            AppPreferences.getInstance(this).putString("password", pwd);
        } catch (AppException e) {
            e.printStackTrace();
        }


        AppPreferences.getInstance(this)
                .putString("username", username);
    }
}
