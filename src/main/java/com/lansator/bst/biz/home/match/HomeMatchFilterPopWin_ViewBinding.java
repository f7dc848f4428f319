/*
 * Looks up the views of the filter pop-up's layout, stores them in fields of
 * HomeMatchFilterPopWin, and sends clicks on twelve of them to the one method
 * target.onViewClicked. The constructor does all lookups and listener setup in one pass on the UI
 * thread. unbind undoes it: it nulls the target's eighteen view fields, removes the twelve
 * listeners, and drops its own references. The View fields here are the only record of which views
 * carry listeners. They must stay set until unbind runs, and unbind may run only once.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class HomeMatchFilterPopWin_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mean the bindings are already
   * cleared.
   */
  private HomeMatchFilterPopWin target;

  /**
   * Each View field holds a view that got a click listener, so unbind can detach it even after the
   * matching field on target has been nulled.
   */
  private View attentionLayoutView;
  private View resetView;
  private View confirmView;
  private View oddsFilterLayoutView;
  private View simplifiedView;
  private View traditionalView;
  private View soundView;
  private View vibrationView;
  private View attentionView;
  private View noDisturbView;
  private View matchFilterLayoutView;
  private View spaceView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw IllegalStateException, naming the
   * given field or method text, when the id is not in source or the view has the wrong type, so a
   * layout change fails here at binding time.
   */
  @UiThread
  public HomeMatchFilterPopWin_ViewBinding(HomeMatchFilterPopWin target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, then cast into the target field and given
    // the listener, so the field and the listener refer to the same instance.
    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mMatchFilterTv = Utils.findRequiredViewAsType(source, R.id.match_filter_tv, "field 'mMatchFilterTv'", TextView.class);
    target.mLeagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'mLeagueTv'", TextView.class);
    target.mLeagueRfl = Utils.findRequiredViewAsType(source, R.id.league_rfl, "field 'mLeagueRfl'", RecyclerFlowLayout.class);
    target.mOddsFilterTv = Utils.findRequiredViewAsType(source, R.id.odds_filter_tv, "field 'mOddsFilterTv'", TextView.class);
    target.mOddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'mOddsTv'", TextView.class);
    target.mOddsCompanyRfl = Utils.findRequiredViewAsType(source, R.id.odds_company_rfl, "field 'mOddsCompanyRfl'", RecyclerFlowLayout.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.attention_tv, "field 'mAttentionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_layout, "field 'mAttentionLayout' and method 'onViewClicked'");
    target.mAttentionLayout = Utils.castView(view, R.id.attention_layout, "field 'mAttentionLayout'", FrameLayout.class);
    attentionLayoutView = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method, so onViewClicked must branch
        // on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "field 'mResetTv' and method 'onViewClicked'");
    target.mResetTv = Utils.castView(view, R.id.reset_tv, "field 'mResetTv'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.confirm_tv, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.odds_filter_layout, "field 'mOddsFilterLayout' and method 'onViewClicked'");
    target.mOddsFilterLayout = Utils.castView(view, R.id.odds_filter_layout, "field 'mOddsFilterLayout'", RelativeLayout.class);
    oddsFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.simplified_iv, "field 'mSimplifiedIv' and method 'onViewClicked'");
    target.mSimplifiedIv = Utils.castView(view, R.id.simplified_iv, "field 'mSimplifiedIv'", ImageView.class);
    simplifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traditional_iv, "field 'mTraditionalIv' and method 'onViewClicked'");
    target.mTraditionalIv = Utils.castView(view, R.id.traditional_iv, "field 'mTraditionalIv'", ImageView.class);
    traditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_iv, "field 'mSoundIv' and method 'onViewClicked'");
    target.mSoundIv = Utils.castView(view, R.id.sound_iv, "field 'mSoundIv'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibration_iv, "field 'mVibrationIv' and method 'onViewClicked'");
    target.mVibrationIv = Utils.castView(view, R.id.vibration_iv, "field 'mVibrationIv'", ImageView.class);
    vibrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_iv, "field 'mAttentionIv' and method 'onViewClicked'");
    target.mAttentionIv = Utils.castView(view, R.id.attention_iv, "field 'mAttentionIv'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_disturb_iv, "field 'mNoDisturbIv' and method 'onViewClicked'");
    target.mNoDisturbIv = Utils.castView(view, R.id.no_disturb_iv, "field 'mNoDisturbIv'", ImageView.class);
    noDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // match_filter_layout and space_view have no field on target; this listener and
    // matchFilterLayoutView are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.match_filter_layout, "method 'onViewClicked'");
    matchFilterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.space_view, "method 'onViewClicked'");
    spaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMatchFilterPopWin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure further down still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the fields lets the pop-up's views be released while the HomeMatchFilterPopWin
    // object itself may live on.
    target.mContentLayout = null;
    target.mMatchFilterTv = null;
    target.mLeagueTv = null;
    target.mLeagueRfl = null;
    target.mOddsFilterTv = null;
    target.mOddsTv = null;
    target.mOddsCompanyRfl = null;
    target.mAttentionTv = null;
    target.mAttentionLayout = null;
    target.mResetTv = null;
    target.mConfirmTv = null;
    target.mOddsFilterLayout = null;
    target.mSimplifiedIv = null;
    target.mTraditionalIv = null;
    target.mSoundIv = null;
    target.mVibrationIv = null;
    target.mAttentionIv = null;
    target.mNoDisturbIv = null;

    // Listeners are removed so a click arriving after unbind cannot call onViewClicked on a target
    // whose view fields are now null.
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    oddsFilterLayoutView.setOnClickListener(null);
    oddsFilterLayoutView = null;
    simplifiedView.setOnClickListener(null);
    simplifiedView = null;
    traditionalView.setOnClickListener(null);
    traditionalView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    vibrationView.setOnClickListener(null);
    vibrationView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    noDisturbView.setOnClickListener(null);
    noDisturbView = null;
    matchFilterLayoutView.setOnClickListener(null);
    matchFilterLayoutView = null;
    spaceView.setOnClickListener(null);
    spaceView = null;
  }
}
