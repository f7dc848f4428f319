/*
 * Two Robolectric tests of the gifts screen, each built directly with buildActivity after
 * Entries.login(). The first reads the stub server's standing answer, then sets an answer with
 * empty give and experience lists plus a nodata notice and builds a second screen. The second test
 * answers with one coupon at status 1 and touches it. Each stubbed answer is set before the screen
 * it should feed is built, and checks go by visible text and relative placement through the
 * Screens helpers.
 */
package com.lansator.bst.biz.user.experience;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gifts (opened from Mine): the cash coupons given show as arrived beside the match experiences; without experiences, the server's notice and its button. */
@RunWith(RobolectricTestRunner.class)
public class UserExperienceActivityTest {

    @Test
    public void givenCouponsAndExperiencesOrTheServersNotice() throws Exception {
        Entries.login();
        final Activity gifts = Robolectric.buildActivity(UserExperienceActivity.class).setup().visible().get();
        // The wait is on an experience title, so the asserts below run only after the list has
        // loaded.
        Screens.waitFor(() -> Screens.texts(gifts.getWindow().getDecorView()).contains("英超焦点战"));
        String shown = Screens.texts(gifts.getWindow().getDecorView());
        // The whole visible text is the failure message, so a missing label shows what the screen
        // held.
        assertTrue(shown, shown.contains("现金券") && shown.contains("5元体验券") && shown.contains("已到账") && shown.contains("场次体验"));
        // a coupon reads across: its amount, its name, 已到账
        assertTrue(Screens.inLine(Screens.onScreen(gifts.getWindow().getDecorView(), "5"), Screens.onScreen(gifts.getWindow().getDecorView(), "5元体验券"), Screens.onScreen(gifts.getWindow().getDecorView(), "已到账")));

        // Set only after the first screen has loaded, so this answer feeds the second screen built
        // below.
        TestServer.SERVER.answer("/api/account/getGiveAndExperience",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"give\":[],\"experience\":[],\"nodata\":{\"desc\":\"暂无体验\",\"btn\":\"去看看\"}}}");
        final Activity empty = Robolectric.buildActivity(UserExperienceActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(empty.getWindow().getDecorView()).contains("暂无体验"));
        shown = Screens.texts(empty.getWindow().getDecorView());
        assertTrue(shown, shown.contains("去看看"));
        // The notice must sit above its button, not beside it.
        assertTrue(Screens.above(Screens.find(empty.getWindow().getDecorView(), "暂无体验"), Screens.find(empty.getWindow().getDecorView(), "去看看")));
        // With give empty, the 现金券 heading must be absent, not shown over an empty list.
        assertFalse(shown, shown.contains("现金券"));
    }

    /** A given coupon ready for use (status 1) takes the user home to use it when touched. */
    @Test
    public void touchingAGivenCouponTakesTheUserHomeToUseIt() throws Exception {
        Entries.login();
        // Status "1" marks the coupon ready for use, the only case this test covers.
        TestServer.SERVER.answer("/api/account/getGiveAndExperience",
                "{\"code\":0,\"msg\":\"\",\"data\":{\"give\":[{\"id\":\"1\",\"title\":\"5元体验券\",\"amount\":\"5\",\"status\":\"1\"}],\"experience\":[]}}");
        final Activity gifts = Robolectric.buildActivity(UserExperienceActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.onScreen(gifts.getWindow().getDecorView(), "5元体验券") != null);
        Screens.touch(gifts.getWindow().getDecorView(), "5元体验券");
        // The touch has to start the next activity at once, since the recorded intent is read
        // straight away with no wait.
        assertEquals(HomeActivity.class.getName(), shadowOf(gifts).getNextStartedActivity().getComponent().getClassName());
    }
}
