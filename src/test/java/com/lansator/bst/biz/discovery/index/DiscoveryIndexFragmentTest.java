/*
 * Follows the video tab from the home screen down to a single clip. The test waits for the chat
 * rooms, swipes down to the video columns and checks the item layout, then touches a clip and
 * starts the detail screen from the intent the home screen sent. On that screen it checks the
 * title and body, plays the clip through the not-on-Wi-Fi dialog, checks the player's box, and
 * recreates the screen to check that its content comes back.
 */
package com.lansator.bst.biz.discovery.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video feed: the 视频 tab lists the live chat rooms, then the server's video columns; a clip opens its page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryIndexFragmentTest {

    @Test
    public void videoTabShowsRoomsThenVideos() throws Exception {
        // The detail answer is registered before anything is opened, so the clip page finds it
        // when it asks.
        TestServer.SERVER.answer("/news.php/news/getNewsDetail", "{\"code\":0,\"data\":{\"title\":\"利物浦扑救集锦\",\"content\":\"阿利松三次扑救\",\"date\":\"05-02\",\"videourl\":\"http://v/13.mp4\"}}");
        HomeActivity home = Entries.openHome();
        // The tab's page is looked up by its title, and the assertion below pins it to
        // DiscoveryIndexFragment.
        final Fragment page = Entries.tap(home, "视频");
        assertTrue(page instanceof DiscoveryIndexFragment);
        // The rooms come first, so their title appearing shows the feed has loaded.
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "英超焦点大咖聊") != null);
        // the video columns follow the rooms, further down
        Screens.swipeTo(page.getView(), "精选视频");
        Screens.swipeTo(page.getView(), "德比战全场集锦");
        // a video's title over how many have watched it
        Screens.swipeTo(page.getView(), "1200人看过");
        assertTrue(Screens.above(Screens.onScreen(page.getView(), "德比战全场集锦"), Screens.onScreen(page.getView(), "1200人看过")));
        // a column of two clips to a row: they stand side by side, each picture over its title; a touch opens the clip, its title over its body
        View left = Screens.swipeTo(page.getView(), "曼城进球集锦"), right = Screens.onScreen(page.getView(), "利物浦扑救集锦");
        // The title's parent is the clip's own item, so the img_iv found there is that clip's
        // picture and not a neighbour's.
        assertTrue(Screens.inLine(left, right) && Screens.above(((View) right.getParent()).findViewById(R.id.img_iv), right));
        Screens.touch(page.getView(), "利物浦扑救集锦");
        // The touch only asks for a new screen, so the detail screen has to be built here from
        // that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HotNewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so that the same screen can be recreated at the end.
        ActivityController<HotNewsDetailActivity> clipScreen = Robolectric.buildActivity(HotNewsDetailActivity.class, next).setup().visible();
        final HotNewsDetailActivity clip = clipScreen.get();
        Screens.waitFor(() -> Screens.onScreen(clip.getWindow().getDecorView(), "利物浦扑救集锦") != null);
        TextView body = clip.findViewById(R.id.content_tv);
        assertTrue(body.getText().toString().contains("阿利松三次扑救") && Screens.above(Screens.onScreen(clip.getWindow().getDecorView(), "利物浦扑救集锦"), body));
        // not on Wi-Fi: 继续播放 starts the player, in the box the cover stood in
        View box = clip.findViewById(R.id.video_container_layout);
        Screens.tap(clip.findViewById(R.id.video_play_btn));
        // The dialog asks before playing when not on Wi-Fi, and the player starts only after 继续播放.
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续播放");
        assertEquals(Screens.bounds(box), Screens.bounds(clip.findViewById(R.id.video_view)));
        // The box keeps a 16:9 shape with integer division; for example, a width of 1080 gives
        // 1080 * 9 / 16 = 607.
        assertEquals(box.getWidth() * 9 / 16, box.getHeight());
        // turned, the clip's page shows its title and body again
        clipScreen.recreate();
        final View turned = clipScreen.get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(turned, "利物浦扑救集锦") != null && Screens.texts(turned).contains("阿利松三次扑救"));
    }
}
