/*
 * Sets up a FloatingActionMenu through chained calls. setup() must run first because it
 * initialises the menu and stores the Context that later calls use to load drawables. A click on
 * any tagged item collapses the menu and passes the clicked View, which carries its tag, to the
 * callback.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.lansator.sportsapp.core.ResultCallback;

public class ActionMenuBuilder implements View.OnClickListener {
    FloatingActionMenu menu = new FloatingActionMenu();
    Context context;
    ResultCallback callback;

    public ActionMenuBuilder(ResultCallback callback) {
        this.callback = callback;
    }

    public ActionMenuBuilder setup(Context ctx, FrameLayout container) {
        menu.init(ctx, container);
        context = ctx;
        return this;
    }

    /**
     * One icon gives a plain main button that rotates on toggle. Two icons give a toggle button,
     * with the collapsed icon first and the expanded icon second. Any other length adds nothing.
     */
    public ActionMenuBuilder addButtons(int[] icons) {
        if (icons.length == 1) {
            menu.addButton(ContextCompat.getDrawable(context, icons[0]));
        } else if (icons.length == 2) {
            menu.addToggleButton(ContextCompat.getDrawable(context, icons[0]), ContextCompat.getDrawable(context, icons[1]));
        }
        return this;
    }

    public ActionMenuBuilder addTaggedButtons(int[] items, Object[] itemTags) {
        for (int i = 0; i < items.length; i++) {
            menu.addItem(ContextCompat.getDrawable(context, items[i]), this, itemTags[i]);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        menu.getCollapseAnimatorSet().start();
        callback.onResult(v);
    }

}
