package com.lansator.bst.biz.share;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.share.promotion.SharePromotionFragment;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 40, sharing: 分享赚钱 (router 1102) shows the user's invitation code; a share that fails earns nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void routerOpensShareWithTheInvitationCode() throws Exception {
        final ShareActivity share = Entries.route("/group/1102");
        Screens.waitFor(() -> Screens.texts(share.getWindow().getDecorView()).contains("AB12"));
        String shown = Screens.texts(share.getWindow().getDecorView());
        assertTrue(shown, shown.contains("共享推介") && shown.contains("邀请好友"));
    }

    /** The share stand-in ends every share in onError: the sheet closes and no share-back reward is claimed. */
    @Test
    public void failedShareClaimsNoReward() throws Exception {
        Entries.login();
        final ShareActivity share = Entries.route("/group/1102");
        Screens.waitFor(() -> Screens.texts(share.getWindow().getDecorView()).contains("AB12"));
        Screens.tap(share.findViewById(R.id.share_imageview));
        Screens.waitFor(() -> sheet(share) != null && sheet(share).getView() != null);
        Screens.touch(sheet(share).getDialog().getWindow().getDecorView(), "微信");
        Screens.waitFor(() -> sheet(share) == null);
        Screens.waitFor(() -> true);
        assertFalse(TestServer.SERVER.requests.toString().contains("shareBack"));
    }

    private static DialogFragment sheet(ShareActivity share) {
        for (Fragment f : share.getSupportFragmentManager().getFragments()) {
            if (f instanceof SharePromotionFragment) {
                return (DialogFragment) f.getChildFragmentManager().findFragmentByTag("ShareFragment");
            }
        }
        return null;
    }
}
