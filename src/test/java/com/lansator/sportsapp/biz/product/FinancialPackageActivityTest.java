/*
 * Opens the package page the way the app's router does. Router key 2600 with an encoded JSON
 * parameter starts FinancialPackageActivity, and the test builds that activity from the started
 * intent. GetGroup's monthRate 80 and tenRate 60 must end up in the two RoundProgressBar rings,
 * each with its label.
 */
package com.lansator.sportsapp.biz.product;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.widget.RoundProgressBar;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Router key 2600 opens a product group's package page: the group's header with its two win-rate rings. */
@RunWith(RobolectricTestRunner.class)
public class FinancialPackageActivityTest {

    @Test
    public void ringsShowTheMonthAndTheLastTenRates() throws Exception {
        // Both paths are registered with a leading //, the exact form the path lookup must match.
        TestServer.SERVER.answer("//TjGroup/GetGroup", "{\"code\":0,\"status\":1,\"Data\":{\"id\":\"1\",\"name\":\"稳胆套餐\",\"desc\":\"每日两场\",\"monthRate\":80,\"tenRate\":60}}");
        // The pick list is empty, so only the header is checked.
        TestServer.SERVER.answer("//TjGroup/GetGroupTjList", "{\"code\":0,\"status\":1,\"Data\":[]}");
        Router.getInstance().open("/group/2600/" + SpanUtil.encode("{\"type\":\"1\"}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinancialPackageActivity.class.getName(), next.getComponent().getClassName());
        final FinancialPackageActivity page = Robolectric.buildActivity(FinancialPackageActivity.class, next).setup().visible().get();
        // The desc text 每日两场 appearing marks the group answer as applied.
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("每日两场"));
        RoundProgressBar month = (RoundProgressBar) page.findViewById(R.id.produch_head_roundProgressBar1);
        RoundProgressBar lastTen = (RoundProgressBar) page.findViewById(R.id.produch_head_roundProgressBar2);
        // Text and progress are joined, so each assertion checks a ring's label and value
        // together, for example 月胜率 with 80.
        assertEquals("月胜率 80", month.getTextStr() + " " + month.getProgress());
        assertEquals("近10场 60", lastTen.getTextStr() + " " + lastTen.getProgress());
    }
}
