/*
 * Walks the 攻略 tab as a logged-in user. It checks that only tag pages the screen knows are shown,
 * then goes through 精选方案, 方案组 and 组合定制 in turn. On each page it touches a row and reads either the
 * activity the home screen was asked to start or the request the page sent. Every page switch is
 * followed by drawnUntil, since the new page's rows exist only once its data is drawn. The second
 * test opens a strategy detail directly and checks that its retry word sends the detail request a
 * second time.
 */
package com.lansator.bst.biz.strategy;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.strategy.detail.StrategyDetailActivity;
import com.lansator.bst.biz.strategy.group.detail.StrategyGroupDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Strategy: the 攻略 tab shows a page for each tag the server lists; a page's row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class StrategyIndexFragmentTest {

    @Test
    public void strategyTabShowsTheServersKnownTags() throws Exception {
        Entries.login();
        HomeActivity home = Entries.openHome();
        // Entries.tap returns the fragment behind the tab, which must be the strategy index.
        final Fragment page = Entries.tap(home, "攻略");
        assertTrue(page instanceof StrategyIndexFragment);
        // 方案组 is one of the tag names, so its presence means the tags reply has become tabs.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("方案组"));
        String shown = Screens.texts(page.getView());
        // Tag ids the screen has no page for are left out.
        assertTrue(shown, shown.contains("精选方案") && shown.contains("组合定制"));
        assertFalse(shown, shown.contains("未知页"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/Strategy/getTags"));

        // 精选方案 shows its hot experts above the week's best products; an expert opens their product.
        Screens.drawnUntil(page.getView(), () -> Screens.texts(page.getView()).contains("亚盘稳胆") && Screens.onScreen(page.getView(), "老周") != null);
        Screens.touch(page.getView(), "老周");
        // The fragment starts activities through its host, so the intent is read from the home
        // activity's shadow. Each read consumes one intent, so the next read sees only the
        // following start.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The product id travels as a string extra.
        assertEquals("311", next.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID));

        // 方案组 lists the groups; a group opens its detail.
        Screens.touch(page.getView(), "方案组");
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "热门方案组") != null);
        // 英超三连 is a group row on the 方案组 page.
        Screens.touch(page.getView(), "英超三连");
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(StrategyGroupDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("41", next.getStringExtra(StrategyGroupDetailActivity.GROUP_ID_EXTRA));
        // the group's experts stand side by side, each a small avatar over the name
        View wang = Screens.swipeTo(page.getView(), "王磊"), li = Screens.onScreen(page.getView(), "李航");
        // The avatar is a sibling of the name, so it is found through the name's parent.
        View avatar = ((View) wang.getParent()).findViewById(R.id.icon_iv);
        // The names must be in line, the avatar above and fully drawn, and under a quarter of the
        // page width: on a 1080-pixel page, under 270.
        assertTrue(Screens.inLine(wang, li) && Screens.above(avatar, wang) && Screens.whole(avatar) && avatar.getWidth() < page.getView().getWidth() / 4);

        // 组合定制 lists products to combine; picking one asks the server for its prices, which the bar at the bottom shows.
        Screens.touch(page.getView(), "组合定制");
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "我的组合") != null);
        Screens.touch(page.getView(), "亚盘连红");
        // The bottom bar shows 7天 28元 only once the price reply for the picked product is drawn.
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "7天 28元") != null);
        // ids=512 is the picked product's id in the price request.
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/Strategy/getComboSubmitInfo?ids=512"));
    }

    /** A strategy's detail that fails to load shows the load error; its retry word asks again. */
    @Test
    public void failedDetailLoadsAgainOnRetry() throws Exception {
        // Built straight from newIntent with id 41, without logging in or setting an answer, and
        // the first wait expects the load to fail.
        StrategyDetailActivity detail = Robolectric.buildActivity(StrategyDetailActivity.class,
                StrategyDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "41")).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "加载失败，点击重试") != null);
        Screens.touch(root, "加载失败，点击重试");
        // Counts requests by splitting the log on the path: two occurrences give three pieces, so
        // length - 1 == 2 means the first load and the retry. A log ending in the path would count
        // one short, since split drops trailing empty strings.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().split("getStrategyGroupDetail").length - 1 == 2);
        // The retry fails the same way, so the error word comes back.
        Screens.waitFor(() -> Screens.onScreen(root, "加载失败，点击重试") != null);
    }
}
