/*
 * Tests the product group page reached by routing /group/2700 with an encoded groupID of 4. open()
 * asserts the router starts FinancialMenuActivity, builds it from that intent and waits for the
 * first pick's title. One test checks the pick layout, the group's text and the GetGroupList
 * request. The other logs in a user whose balance equals the price, and checks that the picks stay
 * hidden and that 立即抢购 answers with an insufficient-balance dialog.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage.activity;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Router key 2700 opens a product group (金玉满堂) with its recommendations. */
@RunWith(RobolectricTestRunner.class)
public class FinancialMenuActivityTest {

    private FinancialMenuActivity open() throws Exception {
        // The group id travels JSON-encoded in the route's last segment, as SpanUtil.encode
        // produces it.
        Router.getInstance().open("/group/2700/" + SpanUtil.encode("{\"groupID\":\"4\"}"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinancialMenuActivity.class.getName(), next.getComponent().getClassName());
        final FinancialMenuActivity page = Robolectric.buildActivity(FinancialMenuActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("金玉满堂第12期"));
        return page;
    }

    @Test
    public void routerOpensTheGroupTheServerDescribes() throws Exception {
        FinancialMenuActivity page = open();
        View root = page.getWindow().getDecorView();
        String shown = Screens.texts(root);
        // the locked pick reads its name, match and kick-off, with 查看 beside them
        assertTrue(Screens.above(Screens.find(root, "金玉满堂第12期"), Screens.find(root, "阿森纳vs切尔西")) && Screens.above(Screens.find(root, "阿森纳vs切尔西"), Screens.find(root, "开赛:06-01 20:00")));
        assertTrue(Screens.inLine(Screens.find(root, "阿森纳vs切尔西"), Screens.find(root, "查看")));
        assertTrue(shown, shown.contains("金玉满堂") && shown.contains("88金币/期") && shown.contains("每日精选三场"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/TjGroup/GetGroupList?"));
        // The group list request must carry type=4, matching the routed groupID of 4.
        assertTrue(TestServer.SERVER.requests.toString().contains("type=4"));
    }

    /** A group not bought keeps its picks hidden, and a balance equal to the price does not buy it. */
    @Test
    public void unboughtGroupStaysLocked() throws Exception {
        // The balance of 88 is exactly the 88金币/期 price, yet buying still ends at 余额不足.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\",\"SportsAccount\":\"88\"}", User.class));
        FinancialMenuActivity page = open();
        String shown = Screens.texts(page.getWindow().getDecorView());
        // Neither the pick's odds nor its result may be shown while the group is not bought.
        assertFalse(shown, shown.contains("主胜1.85") || shown.contains("+120"));
        // The bottom bar holding the buy button is shown.
        assertTrue(page.findViewById(R.id.bottom_rl).isShown());

        Screens.touch(page.getWindow().getDecorView(), "立即抢购");
        // The dialog appears asynchronously after the touch, so the test waits for it before
        // reading its text.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("余额不足"));
    }
}
