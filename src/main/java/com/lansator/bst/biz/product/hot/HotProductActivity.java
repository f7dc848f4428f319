/*
 * Hosts the hot-sales screen: it inflates a common layout, sets up the toolbar with an empty
 * title, and adds a HotProductFragment into the container only on first creation.
 */
package com.lansator.bst.biz.product.hot;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 热销
 */

public class HotProductActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar= (Toolbar) findViewById(R.id.tool_bar);
        new ToolbarHelper(this,toolbar,true).setTitle("");

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new HotProductFragment()).commitAllowingStateLoss();
        }
    }
}
