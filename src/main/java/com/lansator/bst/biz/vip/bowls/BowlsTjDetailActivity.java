/*
 * Opens the in-play recommendation detail for one match. It sets a light status bar, a fixed title
 * and back navigation on the toolbar, then hands the match id to a BowlsTjDetailFragment. The id
 * comes from the "id" extra that createIntent sets, and IntentExtraReader group data overrides it
 * when present.
 */
package com.lansator.bst.biz.vip.bowls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;

/**
 * 滚球推介 详情
 *
 */

public class BowlsTjDetailActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_ID = "id";

    public static Intent createIntent(Context context, String matchId) {
        Intent intent = new Intent(context, BowlsTjDetailActivity.class);
        intent.putExtra(EXTRA_ID, matchId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.lansator.utils.statusbar.StatusBarHelper.setLightStatusBar(this, true);
        setContentView(R.layout.activity_vip_layout);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);

        TextView titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText("滚球推介");

        // 设置Toolbar
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        String id = "";
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
        }

        IntentExtraReader r = new IntentExtraReader(intent);
        // Group data replaces the plain extra, and the id falls back to an empty value when the
        // group data carries none.
        if (r.hasGroupData()) {
            id = r.getString(EXTRA_ID, "");
        }

        // A fragment is built on every creation but added only on the first one. After recreation
        // the restored fragment stays and this new instance is discarded.
        BowlsTjDetailFragment fragment = BowlsTjDetailFragment.newInstance(id);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_fl, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
