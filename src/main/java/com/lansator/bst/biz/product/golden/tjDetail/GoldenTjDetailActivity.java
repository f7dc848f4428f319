/*
 * Opens a screen for one 金顶 recommendation detail. newIntent packs the id into the launch intent,
 * and onCreate reads it back, sets the toolbar title and hosts a GoldenTjDetailFragment built with
 * that id in the shared container layout.
 */
package com.lansator.bst.biz.product.golden.tjDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Function:金顶推荐详情
 */
public class GoldenTjDetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";

    /**
     * Builds the launch intent, carrying the id under EXTRA_ID, which is the same key onCreate
     * reads.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, GoldenTjDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this, toolbar, true).setTitle("金顶服务");

        Intent i = getIntent();
        String id = "";
        if (i.hasExtra(EXTRA_ID)) {
            id = i.getStringExtra(EXTRA_ID);
        }
        // When the reader reports group data, its value for EXTRA_ID replaces the plain extra,
        // with "0" as the fallback; otherwise the id stays as the extra or the empty string.
        IntentExtraReader reader = new IntentExtraReader(i);
        if (reader.hasGroupData()) {
            id = reader.getString(EXTRA_ID, "0");
        }

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, GoldenTjDetailFragment.newInstance(id))
                    .commitAllowingStateLoss();
        }
    }

}
