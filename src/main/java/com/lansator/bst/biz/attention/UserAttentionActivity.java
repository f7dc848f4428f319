/*
 * Screen titled "我的关注" with a back-enabled toolbar. It hosts SettingsProductFragment in
 * container_layout.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.attention.product.SettingsProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 我的关注
 */
public class UserAttentionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar= ((Toolbar) findViewById(R.id.tool_bar));
        ToolbarHelper toolbarHelper = new ToolbarHelper(this,toolbar,true);
        toolbarHelper.setTitle("我的关注");

        // Only on first creation. After recreation, the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate. commitAllowingStateLoss lets the
        // commit go through even after state was saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,new SettingsProductFragment()).commitAllowingStateLoss();
        }
    }
}
