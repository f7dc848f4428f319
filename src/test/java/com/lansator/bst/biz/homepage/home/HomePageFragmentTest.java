package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 5: the home tab's "推荐" top tab (id 20) shows the feed of api/index/getIndexV81 (modules, news). */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    @Test
    public void recommendTabShowsTheFeed() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("主队三连胜"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("热点资讯") && texts.contains("新人专区") && texts.contains("VIP专区"));
        // the modules' scroll indicator under their grid
        View grid = (View) Screens.row(page.getView(), "新人专区").getParent();
        assertTrue(Screens.above(grid, ((View) grid.getParent()).findViewById(R.id.indicator_view)));
        // a news row reads its title, then its type and time
        assertTrue(Screens.above(Screens.find(page.getView(), "主队三连胜"), Screens.find(page.getView(), "原创")));
        assertTrue(Screens.inLine(Screens.find(page.getView(), "原创"), Screens.find(page.getView(), "10:30")));
    }

    /** A module opens the screen of its type, unless it has a url: then the url goes through the router. */
    @Test
    public void moduleOpensItsTypeOrItsUrl() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("新人专区"));
        Screens.touch(page.getView(), "新人专区");
        Intent newbie = HomeScreens.nextStarted();
        assertEquals(NewbieParkActivity.class.getName(), newbie.getComponent().getClassName());
        assertNull(newbie.getStringExtra("groupId"));
        Screens.touch(page.getView(), "VIP专区");
        Intent vip = HomeScreens.nextStarted();
        assertEquals(VipWorldActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("1107", vip.getStringExtra("groupId"));
    }

    /** A banner of type 1 opens its url in a web page: a touch on its title reaches the banner's frame. */
    @Test
    public void bannerOpensItsUrl() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":["
                + "{\"typeId\":1,\"list\":[{\"title\":\"周末大放送\",\"type\":1,\"url\":\"http://example.com/weekend\"}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.drawnUntil(page.getView(), () -> Screens.onScreen(page.getView(), "周末大放送") != null);
        Screens.touch(page.getView(), "周末大放送");
        Intent web = HomeScreens.nextStarted();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/weekend", web.getStringExtra("url"));
    }

    /** The feed parser (MatchApi.parseHomePageItems) also builds blocks of typeId 4 and 29-32: each gets its row. */
    @Test
    public void feedShowsHotProductExpertRollCouponTjTabAndModuleBlocks() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[" + modules("甲", 10) + modules("乙", 11)
                + "{\"typeId\":4,\"name\":\"热门产品\",\"list\":[{\"title\":\"金牌\",\"type\":\"1\",\"list\":[{\"type\":\"1\",\"productName\":\"金牌方案\"}]},"
                + "{\"title\":\"名家推介\",\"type\":\"3\",\"list\":[{\"type\":\"1\",\"name\":\"老王\",\"specialty\":\"英超\",\"price\":\"10\",\"desc\":\"近10中8\",\"winRate\":\"80%\"}]}]},"
                + "{\"typeId\":29,\"name\":\"专家滚动\",\"list\":[{\"showReview\":true,\"experts\":[{\"expertId\":\"1\",\"expertName\":\"老张\"},{\"expertId\":\"2\",\"expertName\":\"老李\"}],"
                + "\"rollNews\":[{\"msg\":\"老张推介命中\"},{\"msg\":\"老李三连红\"}]}]},"
                + "{\"typeId\":30,\"list\":[{\"id\":\"c1\",\"title\":\"满减券\",\"amount\":\"5\"}]},"
                + "{\"typeId\":31,\"list\":[{\"kind\":\"1\",\"sports\":\"1\",\"title\":\"足球推介\",\"type\":\"1\"}]},"
                + "{\"typeId\":32,\"list\":{\"list1\":[{\"title\":\"运动模块\",\"summary\":\"每日精选\",\"type\":31}],\"list2\":[]}}]}");
        Fragment page = HomeScreens.openTab("推荐");
        // the roll news loop without end: the feed is laid out and drawn with the roll list one row high
        Screens.drawnUntil(page.getView(), () -> Screens.texts(page.getView()).contains("老张推介命中"));
        // ten modules all show; of eleven, nine show and the more entry at the end holds the other two
        RecyclerView ten = (RecyclerView) Screens.row(page.getView(), "甲1").getParent(), eleven = (RecyclerView) Screens.row(page.getView(), "乙1").getParent();
        ten.scrollToPosition(9);
        eleven.scrollToPosition(9);
        Screens.waitFor(() -> Screens.onScreen(ten, "甲10") != null && Screens.onScreen(eleven, "乙9") != null);
        assertNull(Screens.find(eleven, "乙10"));
        Screens.tap(eleven.getChildAt(eleven.getChildCount() - 1));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String more = Screens.texts(popup);
        assertTrue(more, more.contains("乙10") && more.contains("乙11") && ((ColorDrawable) popup.getBackground()).getAlpha() == 255); // on a box of its own over the feed
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("热门产品") && texts.contains("金牌方案") && texts.contains("专家滚动"));
        View roll = Screens.row(page.getView(), "专家滚动");
        assertTrue(Screens.inLine(Screens.find(roll, "专家滚动"), Screens.find(roll, "更多"))); // 更多 at the title's end
        // the experts side by side, each picture over its name; 复盘 beside the roll news, which shows one at a time
        assertTrue(Screens.inLine(Screens.find(roll, "老张"), Screens.find(roll, "老李")));
        View expert = (View) Screens.find(roll, "老张").getParent();
        assertTrue(Screens.above(expert.findViewById(R.id.img_iv), Screens.find(roll, "老张")));
        assertTrue(Screens.inLine(Screens.find(roll, "复盘"), Screens.find(roll, "老张推介命中")));
        // the gold group ends in its 更多 cell, which opens the ranks; 名家推介's row reads picture, name, its facts, then price and rate
        View hot = (View) Screens.row(page.getView(), "金牌方案").getParent();
        assertTrue(Screens.inLine(Screens.row(hot, "金牌方案"), Screens.row(hot, "更多")));
        Screens.touch(page.getView(), "名家推介");
        Screens.waitFor(() -> Screens.find(page.getView(), "老王") != null);
        View king = Screens.row(page.getView(), "老王");
        assertTrue(Screens.inLine(king.findViewById(R.id.img_iv), Screens.find(king, "老王"), Screens.find(king, "10V")));
        assertTrue(Screens.above(Screens.find(king, "老王"), Screens.find(king, "擅长：英超")) && Screens.inLine(Screens.find(king, "近10中8"), Screens.find(king, "80%")));
        // the coupon's amount beside its title
        Screens.swipeTo(page.getView(), "满减券");
        assertTrue(Screens.inLine(Screens.find(page.getView(), "5"), Screens.find(page.getView(), "满减券")));
        RecyclerView feed = page.getView().findViewById(R.id.recycler_view);
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("运动模块"));
        assertTrue(Screens.above(Screens.find(page.getView(), "运动模块"), Screens.find(page.getView(), "每日精选")));
        Screens.swipeTo(page.getView(), "足球推介");
        assertTrue(Screens.inLine(Screens.onScreen(page.getView(), "足球推介"), Screens.onScreen(page.getView(), "筛选"))); // the tabs with 筛选 at their end
    }

    /** The other blocks that roll their news (typeId 8 products, 22 prize news, 27 experts by sport) without end show one row at a time and let the feed show. */
    @Test
    public void rollingBlocksShowOneRowEach() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":["
                + "{\"typeId\":8,\"list\":[{\"msg\":\"产品甲连红\"},{\"msg\":\"产品乙连红\"}]},"
                + "{\"typeId\":22,\"list\":[\"球迷甲中奖\",\"球迷乙中奖\"]},"
                + "{\"typeId\":27,\"name\":\"专家风采\",\"list\":[{\"showReview\":true,\"football\":[{\"expertId\":\"1\",\"expertName\":\"老张\"}],\"basketball\":[],"
                + "\"rollNews\":[{\"msg\":\"专家甲命中\"},{\"msg\":\"专家乙命中\"}]}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.drawnUntil(page.getView(), () -> Screens.texts(page.getView()).contains("专家甲命中"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("产品甲连红") && texts.contains("球迷甲中奖") && !texts.contains("产品乙连红") && !texts.contains("球迷乙中奖") && !texts.contains("专家乙命中"));
        View experts = Screens.row(page.getView(), "专家风采");
        assertTrue(Screens.inLine(Screens.find(experts, "专家风采"), Screens.find(experts, "足球"), Screens.find(experts, "更多")) && Screens.inLine(Screens.find(experts, "复盘"), Screens.find(experts, "专家甲命中")));
    }

    private static String modules(String name, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) list.append(i > 1 ? "," : "").append("{\"title\":\"").append(name).append(i).append("\",\"type\":31}");
        return "{\"typeId\":9,\"list\":[" + list + "]},";
    }
}
