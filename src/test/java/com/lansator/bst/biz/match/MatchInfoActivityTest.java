package com.lansator.bst.biz.match;

import android.view.View;
import android.widget.LinearLayout;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8, match detail: the router (3100) opens a match with its header (teams, league, likes) and its tab rows. */
@RunWith(RobolectricTestRunner.class)
public class MatchInfoActivityTest {

    @Test
    public void routerOpensTheMatchWithItsHeaderAndTabs() throws Exception {
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"9\"}"));
        Screens.waitFor(() -> Screens.texts(match.getWindow().getDecorView()).contains("情报"));
        String shown = Screens.texts(match.getWindow().getDecorView());
        assertTrue(shown, shown.contains("曼联 VS 切尔西") && shown.contains("英超") && shown.contains("赛况") && shown.contains("30"));
        // The like bar splits the row by the like counts.
        assertEquals(30f, ((LinearLayout.LayoutParams) match.findViewById(R.id.host_like_weight_view).getLayoutParams()).weight, 0);
        assertEquals(10f, ((LinearLayout.LayoutParams) match.findViewById(R.id.against_like_weight_view).getLayoutParams()).weight, 0);
        String sent = TestServer.SERVER.requests.toString();
        assertTrue(sent, sent.contains("GetMatchById.mvc?matchId=123") && sent.contains("getMatchTabs?tabId=9"));
    }

    /** The chat room tab shows its page in the room left under the header, with the chat input at the bottom on screen. */
    @Test
    public void chatTabShowsItsInputOnScreen() throws Exception {
        TestServer.SERVER.answer("/api/index/getMatchTabs", "{\"code\":0,\"msg\":\"\",\"data\":{\"tab1\":[{\"id\":\"1\",\"name\":\"聊天室\"}],\"tab2\":[]}}");
        final MatchInfoActivity match = Entries.route("/group/3100/" + SpanUtil.encode("{\"matchId\":\"123\",\"tabId\":\"1\"}"));
        final View shown = match.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(shown, "聊天室") != null);
        Screens.touch(shown, "聊天室");
        Screens.waitFor(() -> Screens.onScreen(shown, "表情") != null);
    }
}
