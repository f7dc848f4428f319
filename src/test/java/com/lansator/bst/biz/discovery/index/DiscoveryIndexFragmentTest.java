package com.lansator.bst.biz.discovery.index;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.bst.biz.message.Entries;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 27, the video feed: the 视频 tab lists the live chat rooms, then the server's video columns. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryIndexFragmentTest {

    @Test
    public void videoTabShowsRoomsThenVideos() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "视频");
        assertTrue(page instanceof DiscoveryIndexFragment);
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "英超焦点大咖聊") != null);
        // the video columns follow the rooms, further down
        Screens.swipeTo(page.getView(), "精选视频");
        Screens.swipeTo(page.getView(), "德比战全场集锦");
        // a video's title over how many have watched it
        Screens.swipeTo(page.getView(), "1200人看过");
        assertTrue(Screens.above(Screens.onScreen(page.getView(), "德比战全场集锦"), Screens.onScreen(page.getView(), "1200人看过")));
    }
}
