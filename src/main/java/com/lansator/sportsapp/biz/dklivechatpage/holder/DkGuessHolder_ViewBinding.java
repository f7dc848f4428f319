/*
 * Connects DkGuessHolder to its layout. The constructor finds each required view by id, casts it
 * to the field's type and assigns it to the holder's matching field. The close button's clicks are
 * routed to the holder's onClick. unbind undoes this: it nulls every field and removes the close
 * listener, and it may be called only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DkGuessHolder_ViewBinding implements Unbinder {
  private DkGuessHolder target;

  /**
   * Kept only so unbind can remove the close button's listener.
   */
  private View closeBtnView;

  /**
   * Every lookup here is required, so a layout missing any of these ids makes construction fail
   * instead of leaving a null field.
   */
  @UiThread
  public DkGuessHolder_ViewBinding(final DkGuessHolder target, View source) {
    this.target = target;

    View view;
    target.mGuessQuestionTv = Utils.findRequiredViewAsType(source, R.id.guess_question_tv, "field 'mGuessQuestionTv'", TextView.class);
    target.mGuessSelectionRv = Utils.findRequiredViewAsType(source, R.id.guess_selection_rv, "field 'mGuessSelectionRv'", RecyclerView.class);
    target.mGuessCounterTv = Utils.findRequiredViewAsType(source, R.id.guess_counter_tv, "field 'mGuessCounterTv'", TextView.class);
    target.mQuestionGuessLayout = Utils.findRequiredViewAsType(source, R.id.question_guess_layout, "field 'mQuestionGuessLayout'", LinearLayout.class);
    target.mBkMatchTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_match_tv, "field 'mBkMatchTv'", TextView.class);
    target.mBkLeftTeamTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_team_tv, "field 'mBkLeftTeamTv'", TextView.class);
    target.mBkLeftImgIv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_img_iv, "field 'mBkLeftImgIv'", ImageView.class);
    target.mBkRightImgIv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_img_iv, "field 'mBkRightImgIv'", ImageView.class);
    target.mBkRightTeamTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_team_tv, "field 'mBkRightTeamTv'", TextView.class);
    target.mBkDrawOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_draw_odds_tv, "field 'mBkDrawOddsTv'", TextView.class);
    target.mBkLeftOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_left_odds_tv, "field 'mBkLeftOddsTv'", TextView.class);
    target.mBkRightOddsTv = Utils.findRequiredViewAsType(source, R.id.bk_guess_right_odds_tv, "field 'mBkRightOddsTv'", TextView.class);
    target.mBkLayout = Utils.findRequiredViewAsType(source, R.id.bk_guess_layout, "field 'mBkLayout'", RelativeLayout.class);
    target.mResultLayout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'mResultLayout'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bk_guess_close_btn, "method 'onClick'");
    closeBtnView = view;
    // The debouncing listener drops rapid repeat taps, so the card's hide action runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException. The holder's view
   * fields are then null, and any later use of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    DkGuessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuessQuestionTv = null;
    target.mGuessSelectionRv = null;
    target.mGuessCounterTv = null;
    target.mQuestionGuessLayout = null;
    target.mBkMatchTv = null;
    target.mBkLeftTeamTv = null;
    target.mBkLeftImgIv = null;
    target.mBkRightImgIv = null;
    target.mBkRightTeamTv = null;
    target.mBkDrawOddsTv = null;
    target.mBkLeftOddsTv = null;
    target.mBkRightOddsTv = null;
    target.mBkLayout = null;
    target.mResultLayout = null;
    target.mResultTv = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
