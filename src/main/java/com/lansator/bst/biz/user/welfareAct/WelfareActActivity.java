/*
 * Hosts a WelfareActFragment under a toolbar whose title comes from the intent. The title is read
 * first from the plain "title" extra, and IntentExtraReader's group data overrides it when
 * present. Any empty result falls back to the fixed default title.
 */
package com.lansator.bst.biz.user.welfareAct;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 福利活动
 *
 */

public class WelfareActActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";

    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, WelfareActActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);

        Intent intent=getIntent();
        String title="福利活动";

        if (intent.hasExtra(EXTRA_TITLE)) {
            title = intent.getStringExtra(EXTRA_TITLE);
        }
        IntentExtraReader r = new IntentExtraReader(intent);
        if (r.hasGroupData()) {
            // Group data wins over the plain extra even when it carries no title: getString then
            // returns its empty default, and the fallback below turns that into the default title.
            title = r.getString(EXTRA_TITLE, "");
        }
        new ToolbarHelper(this, toolBar, true).setTitle(TextUtils.isEmpty(title) ? "福利活动" : title);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new WelfareActFragment()).commitAllowingStateLoss();
        }
    }
}
