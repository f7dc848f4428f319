/*
 * Wires the popup's fields to views in its inflated layout and sends clicks on the sure button to
 * the popup's onClick(). The constructor looks up each required view by id, failing with the named
 * field if one is absent. unbind clears those fields and the click listener, and it throws if
 * called a second time.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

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

public class MatchGuessInputPopWin_ViewBinding implements Unbinder {
    private MatchGuessInputPopWin target;

    /**
     * Kept only so unbind can remove its listener, since the popup has no field for this button.
     */
    private View sureButtonView;

    @UiThread
    public MatchGuessInputPopWin_ViewBinding(final MatchGuessInputPopWin target, View source) {
        this.target = target;

        target.mLevelIv = Utils.findRequiredViewAsType(source, R.id.match_guess_level_iv, "field 'mLevelIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.match_guess_price_tv, "field 'mPriceTv'", TextView.class);
        target.mBetScoreTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_tv, "field 'mBetScoreTv'", TextView.class);
        target.mInputEdt = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_edt, "field 'mInputEdt'", EditText.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mScoreLayout = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_score_layout, "field 'mScoreLayout'", LinearLayout.class);
        target.mCommitBtn = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_commit_btn, "field 'mCommitBtn'", Button.class);
        target.mMatchTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bet_match_tv, "field 'mMatchTv'", TextView.class);
        // The button is bound only for its click, so it is looked up as a plain View without a
        // cast.
        View sureButtonView = Utils.findRequiredView(source, R.id.match_guess_bet_sure_btn, "method 'onClick'");
        this.sureButtonView = sureButtonView;
        // Clicks go through the debouncing listener, so a quick repeat tap does not call onClick()
        // twice.
        sureButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessInputPopWin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw, while the local copy still reaches
        // the popup's fields.
        this.target = null;

        target.mLevelIv = null;
        target.mPriceTv = null;
        target.mBetScoreTv = null;
        target.mInputEdt = null;
        target.mInputLayout = null;
        target.mScoreLayout = null;
        target.mCommitBtn = null;
        target.mMatchTv = null;

        this.sureButtonView.setOnClickListener(null);
        this.sureButtonView = null;
    }
}
