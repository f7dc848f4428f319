/*
 * Another holder for NewDKTabFragment with showToolBar false, using the act_new_dk_tab layout and
 * its tool_bar_view toolbar.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class NewDKTabActivity extends BaseActivity {
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_dk_tab);
        toolbar = findViewById(R.id.tool_bar_view);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this,toolbar,true);
        toolbarHelper.setTitle("");
        // Skipped on recreation, when the fragment manager restores the fragment itself; a plain
        // commit throws if state was already saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,NewDKTabFragment.newInstance(false)).commit();
        }
    }
}
