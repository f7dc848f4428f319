/*
 * Binds a MatchGuessAdapter.TitleHolder's titleTv as a TextView and matchGuessTitleBbg as a
 * LinearLayout from its row view, and clears both on unbind. unbind throws if it is called after a
 * previous unbind.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchGuessAdapter$TitleHolder_ViewBinding implements Unbinder {
    private MatchGuessAdapter.TitleHolder target;

    @UiThread
    public MatchGuessAdapter$TitleHolder_ViewBinding(MatchGuessAdapter.TitleHolder target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.match_guess_title_tv, "field 'titleTv'", TextView.class);
        // The id is match_guess_title_ll_bg while the field is matchGuessTitleBbg. Both names must
        // be kept as they are.
        target.matchGuessTitleBbg = Utils.findRequiredViewAsType(source, R.id.match_guess_title_ll_bg, "field 'matchGuessTitleBbg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.TitleHolder target = this.target;
        // target is null after the first unbind, so this throws on any repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.matchGuessTitleBbg = null;
    }
}
