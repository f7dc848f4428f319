package com.lansator.sportsapp.biz.bstpage;

import android.app.Activity;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.homepage.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** 添加关注 (router key 2200): its 名家推介 page lists the products the server gives in its Status/Msg/Data answer. */
@RunWith(RobolectricTestRunner.class)
public class AddAttentionActivityTest {

    @Test
    public void expertPageListsTheProducts() throws Exception {
        TestServer.SERVER.answer("/Product/GetInitProductInfo", "{\"Status\":1,\"Msg\":\"\",\"Data\":[{\"ProductId\":5,\"ProductName\":\"老张足球精选\",\"Describe\":\"英超专家\"}]}");
        final Activity page = HomeScreens.route("/group/2200");
        Screens.touch(page.getWindow().getDecorView(), "名家推介");
        Screens.waitFor(() -> Screens.texts(page.getWindow().getDecorView()).contains("老张足球精选"));
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("英超专家"));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Product/GetInitProductInfo?memberId="));
    }
}
