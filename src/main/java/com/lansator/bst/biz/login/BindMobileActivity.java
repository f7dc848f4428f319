/*
 * Lets a user link a phone number to the account. A verification code is requested for the typed
 * number, and a successful send locks the code button behind a 60-second countdown. Submitting
 * phone plus code calls bindMobile on LoginRequester. Both request results come back through the
 * two onResult callbacks, which close the loading dialog and show a toast. The activity finishes
 * with RESULT_OK only on a status-200 bind, while the back key and the skip button return
 * RESULT_CANCELED.
 */
package com.lansator.bst.biz.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.simplelistener.SimpleTextWatcher;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Locale;

public class BindMobileActivity extends BaseActivity implements DataCallbacks.BindMobileCodeCallback,DataCallbacks.LoginResultPlainCallback {
    private static final String TAG = BindMobileActivity.class.getSimpleName();
    /**
     * Passed as the id of the toolbar's skip text button.
     */
    private static final int SKIP_REQUEST_CODE = 0x111;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.verify_code_et)
    ClearEditText mVerifyCodeEt;
    @BindView(R.id.verify_code_tv)
    TextView mVerifyCodeTv;
    @BindView(R.id.positive_tv)
    TextView mPositiveTv;
    @BindView(R.id.bind_tips_tv)
    TextView mBindTipsTv;

    private LoginRequester presenter;
    private LoadingDialog loadingDialog;
    private VerifyCodeTimer countDownTimer;

    /**
     * Checks the phone, then the code. The phone check short-circuits, so with an empty phone only
     * the phone field gets an error even when check is true. The text watchers pass false so the
     * submit button is toggled without showing errors.
     */
    private boolean isInputValid(boolean check) {
        String phone = getPhone(check);
        if (TextUtils.isEmpty(phone)) return false;
        String code = getVerifyCode(check);
        return !TextUtils.isEmpty(code);
    }

    @Nullable
    private String getPhone(boolean showError) {
        String phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            if (showError) mPhoneEt.setError("请输入手机号码");
            return null;
        }
        return phone;
    }

    private String getVerifyCode(boolean showError) {
        String code = mVerifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            if (showError) mVerifyCodeEt.setError("请输入验证码");
            return null;
        }
        return code;
    }

    /**
     * Validation shows field errors and stops before the dialog opens, so a blank field never
     * sends a request.
     */
    private void bindMobile() {
        if (!isInputValid(true)) return;
        String phone = mPhoneEt.getText().toString();
        String code = mVerifyCodeEt.getText().toString();
        loadingDialog.show(getSupportFragmentManager(),null);
        presenter.bindMobile(this, TAG, phone, code, null, this);
    }

    UserColumnApi userColumnApi;

    private void initViews() {
        userColumnApi = new UserColumnApi(this);

        presenter = new LoginRequester();
        loadingDialog = new LoadingDialog();
        mPhoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPositiveTv.setEnabled(isInputValid(false));
            }
        });
        mVerifyCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPositiveTv.setEnabled(isInputValid(false));
            }
        });

        loadBindTips();
    }

    /**
     * Shows the server tip colorized with the label's current text color, or hides the label when
     * the tip is empty. On an error the label is left as the layout set it.
     */
    private void loadBindTips() {
        userColumnApi.loadDefaultMobileBindTip(new ResponseCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiResponse<MobileBindTipInfo> response) {
                if(response.hasError()) return;
                MobileBindTipInfo info = response.getData();
                if(TextUtils.isEmpty(info.getTip())){
                    mBindTipsTv.setVisibility(View.GONE);
                }else {
                    mBindTipsTv.setVisibility(View.VISIBLE);
                    Spanned spanned = SpanUtil.colorize(info.getTip(), new int[]{mBindTipsTv.getCurrentTextColor()});
                    mBindTipsTv.setText(spanned);
                }
            }
        });
    }

    /**
     * Only the phone is needed to request a code; the code field is not checked here.
     */
    private void requestVerifyCode() {
        String phone = getPhone(true);
        if (phone == null) return;
        loadingDialog.show(getSupportFragmentManager(),null);
        presenter.sendBindMobileCode(this, TAG, phone, this);

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        ToolbarHelper helper = new ToolbarHelper(this, mToolBar, true);
        helper.setTitle("验证手机");
        helper.addTextButton("跳过", SKIP_REQUEST_CODE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳过
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        initViews();
    }

    @OnClick({R.id.verify_code_tv, R.id.positive_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code_tv:
                requestVerifyCode();
                break;
            case R.id.positive_tv:
                bindMobile();
                break;
        }
    }

    /**
     * Only status 200 with a non-null result starts the countdown, 60000 ms in 1000 ms steps, and
     * takes the message from the result. Any other outcome shows the network-error text and leaves
     * the code button usable.
     */
    @Override
    public void onResult(int status, BindMobileCode result) {
        loadingDialog.dismiss();
        String msg = "网络错误";
        if (status == 200 && result != null) {
            countDownTimer = new VerifyCodeTimer(60000, 1000);
            countDownTimer.start();
            msg = ResultMessageUtil.chooseString(true, result.getMessage(), "验证码发送成功", "验证码发送失败");
        }
        ToastUtil.with(this).show(msg);
    }

    /**
     * The toast appears on every outcome. Only status 200 closes the screen with RESULT_OK;
     * otherwise the user stays and can retry.
     */
    @Override
    public void onResult(int status, LoginResult result) {
        loadingDialog.dismiss();
        String msg = ResultMessageUtil.getMessageOrDefault(result, "关联成功", "关联失败");
        ToastUtil.with(this).show(msg);
        if (status == 200) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Shows the whole seconds left on the code button and keeps it disabled and selected while
     * counting. When done, it restores the label and enables the button.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mVerifyCodeTv.setText("获取验证码");
            mVerifyCodeTv.setEnabled(true);
            mVerifyCodeTv.setSelected(false);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 59400 ms left shows "59s".
            mVerifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", millisUntilFinished / 1000));
            mVerifyCodeTv.setEnabled(false);
            mVerifyCodeTv.setSelected(true);
        }
    }
}
