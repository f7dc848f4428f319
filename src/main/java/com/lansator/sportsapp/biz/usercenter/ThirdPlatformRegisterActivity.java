/*
 * Screen where a user coming from a third-party platform login sets a password to finish
 * registering. onCreate reads a ThirdPlatformInfo parcelable and a username from the starting
 * Intent's extras. Tapping next checks the two password fields, shows a loading dialog and sends
 * the platform's nickname, openId, unionId and authType, with the username and password, through
 * AskApiService.weChatLogin, with this activity as the callback. onResult closes the dialog. It
 * then either stores the returned user in the shared session, posts login events and opens the
 * home screen, or shows a toast with the server's message.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.ThirdPlatformInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.ClearEditText;
import com.lansator.sportsapp.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/*
    第三方平台登录后设置密码完成注册的页面。
*/
public class ThirdPlatformRegisterActivity extends AbstractActivity implements FinanceCallbacks.NullableLoginResultCallback {
    /**
     * Passed as the tag argument of the weChatLogin request.
     */
    private static final String TAG = ThirdPlatformRegisterActivity.class.getSimpleName();
    /**
     * Extra keys that the launching Intent must use for the username string and the
     * ThirdPlatformInfo parcelable; onCreate reads both.
     */
    public static final String USERNAME = "username";
    public static final String THIRD_PLATFORM_INFO = "third_platform_info";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    // 密码长度6-20
    @BindView(R.id.password_et)
    ClearEditText passwordEt;
    @BindView(R.id.confirm_password_et)
    ClearEditText confirmPasswordEt;
    /**
     * Created in onCreate, shown just before the request and dismissed first thing in onResult.
     */
    private LoadingDialog loadingDialog;
    private AskApiService presenter;
    /**
     * Both come from the Intent extras in onCreate and stay null when the Intent carries no
     * extras.
     */
    private ThirdPlatformInfo thirdPlatformInfo;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_platform_register);
        hideTitleLayout();
        clearRootBackground();
        // Binding has to come before the next lines, because backIv and statusBarView stay null
        // until it runs.
        ButterKnife.bind(this);
        backIv.setColorFilter(getResources().getColor(R.color.color_white), PorterDuff.Mode.SRC_ATOP);

        // The placeholder view takes the status bar's height and is shown only from API 19
        // (KitKat) up; on older systems it is GONE and takes no space.
        final int version = Build.VERSION.SDK_INT;
        boolean isKitKatOS = version >= Build.VERSION_CODES.KITKAT;
        statusBarView.getLayoutParams().height = ViewSizeUtil.getStatusBarHeight(this);
        statusBarView.setVisibility(isKitKatOS ? View.VISIBLE : View.GONE);

        loadingDialog = new LoadingDialog();
        presenter = new AskApiService();
        // Both the Intent and its extras bundle are checked, since getExtras returns null when
        // nothing was put.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            thirdPlatformInfo = (ThirdPlatformInfo) bundle.getParcelable(THIRD_PLATFORM_INFO);
            username = bundle.getString(USERNAME);
        }
    }

    @OnClick({R.id.back_iv, R.id.next_step_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.next_step_tv) {
            // The length must be between 6 and 20 inclusive: 5 characters is rejected, while 6 and
            // 20 pass. On failure the error shows on the field, the field takes focus, and no
            // request is sent.
            if (passwordEt.getText().toString().length() < 6 || passwordEt.getText().toString().length() > 20) {
                passwordEt.setError(buildErrorHtml(getString(R.string.registerpassword)));
                passwordEt.requestFocus();
                return;
            }
            // The confirmation must equal the password exactly, case and spaces included, or the
            // request is not sent.
            if (!confirmPasswordEt.getText().toString().equals(passwordEt.getText().toString())) {
                confirmPasswordEt.setError(buildErrorHtml(getString(R.string.registerpasswords)));
                confirmPasswordEt.requestFocus();
                return;
            }
            String password = passwordEt.getText().toString();
            // The isAdded check stops a second tap from adding the same dialog fragment again
            // while a request is still running.
            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), null);
            }
            // The result comes back asynchronously through onResult below, because this activity
            // is passed as the NullableLoginResultCallback.
            presenter.weChatLogin(ThirdPlatformRegisterActivity.this, TAG,
                    thirdPlatformInfo.getNickname(),
                    thirdPlatformInfo.getOpenId(),
                    thirdPlatformInfo.getUnionId(),
                    thirdPlatformInfo.getAuthType(),
                    username,
                    password,
                    ThirdPlatformRegisterActivity.this);
        }
    }

    @Override
    public void onResult(int statusCode, @Nullable LoginResult result) {
        // The dialog is dismissed before the outcome is checked, so it closes on success and on
        // failure alike.
        loadingDialog.dismiss();
        String toastStr = "注册失败";
        // Only status 1 counts as success. A null result, or any other status, shows a toast
        // instead.
        if (result != null && result.getStatus() == 1) {
            onLoginSuccess(result);

            Intent intent = new Intent(ThirdPlatformRegisterActivity.this, HomeActivity.class);
            // 若首页已在栈中，销毁其上方的 Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }else{
            if (result != null) {
                // The server's message replaces the default text, so "注册失败" is shown only when no
                // result came back at all.
                toastStr = result.getActualMsg();
            }
            showToast(toastStr);
        }
    }

    private void onLoginSuccess(LoginResult result) {
        // Null results are ignored here, although onResult only calls this after its own null
        // check.
        if (result == null) {
            return;
        }

        // The user is stored in UserSession first, because the next line passes that same field to
        // MyApplication.
        UserSession.currentUser = result.getData();
        MyApplication.setLoginUserInfo(UserSession.currentUser);

        UserSession.isLogin = true;
        // The events are posted after isLogin is set to true, so subscribers that read UserSession
        // see the logged-in state.
        EventBus.getDefault().post(new LoginEvent(true));
        EventBus.getDefault().post(new sendPlaySuccess());

        // Records 1 under "ThirdLoginType" through the inherited utilHelper, then lets the
        // inherited initUserInfo refresh user data.
        utilHelper.putInt("ThirdLoginType", 1);
        initUserInfo();
    }

    /**
     * 通过Html设置错误提示信息
     *
     * @param errorStr html
     * @return {@link CharSequence}
     */
    private CharSequence buildErrorHtml(String errorStr) {
        // For a message "abc" this builds <font color='#FF0000'>abc</font>, which Html.fromHtml
        // turns into red styled text for the setError popup.
        String msg = String.format("<font color='%s'>%s</font>", "#FF0000", errorStr);
        return Html.fromHtml(msg);
    }
}
