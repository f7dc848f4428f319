/*
 * Drives the page that route /group/2200 opens through its two tabs. The server's answers are
 * registered per path before the page is routed, so its first loads read them. The 名家推介 tests
 * check the product row layout and the refusal toast. The 视频推介 tests follow an expert into his
 * page, where following, unfollowing and the audio tab are proven through the request log. The
 * unfollow test feeds the expert page's back-key result to the list, which makes it reload. An
 * answer replaced mid-test, such as the emptied list, serves only the requests made after it.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 添加关注 (router key 2200): its 名家推介 page lists the products the server gives in its Status/Msg/Data answer. */
@RunWith(RobolectricTestRunner.class)
public class AddAttentionActivityTest {

    @Test
    public void expertPageListsTheProducts() throws Exception {
        // Status 1 marks success; the single product's ProductName, Describe and Source are the
        // three texts the row must stack in that order.
        TestServer.SERVER.answer("/Product/GetInitProductInfo", "{\"Status\":1,\"Msg\":\"\",\"Data\":[{\"ProductId\":5,\"ProductName\":\"老张足球精选\",\"Describe\":\"英超专家\",\"Source\":\"点金\"}]}");
        final Activity page = HomeScreens.route("/group/2200");
        Screens.touch(page.getWindow().getDecorView(), "名家推介");
        // The rows fill only after the answer comes back, so the test waits for the product name
        // to be drawn before measuring the row.
        Screens.drawnUntil(page.getWindow().getDecorView(), () -> Screens.onScreen(page.getWindow().getDecorView(), "老张足球精选") != null);
        // the row reads its name, then its description, then its source, whole on screen
        View row = Screens.row(page.getWindow().getDecorView(), "老张足球精选");
        assertTrue(Screens.above(Screens.find(row, "老张足球精选"), Screens.find(row, "英超专家")) && Screens.above(Screens.find(row, "英超专家"), Screens.find(row, "点金")) && Screens.whole(row));
        // The request log is matched as one string, so only the path and the memberId key are
        // checked, not the id's value.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Product/GetInitProductInfo?memberId="));
    }

    /** A refusal of 名家推介's list shows the server's message. */
    @Test
    public void expertPageShowsTheRefusal() throws Exception {
        // Status 0 with a Msg and null Data: the page must show Msg as a toast rather than build
        // rows.
        TestServer.SERVER.answer("/Product/GetInitProductInfo", "{\"Status\":0,\"Msg\":\"产品维护中\",\"Data\":null}");
        final Activity page = HomeScreens.route("/group/2200");
        Screens.touch(page.getWindow().getDecorView(), "名家推介");
        Screens.waitFor(() -> "产品维护中".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Its 视频推介 page lists the followed live experts; a touch opens the expert's page (its header row over the list), whose 关注 asks the server to follow and whose 音频 tab loads the expert's audio. */
    @Test
    public void liveExpertOpensTheirPage() throws Exception {
        TestServer.SERVER.answer("/live/GetMyAttentionList", "{\"Status\":1,\"Data\":{\"list\":[{\"expertId\":3,\"expertName\":\"老李\",\"desc\":\"英超解说\"}]}}");
        // The detail answer gives fansCount 1024 and empty live and review lists, so the expert
        // page has a fan count to show and no replay rows.
        TestServer.SERVER.answer("/LiveV53/GetExpertDetail", "{\"Status\":1,\"Data\":{\"expert\":{\"expertId\":3,\"desc\":\"英超解说\",\"fansCount\":\"1024\"},"
                + "\"liveList\":{\"list\":[]},\"reviewList\":{\"list\":[]}}}");
        final Activity page = HomeScreens.route("/group/2200");
        Screens.touch(page.getWindow().getDecorView(), "视频推介");
        Screens.drawnUntil(page.getWindow().getDecorView(), () -> Screens.onScreen(page.getWindow().getDecorView(), "老李") != null);
        assertTrue(Screens.above(Screens.onScreen(page.getWindow().getDecorView(), "老李"), Screens.onScreen(page.getWindow().getDecorView(), "英超解说")));
        Screens.touch(page.getWindow().getDecorView(), "老李");
        // The intent the touch started is built into its own activity, so the expert page's screen
        // and requests can be read.
        Activity expert = HomeScreens.start(HomeScreens.nextStarted());
        View shown = expert.getWindow().getDecorView();
        // 1024 comes only from the detail answer, so seeing it means the detail load has finished
        // before 关注 is touched.
        Screens.waitFor(() -> Screens.onScreen(shown, "1024") != null);
        assertTrue(Screens.onScreen(shown, "英超解说") != null);
        Screens.touch(shown, "关注");
        // The follow request carries expertId 3, taken from the list row, plus the memberid key.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("/Live/SetAttention?expertId=3&memberid="));
        // no replays: the media tabs over a 暂无数据 row; 音频 loads the expert's audio
        assertTrue(Screens.onScreen(shown, "暂无数据") != null);
        Screens.touch(shown, "音频");
        // (?s) lets .* run across the log's line breaks, and [^ ]* keeps the match inside one
        // request. It passes only once a GetExpertDetail request with mediaType=2 has been sent
        // after the 音频 touch.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().matches("(?s).*/LiveV53/GetExpertDetail\\?[^ ]*mediaType=2.*"));
    }

    /** An expert unfollowed from 视频推介 (取消关注 on his page, then back) leaves the page, which loads the followed experts again. */
    @Test
    public void livePageDropsAnExpertUnfollowedOnHisPage() throws Exception {
        TestServer.SERVER.answer("/live/GetMyAttentionList", "{\"Status\":1,\"Data\":{\"list\":[{\"expertId\":3,\"expertName\":\"老李\",\"desc\":\"英超解说\"}]}}");
        // attention true makes the expert page offer 取消关注 instead of 关注.
        TestServer.SERVER.answer("/LiveV53/GetExpertDetail", "{\"Status\":1,\"Data\":{\"expert\":{\"expertId\":3,\"desc\":\"英超解说\",\"attention\":true},"
                + "\"liveList\":{\"list\":[]},\"reviewList\":{\"list\":[]}}}");
        // The unfollow's answer is set up front so the 取消关注 toast can follow it.
        TestServer.SERVER.answer("/Live/SetAttention", "{\"Status\":1,\"Msg\":\"\"}");
        final Activity page = HomeScreens.route("/group/2200");
        final View list = page.getWindow().getDecorView();
        Screens.touch(list, "视频推介");
        Screens.drawnUntil(list, () -> Screens.onScreen(list, "老李") != null);
        Screens.touch(list, "老李");
        // Taking the intent as one started for a result keeps the request, so the result can be
        // delivered back to this same list page at the end.
        ShadowActivity.IntentForResult opened = shadowOf(page).getNextStartedActivityForResult();
        Activity expert = HomeScreens.start(opened.intent);
        View shown = expert.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "取消关注") != null);
        Screens.touch(shown, "取消关注");
        Screens.waitFor(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // Swapped before going back, so the reload that the result triggers reads an empty list.
        // The earlier answer had already served the first load.
        TestServer.SERVER.answer("/live/GetMyAttentionList", "{\"Status\":1,\"Data\":{\"list\":[]}}");
        // Down then up, as a real back press makes, so the expert page finishes and sets its
        // result code and intent.
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shown.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The expert page's result is handed to the list by hand, since the two activities were
        // built separately.
        shadowOf(page).receiveResult(opened.intent, shadowOf(expert).getResultCode(), shadowOf(expert).getResultIntent());
        // Passes only when 老李 is gone, which needs the list to have reloaded from the emptied
        // answer.
        Screens.drawnUntil(list, () -> Screens.onScreen(list, "老李") == null);
    }
}
