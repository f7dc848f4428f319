/*
 * Checks the hot match list that the router opens. A logged-in user and canned answers for the
 * list and the follow call come first. The test waits for the row, then checks that the home team,
 * VS, the away team and the follow icon sit in one line with the icon fully shown. It then taps
 * the icon and waits both for the POST to the follow endpoint and for a change in the icon's fill
 * colour.
 */
package com.lansator.bst.biz.match.hotList;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The hot match list (3600): a row reads its match with the follow control at its end, which a touch toggles. */
@RunWith(RobolectricTestRunner.class)
public class HotMatchListActivityTest {

    @Test
    public void aTouchOnTheFollowControlFollowsTheMatch() throws Exception {
        Entries.login();
        TestServer.SERVER.answer("/match/GetMatchListV8Hot.mvc", "{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"热门赛事\",\"list\":[{\"fmatchrid\":\"9\",\"fleaguename\":\"英超\",\"fstatename\":\"未\",\"fteamhname\":\"曼城\",\"fteamaname\":\"利物浦\"}]}}");
        TestServer.SERVER.answer("/attention/Attention.mvc", "{\"code\":0,\"msg\":\"\",\"data\":{\"ids\":\"9\"}}");
        HotMatchListActivity list = Entries.route("/group/3600");
        View root = list.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "利物浦") != null);
        View row = Screens.row(root, "曼城"), follow = row.findViewById(R.id.attention_iv);
        assertTrue(Screens.inLine(Screens.find(row, "曼城"), Screens.find(row, "VS"), Screens.find(row, "利物浦"), follow) && Screens.whole(follow));
        // The colour before the tap is kept, so the last wait compares against it rather than
        // against a fixed colour value.
        int unfollowed = color(follow);
        Screens.tap(follow);
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST /attention/Attention.mvc"));
        // The row and icon are looked up again instead of reusing follow, so the check still holds
        // if the list rebinds the row after the answer.
        Screens.waitFor(() -> color(Screens.row(root, "曼城").findViewById(R.id.attention_iv)) != unfollowed);
    }

    /**
     * Reads the fill colour of the drawable's current state. The casts require an ImageView whose
     * current drawable is a GradientDrawable, or the test fails with a ClassCastException.
     */
    private static int color(View follow) {
        return ((GradientDrawable) ((ImageView) follow).getDrawable().getCurrent()).getColor().getDefaultColor();
    }
}
