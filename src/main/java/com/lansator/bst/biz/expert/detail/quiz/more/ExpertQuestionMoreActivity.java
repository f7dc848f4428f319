/*
 * Hosts the question list for one expert. It reads the expert id and list type from the launching
 * intent, titles the toolbar by type, and adds an ExpertQuestionMoreFragment to the shared
 * container layout.
 */
package com.lansator.bst.biz.expert.detail.quiz.more;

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
 * 描述 更多提问Activity
 */

public class ExpertQuestionMoreActivity extends BaseActivity {
    /**
     * 我的提问
     */
    public static final String TYPE_MY_QUESTIONS = "1";
    /**
     * 更多提问
     */
    public static final String TYPE_MORE_QUESTIONS = "2";

    public static final String EXTRA_EXPERT_ID = "expertId";
    public static final String EXTRA_TYPE = "type";

    /**
     * Builds the plain-extra form of the launch intent, which onCreate checks first.
     */
    public static Intent newIntent(Context context, String expertId, String type) {
        Intent intent = new Intent(context, ExpertQuestionMoreActivity.class);
        intent.putExtra(EXTRA_EXPERT_ID, expertId);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);

        String title, expertId = "", type = "";
        Intent intent = getIntent();
        // Plain extras are read only when the expert id extra exists. The type comes from the same
        // intent and may be null.
        if (intent.hasExtra(EXTRA_EXPERT_ID)) {
            expertId = intent.getStringExtra(EXTRA_EXPERT_ID);
            type = intent.getStringExtra(EXTRA_TYPE);
        }
        IntentExtraReader reader = new IntentExtraReader(intent);
        // Group data, when present, overrides the plain extras, with empty strings as defaults.
        if (reader.hasGroupData()) {
            expertId = reader.getString(EXTRA_EXPERT_ID, "");
            type = reader.getString(EXTRA_TYPE, "");
        }
        // Only type "1" gets the my-questions title. Any other value, including empty or null,
        // gets the more-questions title.
        if (TextUtils.equals(type, TYPE_MY_QUESTIONS)) {
            title = "我的提问";
        } else {
            title = "更多提问";
        }
        helper.setTitle(title);
        // Adds the fragment only on first creation; on re-creation the restored fragment is kept.
        if (savedInstanceState == null) {
            ExpertQuestionMoreFragment fragment = ExpertQuestionMoreFragment.newInstance(expertId, type);
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }
}
