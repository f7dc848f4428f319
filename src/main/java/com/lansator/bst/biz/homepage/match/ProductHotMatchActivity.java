package com.lansator.bst.biz.homepage.match;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.newVip.newbie.ProductHotMatchFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class ProductHotMatchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain container_layout, because the fragment below is added into it.
        setContentView(R.layout.activity_common_layout);

        Toolbar mToolBar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this, mToolBar, true).setTitle("热门赛事");

        // The fragment is added only on a fresh onCreate; after a restore from
        // savedInstanceState the fragment manager brings it back.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, new ProductHotMatchFragment())
                    .commitAllowingStateLoss();
        }
    }

}
