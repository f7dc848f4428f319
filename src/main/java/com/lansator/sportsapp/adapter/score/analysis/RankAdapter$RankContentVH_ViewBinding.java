/*
 * Looks up each statistic TextView of a ranking row by its id in the inflated row view and stores
 * it in the matching field of a RankAdapter.RankContentVH. Its unbind method clears those fields
 * again. The holder's constructor calls ButterKnife.bind, which builds this binding, so the fields
 * are filled before any bindItem call reads them.
 */
package com.lansator.sportsapp.adapter.score.analysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RankAdapter$RankContentVH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, which also marks the
   * binding as cleared.
   */
  private RankAdapter.RankContentVH target;

  @UiThread
  public RankAdapter$RankContentVH_ViewBinding(RankAdapter.RankContentVH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row layout lacks
    // that id or the view is not a TextView. A layout missing any of these eleven ids therefore
    // fails when the holder is created rather than when it is bound.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.saiTv = Utils.findRequiredViewAsType(source, R.id.sai_tv, "field 'saiTv'", TextView.class);
    target.successTv = Utils.findRequiredViewAsType(source, R.id.success_tv, "field 'successTv'", TextView.class);
    target.flatTv = Utils.findRequiredViewAsType(source, R.id.flat_tv, "field 'flatTv'", TextView.class);
    target.failureTv = Utils.findRequiredViewAsType(source, R.id.failure_tv, "field 'failureTv'", TextView.class);
    target.deTv = Utils.findRequiredViewAsType(source, R.id.de_tv, "field 'deTv'", TextView.class);
    target.shiTv = Utils.findRequiredViewAsType(source, R.id.shi_tv, "field 'shiTv'", TextView.class);
    target.jingTv = Utils.findRequiredViewAsType(source, R.id.jing_tv, "field 'jingTv'", TextView.class);
    target.jifenTv = Utils.findRequiredViewAsType(source, R.id.jifen_tv, "field 'jifenTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.shenglvTv = Utils.findRequiredViewAsType(source, R.id.shenglv_tv, "field 'shenglvTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.RankContentVH target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.saiTv = null;
    target.successTv = null;
    target.flatTv = null;
    target.failureTv = null;
    target.deTv = null;
    target.shiTv = null;
    target.jingTv = null;
    target.jifenTv = null;
    target.rankTv = null;
    target.shenglvTv = null;
  }
}
