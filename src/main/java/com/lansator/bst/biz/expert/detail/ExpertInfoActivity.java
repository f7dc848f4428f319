/*
 * Hosts an expert's info screen under a dark toolbar and passes the expert id, sport, tab and
 * question flag to an ExpertInfoFragment. These values come from plain intent extras, or from
 * group data read through IntentExtraReader, which overrides the extras when present.
 */
package com.lansator.bst.biz.expert.detail;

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

public class ExpertInfoActivity extends BaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_QUESTION = "question";

    public static Intent newIntent(Context context, String id, String sports, String tab) {
        Intent intent = new Intent(context, ExpertInfoActivity.class);
        intent.putExtra(EXTRA_ID, id);
        // The sport is stored under the literal key "sports", which onCreate reads back under the
        // same key.
        intent.putExtra("sports", sports);
        intent.putExtra(EXTRA_TAB, tab);
        return intent;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.with(this)
                .statusBarColor(Color.parseColor("#4B5767"))
                .apply();
        StatusBarHelper.setLightStatusBar(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("专家");
        toolbar.setBackgroundColor(Color.parseColor("#4B5767"));

        Intent intent = getIntent();

        String id = "";
        String tab = "";
        String sports = "";
        boolean isQuestion = false;

        // The other values are read only when an id extra is present; without one, every string
        // stays empty and the question flag stays false.
        if (intent.hasExtra(EXTRA_ID)) {
            id = intent.getStringExtra(EXTRA_ID);
            sports = intent.getStringExtra("sports");
            isQuestion = intent.getBooleanExtra(EXTRA_QUESTION, false);
            if (intent.hasExtra(EXTRA_TAB)) {
                tab = intent.getStringExtra(EXTRA_TAB);
            }
        }


        IntentExtraReader reader = new IntentExtraReader(intent);
        // When group data is present it replaces all four values, using the given defaults for any
        // key it lacks.
        if (reader.hasGroupData()) {
            id = reader.getString("ProductId", "");
            sports = reader.getString("sports", "");
            // Here the question flag arrives as text: only exactly "1" turns it on, while "0", an
            // empty value or "true" leave it false.
            isQuestion = TextUtils.equals(reader.getString("question", "0"), "1");
            tab = reader.getString("tab", "");
        }

        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            ExpertInfoFragment fragment = ExpertInfoFragment.newInstance(id, sports, tab, isQuestion);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

    }
}
