package com.lansator.sportsapp.biz.dklivechatpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.dklivechatpage.reddetail.RedDetailActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.LoadingDialog2;
import com.lansator.sportsapp.widget.ProgressLoadingDialog;
import com.lansator.utils.Router;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The big-shot live chat room (older screen): room detail from the server, pay bar, red packets, chat through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DKLiveActivityTest {

    private static DKLiveActivity open(Intent intent) throws Exception {
        final DKLiveActivity room = Robolectric.buildActivity(DKLiveActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(room.getWindow().getDecorView()).contains("欧冠之夜大咖聊"));
        return room;
    }

    private static DKLiveActivity open() throws Exception {
        return open(DKLiveActivity.createIntent(RuntimeEnvironment.getApplication(), 5));
    }

    @Test
    public void routerOpensTheRoomTheServerDescribes() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"0\",\"price\":\"8\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"3\",\"title\":\"点评\"},{\"id\":\"4\",\"title\":\"最佳评选\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        TestServer.SERVER.answer("/LiveChatRoom/GetBestSelection", "{\"Status\":1,\"code\":0,\"Data\":[{\"title\":\"本场最佳\",\"list\":[{\"id\":\"3\",\"rank\":\"1\",\"name\":\"老张说球\",\"popularity\":\"520\"}]}]}");
        Router.getInstance().open("/group/7001/" + SpanUtil.encode("{\"chatRoomId\":5}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DKLiveActivity.class.getName(), next.getComponent().getClassName());
        DKLiveActivity room = open(next);
        // the tab strip lies above the room's pager, on screen
        Screens.touch(room.getWindow().getDecorView(), "点评");
        assertEquals(1, ((ViewPager) room.findViewById(R.id.dk_live_content_pager)).getCurrentItem());
        // 最佳评选 lists the room's picks, each on one line: rank, a small head, name, popularity and 投票
        Screens.touch(room.getWindow().getDecorView(), "最佳评选");
        Screens.drawnUntil(room.getWindow().getDecorView(), () -> Screens.onScreen(room.getWindow().getDecorView(), "老张说球") != null);
        View pick = Screens.row(room.getWindow().getDecorView(), "老张说球"), head = pick.findViewById(R.id.imag_rankhead);
        assertTrue(Screens.inLine(Screens.find(pick, "1"), head, Screens.find(pick, "老张说球"), Screens.find(pick, "520"), Screens.find(pick, "投票")));
        assertTrue(head.getWidth() < pick.getWidth() / 6);
        // the list's title heads it
        assertTrue(Screens.above(Screens.onScreen(room.getWindow().getDecorView(), "本场最佳"), pick));
        assertTrue(TestServer.SERVER.requests.toString().contains("/api.php/liveChatRoomDetailV703?chatRoomId=5&"));
    }

    /** 点评: the loading that shows over the room while its reviews come goes once they are back. */
    @Test
    public void theReviewsLoadingGoesOnceTheyAreBack() throws Exception {
        TestServer.SERVER.answer("/LiveChatRoom/GetReviewList", "{\"code\":0,\"status\":1,\"Data\":[{\"title\":\"上半场回顾\",\"summary\":\"两队互有攻守\"}]}");
        DKLiveActivity room = open();
        Screens.touch(room.getWindow().getDecorView(), "点评");
        Screens.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog2 && d.isShowing()));
        assertTrue(TestServer.SERVER.requests.toString().contains("/LiveChatRoom/GetReviewList?chatRoomId=5&"));
    }

    /** A room with status "0" must be paid for: the pay bar shows its price, and paying asks a visitor to log in first. */
    @Test
    public void unpaidRoomShowsThePayBarAndPayingNeedsALogin() throws Exception {
        DKLiveActivity room = open();
        Screens.touch(room.getWindow().getDecorView(), room.getString(R.string.global_price_unit, "8"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您还没有登录，请先登录"));
    }

    /** The room's red packet count comes from the server by media id; the red packet map shows only when its entry (the third) is on. */
    @Test
    public void redPacketCountAndMap() throws Exception {
        final DKLiveActivity room = open();
        final TextView money = room.findViewById(R.id.red_money_count_tv);
        Screens.waitFor(() -> money.getText().length() > 0);
        assertEquals("88元", money.getText().toString());
        assertEquals("35", ((TextView) room.findViewById(R.id.red_people_count_tv)).getText().toString());
        Screens.waitFor(() -> room.findViewById(R.id.dk_live_red_packet_map_iv).getVisibility() == View.VISIBLE);
    }

    /** A new product push of the room's match while the banner counts down an earlier one: the banner stays for the new one's countdown. */
    @Test
    public void aSecondProductPushKeepsTheBannerForItsOwnCountdown() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"matchId\":\"12\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        DKLiveActivity room = open();
        String push = "{\"messageData\":{\"ExtData\":{\"product\":{\"matchId\":\"12\",\"productId\":\"%s\",\"countdown\":\"%s\"}}}}";
        EventBus.getDefault().post(new RedNoticeModel(RedNoticeModel.NEW_TJ_ACTION, JsonHelper.parseObjectQuietly(String.format(push, "7", "10"), SendMsgData.class)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        EventBus.getDefault().post(new RedNoticeModel(RedNoticeModel.NEW_TJ_ACTION, JsonHelper.parseObjectQuietly(String.format(push, "8", "60"), SendMsgData.class)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, room.findViewById(R.id.dk_live_new_tj_layout).getVisibility());
    }

    /** The IM stand-in is never connected: a chat message fails with the IM's error text, the input is cleared, and nothing is synced to the server. */
    @Test
    public void chatSendFailsWithoutTheIm() throws Exception {
        DKLiveActivity room = open();
        EditText edit = room.findViewById(R.id.dk_chat_room_edit_edt);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入要发送的信息", ShadowToast.getTextOfLatestToast());
        edit.setText("主队必胜");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.waitFor(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", edit.getText().toString());
        assertFalse(TestServer.SERVER.requests.toString().contains("im/addMsg"));
    }

    /** The prop button while the server has no props (an empty list): the list is asked for once more, not over and over. */
    @Test
    public void anEmptyPropListIsAskedForOnce() throws Exception {
        TestServer.SERVER.answer("/live/GetPropList", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        DKLiveActivity room = open();
        Callable<Long> asked = () -> TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/live/GetPropList")).count();
        Screens.waitFor(() -> asked.call() > 0);
        long before = asked.call();
        Screens.tap(room.findViewById(R.id.dk_chat_room_prop_iv));
        Screens.waitFor(() -> asked.call() > before);
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertEquals(before + 1, (long) asked.call());
    }

    /** 拍照 from the chat's attach button: a camera that comes back OK without a picture leaves the room open. */
    @Test
    public void aCameraWithoutAPictureLeavesTheRoomOpen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DKLiveActivity room = open();
        Screens.tap(room.findViewById(R.id.dk_chat_room_edit_iv));
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent camera = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(room).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.idle();
        assertFalse(room.isFinishing());
    }

    /** A visitor's login tip opens the login, on the live tab and on the chat room that a float tab lays over it. */
    @Test
    public void eachShownLoginTipOpensTheLogin() throws Exception {
        DKLiveActivity room = open();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Screens.touch(room.getWindow().getDecorView(), "登录");
        assertEquals(UserLoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        ViewGroup floatMenu = room.findViewById(R.id.dk_live_float_layout);
        Screens.tap(floatMenu.getChildAt(floatMenu.getChildCount() - 1));
        Screens.waitFor(() -> Screens.onScreen(floatMenu, "群聊") != null);
        Screens.touch(floatMenu, "群聊");
        View chatRoom = room.findViewById(R.id.dk_live_content2_layout);
        Screens.waitFor(() -> Screens.onScreen(chatRoom, "登录") != null);
        Screens.touch(chatRoom, "登录");
        assertEquals(UserLoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** A red packet in the chat room (float tab): the server's status "1" (already grabbed) opens the packet's detail page with the money won. */
    @Test
    public void grabbedRedPacketOpensItsDetail() throws Exception {
        final DKLiveActivity room = open();
        ViewGroup floatMenu = room.findViewById(R.id.dk_live_float_layout);
        Screens.tap(floatMenu.getChildAt(floatMenu.getChildCount() - 1)); // the menu's own button opens it
        Screens.waitFor(() -> Screens.onScreen(floatMenu, "群聊") != null);
        Screens.touch(floatMenu, "群聊");
        Screens.waitFor(() -> Screens.texts(room.findViewById(R.id.dk_live_content2_layout)).contains("大咖红包"));
        Screens.touch(room.getWindow().getDecorView(), "大咖红包");
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> app.peekNextStartedActivity() != null);
        Intent detail = app.getNextStartedActivity();
        assertEquals(RedDetailActivity.class.getName(), detail.getComponent().getClassName());
        RedDetailActivity page = Robolectric.buildActivity(RedDetailActivity.class, detail).setup().get();
        assertEquals("5.5", ((TextView) page.findViewById(R.id.grab_money_tv)).getText().toString());
        // under its title: 抢到 5.5, then 查看红包
        View shown = page.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.onScreen(shown, "红包详情"), Screens.onScreen(shown, "5.5")) && Screens.inLine(Screens.onScreen(shown, "抢到"), Screens.onScreen(shown, "5.5"))
                && Screens.above(Screens.onScreen(shown, "5.5"), Screens.onScreen(shown, "查看红包")));
    }

    /** 竞猜 of a match whose league has no match open (the server's match list is empty): the guess page shows its empty row. */
    @Test
    public void competeTabOfALeagueWithoutMatchesShowsItsEmptyRow() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"liveid\":\"31\",\"matchId\":\"12\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"11\",\"title\":\"竞猜\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        TestServer.SERVER.answer("/Odds/GetQWMatchList.mvc", "{\"code\":0,\"msg\":\"\",\"data\":[]}");
        DKLiveActivity room = open();
        View shown = room.getWindow().getDecorView();
        Screens.touch(shown, "竞猜");
        Screens.drawnUntil(shown, () -> room.findViewById(R.id.null_tv) != null && Screens.whole(room.findViewById(R.id.null_tv)));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Odds/GetQWMatchList.mvc?leagueId=12&"));
    }

    /** A web tab (活动) opens a link on its own site in the tab, and one to another site in the browser. */
    @Test
    public void aWebTabOpensALinkToAnotherSiteInTheBrowser() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"20\",\"title\":\"活动\",\"url\":\"http://h5.example/act\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        DKLiveActivity room = open();
        Screens.touch(room.getWindow().getDecorView(), "活动");
        WebView web = room.findViewById(R.id.game_web_view);
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        Screens.keepsOtherSitesOut(web, "http://h5.example/act/rule");
    }

    /** A picture of a web tab's page that fails to load once the page is shown leaves the page shown, not the load error. */
    @Test
    public void aWebTabStaysShownWhenAPictureOnItFails() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"20\",\"title\":\"活动\",\"url\":\"http://h5.example/act\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        DKLiveActivity room = open();
        Screens.touch(room.getWindow().getDecorView(), "活动");
        WebView web = room.findViewById(R.id.game_web_view);
        Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        WebResourceRequest picture = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> "getUrl".equals(method.getName()) ? Uri.parse("http://img.example/banner.png") : false);
        client.onReceivedError(web, picture, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // the tab's load error (加载失败，点击重试) lies over the page only when the page itself fails
        assertFalse(((View) web.getParent().getParent()).findViewById(R.id.default_load_error_text).isShown());
    }

    /** 疯狂竞猜, as a tab and as a float tab, opens the login page over https with the guess page inside. */
    @Test
    public void crazyGuessOpensItsPageOverHttps() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"6\",\"title\":\"疯狂竞猜\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"},{\"id\":\"6\",\"title\":\"猜猜\"}]}}");
        DKLiveActivity room = open();
        Screens.touch(room.getWindow().getDecorView(), "疯狂竞猜");
        WebView tab = room.findViewById(R.id.dk_live_content_pager).findViewById(R.id.game_web_view);
        Screens.waitFor(() -> shadowOf(tab).getLastLoadedUrl() != null);
        ViewGroup floatMenu = room.findViewById(R.id.dk_live_float_layout);
        Screens.tap(floatMenu.getChildAt(floatMenu.getChildCount() - 1));
        Screens.waitFor(() -> Screens.onScreen(floatMenu, "猜猜") != null);
        Screens.touch(floatMenu, "猜猜");
        Screens.waitFor(() -> room.findViewById(R.id.dk_live_content2_layout).findViewById(R.id.game_web_view) != null);
        WebView floatTab = room.findViewById(R.id.dk_live_content2_layout).findViewById(R.id.game_web_view);
        for (WebView web : new WebView[]{tab, floatTab}) {
            String url = shadowOf(web).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://portal.example/app/login.aspx?url=https%3A%2F%2Fportal.example%2Fv.html"));
        }
    }

    /** 任务: a task claimed with 领取 reads 已领取 once the list is back, and a touch on it claims nothing more. */
    @Test
    public void aClaimedTaskIsClaimedOnce() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"13\",\"title\":\"任务\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        String task = "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":\"7\",\"name\":\"分享直播间\",\"prize\":\"10金币\",\"cur\":\"1\",\"count\":\"1\",\"status\":%d}]}";
        TestServer.SERVER.answer("/api/activity/getTasks", String.format(task, 1));
        TestServer.SERVER.answer("/api/activity/getPrize", "{\"code\":0,\"msg\":\"\",\"data\":{\"Status\":1}}");
        DKLiveActivity room = open();
        View shown = room.getWindow().getDecorView();
        Screens.touch(shown, "任务");
        Screens.drawnUntil(shown, () -> Screens.onScreen(shown, "领取") != null);
        TestServer.SERVER.answer("/api/activity/getTasks", String.format(task, 2));
        Screens.touch(shown, "领取");
        // the claim's loading overlay fades out as it is drawn
        Screens.drawnUntil(shown, () -> Screens.onScreen(shown, "已领取") != null && room.findViewById(R.id.sv_outmost_container) == null);
        Screens.touch(shown, "已领取");
        // a claim shows its overlay until the server's answer is back
        Screens.drawnUntil(shown, () -> room.findViewById(R.id.sv_outmost_container) == null);
        assertEquals(1, TestServer.SERVER.requests.stream().filter(r -> r.uri.startsWith("/api/activity/getPrize")).count());
    }

    /** 最佳评选 of a room with no picks yet (the server's list is empty) opens on an empty list. */
    @Test
    public void highestRatedOfARoomWithoutPicksOpensEmpty() throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"4\",\"title\":\"最佳评选\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        TestServer.SERVER.answer("/LiveChatRoom/GetBestSelection", "{\"Status\":1,\"code\":0,\"Data\":[]}");
        DKLiveActivity room = open();
        View shown = room.getWindow().getDecorView();
        Screens.touch(shown, "最佳评选");
        // the list's answer is in once its loading dialog is gone
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/LiveChatRoom/GetBestSelection?chatRoomId=5&")
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressLoadingDialog && d.isShowing()));
        assertTrue(Screens.onScreen(shown, "投票") == null && !room.isFinishing());
    }

    /** 专家推介: following an expert whose answer is not JSON (a busy page) leaves the room open. */
    @Test
    public void expertTabFollowWithABusyAnswerLeavesTheRoomOpen() throws Exception {
        followWithABusyAnswer("5", "专家推介", "//product/GetProductAndQAByMatchId", R.id.RecyclerView);
    }

    /** 推介: the same, on the tab of the match's tips. */
    @Test
    public void promotionTabFollowWithABusyAnswerLeavesTheRoomOpen() throws Exception {
        // a tipster below the experts, so that an empty tipster list does not take the page
        TestServer.SERVER.answer("/product/GetMemberTjByMatchId", "{\"Status\":1,\"Msg\":\"\",\"HasNext\":false,\"Data\":[{\"Name\":\"竞猜老王\",\"MemberId\":\"8\",\"ProductId\":\"88\",\"Price\":\"5\"}]}");
        followWithABusyAnswer("8", "推介", "/product/GetProductAndQAByMatchId", R.id.expert_promotion_view);
    }

    private static void followWithABusyAnswer(String tabId, String tab, String list, int listId) throws Exception {
        TestServer.SERVER.answer("/api.php/liveChatRoomDetailV703", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"欧冠之夜大咖聊\",\"chatRoomId\":\"5\",\"hxChatRoom\":\"hx5\",\"mediaId\":12,"
                + "\"status\":\"1\",\"matchId\":\"12\",\"tab\":[{\"id\":\"2\",\"title\":\"聊聊\"},{\"id\":\"" + tabId + "\",\"title\":\"" + tab + "\"}],\"tab2\":[{\"id\":\"2\",\"title\":\"群聊\"}]}}");
        TestServer.SERVER.answer(list, "{\"code\":0,\"Status\":1,\"Data\":{\"qaList\":[{\"questionId\":\"77\",\"content\":\"皇马今晚能赢球吗\",\"mediaType\":2,"
                + "\"replyInfo\":{\"replyId\":\"9\",\"needPay\":1,\"singlePrice\":\"3\",\"replyerInfo\":{\"id\":31,\"memberId\":\"31\",\"name\":\"专家老李\",\"description\":\"十年解球\",\"isAttention\":0}}}]}}");
        TestServer.SERVER.answer("/qa/SetAttention", "<html>服务器繁忙</html>");
        DKLiveActivity room = open();
        View shown = room.getWindow().getDecorView();
        Screens.touch(shown, tab);
        // the tab's page slides in as it is drawn
        Screens.drawnUntil(shown, () -> room.findViewById(listId) != null && Screens.whole(room.findViewById(listId)));
        Screens.swipeTo(room.findViewById(listId), "十年解球");
        Screens.tap(Screens.row(shown, "十年解球").findViewById(R.id.isAttention));
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/qa/SetAttention?memberId=0&expertId=31&type=1&"));
        for (int i = 0; i < 5; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        assertFalse(room.isFinishing());
    }
}
