/*
 * Hosts an ExpertRecommendTjFragment for one expert and shows that expert's name in the toolbar
 * once the fragment reports it. The expert id comes from the launch intent. It is a plain extra,
 * or, when group data is present, a value read through IntentExtraReader, which then wins. On
 * recreation the existing fragment is reused and only its title listener is attached again.
 */
package com.lansator.bst.biz.homepage.home.expertTj;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.utils.statusbar.StatusBarHelper;

public class ExpertRecommendTjActivity extends BaseActivity implements ExpertRecommendTjFragment.TitleListener {

    public static final String EXTRA_EXPERT_ID = "expert_id";

    private ToolbarHelper toolbarHelper;

    /**
     * Builds the launch intent, with the expert id stored under EXTRA_EXPERT_ID.
     */
    public static Intent newIntent(Context context, String expertId) {
        Intent intent = new Intent(context, ExpertRecommendTjActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, expertId);
        return intent;
    }

    @Override
    public void onTitleLoaded(String expertName) {
        // An empty name leaves the current title, which starts out blank.
        if (!TextUtils.isEmpty(expertName)) {
            toolbarHelper.setTitle(expertName);
        }
    }

    @Override
    protected void initTopBar() {
        // The status bar uses the same colour value that onCreate gives the toolbar background.
        StatusBarHelper.with(this)
                .fitsSystemWindows(false)
                .transparent()
                .statusBarColor(Color.parseColor("#4B5767"))
                .apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("");
        toolbar.setBackgroundColor(Color.parseColor("#4B5767"));

        Intent intent = getIntent();
        String expertId = "";
        if (intent.hasExtra(EXTRA_EXPERT_ID)) {
            expertId = intent.getStringExtra(EXTRA_EXPERT_ID);
        }

        // Group data, when present, replaces the plain extra; its fallback is an empty id.
        IntentExtraReader reader = new IntentExtraReader(intent);
        if (reader.hasGroupData()) {
            expertId = reader.getString("expert_id", "");
        }

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up first. Adding a new one every time would stack a second fragment in the container.
        // The listener is set in both cases because it is a plain field and a restored fragment
        // instance does not carry it.
        ExpertRecommendTjFragment restored = (ExpertRecommendTjFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        ExpertRecommendTjFragment fragment = restored != null ? restored : ExpertRecommendTjFragment.newInstance(expertId);
        fragment.setTitleListener(this);
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
