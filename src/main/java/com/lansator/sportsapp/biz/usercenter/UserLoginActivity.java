/*
 * Login screen that hosts one of two fragments in container_layout through a FragmentSwitcher:
 * phone login while isPhoneLogin is true, account login otherwise. updateLoginFragment shows the
 * fragment for the current mode, sets the switch text to the other mode's name, and registers this
 * activity as that fragment's listener. A login result hands its User to UserManager.
 * requestLocationPermission leads to finishLogin whether the permission is granted or denied.
 * finishLogin starts ShopBindService, returns RESULT_OK with a flag and closes the screen.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.hjq.permissions.Permission;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.biz.usercenter.switches.AccountStore;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;
import com.lansator.utils.statusbar.StatusBarHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 登录页面，可在手机号登录与账号登录之间切换。
 */
public class UserLoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    /**
     * Key of the boolean extra, always true, in the result Intent that finishLogin sets.
     */
    private static final String LOGIN_FINISH_KEY = "login_finish";
    /**
     * Starts as true, so the phone login fragment is the first one shown.
     */
    private boolean isPhoneLogin = true;
    private FragmentSwitcher fragmentSwitcher;
    private TextView switchWayTv;
    private AccountStore loginSwitch;

    /**
     * Needs switchWayTv and fragmentSwitcher to be set, so it may run only after onCreate has
     * assigned them.
     */
    private void updateLoginFragment() {
        String tag;
        if (isPhoneLogin) {
            switchWayTv.setText("账号登录");

            tag = PhoneLoginFragment.class.getSimpleName();
            // The fragment's simple class name is its tag, giving each mode one stable tag.
            PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) fragmentSwitcher.switchTo(
                    PhoneLoginFragment.class, tag,
                    null);
            // The listener is registered again on every switch, so whichever fragment
            // FragmentSwitcher returns calls back into this activity.
            phoneLoginFragment.setListener(this);
        } else {
            switchWayTv.setText("手机号登录");

            tag = AccountLoginFragment.class.getSimpleName();
            AccountLoginFragment accountLoginFragment = (AccountLoginFragment) fragmentSwitcher
                    .switchTo(AccountLoginFragment.class, tag, null);
            accountLoginFragment.setListener(this);
        }
    }

    @Override
    public void requestLocationPermission() {
        // Asks for the whole location permission group.
        new PermissionHelper
                .PermissionRequestBuilder(this).permissions(Permission.Group.LOCATION)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> permissions, boolean all) {

                        // Any permission result, full or partial, goes on to finish login.
                        finishLogin();
                    }
                })
                .deniedCallback(new PermissionDeniedCallback() {
                    @Override
                    public boolean onDenied(List<String> permissions, boolean never) {

                        finishLogin();
                        // A denial also finishes login, so location access never blocks leaving
                        // this screen.
                        return true;
                    }
                })
                .request();
    }

    /**
     * 执行登录结果
     */
    @Override
    public void onLoginResult(LoginResult result, int platform) {
        // A null result is ignored and the screen stays open.
        if (result == null) {
            return;
        }
        User user = result.getData();
        // The user is handed to UserManager; this method does not call finishLogin itself.
        UserManager.getInstance().login(this, user);
    }

    @Override
    public void toggleLoginMode() {
        isPhoneLogin = !isPhoneLogin;
        updateLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 友盟第三方登录回调
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In account mode, back returns to phone login; only phone mode leaves the screen.
        if (isPhoneLogin) {
            super.onBackPressed();
        } else {
            toggleLoginMode();
        }
    }

    /**
     * 点击切换登录进行转换
     */
    @Override
    public void onClick(View v) {
        // Same effect as toggleLoginMode: flips the mode and swaps the fragment.
        isPhoneLogin = !isPhoneLogin;
        updateLoginFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this, true);
        setContentView(R.layout.activity_user_login);
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        // The switch text view must be found before updateLoginFragment, which writes its text.
        switchWayTv = (TextView) findViewById(R.id.way_tv);
        switchWayTv.setOnClickListener(this);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The switcher has to exist before updateLoginFragment runs below.
        fragmentSwitcher = new FragmentSwitcher(this, getSupportFragmentManager(), R.id
                .container_layout);

        // Shows the phone login fragment first, because isPhoneLogin starts as true.
        updateLoginFragment();

        // Logs a screen event under the statistics code and label shown here.
        StatisticsManager.logEvent(this, "14000", "登录/注册");
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void finishLogin() {
        // The service is started before the result is set and the activity finishes.
        startService(new Intent(this, ShopBindService.class));

        // The Intent built here is passed to setResult, so the caller receives the flag.
        setResult(RESULT_OK, new Intent().putExtra(LOGIN_FINISH_KEY, true));
        finish();
    }
}
