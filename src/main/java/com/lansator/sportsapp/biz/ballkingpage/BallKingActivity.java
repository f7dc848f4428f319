/*
 * Opens a screen holding one BallKingFragment under a toolbar titled from the launching intent:
 * newIntent stores the title as an extra, and onCreate reads it back, lets grouped intent data
 * override it, and otherwise uses a built-in default title.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class BallKingActivity extends BaseActivity {
    private static final String TITLE_KEY = "title";
    @BindView(R.id.king_tool_bar)
    Toolbar mToolBar;

    ToolbarHelper toolbarHelper;

    public static Intent newIntent(Context context,  String title) {
        Intent intent = new Intent(context, BallKingActivity.class);
        intent.putExtra(TITLE_KEY, title);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ballking);
        ButterKnife.bind(this);

        String title = "";
        // An extra set by newIntent wins; without it the built-in default string is used.
        if (getIntent().hasExtra(TITLE_KEY)) {
            title = getIntent().getStringExtra(TITLE_KEY);
        } else {
            title = "疯狂竞猜";
        }

        IntentExtraReader reader = new IntentExtraReader(getIntent());
        // Grouped data, when present, replaces the title again and falls back to the same default
        // if it has no title entry.
        if (reader.hasGroupData()) {
            title = reader.getString(TITLE_KEY, "疯狂竞猜");
        }
        toolbarHelper = new ToolbarHelper(this, mToolBar, true);
        toolbarHelper.setTitle(title);

        // After recreation the fragment manager restores the earlier fragment, so adding only on
        // first creation keeps a second copy out of the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_ball_king, new BallKingFragment(), "BallKingFragment").commit();
        }

    }
}
