/*
 * Robolectric test of the VIP zone opened through the router. One server answer feeds all three
 * sections, and the test walks the page top to bottom. It checks the section order set by the
 * index fields, the privilege icon and its popup, and the picks section's 更多 link through
 * HomeScreens.nextStarted. It then checks the media cells once Glide has loaded their pictures.
 * The popup is dismissed before the next touch, so it cannot cover the views searched after it.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.vipWorld.tjList.VipWorldChoiceTjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Router key 1107 opens the VIP zone, whose sections (api/vip/getVipWorldV2) come in the server's index order, 会员音视频 with its audio and video cells last. */
@RunWith(RobolectricTestRunner.class)
public class VipWorldActivityTest {

    @Test
    public void routerOpensTheVipZoneInIndexOrder() throws Exception {
        // The media pictures are served by the test server itself, so the waits below on
        // GlideBitmapDrawable have a real image to load.
        String img = TestServer.SERVER.url() + "img/web_action.png";
        TestServer.SERVER.answer("/api/vip/getVipWorldV2", "{\"code\":0,\"msg\":\"\",\"data\":{\"tjs\":{\"index\":\"2\",\"title\":\"今日精选\",\"list\":[{\"expertName\":\"李教练\"}]},"
                + "\"privileges\":{\"index\":\"1\",\"list\":[{\"title\":\"专属客服\",\"desc\":\"一对一解答会员的问题\"}]},"
                + "\"medias\":{\"index\":\"3\",\"title\":\"会员音视频\",\"list\":[{\"id\":\"31\",\"title\":\"名帅访谈\",\"description\":\"每周一期\",\"mp3url\":\"31.mp3\",\"img\":[\"" + img + "\"]},"
                + "{\"id\":\"32\",\"title\":\"进球集锦\",\"videourl\":\"32.mp4\",\"img\":[\"" + img + "\"]}]}}}");
        Activity a = HomeScreens.route("/group/1107");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("今日精选"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        // privileges (index 1) come before tjs (index 2), whatever their order in the JSON.
        assertTrue(texts, texts.indexOf("专属客服") >= 0 && texts.indexOf("专属客服") < texts.indexOf("今日精选"));
        // a privilege reads its small icon over its title; touched, its description shows on an opaque box of its own
        View privilege = Screens.find(a.getWindow().getDecorView(), "专属客服"), icon = ((View) privilege.getParent()).findViewById(R.id.icon_iv);
        assertTrue(Screens.above(icon, privilege) && icon.getWidth() < a.getWindow().getDecorView().getWidth() / 4);
        Screens.touch(a.getWindow().getDecorView(), "专属客服");
        // The popup is read through the application's shadow, which keeps the latest PopupWindow
        // shown; the description is not in the activity's window.
        View tip = Screens.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "一对一解答会员的问题");
        assertTrue(Screens.opaque(tip) && tip.getWidth() < a.getWindow().getDecorView().getWidth());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // the picks section's 更多 (at its title's end) opens the full list of picks
        assertTrue(Screens.inLine(Screens.find(a.getWindow().getDecorView(), "今日精选"), Screens.find(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多")));
        Screens.touch(Screens.row(a.getWindow().getDecorView(), "今日精选"), "更多");
        // Only the class of the started intent is checked here; the list activity itself is not
        // built.
        assertEquals(VipWorldChoiceTjActivity.class.getName(), HomeScreens.nextStarted().getComponent().getClassName());

        // 会员音视频 (index 3), once its pictures have come in: the audio cell's picture is as wide as its row and far less tall, over its title; the video cell's picture takes most of the cell, over its title, whole in the cell
        View audioTitle = Screens.swipeTo(a.getWindow().getDecorView(), "名帅访谈"), audio = (View) audioTitle.getParent();
        ImageView audioPicture = audio.findViewById(R.id.img_iv);
        // Sizes are checked only once the drawable is a GlideBitmapDrawable, since before that the
        // picture may hold a placeholder or nothing and measure differently.
        Screens.waitFor(() -> audioPicture.getDrawable() instanceof GlideBitmapDrawable);
        // On a 720-pixel-wide row, the audio picture must be exactly 720 wide and under 360 tall.
        assertTrue(audioPicture.getWidth() == audio.getWidth() && audioPicture.getHeight() < audio.getWidth() / 2 && Screens.above(audioPicture, audioTitle));
        View videoTitle = Screens.swipeTo(a.getWindow().getDecorView(), "进球集锦"), video = (View) videoTitle.getParent();
        ImageView videoPicture = video.findViewById(R.id.img_iv);
        Screens.waitFor(() -> videoPicture.getDrawable() instanceof GlideBitmapDrawable);
        // The video picture must take over half the cell's height, and the title's bounds must lie
        // wholly inside the cell's, so the picture cannot push the title out.
        assertTrue(videoPicture.getHeight() > video.getHeight() / 2 && Screens.above(videoPicture, videoTitle) && Screens.bounds(video).contains(Screens.bounds(videoTitle)));
    }
}
