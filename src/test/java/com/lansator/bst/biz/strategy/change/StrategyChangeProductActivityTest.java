/*
 * Opens the 更换 page for group 31 with canned answers for its products and its replacements, then
 * touches 选择. It checks the picker dialog, found as the latest dialog Robolectric has recorded:
 * its layout, that 确定 with nothing picked only shows a toast, and that 取消 closes it. Both answers
 * must be set before the activity is built, since it loads on setup.
 */
package com.lansator.bst.biz.strategy.change;

import android.app.Dialog;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A strategy group's 更换 page: 选择 on one of its products opens the picker of replacements, whose 确定 needs a pick and 取消 closes it. */
@RunWith(RobolectricTestRunner.class)
public class StrategyChangeProductActivityTest {

    @Test
    public void pickerOffersTheReplacementsWithCancelAndOk() throws Exception {
        // One group product gives exactly one 选择 to touch.
        TestServer.SERVER.answer("/api/Strategy/getGroupProduct", "{\"code\":0,\"data\":{\"list\":[{\"product_id\":\"77\",\"product_name\":\"英超精选\",\"product_desc\":\"每日两场\"}]}}");
        // One replacement, 西甲精选, is what the picker must list.
        TestServer.SERVER.answer("/api/Strategy/getChangeProductList", "{\"code\":0,\"data\":[{\"id\":\"1\",\"productId\":\"88\",\"productName\":\"西甲精选\"}]}");
        StrategyChangeProductActivity page = Robolectric.buildActivity(StrategyChangeProductActivity.class,
                StrategyChangeProductActivity.createIntent(RuntimeEnvironment.getApplication(), "31")).setup().visible().get();
        Screens.waitFor(() -> Screens.onScreen(page.getWindow().getDecorView(), "选择") != null);
        Screens.touch(page.getWindow().getDecorView(), "选择");
        // The dialog may exist before its list is filled, so both are waited for.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "西甲精选") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        View shown = picker.getWindow().getDecorView();
        // the replacements, then 取消 and 确定 side by side
        assertTrue(Screens.above(Screens.find(shown, "西甲精选"), Screens.find(shown, "确定")) && Screens.inLine(Screens.find(shown, "取消"), Screens.find(shown, "确定")));
        // Nothing is selected, so 确定 gives the 请选择产品 toast and leaves the dialog up for the 取消
        // touch that follows.
        Screens.touch(shown, "确定");
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        Screens.touch(shown, "取消");
        assertFalse(picker.isShowing());
    }
}
