/*
 * Follows an opened push from the broadcast to the page it names. JPushReceiver starts the splash
 * screen, the splash screen starts home, and home, given the push's url /group/5001, starts the
 * login page. Robolectric only records the activities that get started. So each intent is taken
 * from that record in order and built by hand to start the next step.
 */
package com.lansator.sportsapp.service;

import android.app.Application;
import android.content.Intent;

import com.lansator.Screens;
import com.lansator.sportsapp.biz.SplashActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An opened push starts the app on its page (the goal alerts: HomeActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /**
     * Removes and returns the oldest started-activity intent not yet read, so each call moves on
     * to the next page in the chain.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anOpenedPushStartsTheAppOnItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setClass sends the broadcast straight to JPushReceiver. EXTRA_EXTRA carries the target
        // page as JSON under the key url.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app, JPushReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"/group/5001\"}"));
        Screens.waitFor(() -> true);
        Intent splash = next();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent home = next();
        HomeActivityTest.openHome(home);
        // openHome comes from HomeActivityTest. The intent read after it is the one that home
        // started for the push's /group/5001, the login page.
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
