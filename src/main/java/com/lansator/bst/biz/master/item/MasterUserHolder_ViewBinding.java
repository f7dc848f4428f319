/*
 * Connects MasterUserHolder to its views. It fills five fields from the source view and routes
 * clicks on subscribe_tv to onViewClick through a debouncing listener. On unbind it nulls the
 * fields and removes that listener.
 */
package com.lansator.bst.biz.master.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bst.widget.product.RecommendWinTrendView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MasterUserHolder_ViewBinding implements Unbinder {
  private MasterUserHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's field has already been
   * cleared.
   */
  private View subscribeView;

  @UiThread
  public MasterUserHolder_ViewBinding(MasterUserHolder target, View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
    target.mNearLl = Utils.findRequiredViewAsType(source, R.id.near_ll, "field 'mNearLl'", LinearLayout.class);
    View view;
    // The subscribe view is looked up once and serves both the field and the click listener, so a
    // missing id fails here for both.
    view = Utils.findRequiredView(source, R.id.subscribe_tv, "field 'mSubscribeTv' and method 'onViewClick'");
    target.mSubscribeTv = Utils.castView(view, R.id.subscribe_tv, "field 'mSubscribeTv'", TextView.class);
    subscribeView = view;
    // The debouncing listener ignores clicks that arrive right after another one, which limits
    // repeated follow requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mTrendView = Utils.findRequiredViewAsType(source, R.id.trend_view, "field 'mTrendView'", RecommendWinTrendView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterUserHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mNameTv = null;
    target.mNearLl = null;
    target.mSubscribeTv = null;
    target.mTrendView = null;

    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
