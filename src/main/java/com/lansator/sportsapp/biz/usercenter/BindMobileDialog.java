/*
 * Dialog that binds a phone number through a verification code. onCreate reads the title flag and
 * the tips from its arguments and creates the requester, the loading dialog and the UserColumnApi.
 * onViewCreated keeps the confirm button enabled only while both fields are filled, and
 * onActivityCreated sizes the window and loads a tip from the server. Requesting a code and
 * submitting both show the loading dialog and pass this dialog to LoginRequester. Its two onResult
 * overloads dismiss the loading dialog, start a 60 second resend countdown when a code was sent,
 * or close the dialog and report the phone to OnBindSuccessListener when the bind succeeds.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.BindMobileCode;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.simplelistener.SimpleTextWatcher;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;

import java.util.Locale;

public class BindMobileDialog extends DialogFragment
        implements DataCallbacks.BindMobileCodeCallback, DataCallbacks.LoginResultPlainCallback {

    private static final String TAG = BindMobileDialog.class.getSimpleName();
    /**
     * Argument keys shared by the newInstance factories and onCreate; they must match for the
     * values to come back when the fragment is recreated.
     */
    private static final String SHOW_TITLE_KEY = "is_show_title";
    private static final String TIPS_KEY = "tips";
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.verify_code_tv)
    TextView verifyCodeTv;
    @BindView(R.id.verify_code_et)
    EditText verifyCodeEt;
    @BindView(R.id.positive_tv)
    TextView positiveTv;
    @BindView(R.id.grab_success_tv)
    TextView grabSuccessTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.bind_tips_tv)
    TextView bindTipsTv;
    private boolean showTitle;
    private LoginRequester loginRequester;
    private LoadingDialog loadingDialog;
    /**
     * Created on each successful code request; onTick disables the code button while it runs,
     * which blocks a new request, and onDestroy cancels it so its ticks stop touching views.
     */
    private CodeCountDownTimer countDownTimer;
    private OnBindSuccessListener callback;
    private String tips;
    private UserColumnApi userColumnApi;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a window there is nothing to size, and the tip request is skipped as well.
        if (getDialog().getWindow() == null) return;
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        int screenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
        // Width is 88% of the app screen width: a 1080 px screen gives 1080 × 0.88 = 950.4,
        // truncated to 950 by the cast. Height follows the content.
        getDialog().getWindow().setLayout((int) (screenWidth * 0.88f), ViewGroup.LayoutParams.WRAP_CONTENT);

        //加载默认的提示
        loadBindTips();

    }

    private void loadBindTips() {
        userColumnApi.loadDefaultMobileBindTip(new ResponseCallback<MobileBindTipInfo>() {
            @Override
            public void onResult(ApiResponse<MobileBindTipInfo> response) {
                // On error the tip view keeps its layout state; on success an empty tip hides it,
                // and any other tip is passed through SpanUtil.highlight with the view's current
                // text color.
                if (!response.hasError()) {
                    MobileBindTipInfo bindTipInfo = response.getData();
                    if (TextUtils.isEmpty(bindTipInfo.getTip())) {
                        bindTipsTv.setVisibility(View.GONE);
                    } else {
                        bindTipsTv.setVisibility(View.VISIBLE);
                        Spanned spanned = SpanUtil.highlight(bindTipInfo.getTip(), new int[]{bindTipsTv.getCurrentTextColor()});
                        bindTipsTv.setText(spanned);
                    }
                }
            }
        });
    }

    @OnClick({R.id.verify_code_tv, R.id.positive_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.verify_code_tv) {
            requestVerifyCode();
        } else if (i == R.id.positive_tv) {
            submitBind();
        }
    }

    private void requestVerifyCode() {
        String phoneStr = getPhone(true);
        // getPhone has already set the error on the field, so this only returns.
        if (phoneStr == null) {
            return;
        }
        // The same LoadingDialog instance is reused; the matching onResult dismisses it.
        loadingDialog.show(getChildFragmentManager(), null);
        loginRequester.sendBindMobileCode(getContext(), TAG, phoneStr, this);
    }

    /**
     * 当前输入是否有效
     *
     * @param isNotify 是否显示错误提示
     */
    private boolean isInputValid(boolean isNotify) {
        // Stops at the first empty field, so with isNotify true and both fields empty only the
        // phone error shows.
        String phone = getPhone(isNotify);
        if (TextUtils.isEmpty(phone)) {
            return false;
        }

        String verifyCode = getVerifyCode(isNotify);
        if (TextUtils.isEmpty(verifyCode)) {
            return false;
        }
        return true;
    }

    @Nullable
    private String getPhone(boolean isNotify) {
        String phoneStr = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phoneStr)) {
            if (isNotify) {
                phoneEt.setError("请输入手机号码");
            }
            return null;
        }
        return phoneStr;
    }

    private String getVerifyCode(boolean isNotify) {
        String verifyCode = verifyCodeEt.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            if (isNotify) {
                verifyCodeEt.setError("请输入验证码");
            }
            return null;
        }
        return verifyCode;
    }

    private void submitBind() {
        // Errors are shown on the fields here; the text is then read again from the fields for the
        // request.
        if (!isInputValid(true)) {
            return;
        }
        String phoneStr = phoneEt.getText().toString();
        String verifyCode = verifyCodeEt.getText().toString();
        loadingDialog.show(getChildFragmentManager(), null);
        loginRequester.bindMobile(getContext(), TAG, phoneStr, verifyCode, null, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NotAnimation);
        Bundle args = getArguments();
        // Arguments are null for a dialog made without a factory; showTitle then stays false and
        // tips stays null.
        if (args != null) {
            showTitle = args.getBoolean(SHOW_TITLE_KEY);
            tips = args.getString(TIPS_KEY);
        }
        loginRequester = new LoginRequester();
        loadingDialog = new LoadingDialog();
        userColumnApi = new UserColumnApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_bind_mobile, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        phoneEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rechecks both fields with isNotify false, so the button toggles
                // without error messages appearing while typing.
                positiveTv.setEnabled(isInputValid(false));
            }
        });
        verifyCodeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                positiveTv.setEnabled(isInputValid(false));
            }
        });
        // Without tips, tipsTv keeps the text from the layout.
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setText(tips);
        }
        grabSuccessTv.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the flag is stored, so tips stays null and tipsTv keeps its layout text.
     */
    public static BindMobileDialog newInstance(boolean showTitle) {
        BindMobileDialog dialog = new BindMobileDialog();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_TITLE_KEY, showTitle);
        dialog.setArguments(args);
        return dialog;
    }

    public static BindMobileDialog newInstanceWithTips(String tips, boolean showTitle) {
        Bundle args = new Bundle();
        args.putString(TIPS_KEY, tips);
        args.putBoolean(SHOW_TITLE_KEY, showTitle);
        BindMobileDialog dialog = new BindMobileDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onResult(int code, BindMobileCode result) {
        loadingDialog.dismiss();
        // This default is shown for any non-200 code or a null result.
        String tip = "网络错误";
        if (code == 200 && result != null) {
            // 60 000 ms with 1 000 ms ticks shows about 60s on the button and counts down once a
            // second until onFinish restores it.
            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
            countDownTimer.start();
            tip = ResultMessageUtil.chooseString(true, result.getMessage(), "验证码发送成功", "验证码发送失败");
        }
        ToastUtil.getInstance(getContext()).show(tip);
    }

    @Override
    public void onResult(int code, LoginResult loginResult) {
        loadingDialog.dismiss();
        // The toast appears on every result; only code 200 closes the dialog and notifies the
        // callback.
        String msg = ResultMessageUtil.getMessageOrDefault(loginResult, "关联成功", "关联失败");
        ToastUtil.getInstance(getContext()).show(msg);
        if (code == 200) {
            dismiss();
            if (callback != null) {
                callback.onBindSuccess(phoneEt.getText().toString());
            }
        }
    }

    public void setCallback(OnBindSuccessListener callback) {
        this.callback = callback;
    }

    /**
     * Drives the code button: each tick shows the remaining whole seconds and disables it, and
     * finish restores the label and enables it again; selected is set together with disabled.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            verifyCodeTv.setText("获取验证码");
            verifyCodeTv.setEnabled(true);
            verifyCodeTv.setSelected(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45 800 ms left shows "45s".
            verifyCodeTv.setText(String.format(Locale.CHINESE, "%ds", millisUntilFinished / 1000));
            verifyCodeTv.setEnabled(false);
            verifyCodeTv.setSelected(true);
        }
    }

    /**
     * Receives the phone field's text as it stands when the bind succeeds.
     */
    public interface OnBindSuccessListener {
        void onBindSuccess(String phone);
    }
}
