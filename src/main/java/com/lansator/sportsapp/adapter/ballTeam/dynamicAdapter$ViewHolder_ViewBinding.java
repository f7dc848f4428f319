/*
 * Looks up each view of a dynamicAdapter.ViewHolder in its row view by resource id and stores it
 * in the holder's fields. unbind later sets those fields back to null. Every lookup happens once,
 * in the constructor, and unbind may then be called at most once.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class dynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, so a null value means the bindings are
   * already cleared.
   */
  private dynamicAdapter.ViewHolder target;

  @UiThread
  public dynamicAdapter$ViewHolder_ViewBinding(dynamicAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in the message, if the
    // id is absent from source or the view is of another class. A layout missing any of these
    // eight ids therefore fails as soon as the holder is built.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.reRoot = Utils.findRequiredViewAsType(source, R.id.re_root, "field 'reRoot'", LinearLayout.class);
    target.tvSourceOld = Utils.findRequiredViewAsType(source, R.id.tv_source_old, "field 'tvSourceOld'", TextView.class);
    target.tvPlNumber = Utils.findRequiredViewAsType(source, R.id.tv_pl_number, "field 'tvPlNumber'", TextView.class);
    target.newsContainer = Utils.findRequiredViewAsType(source, R.id.news_container, "field 'newsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    dynamicAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.tvSource = null;
    target.reRoot = null;
    target.tvSourceOld = null;
    target.tvPlNumber = null;
    target.newsContainer = null;
  }
}
