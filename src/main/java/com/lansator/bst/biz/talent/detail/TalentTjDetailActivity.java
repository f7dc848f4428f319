/*
 * Opens a screen with a titled toolbar and hosts a single detail fragment for the id read from the
 * launching intent.
 */
package com.lansator.bst.biz.talent.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class TalentTjDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    /**
     * Builds the launch intent, putting the id under EXTRA_ID, the same key that onCreate reads
     * back before handing the id to the fragment.
     */
    public static Intent createIntent(Context cxt, String id) {
        Intent intent = new Intent(cxt, TalentTjDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);

        new ToolbarHelper(this, toolBar, true)
                .setTitle("推介详情");

        String id = "";

        Intent intent = getIntent();
        if(intent.hasExtra(EXTRA_ID)){
            id = intent.getStringExtra(EXTRA_ID);
        }
        // When the reader reports group data, its value for EXTRA_ID replaces the plain extra. It
        // falls back to an empty string if the key is missing there.
        IntentExtraReader reader = new IntentExtraReader(intent);
        if(reader.hasGroupData()){
            id = reader.getString(EXTRA_ID,"");
        }
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout,TalentTjDetailFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }
    }
}
