/*
 * Robolectric tests that drive HomeActivity as a user would and check its tabs, update dialog,
 * drawer menu, privacy policy dialog, pop-up pictures and goal alerts. openHome binds the home
 * service, builds and shows the activity with an optional launching intent, and returns only once
 * the static UserSession.showData has been filled. Fake server answers go into TestServer.SERVER
 * before openHome, so home's startup requests read them. The goal-alert tests log a user in and
 * grant the overlay permission before opening home, wait for home.userSetInfo, and then send push
 * broadcasts built by goal.
 */
package com.lansator.sportsapp.biz.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.home.activity.HomeActivityImgDialog;
import com.lansator.bst.biz.homepage.home.hotTj.HomeHotTjDialog;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.IsPushModel;
import com.lansator.sportsapp.service.JPushReceiver;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.sportsapp.widget.GoalsRelativeLayout;
import com.lansator.utils.Router;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cn.jpush.android.api.JPushInterface;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen shows the server's tabs, offers the newer version and the privacy policy, switches bottom tabs and opens the drawer menu, and shows goal alerts. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Opens home as the launcher does (with a real HomeService bound) and waits for the server's tab switches. */
    public static HomeActivity openHome(Intent intent) throws Exception {
        // The service is bound before the activity is built, so it is already in place when the
        // activity starts.
        Screens.bindHomeService();
        // setup runs create, start and resume, and visible attaches the window, so views get laid
        // out and isShown can become true.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        // showData is static, so this wait is what tells the caller that the tab data has arrived.
        Screens.waitFor(() -> UserSession.showData != null);
        return home;
    }

    /** Taps the visible bottom tab with this title. */
    public static void tapTab(HomeActivity home, String title) throws Exception {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.bottom_tab_layout);
        Screens.touch(bar, title);
        // The condition is already true, so the wait ends at its first check; this is a single
        // pass through Screens.waitFor after the touch.
        Screens.waitFor(() -> true);
    }

    @Test
    public void homeOffersTheUpdateSwitchesTabsAndOpensTheDrawerMenu() throws Exception {
        // A null intent opens home with no extras, which is the plain launch.
        HomeActivity home = openHome(null);
        String tabs = Screens.texts(home.findViewById(R.id.bottom_tab_layout));
        // The joined tab texts are passed as the failure message, so a failing run shows which
        // tabs were there.
        assertTrue(tabs, tabs.contains("免费推介") && tabs.contains("我的"));

        // The update dialog comes some time after startup. It is dismissed once its notes are
        // checked, so it does not cover the taps that follow.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了比分刷新"));
        ShadowDialog.getLatestDialog().dismiss();

        // header_fl is both the avatar that hides on the 我的 tab and the control that opens the
        // drawer.
        View avatar = home.findViewById(R.id.header_fl);
        tapTab(home, "我的");
        assertEquals(View.GONE, avatar.getVisibility());
        tapTab(home, "首页");
        assertEquals(View.VISIBLE, avatar.getVisibility());

        Screens.tap(avatar);
        // the drawer slides in as it is drawn
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Only one condition is awaited, so a drawer that never opens makes this step fail instead
        // of letting the menu checks run against a hidden menu.
        Screens.drawnUntil(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
        // a menu entry: its name over its summary
        View menu = home.findViewById(R.id.menu_layout);
        assertTrue(Screens.above(Screens.find(menu, "进球提醒"), Screens.find(menu, "比分推送设置")));
        // the user, then the server's entries, then the entries a line each
        assertTrue(Screens.above(Screens.find(menu, "点击登录"), Screens.find(menu, "进球提醒")) && Screens.above(Screens.find(menu, "免费资讯"), Screens.find(menu, "设置")));
        // signed out, the drawer's 点击登录 opens the login screen
        Screens.touch(menu, "点击登录");
        // getNextStartedActivity removes the next recorded start from the application's queue, so
        // each start can be checked only once.
        assertEquals(UserLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // signed in, the balances stand under the picture, each label before its value
        User user = new User();
        // Logging in while the drawer is open must refresh the open menu; no new screen is built.
        user.setUserId("1001");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        Screens.drawnUntil(drawer, () -> menu.findViewById(R.id.remaining_tv).isShown());
        // inLine puts the 余额 label and remaining_tv on one row, and above puts both under
        // head_icon_iv.
        assertTrue(Screens.above(menu.findViewById(R.id.head_icon_iv), Screens.find(menu, "余额")) && Screens.inLine(Screens.find(menu, "余额"), menu.findViewById(R.id.remaining_tv)));
    }

    /** With no app market on the phone, the drawer's 盈彩通 and 给个好评 say so and home stays. */
    @Test
    public void drawerStoreEntriesWithoutAMarketSaySo() throws Exception {
        HomeActivity home = openHome(null);
        // The update dialog is closed first so that the header tap reaches home.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        View menu = home.findViewById(R.id.menu_layout);
        // Both entries take the same no-market path, so one loop checks both.
        for (String entry : new String[]{"盈彩通", "给个好评"}) {
            // Touching an entry closes the drawer, so each pass opens it again.
            Screens.tap(home.findViewById(R.id.header_fl));
            Screens.drawnUntil(drawer, () -> drawer.isDrawerOpen(GravityCompat.START));
            // Both entries sit low in the menu, so they are scrolled into view before they are
            // touched.
            Screens.swipeTo(menu, entry);
            // The toast record is reset so that the latest toast can only come from this touch.
            ShadowToast.reset();
            Screens.touch(menu, entry);
            Screens.drawnUntil(drawer, () -> !drawer.isDrawerOpen(GravityCompat.START));
            // Nothing in the Robolectric environment handles a market intent, so home shows this
            // toast instead of starting anything.
            assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(home.isFinishing());
    }

    /** The text of the selected bottom tab. */
    private static String selectedTab(HomeActivity home) {
        // selectedTab walks the bar's children in order and returns the tab_tv text of the first
        // selected one, or null if none is selected, which an assertEquals then reports as null.
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.bottom_tab_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isSelected()) return ((TextView) bar.getChildAt(i).findViewById(R.id.tab_tv)).getText().toString();
        }
        return null;
    }

    @Test
    public void routerGroupsSelectTheirHomeTabs() throws Exception {
        // The router starts HomeActivity instead of showing it, so the recorded intent is taken
        // from the queue and used to build home with the group extra.
        Router.getInstance().open("/group/2050");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = openHome(next);
        // Group 2050 selects 名家.
        assertEquals("名家", selectedTab(home));

        // onNewIntent is called on the running home, which is how a later route reaches an open
        // home. Group 7000 selects 大咖聊, and TAB_8 selects 我的.
        home.onNewIntent(HomeActivity.createGroupIntent(home, 7000));
        assertEquals("大咖聊", selectedTab(home));
        home.onNewIntent(HomeActivity.createTabIntent(home, HomeActivity.TAB_8));
        assertEquals("我的", selectedTab(home));
        // a group outside the ranges leaves the tab as it is
        home.onNewIntent(HomeActivity.createGroupIntent(home, 2100));
        assertEquals("我的", selectedTab(home));
    }

    @Test
    public void scorePushesAlertOnlyWhileTheScoresShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUserId("1001");
        // The login and the overlay permission come before openHome, since the goal alert is drawn
        // as its own window.
        UserManager.getInstance().login(app, user);
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        HomeActivity home = openHome(null);
        // home drops score pushes until the user's settings (UserCenter/GetSetInfo) have come
        Screens.waitFor(() -> home.userSetInfo != null);
        // The same intent is sent again below, once the score tab has said it is showing.
        Intent goal = goal("88");
        app.sendBroadcast(goal);
        Screens.waitFor(() -> true);
        // No IsPushModel(true) has been posted yet, so the first goal is dropped.
        assertFalse(home.matchPopupHelper.isShowing);

        EventBus.getDefault().post(new IsPushModel(true)); // what the score tab tells when it shows
        app.sendBroadcast(goal);
        Screens.waitFor(() -> home.matchPopupHelper.isShowing);
        StringBuilder alert = new StringBuilder();
        // Alerts are added through the WindowManager and not to home's view tree, so the views are
        // read from ShadowWindowManagerImpl's list of added views.
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v instanceof GoalsRelativeLayout) alert.append(Screens.texts(v));
        // 皇马 and 巴萨 are the hn and an values that goal puts into the push.
        assertTrue(alert.toString(), alert.toString().contains("皇马") && alert.toString().contains("巴萨"));
    }

    @Test
    public void aGoalThatComesAfterEarlierOnesStaysOnTheAlert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUserId("1001");
        UserManager.getInstance().login(app, user);
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        HomeActivity home = openHome(null);
        // home drops score pushes until the user's settings (UserCenter/GetSetInfo) have come
        Screens.waitFor(() -> home.userSetInfo != null);
        EventBus.getDefault().post(new IsPushModel(true));
        app.sendBroadcast(goal("88"));
        Screens.waitFor(() -> home.matchPopupHelper.getCount() == 1);
        // idleFor moves the paused main looper's clock forward and runs every delayed task due in
        // that span. The clock reads 1 s when goal 89 comes, 5.5 s when goal 90 comes, and 6.5 s
        // at the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.sendBroadcast(goal("89"));
        Screens.waitFor(() -> home.matchPopupHelper.getCount() == 2);
        // each goal restarts the 3 s drop: 88 goes at ~4 s, 89 still shows when 90 comes, and 90 still shows a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        app.sendBroadcast(goal("90"));
        Screens.waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.matchPopupHelper.isShowing && home.matchPopupHelper.getCount() > 0);
    }

    /** The score push of a goal in match mid. */
    private static Intent goal(String mid) {
        // The intent is aimed at JPushReceiver by class, so the broadcast reaches that receiver
        // directly. The extra is JSON whose data field is itself a JSON string, hence the double
        // escaping. It holds one entry with fields mid, hn, an, h, a and type.
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(RuntimeEnvironment.getApplication(), JPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "ChangeScore")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"[{\\\"mid\\\":\\\"" + mid + "\\\",\\\"hn\\\":\\\"皇马\\\",\\\"an\\\":\\\"巴萨\\\",\\\"h\\\":\\\"2\\\",\\\"a\\\":\\\"1\\\",\\\"type\\\":1}]\"}");
    }

    @Test
    public void withOnlyFollowedMatchesOnAlertsComeForTheFollowedIdsOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUserId("1001");
        UserManager.getInstance().login(app, user);
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        // onlyAttention 1 turns alerts on only for followed matches, and the second answer lists
        // the followed ids 88 and 123.
        TestServer.SERVER.answer("/UserCenter/GetSetInfo", "{\"Status\":1,\"Data\":{\"msgPush\":1,\"onlyAttention\":1,\"noDisturb\":0}}");
        TestServer.SERVER.answer("/match/GetAttentionMatchIds.mvc", "{\"code\":0,\"Data\":\"88,123\"}");
        HomeActivity home = openHome(null);
        Screens.waitFor(() -> home.userSetInfo != null);

        // Mid 8 is not followed even though it appears inside "88" in the id list, so no alert
        // comes.
        app.sendBroadcast(goal("8"));
        Screens.waitFor(() -> true);
        assertFalse(home.matchPopupHelper.isShowing);
        app.sendBroadcast(goal("123"));
        Screens.waitFor(() -> home.matchPopupHelper.isShowing);
        // each goal of a followed match alerts once
        app.sendBroadcast(goal("123"));
        app.sendBroadcast(goal("123"));
        Screens.waitFor(() -> true);
        // Alerts are counted per push, not per match, so three goals for 123 give a count of 3.
        assertEquals(3, home.matchPopupHelper.getCount());
    }

    /** A privacy policy with a title (api/index/getPrivacyPolicy) shows in a dialog: 不同意 only tells its tips, 同意 closes it and marks it seen. */
    @Test
    public void privacyPolicyStaysUntilAgreed() throws Exception {
        TestServer.SERVER.answer("/api/index/getPrivacyPolicy", "{\"code\":0,\"data\":{\"title\":\"隐私政策\",\"head\":\"请阅读以下条款\","
                + "\"content\":\"我们只收集必要信息\",\"tips\":\"同意后才能使用\",\"foot\":[{\"name\":\"《用户协议》\",\"url\":\"http://h5.example/agreement\"}]}}");
        HomeActivity home = openHome(null);
        // The policy dialog is a DialogFragment added under the tag "protocol". Its Dialog's decor
        // view holds everything shown.
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("protocol") != null);
        Dialog dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("protocol")).getDialog();
        View shown = dialog.getWindow().getDecorView();
        // A footer link is shown with 详情查看 before its name and a trailing space, so the expected
        // text includes both.
        for (String text : new String[]{"隐私政策", "请阅读以下条款", "我们只收集必要信息", "详情查看《用户协议》 "}) {
            assertTrue(Screens.texts(shown), Screens.onScreen(shown, text) != null);
        }
        // 不同意 shows the tips as a toast and keeps the dialog. Only 同意 closes it, after which
        // isFirstProtocolShow reports false.
        Screens.touch(shown, "不同意");
        assertEquals("同意后才能使用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        Screens.touch(shown, "同意");
        assertFalse(dialog.isShowing());
        assertFalse(PreferenceHelper.isFirstProtocolShow(home));
    }

    /** A privacy policy without footer links still shows its content. */
    @Test
    public void privacyPolicyWithoutLinksShowsItsContent() throws Exception {
        // An empty foot array must not keep the content from showing.
        TestServer.SERVER.answer("/api/index/getPrivacyPolicy", "{\"code\":0,\"data\":{\"title\":\"隐私政策\",\"content\":\"我们只收集必要信息\",\"foot\":[]}}");
        HomeActivity home = openHome(null);
        Screens.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("protocol") != null);
        View shown = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("protocol")).getDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(shown), Screens.onScreen(shown, "我们只收集必要信息") != null);
    }

    /** The server's web action (Product/GetWebAction) pops its picture up over home; a tap on the picture opens its link. */
    @Test
    public void webActionPictureOpensItsLink() throws Exception {
        // The picture URL points at the test server, so the image can really load.
        TestServer.SERVER.answer("/Product/GetWebAction", "{\"RegionAct\":1,\"FrequencyAct\":0,\"NoLoginActUrl\":\"http://h5.example/act\","
                + "\"NoLoginUrlActImg\":\"" + TestServer.SERVER.url() + "img/web_action.png\"}");
        HomeActivity home = openHome(null);
        // A one-element array lets the lambda store the view, since a lambda can only capture
        // variables that are effectively final.
        ImageView[] picture = {null};
        Screens.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeActivityImgDialog && f.getView() != null) picture[0] = f.getView().findViewById(R.id.img_iv);
            }
            // The wait needs the drawable, not just the view, because the picture loads after the
            // dialog appears.
            return picture[0] != null && picture[0].getDrawable() != null;
        });
        // the picture and its close lie on the dialog's own opaque box, close above the picture
        View box = (View) picture[0].getParent();
        // An OPAQUE background means the dialog draws its own solid box. above puts close_iv over
        // the picture.
        assertTrue(box.getBackground() != null && box.getBackground().getOpacity() == PixelFormat.OPAQUE && Screens.above(box.findViewById(R.id.close_iv), picture[0]));
        Screens.tap(picture[0]);
        Intent next;
        // Home may start other activities first, so the queue is drained until a CommonWebActivity
        // start turns up. If the queue runs out, next is null and the test fails on the line
        // below.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(CommonWebActivity.class.getName()));
        assertEquals("http://h5.example/act", next.getStringExtra(CommonWebActivity.URL_KEY));
    }
    /** Signed in, home pops up the server's hot tips (api/activity/getHotPopupWindow) on a box of their own, 更多 under them. */
    @Test
    public void hotTipsPopUpOnTheirOwnBox() throws Exception {
        User user = new User();
        user.setUserId("1001");
        // Hot tips come only for a signed-in user, so the login comes before openHome.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        TestServer.SERVER.answer("/api/activity/getHotPopupWindow", "{\"code\":0,\"data\":[{\"id\":\"501\",\"title\":\"曼联让球推荐\",\"price\":\"38\"}]}");
        HomeActivity home = openHome(null);
        View[] box = {null};
        Screens.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // isShown needs the dialog's view to be attached and visible, not just created.
                if (f instanceof HomeHotTjDialog && f.getView() != null && f.getView().isShown()) box[0] = f.getView();
            }
            return box[0] != null;
        });
        View more = Screens.find(box[0], home.getString(R.string.button_more));
        // The box must be opaque and shorter than half the screen height, and the 更多 button must
        // be fully visible.
        assertTrue(box[0].getBackground() != null && box[0].getBackground().getOpacity() == PixelFormat.OPAQUE
                && box[0].getHeight() < box[0].getRootView().getResources().getDisplayMetrics().heightPixels / 2 && Screens.whole(more));
    }
}
