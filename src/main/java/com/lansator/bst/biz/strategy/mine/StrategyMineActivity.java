/*
 * Hosts a group list screen for one of two list types, TYPE_SUBSCRIBE or TYPE_MINE. Callers build
 * the launch intent with newSubscribeIntent, newMineIntent or newIntent, each of which stores the
 * type and title extras. onCreate reads them back, falling back to TYPE_MINE and a fixed title
 * when there is no type extra. It then lets group data read through IntentExtraReader override
 * both values, sets the toolbar title, and adds a StrategyMineFragment for the chosen type.
 */
package com.lansator.bst.biz.strategy.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Des: 我的组合攻略
 */
public class StrategyMineActivity extends BaseActivity {
    public static final int    TYPE_SUBSCRIBE            = 1;
    public static final int    TYPE_MINE                 = 2;
    public static final String EXTRA_TYPE                = "type";
    public static final String EXTRA_TITLE               = "title";

    public static Intent newSubscribeIntent(Context context,String title){
        return newIntent(context,TYPE_SUBSCRIBE,title);
    }

    public static Intent newMineIntent(Context context,String title){
        return newIntent(context,TYPE_MINE,title);
    }

    public static Intent newIntent(Context context,int type,String title){
        Intent intent = new Intent(context,StrategyMineActivity.class);
        intent.putExtra(EXTRA_TYPE,type);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        int type;
        String title;
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_TYPE)){
            // The TYPE_MINE default applies only if the type extra is present but not stored as an
            // int. The title can be null here when the intent has a type but no title.
            type = intent.getIntExtra(EXTRA_TYPE, TYPE_MINE);
            title = intent.getStringExtra(EXTRA_TITLE);
        }else{
            type = TYPE_MINE;
            title = "我的组合攻略";
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When the intent carries group data, its values replace those read above, and the title
        // then falls back to an empty string instead of null.
        if (reader.hasGroupData()){
            type = reader.getInt(EXTRA_TYPE, TYPE_MINE);
            title = reader.getString(EXTRA_TITLE, "");
        }

        new ToolbarHelper(this, toolbar, true).setTitle(title);

        // The fragment is added on the first create only, and
        // commitAllowingStateLoss lets the commit proceed even after state has been saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,StrategyMineFragment.newInstance(type)).commitAllowingStateLoss();
        }
    }

}
