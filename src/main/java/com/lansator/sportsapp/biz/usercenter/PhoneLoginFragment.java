/*
 * Drives a phone-number login screen: SMS code login, one-tap login after phone and storage
 * permissions, third-party sign-in through WeChat, QQ, Sina or Alipay, and a switch to account
 * login through listener. Each flow validates input, shows the shared loading dialog and calls
 * LoginRequester, AccountManager or AskApiService. The matching onResult overload or onMobileLogin
 * hides the dialog and passes a successful LoginResult to listener, with mode 1 from the
 * phone-login callbacks or 3 from the third-party one. Third-party auth answers arrive in the
 * SHARE_MEDIA onResult and WeChat user info as an EventBus event. Both call weChatLogin, which is
 * answered in the ThirdPlatformInfo onResult.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.hjq.permissions.Permission;
import com.lansator.callback.DataCallbacks;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.api.account.AccountCallbacks;
import com.lansator.bst.api.account.AccountManager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.login.VerifyPhoneActivity;
import com.lansator.bst.model.account.QQUnionId;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfo;
import com.lansator.sportsapp.model.thirdMethod.WxUserInfoEvent;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener, DataCallbacks.BindMobileCodeCallback, DataCallbacks
        .LoginResultNotifyCallback, FinanceCallbacks.ThirdPlatformLoginCallback, FinanceCallbacks.NullableLoginResultCallback, DataCallbacks.ShareCallback, AccountCallbacks.MobileLoginCallback {
    /**
     * Tags the requests that this screen sends through LoginRequester and AskApiService.
     */
    private static final java.lang.String TAG = PhoneLoginFragment.class.getSimpleName();
    /**
     * Request code used when openVerifyPhone launches VerifyPhoneActivity.
     */
    private static final int REQUEST_CODE_VERIFY_PHONE = 1002;
    private ClearEditText phoneEt;
    private TextView verifyCodeTv;
    private ClearEditText codeEt;
    private TextView loginTv;
    private TextView phoneLoginTv;
    private ImageView weixinIv;
    private ImageView qqIv;
    private ImageView sinaIv;
    private ImageView aliIv;
    public static final String AGREEMENT_URL = "http://www.portal.example/hbt/agreement.html";
    /**
     * Host callback set through setListener. While it is null, successful logins are not
     * forwarded, and the ThirdPlatformInfo onResult stops right after hiding the loading dialog.
     */
    private LoginView listener;
    /**
     * This and askApi are created in initData, so any click handler that uses them needs initData
     * to have run first.
     */
    private LoginRequester loginRequester;
    private AskApiService askApi;

    /**
     * Runs 60 seconds and ticks once a second, so the label counts down from 59 (or 60) to 1 in
     * whole seconds, for example 45000 ms left shows "45秒". It is started only after the server
     * accepts the code request, and onFinish re-enables the button that the BindMobileCode onResult disabled.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            verifyCodeTv.setEnabled(true);
            verifyCodeTv.setText("获取验证码");
        }
    };

    /**
     * Checks the number, moves focus and a forced soft keyboard back to the phone field, then
     * requests an SMS code for that number.
     */
    private void sendVerifyCode() {
        String phone = phoneEt.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        phoneEt.setFocusable(true);
        phoneEt.setFocusableInTouchMode(true);
        phoneEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phoneEt, InputMethodManager.SHOW_FORCED);

        showLoading();
        // The result comes back through the BindMobileCode onResult, which dismisses the loading dialog and
        // starts the countdown only on code 200.
        loginRequester.sendBindMobileCode(getContext(), TAG, phone, this);
    }

    /**
     * Created in initData. It serves loginWithCode and the QQ unionId lookup in the SHARE_MEDIA
     * onResult.
     */
    private AccountManager accountManager;

    /**
     * Validates the phone, then requires a non-empty code. Both are sent as typed, without
     * trimming, and the answer arrives in onMobileLogin.
     */
    private void loginWithCode() {
        String phone = phoneEt.getText().toString();
        if (!checkPhone(phone)) {
            return;
        }
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            codeEt.setError(formatError(getString(R.string.code_null)));
            codeEt.requestFocus();
            return;
        }

        showLoading();
        accountManager.loginByMobileCode(getContext(), phone, code, this);
    }

    /**
     * 申请手机权限
     */
    private void requestPhonePermission() {
        // Starts the one-tap login only when every requested permission is granted. On any
        // refusal, no loading dialog is shown and no login request is made.
        new PermissionHelper.PermissionRequestBuilder(this)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale("您已拒绝相关权限，请到设置页面打开所需权限")
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean isAllPermissionGranted) {
                        if (isAllPermissionGranted) {
                            showLoading();
                            loginRequester.loginOneKey(getActivity(), PhoneLoginFragment.this);
                        }
                    }
                })
                .request();
    }

    /**
     * Returns false for empty text or text that AbStrUtil.isMobileNo rejects, in both cases with a
     * red error and focus on the phone field. Input is checked as typed, with no trimming.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phoneEt.setError(formatError(getString(R.string.phoneisnull)));
            phoneEt.requestFocus();
            return false;
        }
        if (!AbStrUtil.isMobileNo(phone)) {
            phoneEt.setError(formatError(getString(R.string.isno_phone)));
            phoneEt.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Wraps the message in red font markup and parses it with Html.fromHtml, so setError shows it
     * in red.
     */
    private CharSequence formatError(String error) {
        String content = String.format("<font color='#FF0000'>%s</font>", error);
        CharSequence charSequence = Html.fromHtml(content);
        return charSequence;
    }

    /**
     * Creates the request helpers, registers for EventBus and restores saved UI state. It reads
     * phoneLoginTv and phoneEt, so the views from onCreateView must exist before it runs.
     */
    @Override
    public void initData() {
        super.initData();
        askApi = new AskApiService();
        loginRequester = new LoginRequester();
        accountManager = new AccountManager();
        // Registration lets onWxUserInfo receive WeChat user info. onDestroyView undoes it.
        EventBus.getDefault().register(this);
        // The one-tap button follows the saved IsShowData flag. With nothing saved, it keeps the
        // visibility set in the layout.
        IsShowData showData = AppPreferences.getInstance(getContext()).loadObject(IsShowData.class);
        if (showData != null) {
            phoneLoginTv.setVisibility(showData.isShowFlashLogin() ? View.VISIBLE : View.GONE);
        }
        //手机号
        String phoneNum = AppPreferences.getInstance(getContext()).getString("PhoneNum");
        // Prefills the number saved by the LoginResult onResult after the last successful login.
        phoneEt.setText(phoneNum);

    }

    /**
     * Routes each clickable view by its id. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.protocol_tv) {
            startActivity(CommonWebActivity.createIntent(getContext(), AGREEMENT_URL));
        } else if (id == R.id.verify_code_tv) {
            sendVerifyCode();
        } else if (id == R.id.phone_login_tv) {   //秒登陆
            requestPhonePermission();
        } else if (id == R.id.login_tv) {
            loginWithCode();
        } else if (id == R.id.ll_weixin) { // 调起微信登录
            // WeChat and Alipay show the loading dialog before starting. QQ and Sina show it
            // later, in the SHARE_MEDIA onResult, once an openId has come back.
            showLoading();
            LoginRequester.authThirdPlatform(getActivity(), SHARE_MEDIA.WEIXIN, this);
        } else if (id == R.id.ll_qq) {
            LoginRequester.authThirdPlatform(getActivity(), SHARE_MEDIA.QQ, this);
        } else if (id == R.id.ll_sina) {
            LoginRequester.authThirdPlatform(getActivity(), SHARE_MEDIA.SINA, this);
        } else if (id == R.id.ll_ali) {
            showLoading();
            loginRequester.loginWithAlipay(getActivity(), this);
        } else if (id == R.id.account_login_ll) {
            // Account login is a mode of the host, so this screen only asks the listener to
            // switch.
            if (listener != null) {
                listener.toggleLoginMode();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_by_phone, container, false);
        phoneEt = view.findViewById(R.id.phone_edt);
        verifyCodeTv = view.findViewById(R.id.verify_code_tv);
        codeEt = view.findViewById(R.id.code_edt);
        loginTv = view.findViewById(R.id.login_tv);
        phoneLoginTv = view.findViewById(R.id.phone_login_tv);
        // findViewById returns a generic type that is cast to the field type, so each of these
        // four layout ids must refer to an ImageView.
        weixinIv = view.findViewById(R.id.ll_weixin);
        qqIv = view.findViewById(R.id.ll_qq);
        sinaIv = view.findViewById(R.id.ll_sina);
        aliIv = view.findViewById(R.id.ll_ali);

        View proTv = view.findViewById(R.id.protocol_tv);
        View accountLoginLl = view.findViewById(R.id.account_login_ll);
        proTv.setOnClickListener(this);
        accountLoginLl.setOnClickListener(this);
        verifyCodeTv.setOnClickListener(this);
        phoneLoginTv.setOnClickListener(this);
        loginTv.setOnClickListener(this);
        weixinIv.setOnClickListener(this);
        qqIv.setOnClickListener(this);
        aliIv.setOnClickListener(this);
        sinaIv.setOnClickListener(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData. After this, WxUserInfoEvent posts no longer
        // reach onWxUserInfo.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 隐藏进度条
     */
    private void dismissLoading() {
        // Does nothing when the dialog was never created. Every result callback can therefore call
        // it, even for flows that showed nothing, such as QQ and Sina before their openId arrives.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 将 登录结果 回调传过来
     *
     * @param listener 回调接口
     */
    public void setListener(LoginView listener) {
        this.listener = listener;
    }

    /**
     * Created on the first showLoading and reused by every later flow, so this fragment owns at
     * most one loading dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * 显示进度条
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // The isAdded check stops a second show when two steps of one flow both call showLoading,
        // as the WeChat click and the SHARE_MEDIA onResult do.
        if (!loadingDialog.isAdded()) {
            loadingDialog.show(getChildFragmentManager(), null);
        }
    }

    /**
     * Success needs code 200 and a non-null result. The result then goes to listener with mode 1,
     * the listener is asked for location permission, and the typed number is stored for initData
     * to prefill next time. Any other pair shows a toast built by ResultMessageUtil with fixed
     * success and failure fallbacks.
     */
    @Override
    public void onResult(int code, @Nullable LoginResult result) {
        dismissLoading();

        if (code == 200 && result != null) {
            if (listener != null) {
                listener.onLoginResult(result, 1);
                listener.requestLocationPermission();
            }

            //记录登录手机号
            String phoneNum = phoneEt.getText().toString();
            AppPreferences.getInstance(getContext()).putString("PhoneNum", phoneNum);
        } else {
            String toast = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
            ToastUtil.getInstance(getContext()).show(toast);
        }
    }

    @Override
    public void onResult(int code, BindMobileCode data) {
        dismissLoading();
        String message;
        if (code == 200) {
            // LoginRequester reports 200 only for a body whose code is 1, so data is not null here.
            // The error path below checks for null.
            message = ResultMessageUtil.chooseString(true, data.getMessage(), "验证码发送成功", "验证码发送失败");
            verifyCodeTv.setEnabled(false);
            countDownTimer.start();
        } else {
            // A failure without a message, including a null body, falls back to a generic network
            // error text.
            if (data == null || TextUtils.isEmpty(data.getMessage())) {
                message = "网络错误";
            } else {
                message = data.getMessage();
            }
        }

        ToastUtil.getInstance(getContext()).show(message);
    }

    /**
     * Runs on the main thread. It returns when the fragment has no context, since the event can
     * arrive after the fragment was detached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxUserInfo(WxUserInfoEvent event) {
        if (getContext() == null) {
            return;
        }
        // A failed or null event hides the dialog shown by the WeChat click and asks the user to
        // retry. Success with user info starts the server login with the WeChat openid, unionid,
        // nickname, avatar URL and the literal "1".
        if (event != null && event.success) {
            WxUserInfo wxInfo = event.userInfo;
            if (wxInfo != null) {
                showLoading();
                // The WeChat login response comes back through the ThirdPlatformInfo onResult.
                askApi.weChatLogin(getContext().getApplicationContext(), TAG, wxInfo.getNickname(),
                        wxInfo.getOpenid(), SHARE_MEDIA.WEIXIN.name(), wxInfo.getHeadimgurl(),
                        "1", wxInfo.getUnionid(), this);
            }
        } else {
            dismissLoading();
            ToastUtil.getInstance(getContext()).show("获取用户信息失败,请重试!");
        }
    }

    /**
     * Handles the server's answer by result status. -7 opens VerifyPhoneActivity with the platform
     * info. -6 reports mode 3 and, once a location permission request ends either way, calls
     * finishLogin and opens VerifyPhoneActivity. 1 reports mode 3 and asks for location
     * permission. Any other status shows the string resource from getStatusResult, and a null
     * result shows a generic failure toast.
     */
    @Override
    public void onResult(final int code, @Nullable LoginResult result, final ThirdPlatformInfo info) {
        dismissLoading(); //隐藏 hud

        if (listener == null) {
            return;
        }
        if (result != null) {
            final int status = result.getStatus();
            switch (status) {
                case -7:  //第三方登陆手机绑定
                    openVerifyPhone(info, status);
                    break;
                case -6:
                    listener.onLoginResult(result, 3);
                    // The grant and denial callbacks run the same two steps, so the verify screen
                    // opens whatever the user chooses.
                    new PermissionHelper.PermissionRequestBuilder(PhoneLoginFragment.this)
                            .permissions(Permission.Group.LOCATION)
                            .callback(new PermissionCallback() {
                                @Override
                                public void onResult(List<String> permissions, boolean isAllGranted) {
                                    //获取权限成功
                                    listener.finishLogin();
                                    openVerifyPhone(info, status);
                                }
                            })
                            .deniedCallback(new PermissionDeniedCallback() {
                                @Override
                                public boolean onDenied(List<String> permissions, boolean isAllDenied) {
                                    //获取权限失败
                                    listener.finishLogin();
                                    openVerifyPhone(info, status);
                                    return true;
                                }
                            })
                            .request();

                    break;
                case 1:
                    listener.onLoginResult(result, 3);
                    listener.requestLocationPermission();
                    break;
                default:
                    ToastUtil.getInstance(getContext()).show(getResources().getString(result.getStatusResult()));
                    break;
            }
        } else {
            ToastUtil.getInstance(getContext()).show("登录失败");
        }
    }

    /**
     * Launches the verify screen with the login status as its mode. For -6 it also finishes the
     * host activity; for -7 the host stays beneath the verify screen.
     */
    private void openVerifyPhone(ThirdPlatformInfo info, int code) {
        startActivityForResult(VerifyPhoneActivity.createThirdPartyIntent(getContext(), info, code), REQUEST_CODE_VERIFY_PHONE);

        if (code == -6 && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Receives the third-party auth result. It returns when the host activity is gone or
     * finishing, and an empty openId ends the flow with a failure toast. Otherwise it shows the
     * loading dialog and sends the profile to weChatLogin with the platform's enum name, so one
     * endpoint serves every platform.
     */
    @Override
    public void onResult(final SHARE_MEDIA share_media, final String nickName, final String openId, final String appIcon, final String unionId,
                              final String accessToken) {

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (TextUtils.isEmpty(openId)) {
            ToastUtil.getInstance(getContext()).show("登录失败");
            dismissLoading();
            return;
        }
        showLoading(); //显示 hud

        switch (share_media) {
            // QQ needs an extra call to get the unionId. If that call fails, an empty unionId is
            // sent and the login still goes ahead.
            case QQ: //获取 QQ unionId
                accountManager.fetchQqUnionId(getContext(), accessToken, openId, new AccountCallbacks.QqUnionIdCallback() {
                    @Override
                    public void onQqUnionId(boolean success, QQUnionId result) {
                        // The callback is asynchronous, so the activity may be gone by the time it
                        // runs; in that case the login is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        askApi.weChatLogin(getActivity().getApplicationContext(), TAG, nickName, openId, share_media.name(), appIcon, "1", success ? result.getUnionid() : "", PhoneLoginFragment.this);
                    }
                });
                break;
            default:
                askApi.weChatLogin(getActivity().getApplicationContext(), TAG, nickName, openId, share_media.name(),
                        appIcon, "1", unionId, this);
                break;
        }
    }

    @Override
    public void onMobileLogin(boolean isSuccess, LoginResult result) {
        dismissLoading();

        // Same success and failure handling as the LoginResult onResult, but without saving the phone
        // number.
        if (isSuccess && result != null) {
            if (listener != null) {
                listener.onLoginResult(result, 1);
                listener.requestLocationPermission();
            }
        } else {
            String toast = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
            ToastUtil.getInstance(getContext()).show(toast);
        }
    }
}
