/*
 * Hosts one AdvanceServiceDetailFragment for a package id and shows a toolbar title that the
 * fragment can change through setTitle.
 */
package com.lansator.bst.biz.product.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 组合详情
 */
public class ProductGroupDetailActivity extends BaseActivity implements AdvanceServiceDetailFragment.TitleListener {

    public static final String EXTRA_GROUP_ID = "groupId";

    private ToolbarHelper toolbarHelper;

    /**
     * Puts the id under EXTRA_GROUP_ID; onCreate always passes an empty kind to the fragment.
     */
    public static Intent createIntent(Context context, String groupId) {
        Intent intent = new Intent(context, ProductGroupDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        return intent;
    }

    @Override
    public void setTitle(String title) {
        toolbarHelper.setTitle(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("套餐详情");

        Intent intent = getIntent();
        // groupId stays empty when the intent carries neither source.
        String groupId = "";
        if (intent.hasExtra(EXTRA_GROUP_ID)) {
            groupId = intent.getStringExtra(EXTRA_GROUP_ID);
        }

        // Group data read by IntentExtraReader takes priority over the plain extra and falls back
        // to an empty string.
        IntentExtraReader intentExtraReader = new IntentExtraReader(intent);
        if (intentExtraReader.hasGroupData()) {
            groupId = intentExtraReader.getString("groupId", "");
        }

        // After recreation the fragment manager has already restored the fragment, so it is reused
        // instead of adding a second copy. The title listener is set again because this activity
        // instance is new.
        AdvanceServiceDetailFragment restored = (AdvanceServiceDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        AdvanceServiceDetailFragment fragment = restored != null ? restored : AdvanceServiceDetailFragment.newInstance(groupId, "");
        fragment.setTitleListener(this);
        if (restored == null) {
            // commitAllowingStateLoss lets the add go through even if the state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
