/*
 * Checks the login screens through Robolectric against TestServer. The tests cover phone-and-code
 * login opened by the router, the one-key login that fails, account login with a wrong password
 * and the way back from it, the forgotten-password form and the register form. Each test builds
 * its activity and taps views by their text through Screens. It then checks how the views sit
 * against each other, the requests the server recorded and the session state. lastRequest picks
 * the newest recorded request for a path, so a test that sends the same request twice checks the
 * later one.
 */
package com.lansator.sportsapp.biz.usercenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with the phone and the code the server sends. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /**
     * Keeps overwriting found while it scans every recorded request, so the last match wins. With
     * no match it returns null, and the callers' contains calls then throw NullPointerException
     * instead of failing an assertion.
     */
    private static String lastRequest(String path) {
        String found = null;
        for (Object r : TestServer.SERVER.requests) if (r.toString().contains(path)) found = r.toString();
        return found;
    }

    /**
     * Builds n PERMISSION_DENIED results, sized to the permissions that were asked for.
     * onRequestPermissionsResult pairs each result with a permission by index.
     */
    private static int[] denied(int n) {
        int[] r = new int[n];
        java.util.Arrays.fill(r, PackageManager.PERMISSION_DENIED);
        return r;
    }

    @Test
    public void phoneAndCodeLogIn() throws Exception {
        // The router starts the page for /group/5001 and Robolectric only records that intent. The
        // intent is taken from the record and built by hand, so any extras the router set reach
        // the activity.
        Router.getInstance().open("/group/5001");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> true);
        // a sign-in form: phone over the code box with 获取验证码 beside it, 登录 a button, the four platforms on one line
        View form = login.getWindow().getDecorView(), code = login.findViewById(R.id.code_edt), loginButton = Screens.onScreen(form, "登录");
        assertTrue(Screens.above(login.findViewById(R.id.phone_edt), code) && Screens.inLine(code, Screens.onScreen(form, "获取验证码")));
        // Being a button here means having a background of its own and being wider than half the
        // window.
        assertTrue(Screens.above(code, loginButton) && loginButton.getBackground() != null && loginButton.getWidth() > form.getWidth() / 2);
        View weixin = login.findViewById(R.id.ll_weixin);
        // Only the WeChat entry's width is measured: it must be under a quarter of the window's
        // width.
        assertTrue(Screens.inLine(weixin, login.findViewById(R.id.ll_qq), login.findViewById(R.id.ll_sina), login.findViewById(R.id.ll_ali)) && Screens.whole(weixin) && weixin.getWidth() < form.getWidth() / 4);
        Screens.touch(login.getWindow().getDecorView(), "获取验证码");
        // The phone box is still empty at this point, so asking for a code has to put this error
        // text on the phone box.
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.phone_edt)).getError().toString());

        ((EditText) login.findViewById(R.id.phone_edt)).setText("13800138000");
        TextView codeButton = (TextView) login.findViewById(R.id.verify_code_tv);
        Screens.touch(login.getWindow().getDecorView(), "获取验证码");
        // The test waits until the code button turns disabled. Only then does it look up the code
        // request, which must carry the typed number as mobile.
        Screens.waitFor(() -> !codeButton.isEnabled());
        assertTrue(lastRequest("/MobileVerify/GetVerifyCode?").contains("mobile=13800138000"));

        ((EditText) login.findViewById(R.id.code_edt)).setText("4321");
        Screens.touch(login.getWindow().getDecorView(), "登录");
        // login asks for the location (to bind a shop); refused, the login still ends, once
        Screens.waitFor(() -> shadowOf(login).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(login).getLastRequestedPermission();
        // Every permission that was asked for is refused, with results matching the requested
        // array in length.
        login.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, denied(ask.requestedPermissions.length));
        assertTrue(login.isFinishing());
        // Counts the ShopBindService starts among every service the activity started, matching by
        // class name; 1 means the bind was neither skipped nor sent twice.
        int binds = 0;
        for (Intent started : shadowOf(login).getAllStartedServices()) if (started.getComponent().getClassName().equals(ShopBindService.class.getName())) binds++;
        assertEquals(1, binds);
        // The typed code 4321 has to reach the login request as code=4321.
        assertTrue(lastRequest("/account/MobileCodeLogin").contains("code=4321"));
        // The name is typed nowhere in this test, so it has to come from the login answer that was
        // stored in UserSession.
        assertEquals("球迷小王", UserSession.currentUser.getMemberName());
    }

    @Test
    public void oneKeyLoginIsUnavailableAndAWrongPasswordKeepsTheUserOut() throws Exception {
        // The two permissions are granted before the activity is built. Unlike phoneAndCodeLogIn,
        // this test answers no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().visible().get();
        Screens.touch(login.getWindow().getDecorView(), "本机号码一键登录");
        Screens.waitFor(() -> true);
        // Only the start of the toast is compared, so any reason after 一键登录失败 passes.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("一键登录失败"));

        Screens.touch(login.getWindow().getDecorView(), "账号密码登录");
        Screens.waitFor(() -> true);
        // The account form is a fragment, found by the simple name of its class used as a tag. Its
        // password box has the id code_edt, the same id as the phone page's code box, so views are
        // looked up inside the fragment's view and not through the activity.
        View account = login.getSupportFragmentManager().findFragmentByTag(AccountLoginFragment.class.getSimpleName()).getView();
        // 手机号登录 shows once (in the switch at the foot)
        assertEquals(1, java.util.Arrays.stream(Screens.texts(login.getWindow().getDecorView()).split("\n")).filter("手机号登录"::equals).count());
        ((EditText) account.findViewById(R.id.account_edt)).setText("fan01");
        ((EditText) account.findViewById(R.id.code_edt)).setText("secret");
        Screens.touch(account, "登录");
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        String sent = lastRequest("/Account/Login?");
        // The request must contain neither the password as typed nor the account in upper case. So
        // the password must not go out as typed, and the account must keep the case it was typed
        // in.
        assertFalse(sent, sent.contains("secret") || sent.contains("FAN01"));
        // A wrong password has to leave no valid login and keep the page open for another try.
        assertFalse(AppHelper.isLoginValid());
        assertFalse(login.isFinishing());

        // the bar's back arrow leaves the account page for the phone page; 忘记密码 opens a form with 获取验证码 beside its code box
        Toolbar bar = login.findViewById(R.id.tool_bar);
        // The back arrow is reached as an ImageButton child of the toolbar, not by its id; every
        // ImageButton child of the bar gets tapped.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) Screens.tap(bar.getChildAt(i));
        // The test waits for 本机号码一键登录 to show again, which means the phone page is back.
        Screens.waitFor(() -> Screens.onScreen(login.getWindow().getDecorView(), "本机号码一键登录") != null);
        Screens.touch(login.getWindow().getDecorView(), "账号密码登录");
        Screens.touch(login.getWindow().getDecorView(), "忘记密码");
        // Robolectric only records the activity that 忘记密码 started, so the intent is taken from the
        // login activity's record and built by hand.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().visible().get();
        assertTrue(Screens.inLine(forget.findViewById(R.id.et_Codes), Screens.onScreen(forget.getWindow().getDecorView(), "获取验证码")));
    }

    /** Registering (opened from a web page): back in a bar over the form, 获取验证码 beside the code box, the agreement's tick beside its words, which 注册 follows. */
    @Test
    public void registerReadsAsAForm() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().visible().get();
        View form = register.getWindow().getDecorView(), tick = register.findViewById(R.id.select_protocol_iv);
        assertTrue(Screens.above(register.findViewById(R.id.back_iv), register.findViewById(R.id.et_username)));
        assertTrue(Screens.inLine(register.findViewById(R.id.et_Codes), Screens.onScreen(form, "获取验证码")));
        assertTrue(Screens.inLine(tick, Screens.onScreen(form, "我已阅读并同意《用户协议》")) && Screens.above(tick, Screens.onScreen(form, "注册")));
        Screens.tap(tick);
        // One tap has to leave the tick unselected and 注册 disabled at the same time; the state
        // before the tap is not asserted.
        assertFalse(tick.isSelected() || Screens.onScreen(form, "注册").isEnabled());
    }
}
