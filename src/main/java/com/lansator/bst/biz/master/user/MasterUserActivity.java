/*
 * Hosts a MasterUserFragment for one master id under a toolbar with a fixed title; createIntent
 * puts the id into the intent, and onCreate reads it back before adding the fragment.
 */
package com.lansator.bst.biz.master.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class MasterUserActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, MasterUserActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolBar, true);
        helper.setTitle("个人主页");

        Intent intent = getIntent();
        // The id defaults to ""; group data read through IntentExtraReader, when present,
        // overrides the plain extra.
        String id = "";
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
        }

        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            id = reader.getString(EXTRA_ID, "");
        }

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start keeps a single copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, MasterUserFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }
    }
}
