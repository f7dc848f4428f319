/*
 * Wires the ten views of one table block (three titles, a divider, a list, a name and the
 * ball-time widgets) from the block's view onto its holder, and releases them on unbind. Binding
 * happens once in the constructor on the UI thread; unbind clears the stored target first, so a
 * second call throws.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchActuaryAnalyzeFragment$TableHolder_ViewBinding implements Unbinder {
  private MatchActuaryAnalyzeFragment.TableHolder target;

  @UiThread
  public MatchActuaryAnalyzeFragment$TableHolder_ViewBinding(
      MatchActuaryAnalyzeFragment.TableHolder target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a wrong widget type throws an
    // IllegalStateException whose message uses the quoted field text.
    target.ball_time_view = Utils.findRequiredViewAsType(source, R.id.ball_time_view, "field 'ball_time_view'", LinearLayout.class);
    target.ball_tv = Utils.findRequiredViewAsType(source, R.id.ball_tv, "field 'ball_tv'", TextView.class);
    target.one_ball_tv = Utils.findRequiredViewAsType(source, R.id.one_ball_tv, "field 'one_ball_tv'", TextView.class);
    target.addRectView = Utils.findRequiredViewAsType(source, R.id.add_rect_view, "field 'addRectView'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_name_tv, "field 'nameTv'", TextView.class);
    // The divider is only needed as a plain View, so it is fetched without a type cast.
    target.dividerView = Utils.findRequiredView(source, R.id.match_actuary_analyze_divider_v, "field 'dividerView'");
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_title1_tv, "field 'title1Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_title2_tv, "field 'title2Tv'", TextView.class);
    target.title3Tv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_title3_tv, "field 'title3Tv'", TextView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_content_rv, "field 'contentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActuaryAnalyzeFragment.TableHolder target = this.target;
    // Calling unbind twice lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ball_time_view = null;
    target.ball_tv = null;
    target.one_ball_tv = null;
    target.addRectView = null;
    target.nameTv = null;
    target.dividerView = null;
    target.title1Tv = null;
    target.title2Tv = null;
    target.title3Tv = null;
    target.contentRv = null;
  }
}
