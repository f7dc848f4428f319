/*
 * Hosts the scheme list fragment in a minimal activity and opens the joint-purchase detail from a
 * list item by replaying the recorded intent. It then checks the detail's fields, the retry after
 * a failed load, the multiplier and copies stepper with its price, the join request, and the order
 * picture of a drawn scheme. The other detail tests build BuyTogetherDetailsActivity from
 * newIntent with scheme id 88 and wait for the shop name before acting, because every field
 * depends on the detail answer. A test that needs its own detail answer installs it before
 * building the activity, so the first request already gets it.
 */
package com.lansator.bst.biz.scheme.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.biz.scheme.list.detail.BuyTogetherDetailsActivity;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lottery schemes: the scheme list (a tab page the bar does not show: hosted here) and the joint-purchase detail an item opens. */
@RunWith(RobolectricTestRunner.class)
public class LotterySchemeFragmentTest {

    /**
     * The theme is set before super.onCreate so views inflate with the app theme, and commitNow
     * attaches the fragment synchronously, so the list exists once setup returns.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
            setContentView(R.layout.activity_common_layout);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new LotterySchemeFragment()).commitNow();
        }
    }

    @Test
    public void schemeListOpensTheSchemesDetail() throws Exception {
        final Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(host.getWindow().getDecorView()).contains("近7中5"));
        String shown = Screens.texts(host.getWindow().getDecorView());
        assertTrue(shown, shown.contains("竞彩足球") && shown.contains("总金额: 100元 每份: 5元 剩余: 15份"));
        // The first list load asks with orderType=1 and order=1.
        assertTrue(TestServer.SERVER.requests.toString().contains("joint/getSchemeList?orderType=1&order=1"));

        Screens.touch(host.getWindow().getDecorView(), "近7中5");
        // Under Robolectric the touch only records the intent. The detail is then built from that
        // same intent, so it receives exactly the extras that the list item put in.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("88", next.getStringExtra(BuyTogetherDetailsActivity.EXTRA_SCHEME_ID));
        final BuyTogetherDetailsActivity detail = Robolectric.buildActivity(BuyTogetherDetailsActivity.class, next).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("幸运彩店"));
        shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("第2024081期") && shown.contains("竞彩足球 08-20 18:00截至") && shown.contains("3人"));
        // The detail request must carry the scheme id that the list passed in the intent.
        assertTrue(TestServer.SERVER.requests.toString().contains("joint/getSchemeDetail?schemeId=88"));
        // the title bar on top; a number after its label, on the label's line
        View root = detail.getWindow().getDecorView();
        assertTrue(Screens.above(Screens.onScreen(root, "合买详情"), Screens.onScreen(root, "第2024081期")));
        // swipeTo returns the view it scrolled to, and that view is taken as the per-copy amount
        // for the line check.
        View price = Screens.swipeTo(root, "5元");
        assertTrue(Screens.inLine(Screens.onScreen(root, "每份金额："), price));
    }

    /** A detail that fails to load shows the load error; a touch on its retry word loads the scheme again. */
    @Test
    public void failedDetailLoadsAgainOnRetry() throws Exception {
        // The failing answer is installed before the activity starts, so the first detail request
        // fails and shows the retry text.
        TestServer.SERVER.answer("/api.php/joint/getSchemeDetail", "garbage");
        final BuyTogetherDetailsActivity detail = Robolectric.buildActivity(BuyTogetherDetailsActivity.class,
                BuyTogetherDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "88")).setup().visible().get();
        final View root = detail.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(root, "加载失败，点击重试") != null);
        // A valid answer is read from the test resources and installed before the retry touch, so
        // only the retry is answered with data.
        TestServer.SERVER.answer("/api.php/joint/getSchemeDetail",
                new String(Files.readAllBytes(Paths.get("src/test/resources/answers/api.php/joint/getSchemeDetail.json")), StandardCharsets.UTF_8));
        Screens.touch(root, "加载失败，点击重试");
        Screens.waitFor(() -> Screens.texts(root).contains("幸运彩店"));
        assertNull(Screens.onScreen(root, "加载失败，点击重试"));
        // Splitting on the request and subtracting one counts its occurrences; for example,
        // "xAyAz" split on A gives 3 parts, so 2 requests: the failed one and the retry.
        assertEquals(2, TestServer.SERVER.requests.toString().split("joint/getSchemeDetail\\?schemeId=88").length - 1);
    }

    /** The count is multiplier x copies, the price count x the price of one copy (5 yuan); fewer than one copy is refused. */
    @Test
    public void multiplierAndCopiesPriceTheJoin() throws Exception {
        final BuyTogetherDetailsActivity detail = Robolectric.buildActivity(BuyTogetherDetailsActivity.class,
                BuyTogetherDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "88")).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("幸运彩店"));
        TextView count = detail.findViewById(R.id.update_number_tv), price = detail.findViewById(R.id.all_number_tv);
        // the stepper reads as one row: - [count] + 倍
        View root = detail.getWindow().getDecorView();
        // All four stepper parts must share one line, with the count view taken by id because its
        // text changes.
        assertTrue(Screens.inLine(Screens.onScreen(root, "-"), count, Screens.onScreen(root, "+"), Screens.onScreen(root, "倍")));
        // 10倍 sets the count to 10, and the price becomes 10 × 5 = 50.
        Screens.touch(detail.getWindow().getDecorView(), "10倍");
        assertEquals("10", count.getText().toString());
        assertEquals("50", price.getText().toString());
        // + adds one copy at multiplier 10, giving a count of 20 and a price of 20 × 5 = 100.
        Screens.touch(detail.getWindow().getDecorView(), "+");
        assertEquals("20", count.getText().toString());
        assertEquals("100", price.getText().toString());
        Screens.touch(detail.getWindow().getDecorView(), "-");
        // The first − goes back to one copy (10 and 50). The second would drop below one copy, so
        // it is refused and both values stay.
        Screens.touch(detail.getWindow().getDecorView(), "-");
        assertEquals("10", count.getText().toString());
        assertEquals("50", price.getText().toString());
    }

    /** 立即合买 buys the count the stepper shows: 10倍 and one copy more buy 20. */
    @Test
    public void joinBuysTheCountShown() throws Exception {
        Entries.login();
        final BuyTogetherDetailsActivity detail = Robolectric.buildActivity(BuyTogetherDetailsActivity.class,
                BuyTogetherDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "88")).setup().visible().get();
        View root = detail.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.texts(root).contains("幸运彩店"));
        Screens.touch(root, "10倍");
        Screens.touch(root, "+");
        Screens.touch(root, "立即合买");
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("joint/jointBuy"));
        String sent = TestServer.SERVER.requests.toString();
        // The & after 20 keeps a longer number such as 200 from matching; 20 is 10倍 plus one more
        // copy.
        assertTrue(sent, sent.contains("num=20&"));
    }

    /** Once the scheme is drawn (status 3) its order picture shows, and a tap on it opens the picture. */
    @Test
    public void orderPictureOpensThePicture() throws Exception {
        // status 3 together with order_pic is what makes the order picture show; the other fields
        // make the shop name appear for the wait below.
        TestServer.SERVER.answer("/api.php/joint/getSchemeDetail", "{\"code\":0,\"msg\":\"\",\"data\":{\"scheme_id\":\"88\",\"scheme_num\":\"2024081\","
                + "\"type_name\":\"竞彩足球\",\"buy_deadline\":\"08-20 18:00\",\"amount\":\"100\",\"average\":\"5\",\"left\":\"15\",\"persons\":\"3\","
                + "\"shop_name\":\"幸运彩店\",\"status\":\"3\",\"order_pic\":\"http://127.0.0.1:1/order88.png\"}}");
        final BuyTogetherDetailsActivity detail = Robolectric.buildActivity(BuyTogetherDetailsActivity.class,
                BuyTogetherDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "88")).setup().visible().get();
        Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("幸运彩店"));
        // The picture has no text to touch, so it is tapped through its id.
        Screens.tap(detail.findViewById(R.id.order_pic));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), next.getComponent().getClassName());
        // The extra image_url must carry the exact picture address from the answer.
        assertEquals("http://127.0.0.1:1/order88.png", next.getStringExtra("image_url"));
    }
}
