/*
 * Binds a MatchGuessBetDialog to the views under a given root view. The constructor looks up each
 * view by id, stores it in the dialog's fields, and attaches a click listener to each clickable
 * view that forwards to the dialog's onClick. The clickable views are also kept in this object's
 * own fields. unbind reverses the binding exactly once: it nulls the dialog's view fields and
 * detaches those listeners. The constructor runs on the UI thread and must complete before unbind
 * is called.
 */
package com.lansator.sportsapp.biz.ballkingpage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessBetDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private MatchGuessBetDialog target;

  /**
   * Clickable views are held here apart from the dialog's fields, so unbind can still reach them
   * to remove their listeners after it has cleared the dialog's references.
   */
  private View viewScore1;

  private View viewScore2;

  private View viewScore3;

  private View viewOther;

  private View viewCommit;

  private View viewSure;

  @UiThread
  public MatchGuessBetDialog_ViewBinding(final MatchGuessBetDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting this description, when source
    // has no view with the id or the view is of another type. A layout lacking any of these ids
    // therefore fails at bind time rather than on first use.
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
    target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
    // A view that is both a field and a click target is found once and then cast. Its description
    // names both uses, so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onClick'");
    target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
    viewScore1 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched. Every bound view hands itself to target.onClick, which must tell the views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onClick'");
    target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
    viewScore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onClick'");
    target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
    viewScore3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mOtherTv' and method 'onClick'");
    target.mOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mOtherTv'", TextView.class);
    viewOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_match_tv, "field 'mMatchTv'", TextView.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_layout, "field 'mInputLayout'", LinearLayout.class);
    target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onClick'");
    target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button is bound only as a click target, since the dialog has no field for it.
    // Only its listener is set here and removed in unbind.
    view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "method 'onClick'");
    viewSure = view;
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
    MatchGuessBetDialog target = this.target;
    // A repeated unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLevelIv = null;
    target.mPriceTv = null;
    target.mBetScoreTv = null;
    target.mInputEdt = null;
    target.mScore1Tv = null;
    target.mScore2Tv = null;
    target.mScore3Tv = null;
    target.mOtherTv = null;
    target.mMatchTv = null;
    target.mInputLayout = null;
    target.mScoreLayout = null;
    target.mCommitBtn = null;

    // Removing the listeners stops clicks from reaching the dialog after unbind. Nulling the
    // fields releases this object's hold on the views.
    viewScore1.setOnClickListener(null);
    viewScore1 = null;
    viewScore2.setOnClickListener(null);
    viewScore2 = null;
    viewScore3.setOnClickListener(null);
    viewScore3 = null;
    viewOther.setOnClickListener(null);
    viewOther = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
