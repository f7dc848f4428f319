/*
 * Screen shell for the discovery "more" list. It reads a category id from the launch intent,
 * reuses or creates the list fragment, and wires a new DiscoveryShowPresenter to it. The presenter
 * is then allowed to set the toolbar title.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class DiscoveryShowMoreActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, DiscoveryShowMoreActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent intent = getIntent();
        // Defaults to an empty id when the extra is missing.
        String id = "";
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // When IntentExtraReader finds group data, its "id" value overrides the plain extra, with
        // an empty string as the default.
        if (reader.hasGroupData()) {
            id = reader.getString("id", "");
        }

        Toolbar toolbar = findViewById(R.id.tool_bar);
        final ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        DiscoveryShowListFragment fragment = (DiscoveryShowListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container_layout);
        // After recreation the fragment manager restores the fragment, so only a new fragment is
        // added. Either way the fragment gets a fresh presenter bound to the current id.
        final boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new DiscoveryShowListFragment();
        }
        final DiscoveryShowPresenter showPresenter = new DiscoveryShowPresenter(fragment, id);

        showPresenter.setTitleListener(new DiscoveryShowPresenter.TitleListener() {
            @Override
            public void onTitle(String title) {
                // The title comes from the theme name in each successful response that has a
                // theme.
                helper.setTitle(title);
            }
        });
        fragment.setPresenter(showPresenter);
        if (isNewFragment) {
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

    }
}
