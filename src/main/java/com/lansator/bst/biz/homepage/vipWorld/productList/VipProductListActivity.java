/*
 * Opens a VIP product list screen. The create*Intent helpers put type, path and title into the
 * intent, and onCreate reads them back. Path and type go to VipProductListFragment, which loads
 * the list, and the title goes to the toolbar. The Recommend, Limits and Taste helpers fix the
 * path to one of the three constants and use their string argument as the title.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class VipProductListActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_TITLE = "title";

    public static Intent createIntent(Context context, int type, String path, String title) {
        Intent intent = new Intent(context, VipProductListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    /**
     * The string argument is stored as EXTRA_TITLE, while the path is always RECOMMEND_PATH.
     */
    public static Intent createRecommendIntent(Context context, int type,String path) {
        return createIntent(context, type, RECOMMEND_PATH,path);
    }

    public static final String RECOMMEND_PATH = "getRecommend";

    public static final String LIMITS_PATH = "getLimitsV2";

    public static final String TJ_TASTE_PATH = "getTjTasteV2";

    public static Intent createLimitsIntent(Context context, int type,String path) {
        return createIntent(context, type, LIMITS_PATH,path);
    }

    public static Intent createTasteIntent(Context context, int type,String path) {
        return createIntent(context, type, TJ_TASTE_PATH,path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar,true);

        // Defaults used when the intent carries neither form of extras: type 0, empty path and
        // title.
        int type = 0;
        String path = "";
        String title = "";

        Intent intent = getIntent();
        // Plain extras are read only when EXTRA_TYPE is present.
        if (intent.hasExtra(EXTRA_TYPE)) {
            type = intent.getIntExtra(EXTRA_TYPE, 0);
            path = intent.getStringExtra(EXTRA_PATH);
            title = intent.getStringExtra(EXTRA_TITLE);
        }

        IntentExtraReader extraReader = new IntentExtraReader(intent);

        // Group data, when present, is read after the plain extras and so overrides them.
        if (extraReader.hasGroupData()) {
            type = extraReader.getInt(EXTRA_TYPE, 0);
            path = extraReader.getString(EXTRA_PATH, "");
            title = extraReader.getString(EXTRA_TITLE, "");
        }

        toolbarHelper.setTitle(title);

        // The fragment is built on every onCreate but only added on first creation. On recreation
        // the restored fragment keeps its own arguments.
        VipProductListFragment productListFragment = VipProductListFragment.newInstance(path, type);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout,productListFragment)
                    .commitAllowingStateLoss();
        }

    }
}
