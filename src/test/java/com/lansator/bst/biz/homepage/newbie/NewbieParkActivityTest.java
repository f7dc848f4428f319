package com.lansator.bst.biz.homepage.newbie;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Job 19: router key 1106 opens the newbie zone with its head (api/group/getNewAreaHead). */
@RunWith(RobolectricTestRunner.class)
public class NewbieParkActivityTest {

    @Test
    public void routerOpensTheNewbieZone() throws Exception {
        Activity a = HomeScreens.route("/group/1106");
        Screens.waitFor(() -> Screens.texts(a.getWindow().getDecorView()).contains("新手必读"));
        String texts = Screens.texts(a.getWindow().getDecorView());
        assertTrue(texts, texts.contains("三分钟上手") && texts.contains("新人套餐") && texts.contains("7天体验"));
        // The welfare line, its [bracketed] part highlighted.
        assertTrue(texts, texts.contains("注册送88元礼包"));
    }
}
