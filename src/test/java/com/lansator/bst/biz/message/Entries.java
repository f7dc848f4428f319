/*
 * Helpers that bring a test to a screen the way the program itself does. openHome delegates to
 * HomeActivityTest, tab and tap find and press a bottom tab, and route feeds a path to the Router
 * and builds whatever activity it started. login signs in a fixed user through UserManager. tap
 * relies on openHome having waited for the server's switches, since tab skips tabs they keep
 * hidden. route reads the started intent from the shadow of Robolectric's application, so it must
 * run right after the router opens the path.
 */
package com.lansator.bst.biz.message;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.Screens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.HomeActivityTest;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.utils.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** The ways the program reaches the message, big-shot, video, world-cup and share screens: home's bottom tabs, the router, a login. */
public final class Entries {
    private Entries() {
    }

    /** Opens home as the program does and waits until the server's switches (Product/isshowdata) arrived. */
    public static HomeActivity openHome() throws Exception {
        return HomeActivityTest.openHome(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The bottom tab with this title, or null when the server's switches hide it. */
    public static View tab(HomeActivity home, String title) {
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.bottom_tab_layout);
        // Only visible tabs count, so a hidden tab with the same title is skipped and a null
        // result means none is showing.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View tab = bar.getChildAt(i);
            // contentEquals compares the title with the CharSequence the TextView holds, which
            // need not be a String.
            if (tab.getVisibility() == View.VISIBLE && title.contentEquals(((TextView) tab.findViewById(R.id.tab_tv)).getText())) {
                return tab;
            }
        }
        return null;
    }

    /** Home's avatar button (header_fl), which stands over the top-left corner of every tab page. */
    public static View avatar(HomeActivity home) {
        // Reads the private field by reflection, so renaming mHeaderFl in HomeActivity breaks this
        // only at run time.
        return ReflectionHelpers.getField(home, "mHeaderFl");
    }

    /** Taps the bottom tab with this title and returns the page the main frame shows then. */
    public static Fragment tap(HomeActivity home, String title) throws Exception {
        View tab = tab(home, title);
        if (tab == null) throw new AssertionError("no visible tab " + title);
        Screens.touch(tab, title);
        Screens.waitFor(() -> true);
        // The page shown is taken as the first visible child fragment of any top-level fragment.
        // Fragments held directly by the activity are not searched, and if several children are
        // visible the first one found wins.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.isVisible()) return c;
            }
        }
        throw new AssertionError("tab " + title + " shows nothing");
    }

    /** Opens a router path as a link would and starts the screen it names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T route(String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().open(path);
        // Reading the next started intent also removes it from the shadow. If the router started
        // nothing, next is null and the line below throws a NullPointerException.
        Intent next = shadowOf(app).getNextStartedActivity();
        // The class named in the intent is loaded by name and built with that same intent, so the
        // extras the router set reach the screen. setup and visible take the screen through
        // create, start and resume and attach its views.
        return (T) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().visible().get();
    }

    /** Finishes a login as the login screen does (with a bound mobile number). */
    public static void login() {
        // A fixed id, nickname and mobile, so tests that check requests or shown names can rely on
        // these values.
        User user = new User();
        user.setUserId("7");
        user.setNickName("球迷七号");
        user.setMobile("13800000007");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
    }
}
