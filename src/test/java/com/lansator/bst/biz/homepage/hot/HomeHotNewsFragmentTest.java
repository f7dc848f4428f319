/*
 * One Robolectric test of the hot tab. It answers the tab list with only 热门 and the hot index with
 * two groups, opens the tab, and then checks texts and the relative placement of views found by
 * text or id.
 */
package com.lansator.bst.biz.homepage.hot;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The 热门 top tab (id 21) lists the hot index (news.php getHotIndex): a group of display type 3 rolls its news sideways under its name; another group with a title picture lists its news under its name. */
@RunWith(RobolectricTestRunner.class)
public class HomeHotNewsFragmentTest {

    @Test
    public void hotTabShowsARollGroupAndAListGroup() throws Exception {
        TestServer.SERVER.answer("/api/index/getTabs", "{\"code\":0,\"data\":{\"list\":[{\"id\":\"21\",\"title\":\"热门\"}]}}");
        // The first group has display_type 3 and no picture; the second has display_type 1 and a
        // title_img, so both layouts are covered.
        TestServer.SERVER.answer("/news.php/news/getHotIndex", "{\"code\":0,\"data\":{\"list\":["
                + "{\"id\":\"1\",\"name\":\"滚动热文\",\"display_type\":\"3\",\"news\":[{\"id\":\"11\",\"title\":\"横滑文章\",\"read_count\":\"120\"}]},"
                + "{\"id\":\"2\",\"name\":\"列表热文\",\"display_type\":\"1\",\"title_img\":\"hot.png\",\"news\":[{\"id\":\"12\",\"title\":\"列表文章\",\"displaymodel\":\"1\"}]}]}}");
        Fragment page = HomeScreens.openTab("热门");
        // Waiting on the second group's news makes sure both groups are rendered before the
        // checks.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("列表文章"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("滚动热文") && texts.contains("横滑文章"));
        // a news row: its title over its picture
        View row = Screens.row(page.getView(), "列表文章");
        assertTrue(Screens.above(Screens.find(row, "列表文章"), row.findViewById(R.id.img_iv)));
        // the group's name stands above its roll, a card's title above its read count
        assertTrue(Screens.above(Screens.find(page.getView(), "滚动热文 "), Screens.find(page.getView(), "横滑文章")));
        // The read count 120 is shown with the 人浏览 suffix, so it is looked up as "120 人浏览".
        assertTrue(Screens.above(Screens.find(page.getView(), "横滑文章"), Screens.find(page.getView(), "120 人浏览")));
        // a list group's name reads beside its small icon, on a line of its own above the group's news
        View title = Screens.row(page.getView(), "列表热文 "), icon = title.findViewById(R.id.icon_iv);
        // The icon must sit on the name's line and be narrower than an eighth of its row: for a
        // 720-pixel row, under 90 pixels.
        assertTrue(Screens.inLine(icon, Screens.find(title, "列表热文 ")) && icon.getWidth() < title.getWidth() / 8 && Screens.above(title, row));
    }
}
