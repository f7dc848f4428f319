/*
 * Screen that shows one talent's details. newIntent puts the master id into an Intent, and
 * onCreate reads it back, sets up the toolbar titled 达人详情, and places a TalentUserDetailFragment
 * for that id into the container layout.
 */
package com.lansator.bst.biz.talent.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class TalentUserDetailActivity extends BaseActivity{
    public static final String EXTRA_MASTER_ID = "master_id";
    public static Intent newIntent(Context context,String masterId) {
        Intent intent = new Intent(context,TalentUserDetailActivity.class);
        intent.putExtra(EXTRA_MASTER_ID,masterId);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("达人详情");

        Intent intent = getIntent();
        // An absent extra leaves the id as the empty string rather than null.
        String masterId = "";
        if (intent.hasExtra(EXTRA_MASTER_ID)) {
            masterId = intent.getStringExtra(EXTRA_MASTER_ID);
        }

        IntentExtraReader extraReader = new IntentExtraReader(intent);
        // Grouped extras, when present, take precedence over the plain extra read above, and fall
        // back to an empty string if the key is missing there.
        if (extraReader.hasGroupData()) {
            masterId = extraReader.getString(EXTRA_MASTER_ID,"");
        }

        // Added, not replaced, on the first create only. State loss is
        // allowed, so the commit does not throw if state is already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, TalentUserDetailFragment.newInstance(masterId)).commitAllowingStateLoss();
        }
    }

}
