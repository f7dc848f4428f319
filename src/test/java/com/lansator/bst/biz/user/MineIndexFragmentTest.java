/*
 * Opens the home screen on its 我的 tab and scrolls to 我的关注. The first test logs in user 1001 before
 * opening, checks the user, balances and columns, then follows 专家排行 and the sign-in icon to the
 * activities they start. The second test stays signed out and expects a column that needs a login
 * to ask for one in a dialog. That dialog's 确定 opens the login screen.
 */
package com.lansator.bst.biz.user;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.user.award.UserRewardActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab shows the signed-in user, the balances and the columns the server sends. */
@RunWith(RobolectricTestRunner.class)
public class MineIndexFragmentTest {

    /**
     * Whether a user is logged in is settled before this is called, since the page opens inside
     * it.
     */
    private static HomeActivity openMine() throws Exception {
        HomeActivity home = HomeActivityTest.openHome(HomeActivity.createTabIntent(RuntimeEnvironment.getApplication(), HomeActivity.TAB_8));
        Screens.swipeTo(home.getWindow().getDecorView(), "我的关注");
        return home;
    }

    @Test
    public void mineShowsTheUserBalancesAndColumns() throws Exception {
        User user = new User();
        user.setUserId("1001");
        user.setNickName("球迷小王");
        // The login comes before openMine so the page opens for this user.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);

        HomeActivity home = openMine();
        String shown = Screens.texts(home.getWindow().getDecorView());
        // Each expected text is checked on its own, and the full text goes into the failure
        // message.
        for (String s : new String[]{"球迷小王", "ID: 1001", "128", "V币", "抵扣券", "去充值", "3场比赛"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // showType=2 is the query the balances request must carry.
        assertTrue(TestServer.SERVER.requests.toString().contains("/api/user/getMyV10?showType=2"));
        // the user stands above his balances, which read across one line
        View root = home.getWindow().getDecorView();
        // The name must stand above the balance 128, which reads on one line with the 2 beside it.
        assertTrue(Screens.above(Screens.find(root, "球迷小王"), Screens.find(root, "128")) && Screens.inLine(Screens.find(root, "128"), Screens.find(root, "2")));
        assertTrue(Screens.inLine(Screens.find(home.getWindow().getDecorView(), "我的关注"), Screens.find(home.getWindow().getDecorView(), "3场比赛")));

        // 专家排行 is further down the page, so it is scrolled into view before the touch.
        Screens.swipeTo(home.getWindow().getDecorView(), "专家排行");
        Screens.touch(home.getWindow().getDecorView(), "专家排行");
        // Intents are read from the application's shadow. Each read consumes one, so the sign-in
        // check below sees only the next start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must carry the group id 2000. The default 0 would show the extra is missing.
        assertEquals(2000, next.getIntExtra("intent_group_id", 0));

        // the sign-in icon (a picture) opens the daily tasks
        Screens.tap(home.findViewById(R.id.sign_iv));
        assertEquals(UserRewardActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutColumnsThatNeedALoginAskForIt() throws Exception {
        HomeActivity home = openMine();
        // 登录/注册 confirms the page is in its signed-out state before the touch.
        Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("登录/注册"));

        Screens.touch(home.getWindow().getDecorView(), "我的关注");
        // A null means the touch started nothing; a dialog is expected instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 确定 in the dialog must lead to the login screen.
        Screens.touch(dialog, "确定");
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
