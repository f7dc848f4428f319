/*
 * Opens the red packet pool page for logged-in member 7 with one canned pool answer. It checks
 * that the week and its two days head the page above the amount still lacking, that the lack is
 * rounded, and that the log row is drawn.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The red packet pool, as the home screen's red packet prompt opens it for a signed-in user, shows the week's pool and what it lacks. */
@RunWith(RobolectricTestRunner.class)
public class RedPkgPoolActivityTest {

    @Test
    public void showsThePoolAndWhatItLacks() throws Exception {
        // Logged in first, so the pool is asked with memberId=7.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        // left is 12.6, which the page must show as the whole 13 in 还差13元填满.
        TestServer.SERVER.answer("/api//redpacketpool/getPoolDetail/", "{\"code\":0,\"Data\":{\"week\":\"第12周\",\"starttime\":\"03-18\","
                + "\"endtime\":\"03-24\",\"left\":12.6,\"poolLog\":[{\"nickName\":\"球迷阿明\",\"money\":5.5}],\"redCount\":3,\"redId\":\"r1\",\"status\":3,\"countDown\":0}}");
        // CLEAR_TOP matches how the home screen's prompt starts the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPkgPoolActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final RedPkgPoolActivity page = Robolectric.buildActivity(RedPkgPoolActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("第12周"));
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("还差13元填满"));
        // the week and its days head the pool, over what it lacks
        View root = page.getWindow().getDecorView();
        // The week and both days sit on one line, above the lacking amount.
        assertTrue(Screens.inLine(Screens.onScreen(root, "第12周"), Screens.onScreen(root, "03-18"), Screens.onScreen(root, "03-24"))
                && Screens.above(Screens.onScreen(root, "03-24"), Screens.onScreen(root, "还差13元填满")));
        // the pool's log list gets the room left on the screen: its row shows whole
        assertNotNull(shown, Screens.onScreen(page.getWindow().getDecorView(), "球迷阿明抢到5.5元"));
        // The request log is also the failure message, so a failing run shows which requests were
        // made.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("/redpacketpool/getPoolDetail/?memberId=7"));
    }
}
