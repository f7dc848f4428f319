/*
 * Opens a match detail screen that hosts a single MatchInfoFragment under a toolbar. The
 * createIntent overloads fill in defaults and chain to the five-argument version, which writes the
 * extras. initContent reads those extras back, lets IntentExtraReader override the match and tab
 * ids, and adds the fragment only when the container is empty. It then routes the fragment's title
 * updates into the toolbar.
 */
package com.lansator.bst.biz.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.util.IntentExtraReader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;

/**
 * 赛事统一页面
 */

public class MatchInfoActivity extends BaseActivity {

    /**
     * Tab ids that switchTab in MatchInfoFragment matches against TabEntity ids to pick the child
     * fragment.
     */
    public static final String TAB_CHAT_TYPE = "1";// 聊天室TAB
    public static final String TAB_TJ_TYPE = "5";
    public static final String TAB_GUESS_TYPE = "6";// 竞猜
    public static final String TAB_ACTUARY_TYPE = "7";// 赛事分析

    /**
     * Each shorter overload fills one default and delegates: an empty tab id, then isFree false,
     * then simple true.
     */
    public static Intent createIntent(Context context, String matchId) {
        return createIntent(context, matchId, "");
    }

    public static Intent createIntent(Context context, String matchId, String tabId) {
        return createIntent(context, matchId, tabId, false);
    }

    public static Intent createIntent(Context context, String matchId, String tabId, boolean isFree) {
        return createIntent(context, matchId, tabId, isFree, true);
    }

    /**
     * These extra keys must match the ones initContent reads back.
     */
    public static Intent createIntent(Context context, String matchId, String tabId, boolean isFree, boolean simple) {
        Intent intent = new Intent(context, MatchInfoActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("tabId", tabId);
        intent.putExtra("isFree", isFree);
        intent.putExtra("simple", simple);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain tool_bar and container_layout, both looked up in initContent.
        setContentView(R.layout.activity_common_layout);

        initContent();
    }

    private void initContent() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        final ToolbarHelper toolbarHelper = new ToolbarHelper(this, toolbar, true);

        // Placeholder title, replaced once the fragment reports the team names through its
        // TitleListener.
        toolbarHelper.setTitle("主队 VS 客队");

        String matchId = getIntent().getStringExtra("matchId");
        String tabId = getIntent().getStringExtra("tabId");
        // The defaults here (false, true) match the createIntent defaults, so a launch without
        // these extras behaves like the short overloads.
        boolean isFree = getIntent().getBooleanExtra("isFree", false);
        boolean simple = getIntent().getBooleanExtra("simple", true);
        // createIntent never writes ai_type, so this is null unless the caller adds it; the
        // fragment's Bundle.getString default then turns a null into AI_TYPE_NONE.
        String aiType = getIntent().getStringExtra("ai_type");

        IntentExtraReader reader = new IntentExtraReader(getIntent());

        // When the reader reports group data, its match and tab ids replace the plain extras and
        // default to "".
        if(reader.hasGroupData()){
            matchId=reader.getString("matchId","");
            tabId=reader.getString("tabId","");
        }

        // After recreation the fragment manager restores the existing fragment, so this lookup
        // avoids adding a second one; a restored fragment keeps its old arguments.
        MatchInfoFragment fragment = (MatchInfoFragment) getSupportFragmentManager().findFragmentById(R.id.container_layout);
        if (fragment == null) {
            fragment = MatchInfoFragment.newInstance(matchId, tabId, isFree, simple, aiType);

            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commitAllowingStateLoss();
        }

        // Set on both new and restored fragments, because the listener is a plain field and does
        // not survive recreation.
        fragment.setTitleListener(new MatchInfoFragment.TitleListener() {
            @Override
            public void onTitleChanged(String title) {
                toolbarHelper.setTitle(title);
            }
        });
    }

}
