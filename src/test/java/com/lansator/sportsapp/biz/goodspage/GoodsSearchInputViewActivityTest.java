/*
 * Drives the shop search screen through three paths. An empty search opens GoodsViewActivity with
 * an empty key. Typing 球衣 asks the search endpoint and pops suggestions under the top bar.
 * Searching opens the results, whose requests and row layout are checked; then 切换 changes the
 * layout, and touching a price opens product 31. answered() reads the results screen's pending
 * calls, so touches happen only once the list has stopped being laid out again.
 */
package com.lansator.sportsapp.biz.goodspage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;

import com.lansator.Screens;
import com.lansator.TestServer;
import com.lansator.bstapplib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shop search: searching with no word opens all results; typing suggests product names; searching lists the matching products, one or two to a row. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchInputViewActivityTest {

    /**
     * The results ask as they open and again through the pull list's first refresh, and each answer lays the list out anew
     * (a touch then would be lost): true once every answer the screen asked for has reached it.
     */
    private static boolean answered(Activity page) {
        // Reads the activity's private httpUtil field and its calls list by name; an empty list
        // means no request is still waiting, and a renamed field makes this throw.
        return ReflectionHelpers.<List<?>>getField(ReflectionHelpers.getField(page, "httpUtil"), "calls").isEmpty();
    }

    @Test
    public void typingSuggestsNamesAndSearchListsTheProducts() throws Exception {
        final GoodsSearchInputViewActivity search = Robolectric.buildActivity(GoodsSearchInputViewActivity.class).setup().visible().get();
        Screens.touch(search.getWindow().getDecorView(), "搜索"); // no word: the hint is the default one, so the key stays empty
        Intent all = shadowOf(search).getNextStartedActivity();
        // With no word typed, 搜索 still opens the results screen instead of staying put.
        assertEquals(GoodsViewActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("", all.getStringExtra("key"));

        final AutoCompleteTextView input = search.findViewById(R.id.searchInputTextView);
        // The input and the 搜索 button share one row.
        assertTrue(Screens.inLine(input, Screens.onScreen(search.getWindow().getDecorView(), "搜索")));
        input.setText("球衣");
        // Suggestions come back from the server, so the adapter is set and the popup shown only
        // after the answer arrives.
        Screens.waitFor(() -> input.getAdapter() != null && input.isPopupShowing());
        assertEquals("主场球衣", input.getAdapter().getItem(0));
        // the search bar stands at the top of the screen, its suggestions under it (the popup's frame may lap the field's padding)
        View suggestions = ReflectionHelpers.<ListPopupWindow>getField(input, "mPopup").getListView();
        // The bar's top must lie within the first eighth of the window, for example within 100 px
        // of an 800 px window. The list's top is compared with the field's centre, not its bottom.
        assertTrue(Screens.bounds(input).top < search.getWindow().getDecorView().getHeight() / 8 && Screens.bounds(suggestions).top > Screens.bounds(input).centerY());
        // The key is 球衣 percent-encoded as UTF-8, followed by a num parameter.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Product/Search.mvc?key=%E7%90%83%E8%A1%A3&num="));

        Screens.touch(search.getWindow().getDecorView(), "搜索");
        Intent next = shadowOf(search).getNextStartedActivity();
        // Once a word is typed, it goes to the results as the key.
        assertEquals("球衣", next.getStringExtra("key"));
        final GoodsViewActivity results = Robolectric.buildActivity(GoodsViewActivity.class, next).setup().visible().get();
        // Both are waited for, because the product can show before the pull list's refresh answer
        // lays the list out again.
        Screens.waitFor(() -> Screens.texts(results.getWindow().getDecorView()).contains("主场球衣") && answered(results));
        assertTrue(Screens.texts(results.getWindow().getDecorView()).contains("搜索结果"));
        // Results use a different endpoint from the suggestions: GetProductsByNameNew.
        assertTrue(TestServer.SERVER.requests.toString().contains("/Product/GetProductsByNameNew.mvc?key=%E7%90%83%E8%A1%A3"));
        // a result reads picture, then its name over its price and old price
        View name = Screens.onScreen(results.getWindow().getDecorView(), "主场球衣"), price = Screens.onScreen(results.getWindow().getDecorView(), "￥199");
        // The id is spelled productViewIamge in the resources.
        assertTrue(Screens.inLine(results.findViewById(R.id.productViewIamge), name) && Screens.above(name, price) && Screens.inLine(price, Screens.onScreen(results.getWindow().getDecorView(), "￥299")));

        // 切换 lists them two to a row, picture and prices; a touch on one opens its detail
        Screens.touch(results.getWindow().getDecorView(), "切换");
        // The two-to-a-row layout shows no name, only picture and prices; waiting for answered too
        // keeps the next touch from landing during a new layout.
        Screens.waitFor(() -> !Screens.texts(results.getWindow().getDecorView()).contains("主场球衣") && answered(results));
        Screens.touch(results.getWindow().getDecorView(), "￥199");
        // 31 is the product's Id; the default of 0 makes a missing extra fail.
        assertEquals(31, shadowOf(results).getNextStartedActivity().getIntExtra("productId", 0));
    }
}
