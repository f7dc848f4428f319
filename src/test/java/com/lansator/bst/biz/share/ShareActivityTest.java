/*
 * Drives the sharing page, opened through the router path /group/1102, against the test server and
 * checks what it shows and what it sends. Each test routes to the page and waits until AB12 is
 * drawn before it taps anything, because the tabs and buttons are filled from the server's reply.
 * Canned answers set with TestServer.SERVER.answer must be in place before routing.
 * TestServer.SERVER.requests is the log of sent requests that the tests read back as one string.
 * The sheet helper finds the share sheet through the fragment tree and returns null once the sheet
 * is gone.
 */
package com.lansator.bst.biz.share;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.share.promotion.SharePromotionFragment;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing: 分享赚钱 (router 1102) shows the user's invitation code; a share that fails earns nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void routerOpensShareWithTheInvitationCode() throws Exception {
        // The router hands back the started activity, so the lambdas below can read its window.
        final ShareActivity share = Entries.route("/group/1102");
        Screens.waitFor(() -> Screens.texts(share.getWindow().getDecorView()).contains("AB12"));
        String shown = Screens.texts(share.getWindow().getDecorView());
        assertTrue(shown, shown.contains("共享推介") && shown.contains("邀请好友"));
    }

    /** The share stand-in ends every share in onError: the sheet closes and no share-back reward is claimed. */
    @Test
    public void failedShareClaimsNoReward() throws Exception {
        // This test logs in, unlike the first, so a missing shareBack request below cannot be put
        // down to being signed out.
        Entries.login();
        final ShareActivity share = Entries.route("/group/1102");
        Screens.waitFor(() -> Screens.texts(share.getWindow().getDecorView()).contains("AB12"));
        // The share image opens the sheet. The wait below needs both the dialog fragment and its
        // view, since getView stays null until the fragment's view has been created.
        Screens.tap(share.findViewById(R.id.share_imageview));
        Screens.waitFor(() -> sheet(share) != null && sheet(share).getView() != null);
        // each share way reads a small icon over its name
        View sheetRoot = sheet(share).getDialog().getWindow().getDecorView();
        // The sheet's choices may be drawn after the sheet itself, so the 微信 entry is waited for
        // before its layout is read.
        Screens.waitFor(() -> Screens.onScreen(sheetRoot, "微信") != null);
        View way = Screens.row(sheetRoot, "微信"), icon = way.findViewById(R.id.icon_iv);
        // The icon must sit above its name and be narrower than half the row: for a 300-pixel row,
        // under 150 pixels.
        assertTrue(Screens.above(icon, Screens.find(way, "微信")) && icon.getWidth() < way.getWidth() / 2);
        // Touching 微信 starts a share that ends in an error. The wait below relies on the sheet
        // helper returning null once the tagged fragment is removed.
        Screens.touch(sheet(share).getDialog().getWindow().getDecorView(), "微信");
        Screens.waitFor(() -> sheet(share) == null);
        // This waits on a condition that already holds, so work queued by the end of the share
        // gets one more turn before the log is read.
        Screens.waitFor(() -> true);
        // Any request in the whole log containing shareBack fails the test.
        assertFalse(TestServer.SERVER.requests.toString().contains("shareBack"));
    }

    /** A user with no bound friend gets the invitation code form on 共享推介, and 绑定 sends the code for checking. */
    @Test
    public void unboundUserBindsAnInvitationCode() throws Exception {
        // Empty my_tj and more lists, with is_relate false for 老王, make the unbound case that
        // brings up the invitation code form.
        TestServer.SERVER.answer("/api/invite/getShareTj", "{\"code\":0,\"errMsg\":\"\",\"Data\":{\"my_tj\":[],\"more\":[],"
                + "\"friend_tj\":{\"nickname\":\"老王\",\"is_relate\":false}}}");
        final ShareActivity share = Entries.route("/group/1102");
        final View root = share.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("AB12"));
        // The touch is scoped to share_view because 共享推介 is also a tab in the activity's bar.
        Screens.touch(share.findViewById(R.id.share_view), "共享推介"); // the page's own tab, not the bar's
        Screens.waitFor(() -> Screens.onScreen(root, "绑定") != null);
        // the page's scroll view scrolls (by nothing) once the lists arrive; a touch before that scroll ends only stops it
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ((EditText) root.findViewById(R.id.invitation_code_edit)).setText("XY34");
        Screens.touch(root, "绑定");
        // The bind request is waited for in the log, and the log is then checked for the typed
        // code.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("codeVerify"));
        String sent = TestServer.SERVER.requests.toString();
        assertTrue(sent, sent.contains("code=XY34"));
    }

    /** 邀请好友 shows the guess on the invitation match and the prizes below it: the page scrolls down to a prize, whose 领取 claims it. */
    @Test
    public void invitationPageScrollsToAPrizeToClaim() throws Exception {
        Entries.login();
        // The answer holds one prize with id 5, which the claim request must carry back at the
        // end.
        TestServer.SERVER.answer("/api/invite/getInvitePrize", "{\"code\":0,\"Data\":{\"rule\":\"每邀请一位好友得现金券\",\"my_invite\":{\"num\":\"3\"},"
                + "\"extra\":{\"status\":\"1\",\"qualified\":\"1\",\"prize\":\"20元\",\"match\":{\"league\":\"英超\",\"hteam_name\":\"利物浦\",\"ateam_name\":\"埃弗顿\"},"
                + "\"tj\":{\"product_id\":\"31\",\"product_name\":\"老张足球精选\",\"tj\":\"主胜\",\"result\":\"1\"}},"
                + "\"my_prize\":{\"consume\":\"300\",\"prizes\":[{\"id\":\"5\",\"quota\":\"200\",\"prize\":\"50元\",\"status\":\"1\",\"type\":\"1\"}]}}}");
        final ShareActivity share = Entries.route("/group/1102");
        final View root = share.getWindow().getDecorView();
        // Both texts are needed: AB12 from the share reply and 老张足球精选 from the prize answer. So
        // both replies are drawn before the tab switch.
        Screens.waitFor(() -> Screens.texts(root).contains("AB12") && Screens.texts(root).contains("老张足球精选"));
        Screens.touch(share.findViewById(R.id.tab_strip), "邀请好友");
        // drawnUntil keeps going until the tip 老张足球精选 is actually on screen in the newly shown
        // page.
        Screens.drawnUntil(root, () -> Screens.onScreen(root, "老张足球精选") != null);
        // 领取 sits lower on the page, so the pager content is scrolled to it before the touch.
        Screens.swipeTo(share.findViewById(R.id.content_vp), "领取");
        Screens.touch(root, "领取");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("receivePrize"));
        String sent = TestServer.SERVER.requests.toString();
        // prizeId=5 ties the claim to the id in the canned answer above.
        assertTrue(sent, sent.contains("prizeId=5"));
    }

    /**
     * Returns the child of the first SharePromotionFragment tagged ShareFragment. It returns null
     * when no promotion fragment exists or none holds that tag, and the waits above read null as
     * "sheet closed".
     */
    private static DialogFragment sheet(ShareActivity share) {
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f instanceof SharePromotionFragment) {
                // The cast throws ClassCastException if the tagged fragment is not a
                // DialogFragment.
                return (DialogFragment) f.getChildFragmentManager().findFragmentByTag("ShareFragment");
            }
        }
        return null;
    }
}
