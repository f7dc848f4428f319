package com.lansator.bst.biz.worldCup;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.sportsapp.biz.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 31, World Cup: the 世界杯 tab builds its pages from the server's tab list. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupTabFragmentTest {

    @Test
    public void worldCupTabShowsTheServersTabs() throws Exception {
        HomeActivity home = Entries.openHome();
        final Fragment page = Entries.tap(home, "世界杯");
        assertTrue(page instanceof WorldCupTabFragment);
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("世界杯攻略"));
        assertTrue(Screens.texts(page.getView()).contains("世界杯推介"));
    }
}
