/*
 * Connects the match guess activity to its screen. The constructor looks up twenty-six views into
 * the activity's fields and puts a debounced click listener on thirteen views, all of which call
 * the activity's single onClick(View). Eleven of the clickable views are also fields, while the
 * bet-sure button and next_tv are only click targets. The binding keeps its own reference to every
 * clickable view, so unbind can detach the listeners after it has cleared the activity's fields.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, so a second call throws
   * IllegalStateException.
   */
  private MatchGuessActivity target;

  /**
   * This and the twelve view fields below are the binding's own handles on the clickable views.
   * unbind uses them because the activity's fields are nulled first, and two of the views never
   * had an activity field at all.
   */
  private View matchGuessBackBtnView;

  private View matchGuessHelpBtnView;

  private View matchGuessLotteryTvView;

  private View matchGuessLeagueTvView;

  private View matchGuessBetScore1TvView;

  private View matchGuessBetScore2TvView;

  private View matchGuessBetScore3TvView;

  private View matchGuessBetOtherTvView;

  private View matchGuessBetCommitBtnView;

  private View matchGuessScoreLayoutView;

  private View matchGuessFilterBtnView;

  private View matchGuessBetSureBtnView;

  private View nextTvView;

  @UiThread
  public MatchGuessActivity_ViewBinding(MatchGuessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchGuessActivity_ViewBinding(final MatchGuessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with its description if the id is absent. castView then checks the
    // type separately, so a wrong class fails with the field-only text instead.
    view = Utils.findRequiredView(source, R.id.match_guess_back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.match_guess_back_btn, "field 'mBackBtn'", ImageButton.class);
    matchGuessBackBtnView = view;
    // The debounced listener drops a click that comes while an earlier debounced click anywhere is
    // still waiting to be re-enabled, and only then calls doClick. Every clickable view here ends
    // in the same target.onClick, so the view passed in is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_help_btn, "field 'mHelpBtn' and method 'onClick'");
    // mHelpBtn is cast to ImageView, not ImageButton, so the layout may declare it as any
    // ImageView. The same holds for mFilterBtn below.
    target.mHelpBtn = Utils.castView(view, R.id.match_guess_help_btn, "field 'mHelpBtn'", ImageView.class);
    matchGuessHelpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_lottery_tv, "field 'mLotteryTv' and method 'onClick'");
    target.mLotteryTv = Utils.castView(view, R.id.match_guess_lottery_tv, "field 'mLotteryTv'", TextView.class);
    matchGuessLotteryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_league_tv, "field 'mLeagueTv' and method 'onClick'");
    target.mLeagueTv = Utils.castView(view, R.id.match_guess_league_tv, "field 'mLeagueTv'", TextView.class);
    matchGuessLeagueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Level, price and the list are bound as fields only, with no listener.
    target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.match_guess_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The three score views and the other-bet view are separate targets with separate stored
    // handles, even though all four reach the same onClick.
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mBetScore1Tv' and method 'onClick'");
    target.mBetScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mBetScore1Tv'", TextView.class);
    matchGuessBetScore1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mBetScore2Tv' and method 'onClick'");
    target.mBetScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mBetScore2Tv'", TextView.class);
    matchGuessBetScore2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mBetScore3Tv' and method 'onClick'");
    target.mBetScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mBetScore3Tv'", TextView.class);
    matchGuessBetScore3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mBetOtherTv' and method 'onClick'");
    target.mBetOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mBetOtherTv'", TextView.class);
    matchGuessBetOtherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bet input row and its edit text have no listener, so any text handling is left to the
    // activity.
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_layout, "field 'mInputLayout'", LinearLayout.class);
    target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mBetCommitBtn' and method 'onClick'");
    target.mBetCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mBetCommitBtn'", Button.class);
    matchGuessBetCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBetScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mBetScoreLayout'", LinearLayout.class);
    target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
    // A LinearLayout is made clickable here, so a tap anywhere inside the score row reaches
    // onClick with this layout as the view, not with mScoreTv.
    view = Utils.findRequiredView(source, R.id.match_guess_score_layout, "field 'mScoreLayout' and method 'onClick'");
    target.mScoreLayout = Utils.castView(view, R.id.match_guess_score_layout, "field 'mScoreLayout'", LinearLayout.class);
    matchGuessScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_score_tv, "field 'mScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.match_guess_filter_btn, "field 'mFilterBtn' and method 'onClick'");
    target.mFilterBtn = Utils.castView(view, R.id.match_guess_filter_btn, "field 'mFilterBtn'", ImageView.class);
    matchGuessFilterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are stored as plain View with no cast, so any view class under these ids is
    // accepted.
    target.mDividerView = Utils.findRequiredView(source, R.id.match_guess_divider_view, "field 'mDividerView'");
    target.mBottomPlaceView = Utils.findRequiredView(source, R.id.match_guess_bottom_placeholder, "field 'mBottomPlaceView'");
    target.mListTitleLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_list_title_layout, "field 'mListTitleLayout'", LinearLayout.class);
    target.mListTitleTv = Utils.findRequiredViewAsType(source, R.id.match_guess_title_tv, "field 'mListTitleTv'", TextView.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'mTopBarLayout'", RelativeLayout.class);
    target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_information_match_text_view, "field 'mMatchTv'", TextView.class);
    target.mSelectionListLl = Utils.findRequiredViewAsType(source, R.id.selection_list_ll, "field 'mSelectionListLl'", LinearLayout.class);
    // Bound for its click only: there is no activity field, so matchGuessBetSureBtnView is the
    // only reference that lets unbind remove this listener. The description therefore names only
    // the method.
    view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "method 'onClick'");
    matchGuessBetSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next_tv is bound the same way: click only, with its handle kept solely in this binding.
    view = Utils.findRequiredView(source, R.id.next_tv, "method 'onClick'");
    nextTvView = view;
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
    MatchGuessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even though unbind cannot be entered twice, a
    // repeat call fails at the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there without a matching
    // line would keep its view after unbind.
    target.mBackBtn = null;
    target.mHelpBtn = null;
    target.mLotteryTv = null;
    target.mLeagueTv = null;
    target.mLevelIv = null;
    target.mPriceTv = null;
    target.mRecyclerView = null;
    target.mBetScore1Tv = null;
    target.mBetScore2Tv = null;
    target.mBetScore3Tv = null;
    target.mBetOtherTv = null;
    target.mInputLayout = null;
    target.mInputEdt = null;
    target.mBetCommitBtn = null;
    target.mBetScoreLayout = null;
    target.mBetScoreTv = null;
    target.mScoreLayout = null;
    target.mScoreTv = null;
    target.mFilterBtn = null;
    target.mDividerView = null;
    target.mBottomPlaceView = null;
    target.mListTitleLayout = null;
    target.mListTitleTv = null;
    target.mTopBarLayout = null;
    target.mMatchTv = null;
    target.mSelectionListLl = null;

    // Each stored handle loses its listener and is then dropped. This releases the captured
    // activity from all thirteen views, including the two that have no activity field.
    matchGuessBackBtnView.setOnClickListener(null);
    matchGuessBackBtnView = null;
    matchGuessHelpBtnView.setOnClickListener(null);
    matchGuessHelpBtnView = null;
    matchGuessLotteryTvView.setOnClickListener(null);
    matchGuessLotteryTvView = null;
    matchGuessLeagueTvView.setOnClickListener(null);
    matchGuessLeagueTvView = null;
    matchGuessBetScore1TvView.setOnClickListener(null);
    matchGuessBetScore1TvView = null;
    matchGuessBetScore2TvView.setOnClickListener(null);
    matchGuessBetScore2TvView = null;
    matchGuessBetScore3TvView.setOnClickListener(null);
    matchGuessBetScore3TvView = null;
    matchGuessBetOtherTvView.setOnClickListener(null);
    matchGuessBetOtherTvView = null;
    matchGuessBetCommitBtnView.setOnClickListener(null);
    matchGuessBetCommitBtnView = null;
    matchGuessScoreLayoutView.setOnClickListener(null);
    matchGuessScoreLayoutView = null;
    matchGuessFilterBtnView.setOnClickListener(null);
    matchGuessFilterBtnView = null;
    matchGuessBetSureBtnView.setOnClickListener(null);
    matchGuessBetSureBtnView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
