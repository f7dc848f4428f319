/*
 * Hosts the group-buy detail screen. It reads a web id from the launching intent, lets
 * IntentExtraReader's value replace it when the reader reports group data, and hands the id to
 * GroupBuyTjDetailFragment in the container layout.
 */
package com.lansator.bst.biz.product.analysis.pin.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 拼团专家详情页
 */
public class GroupBuyTjDetailActivity extends BaseActivity{
    public static final String EXTRA_WEB_ID = "";

    public static Intent newIntent(Context context,String webId){
        Intent intent = new Intent(context,GroupBuyTjDetailActivity.class);
        intent.putExtra(EXTRA_WEB_ID,webId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolBar = findViewById(R.id.tool_bar);
        new ToolbarHelper(this,toolBar,true).setTitle("");

        Intent intent = getIntent();
        String webId = "";
        if (intent.hasExtra(EXTRA_WEB_ID)){
            webId = intent.getStringExtra(EXTRA_WEB_ID);
        }

        IntentExtraReader reader = new IntentExtraReader(intent);
        // The reader's value wins over the plain extra read above when both are present.
        if (reader.hasGroupData()){
            webId = reader.getString("","");
        }

        GroupBuyTjDetailFragment fragment = GroupBuyTjDetailFragment.newInstance(webId);
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the earlier fragment, so the one built above goes unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,fragment).commitAllowingStateLoss();
        }
    }
}
