/*
 * Opens the first-run guide and checks how it picks labels in three cases: the default server
 * answer, a pick touched twice so it is undone, and a server answer with no 玩法 section. Picked ids
 * are stored through PreferenceHelper as a string with a comma after each id. Completing the guide
 * finishes it and starts ShopBindService; with nothing picked, the guide stays open and stores
 * nothing.
 */
package com.lansator.bst.biz.guide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;
import com.lansator.bst.biz.product.detail.ShopBindService;
import com.lansator.sportsapp.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide shows the server's labels and keeps the ones the user picks. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    /**
     * Every test starts from a guide whose lists have loaded; 竞彩专家 is the last list entry, so its
     * appearance means everything has loaded.
     */
    private static UserGuideActivity openGuide() throws Exception {
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(guide.getWindow().getDecorView()).contains("竞彩专家"));
        return guide;
    }

    @Test
    public void theGuideKeepsThePickedLabels() throws Exception {
        UserGuideActivity guide = openGuide();
        String shown = Screens.texts(guide.getWindow().getDecorView());
        // The default answer lists no 玩法 section, so its heading must not show.
        assertTrue(shown, shown.contains("关注的球类 (可多选)") && shown.contains("篮球") && !shown.contains("玩法"));
        // each title above its list, 完成 after them all
        View root = guide.getWindow().getDecorView();
        String[] order = {"关注的球类 (可多选)", "足球", "喜欢的专家 (可多选)", "竞彩专家", "完成"};
        // Each neighbouring pair is compared, so five entries give four checks that together fix
        // the whole top-to-bottom order.
        for (int i = 1; i < order.length; i++) assertTrue(order[i], Screens.above(Screens.onScreen(root, order[i - 1]), Screens.onScreen(root, order[i])));

        Screens.touch(guide.getWindow().getDecorView(), "足球");
        Screens.touch(guide.getWindow().getDecorView(), "竞彩专家");
        Screens.touch(guide.getWindow().getDecorView(), "完成");
        // Ids are stored in the order they were picked, each followed by a comma: 足球 is id 3 and
        // 竞彩专家 is id 7, giving "3,7,".
        assertEquals("3,7,", PreferenceHelper.getUserLabels(guide));
        assertTrue(guide.isFinishing());
        // Finishing the guide also starts ShopBindService.
        assertEquals(ShopBindService.class.getName(), shadowOf(guide).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void nothingPickedKeepsTheGuideOpen() throws Exception {
        UserGuideActivity guide = openGuide();
        Screens.touch(guide.getWindow().getDecorView(), "足球");
        // A second touch undoes the pick, leaving nothing chosen.
        Screens.touch(guide.getWindow().getDecorView(), "足球");
        Screens.touch(guide.getWindow().getDecorView(), "完成");
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        assertFalse(guide.isFinishing());
        // Nothing was saved, so the stored labels are the empty string; they are read through the
        // application because the guide never stored them.
        assertEquals("", PreferenceHelper.getUserLabels(RuntimeEnvironment.getApplication()));
    }

    /** A server that lists no 玩法 section at all: the picked labels are still kept. */
    @Test
    public void theGuideKeepsThePicksWithoutAPlaySection() throws Exception {
        // This answer has only ball and expert sections, with ids 3 and 7.
        TestServer.SERVER.answer("/api/index/getGuide", "{\"code\":0,\"msg\":\"\",\"data\":{\"ball\":{\"title\":\"关注的球类\",\"list\":[{\"id\":\"3\",\"name\":\"足球\"}]},"
                + "\"expert\":{\"title\":\"喜欢的专家\",\"list\":[{\"id\":\"7\",\"name\":\"竞彩专家\"}]}}}");
        UserGuideActivity guide = openGuide();
        Screens.touch(guide.getWindow().getDecorView(), "足球");
        Screens.touch(guide.getWindow().getDecorView(), "完成");
        // With one pick the stored value is "3,", still ending in a comma.
        assertEquals("3,", PreferenceHelper.getUserLabels(guide));
        assertTrue(guide.isFinishing());
    }
}
