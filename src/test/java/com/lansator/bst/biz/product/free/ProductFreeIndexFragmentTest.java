package com.lansator.bst.biz.product.free;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.biz.product.ProductScreens;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.biz.product.freeball.FreeAreaActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.service.SwitchPageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free tips tab (免费推介, api/free/getListV2) lists the free and cheap tips; a free tip opens its detail in free mode. */
@RunWith(RobolectricTestRunner.class)
public class ProductFreeIndexFragmentTest {

    @Test
    public void theFreeTabListsTheTipsAndOpensAFreeOneInFreeMode() throws Exception {
        final Fragment page = ProductScreens.tab("免费推介");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("周末免费推介"));
        assertTrue(Screens.texts(page.getView()).contains("周六 21:00") && Screens.texts(page.getView()).contains("0元"));
        assertTrue(TestServer.SERVER.requests.toString().contains("GET /api/free/getListV2?type=0"));
        // a tip's row reads its title before its price, and takes less than half the screen
        View tip = Screens.row(page.getView(), "周末免费推介");
        assertTrue(Screens.before(Screens.find(tip, "周末免费推介"), Screens.find(tip, "0元")));
        assertTrue(Screens.bounds(tip).height() < page.getView().getRootView().getHeight() / 2);
        // the title block's 取消提醒 stands whole beside home's avatar; a touch on it turns the reminder off
        assertTrue(Screens.inLine(Entries.avatar((HomeActivity) page.getActivity()), Screens.onScreen(page.getView(), "取消提醒")));
        Entries.login();
        TestServer.SERVER.answer("/api/webservice/getFreeTj", "{\"code\":0,\"msg\":\"\"}");
        Screens.touch(page.getView(), "取消提醒");
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "设置短信提醒") != null);

        Screens.touch(page.getView(), "周末免费推介");
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(AnalysisDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra(AnalysisDetailActivity.EXTRA_ID));
        assertEquals(1, next.getIntExtra(AnalysisDetailActivity.EXTRA_FREE, 0));

        // the cheap tips follow the free ones
        Screens.swipeTo(page.getView(), "一元特价推介");
        // a cheap tip reads its title, then its match time with its price
        assertTrue(Screens.above(Screens.find(page.getView(), "一元特价推介"), Screens.find(page.getView(), "周日 20:00")));
        assertTrue(Screens.inLine(Screens.find(page.getView(), "周日 20:00"), Screens.find(page.getView(), "特价: 1元")));
    }

    /** The free area (免费专区, from the home feed's free block) lists the hot previews, the analysed matches and the free tips; a tip opens its detail; its tabs open home. */
    @Test
    public void theFreeAreaListsItsSectionsAndATipOpensItsDetail() throws Exception {
        Activity area = Robolectric.buildActivity(FreeAreaActivity.class, new Intent(RuntimeEnvironment.getApplication(), FreeAreaActivity.class)).setup().visible().get();
        View shown = area.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(shown).contains("曼城主场前瞻"));
        Screens.swipeTo(shown, "阿森纳");
        // the analysed match's win bars have a size
        View match = Screens.row(shown, "阿森纳");
        for (int bar : new int[]{R.id.h_view, R.id.a_view}) assertTrue(match.findViewById(bar).getWidth() > 0 && match.findViewById(bar).getHeight() > 0);
        Screens.swipeTo(shown, "周末免费单");
        assertTrue(Screens.texts(Screens.row(shown, "周末免费单")).contains("周六 22:00 亚盘")); // its latest match's time and tip type
        Screens.touch(shown, "周末免费单");
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID));
        // the free experts' cards stand side by side, several to the screen's width
        Screens.swipeTo(shown, "专家丙");
        assertTrue(Screens.onScreen(shown, "专家甲") != null && Screens.onScreen(shown, "专家乙") != null);

        // the tabs at the top show whole; 名家推介 opens home on the experts' page
        assertTrue(Screens.onScreen(shown, "名家推介") != null && Screens.onScreen(shown, "VIP专区") != null);
        Screens.touch(shown, "名家推介");
        SwitchPageManager.getInstance().setMultiPageAction(null); // home is not opened here: the page it was asked for goes
        assertEquals(HomeActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
    }

    /** A match without a home win share shows no home bar, also in a row that showed another match before. */
    @Test
    public void aMatchWithoutAShareShowsNoBarForIt() throws Exception {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 12; i++) list.append(i > 1 ? "," : "").append("{\"matchId\":\"").append(7000 + i).append("\",\"hTeam\":\"主队").append(i)
                .append("\",\"aTeam\":\"客队\",\"hColor\":\"#E71115\",\"aColor\":\"#1F6FD1\",\"hWin\":").append(i < 12 ? 60 : 0).append(",\"hNoLose\":80}");
        TestServer.SERVER.answer("/match/FindFreeAnalysisMatchList", "{\"Status\":1,\"Data\":{\"allAnalysisCount\":12,\"list\":[" + list + "]}}");
        Activity area = Robolectric.buildActivity(FreeAreaActivity.class, new Intent(RuntimeEnvironment.getApplication(), FreeAreaActivity.class)).setup().visible().get();
        View shown = area.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(shown).contains("主队1"));
        Screens.swipeTo(shown, "主队12");
        assertEquals(0, Screens.row(shown, "主队12").findViewById(R.id.h_view).getWidth());
    }
}
