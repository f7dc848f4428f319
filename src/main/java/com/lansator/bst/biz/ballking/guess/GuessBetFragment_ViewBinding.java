/*
 * Wires a bet fragment's views to its fields and to its click handling. The constructor looks up
 * each required view under the given source root, casts it to the field's declared type and stores
 * it on the target. Six clickable views also get a debounced listener that forwards to the
 * target's single onViewClicked(View), so that handler must tell the taps apart by view id. The
 * binder keeps its own references to those six views so unbind can detach their listeners.
 * Construct it on the UI thread once the layout exists, and call unbind exactly once.
 */
package com.lansator.bst.biz.ballking.guess;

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

public class GuessBetFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private GuessBetFragment target;

    /**
     * These view references exist only so unbind can remove the listeners; the target's own fields
     * are nulled separately.
     */
    private View score1View;

    private View score2View;

    private View score3View;

    private View otherView;

    private View commitBtnView;

    private View sureBtnView;

    @UiThread
    public GuessBetFragment_ViewBinding(final GuessBetFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the quoted field when the id is absent or
        // the view has another type, so a layout that lacks any of these ids cannot be bound at
        // all.
        target.mInfoEdt = Utils.findRequiredViewAsType(source, R.id.info_edt, "field 'mInfoEdt'", EditText.class);
        target.mQuickInputTv = Utils.findRequiredViewAsType(source, R.id.quick_input_tv, "field 'mQuickInputTv'", TextView.class);
        target.mQuickLl = Utils.findRequiredViewAsType(source, R.id.quick_ll, "field 'mQuickLl'", LinearLayout.class);
        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        // Clickable views are fetched untyped first because the same View object serves both the
        // typed field cast and the listener registration.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "field 'mBetSureBtn' and method 'onViewClicked'");
        target.mBetSureBtn = Utils.castView(view, R.id.match_guess_bet_sure_btn, "field 'mBetSureBtn'", Button.class);
        // Kept for unbind; without it the listener would stay on the button after the fragment's
        // fields are cleared.
        sureBtnView = view;
        // The debouncing wrapper suppresses rapid repeat taps, so a quick double tap on the
        // confirm button reaches onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBetLl = Utils.findRequiredViewAsType(source, R.id.guess_view_layout, "field 'mBetLl'", LinearLayout.class);
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
        // The three score views and the other view share onViewClicked with the two buttons; the
        // handler receives the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv' and method 'onViewClicked'");
        target.mScore1Tv = Utils.castView(view, R.id.match_guess_bet_score1_tv, "field 'mScore1Tv'", TextView.class);
        score1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv' and method 'onViewClicked'");
        target.mScore2Tv = Utils.castView(view, R.id.match_guess_bet_score2_tv, "field 'mScore2Tv'", TextView.class);
        score2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv' and method 'onViewClicked'");
        target.mScore3Tv = Utils.castView(view, R.id.match_guess_bet_score3_tv, "field 'mScore3Tv'", TextView.class);
        score3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.match_guess_bet_other_tv, "field 'mOtherTv' and method 'onViewClicked'");
        target.mOtherTv = Utils.castView(view, R.id.match_guess_bet_other_tv, "field 'mOtherTv'", TextView.class);
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_match_tv, "field 'mMatchTv'", TextView.class);
        target.mSelectionListTv = Utils.findRequiredViewAsType(source, R.id.selection_list_tv, "field 'mSelectionListTv'", TextView.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
        target.mCommitBtn = Utils.castView(view, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mInputTipsTv = Utils.findRequiredViewAsType(source, R.id.input_tips_tv, "field 'mInputTipsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessBetFragment target = this.target;
        // A second unbind call fails here because the first call nulled the field, so release is
        // strictly one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the fragment drop its references to the old view
        // hierarchy while the fragment object itself lives on.
        target.mInfoEdt = null;
        target.mQuickInputTv = null;
        target.mQuickLl = null;
        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mBetScoreTv = null;
        target.mBetSureBtn = null;
        target.mBetLl = null;
        target.mInputEdt = null;
        target.mScore1Tv = null;
        target.mScore2Tv = null;
        target.mScore3Tv = null;
        target.mOtherTv = null;
        target.mMatchTv = null;
        target.mSelectionListTv = null;
        target.mInputLayout = null;
        target.mScoreLayout = null;
        target.mCommitBtn = null;
        target.mInputTipsTv = null;

        // Removing the listeners drops the anonymous listener objects, which capture the target,
        // from the views.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        score1View.setOnClickListener(null);
        score1View = null;
        score2View.setOnClickListener(null);
        score2View = null;
        score3View.setOnClickListener(null);
        score3View = null;
        otherView.setOnClickListener(null);
        otherView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
