/*
 * Robolectric tests of the lottery-store list that the router opens and of the store detail that
 * its rows start. locate must run before routing: it grants the fine-location permission and
 * plants a last known GPS fix, which the list sends with its first request. Each detail is built
 * from the intent the list activity started last, so a touch must come right before each build.
 * The tests vary the location or the server's detail answer to reach the refused, retry and paging
 * paths.
 */
package com.lansator.bst.biz.lotteryStore;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bst.biz.message.Entries;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lottery stores: the stores near where the device is, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class NearStoreActivityTest {

    /** Grants the location permission and has the system know where the device last was. */
    private static void locate() {
        // Without this permission the page cannot read the fix set below;
        // withoutALocationNoStoresAreAsked skips locate to reach the failure path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.12);
        here.setLongitude(113.26);
        // Stamped with the current time so the fix is fresh; the coordinates are the values the
        // list request is later checked for.
        here.setTime(System.currentTimeMillis());
        // The provider is enabled here; the second test turns it off and on again through the same
        // shadow.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void routerListsTheStoresNearTheDevice() throws Exception {
        locate();
        final NearStoreActivity stores = Entries.route("/group/3700");
        Screens.waitFor(() -> Screens.texts(stores.getWindow().getDecorView()).contains("幸运彩店"));
        String shown = Screens.texts(stores.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1.2km") && shown.contains("营业时间：9:00-22:00") && shown.contains("福星彩店"));
        // the first list request carries the device's place (a statistics upload of an earlier screen may come before it)
        String list = TestServer.SERVER.requests.stream().map(r -> r.uri).filter(u -> u.contains("getByGpsMdList")).findFirst().orElse("");
        assertTrue(list, list.contains("lng=113.26") && list.contains("lat=23.12"));
        // a row reads as one store: its name above its hours
        View row = Screens.row(stores.getWindow().getDecorView(), "幸运彩店");
        assertTrue(Screens.above(Screens.find(row, "幸运彩店"), Screens.find(row, "营业时间：9:00-22:00")));
        // a touch on the store opens its detail, which shows its hours under their label
        Screens.touch(stores.getWindow().getDecorView(), "幸运彩店");
        // getNextStartedActivity gives the intent the touch just started, and the detail is built
        // and made visible from it so that it runs its own load.
        final StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(stores).getNextStartedActivity()).setup().visible().get();
        Screens.waitFor(() -> Screens.onScreen(detail.getWindow().getDecorView(), "9:00-22:00") != null);
        // 41 must be the id that the touched store's row passed to the detail's request.
        assertTrue(TestServer.SERVER.requests.toString().contains("caidian_id=41"));
        assertTrue(Screens.onScreen(detail.getWindow().getDecorView(), "营业时间：") != null && Screens.onScreen(detail.getWindow().getDecorView(), "拨打电话") != null);
        // a refused detail shows only its cover 暂无数据, which hides the empty page under it (复制, 店铺照片)
        TestServer.SERVER.answer("/api.php/lottery/getMdDetail", "{\"code\":7,\"msg\":\"\",\"data\":null}");
        Screens.touch(stores.getWindow().getDecorView(), "福星彩店");
        final View refused = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(stores).getNextStartedActivity()).setup().visible().get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(refused, "暂无数据") != null);
        View cover = (View) Screens.find(refused, "暂无数据").getParent();
        // The opaque background is what hides the empty views behind the cover.
        assertTrue(cover.getBackground() != null && cover.getBackground().getOpacity() == PixelFormat.OPAQUE);
        // The cover's bounds must contain those views, not just overlap them, so no edge of the
        // empty page shows.
        assertTrue(Screens.bounds(cover).contains(Screens.bounds(Screens.find(refused, "复制"))) && Screens.bounds(cover).contains(Screens.bounds(Screens.find(refused, "店铺照片"))));
    }

    /** A store opened once the device's location is off shows 暂无数据 in place of loading, and a touch there locates again. */
    @Test
    public void aStoreOpenedWithoutALocationOffersToLocateAgain() throws Exception {
        locate();
        final NearStoreActivity stores = Entries.route("/group/3700");
        Screens.waitFor(() -> Screens.texts(stores.getWindow().getDecorView()).contains("幸运彩店"));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turned off after the list has loaded, so the list keeps its stores but the detail opens
        // with no location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Screens.touch(stores.getWindow().getDecorView(), "幸运彩店");
        final View detail = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(stores).getNextStartedActivity()).setup().visible().get().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.onScreen(detail, "暂无数据") != null);
        // Re-enabled before the touch, so the retry on 暂无数据 can locate and load.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Screens.touch(detail, "暂无数据");
        // Both conditions must hold at once: the hours show and the 暂无数据 cover is gone.
        Screens.waitFor(() -> Screens.onScreen(detail, "9:00-22:00") != null && Screens.onScreen(detail, "暂无数据") == null);
    }

    /** Scrolling to the end asks for the stores after the last one shown. */
    @Test
    public void theNextPageStartsAfterTheLastStore() throws Exception {
        locate();
        final NearStoreActivity stores = Entries.route("/group/3700");
        Screens.waitFor(() -> Screens.texts(stores.getWindow().getDecorView()).contains("幸运彩店"));
        RecyclerView list = stores.findViewById(R.id.recycler_view);
        // A 5000-pixel scroll carries the list to its end, where the next page is asked for with
        // the last shown store's id.
        list.smoothScrollBy(0, 5000);
        Screens.waitFor(() -> TestServer.SERVER.requests.toString().contains("lastId=44"));
    }

    /** Without a location no store is asked for, and the page offers to locate again. */
    @Test
    public void withoutALocationNoStoresAreAsked() throws Exception {
        final NearStoreActivity stores = Entries.route("/group/3700");
        Screens.waitFor(() -> true);
        assertTrue(Screens.texts(stores.getWindow().getDecorView()).contains("定位失败，点击重试"));
        // Checked against every request logged in this test.
        assertFalse(TestServer.SERVER.requests.toString().contains("getByGpsMdList"));
    }
}
