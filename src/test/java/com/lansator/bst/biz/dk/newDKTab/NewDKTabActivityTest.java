package com.lansator.bst.biz.dk.newDKTab;

import android.content.Intent;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The big-shot rooms and activities page (api.php/getChatRoomAndActivity), one section a category. */
@RunWith(RobolectricTestRunner.class)
public class NewDKTabActivityTest {

    /** A category's rooms of show type "2" sit two by two in grids, in the server's order among its other rooms. */
    @Test
    public void gridRoomsKeepTheirOrderTwoByTwo() throws Exception {
        TestServer.SERVER.answer("/api.php/getChatRoomAndActivity", "{\"code\":0,\"msg\":\"\",\"data\":[{\"name\":\"大咖聊\",\"type\":\"1\",\"list\":["
                + "{\"chat\":{\"id\":\"1\",\"title\":\"甲房\",\"showType\":\"2\"}},{\"chat\":{\"id\":\"2\",\"title\":\"乙房\",\"showType\":\"2\"}},"
                + "{\"chat\":{\"id\":\"3\",\"title\":\"丙房\",\"showType\":\"1\",\"showStyle\":1}},"
                + "{\"chat\":{\"id\":\"4\",\"title\":\"丁房\",\"showType\":\"2\"}},{\"chat\":{\"id\":\"5\",\"title\":\"戊房\",\"showType\":\"2\"}}]}]}");
        NewDKTabActivity page = Robolectric.buildActivity(NewDKTabActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewDKTabActivity.class)).setup().visible().get();
        View shown = page.getWindow().getDecorView();
        Screens.swipeTo(shown, "丙房");
        Screens.swipeTo(shown, "丁房");
        assertTrue(Screens.above(Screens.onScreen(shown, "丙房"), Screens.onScreen(shown, "丁房")));
    }
}
