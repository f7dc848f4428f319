/*
 * Starts the star-group screen through its own createIntent, asking for the tab type with tab
 * "12", against a canned answer holding one group; it then checks that the group's name is shown
 * and that the tab went to the server.
 */
package com.lansator.bst.biz.product.star;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.product.ProductScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The star groups (api/group/getStarGroupTab), opened as the VIP area opens them: a type and the tab it chose. */
@RunWith(RobolectricTestRunner.class)
public class ProductStarActivityTest {

    @Test
    public void theTabItWasOpenedForIsAskedOfTheServer() throws Exception {
        TestServer.SERVER.answer("/api/group/getStarGroupTab", "{\"code\":0,\"data\":[{\"name\":\"英超之星\",\"gid\":\"51\",\"type\":\"2\"}]}");
        // TYPE_TAB with "12" is the pair under test; the final check looks for that same id as the
        // tab=12 query parameter.
        final Activity a = ProductScreens.start(ProductStarActivity.createIntent(RuntimeEnvironment.getApplication(), ProductStarActivity.TYPE_TAB, "12"));
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("英超之星"));
        String sent = TestServer.SERVER.requests.toString();
        // The request log is flattened to one string, so the path and tab=12 may be matched in
        // different requests; the log is passed as the failure message so a miss shows what was
        // sent.
        assertTrue(sent, sent.contains("GET /api/group/getStarGroupTab?") && sent.contains("tab=12"));
    }
}
