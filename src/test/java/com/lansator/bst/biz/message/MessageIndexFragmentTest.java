/*
 * Drives home's message pages and the screens they open, against canned answers from the test
 * server. Each test opens home or routes to a screen, then taps a tab or a row through Entries and
 * Screens. It waits for text the server's data puts on screen, checks layout by the relative
 * position of views, and checks the requests the server logged. Robolectric records started
 * activities without running them, so a test reads the next started intent from home's shadow and
 * builds that activity itself. One test recreates home through its controller and checks that both
 * pages reset and reload.
 */
package com.lansator.bst.biz.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.expert.detail.ExpertInfoActivity;
import com.lansator.bst.biz.message.chat.MessageChatGroupActivity;
import com.lansator.bst.biz.message.list.MessageListActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the 消息 tab (columns, group chats, latest messages), a group's chat, and a message list by type. */
@RunWith(RobolectricTestRunner.class)
public class MessageIndexFragmentTest {

    @Test
    public void messageTabShowsColumnsGroupsAndMessages() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "消息");
        assertTrue(page instanceof MessageIndexFragment);
        // The wait needs both a column's name and a group's name, so the page is not read while
        // only one of them has shown.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("赛事提醒") && Screens.texts(page.getView()).contains("红单交流群"));
        String shown = Screens.texts(page.getView());
        // shown is the failure message, so a failed check prints everything the page shows.
        assertTrue(shown, shown.contains("专家消息") && shown.contains("您好，有什么可以帮您"));
        // a message reads its title and time over its text; a group card its name over its count
        assertTrue(Screens.inLine(Screens.find(page.getView(), "客服消息"), Screens.find(page.getView(), "10:00")));
        assertTrue(Screens.above(Screens.find(page.getView(), "客服消息"), Screens.find(page.getView(), "您好，有什么可以帮您")));
        assertTrue(Screens.above(Screens.find(page.getView(), "红单交流群"), Screens.find(page.getView(), "128人参与")));
        // the title 消息 shows whole beside home's avatar, and a touch on it opens no drawer
        assertTrue(Screens.inLine(Entries.avatar(home), Screens.onScreen(page.getView(), "消息")));
        Screens.touch(page.getView(), "消息");
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));

        // a group the user is in opens its chat, which shows the group's details
        Screens.touch(page.getView(), "红单交流群");
        // The touch only records an intent. Reading it from home's shadow removes it, so a later
        // call sees only newer starts.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageChatGroupActivity.class.getName(), next.getComponent().getClassName());
        // The chat is built from the recorded intent, so it gets the group the touch chose; the
        // request check below expects that group's id, g1.
        final MessageChatGroupActivity chat = Robolectric.buildActivity(MessageChatGroupActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(chat.getWindow().getDecorView()).contains("每日红单分享"));
        assertTrue(TestServer.SERVER.requests.toString().contains("online/getGroupDetail?groupId=g1"));
    }

    @Test
    public void groupTabListsTheFirstColumnsGroups() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "交流群");
        assertTrue(page instanceof MessageGroupIndexFragment);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("竞彩信号一群"));
        assertTrue(Screens.texts(page.getView()).contains("VIP群"));
        // The request log shows which column the list was loaded for; the first column asks with
        // type=3.
        assertTrue(TestServer.SERVER.requests.toString().contains("online/getGroups?type=3"));
    }

    /** A group the user has not joined opens no chat: it offers to buy the expert's tips, and buying leads to the expert. */
    @Test
    public void groupNotJoinedOffersTheExpertsTips() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "消息");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("王教练VIP群"));
        Screens.touch(page.getView(), "王教练VIP群");
        // The first child fragment of the page hosts the tips dialog. The dialog is found by its
        // "tips" tag in that fragment's own child manager, not in the activity's.
        final Fragment center = page.getChildFragmentManager().getFragments().get(0);
        Screens.waitFor(() -> center.getChildFragmentManager().findFragmentByTag("tips") != null);
        View tips = center.getChildFragmentManager().findFragmentByTag("tips").getView();
        // the tip over its two buttons, side by side
        View buy = Screens.onScreen(tips, "现在购买");
        assertTrue(Screens.above(Screens.find(tips, "您当前还未进入该群聊，购买任意王教练专家的推介，可以自动加入群聊哦！"), buy) && Screens.inLine(Screens.onScreen(tips, "再想想"), buy));
        // Before the purchase, nothing was started: touching a group the user has not joined
        // opened no chat.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        Screens.touch(tips, "现在购买");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExpertInfoActivity.class.getName(), next.getComponent().getClassName());
        // The expert id travels in the extras. Matching the Bundle's string form proves only that
        // e5 appears somewhere in them.
        assertTrue(next.getExtras().toString().contains("e5"));
    }

    /** Recreated (rotated), home's 交流群 and 消息 pages load their lists again, one list shown at a time. */
    @Test
    public void listsLoadAgainWhenHomeIsRecreated() throws Exception {
        // Home is built here by hand, not through Entries.openHome, so the controller stays at
        // hand for recreate. The service is bound first.
        Screens.bindHomeService();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        // Waiting for UserSession.showData keeps the tabs from being read before the server's
        // switches have arrived.
        Screens.waitFor(() -> UserSession.showData != null);
        final Fragment messages = Entries.tap(controller.get(), "消息");
        Screens.waitFor(() -> Screens.texts(messages.getView()).contains("专家消息"));
        // Opening another column before recreation leaves a state that recreation must reset to
        // the first column.
        Screens.touch(messages.getView(), "专家消息");
        Screens.waitFor(() -> Screens.texts(messages.getView()).contains("专家新推介"));
        final Fragment groups = Entries.tap(controller.get(), "交流群");
        Screens.waitFor(() -> Screens.texts(groups.getView()).contains("竞彩信号一群"));
        Screens.touch(groups.getView(), "VIP群");
        // The type=5 request proves that the VIP column's list was loaded before recreation.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("online/getGroups?type=5"));

        // recreate destroys home and builds it again from saved state, as a rotation does. Pages
        // found before are then stale, so each one is looked up again through its tab.
        controller.recreate();
        // each page opens on its first column again: its list shows, the list left open before is hidden, not stacked over it
        final Fragment groupsAgain = Entries.tap(controller.get(), "交流群");
        Screens.waitFor(() -> Screens.texts(groupsAgain.getView()).contains("竞彩信号一群"));
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences. For example, "a竞彩信号一群b竞彩信号一群" splits into three pieces, giving 2.
        // Exactly 1 means the group list is not shown twice.
        assertEquals(1, Screens.texts(groupsAgain.getView()).split("竞彩信号一群", -1).length - 1);
        final Fragment messagesAgain = Entries.tap(controller.get(), "消息");
        Screens.waitFor(() -> Screens.texts(messagesAgain.getView()).contains("赛事提醒"));
        // The expert column's text being gone means the messages page is back on its first column.
        assertFalse(Screens.texts(messagesAgain.getView()).contains("专家新推介"));
    }

    @Test
    public void routerOpensAMessageListByType() throws Exception {
        // The path carries the list's type and title as JSON encoded by SpanUtil.encode. The
        // screen's title and the request's type=2 both come from it.
        final MessageListActivity list = Entries.route("/group/6100/" + SpanUtil.encode("{\"type\":\"2\",\"title\":\"专家动态\"}"));
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("专家新推介"));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("专家动态"));
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.find(root, "专家新推介"), Screens.find(root, "11:00")));
        assertTrue(Screens.above(Screens.find(root, "专家新推介"), Screens.find(root, "您关注的专家发布了新推介")));
        assertTrue(TestServer.SERVER.requests.toString().contains("api/message/getMsg?type=2&pageIndex=1"));
    }

    /** Unread counts: the home badges take the chat count when chat is switched on (over 99 shows 99+); rows and columns badge only what is unread. */
    @Test
    public void unreadCountsShowAsBadges() throws Exception {
        final HomeActivity home = Entries.openHome();
        // The tab badge shows only after the unread count arrives, so this check waits. The 交流群
        // badge is read right after and expects a count over 99, capped to 99+.
        Screens.waitFor(() -> "7".equals(badge(Entries.tab(home, "消息"))));
        assertEquals("99+", badge(Entries.tab(home, "交流群")));

        final Fragment page = Entries.tap(home, "消息");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("赛事提醒") && Screens.texts(page.getView()).contains("专家消息"));
        assertEquals("5", badge(Screens.row(page.getView(), "客服消息")));
        // A column with nothing unread shows no number, which badge reports as null.
        assertEquals(null, badge(Screens.row(page.getView(), "赛事提醒")));
        assertEquals(View.VISIBLE, Screens.row(page.getView(), "专家消息").findViewById(R.id.dot_v).getVisibility());
        // The dot is GONE, not merely INVISIBLE, for a column with nothing unread.
        assertEquals(View.GONE, Screens.row(page.getView(), "全部").findViewById(R.id.dot_v).getVisibility());
    }

    /**
     * Returns the count text only while it is visible. A hidden count counts as no badge and gives
     * null, even if it still holds text. The item must contain msg_count_tv, or the read throws.
     */
    private static String badge(View item) {
        TextView count = (TextView) item.findViewById(R.id.msg_count_tv);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }
}
