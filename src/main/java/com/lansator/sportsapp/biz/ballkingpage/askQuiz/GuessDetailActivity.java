/*
 * Opens a guessing page for one match. newIntent packs the match id and a title built from both
 * team names into extras. onCreate reads them back, puts the title on the toolbar and, on first
 * creation, hosts a GuessDetailFragment for that id.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class GuessDetailActivity extends BaseActivity {

    private static final String MATCH_ID_KEY = "matchid"; // 比赛ID
    private static final String TEAM_KEY = "Team";

    @BindView(R.id.guess_detail_tool_bar)
    Toolbar mToolBar;


    ToolbarHelper toolbarHelper;

    private String matchId;
    private String team;

    /**
     * The title joins the names with no spaces, so teams "A" and "B" give "AVSB".
     */
    public static Intent newIntent(Context context, String homeName, String visitName, String matchId) {
        Intent intent = new Intent(context, GuessDetailActivity.class);

        String teamStr = String.format("%sVS%s", homeName, visitName);

        intent.putExtra(MATCH_ID_KEY, matchId);
        intent.putExtra(TEAM_KEY, teamStr);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_guess_detail_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent both fields stay null, so the toolbar title and the fragment's
        // argument are null too.
        if (intent != null) {
            matchId = intent.getStringExtra(MATCH_ID_KEY);
            team = intent.getStringExtra(TEAM_KEY);
        }

        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitleStyled(team, 15, Color.WHITE);

        // The fragment is added on the first create only; a recreation keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_ball_king, GuessDetailFragment.newInstance(matchId))
                    .commitAllowingStateLoss();
        }
    }
}
