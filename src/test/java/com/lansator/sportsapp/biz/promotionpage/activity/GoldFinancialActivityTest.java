/*
 * Opens the golden match plan through router key 2800 and checks it against the test server. The
 * test confirms the plan header, then scrolls to the schemes further down the list, checks the
 * period and returns lines and their layout, and finally checks the buy bar that an unbought plan
 * shows below the list.
 */
package com.lansator.sportsapp.biz.promotionpage.activity;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older promotion: router key 2800 opens the golden match plan with its latest scheme and an offer to buy it. */
@RunWith(RobolectricTestRunner.class)
public class GoldFinancialActivityTest {

    @Test
    public void routerOpensThePlanWithItsSchemes() throws Exception {
        Router.getInstance().open("/group/2800");
        // The router starts the screen from the application context, so the Intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoldFinancialActivity.class.getName(), next.getComponent().getClassName());
        final GoldFinancialActivity page = Robolectric.buildActivity(GoldFinancialActivity.class, next).setup().visible().get();
        // "最新推介" marks the point where the header has drawn from the answer.
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("最新推介"));
        String top = Screens.texts(page.getWindow().getDecorView());
        // The plan name "金玉满堂" must be part of the header text.
        assertTrue(top, top.contains("金玉满堂"));
        // the plan's name beside its follow button, above its description
        View name = Screens.onScreen(page.getWindow().getDecorView(), "金玉满堂");
        assertTrue(Screens.inLine(name, Screens.onScreen(page.getWindow().getDecorView(), "+关注提醒")) && Screens.above(name, Screens.onScreen(page.getWindow().getDecorView(), "每日精选三场")));
        // the schemes follow the plan's header further down the list
        Screens.swipeTo(page.findViewById(R.id.recycler_view), "利物浦");
        String shown = Screens.texts(page.getWindow().getDecorView());
        // The period text is matched with its two spaces, so a change in spacing fails the test.
        assertTrue(shown, shown.contains("埃弗顿") && shown.contains("黄金赛事  第8期"));
        // the plan's period over its returns, each after its label
        assertTrue(Screens.above(Screens.onScreen(page.getWindow().getDecorView(), "黄金赛事  第8期"), Screens.onScreen(page.getWindow().getDecorView(), "+15%"))
                && Screens.inLine(Screens.onScreen(page.getWindow().getDecorView(), "本期回报"), Screens.onScreen(page.getWindow().getDecorView(), "+15%"),
                Screens.onScreen(page.getWindow().getDecorView(), "累计回报"), Screens.onScreen(page.getWindow().getDecorView(), "+230%")));
        // Not bought (status 0): the buy bar under the list offers the plan at its price.
        assertTrue(page.findViewById(R.id.buy_ll).isShown() && Screens.above(page.findViewById(R.id.recycler_view), Screens.onScreen(page.getWindow().getDecorView(), "购买赛事计划88金币/期")));
        // The price line must also appear in the screen's text, not only in the bar's view.
        assertTrue(shown, shown.contains("购买赛事计划88金币/期"));
        // The group list must carry a memberId parameter, whose value is not checked, and type=7.
        assertTrue(TestServer.SERVER.requests.toString().contains("/TjGroup/GetGroupList?memberId=") && TestServer.SERVER.requests.toString().contains("&type=7"));
    }
}
