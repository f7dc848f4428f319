/*
 * Hosts the column editor screen: sets a shared container layout, titles the toolbar and places a
 * single MyColumnEditorFragment in it, then wires the toolbar's text button to that fragment's
 * submit.
 */
package com.lansator.bst.biz.home.user.editor;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class MyColumnEditorActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("我的应用编辑");

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second one on top.
        MyColumnEditorFragment restored = (MyColumnEditorFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        final MyColumnEditorFragment fragment = restored != null ? restored : new MyColumnEditorFragment();
        if (restored == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }

        // The button must call the same instance that sits in the container, which is why fragment
        // is final and chosen above.
        toolbarHelper.addTextButton("完成", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.submit();
            }
        });
    }
}
