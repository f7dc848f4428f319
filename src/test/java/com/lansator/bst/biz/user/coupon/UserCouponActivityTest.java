/*
 * Opens the coupon picker for a price of 38 as a logged-in user and checks the request and the
 * listed coupons. It takes the usable coupon and reads the result the activity finishes with, then
 * opens a second picker and chooses no coupon. The choice always comes back in the result intent
 * under RESULT_COUPON_EXTRA.
 */
package com.lansator.bst.biz.user.coupon;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons picked for a price (as the pay dialogs open them): the usable one is handed back, a spent one can't be tapped, and "no coupon" hands back -1. */
@RunWith(RobolectricTestRunner.class)
public class UserCouponActivityTest {

    @Test
    public void pickingACouponForAPrice() throws Exception {
        Entries.login();
        // "38" is the price, which the request sends on as price=38.
        final UserCouponActivity coupons = Robolectric.buildActivity(UserCouponActivity.class,
                UserCouponActivity.newIntent(RuntimeEnvironment.getApplication(), "38")).setup().visible().get();
        // 满50减8 marks the list as drawn.
        Screens.waitFor(() -> Screens.texts(coupons.getWindow().getDecorView()).contains("满50减8"));
        // (?s) lets . cross newlines, so the pattern finds getMyCoupon? followed anywhere later by
        // price=38.
        assertTrue(TestServer.SERVER.requests.toString().matches("(?s).*getMyCoupon\\?.*price=38.*"));
        assertTrue(Screens.texts(coupons.getWindow().getDecorView()).contains("满30元可用"));
        // The spent coupon's 已失效 view is disabled, so it cannot be tapped.
        assertFalse(Screens.find(coupons.getWindow().getDecorView(), "已失效").isEnabled());
        // a coupon reads its title with its button at the row's end
        assertTrue(Screens.inLine(Screens.find(coupons.getWindow().getDecorView(), "满30减5"), Screens.find(coupons.getWindow().getDecorView(), "立即使用")));

        // 立即使用 belongs to 满30减5, the usable coupon, whose id c1 must come back.
        Screens.touch(coupons.getWindow().getDecorView(), "立即使用");
        ShadowActivity shadow = shadowOf(coupons);
        // Choosing finishes the page at once with RESULT_OK.
        assertTrue(coupons.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c1", shadow.getResultIntent().getStringExtra(UserCouponActivity.RESULT_COUPON_EXTRA));

        // A second activity is needed because the first has finished. Its 不使用优惠券 is touched
        // without waiting for the list.
        final UserCouponActivity none = Robolectric.buildActivity(UserCouponActivity.class,
                UserCouponActivity.newIntent(RuntimeEnvironment.getApplication(), "38")).setup().visible().get();
        Screens.touch(none.getWindow().getDecorView(), "不使用优惠券");
        assertEquals(UserCouponActivity.NO_COUPON_ID, shadowOf(none).getResultIntent().getStringExtra(UserCouponActivity.RESULT_COUPON_EXTRA));
    }
}
