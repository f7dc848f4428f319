/*
 * Starts from SplashActivity, builds HomeActivity from the Intent the splash started, checks the
 * top and bottom tabs produced by the server's answers, and saves a screenshot and the view tree.
 * Native graphics mode makes the text layouts measured below and the saved image come from real
 * drawing. The bottom-tab switch checks depend on whether the answers folder holds
 * Product/isshowdata.json; without that file they pass whatever UserSession.showData holds.
 */
package com.lansator.sportsapp.biz;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: the launcher hands on to the home screen, which shows the tabs the server
 * sends. Also the start command (README): it saves the screen it reaches as target/start.png and
 * its view tree as target/start-tree.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensHomeWithTheServersTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        Screens.bindHomeService();

        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        // whatever top tabs the server sends (api/index/getTabs): the first one's title shows
        Screens.waitFor(() -> {
            ViewPager pager = HomeScreens.pager(home);
            // The adapter may be null or empty until the tab answer arrives, so both are checked
            // before the first page title is asked for.
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0
                    && Screens.onScreen(home.getWindow().getDecorView(), String.valueOf(pager.getAdapter().getPageTitle(0))) != null;
        });
        // and the bottom tabs as the server's switches (Product/isshowdata) set them, where the folder answers them
        boolean switches = new File(System.getProperty("answers", "src/test/resources/answers"), "Product/isshowdata.json").exists();
        // When the file exists, waits for showData to be set; without it the condition is true at
        // once.
        Screens.waitFor(() -> !switches || UserSession.showData != null);
        // 我的 must be on screen when showMine is on; when it is off, nothing is required.
        assertTrue(!switches || !UserSession.showData.isShowMine() || Screens.onScreen(home.getWindow().getDecorView(), "我的") != null);
        // each bottom tab (twelve with the test answers' switches) shows its whole 24dp icon over its label at 9sp or more, whole on one or two lines
        ViewGroup bar = home.findViewById(R.id.bottom_tab_layout);
        float dp = home.getResources().getDisplayMetrics().density;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Hidden tabs are skipped, so only the tabs on show are measured.
            if (bar.getChildAt(i).getVisibility() != View.VISIBLE) continue;
            TextView label = bar.getChildAt(i).findViewById(R.id.tab_tv);
            View icon = bar.getChildAt(i).findViewById(R.id.icon_iv);
            Layout text = label.getLayout();
            // The label fits when its last line ends at the end of the text, so nothing is cut,
            // and the layout's height fits inside the height left after padding.
            boolean fits = text.getLineEnd(text.getLineCount() - 1) == label.getText().length() && text.getHeight() <= label.getHeight() - label.getTotalPaddingTop() - label.getTotalPaddingBottom();
            // Each line must also fit the width left after padding; for example, a width of 100
            // with paddings of 4 and 4 leaves 92 for every line.
            for (int line = 0; line < text.getLineCount(); line++) fits &= text.getLineWidth(line) <= label.getWidth() - label.getTotalPaddingLeft() - label.getTotalPaddingRight();
            // 9sp is converted through scaledDensity (27px at 3.0); the icon must be exactly 24dp
            // after rounding, which is 72px at density 3.0.
            assertTrue(label.getText().toString(), label.getTextSize() >= 9 * home.getResources().getDisplayMetrics().scaledDensity && label.getLineCount() <= 2 && fits
                    && Screens.whole(label) && Screens.whole(icon) && icon.getWidth() == Math.round(24 * dp) && icon.getHeight() == Math.round(24 * dp) && Screens.above(icon, label));
        }
        // Saved last, after every check has passed, so the files show the state that was verified.
        Screens.save(home, "target/start.png", "target/start-tree.txt");
    }
}
