package com.lansator.bst.biz.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home feed's campaign module (type 40) opens the new-year campaign (api/activity/getNewYear2020). */
@RunWith(RobolectricTestRunner.class)
public class NewYearActActivityTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void campaignModuleOpensTheCampaign() throws Exception {
        Fragment page = HomeScreens.openTab("推荐");
        Screens.waitFor(() -> Screens.texts(page.getView()).contains("新春活动"));
        Screens.touch(page.getView(), "新春活动");
        Intent next = HomeScreens.nextStarted();
        assertEquals(NewYearActActivity.class.getName(), next.getComponent().getClassName());
        Activity a = HomeScreens.start(next);
        ViewGroup list = a.findViewById(R.id.list_rv);
        Screens.waitFor(() -> list.getChildCount() > 1);
        onPictures(list); // the expert's and the red packet's blocks
        View count = Screens.swipeTo(list, "已有1888人参与");
        onPictures(list); // the pay block
        // the count stands whole above its button
        assertTrue(Screens.above(count, ((View) count.getParent()).findViewById(R.id.bt1)));
    }

    /** The expert block's second button (to the group chat) shows its picture from the server, at the first button's size. */
    @Test
    public void expertBlockShowsTheGroupChatButton() throws Exception {
        TestServer.SERVER.answer("/api/activity/getNewYear2020", "{\"code\":0,\"msg\":\"\",\"data\":{\"expert\":{\"bg\":\"\",\"width\":\"750\",\"height\":\"1100\",\"bt2\":\""
                + TestServer.SERVER.url() + "img/web_action.png?bt2\"}}}");
        Activity a = HomeScreens.start(new Intent(RuntimeEnvironment.getApplication(), NewYearActActivity.class));
        ViewGroup list = a.findViewById(R.id.list_rv);
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("GET /img/web_action.png?bt2"));
        View block = list.getChildAt(0);
        assertEquals(block.findViewById(R.id.bt1).getWidth(), block.findViewById(R.id.bt2).getWidth());
    }

    /** Each block's buttons and count stand on its picture, where the design puts them. */
    private static void onPictures(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View block = list.getChildAt(i);
            for (int id : new int[]{R.id.bt1, R.id.bt2, R.id.num_tv}) {
                if (block.findViewById(id) != null) assertTrue(Screens.bounds(block.findViewById(R.id.bg_iv)).contains(Screens.bounds(block.findViewById(id))));
            }
        }
    }
}
