/*
 * Robolectric tests of the master tip detail page. The page is built straight from
 * MasterAnalysisDetailActivity.newIntent with tip id 41, not through the router. The first test
 * checks that the page asks for that id and stacks title, time, price and related tips from top to
 * bottom, then touches a related row. The second test signs a user in and follows the master,
 * using the default detail answer and a stubbed SetAttention reply.
 */
package com.lansator.bst.biz.master.analysis;

import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Master predictions: a master's tip (api/niu/getMasterTjDetail) reads its title, match and time, the master, its price with 立即购买, then the related tips, whose row opens that tip. */
@RunWith(RobolectricTestRunner.class)
public class MasterAnalysisDetailActivityTest {

    @Test
    public void aTipReadsTitleTimeThenItsPriceThenTheRelatedTips() throws Exception {
        MasterAnalysisDetailActivity page = Robolectric.buildActivity(MasterAnalysisDetailActivity.class,
                MasterAnalysisDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "41")).setup().visible().get();
        View root = page.getWindow().getDecorView();
        // The related tip comes last on the page, so once its title appears, the checks on the
        // sections above it can run.
        Screens.waitFor(() -> Screens.find(root, "西甲焦点：皇马战巴萨") != null);
        assertTrue(TestServer.SERVER.requests.toString().contains("getMasterTjDetail?webId=41"));
        View title = Screens.find(root, "英超焦点：曼城战利物浦"), buy = Screens.find(root, "立即购买");
        // above is chained pairwise: title over time, then time over 立即购买, so the three read in
        // that order.
        assertTrue(Screens.above(title, Screens.find(root, "周六 20:00")) && Screens.above(Screens.find(root, "周六 20:00"), buy));
        assertTrue(Screens.above(Screens.find(root, "文章价值5V，立即购买查看"), buy) && Screens.above(buy, Screens.find(root, "相关推介")));
        Screens.swipeTo(root, "西甲焦点：皇马战巴萨");
        View related = Screens.find(root, "西甲焦点：皇马战巴萨");
        assertTrue(Screens.above(Screens.find(root, "相关推介"), related) && Screens.above(related, Screens.find(root, "周日 03:00")));
        Screens.touch(root, "西甲焦点：皇马战巴萨");
        assertEquals("42", shadowOf(page).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void followingTheMasterTurnsTheButtonToCancel() throws Exception {
        // Signed in before the page is built, so the page already has a member when 关注 is touched.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), JsonHelper.fromJson("{\"MemberId\":\"7\"}", User.class));
        TestServer.SERVER.answer("/Expert/SetAttention", "{\"code\":0,\"msg\":\"\"}");
        MasterAnalysisDetailActivity page = Robolectric.buildActivity(MasterAnalysisDetailActivity.class,
                MasterAnalysisDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "41")).setup().visible().get();
        View root = page.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.find(root, "红单老张") != null);
        Screens.touch(root, "关注");
        // The follow request carries type=1 and the master's expertId, 31; the button turning to
        // 取消 is awaited after it.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("type=1&expertId=31"));
        Screens.waitFor(() -> Screens.onScreen(root, "取消") != null);
    }
}
