/*
 * Drives the newbie zone end to end: each test opens it through the router path "/group/1106"
 * against the local test server and reads what the window shows. The first test checks the head's
 * texts, the welfare line's layout and that a package card starts the group detail with its id.
 * The second swaps in a head with no columns, and the third pages the tips list using JSON built
 * by the tips helper. Answers given to TestServer.SERVER only reach a request made after them, so
 * each answer is set before the route or touch that asks for it.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.product.group.ProductGroupDetailActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Router key 1106 opens the newbie zone with its head (api/group/getNewAreaHead). */
@RunWith(RobolectricTestRunner.class)
public class NewbieParkActivityTest {

    @Test
    public void routerOpensTheNewbieZone() throws Exception {
        Activity a = HomeScreens.route("/group/1106");
        // The head arrives over the network, so the test waits for its heading before reading any
        // texts.
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("新手必读"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        // The first argument is the failure message, so a failed check prints every text the
        // window held.
        assertTrue(texts, texts.contains("三分钟上手") && texts.contains("新人套餐") && texts.contains("七日体验包"));
        // The welfare line, its [bracketed] part highlighted.
        assertTrue(texts, texts.contains("注册送88元礼包"));
        // Its icon is small beside it.
        View icon = a.findViewById(R.id.welfare_icon_iv);
        // Integer division sets the width limit: on a 480px-wide window the icon must be narrower
        // than 60px.
        assertTrue(Screens.inLine(icon, a.findViewById(R.id.welfare_content_tv)) && icon.getWidth() < a.getWindow().getDecorView().getWidth() / 8);
        assertTrue(Screens.above(Screens.find(a.getWindow().getDecorView(), "新手必读"), Screens.find(a.getWindow().getDecorView(), "三分钟上手")));

        // The package's card gives its length with label and unit, and opens that package.
        Screens.swipeTo(a.getWindow().getDecorView(), "七日体验包");
        String card = Screens.texts(Screens.row(a.getWindow().getDecorView(), "七日体验包"));
        // The gathered texts are joined by newlines, so the label, the day count and the unit must
        // show as three texts one after another in the card.
        assertTrue(card, card.contains("服务期\n7\n天"));
        Screens.touch(a.getWindow().getDecorView(), "七日体验包");
        Intent group = HomeScreens.nextStarted();
        assertEquals(ProductGroupDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("31", group.getStringExtra(ProductGroupDetailActivity.EXTRA_GROUP_ID));
    }

    /** A head with no columns still shows its group's packages. */
    @Test
    public void aHeadWithoutColumnsShowsItsGroup() throws Exception {
        // The only check is that swipeTo reaches the package's title, which this answer gives as
        // the group's single entry.
        TestServer.SERVER.answer("/api/group/getNewAreaHead", "{\"code\":0,\"data\":{\"columns\":[],\"group\":{\"title\":\"新人套餐\",\"list\":[{\"group_id\":\"31\",\"title\":\"七日体验包\",\"price\":\"1\",\"days\":\"7\"}]},\"tickets\":[]}}");
        Activity a = HomeScreens.route("/group/1106");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("新人套餐"));
        Screens.swipeTo(a.getWindow().getDecorView(), "七日体验包");
    }

    /** The end of the tips list asks for the next page. */
    @Test
    public void listEndLoadsTheNextPage() throws Exception {
        // A first page of twelve tips with hasNext "1" tells the list that another page exists.
        TestServer.SERVER.answer("/api/webservice/getTjList", tips("推介", 12, "1"));
        Activity a = HomeScreens.route("/group/1106");
        View root = a.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("推介1"));
        // The answer is swapped only after page one has shown; set earlier, it would have answered
        // the first request. "次页推介1" exists only in this second page, so reaching it proves that
        // page loaded.
        TestServer.SERVER.answer("/api/webservice/getTjList", tips("次页推介", 1, "0"));
        Screens.swipeTo(root, "次页推介1");
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("pageIndex=2"));
    }

    /**
     * For example, tips("推介", 2, "1") gives
     * {"code":0,"data":{"hasNext":"1","list":[{"id":"1","title":"推介1"},{"id":"2","title":"推介2"}]}},
     * and a count of 0 gives an empty list.
     */
    private static String tips(String title, int count, String hasNext) {
        StringBuilder list = new StringBuilder();
        // A comma goes before every item except the first.
        for (int i = 1; i <= count; i++) list.append(i > 1 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"").append(title).append(i).append("\"}");
        return "{\"code\":0,\"data\":{\"hasNext\":\"" + hasNext + "\",\"list\":[" + list + "]}}";
    }
}
