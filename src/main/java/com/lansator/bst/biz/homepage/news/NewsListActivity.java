/*
 * Hosts one HomeNewsFragment under a toolbar. The title and the category both come from the
 * launching intent, and newIntent builds that intent with the matching keys.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 资讯列表: one news category on its own screen.
 */
public class NewsListActivity extends BaseActivity {
    /**
     * Only this extra's value reaches the fragment, through newInstance; the fragment reads it
     * under its own argument key.
     */
    private static final String EXTRA_CATEGORY = "category";
    private static final String EXTRA_TITLE = "title";

    public static Intent newIntent(Context context, String category, String title) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        ToolbarHelper helper = new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true);
        helper.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start keeps two lists from stacking.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, HomeNewsFragment.newInstance(getIntent().getStringExtra(EXTRA_CATEGORY)))
                    .commit();
        }
    }
}
