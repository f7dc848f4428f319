/*
 * Starts RouterActivity once with a view link and once with a url extra, and also calls Router
 * directly. After each step it reads which activity was started through the application's shadow.
 * The next helper removes one recorded Intent per call, so each assertion sees only the start
 * caused by the step before it.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.net.Uri;

import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A link into the app opens the screen its router key names. */
@RunWith(RobolectricTestRunner.class)
public class RouterActivityTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aLinkOpensTheScreenOfItsRouterKey() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("protocol://group/5001"));
        // Built without visible(), and the router must already be finishing after setup, so it
        // shows nothing of its own.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, link).setup().get();
        assertTrue(router.isFinishing());
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void routesHandTheirDataOnAndIgnoreUnknownKeys() {
        String data = "{\"url\":\"http://h5.example/act\",\"title\":\"活动\"}";
        Intent extra = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("url", "/group/5003/" + SpanUtil.encode(data));
        Robolectric.buildActivity(RouterActivity.class, extra).setup();
        Intent web = next();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The encoded part after the key is decoded back to the exact JSON and handed on as
        // groupData, with the key's number as groupId.
        assertEquals(data, web.getStringExtra("groupData"));
        assertEquals("5003", web.getStringExtra("groupId"));

        // a query is no part of the key; an unknown key opens nothing
        Router.getInstance().open("/group/5001?from=push");
        assertEquals(UserLoginActivity.class.getName(), next().getComponent().getClassName());
        Router.getInstance().open("/group/5555");
        Router.getInstance().open("/nothing/5001");
        // An unknown number under /group and a known number under another prefix both start
        // nothing, so the queue is empty and next returns null.
        assertNull(next());
    }
}
