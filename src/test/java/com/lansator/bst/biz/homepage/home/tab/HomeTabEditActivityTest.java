/*
 * One Robolectric test of the tab editor. It logs a user in, answers the tab list and the save
 * call, taps two tabs and then 完成, and finally reads the save request and the activity's result.
 */
package com.lansator.bst.biz.homepage.home.tab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The top-tab editor (api/index/getAllTabs) moves a tapped tab to the other list and saves both lists in order (api/user/editColumn). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabEditActivityTest {

    @Test
    public void tappedTabsChangeListsAndAreSaved() throws Exception {
        User user = new User();
        user.setUserId("7");
        // A logged-in user with id 7 is set up before the editor starts, so the editor runs as
        // that user.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        TestServer.SERVER.answer("/api/index/getAllTabs", "{\"code\":0,\"data\":{\"selected\":[{\"id\":\"20\",\"title\":\"推荐\"},"
                + "{\"id\":\"23\",\"title\":\"精算\"}],\"noselect\":[{\"id\":\"25\",\"title\":\"指数\"}]}}");
        TestServer.SERVER.answer("/api/user/editColumn", "{\"code\":0,\"data\":{}}");
        Activity a = HomeScreens.start(new Intent(RuntimeEnvironment.getApplication(), HomeTabEditActivity.class));
        View root = a.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("指数"));
        // 精算 leaves the selected list and 指数 joins it, so selected becomes 20,25 and noselect
        // becomes 23.
        Screens.touch(root, "精算");
        Screens.waitFor(() -> true);
        Screens.touch(root, "指数");
        Screens.waitFor(() -> true);
        Screens.touch(root, "完成");
        Screens.waitFor(a::isFinishing);
        String sent = TestServer.SERVER.requests.toString();
        // %2C is the URL-encoded comma. Both lists keep their order, and a moved tab goes to the
        // end: 25 follows 20 once 23 has left.
        assertTrue(sent, sent.contains("selected=20%2C25&noselect=23&type=2"));
        // The editor ends with RESULT_OK after the save call has been answered with code 0.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
