/*
 * Hosts ActivityListFragment for one activity-list type passed in the launch intent. newIntent
 * stores the type as an extra, and onCreate sets up the toolbar, reads the type back and passes it
 * into the fragment's arguments.
 */
package com.lansator.bst.biz.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringDef;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActivityListActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "";

    /**
     * Source-only StringDef: lint limits annotated strings to TYPE_2001 or TYPE_2009, and nothing
     * is checked at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({TYPE_2001, TYPE_2009})
    public @interface ACTIVITY_ID {}
    public static final String TYPE_2001 = "2001";
    public static final String TYPE_2009 = "2009";

    public static Intent newIntent(Context context, @ACTIVITY_ID String id){
        Intent intent = new Intent(context, ActivityListActivity.class);
        intent.putExtra(EXTRA_TYPE, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("");
        @ACTIVITY_ID String type = getIntent().getStringExtra(EXTRA_TYPE);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, ActivityListFragment.newInstance(type))
                    .commitAllowingStateLoss();
        }
    }
}
