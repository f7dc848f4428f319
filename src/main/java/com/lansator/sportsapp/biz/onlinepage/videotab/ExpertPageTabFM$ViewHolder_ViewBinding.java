/*
 * Binds the five header-bar views of the fragment's ViewHolder by id from a source view, and
 * clears them again on unbind. Each lookup throws when the id is absent or the view has a
 * different type, so the header layout must contain all five.
 */
package com.lansator.sportsapp.biz.onlinepage.videotab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ExpertPageTabFM$ViewHolder_ViewBinding implements Unbinder {
  private ExpertPageTabFM.ViewHolder target;

  @UiThread
  public ExpertPageTabFM$ViewHolder_ViewBinding(ExpertPageTabFM.ViewHolder target, View source) {
    this.target = target;

    target.reRecyclerTop = Utils.findRequiredViewAsType(source, R.id.re_recycler_top, "field 'reRecyclerTop'", RecyclerView.class);
    target.tvTextMore = Utils.findRequiredViewAsType(source, R.id.tv_text_more, "field 'tvTextMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.liMore = Utils.findRequiredViewAsType(source, R.id.li_more, "field 'liMore'", LinearLayout.class);
    target.liTop = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'liTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertPageTabFM.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.reRecyclerTop = null;
    target.tvTextMore = null;
    target.ivMore = null;
    target.liMore = null;
    target.liTop = null;
  }
}
