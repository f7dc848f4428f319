/*
 * Binds the activity's annotated views, click handlers and string arrays at construction, and
 * undoes the view and click bindings in unbind. Each view is looked up by id under the given
 * source view and cast to its field type. Both click views forward to the activity's onClick
 * through a debouncing listener, and the two title arrays come from the source context's
 * resources. The click views are kept in fields so unbind can detach their listeners; unbind also
 * nulls the bound view fields and may run only once.
 */
package com.lansator.sportsapp.biz.actuarypage.bigindextab;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.graph.GraphView;

public class BigOddsCompareActivity_ViewBinding implements Unbinder {
  private BigOddsCompareActivity target;

  private View navigatorBackView;

  private View matchResultView;

  @UiThread
  public BigOddsCompareActivity_ViewBinding(BigOddsCompareActivity target) {
    // Uses the window's decor view as the lookup root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigOddsCompareActivity_ViewBinding(final BigOddsCompareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails for a missing view or a wrong type, and the quoted text names the field in
    // that error.
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
    target.homeAwayIndicator = Utils.findRequiredViewAsType(source, R.id.home_away_indicator, "field 'homeAwayIndicator'", PagerTitleStrip.class);
    target.lineGraphView = Utils.findRequiredViewAsType(source, R.id.line_graph_view, "field 'lineGraphView'", GraphView.class);
    target.titleTimeTv = Utils.findRequiredViewAsType(source, R.id.title_time_tv, "field 'titleTimeTv'", TextView.class);
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
    target.titleMatchTv = Utils.findRequiredViewAsType(source, R.id.title_match_tv, "field 'titleMatchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navigator_back_tv, "method 'onClick'");
    navigatorBackView = view;
    // The debouncing listener drops a repeat click that follows too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_result_tv, "method 'onClick'");
    matchResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are loaded here, so tabTitles and homeAwayTitles are ready before setupViews
    // reads them; unbind leaves them set.
    target.tabTitles = res.getStringArray(R.array.change_handicap_odds_titles);
    target.homeAwayTitles = res.getStringArray(R.array.big_odds_compare_ha_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOddsCompareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.pagerTitle = null;
    target.leftRecyclerView = null;
    target.homeAwayIndicator = null;
    target.lineGraphView = null;
    target.titleTimeTv = null;
    target.titleNameTv = null;
    target.titleMatchTv = null;

    // Listeners are detached because each one captures the activity.
    navigatorBackView.setOnClickListener(null);
    navigatorBackView = null;
    matchResultView.setOnClickListener(null);
    matchResultView = null;
  }
}
