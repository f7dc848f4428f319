/*
 * Binds the analysis screen's top-level containers, pager title strip, price, fee, promotion and
 * AI info widgets from the fragment's root view onto the fragment, and loads its tab titles from
 * resources. The constructor runs once per root view on the UI thread, so the fragment's view
 * fields are usable only after it and before unbind. Unbind nulls each view field so the fragment
 * stops holding the old view tree, and throws if the binding was already cleared.
 */
package com.lansator.sportsapp.biz.matchscorepage.actuary;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.dataActuary.DataActuaryFeeLayout;

public class MatchActuaryAnalyzeFragment_ViewBinding implements Unbinder {
  private MatchActuaryAnalyzeFragment target;

  @UiThread
  public MatchActuaryAnalyzeFragment_ViewBinding(MatchActuaryAnalyzeFragment target, View source) {
    this.target = target;

    // All thirteen views are required: if any id is absent from the root or has another widget
    // type, the constructor throws an IllegalStateException naming that field, and no later field
    // is set.
    target.mLotteryLayout = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_lottery_layout, "field 'mLotteryLayout'", LinearLayout.class);
    target.mOddsLayout = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_odds_layout, "field 'mOddsLayout'", LinearLayout.class);
    target.mTableLayout = Utils.findRequiredViewAsType(source, R.id.match_actuary_analyze_table_layout, "field 'mTableLayout'", LinearLayout.class);
    target.pagerTitle = Utils.findRequiredViewAsType(source, R.id.match_actuary_pager_title, "field 'pagerTitle'", PagerTitleStrip.class);
    target.date_buy_view = Utils.findRequiredViewAsType(source, R.id.date_buy_view, "field 'date_buy_view'", LinearLayout.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.mAiMatchRv = Utils.findRequiredViewAsType(source, R.id.ai_match_rv, "field 'mAiMatchRv'", RecyclerView.class);
    target.mAiTjInfoTv = Utils.findRequiredViewAsType(source, R.id.ai_tj_info_tv, "field 'mAiTjInfoTv'", TextView.class);
    target.mAiTjInfoLl = Utils.findRequiredViewAsType(source, R.id.ai_tj_info_ll, "field 'mAiTjInfoLl'", LinearLayout.class);
    target.mFeeLayout = Utils.findRequiredViewAsType(source, R.id.DataActuaryFeeLayout, "field 'mFeeLayout'", DataActuaryFeeLayout.class);
    target.promotion_view = Utils.findRequiredViewAsType(source, R.id.promotion_view, "field 'promotion_view'", LinearLayout.class);
    target.promotion_tv_one = Utils.findRequiredViewAsType(source, R.id.promotion_tv_one, "field 'promotion_tv_one'", TextView.class);
    target.promotion_tv_two = Utils.findRequiredViewAsType(source, R.id.promotion_tv_two, "field 'promotion_tv_two'", TextView.class);

    // The titles come from the root view's context, so they follow that context's current
    // configuration, such as its locale.
    Context context = source.getContext();
    target.tabTitles = context.getResources().getStringArray(R.array.match_titles);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActuaryAnalyzeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tabTitles is not cleared here because it holds strings, not views.
    target.mLotteryLayout = null;
    target.mOddsLayout = null;
    target.mTableLayout = null;
    target.pagerTitle = null;
    target.date_buy_view = null;
    target.price_tv = null;
    target.mAiMatchRv = null;
    target.mAiTjInfoTv = null;
    target.mAiTjInfoLl = null;
    target.mFeeLayout = null;
    target.promotion_view = null;
    target.promotion_tv_one = null;
    target.promotion_tv_two = null;
  }
}
