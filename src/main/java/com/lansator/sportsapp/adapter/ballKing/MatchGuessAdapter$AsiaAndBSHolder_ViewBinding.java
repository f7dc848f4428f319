/*
 * Binds the view fields of a MatchGuessAdapter.AsiaAndBSHolder to children of a row view, and
 * releases them again, through ButterKnife's Unbinder contract. The constructor looks up fifteen
 * children of the source view by resource id, checks each one's class, and stores it on the
 * holder. unbind then clears those same holder fields. The binder keeps the holder in target
 * between the two calls, so unbind works once per binder and throws on any later call.
 */
package com.lansator.sportsapp.adapter.ballKing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class MatchGuessAdapter$AsiaAndBSHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set in the constructor and reset to null by unbind, which is how
     * a repeated unbind is detected.
     */
    private MatchGuessAdapter.AsiaAndBSHolder target;

    /**
     * Each lookup fails at construction if the id is absent from source or the view there has a
     * different class. The quoted text names the holder field in that failure message.
     */
    @UiThread
    public MatchGuessAdapter$AsiaAndBSHolder_ViewBinding(MatchGuessAdapter.AsiaAndBSHolder target, View source) {
        this.target = target;
        target.matchLeagueTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_league_tv, "field 'matchLeagueTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_time_tv, "field 'matchTimeTv'", TextView.class);
        target.matchLiveTv = Utils.findRequiredViewAsType(source, R.id.match_guess_match_live_tv, "field 'matchLiveTv'", TextView.class);
        // Both team images must be CircleImageView at their ids, since the lookup checks for that
        // class rather than a plain ImageView.
        target.hostTeamIv = Utils.findRequiredViewAsType(source, R.id.match_guess_host_team_iv, "field 'hostTeamIv'", CircleImageView.class);
        target.hostTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_host_team_tv, "field 'hostTeamTv'", TextView.class);
        target.againstTeamIv = Utils.findRequiredViewAsType(source, R.id.match_guess_against_team_iv, "field 'againstTeamIv'", CircleImageView.class);
        target.againstTeamTv = Utils.findRequiredViewAsType(source, R.id.match_guess_against_team_tv, "field 'againstTeamTv'", TextView.class);
        target.asiaConcedeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_concede_tv, "field 'asiaConcedeTv'", TextView.class);
        target.bsConcedeTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_concede_tv, "field 'bsConcedeTv'", TextView.class);
        target.asiaHostOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_host_odds_tv, "field 'asiaHostOddsTv'", TextView.class);
        target.bsBigOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_big_odds_tv, "field 'bsBigOddsTv'", TextView.class);
        target.asiaAgainstOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_asia_against_odds_tv, "field 'asiaAgainstOddsTv'", TextView.class);
        target.bsSmallOddsTv = Utils.findRequiredViewAsType(source, R.id.match_guess_bs_small_odds_tv, "field 'bsSmallOddsTv'", TextView.class);
        target.betCountTv = Utils.findRequiredViewAsType(source, R.id.bet_count_tv, "field 'betCountTv'", TextView.class);
        target.crazyLabelIv = Utils.findRequiredViewAsType(source, R.id.crazy_label_iv, "field 'crazyLabelIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchGuessAdapter.AsiaAndBSHolder target = this.target;
        // Copying target to a local and nulling the field before clearing makes a second unbind
        // hit this check and throw instead of clearing the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This clears every field set in the constructor, one for one. A field added there must
        // also be cleared here, or the holder keeps its view after unbind.
        target.matchLeagueTv = null;
        target.matchTimeTv = null;
        target.matchLiveTv = null;
        target.hostTeamIv = null;
        target.hostTeamTv = null;
        target.againstTeamIv = null;
        target.againstTeamTv = null;
        target.asiaConcedeTv = null;
        target.bsConcedeTv = null;
        target.asiaHostOddsTv = null;
        target.bsBigOddsTv = null;
        target.asiaAgainstOddsTv = null;
        target.bsSmallOddsTv = null;
        target.betCountTv = null;
        target.crazyLabelIv = null;
    }
}
