/*
 * Hosts the bet screen: a shared layout with a toolbar titled for match guessing and a container
 * that holds a GuessBetFragment. Callers build the launching intent with newIntent, which puts the
 * Parcelable MatchDataInfo under EXTRA_DATA. onCreate reads it back and hands it to the fragment.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 下注
 */
public class MatchGuessBetActivity extends BaseActivity {
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TYPE = "type";

    public static Intent newIntent(Context context, MatchDataInfo data) {
        Intent intent = new Intent(context, MatchGuessBetActivity.class);
        intent.putExtra(EXTRA_DATA, data);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById, so that the toolbar and the container view exist.
        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);

        new ToolbarHelper(this, toolBar, true).setTitle("赛事竞猜");

        // getParcelableExtra returns null when the intent has no such extra, for example one not
        // built by newIntent. That null is passed to the fragment unchanged.
        MatchDataInfo data = getIntent().getParcelableExtra(EXTRA_DATA);

        // State loss is tolerated because the fragment is built from the intent extra on first
        // creation; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, GuessBetFragment.newInstance(data))
                    .commitAllowingStateLoss();
        }
    }

}
