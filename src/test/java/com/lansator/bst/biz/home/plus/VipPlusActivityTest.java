/*
 * Starts at the home feed's 推荐 tab with an answer that holds only the type 36 module, and follows
 * it to the plus page and then to its buy page. On the buy page it checks that the first duration
 * is selected, that the selected one is drawn differently, and that the price changes with the
 * choice. Back on the plus page, which stays open, it touches the description to open the saving
 * calculator dialog.
 */
package com.lansator.bst.biz.home.plus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.home.plus.buy.VipPlusBuyActivity;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bst.biz.message.Entries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home feed's 增值会员 module (type 36) opens the plus page (api/plus/getIndex); 立即开通 opens its buy page (api/plus/getApply), where a day is chosen. */
@RunWith(RobolectricTestRunner.class)
public class VipPlusActivityTest {

    @Test
    public void plusModuleOpensThePlusPageAndItsBuyPage() throws Exception {
        // The plus pages are used as a logged-in user.
        Entries.login();
        // The stubbed home answer holds a single module of type 36 with the title 增值会员, so
        // touching that title opens the plus page.
        TestServer.SERVER.answer("/api/index/getIndexV81", "{\"code\":0,\"Data\":[{\"typeId\":9,\"list\":[{\"title\":\"增值会员\",\"type\":36}]}]}");
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.onScreen(page.getView(), "增值会员") != null);
        Screens.touch(page.getView(), "增值会员");
        // The feed only asks for the screen, so it is started here from the last intent sent.
        Activity plus = HomeScreens.start(HomeScreens.nextStarted());
        View screen = plus.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(screen, "立即开通") != null);
        // the description, then the price with 立即开通 after it, then the privileges: icon over title, count and description
        View price = Screens.find(screen, "plus会员: 88 128");
        assertTrue(Screens.above(Screens.find(screen, "开通plus会员，每日精选免费看"), price) && Screens.inLine(price, Screens.onScreen(screen, "立即开通")));
        assertTrue(Screens.above(Screens.find(screen, "免费推介"), Screens.find(screen, "30场")) && Screens.inLine(Screens.find(screen, "免费推介"), Screens.find(screen, "专属客服")));
        Screens.touch(screen, "立即开通");
        Intent buy = HomeScreens.nextStarted();
        assertEquals(VipPlusBuyActivity.class.getName(), buy.getComponent().getClassName());
        Activity buyPage = HomeScreens.start(buy);
        View buyScreen = buyPage.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(buyScreen, "90天") != null);
        // the first day is chosen and marked apart; the price stands before 前往
        assertTrue(Screens.find(buyScreen, "30天").isSelected() && !Screens.find(buyScreen, "90天").isSelected());
        // Comparing the constant states of each background's current drawable tells whether the
        // two are drawn in different states.
        assertFalse(Screens.find(buyScreen, "30天").getBackground().getCurrent().getConstantState().equals(Screens.find(buyScreen, "90天").getBackground().getCurrent().getConstantState()));
        assertTrue(Screens.inLine(Screens.find(buyScreen, "88元"), Screens.onScreen(buyScreen, "前往")));
        // Choosing 90天 moves the selection, and the price changes from 88元 to 238元.
        Screens.touch(buyScreen, "90天");
        assertTrue(Screens.find(buyScreen, "90天").isSelected() && !Screens.find(buyScreen, "30天").isSelected());
        assertTrue(Screens.inLine(Screens.find(buyScreen, "238元"), Screens.onScreen(buyScreen, "前往")));

        // the description opens the saving calculator: for a user without plus, 节省 stands before the saving
        TestServer.SERVER.answer("/api/plus/getCalculator", "{\"code\":0,\"data\":{\"is_plus\":\"0\",\"calculator\":{\"save\":\"36元\",\"save_item\":[]}}}");
        // screen is still the plus page's view, since opening the buy page did not close it.
        Screens.touch(screen, "开通plus会员，每日精选免费看");
        // The dialog appears only after the calculator request answers, so the test waits for both
        // the dialog and the saving.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "36元") != null);
        View calculator = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // With is_plus "0" the dialog shows 节省 before the saving and offers 立即购买优惠特权.
        assertTrue(Screens.inLine(Screens.find(calculator, "节省"), Screens.find(calculator, "36元")) && Screens.find(calculator, "立即购买优惠特权") != null);
    }
}
