package com.lansator.bst.biz.discovery.index;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.bst.biz.message.Entries;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** Job 27, the video feed: the 视频 tab lists the live chat rooms, then the server's video columns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a screen tall enough for the list to lay out every row
public class DiscoveryIndexFragmentTest {

    @Test
    public void videoTabShowsRoomsThenVideos() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "视频");
        assertTrue(page instanceof DiscoveryIndexFragment);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("德比战全场集锦"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("英超焦点大咖聊") && shown.contains("精选视频"));
        assertTrue(shown.indexOf("英超焦点大咖聊") < shown.indexOf("精选视频"));
    }
}
