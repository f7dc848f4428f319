/*
 * Binds the views of one quick share product row to a QuickShareItemDelegate.ProductHolder and
 * releases them again. The constructor finds each required view by id, casts it to its field type,
 * and stores it in the holder. The share button also gets a click listener that calls the holder's
 * onClick. unbind nulls every field and detaches that listener, and it may run only once, because
 * a second call throws.
 */
package com.lansator.bst.biz.user.award.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class QuickShareItemDelegate$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings are already cleared.
   */
  private QuickShareItemDelegate.ProductHolder target;

  /**
   * Kept apart from mShareTv because unbind nulls the holder's field before it detaches the
   * listener from this view.
   */
  private View shareView;

  @UiThread
  public QuickShareItemDelegate$ProductHolder_ViewBinding(
      final QuickShareItemDelegate.ProductHolder target, View source) {
    this.target = target;

    View view;
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
    target.mGoldIv = Utils.findRequiredViewAsType(source, R.id.gold_iv, "field 'mGoldIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mWinCountTv = Utils.findRequiredViewAsType(source, R.id.win_count_tv, "field 'mWinCountTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    // Looked up once untyped because the view is both a field and a click target; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onClick'");
    target.mShareTv = Utils.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    shareView = view;
    // Debounced so that a double tap does not open two share sheets; the tapped view is not passed
    // on because ProductHolder.onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickShareItemDelegate.ProductHolder target = this.target;
    // A second unbind throws here rather than clearing a holder that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mGoldIv = null;
    target.mNameTv = null;
    target.mWinCountTv = null;
    target.mDescTv = null;
    target.mInfoLayout = null;
    target.mShareTv = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
