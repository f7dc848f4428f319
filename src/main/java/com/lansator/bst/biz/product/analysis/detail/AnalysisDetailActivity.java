/*
 * Hosts a TjDetailFragment that shows the detail of one recommendation, identified by tjId. The
 * createIntent overloads all funnel into the five-argument form, which writes the id, free, src
 * and actType extras. onCreate reads those extras back, and lets IntentExtraReader replace all
 * four values when it reports group data. It then reuses a fragment that the fragment manager
 * restored, or creates and adds a new one. The service button, the share button and the back key
 * all delegate to that fragment, and a BubbleWindowManager is attached to the container once the
 * container has been posted to.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.bubbleWindow.BubbleWindowManager;
import com.lansator.bst.common.EventTracker;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 推荐分析详情页面
 */

public class AnalysisDetailActivity extends BaseActivity implements TjDetailContract.ShareCallback {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALT = 1;
    public static final String EXTRA_ID = "";

    public static final String EXTRA_FREE = "free";
    /**
     * 来源
     */
    public static final String EXTRA_SRC = "src";
    /**
     * 活动类型 默认为""
     */
    public static final String EXTRA_ACT_TYPE = "actType";

    private ToolbarHelper toolbarHelper;

    private TjDetailInfo.ShareEntity shareEntity;

    private TjDetailFragment fragment;

    private boolean pending = false;

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (fragment != null) {
                fragment.share();
            }
        }
    };

    /**
     * The shorter overloads fill in 0 for free and src and an empty actType. For example,
     * createIntent(ctx, id, 1) ends as createIntent(ctx, id, 1, 0, "").
     */
    public static Intent createIntent(Context context, String tjId) {
        return createIntent(context, tjId, 0, 0);
    }

    public static Intent createIntent(Context context, String tjId, int free) {
        return createIntent(context, tjId, free, 0);
    }

    public static Intent createIntent(Context context, String tjId, String actType) {
        return createIntent(context, tjId, 0, 0, actType);
    }

    public static Intent createIntent(Context context, String tjId, int free, int src) {
        return createIntent(context, tjId, free, src, "");
    }

    public static Intent createIntent(Context context, String tjId, int free, int src, String actType) {
        Intent intent = new Intent(context, AnalysisDetailActivity.class);
        intent.putExtra(EXTRA_ID, tjId);
        intent.putExtra(EXTRA_FREE, free);
        intent.putExtra(EXTRA_SRC, src);
        intent.putExtra(EXTRA_ACT_TYPE, actType);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back key. When handleBackPress returns true,
        // the press is consumed and the activity stays open.
        if (fragment != null) {
            if (fragment.handleBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_detail);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        final FrameLayout container = findViewById(R.id.container_layout);

        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("");

        String tjId = getIntent().getStringExtra(EXTRA_ID);
        int src = getIntent().getIntExtra(EXTRA_SRC, 0);
        int free = getIntent().getIntExtra(EXTRA_FREE, 0);
        String actType = getIntent().getStringExtra(EXTRA_ACT_TYPE);

        // When the reader reports group data, all four values read just above are replaced by the
        // reader's values, falling back to 0 and empty strings.
        IntentExtraReader reader = new IntentExtraReader(getIntent());
        if (reader.hasGroupData()) {
            tjId = reader.getString(EXTRA_ID, "");
            src = reader.getInt(EXTRA_SRC, 0);
            free = reader.getInt(EXTRA_FREE, 0);
            actType = reader.getString(EXTRA_ACT_TYPE, "");
        }


        EventTracker.trackEvent(this, "", tjId);
        // After re-creation, the fragment manager already holds the fragment in the container.
        // Reusing it avoids a second copy, since only a newly created fragment is added below.
        TjDetailFragment restored = (TjDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        fragment = restored != null ? restored : TjDetailFragment.newInstance(tjId, free, src, actType);

        // The share listener is set on both restored and new fragments, so callbacks reach this
        // activity instance rather than a destroyed one.
        fragment.setShareListener(this);
        findViewById(R.id.service_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.openChat();
            }
        });
        findViewById(R.id.share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.share();
            }
        });
        if (restored == null) {
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment)
                    .commitAllowingStateLoss();
        }

        // tjId is reassigned above, so it is not effectively final and must be copied before the
        // anonymous Runnable can capture it.
        final String bubbleId = tjId;
        // Posting to the container defers the manager's creation until after onCreate returns and
        // the view is attached.
        container.post(new Runnable() {
            @Override
            public void run() {
                new BubbleWindowManager(container, "3", bubbleId);
            }
        });
    }

    @Override
    public void onShare(TjDetailInfo.ShareEntity shareEntity) {

    }

    @Override
    public void onShareError(String msg) {

    }
}
