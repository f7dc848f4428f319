/*
 * Robolectric test that goes from the VIP zone's 今日精选 section to its list of picks. It touches 更多,
 * takes the intent the zone started, builds the list activity from it with HomeScreens.start, and
 * checks the request the list made.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The VIP zone's 今日精选 section links to its list of picks, which asks for the type, first page of 20 (api/vip/getChoiceTjs). */
@RunWith(RobolectricTestRunner.class)
public class VipWorldChoiceTjActivityTest {

    @Test
    public void sectionOpensItsPicks() throws Exception {
        // Registered before routing, so the list's first request gets this one-item page.
        TestServer.SERVER.answer("/api/vip/getChoiceTjs", "{\"code\":0,\"data\":{\"hasNext\":\"0\",\"list\":[{\"id\":\"3\",\"title\":\"德甲精选\",\"expertName\":\"李教练\"}]}}");
        Activity zone = HomeScreens.route("/group/1107");
        Screens.waitFor(() -> Screens.texts(zone.getWindow().getDecorView()).contains("今日精选"));
        // The section's "more" link.
        View section = (View) Screens.find(zone.getWindow().getDecorView(), "今日精选").getParent();
        Screens.touch(section, "更多");
        Intent next = HomeScreens.nextStarted();
        assertEquals(VipWorldChoiceTjActivity.class.getName(), next.getComponent().getClassName());
        Activity a = HomeScreens.start(next);
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("德甲精选"));
        String sent = TestServer.SERVER.requests.toString();
        // The match runs on the raw request text, so the parameter order matters; the trailing &
        // only requires more parameters after type.
        assertTrue(sent, sent.contains("/api/vip/getChoiceTjs?pageIndex=1&pageSize=20&type=1&"));
    }
}
