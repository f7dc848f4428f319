/*
 * Activity that, when created, shows the shared common layout and looks up its tool_bar view; it
 * has no other behaviour.
 */
package com.lansator.bst.biz.product.group;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;

public class AdvanceServiceDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
    }
}
