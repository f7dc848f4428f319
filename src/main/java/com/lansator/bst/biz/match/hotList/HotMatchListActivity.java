/*
 * Hosts the hot-match list: onCreate sets the shared layout and toolbar, places a
 * HotMatchListFragment in the container and registers itself as that fragment's title listener.
 * Whenever the fragment loads a page successfully, onTitleLoaded copies the response's title onto
 * the toolbar.
 */
package com.lansator.bst.biz.match.hotList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 热门赛事列表Activity
 */
public class HotMatchListActivity extends BaseActivity implements HotMatchListFragment.TitleListener {
    private static final String TITLE_EXTRA_KEY = "title";

    private ToolbarHelper toolbarHelper;

    /**
     * Builds an Intent for this activity with the given title under TITLE_EXTRA_KEY but does not
     * launch it; the caller passes it to startActivity.
     */
    public static Intent start(Context context, String title) {
        Intent i = new Intent(context, HotMatchListActivity.class);
        i.putExtra(TITLE_EXTRA_KEY, title);
        return i;
    }

    @Override
    public void onTitleLoaded(String title) {
        toolbarHelper.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        // toolbarHelper has to exist before the fragment reports a title, because onTitleLoaded
        // uses it without a null check.
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        // A new fragment is added only when the container is empty; after recreation the restored
        // instance is reused, and the listener is set on whichever instance is in the container.
        HotMatchListFragment fragment = (HotMatchListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        if (fragment == null) {
            fragment = new HotMatchListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }
        fragment.setTitleListener(this);

    }
}
