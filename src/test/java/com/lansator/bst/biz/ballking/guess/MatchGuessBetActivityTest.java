/*
 * Drives the in-match bet page end to end: a match description is built, the page is opened with
 * it, and the layout is checked once the page has loaded. The test then touches an amount and
 * tries the submit button twice. The first try has an analysis one character too short and must be
 * refused with a toast and no request. The second has exactly 60 characters and must send a BetV6
 * request carrying the amount, the match id and the match data, after which the page finishes.
 */
package com.lansator.bst.biz.ballking.guess;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** In-match guess: the bet page (opened from a match's odds) sends the chosen score only with an analysis of at least 60 characters. */
@RunWith(RobolectricTestRunner.class)
public class MatchGuessBetActivityTest {

    @Test
    public void anAnalysisUnder60CharactersIsRefused() throws Exception {
        // The bet is made as a logged-in user, so the login comes before the page is built.
        Entries.login();
        MatchDataInfo info = new MatchDataInfo();
        info.setMatches(Collections.singletonList(new MatchDataInfo.Match("英超: 曼联 vs 切尔西", "主胜")));
        // The match data is a comma-separated string; the request body is later checked for its
        // first five fields, "123,曼联,1,切尔西,2".
        info.setMatchDate("123,曼联,1,切尔西,2,1724153400,0.5,1,1.95,澳门");
        // This id comes back in the request body as type=123.
        info.setMatchId(123);
        final Activity bet = Robolectric.buildActivity(MatchGuessBetActivity.class,
                MatchGuessBetActivity.newIntent(RuntimeEnvironment.getApplication(), info)).setup().visible().get();
        // "8元" shows only once the page has loaded, so every later check waits on it.
        Screens.waitFor(() -> Screens.texts(bet.getWindow().getDecorView()).contains("8元"));
        assertTrue(Screens.texts(bet.getWindow().getDecorView()).contains("英超: 曼联 vs 切尔西 主胜"));
        // the chosen match, then the amounts side by side, the analysis input, and 提交竞猜 at the foot
        View page = bet.getWindow().getDecorView(), least = Screens.onScreen(page, "100"), input = bet.findViewById(R.id.info_edt);
        assertTrue(Screens.above(bet.findViewById(R.id.selection_list_tv), least) && Screens.inLine(least, Screens.onScreen(page, "500"), Screens.onScreen(page, "其他")));
        assertTrue(Screens.above(least, input) && Screens.above(input, Screens.onScreen(page, "提交竞猜")));

        Screens.touch(bet.getWindow().getDecorView(), "500");
        EditText analysis = bet.findViewById(R.id.info_edt);
        // new char[60] holds sixty '\0' chars, and replacing each gives exactly sixty 析;
        // substring(1) below leaves 59, one under the limit.
        String sixty = new String(new char[60]).replace('\0', '析');
        analysis.setText(sixty.substring(1));
        Screens.touch(bet.getWindow().getDecorView(), "提交竞猜");
        assertEquals("输入不得少于60个字", ShadowToast.getTextOfLatestToast());
        // The refusal must happen before anything is sent, so no BetV6 request may be recorded
        // yet.
        assertFalse(TestServer.SERVER.requests.toString().contains("BetV6"));

        analysis.setText(sixty);
        Screens.touch(bet.getWindow().getDecorView(), "提交竞猜");
        // The request is sent off the test thread, so the test waits for it to be recorded.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("POST /Webservice/BetV6"));
        String body = "";
        // Every BetV6 request is decoded and the last one wins; the form fields arrive
        // URL-encoded, so the checks below need the decoded text.
        for (server.StubServer.Request r : TestServer.SERVER.requests) if (r.uri.startsWith("/Webservice/BetV6")) body = URLDecoder.decode(r.body, "UTF-8");
        assertTrue(body, body.contains("score=500") && body.contains("type=123") && body.contains("matchData=123,曼联,1,切尔西,2"));
        // A successful submit closes the page.
        Screens.waitFor(bet::isFinishing);
    }
}
