/*
 * Hosts a ColumnDetailFragment for one column id in a common layout, under a toolbar whose share
 * button and title are driven by that fragment. The id comes from the plain PARAMS_ID extra. When
 * IntentExtraReader reports group data, it is read from the reader instead, with a default of "0".
 * A fragment already in the container is reused rather than added again. Back presses are ignored
 * while the fragment reports a playing video.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 描述: 资讯详情页
 */
public class ColumnDetailActivity extends BaseActivity {

    public static final String PARAMS_ID = "params_id";
    private ToolbarHelper toolbarHelper;
    private ColumnDetailFragment fragment;

    public static Intent newIntent(Context context, String columnId) {
        Intent intent = new Intent(context, ColumnDetailActivity.class);
        intent.putExtra(PARAMS_ID, columnId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_layout);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.addIconButton(R.drawable.icon_chat_room_share, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // fragment is assigned further down in onCreate, and a click can only arrive after
                // that, so the field is set by then.
                fragment.shareDetail();
            }
        });

        String id = getIntent().getStringExtra(PARAMS_ID);
        String columnId;

        IntentExtraReader reader = new IntentExtraReader(getIntent());

        if (reader.hasGroupData()) {
            columnId = reader.getString(PARAMS_ID, "0");
        } else {
            columnId = id;
        }


        // After recreation the fragment manager may already hold the fragment in the container, so
        // it is looked up first to avoid adding a second copy.
        fragment = (ColumnDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = ColumnDetailFragment.newInstance(columnId);
        }
        // Set on both paths so that a reused fragment also sends its titles to this activity's
        // toolbarHelper.
        fragment.setTitleListener(new ColumnDetailFragment.ColumnTitleListener() {
            @Override
            public void setTitle(String title) {
                toolbarHelper.setTitle(title);
            }
        });
        // Added only when no fragment was restored, with state loss allowed.
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        if (!fragment.isVideoPlaying()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hides any soft keyboard that the detail page left open as the activity goes away.
        KeyboardUtil.hideKeyboard(this);
    }

}
