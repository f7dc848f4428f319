/*
 * Login form that signs in with a username and password. onCreate creates the LoginRequester and
 * onCreateView wires the views. onLazyLoad fills the fields with the last saved username and the
 * decrypted password. attemptLogin validates the input, shows a loading dialog and calls
 * loginByPassword with this fragment as the callback. onResult hides the dialog; on code 200 with
 * a result it forwards the result to the LoginView listener and saves the credentials for the next
 * onLazyLoad, otherwise it shows a toast.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.LoginRequester;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AESCoder;
import com.lansator.sportsapp.core.AppException;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

/**
 * 用户名登录
 */
public class AccountLoginFragment extends BaseFragment implements
        View.OnClickListener, DataCallbacks.LoginResultNotifyCallback {
    private static final String TAG = "AccountLoginFragment";
    private ClearEditText accountEdt;
    private ClearEditText codeEdt;
    private TextView loginTv;
    private TextView forgetTv;

    /**
     * Created in onCreate, so it exists before any click can reach attemptLogin.
     */
    private LoginRequester presenter;
    private LoadingDialog loadingDialog;
    /**
     * Optional: every use checks for null, so login still works without a listener, and only the
     * mode toggle and result forwarding are skipped.
     */
    private LoginView listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login_by_account, container, false);

        accountEdt = v.findViewById(R.id.account_edt);
        codeEdt = v.findViewById(R.id.code_edt);
        loginTv = v.findViewById(R.id.login_tv);
        forgetTv = v.findViewById(R.id.forget_tv);
        // The phone-login row has no field; it is wired here only to switch to the other login
        // mode.
        v.findViewById(R.id.phone_login_ll).setOnClickListener(this);
        loginTv.setOnClickListener(this);
        forgetTv.setOnClickListener(this);

        return v;
    }

    public void setListener(LoginView listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.login_tv) {
            attemptLogin();
        } else if (i == R.id.forget_tv) {
            startActivity(new Intent(getContext(), ForgetPasswordActivity.class));
        } else if (i == R.id.phone_login_ll) {
            if (listener != null) {
                listener.toggleLoginMode();
            }
        }
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        String username = accountEdt.getText().toString();
        String pwd = codeEdt.getText().toString();

        // Checks run in order, so with both fields empty only the username error shows; focus
        // moves to the field that failed.
        if (TextUtils.isEmpty(username)) {
            accountEdt.setError(toErrorText(getString(R.string.loginusernull)));
            accountEdt.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            codeEdt.setError(toErrorText(getString(R.string.loginpwdnull)));
            codeEdt.requestFocus();
            return;
        }

        showLoading();
        // The username is upper-cased before sending, so "abc" and "ABC" log in the same; the
        // password goes as typed, and the saved username keeps the typed case.
        presenter.loginByPassword(getContext(), TAG, username.toUpperCase(), pwd, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new LoginRequester();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        accountEdt.setText(AppPreferences.getInstance(getContext()).getString("username"));
        String pwd = AppPreferences.getInstance(getContext()).getString("password");
        try {
            pwd = AESCoder.decrypt(pwd, AESCoder.decryptCNew());
        } catch (AppException e) {
            e.printStackTrace();
            pwd = null;
        }
        codeEdt.setText(pwd);
    }

    @Override
    public void onResult(int code, @Nullable LoginResult result) {
        hideLoading();

        // A non-200 code and a null result both take the failure branch.
        if (code == 200 && result != null) {
            if (listener != null) {
                listener.onLoginResult(result, 2);
                listener.requestLocationPermission();
            }

            String username = accountEdt.getText().toString();
            String pwd = codeEdt.getText().toString();
            try {
                // Uses the same AESCoder.decryptCNew() argument as onLazyLoad, so the value saved
                // here is what onLazyLoad decrypts next time; if encryption throws, the old stored
                // password stays but the username is still updated.
                String encrypt = AESCoder.encrypt(pwd, AESCoder.decryptCNew());
                AppPreferences.getInstance(getContext()).putString("password", encrypt);
            } catch (AppException e) {
                e.printStackTrace();
            }
            AppPreferences.getInstance(getContext()).putString("username", username);
        } else {
            String tip = ResultMessageUtil.getMessageOrDefault(result, "登录成功", "登录失败");
            ToastUtil.getInstance(getContext()).show(tip);
        }
    }

    private CharSequence toErrorText(String error) {
        // Wraps the message in a red font tag so setError shows it in red.
        return Html.fromHtml(String.format("<font color='#FF0000'>%s</font>", error));
    }

    private void showLoading() {
        // Created once on first use and reused for later attempts.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    private void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
