package com.lansator.sportsapp.biz.actuarypage.fragment;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Job 10: Mine's "数据精算" item opens the actuarial analysis list. */
@RunWith(RobolectricTestRunner.class)
public class ActuaryAnalysisActivityTest {

    @Test
    public void listsTheAnalysedMatches() throws Exception {
        final ActuaryAnalysisActivity page = Robolectric.buildActivity(ActuaryAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActuaryAnalysisActivity.class)).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("阿森纳"));
        String shown = Screens.texts(page.getWindow().getDecorView());
        assertTrue(shown, shown.contains("数据精算") && shown.contains("热刺") && shown.contains("英超"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Match/FindAnalysisMatchListV70?"));
    }
}
