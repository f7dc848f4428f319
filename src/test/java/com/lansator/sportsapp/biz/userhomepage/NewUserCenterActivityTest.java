/*
 * Checks the user's own centre page, reached through the router path /group/5000 after
 * Entries.login. The first test checks the menu label beside the tabs and switching lists through
 * the menu's popup. The second checks which list request the 大小球 tab sends. Both tests read
 * TestServer's recorded requests and clear them just before the tap, so that only the requests
 * sent after the tap count.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own user centre (router 5000): the menu before the tabs reads its chosen list, 我的推介; picking 我的关注 from it shows that list. */
@RunWith(RobolectricTestRunner.class)
public class NewUserCenterActivityTest {

    @Test
    public void menuReadsTheChosenListAndSwitchesIt() throws Exception {
        Entries.login();
        NewUserCenterActivity page = Entries.route("/group/5000");
        View root = page.getWindow().getDecorView();
        TextView menu = page.findViewById(R.id.menu_tv);
        // The tabs show only once the page has loaded, so the menu's label is read after 全部 has
        // appeared.
        Screens.waitFor(() -> Screens.onScreen(root, "全部") != null);
        assertEquals("我的推介", menu.getText().toString());
        assertTrue(Screens.inLine(menu, Screens.find(root, "全部"), Screens.find(root, "大小球"), Screens.find(root, "让球盘")));

        // Cleared so that the wait below can match only a request that follows the switch of
        // lists.
        TestServer.SERVER.requests.clear();
        Screens.touch(root, "我的推介");
        // The menu's choices sit in a popup window and not among the activity's views, so 我的关注 is
        // looked for in the content of the latest popup.
        Screens.touch(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "我的关注");
        assertEquals("我的关注", menu.getText().toString());
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("FindNiuPlayerBookList"));
    }

    /** 大小球 asks for the ball list (type 2), not the handicap list (type 3) that 让球盘 asks for. */
    @Test
    public void ballTabAsksForTheBallList() throws Exception {
        Entries.login();
        NewUserCenterActivity page = Entries.route("/group/5000");
        View root = page.getWindow().getDecorView();
        // Waits both for the tab and for the first list request. That first request is then
        // cleared and cannot be taken for the one the tab sends.
        Screens.waitFor(() -> Screens.onScreen(root, "大小球") != null && TestServer.SERVER.requests.toString().contains("GetWebserviceList"));
        TestServer.SERVER.requests.clear();
        Screens.touch(root, "大小球");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GetWebserviceList"));
        String sent = TestServer.SERVER.requests.toString();
        // Checks every request since the clear; the whole list becomes the failure message, so a
        // failing run shows which type was sent.
        assertTrue(sent, sent.contains("&type=2") && !sent.contains("&type=3"));
    }
}
