/*
 * Builds its own view with a phone field, a code field and two buttons. The code button asks
 * AccountManager to send a verification code to the typed number. The confirm button sends the
 * number and code through updateIcon and, on success, reports the phone from the answer and
 * closes. Every outcome is shown only as a toast.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lansator.bst.api.account.AccountManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;

/**
 * 修改手机号：先取验证码，再提交手机号与验证码
 */
public class UpdateMobileDialog extends DialogFragment {

    public interface MobileUpdateListener {
        void onMobileUpdated(String mobile);
    }

    private MobileUpdateListener listener;
    private EditText phoneEt;
    private EditText codeEt;
    /**
     * One AccountManager per dialog, shared by both buttons.
     */
    private final AccountManager accountManager = new AccountManager();

    public static UpdateMobileDialog newInstance(String hint) {
        UpdateMobileDialog dialog = new UpdateMobileDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(MobileUpdateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_mobile, container, false);
        phoneEt = (EditText) view.findViewById(R.id.phone_et);
        codeEt = (EditText) view.findViewById(R.id.verify_code_et);
        // The hint passed to newInstance, shown while the phone field is empty.
        if (getArguments() != null) phoneEt.setHint(getArguments().getString("hint"));
        view.findViewById(R.id.verify_code_tv).setOnClickListener(v -> {
            String mobile = phoneEt.getText().toString();
            // Only emptiness is checked; any other text is sent as typed.
            if (TextUtils.isEmpty(mobile)) {
                phoneEt.setError("请输入手机号码");
                return;
            }
            accountManager.requestVerifyCode(getContext(), mobile, (success, code) ->
                    toast(success ? "验证码发送成功" : code != null && !TextUtils.isEmpty(code.getMessage()) ? code.getMessage() : "验证码发送失败"));
        });
        view.findViewById(R.id.positive_tv).setOnClickListener(v -> {
            String mobile = phoneEt.getText().toString();
            String code = codeEt.getText().toString();
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                toast("请输入手机号码和验证码");
                return;
            }
            // The second argument is null; the listener later gets the phone from the callback,
            // not the typed text.
            accountManager.updateIcon(getContext(), mobile, null, code, (success, result, phone, icon) -> {
                toast(success ? "修改成功" : result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "修改失败");
                // isAdded skips the listener and dismiss when the dialog was closed while the
                // request ran, though the toast still shows if a context remains.
                if (!success || !isAdded()) return;
                if (listener != null) listener.onMobileUpdated(phone);
                dismiss();
            });
        });
        return view;
    }

    private void toast(String msg) {
        // getContext is null once the dialog is detached, so late answers show nothing.
        if (getContext() != null) ToastUtil.getInstance(getContext()).show(msg);
    }
}
