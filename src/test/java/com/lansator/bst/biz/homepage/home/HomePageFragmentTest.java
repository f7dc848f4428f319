package com.lansator.bst.biz.homepage.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.homepage.newbie.NewbieParkActivity;
import com.lansator.bst.biz.homepage.vipWorld.VipWorldActivity;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab's "推荐" top tab (id 20) shows the feed of api/index/getIndexV81 (modules, news). */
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

    /** A limited-time picture (typeId 24) that the server gives no url opens nothing when touched. */
    @Test
    public void limitPictureWithoutUrlOpensNothing() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":["
                + "{\"typeId\":24,\"title\":\"限时抢购\",\"list\":[{\"img\":\"" + TestServer.SERVER.url() + "img/web_action.png\"}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "限时抢购") != null);
        Screens.tap(Screens.row(page.getView(), "限时抢购").findViewById(R.id.img1_iv));
        assertNull(HomeScreens.nextStarted());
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
        assertTrue(more, more.contains("乙10") && more.contains("乙11") && Screens.opaque(popup)); // on a box of its own over the feed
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

    /** The sport modules block (typeId 32) with ten bottom modules shows all ten in its row. */
    @Test
    public void tenSportModulesAllShow() throws Exception {
        String ten = modules("丙", 10);
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":32,\"list\":{\"list1\":[],\"list2\":"
                + ten.substring(ten.indexOf('['), ten.lastIndexOf(']') + 1) + "}}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("丙1"));
        RecyclerView row = (RecyclerView) Screens.row(page.getView(), "丙1").getParent();
        row.scrollToPosition(9);
        Screens.waitFor(() -> Screens.onScreen(row, "丙10") != null);
    }

    /** A tips block without its first tab (showZx false): each tab shows what it loads, its first the tips, its second the hot matches. */
    @Test
    public void tipsBlockWithoutFirstTabShowsItsMatches() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":20,\"list\":[{\"showZx\":false,\"newZxList\":[],"
                + "\"newTjList\":[],\"matchAnalysisList\":[]}]}]}");
        TestServer.SERVER.answer("/api/match/getHotMatch", "{\"code\":0,\"data\":{\"list\":[{\"HTeam\":\"皇马\",\"ATeam\":\"巴萨\",\"matchId\":\"7\",\"headImg\":[],\"webId\":[]}]}}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> page.getView().findViewById(R.id.pager_title) != null
                && ((PagerTitleStrip) page.getView().findViewById(R.id.pager_title)).getTabContainer().getChildCount() == 2);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("曼联主场不败"));
        ViewGroup tabs = ((PagerTitleStrip) page.getView().findViewById(R.id.pager_title)).getTabContainer();
        Screens.tap(tabs.getChildAt(1));
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("皇马"));
        Screens.tap(tabs.getChildAt(0));
        Screens.touch(page.getView(), "筛选"); // the tips' filters
        Screens.waitFor(() -> TestServer.SERVER.requests.stream().anyMatch(r -> r.uri.contains("getFiltersV2") && r.uri.matches(".*[?&]type=2(&.*)?")));
    }

    /** A tips block without its first tab whose tips come with the feed opens on its tips tab. */
    @Test
    public void tipsBlockWithoutFirstTabOpensOnItsTips() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":20,\"list\":[{\"showZx\":false,\"newZxList\":[],"
                + "\"newTjList\":[{\"id\":\"3\",\"title\":\"竞彩甲\"}],\"matchAnalysisList\":[]}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("竞彩甲"));
        assertTrue(((PagerTitleStrip) page.getView().findViewById(R.id.pager_title)).getTabContainer().getChildAt(0).isSelected());
    }

    /** A pull that brings the tips block without its first tab shows the tips on the tab that is now first, not the first tab's list. */
    @Test
    public void tipsBlockLosingItsFirstTabShowsItsTips() throws Exception {
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":20,\"list\":[{\"showZx\":true,\"newZxList\":[{\"id\":\"1\",\"title\":\"临场甲\"}],"
                + "\"newTjList\":[{\"id\":\"3\",\"title\":\"竞彩甲\"}],\"matchAnalysisList\":[]}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("临场甲"));
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":20,\"list\":[{\"showZx\":false,\"newZxList\":[{\"id\":\"2\",\"title\":\"临场乙\"}],"
                + "\"newTjList\":[{\"id\":\"4\",\"title\":\"竞彩乙\"}],\"matchAnalysisList\":[]}]}]}");
        Screens.pullDown(page.getView().findViewById(R.id.recycler_view));
        Screens.waitFor(() -> ((PagerTitleStrip) page.getView().findViewById(R.id.pager_title)).getTabContainer().getChildCount() == 2);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("竞彩乙"));
        assertFalse(Screens.texts(page.getView()).contains("临场乙"));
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

    /** Issue 54: a feed with a block of every typeId whose layout stood as a column in id order; each reads as its block, and typeId 31's 专家推介 page shows the expert groups. */
    @Test
    public void everyBlockReadsAsItsBlock() throws Exception {
        String feed = new String(Files.readAllBytes(Paths.get("src/test/resources/feeds/getIndexV81-every-block.json")), StandardCharsets.UTF_8);
        TestServer.SERVER.answer("/api/index/getIndexV81", feed.replace("IMG", TestServer.SERVER.url() + "img/web_action.png"));
        TestServer.SERVER.answer("/api/webservice/getExpertGroupTj", "{\"code\":0,\"data\":[{\"expert_id\":\"9\",\"expert_name\":\"老张说球\",\"win_trend\":[\"1\"],"
                + "\"tj_list\":[{\"id\":\"501\",\"title\":\"曼联主场不败\",\"price\":\"18\",\"otherInfo\":\"曼联vs切尔西\",\"status\":\"0\",\"league\":\"英超\"}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        View root = page.getView();
        Screens.drawnUntil(root, () -> Screens.onScreen(root, "周末大放送") != null);
        // banner: title over summary in title_summary_ll, at the picture's foot
        View banner = Screens.row(root, "周末大放送"), foot = banner.findViewById(R.id.title_summary_ll), picture = banner.findViewById(R.id.logo_iv);
        assertTrue(Screens.above(in(foot, "周末大放送"), in(foot, "横幅摘要一")) && over(foot, picture) && Screens.bounds(foot).bottom == Screens.bounds(picture).bottom);
        // hot matches: the title line, then a match: league and time, home badge and name, the line over the odds, away
        View hot = block(root, "热门比赛");
        RecyclerView matches = hot.findViewById(R.id.recycler_view);
        View match = page(matches, 0);
        assertTrue(Screens.inLine(in(hot, "热门比赛"), in(hot, "12场")) && Screens.above(in(hot, "热门比赛"), matches) && Screens.above(in(match, "英超  03-01 20:00"), in(match, "曼联")));
        assertTrue(small(match.findViewById(R.id.home_team_iv)) && Screens.inLine(match.findViewById(R.id.home_team_iv), in(match, "曼联"), in(match, "半球"), in(match, "切尔西"), match.findViewById(R.id.away_team_iv)));
        assertTrue(Screens.above(in(match, "半球"), in(match, "0.95")) && Screens.inLine(in(match, "0.95"), in(match, "0.90")));
        View analysed = page(matches, 1);
        assertTrue(Screens.inLine(in(analysed, "皇马"), in(analysed, "巴萨")) && Screens.above(in(analysed, "皇马"), in(analysed, "5条分析")));
        // live, guesses and odds: each page fits the height the code gives the pages
        View live = block(root, "大咖聊");
        RecyclerView pages = live.findViewById(R.id.recycler_view);
        assertTrue(Screens.inLine(in(live, "大咖聊"), in(live, "8场")) && Screens.above(in(live, "大咖聊"), pages));
        String[] firsts = {"切尔西  0", "巴萨", "客胜", "小1.0"};
        for (int i = 0; i < firsts.length; i++) {
            View p = page(pages, i);
            assertTrue(firsts[i], Screens.find(p, firsts[i]) != null && inside(p, pages));
        }
        // the live page: its time and team names are light over its cover
        View smart = page(pages, 1), cover = smart.findViewById(R.id.cover_icon);
        for (String text : new String[]{"21:00", "皇马", "巴萨"}) assertTrue(text, over(in(smart, text), cover) && Color.luminance(((TextView) in(smart, text)).getCurrentTextColor()) > 0.8f);
        // news: the title row on one line; a news item reads its title, then type, tag and time on one line
        View title = block(root, "体坛焦点");
        assertTrue(small(title.findViewById(R.id.title_iv)) && Screens.inLine(title.findViewById(R.id.title_iv), in(title, "体坛焦点"), in(title, "今日要闻"), in(title, "99+")));
        View big = block(root, "大图新闻标题");
        assertTrue(Screens.above(in(big, "大图新闻标题"), big.findViewById(R.id.cover_iv)) && Screens.above(big.findViewById(R.id.cover_iv), in(big, "原创")) && Screens.inLine(in(big, "原创"), in(big, "独家"), in(big, "11:00")));
        View three = block(root, "三图新闻标题");
        assertTrue(Screens.above(in(three, "三图新闻标题"), in(three, "转载")) && Screens.inLine(in(three, "转载"), in(three, "热门"), in(three, "12:00")));
        // 达人 cells: the new dot shows beside the name
        View talent = Screens.row(block(root, "达人甲"), "达人甲"), dot = talent.findViewById(R.id.red_dot_view);
        assertTrue(Screens.inLine(in(talent, "达人甲"), dot) && dot.getHeight() > 1 && dot.getBackground() != null && Screens.above(in(talent, "达人甲"), in(talent, "英超")));
        // gradient banner: icon and title over summary, on the picture
        View gradient = block(root, "最新情报"), icon = gradient.findViewById(R.id.icon_iv);
        assertTrue(small(icon) && Screens.inLine(icon, in(gradient, "最新情报")) && Screens.above(in(gradient, "最新情报"), in(gradient, "情报摘要")) && over(in(gradient, "情报摘要"), gradient.findViewById(R.id.cover_iv)));
        // hot products (pages of three and of two): picture beside name, the type over its background
        RecyclerView products = block(root, "当旺甲").findViewById(R.id.hot_product_rv);
        String[] names = {"当旺甲", "当旺丁"};
        for (int i = 0; i < names.length; i++) {
            View product = Screens.row(page(products, i), names[i]);
            assertTrue(names[i], small(product.findViewById(R.id.logo_iv)) && Screens.inLine(product.findViewById(R.id.logo_iv), in(product, names[i])) && Screens.above(in(product, names[i]), in(product, "竞彩"))
                    && Screens.bounds(product.findViewById(R.id.type_name_bg_iv)).equals(Screens.bounds(in(product, "竞彩"))));
        }
        // hot expert and free product: a small picture beside the name over its text
        View expert = block(root, "名家甲");
        assertTrue(small(expert.findViewById(R.id.expert_logo_iv)) && Screens.inLine(expert.findViewById(R.id.expert_logo_iv), in(expert, "名家甲"), in(expert, "8连红"), in(expert, "查看")) && Screens.above(in(expert, "名家甲"), in(expert, "擅长英超")));
        View free = block(root, "每日免费推介");
        assertTrue(small(free.findViewById(R.id.free_product_logo_iv)) && Screens.inLine(free.findViewById(R.id.free_product_logo_iv), in(free, "免费"), in(free, "专区")) && Screens.above(in(free, "免费"), in(free, "每日免费推介")));
        // share cells: logo beside the title with its red dot, over the summary; share cards: all over their background picture
        View share = Screens.row(block(root, "分享甲"), "分享甲");
        assertTrue(small(share.findViewById(R.id.logo_iv)) && Screens.inLine(share.findViewById(R.id.logo_iv), in(share, "分享甲"), share.findViewById(R.id.red_dot_view)) && share.findViewById(R.id.red_dot_view).getBackground() != null && Screens.above(in(share, "分享甲"), in(share, "分享摘要甲")));
        View card = Screens.row(block(root, "免费专区"), "免费专区"), back = card.findViewById(R.id.bg_image_iv);
        assertTrue(over(card.findViewById(R.id.logo_iv), back) && over(in(card, "免费摘要"), back) && Screens.inLine(card.findViewById(R.id.logo_iv), in(card, "免费专区"), in(card, "限时")) && Screens.above(in(card, "免费专区"), in(card, "免费摘要"))
                && Screens.bounds(card.findViewById(R.id.tag_img_iv)).equals(Screens.bounds(in(card, "限时"))));
        // titles with their controls at the end above what they head
        View experts = block(root, "人气专家");
        assertTrue(Screens.inLine(in(experts, "人气专家"), in(experts, "复盘"), in(experts, "更多")) && Screens.above(in(experts, "更多"), in(experts, "专家甲")));
        View tips = block(root, "临场甲");
        assertTrue(Screens.inLine(tips.findViewById(R.id.pager_title), in(tips, "筛选")) && Screens.above(in(tips, "筛选"), in(tips, "临场甲")));
        // top products: the tabs above the rows; a row reads avatar, name, then the label before its rate
        View tops = block(root, "胜率甲"), first = tops.findViewById(R.id.first_rl);
        assertTrue(Screens.inLine(in(tops, "胜率榜"), in(tops, "热销榜")) && Screens.above(in(tops, "热销榜"), first) && small(first.findViewById(R.id.first_img_iv)));
        assertTrue(Screens.above(in(first, "胜率甲"), in(first, "描述甲")) && Screens.inLine(first.findViewById(R.id.first_img_iv), in(first, "描述甲"), in(first, "80%")) && Screens.above(first.findViewById(R.id.first_win_rate), in(first, "80%")) && Screens.above(first, tops.findViewById(R.id.second_rl)));
        // limited-time: the title above the pictures, two side by side; the return gift, the star tips' title
        View limit = block(root, "限时抢购");
        assertTrue(Screens.above(in(limit, "限时抢购"), limit.findViewById(R.id.img1_iv)) && Screens.inLine(limit.findViewById(R.id.img1_iv), limit.findViewById(R.id.img2_iv)) && limit.findViewById(R.id.img2_iv).getHeight() > 0);
        View gift = block(root, "回归礼包");
        assertTrue(small(gift.findViewById(R.id.icon_iv)) && Screens.inLine(gift.findViewById(R.id.icon_iv), in(gift, "回归礼包"), in(gift, "领取")) && Screens.above(in(gift, "回归礼包"), in(gift, "送你188元")));
        View star = block(root, "明星推介");
        assertTrue(Screens.inLine(in(star, "明星推介"), in(star, "更多")));
        // 专家推介 (typeId 31): an expert group reads avatar, name and 更多, then its tips, each title over league and price
        Screens.swipeTo(root, "专家推介");
        Screens.drawnUntil(root, () -> Screens.find(root, "老张说球") != null);
        View group = Screens.row(root, "老张说球");
        assertTrue(small(group.findViewById(R.id.expert_head_iv)) && Screens.inLine(group.findViewById(R.id.expert_head_iv), in(group, "老张说球"), in(group, "更多")) && Screens.above(in(group, "老张说球"), in(group, "曼联主场不败")));
        assertTrue(Screens.above(in(group, "曼联主场不败"), in(group, "英超")) && Screens.inLine(in(group, "英超"), in(group, "18元")));
    }

    /** Swipes the feed to the text and gives the feed's row that shows it. */
    private static View block(View root, String text) throws Exception {
        View v = Screens.swipeTo(root, text);
        RecyclerView feed = root.findViewById(R.id.recycler_view);
        while (v.getParent() != feed) v = (View) v.getParent();
        return v;
    }

    /** A looping pager's page i (the code pages them; a user swipes sideways). */
    private static View page(RecyclerView pager, int i) throws Exception {
        pager.scrollToPosition(i);
        Screens.drawnUntil(pager, () -> pager.findViewHolderForAdapterPosition(i) != null);
        return pager.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View in(View block, String text) {
        View v = Screens.find(block, text);
        if (v == null) throw new AssertionError("no " + text + " in " + Screens.texts(block));
        return v;
    }

    /** A picture a fifth of the screen wide at most. */
    private static boolean small(View v) {
        return v.getWidth() > 0 && v.getWidth() <= v.getRootView().getWidth() / 5;
    }

    private static boolean over(View a, View b) {
        return Screens.bounds(b).contains(Screens.bounds(a));
    }

    /** Whether every text shown under v lies inside box. */
    private static boolean inside(View v, View box) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0 && !over(v, box)) return false;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (!inside(((ViewGroup) v).getChildAt(i), box)) return false;
        return true;
    }

    private static String modules(String name, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= count; i++) list.append(i > 1 ? "," : "").append("{\"title\":\"").append(name).append(i).append("\",\"type\":31}");
        return "{\"typeId\":9,\"list\":[" + list + "]},";
    }
}
