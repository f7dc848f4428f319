/*
 * Collects the old, new and confirmed passwords. The toolbar's save button runs submit, which
 * checks the input locally, only then asks AccountManager to change the password, and closes the
 * screen on success.
 */
package com.lansator.bst.biz.account;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.lansator.bst.api.account.AccountManager;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 修改密码
 */
public class EditPassWordActivity extends BaseActivity {

    private EditText oldPwdEt;
    private EditText newPwdEt;
    private EditText confirmPwdEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        // These views exist only after setContentView; looked up earlier, findViewById would
        // return null.
        oldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
        newPwdEt = (EditText) findViewById(R.id.new_pwd_et);
        confirmPwdEt = (EditText) findViewById(R.id.confirm_pwd_et);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        toolbarHelper.setTitle("修改密码");
        toolbarHelper.addTextButton("保存", 0, v -> submit());
    }

    private void submit() {
        String oldPwd = oldPwdEt.getText().toString();
        String newPwd = newPwdEt.getText().toString();
        // The old password is required but never compared with the new one; the confirmation is
        // checked next, so an empty confirmation with a filled new password is reported as a
        // mismatch.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            ToastUtil.getInstance(this).show("请输入密码");
        } else if (!newPwd.equals(confirmPwdEt.getText().toString())) {
            ToastUtil.getInstance(this).show("两次输入的密码不一致");
        } else {
            new AccountManager().updatePassword(this, oldPwd, newPwd, (success, result) -> {
                // On failure the server's message is shown when it is non-empty, otherwise a
                // generic failure text, and the screen stays open for another try.
                ToastUtil.getInstance(this).show(success ? "修改成功" : result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "修改失败");
                if (success) finish();
            });
        }
    }
}
