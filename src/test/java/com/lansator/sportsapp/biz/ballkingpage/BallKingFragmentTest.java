package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: router key 8000 opens home on tab 6 (达人预测), the ball-king page with the home the server sends. */
@RunWith(RobolectricTestRunner.class)
public class BallKingFragmentTest {

    @Test
    public void routerOpensTheBallKingTabWithTheServersHome() throws Exception {
        Router.getInstance().open("/group/8000");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        final HomeActivity home = HomeActivityTest.openHome(next);
        // The count comes in brackets, which the page turns into red text.
        Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("昨天盈利人数: 128"));
        assertTrue(Screens.texts(home.getWindow().getDecorView()).contains("赛事竞猜"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /niu/GetNiuIindexV85"));
    }
}
