/*
 * Runs the phone registration screen. A code tap validates the number and asks AskApiService for
 * an SMS code; a 200 answer in onResult locks the code button for 60 seconds. The register tap
 * validates every field, joins phone, password and code into a comma-separated string, encrypts it
 * with AESCoder and posts it with channel, device and version fields. Status 1 saves the user,
 * posts login events, starts ShopBindService and returns RESULT_OK. ButterKnife binds the views in
 * onCreate, before any click can arrive.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.ClearEditText;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 类describe：注册
 */
public class RegisterActivity extends AbstractActivity implements FinanceCallbacks.StringCallback, EMCallBack {
    private static final java.lang.String TAG = RegisterActivity.class.getSimpleName();
    private static final String AGREEMENT_URL = "http://www.portal.example/hbt/agreement.html";
    @BindView(R.id.usernameEt)
    EditText usernameEt;

    @BindView(R.id.verifyCodeEt)
    ClearEditText verifyCodeEt;
    @BindView(R.id.tv_getverifycode)
    TextView verifyCodeTv;

    @BindView(R.id.passwordEt)
    ClearEditText passwordEt;

    @BindView(R.id.qrPasswordEt)
    ClearEditText qrPasswordEt;

    @BindView(R.id.back_iv)
    ImageView backIv; // 返回键

    @BindView(R.id.statusBarView)
    View statusBarView;

    /**
     * Must stay declared above countDownTimer. Field initializers run in source order, so the
     * timer reads 60000 here; declared below it, the timer would get 0.
     */
    private long countdownMillis = 60 * 1000;

    private AskApiService smsApi; //发送 短信验证码

    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left followed by the resend suffix. For example, 45000 ms left
            // shows 45.
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%d秒后重发", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its orange style and default label.
            setVerifyButtonState(false);
        }
    };

    private CharSequence formatError(String error) {
        String content = String.format("<font color='#FF0000'>%s</font>", error);
        CharSequence charSequence = Html.fromHtml(content);
        return charSequence;
    }

    /**
     * Joins the chat room whose id the current session user holds in hxBroadcast. Nothing happens
     * when there is no user or the id is empty, and only a successful join is logged.
     */
    @Override
    public void onSuccess() {
        User member = UserSession.currentUser;
        String roomId = null;
        if (member != null) {
            roomId = member.getHxBroadcast();
            if(!TextUtils.isEmpty(roomId)){
                EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {

                    @Override
                    public void onSuccess(EMChatRoom value) {
                        // 加入聊天室成功
                        Log.v("LoginActivity", "成功加入聊天室");
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        // 加入聊天室失败
                    }
                });
            }
        }

    }

    /**
     * Answers the SMS code request. The progress dialog is always hidden and the server message is
     * shown whatever the code, but only 200 starts the countdown.
     */
    @Override
    public void onResult(int code, String message) {
        dismissProgressDialog();
        if (code == 200) {
            // true switches the button to the disabled style and disables the view during the
            // countdown, so a tap does not send another request.
            setVerifyButtonState(true);
            countDownTimer.start();
        }
        showToast(message);
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onProgress(int i, String s) {

    }

    /**
     * 设置验证码按钮状态
     */
    private void setVerifyButtonState(boolean disable) {
        verifyCodeTv.setEnabled(!disable);
        if (!disable) {
            verifyCodeTv.setBackgroundResource(R.drawable.shape_stroke_orange);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.orange));
            verifyCodeTv.setText("获取验证码");
        } else {
            verifyCodeTv.setBackgroundResource(R.drawable.registrno_tv);
            verifyCodeTv.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Despite its name, this validates the phone number and requests an SMS code. The result
     * arrives in onResult.
     */
    private void initTitleBar() {
        String phone = usernameEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            usernameEt.setError(formatError(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return;
        }
        if (!AbStrUtil.isMobileNo(phone)) {
            usernameEt.setError(formatError(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return;
        }

        showProgressDialog();
        smsApi.sendVerifyCode(this, TAG, phone, this);
    }

    /**
     * Despite its name, this validates the form and submits the registration. Checks run in order,
     * and the first failure marks its field and stops: empty phone, invalid phone after trimming,
     * empty code, password length outside 6 to 20, and a confirmation that differs. For example, a
     * 5-character password fails, while 6 and 20 characters pass.
     */
    private void showInvalidOperationAndExit() {
        if (TextUtils.isEmpty(usernameEt.getText().toString())) {
            usernameEt.setError(formatError(getString(R.string.phoneisnull)));
            usernameEt.requestFocus();
            return;
        }
        if (!AbStrUtil.isMobileNo(usernameEt.getText().toString().trim())) {
            usernameEt.setError(formatError(getString(R.string.isno_phone)));
            usernameEt.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(verifyCodeEt.getText().toString())) {
            verifyCodeEt.setError(formatError(getString(R.string.code_null)));
            verifyCodeEt.requestFocus();
            return;
        }
        if (passwordEt.getText().toString().length() < 6 || passwordEt.getText().toString().length() > 20) {
            passwordEt.setError(formatError(getString(R.string.registerpassword)));
            passwordEt.requestFocus();
            return;
        }
        if (!qrPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
            qrPasswordEt.setError(formatError(getString(R.string.registerpasswords)));
            qrPasswordEt.requestFocus();
            return;
        }
        final String url = ApiUrls.ApiAccountRegisterUrl;

        // Fields in order: trimmed phone, password and code, then two empty fields, then
        // AppConfig.buildInfoSuffix().
        String info = usernameEt.getText().toString().trim() + "," + passwordEt.getText().toString().trim() + ","
                + verifyCodeEt.getText().toString().trim() + "," + "" + "," + "" + "," + AppConfig.buildInfoSuffix();
        try {
            // The key comes from AESCoder.decryptCNew, and the encrypted text becomes the info
            // parameter.
            info = AESCoder.encrypt(info, AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
        }
        AbRequestParams params = new AbRequestParams();
        params.put("info", info);
        params.put("channel", AppHelper.getUmengChannel(this));
        params.put("source", AppConfig.sourceTag + "," + AppHelper.getDeviceId(this));
        params.put("code", "");

        params.put("version", AppHelper.getVersionName2(this));

        // onStart and onFinish show and hide the progress dialog around the request.
        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                RegisterActivity.this.dismissProgressDialog();
            }

            @Override
            public void onStart() {
                RegisterActivity.this.showProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A null parse result shows the login_tip5 message instead of a status text.
                LoginResult result = JsonHelper.parseObjectQuietly(content, LoginResult.class);
                if (result == null) {
                    ToastUtil.show(RegisterActivity.this, R.string.login_tip5, Toast.LENGTH_SHORT);
                } else {
                    // The status text is shown for every parsed result, success included.
                    ToastUtil.show(RegisterActivity.this, result.getStatusResult(), Toast.LENGTH_SHORT);
                    // 结果码 1 是成功
                    if (result.getStatus() == 1) {
                        // Steps run in this order: save the user, post LoginEvent and
                        // sendPlaySuccess, run initUserInfo, start ShopBindService, then close
                        // with RESULT_OK.
                        User member = result.getData();

                        //保存用户信息
                        UserManager.getInstance().saveUser(RegisterActivity.this, member);

                        EventBus.getDefault().post(new LoginEvent(true));
                        EventBus.getDefault().post(new sendPlaySuccess());

                        initUserInfo();
                        // 启动Service
                        Intent intent = new Intent(RegisterActivity.this, ShopBindService.class);
                        startService(intent);

                        Intent intents = new Intent();
                        setResult(Activity.RESULT_OK, intents);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // Request failures show a toast built from the Throwable.
                ErrorToastUtil.showErrorToast(RegisterActivity.this, error);
            }
        });
    }

    /**
     * Handles the five annotated views, whose clicks ButterKnife wires up in onCreate.
     */
    @OnClick({R.id.back_iv, // 返回
            R.id.tv_getverifycode, R.id.btn_register, R.id.select_protocol_iv, R.id.protocol_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.tv_getverifycode) {  //验证码
            initTitleBar();
        } else if (id == R.id.btn_register) {
            showInvalidOperationAndExit();
        } else if (id == R.id.select_protocol_iv) {
            // Toggles the agreement mark, and enables the register button only while it is
            // selected.
            mSelectProtocolIv.setSelected(!mSelectProtocolIv.isSelected());
            mRegisterBtn.setEnabled(mSelectProtocolIv.isSelected());
        } else if (id == R.id.protocol_tv) {
            startActivity(CommonWebActivity.createIntent(this, AGREEMENT_URL));
        }
    }

    @BindView(R.id.select_protocol_iv)
    ImageView mSelectProtocolIv;
    @BindView(R.id.btn_register)
    TextView mRegisterBtn;
    @BindView(R.id.protocol_tv)
    TextView mProtocolTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        hideTitleLayout();
        clearRootBackground();
        ButterKnife.bind(this);
        // Tints the back icon white over its own colours.
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);// 设置颜色

        // 设置状态条高度
        boolean drawUnderStatusBar = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(drawUnderStatusBar ? View.VISIBLE : View.GONE);

        // Must exist before a code tap, because initTitleBar calls it.
        smsApi = new AskApiService();

        // The agreement starts selected. The register button's enabled state is not set here, so
        // it keeps the layout value until the first toggle.
        mSelectProtocolIv.setSelected(true);
    }
}
