package com.lansator.sportsapp.biz.goodspage;

import android.content.Intent;

import com.lansator.Screens;
import com.lansator.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Job 34: a product's comments (from its detail page) list even though the old .mvc answer carries its dates as "/Date(ms)/". */
@RunWith(RobolectricTestRunner.class)
public class GoodsCommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.SERVER.url();
    }

    @Test
    public void commentsWithMvcDatesAreListed() throws Exception {
        TestServer.SERVER.answer("/Mall/GetProductCommentsPage.mvc", "[{\"Id\":1,\"FSENDER\":\"球迷乙\",\"FCOMMUNIONTEXT\":\"质量很好\",\"FCREATEDATE\":\"/Date(1700000000000)/\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class).putExtra("productId", 31).putExtra("commentCount", 1);
        final GoodsCommentActivity comments = Robolectric.buildActivity(GoodsCommentActivity.class, intent).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(comments.getWindow().getDecorView()).contains("质量很好"));
        // the name above its comment
        assertTrue(Screens.above(Screens.onScreen(comments.getWindow().getDecorView(), "球迷乙"), Screens.onScreen(comments.getWindow().getDecorView(), "质量很好")));
        assertTrue(TestServer.SERVER.requests.toString().contains("/Mall/GetProductCommentsPage.mvc?productId=31&pageIndex=1"));
    }
}
