/*
 * Attaches the five view fields of an ExpertHolder to views found by id inside the row view, and
 * detaches them again in unbind. The binder keeps the holder reference only so that unbind can
 * clear those same fields.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeHotExpertItemDelegate$ExpertHolder_ViewBinding implements Unbinder {
  private HomeHotExpertItemDelegate.ExpertHolder holder;

  @UiThread
  public HomeHotExpertItemDelegate$ExpertHolder_ViewBinding(
      HomeHotExpertItemDelegate.ExpertHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    holder.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", CircleImageView.class);
    holder.mNumTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    holder.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    holder.mPersonTv = Utils.findRequiredViewAsType(source, R.id.person_tv, "field 'mPersonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotExpertItemDelegate.ExpertHolder holder = this.holder;
    // unbind may run only once, because the reference is cleared just below. A second call fails
    // here instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mHeadIv = null;
    holder.mNumTv = null;
    holder.mNameTv = null;
    holder.mSummaryTv = null;
    holder.mPersonTv = null;
  }
}
