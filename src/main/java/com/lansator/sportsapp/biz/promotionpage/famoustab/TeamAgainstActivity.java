/*
 * Opens one match's expert-recommendation list on a screen whose title the caller supplies.
 * newIntent packs the title, match id and state into extras. onCreate reads them back, builds a
 * bare container view in code and places a MatchTjFragment for that match inside it.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lansator.bst.biz.product.match.recommend.MatchTjFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * 战队对阵：一场比赛的专家推荐（MatchTjFragment），标题为对阵双方
 */
public class TeamAgainstActivity extends AbstractActivity {
    public static final String PARAM_TITLE = "params_title";
    public static final String PARAM_MATCH_ID = "params_match_id";
    public static final String PARAM_STATE = "params_state";

    /**
     * onCreate reads the extras back under these same keys, so both sides must use these
     * constants.
     */
    public static Intent newIntent(Context context, String title, String matchId, int state) {
        return new Intent(context, TeamAgainstActivity.class).putExtra(PARAM_TITLE, title)
                .putExtra(PARAM_MATCH_ID, matchId).putExtra(PARAM_STATE, state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(PARAM_TITLE));
        FrameLayout container = new FrameLayout(this);
        // The container needs this id before the transaction so the fragment manager can find it
        // now and again when it restores the fragment after recreation.
        container.setId(R.id.fragment_container);
        setContentView(container);
        // After recreation the fragment manager has already put the old fragment back, so adding
        // only on a fresh start keeps a single copy. A missing state extra is read as 0.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                    MatchTjFragment.newInstanceWithState(getIntent().getStringExtra(PARAM_MATCH_ID),
                            getIntent().getIntExtra(PARAM_STATE, 0))).commit();
        }
    }
}
