/*
 * Binds and clears the fragment's two RecyclerView fields: the constructor looks each up in the
 * source view by id and assigns it, and unbind nulls them again.
 */
package com.lansator.bst.biz.home.user.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MyColumnEditorFragment_ViewBinding implements Unbinder {
  private MyColumnEditorFragment target;

  @UiThread
  public MyColumnEditorFragment_ViewBinding(MyColumnEditorFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mSelectedRv = Utils.findRequiredViewAsType(source, R.id.selected_rv, "field 'mSelectedRv'", RecyclerView.class);
    target.mUnselectedRv = Utils.findRequiredViewAsType(source, R.id.unselected_rv, "field 'mUnselectedRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyColumnEditorFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedRv = null;
    target.mUnselectedRv = null;
  }
}
