/*
 * Hosts the master analysis detail screen. It sets up the toolbar, resolves the analysis id from
 * the launching Intent, and adds MasterAnalysisDetailFragment with that id on first creation.
 * newIntent builds a matching launch Intent with the id stored as a string extra.
 */
package com.lansator.bst.biz.master.analysis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class MasterAnalysisDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, MasterAnalysisDetailActivity.class);
        intent.putExtra("", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("");
        Intent intent = getIntent();
        // The id starts empty and is taken from the plain string extra when present. If the reader
        // finds group data, that value replaces it and falls back to "0" when its key is missing.
        String analysisId = "";
        if (intent.hasExtra("")) {
            analysisId = intent.getStringExtra("");
        }

        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            analysisId = reader.getString("", "0");
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // only when there is no saved state prevents a duplicate. commitAllowingStateLoss lets the
        // add go through even if state has already been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, MasterAnalysisDetailFragment.newInstance(analysisId))
                    .commitAllowingStateLoss();
        }
    }
}
