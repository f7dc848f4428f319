/*
 * Signs a user in, opens the profile through the Router, and checks the account data from the
 * server together with its layout. It then taps 保存 and checks the decoded form of the update
 * request. Finally it confirms 退出登录 in the dialog and checks that the login is no longer valid and
 * the profile is finishing.
 */
package com.lansator.bst.biz.account;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile shows the server's account data, saves it back, and signs out. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void theProfileSavesAndSignsOut() throws Exception {
        User user = new User();
        user.setUserId("1001");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        // The Router starts an activity, which Robolectric records instead of launching. The
        // recorded intent is then used to build the profile screen.
        Router.getInstance().open("/group/5008");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, next).setup().visible().get();
        // The profile fills in only once the server's answer arrives on the app's threads, so the
        // test waits for the nickname.
        Screens.waitFor(() -> Screens.texts(profile.getWindow().getDecorView()).contains("球迷老王"));
        String shown = Screens.texts(profile.getWindow().getDecorView());
        // The assertion message is the whole text dump, which shows what appeared instead.
        assertTrue(shown, shown.contains("138****8000") && shown.contains("男") && shown.contains("教师"));
        // under the title bar, each label before its value
        View root = profile.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.find(root, "个人中心"), Screens.find(root, "昵称")) && Screens.inLine(Screens.find(root, "昵称"), Screens.find(root, "球迷老王")));
        assertTrue(Screens.inLine(Screens.find(root, "性别"), Screens.find(root, "男")) && Screens.inLine(Screens.find(root, "职业"), Screens.find(root, "教师")) && Screens.above(Screens.find(root, "手机"), Screens.find(root, "退出登录")));

        Screens.touch(profile.getWindow().getDecorView(), "保存");
        // Waits for the latest toast, since saving posts to the server and shows the toast only
        // when the answer arrives.
        Screens.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = "";
        // Keeps the last request whose string starts with that method and path, and decodes it so
        // the Chinese values and separators compare as plain text.
        for (Object r : TestServer.SERVER.requests) if (r.toString().startsWith("POST /api/account/updateUserInfo")) sent = URLDecoder.decode(r.toString(), "UTF-8");
        assertTrue(sent, sent.contains("nickName=球迷老王") && sent.contains("sex=1") && sent.contains("occupation=教师"));

        Screens.touch(profile.getWindow().getDecorView(), "退出登录");
        // A condition that is already true runs a single round of frames, which lets the
        // confirmation dialog appear.
        Screens.waitFor(() -> true);
        // The dialog has its own window, so the touch goes to its decor view. This 退出登录 is the
        // dialog's button, not the profile's.
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录");
        Screens.waitFor(() -> true);
        assertFalse(AppHelper.isLoginValid());
        assertTrue(profile.isFinishing());
    }
}
