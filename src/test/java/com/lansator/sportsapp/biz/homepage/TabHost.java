/*
 * Shows one Fragment alone in a bare activity. show() stores the page in the static next, then
 * builds TabHost, whose onCreate adds it. Only one page can be pending at a time.
 */
package com.lansator.sportsapp.biz.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import org.robolectric.Robolectric;

/** Shows one home tab page on its own, as the home screens add it to their pager (new XxxFragment()). */
public class TabHost extends AppCompatActivity {
    /**
     * Shared between show() and onCreate; setup() runs onCreate within show(), so the page is
     * consumed before show returns.
     */
    private static Fragment next;

    public static TabHost show(Fragment page) {
        next = page;
        return Robolectric.buildActivity(TabHost.class).setup().visible().get();
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(android.view.View.generateViewId());
        setContentView(frame);
        // commitNow adds the page at once, so its view exists when show() returns; the generated
        // id gives the page a container id.
        getSupportFragmentManager().beginTransaction().add(frame.getId(), next).commitNow();
    }

    public String texts() {
        return com.lansator.Screens.texts(getWindow().getDecorView());
    }
}
