/*
 * Exercises the customer-service chat and the screens around it. Canned server answers set the
 * customer, the chat menu's items and the pickers' data, and the router opens the chat. Each test
 * follows a tap to the next activity by reading the intent from the chat's shadow and building
 * that activity by hand. Results travel back by hand too: the menu's result code and intent are
 * given to the chat with receiveResult before the sent message is read from the EMClient
 * conversation. Checks use text on screen, the relative position and size of views, and the
 * server's request log.
 */
package com.lansator.bst.biz.message.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.hyphenate.chat.EMClient;
import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.message.backstage.ChatBackstageActivity;
import com.lansator.bst.biz.message.backstage.menu.BackstageChatMenuActivity;
import com.lansator.bst.biz.message.chat.group.ChatSelectGroupActivity;
import com.lansator.bst.biz.message.chat.product.ChatSelectProductActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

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

/** Customer service: the service chat the router opens and its quick replies, the staff's customer list, and sending while the IM cloud refuses. */
@RunWith(RobolectricTestRunner.class)
public class MessageChatActivityTest {

    @Test
    public void routerOpensTheServiceChatWithTheServersCustomer() throws Exception {
        // The answer sets customer kf9, whose nickname the chat shows, and a single menu operation
        // titled 快捷回复.
        TestServer.SERVER.answer("/api.php/online/getCustomers", "{\"code\":0,\"msg\":\"\",\"data\":{\"customer\":{\"uid\":\"kf9\","
                + "\"nickname\":\"客服小美\",\"avatar\":\"\"},\"keyboard\":[],\"operate\":[{\"id\":\"8\",\"title\":\"快捷回复\"}]}}");
        TestServer.SERVER.answer("/api.php/faq/all", "{\"code\":0,\"data\":[{\"title\":\"会员怎么开通\",\"content\":\"在我的页面点开通会员\"}]}");
        // The type and customerId in the encoded path choose the service chat and its customer.
        // customerId must match kf9 in the answer above and is expected in the request.
        final MessageChatActivity chat = Entries.route("/group/6200/" + SpanUtil.encode("{\"type\":\"0\",\"customerId\":\"kf9\"}"));
        Screens.waitFor(() -> Screens.texts(chat.getWindow().getDecorView()).contains("客服小美"));
        String asked = TestServer.SERVER.requests.toString();
        assertTrue(asked, asked.contains("online/getCustomers?") && asked.contains("customerId=kf9"));

        // the menu's 快捷回复 lists the server's questions; the one picked and sent goes to the customer through the IM cloud
        Screens.tap(chat.findViewById(R.id.add_iv));
        Screens.waitFor(() -> Screens.onScreen(chat.getWindow().getDecorView(), "快捷回复") != null);
        View op = Screens.row(chat.getWindow().getDecorView(), "快捷回复"), opIcon = op.findViewById(R.id.icon_iv);
        // The operation's icon sits above its title and takes less than half the item's width.
        assertTrue(Screens.above(opIcon, Screens.find(op, "快捷回复")) && opIcon.getWidth() < op.getWidth() / 2);
        Screens.touch(chat.getWindow().getDecorView(), "快捷回复");
        // The menu was started for a result. The record is kept so its intent can pair the result
        // with the request when it is given to the chat below.
        ShadowActivity.IntentForResult faq = shadowOf(chat).getNextStartedActivityForResult();
        final BackstageChatMenuActivity menu = Robolectric.buildActivity(BackstageChatMenuActivity.class, faq.intent).setup().visible().get();
        Screens.waitFor(() -> Screens.onScreen(menu.getWindow().getDecorView(), "会员怎么开通") != null);
        Screens.touch(menu.getWindow().getDecorView(), "会员怎么开通");
        Screens.touch(menu.getWindow().getDecorView(), "发送");
        // Results are not passed between hand-built activities on their own, so the menu's result
        // code and intent go to the chat explicitly. Only after this is the sent message read.
        shadowOf(chat).receiveResult(faq.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        // The last message of the kf9 conversation carries the chosen question in its "msg"
        // attribute.
        String sent = EMClient.getInstance().chatManager().getConversation("kf9").getLastMessage().getStringAttribute("msg");
        assertTrue(sent, sent.contains("会员怎么开通"));
    }

    /** The menu's 发产品 and 发套餐 open the pickers: a product or a group reads its server picture small over its name, the row well under the screen's height. */
    @Test
    public void menuPickersShowSmallPicturesOverTheNames() throws Exception {
        // Both pickers load the same picture from the test server, so the wait below can see Glide
        // finish loading it.
        String img = TestServer.SERVER.url() + "img/web_action.png";
        TestServer.SERVER.answer("/api.php/online/getCustomers", "{\"code\":0,\"msg\":\"\",\"data\":{\"customer\":{\"uid\":\"kf9\",\"nickname\":\"客服小美\","
                + "\"avatar\":\"\"},\"keyboard\":[],\"operate\":[{\"id\":\"2\",\"title\":\"发产品\"},{\"id\":\"3\",\"title\":\"发套餐\"}]}}");
        TestServer.SERVER.answer("/api/product/getProductListV9", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"product_id\":\"311\",\"product_name\":\"英超精算\",\"head_url\":\"" + img + "\"}]}}");
        TestServer.SERVER.answer("/api/activity/getQuickWin", "{\"code\":0,\"msg\":\"\",\"data\":{\"group\":[{\"group_id\":\"31\",\"title\":\"英超快赢\",\"icon\":\"" + img + "\"}]}}");
        final MessageChatActivity chat = Entries.route("/group/6200/" + SpanUtil.encode("{\"type\":\"0\",\"customerId\":\"kf9\"}"));
        Screens.waitFor(() -> Screens.texts(chat.getWindow().getDecorView()).contains("客服小美"));
        Screens.tap(chat.findViewById(R.id.add_iv));
        Screens.waitFor(() -> Screens.onScreen(chat.getWindow().getDecorView(), "发套餐") != null);
        // Each pair holds a menu title and the name shown in its picker's row. screens lists, in
        // the same order, the activity each title must start.
        String[][] pickers = {{"发产品", "英超精算"}, {"发套餐", "英超快赢"}};
        Class<?>[] screens = {ChatSelectProductActivity.class, ChatSelectGroupActivity.class};
        for (int i = 0; i < pickers.length; i++) {
            String[] picker = pickers[i];
            Screens.touch(chat.getWindow().getDecorView(), picker[0]);
            Intent next = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            View root = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().visible().get().getWindow().getDecorView();
            // The wait needs both the row and a GlideDrawable in its picture, so the sizes below
            // are measured only after the image has loaded.
            Screens.waitFor(() -> Screens.find(root, picker[1]) != null && ((ImageView) Screens.row(root, picker[1]).findViewById(R.id.img_iv)).getDrawable() instanceof GlideDrawable);
            View row = Screens.row(root, picker[1]), picture = row.findViewById(R.id.img_iv);
            // The limit is 48dp in pixels; at a density of 1.5 that is 72 px. The row must also
            // stay under a third of the screen's height.
            float dp = root.getResources().getDisplayMetrics().density;
            assertTrue(picker[0], picture.getWidth() <= 48 * dp && picture.getHeight() <= 48 * dp && Screens.above(picture, Screens.find(row, picker[1])) && row.getHeight() < root.getHeight() / 3);
        }
    }

    @Test
    public void backstageListsTheStaffsCustomers() throws Exception {
        // The staff's customer list starts from a plain intent, and its rows come from server
        // answers this test does not set.
        final ChatBackstageActivity list = Robolectric.buildActivity(ChatBackstageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatBackstageActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(list.getWindow().getDecorView()).contains("张先生"));
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("咨询会员"));
        View root = list.getWindow().getDecorView();
        assertTrue(Screens.inLine(Screens.find(root, "张先生"), Screens.find(root, "10:20")) && Screens.above(Screens.find(root, "张先生"), Screens.find(root, "咨询会员")));
    }

    /** The IM stand-in refuses every send: the group chat says so and keeps the text; neither chat reports a message to the server. A text message of the history shows as text only. */
    @Test
    public void sendingFailsThroughTheImCloud() throws Exception {
        Entries.login();
        // The history item's msg field is itself JSON, escaped twice: once for the Java string and
        // once inside the outer JSON. Its showType is 0, and the test expects that item to show as
        // text without 点击播放. The path holds g1, the group the intent below opens.
        TestServer.SERVER.answer("/api/im/getHxHisMsg/0/g1/1/20", "{\"code\":0,\"Data\":{\"items\":[{\"msg_id\":\"m1\",\"msg\":"
                + "\"{\\\"messageData\\\":{\\\"uid\\\":\\\"u2\\\",\\\"msg\\\":\\\"主队稳了\\\",\\\"ExtData\\\":{\\\"showType\\\":0}}}\"}]}}");
        // createIntent gets the group id g1, which matches the history path above, then r1 and the
        // title shown.
        final MessageChatGroupActivity group = Robolectric.buildActivity(MessageChatGroupActivity.class,
                MessageChatGroupActivity.createIntent(RuntimeEnvironment.getApplication(), "g1", "r1", "红单交流群")).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(group.getWindow().getDecorView()).contains("主队稳了"));
        assertFalse(Screens.texts(group.getWindow().getDecorView()).contains("点击播放"));
        EditText input = (EditText) group.findViewById(R.id.input_edt);
        input.setText("今晚主队必胜");
        Screens.touch(group.getWindow().getDecorView(), "发送");
        // The refused send shows only as this toast, and the typed text stays in the input.
        Screens.waitFor(() -> ShadowToast.showedToast("发送失败"));
        assertEquals("今晚主队必胜", input.getText().toString());
        // The text passed through killBadWord before the send. This match proves only that the
        // call was made, not which word it carried.
        assertTrue(TestServer.SERVER.requests.toString().contains("killBadWord?word="));

        final MessageChatActivity chat = Entries.route("/group/6200/" + SpanUtil.encode("{\"type\":\"0\",\"customerId\":\"kf9\"}"));
        Screens.waitFor(() -> Screens.texts(chat.getWindow().getDecorView()).contains("客服小美"));
        EditText chatInput = (EditText) chat.findViewById(R.id.input_edt);
        chatInput.setText("请问会员怎么开通");
        Screens.touch(chat.getWindow().getDecorView(), "发送");
        // In the service chat too, the text stays in the input after the send.
        assertEquals("请问会员怎么开通", chatInput.getText().toString());
        String sent = TestServer.SERVER.requests.toString();
        // Neither message-report path appears in the log, so a refused send reports nothing to the
        // server. sent is the failure message, so a failure prints the whole log.
        assertFalse(sent, sent.contains("im/addMsg") || sent.contains("chat/add"));
    }
}
