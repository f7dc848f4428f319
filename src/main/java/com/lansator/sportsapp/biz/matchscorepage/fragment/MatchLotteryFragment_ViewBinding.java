/*
 * Connects MatchLotteryFragment to its layout by finding each required view in the source view and
 * storing it in the matching fragment field. It also routes the clicks of seven views to the
 * fragment's single onClick(View). Views that take clicks are also kept in private fields here,
 * because unbind needs them to detach the listeners after the fragment's own references are
 * cleared. Binding happens once in the constructor. unbind reverses it and throws if run a second
 * time, so it must be called exactly once, and afterwards the fragment fields are null.
 */
package com.lansator.sportsapp.biz.matchscorepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;
import com.lansator.sportsapp.widget.chart.ScoreLineChartView;

public class MatchLotteryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving views and clicks; unbind nulls it, which marks the bindings as already
   * cleared.
   */
  private MatchLotteryFragment target;

  /**
   * Click-bearing views are kept only so unbind can remove their listeners. The more layout is
   * bound only for its click, so moreLayoutView is the only reference this binding keeps to that
   * view.
   */
  private View option1View;

  private View option2View;

  private View option3View;

  private View topOption1View;

  private View topOption2View;

  private View loadingView;

  private View moreLayoutView;

  @UiThread
  public MatchLotteryFragment_ViewBinding(final MatchLotteryFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and used both for the field cast and for the listener, so the
    // field and the click source are the same object. The description names both uses, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.match_lottery_option1_tv, "field 'mOption1Tv' and method 'onClick'");
    target.mOption1Tv = Utils.castView(view, R.id.match_lottery_option1_tv, "field 'mOption1Tv'", TextView.class);
    option1View = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. Every
    // handler forwards to the same target.onClick, which receives the clicked view so it can tell
    // the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_lottery_option2_tv, "field 'mOption2Tv' and method 'onClick'");
    target.mOption2Tv = Utils.castView(view, R.id.match_lottery_option2_tv, "field 'mOption2Tv'", TextView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_lottery_option3_tv, "field 'mOption3Tv' and method 'onClick'");
    target.mOption3Tv = Utils.castView(view, R.id.match_lottery_option3_tv, "field 'mOption3Tv'", TextView.class);
    option3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The chart, odds texts, table headers and layouts are plain fields with no click handling;
    // findRequiredViewAsType does the lookup and the type check in one step.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.match_lottery_chart_view, "field 'mChartView'", ScoreLineChartView.class);
    target.mOdds1Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds1_tv, "field 'mOdds1Tv'", TextView.class);
    target.mOdds2Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds2_tv, "field 'mOdds2Tv'", TextView.class);
    target.mOdds3Tv = Utils.findRequiredViewAsType(source, R.id.match_lottery_odds3_tv, "field 'mOdds3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.odds_trend_top_option1_tv, "field 'mTopOption1Tv' and method 'onClick'");
    target.mTopOption1Tv = Utils.castView(view, R.id.odds_trend_top_option1_tv, "field 'mTopOption1Tv'", TextView.class);
    topOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.odds_trend_top_option2_tv, "field 'mTopOption2Tv' and method 'onClick'");
    target.mTopOption2Tv = Utils.castView(view, R.id.odds_trend_top_option2_tv, "field 'mTopOption2Tv'", TextView.class);
    topOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopTypeNameTv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_type_name_tv, "field 'mTopTypeNameTv'", TextView.class);
    target.mTopColumn1Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column1_tv, "field 'mTopColumn1Tv'", TextView.class);
    target.mTopColumn2Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column2_tv, "field 'mTopColumn2Tv'", TextView.class);
    target.mTopColumn3Tv = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_column3_tv, "field 'mTopColumn3Tv'", TextView.class);
    target.mTopOptionLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_top_option_layout, "field 'mTopOptionLayout'", LinearLayout.class);
    target.mTopTableLayout = Utils.findRequiredViewAsType(source, R.id.odds_trend_table_layout, "field 'mTopTableLayout'", LinearLayout.class);
    target.mShowDataLayout = Utils.findRequiredViewAsType(source, R.id.match_lottery_show_data_layout, "field 'mShowDataLayout'", LinearLayout.class);
    target.mBuyDataActuaryLayout = Utils.findRequiredViewAsType(source, R.id.match_lottery_buy_layout, "field 'mBuyDataActuaryLayout'", BuyDataActuaryLayout.class);
    view = Utils.findRequiredView(source, R.id.match_lottery_loading_tv, "field 'mLoadingTv' and method 'onClick'");
    target.mLoadingTv = Utils.castView(view, R.id.match_lottery_loading_tv, "field 'mLoadingTv'", TextView.class);
    loadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click is wanted here, so no fragment field is assigned and no cast is done; the
    // view is kept in moreLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.match_lottery_more_layout, "method 'onClick'");
    moreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchLotteryFragment target = this.target;
    // Reading and clearing target first makes a second call throw before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment holds no views once its layout is gone.
    target.mOption1Tv = null;
    target.mOption2Tv = null;
    target.mOption3Tv = null;
    target.mChartView = null;
    target.mOdds1Tv = null;
    target.mOdds2Tv = null;
    target.mOdds3Tv = null;
    target.mTopOption1Tv = null;
    target.mTopOption2Tv = null;
    target.mTopTypeNameTv = null;
    target.mTopColumn1Tv = null;
    target.mTopColumn2Tv = null;
    target.mTopColumn3Tv = null;
    target.mTopOptionLayout = null;
    target.mTopTableLayout = null;
    target.mShowDataLayout = null;
    target.mBuyDataActuaryLayout = null;
    target.mLoadingTv = null;

    // Listeners are detached from the retained views, since each anonymous listener holds the
    // fragment; each view field is then dropped.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    topOption1View.setOnClickListener(null);
    topOption1View = null;
    topOption2View.setOnClickListener(null);
    topOption2View = null;
    loadingView.setOnClickListener(null);
    loadingView = null;
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
  }
}
