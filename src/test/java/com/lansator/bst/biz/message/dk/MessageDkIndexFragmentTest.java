package com.lansator.bst.biz.message.dk;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.hyphenate.chat.EMClient;
import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.dk.detailed.DKDetailActivity;
import com.lansator.bst.biz.dk.photowall.DkPhotoWallActivity;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.message.dk.chat.DkChatDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Big-shot rooms: the 大咖聊 and 大咖聊天室 tabs, and the activity detail and photo wall the router opens. */
@RunWith(RobolectricTestRunner.class)
public class MessageDkIndexFragmentTest {

    @Test
    public void dkTabShowsTheServersRoomTabs() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "大咖聊");
        assertTrue(page instanceof MessageDkIndexFragment);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("打卡活动"));
        assertTrue(Screens.texts(page.getView()).contains("名家在线"));
    }

    /** A big-shot's live room under 名家在线 opens the room's page, which shows the server's match; signed in, its 聊天 tab's 发送 sends the typed text to the room's IM chat room, marked with that room. */
    @Test
    public void onlineRoomOpensTheRoomsMatch() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "大咖聊");
        Screens.waitFor(() -> Screens.find(page.getView(), "欧冠焦点房") != null);
        // the group's title stands above its grid of rooms
        View room = Screens.row(page.getView(), "欧冠焦点房");
        assertTrue(Screens.above(Screens.find((View) room.getParent().getParent(), "名家直播"), room));
        Screens.touch(page.getView(), "欧冠焦点房");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DkChatDetailActivity.class.getName(), next.getComponent().getClassName());
        final DkChatDetailActivity detail = Robolectric.buildActivity(DkChatDetailActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("拜仁"));
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("皇马"));
        assertTrue(TestServer.SERVER.requests.toString().contains("getXCXChatRoomDetail?chatRoomId=r8"));
        // signed in, the room's 聊天 tab has its input bar: 发送 sends the typed text to the server's word filter
        Entries.login();
        Screens.touch(detail.getWindow().getDecorView(), "聊天");
        ((EditText) detail.findViewById(R.id.input_edt)).setText("拜仁必胜");
        Screens.touch(detail.getWindow().getDecorView(), "发送");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("killBadWord?word="));
        Screens.waitFor(() -> EMClient.getInstance().chatManager().getConversation("hx8") != null);
        String sent = EMClient.getInstance().chatManager().getConversation("hx8").getLastMessage().getStringAttribute(GroupMsgHandler.MESSAGE_ATTRIBUTE);
        assertTrue(sent, sent.contains("\"groupid\":\"hx8\""));
    }

    /** Under 名家在线, priced rooms that the server gives no status show, and a group's rooms of showType 2 at its end show in a grid of their own. */
    @Test
    public void onlineRoomsWithoutStatusAndAtAGroupsEndShow() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomExpertList", "{\"code\":0,\"msg\":\"\",\"data\":["
                + "{\"name\":\"名家直播\",\"live\":true,\"type\":\"1\",\"list\":[{\"id\":\"r8\",\"type\":\"7\",\"showType\":\"1\",\"title\":\"欧冠焦点房\",\"price\":\"10\"}]},"
                + "{\"name\":\"名家回看\",\"type\":\"2\",\"list\":[{\"id\":\"r10\",\"type\":\"7\",\"showType\":\"1\",\"showStyle\":1,\"title\":\"英超焦点房\",\"price\":\"10\"},"
                + "{\"id\":\"r11\",\"type\":\"7\",\"showType\":\"1\",\"showStyle\":2,\"price\":\"10\"},{\"id\":\"r12\",\"type\":\"7\",\"showType\":\"2\",\"title\":\"德比回看房\",\"price\":\"10\"}]}]}");
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "大咖聊");
        Screens.waitFor(() -> Screens.find(page.getView(), "欧冠焦点房") != null);
        Screens.swipeTo(page.getView(), "英超焦点房");
        Screens.swipeTo(page.getView(), "德比回看房");
    }

    @Test
    public void routerOpensActivityDetailAndPhotoWall() throws Exception {
        final DKDetailActivity detail = Entries.route("/group/9000/" + SpanUtil.encode("{\"id\":\"21\"}"));
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("周末观赛打卡"));
        String shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("红单俱乐部") && shown.contains("到场打卡赢球衣"));
        assertTrue(TestServer.SERVER.requests.toString().contains("Dakaliao/getDkdetail?id=21"));

        TestServer.SERVER.answer("/api.php/Dakaliao/getDkhuodongimg", "{\"code\":0,\"msg\":\"\",\"data\":{\"is_fenye\":\"0\",\"list\":[{\"miaoshu\":\"主场看台合影\",\"url\":\"\",\"width\":\"300\",\"height\":\"200\"},"
                + "{\"miaoshu\":\"球迷合影\",\"url\":\"" + TestServer.SERVER.url() + "img/web_action.png\"}]}}");
        final DkPhotoWallActivity wall = Entries.route("/group/9001/" + SpanUtil.encode("{\"did\":\"21\"}"));
        Screens.waitFor(() -> Screens.texts(wall.getWindow().getDecorView()).contains("主场看台合影"));
        assertTrue(TestServer.SERVER.requests.toString().contains("Dakaliao/getDkhuodongimg?did=21&p=1"));
        // a photo the server gives no size for keeps within its column, over its caption
        View caption = Screens.find(wall.getWindow().getDecorView(), "球迷合影");
        ImageView photo = ((View) caption.getParent()).findViewById(R.id.img_iv);
        Screens.waitFor(() -> photo.getDrawable() instanceof GlideDrawable);
        float dp = photo.getResources().getDisplayMetrics().density;
        assertTrue(photo.getWidth() <= 180 * dp && photo.getHeight() <= 240 * dp && Screens.above(photo, caption));
    }

    /** The group chat room is for signed-in users: signed out it shows the login tips, and a login loads the room. */
    @Test
    public void chatRoomTabWaitsForLogin() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "大咖聊天室");
        assertTrue(page instanceof MessageDkGroupFragment);
        View loginButton = page.getView().getRootView().findViewById(R.id.dk_chat_room_login_btn);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        assertFalse(TestServer.SERVER.requests.toString().contains("online/getGroup?"));
        assertTrue(Screens.above(Screens.find(page.getView().getRootView(), "请先登录"), loginButton));
        Screens.touch(loginButton, "登录");
        assertEquals(UserLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Entries.login();
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("online/getGroup?"));
    }
}
