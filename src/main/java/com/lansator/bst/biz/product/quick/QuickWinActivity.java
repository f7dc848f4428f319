/*
 * Hosts a single QuickWinFragment under a toolbar and takes the toolbar title from the launching
 * intent. The title is settled in order: the built-in default, then a plain "title" string extra,
 * then the same key read through IntentExtraReader when it reports group data, so the last source
 * present wins. The fragment is added only on a fresh start.
 */
package com.lansator.bst.biz.product.quick;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * Describe:急速赢单独的界面
 */
public class QuickWinActivity extends BaseActivity {
    /**
     * Key shared by newIntent, which writes it, and onCreate, which reads it both directly and
     * through IntentExtraReader.
     */
    private static final String EXTRA_TITLE = "title";

    public static Intent newIntent(Context mContext, String quickWinTitle) {
        Intent intent = new Intent(mContext, QuickWinActivity.class);
        intent.putExtra(EXTRA_TITLE, quickWinTitle);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);

        String title = "畅盈套餐";
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }

        // When group data is present it overrides the plain extra read above, falling back to the
        // default text if the key is absent there.
        IntentExtraReader intentExtraReader = new IntentExtraReader(getIntent());
        if (intentExtraReader.hasGroupData()) {
            title = intentExtraReader.getString(EXTRA_TITLE, "畅盈套餐");
        }

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle(title);

        // After recreation the FragmentManager restores the earlier QuickWinFragment itself, so
        // adding one again would stack a duplicate in container_layout.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, new QuickWinFragment())
                    .commitAllowingStateLoss();
        }
    }
}
