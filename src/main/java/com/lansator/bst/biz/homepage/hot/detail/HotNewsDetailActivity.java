/*
 * Shows the hot-news detail screen. onCreate reads the news id from the launching intent and sets
 * up the toolbar with a title and a share button. It then finds or creates the detail fragment and
 * binds a new presenter to it each time the activity is created. The back key and the share button
 * both go through the fragment, so the fragment field must be set before either can fire.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

public class HotNewsDetailActivity extends BaseActivity {
    public static final String EXTRA_ID = "id";
    private HotNewsDetailFragment fragment;


    @Override
    public void onBackPressed() {
        if(fragment.canGoBack()){
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        Intent intent = getIntent();
        // The id starts empty and a plain extra replaces it. When the reader finds group data, its
        // value wins over both, or "0" if the group lacks the key.
        String id = "";
        if(intent.hasExtra(EXTRA_ID)){
            id = intent.getStringExtra(EXTRA_ID);
        }

        IntentExtraReader extraReader = new IntentExtraReader(intent);
        if (extraReader.hasGroupData()) {
            id = extraReader.getString(EXTRA_ID, "0");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("详情");

        fragment = (HotNewsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        // A fragment the manager restored is reused and not added again. A new one is added only
        // at the end, after its presenter and the share button are set.
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new HotNewsDetailFragment();
        }
        HotNewsDetailPresenterImpl presenter = new HotNewsDetailPresenterImpl(fragment, id);
        fragment.setPresenter(presenter);

        helper.addIconButton(R.drawable.icon_chat_room_share, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment.share();
            }
        });
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,fragment).commitAllowingStateLoss();
        }
    }

    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, HotNewsDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }
}
