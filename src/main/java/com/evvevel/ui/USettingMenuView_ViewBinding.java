/*
 * Finds two list views and two title text views of a USettingMenuView by resource id, stores them
 * in its fields and nulls them again on unbind. Unbind follows the same once-only rule as the
 * bottom-view binding.
 */
package com.evvevel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class USettingMenuView_ViewBinding implements Unbinder {
    private USettingMenuView target;

    @UiThread
    public USettingMenuView_ViewBinding(USettingMenuView target) {
        // Passing the view as the source means the four ids are looked up beneath the menu view
        // itself.
        this(target, target);
    }

    @UiThread
    public USettingMenuView_ViewBinding(USettingMenuView target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws here, and the message names the field that
        // failed.
        target.mSettingItemLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mSettingItemLv'", ListView.class);
        target.mSettingContentItemLv = Utils.findRequiredViewAsType(source, R.id.listview_content, "field 'mSettingContentItemLv'", ListView.class);
        target.mMenuContentTitleTxtv = Utils.findRequiredViewAsType(source, R.id.menu_description_txtv, "field 'mMenuContentTitleTxtv'", TextView.class);
        target.mMainMenuTitleTxtv = Utils.findRequiredViewAsType(source, R.id.menu_txtv, "field 'mMainMenuTitleTxtv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        USettingMenuView target = this.target;
        // A second unbind throws because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSettingItemLv = null;
        target.mSettingContentItemLv = null;
        target.mMenuContentTitleTxtv = null;
        target.mMainMenuTitleTxtv = null;
    }
}
