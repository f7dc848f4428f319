/*
 * Finds nine child views of a UBottomView by resource id and stores them in that view's fields,
 * then sets the same fields back to null on unbind. The one-argument constructor searches the
 * view's own hierarchy, while the two-argument form searches a given source view. Binding happens
 * in the constructor, so unbind only makes sense afterwards, and it works once: a second call
 * throws.
 */
package com.evvevel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class UBottomView_ViewBinding implements Unbinder {
    private UBottomView target;

    @UiThread
    public UBottomView_ViewBinding(UBottomView target) {
        // The view is its own search root here, so the ids must be found among its own
        // descendants.
        this(target, target);
    }

    @UiThread
    public UBottomView_ViewBinding(UBottomView target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has
        // another type, and the quoted field name appears in that error.
        target.mPlayPauseButton = Utils.findRequiredViewAsType(source, R.id.img_bt_pause_play, "field 'mPlayPauseButton'", ImageButton.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.mFastSeekBar = Utils.findRequiredViewAsType(source, R.id.fast_seekbar, "field 'mFastSeekBar'", SeekBar.class);
        target.mCurrentPositionTxtv = Utils.findRequiredViewAsType(source, R.id.txtv_current_position, "field 'mCurrentPositionTxtv'", TextView.class);
        target.mDurationTxtv = Utils.findRequiredViewAsType(source, R.id.txtv_duration, "field 'mDurationTxtv'", TextView.class);
        target.mSeekingIndexTxtv = Utils.findRequiredViewAsType(source, R.id.fast_seek_index_txtv, "field 'mSeekingIndexTxtv'", TextView.class);
        target.mSeekIndexView = Utils.findRequiredViewAsType(source, R.id.fast_seek_index_rl, "field 'mSeekIndexView'", ViewGroup.class);
        target.mBrightnessImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_brightness, "field 'mBrightnessImgBtn'", ImageButton.class);
        target.mVolumeImgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn_volume, "field 'mVolumeImgBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UBottomView target = this.target;
        // The reference is cleared on the first unbind, so a repeated call lands here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These assignments mirror the nine lookups in the constructor, so a field added there
        // needs a matching line here.
        target.mPlayPauseButton = null;
        target.mSeekBar = null;
        target.mFastSeekBar = null;
        target.mCurrentPositionTxtv = null;
        target.mDurationTxtv = null;
        target.mSeekingIndexTxtv = null;
        target.mSeekIndexView = null;
        target.mBrightnessImgBtn = null;
        target.mVolumeImgBtn = null;
    }
}
