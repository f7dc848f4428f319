/*
 * Binding class in ButterKnife's generated form for CompanyListFragment: the constructor finds the
 * three odds title views, the company RecyclerView and the content layout in the inflated root and
 * assigns them to the fragment's fields. findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind sets those fields back to null and can succeed only once per binding.
 */
package com.lansator.sportsapp.biz.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  @UiThread
  public CompanyListFragment_ViewBinding(CompanyListFragment target, View source) {
    this.target = target;

    target.mOdds1Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds1_tv, "field 'mOdds1Tv'", TextView.class);
    target.mOdds2Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds2_tv, "field 'mOdds2Tv'", TextView.class);
    target.mOdds3Tv = Utils.findRequiredViewAsType(source, R.id.company_list_odds3_tv, "field 'mOdds3Tv'", TextView.class);
    target.mCompanyRv = Utils.findRequiredViewAsType(source, R.id.company_list_company_rv, "field 'mCompanyRv'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.company_list_content_layout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOdds1Tv = null;
    target.mOdds2Tv = null;
    target.mOdds3Tv = null;
    target.mCompanyRv = null;
    target.mContentLayout = null;
  }
}
