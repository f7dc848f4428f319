/*
 * Gives the product tests one way to reach a screen. tab opens home and returns the visible page
 * under a bottom tab. route sends a /group link through the Router, and start builds the activity
 * the recorded intent names. dialog finds the shown tips dialog among nested fragments. Every
 * activity is built with Robolectric's buildActivity through setup and visible, so its views are
 * laid out before tests read them.
 */
package com.lansator.bst.biz.product;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the product, expert and talent screens the way the program does: a router link (/group/NNNN[/data]) or an intent. */
public final class ProductScreens {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private ProductScreens() {
    }

    /** Opens home as the program does and taps the bottom tab with this title; returns the page it shows. */
    public static Fragment tab(String title) throws Exception {
        // home waits for the server's switches (Product/isshowdata), which say which tabs show
        HomeActivity home = HomeActivityTest.openHome(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.bottom_tab_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            // Only visible tabs count, since the server's switches may hide some; the title is
            // compared with the tab text as a character sequence, so spans on the text do not
            // matter.
            if (tab.getVisibility() == View.VISIBLE && title.contentEquals(((TextView) tab.findViewById(R.id.tab_tv)).getText())) {
                Screens.touch(tab, title);
                // A wait whose condition already holds, so whatever waitFor runs before testing it
                // happens before the fragments are read.
                Screens.waitFor(() -> true);
                // Returns the first visible child of any top-level fragment, looking two levels
                // deep only; if the tapped tab shows none, the loop moves on to later tabs and
                // ends in the AssertionError.
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    for (Fragment c : f.getChildFragmentManager().getFragments()) {
                        if (c.isVisible()) return c;
                    }
                }
            }
        }
        throw new AssertionError("no visible tab " + title);
    }

    /** Opens /group/key with the JSON data encoded as links carry it, and starts the screen the router names. */
    public static <T extends Activity> T route(int key, String json) {
        Application app = RuntimeEnvironment.getApplication();
        // With json null the link is just /group/key; otherwise the encoded JSON follows, so key
        // 1600 gives /group/1600/ plus the encoding.
        Router.getInstance().open("/group/" + key + (json == null ? "" : "/" + SpanUtil.encode(json)));
        // The Router starts the screen through the application, so the intent is taken from the
        // application's shadow and built by start.
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** The view of the tips dialog (CommonTipsDialog, tag "tips") that the screen or one of its pages shows, or null. */
    public static View dialog(FragmentActivity a) {
        // A growing copy walked by index: each added fragment appends its children, which makes a
        // breadth-first search; a for-each loop would throw ConcurrentModificationException as the
        // list grows.
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            // Only a fragment tagged tips whose view exists counts, so a tips fragment without a
            // view is passed over.
            if ("tips".equals(f.getTag()) && f.getView() != null) return f.getView();
            if (f.isAdded()) all.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The class is loaded from the intent's component name; asSubclass throws
            // ClassCastException for a class that is not an activity, and the cast to T is
            // unchecked, so the caller's type must match.
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
        } catch (ClassNotFoundException e) {
            // A class name that does not load fails the test.
            throw new AssertionError(e);
        }
    }
}
