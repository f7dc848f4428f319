/*
 * Robolectric tests of the home screen's top-tab bar. Each test sets or relies on the server's
 * getTabs reply, opens HomeActivity through HomeScreens, and checks views by their text or id. The
 * second test sends page-code routes through Router. It follows the intents they start, delivers
 * them back to the home screen, and waits on the pager or on the next started activity.
 */
package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The home tab's server-set top tabs (api/index/getTabs). */
@RunWith(RobolectricTestRunner.class)
public class HomePageParentFragmentTest {

    /** has_more false: a user who is no expert has no more tabs to add, so the tab-edit button stays hidden. Five tabs share the bar, each title on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noMoreTabsHidesTheEditButton() throws Exception {
        // The answer is registered before the home screen opens, so the first tab request already
        // gets it.
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"has_more\":false,\"list\":[{\"id\":\"20\",\"title\":\"推荐\"},"
                + "{\"id\":\"3\",\"title\":\"比分\"},{\"id\":\"23\",\"title\":\"精算\"},{\"id\":\"25\",\"title\":\"指数\"},{\"id\":\"36\",\"title\":\"AI推介\"}]}}");
        HomeActivity home = HomeScreens.openHome();
        // This is checked at once, with no wait, so the edit button must already be gone in the
        // first layout.
        assertEquals(View.GONE, home.findViewById(R.id.chat_room_tv).getVisibility());
        Screens.waitFor(() -> Screens.onScreen(home.getWindow().getDecorView(), "AI推介") != null);
        // A line count of 1 means the longest title here fits its slot on the shared bar without
        // wrapping.
        assertEquals(1, ((TextView) Screens.onScreen(home.getWindow().getDecorView(), "AI推介")).getLineCount());
    }

    /** Page codes 1X000 (router /group/1X000) pick home top tab X-1: selected when on the bar, else opened on its own screen. */
    @Test
    public void pageCodeOpensTheHomeTab() throws Exception {
        HomeActivity home = HomeScreens.openHome();
        Router.getInstance().open("/group/18000");
        // The route starts an intent instead of acting in place. Handing that intent back to the
        // home screen is what makes the page code take effect.
        HomeScreens.deliver(HomeScreens.nextStarted());
        // The current page is compared through its adapter title, since only the title ties the
        // pager index to the 指数 tab.
        Screens.waitFor(() -> "指数".equals(String.valueOf(HomeScreens.pager(home).getAdapter().getPageTitle(HomeScreens.pager(home).getCurrentItem()))));

        // Tab id 26 (数据) is not on the bar.
        Router.getInstance().open("/group/15000");
        HomeScreens.deliver(HomeScreens.nextStarted());
        // Here delivery leads to a new activity, so the test waits until one has been started
        // before taking it.
        Screens.waitFor(() -> HomeScreens.peekStarted() != null);
        Intent tab = HomeScreens.nextStarted();
        assertEquals(HomeTabActivity.class.getName(), tab.getComponent().getClassName());
        // The new screen learns which tab to show from the tab id and title, both passed as string
        // extras.
        assertEquals("26", tab.getStringExtra("tab"));
        assertEquals("数据", tab.getStringExtra("title"));
    }
}
