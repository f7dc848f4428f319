/*
 * Looks up the five views of a section-header row by id and stores them in the holder's fields. On
 * unbind it nulls all five and drops the holder. Each lookup throws when the row layout lacks that
 * id, so the layout must contain all five.
 */
package com.lansator.bst.biz.product.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompeteGuessTitleAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private CompeteGuessTitleAdapter.ViewDataHolder target;

    @UiThread
    public CompeteGuessTitleAdapter$ViewDataHolder_ViewBinding(CompeteGuessTitleAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // Field names match the ids, and the lookups run in field order, so the first missing view
        // stops the rest.
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", LinearLayout.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.title_guess_image = Utils.findRequiredViewAsType(source, R.id.title_guess_image, "field 'title_guess_image'", ImageView.class);
        target.title_guess_relative_view = Utils.findRequiredViewAsType(source, R.id.title_guess_relative_view, "field 'title_guess_relative_view'", RelativeLayout.class);
        target.compete_guess_tag_image = Utils.findRequiredViewAsType(source, R.id.compete_guess_tag_image, "field 'compete_guess_tag_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompeteGuessTitleAdapter.ViewDataHolder target = this.target;
        // A second unbind finds no target and throws IllegalStateException, since the target is
        // cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_view = null;
        target.title_tv = null;
        target.title_guess_image = null;
        target.title_guess_relative_view = null;
        target.compete_guess_tag_image = null;
    }
}
