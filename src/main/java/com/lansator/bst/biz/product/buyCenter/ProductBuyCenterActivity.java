/*
 * Shows the buy center screen for one product id. newIntent stores the id under EXTRA_ID, and
 * onCreate reads it back, sets a toolbar with a fixed title, and places a ProductBuyCenterFragment
 * for that id into the common container layout.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 购买中心页
 */
public class ProductBuyCenterActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, ProductBuyCenterActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        // Falls back to an empty id when no extra is present.
        String id = "";
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When the reader reports group data, its value replaces any plain extra, defaulting to ""
        // when the key is missing there.
        if (reader.hasGroupData()) {
            id = reader.getString(EXTRA_ID, "");
        }

        helper.setTitle("购买中心");
        ProductBuyCenterFragment fragment = ProductBuyCenterFragment.newInstance(id);
        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the commit go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
