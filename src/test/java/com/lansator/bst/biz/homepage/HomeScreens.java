/*
 * Helpers shared by the home tests. openHome builds the home screen and waits until its top-tab
 * pager has pages. openTab selects a page by title and returns its fragment. Intents the app sends
 * are read back from the application and turned into running screens by start. The one shared
 * controller is set by openHome, so deliver works only after openHome has been called.
 */
package com.lansator.bst.biz.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lansator.Screens;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.utils.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Opens the home screen as the program does and picks one of the top tabs the server sent (api/index/getTabs). */
public final class HomeScreens {
    private HomeScreens() {
    }

    /**
     * Holds the last screen built by openHome; deliver hands intents to it, so it is null until
     * openHome has run.
     */
    private static ActivityController<HomeActivity> home;

    /** Opens the home screen and waits for the server's top tabs. */
    public static HomeActivity openHome() throws Exception {
        // The home service is bound before the screen is built, so the screen finds it when it
        // starts.
        Screens.bindHomeService();
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible();
        // The tabs come from the server, so the pager's adapter may be missing or empty at first;
        // the wait holds until at least one page exists.
        Screens.waitFor(() -> pager(home.get()) != null && pager(home.get()).getAdapter() != null && pager(home.get()).getAdapter().getCount() > 0);
        return home.get();
    }

    /** Hands the open home screen an intent the app sent it (e.g. the router's /group/NNNNN). */
    public static void deliver(Intent intent) {
        home.newIntent(intent);
    }

    /** Opens the home screen, selects the top tab with this title and gives its page. */
    public static Fragment openTab(String title) throws Exception {
        HomeActivity home = openHome();
        ViewPager pager = pager(home);
        PagerAdapter adapter = pager.getAdapter();
        // Titles are compared as strings because getPageTitle returns a CharSequence that may be
        // null; String.valueOf turns null into "null" rather than throwing.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (title.equals(String.valueOf(adapter.getPageTitle(i)))) {
                // Passing false switches tabs without the animation.
                pager.setCurrentItem(i, false);
                Screens.waitFor(() -> true);
                // instantiateItem returns the fragment the adapter keeps for that position.
                return (Fragment) adapter.instantiateItem(pager, i);
            }
        }
        // An unknown title fails the test immediately, showing the title that was asked for.
        throw new AssertionError("no top tab " + title);
    }

    /** The screen the app asked to start last, or null. */
    public static Intent nextStarted() {
        // getNextStartedActivity removes the intent it returns, so a second call gives the one
        // sent before it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen the app asked to start last, left in place; or null. */
    public static Intent peekStarted() {
        // The peek leaves the intent in place, so a later nextStarted still returns it.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Opens an in-app link as the program does (com.lansator.utils.Router) and starts the screen it asks for. */
    public static Activity route(String url) {
        Router.getInstance().open(url);
        // The router only sends an intent, and that intent is taken and started here.
        return start(nextStarted());
    }

    /** Starts the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent names its screen by class name, which is loaded by reflection so that one
            // helper can start any screen.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            // A screen class that cannot be found fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /** The home tab's top-tab pager. */
    public static ViewPager pager(HomeActivity home) {
        return (ViewPager) home.findViewById(R.id.view_pager);
    }
}
