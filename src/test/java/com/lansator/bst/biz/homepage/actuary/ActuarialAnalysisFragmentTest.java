package com.lansator.bst.biz.homepage.actuary;

import android.support.v4.app.Fragment;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 10: the "精算" top tab (id 23) lists the analysed matches and the server's count of picks. */
@RunWith(RobolectricTestRunner.class)
public class ActuarialAnalysisFragmentTest {

    @Test
    public void actuaryTabListsMatchesAndTheCount() throws Exception {
        Fragment page = HomeScreens.openTab("精算");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("阿森纳") && Screens.texts(page.getView()).contains("场重心推介"));
        String texts = Screens.texts(page.getView());
        assertTrue(texts, texts.contains("热刺") && texts.contains("英超"));
        // The count comes from webservice/GetAnalysisWebServiceNewCount.
        assertTrue(texts, texts.contains("12 场重心推介"));
    }
}
