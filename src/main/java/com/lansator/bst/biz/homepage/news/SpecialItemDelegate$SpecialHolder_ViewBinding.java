/*
 * Connects SpecialItemDelegate.SpecialHolder's three @BindView fields to the views of an
 * item_news_list_special row when ButterKnife.bind runs in the holder's constructor, and clears
 * them on unbind.
 */
package com.lansator.bst.biz.homepage.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class SpecialItemDelegate$SpecialHolder_ViewBinding implements Unbinder {
  private SpecialItemDelegate.SpecialHolder target;

  /**
   * Lookups fail at once if an id is missing or its view has another type; the quoted names
   * identify the field in that error.
   */
  @UiThread
  public SpecialItemDelegate$SpecialHolder_ViewBinding(SpecialItemDelegate.SpecialHolder target,
      View source) {
    this.target = target;

    target.specialTitleTv = Utils.findRequiredViewAsType(source, R.id.special_title_tv, "field 'specialTitleTv'", TextView.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.specialDescTv = Utils.findRequiredViewAsType(source, R.id.special_desc_tv, "field 'specialDescTv'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    SpecialItemDelegate.SpecialHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialTitleTv = null;
    target.imgIv = null;
    target.specialDescTv = null;
  }
}
