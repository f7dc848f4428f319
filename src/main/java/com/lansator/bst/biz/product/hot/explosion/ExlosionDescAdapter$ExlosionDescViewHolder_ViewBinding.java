/*
 * Binds the single image_view field of ExlosionDescAdapter's view holder to the view with that id
 * in the item layout, and clears it on unbind. The lookup fails if the view is missing or is not
 * an ImageView, and a second unbind throws because target is nulled on the first.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExlosionDescAdapter$ExlosionDescViewHolder_ViewBinding implements Unbinder {
  private ExlosionDescAdapter.ExlosionDescViewHolder target;

  @UiThread
  public ExlosionDescAdapter$ExlosionDescViewHolder_ViewBinding(ExlosionDescAdapter.ExlosionDescViewHolder target,
      View source) {
    this.target = target;

    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExlosionDescAdapter.ExlosionDescViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
  }
}
