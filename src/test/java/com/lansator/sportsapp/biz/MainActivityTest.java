/*
 * Starts MainActivity on the home channel, then hands the running screen a second launch intent
 * for the promotion channel through ActivityController.newIntent. The test checks that the same
 * instance then shows the 名家推介 tab, so it covers intents delivered to a live screen, not only the
 * first launch.
 */
package com.lansator.sportsapp.biz;

import android.app.Application;

import com.lansator.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

/** The old main screen: its launch intent for a channel opens that channel's tab. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchIntentForPromotionOpensThePromotionTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, MainActivity.createLaunchIntent(app, MainActivity.CHANNEL_HOME));
        MainActivity main = Screens.start(screen);
        // main keeps the first instance; the check reads its window, so the tab has to change in
        // place.
        screen.newIntent(MainActivity.createLaunchIntent(app, MainActivity.CHANNEL_PROMOTION));
        Screens.waitFor(() -> true);
        assertNotNull(Screens.onScreen(main.getWindow().getDecorView(), "名家推介"));
    }
}
