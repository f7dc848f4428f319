/*
 * Opens the 精算 top tab and follows its list in two cases. In the first, a refused list shows a
 * retry prompt; after a retry the list and the pick count show, and a match opens its analysis
 * table, whose heading, rows and cell alignment are checked. In the second, a user whose list is
 * not bought sees the buy panel, and touching it leads to a purchase request carrying the offered
 * type.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.widget.dialog.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "精算" top tab (id 23) lists the analysed matches and the server's count of picks. */
@RunWith(RobolectricTestRunner.class)
public class ActuarialAnalysisFragmentTest {

    @Test
    public void actuaryTabListsMatchesAndTheCount() throws Exception {
        // A refused list shows 加载失败，点击重试, and a touch on it asks again.
        TestServer.SERVER.answer("/Match/FindAnalysisMatchListV70", "{\"status\":0,\"ErrMsg\":\"维护中\"}");
        // The first list request is refused, so the page must show its retry prompt.
        Fragment page = HomeScreens.openTab("精算");
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "加载失败，点击重试") != null);
        // A good answer is registered before the retry, so the retry gets it.
        TestServer.SERVER.answer("/Match/FindAnalysisMatchListV70", "{\"status\":1,\"Data\":{\"isBuy\":true,\"data\":[{\"league\":\"英超\",\"hTeam\":\"阿森纳\",\"aTeam\":\"热刺\"}]}}");
        Screens.touch(page.getView(), "加载失败，点击重试");
        // The wait covers both the list and the count, because they come from separate requests.
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("阿森纳") && Screens.texts(page.getView()).contains("场重心推介"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("热刺") && texts.contains("英超"));
        // The count comes from webservice/GetAnalysisWebServiceNewCount.
        assertTrue(texts, texts.contains("12 场重心推介"));
        // A match opens its analysis: the 亚盘/欧盘/大小球 strip, then a table's title and headings, then each of its rows under them.
        TestServer.SERVER.answer("/api/index/getMatchTabs", "{\"code\":0,\"data\":{\"tab1\":[{\"id\":\"7\",\"name\":\"分析\"}],\"tab2\":[]}}");
        // Each ds row supplies one home and one away value, shown as "单数概率 60%" and so on.
        TestServer.SERVER.answer("/Match/GetAnalysisMatchV10", "{\"Status\":1,\"Data\":{\"isBuy\":true,\"hasData\":true,\"data\":{\"all\":{\"dsTable\":"
                + "{\"last10ds\":{\"home\":[\"60%\"],\"away\":[\"40%\"]},\"last20ds\":{\"home\":[\"55%\"],\"away\":[\"45%\"]}}}}}}");
        Screens.touch(page.getView(), "阿森纳");
        // The touch only asks for the match screen, and it is started here.
        View match = HomeScreens.start(HomeScreens.nextStarted()).getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(match, "分析") != null);
        Screens.touch(match, "分析");
        // Swiping to the last row brings the whole table into view before it is measured.
        Screens.swipeTo(match, "近20场赢盘");
        View[] heads = {Screens.find(match, "比分单双"), Screens.find(match, "主队"), Screens.find(match, "客队")};
        View[] row1 = {Screens.find(match, "近10场赢盘"), Screens.find(match, "单数概率 60%"), Screens.find(match, "单数概率 40%")};
        View[] row2 = {Screens.find(match, "近20场赢盘"), Screens.find(match, "单数概率 55%"), Screens.find(match, "单数概率 45%")};
        assertTrue(Screens.above(Screens.find(match, "大小球"), Screens.find(match, "历史单双")) && Screens.above(Screens.find(match, "历史单双"), heads[0]));
        // whole checks that the last row's last cell lies fully on screen.
        assertTrue(Screens.inLine(heads) && Screens.inLine(row1) && Screens.inLine(row2) && Screens.above(heads[0], row1[0]) && Screens.above(row1[0], row2[0]) && Screens.whole(row2[2]));
        // Each cell's centre must fall within its heading's left and right edges; for example, a
        // heading spanning 100 to 300 accepts a cell centred at 200.
        for (int i = 0; i < 3; i++) assertTrue(Screens.bounds(heads[i]).left <= Screens.bounds(row1[i]).centerX() && Screens.bounds(row1[i]).centerX() <= Screens.bounds(heads[i]).right);
    }

    /** Not bought: the list hides behind the buy panel, whose picture offers the server's single purchase (its type is bought). */
    @Test
    public void unboughtActuaryOffersItsPurchase() throws Exception {
        // A logged-in user with id 7 is needed for the purchase path.
        User user = new User();
        user.setUserId("7");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        // isBuy false together with dataActuaryBuyInfo makes the page offer this one purchase,
        // name, price and type.
        TestServer.SERVER.answer("/Match/FindAnalysisMatchListV70", "{\"status\":1,\"Data\":{\"isBuy\":false,\"data\":[{\"hTeam\":\"阿森纳\"}],"
                + "\"dataActuaryBuyInfo\":{\"name\":\"精算单场\",\"price\":\"18\",\"type\":\"3\"}}}");
        Fragment page = HomeScreens.openTab("精算");
        // The list is hidden with INVISIBLE, not GONE, while the buy panel feed_layout shows in
        // its place.
        Screens.waitFor(() -> page.getView().findViewById(R.id.list_rv).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.feed_layout).getVisibility());
        Screens.tap(page.getView().findViewById(R.id.buy_image_view));
        Screens.waitFor(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        // The purchase dialog is the first child fragment, an AlertDialog, and its window holds
        // the 购买 button.
        View dialog = ((AlertDialog) page.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(dialog).contains("购买"));
        Screens.touch(dialog, "购买");
        // The purchase request is sent off the test thread, so the test waits for it.
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("BuyMatchVipInfoV612"));
        // type=3 is the type offered in dataActuaryBuyInfo, so the purchase names what was
        // offered.
        assertTrue(TestServer.SERVER.requests.toString(), TestServer.SERVER.requests.toString().contains("type=3"));
    }
}
