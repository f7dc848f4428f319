/*
 * Hosts the team detail screen. newIntent packs a team id and name into an intent. onCreate reads
 * them back, and prefers IntentExtraReader's values when it reports group data. The name becomes
 * the toolbar title, and on first creation a TeamDetailFragment for the id is added into the
 * common container layout.
 */
package com.lansator.bst.biz.worldCup.team.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Function:球队详情
 */
public class TeamDetailActivity extends BaseActivity {
    private static final String NAME_KEY = "name";

    public static Intent newIntent(Context context, String teamId, String teamName) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        // The fragment's ID_KEY serves as the extra key, so the activity and the fragment's
        // arguments use one key name.
        intent.putExtra(TeamDetailFragment.ID_KEY, teamId);
        intent.putExtra(NAME_KEY, teamName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        String matchId = getIntent().getStringExtra(TeamDetailFragment.ID_KEY);
        String gameGroup = getIntent().getStringExtra(NAME_KEY);

        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // When group data is present, the reader's values replace the plain extras, and a missing
        // key gives an empty string instead of null.
        if (reader.hasGroupData()) {
            matchId = reader.getString(TeamDetailFragment.ID_KEY, "");
            gameGroup = reader.getString(NAME_KEY, "");
        }

        Toolbar toolbar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle(gameGroup);

        // Adds the fragment on the first create only, and tolerates commits
        // after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, TeamDetailFragment.newInstance(matchId)).commitAllowingStateLoss();
        }


    }
}
