/*
 * Checks that the match page asks the server for one match's recommendations and lays out the one
 * product in the answer. The page is opened through newIntent with a match title, the id "9" and
 * 0. The answer is registered with TestServer before the activity is built, because the request
 * goes out while the page sets up. The test then waits for the product's name to show before it
 * reads the window's text, the row's layout and the recorded request.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** A match's recommendations, as the recommended matches' list opens them for a tapped match. */
@RunWith(RobolectricTestRunner.class)
public class TeamAgainstActivityTest {

    @Test
    public void showsTheMatchsRecommendations() throws Exception {
        // Registered before buildActivity so that the page's first request gets this answer; the
        // single Data entry gives the single row checked below.
        TestServer.SERVER.answer("/Webservice/GetTjProductListForMatch", "{\"code\":0,\"Data\":[{\"ProductId\":5,\"ProductName\":\"老张看球\","
                + "\"Describe\":\"英超专家\",\"NewWebServiceMatch\":\"阿森纳VS切尔西\",\"NewWebServicePrice\":\"18\",\"NewWebServiceTime\":\"06-01 20:00\",\"NewWebServiceType\":\"亚盘\"}]}");
        final TeamAgainstActivity page = Robolectric.buildActivity(TeamAgainstActivity.class,
                TeamAgainstActivity.newIntent(RuntimeEnvironment.getApplication(), "阿森纳VS切尔西", "9", 0)).setup().visible().get();
        // The row shows only after the request is answered, so the window's text is read once the
        // product's name has shown up in it.
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("老张看球"));
        String shown = Screens.texts(page.getWindow().getDecorView());
        // The title given to newIntent has to come first in the window's text, ahead of anything
        // in the row.
        assertTrue(shown, shown.startsWith("阿森纳VS切尔西\n") && shown.contains("英超专家"));
        // a recommendation reads the product's name over its expert, with its price, then the match
        View row = Screens.row(page.getWindow().getDecorView(), "老张看球");
        assertTrue(Screens.inLine(Screens.find(row, "老张看球"), Screens.find(row, "18")) && Screens.above(Screens.find(row, "英超专家"), Screens.find(row, "阿森纳VS切尔西")));
        // The "9" and the 0 given to newIntent have to show up in the query as matchId=9 and
        // free=0.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Webservice/GetTjProductListForMatch?free=0&matchId=9"));
    }
}
