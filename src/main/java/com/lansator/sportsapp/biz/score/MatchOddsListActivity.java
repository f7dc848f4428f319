/*
 * Hosts three odds tabs for one match, each a CompanyListFragment in the same container. The match
 * id and starting tab come from the intent that newIntent builds. selectTab marks the tapped tab
 * view and asks FragmentSwitcher to show the fragment for that type, creating it once and reusing
 * it later. The chosen type is saved across recreation and restored before the first selectTab
 * call.
 */
package com.lansator.sportsapp.biz.score;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;

/**
 * Program : 赛事指数列表
 */
public class MatchOddsListActivity extends AbstractActivity {

    @BindView(R.id.odds_list_ep_tv)
    TextView mEpTv;
    @BindView(R.id.odds_list_an_tv)
    TextView mAnTv;
    @BindView(R.id.odds_list_ou_tv)
    TextView mOuTv;
    private FragmentSwitcher fragmentSwitcher;
    private String matchId;
    private String currentType;
    private static final String KEY_CURRENT_TYPE = "current_type";

    /**
     * fromType is stored under PARAMS_LOTTERY and becomes the tab selected when the screen opens.
     */
    public static Intent newIntent(Context mContext, String matchId, String fromType) {
        Intent intent = new Intent(mContext, MatchOddsListActivity.class);
        intent.putExtra(OddsConstants.PARAMS_MATCH_ID, matchId);
        intent.putExtra(OddsConstants.PARAMS_LOTTERY, fromType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds_list);
        ButterKnife.bind(this);
        setStatusBarVisible(false);
        setTitle("指数详情");

        fragmentSwitcher = new FragmentSwitcher(this,getSupportFragmentManager(), R.id.odds_list_container_layout);

        matchId = getIntent().getStringExtra(OddsConstants.PARAMS_MATCH_ID);

        String type = getIntent().getStringExtra(OddsConstants.PARAMS_LOTTERY);
        // A recreated activity prefers the saved type over the intent's; if the saved key is
        // absent, the intent value is kept.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString(KEY_CURRENT_TYPE, type);
        }
        selectTab(type);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CURRENT_TYPE, currentType);
    }

    @OnClick({R.id.odds_list_ep_tv, R.id.odds_list_an_tv, R.id.odds_list_ou_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.odds_list_ep_tv:
                selectTab(OddsConstants.TYPE_EP);
                break;
            case R.id.odds_list_an_tv:
                selectTab(OddsConstants.TYPE_AN);
                break;
            case R.id.odds_list_ou_tv:
                selectTab(OddsConstants.TYPE_OU);
                break;
        }
    }


    /**
     * currentType starts null, so the first call always proceeds; tapping the tab that is already
     * selected does nothing.
     */
    private void selectTab(String tabStr) {
        if (TextUtils.equals(currentType, tabStr)) {
            return;
        }
        mEpTv.setSelected(false);
        mAnTv.setSelected(false);
        mOuTv.setSelected(false);
        // A type other than the three leaves all tabs unselected, yet still switches to a fragment
        // tagged with it.
        switch (tabStr) {
            case OddsConstants.TYPE_EP:
                mEpTv.setSelected(true);
                break;
            case OddsConstants.TYPE_AN:
                mAnTv.setSelected(true);
                break;
            case OddsConstants.TYPE_OU:
                mOuTv.setSelected(true);
                break;
        }
        currentType = tabStr;

        // One tag per type, the class name plus the type (for example the class name followed by
        // "an"), so each tab keeps its own fragment and switchTo finds the restored one after
        // recreation.
        String name = CompanyListFragment.class.getName() + tabStr;
        Bundle b = new Bundle();
        b.putString(OddsConstants.PARAMS_LOTTERY, tabStr);
        b.putString(OddsConstants.PARAMS_MATCH_ID, matchId);
        fragmentSwitcher.switchTo(CompanyListFragment.class, name, b);
    }

}
